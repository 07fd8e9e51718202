/*
 * Persists cheque remittances. Each RemessaCheque maps to one RemessaCheque row, keyed by convenio
 * number and remittance number, plus one OcorrenciaRemessa row per element of its occurrence list.
 * SQL text is built by string concatenation and run through the inherited Persistencia helpers.
 * salvar chooses between adicionar and alterar by probing for that key. Reading a row also loads
 * its occurrence list through TipoOcorrenciaRemessaBD, and remover deletes the occurrence rows
 * before the header. Callers share one instance obtained from getRemessaChequeBD.
 */
package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.RemessaCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaRemessa;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class RemessaChequeBD extends Persistencia {
	/**
	 * Lazily created single instance. With the constructor private, getRemessaChequeBD is the only
	 * way to obtain one.
	 */
	private static RemessaChequeBD remessaChequeBD = null;

	private RemessaChequeBD() {
	}

	/**
	 * Selects every remittance and returns the int from adicionarLista, while obterLista runs the
	 * same query through gerarVetor and returns a Vector.
	 */
	public int abrirLista() throws SQLException {
		String query = "Select * from RemessaCheque";
		return adicionarLista(query);

	}

	/**
	 * Inserts the header row first, then one OcorrenciaRemessa row per list element, all carrying
	 * the same convenio and remittance numbers. An empty list inserts only the header.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		RemessaCheque remessaCheque = (RemessaCheque) objetoNegocio;
		String query = new String();
		try {
			// The convenio number is trimmed and passed through Util.padR with length 9 and fill
			// "0" before being quoted. The remittance number goes in unquoted, the date as
			// whatever dataSql yields, and codigoPessoaConvenenteFK quoted.
			query = "insert into RemessaCheque (numeroConvenioChequeFK, numeroRemessa, dataRemessa, codigoPessoaConvenenteFK) "
					.concat("values ('")
					.concat(
							textoSql(Util.padR(remessaCheque.getNumeroConvenioChequeFK()
									.trim(), 9, "0")))
					.concat("', ").concat(
							String.valueOf(remessaCheque.getNumeroRemessa()))
					.concat(", ").concat(
							String.valueOf(dataSql(remessaCheque.getDataRemessa()))).concat(
							", '").concat(
							String.valueOf(remessaCheque.getCodigoPessoaConvenenteFK()))
					.concat("')");
			executar(query);

			//ocorrencias ligadas a remessa
			for (int i = 0; i < remessaCheque.getOcorrenciaRemessa().size(); i++) {
				// Uses the same trimmed and padded convenio value as the header insert, so each
				// occurrence row carries the header's key.
				String queryOcorrencia = "insert into OcorrenciaRemessa ( numeroConvenioChequeFK, numeroRemessaFK, codigoOcorrenciaRemessaFK ) "
						.concat("values ('").concat(
								textoSql(Util.padR(remessaCheque
										.getNumeroConvenioChequeFK().trim(), 9,
										"0"))).concat("', ").concat(
								String.valueOf(remessaCheque.getNumeroRemessa()))
						.concat(", '").concat(
								String.valueOf(((TipoOcorrenciaRemessa) remessaCheque
										.getOcorrenciaRemessa().elementAt(i))
										.getCodigoOcorrenciaRemessa())).concat(
								"')");
				executar(queryOcorrencia);
			}

		} catch (Throwable t) {
			// Any failure inside the try is rethrown as an SQLException carrying only the original
			// message. This includes a ClassCastException from a list element that is not a
			// TipoOcorrenciaRemessa.
			throw new SQLException(t.getMessage());
		}
	}

	/**
	 * Deletes every occurrence row for the key and reinserts the current list, so the stored
	 * occurrences end up matching the object's list; an empty list leaves none. The RemessaCheque
	 * row itself is not updated here, and the convenio number is used as given, without trim or
	 * padding.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {

		RemessaCheque remessaCheque = (RemessaCheque) objetoNegocio;

		String queryOcorrencia = "Delete * from OcorrenciaRemessa where numeroConvenioChequeFK = '"
				.concat(textoSql(remessaCheque.getNumeroConvenioChequeFK())).concat(
						"' and numeroRemessaFK = ").concat(
						String.valueOf(remessaCheque.getNumeroRemessa()));

		executar(queryOcorrencia);

		//ocorrencias ligadas a remessa
		for (int i = 0; i < remessaCheque.getOcorrenciaRemessa().size(); i++) {
			queryOcorrencia = "insert into OcorrenciaRemessa ( numeroConvenioChequeFK, numeroRemessaFK, codigoOcorrenciaRemessaFK ) "
					.concat("values ('").concat(
							textoSql(remessaCheque.getNumeroConvenioChequeFK())).concat(
							"', ").concat(
							String.valueOf(remessaCheque.getNumeroRemessa()))
					.concat(", '").concat(
							String.valueOf(((TipoOcorrenciaRemessa) remessaCheque
									.getOcorrenciaRemessa().elementAt(i))
									.getCodigoOcorrenciaRemessa())).concat("')");
			executar(queryOcorrencia);
		}
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static RemessaChequeBD getRemessaChequeBD() {
		if (remessaChequeBD == null) {
			remessaChequeBD = new RemessaChequeBD();
		}
		return remessaChequeBD;
	}

	/**
	 * Fills the object from the current row, then runs a further query through
	 * TipoOcorrenciaRemessaBD.obterLista to load its occurrences, so each row read costs one extra
	 * query.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
			throws SQLException {
		RemessaCheque remessaCheque = (RemessaCheque) objetoNegocio;
		remessaCheque.setNumeroConvenioChequeFK(rs
				.getString("numeroConvenioChequeFK"));
		remessaCheque.setNumeroRemessa(rs.getLong("numeroRemessa"));
		remessaCheque.setDataRemessa(rs.getDate("dataRemessa"));
		remessaCheque.setCodigoPessoaConvenenteFK(rs
				.getString("codigoPessoaConvenenteFK"));
		//cria lista de ocorrencias associadas
		remessaCheque.setOcorrenciaRemessa(TipoOcorrenciaRemessaBD
				.getTipoOcorrenciaRemessaBD().obterLista(remessaCheque));

	}

	/**
	 * Builds a new RemessaCheque and fills it through the two-argument overload.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		RemessaCheque remessaCheque = new RemessaCheque();

		lerRegistro(remessaCheque, rs);
		return remessaCheque;
	}

	/**
	 * Returns false whatever is passed.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	/**
	 * Selects by convenio and remittance number and lets popularObjeto fill the given object in
	 * place.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		RemessaCheque remessa = (RemessaCheque) objetoNegocio;

		String query = "SELECT * from remessaCheque ";
		query += " where numeroConvenioChequeFK='"
				+ textoSql(remessa.getNumeroConvenioChequeFK()) + "'";
		query += " and RemessaCheque.numeroRemessa = "
				+ remessa.getNumeroRemessa();

		super.popularObjeto(remessa, query);
	}

	public Vector obterInformacoesRemessas() throws SQLException {

		// Returns, per remittance, a cheque count and value total, counting only cheques whose
		// codigoPessoaConvenenteFK is the current convenente's codigoPessoa from
		// ControleAplicacao. Because every join is an inner join, a remittance with no Cheque rows
		// yields no row. The GROUP BY also includes ConvenenteBBCheque.identificadorFilial, which
		// is not selected, so a remittance appears once per distinct filial value joined to it.
		String query = "SELECT RemessaCheque.codigoPessoaConvenenteFK, Pessoa.textoNome, RemessaCheque.numeroConvenioChequeFK, RemessaCheque.dataRemessa, RemessaCheque.numeroRemessa, ";
		query += "Count(Cheque.numeroCheque) AS ContarDenumeroCheque, Sum(Cheque.valor) AS SomaDevalor";
		query += " FROM (Pessoa INNER JOIN ConvenenteBBCheque ON Pessoa.codigoPessoa = ConvenenteBBCheque.codigoPessoaFK)"
				+ " INNER JOIN (RemessaCheque INNER JOIN Cheque ON (RemessaCheque.numeroConvenioChequeFK = Cheque.numeroConvenioChequeFK)"
				+ " AND (RemessaCheque.numeroRemessa = Cheque.numeroRemessaFK)) ON (RemessaCheque.codigoPessoaConvenenteFK = ConvenenteBBCheque.codigoPessoaFK"
				+ ") AND (ConvenenteBBCheque.numeroConvenioChequeFK = RemessaCheque.numeroConvenioChequeFK)"
				+

				" WHERE (((Cheque.codigoPessoaConvenenteFK)="
				+ "'"
				+ ControleAplicacao.getConvenente().getPessoa()
						.getCodigoPessoa() + "'))" +

				" GROUP BY RemessaCheque.codigoPessoaConvenenteFK, Pessoa.textoNome, RemessaCheque.numeroConvenioChequeFK, RemessaCheque.dataRemessa, RemessaCheque.numeroRemessa, "
				+ "ConvenenteBBCheque.identificadorFilial";

		// Uses gerarVetorString, while obterLista uses gerarVetor for whole RemessaCheque rows.
		return super.gerarVetorString(query);
	}

	public Vector obterLista() throws SQLException {

		String query = "Select * from RemessaCheque";

		//Executando o select armazena no vector
		return super.gerarVetor(query);

	}

	/**
	 * Occurrence rows are deleted first, so no OcorrenciaRemessa row is left carrying the key of a
	 * removed header. Both statements use the convenio number without trim or padding.
	 */
	public void remover(Object objetoNegocio) throws SQLException {

		RemessaCheque remessaCheque = (RemessaCheque) objetoNegocio;

		String queryOcorrencia = "Delete * from OcorrenciaRemessa where numeroConvenioChequeFK = '"
				.concat(textoSql(remessaCheque.getNumeroConvenioChequeFK())).concat(
						"' and numeroRemessaFK = ").concat(
						String.valueOf(remessaCheque.getNumeroRemessa()));

		executar(queryOcorrencia);

		String query = "DELETE * FROM RemessaCheque where numeroRemessa ="
				+ remessaCheque.getNumeroRemessa()
				+ " and numeroConvenioChequeFK='"
				+ textoSql(remessaCheque.getNumeroConvenioChequeFK()) + "'";
		executar(query);
	}

	/**
	 * Probes for an existing row with the key: an empty result means insert through adicionar,
	 * otherwise alterar. Example: convenio "123" and remittance 7 give "Select * from
	 * RemessaCheque where numeroConvenioChequeFK = '123' and numeroRemessa = 7".
	 */
	public void salvar(Object objetoNegocio) throws SQLException {

		RemessaCheque remessaCheque = (RemessaCheque) objetoNegocio;

		String query = "Select * from RemessaCheque where numeroConvenioChequeFK = '"
				.concat(textoSql(remessaCheque.getNumeroConvenioChequeFK())).concat(
						"' and numeroRemessa = ").concat(
						String.valueOf(remessaCheque.getNumeroRemessa()));

		if (isConsultaVazia(query) == true)
			adicionar(remessaCheque);
		else
			alterar(remessaCheque);
	}
}
