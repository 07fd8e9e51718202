/*
 * Reads cheque situation types from TipoSituacaoCheque, ordered by codigoHierarquia, which
 * lerRegistro reads as a short. abrirLista covers every row, while obterLista keeps only rows with
 * indicadorEstado '1'. obter fetches one type by code into the given object. The write methods are
 * empty, and the single instance comes from getTipoSituacaoChequeBD.
 */
package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.negocio.cheques.TipoSituacaoCheque;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoSituacaoChequeBD extends Persistencia {
	private static TipoSituacaoChequeBD tipoSituacaoChequeBD = null;

	private TipoSituacaoChequeBD() {
	}

	public int abrirLista() throws SQLException {
		// Unlike obterLista, includes rows whatever their indicadorEstado, and returns the int
		// from adicionarLista.
		String query = "Select * from TipoSituacaoCheque order by codigoHierarquia";
		return super.adicionarLista(query);
	}

	public void adicionar(Object objetoNegocio) throws SQLException {
	}

	public void alterar(Object objetoNegocio) throws SQLException {
	}

	public static TipoSituacaoChequeBD getTipoSituacaoChequeBD() {
		if (tipoSituacaoChequeBD == null) {
			tipoSituacaoChequeBD = new TipoSituacaoChequeBD();
		}
		return tipoSituacaoChequeBD;
	}

	public void lerRegistro(Object objetoNegocio, ResultSet rs)
			throws SQLException {
		TipoSituacaoCheque meuObjeto = (TipoSituacaoCheque) objetoNegocio;
		meuObjeto.setCodigoSituacaoCheque(rs.getString("codigoSituacaoCheque"));
		meuObjeto.setTextoDescricao(rs.getString("textoDescricao"));
		meuObjeto.setCodigoHierarquia(rs.getShort("codigoHierarquia"));
		meuObjeto.setIndicadorEstado(rs.getString("indicadorEstado"));

	}

	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoSituacaoCheque meuObjeto = new TipoSituacaoCheque();
		lerRegistro(meuObjeto, rs);

		return meuObjeto;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
		TipoSituacaoCheque meuObjeto = (TipoSituacaoCheque) objetoNegocio;

		// Matches on the exact code and lets popularObjeto fill the given object in place.
		String query = "select * from TipoSituacaoCheque where codigoSituacaoCheque = '"
				.concat(String.valueOf(meuObjeto.getCodigoSituacaoCheque())).concat("'");

		super.popularObjeto(meuObjeto, query);
	}

	public Vector obterLista() throws SQLException {
		String query = "select * from TipoSituacaoCheque where indicadorEstado = '1' order by codigoHierarquia";

		//Executando o select armazena no vector
		return super.gerarVetor(query);
	}

	public void remover(Object objetoNegocio) throws SQLException {
	}

	public void salvar(Object objetoNegocio) throws SQLException {
	}
}
