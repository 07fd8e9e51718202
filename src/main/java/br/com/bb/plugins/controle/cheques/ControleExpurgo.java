package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConfiguracaoChequeBD;
import br.com.bb.plugins.persistencia.cheques.EmitenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.SituacaoChequeBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * classe para expurgo (exclusão) de cheques
 */
public class ControleExpurgo extends Roteador {
    
    private static ControleExpurgo controleExpurgo = null;
    
    //datas inicial e final
    private Date dataInicial;
    private Date dataFinal;
    private boolean excluirEmitentes;
    private boolean excluirDevolvidos;
    
    private Cheque cheque = new Cheque();
    private SituacaoCheque situacao = new SituacaoCheque();
    private Vector vCheques = new Vector();
    private EmitenteCheque emitenteCheque = new EmitenteCheque();
    private ContaCorrente contaCorrente = new ContaCorrente();
    
    private boolean exibirMensagemFinal = true;
    
    private ControleExpurgo() {
    }
    
    /**
     * exibe os parâmetros do expurgo
     */
     public void abrirExpurgoCheques() {
        IInterfacePlugin dialogExpurgo;
        
        dialogExpurgo = super.abrirInterface("DadosExpurgo", null);
        dialogExpurgo.exibir();
    }
    
     
    
    /**
     * exclui um cheque juntamente com todos os seus dados
     */
    private void excluirCheque() throws SQLException {
        Date dataAtual = new Date();
        Calendar dataHoje = Calendar.getInstance();
        dataHoje.setTime(dataAtual);
        
        // When devolvidos are not purged, a situation "05" dated today is recorded for the cheque,
        // only if localizado reports true, before the cheque is removed.
        if(!excluirDevolvidos)
        {
           SituacaoCheque situacaoCheque = new SituacaoCheque();
           
           situacaoCheque.setCodigoSituacaoCheque("05");
           situacaoCheque.setNumeroChequeFK(cheque.getNumeroCheque());
           
           try
           {
              // A failure converting today's date is swallowed, so it never prevents the removal
              // below.
              situacaoCheque.setDataSituacaoCheque(Util.dataSql(dataHoje.getTime()));
           }   
           catch(Throwable t)
           {
        	   t.getMessage();
           }
           
           if(SituacaoChequeBD.getSituacaoChequeBD().localizado(situacaoCheque))
           {   
               SituacaoChequeBD.getSituacaoChequeBD().adicionar(situacaoCheque);
           }   
        }
        // remove o cheque e suas ocorrências 
        ChequeBD.getChequeBD().remover(cheque);
    }
    
    /**
     * processo de expurgo de cheques
     * @param convenio número do convênio ou "Todos"
     * @param dataInicial
     * @param dataFinal
     * @param excluirDevolvidos
     * @param excluirEmitentes
     * @see #expurgarCheques
     */
    
    public void expurgarCheques(String convenio, Date dataInicial, Date dataFinal, boolean excluirDevolvidos, boolean excluirEmitentes)
    {
    	ConfiguracaoCheque configuracaoCheque = new ConfiguracaoCheque();
    	
    	if (convenio.equals("Todos"))
    	{
    		expurgarCheques(dataInicial, dataFinal, null, excluirDevolvidos, excluirEmitentes);
    	}
    	else
    	{
    		configuracaoCheque.setNumeroConvenioCheque(convenio);	
             
    		expurgarCheques(dataInicial, dataFinal, configuracaoCheque, excluirDevolvidos, excluirEmitentes);
    	}
    	
    }
	   
    
    
    /**
     * processo de expurgo de cheques
     * @param dataInicial
     * @param dataFinal
     * @param configuracaoCheque convênio a expurgar ou null para todos
     * @param excluirDevolvidos
     * @param excluirEmitentes
     * @see #expurgarCheques
     */
    public void expurgarCheques(Date dataInicial, Date dataFinal, ConfiguracaoCheque configuracaoCheque, boolean excluirDevolvidos, boolean excluirEmitentes)
    {
        Vector vQtdExpurgo;
        Filtro filtro;
        IBarraProgresso barraProgresso;
        int i;
        int cnt;
        int lista = -1;
        int qtdExpurgo;
        
        try
        {
            // These are stored in fields because excluirCheque reads excluirDevolvidos and the
            // shared cheque field instead of receiving them as arguments.
            this.dataInicial = dataInicial;
            this.dataFinal   = dataFinal;
            this.excluirDevolvidos = excluirDevolvidos;
            this.excluirEmitentes = excluirEmitentes;
            
             // obtém quantidade de cheques que será excluída
            vQtdExpurgo = ChequeBD.getChequeBD().obterQuantidadeExpurgo(dataInicial, dataFinal,excluirDevolvidos, configuracaoCheque);
            // The count query's first row and first column hold the total as text. An empty result
            // or a non-numeric value throws here, before any list is opened, and the outer catch
            // reports it.
            qtdExpurgo = Integer.parseInt(((String[])vQtdExpurgo.elementAt(0))[0]);
            
            // cria a entidade de filtro com os parâmetros passados
            cnt = 0;
            filtro = new Filtro();
            filtro.setCampo("BomParaInicial", Util.formatarData(dataInicial));
            filtro.setCampo("BomParaFinal", Util.formatarData(dataFinal));
            
            // coloca o filtro com o Convênio do expurgo se estiver selecionado
            filtro.setCampo("pessoaConvenente", ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
            // Devolvidos (current situation "05") are left out only when they are kept; otherwise
            // every cheque in the range goes, as the count and the exit purge by retention expect.
            if(this.excluirDevolvidos)
                filtro.setCampo("situacaoAtual", "05");                    
            
            if(configuracaoCheque != null)
            {    
                filtro.setCampo("Convenio", configuracaoCheque.getNumeroConvenioCheque());
            }
            // The comparator is read only when the situation filter is set: then "<>" lists all
            // cheques but the devolvidos ("05"); without it every cheque in the range is listed.
            lista = ChequeBD.getChequeBD().abrirLista(filtro, "<>");

            barraProgresso = getFramePlugin().obterBarraProgresso();
            barraProgresso.inicializar("Expurgando cheques. Aguarde...", qtdExpurgo, false);
            
            // obtém 20 cheques por vez da lista para ser expurgada
            vCheques = ((Persistencia)(ChequeBD.getChequeBD())).obterProximosLista(lista, 20);
            
            while(vCheques.size() != 0) {
                for(i = 0; i < vCheques.size(); i++) {
                    cheque = (Cheque)vCheques.elementAt(i);
                    
                    // exclui o cheque e suas ocorrências
                    excluirCheque();
                    
                    cnt++;
                    barraProgresso.setValor(cnt);
                }
                
                // obtém os próximos 20    
                vCheques = ((Persistencia)(ChequeBD.getChequeBD())).obterProximosLista(lista, 20);
            }
            
            // exclui os emitentes dos cheques expurgados
            if(excluirEmitentes){
            	 barraProgresso.setMensagem("Excluindo emitentes. Aguarde...");
                 // The counter is set again so the bar stays at the purged total while the
                 // emitentes are expurged.
                 barraProgresso.setValor(cnt);
                 
                 EmitenteChequeBD.getEmitenteChequeBD().expurgar();
            }
            
            barraProgresso.finalizar();
            
            // Callers can turn this message off through setExibirMensagemFinal.
            if(isExibirMensagemFinal())
            {   
            	super.exibirMensagem("Expurgo realizado com sucesso.");
            }
           
        } catch(Throwable t) {
            super.exibirMensagemErro(t);
        }
        
        // lista stays -1 when the failure happened before abrirLista, so only a list that was
        // actually opened is closed. This runs after errors too, since the catch does not rethrow.
        if(lista != -1)   {
            ((Persistencia)(ChequeBD.getChequeBD())).fecharLista(lista);
        }
    }
    
    /**
     * Created on first call. The single instance keeps its fields between purges.
     */
    public static ControleExpurgo getControleExpurgo() {
        if(controleExpurgo == null) {
            controleExpurgo = new ControleExpurgo();
        }
        
        return controleExpurgo;
    }

	public boolean isExibirMensagemFinal() {
		return exibirMensagemFinal;
	}
    
	/**
	 * Lists the cheque configurations of the convenente currently in use by the application.
	 */
	public Vector obterListaConfiguracao() throws SQLException
   {
	   Vector vConfiguracao;
	   ConvenenteCheque convenenteCheque = new ConvenenteCheque();
	   
       convenenteCheque.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
       vConfiguracao =  ConfiguracaoChequeBD.getConfiguracaoChequeBD().obterLista(convenenteCheque);

       return vConfiguracao;
   }
	
	public void setExibirMensagemFinal(boolean newExibirMensagemFinal) {
		exibirMensagemFinal = newExibirMensagemFinal;
	}




}
