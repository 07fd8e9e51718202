package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Pessoa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * ContaCorrenteBD - Persistência da tabela ContaCorrente.
 * <br>Chave: pessoa do banco, prefixo da agência e número da conta. O banco pode vir só pelo
 * número (getCodigoBancoRel): a pessoa do banco é obtida da tabela Banco.
 */
public class ContaCorrenteBD extends Persistencia {

  private static ContaCorrenteBD contaCorrenteBD = null;

  private static final String CONSULTA =
    "SELECT ContaCorrente.codigoPessoaFK, ContaCorrente.codigoPessoaBancoFK, ContaCorrente.codigoPrefixoAgenciaFK,"
      + " ContaCorrente.numeroContaCorrente, ContaCorrente.textoDescricao, Banco.codigoBanco"
      + " FROM ContaCorrente LEFT JOIN Banco ON ContaCorrente.codigoPessoaBancoFK = Banco.codigoPessoaFK";

  private static final String CHAVE =
    " WHERE ContaCorrente.codigoPessoaBancoFK = ? AND ContaCorrente.codigoPrefixoAgenciaFK = ?"
      + " AND ContaCorrente.numeroContaCorrente = ?";

  private ContaCorrenteBD() {
  }

  public static ContaCorrenteBD getContaCorrenteBD() {
    if (contaCorrenteBD == null) {
      contaCorrenteBD = new ContaCorrenteBD();
    }
    return contaCorrenteBD;
  }

  private Object[] chave(ContaCorrente contaCorrente) {
    return new Object[] {contaCorrente.getCodigoPessoaBancoRel(), contaCorrente.getcodigoPrefixoAgenciaRel(),
      contaCorrente.getnumeroContaCorrente()};
  }

  /**
   * Inclui a conta; o banco e a agência ainda não cadastrados são incluídos antes.
   */
  public void adicionar(Object objetoNegocio) throws SQLException {
    ContaCorrente contaCorrente = (ContaCorrente) objetoNegocio;
    BancoBD.getBancoBD().completar(contaCorrente.getAgencia().getBanco(), true);
    if (!AgenciaBD.getAgenciaBD().localizado(contaCorrente.getAgencia())) {
      AgenciaBD.getAgenciaBD().adicionar(contaCorrente.getAgencia());
    }
    ComandoSql.executar(this,
      "INSERT INTO ContaCorrente (codigoPessoaFK, codigoPessoaBancoFK, codigoPrefixoAgenciaFK, numeroContaCorrente,"
        + " textoDescricao) VALUES (?, ?, ?, ?, ?)",
      contaCorrente.getPessoa().getCodigoPessoa(), contaCorrente.getCodigoPessoaBancoRel(),
      contaCorrente.getcodigoPrefixoAgenciaRel(), contaCorrente.getnumeroContaCorrente(),
      contaCorrente.gettextoDescricaoContaCorrente());
  }

  /**
   * Grava o titular e a descrição da conta.
   */
  public void alterar(Object objetoNegocio) throws SQLException {
    ContaCorrente contaCorrente = (ContaCorrente) objetoNegocio;
    BancoBD.getBancoBD().completar(contaCorrente.getAgencia().getBanco(), false);
    Object[] chave = chave(contaCorrente);
    ComandoSql.executar(this,
      "UPDATE ContaCorrente SET codigoPessoaFK = ?, textoDescricao = ?" + CHAVE,
      contaCorrente.getPessoa().getCodigoPessoa(), contaCorrente.gettextoDescricaoContaCorrente(),
      chave[0], chave[1], chave[2]);
  }

  /**
   * Preenche a conta: titular (código da pessoa), banco, agência, número e descrição.
   * Um titular diferente do que a conta tem passa a ser uma nova Pessoa (a pessoa antes ligada
   * à conta, que pode estar em uso por outros objetos, não é alterada).
   */
  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    ContaCorrente contaCorrente = (ContaCorrente) objetoNegocio;
    String codigoTitular = rs.getString("codigoPessoaFK");
    if (contaCorrente.getPessoa() == null || codigoTitular == null
      || !codigoTitular.equals(contaCorrente.getPessoa().getCodigoPessoa())) {
      Pessoa titular = new Pessoa();
      titular.setCodigoPessoa(codigoTitular);
      contaCorrente.setPessoa(titular);
    }
    contaCorrente.setCodigoPessoaBancoRel(rs.getString("codigoPessoaBancoFK"));
    contaCorrente.setCodigoBancoRel(rs.getString("codigoBanco"));
    contaCorrente.setcodigoPrefixoAgenciaRel(rs.getString("codigoPrefixoAgenciaFK"));
    contaCorrente.setnumeroContaCorrente(rs.getString("numeroContaCorrente"));
    contaCorrente.settextoDescricaoContaCorrente(rs.getString("textoDescricao"));
  }

  public Object lerRegistro(ResultSet rs) throws SQLException {
    ContaCorrente contaCorrente = new ContaCorrente();
    lerRegistro(contaCorrente, rs);
    return contaCorrente;
  }

  public boolean localizado(Object objetoNegocio) throws SQLException {
    ContaCorrente contaCorrente = (ContaCorrente) objetoNegocio;
    BancoBD.getBancoBD().completar(contaCorrente.getAgencia().getBanco(), false);
    if (contaCorrente.getCodigoPessoaBancoRel() == null) {
      return false;
    }
    return ComandoSql.existe(this,
      "SELECT ContaCorrente.numeroContaCorrente FROM ContaCorrente" + CHAVE, chave(contaCorrente));
  }

  /**
   * Lê a conta pela chave (banco, agência, número). Sem registro, só o banco é completado e o
   * titular não é alterado.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    ContaCorrente contaCorrente = (ContaCorrente) objetoNegocio;
    BancoBD.getBancoBD().completar(contaCorrente.getAgencia().getBanco(), false);
    if (contaCorrente.getCodigoPessoaBancoRel() != null) {
      ComandoSql.popular(this, contaCorrente, CONSULTA + CHAVE, chave(contaCorrente));
    }
  }

  /**
   * @return as contas (ContaCorrente) do titular contaCorrente.getPessoa(), em ordem de banco,
   * agência e número.
   */
  public Vector obterLista(ContaCorrente contaCorrente) throws SQLException {
    return ComandoSql.gerarVetor(this,
      CONSULTA + " WHERE ContaCorrente.codigoPessoaFK = ?"
        + " ORDER BY Banco.codigoBanco, ContaCorrente.codigoPrefixoAgenciaFK, ContaCorrente.numeroContaCorrente",
      contaCorrente.getPessoa().getCodigoPessoa());
  }

  public void remover(Object objetoNegocio) throws SQLException {
    ContaCorrente contaCorrente = (ContaCorrente) objetoNegocio;
    BancoBD.getBancoBD().completar(contaCorrente.getAgencia().getBanco(), false);
    ComandoSql.executar(this, "DELETE FROM ContaCorrente" + CHAVE, chave(contaCorrente));
  }

  public void salvar(Object objetoNegocio) throws SQLException {
    if (localizado(objetoNegocio)) {
      alterar(objetoNegocio);
    } else {
      adicionar(objetoNegocio);
    }
  }
}
