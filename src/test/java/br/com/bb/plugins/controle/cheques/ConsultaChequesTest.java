/*
 * Exercises the cheque query screens end to end against an application started once in iniciar.
 * Cheques are stored directly through ControleCheques.incluir. The tests then open the filter from
 * the menu, apply it and read the list, and also edit, delete, add situations and print details.
 * TesteAplicacao helpers find components by name, click buttons, queue answers to dialogs and wait
 * for windows or row counts. UI changes run inside EventQueue.invokeAndWait, and each choice
 * selection is followed by a dispatched ItemEvent because a programmatic select fires no item
 * event. Each test uses its own account numbers, so rows left by other tests stay out of its
 * lists.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.acionar;
import static br.com.bb.plugins.TesteAplicacao.clicar;
import static br.com.bb.plugins.TesteAplicacao.componente;
import static br.com.bb.plugins.TesteAplicacao.esperar;
import static br.com.bb.plugins.TesteAplicacao.esperarFechada;
import static br.com.bb.plugins.TesteAplicacao.esperarJanela;
import static br.com.bb.plugins.TesteAplicacao.esperarLinhas;
import static br.com.bb.plugins.TesteAplicacao.fechar;
import static br.com.bb.plugins.TesteAplicacao.itemDoMenu;
import static br.com.bb.plugins.TesteAplicacao.janela;
import static br.com.bb.plugins.TesteAplicacao.janelaDaClasse;
import static br.com.bb.plugins.TesteAplicacao.lista;
import static br.com.bb.plugins.TesteAplicacao.mensagens;
import static br.com.bb.plugins.TesteAplicacao.obterCheque;
import static br.com.bb.plugins.TesteAplicacao.procurar;
import static br.com.bb.plugins.TesteAplicacao.responder;
import static br.com.bb.plugins.TesteAplicacao.rotulo;
import static br.com.bb.plugins.TesteAplicacao.selecionar;
import static br.com.bb.plugins.TesteAplicacao.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.beans.BBPluginChoice;
import br.com.bb.plugins.controle.impressao.VisualizacaoTeste;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.cheques.PanelDetalhamentoChequeNovo;
import br.com.bb.plugins.interfaces.infraestrutura.DialogGerenciadorListas;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Consulta de cheques pelas telas: menu "Consultar cheques", filtro e seleções salvas, lista com
 * total, alteração, exclusão e detalhamento com situações. Os cheques são gravados por
 * ControleCheques.incluir, com bandas CMC7 válidas.
 */
public class ConsultaChequesTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		TesteAplicacao.iniciar();
	}

	@Test
	public void filtrarPorBancoComSelecaoSalva() throws Exception {
		// Two cheques from bank 001 and one from 237. Filtering on 001 should list only the first
		// two, with a total of 1.234,50 + 100,00 = 1.334,50.
		gravar("001", "23450", "000000123456", "000123", 1234.50, ".00123451.0180001235.500001234566.");
		gravar("001", "23450", "000000123456", "000124", 100.00, ".00123450.0180001245.500001234566.");
		gravar("237", "04529", "000000987654", "000555", 50.25, ".23704528.0180005555.100009876541.");
		Window filtro = abrirFiltro();
		escolher(filtro, "BBPluginChoiceAutoBanco", "001");
		final Choice selecao = (Choice) componente(filtro, "BBPluginChoiceAutoFiltro");
		// The name for the saved selection is queued before the click that asks for it.
		responder("texto=Banco 1");
		clicar(filtro, "Salvar seleção");
		// The new entry appears in the selection choice after the click handler runs, so the test
		// waits for it.
		esperar(() -> "Banco 1".equals(selecao.getSelectedItem()));
		// Index 0 is the empty selection; choosing it resets the bank choice to code "".
		escolherIndice(selecao, 0);
		assertEquals("", ((BBPluginChoice) componente(filtro, "BBPluginChoiceAutoBanco")).getSelectedCodigo());
		texto(filtro, "BBPluginTextFieldNumeroCheque", "000999"); // fora da seleção salva: a escolha dela o limpa
		// Choosing the saved selection restores bank 001 and clears the cheque number typed after
		// it was saved.
		escolherIndice(selecao, 1);
		assertEquals("001", ((BBPluginChoice) componente(filtro, "BBPluginChoiceAutoBanco")).getSelectedCodigo());
		assertEquals("", texto(filtro, "BBPluginTextFieldNumeroCheque"));
		DialogGerenciadorListas lista = aplicar(filtro);
		assertEquals("000123 1.234,50; 000124 100,00; ", linhas(lista));
		assertEquals("Valor total: 1.334,50", rotulo(lista, "Valor total:").getText());

		// "Não exibir o filtro novamente": o menu reabre a lista com a mesma seleção, sem o filtro.
		filtro = abrirFiltroDaLista(lista);
		((Checkbox) componente(filtro, "Checkbox1")).setState(true);
		// Applying with Checkbox1 ticked makes the menu reopen the same list directly, as the next
		// checks show.
		aplicar(filtro);
		fechar(lista);
		acionar(itemDoMenu("ChequesConsultar"));
		// The menu reuses the same list dialog object, so waiting on lista is enough, and no
		// filter window must appear.
		esperar(() -> lista.isShowing());
		assertNull(janela("Seleção de Cheques"));
		assertEquals("000123 1.234,50; 000124 100,00; ", linhas(lista));

		filtro = abrirFiltroDaLista(lista);
		((Checkbox) componente(filtro, "Checkbox1")).setState(false);
		// The confirmation is answered in advance. After deletion only the empty entry is left in
		// the selection choice.
		responder("Sim");
		clicar(filtro, "Excluir seleção");
		esperar(() -> selecao.getItemCount() == 1);
		assertTrue(mensagens().contains("Excluir filtro: Confirma a exclusão do filtro?"));

		// Banco, agência, conta e número de um cheque que não existe: lista vazia, sem erro.
		escolher(filtro, "BBPluginChoiceAutoAgencia", "23450");
		texto(filtro, "BBPluginTextFieldConta", "000000123456");
		texto(filtro, "BBPluginTextFieldNumeroCheque", "000999");
		// Agency and account exist but number 000999 does not, so the expected result is an empty
		// list with no messages at all.
		aplicar(filtro);
		assertEquals("", linhas(lista));
		assertEquals("[]", mensagens().toString());
	}

	@Test
	public void alterarValor() throws Exception {
		gravar("341", "03506", "000000200001", "000201", 300.00, ".34103506.0180002015.700002000016.");
		DialogGerenciadorListas lista = listarConta("000000200001");
		selecionar(lista, 0);
		clicar(lista, "Alterar");
		Window alteracao = esperarJanela("Alterar Cheque");
		TextField valor = (TextField) componente(alteracao, "MaskedTextFieldValor");
		// The dialog fills the value after it appears, so the field is read only once it has text.
		esperar(() -> valor.getText().trim().length() > 0);
		// The masked value comes back without literals: 300,00 reads as 30000, and writing 45075
		// stores 450,75.
		assertEquals("30000", valor.getText().trim());
		EventQueue.invokeAndWait(() -> valor.setText("45075"));
		clicar(alteracao, "Ok");
		esperarFechada(alteracao);
		assertEquals("000201 450,75; ", linhas(lista));
		Cheque gravado = obterCheque("341", "03506", "000000200001", "000201");
		assertEquals(450.75, gravado.getValor(), 0.001);
		// Dates are compared as formatted text, so any time-of-day part does not matter.
		assertEquals(Util.formatarData(ControleAplicacao.getDataAtual()), Util.formatarData(gravado.getDataBomPara()));
	}

	@Test
	public void excluirUmEDepoisDois() throws Exception {
		gravar("341", "03506", "000000300001", "000301", 10.00, ".34103505.0180003015.700003000015.");
		gravar("341", "03506", "000000300001", "000302", 20.00, ".34103504.0180003025.700003000015.");
		gravar("341", "03506", "000000300001", "000303", 30.00, ".34103503.0180003035.700003000015.");
		DialogGerenciadorListas lista = listarConta("000000300001");
		selecionar(lista, 0);
		clicar(lista, "Excluir");
		Window exclusao = esperarJanela("Excluir Cheques");
		clicar(exclusao, "Ok");
		esperarLinhas(lista, 2);
		assertEquals("000302 20,00; 000303 30,00; ", linhas(lista));
		// A deleted cheque comes back from obterCheque with number 0.
		assertEquals(0, obterCheque("341", "03506", "000000300001", "000301").getNumeroCheque());

		// With several rows selected, Excluir asks a yes/no confirmation instead of opening the
		// Excluir Cheques dialog used for the single row above.
		EventQueue.invokeAndWait(() -> lista(lista).selectAll());
		responder("Sim");
		clicar(lista, "Excluir");
		esperarLinhas(lista, 0);
		assertTrue(mensagens().contains("Confirmar exclusão: Confirma exclusão dos cheques selecionados?"));
		assertEquals(0, obterCheque("341", "03506", "000000300001", "000302").getNumeroCheque());
		assertEquals(0, obterCheque("341", "03506", "000000300001", "000303").getNumeroCheque());
	}

	@Test
	public void situacaoDevolvidoAtualNaoSeExclui() throws Exception {
		gravar("341", "03506", "000000400001", "000401", 75.00, ".34103504.0180004015.700004000014.");
		DialogGerenciadorListas lista = listarConta("000000400001");
		PanelDetalhamentoChequeNovo detalhe = detalhar(lista);
		MultiColumnListbox movimentos = procurar(detalhe, MultiColumnListbox.class, null);
		// Column 3 holds the situation text, and (*) marks the current situation.
		assertEquals("Gravado (*)", movimentos.getRow(0)[3]);

		// The popup items come from the panel's private getters, because the menu itself only
		// opens on a right click.
		acionar(itemDoPopup(detalhe, "getPopIncluir"));
		Window situacao = esperarJanela("Inclui situação");
		// The new situation 05 with the first return reason becomes the current row at the top,
		// and the cheque list shows Devolvido in column 8.
		escolher(situacao, "BBPluginChoiceAutoSituacao", "05");
		EventQueue.invokeAndWait(() -> {
			((Choice) componente(situacao, "BBPluginChoiceAutoMotivoDevolucao")).select(0);
			((Checkbox) componente(situacao, "BBPluginCheckBoxSim")).setState(true);
		});
		clicar(situacao, "Ok");
		esperar(() -> !situacao.isShowing() && movimentos.getRowCount() == 2);
		assertEquals("05", movimentos.getRow(0)[1]);
		assertEquals("Devolvido (*)", movimentos.getRow(0)[3]);
		assertEquals("Devolvido", lista(lista).getRow(0)[8]);

		EventQueue.invokeAndWait(() -> movimentos.selectRow(0));
		responder("Sim");
		acionar(itemDoPopup(detalhe, "getPopExcluir"));
		// Deleting the current situation is refused with an error, and both rows stay.
		esperar(() -> mensagens().contains("Erro: Não é possível excluir a situação atual do cheque."));
		esperarLinhas(detalhe, 2);
		assertEquals("05", movimentos.getRow(0)[1]);

		// o gravado volta a ser a situação atual: a marca passa à sua linha
		EventQueue.invokeAndWait(() -> movimentos.selectRow(1));
		acionar(itemDoPopup(detalhe, "getPopTransformarSituacao"));
		// Reading rows while the list is being rebuilt can go out of range, which counts as not
		// ready yet.
		esperar(() -> {
			try {
				return "Gravado (*)".equals(movimentos.getRow(1)[3]) && "Devolvido".equals(movimentos.getRow(0)[3]);
			} catch (IndexOutOfBoundsException e) {
				return false; // a lista está sendo refeita
			}
		});
		clicar(detalhe, "Sair");
	}

	@Test
	public void detalharEImprimirChequeSemBanda() throws Exception {
		// An empty CMC7 leaves the band field empty, while agreement 000000001 set in gravar still
		// shows.
		gravar("341", "03506", "000000400002", "000402", 80.00, "");
		PanelDetalhamentoChequeNovo detalhe = detalhar(listarConta("000000400002"));
		assertEquals("", ((TextField) componente(detalhe, "BBPluginMaskedTextFieldBand1")).getText());
		assertEquals("000000001", ((TextField) componente(detalhe, "BBPluginTextFieldConvenio")).getText());
		// Created before Imprimir is clicked; the test then waits on it for up to 30 seconds and
		// expects a page to have been shown.
		VisualizacaoTeste impressao = new VisualizacaoTeste("Detalhamento de cheque", 0);
		clicar(detalhe, "Imprimir");
		impressao.join(30000);
		assertTrue(impressao.paginaMostrada != null);
		assertFalse(mensagens().toString().contains("Erro"));
		clicar(detalhe, "Sair");
	}

	// ------------------------------------------------------------------ apoio

	private static void gravar(String banco, String agencia, String conta, String numero, double valor, String cmc7) throws Exception {
		// Every cheque gets the same clearing code, payee person and agreement, with today as its
		// good-for date and its situation date.
		final Cheque cheque = new Cheque();
		cheque.setCodigoBanco(banco);
		cheque.setCodigoCamaraCompensacao("018");
		cheque.setCodigoPrefixoAgencia(agencia);
		cheque.setNumeroContaCorrente(conta);
		cheque.setNumeroImpressoCheque(numero);
		cheque.setValor(valor);
		cheque.setCodigoCMC7(cmc7);
		cheque.setDataBomPara(ControleAplicacao.getDataAtual());
		cheque.setCodigoPessoaConvenenteFK("0000500");
		cheque.setNumeroConvenioChequeFK("000000001");
		cheque.getSituacaoChequeAtual().setDataSituacaoCheque(ControleAplicacao.getDataAtual());
		final Throwable[] erro = new Throwable[1];
		// incluir runs on the event thread. Any throwable is kept and rethrown on the test thread
		// as an AssertionError that carries the original cause.
		EventQueue.invokeAndWait(() -> {
			try {
				ControleCheques.getControleCheques().incluir(cheque);
			} catch (Throwable t) {
				erro[0] = t;
			}
		});
		if (erro[0] != null)
			throw new AssertionError(erro[0]);
	}

	/** O filtro aberto pelo menu, com os campos de uma consulta anterior limpos. */
	private static Window abrirFiltro() throws Exception {
		acionar(itemDoMenu("ChequesConsultar"));
		Window filtro = esperarJanela("Seleção de Cheques");
		// The filter window keeps values from earlier queries, so account, number, saved selection
		// and bank are cleared first.
		texto(filtro, "BBPluginTextFieldConta", "");
		texto(filtro, "BBPluginTextFieldNumeroCheque", "");
		EventQueue.invokeAndWait(() -> ((Choice) componente(filtro, "BBPluginChoiceAutoFiltro")).select(0));
		escolher(filtro, "BBPluginChoiceAutoBanco", "");
		return filtro;
	}

	private static Window abrirFiltroDaLista(DialogGerenciadorListas lista) throws Exception {
		clicar(lista, "Filtro");
		return esperarJanela("Seleção de Cheques");
	}

	private static DialogGerenciadorListas listarConta(String conta) throws Exception {
		Window filtro = abrirFiltro();
		texto(filtro, "BBPluginTextFieldConta", conta);
		return aplicar(filtro);
	}

	private static DialogGerenciadorListas aplicar(Window filtro) throws Exception {
		clicar(filtro, "Aplicar");
		esperarFechada(filtro);
		// Once the filter has closed, the list dialog is looked up by its class.
		return (DialogGerenciadorListas) janelaDaClasse("DialogGerenciadorListas");
	}

	/** Um item do menu de contexto das movimentações (só o botão direito o mostra). */
	private static MenuItem itemDoPopup(PanelDetalhamentoChequeNovo detalhe, String metodo) throws Exception {
		// Reflection is needed because the getters are not public; setAccessible allows the call.
		Method getter = PanelDetalhamentoChequeNovo.class.getDeclaredMethod(metodo);
		getter.setAccessible(true);
		return (MenuItem) getter.invoke(detalhe);
	}

	/** Detalhar do primeiro cheque da lista; devolve o painel com a sua primeira movimentação. */
	private static PanelDetalhamentoChequeNovo detalhar(DialogGerenciadorListas lista) throws Exception {
		selecionar(lista, 0);
		clicar(lista, "Detalhar");
		// Polled until some showing window contains the detail panel; the panel then needs its
		// first movement row loaded.
		PanelDetalhamentoChequeNovo detalhe = esperar(() -> painelDetalhe());
		esperarLinhas(detalhe, 1);
		return detalhe;
	}

	private static PanelDetalhamentoChequeNovo painelDetalhe() {
		// Each showing window is searched once to test for the panel and once more to return it.
		for (Window w : Window.getWindows())
			if (w.isShowing() && procurar(w, PanelDetalhamentoChequeNovo.class, null) != null)
				return procurar(w, PanelDetalhamentoChequeNovo.class, null);
		return null;
	}

	private static void escolher(Window janela, String nome, String codigo) throws Exception {
		final BBPluginChoice escolha = (BBPluginChoice) componente(janela, nome);
		EventQueue.invokeAndWait(() -> {
			// select by code fires no item event, so one carrying the new item is dispatched to
			// make dependent fields react.
			escolha.select(codigo);
			escolha.dispatchEvent(new ItemEvent(escolha, ItemEvent.ITEM_STATE_CHANGED, escolha.getSelectedItem(), ItemEvent.SELECTED));
		});
	}

	private static void escolherIndice(final Choice escolha, final int indice) throws Exception {
		EventQueue.invokeAndWait(() -> {
			escolha.select(indice);
			escolha.dispatchEvent(new ItemEvent(escolha, ItemEvent.ITEM_STATE_CHANGED, escolha.getSelectedItem(), ItemEvent.SELECTED));
		});
	}

	/** "número valor; " de cada linha, na ordem da lista. */
	private static String linhas(DialogGerenciadorListas lista) {
		StringBuffer texto = new StringBuffer();
		// Columns 5 and 6 hold the number and the formatted value, for example "000123 1.234,50;
		// ".
		for (int i = 0; i < lista(lista).getRowCount(); i++)
			texto.append(lista(lista).getRow(i)[5]).append(' ').append(lista(lista).getRow(i)[6]).append("; ");
		return texto.toString();
	}
}
