package com.ibm.webrunner.widget;

/**
 * Alignment - alinhamento do texto de uma coluna do MultiColumnListbox.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 */
public class Alignment {

	/** Texto junto à margem esquerda. */
	public static final int LEFT = 0;

	/** Texto centralizado. */
	public static final int CENTER = 1;

	/** Texto junto à margem direita. */
	public static final int RIGHT = 2;

	private Alignment() {
	}
}
