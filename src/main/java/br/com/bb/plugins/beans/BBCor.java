package br.com.bb.plugins.beans;

import java.awt.Color;

/**
 * BBCor - Cores padrão das janelas do plug-in.
 */
public class BBCor {

	/** Cor de fundo das janelas e painéis. */
	private static final Color COR_FUNDO = new Color(236, 236, 228);

	private BBCor() {
	}

	/** Retorna a cor de fundo das janelas e painéis. */
	public static Color getCorFundo() {
		return COR_FUNDO;
	}
}
