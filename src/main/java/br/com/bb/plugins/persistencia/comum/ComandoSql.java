package br.com.bb.plugins.persistencia.comum;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
 * ComandoSql - Comandos SQL com parâmetros (PreparedStatement) para as persistências.
 * <br>Usa a conexão da persistência informada (conectar()) e os seus métodos lerRegistro.
 */
public final class ComandoSql {

  private ComandoSql() {
  }

  private static PreparedStatement preparar(Persistencia persistencia, String sql, Object[] parametros)
    throws SQLException {
    persistencia.conectar();
    PreparedStatement stmt = persistencia.con.prepareStatement(sql);
    for (int i = 0; i < parametros.length; i++) {
      if (parametros[i] == null) {
        stmt.setNull(i + 1, Types.VARCHAR);
      } else {
        stmt.setObject(i + 1, parametros[i]);
      }
    }
    return stmt;
  }

  /**
   * Executa um comando de atualização.
   * @return quantidade de registros afetados.
   */
  public static int executar(Persistencia persistencia, String sql, Object... parametros) throws SQLException {
    PreparedStatement stmt = preparar(persistencia, sql, parametros);
    try {
      return stmt.executeUpdate();
    } finally {
      stmt.close();
    }
  }

  /**
   * Preenche o objeto com o primeiro registro da consulta (lerRegistro).
   * @return false, sem alterar o objeto, quando a consulta não retorna registros.
   */
  public static boolean popular(Persistencia persistencia, Object objetoNegocio, String sql, Object... parametros)
    throws SQLException {
    PreparedStatement stmt = preparar(persistencia, sql, parametros);
    try {
      ResultSet rs = stmt.executeQuery();
      boolean localizado = rs.next();
      if (localizado) {
        persistencia.lerRegistro(objetoNegocio, rs);
      }
      rs.close();
      return localizado;
    } finally {
      stmt.close();
    }
  }

  /**
   * @return um objeto (lerRegistro) por registro da consulta.
   */
  public static Vector gerarVetor(Persistencia persistencia, String sql, Object... parametros) throws SQLException {
    PreparedStatement stmt = preparar(persistencia, sql, parametros);
    Vector objetos = new Vector();
    try {
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) {
        objetos.addElement(persistencia.lerRegistro(rs));
      }
      rs.close();
    } finally {
      stmt.close();
    }
    return objetos;
  }

  /**
   * @return true quando a consulta retorna algum registro.
   */
  public static boolean existe(Persistencia persistencia, String sql, Object... parametros) throws SQLException {
    PreparedStatement stmt = preparar(persistencia, sql, parametros);
    try {
      ResultSet rs = stmt.executeQuery();
      boolean existe = rs.next();
      rs.close();
      return existe;
    } finally {
      stmt.close();
    }
  }

  /**
   * @return o texto da primeira coluna do primeiro registro, ou null sem registros.
   */
  public static String obterValor(Persistencia persistencia, String sql, Object... parametros) throws SQLException {
    PreparedStatement stmt = preparar(persistencia, sql, parametros);
    try {
      ResultSet rs = stmt.executeQuery();
      String valor = rs.next() ? rs.getString(1) : null;
      rs.close();
      return valor;
    } finally {
      stmt.close();
    }
  }
}
