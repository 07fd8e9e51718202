package br.com.bb.plugins.negocio.cheques;

import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.utilitarios.Util;

/**
 * EmitenteCheque - EmitenteCheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> EmitenteCheque
 */
public class EmitenteCheque {

  /**
   * A cheque issuer, made of a person plus an identification.
   */
  private Pessoa pessoa;
  private Identificacao identificacao;


  /**
   * EmitenteCheque - Construtor
   * <br>Construtor sem parâmetros da classe EmitenteCheque.
   */
  public EmitenteCheque() {
    super();
    // Both parts are created here so that listarEmitenteCheque can dereference them directly.
    this.setPessoa(new Pessoa());
    this.setIdentificacao(new Identificacao());
    // Every new emitter's identification gets this fixed relation code. A later setIdentificacao
    // replaces the whole object, and the code goes with it.
    this.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
  }
  /**
   * getIdentificacao - EmitenteCheque - Obter o campo Identificacao da classe EmitenteCheque 
   * <br>Obtém o campo Identificacao da classe EmitenteCheque.
   *
   * @return Identificacao - Identificacao da classe EmitenteCheque.
   * @see Identificacao
   */
  public Identificacao getIdentificacao() {
    return identificacao;
  }
  /**
   * getPessoa - EmitenteCheque - Obter o campo Pessoa da classe EmitenteCheque 
   * <br>Obtém o campo Pessoa da classe EmitenteCheque.
   *
   * @return Pessoa - Pessoa da classe EmitenteCheque.
   * @see Pessoa
   */
  public Pessoa getPessoa() {
    return pessoa;
  }

  /**
   * listarEmitenteCheque - EmitenteCheque - Obter o campo listarEmitenteCheque da classe EmitenteCheque 
   * <br>Obtém o campo listarEmitenteCheque da classe EmitenteCheque.
   *
   * @return String[] - listarEmitenteCheque [] - da classe EmitenteCheque.
   * @see String
   */
	public String[] listarEmitenteCheque() {
    String [] listaEmitente = new String [4];
    listaEmitente[0] = getPessoa().getCodigoPessoa();
    // Without an identifier number, slots 1 and 2 stay null, while the code and name are still
    // filled.
    if (this.getIdentificacao().getNumeroIdentificador() != null) {
    
      listaEmitente[1] = this.getIdentificacao().getNumeroIdentificador();
      
      // Case is ignored, and non-CPF codes get the 14-place mask. A null codigoIdentificador with
      // a non-null number throws NullPointerException.
      if (this.getIdentificacao().getCodigoIdentificador().equalsIgnoreCase("CPF")){
        listaEmitente[2] = Util.formatarString(this.getIdentificacao().getNumeroIdentificador(),"999.999.999-99");
      } else {
        listaEmitente[2] = Util.formatarString(this.getIdentificacao().getNumeroIdentificador(),"99.999.999/9999-99");	
      }
    }
    listaEmitente[3] = getPessoa().getNomePessoa();
    
    return listaEmitente;
	}
  /**
   * setIdentificacao - EmitenteCheque - Atribuir o campo Identificacao da classe EmitenteCheque 
   * <br>Atribui o campo Identificacao da classe EmitenteCheque.
   *
   * @param newIdentificacao - Identificacao da classe EmitenteCheque.
   * @see Identificacao
   */
  public void setIdentificacao(Identificacao newIdentificacao) {
    identificacao = newIdentificacao;
  }
  /**
   * setPessoa - EmitenteCheque - Atribuir o campo Pessoa da classe EmitenteCheque 
   * <br>Atribui o campo Pessoa da classe EmitenteCheque.
   *
   * @param newPessoa - Pessoa da classe EmitenteCheque.
   * @see Pessoa
   */
  public void setPessoa(Pessoa newPessoa) {
    pessoa = newPessoa;
  }

}
