package br.com.bb.plugins.negocio.cheques;

/**
 * TipoOcorrenciaRemessa - TipoOcorrenciaRemessa - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> TipoOcorrenciaRemessa
 */
public class TipoOcorrenciaRemessa{
  /**
   * An occurrence type for remittances. Unlike TipoOcorrenciaCheque, it does not implement
   * IOpcaoLista, so it cannot be offered as a list choice as it stands.
   */
  private String indicadorEstado;
  /**
   * All three fields are strings that start null. Because the code is kept as text, leading zeros
   * are preserved.
   */
  private String codigoOcorrenciaRemessa;
  private String textoDescricao;

  /**
   * TipoOcorrenciaRemessa - TipoOcorrenciaRemessa - Construtor 
   * <br>Construtor sem parâmetros da classe TipoOcorrenciaRemessa.
   */
  public TipoOcorrenciaRemessa() {
    super();
  }

  /**
   * getCodigoOcorrenciaRemessa - TipoOcorrenciaRemessa - Obter o campo CodigoOcorrenciaRemessa da classe TipoOcorrenciaRemessa 
   * <br>Obtém o campo CodigoOcorrenciaRemessa da classe TipoOcorrenciaRemessa.
   *
   * @return String - CodigoOcorrenciaRemessa da classe TipoOcorrenciaRemessa.
   * @see String
   */
  public String getCodigoOcorrenciaRemessa() {
    return codigoOcorrenciaRemessa;
  }


  /**
   * getIndicadorEstado - TipoOcorrenciaRemessa - Obter o campo IndicadorEstado da classe TipoOcorrenciaRemessa 
   * <br>Obtém o campo IndicadorEstado da classe TipoOcorrenciaRemessa.
   *
   * @return String - IndicadorEstado da classe TipoOcorrenciaRemessa.
   * @see String
   */
  public String getIndicadorEstado() {
    return indicadorEstado;
  }


  /**
   * getTextoDescricao - TipoOcorrenciaRemessa - Obter o campo TextoDescricao da classe TipoOcorrenciaRemessa 
   * <br>Obtém o campo TextoDescricao da classe TipoOcorrenciaRemessa.
   *
   * @return String - TextoDescricao da classe TipoOcorrenciaRemessa.
   * @see String
   */
  public String getTextoDescricao() {
    return textoDescricao;
  }


  /**
   * setCodigoOcorrenciaRemessa - TipoOcorrenciaRemessa - Atribuir o campo CodigoOcorrenciaRemessa da classe TipoOcorrenciaRemessa 
   * <br>Atribui o campo CodigoOcorrenciaRemessa da classe TipoOcorrenciaRemessa.
   *
   * @param newCodigoOcorrenciaRemessa - CodigoOcorrenciaRemessa da classe TipoOcorrenciaRemessa.
   * @see String
   */
  public void setCodigoOcorrenciaRemessa(String newCodigoOcorrenciaRemessa) {
    codigoOcorrenciaRemessa = newCodigoOcorrenciaRemessa;
  }


  /**
   * setIndicadorEstado - TipoOcorrenciaRemessa - Atribuir o campo IndicadorEstado da classe TipoOcorrenciaRemessa 
   * <br>Atribui o campo IndicadorEstado da classe TipoOcorrenciaRemessa.
   *
   * @param newIndicadorEstado - IndicadorEstado da classe TipoOcorrenciaRemessa.
   * @see String
   */
  public void setIndicadorEstado(String newIndicadorEstado) {
    indicadorEstado = newIndicadorEstado;
  }


  /**
   * setTextoDescricao - TipoOcorrenciaRemessa - Atribuir o campo TextoDescricao da classe TipoOcorrenciaRemessa 
   * <br>Atribui o campo TextoDescricao da classe TipoOcorrenciaRemessa.
   *
   * @param newTextoDescricao - TextoDescricao da classe TipoOcorrenciaRemessa.
   * @see String
   */
  public void setTextoDescricao(String newTextoDescricao) {
    textoDescricao = newTextoDescricao;
  }

}
