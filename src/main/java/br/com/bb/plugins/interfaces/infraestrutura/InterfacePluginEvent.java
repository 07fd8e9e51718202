package br.com.bb.plugins.interfaces.infraestrutura;

import java.util.EventObject;

/**
 * InterfacePluginEvent - Evento de exibição, ocultação ou fechamento de uma interface do plug-in.
 * A origem é a própria interface (IInterfacePlugin).
 */
public class InterfacePluginEvent extends EventObject {

	public InterfacePluginEvent(IInterfacePlugin interfacePlugin) {
		super(interfacePlugin);
	}

}
