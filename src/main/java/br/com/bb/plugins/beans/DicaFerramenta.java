/*
 * Shows a small tip window 700 ms after the mouse enters a component, using one shared daemon
 * timer. mouseEntered schedules a task that moves to the AWT event thread and shows the tip only
 * if it is still the current task. Leaving or pressing the mouse cancels the task and disposes the
 * window.
 */
package br.com.bb.plugins.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * DicaFerramenta - Dica (tool tip) dos componentes do plug-in: uma pequena janela com o texto, exibida
 * quando o mouse pára sobre o componente e fechada quando ele sai ou é clicado.
 */
class DicaFerramenta extends MouseAdapter {

	private static final int ESPERA = 700;

	private final Component componente;
	private String texto = "";
	private Window janela;
	private java.util.TimerTask tarefa;

	/** Relógio comum a todas as dicas. */
	private static final java.util.Timer RELOGIO = new java.util.Timer("DicaFerramenta", true);

	DicaFerramenta(Component componente) {
		this.componente = componente;
		componente.addMouseListener(this);
	}

	void setTexto(String texto) {
		this.texto = (texto == null) ? "" : texto;
	}

	public void mouseEntered(MouseEvent e) {
		if (texto.length() == 0)
			return;
		final Point ponto = e.getPoint();
		// Cancels any pending task so each component has at most one scheduled.
		parar();
		tarefa = new java.util.TimerTask() {
			public void run() {
				EventQueue.invokeLater(() -> {
					// Skips a run that was cancelled or replaced after it had already queued this
					// call.
					if (tarefa == this)
						exibir(ponto);
				});
			}
		};
		RELOGIO.schedule(tarefa, ESPERA);
	}

	public void mouseExited(MouseEvent e) {
		ocultar();
	}

	public void mousePressed(MouseEvent e) {
		ocultar();
	}

	private void exibir(Point ponto) {
		if (!componente.isShowing() || texto.length() == 0)
			return;
		Component raiz = componente;
		while (raiz != null && !(raiz instanceof Window))
			raiz = raiz.getParent();
		janela = new Window((Window) raiz);
		Label rotulo = new Label(" " + texto + " ");
		rotulo.setBackground(new Color(255, 255, 225));
		janela.add(rotulo);
		janela.pack();
		Point origem = componente.getLocationOnScreen();
		// Below the component, 2 pixels under its bottom edge, at the entry x: a component at
		// screen (100,50) with height 20, entered at x 15, gives (115,72).
		janela.setLocation(origem.x + ponto.x, origem.y + componente.getHeight() + 2);
		janela.setVisible(true);
	}

	private void parar() {
		if (tarefa != null) {
			tarefa.cancel();
			tarefa = null;
		}
	}

	private void ocultar() {
		parar();
		if (janela != null) {
			janela.dispose();
			janela = null;
		}
	}
}
