package br.com.bb.plugins.interfaces.infraestrutura;

import java.util.EventListener;

/**
 * IInterfacePluginListener - Ouvinte da exibição, ocultação e fechamento de uma interface.
 */
public interface IInterfacePluginListener extends EventListener {

	/** A interface foi exibida. */
	void exibirInterfacePlugin(InterfacePluginEvent ipe);

	/** A interface foi fechada (fechar(), ou Sair/fechamento da janela no gerenciador de listas). */
	void fecharInterfacePlugin(InterfacePluginEvent ipe);

	/** A interface foi ocultada. */
	void ocultarInterfacePlugin(InterfacePluginEvent ipe);
}
