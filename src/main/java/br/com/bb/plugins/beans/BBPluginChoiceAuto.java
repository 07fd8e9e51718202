package br.com.bb.plugins.beans;

import java.awt.AWTEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

/**
 * BBPluginChoiceAuto - Lista de escolha que, além do comportamento de BBPluginChoice, seleciona o item
 * cujo texto começa com as letras digitadas (as digitadas em menos de um segundo somam-se).
 */
public class BBPluginChoiceAuto extends BBPluginChoice {

	private static final long INTERVALO = 1000;

	private String digitado = "";
	private long ultimaTecla = 0;

	public BBPluginChoiceAuto() {
		super();
		enableEvents(AWTEvent.KEY_EVENT_MASK);
	}

	protected void processKeyEvent(KeyEvent e) {
		char c = e.getKeyChar();
		if (e.getID() == KeyEvent.KEY_TYPED && c >= ' ' && c != 127 && !e.isControlDown()) {
			long agora = e.getWhen();
			digitado = (agora - ultimaTecla > INTERVALO) ? String.valueOf(c) : digitado + c;
			ultimaTecla = agora;
			selecionarPorInicio(digitado);
			e.consume();
		}
		super.processKeyEvent(e);
	}

	/**
	 * Seleciona o primeiro item cujo texto começa com o prefixo (sem diferenciar maiúsculas) e avisa os
	 * ItemListeners, como numa escolha feita com o mouse. Devolve false se nenhum item começa assim.
	 */
	boolean selecionarPorInicio(String prefixo) {
		String procurado = prefixo.toUpperCase();
		for (int i = 0; i < getItemCount(); i++) {
			if (getItem(i).toUpperCase().startsWith(procurado)) {
				if (i != getSelectedIndex()) {
					select(i);
					processItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, getItem(i), ItemEvent.SELECTED));
				}
				return true;
			}
		}
		return false;
	}
}
