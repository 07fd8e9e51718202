/*
 * Holds one installed plugin row as plain strings: code, name, description, program version and
 * database version. Nothing is checked and every field starts null.
 */
package br.com.bb.plugins.negocio.comum;

/**
 * Plugin - Entidade de Negócio
 * <br>Aplicativo instalado (linha da tabela Plugin), com as versões do programa e da base de dados.
 */
public class Plugin {

  private String codigoPlugin;
  private String nomePlugin;
  private String textoDescricao;
  /**
   * Program version, kept apart from the database version so each can be set on its own.
   */
  private String textoVersao;
  /**
   * Database version of the plugin, independent of textoVersao.
   */
  private String textoVersaoBancoDados;

  public Plugin() {
    super();
  }

  public String getCodigoPlugin() {
    return codigoPlugin;
  }

  public String getNomePlugin() {
    return nomePlugin;
  }

  public String getTextoDescricao() {
    return textoDescricao;
  }

  public String getTextoVersao() {
    return textoVersao;
  }

  public String getTextoVersaoBancoDados() {
    return textoVersaoBancoDados;
  }

  public void setCodigoPlugin(String newCodigoPlugin) {
    codigoPlugin = newCodigoPlugin;
  }

  public void setNomePlugin(String newNomePlugin) {
    nomePlugin = newNomePlugin;
  }

  public void setTextoDescricao(String newTextoDescricao) {
    textoDescricao = newTextoDescricao;
  }

  /**
   * Accepts any text, null included, with no format check.
   */
  public void setTextoVersao(String newTextoVersao) {
    textoVersao = newTextoVersao;
  }

  public void setTextoVersaoBancoDados(String newTextoVersaoBancoDados) {
    textoVersaoBancoDados = newTextoVersaoBancoDados;
  }
}
