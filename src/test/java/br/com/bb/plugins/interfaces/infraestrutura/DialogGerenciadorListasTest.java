/*
 * BeforeClass saves two cheques (100.00 and 250.50) into a base under a fresh temp cheques.dir. It
 * builds one DialogGerenciadorListas on a bare Frame with 16 columns and a totalizer on column 14,
 * then lists and sorts it once. All three tests share that static dialog. The first two only read
 * it; the last also registers a listener and selects a row. AfterClass disposes the frame and
 * disconnects from the base.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A lista de cheques preenchida por listar(ChequeBD, lista) com cheques gravados numa base nova.
 */
public class DialogGerenciadorListasTest {

	private static Frame frame;
	private static DialogGerenciadorListas lista;

	@BeforeClass
	public static void gravarChequesEListar() throws Exception {
		File base = Files.createTempDirectory("cheques-d").toFile();
		// The folder and base name are set before the first ChequeBD call, so the list holds only
		// the two cheques saved here, which the row count of 2 relies on.
		System.setProperty("cheques.dir", base.getAbsolutePath());
		ConexaoBancoDados.setNomeBancoDados("BBChqBD");
		ChequeBD.getChequeBD().adicionar(novoCheque("123", 100.0, ".00112347.0180001235.200000123455."));
		ChequeBD.getChequeBD().adicionar(novoCheque("124", 250.5, ".00112346.0180001245.200000123455."));

		frame = new Frame();
		lista = new DialogGerenciadorListas(frame);
		lista.addColuna("NumeroCheque", 0, false, true);
		lista.addColuna("Seu número", 13, true, true);
		lista.addColuna("Banco", 7, 1, true, true);
		lista.addColuna("Agência", 10, 1, true, false);
		lista.addColuna("Conta", 20, 1, true, false);
		lista.addColuna("Nr.Cheque", 15, 1, true, false);
		lista.addColuna("Valor", 20, 2, true, true, 3);
		// Indexes 7 to 15 are unlabeled zero-width columns, bringing the count to 16 so that index
		// 14, used by setTotalizador, exists.
		for (int i = 7; i < 16; i++)
			lista.addColuna("", 0, false, false);
		lista.setTotalizador(14, "Valor total:", 2);
		lista.setLayout(4);
		lista.listar(ChequeBD.getChequeBD(), ChequeBD.getChequeBD().abrirLista());
		// Sorting on column 5, the printed number, puts 000123 in row 0 and 000124 in row 1, the
		// order every test below assumes.
		lista.ordenar(5);
	}

	@AfterClass
	public static void liberar() throws Exception {
		frame.dispose();
		// Disconnects so the connection to this temp base is not left open for other test classes.
		ConexaoBancoDados.desconectar();
	}

	/**
	 * Every field except number, value and CMC7 is fixed: same bank, agency, account and
	 * convenente, situation "99", with both the situation date and the bom para date set to now.
	 */
	private static Cheque novoCheque(String numero, double valor, String cmc7) {
		Calendar hoje = Calendar.getInstance();
		Cheque cheque = new Cheque();
		cheque.setCodigoBanco("001");
		cheque.setCodigoCamaraCompensacao("018");
		cheque.setCodigoPrefixoAgencia("12343");
		cheque.setNumeroContaCorrente("000000123455");
		cheque.setNumeroImpressoCheque("000" + numero);
		cheque.setValor(valor);
		cheque.setCodigoCMC7(cmc7);
		cheque.setDataBomPara(hoje.getTime());
		cheque.setCodigoPessoaConvenenteFK("0000001");
		cheque.setNumeroConvenioChequeFK("000123456");
		cheque.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
		cheque.getSituacaoChequeAtual().setDataSituacaoCheque(hoje.getTime());
		return cheque;
	}

	@Test
	public void listarMostraUmaLinhaPorChequeGravado() {
		MultiColumnListbox mc = TesteAplicacao.lista(lista);
		assertEquals(2, mc.getRowCount());
		assertEquals("000123", mc.getRow(0)[5]);
		// Values are shown with a comma and two decimals, so 250.5 appears as "250,50".
		assertEquals("100,00", mc.getRow(0)[6]);
		assertEquals("250,50", mc.getRow(1)[6]);
	}

	@Test
	public void totalizadorSomaAColunaAbaixoDaLista() {
		// The totalizer shows its label followed by the sum of both rows: 100.00 + 250.50 =
		// 350,50.
		assertEquals("Valor total: 350,50", TesteAplicacao.rotulo(lista, "Valor total:").getText());
	}

	@Test
	public void botaoEnviaAsLinhasSelecionadasAoOuvinte() {
		final Vector eventos = new Vector();
		lista.addGerenciadorListasListener(new OuvinteRegistro(eventos));
		MultiColumnListbox mc = TesteAplicacao.lista(lista);
		// Selects by the column-0 value of row 1, which after the sort is cheque 000124.
		lista.selecionar(mc.getRow(1)[0]);

		Button detalhar = TesteAplicacao.procurar(lista, Button.class, "Detalhar");
		// The first action listener is called directly rather than through the event queue, so it
		// has already run when the assertions follow.
		detalhar.getActionListeners()[0].actionPerformed(new ActionEvent(detalhar, ActionEvent.ACTION_PERFORMED, "Detalhar"));

		assertEquals(1, eventos.size());
		GerenciadorListasEvent evento = (GerenciadorListasEvent) eventos.elementAt(0);
		assertSame(lista, evento.getSource());
		assertEquals("Detalhar", evento.getBotaoComando());
		assertEquals(1, evento.getLinhas().length);
		// The event carries each selected row as its array of column values, and column 5 holds
		// the printed number.
		assertEquals("000124", evento.getLinhas()[0][5]);
	}

	/** Guarda os eventos de Detalhar recebidos. */
	private static class OuvinteRegistro implements GerenciadorListasListener {
		/**
		 * Shared with the test, which reads it after the click.
		 */
		private final Vector eventos;

		OuvinteRegistro(Vector eventos) {
			this.eventos = eventos;
		}

		public void botaoDetalhar(GerenciadorListasEvent evento) {
			eventos.addElement(evento);
		}

		public void botaoAlterar(GerenciadorListasEvent evento) {}
		public void botaoCancelar(GerenciadorListasEvent evento) {}
		public void botaoDesmarcar(GerenciadorListasEvent evento) {}
		public void botaoExcluir(GerenciadorListasEvent evento) {}
		public void botaoFiltro(GerenciadorListasEvent evento) {}
		public void botaoImprimir(GerenciadorListasEvent evento, MultiColumnListbox mc) {}
		public void botaoIncluir(GerenciadorListasEvent evento) {}
		public void botaoMarcar(GerenciadorListasEvent evento) {}
		public void botaoOK(GerenciadorListasEvent evento) {}
		public void botaoSair(GerenciadorListasEvent evento) {}
	}
}
