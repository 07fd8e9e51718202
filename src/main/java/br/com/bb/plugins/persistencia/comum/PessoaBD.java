package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.comum.TipoPessoa;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * PessoaBD - Persistência da tabela Pessoa.
 * <br>Uma pessoa sem código recebe, ao ser incluída, o próximo código de 7 dígitos (maior + 1).
 * <br>Endereço, bairro, cidade, UF e CEP nulos no banco são lidos como texto vazio.
 */
public class PessoaBD extends Persistencia {

  private static PessoaBD pessoaBD = null;

  private static final String COLUNAS =
    "Pessoa.codigoPessoa, Pessoa.textoNome, Pessoa.textoEndereco, Pessoa.textoBairro, "
      + "Pessoa.textoCidade, Pessoa.codigoUFFK, Pessoa.codigoCep, Pessoa.codigoTipoPessoaFK";

  private PessoaBD() {
  }

  public static PessoaBD getPessoaBD() {
    if (pessoaBD == null) {
      pessoaBD = new PessoaBD();
    }
    return pessoaBD;
  }

  /**
   * Inclui a pessoa. Sem código, ela recebe um novo (gravado no próprio objeto).
   */
  public void adicionar(Object objetoNegocio) throws SQLException {
    Pessoa pessoa = (Pessoa) objetoNegocio;
    if (pessoa.getCodigoPessoa() == null || pessoa.getCodigoPessoa().trim().length() == 0) {
      pessoa.setCodigoPessoa(obterNovoCodigo());
    }
    ComandoSql.executar(this,
      "INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, "
        + "codigoUFFK, codigoCep, codigoTipoPessoaFK) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
      pessoa.getCodigoPessoa(), pessoa.getNomePessoa(), pessoa.getTextoEndereco(), pessoa.getTextoBairro(),
      pessoa.getTextoCidade(), pessoa.getCodigoUFRel(), pessoa.getCodigoCep(), codigoTipoPessoa(pessoa));
  }

  public void alterar(Object objetoNegocio) throws SQLException {
    Pessoa pessoa = (Pessoa) objetoNegocio;
    ComandoSql.executar(this,
      "UPDATE Pessoa SET textoNome = ?, textoEndereco = ?, textoBairro = ?, textoCidade = ?, "
        + "codigoUFFK = ?, codigoCep = ?, codigoTipoPessoaFK = ? WHERE codigoPessoa = ?",
      pessoa.getNomePessoa(), pessoa.getTextoEndereco(), pessoa.getTextoBairro(), pessoa.getTextoCidade(),
      pessoa.getCodigoUFRel(), pessoa.getCodigoCep(), codigoTipoPessoa(pessoa), pessoa.getCodigoPessoa());
  }

  private static Integer codigoTipoPessoa(Pessoa pessoa) {
    return pessoa.getTipoPessoa() == null ? null : Integer.valueOf(pessoa.getTipoPessoa().getCodigoTipoPessoa());
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    Pessoa pessoa = (Pessoa) objetoNegocio;
    pessoa.setCodigoPessoa(rs.getString("codigoPessoa"));
    pessoa.setNomePessoa(rs.getString("textoNome"));
    pessoa.setTextoEndereco(vazioSeNulo(rs.getString("textoEndereco")));
    pessoa.setTextoBairro(vazioSeNulo(rs.getString("textoBairro")));
    pessoa.setTextoCidade(vazioSeNulo(rs.getString("textoCidade")));
    pessoa.setCodigoUFRel(vazioSeNulo(rs.getString("codigoUFFK")));
    pessoa.setCodigoCep(vazioSeNulo(rs.getString("codigoCep")));
    int tipo = rs.getInt("codigoTipoPessoaFK");
    if (!rs.wasNull()) {
      TipoPessoa tipoPessoa = new TipoPessoa();
      tipoPessoa.setCodigoTipoPessoa(tipo);
      pessoa.setTipoPessoa(tipoPessoa);
    }
  }

  public Object lerRegistro(ResultSet rs) throws SQLException {
    Pessoa pessoa = new Pessoa();
    lerRegistro(pessoa, rs);
    return pessoa;
  }

  public boolean localizado(Object objetoNegocio) throws SQLException {
    Pessoa pessoa = (Pessoa) objetoNegocio;
    return ComandoSql.existe(this, "SELECT codigoPessoa FROM Pessoa WHERE codigoPessoa = ?",
      pessoa.getCodigoPessoa());
  }

  /**
   * @return o próximo código de pessoa: o maior código + 1, com 7 dígitos ("0000001" na tabela vazia).
   */
  private String obterNovoCodigo() throws SQLException {
    String maior = ComandoSql.obterValor(this, "SELECT MAX(codigoPessoa) FROM Pessoa");
    long novo = (maior == null) ? 1 : Long.parseLong(maior.trim()) + 1;
    return Util.strZero(String.valueOf(novo), 7);
  }

  /**
   * Lê a pessoa pelo código; sem registro a pessoa não é alterada.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    Pessoa pessoa = (Pessoa) objetoNegocio;
    ComandoSql.popular(this, pessoa, "SELECT " + COLUNAS + " FROM Pessoa WHERE codigoPessoa = ?",
      pessoa.getCodigoPessoa());
  }

  /**
   * @return o nome da pessoa do código, ou null se não existir.
   */
  public String obterNomePessoa(String codigoPessoa) throws SQLException {
    return ComandoSql.obterValor(this, "SELECT textoNome FROM Pessoa WHERE codigoPessoa = ?", codigoPessoa);
  }

  /**
   * Lê a pessoa que tem o número de identificação (do mesmo emissor, quando informado).
   * Localizada, o código da pessoa passa também à identificação; senão nada é alterado.
   */
  public void obterPorIdentificaco(Pessoa pessoa, Identificacao identificacao) throws SQLException {
    boolean localizada = ComandoSql.popular(this, pessoa,
      "SELECT " + COLUNAS + " FROM Pessoa INNER JOIN Identificacao ON Pessoa.codigoPessoa = Identificacao.codigoPessoaFK"
        + " WHERE Identificacao.numeroIdentificador = ?" + IdentificacaoBD.condicaoEmissor(identificacao),
      IdentificacaoBD.parametrosEmissor(identificacao, identificacao.getNumeroIdentificador()));
    if (localizada) {
      identificacao.setCodigoPessoaRel(pessoa.getCodigoPessoa());
    }
  }

  public void remover(Object objetoNegocio) throws SQLException {
    Pessoa pessoa = (Pessoa) objetoNegocio;
    ComandoSql.executar(this, "DELETE FROM Pessoa WHERE codigoPessoa = ?", pessoa.getCodigoPessoa());
  }

  /**
   * Inclui a pessoa sem código ou ainda não gravada; altera a já gravada.
   */
  public void salvar(Object objetoNegocio) throws SQLException {
    Pessoa pessoa = (Pessoa) objetoNegocio;
    if (pessoa.getCodigoPessoa() == null || !localizado(pessoa)) {
      adicionar(pessoa);
    } else {
      alterar(pessoa);
    }
  }
}
