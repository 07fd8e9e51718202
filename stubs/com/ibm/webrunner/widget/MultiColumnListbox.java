/*
 * Lays out a caption bar of column titles, painted by the panel itself, above a child canvas of
 * rows and two scrollbars. Rows are stored as cloned Object arrays, and the selection is an
 * identity set of those arrays, so it follows rows through sorting and removal. A left click on a
 * caption sorts the rows with that column's sorter, descending if the same column was last sorted
 * ascending. Mouse presses and arrow keys on the canvas go through selecionarPeloUsuario, which
 * updates the selection and anchor, scrolls the row into view and sends an ItemEvent carrying the
 * row index. Row and column changes call atualizar, which clamps the scroll offsets and repaints.
 */
package com.ibm.webrunner.widget;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.Vector;

/**
 * MultiColumnListbox - lista de linhas com várias colunas tituladas e seleção simples ou múltipla.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa e do contrato entre as partes do programa; contém só os membros
 * que elas usam.
 * <p>
 * A barra de títulos é desenhada pelo próprio painel; as linhas ficam numa área filha logo abaixo dela,
 * com barras de rolagem. Clique seleciona uma linha; com seleção múltipla, Ctrl+clique alterna uma linha
 * e Shift+clique seleciona um intervalo. Cada seleção feita pelo usuário gera um ItemEvent (item = o
 * índice da linha, Integer). As seleções feitas pelo programa (selectRow etc.) não geram eventos, como
 * em java.awt.List. Os MouseListeners registrados recebem os eventos da área das linhas (filha do
 * listbox).
 */
public class MultiColumnListbox extends Panel implements ItemSelectable {

	private final Vector colunas = new Vector();
	private final ArrayList linhas = new ArrayList();
	private final Set selecao = Collections.newSetFromMap(new IdentityHashMap());
	private boolean multipleSelections = false;
	private int captionBarHeight = 20;
	private int rowHeight = 16;
	private Color selectionBackground = SystemColor.textHighlight;
	private Color selectionForeground = SystemColor.textHighlightText;
	private boolean verticalSeparatorVisible = true;
	private int primeiraLinha = 0;
	private int deslocamentoX = 0;
	private int ancora = -1;
	private int colunaOrdenada = -1;
	private ItemListener itemListener;
	private final AreaLinhas area = new AreaLinhas();
	private final Scrollbar barraVertical = new Scrollbar(Scrollbar.VERTICAL);
	private final Scrollbar barraHorizontal = new Scrollbar(Scrollbar.HORIZONTAL);

	public MultiColumnListbox() {
		super(null);
		add(area);
		add(barraVertical);
		add(barraHorizontal);
		super.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getY() < captionBarHeight && (e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
					ordenarPelaColunaEm(e.getX());
			}
		});
		barraVertical.addAdjustmentListener(e -> {
			primeiraLinha = e.getValue();
			area.repaint();
		});
		barraHorizontal.addAdjustmentListener(e -> {
			deslocamentoX = e.getValue();
			area.repaint();
			repaint();
		});
	}

	// ---- colunas

	/** Acrescenta uma coluna com o título informado. */
	public void addColumn(String titulo) {
		colunas.addElement(new ListboxColumn(this, titulo));
		atualizar();
	}

	public int getColumnCount() {
		return colunas.size();
	}

	public ListboxColumn getColumnInfo(int coluna) {
		return (ListboxColumn) colunas.elementAt(coluna);
	}

	// ---- linhas

	/** Acrescenta uma linha (uma cópia do vetor, que mantém o seu tipo, String[] por exemplo). */
	public void addRow(Object[] linha) {
		linhas.add(linha.clone());
		atualizar();
	}

	public void addRows(Object[][] novasLinhas) {
		for (int i = 0; i < novasLinhas.length; i++)
			linhas.add(novasLinhas[i].clone());
		atualizar();
	}

	public Object[] getRow(int indice) {
		return (Object[]) linhas.get(indice);
	}

	/** Troca os valores de uma linha, mantendo-a selecionada se estava. */
	public void setRow(int indice, Object[] linha) {
		Object[] nova = linha.clone();
		if (selecao.remove(linhas.set(indice, nova)))
			selecao.add(nova);
		atualizar();
	}

	public void removeRow(int indice) {
		selecao.remove(linhas.remove(indice));
		atualizar();
	}

	public void removeAllRows() {
		linhas.clear();
		selecao.clear();
		ancora = -1;
		primeiraLinha = 0;
		atualizar();
	}

	public int getRowCount() {
		return linhas.size();
	}

	// ---- seleção

	public void selectRow(int indice) {
		if (!multipleSelections)
			selecao.clear();
		selecao.add(linhas.get(indice));
		ancora = indice;
		tornarVisivel(indice);
		area.repaint();
	}

	/** Seleciona todas as linhas (só com seleção múltipla). */
	public void selectAll() {
		if (multipleSelections) {
			selecao.addAll(linhas);
			area.repaint();
		}
	}

	public void deselectAll() {
		selecao.clear();
		area.repaint();
	}

	/** O índice da primeira linha selecionada, ou -1. */
	public int getSelectedIndex() {
		for (int i = 0; i < linhas.size(); i++) {
			if (selecao.contains(linhas.get(i)))
				return i;
		}
		return -1;
	}

	public int[] getSelectedIndexes() {
		int[] indices = new int[selecao.size()];
		int n = 0;
		for (int i = 0; i < linhas.size(); i++) {
			if (selecao.contains(linhas.get(i)))
				indices[n++] = i;
		}
		return indices;
	}

	/** A primeira linha selecionada, ou null. */
	public Object[] getSelectedRow() {
		int indice = getSelectedIndex();
		// Uma cópia: quem a altera (PanelCadastroEmitentes a passa ao diálogo de contas) não muda a lista.
		return (indice < 0) ? null : getRow(indice).clone();
	}

	/** As linhas selecionadas (ItemSelectable), na ordem da lista; o vetor é um Object[][]. */
	public Object[] getSelectedObjects() {
		int[] indices = getSelectedIndexes();
		Object[][] selecionadas = new Object[indices.length][];
		for (int i = 0; i < indices.length; i++)
			selecionadas[i] = getRow(indices[i]);
		return selecionadas;
	}

	public void setMultipleSelections(boolean multipleSelections) {
		this.multipleSelections = multipleSelections;
		int indice = getSelectedIndex();
		if (!multipleSelections && indice >= 0) {
			selecao.clear();
			selecao.add(linhas.get(indice));
			area.repaint();
		}
	}

	public boolean isMultipleSelections() {
		return multipleSelections;
	}

	// ---- ouvintes

	public synchronized void addItemListener(ItemListener l) {
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}

	public synchronized void removeItemListener(ItemListener l) {
		itemListener = AWTEventMulticaster.remove(itemListener, l);
	}

	/** Os eventos de mouse vêm da área das linhas, filha deste listbox. */
	public synchronized void addMouseListener(MouseListener l) {
		area.addMouseListener(l);
	}

	// ---- aparência

	public void setCaptionBarHeight(int captionBarHeight) {
		this.captionBarHeight = captionBarHeight;
		atualizar();
	}

	public void setRowHeight(int rowHeight) {
		this.rowHeight = Math.max(1, rowHeight);
		atualizar();
	}

	public void setSelectionBackground(Color cor) {
		selectionBackground = cor;
		area.repaint();
	}

	public void setSelectionForeground(Color cor) {
		selectionForeground = cor;
		area.repaint();
	}

	public void setVerticalSeparatorVisible(boolean visivel) {
		verticalSeparatorVisible = visivel;
		area.repaint();
		repaint();
	}

	public Dimension getPreferredSize() {
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		return new Dimension(Math.max(100, getLarguraColunas() + 16), captionBarHeight + 5 * rowHeight + 16);
	}

	public void doLayout() {
		int largura = getWidth();
		int altura = getHeight();
		int lv = barraVertical.getPreferredSize().width;
		int ah = barraHorizontal.getPreferredSize().height;
		area.setBounds(0, captionBarHeight, Math.max(0, largura - lv), Math.max(0, altura - captionBarHeight - ah));
		barraVertical.setBounds(largura - lv, captionBarHeight, lv, Math.max(0, altura - captionBarHeight - ah));
		barraHorizontal.setBounds(0, altura - ah, Math.max(0, largura - lv), ah);
		ajustarBarras();
	}

	/** Desenha a barra de títulos. */
	public void paint(Graphics g) {
		g.setColor(SystemColor.control);
		g.fillRect(0, 0, getWidth(), captionBarHeight);
		g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();
		int x = -deslocamentoX;
		for (int c = 0; c < colunas.size(); c++) {
			ListboxColumn coluna = getColumnInfo(c);
			if (!coluna.isVisible())
				continue;
			int w = coluna.getWidth();
			g.setColor(SystemColor.controlLtHighlight);
			g.drawLine(x, 0, x + w - 1, 0);
			g.drawLine(x, 0, x, captionBarHeight - 1);
			g.setColor(SystemColor.controlShadow);
			g.drawLine(x + w - 1, 0, x + w - 1, captionBarHeight - 1);
			g.drawLine(x, captionBarHeight - 1, x + w - 1, captionBarHeight - 1);
			g.setColor(SystemColor.controlText);
			desenharTexto(g, fm, coluna.getTitle(), x, w, Alignment.CENTER, (captionBarHeight + fm.getAscent() - fm.getDescent()) / 2);
			x += w;
		}
	}

	/** Recalcula as barras e redesenha (chamado quando colunas ou linhas mudam). */
	void atualizar() {
		ajustarBarras();
		area.repaint();
		repaint();
	}

	private void ajustarBarras() {
		int visiveis = Math.max(1, area.getHeight() / rowHeight);
		primeiraLinha = Math.max(0, Math.min(primeiraLinha, linhas.size() - visiveis));
		barraVertical.setValues(primeiraLinha, visiveis, 0, Math.max(linhas.size(), visiveis));
		barraVertical.setBlockIncrement(visiveis);
		int largura = Math.max(1, area.getWidth());
		int total = Math.max(getLarguraColunas(), largura);
		deslocamentoX = Math.max(0, Math.min(deslocamentoX, total - largura));
		barraHorizontal.setValues(deslocamentoX, largura, 0, total);
		barraHorizontal.setBlockIncrement(largura);
		barraHorizontal.setUnitIncrement(16);
	}

	private int getLarguraColunas() {
		int largura = 0;
		for (int c = 0; c < colunas.size(); c++) {
			if (getColumnInfo(c).isVisible())
				largura += getColumnInfo(c).getWidth();
		}
		return largura;
	}

	private void tornarVisivel(int indice) {
		int visiveis = Math.max(1, area.getHeight() / rowHeight);
		if (indice < primeiraLinha)
			primeiraLinha = indice;
		else if (indice >= primeiraLinha + visiveis)
			primeiraLinha = indice - visiveis + 1;
		ajustarBarras();
	}

	private static void desenharTexto(Graphics g, FontMetrics fm, String texto, int x, int w, int alinhamento, int y) {
		Graphics celula = g.create(x + 2, 0, Math.max(0, w - 4), 10000);
		int largura = fm.stringWidth(texto);
		int tx = (alinhamento == Alignment.RIGHT) ? w - 4 - largura : (alinhamento == Alignment.CENTER) ? (w - 4 - largura) / 2 : 0;
		celula.drawString(texto, Math.max(tx, 0), y);
		celula.dispose();
	}

	/**
	 * Clique no título: ordena as linhas pela coluna, crescente ou, se ela já estava em ordem crescente,
	 * decrescente. A seleção acompanha as linhas.
	 */
	private void ordenarPelaColunaEm(int xClique) {
		int x = -deslocamentoX;
		for (int c = 0; c < colunas.size(); c++) {
			ListboxColumn coluna = getColumnInfo(c);
			if (!coluna.isVisible())
				continue;
			x += coluna.getWidth();
			if (xClique < x) {
				final int indice = c;
				final ListboxSorter sorter = coluna.getSorter();
				final int ordem = (c == colunaOrdenada && sorter.getSortOrder() == ListboxSorter.ASCENDING)
					? ListboxSorter.DESCENDING : ListboxSorter.ASCENDING;
				Collections.sort(linhas, (a, b) -> {
					Object va = (indice < ((Object[]) a).length) ? ((Object[]) a)[indice] : null;
					Object vb = (indice < ((Object[]) b).length) ? ((Object[]) b)[indice] : null;
					int r = sorter.comparar(va, vb);
					return (ordem == ListboxSorter.DESCENDING) ? -r : r;
				});
				sorter.setSortOrder(ordem);
				colunaOrdenada = c;
				atualizar();
				return;
			}
		}
	}

	/** Seleção feita pelo usuário na linha informada; avisa os ItemListeners. */
	private void selecionarPeloUsuario(int indice, boolean alternar, boolean intervalo) {
		Object linha = linhas.get(indice);
		if (multipleSelections && intervalo && ancora >= 0 && ancora < linhas.size()) {
			if (!alternar)
				selecao.clear();
			for (int i = Math.min(ancora, indice); i <= Math.max(ancora, indice); i++)
				selecao.add(linhas.get(i));
		} else if (multipleSelections && alternar) {
			if (!selecao.remove(linha))
				selecao.add(linha);
			ancora = indice;
		} else {
			selecao.clear();
			selecao.add(linha);
			ancora = indice;
		}
		tornarVisivel(indice);
		area.repaint();
		ItemListener ouvinte = itemListener;
		if (ouvinte != null) {
			ouvinte.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(indice),
				selecao.contains(linha) ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		}
	}

	/** Área onde as linhas são desenhadas e clicadas. */
	private class AreaLinhas extends Canvas {

		private Image imagem;

		AreaLinhas() {
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					requestFocus();
					int indice = primeiraLinha + e.getY() / rowHeight;
					if (indice < linhas.size() && MultiColumnListbox.this.isEnabled() && !e.isPopupTrigger()
						&& (e.getModifiers() & MouseEvent.BUTTON3_MASK) == 0)
						selecionarPeloUsuario(indice, e.isControlDown(), e.isShiftDown());
				}
			});
			addMouseWheelListener(e -> {
				barraVertical.setValue(barraVertical.getValue() + 3 * e.getWheelRotation());
				primeiraLinha = barraVertical.getValue();
				repaint();
			});
			addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					int indice = getSelectedIndex();
					if (e.getKeyCode() == KeyEvent.VK_DOWN && indice + 1 < linhas.size()) {
						selecionarPeloUsuario(indice + 1, false, e.isShiftDown());
					} else if (e.getKeyCode() == KeyEvent.VK_UP && indice > 0) {
						selecionarPeloUsuario(indice - 1, false, e.isShiftDown());
					}
				}
			});
		}

		public void update(Graphics g) {
			paint(g);
		}

		public void paint(Graphics tela) {
			int largura = getWidth();
			int altura = getHeight();
			if (largura <= 0 || altura <= 0)
				return;
			if (imagem == null || imagem.getWidth(null) != largura || imagem.getHeight(null) != altura)
				imagem = createImage(largura, altura);
			Graphics g = imagem.getGraphics();
			g.setColor(MultiColumnListbox.this.getBackground());
			g.fillRect(0, 0, largura, altura);
			g.setFont(MultiColumnListbox.this.getFont());
			FontMetrics fm = g.getFontMetrics();
			int base = (rowHeight + fm.getAscent() - fm.getDescent()) / 2;
			for (int i = primeiraLinha; i < linhas.size() && (i - primeiraLinha) * rowHeight < altura; i++) {
				Object[] linha = (Object[]) linhas.get(i);
				int y = (i - primeiraLinha) * rowHeight;
				boolean selecionada = selecao.contains(linha);
				if (selecionada) {
					g.setColor(selectionBackground);
					g.fillRect(0, y, largura, rowHeight);
				}
				Color texto = selecionada ? selectionForeground : MultiColumnListbox.this.getForeground();
				Graphics gl = g.create(0, y, largura, rowHeight);
				int x = -deslocamentoX;
				for (int c = 0; c < colunas.size(); c++) {
					ListboxColumn coluna = getColumnInfo(c);
					if (!coluna.isVisible())
						continue;
					Object valor = (c < linha.length) ? linha[c] : null;
					gl.setColor(MultiColumnListbox.this.isEnabled() ? texto : SystemColor.textInactiveText);
					desenharTexto(gl, fm, (valor == null) ? "" : valor.toString(), x, coluna.getWidth(), coluna.getAlignment(), base);
					x += coluna.getWidth();
				}
				gl.dispose();
			}
			if (verticalSeparatorVisible) {
				g.setColor(SystemColor.controlShadow);
				int x = -deslocamentoX;
				for (int c = 0; c < colunas.size(); c++) {
					if (getColumnInfo(c).isVisible()) {
						x += getColumnInfo(c).getWidth();
						g.drawLine(x - 1, 0, x - 1, altura);
					}
				}
			}
			g.dispose();
			tela.drawImage(imagem, 0, 0, null);
		}
	}
}
