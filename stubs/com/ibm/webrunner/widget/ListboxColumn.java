package com.ibm.webrunner.widget;

/**
 * ListboxColumn - descrição de uma coluna do MultiColumnListbox (título, largura, visibilidade e
 * alinhamento), obtida por MultiColumnListbox.getColumnInfo(int).
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 */
public class ListboxColumn {

	private final MultiColumnListbox listbox;
	private String title;
	private int width = 100;
	private boolean visible = true;
	private int alignment = Alignment.LEFT;
	private final ListboxSorter sorter = new ListboxSorter();

	ListboxColumn(MultiColumnListbox listbox, String title) {
		this.listbox = listbox;
		this.title = (title == null) ? "" : title;
	}

	public String getTitle() {
		return title;
	}

	public int getWidth() {
		return width;
	}

	/** Largura da coluna em pixels. */
	public void setWidth(int width) {
		this.width = Math.max(0, width);
		listbox.atualizar();
	}

	public boolean isVisible() {
		return visible;
	}

	/** Uma coluna oculta guarda os valores das linhas mas não aparece. */
	public void setVisible(boolean visible) {
		this.visible = visible;
		listbox.atualizar();
	}

	public int getAlignment() {
		return alignment;
	}

	/** A ordenação das linhas por esta coluna. */
	public ListboxSorter getSorter() {
		return sorter;
	}

	/** Alignment.LEFT, CENTER ou RIGHT. */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
		listbox.atualizar();
	}
}
