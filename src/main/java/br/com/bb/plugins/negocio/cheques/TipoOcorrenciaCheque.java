package br.com.bb.plugins.negocio.cheques;

import br.com.bb.plugins.beans.IOpcaoLista;

/**
 * TipoOcorrenciaCheque - TipoOcorrenciaCheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> TipoOcorrenciaCheque
 */
public class TipoOcorrenciaCheque implements IOpcaoLista {
  /**
   * A selectable occurrence type. The occurrence code is the choice key and textoDescricao is the
   * label.
   */
  private String codigoOcorrenciaCheque;
  private String textoDescricao;
  /**
   * This field is public, so it can be written directly as well as through
   * setCodigoSituacaoChequeRel, and both reach the same value. It relates the occurrence to a
   * situation code.
   */
  public String codigoSituacaoChequeRel;

  /**
   * TipoOcorrenciaCheque - TipoOcorrenciaCheque - Construtor 
   * <br>Construtor sem parâmetros da classe TipoOcorrenciaCheque.
   */
  public TipoOcorrenciaCheque() {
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
    // Null until setCodigoOcorrenciaCheque runs.
    return this.codigoOcorrenciaCheque;
  }


  /**
   * getCodigoOcorrenciaCheque - TipoOcorrenciaCheque - Obter o campo CodigoOcorrenciaCheque da classe TipoOcorrenciaCheque 
   * <br>Obtém o campo CodigoOcorrenciaCheque da classe TipoOcorrenciaCheque.
   *
   * @return String - CodigoOcorrenciaCheque da classe TipoOcorrenciaCheque.
   * @see String
   */
  public String getCodigoOcorrenciaCheque() {
    return codigoOcorrenciaCheque;
  }


  /**
   * getCodigoSituacaoChequeRel - TipoOcorrenciaCheque - Obter o campo CodigoSituacaoChequeRel da classe TipoOcorrenciaCheque 
   * <br>Obtém o campo CodigoSituacaoChequeRel da classe TipoOcorrenciaCheque.
   *
   * @return String - CodigoSituacaoChequeRel da classe TipoOcorrenciaCheque.
   * @see String
   */
  public String getCodigoSituacaoChequeRel() {
    return codigoSituacaoChequeRel;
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
    // Returns the same value as getTextoDescricao.
    return this.textoDescricao;
  }


  /**
   * getTextoDescricao - TipoOcorrenciaCheque - Obter o campo TextoDescricao da classe TipoOcorrenciaCheque 
   * <br>Obtém o campo TextoDescricao da classe TipoOcorrenciaCheque.
   *
   * @return String - TextoDescricao da classe TipoOcorrenciaCheque.
   * @see String
   */
  public String getTextoDescricao() {
    return textoDescricao;
  }


  /**
   * setCodigoOcorrenciaCheque - TipoOcorrenciaCheque - Atribuir o campo CodigoOcorrenciaCheque da classe TipoOcorrenciaCheque 
   * <br>Atribui o campo CodigoOcorrenciaCheque da classe TipoOcorrenciaCheque.
   *
   * @param newCodigoOcorrenciaCheque - CodigoOcorrenciaCheque da classe TipoOcorrenciaCheque.
   * @see String
   */
  public void setCodigoOcorrenciaCheque(String newCodigoOcorrenciaCheque) {
    codigoOcorrenciaCheque = newCodigoOcorrenciaCheque;
  }


  /**
   * setCodigoSituacaoChequeRel - TipoOcorrenciaCheque - Atribuir o campo CodigoSituacaoChequeRel da classe TipoOcorrenciaCheque 
   * <br>Atribui o campo CodigoSituacaoChequeRel da classe TipoOcorrenciaCheque.
   *
   * @param newCodigoSituacaoChequeRel - CodigoSituacaoChequeRel da classe TipoOcorrenciaCheque.
   * @see String
   */
  public void setCodigoSituacaoChequeRel(String newCodigoSituacaoChequeRel) {
    codigoSituacaoChequeRel = newCodigoSituacaoChequeRel;
  }


  /**
   * setTextoDescricao - TipoOcorrenciaCheque - Atribuir o campo TextoDescricao da classe TipoOcorrenciaCheque 
   * <br>Atribui o campo TextoDescricao da classe TipoOcorrenciaCheque.
   *
   * @param newTextoDescricao - TextoDescricao da classe TipoOcorrenciaCheque.
   * @see String
   */
  public void setTextoDescricao(String newTextoDescricao) {
    textoDescricao = newTextoDescricao;
  }

}
