package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * PanelBB - Painel das telas do plug-in, exibido numa janela própria. A janela (um diálogo da
 * janela principal) é criada no primeiro exibir() com o título, a modalidade e o tamanho dados ao
 * painel. Fechar a janela pela moldura fecha a tela (fechar()).
 */
public class PanelBB extends Panel implements IInterfacePlugin {

	private InterfacePlugin interfacePlugin;
	private Roteador roteador;
	private final OuvintesInterfacePlugin ouvintes = new OuvintesInterfacePlugin();
	private Dialog janela;
	private String title = "";
	private boolean modal = false;
	private boolean borda = false;
	private boolean centralizado = false;
	/** Ligado por exibir(): a próxima ativação da janela chama ativado(). */
	private boolean ativacaoPendente = false;

	public PanelBB() {
		super();
	}

	public PanelBB(LayoutManager layout) {
		super(layout);
	}

	/**
	 * Mostra o painel na sua janela, criando-a na primeira vez. Sendo modal, retorna só quando a
	 * janela for ocultada ou fechada.
	 */
	public void exibir() {
		Dialog janela = getJanela();
		ativacaoPendente = true;
		ouvintes.disparar(this, OuvintesInterfacePlugin.EXIBIR);
		if (janela.isVisible()) {
			janela.toFront();
		} else {
			if (centralizado)
				Util.centralizarJanela(janela);
			janela.setVisible(true);
		}
	}

	/** Esconde a janela; a tela continua registrada no Roteador. */
	public void ocultar() {
		if (janela != null)
			janela.setVisible(false);
		desativado();
		ouvintes.disparar(this, OuvintesInterfacePlugin.OCULTAR);
	}

	/** Descarta a janela e retira a tela do registro: a próxima abertura do código cria outra. */
	public void fechar() {
		if (janela != null) {
			janela.setVisible(false);
			janela.dispose();
		}
		desativado();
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

	/** Chamado quando a tela é ocultada ou fechada; as telas o redefinem. */
	public void desativado() {
	}

	public void setTitle(String title) {
		this.title = (title == null) ? "" : title;
		if (janela != null)
			janela.setTitle(this.title);
	}

	public String getTitle() {
		return title;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
		if (janela != null)
			janela.setModal(modal);
	}

	/** Com borda, o painel desenha um contorno em relevo junto às suas margens. */
	public void setBorda(boolean borda) {
		this.borda = borda;
		repaint();
	}

	/** Centralizado, a janela é posta no centro da tela a cada exibição. */
	public void setCentralizado(boolean centralizado) {
		this.centralizado = centralizado;
	}

	/** O tamanho do painel é a área útil da janela. */
	public void setSize(int width, int height) {
		super.setSize(width, height);
		if (janela != null)
			ajustarJanela();
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (borda) {
			Dimension d = getSize();
			g.setColor(Color.lightGray);
			g.draw3DRect(0, 0, d.width - 1, d.height - 1, true);
			g.draw3DRect(1, 1, d.width - 3, d.height - 3, false);
		}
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

	/** A janela do painel, criada na primeira chamada, tendo como dona a janela principal. */
	private Dialog getJanela() {
		if (janela == null) {
			Frame dono = (roteador != null) ? roteador.getFramePlugin() : null;
			janela = new Dialog(dono, title, modal);
			janela.setLayout(new BorderLayout());
			janela.add(this, BorderLayout.CENTER);
			janela.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					fechar();
				}

				public void windowActivated(WindowEvent e) {
					if (ativacaoPendente) {
						ativacaoPendente = false;
						ativado();
					}
				}
			});
			ajustarJanela();
		}
		return janela;
	}

	private void ajustarJanela() {
		Dimension tamanho = getSize();
		if (tamanho.width <= 0 || tamanho.height <= 0) {
			janela.pack();
			return;
		}
		janela.addNotify();
		Insets margens = janela.getInsets();
		janela.setSize(tamanho.width + margens.left + margens.right, tamanho.height + margens.top + margens.bottom);
	}
}
