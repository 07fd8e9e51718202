package br.com.bb.plugins.negocio.cheques;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.utilitarios.Util;

/**
 * ConvenenteCheque - ConvenenteCheque - Entidade de Negócio 
 * <br><b>Classe de Negócio - Entidade:</b> ConvenenteCheque
 */
public class ConvenenteCheque extends Convenente implements IOpcaoLista {

  /**
   * A convenente together with its cheque settings. The three object fields here are created
   * eagerly, so their getters return non-null objects until a setter replaces them.
   */
  private ConfiguracaoCheque configuracaoCheque = new ConfiguracaoCheque();
  /**
   * Stored as given; nothing in this class advances it.
   */
  private long numeroProximaRemessa;
  /**
   * The byte indicators accept only -128 to 127.
   */
  private byte indicadorImportacaoMovimentoExterno;
  private byte indicadorCadastroEmitente;
  /**
   * Stored as given, with no range check, so negative day counts are kept.
   */
  private int quantidadeDiasRetencaoCheque;
  private Identificacao identificacao = new Identificacao();
  private String identificadorFilial;
  /**
   * As a byte, this can hold at most 127 copies.
   */
  private byte numeroViasCapaLote;
  private Agencia agenciaCaptura = new Agencia();
  private String indicadorSeuNumero;

  /**
   * ConvenenteCheque - ConvenenteCheque - Construtor 
   * <br>Construtor sem parâmetros da classe ConvenenteCheque.
   */
  public ConvenenteCheque() {
    super();
  }

  /**
   * getAgenciaCaptura - ConvenenteCheque - Obter o campo AgenciaCaptura da classe ConvenenteCheque 
   * <br>Obtém o campo AgenciaCaptura da classe ConvenenteCheque.
   *
   * @return Agencia - AgenciaCaptura da classe ConvenenteCheque.
   * @see Agencia
   */
  public Agencia getAgenciaCaptura() {
    return agenciaCaptura;
  }


  /**
   * getCodigoChoice - Choice - Obter o código do objeto a ser exibido na lista
   * <br>Obtém o código ou a chave primária do objeto utilizado como opção
   * na lista para mostrar as informações necessárias ao selecionar uma opção
   * da lista.     
   * 
   * @return String - CodigoChoice
   * @see java.lang.String
   */
  public String getCodigoChoice() {
    // The choice key and description both come from the inherited pessoa, so getPessoa must return
    // an object before the list calls them.
    return getPessoa().getCodigoPessoa();
  }

  /**
   * getConfiguracaoCheque - ConvenenteCheque - Obter o campo ConfiguracaoCheque da classe ConvenenteCheque 
   * <br>Obtém o campo ConfiguracaoCheque da classe ConvenenteCheque.
   *
   * @return ConfiguracaoCheque - ConfiguracaoCheque da classe ConvenenteCheque.
   * @see ConfiguracaoCheque
   */
  public ConfiguracaoCheque getConfiguracaoCheque() {
    return configuracaoCheque;
  }


  /**
   * getDescricaoChoice - Choice - Obter a descrição do objeto a ser exibido na lista
   * <br>Obtém a descrição do objeto utilizado como opção
   * na lista para mostrar as informações necessárias ao selecionar uma opção
   * da lista.  
   * 
   * @return String - DescricaoChoice
   * @see java.lang.String
   */
  public String getDescricaoChoice() {
    return getPessoa().getNomePessoa();
  }

  /**
   * getIdentificacao - ConvenenteCheque - Obter o campo Identificacao da classe ConvenenteCheque 
   * <br>Obtém o campo Identificacao da classe ConvenenteCheque.
   *
   * @return Identificacao - Identificacao da classe ConvenenteCheque.
   * @see Identificacao
   */
  public Identificacao getIdentificacao() {
    return identificacao;
  }


  /**
   * getIdentificadorFilial - ConvenenteCheque - Obter o campo IdentificadorFilial da classe ConvenenteCheque 
   * <br>Obtém o campo IdentificadorFilial da classe ConvenenteCheque.
   *
   * @return String - IdentificadorFilial da classe ConvenenteCheque.
   * @see String
   */
  public String getIdentificadorFilial() {
    return identificadorFilial;
  }


  /**
   * getIndicadorCadastroEmitente - ConvenenteCheque - Obter o campo IndicadorCadastroEmitente da classe ConvenenteCheque 
   * <br>Obtém o campo IndicadorCadastroEmitente da classe ConvenenteCheque.
   *
   * @return byte - IndicadorCadastroEmitente da classe ConvenenteCheque.
   * @see byte
   */
  public byte getIndicadorCadastroEmitente() {
    return indicadorCadastroEmitente;
  }


  /**
   * getIndicadorImportacaoMovimentoExterno - ConvenenteCheque - Obter o campo IndicadorImportacaoMovimentoExterno da classe ConvenenteCheque 
   * <br>Obtém o campo IndicadorImportacaoMovimentoExterno da classe ConvenenteCheque.
   *
   * @return byte - IndicadorImportacaoMovimentoExterno da classe ConvenenteCheque.
   * @see byte
   */
  public byte getIndicadorImportacaoMovimentoExterno() {
    return indicadorImportacaoMovimentoExterno;
  }


  /**
   * getIndicadorSeuNumero - ConvenenteCheque - Obter o campo IndicadorSeuNumero da classe ConvenenteCheque 
   * <br>Obtém o campo IndicadorSeuNumero da classe ConvenenteCheque.
   *
   * @return String - IndicadorSeuNumero da classe ConvenenteCheque.
   * @see String
   */
  public String getIndicadorSeuNumero() {
    return indicadorSeuNumero;
  }


  /**
   * getNumeroProximaRemessa - ConvenenteCheque - Obter o campo NumeroProximaRemessa da classe ConvenenteCheque 
   * <br>Obtém o campo NumeroProximaRemessa da classe ConvenenteCheque.
   *
   * @return long - NumeroProximaRemessa da classe ConvenenteCheque.
   * @see long
   */
  public long getNumeroProximaRemessa() {
    return numeroProximaRemessa;
  }


  /**
   * getNumeroViasCapaLote - ConvenenteCheque - Obter o campo NumeroViasCapaLote da classe ConvenenteCheque 
   * <br>Obtém o campo NumeroViasCapaLote da classe ConvenenteCheque.
   *
   * @return byte - NumeroViasCapaLote da classe ConvenenteCheque.
   * @see byte
   */
  public byte getNumeroViasCapaLote() {
    return numeroViasCapaLote;
  }


  /**
   * getQuantidadeDiasRetencaoCheque - ConvenenteCheque - Obter o campo QuantidadeDiasRetencaoCheque da classe ConvenenteCheque 
   * <br>Obtém o campo QuantidadeDiasRetencaoCheque da classe ConvenenteCheque.
   *
   * @return int - QuantidadeDiasRetencaoCheque da classe ConvenenteCheque.
   * @see int
   */
  public int getQuantidadeDiasRetencaoCheque() {
    return quantidadeDiasRetencaoCheque;
  }

  /**
   * listarConvenenteCheque - ConvenenteCheque - Obter o campo listarConvenenteCheque da classe ConvenenteCheque 
   * <br>Obtém o campo listarConvenenteCheque da classe ConvenenteCheque.
   *
   * @return String[] - listarConvenenteCheque [] - da classe ConvenenteCheque.
   * @see String
   */
	public String[] listarConvenenteCheque() {
    // Fills four columns: 0 is the pessoa code, 1 the raw identifier number, 2 the same number
    // masked and 3 the pessoa name.
    String [] listaConvenente = new String [4];
    listaConvenente[0] = getPessoa().getCodigoPessoa();
    // The identifier number is not checked for null here, unlike in
    // EmitenteCheque.listarEmitenteCheque. A null number goes straight to the formatter.
    listaConvenente[1] = this.getIdentificacao().getNumeroIdentificador();
    
    // The comparison ignores case, so "cpf" also selects the CPF mask. codigoIdentificador must
    // not be null here, or NullPointerException is thrown.
    if (this.getIdentificacao().getCodigoIdentificador().equalsIgnoreCase("CPF")){
      // This mask has 11 digit places (3+3+3+2).
      listaConvenente[2] = Util.formatarString(this.getIdentificacao().getNumeroIdentificador(),"999.999.999-99");
    } else {
      // Every code other than CPF gets this 14-place mask (2+3+3+4+2), whatever that code is.
      listaConvenente[2] = Util.formatarString(this.getIdentificacao().getNumeroIdentificador(),"99.999.999/9999-99"); 
    }
    listaConvenente[3] = getPessoa().getNomePessoa();
    
    return listaConvenente;
	}

  /**
   * setAgenciaCaptura - ConvenenteCheque - Atribuir o campo AgenciaCaptura da classe ConvenenteCheque 
   * <br>Atribui o campo AgenciaCaptura da classe ConvenenteCheque.
   *
   * @param newAgenciaCaptura - AgenciaCaptura da classe ConvenenteCheque.
   * @see Agencia
   */
  public void setAgenciaCaptura(Agencia newAgenciaCaptura) {
    agenciaCaptura = newAgenciaCaptura;
  }


  /**
   * setConfiguracaoCheque - ConvenenteCheque - Atribuir o campo ConfiguracaoCheque da classe ConvenenteCheque 
   * <br>Atribui o campo ConfiguracaoCheque da classe ConvenenteCheque.
   *
   * @param newConfiguracaoCheque - ConfiguracaoCheque da classe ConvenenteCheque.
   * @see ConfiguracaoCheque
   */
  public void setConfiguracaoCheque(ConfiguracaoCheque newConfiguracaoCheque) {
    configuracaoCheque = newConfiguracaoCheque;
  }


  /**
   * setIdentificacao - ConvenenteCheque - Atribuir o campo Identificacao da classe ConvenenteCheque 
   * <br>Atribui o campo Identificacao da classe ConvenenteCheque.
   *
   * @param newIdentificacao - Identificacao da classe ConvenenteCheque.
   * @see Identificacao
   */
  public void setIdentificacao(Identificacao newIdentificacao) {
    identificacao = newIdentificacao;
  }


  /**
   * setIdentificadorFilial - ConvenenteCheque - Atribuir o campo IdentificadorFilial da classe ConvenenteCheque 
   * <br>Atribui o campo IdentificadorFilial da classe ConvenenteCheque.
   *
   * @param newIdentificadorFilial - IdentificadorFilial da classe ConvenenteCheque.
   * @see String
   */
  public void setIdentificadorFilial(String newIdentificadorFilial) {
    identificadorFilial = newIdentificadorFilial;
  }


  /**
   * setIndicadorCadastroEmitente - ConvenenteCheque - Atribuir o campo IndicadorCadastroEmitente da classe ConvenenteCheque 
   * <br>Atribui o campo IndicadorCadastroEmitente da classe ConvenenteCheque.
   *
   * @param newIndicadorCadastroEmitente - IndicadorCadastroEmitente da classe ConvenenteCheque.
   * @see byte
   */
  public void setIndicadorCadastroEmitente(byte newIndicadorCadastroEmitente) {
    indicadorCadastroEmitente = newIndicadorCadastroEmitente;
  }


  /**
   * setIndicadorImportacaoMovimentoExterno - ConvenenteCheque - Atribuir o campo IndicadorImportacaoMovimentoExterno da classe ConvenenteCheque 
   * <br>Atribui o campo IndicadorImportacaoMovimentoExterno da classe ConvenenteCheque.
   *
   * @param newIndicadorImportacaoMovimentoExterno - IndicadorImportacaoMovimentoExterno da classe ConvenenteCheque.
   * @see byte
   */
  public void setIndicadorImportacaoMovimentoExterno(byte newIndicadorImportacaoMovimentoExterno) {
    indicadorImportacaoMovimentoExterno = newIndicadorImportacaoMovimentoExterno;
  }


  /**
   * setIndicadorSeuNumero - ConvenenteCheque - Atribuir o campo IndicadorSeuNumero da classe ConvenenteCheque 
   * <br>Atribui o campo IndicadorSeuNumero da classe ConvenenteCheque.
   *
   * @param newIndicadorSeuNumero - IndicadorSeuNumero da classe ConvenenteCheque.
   * @see String
   */
  public void setIndicadorSeuNumero(String newIndicadorSeuNumero) {
    indicadorSeuNumero = newIndicadorSeuNumero;
  }


  /**
   * setNumeroProximaRemessa - ConvenenteCheque - Atribuir o campo NumeroProximaRemessa da classe ConvenenteCheque 
   * <br>Atribui o campo NumeroProximaRemessa da classe ConvenenteCheque.
   *
   * @param newNumeroProximaRemessa - NumeroProximaRemessa da classe ConvenenteCheque.
   * @see long
   */
  public void setNumeroProximaRemessa(long newNumeroProximaRemessa) {
    numeroProximaRemessa = newNumeroProximaRemessa;
  }


  /**
   * setNumeroViasCapaLote - ConvenenteCheque - Atribuir o campo NumeroViasCapaLote da classe ConvenenteCheque 
   * <br>Atribui o campo NumeroViasCapaLote da classe ConvenenteCheque.
   *
   * @param newNumeroViasCapaLote - NumeroViasCapaLote da classe ConvenenteCheque.
   * @see byte
   */
  public void setNumeroViasCapaLote(byte newNumeroViasCapaLote) {
    numeroViasCapaLote = newNumeroViasCapaLote;
  }


  /**
   * setQuantidadeDiasRetencaoCheque - ConvenenteCheque - Atribuir o campo QuantidadeDiasRetencaoCheque da classe ConvenenteCheque 
   * <br>Atribui o campo QuantidadeDiasRetencaoCheque da classe ConvenenteCheque.
   *
   * @param newQuantidadeDiasRetencaoCheque - QuantidadeDiasRetencaoCheque da classe ConvenenteCheque.
   * @see int
   */
  public void setQuantidadeDiasRetencaoCheque(int newQuantidadeDiasRetencaoCheque) {
    quantidadeDiasRetencaoCheque = newQuantidadeDiasRetencaoCheque;
  }

}
