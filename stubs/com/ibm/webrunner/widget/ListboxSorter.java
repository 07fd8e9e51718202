package com.ibm.webrunner.widget;

import java.util.Comparator;

/**
 * ListboxSorter - ordenação das linhas do MultiColumnListbox por uma coluna (ListboxColumn.getSorter()).
 * Um clique no título da coluna ordena as linhas por ela, em ordem crescente e, no clique seguinte,
 * decrescente; getSortOrder() diz a ordem da última ordenação.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 */
public class ListboxSorter {

	/** Ordem crescente (também a de uma coluna ainda não ordenada). */
	public static final int ASCENDING = 0;

	/** Ordem decrescente. */
	public static final int DESCENDING = 1;

	private int sortOrder = ASCENDING;
	private Comparator comparator;

	ListboxSorter() {
	}

	public int getSortOrder() {
		return sortOrder;
	}

	/** Registra a ordem de uma ordenação feita fora do listbox. */
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/** Comparação dos valores da coluna; sem ela, compara os números (só dígitos) pelo valor e os demais textos. */
	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}

	int comparar(Object a, Object b) {
		if (comparator != null)
			return comparator.compare(a, b);
		String ta = (a == null) ? "" : a.toString();
		String tb = (b == null) ? "" : b.toString();
		if (ta.matches("\\d+") && tb.matches("\\d+"))
			return new java.math.BigInteger(ta).compareTo(new java.math.BigInteger(tb));
		return ta.compareTo(tb);
	}
}
