/*
 * Reads cheque occurrence types from TipoOcorrenciaCheque, either alone or joined to the
 * OcorrenciaCheque rows recorded for one cheque situation. Lookups go through the inherited
 * Persistencia helpers, and lerRegistro maps only the code and description columns. The write
 * methods have empty bodies and the no-argument obterLista returns null, so only the query methods
 * do any work. Callers reach the single instance through getTipoOcorrenciaChequeBD.
 */
package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoOcorrenciaChequeBD extends Persistencia{
	/**
	 * Single instance, created on the first call to getTipoOcorrenciaChequeBD.
	 */
	private static TipoOcorrenciaChequeBD tipoOcorrenciaChequeBD =null;
	
	private TipoOcorrenciaChequeBD() {
	}
	/**
	 * Lists every type in code order and returns the int from adicionarLista.
	 */
	public int abrirLista() throws SQLException {
		String query = "Select * from TipoOcorrenciaCheque order by codigoOcorrenciaCheque";
		return super.adicionarLista(query);
	}
	public void adicionar(Object objetoNegocio) throws SQLException {
		
	}
	public void alterar(Object objetoNegocio) throws SQLException {

	}
	public static TipoOcorrenciaChequeBD getTipoOcorrenciaChequeBD() {
		if ( tipoOcorrenciaChequeBD == null) {
			tipoOcorrenciaChequeBD = new TipoOcorrenciaChequeBD();
		}
		return tipoOcorrenciaChequeBD;
	}
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
	throws SQLException {
		TipoOcorrenciaCheque tipoOcorrenciaCheque = ( TipoOcorrenciaCheque)objetoNegocio;
		tipoOcorrenciaCheque.setCodigoOcorrenciaCheque(rs.getString("codigoOcorrenciaCheque"));
		tipoOcorrenciaCheque.setTextoDescricao(rs.getString("textoDescricao"));
	}
	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoOcorrenciaCheque tipoOcorrenciaCheque = new TipoOcorrenciaCheque();
		lerRegistro(tipoOcorrenciaCheque,rs);
		return tipoOcorrenciaCheque;
	}
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}
	/**
	 * Builds an optional WHERE clause from whichever of the occurrence code and situation code are
	 * non-null, joining them with "and". Example: code "12" and situation "05" give " WHERE
	 * codigoOcorrenciaCheque= '12' and codigoSituacaoChequeFK = '05' ". With both null, no WHERE
	 * is added and the whole table is queried.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		TipoOcorrenciaCheque tipoOcorrenciaCheque = ( TipoOcorrenciaCheque)objetoNegocio;
		String query="SELECT TipoOcorrenciaCheque.codigoSituacaoChequeFK, TipoOcorrenciaCheque.codigoOcorrenciaCheque, " +
		"TipoOcorrenciaCheque.textoDescricao, TipoOcorrenciaCheque.indicadorEstado FROM TipoOcorrenciaCheque";
		String filtro = "";
		if (tipoOcorrenciaCheque.getCodigoOcorrenciaCheque() != null){
			filtro += " codigoOcorrenciaCheque= '"+ textoSql(tipoOcorrenciaCheque.getCodigoOcorrenciaCheque()) + "'";
		}
		if (tipoOcorrenciaCheque.getCodigoSituacaoChequeRel() != null){
			filtro += (filtro.length() > 0 ? " and" : "") + " codigoSituacaoChequeFK = '" + textoSql(tipoOcorrenciaCheque.getCodigoSituacaoChequeRel()) + "'";
		}
		if (filtro.length() > 0){
			query += " WHERE" + filtro + " ";
		} 
		super.popularObjeto(objetoNegocio,query);
	}
	public Vector obterLista() throws SQLException {
		return null;
	}
	
	/**
	 * Joins types to OcorrenciaCheque on both occurrence code and situation code, then filters by
	 * the situation's cheque number, situation code and situation date. The result is the
	 * occurrences recorded for that one situation. Only the two columns lerRegistro reads are
	 * selected.
	 */
	public Vector obterLista(SituacaoCheque situacao) throws SQLException {

		String query = "Select codigoOcorrenciacheque, textoDescricao "
				.concat(
						"FROM TipoOcorrenciaCheque INNER JOIN OcorrenciaCheque ON (TipoOcorrenciaCheque.codigoOcorrenciaCheque = OcorrenciaCheque.codigoOcorrenciaChequeFK) AND (TipoOcorrenciaCheque.codigoSituacaoChequeFK = OcorrenciaCheque.codigoSituacaoChequeFK) ")
				.concat(
						"where OcorrenciaCheque.numeroChequeFK=").concat(
						String.valueOf(situacao.getNumeroChequeFK())).concat(
						" and ").concat(
						"OcorrenciaCheque.codigoSituacaoChequeFK='").concat(
						String.valueOf(situacao.getCodigoSituacaoCheque())).concat("' and ")
				.concat("OcorrenciaCheque.dataSituacaoChequeFK=").concat(
						String.valueOf(super.dataSql(situacao.getDataSituacaoCheque())));

		return super.gerarVetor(query);

	}
	/**
	 * Returns active types (indicadorEstado '1') under the fixed situation code '05', in code
	 * order.
	 */
	public Vector obterListaMotivosRetorno() throws SQLException {
		String query = "Select * from TipoOcorrenciaCheque where indicadorEstado='1' and codigoSituacaoChequeFK = '05'" +
		" order by codigoOcorrenciaCheque";
		return super.gerarVetor(query);
	}
	public void remover(Object objetoNegocio) throws SQLException {
	}
	public void salvar(Object objetoNegocio) throws SQLException {
	}
}
