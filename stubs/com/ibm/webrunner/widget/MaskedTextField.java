package com.ibm.webrunner.widget;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;

/**
 * MaskedTextField - campo de texto editado através de uma máscara.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 * <p>
 * Na máscara, '#' e '9' aceitam um dígito, 'A' uma letra e '@' qualquer caractere; os demais caracteres
 * são literais, exibidos sempre e pulados na digitação. As posições vazias aparecem com o caractere de
 * branco (setBlankChar). getText devolve o conteúdo com ou sem os literais (setReturnLiterals) e com ou
 * sem as posições vazias (setReturnBlanks). Sem máscara o campo é um TextField comum.
 */
public class MaskedTextField extends TextField implements TextClipboardComponent {

	private String mask = "";
	/** Conteúdo de cada posição editável da máscara, na ordem; 0 quando vazia. */
	private char[] posicoes = new char[0];
	private char blankChar = ' ';
	private boolean returnLiterals = true;
	/** Sem as posições vazias por omissão: campos que não chamam setReturnBlanks têm getText lido por Integer.parseInt. */
	private boolean returnBlanks = false;
	private boolean shiftText = false;
	private boolean moveCursor = true;
	private int inputDirection = InputDirection.RIGHT;
	/** Ligado enquanto exibir põe o cursor: setCaretPosition limita a posição por getText(), que aqui vem do texto exibido. */
	private boolean exibindo = false;

	public MaskedTextField() {
		super();
		enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.TEXT_EVENT_MASK);
	}

	/** Define a máscara; o conteúdo digitado é reaplicado à nova máscara. */
	public void setMask(String mask) {
		String anterior = getConteudo();
		this.mask = (mask == null) ? "" : mask;
		int quantidade = 0;
		for (int i = 0; i < this.mask.length(); i++) {
			if (isEditavel(this.mask.charAt(i)))
				quantidade++;
		}
		posicoes = new char[quantidade];
		setText(anterior);
	}

	/** O par nativo nasce com getText(), que pode vir sem os literais: o conteúdo é reexibido com a máscara. */
	public void addNotify() {
		super.addNotify();
		exibir(inputDirection == InputDirection.LEFT ? mask.length() : 0);
	}

	public String getMask() {
		return mask;
	}

	public void setBlankChar(char blankChar) {
		this.blankChar = blankChar;
		exibir(getCaretPosition());
	}

	public void setReturnLiterals(boolean returnLiterals) {
		this.returnLiterals = returnLiterals;
	}

	public void setReturnBlanks(boolean returnBlanks) {
		this.returnBlanks = returnBlanks;
	}

	/** Com true, digitar insere e empurra o que está à direita; apagar puxa o resto para a esquerda. */
	public void setShiftText(boolean shiftText) {
		this.shiftText = shiftText;
	}

	/** Com true, depois de cada caractere o cursor salta os literais até a próxima posição editável. */
	public void setMoveCursor(boolean moveCursor) {
		this.moveCursor = moveCursor;
	}

	/** InputDirection.LEFT (calculadora) ou InputDirection.RIGHT (digitação comum). */
	public void setInputDirection(int inputDirection) {
		String conteudo = getConteudo();
		this.inputDirection = inputDirection;
		setText(conteudo);
	}

	/** O conteúdo conforme setReturnLiterals e setReturnBlanks (sem máscara, o texto do campo). */
	public String getText() {
		if (mask.length() == 0 || exibindo)
			return super.getText();
		StringBuffer texto = new StringBuffer();
		int k = 0;
		for (int i = 0; i < mask.length(); i++) {
			if (!isEditavel(mask.charAt(i))) {
				if (returnLiterals)
					texto.append(mask.charAt(i));
			} else {
				char c = posicoes[k++];
				if (c != 0)
					texto.append(c);
				else if (returnBlanks)
					texto.append(blankChar);
			}
		}
		return texto.toString();
	}

	/**
	 * Aceita o texto já formatado (do tamanho da máscara, com os literais no lugar) ou só os caracteres
	 * das posições editáveis; estes ocupam as primeiras posições, ou as últimas na direção LEFT.
	 * Caracteres que a posição não aceita e brancos deixam a posição vazia.
	 */
	public void setText(String texto) {
		if (texto == null)
			texto = "";
		if (mask.length() == 0) {
			super.setText(texto);
			return;
		}
		String dados;
		if (isFormatado(texto)) {
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < mask.length(); i++) {
				if (isEditavel(mask.charAt(i)))
					s.append(texto.charAt(i));
			}
			dados = s.toString();
		} else {
			dados = texto;
			if (dados.length() > getLimitePosicoes()) {
				StringBuffer s = new StringBuffer();
				for (int i = 0; i < dados.length(); i++) {
					if (mask.indexOf(dados.charAt(i)) < 0 || isEditavel(dados.charAt(i)))
						s.append(dados.charAt(i));
				}
				dados = s.toString();
			}
		}
		int primeira = getPrimeiraPosicao();
		int limite = getUltimaPosicao() + 1 - primeira;
		if (dados.length() > limite)
			dados = (inputDirection == InputDirection.LEFT) ? dados.substring(dados.length() - limite) : dados.substring(0, limite);
		java.util.Arrays.fill(posicoes, (char) 0);
		int inicio = (inputDirection == InputDirection.LEFT) ? getUltimaPosicao() + 1 - dados.length() : primeira;
		for (int i = 0; i < dados.length(); i++) {
			char c = dados.charAt(i);
			if (c != blankChar && c != ' ' && aceita(inicio + i, c))
				posicoes[inicio + i] = c;
		}
		exibir(inputDirection == InputDirection.LEFT ? mask.length() : 0);
	}

	/**
	 * Quantas posições editáveis podem ser usadas; subclasses podem limitar menos que a máscara.
	 */
	protected int getLimitePosicoes() {
		return posicoes.length;
	}

	protected void processKeyEvent(KeyEvent e) {
		if (mask.length() > 0 && isEditable() && isEnabled()) {
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				int codigo = e.getKeyCode();
				if (codigo == KeyEvent.VK_BACK_SPACE || codigo == KeyEvent.VK_DELETE) {
					apagar(codigo == KeyEvent.VK_BACK_SPACE);
					e.consume();
				} else if ((e.isControlDown() && codigo == KeyEvent.VK_V) || (e.isShiftDown() && codigo == KeyEvent.VK_INSERT)) {
					colar();
					e.consume();
				} else if (e.isControlDown() && codigo == KeyEvent.VK_X) {
					if (getSelectionEnd() > getSelectionStart()) {
						Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
							new StringSelection(super.getText().substring(getSelectionStart(), getSelectionEnd())), null);
						apagar(false);
					}
					e.consume();
				}
			} else if (e.getID() == KeyEvent.KEY_TYPED) {
				char c = e.getKeyChar();
				if (c >= ' ' && c != KeyEvent.CHAR_UNDEFINED && c != 127 && !e.isControlDown()) {
					digitar(c);
					e.consume();
				} else if (c == '\b' || c == 127) {
					e.consume();
				}
			}
		}
		super.processKeyEvent(e);
	}

	/** Texto que chegou ao campo por outro caminho (colar com o mouse, por exemplo) é reaplicado à máscara. */
	protected void processTextEvent(TextEvent e) {
		if (mask.length() > 0 && !super.getText().equals(montarExibicao())) {
			String texto = super.getText();
			setText(texto);
		}
		super.processTextEvent(e);
	}

	/** Coloca um caractere digitado conforme a direção, o deslocamento e o cursor. */
	private void digitar(char c) {
		int primeira = getPrimeiraPosicao();
		int ultima = getUltimaPosicao();
		if (ultima < primeira)
			return;
		int inicioSelecao = getSelectionStart();
		int fimSelecao = getSelectionEnd();
		if (inputDirection == InputDirection.LEFT) {
			if (fimSelecao > inicioSelecao)
				java.util.Arrays.fill(posicoes, (char) 0);
			if (posicoes[primeira] != 0 || !aceita(ultima, c)) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			for (int k = primeira; k < ultima; k++) {
				if (posicoes[k + 1] != 0 && !aceita(k, posicoes[k + 1])) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			System.arraycopy(posicoes, primeira + 1, posicoes, primeira, ultima - primeira);
			posicoes[ultima] = c;
			exibir(mask.length());
			return;
		}
		if (fimSelecao > inicioSelecao)
			limpar(inicioSelecao, fimSelecao);
		int k = getPosicaoEm(inicioSelecao);
		if (k < primeira)
			k = primeira;
		if (k > ultima || !aceita(k, c)) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		if (shiftText && posicoes[k] != 0) {
			if (posicoes[ultima] != 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			for (int j = ultima; j > k; j--)
				posicoes[j] = (posicoes[j - 1] != 0 && aceita(j, posicoes[j - 1])) ? posicoes[j - 1] : 0;
		}
		posicoes[k] = c;
		int cursor = getIndiceMascara(k) + 1;
		if (moveCursor && k < ultima)
			cursor = getIndiceMascara(k + 1);
		exibir(cursor);
	}

	/** Backspace (anterior = true) ou Delete: apaga a seleção ou um caractere. */
	private void apagar(boolean anterior) {
		int primeira = getPrimeiraPosicao();
		int ultima = getUltimaPosicao();
		if (ultima < primeira)
			return;
		int inicioSelecao = getSelectionStart();
		int fimSelecao = getSelectionEnd();
		if (inputDirection == InputDirection.LEFT) {
			if (fimSelecao > inicioSelecao) {
				java.util.Arrays.fill(posicoes, (char) 0);
			} else {
				System.arraycopy(posicoes, primeira, posicoes, primeira + 1, ultima - primeira);
				posicoes[primeira] = 0;
			}
			exibir(mask.length());
			return;
		}
		if (fimSelecao > inicioSelecao) {
			limpar(inicioSelecao, fimSelecao);
			exibir(inicioSelecao);
			return;
		}
		int k = anterior ? getPosicaoEm(inicioSelecao) - 1 : getPosicaoEm(inicioSelecao);
		if (k < primeira || k > ultima)
			return;
		if (shiftText) {
			for (int j = k; j < ultima; j++)
				posicoes[j] = (posicoes[j + 1] != 0 && aceita(j, posicoes[j + 1])) ? posicoes[j + 1] : 0;
			posicoes[ultima] = 0;
		} else {
			posicoes[k] = 0;
		}
		exibir(getIndiceMascara(k));
	}

	/** Digita, um a um, os caracteres do texto da área de transferência. */
	private void colar() {
		try {
			String texto = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			for (int i = 0; i < texto.length(); i++) {
				char c = texto.charAt(i);
				if (mask.indexOf(c) < 0 || isEditavel(c))
					digitar(c);
			}
		} catch (Exception e) {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	/** Os caracteres preenchidos, em ordem, sem literais nem brancos (sem máscara, o texto do campo). */
	protected String getConteudo() {
		if (mask.length() == 0)
			return super.getText();
		StringBuffer s = new StringBuffer();
		for (int k = 0; k < posicoes.length; k++) {
			if (posicoes[k] != 0)
				s.append(posicoes[k]);
		}
		return s.toString();
	}

	/** Esvazia as posições editáveis entre os índices de exibição informados. */
	private void limpar(int inicio, int fim) {
		for (int k = 0; k < posicoes.length; k++) {
			int i = getIndiceMascara(k);
			if (i >= inicio && i < fim)
				posicoes[k] = 0;
		}
	}

	/** Mostra a máscara preenchida e põe o cursor no índice informado. */
	private void exibir(int cursor) {
		if (mask.length() == 0)
			return;
		super.setText(montarExibicao());
		exibindo = true;
		try {
			setCaretPosition(Math.min(cursor, mask.length()));
		} finally {
			exibindo = false;
		}
	}

	private String montarExibicao() {
		StringBuffer s = new StringBuffer();
		int k = 0;
		for (int i = 0; i < mask.length(); i++) {
			if (isEditavel(mask.charAt(i))) {
				char c = posicoes[k++];
				s.append(c != 0 ? c : blankChar);
			} else {
				s.append(mask.charAt(i));
			}
		}
		return s.toString();
	}

	private boolean isFormatado(String texto) {
		if (texto.length() != mask.length() || texto.length() == posicoes.length)
			return false;
		for (int i = 0; i < mask.length(); i++) {
			if (!isEditavel(mask.charAt(i)) && texto.charAt(i) != mask.charAt(i))
				return false;
		}
		return true;
	}

	private static boolean isEditavel(char m) {
		return m == '#' || m == '9' || m == 'A' || m == '@';
	}

	/** A posição editável k aceita o caractere c? */
	private boolean aceita(int k, char c) {
		char m = mask.charAt(getIndiceMascara(k));
		if (m == '#' || m == '9')
			return Character.isDigit(c);
		if (m == 'A')
			return Character.isLetter(c);
		return c >= ' ';
	}

	/** Índice, no texto exibido, da posição editável k. */
	private int getIndiceMascara(int k) {
		for (int i = 0; i < mask.length(); i++) {
			if (isEditavel(mask.charAt(i)) && k-- == 0)
				return i;
		}
		return mask.length();
	}

	/** A primeira posição editável no índice de exibição informado ou depois dele. */
	private int getPosicaoEm(int indice) {
		int k = 0;
		for (int i = 0; i < mask.length(); i++) {
			if (isEditavel(mask.charAt(i))) {
				if (i >= indice)
					return k;
				k++;
			}
		}
		return k;
	}

	/** Primeira posição editável em uso (na direção LEFT as últimas são as usadas). */
	private int getPrimeiraPosicao() {
		int limite = Math.min(getLimitePosicoes(), posicoes.length);
		return (inputDirection == InputDirection.LEFT) ? posicoes.length - limite : 0;
	}

	private int getUltimaPosicao() {
		int limite = Math.min(getLimitePosicoes(), posicoes.length);
		return (inputDirection == InputDirection.LEFT) ? posicoes.length - 1 : limite - 1;
	}
}
