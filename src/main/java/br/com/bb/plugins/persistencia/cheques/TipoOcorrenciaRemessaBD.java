/*
 * Reads remittance occurrence types from TipoOcorrenciaRemessa: the whole table, one type by code,
 * or the types linked to a given remittance through OcorrenciaRemessa. lerRegistro maps code,
 * description and indicadorEstado, and each select supplies those columns. The write methods are
 * empty and abrirLista returns 0. RemessaChequeBD calls obterLista(RemessaCheque) whenever it
 * reads a remittance.
 */
package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.negocio.cheques.RemessaCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaRemessa;
import br.com.bb.plugins.persistencia.comum.ComandoSql;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoOcorrenciaRemessaBD extends Persistencia{
	/**
	 * Single instance, created on the first call to getTipoOcorrenciaRemessaBD.
	 */
	private static TipoOcorrenciaRemessaBD tipoOcorrenciaRemessaBD =null;
	
	private TipoOcorrenciaRemessaBD() {
	}
	public int abrirLista() throws SQLException {
		return 0;
	}
	public void adicionar(Object objetoNegocio) throws SQLException {
		
	}
	public void alterar(Object objetoNegocio) throws SQLException {

	}
	public static TipoOcorrenciaRemessaBD getTipoOcorrenciaRemessaBD() {
		if ( tipoOcorrenciaRemessaBD == null) {
			tipoOcorrenciaRemessaBD = new TipoOcorrenciaRemessaBD();
		}
		return tipoOcorrenciaRemessaBD;
	}
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
	throws SQLException {
		TipoOcorrenciaRemessa tipoOcorrenciaRemessa = ( TipoOcorrenciaRemessa)objetoNegocio;
		tipoOcorrenciaRemessa.setCodigoOcorrenciaRemessa(rs.getString("codigoOcorrenciaRemessa"));
		tipoOcorrenciaRemessa.setTextoDescricao(rs.getString("textoDescricao"));
		tipoOcorrenciaRemessa.setIndicadorEstado(rs.getString("indicadorEstado"));
	}
	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoOcorrenciaRemessa tipoOcorrenciaRemessa = new TipoOcorrenciaRemessa();
		lerRegistro(tipoOcorrenciaRemessa,rs);
		return tipoOcorrenciaRemessa;
	}
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}
	/**
	 * Looks up one type by its code and fills the given object through popularObjeto.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		TipoOcorrenciaRemessa meuObjeto = ( TipoOcorrenciaRemessa)objetoNegocio;

		String query = "select * from TipoOcorrenciaRemessa where codigoOcorrenciaRemessa = '".concat(String.valueOf(meuObjeto.getCodigoOcorrenciaRemessa())).concat("'");
		
		super.popularObjeto(meuObjeto,query);
	}
	public Vector obterLista() throws SQLException {

		String query = "Select * from TipoOcorrenciaRemessa order by codigoOcorrenciaRemessa";
		
		//Executando o select armazena no vector
		return super.gerarVetor(query);
	}
	/**
	 * This query binds its values as parameters rather than concatenating them.
	 * ComandoSql.gerarVetor receives this instance plus the convenio number and remittance number,
	 * in the order of the two placeholders. The select lists exactly the three columns lerRegistro
	 * reads.
	 */
	public Vector obterLista(RemessaCheque remessa) throws SQLException {

		String query = "SELECT TipoOcorrenciaRemessa.codigoOcorrenciaRemessa, TipoOcorrenciaRemessa.textoDescricao, TipoOcorrenciaRemessa.indicadorEstado " 
			.concat("FROM TipoOcorrenciaRemessa INNER JOIN OcorrenciaRemessa ON TipoOcorrenciaRemessa.codigoOcorrenciaRemessa = OcorrenciaRemessa.codigoOcorrenciaRemessaFK ")
			.concat("WHERE (((OcorrenciaRemessa.numeroConvenioChequeFK)=?) ")
			.concat("AND ((OcorrenciaRemessa.numeroRemessaFK)=?))");

		return ComandoSql.gerarVetor(this, query, remessa.getNumeroConvenioChequeFK(), remessa.getNumeroRemessa());
	}
	public void remover(Object objetoNegocio) throws SQLException {
	}
	public void salvar(Object objetoNegocio) throws SQLException {
	}
}
