/*
 * Starts the application once with a cnfbbchq.bbt file in the contract folder, answers the startup
 * questions and clicks Configurar in the automatic configuration dialog. The first test then
 * checks the stored company, account and agreement data and that the file is gone. All tests share
 * that single startup from partirComArquivo. The remittance test generates a file under the
 * configured agreement, and the last test writes a file with a different header that must be
 * refused.
 */
package br.com.bb.plugins.controle.cheques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Configuração pelo arquivo do banco: com cnfbbchq.bbt na pasta do contrato, a partida mostra
 * "Configuração automática" e "Configurar" grava empresa, conta e convênio e apaga o arquivo.
 */
public class ConfiguracaoArquivoTest {

	/**
	 * Fixed-width record written after a four-character header. The agency 12343, account
	 * 000000123455, agreement 000123456 and identifier 11222333000181 expected by the tests all
	 * appear in it.
	 */
	private static final String REGISTRO = " 12343000000123455000123456 EMPRESA TESTE LTDA             2 11222333000181 ";
	private static List<String> mensagensPartida;

	@BeforeClass
	public static void partirComArquivo() throws Exception {
		System.setProperty("cheques.dir", Files.createTempDirectory("cheques-configuracao").toString());
		gravarArquivo("HC93");
		// The answers are queued before startup because the questions are asked during iniciar, in
		// this order.
		TesteAplicacao.responder("Não", "Sim", "Ok"); // versão anterior, leitora, tipo "Serial"
		// Startup runs on its own thread because it stops at the automatic configuration dialog,
		// which this thread waits for and clicks.
		Thread partida = new Thread(new Runnable() {
			public void run() {
				try {
					TesteAplicacao.iniciar();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		partida.start();
		Window dialogo = TesteAplicacao.esperarJanela("Configuração automática");
		TesteAplicacao.clicar(dialogo, "Configurar");
		// The join is bounded, so a hung startup makes the assertions fail instead of blocking the
		// test run.
		partida.join(120000);
		// Startup messages are kept here for the first test, which checks the exact questions that
		// were asked.
		mensagensPartida = TesteAplicacao.mensagens();
	}

	private static File gravarArquivo(String cabecalho) throws Exception {
		File arquivo = new File(ControleAplicacao.getDiretorioContrato(), "cnfbbchq.bbt");
		// Written as ISO-8859-1 with CRLF. Only the header differs between calls: HC93 is accepted
		// at startup and HC94 is refused later.
		Files.write(arquivo.toPath(), (cabecalho + REGISTRO + "\r\n").getBytes("ISO-8859-1"));
		return arquivo;
	}

	@Test
	public void configurarGravaOsDadosDoArquivoEApagaOArquivo() throws Exception {
		assertEquals("[Versão anterior: Deseja importar dados da versão anterior?, "
				+ "Configuração da leitora: Deseja configurar dados da leitora de cheques?, "
				+ "Configuração da leitora: Selecione o tipo de leitora de cheques:]", mensagensPartida.toString());
		assertFalse(new File(ControleAplicacao.getDiretorioContrato(), "cnfbbchq.bbt").exists());
		assertFalse(ControleAplicacao.isDemonstracao());
		assertEquals("Serial", ControleAplicacao.obterParametroConfiguracao("Leitora_CHQ"));
		// uma linha só, com estes valores
		assertEquals(Arrays.asList("0000500 000123456 12343 000000123455 11222333000181"), TesteAplicacao.consultar(
				"SELECT c.codigoPessoaFK, c.numeroConvenioChequeFK, f.codigoPrefixoAgenciaCreditoFK, f.numeroContaCorrenteCreditoFK, "
						+ "i.numeroIdentificador FROM (ConvenenteBBCheque c INNER JOIN ConfiguracaoCheque f ON c.numeroConvenioChequeFK = "
						+ "f.numeroConvenioCheque) INNER JOIN Identificacao i ON c.codigoPessoaFK = i.codigoPessoaFK"));
	}

	@Test
	public void remessaDaEmpresaSemEnderecoFechaOCabecalhoDoLote() throws Throwable {
		// Depends on the configuration from startup, whose company record carries no address data.
		RemessaChequesTest.gravarCheque(RemessaChequesTest.CMC7_1, 100.0, "A1", RemessaChequesTest.bomPara(10));
		String respondidas = RemessaChequesTest.gerar("Não");
		assertFalse(respondidas, respondidas.contains("Erro"));
		// The file name carries agreement 000123456 from the configuration file; index 1 selects
		// the second line.
		String hl = Files.readAllLines(new File(ControleAplicacao.getDiretorioRemessa(), "CHQ_000123456_000001.rem").toPath(),
				StandardCharsets.ISO_8859_1).get(1);
		assertEquals("  CHQ", hl.substring(226, 231)); // Estado em branco, "CH" e "Q" + versão
	}

	@Test
	public void arquivoDeOutroAplicativoERecusadoEFica() throws Exception {
		File arquivo = gravarArquivo("HC94");
		// Opening runs on another thread so the refusal message can be answered by TesteAplicacao
		// while this thread waits, for at most 30 seconds.
		Thread leitura = new Thread(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirArquivoConfiguracao();
			}
		});
		leitura.start();
		leitura.join(30000);
		assertEquals("[Mensagem da aplicação: Arquivo de configuração não pertence ao BBCheque.]", TesteAplicacao.mensagens().toString());
		// delete returning true proves the refused file was left in place, and it also removes the
		// file for the other tests.
		assertTrue(arquivo.delete());
	}
}
