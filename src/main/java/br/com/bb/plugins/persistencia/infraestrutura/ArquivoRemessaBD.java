package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * ArquivoRemessaBD - Leitura dos leiautes de arquivo (tabelas LayoutArquivo, LayoutRegistro e
 * LayoutCampo).
 * <br>LayoutRegistro: um registro por tipo de linha do leiaute (nome, ordem, tamanho da linha).
 * LayoutCampo: os campos de cada registro (posição inicial a partir de 1, tamanho, tipo N/A/D,
 * casas decimais, valor padrão e indicadorIdentificador = 1 quando o valor padrão identifica a
 * linha como deste registro).
 */
public class ArquivoRemessaBD {

	private ArquivoRemessaBD() {
		super();
	}

	/**
	 * @return o ArquivoRemessa montado com o leiaute gravado no banco de dados.
	 * @throws SQLException se o leiaute não existe ou não tem registros
	 */
	public static ArquivoRemessa obterArquivoRemessa(String nomeLayout) throws SQLException {
		Connection con = ConexaoBancoDados.getConexao();
		ArquivoRemessa arquivo = new ArquivoRemessa(nomeLayout);
		int registros = 0;
		PreparedStatement psRegistro = con.prepareStatement(
			"SELECT nomeRegistro, tamanhoRegistro FROM LayoutRegistro WHERE nomeLayoutFK = ? ORDER BY numeroOrdem");
		PreparedStatement psCampo = null;
		try {
			psCampo = con.prepareStatement("SELECT * FROM LayoutCampo WHERE nomeLayoutFK = ? AND nomeRegistroFK = ? "
				+ "ORDER BY posicaoInicial");
			psRegistro.setString(1, nomeLayout);
			ResultSet rsRegistro = psRegistro.executeQuery();
			while (rsRegistro.next()) {
				RegistroRemessa registro = new RegistroRemessa(rsRegistro.getString("nomeRegistro"), rsRegistro.getInt("tamanhoRegistro"));
				psCampo.setString(1, nomeLayout);
				psCampo.setString(2, registro.getNome());
				ResultSet rsCampo = psCampo.executeQuery();
				while (rsCampo.next()) {
					registro.addCampo(rsCampo.getString("nomeCampo"), rsCampo.getInt("posicaoInicial"), rsCampo.getInt("tamanho"),
						rsCampo.getString("tipo"), rsCampo.getInt("casasDecimais"), rsCampo.getString("valorPadrao"),
						rsCampo.getInt("indicadorIdentificador") == 1);
				}
				rsCampo.close();
				arquivo.definirRegistro(registro);
				registros++;
			}
			rsRegistro.close();
		} finally {
			if (psCampo != null) {
				psCampo.close();
			}
			psRegistro.close();
		}
		if (registros == 0) {
			throw new SQLException("Leiaute de arquivo " + nomeLayout + " não cadastrado.");
		}
		return arquivo;
	}
}
