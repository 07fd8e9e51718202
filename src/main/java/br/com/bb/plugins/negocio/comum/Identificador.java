package br.com.bb.plugins.negocio.comum;

/**
 * Identificador - Entidade de Negócio
 * <br>Tipo de identificação (ex. "CPF", "CNPJ") e a pessoa que o emite (ex. "0000002").
 * Chave da tabela Identificador (codigoIdentificador, codigoPessoaFK).
 */
public class Identificador {

  private String codigoIdentificador;
  private String codigoPessoaRel;
  private String mascara;

  public Identificador() {
    super();
  }

  public String getCodigoIdentificador() {
    return codigoIdentificador;
  }

  public String getCodigoPessoaRel() {
    return codigoPessoaRel;
  }

  public void setCodigoIdentificador(String newCodigoIdentificador) {
    codigoIdentificador = newCodigoIdentificador;
  }

  public void setCodigoPessoaRel(String newCodigoPessoaRel) {
    codigoPessoaRel = newCodigoPessoaRel;
  }

  /** Máscara de formatação do número de identificação deste tipo (ex. "999.999.999-99"). */
  public String getMascara() {
    return mascara;
  }

  public void setMascara(String newMascara) {
    mascara = newMascara;
  }
}
