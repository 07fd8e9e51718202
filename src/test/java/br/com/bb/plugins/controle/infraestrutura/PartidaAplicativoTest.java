package br.com.bb.plugins.controle.infraestrutura;

import static br.com.bb.plugins.TesteAplicacao.procurar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A partida como a faz main, numa pasta base nova: sem configuração, o aplicativo entra em
 * demonstração. Os diálogos são respondidos pelos seus botões ("Não" quando há, senão "Ok").
 */
public class PartidaAplicativoTest {

	@BeforeClass
	public static void prepararPastaBase() throws Exception {
		if (System.getProperty("cheques.dir") == null)
			System.setProperty("cheques.dir", Files.createTempDirectory("cheques-partida").toString());
		System.setProperty("cheques.semSaida", "true");
	}

	@AfterClass
	public static void encerrar() {
		ControleAplicacao.encerrar();
		ConexaoBancoDados.setNomeBancoDados("BBChqBD");
	}

	@Test
	public void partidaSemConfiguracaoEntraEmDemonstracao() throws Exception {
		ConexaoBancoDados.desconectar();
		Thread partida = new Thread(new Runnable() {
			public void run() {
				ControleCheques.main(new String[] { "BBChqBDTestePartida" });
			}
		});
		partida.start();
		List<String> mensagens = new ArrayList<String>();
		long limite = System.currentTimeMillis() + 120000;
		while (partida.isAlive() && System.currentTimeMillis() < limite) {
			responderDialogo(mensagens);
			Thread.sleep(100);
		}
		assertFalse("a partida não terminou; mensagens: " + mensagens, partida.isAlive());
		for (String mensagem : mensagens)
			assertFalse(mensagem, mensagem.startsWith("Erro:"));
		assertTrue(mensagens.toString(), mensagens.contains("Configuração da leitora: Deseja configurar dados da leitora de cheques?"));

		FramePlugin frame = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof FramePlugin && f.isShowing())
				frame = (FramePlugin) f;
		assertNotNull("janela principal", frame);
		assertEquals("BBCheque", frame.getTitle());
		MenuBar menu = frame.getMenuBar();
		List<String> menus = new ArrayList<String>();
		for (int i = 0; i < menu.getMenuCount(); i++)
			menus.add(menu.getMenu(i).getLabel());
		assertEquals("[Cheques, Emitentes, Convenentes, Remessa, Retorno, Dados]", menus.toString());
		assertEquals("Processar retorno", menu.getMenu(4).getItem(0).getLabel());

		assertEquals("0000500", ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		assertTrue(ControleAplicacao.isDemonstracao());
	}

	/** Responde ao diálogo de mensagem visível, anotando "título: texto". */
	private static void responderDialogo(List<String> mensagens) throws Exception {
		for (Window janela : Window.getWindows()) {
			if (!(janela instanceof Dialog) || !janela.isShowing())
				continue;
			TextArea texto = procurar(janela, TextArea.class, null);
			Button botao = procurar(janela, Button.class, "Não");
			if (botao == null)
				botao = procurar(janela, Button.class, "Ok");
			if (texto == null || botao == null)
				continue;
			mensagens.add(((Dialog) janela).getTitle() + ": " + texto.getText());
			final Button clicar = botao;
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					clicar.dispatchEvent(new ActionEvent(clicar, ActionEvent.ACTION_PERFORMED, clicar.getLabel()));
				}
			});
			return;
		}
	}
}
