/*
 * Runs the cheque-deposit plugin's user actions: it opens dialogs and list screens through the
 * inherited abrirInterface, answers the cheque list's button events as its
 * GerenciadorListasListener, and reads and writes cheques, situations, payees, emitters and
 * persons through the singleton *BD classes. The cheque list screen is built once by
 * getInterfaceGerenciadorListas and kept in a field, so incluir, alterar, excluir and
 * incluirSituacaoCheque can tell it about each change after the database call succeeds. main
 * stamps the plugin version, runs the database upgrade steps the stored version still needs, then
 * offers to process pending return files. configurarAplicativo turns a fixed-width configuration
 * record into a payee setup and saves it after the user confirms it in a dialog.
 */
package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.controle.infraestrutura.RoteadorPlugins;
import br.com.bb.plugins.interfaces.cheques.DialogFiltroCheques;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConfiguracaoChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConvenenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.EmitenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.SituacaoChequeBD;
import br.com.bb.plugins.persistencia.cheques.TipoOcorrenciaChequeBD;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.BancoBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.ConvenenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.persistencia.infraestrutura.FiltroBD;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.EventObject;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Extends RoteadorPlugins for the inherited window, dialog and message helpers.
 * getInterfaceGerenciadorListas registers the instance as listener on the list screen it builds,
 * so every botao* method below runs for buttons on that screen.
 */
public class ControleCheques extends RoteadorPlugins implements GerenciadorListasListener {
	/**
	 * Null until getInterfaceGerenciadorListas first builds the screen; botaoSair sets it back to
	 * null after closing the rejected-cheques view, so the next request builds a new screen.
	 */
	private IInterfaceGerenciadorListas interfaceGerenciadorListas = null;
	/**
	 * Shared by all instances and created on first use by getFiltro; imprimir(MultiColumnListbox,
	 * int, int) prints its description as the report's filter text.
	 */
	private static Filtro filtro = null;
	/**
	 * Set through setDirDestino; botaoSair joins it directly with nomeArquivo to show the
	 * generated remittance path, so any separator must already be part of one of the two values.
	 */
	public String dirDestino;
	public String nomeArquivo;
	/**
	 * Read only by botaoSair; when true, closing the rejected-cheques list offers to transmit the
	 * remittance and turns auto-commit back on.
	 */
	public boolean gerarRemessa;

	public ControleCheques(Plugin pPlugin) {
		super(pPlugin);
	}

	/**
	 * pObjeto is one list row; column 0 holds the internal cheque number as a String (see the
	 * first column in getInterfaceGerenciadorListas), and Long.valueOf throws
	 * NumberFormatException when it holds anything else. The cheque is filled in place by obter
	 * before the form is shown, and alterar then loads it into the already visible form.
	 */
	public void abrirAlteracaoCheque(Object[] pObjeto) throws SQLException {

		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(Long.valueOf((String) pObjeto[0]));
		ChequeBD.getChequeBD().obter(cheque);

		IInterfacePluginCadastro telaCadastro = (IInterfacePluginCadastro) abrirInterface("ChequesCadastro", null);
		telaCadastro.exibir();
		telaCadastro.alterar(cheque);
	}

	/**
	 * The file under the contract directory is deleted only when configurarAplicativo returns
	 * true, so a cancelled or failed configuration leaves it in place; any error is shown instead
	 * of thrown.
	 */
	public void abrirArquivoConfiguracao() {
		try {
			if (configurarAplicativo())
				Util.removeFile(ControleAplicacao.getDiretorioContrato() + File.separator + "cnfbbchq.bbt");
		} catch (Throwable t) {
			exibirMensagemErro(t);

		}
	}

	/**
	 * Picks between two detail screens by the date of the cheque's current situation. The cutoff
	 * is built from fixed day, month and year values; month is reduced by one because Calendar
	 * counts months from zero, and set(year, month, day) leaves the hour, minute and second at the
	 * current clock values.
	 */
	public void abrirDetalhamentoCheque(Object[] pObjeto) throws SQLException {
		Calendar data = Calendar.getInstance();
		int dia = 1;
		int mes = 4;
		int ano = 2008;
		data.set(ano, mes - 1, dia);
		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(Long.valueOf((String) pObjeto[0]));
		ChequeBD.getChequeBD().obter(cheque);

		IInterfacePluginCadastro telaDetalhiamento = null;
		// Situations dated before the cutoff moment open the "ChequesDetalhamentoAntigo" screen;
		// situations on or after it open "ChequesDetalhamentoNovo".
		if (cheque.getSituacaoChequeAtual().getDataSituacaoCheque().before(data.getTime()))
			telaDetalhiamento = (IInterfacePluginCadastro) abrirInterface("ChequesDetalhamentoAntigo", null);
		else
			telaDetalhiamento = (IInterfacePluginCadastro) abrirInterface("ChequesDetalhamentoNovo", null);
		telaDetalhiamento.exibir();
		telaDetalhiamento.detalhar(cheque);

	}

	/**
	 * Same lookup as abrirAlteracaoCheque, but the form is put into delete mode; the removal
	 * itself happens through the form, not here.
	 */
	public void abrirExclusaoCheque(Object[] pObjeto) throws SQLException {

		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(Long.valueOf((String) pObjeto[0]));
		ChequeBD.getChequeBD().obter(cheque);
		IInterfacePluginCadastro telaCadastro = (IInterfacePluginCadastro) abrirInterface("ChequesCadastro", null);
		telaCadastro.exibir();
		telaCadastro.excluir(cheque);
	}

	/**
	 * Each method from here that calls a Controle* singleton hands the menu action to that
	 * controller without touching this class's state.
	 */
	public void abrirExpurgoCheques() {

		ControleExpurgo.getControleExpurgo().abrirExpurgoCheques();
	}

	/**
	 * Reads checkbox1 of the filter dialog to decide the path. Unchecked: the dialog is populated
	 * and shown so the user can edit the filter. Checked: no dialog appears and the list opens at
	 * once with the filter built from the dialog's current state.
	 */
	public void abrirFiltroCheques() {
		try {
			IInterfacePluginCadastro telafiltro = (IInterfacePluginCadastro) abrirInterface("ChequesFiltro", null);
			if (!((DialogFiltroCheques) telafiltro).getCheckbox1().getState()) {
				telafiltro.popular();
				telafiltro.exibir();
			} else
				abrirManutencaoCheques(((DialogFiltroCheques) telafiltro).montarFiltro());
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	public void abrirFiltroEmitentes() {

		ControleEmitentes.getControleEmitentes().abrirFiltroEmitentes();
	}

	public void abrirGeracaoRemessa() {

		ControleRemessas.getControleRemessas().abrirGeracaoRemessa();
	}

	public void abrirImportacaoBBChequeDOS() {

		ControleImportacaoBBChequeDOS.getControleImportacaoBBChequeDOS().abrirImportacaoBBChequeDOS();
	}

	public void abrirImportacaoDadosExternos() {

		ControleImportacaoDadosExternos.getControleImportacaoDadosExternos().abrirImportacaoDadosExternos();
	}

	/**
	 * Puts the form into insert mode with no cheque before showing it, the reverse of
	 * abrirAlteracaoCheque, which shows the form first and then loads the cheque.
	 */
	public void abrirInclusaoCheques() {

		IInterfacePluginCadastro telaCadastro = (IInterfacePluginCadastro) abrirInterface("ChequesCadastro", null);
		telaCadastro.incluir(null);
		telaCadastro.exibir();
	}

	public void abrirInclusaoConvenentes() {

		ControleConvenentes.getControleConvenentes().abrirInclusaoConvenentes();
	}

	public void abrirInclusaoEmitentes() {

		ControleEmitentes.getControleEmitentes().abrirInclusaoEmitentes();
	}

	/**
	 * Reloads pCheque from the database in place, so the situation dialog starts from stored
	 * values rather than from what the caller held.
	 */
	public void abrirInclusaoSituacaoCheque(Cheque pCheque) throws SQLException {

		ChequeBD.getChequeBD().obter(pCheque);
		IInterfacePluginCadastro telaCadastro = (IInterfacePluginCadastro) abrirInterface("ChequesCadastroSituacao", null);
		telaCadastro.alterar(pCheque);
		telaCadastro.exibir();
	}

	/**
	 * obterConvenenteCheque is called first because it shows or hides the "Seu número" column for
	 * the payee named in the filter's "Convenio" field. Errors in the lookup or the list query are
	 * shown, and the screen is still displayed afterwards because exibir sits outside the try.
	 */
	public void abrirManutencaoCheques(Filtro pFiltro) {

		try {
			obterConvenenteCheque(pFiltro.getCampo("Convenio"));
			((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).listar(ChequeBD.getChequeBD(), ChequeBD.getChequeBD().abrirLista(pFiltro));
		}
		catch (Exception e) {
			Util.exibirMensagemErro(e);
		}
		getInterfaceGerenciadorListas().exibir();
	}

	public void abrirManutencaoConvenentes() {

		ControleConvenentes.getControleConvenentes().abrirManutencaoConvenentes();
	}

	public void abrirProcessamentoRetorno() {

		ControleRetornos.getControleRetornos().abrirProcessamentoRetornos();
	}

	public void abrirRecuperacaoRemessa() {

		ControleRecuperacaoRemessa.getControleRecuperacaoRemessa().abrirRecuperacaoRemessa();
	}

	/**
	 * Saves through salvar, which reports SQL errors itself, then refreshes the matching row on
	 * the list screen.
	 */
	public void alterar(Cheque pCheque) {

		salvar(pCheque);
		((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).alterado(pCheque);
	}

	/**
	 * Upgrade step that rewrites two reference tables with a progress bar while the plugin frame
	 * is disabled. The frame is re-enabled after the try in both the success and the error path,
	 * since the catch only finalizes the bar and shows the error. The bar restarts for each table:
	 * its maximum is the table size and its value the current index.
	 */
	private void atualizaParaVersao30009() {

		IBarraProgresso barra = obterBarraProgresso();
		barra.setMensagem("Atualizando base de dados. Aguarde...");
		getFramePlugin().setEnabled(false);
		try {
			Vector list = BancoBD.getBancoBD().obterLista();
			barra.setValorMaximo(list.size());
			for (int li = 0; li < list.size(); li++) {
				barra.setValor(li);
				// Only banks that carry the fixed bank name but whose person code differs from the
				// fixed code are renamed to "Banco " plus their code; for example a bank with code
				// 237 becomes "Banco 237".
				if ( ((Banco) list.elementAt(li)).getPessoa().getNomePessoa().equals("Banco do Brasil S.A.") 
						&& !((Banco) list.elementAt(li)).getPessoa().getCodigoPessoa().equals("0000001")) {
					((Banco) list.elementAt(li)).getPessoa().setNomePessoa("Banco " + ((Banco) list.elementAt(li)).getCodigo());
					BancoBD.getBancoBD().alterar((Banco) list.elementAt(li));
				}
			}
			// Every agency is rewritten, not only some: each gets "Agência " plus its prefix, so
			// prefix 00019 gives "Agência 00019".
			list = AgenciaBD.getAgenciaBD().obterLista();
			barra.setValorMaximo(list.size());
			for (int li = 0; li < list.size(); li++) {
				barra.setValor(li);
				((Agencia) list.elementAt(li)).setTextoDescricao("Agência " + ((Agencia) list.elementAt(li)).getCodigoPrefixoAgencia());
				AgenciaBD.getAgenciaBD().alterar((Agencia) list.elementAt(li));
			}
			barra.finalizar();
		} catch (Throwable t) {
			barra.finalizar();
			exibirMensagemErro(t);
		}
		getFramePlugin().setEnabled(true);
	}

	/**
	 * Upgrade step in two phases. The first scans every entry in the files directory with the
	 * "CNAB_CHQ" layout and keeps the files whose header record qualifies. The second rereads each
	 * kept file inside its own transaction and corrects stored cheque values from the file's
	 * detail records. Errors loading the layout end the method before anything is changed.
	 */
	private void atualizaVersao30000() {
		
		// list() returns null when the path cannot be listed; the loop below then fails on
		// arquivos.length and the catch around the scan shows the error.
		File dirArquivos = new File(ControleAplicacao.getDiretorioArquivos());
		String[] arquivos = dirArquivos.list();

		File diretorioArquivos = new File(ControleAplicacao.getDiretorioArquivos());

		// Files collected in the first phase and processed in the second.
		Vector arquivosRetornos = new Vector();

		RegistroRemessa registro = new RegistroRemessa();
		ArquivoRemessa book = new ArquivoRemessa();

		Cheque cheque = new Cheque();
		
		try {
			// The same layout object is reused to open every file, so each file must be closed
			// before the next one is opened.
			book = ArquivoRemessaBD.obterArquivoRemessa("CNAB_CHQ");
			
			try {
				for (int i = 0; i < arquivos.length; i++) {
					// The path is built by plain concatenation, so getDiretorioArquivos is
					// expected to end with a separator.
					File nextArquivo = new File(ControleAplicacao.getDiretorioArquivos() + arquivos[i]);
					try
					{
						if (nextArquivo.isFile()) {
							book.abrirArquivoEntrada(nextArquivo);
							registro.setVerificarTamanhoRegistro(false);
		
							// The first record is read and discarded; the second read returns the
							// record whose fields are tested below.
							registro = book.lerRegistro();
							registro = book.lerRegistro();
		
							// Keeps a file when Operacao is "T" with Servico 7, or when Operacao
							// is "R" with Servico 7 and CodRetorno is none of "01", "02" or "03".
							if ( (registro.getValorString("Operacao").equalsIgnoreCase("T") && registro.getValorInt("Servico") == 7)
									|| (registro.getValorString("Operacao").equalsIgnoreCase("R")
											&& registro.getValorInt("Servico") == 7
											&& !registro.getValorString("CodRetorno").equals("01") 
											&& !registro.getValorString("CodRetorno").equals("02")
											&& !registro.getValorString("CodRetorno").equals("03"))) {
								arquivosRetornos.addElement(nextArquivo);
		
							}
						}
					} 
					catch (Throwable t) 
					{
					}
					
					// Runs after the inner try, so a file whose read failed is still closed;
					// non-file entries were never opened and are skipped.
					if (nextArquivo.isFile())
						book.fecharArquivoEntrada();
				}
			} catch (Throwable t) {
				exibirMensagemErro(t);
			}
		} catch (Throwable t) {
			getControleCheques().exibirMensagemErro(t);
			return;
		}

		// The bar counts from 1, so after the last file its value equals its maximum.
		IBarraProgresso barraProgresso = getFramePlugin().obterBarraProgresso();
		barraProgresso.setValorMaximo(arquivosRetornos.size());
		barraProgresso.setMensagem("Aguarde. Atualizando versão...");
		for (int k = 0; k < arquivosRetornos.size(); k++) {
			barraProgresso.setValor(k + 1);
			try {
				// Auto-commit is turned off per file so all value corrections from one file commit
				// or roll back together; it is turned back on once after the loop.
				ConexaoBancoDados.getConexao().setAutoCommit(false);
			
				int tamanho = arquivosRetornos.size();
	
				book.abrirArquivoEntrada( (File) arquivosRetornos.elementAt(k));
				// As in the scan, the first record is skipped and the loop starts at the second
				// one.
				registro = book.lerRegistro();
				registro.setVerificarTamanhoRegistro(false);
				registro = book.lerRegistro();
	
				while (registro != null) {
					// Resetting the number to 0 before each lookup makes a miss detectable: obter
					// leaves it at 0 when no stored cheque matches the key built below.
					cheque.setNumeroCheque(0);
					// Only records named "O" or "N" whose double and int readings of ValorCheque
					// differ are processed; records where the two readings match are skipped.
					if ( (registro.getNome().equalsIgnoreCase("O") || registro.getNome().equalsIgnoreCase("N"))
							&& (registro.getValorDouble("ValorCheque") - registro.getValorInt("ValorCheque")) != 0) {
						// "O" records carry the key in separate numeric fields; the agency gets
						// its mod-11 digit appended before padding to 5 characters, and the
						// account is padded to 12.
						if (registro.getNome().compareTo("O") == 0) {
							cheque.setNumeroImpressoCheque(Util.strZero(String.valueOf(registro.getValorInt("NumCheque")), 6));
							cheque.setCodigoBanco(Util.strZero(String.valueOf(registro.getValorInt("Banco")), 3));
							cheque.setCodigoPrefixoAgencia(Util.strZero(String.valueOf(registro.getValorInt("Agencia")) + Util.calculaDigitoMod11(String.valueOf(registro.getValorInt("Agencia"))), 5));
							cheque.setNumeroContaCorrente(Util.strZero(registro.getValorString("NumConta"), 12));
						} else if (registro.getNome().compareTo("N") == 0) {
							// "N" records carry the key inside the CMC7 field: characters 13 to 18
							// give the printed number, 1 to 3 the bank, 4 to 7 the agency (plus a
							// computed mod-11 digit), and 22 to 31 the account.
							cheque.setNumeroImpressoCheque(Util.strZero(registro.getValorString("CMC7").substring(13, 19), 6));
							cheque.setCodigoBanco(Util.strZero(registro.getValorString("CMC7").substring(1, 4), 3));
							cheque.setCodigoPrefixoAgencia(registro.getValorString("CMC7").substring(4, 8) + Util.calculaDigitoMod11(registro.getValorString("CMC7").substring(4, 8)));
							cheque.setNumeroContaCorrente(Util.strZero(registro.getValorString("CMC7").substring(22, 32), 12));
						}
						ChequeBD.getChequeBD().obter(cheque);
						// The stored value is replaced only when the cheque exists and its value
						// differs from the file's value, so rerunning the step on the same file
						// changes nothing more.
						if (cheque.getNumeroCheque() != 0)
							if (cheque.getValor() != registro.getValorDouble("ValorCheque")) {
								cheque.setValor(registro.getValorDouble("ValorCheque"));
								ChequeBD.getChequeBD().alterar(cheque);
							}
					}
					registro = book.lerRegistro();
				}
				book.fecharArquivoEntrada();
			
				ConexaoBancoDados.getConexao().commit();

			} catch (Throwable t) {
				// On failure the file's changes are rolled back, the file closed and auto-commit
				// restored; errors during this cleanup are ignored so the original error is the
				// one shown, and the loop continues with the next file.
				try {
					ConexaoBancoDados.getConexao().rollback();
					book.fecharArquivoEntrada();
					ConexaoBancoDados.getConexao().setAutoCommit(true);
				} catch (Throwable t2)
				{}
				getControleCheques().exibirMensagemErro(t);
			}
		}
		try
		{
			ConexaoBancoDados.getConexao().setAutoCommit(true);
		} catch (Throwable t2)
		{
			getControleCheques().exibirMensagemErro(t2);
		}

		barraProgresso.finalizar();

	}

	/**
	 * No action is attached to this button on the cheque list; the same holds for the other empty
	 * botao* handlers.
	 */
	public void botaoAjuda(GerenciadorListasEvent pGerenciadorListasEvent) {
	}

	/**
	 * Uses only the first selected row; with no row selected the array access throws and the error
	 * is shown.
	 */
	public void botaoAlterar(GerenciadorListasEvent pGerenciadorListasEvent) {

		try {
			abrirAlteracaoCheque(pGerenciadorListasEvent.getLinhas()[0]);
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	public void botaoCancelar(GerenciadorListasEvent pGerenciadorListasEvent) {
	}

	public void botaoDesmarcar(GerenciadorListasEvent pGerenciadorListasEvent) {
	}

	public void botaoDetalhar(GerenciadorListasEvent pGerenciadorListasEvent) {

		try
		{
			abrirDetalhamentoCheque(pGerenciadorListasEvent.getLinhas()[0]);
		} catch (Throwable t)
		{
			exibirMensagemErro(t);
		}
	}

	/**
	 * With several rows selected, one confirmation covers all of them and each is removed
	 * directly, walking the rows from last to first and reusing one Cheque object. Columns 0, 2,
	 * 3, 4 and 5 follow the order set in getInterfaceGerenciadorListas. With one row the delete
	 * form opens instead, and with none the array access fails and the error is shown.
	 */
	public void botaoExcluir(GerenciadorListasEvent pGerenciadorListasEvent) {

		try
		{
			Cheque objetoCheque = new Cheque();
			if (pGerenciadorListasEvent.getLinhas().length > 1)
			{
				if (exibirMensagemConfirmacao("Confirmar exclusão", "Confirma exclusão dos cheques selecionados?"))
					for (int li = (pGerenciadorListasEvent.getLinhas().length - 1); li >= 0; li--)
					{
						objetoCheque.setNumeroCheque(Long.valueOf((String) pGerenciadorListasEvent.getLinhas()[li][0]));
						objetoCheque.setCodigoBanco((String) pGerenciadorListasEvent.getLinhas()[li][2]);
						objetoCheque.setCodigoPrefixoAgencia((String) pGerenciadorListasEvent.getLinhas()[li][3]);
						objetoCheque.setNumeroContaCorrente((String) pGerenciadorListasEvent.getLinhas()[li][4]);
						objetoCheque.setNumeroImpressoCheque((String) pGerenciadorListasEvent.getLinhas()[li][5]);
						excluir(objetoCheque);
					}
			} else
				abrirExclusaoCheque(pGerenciadorListasEvent.getLinhas()[0]);
		} catch (Throwable t)
		{
			exibirMensagemErro(t);
		}

	}

	/**
	 * Opens and shows the filter dialog without calling popular and without reading its checkbox,
	 * unlike abrirFiltroCheques.
	 */
	public void botaoFiltro(GerenciadorListasEvent pGerenciadorListasEvent) {
		try
		{
			IInterfacePluginCadastro telafiltro;
			telafiltro = (IInterfacePluginCadastro) abrirInterface("ChequesFiltro", null);
			telafiltro.exibir();
		} catch (Throwable t)
		{
			exibirMensagemErro(t);
		}
	}

	/**
	 * The print dialog receives the table itself, so it prints what the list currently shows; an
	 * empty table only produces a message.
	 */
	public void botaoImprimir(GerenciadorListasEvent pGerenciadorListasEvent, MultiColumnListbox mcTabela) {

		if (mcTabela.getRowCount() > 0) {
			IInterfacePluginCadastro dialogImpressao = (IInterfacePluginCadastro) abrirInterface("DialogImpressaoCheques", null);
			dialogImpressao.alterar(mcTabela);
			dialogImpressao.exibir();
		} else
			exibirMensagem("Não existem cheques para impressão");
	}

	/**
	 * Acts only when the event's source screen has the interface code "ChequesManutencao",
	 * compared without case; the source must implement IInterfacePlugin or the cast fails.
	 */
	public void botaoIncluir(GerenciadorListasEvent pGerenciadorListasEvent) {

		if ( ((IInterfacePlugin) pGerenciadorListasEvent.getSource()).getInterfacePlugin().getCodigoInterface().equalsIgnoreCase("ChequesManutencao"))
			abrirInclusaoCheques();
	}

	public void botaoMarcar(GerenciadorListasEvent pGerenciadorListasEvent) {
	}

	public void botaoOK(GerenciadorListasEvent pGerenciadorListasEvent) {
	}

	/**
	 * Hides the list first. When its title is "Cheques Rejeitados", the remittance flag decides
	 * whether to offer opening the transmission program and to restore auto-commit; the field is
	 * then cleared so the next getInterfaceGerenciadorListas builds a fresh list with the default
	 * title. gerarRemessa is not reset here.
	 */
	public void botaoSair(GerenciadorListasEvent pGerenciadorListasEvent) {
		getControleCheques().getInterfaceGerenciadorListas().ocultar();
		if (getInterfaceGerenciadorListas().getTitle().equalsIgnoreCase("Cheques Rejeitados")) {
			if (isGerarRemessa()) {
				if (exibirMensagemConfirmacao("Mensagem da aplicação", "Remessa gerada : " + getDirDestino()
						+ getNomeArquivo() + ". Deseja transmitir agora?"))
					ControleAplicacao.abrirOffice();
				try
				{
					ConexaoBancoDados.getConexao().setAutoCommit(true);
				} catch (Throwable t)
				{
					exibirMensagemErro(t);
				}
			}
			interfaceGerenciadorListas = null;
		}
	}

	/**
	 * Returns false when the configuration file is missing or empty, does not start with "HC93",
	 * fails to parse, or the user cancels outside demo mode. The first element is a fixed-width
	 * record: name at 32 to 61, person type at 63, agency at 5 to 8, account at 10 to 20,
	 * agreement number at 22 to 30. A record shorter than the positions read throws, and the catch
	 * shows the error and returns false.
	 */
	public boolean configurarAplicativo() {

		getFramePlugin().exibir();
		Vector arquivoConfiguracao = obterArquivoConfiguracao();
		if (arquivoConfiguracao == null || arquivoConfiguracao.size() == 0)
			return false;
		try {
			String registro = (String) arquivoConfiguracao.elementAt(0);
			if (!registro.substring(0, 4).equalsIgnoreCase("HC93")) {
				exibirMensagem("Arquivo de configuração não pertence ao BBCheque.");
				return false;
			}
			
			Convenente novoConvenente = new Convenente();
			if (ControleAplicacao.isDemonstracao())
			{
				novoConvenente.getPessoa().setCodigoPessoa("0000500");
			}
			novoConvenente.getPessoa().setNomePessoa(Util.substituirCaracteresEspeciais(registro.substring(32, 62)));
			Identificacao novaIdentificacao = new Identificacao();
			novaIdentificacao.setCodigoPessoaIdentificadorRel("0000002");
			// A "1" flag reads an 11-character CPF from 68 to 78; any other flag reads a
			// 14-character CNPJ from 65 to 78, the two lengths that validarInscricao also tells
			// apart.
			if (registro.substring(63, 64).equals("1")) {
				novaIdentificacao.setNumeroIdentificador(registro.substring(68, 79));
				novaIdentificacao.setCodigoIdentificador("CPF");
			} else {
				novaIdentificacao.setNumeroIdentificador(registro.substring(65, 79));
				novaIdentificacao.setCodigoIdentificador("CNPJ");

			}
			// Outside demo mode, and only when payee configurations already exist, the
			// identification is looked up to reuse the existing person code; otherwise the fixed
			// code "0000500" is used, the same one the demo setup works with.
			if ( (!ControleAplicacao.isDemonstracao()) && (ConvenenteChequeBD.getConvenenteChequeBD().obterLista().size() != 0))
			{
				IdentificacaoBD.getIdentificacaoBD().obter(novaIdentificacao);
			}
			else
			{
				novaIdentificacao.setCodigoPessoaRel("0000500");
			}
			novoConvenente.getPessoa().setCodigoPessoa(novaIdentificacao.getCodigoPessoaRel());
			ContaCorrente novaConta = new ContaCorrente();

			// Agency and account each get a computed mod-11 digit appended to the digits read from
			// the record; the bank is always "001" with person code "0000001".
			novaConta.setcodigoPrefixoAgenciaRel(registro.substring(5, 9)
					+ Util.calculaDigitoMod11(registro.substring(5, 9)));
			novaConta.setCodigoBancoRel("001");
			novaConta.setnumeroContaCorrente(registro.substring(10, 21)
					+ Util.calculaDigitoMod11(registro.substring(10, 21)));
			novaConta.setPessoa(novoConvenente.getPessoa());
			novaConta.getAgencia().setCodigoPessoaBanco("0000001");
			novaConta.getAgencia().getBanco().setCodigo("001");
			novaConta.getAgencia().getBanco().setCodigoPessoa("0000001");
			novaConta.getAgencia().getBanco().getPessoa().setCodigoPessoa("0000001");

			ConfiguracaoCheque novaConfiguracao = new ConfiguracaoCheque();
			novaConfiguracao.setContaCorrenteCredito(novaConta);
			novaConfiguracao.setNumeroConvenioCheque(registro.substring(22, 31));

			final byte verdadeiro = 1;
			final byte viasCapa = 2;
			ConvenenteCheque novoConvenenteCheque = new ConvenenteCheque();
			novoConvenenteCheque.setAgenciaCaptura(novaConta.getAgencia());
			novoConvenenteCheque.setConfiguracaoCheque(novaConfiguracao);
			novoConvenenteCheque.setIdentificacao(novaIdentificacao);
			novoConvenenteCheque.setIdentificadorFilial("000");
			novoConvenenteCheque.setPessoa(novoConvenente.getPessoa());
			novoConvenenteCheque.setNumeroProximaRemessa(1);
			novoConvenenteCheque.setIndicadorImportacaoMovimentoExterno(verdadeiro);
			novoConvenenteCheque.setNumeroViasCapaLote(viasCapa);
			novoConvenenteCheque.setIndicadorCadastroEmitente(verdadeiro);
			novoConvenenteCheque.setIndicadorSeuNumero("1");

			// The confirmation dialog works on novoConvenenteCheque itself; after it closes, a
			// null configuration is read as cancellation.
			IInterfacePluginCadastro dialogConfirmacao = (IInterfacePluginCadastro) abrirInterface("DadosConfiguracao", null);
			dialogConfirmacao.detalhar(novoConvenenteCheque);
			dialogConfirmacao.exibir();

			if ( (novoConvenenteCheque.getConfiguracaoCheque() != null)) {
				// In demo mode the demo data is removed first so the real payee replaces it; a
				// cancel in demo mode ends the application instead of returning.
				if (ControleAplicacao.isDemonstracao()) {
					desconfigurarDemonstracao();
					ConvenenteBD.getConvenenteBD().salvar(novoConvenente);
					PessoaBD.getPessoaBD().adicionar(novoConvenente.getPessoa());
				} else {

					// Outside demo mode, a person with no code is first looked up before being
					// saved.
					if (novoConvenente.getPessoa().getCodigoPessoa() == null)
						PessoaBD.getPessoaBD().obter(novoConvenente.getPessoa());
					PessoaBD.getPessoaBD().salvar(novoConvenente.getPessoa());
				}
				ConvenenteChequeBD.getConvenenteChequeBD().salvar(novoConvenenteCheque);
			} else {
				if (ControleAplicacao.isDemonstracao())
					ControleAplicacao.encerrar();
				else
					return false;
			}
		}
		catch (Throwable t) {
			exibirMensagemErro(t);
			return false;
		}

		// Runs only after a successful save; failures in these follow-up offers are shown but do
		// not change the true result.
		if (exibirMensagemConfirmacao("Versão anterior", "Deseja importar dados da versão anterior?"))
			ControleImportacaoBBChequeDOS.getControleImportacaoBBChequeDOS().abrirImportacaoBBChequeDOS();
		try {
			// The reader setup is offered only when exactly one payee configuration exists.
			if (ConvenenteChequeBD.getConvenenteChequeBD().obterLista().size() == 1
					&& exibirMensagemConfirmacao("Configuração da leitora", "Deseja configurar dados da leitora de cheques?")) {
				abrirConfiguracaoLeitora();
			}
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}

		return true;
	}

	/**
	 * Builds and saves a fixed demo payee configuration tied to person "0000500", agency "00019"
	 * and account "000000000019", after loading that person's convenente, identification and
	 * person records. SQL errors are shown, and the cursor reset and reader-setup offer happen
	 * either way.
	 */
	public void configurarDemonstracao() {

		getFramePlugin().exibir();
		try
		{
			getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));

			Convenente convenente = new Convenente();
			convenente.getPessoa().setCodigoPessoa("0000500");
			ConvenenteBD.getConvenenteBD().obter(convenente);

			Identificacao identificao = new Identificacao();
			identificao.setCodigoPessoaRel("0000500");
			IdentificacaoBD.getIdentificacaoBD().obter(identificao);

			PessoaBD.getPessoaBD().obter(convenente.getPessoa());

			Agencia agencia = new Agencia();
			agencia.setCodigoPrefixoAgencia("00019");
			agencia.setTextoDescricao("Agência 0001-9");
			agencia.getBanco().setCodigo("001");

			ContaCorrente contaCorrente = new ContaCorrente();
			contaCorrente.setAgencia(agencia);
			contaCorrente.setnumeroContaCorrente("000000000019");
			contaCorrente.setPessoa(convenente.getPessoa());

			ConfiguracaoCheque configuracaoCheque = new ConfiguracaoCheque();
			configuracaoCheque.setContaCorrenteCredito(contaCorrente);
			configuracaoCheque.setNumeroConvenioCheque("000000001");

			ConvenenteCheque convenenteCheque = new ConvenenteCheque();
			convenenteCheque.setAgenciaCaptura(agencia);
			convenenteCheque.setConfiguracaoCheque(configuracaoCheque);
			convenenteCheque.setIdentificacao(identificao);
			convenenteCheque.setPessoa(convenente.getPessoa());
			convenenteCheque.setIdentificadorFilial("000");
			convenenteCheque.setNumeroProximaRemessa(1);
			convenenteCheque.setNumeroViasCapaLote((byte) 2);
			byte verdadeiro = 1;
			convenenteCheque.setIndicadorCadastroEmitente(verdadeiro);
			convenenteCheque.setIndicadorImportacaoMovimentoExterno(verdadeiro);
			convenenteCheque.setIndicadorSeuNumero("1");

			ConvenenteChequeBD.getConvenenteChequeBD().salvar(convenenteCheque);

		}
		catch (SQLException e)
		{
			exibirMensagemErro(e);
		}

		getFramePlugin().setCursor(Cursor.getDefaultCursor());

		if (exibirMensagemConfirmacao("Configuração da leitora", "Deseja configurar dados da leitora de cheques?")) {
			abrirConfiguracaoLeitora();
		}
	}

	/**
	 * Removes the demo setup by building objects that carry the same keys as
	 * configurarDemonstracao and deleting them. Every cheque returned by the unfiltered list is
	 * removed first, then the payee configuration, configuration, account, agency, identification,
	 * convenente and person. The first SQL error stops the chain and is shown.
	 */
	public void desconfigurarDemonstracao() {

		Convenente convenente = new Convenente();
		convenente.getPessoa().setCodigoPessoa("0000500");

		Identificacao identificao = new Identificacao();
		identificao.setCodigoPessoaRel("0000500");
		identificao.setCodigoIdentificador("CNPJ");
		identificao.setCodigoPessoaIdentificadorRel("0000002");

		ContaCorrente contaCorrente = new ContaCorrente();
		contaCorrente.setcodigoPrefixoAgenciaRel("00019");
		contaCorrente.setCodigoBancoRel("001");
		contaCorrente.setPessoa(convenente.getPessoa());
		contaCorrente.getAgencia().setCodigoPessoaBanco("0000001");
		contaCorrente.getAgencia().getBanco().setCodigo("001");
		contaCorrente.getAgencia().getBanco().setCodigoPessoa("0000001");
		contaCorrente.getAgencia().getBanco().getPessoa().setCodigoPessoa("0000001");

		ConfiguracaoCheque configuracaoCheque = new ConfiguracaoCheque();
		configuracaoCheque.setContaCorrenteCredito(contaCorrente);
		configuracaoCheque.setNumeroConvenioCheque("000000001");

		ConvenenteCheque convenenteCheque = new ConvenenteCheque();
		convenenteCheque.setAgenciaCaptura(contaCorrente.getAgencia());
		convenenteCheque.setConfiguracaoCheque(configuracaoCheque);
		convenenteCheque.setIdentificacao(identificao);
		convenenteCheque.setIdentificadorFilial("000");
		convenenteCheque.setPessoa(convenente.getPessoa());

		try
		{
			int codigoLista = ChequeBD.getChequeBD().abrirLista();
			try
			{
				Cheque cheque = new Cheque();
				// obterProximoLista refills the same Cheque each pass and returns false at the end
				// of the list; fecharLista runs in finally so the list is closed even when a
				// removal fails.
				while (ChequeBD.getChequeBD().obterProximoLista(codigoLista, cheque))

					ChequeBD.getChequeBD().remover(cheque);
			}
			finally
			{
				ChequeBD.getChequeBD().fecharLista(codigoLista);
			}
			ConvenenteChequeBD.getConvenenteChequeBD().remover(convenenteCheque);
			ConfiguracaoChequeBD.getConfiguracaoChequeBD().remover(configuracaoCheque);
			ContaCorrenteBD.getContaCorrenteBD().remover(contaCorrente);
			AgenciaBD.getAgenciaBD().remover(contaCorrente.getAgencia());
			IdentificacaoBD.getIdentificacaoBD().remover(identificao);
			ConvenenteBD.getConvenenteBD().remover(convenente);
			PessoaBD.getPessoaBD().remover(convenente.getPessoa());

		}
		catch (SQLException e)
		{
			exibirMensagemErro(e);
		}

	}

	/**
	 * The list is told about the removal only after remover succeeds; a SQL failure goes to
	 * tratarExcecao and the row stays on screen.
	 */
	public void excluir(Cheque pCheque) {
		try {
			ChequeBD.getChequeBD().remover(pCheque);
			((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).excluido(pCheque);
		}
		catch (SQLException ex)
		{
			tratarExcecao(ex);
		}
	}

	/**
	 * Refuses to remove the situation that is current for its cheque. Codes must match and the
	 * dates must fall on the same day, month and year, so time of day is ignored: a current "99"
	 * at 10:00 and a "99" at 15:00 on the same day is refused. That refusal is thrown to the
	 * caller, while SQL errors are shown here.
	 */
	public void excluir(SituacaoCheque pSituacao) throws Throwable {

		try {
			Cheque objCheque = new Cheque();
			objCheque.setNumeroCheque(pSituacao.getNumeroChequeFK());
			ChequeBD.getChequeBD().obter(objCheque);
			GregorianCalendar data1 = new GregorianCalendar();
			data1.setTime(objCheque.getSituacaoChequeAtual().getDataSituacaoCheque());
			GregorianCalendar data2 = new GregorianCalendar();
			data2.setTime(pSituacao.getDataSituacaoCheque());
			if ( (objCheque.getSituacaoChequeAtual().getCodigoSituacaoCheque().equals(pSituacao.getCodigoSituacaoCheque()))
					&& (data1.get(Calendar.DATE) == data2.get(Calendar.DATE))
					&& (data1.get(Calendar.MONTH) == data2.get(Calendar.MONTH))
					&& (data1.get(Calendar.YEAR) == data2.get(Calendar.YEAR)) ) {
				throw new Throwable ("Não é possível excluir a situação atual do cheque.");
			} else {
				SituacaoChequeBD.getSituacaoChequeBD().remover(pSituacao);
			}
		}
		catch (SQLException ex)
		{
			tratarExcecao(ex);
		}
	}

	public void excluirFiltro(Filtro f) throws Throwable {

		FiltroBD.getFiltroBD().remover(f);
	}

	/**
	 * Every static access in this class goes through this cast of the application's registered
	 * router; main calls it right after constructing an instance, so it relies on that instance
	 * being the registered one.
	 */
	public static ControleCheques getControleCheques() {
		return (ControleCheques) ControleAplicacao.getRoteadorPlugins();
	}

	public String getDirDestino() {
		return dirDestino;
	}

	public static Filtro getFiltro() {
		if (filtro == null) {
			filtro = new Filtro();
		}

		return filtro;
	}

	/**
	 * Builds the list screen once and keeps it. Column 0 holds the internal cheque number read
	 * back by the row handlers, and column 1 ("Seu número") is the one obterConvenenteCheque shows
	 * or hides. Sixteen columns are added; the meaning of the numeric arguments to addColuna,
	 * setTotalizador and setLayout is defined by the list interface.
	 */
	public IInterfaceGerenciadorListas getInterfaceGerenciadorListas() {
		if (interfaceGerenciadorListas == null) {
			interfaceGerenciadorListas = (IInterfaceGerenciadorListas) abrirInterface("ChequesManutencao", null);
			interfaceGerenciadorListas.addGerenciadorListasListener(this);
			interfaceGerenciadorListas.setTitulo("Selecione o cheque e escolha a ação desejada.");
			interfaceGerenciadorListas.addColuna("NumeroCheque", 0, false, true);
			interfaceGerenciadorListas.addColuna("Seu número", 13, true, true);
			interfaceGerenciadorListas.addColuna("Banco", 7, 1, true, true);
			interfaceGerenciadorListas.addColuna("Agência", 10, 1, true, false);
			interfaceGerenciadorListas.addColuna("Conta", 20, 1, true, false);
			interfaceGerenciadorListas.addColuna("Nr.Cheque", 15, 1, true, false);
			interfaceGerenciadorListas.addColuna("Valor", 20, 2, true, true, 3);
			interfaceGerenciadorListas.addColuna("Bom para", 15, 1, true, true, 1);
			interfaceGerenciadorListas.addColuna("Situação atual", 20, true, true);
			interfaceGerenciadorListas.addColuna("Nr. Remessa", 15, 1, true, false);
			interfaceGerenciadorListas.addColuna("Data Gravação", 15, 1, true, true, 1);
			interfaceGerenciadorListas.addColuna("Convenente", 40, 1, true, false);
			interfaceGerenciadorListas.addColuna("", 0, false, false);
			interfaceGerenciadorListas.addColuna("", 0, false, false);
			interfaceGerenciadorListas.addColuna("", 0, false, false);
			interfaceGerenciadorListas.addColuna("", 0, false, true);
			interfaceGerenciadorListas.setTotalizador(14, "Valor total:", 2);
			interfaceGerenciadorListas.setLayout(4);
		}

		return interfaceGerenciadorListas;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	/**
	 * Builds a cheque detail report as a list of Linha entries and prints it with the title
	 * "Detalhamento de cheque". The cheque is reloaded first, and the payee person and the emitter
	 * of the cheque's account are looked up. Sections follow: cheque data, emitter data, the
	 * movement history, then a closing rule. Any failure outside the inner catches stops the
	 * report and shows the error.
	 */
	public void imprimir(Cheque pCheque) {

		final int margemEsquerda = 5;
		final int margemColuna1 = 10;
		final int margemColuna2 = 30;
		final int margemColuna3 = 55;

		try
		{
			ChequeBD.getChequeBD().obter(pCheque);
			Pessoa convenente = new Pessoa();
			convenente.setCodigoPessoa(pCheque.getCodigoPessoaConvenenteFK());
			PessoaBD.getPessoaBD().obter(convenente);
			EmitenteCheque emitente;
			ContaCorrente objContaCorrente = new ContaCorrente();
			objContaCorrente.getAgencia().getBanco().setCodigo(pCheque.getCodigoBanco());
			objContaCorrente.getAgencia().setCodigoPrefixoAgencia(pCheque.getCodigoPrefixoAgencia());
			objContaCorrente.setnumeroContaCorrente(pCheque.getNumeroContaCorrente());
			emitente = EmitenteChequeBD.getEmitenteChequeBD().obter(objContaCorrente);

			Vector linhas = new Vector();
			Linha linha = new Linha();

			// Throughout the report each setSalto(false) entry is followed by a setSalto(true)
			// entry at a wider tab, pairing two fields per row.
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(true);
			linha.setTexto("_________________________________________________________________________________________________");
			linha.setTab(margemEsquerda);
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.BOLD, 11));
			linha.setSalto(true);
			linha.setTexto(" ");
			linha.setTexto("Dados do cheque");
			linha.setTab(margemEsquerda);
			linhas.addElement(linha);

			linha = new Linha();
			linha.setSalto(true);
			linha.setTexto(" ");
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(true);
			linha.setTab(margemColuna1);
			linha.setTexto("__________________________________________________________________________________");
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(true);
			linha.setTab(margemColuna1);
			// Without a stored CMC7 the key is printed field by field; with one, three substrings
			// of it (1 to 8, 10 to 19, 21 to 32) are printed instead.
			if (pCheque.getCodigoCMC7() == null)
			{
				linha.setTexto("Compe        Banco        Agência             Conta              Número cheque");
			} else
			{
				linha.setTexto("Banda Magnética");
			}
			linhas.addElement(linha);

			linha = new Linha();
			// Style 2 is Font.ITALIC.
			linha.setFonte(new Font("monospaced", 2, 11));
			linha.setSalto(true);
			linha.setTab(margemColuna1);
			if (pCheque.getCodigoCMC7() == null)
			{
				linha.setTexto(pCheque.getCodigoCamaraCompensacao() + "          " + pCheque.getCodigoBanco() + "          "
						+ pCheque.getCodigoPrefixoAgencia() + "               "
						+ pCheque.getNumeroContaCorrente() + "       "
						+ pCheque.getNumeroImpressoCheque());
			} else
			{
				linha.setTexto(pCheque.getCodigoCMC7().substring(1, 9) + "          "
						+ pCheque.getCodigoCMC7().substring(10, 20) + "          "
						+ pCheque.getCodigoCMC7().substring(21, 33));
			}
			linhas.addElement(linha);

			linha = new Linha();
			linha.setSalto(true);
			linha.setTexto(" ");
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(false);
			linha.setTab(margemColuna1);
			linha.setTexto("Data 'bom para': " + Util.formatarData(pCheque.getDataBomPara()));
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(true);
			linha.setTab(margemColuna3);
			// If formatting the value throws, the line is still added without the value.
			try
			{
				linha.setTexto("Valor  : " + Util.formatarValor(pCheque.getValor(), 2));
			} catch (Throwable t)
			{
			}
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(false);
			linha.setTab(margemColuna1);
			linha.setTexto("Convênio       : " + pCheque.getNumeroConvenioChequeFK());
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(true);
			linha.setTab(margemColuna3);
			linha.setTexto("Empresa: " + convenente.getNomePessoa());
			linhas.addElement(linha);

			// The emitter section appears only when the name or the identification number is
			// non-blank; each of the two lines is then added only when its own field is non-blank.
			if ( ( ( emitente.getPessoa().getNomePessoa() != null )
					&& ( emitente.getPessoa().getNomePessoa().trim().length() != 0 ) )
				|| ( ( emitente.getIdentificacao().getNumeroIdentificador() != null )
						&& ( emitente.getIdentificacao().getNumeroIdentificador().trim().length() != 0 ) ) )
			{
				linha = new Linha();
				linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
				linha.setSalto(true);
				linha.setTexto("_________________________________________________________________________________________________");
				linha.setTab(margemEsquerda);
				linhas.addElement(linha);

				linha = new Linha();
				linha.setFonte(new Font("monospaced", Font.BOLD, 11));
				linha.setSalto(true);
				linha.setTexto(" ");
				linha.setTexto("Dados do emitente");
				linha.setTab(margemEsquerda);
				linhas.addElement(linha);

				linha = new Linha();
				linha.setSalto(true);
				linha.setTexto(" ");
				linhas.addElement(linha);

				if ( (emitente.getIdentificacao().getNumeroIdentificador() != null) && (emitente.getIdentificacao().getNumeroIdentificador().trim().length() != 0) ) {
					linha = new Linha();
					linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
					linha.setSalto(false);
					linha.setTab(margemColuna1);
					linha.setTexto("Inscrição: " + Util.formatarString(emitente.getIdentificacao().getNumeroIdentificador(), emitente.getIdentificacao().getIdentificador().getMascara()));
					linhas.addElement(linha);

				}
				if ( (emitente.getPessoa().getNomePessoa() != null) && ( emitente.getPessoa().getNomePessoa().trim().length() != 0 ) )
				{
					linha = new Linha();
					linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
					linha.setSalto(true);
					linha.setTab(margemColuna3);
					linha.setTexto("Emitente: " + emitente.getPessoa().getNomePessoa());
					linhas.addElement(linha);
				}
			}

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(true);
			linha.setTexto("_________________________________________________________________________________________________");
			linha.setTab(margemEsquerda);
			linhas.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.BOLD, 11));
			linha.setSalto(true);
			linha.setTexto(" ");
			linha.setTexto("Movimentações");
			linha.setTab(margemEsquerda);
			linhas.addElement(linha);

			linha = new Linha();
			linha.setSalto(true);
			linha.setTexto(" ");
			linhas.addElement(linha);

			// One block per stored situation: its date and description, the charges when interest
			// is above zero, and its occurrence codes. Formatting or occurrence errors are shown
			// and the report continues.
			Vector situacoes = SituacaoChequeBD.getSituacaoChequeBD().obterLista(pCheque);
			for (int si = 0; si < situacoes.size(); si++)
			{
				linha = new Linha();
				linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
				linha.setSalto(false);
				linha.setTab(margemColuna1);
				linha.setTexto(Util.formatarData(((SituacaoCheque) situacoes.elementAt(si)).getDataSituacaoCheque()));
				linhas.addElement(linha);




				linha = new Linha();
				linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
				linha.setSalto(true);
				linha.setTab(margemColuna2);
				linha.setTexto(((SituacaoCheque) situacoes.elementAt(si)).getTipoSituacaoCheque().getTextoDescricao());
				linhas.addElement(linha);



				if (((SituacaoCheque) situacoes.elementAt(si)).getValorJuros() > 0)
				{
					// If formatting fails, the error is shown and the charge lines print whatever
					// was formatted before the failure, or empty text.
					String juros = ""; String IOF = ""; String outrosEncargos = "";
					try
					{
						juros = Util.formatarValor(((SituacaoCheque) situacoes.elementAt(si)).getValorJuros(), 2);
						IOF = Util.formatarValor(((SituacaoCheque) situacoes.elementAt(si)).getValorIOF(), 2);
						outrosEncargos = Util.formatarValor(((SituacaoCheque) situacoes.elementAt(si)).getValorOutrosEncargos(), 2);
						juros = Util.padR(juros, 10, " ");
						IOF = Util.padR(IOF, 10, " ");
						outrosEncargos = Util.padR(outrosEncargos, 10, " ");
					} catch (Throwable t)
					{
						exibirMensagemErro(t);
					}
					linha = new Linha();
					linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
					linha.setSalto(true);
					linha.setTab(margemColuna2);
					linha.setTexto("Juros           :" + juros);
					linhas.addElement(linha);
					linha = new Linha();
					linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
					linha.setSalto(true);
					linha.setTab(margemColuna2);
					linha.setTexto("IOF             :" + IOF);
					linhas.addElement(linha);
					linha = new Linha();
					linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
					linha.setSalto(true);
					linha.setTab(margemColuna2);
					linha.setTexto("Outros encargos :" + outrosEncargos);
					linhas.addElement(linha);
				}
				try
				{
					if (((SituacaoCheque) situacoes.elementAt(si)).getTipoOcorrenciaCheque().size() > 0)
					{
						for (int y = 0; y < ((SituacaoCheque) situacoes.elementAt(si)).getTipoOcorrenciaCheque().size(); y++)
						{
							linha = new Linha();
							linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
							linha.setSalto(true);
							linha.setTab(margemColuna2);
							linha.setTexto(((TipoOcorrenciaCheque)
									((SituacaoCheque) situacoes.elementAt(si)).getTipoOcorrenciaCheque().elementAt(y)).getCodigoOcorrenciaCheque()
									+ " - " + ((TipoOcorrenciaCheque)
											((SituacaoCheque) situacoes.elementAt(si)).getTipoOcorrenciaCheque().elementAt(y)).getTextoDescricao());
							linhas.addElement(linha);
						}
					}
				}
				catch (Throwable t)
				{
					exibirMensagemErro(t);
				}
			}

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
			linha.setSalto(true);
			linha.setTexto("_________________________________________________________________________________________________");
			linha.setTab(margemEsquerda);
			linhas.addElement(linha);

			ControleImpressao.getControle().imprimirLinhas(linhas, "Detalhamento de cheque");
		} catch (Throwable t)
		{
			exibirMensagemErro(t);
		}
	}

	public void imprimir(MultiColumnListbox mcTabela, int tipoRelatorio, int tipoQuebra) {

		// Passes the shared filter's description, so the report shows the filter last stored in
		// getFiltro.
		ControleImpressaoCheque.getControleImpressaCheque().imprimir(mcTabela, tipoRelatorio, tipoQuebra, null, null, getFiltro().getDescricaoFiltro());
	}

	/**
	 * obter leaves the number at 0 when no stored cheque matches, which marks a new cheque: it is
	 * saved with situation "99" described as "Gravado" and added to the list. A match still in
	 * "99" is rejected as a duplicate, naming the payee when that name is non-blank. Any other
	 * match throws a SQLException whose message is the current situation's formatted date and
	 * whose vendor code is 100, which callers can test.
	 */
	public void incluir(Cheque pCheque) throws Throwable {

		ChequeBD.getChequeBD().obter(pCheque);
		if (pCheque.getNumeroCheque() == 0)
		{
			pCheque.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
			pCheque.getSituacaoChequeAtual().getTipoSituacaoCheque().setTextoDescricao("Gravado");
			ChequeBD.getChequeBD().salvar(pCheque);
			((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).incluido(pCheque);
		}
		else if (pCheque.getSituacaoChequeAtual().getCodigoSituacaoCheque().equals("99"))
		{
			Pessoa convenente = new Pessoa();
			convenente.setCodigoPessoa(pCheque.getCodigoPessoaConvenenteFK());
			PessoaBD.getPessoaBD().obter(convenente);
			if (convenente.getNomePessoa().trim().length() > 0)
			{
				throw new SQLException("Cheque já cadastrado para: " + convenente.getNomePessoa());
			} else
			{
				throw new SQLException("Cheque já cadastrado. Verifique.");
			}
		} else
		{
			throw new SQLException(Util.formatarData(pCheque.getSituacaoChequeAtual().getDataSituacaoCheque()), "", 100);
		}
	}

	/**
	 * When an identification number is given, the person is first looked up by it. A person still
	 * without a code is saved as new, with its identification saved too when the number is
	 * non-blank. The agency is then loaded, the account linked to the person and saved, and an
	 * emitter record for the person saved last.
	 */
	public void incluirEmitente(Identificacao pIdentificacao, Pessoa pPessoa, ContaCorrente pContaCorrente) throws SQLException {

		if ( (pIdentificacao != null) && (pIdentificacao.getNumeroIdentificador() != null) )

			PessoaBD.getPessoaBD().obterPorIdentificaco(pPessoa, pIdentificacao);
		if (pPessoa.getCodigoPessoa() == null) {
			PessoaBD.getPessoaBD().salvar(pPessoa);
			if ( (pIdentificacao != null) && (pIdentificacao.getNumeroIdentificador() != null) && (pIdentificacao.getNumeroIdentificador().trim().length() != 0) ) {

				pIdentificacao.setCodigoPessoaRel(pPessoa.getCodigoPessoa());
				IdentificacaoBD.getIdentificacaoBD().salvar(pIdentificacao);
			}
		}
		AgenciaBD.getAgenciaBD().obter(pContaCorrente.getAgencia());
		pContaCorrente.setPessoa(pPessoa);
		ContaCorrenteBD.getContaCorrenteBD().salvar(pContaCorrente);
		EmitenteCheque emitente = new EmitenteCheque();
		emitente.setIdentificacao(pIdentificacao);
		emitente.setPessoa(pPessoa);
		EmitenteChequeBD.getEmitenteChequeBD().salvar(emitente);
	}

	/**
	 * Saves the situation and, when asked, makes it the cheque's current situation, saves the
	 * cheque, reloads the situation and refreshes the list row. A SQLException with state "S1000"
	 * is rethrown as a duplicate-date message; any other error is rethrown as a plain Throwable
	 * carrying only the original message.
	 */
	public void incluirSituacaoCheque(SituacaoCheque pSituacao, boolean alterarSituacaoAtual) throws Throwable {

		SituacaoCheque situacao = new SituacaoCheque();
		try {
			SituacaoChequeBD.getSituacaoChequeBD().salvar(pSituacao);
			if (alterarSituacaoAtual) {
				Cheque objCheque = new Cheque();
				objCheque.setNumeroCheque(pSituacao.getNumeroChequeFK());
				ChequeBD.getChequeBD().obter(objCheque);
				objCheque.setSituacaoChequeAtual(pSituacao);
				ChequeBD.getChequeBD().salvar(objCheque);
				SituacaoChequeBD.getSituacaoChequeBD().obter(objCheque.getSituacaoChequeAtual());
				((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).alterado(objCheque);
			}
		} catch (Throwable t) {
			if ( (t instanceof SQLException) && (((SQLException) t).getSQLState().equals("S1000"))) {
				throw new SQLException("Situação já cadastrada para a data informada.");
			} else {
				throw new Throwable (t.getMessage());
			}
		}
	}

	public boolean isGerarRemessa() {

		return gerarRemessa;
	}

	/**
	 * Entry point. The data source defaults to "BBChqBD" and is replaced by the first argument
	 * when it starts with "bbchqbd" in any case, trimmed. Construction must come before any
	 * getControleCheques call below.
	 */
	public static void main(String[] args) {

		String nomeFonteDados = "BBChqBD";
		if ( (args.length > 0) && (args[0].toLowerCase().startsWith("bbchqbd")) )
		{
			nomeFonteDados = args[0].trim();
		}
		ConexaoBancoDados.setNomeBancoDados(nomeFonteDados);

		Plugin p = new Plugin();
		p.setCodigoPlugin("CHQ");
		p.setTextoVersao("3.00.25");
		p.setTextoVersaoBancoDados("1.01.03");
		p.setTextoDescricao("Depósito de Cheques");
		p.setNomePlugin("BBCheque");
		// The Plugin passed here carries the current version texts; each upgrade step below stores
		// them through alterar once it finishes.
		RoteadorPlugins r = new ControleCheques(p);
		Plugin pluginAtualizar = new Plugin();
		pluginAtualizar.setCodigoPlugin("CHQ");
		try
		{
			PluginBD.getPluginBD().obter(pluginAtualizar);
			if (pluginAtualizar.getTextoVersao().equals("3..0.0."))
			{
				getControleCheques().getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				getControleCheques().atualizaVersao30000();
				PluginBD.getPluginBD().alterar(p);
			}

			// Versions are compared as text with compareTo, which works for equal-width strings
			// such as "3.00.08" before "3.00.09". pluginAtualizar is not reloaded, so an old
			// database runs every later step in the same start.
			if (pluginAtualizar.getTextoVersao().compareTo("3.00.09") < 0)
			{
				getControleCheques().getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				getControleCheques().atualizaParaVersao30009();
				PluginBD.getPluginBD().alterar(p);
			}
			// This step first offers a database backup, with the normal cursor while the question
			// is shown.
			if (pluginAtualizar.getTextoVersao().compareTo("3.00.10") < 0)
			{
				getControleCheques().getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				if (r.exibirMensagemConfirmacao("Atenção", "Deseja efetuar cópia da base de dados antes da atualização?"))
				{
					r.efetuarBecape();
				}
				getControleCheques().getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				SituacaoChequeBD.getSituacaoChequeBD().correcaoVersao30008();
				PluginBD.getPluginBD().alterar(p);
			}
		}
		catch (Throwable t)
		{
			getControleCheques().getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getControleCheques().exibirMensagemErro(t);
		}
		getControleCheques().getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// Outside demo mode the return menu is disabled while pending return files are listed and,
		// if the user agrees, all of them are loaded into the returns list, sorted on column 3,
		// selected and processed; the menu is enabled again afterwards whether or not processing
		// was chosen.
		if (!ControleAplicacao.isDemonstracao()) {
			r.getFramePlugin().habilitarMenu("RetornoProcessar", false);

			ControleRetornos.getControleRetornos().obterListaArquivos();
			if (ControleRetornos.getControleRetornos().getRetornos().size() > 0) {
				if (r.exibirMensagemConfirmacao("Processamento retornos",
						"Foram detectados retornos para processamento. Processar agora?")) {

					ControleRetornos.getControleRetornos().getInterfaceGerenciadorListas().addLinhas(ControleRetornos.getControleRetornos().getRetornos());
					ControleRetornos.getControleRetornos().getInterfaceGerenciadorListas().ordenar(3);

					ControleRetornos.getControleRetornos().getInterfaceGerenciadorListas().selecionarTodos();

					ControleRetornos.getControleRetornos().processarRetornos(ControleRetornos.getControleRetornos().getInterfaceGerenciadorListas().getLinhasSelecionadas());
				}
			}

			r.getFramePlugin().habilitarMenu("RetornoProcessar", true);
		}

	}

	/**
	 * Fills pCheque in place by its key and returns the same object.
	 */
	public Cheque obterCheque(Cheque pCheque) throws SQLException {

		ChequeBD.getChequeBD().obter(pCheque);
		return pCheque;
	}

	/**
	 * A null agreement number skips the lookup and returns an empty payee. An indicator of "0"
	 * hides the "Seu número" column; any other value, including null, shows it.
	 */
	public ConvenenteCheque obterConvenenteCheque(String pNumeroConvenioCheque) throws SQLException {

		ConvenenteCheque convenente = new ConvenenteCheque();
		if (pNumeroConvenioCheque != null)
		{
			convenente.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			convenente.getConfiguracaoCheque().setNumeroConvenioCheque(pNumeroConvenioCheque);
			ConvenenteChequeBD.getConvenenteChequeBD().obter(convenente);
		}
		if ( (convenente.getIndicadorSeuNumero() != null) && (convenente.getIndicadorSeuNumero().equals("0")) )
		{
			getInterfaceGerenciadorListas().setarVisibilidadeColuna(1, false);
		} else
			getInterfaceGerenciadorListas().setarVisibilidadeColuna(1, true);
		return convenente;
	}

	public EmitenteCheque obterEmitente(EmitenteCheque pEmitenteCheque) throws SQLException {

		EmitenteChequeBD.getEmitenteChequeBD().obter(pEmitenteCheque);
		return pEmitenteCheque;
	}

	public EmitenteCheque obterEmitente(ContaCorrente pContaCorrente) throws SQLException {

		return EmitenteChequeBD.getEmitenteChequeBD().obter(pContaCorrente);
	}

	public Filtro obterFiltro(Filtro pFiltro) throws SQLException {

		FiltroBD.getFiltroBD().obter(pFiltro);
		return pFiltro;
	}

	public Vector obterListaAgencias(Banco pBanco) throws Throwable {

		return AgenciaBD.getAgenciaBD().obterLista(pBanco);
	}

	public Vector obterListaAgenciasCaptura() throws Throwable {

		return ChequeBD.getChequeBD().obterListaAgenciaCaptura();
	}

	public Vector obterListaBancos() throws Throwable {

		return ChequeBD.getChequeBD().obterListaBancos();
	}

	public Vector obterListaConfiguracaoCheque() throws SQLException {

		ConvenenteCheque cConvenenteCheque = new ConvenenteCheque();
		cConvenenteCheque.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		return ConfiguracaoChequeBD.getConfiguracaoChequeBD().obterLista(cConvenenteCheque);
	}

	public Vector obterListaConvenenteCheque() throws SQLException {

		ConvenenteCheque cConvenenteCheque = new ConvenenteCheque();
		cConvenenteCheque.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		return ConvenenteChequeBD.getConvenenteChequeBD().obterLista(cConvenenteCheque);
	}
	
	/**
	 * A payee with branch identifier "000" gets every payee under the same cheque configuration;
	 * any other payee gets a list holding only itself.
	 */
	public Vector obterListaConvenenteLider(String pNumeroConvenioCheque) throws Throwable {

		ConvenenteCheque cConvenenteCheque = new ConvenenteCheque();
		cConvenenteCheque.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		cConvenenteCheque.getConfiguracaoCheque().setNumeroConvenioCheque(pNumeroConvenioCheque);
		ConvenenteChequeBD.getConvenenteChequeBD().obter(cConvenenteCheque);

		Vector v;
		if (cConvenenteCheque.getIdentificadorFilial().equalsIgnoreCase("000"))
		{
			v = ConvenenteChequeBD.getConvenenteChequeBD().obterLista(cConvenenteCheque.getConfiguracaoCheque());
		} else
		{
			v = new Vector();
			v.addElement(cConvenenteCheque);
		}

		return v;
	}

	public Vector obterListaFiltros(String pCodigoPlugin) throws Throwable {

		return FiltroBD.getFiltroBD().obterLista(pCodigoPlugin);
	}

	public Vector obterListaMotivosDevolucao() throws Throwable {

		return TipoOcorrenciaChequeBD.getTipoOcorrenciaChequeBD().obterListaMotivosRetorno();
	}

	public Vector obterListaSituacoes(Cheque pCheque) throws SQLException {

		return SituacaoChequeBD.getSituacaoChequeBD().obterLista(pCheque);
	}

	public Vector obterNumeroMaiorRemessaConvenio(Object pObjetoNegocio) throws SQLException {

		return ConvenenteChequeBD.getConvenenteChequeBD().obterNumeroMaiorRemessaConvenio(pObjetoNegocio);
	}

	public void obterPessoa(Identificacao pIdentificacao, Pessoa pPessoa) throws Throwable {

		PessoaBD.getPessoaBD().obterPorIdentificaco(pPessoa, pIdentificacao);
	}

	public Pessoa obterPessoa(Pessoa pPessoa) throws SQLException {

		PessoaBD.getPessoaBD().obter(pPessoa);
		return pPessoa;
	}

	public void obterSituacao(SituacaoCheque pSituacao) throws SQLException {

		SituacaoChequeBD.getSituacaoChequeBD().obter(pSituacao);
	}

	/**
	 * Puts the cheque back to situation "99" ("Gravado") dated today and clears its remittance
	 * number to 0, so it can be sent again; SQL errors are shown.
	 */
	public void reenviarCheque(Cheque pCheque) {

		SituacaoCheque situacao = new SituacaoCheque();
		situacao.setDataSituacaoCheque(ControleAplicacao.getDataAtual());
		situacao.setCodigoSituacaoCheque("99");
		situacao.getTipoSituacaoCheque().setTextoDescricao("Gravado");
		pCheque.setSituacaoChequeAtual(situacao);
		pCheque.setNumeroRemessaFK(0);
		try {
			ChequeBD.getChequeBD().salvar(pCheque);
		}
		catch (SQLException e)
		{
			exibirMensagemErro(e);
		}
	}

	/**
	 * Before closing, purges old cheques for each payee configuration with a non-zero retention
	 * count. Field 5 is Calendar.DATE, so the range runs from 10000 days ago to today minus the
	 * retention days; with 30 days it ends 30 days before today. The purge's final message is
	 * turned off. super.sair runs even when the purge fails.
	 */
	public void sair() {

		GregorianCalendar inicio = new GregorianCalendar();
		GregorianCalendar fim = new GregorianCalendar();
		ConvenenteCheque cConvenenteCheque = new ConvenenteCheque();
		cConvenenteCheque.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());

		try
		{
			Vector vConvenenteCheque = ConvenenteChequeBD.getConvenenteChequeBD().obterLista(cConvenenteCheque);
			for (int li = 0; li < vConvenenteCheque.size(); li++)
			{
				if ( ( (ConvenenteCheque) vConvenenteCheque.elementAt(li)).getQuantidadeDiasRetencaoCheque() != 0)
				{
					fim.setTime(ControleAplicacao.getDataAtual());
					inicio.setTime(ControleAplicacao.getDataAtual());
					fim.add(5, -( ( (ConvenenteCheque) vConvenenteCheque.elementAt(li)).getQuantidadeDiasRetencaoCheque()));
					inicio.add(5, -10000);
					ControleExpurgo.getControleExpurgo().setExibirMensagemFinal(false);
					ControleExpurgo.getControleExpurgo().expurgarCheques(inicio.getTime(), fim.getTime(),
							( (ConvenenteCheque) vConvenenteCheque.elementAt(li)).getConfiguracaoCheque(),
							false,
							false);
				}
			}
		} catch (SQLException e)
		{
			exibirMensagemErro(e);
		}

		super.sair();
	}

	/**
	 * SQL errors are reported through tratarExcecao instead of being thrown, so callers return
	 * normally after a failed save.
	 */
	public void salvar(Cheque pCheque) {
		try {
			ChequeBD.getChequeBD().salvar(pCheque);
		}
		catch (SQLException ex)
		{
			tratarExcecao(ex);
		}
	}

	public void salvar(Agencia pAgencia) throws Throwable {

		AgenciaBD.getAgenciaBD().salvar(pAgencia);
	}

	public void setDirDestino(String newDirDestino) {
		dirDestino = newDirDestino;
	}

	public void setGerarRemessa(boolean newGerarRemessa) {
		gerarRemessa = newGerarRemessa;
	}

	public void setNomeArquivo(String newNomeArquivo) {
		nomeArquivo = newNomeArquivo;
	}

	/**
	 * Shows the error through the application's registered router rather than through this
	 * instance.
	 */
	public void tratarExcecao(Throwable pExcecao) {
		ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(pExcecao);
	}

	/**
	 * Any failure throws the same "Banda magnética inválida" message. The input is rejected when
	 * it is all blank or all zeros at that fixed length, contains "?", or is shorter than 33
	 * characters or non-numeric in positions 1 to 7, 10 to 19 and 21 to 32. Then three mod-10
	 * checks run: positions 1 to 7 followed by position 21, positions 10 to 19 followed by
	 * position 8, and positions 22 to 32 alone.
	 */
	public void validarCMC7(String pCMC7) throws Throwable {

		if (pCMC7.equals("                                  ") || pCMC7.equals("0000000000000000000000000000000000"))
		{
			throw new Throwable("Banda magnética inválida. Repita operação.");
		}
		for (int w = 0; w < pCMC7.length(); w++)
		{
			if (pCMC7.substring(w, w + 1).equals("?"))
			{
				throw new Throwable("Banda magnética inválida. Repita operação.");
			}
		}
		try
		{
			Long.parseLong(pCMC7.substring(1, 8));
			Long.parseLong(pCMC7.substring(10, 20));
			Long.parseLong(pCMC7.substring(21, 33));
		}
		catch (Throwable t)
		{
			throw new Throwable("Banda magnética inválida. Repita operação.");
		}
		if (!DV.verificarMod10(pCMC7.substring(1, 8) + pCMC7.substring(21, 22))) {
			throw new Throwable("Banda magnética inválida. Repita operação.");
		}
		if (!DV.verificarMod10(pCMC7.substring(10, 20) + pCMC7.substring(8, 9))) {
			throw new Throwable("Banda magnética inválida. Repita operação.");
		}
		if (!DV.verificarMod10(pCMC7.substring(22, 33))) {
			throw new Throwable("Banda magnética inválida. Repita operação.");
		}
	}

	/**
	 * An 11-character input is checked as a CPF and any other length as a CGC; the method returns
	 * true or throws, never false.
	 */
	public boolean validarInscricao(String pInscricao) throws Throwable {

		boolean ret = true;
		if (pInscricao.length() == 11)
		{
			if (!DV.verificarCPF(pInscricao))
			{
				throw new Throwable("CPF inválido");
			}
		} else if (!DV.verificarCGC(pInscricao)) {
			throw new Throwable("CGC inválido");
		}

		return ret;
	}
}
