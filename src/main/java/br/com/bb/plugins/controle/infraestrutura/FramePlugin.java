package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.comum.Plugin;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * FramePlugin - Janela principal do aplicativo.
 * <br>A barra de menus vem do recurso menu.txt: cada linha tem "menu;código do item;rótulo;método",
 * onde método é o nome de um método público sem argumentos do RoteadorPlugins em execução
 * (ControleAplicacao.getRoteadorPlugins()), chamado por reflexão quando o item é escolhido. Um
 * rótulo "-" põe um separador. A barra de progresso fica no rodapé; fechar a janela chama sair().
 */
public class FramePlugin extends Frame {

	private static final String RECURSO_MENU = "menu.txt";

	private final Map<String, MenuItem> itensMenu = new HashMap<String, MenuItem>();
	private final BarraProgresso barraProgresso = new BarraProgresso();

	public FramePlugin(Plugin plugin) {
		super(plugin == null ? "" : plugin.getNomePlugin());
		setMenuBar(criarMenu());
		setLayout(new BorderLayout());
		add(new Panel(), BorderLayout.CENTER);
		add(barraProgresso, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				ControleAplicacao.getRoteadorPlugins().sair();
			}
		});
		setSize(760, 540);
	}

	private MenuBar criarMenu() {
		MenuBar barraMenu = new MenuBar();
		Map<String, Menu> menus = new LinkedHashMap<String, Menu>();
		try (InputStream in = FramePlugin.class.getResourceAsStream(RECURSO_MENU)) {
			if (in == null)
				throw new IllegalStateException("Recurso de menu não encontrado: " + RECURSO_MENU);
			BufferedReader leitor = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String linha;
			while ((linha = leitor.readLine()) != null) {
				linha = linha.trim();
				if (linha.length() == 0 || linha.startsWith("#"))
					continue;
				String[] campos = linha.split(";", -1);
				if (campos.length != 4)
					throw new IllegalStateException("Linha inválida em " + RECURSO_MENU + ": " + linha);
				Menu menu = menus.get(campos[0].trim());
				if (menu == null) {
					menu = new Menu(campos[0].trim());
					menus.put(campos[0].trim(), menu);
					barraMenu.add(menu);
				}
				if (campos[2].trim().equals("-")) {
					menu.addSeparator();
					continue;
				}
				MenuItem item = new MenuItem(campos[2].trim());
				item.setName(campos[1].trim());
				final String metodo = campos[3].trim();
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						executar(metodo);
					}
				});
				menu.add(item);
				itensMenu.put(campos[1].trim(), item);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Erro na leitura de " + RECURSO_MENU + ": " + e.getMessage(), e);
		}
		return barraMenu;
	}

	/** Chama o método do menu no RoteadorPlugins em execução; os erros viram mensagem. */
	private void executar(String metodo) {
		RoteadorPlugins roteador = ControleAplicacao.getRoteadorPlugins();
		String semMetodo = "Opção de menu sem método correspondente: " + metodo;
		try {
			if (!roteador.executarMetodoPlugin(metodo))
				roteador.exibirMensagemErro(new Exception(semMetodo));
		} catch (IllegalAccessException e) {
			roteador.exibirMensagemErro(new Exception(semMetodo, e));
		}
	}

	/** Habilita ou desabilita o item de menu do código (coluna "código do item" de menu.txt). */
	public void habilitarMenu(String codigoMenu, boolean habilitar) {
		MenuItem item = itensMenu.get(codigoMenu);
		if (item == null)
			throw new IllegalArgumentException("Item de menu não encontrado: " + codigoMenu);
		item.setEnabled(habilitar);
	}

	/** Mostra a janela (centralizada na primeira vez) e a traz para a frente. */
	public void exibir() {
		if (!isVisible()) {
			setLocationRelativeTo(null);
			setVisible(true);
		}
		toFront();
	}

	public IBarraProgresso obterBarraProgresso() {
		return barraProgresso;
	}

	/**
	 * Barra de progresso do rodapé: mensagem à esquerda e barra à direita. Cada alteração é
	 * desenhada na hora, porque as tarefas costumam ocupar a própria thread de eventos. As
	 * tarefas do aplicativo não oferecem cancelamento, então a barra não tem botão de cancelar.
	 */
	private static class BarraProgresso extends Canvas implements IBarraProgresso {
		private static final int LARGURA_BARRA = 220;
		private volatile String mensagem = "";
		private volatile int valorMaximo = 0;
		private volatile int valor = 0;

		BarraProgresso() {
			setPreferredSize(new Dimension(400, 22));
		}

		public void inicializar(String mensagem, int valorMaximo, boolean cancelavel) {
			this.mensagem = mensagem == null ? "" : mensagem;
			this.valorMaximo = valorMaximo;
			this.valor = 0;
			desenhar();
		}

		public void setMensagem(String mensagem) {
			this.mensagem = mensagem == null ? "" : mensagem;
			desenhar();
		}

		public void setValorMaximo(int valorMaximo) {
			this.valorMaximo = valorMaximo;
			desenhar();
		}

		public void setValor(int valor) {
			this.valor = valor;
			desenhar();
		}

		public void finalizar() {
			mensagem = "";
			valorMaximo = 0;
			valor = 0;
			desenhar();
		}

		private void desenhar() {
			Graphics g = getGraphics();
			if (g == null)
				return;
			try {
				paint(g);
			} finally {
				g.dispose();
			}
			Toolkit.getDefaultToolkit().sync();
		}

		public void update(Graphics g) {
			paint(g);
		}

		public void paint(Graphics g) {
			int largura = getWidth();
			int altura = getHeight();
			int maximo = valorMaximo;
			g.setColor(getBackground() == null ? Color.lightGray : getBackground());
			g.fillRect(0, 0, largura, altura);
			g.setColor(Color.black);
			FontMetrics fm = g.getFontMetrics();
			int xBarra = largura - LARGURA_BARRA - 6;
			g.drawString(mensagem, 6, (altura + fm.getAscent() - fm.getDescent()) / 2);
			if (maximo > 0) {
				int preenchido = (int) ((long) (LARGURA_BARRA - 2) * Math.min(Math.max(valor, 0), maximo) / maximo);
				g.drawRect(xBarra, 4, LARGURA_BARRA - 1, altura - 9);
				g.setColor(new Color(0, 70, 160));
				g.fillRect(xBarra + 1, 5, preenchido, altura - 10);
			}
		}
	}
}
