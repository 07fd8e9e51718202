/*
 * Reads and writes rows of the UF table as UfBD.Uf objects, with the sigla in codigoUF as the key
 * of each lookup, update and delete. Writes hand field values to ComandoSql in placeholder order,
 * lerRegistro fills a Uf by column name, and salvar checks existence by sigla before choosing
 * update or insert. The nested Uf doubles as a list option for screens.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * UfBD - Persistência da tabela UF (unidades da federação).
 * <br>Os registros são opções de lista (UfBD.Uf) cujo código e texto exibido são a sigla
 * ("SP"): a escolha de UF das telas grava tanto o código quanto o texto selecionado.
 */
public class UfBD extends Persistencia {

  /**
   * Uf - Unidade da federação: sigla e nome.
   */
  public static class Uf implements IOpcaoLista {

    /**
     * Sigla, the key of the UF table; textoDescricao holds the full name.
     */
    private String codigoUF;
    private String textoDescricao;

    public String getCodigoUF() {
      return codigoUF;
    }

    public String getTextoDescricao() {
      return textoDescricao;
    }

    public void setCodigoUF(String newCodigoUF) {
      codigoUF = newCodigoUF;
    }

    public void setTextoDescricao(String newTextoDescricao) {
      textoDescricao = newTextoDescricao;
    }

    public String getCodigoChoice() {
      return codigoUF;
    }

    /**
     * Returns the sigla, not textoDescricao, so a list shows "SP" and the selected text equals the
     * stored code; returning the name would make the two differ.
     */
    public String getDescricaoChoice() {
      return codigoUF;
    }
  }

  private static UfBD ufBD = null;

  private UfBD() {
  }

  public static UfBD getUfBD() {
    if (ufBD == null) {
      ufBD = new UfBD();
    }
    return ufBD;
  }

  public void adicionar(Object objetoNegocio) throws SQLException {
    Uf uf = (Uf) objetoNegocio;
    ComandoSql.executar(this, "INSERT INTO UF (codigoUF, textoDescricao) VALUES (?, ?)",
      uf.getCodigoUF(), uf.getTextoDescricao());
  }

  public void alterar(Object objetoNegocio) throws SQLException {
    Uf uf = (Uf) objetoNegocio;
    // Only the name changes; since the sigla is the WHERE key, changing it takes remover followed
    // by adicionar.
    ComandoSql.executar(this, "UPDATE UF SET textoDescricao = ? WHERE codigoUF = ?",
      uf.getTextoDescricao(), uf.getCodigoUF());
  }

  /**
   * Both names must appear among the query's columns; obter and obterLista select exactly these
   * two.
   */
  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    Uf uf = (Uf) objetoNegocio;
    uf.setCodigoUF(rs.getString("codigoUF"));
    uf.setTextoDescricao(rs.getString("textoDescricao"));
  }

  public Object lerRegistro(ResultSet rs) throws SQLException {
    Uf uf = new Uf();
    lerRegistro(uf, rs);
    return uf;
  }

  public boolean localizado(Object objetoNegocio) throws SQLException {
    return ComandoSql.existe(this, "SELECT codigoUF FROM UF WHERE codigoUF = ?", ((Uf) objetoNegocio).getCodigoUF());
  }

  public void obter(Object objetoNegocio) throws SQLException {
    Uf uf = (Uf) objetoNegocio;
    ComandoSql.popular(this, uf, "SELECT codigoUF, textoDescricao FROM UF WHERE codigoUF = ?", uf.getCodigoUF());
  }

  /**
   * @return todas as UFs (UfBD.Uf), em ordem de sigla.
   */
  public Vector obterLista() throws SQLException {
    return ComandoSql.gerarVetor(this, "SELECT codigoUF, textoDescricao FROM UF ORDER BY codigoUF");
  }

  public void remover(Object objetoNegocio) throws SQLException {
    ComandoSql.executar(this, "DELETE FROM UF WHERE codigoUF = ?", ((Uf) objetoNegocio).getCodigoUF());
  }

  /**
   * Lookup by sigla first, then update when found, insert otherwise.
   */
  public void salvar(Object objetoNegocio) throws SQLException {
    if (localizado(objetoNegocio)) {
      alterar(objetoNegocio);
    } else {
      adicionar(objetoNegocio);
    }
  }
}
