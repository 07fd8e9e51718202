package br.com.bb.plugins.negocio.cheques;

import br.com.bb.plugins.beans.IOpcaoLista;

/**
 * TipoSituacaoCheque - TipoSituacaoCheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> TipoSituacaoCheque
 */
public class TipoSituacaoCheque implements IOpcaoLista{

  /**
   * A situation type chosen from lists. The situation code is the key and textoDescricao is the
   * label. codigoHierarquia is a short, so it ranges from -32768 to 32767 and starts at 0.
   */
  private short codigoHierarquia;
  private String indicadorEstado;
  private String codigoSituacaoCheque;
  private String textoDescricao;

  /**
   * TipoSituacaoCheque - TipoSituacaoCheque - Construtor 
   * <br>Construtor sem parâmetros da classe TipoSituacaoCheque.
   */
  public TipoSituacaoCheque() {
    super();
  }


  /**
   * getCodigoChoice - Choice - Obter o código do objeto a ser exibido na lista
   * <br>Obtém o código ou a chave primária do objeto utilizado como opção
   * na lista para mostrar as informações necessárias ao selecionar uma opção
   * da lista.     
   * 
   * @return String - CodigoChoice
   * @see java.lang.String
   */
  public String getCodigoChoice() {
    // Goes through the getter, so it always matches getCodigoSituacaoCheque.
    return this.getCodigoSituacaoCheque();
  }

  /**
   * getCodigoHierarquia - TipoSituacaoCheque - Obter o campo CodigoHierarquia da classe TipoSituacaoCheque 
   * <br>Obtém o campo CodigoHierarquia da classe TipoSituacaoCheque.
   *
   * @return short - CodigoHierarquia da classe TipoSituacaoCheque.
   * @see short
   */
  public short getCodigoHierarquia() {
    return codigoHierarquia;
  }


  /**
   * getCodigoSituacaoCheque - TipoSituacaoCheque - Obter o campo CodigoSituacaoCheque da classe TipoSituacaoCheque 
   * <br>Obtém o campo CodigoSituacaoCheque da classe TipoSituacaoCheque.
   *
   * @return String - CodigoSituacaoCheque da classe TipoSituacaoCheque.
   * @see String
   */
  public String getCodigoSituacaoCheque() {
    return codigoSituacaoCheque;
  }


  /**
   * getDescricaoChoice - Choice - Obter a descrição do objeto a ser exibido na lista
   * <br>Obtém a descrição do objeto utilizado como opção
   * na lista para mostrar as informações necessárias ao selecionar uma opção
   * da lista.  
   * 
   * @return String - DescricaoChoice
   * @see java.lang.String
   */
  public String getDescricaoChoice() {
    // Null until setTextoDescricao runs, and in that case Cheque rows show null in slot 8.
    return this.getTextoDescricao();
  }


  /**
   * getIndicadorEstado - TipoSituacaoCheque - Obter o campo IndicadorEstado da classe TipoSituacaoCheque 
   * <br>Obtém o campo IndicadorEstado da classe TipoSituacaoCheque.
   *
   * @return String - IndicadorEstado da classe TipoSituacaoCheque.
   * @see String
   */
  public String getIndicadorEstado() {
    return indicadorEstado;
  }


  /**
   * getTextoDescricao - TipoSituacaoCheque - Obter o campo TextoDescricao da classe TipoSituacaoCheque 
   * <br>Obtém o campo TextoDescricao da classe TipoSituacaoCheque.
   *
   * @return String - TextoDescricao da classe TipoSituacaoCheque.
   * @see String
   */
  public String getTextoDescricao() {
    return textoDescricao;
  }


  /**
   * setCodigoHierarquia - TipoSituacaoCheque - Atribuir o campo CodigoHierarquia da classe TipoSituacaoCheque 
   * <br>Atribui o campo CodigoHierarquia da classe TipoSituacaoCheque.
   *
   * @param newCodigoHierarquia - CodigoHierarquia da classe TipoSituacaoCheque.
   * @see short
   */
  public void setCodigoHierarquia(short newCodigoHierarquia) {
    codigoHierarquia = newCodigoHierarquia;
  }


  /**
   * setCodigoSituacaoCheque - TipoSituacaoCheque - Atribuir o campo CodigoSituacaoCheque da classe TipoSituacaoCheque 
   * <br>Atribui o campo CodigoSituacaoCheque da classe TipoSituacaoCheque.
   *
   * @param newCodigoSituacaoCheque - CodigoSituacaoCheque da classe TipoSituacaoCheque.
   * @see String
   */
  public void setCodigoSituacaoCheque(String newCodigoSituacaoCheque) {
    // SituacaoCheque.setCodigoSituacaoCheque also writes here. A type object shared by several
    // situations therefore changes for all of them.
    codigoSituacaoCheque = newCodigoSituacaoCheque;
  }


  /**
   * setIndicadorEstado - TipoSituacaoCheque - Atribuir o campo IndicadorEstado da classe TipoSituacaoCheque 
   * <br>Atribui o campo IndicadorEstado da classe TipoSituacaoCheque.
   *
   * @param newIndicadorEstado - IndicadorEstado da classe TipoSituacaoCheque.
   * @see String
   */
  public void setIndicadorEstado(String newIndicadorEstado) {
    indicadorEstado = newIndicadorEstado;
  }


  /**
   * setTextoDescricao - TipoSituacaoCheque - Atribuir o campo TextoDescricao da classe TipoSituacaoCheque 
   * <br>Atribui o campo TextoDescricao da classe TipoSituacaoCheque.
   *
   * @param newTextoDescricao - TextoDescricao da classe TipoSituacaoCheque.
   * @see String
   */
  public void setTextoDescricao(String newTextoDescricao) {
    textoDescricao = newTextoDescricao;
  }

}
