package br.com.bb.plugins.interfaces.infraestrutura;

import java.util.Vector;

/**
 * OuvintesInterfacePlugin - Ouvintes de uma tela (DialogBB, PanelBB), avisados quando ela é
 * exibida, ocultada ou fechada.
 */
class OuvintesInterfacePlugin {

	static final int EXIBIR = 0;
	static final int OCULTAR = 1;
	static final int FECHAR = 2;

	private final Vector ouvintes = new Vector();

	void adicionar(IInterfacePluginListener ouvinte) {
		if (!ouvintes.contains(ouvinte))
			ouvintes.addElement(ouvinte);
	}

	/** Avisa cada ouvinte do evento (EXIBIR, OCULTAR ou FECHAR) da tela. */
	void disparar(IInterfacePlugin origem, int tipo) {
		InterfacePluginEvent evento = new InterfacePluginEvent(origem);
		Vector copia = (Vector) ouvintes.clone();
		for (int i = 0; i < copia.size(); i++) {
			IInterfacePluginListener ouvinte = (IInterfacePluginListener) copia.elementAt(i);
			if (tipo == EXIBIR)
				ouvinte.exibirInterfacePlugin(evento);
			else if (tipo == OCULTAR)
				ouvinte.ocultarInterfacePlugin(evento);
			else
				ouvinte.fecharInterfacePlugin(evento);
		}
	}
}
