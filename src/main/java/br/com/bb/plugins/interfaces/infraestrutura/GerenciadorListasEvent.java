package br.com.bb.plugins.interfaces.infraestrutura;

import java.util.EventObject;

/**
 * GerenciadorListasEvent - Botão acionado no gerenciador de listas. A origem é a tela da lista;
 * leva o comando do botão ("Incluir", "Ok", "Sair", ...) e as linhas selecionadas. Um ouvinte que
 * marca o evento como consumido impede a ação padrão da tela (fechar-se após Ok ou Sair).
 */
public class GerenciadorListasEvent extends EventObject {

	private String botaoComando;
	private Object[][] linhas;
	private boolean consumido = false;

	public GerenciadorListasEvent(Object source, String botaoComando, Object[][] linhas) {
		super(source);
		this.botaoComando = botaoComando;
		this.linhas = linhas;
	}

	/** Comando (rótulo) do botão acionado. */
	public String getBotaoComando() {
		return botaoComando;
	}

	/** Linhas selecionadas na lista no momento do acionamento, na ordem da lista. */
	public Object[][] getLinhas() {
		return linhas;
	}

	public boolean isConsumido() {
		return consumido;
	}

	public void setConsumido(boolean consumido) {
		this.consumido = consumido;
	}
}
