package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

/**
 * Agencia - Entidade de Negócio
 * <br>Agência de um banco. O prefixo guarda os 4 dígitos seguidos do dígito verificador
 * (ex. "12343"). O código da pessoa do banco é o do banco contido.
 */
public class Agencia implements IOpcaoLista {

  private Banco banco = new Banco();
  private String codigoPrefixoAgencia;
  private String textoDescricao;

  public Agencia() {
    super();
  }

  public Banco getBanco() {
    return banco;
  }

  /**
   * Código da opção na lista: o prefixo da agência com o dígito.
   */
  public String getCodigoChoice() {
    return codigoPrefixoAgencia;
  }

  public String getCodigoPessoaBanco() {
    return banco.getCodigoPessoa();
  }

  public String getCodigoPrefixoAgencia() {
    return codigoPrefixoAgencia;
  }

  /**
   * Texto da opção na lista: a descrição, ou o prefixo quando não há descrição.
   */
  public String getDescricaoChoice() {
    if (textoDescricao == null || textoDescricao.trim().length() == 0) {
      return codigoPrefixoAgencia;
    }
    return textoDescricao;
  }

  public String getTextoDescricao() {
    return textoDescricao;
  }

  public void setBanco(Banco newBanco) {
    banco = newBanco;
  }

  public void setCodigoPessoaBanco(String newCodigoPessoaBanco) {
    banco.setCodigoPessoa(newCodigoPessoaBanco);
  }

  public void setCodigoPrefixoAgencia(String newCodigoPrefixoAgencia) {
    codigoPrefixoAgencia = newCodigoPrefixoAgencia;
  }

  public void setTextoDescricao(String newTextoDescricao) {
    textoDescricao = newTextoDescricao;
  }
}
