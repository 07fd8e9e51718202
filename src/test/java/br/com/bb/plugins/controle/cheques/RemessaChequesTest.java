/*
 * Tests remessa generation, recovery and the rejected-cheque path through the cheque menu, against
 * one running application. The tests run in name order and share the database and the remessa
 * folder, so each test starts from the state the one before left behind. The helpers insert
 * cheques cut from a CMC7 band, drive the generation dialogs by queuing answers before acting, and
 * wait for messages and list windows. situacoes sums up each cheque's seuNumero, situation,
 * remessa and capture agency in one string. RetornoChequesTest reuses these helpers.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.*;
import static org.junit.Assert.*;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.VisualizacaoTeste;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.DialogGerenciadorListas;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Geração da remessa pelo menu (ControleCheques.abrirGeracaoRemessa), a sua recuperação e o
 * caminho dos cheques rejeitados, para a empresa de demonstração (convênio 000000001). Os
 * testes seguem uns aos outros na ordem dos nomes.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RemessaChequesTest {

	/**
	 * gravarCheque cuts these bands into fields. CMC7_1 gives bank 001, agency 1234 plus its check
	 * digit, clearing house 018, cheque 000101 and account 000000012345. CMC7_2 differs only in
	 * cheque number, 000102.
	 */
	static final String CMC7_1 = "<00112347<0180001015>200000123455:";
	static final String CMC7_2 = "<00112346<0180001025>200000123455:";

	/**
	 * The application is started once, so the state carries from test a to test c.
	 */
	@BeforeClass
	public static void iniciarAplicativo() throws Exception {
		TesteAplicacao.iniciar();
	}

	@Test
	public void a_geraRemessaComCapasEChequesEnviados() throws Throwable {
		acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirGeracaoRemessa();
			}
		});
		// No cheques exist yet, so the first attempt only shows this message.
		esperarMensagem("Não existem cheques para geração de remessas.");

		gravarCheque(CMC7_1, 100.0, "A1", bomPara(10));
		gravarCheque(CMC7_2, 250.5, "A2", bomPara(10));
		// The hour is read before and after generation, so the header check still passes if the
		// clock crosses an hour during gerar.
		int hora = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		gerar("Não");
		int horaDepois = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		// The name is built from the convenio and a six-digit remessa sequence, here the first
		// one.
		File remessa = new File(ControleAplicacao.getDiretorioRemessa(), "CHQ_000000001_000001.rem");
		List<String> linhas = Files.readAllLines(remessa.toPath(), StandardCharsets.ISO_8859_1);
		// The six lines are the file header, lot header, two detail records, lot trailer and file
		// trailer, each 240 characters long.
		assertEquals(6, linhas.size());
		String ha = linhas.get(0), hl = linhas.get(1), n1 = linhas.get(2), tl = linhas.get(4), ta = linhas.get(5);
		for (String l : linhas)
			assertEquals(l, 240, l.length());
		assertEquals("00100000", ha.substring(0, 8));
		assertEquals("000000001", ha.substring(32, 41));
		assertEquals("000001", ha.substring(157, 163));
		int horaArquivo = Integer.parseInt(ha.substring(151, 153));
		// The hour written at columns 151–152 must match one of the two readings taken around
		// gerar.
		assertTrue(ha.substring(151, 157), horaArquivo == hora || horaArquivo == horaDepois);
		assertEquals("00100011R07", hl.substring(0, 11));
		assertEquals("000019000001", hl.substring(102, 114));
		assertEquals("CHQ", hl.substring(228, 231));
		assertEquals("0010001300001N", n1.substring(0, 14));
		// The detail line carries the full 34-character band unchanged.
		assertEquals(CMC7_1, n1.substring(17, 51));
		// The 15-digit amount 000000000010000 is 100.00 with two implied decimals. After it come
		// the good-for date in DDMMAAAA, then fixed fields ending in seuNumero A1.
		assertEquals("000000000010000" + Util.formatarData(bomPara(10), "DDMMAAAA") + "0000000100001000000000001A1",
				n1.substring(65, 115).trim());
		// The lot trailer holds 4 records (header, two details, trailer), the total 35050, which
		// is 100.00 + 250.50 in cents, and 2 cheques.
		assertEquals("00100015         000004000000000000035050000002", tl.trim());
		// The file trailer holds 1 lot and 6 records.
		assertEquals("00199999         000001000006000000", ta.trim());
		// Both cheques move to situation 98 in remessa 1, with capture agency 00019.
		assertEquals("A1 98 1 00019; A2 98 1 00019; ", situacoes());

		String capas = ControleImpressao.getControle().getTextoPaginas().toString();
		// The cover page must list agency 0001-9, remessa 1, 2 documents and 350,50.
		assertTrue(capas, capas.matches("(?s).*Agência Entrega Nr. Remessa +Qtd.Doc +Valor total, +0001-9 +1 +2 +350,50.*"));
	}

	@Test
	public void b_recuperaRemessaEGeraAProxima() throws Throwable {
		acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirRecuperacaoRemessa();
			}
		});
		final Window lista = lista("RemessasRecuperacao");
		acionar(new Runnable() {
			public void run() {
				procurar(lista, MultiColumnListbox.class, null).selectRow(0);
			}
		});
		// "Sim" is queued before Ok to answer "Confirma recuperação da remessa selecionada?".
		responder("Sim");
		clicar(lista, "Ok");
		String respondidas = esperarMensagem("Remessa 1 recuperada com sucesso.");
		assertTrue(respondidas, respondidas.contains("Confirma recuperação da remessa selecionada?"));
		// Recovery deletes the generated remessa file.
		assertFalse(new File(ControleAplicacao.getDiretorioRemessa(), "CHQ_000000001_000001.rem").exists());
		// The cheques go back to 99 with no remessa, which COALESCE shows as 0, and a blank
		// capture agency.
		assertEquals("A1 99 0 ; A2 99 0 ; ", situacoes());
		fechar(lista);

		// Answering "Sim" to transmission moves the new file into transmitidos.
		gerar("Sim");
		final File transmitido = new File(ControleAplicacao.getDiretorioRemessa(), "transmitidos/CHQ_000000001_000002.rem");
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return transmitido.exists();
			}
		});
		// The next generation uses number 2, so recovering remessa 1 did not free its sequence.
		assertEquals("A1 98 2 00019; A2 98 2 00019; ", situacoes());
	}

	@Test
	public void c_chequeForaDoPrazoImpedeARemessa() throws Throwable {
		// R1 has no band and is dated today. R2 has a band but is dated one day ahead. R3 has no
		// band and is dated ten days ahead. R4 has a band and is dated today.
		gravarCheque("", 30.0, "R1", ControleAplicacao.getDataAtual());
		// a banda sozinha ou a data sozinha não bastam; com banda, a data de hoje ("à vista") vale
		gravarCheque("<00112347<0180001045>200000123455:", 40.0, "R2", bomPara(1));
		gravarCheque("", 50.0, "R3", bomPara(10));
		gravarCheque("<00112347<0180001055>200000123455:", 60.0, "R4", ControleAplicacao.getDataAtual());
		responder("Sim");
		acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirGeracaoRemessa();
			}
		});
		confirmarGeracao();
		assertTrue(esperarMensagem("Deseja visualizar?").startsWith("Mensagem da aplicação: Alguns cheques não foram incluídos na remessa"));
		Window rejeitados = esperarJanela("Cheques Rejeitados");
		MultiColumnListbox lista = procurar(rejeitados, MultiColumnListbox.class, null);
		// Three rows are rejected, R1, R2 and R3. Column 1 holds seuNumero padded with spaces,
		// hence the trim.
		assertEquals(3, lista.getRowCount());
		assertEquals("R1 R2 R3", (((String) lista.getRow(0)[1]).trim() + " " + ((String) lista.getRow(1)[1]).trim() + " "
				+ ((String) lista.getRow(2)[1]).trim()));
		fechar(rejeitados);
		// No new remessa file appears; only the one from test b remains.
		assertEquals("[CHQ_000000001_000002.rem]", java.util.Arrays.toString(new File(ControleAplicacao.getDiretorioRemessa()
				+ "transmitidos").list()));
		// All four new cheques, R4 included, stay at 99 with no remessa and no capture agency.
		assertEquals("A1 98 2 00019; A2 98 2 00019; R1 99 0 ; R2 99 0 ; R3 99 0 ; R4 99 0 ; ", situacoes());
		// After the generation stops, the connection is back in auto-commit mode.
		assertTrue(ConexaoBancoDados.getConexao().getAutoCommit());
	}

	/**
	 * Abre a geração pelo menu, tecla Ok no resumo e na agência de entrega e fecha as capas; devolve as
	 * mensagens respondidas até "Deseja transmitir agora?".
	 */
	static String gerar(String transmitir) throws Exception {
		// This is created before the menu action so it can handle the cover preview window titled
		// as given.
		VisualizacaoTeste capas = new VisualizacaoTeste("Capas de lotes para depósitos", 0);
		// The answers are queued in order: "Ok" for the cancelled-print notice, then transmitir
		// for "Deseja transmitir agora?".
		responder("Ok", transmitir); // a visualização fechada dá "Impressão cancelada pelo usuário"
		acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirGeracaoRemessa();
			}
		});
		confirmarGeracao();
		// This waits at most 30 seconds on the cover preview before checking messages.
		capas.join(30000);
		String respondidas = esperarMensagem("Deseja transmitir agora?");
		// The method returns only after the rejected-cheques window and the generation list are
		// both gone, so the next action starts from a clear screen.
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return janela("Cheques Rejeitados") == null && listaVisivel("RemessasGeracao") == null;
			}
		});
		return respondidas;
	}

	/** Ok no resumo da remessa e na confirmação da agência de entrega. */
	private static void confirmarGeracao() throws Exception {
		clicar(lista("RemessasGeracao"), "Ok");
		clicar(esperarJanela("Confirmação da agência de entrega"), "Ok");
	}

	/** Espera a mensagem que contém o texto; devolve as mensagens respondidas até ela. */
	static String esperarMensagem(final String texto) throws Exception {
		// todas keeps messages across polls, so a target that arrived in an earlier poll still
		// counts. The string returned includes every message read up to the target.
		final StringBuilder todas = new StringBuilder();
		return esperar(new Callable<String>() {
			public String call() {
				for (String m : mensagens())
					todas.append(m).append('\n');
				return todas.indexOf(texto) >= 0 ? todas.toString() : null;
			}
		});
	}

	/** A tela de lista visível com o código de interface dado. */
	static Window lista(final String codigo) throws Exception {
		// listaVisivel returns null until a matching list is showing.
		return esperar(new Callable<Window>() {
			public Window call() {
				return listaVisivel(codigo);
			}
		});
	}

	private static Window listaVisivel(String codigo) {
		// A window matches only if it is a DialogGerenciadorListas that is showing and whose
		// plugin interface has this code.
		for (Window w : Window.getWindows())
			if (w instanceof DialogGerenciadorListas && w.isShowing()
					&& codigo.equals(((DialogGerenciadorListas) w).getInterfacePlugin().getCodigoInterface()))
				return w;
		return null;
	}

	/** Data útil a tantos dias da data do aplicativo. */
	static Date bomPara(int dias) {
		return Util.dataUtil(dia(dias)).getTime();
	}

	/** Inclui o cheque da empresa (situação '99'), sem emitente. */
	static void gravarCheque(String cmc7, double valor, String seuNumero, Date bomPara) throws Throwable {
		gravarCheque(cmc7, valor, seuNumero, bomPara, null);
	}

	/**
	 * Inclui o cheque da empresa (a de demonstração ou a configurada, pessoa 0000500) com o emitente
	 * (código da pessoa ou null), na situação '99'; banco, agência, conta e número vêm do CMC7.
	 */
	static void gravarCheque(String cmc7, double valor, String seuNumero, Date bomPara, String emitente) throws Throwable {
		// A 34-character band is used as is. Otherwise a band is built around seuNumero, and
		// codigoCMC7 still gets the original value, for example the empty string. With seuNumero
		// "R1", the built band gives cheque number "9R1000", so each two-character seuNumero
		// yields a distinct number.
		String campos = cmc7.length() == 34 ? cmc7 : "<00112340<0189" + seuNumero + "0000>200000999999:";
		Cheque c = new Cheque();
		c.setCodigoCMC7(cmc7);
		c.setCodigoBanco(campos.substring(1, 4));
		// The agency is its four band digits plus the mod-11 digit computed by Util; for CMC7_2
		// this gives 12343.
		c.setCodigoPrefixoAgencia(campos.substring(4, 8) + Util.calculaDigitoMod11(campos.substring(4, 8)));
		c.setCodigoCamaraCompensacao(campos.substring(10, 13));
		c.setNumeroImpressoCheque(campos.substring(13, 19));
		// The ten account digits are padded by Util.strZero to 12 places, so 0000012345 becomes
		// 000000012345.
		c.setNumeroContaCorrente(Util.strZero(campos.substring(22, 32), 12));
		c.setValor(valor);
		c.setSeuNumero(seuNumero);
		c.setDataBomPara(bomPara);
		c.setCodigoPessoaConvenenteFK("0000500");
		// The convenio is taken from the first ConvenenteBBCheque row returned.
		c.setNumeroConvenioChequeFK(consultar("SELECT numeroConvenioChequeFK FROM ConvenenteBBCheque").get(0));
		c.setCodigoPessoaEmitenteFK(emitente);
		// The current situation is dated with the application's date, not the system clock.
		c.getSituacaoChequeAtual().setDataSituacaoCheque(ControleAplicacao.getDataAtual());
		ControleCheques.getControleCheques().incluir(c);
	}

	/** "seu número, situação, remessa, agência de captura; " de cada cheque. */
	static String situacoes() throws Exception {
		StringBuilder s = new StringBuilder();
		// Rows are ordered by seuNumero. TRIM turns a blank agency into an empty string, and
		// COALESCE shows a missing remessa as 0, as in "A1 99 0 ; ".
		for (String linha : consultar("SELECT TRIM(seuNumero), codigoSituacaoAtualFK, COALESCE(numeroRemessaFK, 0),"
				+ " TRIM(codigoPrefixoAgenciaCaptura) FROM Cheque ORDER BY seuNumero"))
			s.append(linha).append("; ");
		return s.toString();
	}
}
