/*
 * Checks that a BBPluginChoice filled with IOpcaoLista items shows each description while
 * reporting its code. It also checks selection by code, and that codes stay lined up with
 * positions when items are inserted or removed. Finally it checks that BBPluginChoiceAuto selects
 * the first item whose text begins with the given letters and notifies its item listeners.
 */
package br.com.bb.plugins.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

/**
 * Listas de escolha preenchidas com IOpcaoLista: código do item selecionado e seleção pelo código.
 */
public class BBPluginChoiceTest {

	/**
	 * Anonymous IOpcaoLista that returns the two given strings, so the tests can build options
	 * without a concrete class.
	 */
	private static IOpcaoLista opcao(final String codigo, final String descricao) {
		return new IOpcaoLista() {
			public String getCodigoChoice() {
				return codigo;
			}

			public String getDescricaoChoice() {
				return descricao;
			}
		};
	}

	/**
	 * Fixed order that the tests rely on: index 0 is 001, index 1 is 104 and index 2 is 237.
	 */
	private static Vector bancos() {
		Vector v = new Vector();
		v.addElement(opcao("001", "BANCO DO BRASIL"));
		v.addElement(opcao("104", "CAIXA ECONOMICA"));
		v.addElement(opcao("237", "BRADESCO"));
		return v;
	}

	@Test
	public void exibeADescricaoEDevolveOCodigo() {
		BBPluginChoice choice = new BBPluginChoice();
		// Before any item exists there is no selection, so the code is null.
		assertNull(choice.getSelectedCodigo());
		choice.add(bancos());
		choice.select(2);
		assertEquals("BRADESCO", choice.getSelectedItem());
		assertEquals("237", choice.getSelectedCodigo());
	}

	@Test
	public void selecionaPeloCodigo() {
		BBPluginChoice choice = new BBPluginChoice();
		choice.add(bancos());
		choice.select("104");
		assertEquals(1, choice.getSelectedIndex());
		// An unknown code leaves the previous selection at index 1 instead of clearing it.
		choice.select("999");
		assertEquals(1, choice.getSelectedIndex());
	}

	@Test
	public void itensInseridosGuardamOsSeusCodigos() {
		BBPluginChoice choice = new BBPluginChoice();
		choice.add(bancos());
		choice.insert("", "Todos", 0);
		choice.add("");
		choice.select("001");
		assertEquals("BANCO DO BRASIL", choice.getSelectedItem());
		choice.select(0);
		assertEquals("", choice.getSelectedCodigo());
		choice.remove(0);
		choice.select(0);
		assertEquals("001", choice.getSelectedCodigo());
	}

	@Test
	public void selecionarOInicioDeUmaListaVaziaNaoFalha() {
		BBPluginChoice choice = new BBPluginChoice();
		choice.select(0);
		assertNull(choice.getSelectedCodigo());
	}

	@Test
	public void autoSelecionaPeloInicioDoTexto() {
		BBPluginChoiceAuto choice = new BBPluginChoiceAuto();
		choice.add(bancos());
		final String[] avisado = new String[1];
		choice.addItemListener(e -> avisado[0] = (String) e.getItem());
		// Lowercase "ca" is expected to match CAIXA ECONOMICA, so the prefix match ignores case;
		// the listener must receive the chosen text.
		choice.selecionarPorInicio("ca");
		assertEquals("104", choice.getSelectedCodigo());
		assertEquals("CAIXA ECONOMICA", avisado[0]);
	}
}
