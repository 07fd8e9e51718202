package br.com.bb.plugins.negocio.cheques;

import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.SQLException;
import java.util.Date;

/**
 * Cheque - Cheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> Cheque
 */
public class Cheque implements ILinhaGerenciadorListas{

  /**
   * Holds one cheque as shown in the list manager. The fields keep raw values, and
   * getLinhaGerenciadorListas turns them into display text. Primitive fields start at zero and
   * strings start at null until a setter runs.
   */
  private long numeroCheque;
  private String codigoCamaraCompensacao;
  /**
   * The byte fields hold only -128 to 127, so callers must narrow larger values before the setter
   * will accept them.
   */
  private byte numeroC1;
  private byte numeroC2;
  private byte numeroC3;  
  private String numeroImpressoCheque;
  /**
   * The amount is a double. The list row shows it twice: formatted to two decimals in slot 6 and
   * raw in slot 14.
   */
  private double valor;
  private String codigoCMC7;
  private Date dataBomPara;
  private String codigoPessoaConvenenteFK;
  private String codigoBanco;
  private String codigoPrefixoAgencia;
  private String numeroContaCorrente;
  private long numeroRemessaFK;
  private String numeroConvenioChequeFK;
  private String codigoPessoaEmitenteFK;  
  private String seuNumero;
  /**
   * Created in the constructor so that list rows can read the current situation without a null
   * check. Passing null to the setter removes that guarantee.
   */
  private SituacaoCheque situacaoChequeAtual;
  private String codigoPrefixoAgenciaCaptura = null;

  /**
   * Cheque - Cheque - Construtor 
   * <br>Construtor sem parâmetros da classe Cheque.
   */
  public Cheque() {
  	super();
    // This must exist before getLinhaGerenciadorListas runs, because slot 8 reads through it
    // without a guard.
    situacaoChequeAtual = new SituacaoCheque();
  }

  /**
   * getCodigoBanco - Cheque - Obter o campo CodigoBanco da classe Cheque 
   * <br>Obtém o campo CodigoBanco da classe Cheque.
   *
   * @return String - CodigoBanco da classe Cheque.
   * @see String
   */
  public String getCodigoBanco() {
  	return codigoBanco;
  }

  /**
   * getCodigoCamaraCompensacao - Cheque - Obter o campo CodigoCamaraCompensacao da classe Cheque 
   * <br>Obtém o campo CodigoCamaraCompensacao da classe Cheque.
   *
   * @return String - CodigoCamaraCompensacao da classe Cheque.
   * @see String
   */
  public String getCodigoCamaraCompensacao() {
  	return codigoCamaraCompensacao;
  }

  /**
   * getCodigoCMC7 - Cheque - Obter o campo CodigoCMC7 da classe Cheque 
   * <br>Obtém o campo CodigoCMC7 da classe Cheque.
   *
   * @return String - CodigoCMC7 da classe Cheque.
   * @see String
   */
  public String getCodigoCMC7() {
  	return codigoCMC7;
  }

  /**
   * getCodigoPessoaConvenenteFK - Cheque - Obter o campo CodigoPessoaConvenenteFK da classe Cheque 
   * <br>Obtém o campo CodigoPessoaConvenenteFK da classe Cheque.
   *
   * @return String - CodigoPessoaConvenenteFK da classe Cheque.
   * @see String
   */
  public String getCodigoPessoaConvenenteFK() {
  	return codigoPessoaConvenenteFK;
  }

  /**
   * getCodigoPessoaEmitenteFK - Cheque - Obter o campo CodigoPessoaEmitenteFK da classe Cheque 
   * <br>Obtém o campo CodigoPessoaEmitenteFK da classe Cheque.
   *
   * @return String - CodigoPessoaEmitenteFK da classe Cheque.
   * @see String
   */
  public String getCodigoPessoaEmitenteFK() {
  	return codigoPessoaEmitenteFK;
  }

  /**
   * getCodigoPrefixoAgencia - Cheque - Obter o campo CodigoPrefixoAgencia da classe Cheque 
   * <br>Obtém o campo CodigoPrefixoAgencia da classe Cheque.
   *
   * @return String - CodigoPrefixoAgencia da classe Cheque.
   * @see String
   */
  public String getCodigoPrefixoAgencia() {
  	return codigoPrefixoAgencia;
  }

  /**
   * getCodigoPrefixoAgenciaCaptura - Cheque - Obter o campo CodigoPrefixoAgenciaCaptura da classe Cheque 
   * <br>Obtém o campo CodigoPrefixoAgenciaCaptura da classe Cheque.
   *
   * @return String - CodigoPrefixoAgenciaCaptura da classe Cheque.
   * @see String
   */
  public String getCodigoPrefixoAgenciaCaptura() {
	return codigoPrefixoAgenciaCaptura;
  }

  /**
   * getDataBomPara - Cheque - Obter o campo DataBomPara da classe Cheque 
   * <br>Obtém o campo DataBomPara da classe Cheque.
   *
   * @return Date - DataBomPara da classe Cheque.
   * @see Date
   */
  public Date getDataBomPara() {
  	return dataBomPara;
  }

  /**
   * getDataBomParaDDMMAAAA - Cheque - Obter o campo DataBomPara da classe Cheque no formato DDMMAAAA
   * <br>Obtém o campo DataBomPara da classe Cheque no formato DDMMAAAA.
   *
   * @return String da data no formato DDMMAAAA
   * @see String
   */
	public String getDataBomParaDDMMAAAA() {
		// dataBomPara must not be null, or this throws NullPointerException. The substring offsets
		// assume toString yields yyyy-mm-dd, as java.sql.Date does. Day, month and year are then
		// joined with no separator, so yyyy-mm-dd becomes ddmmyyyy.
		String dataStr = dataBomPara.toString();
		return new StringBuffer(String.valueOf(dataStr.substring(8,10))).append(
				 dataStr.substring(5,7)).append(
				 dataStr.substring(0,4)).toString();
	}

  /**
   * getLinhaGerenciadorListas - Cheque - Obter a linha da lista de cheques 
   * <br>Obtém os campos da lista de cheques.
   *
   * @return String [] - lista com dados da lista de cheques.
   * @see String
   */
	public String[] getLinhaGerenciadorListas() {
		// The list manager reads columns by index. 0 is the cheque number, 1 seu numero, 2 bank, 3
		// agency, 4 account, 5 printed number and 6 the formatted amount. 7 is the good-for date,
		// 8 the situation text, 9 the remittance, 10 the situation date and 11 the convenente
		// name. 14 is the raw amount and 15 the sortable date. Moving a value to another index
		// moves the column that shows it.
		String [] s = new String[16];
		
    	s[0]  = String.valueOf(getNumeroCheque());
    	s[1]  = getSeuNumero();
    	s[2]  = getCodigoBanco();
    	s[3]  = getCodigoPrefixoAgencia();
    	s[4]  = getNumeroContaCorrente();
    	s[5]  = getNumeroImpressoCheque();
    	// Any failure in this block, including a null date, leaves the slots not yet assigned as
    	// null. The row is still returned.
    	try {
    	  s[6]  = Util.formatarValor(getValor(), 2);
    	  s[7]  = Util.formatarData(getDataBomPara());

		  // Reorders s[7] from the dd/mm/yyyy positions implied by the offsets into yyyymmdd, so
		  // that text order of this slot follows date order. Positions 6-10 give the year, 3-5 the
		  // month and 0-2 the day.
		  s[15] = new StringBuffer(String.valueOf(s[7].substring(6,10))).append(
		  		  s[7].substring(3,5)).append(
		  		  s[7].substring(0,2)).toString();   	    
    	} catch (Throwable e) {
    	}    	
    	
    	// This line is not inside a try, so a null situation or situation type throws out of the
    	// method.
    	s[8]  = getSituacaoChequeAtual().getTipoSituacaoCheque().getTextoDescricao();
    	s[9]  = String.valueOf(getNumeroRemessaFK());
    	try {
    	  // A missing or unformattable situation date leaves only this slot null.
    	  s[10] = Util.formatarData(getSituacaoChequeAtual().getDataSituacaoCheque());
    	} catch (Throwable e) {
    	}    	
    	try {
    	  // Runs one database lookup per row. String.valueOf turns a null convenente code into the
    	  // text "null", and that text is what gets looked up.
    	  s[11] = PessoaBD.getPessoaBD().obterNomePessoa(String.valueOf(getCodigoPessoaConvenenteFK()));
    	} catch (SQLException sql) {
    	  // Only SQLException is caught. The error is shown to the user and slot 11 stays null,
    	  // while the rest of the row is kept.
    	  Util.exibirMensagemErro(sql);
    	} 
    	// Double.toString does no formatting, so 1500.5 gives "1500.5", while slot 6 holds the
    	// two-decimal form.
    	s[14] = String.valueOf(getValor());    	
		
		return s;
	}

  /**
   * getNumeroC1 - Cheque - Obter o campo NumeroC1 da classe Cheque 
   * <br>Obtém o campo NumeroC1 da classe Cheque.
   *
   * @return byte - NumeroC1 da classe Cheque.
   * @see byte
   */
  public byte getNumeroC1() {
  	return numeroC1;
  }

  /**
   * getNumeroC2 - Cheque - Obter o campo NumeroC2 da classe Cheque 
   * <br>Obtém o campo NumeroC2 da classe Cheque.
   *
   * @return byte - NumeroC2 da classe Cheque.
   * @see byte
   */
  public byte getNumeroC2() {
  	return numeroC2;
  }

  /**
   * getNumeroC3 - Cheque - Obter o campo NumeroC3 da classe Cheque 
   * <br>Obtém o campo NumeroC3 da classe Cheque.
   *
   * @return byte - NumeroC3 da classe Cheque.
   * @see byte
   */
  public byte getNumeroC3() {
  	return numeroC3;
  }

  /**
   * getNumeroCheque - Cheque - Obter o campo NumeroCheque da classe Cheque 
   * <br>Obtém o campo NumeroCheque da classe Cheque.
   *
   * @return long - NumeroCheque da classe Cheque.
   * @see long
   */
  public long getNumeroCheque() {
  	return numeroCheque;
  }

  /**
   * getNumeroContaCorrente - Cheque - Obter o campo NumeroContaCorrente da classe Cheque 
   * <br>Obtém o campo NumeroContaCorrente da classe Cheque.
   *
   * @return String - NumeroContaCorrente da classe Cheque.
   * @see String
   */
  public String getNumeroContaCorrente() {
  	return numeroContaCorrente;
  }

  /**
   * getNumeroConvenioChequeFK - Cheque - Obter o campo NumeroConvenioChequeFK da classe Cheque 
   * <br>Obtém o campo NumeroConvenioChequeFK da classe Cheque.
   *
   * @return String - NumeroConvenioChequeFK da classe Cheque.
   * @see String
   */
  public String getNumeroConvenioChequeFK() {
  	return numeroConvenioChequeFK;
  }

  /**
   * getNumeroImpressoCheque - Cheque - Obter o campo NumeroImpressoCheque da classe Cheque 
   * <br>Obtém o campo NumeroImpressoCheque da classe Cheque.
   *
   * @return String - NumeroImpressoCheque da classe Cheque.
   * @see String
   */
  public String getNumeroImpressoCheque() {
  	return numeroImpressoCheque;
  }

  /**
   * getNumeroRemessaFK - Cheque - Obter o campo NumeroRemessaFK da classe Cheque 
   * <br>Obtém o campo NumeroRemessaFK da classe Cheque.
   *
   * @return long - NumeroRemessaFK da classe Cheque.
   * @see long
   */
  public long getNumeroRemessaFK() {
  	return numeroRemessaFK;
  }

  /**
   * getSeuNumero - Cheque - Obter o campo SeuNumero da classe Cheque 
   * <br>Obtém o campo SeuNumero da classe Cheque.
   *
   * @return String - SeuNumero da classe Cheque.
   * @see String
   */
  public String getSeuNumero() {
  	return seuNumero;
  }

  /**
   * getSituacaoChequeAtual - Cheque - Obter o campo SituacaoChequeAtual da classe Cheque 
   * <br>Obtém o campo SituacaoChequeAtual da classe Cheque.
   *
   * @return SituacaoCheque - SituacaoChequeAtual da classe Cheque.
   * @see SituacaoCheque
   */
  public SituacaoCheque getSituacaoChequeAtual() {
  	return situacaoChequeAtual;
  }

  /**
   * getValor - Cheque - Obter o campo Valor da classe Cheque 
   * <br>Obtém o campo Valor da classe Cheque.
   *
   * @return double - Valor da classe Cheque.
   * @see double
   */
  public double getValor() {
  	return valor;
  }

  /**
   * setCodigoBanco - Cheque - Atribuir o campo CodigoBanco da classe Cheque 
   * <br>Atribui o campo CodigoBanco da classe Cheque.
   *
   * @param newCodigoBanco - CodigoBanco da classe Cheque.
   * @see String
   */
  public void setCodigoBanco(String newCodigoBanco) {
  	codigoBanco = newCodigoBanco;
  }

  /**
   * setCodigoCamaraCompensacao - Cheque - Atribuir o campo CodigoCamaraCompensacao da classe Cheque 
   * <br>Atribui o campo CodigoCamaraCompensacao da classe Cheque.
   *
   * @param newCodigoCamaraCompensacao - CodigoCamaraCompensacao da classe Cheque.
   * @see String
   */
  public void setCodigoCamaraCompensacao(String newCodigoCamaraCompensacao) {
  	codigoCamaraCompensacao = newCodigoCamaraCompensacao;
  }

 

  /**
   * setCodigoCMC7 - Cheque - Atribuir o campo CodigoCMC7 da classe Cheque 
   * <br>Atribui o campo CodigoCMC7 da classe Cheque.
   *
   * @param newCodigoCMC7 - CodigoCMC7 da classe Cheque.
   * @see String
   */
  public void setCodigoCMC7(String newCodigoCMC7) {
  	codigoCMC7 = newCodigoCMC7;
  }

  /**
   * setCodigoPessoaConvenenteFK - Cheque - Atribuir o campo CodigoPessoaConvenenteFK da classe Cheque 
   * <br>Atribui o campo CodigoPessoaConvenenteFK da classe Cheque.
   *
   * @param newCodigoPessoaConvenenteFK - CodigoPessoaConvenenteFK da classe Cheque.
   * @see String
   */
  public void setCodigoPessoaConvenenteFK(String newCodigoPessoaConvenenteFK) {
  	codigoPessoaConvenenteFK = newCodigoPessoaConvenenteFK;
  }

  /**
   * setCodigoPessoaEmitenteFK - Cheque - Atribuir o campo CodigoPessoaEmitenteFK da classe Cheque 
   * <br>Atribui o campo CodigoPessoaEmitenteFK da classe Cheque.
   *
   * @param newCodigoPessoaEmitenteFK - CodigoPessoaEmitenteFK da classe Cheque.
   * @see String
   */
  public void setCodigoPessoaEmitenteFK(String newCodigoPessoaEmitenteFK) {
  	codigoPessoaEmitenteFK = newCodigoPessoaEmitenteFK;
  }

  /**
   * setCodigoPrefixoAgencia - Cheque - Atribuir o campo CodigoPrefixoAgencia da classe Cheque 
   * <br>Atribui o campo CodigoPrefixoAgencia da classe Cheque.
   *
   * @param newCodigoPrefixoAgencia - CodigoPrefixoAgencia da classe Cheque.
   * @see String
   */
  public void setCodigoPrefixoAgencia(String newCodigoPrefixoAgencia) {
  	codigoPrefixoAgencia = newCodigoPrefixoAgencia;
  }

  /**
   * setCodigoPrefixoAgenciaCaptura - Cheque - Atribuir o campo CodigoPrefixoAgenciaCaptura da classe Cheque 
   * <br>Atribui o campo CodigoPrefixoAgenciaCaptura da classe Cheque.
   *
   * @param newCodigoPrefixoAgenciaCaptura - CodigoPrefixoAgenciaCaptura da classe Cheque.
   * @see String
   */
  public void setCodigoPrefixoAgenciaCaptura(String newCodigoPrefixoAgenciaCaptura) {
	codigoPrefixoAgenciaCaptura = newCodigoPrefixoAgenciaCaptura;
  }

  /**
   * setDataBomPara - Cheque - Atribuir o campo DataBomPara da classe Cheque 
   * <br>Atribui o campo DataBomPara da classe Cheque.
   *
   * @param newDataBomPara - DataBomPara da classe Cheque.
   * @see Date
   */
  public void setDataBomPara(Date newDataBomPara) {
  	dataBomPara = newDataBomPara;
  }

  /**
   * setNumeroC1 - Cheque - Atribuir o campo NumeroC1 da classe Cheque 
   * <br>Atribui o campo NumeroC1 da classe Cheque.
   *
   * @param newNumeroC1 - NumeroC1 da classe Cheque.
   * @see byte
   */
  public void setNumeroC1(byte newNumeroC1) {
  	numeroC1 = newNumeroC1;
  }

  /**
   * setNumeroC2 - Cheque - Atribuir o campo NumeroC2 da classe Cheque 
   * <br>Atribui o campo NumeroC2 da classe Cheque.
   *
   * @param newNumeroC2 - NumeroC2 da classe Cheque.
   * @see byte
   */
  public void setNumeroC2(byte newNumeroC2) {
  	numeroC2 = newNumeroC2;
  }

  /**
   * setNumeroC3 - Cheque - Atribuir o campo NumeroC3 da classe Cheque 
   * <br>Atribui o campo NumeroC3 da classe Cheque.
   *
   * @param newNumeroC3 - NumeroC3 da classe Cheque.
   * @see byte
   */
  public void setNumeroC3(byte newNumeroC3) {
  	numeroC3 = newNumeroC3;
  }

  /**
   * setNumeroCheque - Cheque - Atribuir o campo NumeroCheque da classe Cheque 
   * <br>Atribui o campo NumeroCheque da classe Cheque.
   *
   * @param newNumeroCheque - NumeroCheque da classe Cheque.
   * @see long
   */
  public void setNumeroCheque(long newNumeroCheque) {
  	numeroCheque = newNumeroCheque;
  }

  /**
   * setNumeroContaCorrente - Cheque - Atribuir o campo NumeroContaCorrente da classe Cheque 
   * <br>Atribui o campo NumeroContaCorrente da classe Cheque.
   *
   * @param newNumeroContaCorrente - NumeroContaCorrente da classe Cheque.
   * @see String
   */
  public void setNumeroContaCorrente(String newNumeroContaCorrente) {
  	numeroContaCorrente = newNumeroContaCorrente;
  }

  /**
   * setNumeroConvenioChequeFK - Cheque - Atribuir o campo NumeroConvenioChequeFK da classe Cheque 
   * <br>Atribui o campo NumeroConvenioChequeFK da classe Cheque.
   *
   * @param newNumeroConvenioChequeFK - NumeroConvenioChequeFK da classe Cheque.
   * @see String
   */
  public void setNumeroConvenioChequeFK(String newNumeroConvenioChequeFK) {
  	numeroConvenioChequeFK = newNumeroConvenioChequeFK;
  }

  /**
   * setNumeroImpressoCheque - Cheque - Atribuir o campo NumeroImpressoCheque da classe Cheque 
   * <br>Atribui o campo NumeroImpressoCheque da classe Cheque.
   *
   * @param newNumeroImpressoCheque - NumeroImpressoCheque da classe Cheque.
   * @see String
   */
  public void setNumeroImpressoCheque(String newNumeroImpressoCheque) {
  	numeroImpressoCheque = newNumeroImpressoCheque;
  }

  /**
   * setNumeroRemessaFK - Cheque - Atribuir o campo NumeroRemessaFK da classe Cheque 
   * <br>Atribui o campo NumeroRemessaFK da classe Cheque.
   *
   * @param newNumeroRemessaFK - NumeroRemessaFK da classe Cheque.
   * @see long
   */
  public void setNumeroRemessaFK(long newNumeroRemessaFK) {
  	numeroRemessaFK = newNumeroRemessaFK;
  }

  /**
   * setSeuNumero - Cheque - Atribuir o campo SeuNumero da classe Cheque 
   * <br>Atribui o campo SeuNumero da classe Cheque.
   *
   * @param newSeuNumero - SeuNumero da classe Cheque.
   * @see String
   */
  public void setSeuNumero(String newSeuNumero) {
  	seuNumero = newSeuNumero;
  }

  /**
   * setSituacaoChequeAtual - Cheque - Atribuir o campo SituacaoChequeAtual da classe Cheque 
   * <br>Atribui o campo SituacaoChequeAtual da classe Cheque.
   *
   * @param newSituacaoChequeAtual - SituacaoChequeAtual da classe Cheque.
   * @see SituacaoCheque
   */
  public void setSituacaoChequeAtual(SituacaoCheque newSituacaoChequeAtual) {
  	situacaoChequeAtual = newSituacaoChequeAtual;
  }

  /**
   * setValor - Cheque - Atribuir o campo Valor da classe Cheque 
   * <br>Atribui o campo Valor da classe Cheque.
   *
   * @param newValor - Valor da classe Cheque.
   * @see double
   */
  public void setValor(double newValor) {
  	valor = newValor;
  }

}
