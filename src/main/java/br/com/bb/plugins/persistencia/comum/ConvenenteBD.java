/*
 * Persists the Convenente table, whose only column is the person code read from
 * convenente.getPessoa(). Each method sends one parameterized statement through ComandoSql, with
 * this instance as the persistence that supplies the connection and lerRegistro. salvar goes
 * through alterar, which inserts only when localizado finds no row.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Convenente;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * ConvenenteBD - Persistência da tabela Convenente (código da pessoa conveniada).
 * <br>A pessoa do convenente é gravada por PessoaBD.
 */
public class ConvenenteBD extends Persistencia {

  private static ConvenenteBD convenenteBD = null;

  private ConvenenteBD() {
  }

  /**
   * Created on the first call and reused by every later one.
   */
  public static ConvenenteBD getConvenenteBD() {
    if (convenenteBD == null) {
      convenenteBD = new ConvenenteBD();
    }
    return convenenteBD;
  }

  public void adicionar(Object objetoNegocio) throws SQLException {
    Convenente convenente = (Convenente) objetoNegocio;
    ComandoSql.executar(this, "INSERT INTO Convenente (codigoPessoaFK) VALUES (?)",
      convenente.getPessoa().getCodigoPessoa());
  }

  /**
   * O registro só tem a chave (código da pessoa): alterar garante que ele exista.
   */
  public void alterar(Object objetoNegocio) throws SQLException {
    // Checking first means saving the same person twice leaves a single row.
    if (!localizado(objetoNegocio)) {
      adicionar(objetoNegocio);
    }
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    Convenente convenente = (Convenente) objetoNegocio;
    // Only the code is set on the existing Pessoa, so its other fields stay as they were.
    convenente.getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK"));
  }

  public Object lerRegistro(ResultSet rs) throws SQLException {
    Convenente convenente = new Convenente();
    lerRegistro(convenente, rs);
    return convenente;
  }

  public boolean localizado(Object objetoNegocio) throws SQLException {
    Convenente convenente = (Convenente) objetoNegocio;
    return ComandoSql.existe(this, "SELECT codigoPessoaFK FROM Convenente WHERE codigoPessoaFK = ?",
      convenente.getPessoa().getCodigoPessoa());
  }

  /**
   * Lê o convenente da pessoa informada; sem registro nada é alterado.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    Convenente convenente = (Convenente) objetoNegocio;
    // popular reads only the first row and returns false when there is none; that result is
    // ignored here.
    ComandoSql.popular(this, convenente, "SELECT codigoPessoaFK FROM Convenente WHERE codigoPessoaFK = ?",
      convenente.getPessoa().getCodigoPessoa());
  }

  public void remover(Object objetoNegocio) throws SQLException {
    Convenente convenente = (Convenente) objetoNegocio;
    // The affected-row count is discarded, so removing a person with no row raises no error.
    ComandoSql.executar(this, "DELETE FROM Convenente WHERE codigoPessoaFK = ?",
      convenente.getPessoa().getCodigoPessoa());
  }

  public void salvar(Object objetoNegocio) throws SQLException {
    alterar(objetoNegocio);
  }
}
