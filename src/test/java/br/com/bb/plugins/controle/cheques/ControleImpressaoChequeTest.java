package br.com.bb.plugins.controle.cheques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.VisualizacaoTeste;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class ControleImpressaoChequeTest {

	@BeforeClass
	public static void prepararBase() throws Exception {
		System.setProperty("cheques.dir", Files.createTempDirectory("cheques-impressao").toString());
		ConexaoBancoDados.setNomeBancoDados("BBChqBD");
	}

	/** Lista com as colunas da lista de cheques de ControleCheques (0 e 12 a 15 ocultas). */
	private static MultiColumnListbox novaLista() {
		String[] titulos = {"NumeroCheque", "Seu número", "Banco", "Agência", "Conta", "Nr.Cheque", "Valor", "Bom para",
				"Situação atual", "Nr. Remessa", "Data Gravação", "Convenente", "", "", "", ""};
		MultiColumnListbox lista = new MultiColumnListbox();
		for (int i = 0; i < titulos.length; i++) {
			lista.addColumn(titulos[i]);
			lista.getColumnInfo(i).setVisible(i >= 1 && i <= 11);
		}
		return lista;
	}

	private static Cheque novoCheque(long numero, String bomPara, double valor) throws Exception {
		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(numero);
		cheque.setCodigoBanco("001");
		cheque.setCodigoPrefixoAgencia("23450");
		cheque.setNumeroContaCorrente("000000123456");
		cheque.setNumeroImpressoCheque(String.valueOf(100 + numero));
		cheque.setCodigoCMC7(".0012345" + numero + ".0180001235.500001234566.");
		cheque.setCodigoPessoaConvenenteFK("0000001");
		cheque.setValor(valor);
		cheque.setDataBomPara(Util.strdataToDate(bomPara));
		cheque.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
		cheque.getSituacaoChequeAtual().setDataSituacaoCheque(Util.strdataToDate(Util.formatarData(new Date())));
		cheque.getSituacaoChequeAtual().getTipoSituacaoCheque().setTextoDescricao("Gravado");
		return cheque;
	}

	/** Imprime como ControleCheques.imprimir e devolve as linhas de todas as páginas. */
	private static List<String> imprimir(MultiColumnListbox lista, int tipo, int quebra, String filtro) throws Exception {
		VisualizacaoTeste janela = new VisualizacaoTeste(tipo == 5 ? "Totais por data de depósito" : "Relação de cheques", 0);
		ControleImpressaoCheque.getControleImpressaCheque().imprimir(lista, tipo, quebra, null, null, filtro);
		janela.join(10000);
		List<String> linhas = new ArrayList<String>();
		for (List<String> pagina : ControleImpressao.getControle().getTextoPaginas()) {
			linhas.addAll(pagina);
		}
		return linhas;
	}

	private static int indice(List<String> linhas, String inicio) {
		for (int i = 0; i < linhas.size(); i++) {
			if (linhas.get(i).trim().startsWith(inicio)) {
				return i;
			}
		}
		return -1;
	}

	private static MultiColumnListbox listaTresCheques() throws Exception {
		MultiColumnListbox lista = novaLista();
		lista.addRow(novoCheque(1, "10/03/2024", 100).getLinhaGerenciadorListas());
		lista.addRow(novoCheque(2, "05/03/2024", 200.25).getLinhaGerenciadorListas());
		lista.addRow(novoCheque(3, "10/03/2024", 1000.25).getLinhaGerenciadorListas());
		return lista;
	}

	@Test(timeout = 60000)
	public void quebraPorDataTemSubtotaisETotalGeral() throws Exception {
		List<String> linhas = imprimir(listaTresCheques(), 1, 1, "Banco 001; Situação Gravado");
		assertTrue(indice(linhas, "Filtro: Banco 001; Situação Gravado") >= 0);
		int data1 = indice(linhas, "Data de depósito: 05/03/2024");
		int data2 = indice(linhas, "Data de depósito: 10/03/2024");
		assertTrue(data1 >= 0 && data2 > data1);
		String subtotal1 = linhas.get(indice(linhas, "Subtotal: 1 cheque"));
		assertTrue(subtotal1, subtotal1.endsWith(" 200,25"));
		assertTrue(indice(linhas, "Subtotal: 1 cheque") < data2);
		String subtotal2 = linhas.get(indice(linhas, "Subtotal: 2 cheques"));
		assertTrue(subtotal2, subtotal2.endsWith(" 1.100,25"));
		String total = linhas.get(indice(linhas, "Total geral: 3 cheques"));
		assertTrue(total, total.endsWith(" 1.300,50"));
		// A linha do cheque traz as colunas 1 a 11: banco, agência, conta, número, valor, bom para.
		String cheque = linhas.get(data1 + 1);
		assertTrue(cheque, cheque.matches(".*001 +23450 +000000123456 +102 +200,25 +05/03/2024 +Gravado.*"));
	}

	@Test(timeout = 60000)
	public void totaisPorDataDeDeposito() throws Exception {
		List<String> linhas = imprimir(listaTresCheques(), 5, 0, null);
		assertEquals(-1, indice(linhas, "Filtro:"));
		assertEquals("05/03/2024 1 200,25", linhas.get(indice(linhas, "05/03/2024")).trim().replaceAll(" +", " "));
		assertEquals("10/03/2024 2 1.100,25", linhas.get(indice(linhas, "10/03/2024")).trim().replaceAll(" +", " "));
		assertEquals("Total geral 3 1.300,50", linhas.get(indice(linhas, "Total geral")).trim().replaceAll(" +", " "));
	}

	@Test(timeout = 60000)
	public void situacoesDosChequesGravados() throws Exception {
		ChequeBD.getChequeBD().adicionar(novoCheque(7, "15/04/2024", 50));
		Vector cheques = ChequeBD.getChequeBD().obterLista();
		MultiColumnListbox lista = novaLista();
		for (int i = 0; i < cheques.size(); i++) {
			lista.addRow(((Cheque) cheques.elementAt(i)).getLinhaGerenciadorListas());
		}
		String situacao = (String) lista.getRow(0)[8];
		List<String> linhas = imprimir(lista, 3, 2, null);
		int grupo = indice(linhas, "Situação atual: " + situacao);
		assertTrue(grupo >= 0);
		// Depois da linha do cheque, o histórico: data e descrição da situação.
		assertEquals(Util.formatarData(new Date()) + " " + situacao, linhas.get(grupo + 2).trim().replaceAll(" +", " "));
		assertTrue(linhas.get(indice(linhas, "Total geral: 1 cheque")).endsWith(" 50,00"));
	}
}
