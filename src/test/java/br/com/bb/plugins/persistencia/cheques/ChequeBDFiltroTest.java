/*
 * Seeds three cheques for the same bank, agency and account under a fresh temp base. 000001 is
 * 1234.50 and gravado 10/01. 000002 is 100.00, gravado 20/02, then moved to situation "05" on
 * 05/03. 000003 is 50.25, gravado 15/03, with capture agency 12343. Each assertion opens a
 * ChequeBD list with a Filtro built from key/value pairs and compares the sorted printed numbers,
 * so the order the list returns does not matter. The tests only read the seeded data.
 */
package br.com.bb.plugins.persistencia.cheques;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Util;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * As regras do filtro de ChequeBD.abrirLista(Filtro), com as chaves e formatos que
 * DialogFiltroCheques.montarFiltro envia (valores em centavos, datas dd/mm/aaaa).
 */
public class ChequeBDFiltroTest {

	@BeforeClass
	public static void gravarCheques() throws Exception {
		System.setProperty("cheques.dir", Files.createTempDirectory("cheques-filtro").toString());
		ConexaoBancoDados.setNomeBancoDados("BBChqBD");
		// 000001 gravado em 10/01/2025; 000002 gravado em 20/02/2025 e devolvido ('05', atual) em
		// 05/03/2025; 000003 gravado em 15/03/2025, captado pela agência 12343.
		gravar("000001", 1234.50, "10/01/2025", "10/02/2025");
		// The "05" situation is saved separately and then made current through alterar. The
		// earlier "99" entry remains, which is why "situacao" "99" still matches 000002 while
		// "situacaoAtual" "99" does not.
		Cheque devolvido = gravar("000002", 100.00, "20/02/2025", "25/02/2025");
		SituacaoCheque situacao = new SituacaoCheque();
		situacao.setNumeroChequeFK(devolvido.getNumeroCheque());
		situacao.setCodigoSituacaoCheque("05");
		situacao.setDataSituacaoCheque(Util.strdataToDate("05/03/2025"));
		SituacaoChequeBD.getSituacaoChequeBD().salvar(situacao);
		devolvido.setSituacaoChequeAtual(situacao);
		ChequeBD.getChequeBD().alterar(devolvido);
		Cheque captado = gravar("000003", 50.25, "15/03/2025", "20/03/2025");
		// Only 000003 gets a capture agency, so the agency list below has exactly one entry.
		captado.setCodigoPrefixoAgenciaCaptura("12343");
		ChequeBD.getChequeBD().alterar(captado);
	}

	@AfterClass
	public static void desconectar() throws Exception {
		ConexaoBancoDados.desconectar();
	}

	@Test
	public void valoresEDatas() throws Exception {
		// Values are in cents: "100000" is 1000.00, matched only by 1234.50. "10000" is 100.00,
		// and 000002, at exactly 100.00, is included, so the upper bound is inclusive.
		assertEquals("[000001]", numeros("valorInicial", "100000"));
		assertEquals("[000002, 000003]", numeros("valorFinal", "10000"));
		// "5000" is 50.00, so 50.25 and 100.00 fall within the range and 1234.50 does not.
		assertEquals("[000002, 000003]", numeros("valorInicial", "5000", "valorFinal", "10000"));
		// The gravado dates are the dates of the "99" situations; only 000002, gravado 20/02,
		// falls in February.
		assertEquals("[000002]", numeros("GravadoInicial", "01/02/2025", "GravadoFinal", "28/02/2025"));
		// With no final date the range is open-ended: 20/02 and 15/03 both match.
		assertEquals("[000002, 000003]", numeros("GravadoInicial", "01/02/2025"));
		assertEquals("[000001]", numeros("GravadoFinal", "31/01/2025"));
		// The bom para dates are 10/02, 25/02 and 20/03, so only the first two are on or before
		// 28/02.
		assertEquals("[000001, 000002]", numeros("BomParaFinal", "28/02/2025"));
	}

	@Test
	public void situacoes() throws Exception {
		// "situacao": a situação em qualquer momento; "situacaoAtual": só a atual, com as datas dela.
		assertEquals("[000001, 000002, 000003]", numeros("situacao", "99"));
		// "situacao" matches any past or current situation, and "05" was only ever given to
		// 000002.
		assertEquals("[000002]", numeros("situacao", "05"));
		// Both conditions apply together; 000002 passes the value bound at exactly 100.00.
		assertEquals("[000002]", numeros("situacao", "05", "valorFinal", "10000"));
		assertEquals("[000001, 000003]", numeros("situacaoAtual", "99"));
		// With "situacaoAtual", the situation date range is checked against the current
		// situation's date, 05/03.
		assertEquals("[000002]", numeros("situacaoAtual", "05", "DataInicialSituacao", "01/03/2025", "DataFinalSituacao", "31/03/2025"));
		// 05/03 is after 28/02, so nothing matches.
		assertEquals("[]", numeros("situacaoAtual", "05", "DataFinalSituacao", "28/02/2025"));
	}

	@Test
	public void agenciasDeCaptura() throws Exception {
		// as opções da escolha "Agência de captura" do filtro
		Vector agencias = ChequeBD.getChequeBD().obterListaAgenciaCaptura();
		assertEquals(1, agencias.size());
		assertEquals("12343", ((Agencia) agencias.elementAt(0)).getCodigoPrefixoAgencia());
	}

	private static Cheque gravar(String numero, double valor, String gravado, String bomPara) throws Exception {
		Cheque cheque = new Cheque();
		cheque.setCodigoBanco("001");
		cheque.setCodigoCamaraCompensacao("018");
		cheque.setCodigoPrefixoAgencia("23450");
		cheque.setNumeroContaCorrente("000000123456");
		cheque.setNumeroImpressoCheque(numero);
		cheque.setValor(valor);
		cheque.setCodigoCMC7("." + numero);
		cheque.setDataBomPara(Util.strdataToDate(bomPara));
		cheque.setCodigoPessoaConvenenteFK("0000500");
		cheque.setNumeroConvenioChequeFK("000000001");
		cheque.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
		cheque.getSituacaoChequeAtual().setDataSituacaoCheque(Util.strdataToDate(gravado));
		ChequeBD.getChequeBD().salvar(cheque);
		// Reloads the cheque so that getNumeroCheque, used afterwards for the new situation and
		// for alterar, holds the stored value.
		ChequeBD.getChequeBD().obter(cheque);
		return cheque;
	}

	/** Números impressos dos cheques que a lista aberta com o filtro (chave, valor, ...) devolve. */
	private static String numeros(String... campos) throws Exception {
		Filtro filtro = new Filtro();
		// Reads the arguments in key/value pairs; an odd count leaves a key without a value and
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < campos.length; i += 2)
			filtro.setCampo(campos[i], campos[i + 1]);
		int lista = ChequeBD.getChequeBD().abrirLista(filtro);
		List<String> numeros = new ArrayList<String>();
		Cheque cheque;
		while ((cheque = (Cheque) ChequeBD.getChequeBD().obterProximoLista(lista)) != null)
			numeros.add(cheque.getNumeroImpressoCheque());
		// The list handle is closed before the numbers are sorted and returned.
		ChequeBD.getChequeBD().fecharLista(lista);
		Collections.sort(numeros);
		return numeros.toString();
	}
}
