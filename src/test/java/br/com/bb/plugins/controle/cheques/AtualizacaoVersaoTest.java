package br.com.bb.plugins.controle.cheques;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.Test;

/**
 * Partida sobre uma base cuja linha Plugin traz uma versão antiga: main executa os passos de
 * atualização (3.00.09: descrição das agências; 3.00.10: SituacaoChequeBD.correcaoVersao30008)
 * e grava a versão nova.
 */
public class AtualizacaoVersaoTest {

	@Test
	public void partidaSobreVersaoAntigaAtualizaABase() throws Exception {
		System.setProperty("cheques.dir", Files.createTempDirectory("cheques-atualizacao").toString());
		ConexaoBancoDados.setNomeBancoDados("BBChqBD");
		Connection con = ConexaoBancoDados.getConexao();
		Statement st = con.createStatement();
		st.executeUpdate("UPDATE Plugin SET textoVersao = '3.00.08' WHERE codigoPlugin = 'CHQ'");
		st.executeUpdate("UPDATE Agencia SET textoDescricao = 'X' WHERE codigoPrefixoAgencia = '12343'");
		PreparedStatement ps = con.prepareStatement("INSERT INTO SituacaoCheque (numeroChequeFK, codigoSituacaoChequeFK, dataSituacaoCheque) VALUES (7, ?, ?)");
		for (String[] s : new String[][] { { "99", "2008-03-01" }, { "98", "2008-03-02" }, { "98", "2008-03-05" } }) {
			ps.setString(1, s[0]);
			ps.setTimestamp(2, java.sql.Timestamp.valueOf(s[1] + " 00:00:00"));
			ps.executeUpdate();
		}
		ConexaoBancoDados.desconectar();

		TesteAplicacao.iniciar();

		assertEquals("[Configuração da leitora: Deseja configurar dados da leitora de cheques?, "
				+ "Atenção: Deseja efetuar cópia da base de dados antes da atualização?]", TesteAplicacao.mensagens().toString());
		assertEquals("3.00.25", texto("SELECT textoVersao FROM Plugin WHERE codigoPlugin = 'CHQ'"));
		assertEquals("Agência 12343", texto("SELECT textoDescricao FROM Agencia WHERE codigoPessoaBancoFK = '0000001' AND codigoPrefixoAgencia = '12343'"));
		assertEquals("2008-03-02 98", texto("SELECT dataSituacaoCheque, codigoSituacaoChequeFK FROM SituacaoCheque WHERE codigoSituacaoChequeFK = '98'"));
	}

	/** Os valores de todas as linhas da consulta, separados por espaço, com as datas sem a hora zero. */
	private static String texto(String sql) throws Exception {
		return String.join(" ", TesteAplicacao.consultar(sql)).replace(" 00:00:00.000000", "");
	}
}
