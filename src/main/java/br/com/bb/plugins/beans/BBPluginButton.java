package br.com.bb.plugins.beans;

import java.awt.Button;

/**
 * BBPluginButton - Botão padrão das janelas do plug-in, com dica (tool tip).
 */
public class BBPluginButton extends Button {

	private final DicaFerramenta dica = new DicaFerramenta(this);

	public BBPluginButton() {
		super();
	}

	/** Texto exibido quando o mouse pára sobre o botão. */
	public void setToolTipText(String texto) {
		dica.setTexto(texto);
	}
}
