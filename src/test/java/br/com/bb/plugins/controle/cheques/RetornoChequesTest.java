/*
 * Tests processing bank returns through the cheque menu, using the helpers of RemessaChequesTest.
 * Before any test, two cheques are stored, remessa 1 is generated without transmission, and two
 * return files are written in the CNAB_CHQ layout. The tests, in name order, check that returns
 * must be processed in sequence. They then process both returns and walk through their summaries,
 * and finally check that a return containing a bad value is rolled back as a whole. Each test
 * relies on the database and file state left by the previous one.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.*;
import static br.com.bb.plugins.controle.cheques.RemessaChequesTest.*;
import static br.com.bb.plugins.controle.cheques.RemessaChequesTest.esperarMensagem; // não a de TesteAplicacao
import static org.junit.Assert.*;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Processamento dos retornos do banco pelo menu (ControleCheques.abrirProcessamentoRetorno): o
 * retorno da remessa 1 (um cheque custodiado, um recusado) e um retorno diário que liquida o
 * primeiro, feitos pelo teste no leiaute CNAB_CHQ. O primeiro traz também um cheque que o
 * aplicativo não tinha (movimento externo), que passa a ser gravado.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RetornoChequesTest {

	@BeforeClass
	public static void gerarRemessaERetornos() throws Throwable {
		TesteAplicacao.iniciar();
		gravarCheque(CMC7_1, 100.0, "A1", bomPara(10));
		gravarCheque(CMC7_2, 250.5, "A2", bomPara(10));
		// Generating remessa 1 first lets R1.ret refer to it as remessa 000001.
		gerar("Não");
		// R1 is return 1: A1 accepted (01), A2 refused with HA, and a third cheque with an unknown
		// band, 75.00 and no seuNumero.
		gravarRetorno("R1.ret", 1, "01", "000001", dia(1), new String[][] {{CMC7_1, "100.00", "A1", "01"},
				{CMC7_2, "250.50", "A2", "HA"}, {"<00112345<0180001035>200000123455:", "75.00", "", "01"}});
		// R2 is return 2 and reports only A1, with code 03.
		gravarRetorno("R2.ret", 2, "02", "", dia(2), new String[][] {{CMC7_1, "100.00", "A1", "03"}});
	}

	@Test
	public void a_retornoForaDeOrdemNaoEProcessado() throws Exception {
		final Window lista = abrirLista();
		// Row 1 is R2, selected without R1 before it.
		selecionar(lista, 1);
		clicar(lista, "Ok");
		esperarMensagem("O processamento deve obedecer a ordem do Número do Retorno.");
		// Nothing changes: both cheques remain at 98 in remessa 1, and R2 stays in the return
		// folder.
		assertEquals("A1 98 1 00019; A2 98 1 00019; ", situacoes());
		assertTrue(new File(ControleAplicacao.getDiretorioRetorno(), "R2.ret").exists());
	}

	@Test
	public void b_processaOsRetornosNaOrdem() throws Exception {
		Window lista = lista("RetornosProcessamento");
		selecionar(lista, 0);
		selecionar(lista, 1);
		clicar(lista, "Ok");
		Window resumo = lista("RetornosResumo");
		// Custodiados 2 / 175,00 is A1 plus the unknown cheque, 100.00 + 75.00. Recusados is A2,
		// and the total of 3 / 425,50 adds both.
		assertEquals("[Recebidos, 0, 0,00][Custodiados, 2, 175,00][Recusados, 1, 250,50][Liquidados, 0, 0,00]"
				+ "[Descontados, 0, 0,00][ - Total de juros, null, 0,00][ - Total de IOF, null, 0,00]"
				+ "[ - Total de outros encargos, null, 0,00][Devolvidos, 0, 0,00][Excluidos, 0, 0,00][T O T A I S, 3, 425,50]",
				linhas(resumo));
		// Row 2 is the Recusados line, and Ok lists its cheques.
		selecionar(resumo, 2);
		clicar(resumo, "Ok");
		Window cheques = lista("RetornosCheques");
		String recusado = linhas(cheques);
		// A2 is shown with agency 12343, account 000000012345 and cheque 000102, all derived from
		// CMC7_2.
		assertTrue(recusado, recusado.startsWith("[2, A2, 001, 12343, 000000012345, 000102, 250,50,"));
		assertTrue(recusado, recusado.contains("Cheque recusado pelo banco (ocorrência HA)"));
		fechar(cheques);
		clicar(resumo, "Sair"); // fechar o resumo passa ao retorno seguinte
		final Window segundo = resumo;
		// The same resumo window is reused for R2, so the test waits until it shows R2's
		// liquidation of 100,00.
		esperar(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return segundo.isShowing() && linhas(segundo).contains("[Liquidados, 1, 100,00]");
			}
		});
		fechar(resumo);
		Thread.sleep(1000);
		// After the last summary closes, it must not reopen.
		assertFalse("o resumo voltou", resumo.isShowing());
		esperar(() -> situacoes().equals(" 01 1 00019; A1 03 1 00019; A2 02 1 00019; ")); // desfeito depois do erro
		// Cheque 1 has 99, 98, 01 and 03. Cheque 2 has 99, 98 and 02. The cheque recorded from the
		// return, number 3, has only 01.
		assertEquals("1 01 1 03 1 98 1 99 2 02 2 98 2 99 3 01 ",
				sql("SELECT numeroChequeFK, codigoSituacaoChequeFK FROM SituacaoCheque ORDER BY numeroChequeFK, codigoSituacaoChequeFK"));
		// Only the refused A2 records an occurrence, HA.
		assertEquals("2 02 HA ", sql("SELECT numeroChequeFK, codigoSituacaoChequeFK, codigoOcorrenciaChequeFK FROM OcorrenciaCheque"));
		assertEquals("000000001 1 00 ", sql("SELECT * FROM OcorrenciaRemessa"));
		// Both processed files are moved to the files folder, and the return folder ends up empty.
		assertEquals("[R1.ret, R2.ret]", Arrays.toString(new TreeSet<String>(Arrays.asList(new File(
				ControleAplicacao.getDiretorioArquivos()).list())).toArray()));
		assertEquals(0, new File(ControleAplicacao.getDiretorioRetorno()).list().length);
		assertEquals("[]", mensagens().toString());
	}

	@Test
	public void c_umChequeComErroDesfazORetorno() throws Exception {
		// R3, return 3, reports the unknown cheque and A2 with the value 777.77.
		gravarRetorno("R3.ret", 3, "02", "", dia(3), new String[][] {{"<00112345<0180001035>200000123455:", "75.00", "", "03"},
				{CMC7_2, "777.77", "A2", "03"}});
		File r3 = new File(ControleAplicacao.getDiretorioRetorno(), "R3.ret");
		// o valor do segundo cheque deixa de ser um número
		Files.write(r3.toPath(), new String(Files.readAllBytes(r3.toPath()), StandardCharsets.ISO_8859_1)
				.replace("77777", "7X777").getBytes(StandardCharsets.ISO_8859_1));
		Window lista = abrirLista();
		selecionar(lista, 0);
		clicar(lista, "Ok");
		// This waits for the number-format error raised by the altered value. One more read after
		// the pause catches any repeat.
		String erros = esperarMensagem("neither a decimal digit");
		Thread.sleep(1000);
		erros += mensagens();
		assertEquals(erros, erros.indexOf("neither"), erros.lastIndexOf("neither")); // o erro aparece uma vez só
		// The state is the same as after test b, so the first cheque's change in R3 was undone as
		// well.
		assertEquals(" 01 1 00019; A1 03 1 00019; A2 02 1 00019; ", situacoes());
		assertTrue(r3.exists());
		// The failed return stays in the return folder and is not archived.
		assertFalse(new File(ControleAplicacao.getDiretorioArquivos(), "R3.ret").exists());
	}

	/** Os valores das linhas da consulta, separados por espaço. */
	static String sql(String consulta) throws Exception {
		StringBuilder s = new StringBuilder();
		// Each row is followed by one space, for example "2 02 HA ".
		for (String linha : consultar(consulta))
			s.append(linha).append(' ');
		return s.toString();
	}

	private static Window abrirLista() throws Exception {
		acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirProcessamentoRetorno();
			}
		});
		return lista("RetornosProcessamento");
	}

	private static void selecionar(final Window lista, final int linha) {
		acionar(new Runnable() {
			public void run() {
				procurar(lista, MultiColumnListbox.class, null).selectRow(linha);
			}
		});
	}

	static String linhas(Window lista) throws Exception {
		final MultiColumnListbox m = procurar(lista, MultiColumnListbox.class, null);
		// The text is rebuilt from every row on each poll, one Arrays.toString per row.
		return esperar(new Callable<String>() {
			public String call() {
				StringBuilder s = new StringBuilder();
				for (int i = 0; i < m.getRowCount(); i++)
					s.append(Arrays.toString(m.getRow(i)));
				return s.toString();
			}
		});
	}

	/** Arquivo de retorno do banco: cheques {CMC7, valor, seu número, código de retorno}. */
	private static void gravarRetorno(String nome, int sequencial, String codRetorno, String remessa, Date data,
			String[][] cheques) throws Exception {
		// The return is written with the application's own CNAB_CHQ layout. The records go in this
		// order: file header, lot header, one N per cheque, lot trailer and file trailer.
		ArquivoRemessa ar = ArquivoRemessaBD.obterArquivoRemessa("CNAB_CHQ");
		ar.abrirArquivoSaida(new File(ControleAplicacao.getDiretorioRetorno(), nome));
		RegistroRemessa r = ar.criarRegistro("HA");
		r.setValorCampo("Convenio", 1);
		r.setValorCampo("Sequencial", sequencial);
		ar.addRegistro(r);
		r = ar.criarRegistro("HL");
		r.setValorCampo("Lote", 1);
		r.setValorCampo("Operacao", "T");
		r.setValorCampo("Convenio", 1);
		r.setValorCampo("CampoLivre", "000");
		r.setValorCampo("DataRemessa", data);
		r.setValorCampo("NumRemOrigem", remessa);
		r.setValorCampo("CodRetorno", codRetorno);
		r.setValorCampo("OcorRetorno", "00000000");
		ar.addRegistro(r);
		for (int i = 0; i < cheques.length; i++) {
			r = ar.criarRegistro("N");
			r.setValorCampo("Lote", 1);
			r.setValorCampo("NrRegistro", i + 1);
			r.setValorCampo("CMC7", cheques[i][0]);
			r.setValorCampo("ValorCheque", Double.parseDouble(cheques[i][1]));
			// Every detail record uses the same good-for date, ten business days ahead, whatever
			// the cheque.
			r.setValorCampo("DataBomPara", bomPara(10));
			r.setValorCampo("AgRemetente", "00001");
			r.setValorCampo("CampoLivre", cheques[i][2]);
			r.setValorCampo("CodRetorno", cheques[i][3]);
			r.setValorCampo("OcorRetorno", "00000000");
			ar.addRegistro(r);
		}
		r = ar.criarRegistro("TL");
		r.setValorCampo("Lote", 1);
		// The lot count is the cheques plus the lot header and trailer; three cheques give 5.
		r.setValorCampo("QtdRegLote", cheques.length + 2);
		r.setValorCampo("QtdCheques", cheques.length);
		ar.addRegistro(r);
		r = ar.criarRegistro("TA");
		r.setValorCampo("QtdLotes", 1);
		// The file count also adds the file header and trailer; three cheques give 7.
		r.setValorCampo("QtdReg", cheques.length + 4);
		ar.addRegistro(r);
		ar.fecharArquivoSaida();
	}
}
