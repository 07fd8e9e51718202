package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.Roteador;

/**
 * IInterfacePlugin - Tela do plug-in aberta pelo Roteador (DialogBB, PanelBB).
 */
public interface IInterfacePlugin {

	/** Mostra a tela; numa tela modal, retorna só quando ela for fechada. */
	void exibir();

	/** Esconde a tela, que continua registrada no Roteador. */
	void ocultar();

	/** Descarta a tela e a retira do registro do Roteador. */
	void fechar();

	/** Preenche a tela ao ser criada pelo Roteador. */
	void popular();

	/** Preenche a tela a partir de um objeto de negócio. */
	void popular(Object objetoNegocio);

	/** Executado quando a tela é ativada após ser exibida. */
	void ativado();

	void setTitle(String titulo);

	String getTitle();

	void setModal(boolean modal);

	void requestFocus();

	InterfacePlugin getInterfacePlugin();

	void setInterfacePlugin(InterfacePlugin interfacePlugin);

	Roteador getRoteador();

	void setRoteador(Roteador roteador);

	void addInterfacePluginListener(IInterfacePluginListener listener);
}
