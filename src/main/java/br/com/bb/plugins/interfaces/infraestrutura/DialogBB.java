package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.Roteador;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * DialogBB - Janela de diálogo das telas do plug-in. O Roteador a cria com a janela principal como
 * dona e lhe entrega o descritor e o próprio Roteador. popular() e ativado() são os pontos que as
 * telas redefinem; o fechamento pela moldura fica a cargo de cada tela.
 */
public class DialogBB extends Dialog implements IInterfacePlugin {

	private InterfacePlugin interfacePlugin;
	private Roteador roteador;
	private final OuvintesInterfacePlugin ouvintes = new OuvintesInterfacePlugin();
	/** Ligado por exibir(): a próxima ativação da janela chama ativado(). */
	private boolean ativacaoPendente = false;

	public DialogBB(Frame owner) {
		super(owner);
		inicializarDialogBB();
	}

	public DialogBB(Frame owner, String title) {
		super(owner, title);
		inicializarDialogBB();
	}

	public DialogBB(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		inicializarDialogBB();
	}

	public DialogBB(Frame owner, boolean modal) {
		super(owner, modal);
		inicializarDialogBB();
	}

	private void inicializarDialogBB() {
		addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {
				if (ativacaoPendente) {
					ativacaoPendente = false;
					ativado();
				}
			}
		});
	}

	/**
	 * Mostra a janela e a traz à frente. Sendo modal, retorna só quando ela for ocultada ou
	 * fechada. Os ouvintes são avisados antes de a janela aparecer.
	 */
	public void exibir() {
		ativacaoPendente = true;
		ouvintes.disparar(this, OuvintesInterfacePlugin.EXIBIR);
		if (isVisible())
			toFront();
		else
			setVisible(true);
	}

	/** Esconde a janela; ela continua registrada no Roteador. */
	public void ocultar() {
		setVisible(false);
		ouvintes.disparar(this, OuvintesInterfacePlugin.OCULTAR);
	}

	/** Descarta a janela e a retira do registro: a próxima abertura do código cria outra. */
	public void fechar() {
		setVisible(false);
		dispose();
		Roteador.removerInterface(this);
		ouvintes.disparar(this, OuvintesInterfacePlugin.FECHAR);
	}

	/** Telas que se preenchem ao abrir redefinem este método; a base não tem dados a carregar. */
	public void popular() {
	}

	/** Telas que recebem um objeto para se preencher redefinem este método; a base o ignora. */
	public void popular(Object objetoNegocio) {
	}

	/** Chamado na primeira ativação da janela após cada exibir(); as telas o redefinem. */
	public void ativado() {
	}

	public InterfacePlugin getInterfacePlugin() {
		return interfacePlugin;
	}

	public void setInterfacePlugin(InterfacePlugin interfacePlugin) {
		this.interfacePlugin = interfacePlugin;
	}

	public Roteador getRoteador() {
		return roteador;
	}

	public void setRoteador(Roteador roteador) {
		this.roteador = roteador;
	}

	public void addInterfacePluginListener(IInterfacePluginListener listener) {
		ouvintes.adicionar(listener);
	}
}
