package br.com.bb.plugins.beans;

import java.awt.Choice;
import java.util.Vector;

/**
 * BBPluginChoice - Lista de escolha padrão das janelas do plug-in. Cada item tem, além do texto
 * exibido, um código: o de IOpcaoLista para os itens vindos de add(Vector), o informado em
 * add(String, String) e insert(String, String, int), e o próprio texto para os itens comuns.
 * getSelectedCodigo() devolve o código do item selecionado e select(String) seleciona pelo código.
 */
public class BBPluginChoice extends Choice {

	/** Códigos dos itens, na mesma ordem dos itens. */
	private final Vector codigos = new Vector();
	private final DicaFerramenta dica = new DicaFerramenta(this);

	public BBPluginChoice() {
		super();
	}

	/** Acrescenta um item para cada IOpcaoLista do vetor. */
	public void add(Vector opcoes) {
		for (int i = 0; i < opcoes.size(); i++) {
			IOpcaoLista opcao = (IOpcaoLista) opcoes.elementAt(i);
			add(opcao.getCodigoChoice(), opcao.getDescricaoChoice());
		}
	}

	/** Acrescenta um item com o código e o texto informados. */
	public void add(String codigo, String descricao) {
		inserir(codigo, descricao, getItemCount());
	}

	/** Insere, na posição informada, um item com o código e o texto informados. */
	public void insert(String codigo, String descricao, int indice) {
		inserir(codigo, descricao, indice);
	}

	/** Item comum: o código é o próprio texto. */
	public void addItem(String item) {
		inserir(item, item, getItemCount());
	}

	/** Item comum: o código é o próprio texto. */
	public void insert(String item, int indice) {
		inserir(item, item, indice);
	}

	public void remove(int indice) {
		super.remove(indice);
		codigos.removeElementAt(indice);
	}

	public void removeAll() {
		super.removeAll();
		codigos.removeAllElements();
	}

	/** O código do item selecionado, ou null se nenhum está selecionado. */
	public String getSelectedCodigo() {
		int indice = getSelectedIndex();
		return (indice < 0) ? null : (String) codigos.elementAt(indice);
	}

	/** Numa lista vazia, select(0) é só o retorno ao início: não há o que selecionar. */
	public void select(int indice) {
		if (indice != 0 || getItemCount() > 0)
			super.select(indice);
	}

	/** Seleciona o primeiro item com o código informado; sem nenhum, a seleção não muda. */
	public void select(String codigo) {
		int indice = codigos.indexOf(codigo);
		if (indice >= 0)
			select(indice);
	}

	/** Texto exibido quando o mouse pára sobre a lista. */
	public void setToolTipText(String texto) {
		dica.setTexto(texto);
	}

	private void inserir(String codigo, String descricao, int indice) {
		if (indice < 0)
			throw new IllegalArgumentException("índice negativo");
		indice = Math.min(indice, getItemCount());
		super.insert((descricao == null) ? "" : descricao, indice);
		codigos.insertElementAt((codigo == null) ? "" : codigo, indice);
	}
}
