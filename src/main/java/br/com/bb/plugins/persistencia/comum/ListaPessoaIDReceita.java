package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.utilitarios.Util;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * ListaPessoaIDReceita - Base das listas de pessoas com a sua inscrição na Receita Federal
 * (identificador emitido pela pessoa "0000002": CPF ou CNPJ).
 * <br>Cada registro das consultas das subclasses (codigoPessoa, numeroIdentificador, textoNome,
 * codigoIdentificadorFK, mascara) vira uma linha String[4]: código da pessoa, inscrição,
 * inscrição formatada pela máscara do identificador e nome. A inscrição pode faltar (null).
 */
public abstract class ListaPessoaIDReceita extends Persistencia {

  /** Emissor das inscrições listadas (Receita Federal). */
  private static final String EMISSOR_RECEITA = "0000002";

  protected ListaPessoaIDReceita() {
  }

  /**
   * Preenche a linha (String[] de 4 posições) com o registro atual.
   */
  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    String[] linha = (String[]) objetoNegocio;
    String numero = rs.getString("numeroIdentificador");
    String mascara = possuiColuna(rs, "mascara") ? rs.getString("mascara") : null;
    linha[0] = rs.getString("codigoPessoa");
    linha[1] = numero;
    if (numero == null) {
      linha[2] = null;
    } else if (mascara == null) {
      linha[2] = numero;
    } else {
      linha[2] = Util.formatarString(numero, mascara);
    }
    linha[3] = rs.getString("textoNome");
  }

  /**
   * @return a linha String[] {código da pessoa, inscrição, inscrição formatada, nome}.
   */
  public Object lerRegistro(ResultSet rs) throws SQLException {
    String[] linha = new String[4];
    lerRegistro(linha, rs);
    return linha;
  }

  private static final String CONSULTA_PESSOA =
    "SELECT Pessoa.codigoPessoa, Identificacao.numeroIdentificador, Pessoa.textoNome,"
      + " Identificacao.codigoIdentificadorFK, Identificador.mascara"
      + " FROM (Pessoa LEFT JOIN Identificacao ON (Pessoa.codigoPessoa = Identificacao.codigoPessoaFK"
      + " AND Identificacao.codigoPessoaIdentificadorFK = ?))"
      + " LEFT JOIN Identificador ON (Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador"
      + " AND Identificacao.codigoPessoaIdentificadorFK = Identificador.codigoPessoaFK)"
      + " WHERE Pessoa.codigoPessoa = ?";

  /**
   * Preenche a linha (String[]) da pessoa cujo código está na posição 0.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    String[] linha = (String[]) objetoNegocio;
    ComandoSql.popular(this, linha, CONSULTA_PESSOA, EMISSOR_RECEITA, linha[0]);
  }

  /**
   * @return true quando existe a pessoa cujo código está na posição 0 da linha.
   */
  public boolean localizado(Object objetoNegocio) throws SQLException {
    return ComandoSql.existe(this, "SELECT codigoPessoa FROM Pessoa WHERE codigoPessoa = ?",
      ((String[]) objetoNegocio)[0]);
  }

  private SQLException somenteConsulta() {
    return new SQLException("Lista de pessoas somente para consulta: grave pela persistência da pessoa.");
  }

  public void adicionar(Object objetoNegocio) throws SQLException {
    throw somenteConsulta();
  }

  public void alterar(Object objetoNegocio) throws SQLException {
    throw somenteConsulta();
  }

  public void remover(Object objetoNegocio) throws SQLException {
    throw somenteConsulta();
  }

  public void salvar(Object objetoNegocio) throws SQLException {
    throw somenteConsulta();
  }
}
