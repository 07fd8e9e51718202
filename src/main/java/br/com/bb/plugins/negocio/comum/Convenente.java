package br.com.bb.plugins.negocio.comum;

/**
 * Convenente - Entidade de Negócio
 * <br>Empresa conveniada ao banco. A pessoa é criada junto com o objeto, de modo que
 * getPessoa() nunca devolve null enquanto setPessoa não a trocar.
 */
public class Convenente {

  private Pessoa pessoa = new Pessoa();

  public Convenente() {
    super();
  }

  public Pessoa getPessoa() {
    return pessoa;
  }

  public void setPessoa(Pessoa newPessoa) {
    pessoa = newPessoa;
  }
}
