package br.com.bb.plugins.controle.infraestrutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import java.awt.Frame;
import java.awt.MenuBar;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * A partida como a faz main, numa pasta base nova: sem configuração, o aplicativo entra em
 * demonstração. As caixas de mensagem são respondidas por TesteAplicacao ("Não" quando há, senão "Ok").
 */
public class PartidaAplicativoTest {

	@AfterClass
	public static void encerrar() {
		ControleAplicacao.encerrar();
		ConexaoBancoDados.setNomeBancoDados("BBChqBD");
	}

	@Test
	public void partidaSemConfiguracaoEntraEmDemonstracao() throws Exception {
		ConexaoBancoDados.desconectar();
		TesteAplicacao.iniciar("BBChqBDTestePartida"); // falha se a partida não terminar em 120 s
		List<String> mensagens = TesteAplicacao.mensagens();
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
}
