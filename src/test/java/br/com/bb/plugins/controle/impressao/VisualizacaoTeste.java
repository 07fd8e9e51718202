/*
 * A daemon thread, started by its own constructor, polls TesteAplicacao.janela up to 200 times at
 * 50 ms intervals (about 10 s) for a window with the given title. Once the window is found, it
 * presses "Próxima" the requested number of times and stores the text of the "Página" label in
 * paginaMostrada, which is null if no label is found. It then presses "Fechar". If the window
 * never appears, paginaMostrada stays null. Any exception is printed and ends the thread.
 */
package br.com.bb.plugins.controle.impressao;

import br.com.bb.plugins.TesteAplicacao;

import java.awt.Button;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.event.ActionEvent;

/**
 * Para os testes: espera a janela de visualização com o título dado, aperta "Próxima" quantas
 * vezes for pedido, guarda o texto "Página n de m" e fecha a janela.
 */
public class VisualizacaoTeste extends Thread {
	private final String titulo;
	private final int proximas;
	/**
	 * Volatile because this thread writes the field and the test's own thread reads it.
	 */
	public volatile String paginaMostrada;

	public VisualizacaoTeste(String titulo, int proximas) {
		this.titulo = titulo;
		this.proximas = proximas;
		// As a daemon, a watcher still polling does not keep the JVM alive. It starts at
		// construction, so it must be created before the window is expected.
		setDaemon(true);
		start();
	}

	public void run() {
		try {
			for (int espera = 0; espera < 200; espera++) {
				final Container janela = TesteAplicacao.janela(titulo);
				if (janela != null) {
					for (int p = 0; p < proximas; p++) {
						apertar(janela, "Próxima");
					}
					EventQueue.invokeAndWait(new Runnable() {
						public void run() {
							Label pagina = TesteAplicacao.rotulo(janela, "Página");
							paginaMostrada = pagina == null ? null : pagina.getText();
						}
					});
					apertar(janela, "Fechar");
					return;
				}
				Thread.sleep(50);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The action event is dispatched on the AWT event thread and waited for, so the next press or
	 * the label read sees its effect.
	 */
	private static void apertar(Container janela, String rotulo) throws Exception {
		final Button botao = TesteAplicacao.procurar(janela, Button.class, rotulo);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				botao.dispatchEvent(new ActionEvent(botao, ActionEvent.ACTION_PERFORMED, botao.getLabel()));
			}
		});
	}
}
