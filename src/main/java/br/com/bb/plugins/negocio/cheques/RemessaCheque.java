package br.com.bb.plugins.negocio.cheques;

import java.util.Date;
import java.util.Vector;

/**
 * RemessaCheque - RemessaCheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> RemessaCheque
 */
public class RemessaCheque{
  /**
   * One remittance of cheques, keyed by convenente, convenio and remittance number.
   */
  private String codigoPessoaConvenenteFK;
  /**
   * java.util.Date is kept by reference, so later changes to the passed object also change this
   * value.
   */
  private Date dataRemessa;
  private String numeroConvenioChequeFK;
  private long numeroRemessa;
  /**
   * A raw Vector, so element types are not checked and callers must agree on what they store in
   * it.
   */
  private Vector ocorrenciaRemessa;

  /**
   * RemessaCheque - Construtor
   * <br>Construtor sem parâmetros da classe RemessaCheque.
   */
  public RemessaCheque() {
    super();
    // Starts empty rather than null, so callers can add to it or iterate over it straight away.
    ocorrenciaRemessa = new Vector();
  }

  /**
   * getCodigoPessoaConvenenteFK - RemessaCheque - Obter o campo CodigoPessoaConvenenteFK da classe RemessaCheque 
   * <br>Obtém o campo CodigoPessoaConvenenteFK da classe RemessaCheque.
   *
   * @return String - CodigoPessoaConvenenteFK da classe RemessaCheque.
   * @see String
   */
  public String getCodigoPessoaConvenenteFK() {
    return codigoPessoaConvenenteFK;
  }


  /**
   * getDataRemessa - RemessaCheque - Obter o campo DataRemessa da classe RemessaCheque 
   * <br>Obtém o campo DataRemessa da classe RemessaCheque.
   *
   * @return Date - DataRemessa da classe RemessaCheque.
   * @see Date
   */
  public Date getDataRemessa() {
    return dataRemessa;
  }


  /**
   * getNumeroConvenioChequeFK - RemessaCheque - Obter o campo NumeroConvenioChequeFK da classe RemessaCheque 
   * <br>Obtém o campo NumeroConvenioChequeFK da classe RemessaCheque.
   *
   * @return String - NumeroConvenioChequeFK da classe RemessaCheque.
   * @see String
   */
  public String getNumeroConvenioChequeFK() {
    return numeroConvenioChequeFK;
  }


  /**
   * getNumeroRemessa - RemessaCheque - Obter o campo NumeroRemessa da classe RemessaCheque 
   * <br>Obtém o campo NumeroRemessa da classe RemessaCheque.
   *
   * @return long - NumeroRemessa da classe RemessaCheque.
   * @see long
   */
  public long getNumeroRemessa() {
    return numeroRemessa;
  }


  /**
   * getOcorrenciaRemessa - RemessaCheque - Obter o campo OcorrenciaRemessa da classe RemessaCheque 
   * <br>Obtém o campo OcorrenciaRemessa da classe RemessaCheque.
   *
   * @return Vector - OcorrenciaRemessa da classe RemessaCheque.
   * @see Vector
   */
  public Vector getOcorrenciaRemessa() {
    // Returns the field itself, so changes made through it change this remittance. Vector methods
    // are synchronized individually, but iterating while another thread adds still needs outside
    // locking.
    return ocorrenciaRemessa;
  }


  /**
   * setCodigoPessoaConvenenteFK - RemessaCheque - Atribuir o campo CodigoPessoaConvenenteFK da classe RemessaCheque 
   * <br>Atribui o campo CodigoPessoaConvenenteFK da classe RemessaCheque.
   *
   * @param newCodigoPessoaConvenenteFK - CodigoPessoaConvenenteFK da classe RemessaCheque.
   * @see String
   */
  public void setCodigoPessoaConvenenteFK(String newCodigoPessoaConvenenteFK) {
    codigoPessoaConvenenteFK = newCodigoPessoaConvenenteFK;
  }


  /**
   * setDataRemessa - RemessaCheque - Atribuir o campo DataRemessa da classe RemessaCheque 
   * <br>Atribui o campo DataRemessa da classe RemessaCheque.
   *
   * @param newDataRemessa - DataRemessa da classe RemessaCheque.
   * @see Date
   */
  public void setDataRemessa(Date newDataRemessa) {
    dataRemessa = newDataRemessa;
  }


  /**
   * setNumeroConvenioChequeFK - RemessaCheque - Atribuir o campo NumeroConvenioChequeFK da classe RemessaCheque 
   * <br>Atribui o campo NumeroConvenioChequeFK da classe RemessaCheque.
   *
   * @param newNumeroConvenioChequeFK - NumeroConvenioChequeFK da classe RemessaCheque.
   * @see String
   */
  public void setNumeroConvenioChequeFK(String newNumeroConvenioChequeFK) {
    numeroConvenioChequeFK = newNumeroConvenioChequeFK;
  }


  /**
   * setNumeroRemessa - RemessaCheque - Atribuir o campo NumeroRemessa da classe RemessaCheque 
   * <br>Atribui o campo NumeroRemessa da classe RemessaCheque.
   *
   * @param newNumeroRemessa - NumeroRemessa da classe RemessaCheque.
   * @see long
   */
  public void setNumeroRemessa(long newNumeroRemessa) {
    numeroRemessa = newNumeroRemessa;
  }


  /**
   * setOcorrenciaRemessa - RemessaCheque - Atribuir o campo OcorrenciaRemessa da classe RemessaCheque 
   * <br>Atribui o campo OcorrenciaRemessa da classe RemessaCheque.
   *
   * @param newOcorrenciaRemessa - OcorrenciaRemessa da classe RemessaCheque.
   * @see Vector
   */
  public void setOcorrenciaRemessa(Vector newOcorrenciaRemessa) {
    // Accepts null, after which getOcorrenciaRemessa returns null.
    ocorrenciaRemessa = newOcorrenciaRemessa;
  }
}
