package com.ibm.webrunner.widget;

/**
 * TextClipboardComponent - componente de texto que troca texto com a área de transferência
 * (implementado por MaskedTextField).
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 */
public interface TextClipboardComponent {

	/** Permite ou impede a edição do texto. */
	void setEditable(boolean editable);

	/** Seleciona todo o texto. */
	void selectAll();
}
