package br.com.bb.plugins.negocio.comum;

/**
 * TipoPessoa - Entidade de Negócio
 * <br>Tipo da pessoa: 1 física (CPF), 2 jurídica (CNPJ).
 */
public class TipoPessoa {

  private int codigoTipoPessoa;

  public TipoPessoa() {
    super();
  }

  public int getCodigoTipoPessoa() {
    return codigoTipoPessoa;
  }

  public void setCodigoTipoPessoa(int newCodigoTipoPessoa) {
    codigoTipoPessoa = newCodigoTipoPessoa;
  }
}
