/*
 * Tests the ControleImpressao singleton. Vectors of Linha, or a MultiColumnListbox, are printed,
 * and the page text is read back through getTextoPaginas. A VisualizacaoTeste for the window title
 * is created before each print, and the test joins it before reading the pages. The assertions
 * cover page splitting, header and footer lines, tab positions, lines without a break joining the
 * next one, forced new pages, hidden columns, and totals.
 */
package br.com.bb.plugins.controle.impressao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class ControleImpressaoTest {

	/**
	 * Each line is numbered from 1 and sets salto, so it ends its own printed line.
	 */
	private static Vector linhas(int quantidade) {
		Vector v = new Vector();
		for (int i = 1; i <= quantidade; i++) {
			Linha linha = new Linha();
			linha.setSalto(true);
			linha.setTexto("linha " + i);
			v.addElement(linha);
		}
		return v;
	}

	@Test
	public void linhasPorPaginaValeSoParaAImpressaoSeguinte() throws Exception {
		ControleImpressao controle = ControleImpressao.getControle();
		controle.setTituloVisualizacao("Capas");
		// The limit is set before this print. The later print without parameters checks that it
		// has not carried over.
		controle.setLinhasPorPagina(51);
		VisualizacaoTeste janela = new VisualizacaoTeste("Capas", 2);
		assertFalse(controle.imprimirLinhas(linhas(130), "Capas de Lote", false, false));
		janela.join(5000);
		List<List<String>> paginas = controle.getTextoPaginas();
		// With 51 lines per page, 130 lines become 51, 51 and 28.
		assertEquals(3, paginas.size());
		assertEquals(51, paginas.get(0).size());
		assertEquals(28, paginas.get(2).size());
		assertEquals("linha 52", paginas.get(1).get(0));
		assertEquals("Página 3 de 3", janela.paginaMostrada);

		// Sem parâmetros: 60 linhas por página, com cabeçalho (3 linhas) e rodapé (2 linhas).
		janela = new VisualizacaoTeste("Relatório", 0);
		// The default page holds 60 lines with 3 header lines and 2 footer lines, leaving 55 for
		// body text. So 130 lines become 55, 55 and 20.
		controle.imprimirLinhas(linhas(130), "Relatório");
		janela.join(5000);
		paginas = controle.getTextoPaginas();
		assertEquals(3, paginas.size());
		assertTrue(paginas.get(0).get(0).startsWith("Relatório"));
		assertEquals("linha 1", paginas.get(0).get(3));
		assertEquals("linha 56", paginas.get(1).get(3));
		assertEquals("Página 1 de 3", paginas.get(0).get(59).trim());
	}

	@Test
	public void trechosSemSaltoFormamUmaLinhaENovaPaginaQuebra() throws Exception {
		Vector v = new Vector();
		Linha linha = new Linha();
		// This piece has no salto, so it shares a line with the next one. Tab 5 gives five spaces,
		// and the 16-character text then runs to column 21.
		linha.setTab(5);
		linha.setTexto("Data: 01/02/2024");
		v.addElement(linha);
		linha = new Linha();
		// Tab 30 pads the joined line from column 21 to 30 with nine spaces.
		linha.setTab(30);
		linha.setSalto(true);
		linha.setTexto("Valor: 10,00");
		v.addElement(linha);
		linha = new Linha();
		// novaPagina sends the following line to page 2.
		linha.setNovaPagina(true);
		linha.setTexto(" ");
		v.addElement(linha);
		linha = new Linha();
		linha.setSalto(true);
		linha.setTab(2);
		linha.setTexto("segunda");
		v.addElement(linha);
		VisualizacaoTeste janela = new VisualizacaoTeste("Trechos", 0);
		ControleImpressao.getControle().imprimirLinhas(v, "Trechos", false, false);
		janela.join(5000);
		List<List<String>> paginas = ControleImpressao.getControle().getTextoPaginas();
		assertEquals(2, paginas.size());
		assertEquals("     Data: 01/02/2024         Valor: 10,00", paginas.get(0).get(0));
		assertEquals("  segunda", paginas.get(1).get(0));
	}

	@Test
	public void listaImprimeColunasVisiveisETotais() throws Exception {
		MultiColumnListbox lista = new MultiColumnListbox();
		lista.addColumn("Oculta");
		lista.addColumn("Nome");
		lista.addColumn("Valor");
		// The hidden column is left out of the printed header and rows.
		lista.getColumnInfo(0).setVisible(false);
		lista.addRow(new Object[] {"1", "Ana", "1.000,25"});
		lista.addRow(new Object[] {"2", "Bruno", "234,25"});
		// Column 2 is totalled; 1.000,25 + 234,25 prints as 1.234,50.
		ControleImpressao.getControle().setColunasMulticolumComTotais(new int[][] {{2, 2}});
		VisualizacaoTeste janela = new VisualizacaoTeste("Lista", 0);
		ControleImpressao.getControle().imprimir(lista, "Lista", 8);
		janela.join(5000);
		List<String> pagina = ControleImpressao.getControle().getTextoPaginas().get(0);
		assertEquals("Nome      Valor", pagina.get(3));
		assertEquals("Ana    1.000,25", pagina.get(5));
		assertEquals("Total  1.234,50", pagina.get(8));

		janela = new VisualizacaoTeste("Lista", 0);
		// Without the extra argument, the page has 9 lines and no total row, so the totals setting
		// did not carry over from the first print.
		ControleImpressao.getControle().imprimir(lista, "Lista");
		janela.join(5000);
		pagina = ControleImpressao.getControle().getTextoPaginas().get(0);
		assertEquals("Bruno  234,25", pagina.get(6));
		assertEquals(9, pagina.size());
	}
}
