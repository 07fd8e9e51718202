package com.ibm.webrunner.widget;

/**
 * BorderPanelStyle - estilo da borda desenhada por um BorderPanel.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 */
public class BorderPanelStyle {

	/** Linha simples na cor da borda (o padrão). */
	public static final int LINE = 0;

	/** Borda rebaixada: linha escura com uma clara logo abaixo. */
	public static final int IN = 1;

	private BorderPanelStyle() {
	}
}
