package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.comum.ComandoSql;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * FiltroBD - Persistência dos filtros salvos (tabelas Filtro e FiltroCampo).
 * <br>Um filtro é identificado por codigoFiltro (a consulta: "Cheques", "Emitentes") e
 * numeroFiltro; seus campos ficam em FiltroCampo, um registro por campo.
 */
public class FiltroBD extends Persistencia {

	private static FiltroBD filtroBD = null;

	private FiltroBD() {
		super();
	}

	public static FiltroBD getFiltroBD() {
		if (filtroBD == null) {
			filtroBD = new FiltroBD();
		}
		return filtroBD;
	}

	/**
	 * Inclui o filtro com o próximo número do seu código (maior + 1), informado no objeto.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		String maior = ComandoSql.obterValor(this, "SELECT MAX(numeroFiltro) FROM Filtro WHERE codigoFiltro = ?",
			filtro.getCodigoFiltro());
		long numero = (maior == null) ? 1 : Long.parseLong(maior) + 1;
		ComandoSql.executar(this, "INSERT INTO Filtro (codigoFiltro, numeroFiltro, textoDescricao) VALUES (?, ?, ?)",
			filtro.getCodigoFiltro(), numero, filtro.getDescricaoFiltro());
		filtro.setNumeroFiltro(numero);
		gravarCampos(filtro);
	}

	/**
	 * Regrava a descrição e os campos do filtro.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		ComandoSql.executar(this, "UPDATE Filtro SET textoDescricao = ? WHERE codigoFiltro = ? AND numeroFiltro = ?",
			filtro.getDescricaoFiltro(), filtro.getCodigoFiltro(), filtro.getNumeroFiltro());
		removerCampos(filtro);
		gravarCampos(filtro);
	}

	/**
	 * Filtro de número 0 é incluído com número novo; os demais são regravados (incluídos se não
	 * existem).
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		if (filtro.getNumeroFiltro() != 0 && localizado(filtro)) {
			alterar(filtro);
		} else {
			adicionar(filtro);
		}
	}

	/**
	 * Preenche a descrição e os campos do filtro de código e número informados; sem filtro salvo,
	 * o objeto não é alterado.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		if (!ComandoSql.popular(this, filtro, "SELECT * FROM Filtro WHERE codigoFiltro = ? AND numeroFiltro = ?",
			filtro.getCodigoFiltro(), filtro.getNumeroFiltro())) {
			return;
		}
		PreparedStatement ps = con.prepareStatement("SELECT nomeCampo, textoValor FROM FiltroCampo WHERE codigoFiltroFK = ? AND numeroFiltroFK = ?");
		try {
			ps.setString(1, filtro.getCodigoFiltro());
			ps.setLong(2, filtro.getNumeroFiltro());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				filtro.setCampo(rs.getString("nomeCampo"), vazioSeNulo(rs.getString("textoValor")));
			}
			rs.close();
		} finally {
			ps.close();
		}
	}

	public void remover(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		removerCampos(filtro);
		ComandoSql.executar(this, "DELETE FROM Filtro WHERE codigoFiltro = ? AND numeroFiltro = ?",
			filtro.getCodigoFiltro(), filtro.getNumeroFiltro());
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		return ComandoSql.existe(this, "SELECT numeroFiltro FROM Filtro WHERE codigoFiltro = ? AND numeroFiltro = ?",
			filtro.getCodigoFiltro(), filtro.getNumeroFiltro());
	}

	/**
	 * @return os filtros salvos do código, em ordem de descrição (sem os campos).
	 */
	public Vector obterLista(String codigoFiltro) throws SQLException {
		return ComandoSql.gerarVetor(this, "SELECT * FROM Filtro WHERE codigoFiltro = ? ORDER BY textoDescricao", codigoFiltro);
	}

	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		filtro.setCodigoFiltro(rs.getString("codigoFiltro"));
		filtro.setNumeroFiltro(rs.getLong("numeroFiltro"));
		filtro.setDescricaoFiltro(rs.getString("textoDescricao"));
	}

	public Object lerRegistro(ResultSet rs) throws SQLException {
		Filtro filtro = new Filtro();
		lerRegistro(filtro, rs);
		return filtro;
	}

	private void gravarCampos(Filtro filtro) throws SQLException {
		Vector nomes = filtro.getNomesCampos();
		PreparedStatement ps = con.prepareStatement(
			"INSERT INTO FiltroCampo (codigoFiltroFK, numeroFiltroFK, nomeCampo, textoValor) VALUES (?, ?, ?, ?)");
		try {
			for (int i = 0; i < nomes.size(); i++) {
				String nome = (String) nomes.elementAt(i);
				ps.setString(1, filtro.getCodigoFiltro());
				ps.setLong(2, filtro.getNumeroFiltro());
				ps.setString(3, nome);
				ps.setString(4, filtro.getCampo(nome));
				ps.executeUpdate();
			}
		} finally {
			ps.close();
		}
	}

	private void removerCampos(Filtro filtro) throws SQLException {
		ComandoSql.executar(this, "DELETE FROM FiltroCampo WHERE codigoFiltroFK = ? AND numeroFiltroFK = ?",
			filtro.getCodigoFiltro(), filtro.getNumeroFiltro());
	}
}
