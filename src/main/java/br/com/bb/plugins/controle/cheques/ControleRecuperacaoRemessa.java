package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.negocio.cheques.RemessaCheque;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.RemessaChequeBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Cursor;
import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Controle responsavel pela regras de negocio dentro do plugin de remessas.
 */
public class ControleRecuperacaoRemessa extends Roteador implements GerenciadorListasListener
{
	//Declarações relacionadas a interfaces do plugin.
	private IInterfaceGerenciadorListas interfaceGerenciadorListasRemessas;
	private static ControleRecuperacaoRemessa controleRemessas = null;	
	
	//construtor privado pois instancia sera controlada.
	private ControleRecuperacaoRemessa()
	{
	}
	
	/**
	 * Abre a interface para recuperacao de remessas.
	 *
	 */
	public void abrirRecuperacaoRemessa()
	{
		try
		{
			Vector remessas = RemessaChequeBD.getRemessaChequeBD().obterInformacoesRemessas();
			// Each row is a String[] whose index 6 holds the value, which is formatted in place
			// with 2 decimals. An empty result just shows an empty list.
			String[] formatado = new String[7];
			for(int i = 0; i < remessas.size(); i++)
			{
			    formatado = (String[])remessas.elementAt(i);		    
			    formatado[6] = Util.formatarValor(((String[])remessas.elementAt(i))[6], 2);
			    remessas.setElementAt(formatado, i);
			}
			// The list is cleared first so that reopening it after a recovery does not duplicate
			// rows.
			getInterfaceGerenciadorListasRemessas().limpar();
			getInterfaceGerenciadorListasRemessas().addLinhas(remessas);
			getInterfaceGerenciadorListasRemessas().exibir();
		}
		catch(Throwable t)
		{
			exibirMensagemErro(t);
		}
	}

	/**
	 * Adiciona acao ao botao alterar.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoAlterar(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao cancelar.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoCancelar(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao desmarcar.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoDesmarcar(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao detalhar.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoDetalhar(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao excluir.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoExcluir(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao filtro.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoFiltro(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao imprimir.
	 *
	 * @param event GerenciadorListasEvent
	 * @param multicolumn MultiColumnListbox
	 * @see GerenciadorListasListener
	 */
	public void botaoImprimir(GerenciadorListasEvent event, com.ibm.webrunner.widget.MultiColumnListbox multicolumn) {
		ControleImpressao.getControle().imprimir(multicolumn, "Relação de remessas geradas" );
	}

	/**
	 * Adiciona acao ao botao incluir.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoIncluir(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao marcar.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoMarcar(GerenciadorListasEvent event) {
	}

	/**
	 * Adiciona acao ao botao ok.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoOK(GerenciadorListasEvent event) {
	    try
		{
		    ConexaoBancoDados.getConexao();			
		}
		catch(Throwable e){}
	    
		// This is checked even though multiple selection is disabled. With no row selected, the
		// confirmation still appears and the loop does nothing.
		if(event.getLinhas().length > 1)
		{
			exibirMensagem("Selecione apenas uma remessa para recuperação.");
			event.setConsumido(true);
		}
		else
		{
			if(exibirMensagemConfirmacao("Recuperação Remessas","Confirma recuperação da remessa selecionada?"))
			{
				RemessaCheque remessa = new RemessaCheque();
				for(int i = 0; i < event.getLinhas().length; i++)
				{
					try
					{
						remessa.setCodigoPessoaConvenenteFK((String)event.getLinhas()[i][0]);
						remessa.setDataRemessa(Util.strdataToDate((String)event.getLinhas()[i][3]));
						remessa.setNumeroConvenioChequeFK((String)event.getLinhas()[i][2]);
						// A non-numeric number throws NumberFormatException, which the catch below
						// reports.
						remessa.setNumeroRemessa(Long.parseLong((String)event.getLinhas()[i][4]));
						recuperarRemessa(remessa);
						// The list is reloaded so that the removed remittance disappears.
						abrirRecuperacaoRemessa();
					}
					catch(Throwable t)
					{
						exibirMensagemErro(t);
					}
				}							
			}
		}
	}

	/**
	 * Adiciona acao ao botao sair.
	 *
	 * @param event GerenciadorListasEvent
	 * @see GerenciadorListasListener
	 */
	public void botaoSair(GerenciadorListasEvent event) {
	}

	/**
	 * Retorna a instancia existente.
	 *
	 * @return
	 */
	public static ControleRecuperacaoRemessa getControleRecuperacaoRemessa()
	{
		// Creation is not synchronized, so a single instance holds only while calls come from one
		// thread.
		if(controleRemessas == null)
			controleRemessas = new ControleRecuperacaoRemessa();
		return controleRemessas;
	}
	
	/**
	 * Retorna a interface de listas.
	 *
	 * @return
	 */
	public IInterfaceGerenciadorListas getInterfaceGerenciadorListasRemessas()
	{
		if(interfaceGerenciadorListasRemessas == null) 
		{
			// The window is built and registered as listener only once. Later calls return the
			// same instance.
			interfaceGerenciadorListasRemessas = (IInterfaceGerenciadorListas)abrirInterface("RemessasRecuperacao", null);
			interfaceGerenciadorListasRemessas.addGerenciadorListasListener(this);
			interfaceGerenciadorListasRemessas.setTitulo("Resumo das remessas geradas");			 
			// The column order must match the String[] rows from obterInformacoesRemessas. botaoOK
			// reads indexes 0, 2, 3 and 4, and abrirRecuperacaoRemessa formats index 6. Width 0
			// keeps the code column out of sight.
			interfaceGerenciadorListasRemessas.addColuna("Código Empresar",0,false,false);
			interfaceGerenciadorListasRemessas.addColuna("Empresa lider",32,true,false);
			interfaceGerenciadorListasRemessas.addColuna("Convênio",13,1,true,false);
			interfaceGerenciadorListasRemessas.addColuna("Data geração",13,1,true,false);
			interfaceGerenciadorListasRemessas.addColuna("Número",12,2,true,false);
			interfaceGerenciadorListasRemessas.addColuna("Quantidade",15,2,true,false);
			interfaceGerenciadorListasRemessas.addColuna("Valor",15,2,true,false);
			interfaceGerenciadorListasRemessas.setLayout(3);
			interfaceGerenciadorListasRemessas.habilitarMultiplaSelecao(false);
		}
		return interfaceGerenciadorListasRemessas;
	}
	
	/**
	 * Exclui a remessa selecionada e marca os cheques como novamente
	 * nao remetidos.
	 *
	 * @param remessaCheque
	 */
	public void recuperarRemessa(RemessaCheque remessaCheque)
	{
		try
		{
			// Auto-commit is turned off so that marking the cheques and removing the remittance
			// are committed or rolled back together. Every path below sets auto-commit back to
			// true.
			ConexaoBancoDados.getConexao().setAutoCommit(false);
			//coloca os registros dos cheques como nao remetidos.
			ChequeBD.getChequeBD().recuperado(remessaCheque);
			//remove a remessa gerada anteriormente.
			RemessaChequeBD.getRemessaChequeBD().remover(remessaCheque);			
			// Util.padR pads the remittance number to 6 characters with "0". The same extension is
			// used for every candidate file name.
			String extensao = Util.padR(String.valueOf(remessaCheque.getNumeroRemessa()),6,"0"); 
			String dirDestino = ControleAplicacao.getDiretorioRemessa();
			char letra = 0;
			String nomeArquivo = ("CHQ_" + remessaCheque.getNumeroConvenioChequeFK() + "_" + extensao + ".rem");
			File arquivo = new File(dirDestino + nomeArquivo);
			// The first name tried has no letter. The loop then tries suffixes A through Z in turn
			// and stops at the first file that exists. If none exists, arquivo ends as the Z name,
			// which does not exist.
			while(!arquivo.exists() && letra != 'Z')
			{
				if(letra == 0)
					letra = 'A';
				else
					letra++;
				nomeArquivo = ("CHQ_" + remessaCheque.getNumeroConvenioChequeFK() + "_" + extensao + letra + ".rem");	
				arquivo = new File(dirDestino + nomeArquivo);				
			}

			String mensagem = "Remessa " + remessaCheque.getNumeroRemessa() + " recuperada com sucesso.";
			//Verifica se o aquivo já nao foi transmitido.
			if(arquivo.exists())
				; // o arquivo e excluido somente apos o commit
			else
			{
				// This is reached only when no generated file was found. Declining rolls back both
				// database changes, so the commit below has nothing left to apply.
				if(exibirMensagemConfirmacao("Atenção", "O arquivo gerado já pode ter sido transmitido ao Banco. Confirma recuperação?"))
					;
				else
				{
					ConexaoBancoDados.getConexao().rollback();
					mensagem = "Recuperação de remessa cancelada.";
				}
			}
			ConexaoBancoDados.getConexao().commit();
			if(arquivo.exists())
				arquivo.delete();
			ConexaoBancoDados.getConexao().setAutoCommit(true);				
			this.getFramePlugin().setCursor(Cursor.getDefaultCursor());

			exibirMensagem(mensagem);
		}
		catch(Throwable t)
		{
			// If the rollback itself fails, only that SQLException is shown, not the original
			// error.
			try
			{
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
				exibirMensagemErro(t);
			}
			catch(SQLException e)
			{
				exibirMensagemErro(e);
			}										
		}												
	}	
}
