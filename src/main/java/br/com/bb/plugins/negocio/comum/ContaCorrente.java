/*
 * Holds a current account: its number, description, owning Pessoa and Agencia. The "Rel" accessors
 * keep no state of their own. They read and write through the Agencia currently held, and for the
 * bank code through that agency's Banco. A value set through them therefore lives in the Agencia
 * object, not in this account.
 */
package br.com.bb.plugins.negocio.comum;

/**
 * ContaCorrente - Entidade de Negócio
 * <br>Conta corrente de uma pessoa numa agência. Os campos "Rel" (banco, pessoa do banco,
 * prefixo da agência) leem e gravam a agência e o banco contidos.
 */
public class ContaCorrente {

  /**
   * Created with the account, so getPessoa returns an object until setPessoa replaces it.
   */
  private Pessoa pessoa = new Pessoa();
  /**
   * Created eagerly because every Rel accessor dereferences it.
   */
  private Agencia agencia = new Agencia();
  private String numeroContaCorrente;
  private String textoDescricaoContaCorrente;

  public ContaCorrente() {
    super();
  }

  public Agencia getAgencia() {
    return agencia;
  }

  public String getCodigoBancoRel() {
    return agencia.getBanco().getCodigo();
  }

  public String getCodigoPessoaBancoRel() {
    return agencia.getCodigoPessoaBanco();
  }

  public Pessoa getPessoa() {
    return pessoa;
  }

  public String getcodigoPrefixoAgenciaRel() {
    return agencia.getCodigoPrefixoAgencia();
  }

  public String getnumeroContaCorrente() {
    return numeroContaCorrente;
  }

  public String gettextoDescricaoContaCorrente() {
    return textoDescricaoContaCorrente;
  }

  /**
   * Replaces the object the Rel accessors work on. Rel values set earlier stay with the previous
   * Agencia.
   */
  public void setAgencia(Agencia newAgencia) {
    agencia = newAgencia;
  }

  /**
   * Changes the Banco inside the agency, so every holder of that same Agencia sees the new code.
   */
  public void setCodigoBancoRel(String newCodigoBancoRel) {
    agencia.getBanco().setCodigo(newCodigoBancoRel);
  }

  public void setCodigoPessoaBancoRel(String newCodigoPessoaBancoRel) {
    agencia.setCodigoPessoaBanco(newCodigoPessoaBancoRel);
  }

  public void setPessoa(Pessoa newPessoa) {
    pessoa = newPessoa;
  }

  public void setcodigoPrefixoAgenciaRel(String newCodigoPrefixoAgenciaRel) {
    agencia.setCodigoPrefixoAgencia(newCodigoPrefixoAgenciaRel);
  }

  public void setnumeroContaCorrente(String newNumeroContaCorrente) {
    numeroContaCorrente = newNumeroContaCorrente;
  }

  public void settextoDescricaoContaCorrente(String newTextoDescricaoContaCorrente) {
    textoDescricaoContaCorrente = newTextoDescricaoContaCorrente;
  }
}
