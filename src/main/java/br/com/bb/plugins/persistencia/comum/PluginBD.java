/*
 * Maps Plugin objects to rows of the Plugin table through one shared instance handed out by
 * getPluginBD. Writes pass the object's fields to ComandoSql in the order of the statement's
 * placeholders, and reads fill a Plugin by column name in lerRegistro. salvar queries for the code
 * first and then either updates or inserts, so codigoPlugin is the key every operation works on.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Plugin;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * PluginBD - Persistência da tabela Plugin (aplicativo instalado e suas versões).
 */
public class PluginBD extends Persistencia {

  /**
   * Created on the first getPluginBD call and returned by every later one.
   */
  private static PluginBD pluginBD = null;

  /**
   * Order matches the five placeholders of the INSERT; obter selects these names so lerRegistro
   * can read each one by name.
   */
  private static final String COLUNAS =
    "codigoPlugin, nomePlugin, textoDescricao, textoVersao, textoVersaoBancoDados";

  private PluginBD() {
  }

  public static PluginBD getPluginBD() {
    if (pluginBD == null) {
      pluginBD = new PluginBD();
    }
    return pluginBD;
  }

  public void adicionar(Object objetoNegocio) throws SQLException {
    Plugin plugin = (Plugin) objetoNegocio;
    ComandoSql.executar(this, "INSERT INTO Plugin (" + COLUNAS + ") VALUES (?, ?, ?, ?, ?)",
      plugin.getCodigoPlugin(), plugin.getNomePlugin(), plugin.getTextoDescricao(), plugin.getTextoVersao(),
      plugin.getTextoVersaoBancoDados());
  }

  /**
   * Grava nome, descrição e versões do plugin de mesmo código.
   */
  public void alterar(Object objetoNegocio) throws SQLException {
    Plugin plugin = (Plugin) objetoNegocio;
    // The code comes last because it fills the WHERE placeholder after the four SET values; the
    // code itself is never changed here.
    ComandoSql.executar(this,
      "UPDATE Plugin SET nomePlugin = ?, textoDescricao = ?, textoVersao = ?, textoVersaoBancoDados = ?"
        + " WHERE codigoPlugin = ?",
      plugin.getNomePlugin(), plugin.getTextoDescricao(), plugin.getTextoVersao(), plugin.getTextoVersaoBancoDados(),
      plugin.getCodigoPlugin());
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    Plugin plugin = (Plugin) objetoNegocio;
    plugin.setCodigoPlugin(rs.getString("codigoPlugin"));
    plugin.setNomePlugin(rs.getString("nomePlugin"));
    plugin.setTextoDescricao(rs.getString("textoDescricao"));
    plugin.setTextoVersao(rs.getString("textoVersao"));
    plugin.setTextoVersaoBancoDados(rs.getString("textoVersaoBancoDados"));
  }

  /**
   * Builds a fresh Plugin per row, which the base class uses when it turns query rows into
   * objects.
   */
  public Object lerRegistro(ResultSet rs) throws SQLException {
    Plugin plugin = new Plugin();
    lerRegistro(plugin, rs);
    return plugin;
  }

  public boolean localizado(Object objetoNegocio) throws SQLException {
    return ComandoSql.existe(this, "SELECT codigoPlugin FROM Plugin WHERE codigoPlugin = ?",
      ((Plugin) objetoNegocio).getCodigoPlugin());
  }

  /**
   * Lê o plugin pelo código; sem registro nada é alterado.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    Plugin plugin = (Plugin) objetoNegocio;
    ComandoSql.popular(this, plugin, "SELECT " + COLUNAS + " FROM Plugin WHERE codigoPlugin = ?",
      plugin.getCodigoPlugin());
  }

  public void remover(Object objetoNegocio) throws SQLException {
    ComandoSql.executar(this, "DELETE FROM Plugin WHERE codigoPlugin = ?",
      ((Plugin) objetoNegocio).getCodigoPlugin());
  }

  /**
   * Two round trips: a lookup by code, then an update when found or an insert otherwise.
   */
  public void salvar(Object objetoNegocio) throws SQLException {
    if (localizado(objetoNegocio)) {
      alterar(objetoNegocio);
    } else {
      adicionar(objetoNegocio);
    }
  }
}
