package br.com.bb.plugins.beans;

import br.com.bb.plugins.utilitarios.Util;

import java.awt.AWTEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import com.ibm.webrunner.widget.MaskedTextField;

/**
 * BBPluginMaskedTextField - Campo com máscara padrão das janelas do plug-in: tamanho máximo,
 * preenchimento ao perder o foco, Enter passa ao campo seguinte e dica (tool tip).
 */
public class BBPluginMaskedTextField extends MaskedTextField {

	/** Forma de preenchimento: o texto fica como foi digitado. */
	public static final int SEM_PREENCHIMENTO = BBPluginTextField.SEM_PREENCHIMENTO;

	/** Forma de preenchimento: completa à esquerda até o tamanho do campo (texto alinhado à direita). */
	public static final int PREENCHIMENTO_ESQUERDA = BBPluginTextField.PREENCHIMENTO_ESQUERDA;

	private int tamanhoMaximo = 0;
	private String caracterPreenchimento = " ";
	private int formaPreenchimento = SEM_PREENCHIMENTO;
	private boolean transferirFocoPorEnter = false;
	private final DicaFerramenta dica = new DicaFerramenta(this);

	public BBPluginMaskedTextField() {
		super();
		enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
	}

	/** Número máximo de caracteres digitados (0: os da máscara). */
	public void setTamanhoMaximo(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}

	public int getTamanhoMaximo() {
		return tamanhoMaximo;
	}

	/** Caractere usado para completar o conteúdo ao perder o foco. */
	public void setCaracterPreenchimento(String caracterPreenchimento) {
		this.caracterPreenchimento = caracterPreenchimento;
	}

	/** SEM_PREENCHIMENTO ou PREENCHIMENTO_ESQUERDA. */
	public void setFormaPreenchimento(int formaPreenchimento) {
		this.formaPreenchimento = formaPreenchimento;
	}

	/** Com true, Enter passa o foco ao componente seguinte. */
	public void setTransferirFocoPorEnter(boolean transferirFocoPorEnter) {
		this.transferirFocoPorEnter = transferirFocoPorEnter;
	}

	/** Texto exibido quando o mouse pára sobre o campo. */
	public void setToolTipText(String texto) {
		dica.setTexto(texto);
	}

	/** A máscara limita as posições; o tamanho máximo, quando menor, limita mais. */
	protected int getLimitePosicoes() {
		int posicoes = super.getLimitePosicoes();
		return (tamanhoMaximo > 0) ? Math.min(posicoes, tamanhoMaximo) : posicoes;
	}

	/** O tamanho máximo só limita aqui o campo sem máscara; com máscara, limita getLimitePosicoes. */
	protected void processKeyEvent(KeyEvent e) {
		BBPluginTextField.tratarTecla(this, e, transferirFocoPorEnter, (getMask().length() == 0) ? tamanhoMaximo : 0);
		super.processKeyEvent(e);
	}

	/** Ao perder o foco, completa à esquerda o conteúdo digitado (um campo vazio fica vazio). */
	protected void processFocusEvent(FocusEvent e) {
		if (e.getID() == FocusEvent.FOCUS_LOST && formaPreenchimento == PREENCHIMENTO_ESQUERDA)
			preencher();
		super.processFocusEvent(e);
	}

	/** Completa o conteúdo com o caractere de preenchimento até o tamanho do campo. */
	void preencher() {
		String conteudo = (getMask().length() > 0) ? getConteudo() : getText().trim();
		int tamanho = (getMask().length() > 0) ? getLimitePosicoes() : tamanhoMaximo;
		if (conteudo.trim().length() > 0 && conteudo.length() < tamanho)
			setText(Util.padR(conteudo, tamanho, caracterPreenchimento));
	}
}
