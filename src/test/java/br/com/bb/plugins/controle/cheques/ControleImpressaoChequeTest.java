/*
 * Records four cheques through ControleCheques (A with an emitter and two later situations), opens
 * the cheque filter, applies it and keeps the resulting list and its table in static fields for
 * every test. Each test prints from that same sorted table with a report type and a break, or
 * prints the detail of A by its number alone. Each test then reads the preview's page text,
 * flattened into trimmed lines, and checks positions, subtotals and totals. The setup must run
 * first, since all tests share its cheques, its sorting and the number of A.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.VisualizacaoTeste;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.DialogGerenciadorListas;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios da lista de cheques e o detalhamento, sobre três cheques gravados pelo programa
 * e listados pelo filtro (menu "Consultar cheques", Aplicar): A 1.234,50 e B 200,25 da mesma conta
 * (emitente Fulano de Tal), bom para daqui a 10 dias; C 99,90 e D 500,00 do banco 237, daqui a 3
 * dias. A tem as situações Gravado, Descontado (encargos) e Devolvido (motivo 11, atual). A lista
 * é ordenada pelo valor (C, B, D, A), de modo que as datas se alternam.
 */
public class ControleImpressaoChequeTest {

	/**
	 * Set once in the class setup and shared by every test. The tests only read them.
	 */
	private static ControleCheques cc;
	private static DialogGerenciadorListas lista;
	private static MultiColumnListbox tabela;
	/**
	 * Internal number the program gave A when it was stored. The situation helper needs it, so it
	 * must be set before any situation is built.
	 */
	private static long numeroA;

	@BeforeClass
	public static void gravarEListar() throws Exception {
		iniciar();
		cc = ControleCheques.getControleCheques();
		// Records the cheques on the event thread and blocks until done. Anything thrown is
		// wrapped so it makes the setup fail through invokeAndWait.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				try {
					Cheque a = cheque("00123451.0180001235.500001234566", "001", "23450", "000000123456", "000123", 1234.50, 10);
					Identificacao id = new Identificacao();
					id.setCodigoIdentificador("CPF");
					id.setCodigoPessoaIdentificadorRel("0000002");
					id.setNumeroIdentificador("52998224725");
					Pessoa emitente = new Pessoa();
					emitente.setNomePessoa("Fulano de Tal");
					ContaCorrente conta = new ContaCorrente();
					conta.setCodigoBancoRel("001");
					conta.setcodigoPrefixoAgenciaRel("23450");
					conta.setnumeroContaCorrente("000000123456");
					// incluirEmitente fills the code into emitente, and A takes it on the next
					// line. B shares the account but gets no code here, yet the type 2 report
					// still expects the emitter line under B.
					cc.incluirEmitente(id, emitente, conta);
					a.setCodigoPessoaEmitenteFK(emitente.getCodigoPessoa());
					cc.incluir(a);
					cc.incluir(cheque("00123452.0180001245.500001234566", "001", "23450", "000000123456", "000124", 200.25, 10));
					cc.incluir(cheque("23712343.0180005675.300009876541", "237", "12343", "000009876541", "000567", 99.90, 3));
					cc.incluir(cheque("23712343.0180005685.300009876541", "237", "12343", "000009876541", "000568", 500, 3));
					// Reads A back to learn its generated number. The two situations below depend
					// on it, so this must come before them.
					numeroA = cc.obterCheque(a).getNumeroCheque();
					SituacaoCheque descontado = situacao("04", 1);
					descontado.setValorJuros(12.34);
					descontado.setValorIOF(1.5);
					descontado.setValorOutrosEncargos(2);
					// Descontado is dated one day ahead and passed false. Devolvido, dated two
					// days ahead, is passed true and is the one the class comment calls current.
					cc.incluirSituacaoCheque(descontado, false);
					SituacaoCheque devolvido = situacao("05", 2);
					TipoOcorrenciaCheque motivo = new TipoOcorrenciaCheque();
					motivo.setCodigoOcorrenciaCheque("11");
					devolvido.getTipoOcorrenciaCheque().addElement(motivo);
					cc.incluirSituacaoCheque(devolvido, true);
				} catch (Throwable t) {
					throw new IllegalStateException(t);
				}
			}
		});
		acionar(new Runnable() {
			public void run() {
				cc.abrirFiltroCheques();
			}
		});
		clicar(esperarJanela("Seleção de Cheques"), "Aplicar");
		lista = (DialogGerenciadorListas) cc.getInterfaceGerenciadorListas();
		tabela = procurar(lista, MultiColumnListbox.class, null);
		// Waits until the list is on screen with exactly the four cheques, so the tests never see
		// a half-filled table.
		esperar(() -> lista.isShowing() && tabela.getRowCount() == 4);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Sorts by column 6. Every test depends on the resulting order C, B, D, A, which
				// is the order of value.
				lista.ordenar(6);
			}
		});
	}

	private static Cheque cheque(String bandas, String banco, String agencia, String conta, String numero, double valor,
			int diasBomPara) {
		Cheque c = new Cheque();
		c.setCodigoCMC7("." + bandas + ".");
		// Characters 9 to 11 of the bands, the three after the first dot. For A's bands this gives
		// "018".
		c.setCodigoCamaraCompensacao(bandas.substring(9, 12));
		c.setCodigoBanco(banco);
		c.setCodigoPrefixoAgencia(agencia);
		c.setNumeroContaCorrente(conta);
		c.setNumeroImpressoCheque(numero);
		c.setValor(valor);
		c.setDataBomPara(dia(diasBomPara));
		c.setCodigoPessoaConvenenteFK(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		c.setNumeroConvenioChequeFK("000000001");
		// The situation starts with today's date, so the reports show it as the oldest entry,
		// dated data(0).
		c.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
		c.getSituacaoChequeAtual().setDataSituacaoCheque(ControleAplicacao.getDataAtual());
		return c;
	}

	/**
	 * Builds a situation for A only, from numeroA. The date is counted in days from the helper
	 * dia.
	 */
	private static SituacaoCheque situacao(String codigo, int dias) {
		SituacaoCheque s = new SituacaoCheque();
		s.setCodigoSituacaoCheque(codigo);
		s.setDataSituacaoCheque(dia(dias));
		s.setNumeroChequeFK(numeroA);
		return s;
	}

	private static String data(int dias) {
		return Util.formatarData(dia(dias));
	}

	/** As linhas de todas as páginas do último relatório, sem espaços repetidos. */
	private static List<String> linhas() {
		List<String> linhas = new ArrayList<String>();
		for (List<String> pagina : ControleImpressao.getControle().getTextoPaginas())
			for (String linha : pagina)
				linhas.add(linha.trim().replaceAll(" +", " "));
		return linhas;
	}

	/** Imprime como DialogImpressaoCheques o faz e fecha a visualização. */
	private static List<String> imprimir(int tipo, int quebra) throws Exception {
		VisualizacaoTeste janela = new VisualizacaoTeste(tipo == 5 ? "Totais por data de depósito" : "Relação de cheques", 0);
		cc.imprimir(tabela, tipo, quebra);
		janela.join(30000);
		return linhas();
	}

	private static int linhaQueComeca(List<String> linhas, String inicio) {
		for (int i = 0; i < linhas.size(); i++)
			if (linhas.get(i).startsWith(inicio))
				return i;
		// Returns -1 when no line matches. Some tests assert exactly that, to prove a line such as
		// a subtotal is absent.
		return -1;
	}

	private static void marcar(Window dialogo, final String rotulo) throws Exception {
		final Checkbox caixa = achar(dialogo, Checkbox.class, c -> c.getLabel().trim().equals(rotulo));
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// setState alone fires no ItemEvent in AWT. The event is dispatched by hand so the
				// dialog's listeners react as to a click.
				caixa.setState(true);
				caixa.dispatchEvent(new ItemEvent(caixa, ItemEvent.ITEM_STATE_CHANGED, rotulo, ItemEvent.SELECTED));
			}
		});
	}

	/**
	 * Depth-first search that checks each child before going into it and returns the first match.
	 * It returns null when nothing matches.
	 */
	private static <T extends Component> T achar(Container raiz, Class<T> tipo, Predicate<T> condicao) {
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c) && condicao.test(tipo.cast(c)))
				return tipo.cast(c);
			T achado = c instanceof Container ? achar((Container) c, tipo, condicao) : null;
			if (achado != null)
				return achado;
		}
		return null;
	}

	/** Imprimir da lista, tipo 3 (situações) com quebra por data de depósito, na visualização. */
	@Test(timeout = 120000)
	public void situacoesComQuebraPorDataPelaTelaDeImpressao() throws Exception {
		clicar(lista, "Imprimir");
		final Window dialogo = esperarJanela("Impressão de relatório");
		marcar(dialogo, "Dados do cheque e situações do cheque");
		marcar(dialogo, "por data de depósito");
		VisualizacaoTeste visualizacao = new VisualizacaoTeste("Relação de cheques", 0);
		clicar(dialogo, "Ok");
		visualizacao.join(30000);
		esperarFechada(dialogo);
		List<String> l = linhas();
		assertTrue(l.toString(), l.contains("Filtro: Convenio 000000001"));
		// With the break by deposit date, the group 3 days ahead (C and D) comes before the group
		// 10 days ahead (A and B).
		int grupo1 = l.indexOf("Data de depósito: " + data(3));
		int grupo2 = l.indexOf("Data de depósito: " + data(10));
		// C, at 99,90, is the smallest value in the first group, so it sits just under the group
		// header.
		assertTrue(l.toString(), grupo1 > 0 && l.get(grupo1 + 1).startsWith("237 12343 000009876541 000567 99,90"));
		assertEquals(data(0) + " Gravado", l.get(grupo1 + 2));
		int a = linhaQueComeca(l, "001 23450 000000123456 000123 1.234,50");
		assertTrue(l.toString(), grupo2 > grupo1 && a > grupo2);
		// A's situations come newest first: Devolvido at day 2 with its reason, then Descontado at
		// day 1 and its charges. IOF is the line at a+5.
		assertEquals(data(2) + " Devolvido", l.get(a + 1));
		assertEquals("11 - Cheque sem fundos - 1ª apresentação", l.get(a + 2));
		assertEquals(data(1) + " Descontado", l.get(a + 3));
		assertEquals("Juros : 12,34", l.get(a + 4));
		assertEquals("Outros encargos : 2,00", l.get(a + 6));
		int subtotal1 = l.indexOf("Subtotal: 2 cheques 599,90");
		// The subtotals are 99,90 + 500,00 = 599,90 for the first group and 1.234,50 + 200,25 =
		// 1.434,75 for the second.
		assertTrue(l.toString(), subtotal1 > grupo1 && subtotal1 < grupo2 && l.indexOf("Subtotal: 2 cheques 1.434,75") > a);
		assertEquals("Total geral: 4 cheques 2.034,65", l.get(linhaQueComeca(l, "Total geral")));
		// The list's total label must match the report's grand total: 599,90 + 1.434,75 =
		// 2.034,65.
		assertEquals("Valor total: 2.034,65", rotulo(lista, "Valor total:").getText());
	}

	/** Tipo 1 sem quebra: só as linhas e o total; lista vazia: a mensagem. */
	@Test(timeout = 120000)
	public void dadosBasicosSemQuebraEListaVazia() throws Exception {
		List<String> l = imprimir(1, 0);
		int titulos = linhaQueComeca(l, "Seu número Banco Agência Conta Nr.Cheque Valor Bom para Situação atual");
		assertTrue(l.toString(), titulos > 0);
		// The distance from the column titles to the grand total, minus three layout lines, must
		// equal the four cheque rows.
		assertEquals(4, linhaQueComeca(l, "Total geral") - titulos - 3);
		assertEquals("Total geral: 4 cheques 2.034,65", l.get(linhaQueComeca(l, "Total geral")));
		assertEquals(-1, linhaQueComeca(l, "Subtotal"));
		// Called first with its result discarded, so the assertion below sees only the message
		// from the empty print.
		mensagens();
		// A new, empty listbox has no rows, so a message is expected instead of a preview.
		cc.imprimir(new MultiColumnListbox(), 1, 0);
		assertEquals("[Mensagem da aplicação: Não existem cheques para impressão]", mensagens().toString());
	}

	/** Tipo 2 por situação atual: grupos e subtotais por situação, emitente dos cheques que o têm. */
	@Test(timeout = 120000)
	public void emitentesComQuebraPorSituacao() throws Exception {
		// Break 2 groups by current situation. Only A is Devolvido, and that group comes before
		// Gravado.
		List<String> l = imprimir(2, 2);
		int devolvido = l.indexOf("Situação atual: Devolvido");
		int gravado = l.indexOf("Situação atual: Gravado");
		assertTrue(l.toString(), devolvido > 0 && gravado > devolvido);
		assertEquals("Emitente: Fulano de Tal Inscrição: 529.982.247-25", l.get(devolvido + 2));
		assertEquals("Subtotal: 1 cheque 1.234,50", l.get(devolvido + 3));
		assertEquals("Emitente: Fulano de Tal Inscrição: 529.982.247-25", l.get(linhaQueComeca(l, "001 23450 000000123456 000124") + 1));
		// C has no emitter, so the line after it is either the next cheque or the subtotal, never
		// an emitter line.
		assertTrue(l.get(linhaQueComeca(l, "237 12343") + 1).matches("(001|237) .*|Subtotal: .*"));
		// In the Gravado group the lines are C, B, B's emitter, D and then the subtotal at +5:
		// 99,90 + 200,25 + 500,00 = 800,15.
		assertEquals("Subtotal: 3 cheques 800,15", l.get(gravado + 5));
	}

	/** Tipo 4 em ordem de gravação: emitente e situações, na ordem do número interno. */
	@Test(timeout = 120000)
	public void emitentesESituacoesEmOrdemDeGravacao() throws Exception {
		// Break 3 orders by internal number. That gives the recording order A, B, C, D, unlike the
		// value order of the table, and prints no subtotals.
		List<String> l = imprimir(4, 3);
		int a = linhaQueComeca(l, "001 23450 000000123456 000123");
		int b = linhaQueComeca(l, "001 23450 000000123456 000124");
		int c = linhaQueComeca(l, "237 12343 000009876541 000567");
		int d = linhaQueComeca(l, "237 12343 000009876541 000568");
		assertTrue(l.toString(), a > 0 && b > a && c > b && d > c);
		assertEquals("Emitente: Fulano de Tal Inscrição: 529.982.247-25", l.get(a + 1));
		assertEquals(data(2) + " Devolvido", l.get(a + 2));
		assertEquals(data(0) + " Gravado", l.get(c + 1));
		assertEquals(-1, linhaQueComeca(l, "Subtotal"));
	}

	@Test(timeout = 120000)
	public void totaisPorDataDeDeposito() throws Exception {
		// Type 5 prints one line per deposit date with its count and sum, and the same figures as
		// the subtotals of the first test.
		List<String> l = imprimir(5, 0);
		assertEquals(data(3) + " 2 599,90", l.get(linhaQueComeca(l, data(3))));
		assertEquals(data(10) + " 2 1.434,75", l.get(linhaQueComeca(l, data(10))));
		assertEquals("Total geral 4 2.034,65", l.get(linhaQueComeca(l, "Total geral")));
	}

	/** O detalhamento como o imprime o botão da tela: só com o número do cheque. */
	@Test(timeout = 120000)
	public void detalhamentoDoCheque() throws Exception {
		Cheque cheque = new Cheque();
		// Only the number is set. The printed fields come from the stored cheque that has that
		// number.
		cheque.setNumeroCheque(numeroA);
		VisualizacaoTeste janela = new VisualizacaoTeste("Detalhamento de cheque", 0);
		cc.imprimir(cheque);
		janela.join(30000);
		List<String> l = linhas();
		// The CMC7 is printed as its three bands, without the dots added in cheque().
		assertTrue(l.toString(), l.contains("00123451 0180001235 500001234566"));
		assertTrue(l.contains("Data 'bom para': " + data(10) + " Valor : 1.234,50"));
		assertTrue(l.contains("Inscrição: 529.982.247-25 Emitente: Fulano de Tal"));
		int movimentos = l.indexOf("Movimentações");
		// The movements list Devolvido at +2 (reason at +3), Descontado at +4 with Juros, IOF and
		// other charges at +5 to +7, and the initial Gravado at +8.
		assertEquals(data(2) + " Devolvido", l.get(movimentos + 2));
		assertEquals("11 - Cheque sem fundos - 1ª apresentação", l.get(movimentos + 3));
		assertEquals("IOF : 1,50", l.get(movimentos + 6));
		assertEquals(data(0) + " Gravado", l.get(movimentos + 8));
	}
}
