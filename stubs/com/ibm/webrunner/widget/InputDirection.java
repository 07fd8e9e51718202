package com.ibm.webrunner.widget;

/**
 * InputDirection - sentido em que o texto anda enquanto se digita num MaskedTextField.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 */
public class InputDirection {

	/**
	 * O texto anda para a esquerda: cada caractere entra na última posição da máscara e os anteriores
	 * recuam, como numa calculadora (os campos de valor usam esta forma).
	 */
	public static final int LEFT = 0;

	/** O texto anda para a direita: digitação comum, da esquerda para a direita (o padrão). */
	public static final int RIGHT = 1;

	private InputDirection() {
	}
}
