/*
 * Builds a cheque for each record of an external import file and saves it to the database inside
 * one transaction; ControleImportacao drives it through the IInterfaceImportacao callbacks.
 * iniciarImportacao picks the convenio configuration, either automatically or through a choice
 * dialog. importar turns a "Cheques - Linha 1" or "Cheques - CMC7" record into the shared Cheque
 * and saves it, and any failure is counted as a rejection. finalizarImportacao commits and reports
 * the counts, optionally listing the rejected lines, while abortarImportacao rolls back. Both
 * reset the shared counters and the rejection list.
 */
package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleImportacao;
import br.com.bb.plugins.controle.infraestrutura.IInterfaceImportacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConfiguracaoChequeBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * classe utilizada na importação de dados de cheques
 */
public class ControleImportacaoDadosExternos extends Roteador implements IInterfaceImportacao, GerenciadorListasListener {
    
    /**
     * Created lazily by getControleImportacaoDadosExternos, so counters, the rejection list and
     * the chosen convenio live on one instance between calls.
     */
    private static ControleImportacaoDadosExternos controleImportacaoDadosExternos = null;
    
    /**
     * A single Cheque is reused for every record; a Linha 1 record clears the CMC7 code that only
     * the CMC7 branch sets.
     */
    private Cheque cheque =  new Cheque();
    /**
     * Holds the configuration picked in iniciarImportacao; its convenio number is written into
     * every imported cheque.
     */
    private ConvenenteCheque convenenteCheque = new ConvenenteCheque();
    private SituacaoCheque situacaoCheque = new SituacaoCheque();
    private ContaCorrente contaCorrente = new ContaCorrente();

    /**
     * importados and recusados together give the position of the current record, used as the line
     * number in rejection reports.
     */
    private int importados = 0;
    private int recusados = 0;
    private int controleCommit = 0;
    
    /**
     * Holds the latest mod-11 check digit as text; an "X" result is stored as 0 because
     * Byte.parseByte would reject it.
     */
    private String Dv = new String();
    
    /**
     * Each element is a String[2] of line number and reason, matching the two columns built in
     * getInterfaceGerenciadorListas.
     */
    private Vector linhasRecusadas = new Vector();
    private IInterfaceGerenciadorListas interfaceGerenciadorListas = null;
    
    private ControleImportacaoDadosExternos() {
    }
    
    /**
     * Rolls back everything since the last commit and restores auto-commit. If the rollback itself
     * fails, the SQL error is shown instead of t, and the state is reset either way.
     */
    public void abortarImportacao(Throwable t)    {
        try {
            ConexaoBancoDados.getConexao().rollback();
            ConexaoBancoDados.getConexao().setAutoCommit(true);
            super.exibirMensagemErro(t);
        } catch(SQLException sqle) {
            super.exibirMensagemErro(sqle);
        }
        
        linhasRecusadas.removeAllElements();
        recusados = 0;
        importados = 0;
    }
    
    /**
     * Passes this instance as the import target, so the framework calls back iniciarImportacao,
     * importar and the finishing methods here.
     */
    public void abrirImportacaoDadosExternos()    {
        ControleImportacao.getControleImportacao().abrirImportacaoDadosExternos(this);
    }
    
    public void botaoAlterar(GerenciadorListasEvent event) {
    }
    
    public void botaoCancelar(GerenciadorListasEvent event) {
    }
    
    public void botaoDesmarcar(GerenciadorListasEvent event) {
    }
    
    public void botaoDetalhar(GerenciadorListasEvent event) {
    }
    
    public void botaoExcluir(GerenciadorListasEvent event) {
    }
    
    public void botaoFiltro(GerenciadorListasEvent event) {
    }
    
    public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn) {
    }
    
    public void botaoIncluir(GerenciadorListasEvent event) {
    }
    
    public void botaoMarcar(GerenciadorListasEvent event) {
    }
    
    public void botaoOK(GerenciadorListasEvent event) {
    }
    
    /**
     * The only list-manager button with behaviour: leaving clears the rejection list shown by
     * finalizarImportacao.
     */
    public void botaoSair(GerenciadorListasEvent event) {
        ((IInterfaceGerenciadorListas)event.getSource()).limpar();
    }
    
    /**
     * Commits all saved cheques before reporting. For example, with 8 saved and 2 rejected the
     * text is "Registros importados: 8. Registros recusados: 2", followed by a question offering
     * the reasons. Clearing the list manager reference makes the next import build a fresh one.
     */
    public void finalizarImportacao() throws Throwable {
        ConexaoBancoDados.getConexao().commit();
        ConexaoBancoDados.getConexao().setAutoCommit(true);
        
        if(linhasRecusadas.size() == 0) {
            super.exibirMensagem("Registros importados: " + String.valueOf(importados) + ". " + "Registros recusados: " + String.valueOf(recusados));
        } else {
            if(super.exibirMensagemConfirmacao("Mensagem da aplicação!", 
            "Registros importados: " + String.valueOf(importados) + ". " + "Registros recusados: " + String.valueOf(recusados) + ". " + "Visualizar motivos das recusas?")) {
                getInterfaceGerenciadorListas().addLinhas(linhasRecusadas);
                getInterfaceGerenciadorListas().exibir();
            }
        }
        
        interfaceGerenciadorListas = null;
        linhasRecusadas.removeAllElements();
        recusados = 0;
        importados = 0;
    }
    
    /**
     * captura a instância singleton do objeto
     * @return o Controle
     */
    public static ControleImportacaoDadosExternos getControleImportacaoDadosExternos() {
        if(controleImportacaoDadosExternos == null) {
            controleImportacaoDadosExternos = new ControleImportacaoDadosExternos();
        }
        
        return controleImportacaoDadosExternos;
    }
    
    /**
     * captura o gerenciador de listas
     * @return gerenciador de listas
     */
    public IInterfaceGerenciadorListas getInterfaceGerenciadorListas() {
        // Built once per import; registering this as listener is what lets botaoSair clear it. The
        // columns take 25 and 75 width units for line number and reason.
        if(interfaceGerenciadorListas == null) {
            interfaceGerenciadorListas = (IInterfaceGerenciadorListas)super.abrirInterface("EmitentesManutencao", null);
            interfaceGerenciadorListas.addGerenciadorListasListener(this);
            interfaceGerenciadorListas.setTitulo("Resumo dos registros recusados.");
            interfaceGerenciadorListas.addColuna("Linha do arquivo", 25, 2, true, false);
            interfaceGerenciadorListas.addColuna("Descrição da ocorrência", 75, true, false);
            interfaceGerenciadorListas.setLayout(1);
        }
        
        return interfaceGerenciadorListas;
    }
    
    public void importar(RegistroRemessa registro) throws Throwable {
        String posicaoProcessamento;
        
        // Updated as each stage starts, so a NumberFormatException can name the stage where it
        // happened.
        posicaoProcessamento = "dados do cheque";
        
        try {
            if(registro.getNome().equals("Cheques - Linha 1")) {
                cheque.setCodigoCMC7(null);
                cheque.setCodigoBanco(Util.padR(registro.getValorString("BANCO").trim(), 3, "0"));
                cheque.setCodigoCamaraCompensacao(Util.padR(registro.getValorString("COMPE").trim(), 3, "0"));
                // The agency gets its mod-11 digit appended; the C1 calculation below uses only
                // its first four characters, leaving that digit out.
                cheque.setCodigoPrefixoAgencia(registro.getValorString("AGENCIA").trim() + Util.calculaDigitoMod11(registro.getValorString("AGENCIA").trim()));
                cheque.setNumeroContaCorrente(Util.padR(registro.getValorString("CONTA").trim(), 12, "0"));
                cheque.setNumeroImpressoCheque(Util.padR(registro.getValorString("NUMERO").trim(), 6, "0"));
                
                // C1 covers compe, bank and agency; C2 and C3 below cover the padded account and
                // printed number.
                Dv = Util.calculaDigitoMod11(cheque.getCodigoCamaraCompensacao() + cheque.getCodigoBanco() + cheque.getCodigoPrefixoAgencia().substring(0, 4));
                
                if(Dv.equalsIgnoreCase("X")) {
                    cheque.setNumeroC1(Byte.parseByte("0"));
                } else {
                    cheque.setNumeroC1(Byte.parseByte(Dv));    
                }
                
                Dv = Util.calculaDigitoMod11(cheque.getNumeroContaCorrente());
                
                if(Dv.equalsIgnoreCase("X")){
                    cheque.setNumeroC2(Byte.parseByte("0"));
                } else {
                    cheque.setNumeroC2(Byte.parseByte(Dv)); 
                }    
                
                Dv = Util.calculaDigitoMod11(cheque.getNumeroImpressoCheque());
                
                if(Dv.equalsIgnoreCase("X")){
                    cheque.setNumeroC3(Byte.parseByte("0"));
                } else {    
                    cheque.setNumeroC3(Byte.parseByte(Dv));    
                }
                
            } else if(registro.getNome().equals("Cheques - CMC7")) {
                // A band shorter than 34 characters after trimming is padded with "0" through padL
                // to 34 before validation, so the fixed substrings below stay in range. A
                // validation exception becomes a rejection.
                String linha = registro.getValorString("BANDA");
                
                if(linha.trim().length() < 34) {
                    linha = Util.padL(linha.trim(), 34, "0");
                }
                
                ControleCheques.getControleCheques().validarCMC7(linha);
                
                // Fixed offsets of the band: bank 1-3, agency 4-7, compe 10-12, printed number
                // 13-18 and account 22-31. The account gets a "00" prefix to reach 12 characters,
                // the same width Linha 1 pads to.
                cheque.setCodigoPrefixoAgencia(linha.substring(4, 8)+ Util.calculaDigitoMod11(linha.substring(4, 8)));
                cheque.setCodigoBanco(linha.substring(1, 4));
                cheque.setCodigoCamaraCompensacao(linha.substring(10, 13));
                cheque.setNumeroContaCorrente("00" + linha.substring(22, 32));
                cheque.setNumeroImpressoCheque(linha.substring(13, 19));
                cheque.setNumeroC1(Byte.parseByte("0"));
                cheque.setNumeroC2(Byte.parseByte("0"));
                cheque.setNumeroC3(Byte.parseByte("0"));
                cheque.setCodigoCMC7(linha);
            }
            
            posicaoProcessamento = "data Bom Para";
            
            // GregorianCalendar months are zero-based, so MÊS "03" becomes 2. The calendar is
            // lenient by default, so an out-of-range day rolls into the next month instead of
            // failing.
            cheque.setDataBomPara(  new GregorianCalendar(  Integer.parseInt(registro.getValorString("ANO")),
                                                            Integer.parseInt(registro.getValorString("MÊS")) - 1,
                                                            Integer.parseInt(registro.getValorString("DIA")) ).getTime()
                                 );
                
            posicaoProcessamento = "valor do cheque";
            
            // VALOR is read as cents: "12345" becomes 123.45.
            cheque.setValor(Double.valueOf(registro.getValorString("VALOR")) / 100.0);
            cheque.setNumeroCheque(0L);
            cheque.setNumeroRemessaFK(0L);
            cheque.setCodigoPessoaConvenenteFK(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
            // Uses the convenio settled in iniciarImportacao or through setNumeroConvenio.
            cheque.setNumeroConvenioChequeFK(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque());
            
            // SEU_NUMERO is optional; any failure reading it stores an empty string so the record
            // is still imported.
            try {
                cheque.setSeuNumero(registro.getValorString("SEU_NUMERO"));
            } catch(Throwable t) {
                cheque.setSeuNumero("");
            }
            
            // Every imported cheque starts with current situation "99", dated with the
            // application's current date.
            cheque.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
            cheque.getSituacaoChequeAtual().setDataSituacaoCheque(ControleAplicacao.getDataAtual());
            
            ChequeBD.getChequeBD().salvar(cheque);
            
            importados++;
        } catch(Throwable t) {
            // Counted before the sum below, so the sum is this record's one-based position. For
            // example, 3 saved and then a failure gives recusados 1 and line "4".
            recusados++;
            
            String[] s = new String[2];
            
            s[0] = String.valueOf(importados + recusados);
            
            // Only number parsing errors get the stage-specific layout hint; any other error
            // passes its own message through, which may be null.
            if(t instanceof NumberFormatException ) {
                s[1] = "Caracteres inválidos para os campos. Localização: " + posicaoProcessamento + ". Confirme o leiaute.";
            } else {
                s[1] = t.getMessage();
            }
            
            linhasRecusadas.addElement(s);
        }
        
        // The connection is reopened after every record, saved or rejected; while the import's
        // transaction is open ConexaoBancoDados keeps it. A failure here propagates instead of
        // counting as a rejection.
        ConexaoBancoDados.desconectar();
        ConexaoBancoDados.conectar();
    }
    
    public void iniciarImportacao() throws Throwable {
        Vector v;
        IInterfacePluginCadastro dialog;
        
        // Loads the configurations of the logged-in convenente. With exactly one it is used
        // directly; with none or several the choice dialog is shown.
        convenenteCheque.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
        v = ConfiguracaoChequeBD.getConfiguracaoChequeBD().obterLista(convenenteCheque);
        
        if(v.size() == 1) {
            convenenteCheque.setConfiguracaoCheque((ConfiguracaoCheque)v.elementAt(0));
        } else {
            dialog = (IInterfacePluginCadastro)super.abrirInterface("DialogChoiceConfiguracao", null);
            
            dialog.alterar(v);
            ((IInterfacePlugin)dialog).exibir();
            
            // A convenio number still null after the dialog means nothing was chosen, so the
            // import stops before any record is read.
            if(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque() == null) {
                throw new Throwable("Importação cancelada.");
            }
        }
        
        // Commits before records are imported, so a later abortarImportacao rolls back only the
        // imported cheques.
        ConexaoBancoDados.getConexao().commit();
    }
    
    /**
     * grava o convênio em uso
     * @param numeroConvenio
     */
    public void setNumeroConvenio(String numeroConvenio) {
        // Writes into the configuration that iniciarImportacao checks for null and importar copies
        // into each cheque.
        convenenteCheque.getConfiguracaoCheque().setNumeroConvenioCheque(numeroConvenio);
    }
}
