package br.com.bb.plugins.negocio.cheques;

import br.com.bb.plugins.utilitarios.Util;

import java.util.Date;
import java.util.Vector;

/**
 * SituacaoCheque - SituacaoCheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> SituacaoCheque
 */
public class SituacaoCheque {

  /**
   * One status entry of a cheque, with the charges recorded for it. The status code is kept in
   * tipoSituacaoCheque, not in a field of this class.
   */
  private long numeroChequeFK;
  private Date dataSituacaoCheque;
  private TipoSituacaoCheque tipoSituacaoCheque;
  /**
   * The money values are doubles and are listed through Double.toString with no rounding.
   */
  private double valorIOF;
  private double valorJuros;
  private double valorOutrosEncargos;
  /**
   * The null initializer is overwritten with an empty Vector in the constructor.
   */
  private Vector tipoOcorrenciaCheque = null;

  /**
   * SituacaoCheque - SituacaoCheque - Construtor 
   * <br>Construtor sem parâmetros da classe SituacaoCheque.
   */
  public SituacaoCheque() {
    super();
    // Created here so that getCodigoSituacaoCheque and setCodigoSituacaoCheque can delegate to it
    // without a null check.
    tipoSituacaoCheque = new TipoSituacaoCheque();
    tipoOcorrenciaCheque = new Vector();
  }

  /**
   * getCodigoSituacaoCheque - SituacaoCheque - Obter o campo CodigoSituacaoCheque da classe SituacaoCheque 
   * <br>Obtém o campo CodigoSituacaoCheque da classe SituacaoCheque.
   *
   * @return String - CodigoSituacaoCheque da classe SituacaoCheque.
   * @see String
   */
  public String getCodigoSituacaoCheque() {
    // Delegates to the type object, so after setTipoSituacaoCheque the code comes from the new
    // type.
    return this.getTipoSituacaoCheque().getCodigoSituacaoCheque();
  }


  /**
   * getDataSituacaoCheque - SituacaoCheque - Obter o campo DataSituacaoCheque da classe SituacaoCheque 
   * <br>Obtém o campo DataSituacaoCheque da classe SituacaoCheque.
   *
   * @return Date - DataSituacaoCheque da classe SituacaoCheque.
   * @see Date
   */
  public Date getDataSituacaoCheque() {
    return dataSituacaoCheque;
  }


  /**
   * getNumeroChequeFK - SituacaoCheque - Obter o campo NumeroChequeFK da classe SituacaoCheque 
   * <br>Obtém o campo NumeroChequeFK da classe SituacaoCheque.
   *
   * @return long - NumeroChequeFK da classe SituacaoCheque.
   * @see long
   */
  public long getNumeroChequeFK() {
    return numeroChequeFK;
  }


  /**
   * getTipoOcorrenciaCheque - SituacaoCheque - Obter o campo TipoOcorrenciaCheque da classe SituacaoCheque 
   * <br>Obtém o campo TipoOcorrenciaCheque da classe SituacaoCheque.
   *
   * @return Vector - TipoOcorrenciaCheque da classe SituacaoCheque.
   * @see Vector
   */
  public Vector getTipoOcorrenciaCheque() {
    return tipoOcorrenciaCheque;
  }


  /**
   * getTipoSituacaoCheque - SituacaoCheque - Obter o campo TipoSituacaoCheque da classe SituacaoCheque 
   * <br>Obtém o campo TipoSituacaoCheque da classe SituacaoCheque.
   *
   * @return TipoSituacaoCheque - TipoSituacaoCheque da classe SituacaoCheque.
   * @see TipoSituacaoCheque
   */
  public TipoSituacaoCheque getTipoSituacaoCheque() {
    return tipoSituacaoCheque;
  }


  /**
   * getValorIOF - SituacaoCheque - Obter o campo ValorIOF da classe SituacaoCheque 
   * <br>Obtém o campo ValorIOF da classe SituacaoCheque.
   *
   * @return double - ValorIOF da classe SituacaoCheque.
   * @see double
   */
  public double getValorIOF() {
    return valorIOF;
  }


  /**
   * getValorJuros - SituacaoCheque - Obter o campo ValorJuros da classe SituacaoCheque 
   * <br>Obtém o campo ValorJuros da classe SituacaoCheque.
   *
   * @return double - ValorJuros da classe SituacaoCheque.
   * @see double
   */
  public double getValorJuros() {
    return valorJuros;
  }


  /**
   * getValorOutrosEncargos - SituacaoCheque - Obter o campo ValorOutrosEncargos da classe SituacaoCheque 
   * <br>Obtém o campo ValorOutrosEncargos da classe SituacaoCheque.
   *
   * @return double - ValorOutrosEncargos da classe SituacaoCheque.
   * @see double
   */
  public double getValorOutrosEncargos() {
    return valorOutrosEncargos;
  }

  /**
   * listarSituacaoCheque - SituacaoCheque - Obter o campo listarSituacaoCheque da classe SituacaoCheque 
   * <br>Obtém o campo listarSituacaoCheque da classe SituacaoCheque.
   *
   * @return String [] - listarSituacaoCheque [] - da classe SituacaoCheque.
   * @see String
   */
  public String[] listarSituacaoCheque() throws Throwable {
    // Fills seven columns: 0 is the cheque number, 1 the status code, 2 the date, 3 the
    // description, 4 IOF, 5 interest and 6 other charges.
    String[] listaSituacao = new String[7];
    listaSituacao[0] = Long.toString(getNumeroChequeFK());
    listaSituacao[1] = getCodigoSituacaoCheque();
    // A null status date throws NullPointerException out of this method. The text of the date's
    // toString is what gets passed to the formatter.
    listaSituacao[2] = Util.formataDataAAAAMMDD(getDataSituacaoCheque().toString());
    listaSituacao[3] = getTipoSituacaoCheque().getTextoDescricao();
    // Double.toString switches to scientific form from 10^7 upward. For example, 12345678.9 gives
    // "1.23456789E7", while 0.0 gives "0.0".
    listaSituacao[4] = Double.toString(getValorIOF());
    listaSituacao[5] = Double.toString(getValorJuros());
    listaSituacao[6] = Double.toString(getValorOutrosEncargos());
    return listaSituacao;
  }

  /**
   * setCodigoSituacaoCheque - SituacaoCheque - Atribuir o campo CodigoSituacaoCheque da classe SituacaoCheque 
   * <br>Atribui o campo CodigoSituacaoCheque da classe SituacaoCheque.
   *
   * @param newCodigoSituacaoChequeFK - CodigoSituacaoCheque da classe SituacaoCheque.
   * @see String
   */
  public void setCodigoSituacaoCheque(String newCodigoSituacaoChequeFK) {
    // Writes through to the current type object, so any other SituacaoCheque sharing that object
    // sees the new code too.
    this.getTipoSituacaoCheque().setCodigoSituacaoCheque(newCodigoSituacaoChequeFK);
  }


  /**
   * setDataSituacaoCheque - SituacaoCheque - Atribuir o campo DataSituacaoCheque da classe SituacaoCheque 
   * <br>Atribui o campo DataSituacaoCheque da classe SituacaoCheque.
   *
   * @param newDataSituacaoCheque - DataSituacaoCheque da classe SituacaoCheque.
   * @see Date
   */
  public void setDataSituacaoCheque(Date newDataSituacaoCheque) {
    dataSituacaoCheque = newDataSituacaoCheque;
  }


  /**
   * setNumeroChequeFK - SituacaoCheque - Atribuir o campo NumeroChequeFK da classe SituacaoCheque 
   * <br>Atribui o campo NumeroChequeFK da classe SituacaoCheque.
   *
   * @param newNumeroChequeFK - NumeroChequeFK da classe SituacaoCheque.
   * @see long
   */
  public void setNumeroChequeFK(long newNumeroChequeFK) {
    numeroChequeFK = newNumeroChequeFK;
  }


  /**
   * setTipoOcorrenciaCheque - SituacaoCheque - Atribuir o campo TipoOcorrenciaCheque da classe SituacaoCheque 
   * <br>Atribui o campo TipoOcorrenciaCheque da classe SituacaoCheque.
   *
   * @param newTipoOcorrenciaCheque - TipoOcorrenciaCheque da classe SituacaoCheque.
   * @see Vector
   */
  public void setTipoOcorrenciaCheque(Vector newTipoOcorrenciaCheque) {
    tipoOcorrenciaCheque = newTipoOcorrenciaCheque;
  }


  /**
   * setTipoSituacaoCheque - SituacaoCheque - Atribuir o campo TipoSituacaoCheque da classe SituacaoCheque 
   * <br>Atribui o campo TipoSituacaoCheque da classe SituacaoCheque.
   *
   * @param newTipoSituacaoCheque - TipoSituacaoCheque da classe SituacaoCheque.
   * @see TipoSituacaoCheque
   */
  public void setTipoSituacaoCheque(TipoSituacaoCheque newTipoSituacaoCheque) {
    // Replacing the type also replaces the status code and description used in listings.
    tipoSituacaoCheque = newTipoSituacaoCheque;
  }


  /**
   * setValorIOF - SituacaoCheque - Atribuir o campo ValorIOF da classe SituacaoCheque 
   * <br>Atribui o campo ValorIOF da classe SituacaoCheque.
   *
   * @param newValorIOF - ValorIOF da classe SituacaoCheque.
   * @see double
   */
  public void setValorIOF(double newValorIOF) {
    valorIOF = newValorIOF;
  }


  /**
   * setValorJuros - SituacaoCheque - Atribuir o campo ValorJuros da classe SituacaoCheque 
   * <br>Atribui o campo ValorJuros da classe SituacaoCheque.
   *
   * @param newValorJuros - ValorJuros da classe SituacaoCheque.
   * @see double
   */
  public void setValorJuros(double newValorJuros) {
    valorJuros = newValorJuros;
  }


  /**
   * setValorOutrosEncargos - SituacaoCheque - Atribuir o campo ValorOutrosEncargos da classe SituacaoCheque 
   * <br>Atribui o campo ValorOutrosEncargos da classe SituacaoCheque.
   *
   * @param newValorOutrosEncargos - ValorOutrosEncargos da classe SituacaoCheque.
   * @see double
   */
  public void setValorOutrosEncargos(double newValorOutrosEncargos) {
    valorOutrosEncargos = newValorOutrosEncargos;
  }
}
