package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

/**
 * Banco - Entidade de Negócio
 * <br>Banco identificado pelo número de compensação (codigo, ex. "001") e pela pessoa que o
 * representa. O código da pessoa do banco é o da pessoa contida (getCodigoPessoa() ==
 * getPessoa().getCodigoPessoa()).
 */
public class Banco implements IOpcaoLista {

  private String codigo;
  private Pessoa pessoa = new Pessoa();

  public Banco() {
    super();
  }

  public String getCodigo() {
    return codigo;
  }

  /**
   * Código da opção na lista: o número do banco.
   */
  public String getCodigoChoice() {
    return codigo;
  }

  public String getCodigoPessoa() {
    return pessoa.getCodigoPessoa();
  }

  /**
   * Texto da opção na lista: número e nome do banco.
   */
  public String getDescricaoChoice() {
    if (pessoa.getNomePessoa() == null || pessoa.getNomePessoa().trim().length() == 0) {
      return codigo;
    }
    return codigo + " - " + pessoa.getNomePessoa().trim();
  }

  public Pessoa getPessoa() {
    return pessoa;
  }

  public void setCodigo(String newCodigo) {
    codigo = newCodigo;
  }

  public void setCodigoPessoa(String newCodigoPessoa) {
    pessoa.setCodigoPessoa(newCodigoPessoa);
  }

  public void setPessoa(Pessoa newPessoa) {
    pessoa = newPessoa;
  }
}
