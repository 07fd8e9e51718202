package br.com.bb.plugins.beans;

import br.com.bb.plugins.utilitarios.Util;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;

/**
 * BBPluginTextField - Campo de texto padrão das janelas do plug-in: tamanho máximo, preenchimento ao
 * perder o foco, Enter passa ao campo seguinte e dica (tool tip).
 */
public class BBPluginTextField extends TextField {

	/** Forma de preenchimento: o texto fica como foi digitado. */
	public static final int SEM_PREENCHIMENTO = 0;

	/** Forma de preenchimento: completa à esquerda até o tamanho máximo (texto alinhado à direita). */
	public static final int PREENCHIMENTO_ESQUERDA = 1;

	private int tamanhoMaximo = 0;
	private String caracterPreenchimento = " ";
	private int formaPreenchimento = SEM_PREENCHIMENTO;
	private boolean transferirFocoPorEnter = false;
	private final DicaFerramenta dica = new DicaFerramenta(this);

	public BBPluginTextField() {
		super();
		enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK | AWTEvent.TEXT_EVENT_MASK);
	}

	/** Número máximo de caracteres (0: sem limite). */
	public void setTamanhoMaximo(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}

	/** Caractere usado para completar o texto ao perder o foco. */
	public void setCaracterPreenchimento(String caracterPreenchimento) {
		this.caracterPreenchimento = caracterPreenchimento;
	}

	/** SEM_PREENCHIMENTO ou PREENCHIMENTO_ESQUERDA. */
	public void setFormaPreenchimento(int formaPreenchimento) {
		this.formaPreenchimento = formaPreenchimento;
	}

	/** Com true, Enter passa o foco ao componente seguinte. */
	public void setTransferirFocoporEnter(boolean transferirFocoPorEnter) {
		this.transferirFocoPorEnter = transferirFocoPorEnter;
	}

	/** Texto exibido quando o mouse pára sobre o campo. */
	public void setToolTipText(String texto) {
		dica.setTexto(texto);
	}

	protected void processKeyEvent(KeyEvent e) {
		tratarTecla(this, e, transferirFocoPorEnter, tamanhoMaximo);
		super.processKeyEvent(e);
	}

	/**
	 * Teclas comuns aos campos do plug-in (este e BBPluginMaskedTextField): com
	 * transferirFocoPorEnter, Enter passa o foco ao componente seguinte; com limite maior que 0, um
	 * caractere digitado quando o campo já tem limite caracteres (descontada a seleção) soa um bipe
	 * e é descartado.
	 */
	static void tratarTecla(TextField campo, KeyEvent e, boolean transferirFocoPorEnter, int limite) {
		if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ENTER && transferirFocoPorEnter) {
			campo.transferFocus();
		} else if (e.getID() == KeyEvent.KEY_TYPED && limite > 0 && e.getKeyChar() >= ' '
			&& e.getKeyChar() != 127 && !e.isControlDown() && campo.isEditable()
			&& campo.getText().length() - (campo.getSelectionEnd() - campo.getSelectionStart()) >= limite) {
			Toolkit.getDefaultToolkit().beep();
			e.consume();
		}
	}

	/** Texto colado além do tamanho máximo é cortado. */
	protected void processTextEvent(TextEvent e) {
		if (tamanhoMaximo > 0 && getText().length() > tamanhoMaximo) {
			setText(getText().substring(0, tamanhoMaximo));
			setCaretPosition(tamanhoMaximo);
		}
		super.processTextEvent(e);
	}

	protected void processFocusEvent(FocusEvent e) {
		if (e.getID() == FocusEvent.FOCUS_LOST && formaPreenchimento == PREENCHIMENTO_ESQUERDA && tamanhoMaximo > 0) {
			String texto = getText().trim();
			if (texto.length() > 0 && texto.length() < tamanhoMaximo)
				setText(Util.padR(texto, tamanhoMaximo, caracterPreenchimento));
		}
		super.processFocusEvent(e);
	}
}
