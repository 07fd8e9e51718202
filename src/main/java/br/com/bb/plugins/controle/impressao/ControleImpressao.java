package br.com.bb.plugins.controle.impressao;

import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * ControleImpressao - Monta relatórios em páginas, mostra-os numa janela de visualização e os
 * imprime pelo serviço de impressão do java.awt quando o usuário pede ("Imprimir").
 * <br>Recebe listas de Linha (imprimirLinhas) ou o conteúdo de uma MultiColumnListbox
 * (imprimir: colunas visíveis, títulos e linhas). setTituloVisualizacao, setLinhasPorPagina e
 * setColunasMulticolumComTotais valem só para a impressão seguinte.
 * <br>As páginas do último relatório montado ficam disponíveis como texto em getTextoPaginas().
 */
public class ControleImpressao {

	private static final Font FONTE_PADRAO = new Font("monospaced", Font.PLAIN, 10);
	private static final Font FONTE_TITULO = new Font("monospaced", Font.BOLD, 12);
	private static final int LINHAS_POR_PAGINA_PADRAO = 60;
	private static final int TAB_DIREITA = 60;
	private static final int LARGURA_MAXIMA_COLUNA = 40;
	// Página A4 em pontos e margem usada na visualização.
	private static final int LARGURA_PAGINA = 595;
	private static final int ALTURA_PAGINA = 842;
	private static final int MARGEM = 36;
	// Ampliação da página na tela (pontos para pixels).
	private static final double ZOOM_TELA = 1.4;

	private static ControleImpressao controle = null;

	private String tituloVisualizacao = null;
	private int linhasPorPagina = 0;
	private int[][] colunasComTotais = null;
	// Páginas do último relatório: cada página é um Vector de LinhaImpressa.
	private Vector paginas = new Vector();

	/**
	 * Uma linha da página: os trechos (Linha) que a compõem.
	 */
	private static class LinhaImpressa {
		private Vector trechos = new Vector();
		private boolean novaPagina = false;
	}

	private ControleImpressao() {
		super();
	}

	public static ControleImpressao getControle() {
		if (controle == null) {
			controle = new ControleImpressao();
		}
		return controle;
	}

	/** Título da janela de visualização da próxima impressão (padrão: o título do relatório). */
	public void setTituloVisualizacao(String tituloVisualizacao) {
		this.tituloVisualizacao = tituloVisualizacao;
	}

	/** Linhas por página da próxima impressão, contando cabeçalho e rodapé. */
	public void setLinhasPorPagina(int linhasPorPagina) {
		this.linhasPorPagina = linhasPorPagina;
	}

	/**
	 * Colunas da lista totalizadas na próxima impressão de lista: cada item é {coluna, casas
	 * decimais}.
	 */
	public void setColunasMulticolumComTotais(int[][] colunas) {
		this.colunasComTotais = colunas;
	}

	/**
	 * Imprime o conteúdo da lista (colunas visíveis) com a fonte padrão.
	 */
	public void imprimir(MultiColumnListbox lista, String titulo) {
		imprimir(lista, titulo, FONTE_PADRAO.getSize());
	}

	/**
	 * Imprime o conteúdo da lista (colunas visíveis) com fonte monoespaçada do tamanho dado. Os
	 * títulos das colunas repetem-se em cada página.
	 */
	public void imprimir(MultiColumnListbox lista, String titulo, int tamanhoFonte) {
		Font fonte = new Font("monospaced", Font.PLAIN, tamanhoFonte);
		Vector cabecalhoColunas = new Vector();
		Vector linhas = montarLinhas(lista, fonte, cabecalhoColunas);
		int porPagina = linhasPorPagina;
		if (porPagina <= 0) {
			porPagina = LINHAS_POR_PAGINA_PADRAO * FONTE_PADRAO.getSize() / Math.max(tamanhoFonte, 1);
		}
		String tituloJanela = tituloVisualizacao != null ? tituloVisualizacao : titulo;
		limparParametros();
		paginas = paginar(linhas, titulo, true, true, porPagina, cabecalhoColunas);
		visualizar(tituloJanela, titulo);
	}

	/**
	 * Imprime as linhas com cabeçalho e numeração de páginas.
	 */
	public boolean imprimirLinhas(Vector linhas, String titulo) {
		return imprimirLinhas(linhas, titulo, true, true);
	}

	/**
	 * Monta as linhas (objetos Linha) em páginas e mostra a visualização.
	 * @param cabecalho imprime em cada página o título e a data de emissão
	 * @param numerarPaginas imprime em cada página "Página n de m"
	 * @return true se o relatório foi enviado à impressora; false se o usuário fechou a
	 *         visualização ou cancelou a impressão
	 */
	public boolean imprimirLinhas(Vector linhas, String titulo, boolean cabecalho, boolean numerarPaginas) {
		int porPagina = linhasPorPagina > 0 ? linhasPorPagina : LINHAS_POR_PAGINA_PADRAO;
		String tituloJanela = tituloVisualizacao != null ? tituloVisualizacao : titulo;
		limparParametros();
		paginas = paginar(linhas, titulo, cabecalho, numerarPaginas, porPagina, new Vector());
		return visualizar(tituloJanela, titulo);
	}

	/**
	 * Texto das páginas do último relatório montado: uma lista de linhas por página, com os
	 * trechos de cada linha postos nas suas colunas (tab) e sem espaços à direita.
	 */
	public List<List<String>> getTextoPaginas() {
		Vector texto = new Vector();
		for (int i = 0; i < paginas.size(); i++) {
			Vector pagina = (Vector) paginas.elementAt(i);
			Vector linhas = new Vector();
			for (int j = 0; j < pagina.size(); j++) {
				linhas.addElement(textoLinha((LinhaImpressa) pagina.elementAt(j)));
			}
			texto.addElement(linhas);
		}
		return texto;
	}

	private void limparParametros() {
		tituloVisualizacao = null;
		linhasPorPagina = 0;
		colunasComTotais = null;
	}

	/**
	 * Converte a lista em linhas de texto alinhadas por coluna; os títulos das colunas vão para
	 * cabecalhoColunas. Com colunas totalizadas, acrescenta a linha de totais.
	 */
	private Vector montarLinhas(MultiColumnListbox lista, Font fonte, Vector cabecalhoColunas) {
		Vector colunas = new Vector();
		for (int c = 0; c < lista.getColumnCount(); c++) {
			if (lista.getColumnInfo(c).isVisible()) {
				colunas.addElement(Integer.valueOf(c));
			}
		}
		int n = colunas.size();
		String[] titulos = new String[n];
		int[] larguras = new int[n];
		boolean[] direita = new boolean[n];
		boolean[] centro = new boolean[n];
		int[] decimais = new int[n];
		double[] totais = new double[n];
		boolean[] totalizada = new boolean[n];
		boolean haTotais = false;
		for (int i = 0; i < n; i++) {
			int c = ((Integer) colunas.elementAt(i)).intValue();
			titulos[i] = lista.getColumnInfo(c).getTitle() == null ? "" : lista.getColumnInfo(c).getTitle();
			larguras[i] = titulos[i].length();
			direita[i] = lista.getColumnInfo(c).getAlignment() == Alignment.RIGHT;
			centro[i] = lista.getColumnInfo(c).getAlignment() == Alignment.CENTER;
			if (colunasComTotais != null) {
				for (int t = 0; t < colunasComTotais.length; t++) {
					if (colunasComTotais[t][0] == c) {
						totalizada[i] = true;
						decimais[i] = colunasComTotais[t][1];
						direita[i] = true;
						haTotais = true;
					}
				}
			}
		}
		String[][] celulas = new String[lista.getRowCount()][n];
		for (int r = 0; r < lista.getRowCount(); r++) {
			Object[] linha = lista.getRow(r);
			for (int i = 0; i < n; i++) {
				int c = ((Integer) colunas.elementAt(i)).intValue();
				Object valor = (linha != null && c < linha.length) ? linha[c] : null;
				celulas[r][i] = valor == null ? "" : valor.toString().trim();
				larguras[i] = Math.max(larguras[i], celulas[r][i].length());
				if (totalizada[i]) {
					totais[i] += lerValor(celulas[r][i]);
				}
			}
		}
		String[] linhaTotais = null;
		if (haTotais) {
			linhaTotais = new String[n];
			for (int i = 0; i < n; i++) {
				linhaTotais[i] = totalizada[i] ? Util.formatarValor(totais[i], decimais[i]) : "";
				larguras[i] = Math.max(larguras[i], linhaTotais[i].length());
			}
			if (n > 0 && !totalizada[0]) {
				linhaTotais[0] = "Total";
				larguras[0] = Math.max(larguras[0], 5);
			}
		}
		for (int i = 0; i < n; i++) {
			larguras[i] = Math.min(larguras[i], LARGURA_MAXIMA_COLUNA);
		}

		Font fonteTitulos = fonte.deriveFont(Font.BOLD);
		cabecalhoColunas.addElement(novaLinha(montarTexto(titulos, larguras, direita, centro), fonteTitulos));
		cabecalhoColunas.addElement(novaLinha("-".repeat(comprimento(larguras)), fonte));

		Vector linhas = new Vector();
		for (int r = 0; r < celulas.length; r++) {
			linhas.addElement(novaLinha(montarTexto(celulas[r], larguras, direita, centro), fonte));
		}
		if (linhaTotais != null) {
			linhas.addElement(novaLinha("-".repeat(comprimento(larguras)), fonte));
			linhas.addElement(novaLinha(montarTexto(linhaTotais, larguras, direita, centro), fonteTitulos));
		}
		return linhas;
	}

	private static Linha novaLinha(String texto, Font fonte) {
		Linha linha = new Linha();
		linha.setFonte(fonte);
		linha.setSalto(true);
		linha.setTexto(texto);
		return linha;
	}

	private static String montarTexto(String[] celulas, int[] larguras, boolean[] direita, boolean[] centro) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < celulas.length; i++) {
			String s = celulas[i];
			if (s.length() > larguras[i]) {
				s = s.substring(0, larguras[i]);
			}
			int falta = larguras[i] - s.length();
			int antes = direita[i] ? falta : (centro[i] ? falta / 2 : 0);
			if (i > 0) {
				sb.append("  ");
			}
			sb.append(" ".repeat(antes)).append(s).append(" ".repeat(falta - antes));
		}
		return sb.toString();
	}

	private static int comprimento(int[] larguras) {
		int total = 0;
		for (int i = 0; i < larguras.length; i++) {
			total += larguras[i] + (i > 0 ? 2 : 0);
		}
		return total;
	}

	/** Lê "1.234,56" (ou "1234.56"); texto sem número vale 0. */
	private static double lerValor(String texto) {
		Double valor = Util.lerValor(texto);
		return (valor == null) ? 0 : valor.doubleValue();
	}

	/**
	 * Agrupa as linhas em linhas impressas e estas em páginas de porPagina linhas, com cabeçalho
	 * (título e data), títulos de colunas e rodapé (número da página) conforme pedido.
	 */
	private Vector paginar(Vector linhas, String titulo, boolean cabecalho, boolean numerarPaginas, int porPagina,
			Vector cabecalhoColunas) {
		Vector impressas = new Vector();
		LinhaImpressa atual = new LinhaImpressa();
		boolean quebra = false;
		for (int i = 0; i < linhas.size(); i++) {
			Linha linha = (Linha) linhas.elementAt(i);
			if (linha.isNovaPagina()) {
				if (!atual.trechos.isEmpty()) {
					impressas.addElement(atual);
					atual = new LinhaImpressa();
				}
				quebra = true;
			}
			if (atual.trechos.isEmpty()) {
				atual.novaPagina = quebra;
				quebra = false;
			}
			atual.trechos.addElement(linha);
			if (linha.isSalto()) {
				impressas.addElement(atual);
				atual = new LinhaImpressa();
			}
		}
		if (!atual.trechos.isEmpty()) {
			impressas.addElement(atual);
		}

		int capacidade = porPagina - (cabecalho ? 3 : 0) - (numerarPaginas ? 2 : 0) - cabecalhoColunas.size();
		if (capacidade < 1) {
			capacidade = 1;
		}
		Vector corpos = new Vector();
		Vector corpo = null;
		for (int i = 0; i < impressas.size(); i++) {
			LinhaImpressa li = (LinhaImpressa) impressas.elementAt(i);
			if (corpo == null || corpo.size() >= capacidade || (li.novaPagina && !corpo.isEmpty())) {
				corpo = new Vector();
				corpos.addElement(corpo);
			}
			corpo.addElement(li);
		}
		if (corpos.isEmpty()) {
			corpos.addElement(new Vector());
		}

		String emissao = Util.formatarData(new Date(), "dd/MM/yyyy HH:mm");
		Vector resultado = new Vector();
		for (int p = 0; p < corpos.size(); p++) {
			Vector pagina = new Vector();
			if (cabecalho) {
				LinhaImpressa li = new LinhaImpressa();
				Linha linha = new Linha();
				linha.setFonte(FONTE_TITULO);
				linha.setTexto(titulo);
				li.trechos.addElement(linha);
				linha = new Linha();
				linha.setFonte(FONTE_PADRAO);
				linha.setTab(TAB_DIREITA);
				linha.setTexto("Emissão: " + emissao);
				linha.setSalto(true);
				li.trechos.addElement(linha);
				pagina.addElement(li);
				pagina.addElement(linhaUnica(novaLinha("_".repeat(TAB_DIREITA + 26), FONTE_PADRAO)));
				pagina.addElement(linhaUnica(novaLinha(" ", FONTE_PADRAO)));
			}
			for (int i = 0; i < cabecalhoColunas.size(); i++) {
				pagina.addElement(linhaUnica((Linha) cabecalhoColunas.elementAt(i)));
			}
			pagina.addAll((Vector) corpos.elementAt(p));
			if (numerarPaginas) {
				pagina.addElement(linhaUnica(novaLinha(" ", FONTE_PADRAO)));
				Linha linha = novaLinha("Página " + (p + 1) + " de " + corpos.size(), FONTE_PADRAO);
				linha.setTab(TAB_DIREITA);
				pagina.addElement(linhaUnica(linha));
			}
			resultado.addElement(pagina);
		}
		return resultado;
	}

	private static LinhaImpressa linhaUnica(Linha linha) {
		LinhaImpressa li = new LinhaImpressa();
		li.trechos.addElement(linha);
		return li;
	}

	private static String textoLinha(LinhaImpressa li) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < li.trechos.size(); i++) {
			Linha linha = (Linha) li.trechos.elementAt(i);
			if (sb.length() < linha.getTab()) {
				sb.append(" ".repeat(linha.getTab() - sb.length()));
			} else if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
				sb.append(' ');
			}
			sb.append(linha.getTexto());
		}
		int fim = sb.length();
		while (fim > 0 && sb.charAt(fim - 1) == ' ') {
			fim--;
		}
		return sb.substring(0, fim);
	}

	/**
	 * Desenha a página (ou só a mede, se desenhar for false) a partir de (0,0), com tab em
	 * unidades da largura de um caractere da fonte padrão. Retorna a largura (sem os fios) e a
	 * altura ocupadas.
	 */
	private static Dimension desenharLinhas(Graphics g, Vector pagina, boolean desenhar) {
		int unidade = g.getFontMetrics(FONTE_PADRAO).charWidth('M');
		int y = 0;
		int largura = 0;
		for (int i = 0; i < pagina.size(); i++) {
			LinhaImpressa li = (LinhaImpressa) pagina.elementAt(i);
			int altura = 0;
			int ascendente = 0;
			for (int j = 0; j < li.trechos.size(); j++) {
				FontMetrics fm = g.getFontMetrics(fonte((Linha) li.trechos.elementAt(j)));
				altura = Math.max(altura, fm.getHeight());
				ascendente = Math.max(ascendente, fm.getAscent());
			}
			int x = 0;
			for (int j = 0; j < li.trechos.size(); j++) {
				Linha linha = (Linha) li.trechos.elementAt(j);
				Font fonte = fonte(linha);
				int inicio = linha.getTab() * unidade;
				if (inicio < x) {
					inicio = x + unidade;
				}
				if (desenhar) {
					g.setFont(fonte);
					g.drawString(linha.getTexto(), inicio, y + ascendente);
				}
				x = inicio + g.getFontMetrics(fonte).stringWidth(linha.getTexto());
				// Fios ("____", "----") não contam na largura: passando da página, são cortados.
				if (!linha.getTexto().matches("[_\\- ]*")) {
					largura = Math.max(largura, x);
				}
			}
			y += altura;
		}
		return new Dimension(largura, y);
	}

	private static Font fonte(Linha linha) {
		return linha.getFonte() != null ? linha.getFonte() : FONTE_PADRAO;
	}

	/**
	 * Desenha a página na área dada, reduzindo-a quando o conteúdo não cabe.
	 */
	private static void desenharPagina(Graphics g, Vector pagina, double largura, double altura) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.black);
		// Larguras proporcionais à escala: sem isto, o texto reduzido sai mais largo que o medido.
		g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		Dimension d = desenharLinhas(g2, pagina, false);
		double escala = 1;
		if (d.width > largura) {
			escala = largura / d.width;
		}
		if (d.height * escala > altura) {
			escala = altura / d.height;
		}
		g2.clipRect(0, 0, (int) Math.ceil(largura), (int) Math.ceil(altura));
		g2.scale(escala, escala);
		desenharLinhas(g2, pagina, true);
		g2.dispose();
	}

	/**
	 * Mostra as páginas numa janela modal com Anterior/Próxima, Imprimir e Fechar.
	 * @return true se o relatório foi enviado à impressora
	 */
	private boolean visualizar(String tituloJanela, String titulo) {
		Frame dono = null;
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length && dono == null; i++) {
			if (frames[i].isShowing()) {
				dono = frames[i];
			}
		}
		final JanelaVisualizacao janela = new JanelaVisualizacao(dono, tituloJanela, titulo, paginas);
		// A janela é modal: mostrada na thread de eventos, volta quando ela fecha.
		Roteador.exibirModal(janela);
		return janela.impresso;
	}

	/**
	 * Janela de visualização: uma página por vez.
	 */
	private static class JanelaVisualizacao extends Dialog implements ActionListener {
		private final Vector paginas;
		private final String titulo;
		private int pagina = 0;
		private volatile boolean impresso = false;
		private final Canvas folha;
		private final Label labelPagina = new Label();
		private final Label labelMensagem = new Label();
		private final Button botaoAnterior = new Button("Anterior");
		private final Button botaoProxima = new Button("Próxima");
		private final Button botaoImprimir = new Button("Imprimir");
		private final Button botaoFechar = new Button("Fechar");

		JanelaVisualizacao(Frame dono, String tituloJanela, String titulo, Vector paginas) {
			super(dono, tituloJanela, true);
			this.titulo = titulo;
			this.paginas = paginas;
			folha = new Canvas() {
				public Dimension getPreferredSize() {
					return new Dimension((int) (LARGURA_PAGINA * ZOOM_TELA), (int) (ALTURA_PAGINA * ZOOM_TELA));
				}

				public void paint(Graphics g) {
					((Graphics2D) g).scale(ZOOM_TELA, ZOOM_TELA);
					g.setColor(Color.white);
					g.fillRect(0, 0, LARGURA_PAGINA, ALTURA_PAGINA);
					g.translate(MARGEM, MARGEM);
					desenharPagina(g, (Vector) JanelaVisualizacao.this.paginas.elementAt(pagina),
							LARGURA_PAGINA - 2 * MARGEM, ALTURA_PAGINA - 2 * MARGEM);
				}
			};
			ScrollPane rolagem = new ScrollPane();
			rolagem.setBackground(Color.gray);
			rolagem.add(folha);

			Panel botoes = new Panel(new FlowLayout());
			botoes.add(botaoAnterior);
			botoes.add(labelPagina);
			botoes.add(botaoProxima);
			botoes.add(botaoImprimir);
			botoes.add(botaoFechar);
			Panel sul = new Panel(new BorderLayout());
			sul.add(botoes, BorderLayout.CENTER);
			sul.add(labelMensagem, BorderLayout.SOUTH);
			setLayout(new BorderLayout());
			add(rolagem, BorderLayout.CENTER);
			add(sul, BorderLayout.SOUTH);

			botaoAnterior.addActionListener(this);
			botaoProxima.addActionListener(this);
			botaoImprimir.addActionListener(this);
			botaoFechar.addActionListener(this);
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					dispose();
				}
			});
			mostrarPagina(0);
			Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
			setSize(Math.min((int) (LARGURA_PAGINA * ZOOM_TELA) + 60, tela.width),
					Math.min((int) (ALTURA_PAGINA * ZOOM_TELA) + 110, tela.height - 40));
			setLocation(Math.max((tela.width - getWidth()) / 2, 0), Math.max((tela.height - getHeight()) / 2, 0));
		}

		private void mostrarPagina(int numero) {
			pagina = numero;
			labelPagina.setText("Página " + (pagina + 1) + " de " + paginas.size());
			botaoAnterior.setEnabled(pagina > 0);
			botaoProxima.setEnabled(pagina < paginas.size() - 1);
			folha.repaint();
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == botaoAnterior && pagina > 0) {
				mostrarPagina(pagina - 1);
			} else if (e.getSource() == botaoProxima && pagina < paginas.size() - 1) {
				mostrarPagina(pagina + 1);
			} else if (e.getSource() == botaoImprimir) {
				imprimir();
			} else if (e.getSource() == botaoFechar) {
				dispose();
			}
		}

		/** Envia as páginas à impressora escolhida pelo usuário. */
		private void imprimir() {
			try {
				PrinterJob job = PrinterJob.getPrinterJob();
				job.setJobName(titulo);
				job.setPrintable(new Printable() {
					public int print(Graphics g, PageFormat formato, int indice) {
						if (indice >= paginas.size()) {
							return NO_SUCH_PAGE;
						}
						g.translate((int) formato.getImageableX(), (int) formato.getImageableY());
						desenharPagina(g, (Vector) paginas.elementAt(indice), formato.getImageableWidth(),
								formato.getImageableHeight());
						return PAGE_EXISTS;
					}
				});
				if (job.printDialog()) {
					job.print();
					impresso = true;
					dispose();
				} else {
					labelMensagem.setText("Impressão cancelada.");
				}
			} catch (Throwable t) {
				labelMensagem.setText("Não foi possível imprimir: " + t.getMessage());
			}
		}
	}
}
