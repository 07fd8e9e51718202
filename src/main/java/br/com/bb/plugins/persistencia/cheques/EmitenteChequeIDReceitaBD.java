package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.comum.ListaPessoaIDReceita;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Classe para obter os emitentes cadastrados.
 */
public class EmitenteChequeIDReceitaBD extends ListaPessoaIDReceita {
  /**
   * getEmitenteChequeIDReceitaBD returns this shared instance, created on first call.
   */
  private static EmitenteChequeIDReceitaBD emitenteChequeIDReceitaBD = null;

  /**
   * Adiciona os emitentes a lista.
   *
   * @return  total de objetos que foram adicionados a lista de emitentes.
   * @throws SQLException
   */
  public int abrirLista() throws SQLException {
    // No filter and no ordering. The LEFT JOINs keep emitentes that have no identification.
    String query =
      "SELECT Pessoa.codigoPessoa, Pessoa.textoNome, EmitenteCheque.codigoPessoaFK, Pessoa.textoNome, Identificacao.numeroIdentificador";
    query =
      query
        + " FROM ((EmitenteCheque INNER JOIN Pessoa ON EmitenteCheque.codigoPessoaFK = Pessoa.codigoPessoa) "
        + "LEFT JOIN Identificacao ON Pessoa.codigoPessoa = Identificacao.codigoPessoaFK) "
        + "LEFT JOIN Identificador ON (Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador) "
        + "AND (Identificacao.codigoPessoaIdentificadorFK = Identificador.codigoPessoaFK)";

    return adicionarLista(query);
  }

  /**
   * Adiciona os emitentes que atendem ao filtro a lista.
   *
   * @param filtro O filtro com os campos da pesquisa.
   * @return  total de objetos que foram adicionados a lista de emitentes.
   * @throws SQLException
   */
  public int abrirLista(Filtro filtro) throws SQLException {
    String query =
      "SELECT DISTINCT Pessoa.codigoPessoa, Identificacao.numeroIdentificador, Pessoa.textoNome, Identificacao.codigoIdentificadorFK, Identificador.mascara"
        + " FROM ((((EmitenteCheque INNER JOIN Pessoa ON EmitenteCheque.codigoPessoaFK = Pessoa.codigoPessoa)"
        + " LEFT JOIN Identificacao ON Pessoa.codigoPessoa = Identificacao.codigoPessoaFK)"
        + " LEFT JOIN Identificador ON (Identificacao.codigoPessoaIdentificadorFK = Identificador.codigoPessoaFK)"
        + " AND (Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador))"
        + " LEFT JOIN ContaCorrente ON EmitenteCheque.codigoPessoaFK = ContaCorrente.codigoPessoaFK)"
        + " LEFT JOIN Banco ON ContaCorrente.codigoPessoaBancoFK = Banco.codigoPessoaFK";

    // Each condition starts with " and ". substring(4) cuts the "and", so " and X='1'" becomes "
    // where  X='1'". With no filter fields set, no WHERE is added and every emitente is listed.
    String complementoQuery = "";
    if (filtro.getCampo("filtroInscricao") != null) {

      complementoQuery =
        complementoQuery
          + " and Identificacao.numeroIdentificador = '"
          + escaparAspas(filtro.getCampo("filtroInscricao"))
          + "'";
    }
    if (filtro.getCampo("filtroNome") != null) {

      complementoQuery =
        complementoQuery
          + " and Pessoa.textoNome like '%"
          + escaparAspas(filtro.getCampo("filtroNome"))
          + "%'";
    }
    if (filtro.getCampo("Banco") != null) {
      complementoQuery =
        complementoQuery
          + " and Banco.codigoBanco='"
          + escaparAspas(filtro.getCampo("Banco"))
          + "'";
      // The agency is applied only together with a bank.
      if (filtro.getCampo("Agencia") != null) {
        complementoQuery =
          complementoQuery
            + " and ContaCorrente.codigoPrefixoAgenciaFK='"
            + escaparAspas(filtro.getCampo("Agencia"))
            + "'";
      }
    }
    if (complementoQuery.length() > 0) {
      complementoQuery =
        " where " + complementoQuery.substring(4, complementoQuery.length());
    }

    query = query + complementoQuery + " order by textoNome";
    return adicionarLista(query);
  }

  /**
   * Duplica as aspas simples do valor para uso dentro de um literal SQL.
   */
  private static String escaparAspas(Object valor) {
    return String.valueOf(valor).replace("'", "''");
  }

  /**
   * Método para obter o BD da lista.
   *
   * @return O EmitenteChequeIDReceitaBD.
   */
  public static EmitenteChequeIDReceitaBD getEmitenteChequeIDReceitaBD() {
    if (emitenteChequeIDReceitaBD == null) {
      emitenteChequeIDReceitaBD = new EmitenteChequeIDReceitaBD();
    }
    return emitenteChequeIDReceitaBD;
  }

  /**
   * Método para obter um vetor com os emitentes de cheques.
   */
  public Vector obterLista() throws SQLException {
    // The inner joins list only emitentes with an Identificacao whose codigoPessoaIdentificadorFK
    // is '0000002', unlike abrirLista, which keeps emitentes without one.
    String query =
      "select codigoPessoa,numeroIdentificador,textoNome,"
        + "codigoIdentificadorFK,mascara "
        + "from Pessoa,Identificacao,Identificador,EmitenteCheque "
        + "where Identificacao.codigoPessoaFK=Pessoa.codigoPessoa "
        + "and codigoPessoaIdentificadorFK='0000002'"
        + " and Identificacao.codigoIdentificadorFK=Identificador.codigoIdentificador"
        + " and Pessoa.codigoPessoa=EmitenteCheque.codigoPessoaFK "
        + "order by textoNome";
    return gerarVetor(query);
  }

}
