/*
 * Plain holder of a person's code, name, address, neighbourhood, city, state code, postal code and
 * type, with no validation. Every field starts null, tipoPessoa included. This differs from the
 * entities that create their contained objects eagerly, so callers must set a TipoPessoa before
 * reading its code through getTipoPessoa.
 */
package br.com.bb.plugins.negocio.comum;

/**
 * Pessoa - Entidade de Negócio
 * <br>Pessoa física ou jurídica: emitentes, convenentes, bancos e órgãos emissores de identificação.
 */
public class Pessoa {

  private String codigoPessoa;
  private String nomePessoa;
  private String textoEndereco;
  private String textoBairro;
  private String textoCidade;
  /**
   * Kept as a plain code string rather than an object.
   */
  private String codigoUFRel;
  /**
   * Kept as a String, so the postal code keeps exactly the characters given, leading zeros
   * included.
   */
  private String codigoCep;
  /**
   * Null until setTipoPessoa is called.
   */
  private TipoPessoa tipoPessoa;

  public Pessoa() {
    super();
  }

  public String getCodigoCep() {
    return codigoCep;
  }

  public String getCodigoPessoa() {
    return codigoPessoa;
  }

  public String getCodigoUFRel() {
    return codigoUFRel;
  }

  public String getNomePessoa() {
    return nomePessoa;
  }

  public String getTextoBairro() {
    return textoBairro;
  }

  public String getTextoCidade() {
    return textoCidade;
  }

  public String getTextoEndereco() {
    return textoEndereco;
  }

  public TipoPessoa getTipoPessoa() {
    return tipoPessoa;
  }

  public void setCodigoCep(String newCodigoCep) {
    codigoCep = newCodigoCep;
  }

  public void setCodigoPessoa(String newCodigoPessoa) {
    codigoPessoa = newCodigoPessoa;
  }

  public void setCodigoUFRel(String newCodigoUFRel) {
    codigoUFRel = newCodigoUFRel;
  }

  public void setNomePessoa(String newNomePessoa) {
    nomePessoa = newNomePessoa;
  }

  public void setTextoBairro(String newTextoBairro) {
    textoBairro = newTextoBairro;
  }

  public void setTextoCidade(String newTextoCidade) {
    textoCidade = newTextoCidade;
  }

  public void setTextoEndereco(String newTextoEndereco) {
    textoEndereco = newTextoEndereco;
  }

  /**
   * Stores the reference itself, so later changes to that TipoPessoa are seen through this Pessoa.
   */
  public void setTipoPessoa(TipoPessoa newTipoPessoa) {
    tipoPessoa = newTipoPessoa;
  }
}
