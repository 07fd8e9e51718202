package br.com.bb.plugins.negocio.cheques;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.negocio.comum.ContaCorrente;

/**
 * ConfiguracaoCheque - ConfiguracaoCheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> ConfiguracaoCheque
 */
public class ConfiguracaoCheque implements IOpcaoLista {
  /**
   * A selectable option identified by the convenio number. Both the code and the description of
   * the choice return this field, so both are null until it is set.
   */
  private String numeroConvenioCheque;
  /**
   * Created eagerly so that getContaCorrenteCredito returns an object even before the setter runs.
   * The setter can still replace it with null.
   */
  private ContaCorrente contaCorrenteCredito = new ContaCorrente();

  /**
   * ConfiguracaoCheque - ConfiguracaoCheque - Construtor 
   * <br>Construtor sem parâmetros da classe ConfiguracaoCheque.
   */
  public ConfiguracaoCheque() {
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
    // This is the key the list uses, and it returns the same value as the description below.
    return numeroConvenioCheque;    
  }


  /**
   * getContaCorrenteCredito - ConfiguracaoCheque - Obter o campo ContaCorrenteCredito da classe ConfiguracaoCheque 
   * <br>Obtém o campo ContaCorrenteCredito da classe ConfiguracaoCheque.
   *
   * @return ContaCorrente - ContaCorrenteCredito da classe ConfiguracaoCheque.
   * @see ContaCorrente
   */
  public ContaCorrente getContaCorrenteCredito() {
    return contaCorrenteCredito;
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
    return numeroConvenioCheque;    
  }


  /**
   * getNumeroConvenioCheque - ConfiguracaoCheque - Obter o campo NumeroConvenioCheque da classe ConfiguracaoCheque 
   * <br>Obtém o campo NumeroConvenioCheque da classe ConfiguracaoCheque.
   *
   * @return String - NumeroConvenioCheque da classe ConfiguracaoCheque.
   * @see String
   */
  public String getNumeroConvenioCheque() {
    return numeroConvenioCheque;
  }


  /**
   * setContaCorrenteCredito - ConfiguracaoCheque - Atribuir o campo ContaCorrenteCredito da classe ConfiguracaoCheque 
   * <br>Atribui o campo ContaCorrenteCredito da classe ConfiguracaoCheque.
   *
   * @param newContaCorrenteCredito - ContaCorrenteCredito da classe ConfiguracaoCheque.
   * @see ContaCorrente
   */
  public void setContaCorrenteCredito(ContaCorrente newContaCorrenteCredito) {
    contaCorrenteCredito = newContaCorrenteCredito;
  }


  /**
   * setNumeroConvenioCheque - ConfiguracaoCheque - Atribuir o campo NumeroConvenioCheque da classe ConfiguracaoCheque 
   * <br>Atribui o campo NumeroConvenioCheque da classe ConfiguracaoCheque.
   *
   * @param newNumeroConvenioCheque - NumeroConvenioCheque da classe ConfiguracaoCheque.
   * @see String
   */
  public void setNumeroConvenioCheque(String newNumeroConvenioCheque) {
    numeroConvenioCheque = newNumeroConvenioCheque;
  }

}
