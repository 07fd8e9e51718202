/*
 * Holds a person's identification number together with its Identificador, which carries the
 * identification type and the issuing person. The type has two pairs of accessors, plain and Rel,
 * that read and write the same field of the contained Identificador. codigoPessoaRel belongs to
 * this object and is distinct from the Identificador's person, which is reached through the
 * PessoaIdentificadorRel accessors.
 */
package br.com.bb.plugins.negocio.comum;

/**
 * Identificacao - Entidade de Negócio
 * <br>Número de identificação (CPF/CNPJ) de uma pessoa. O tipo (codigoIdentificador, também
 * acessado como codigoIdentificadorRel) e a pessoa emissora (codigoPessoaIdentificadorRel) são
 * os do Identificador contido.
 */
public class Identificacao {

  /**
   * The person who owns the number. It is stored here, not in the Identificador.
   */
  private String codigoPessoaRel;
  private String numeroIdentificador;
  /**
   * Created eagerly because the type and issuer accessors dereference it.
   */
  private Identificador identificador = new Identificador();

  public Identificacao() {
    super();
  }

  public String getCodigoIdentificador() {
    return identificador.getCodigoIdentificador();
  }

  public String getCodigoIdentificadorRel() {
    return identificador.getCodigoIdentificador();
  }

  public String getCodigoPessoaIdentificadorRel() {
    return identificador.getCodigoPessoaRel();
  }

  public String getCodigoPessoaRel() {
    return codigoPessoaRel;
  }

  public Identificador getIdentificador() {
    return identificador;
  }

  public String getNumeroIdentificador() {
    return numeroIdentificador;
  }

  /**
   * Writes the same field as setCodigoIdentificadorRel, so whichever of the two is called last
   * wins.
   */
  public void setCodigoIdentificador(String newCodigoIdentificador) {
    identificador.setCodigoIdentificador(newCodigoIdentificador);
  }

  public void setCodigoIdentificadorRel(String newCodigoIdentificadorRel) {
    identificador.setCodigoIdentificador(newCodigoIdentificadorRel);
  }

  public void setCodigoPessoaIdentificadorRel(String newCodigoPessoaIdentificadorRel) {
    identificador.setCodigoPessoaRel(newCodigoPessoaIdentificadorRel);
  }

  public void setCodigoPessoaRel(String newCodigoPessoaRel) {
    codigoPessoaRel = newCodigoPessoaRel;
  }

  public void setNumeroIdentificador(String newNumeroIdentificador) {
    numeroIdentificador = newNumeroIdentificador;
  }
}
