package br.com.bb.plugins.beans;

/**
 * IOpcaoLista - Opção exibida nas listas de escolha (BBPluginChoice e BBPluginChoiceAuto).
 */
public interface IOpcaoLista {

	/** Código que identifica a opção. */
	String getCodigoChoice();

	/** Texto exibido para a opção. */
	String getDescricaoChoice();
}
