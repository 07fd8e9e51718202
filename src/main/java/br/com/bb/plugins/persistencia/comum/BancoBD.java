package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Banco;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * BancoBD - Persistência da tabela Banco (número do banco e pessoa que o representa).
 * <br>Os registros trazem a pessoa do banco completa (PessoaBD.lerRegistro).
 */
public class BancoBD extends Persistencia {

  private static BancoBD bancoBD = null;

  private static final String CONSULTA =
    "SELECT Banco.codigoBanco, Pessoa.* FROM Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa";

  private BancoBD() {
  }

  public static BancoBD getBancoBD() {
    if (bancoBD == null) {
      bancoBD = new BancoBD();
    }
    return bancoBD;
  }

  /**
   * Inclui o banco. Sem pessoa gravada, inclui antes a pessoa (nome "Banco &lt;número&gt;"
   * quando não informado), que recebe um novo código.
   */
  public void adicionar(Object objetoNegocio) throws SQLException {
    Banco banco = (Banco) objetoNegocio;
    if (banco.getPessoa().getNomePessoa() == null || banco.getPessoa().getNomePessoa().trim().length() == 0) {
      banco.getPessoa().setNomePessoa("Banco " + banco.getCodigo());
    }
    PessoaBD.getPessoaBD().salvar(banco.getPessoa());
    ComandoSql.executar(this, "INSERT INTO Banco (codigoPessoaFK, codigoBanco) VALUES (?, ?)",
      banco.getCodigoPessoa(), banco.getCodigo());
  }

  /**
   * Grava a pessoa do banco (nome, endereço) e o número do banco.
   */
  public void alterar(Object objetoNegocio) throws SQLException {
    Banco banco = (Banco) objetoNegocio;
    PessoaBD.getPessoaBD().salvar(banco.getPessoa());
    ComandoSql.executar(this, "UPDATE Banco SET codigoBanco = ? WHERE codigoPessoaFK = ?",
      banco.getCodigo(), banco.getCodigoPessoa());
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    Banco banco = (Banco) objetoNegocio;
    banco.setCodigo(rs.getString("codigoBanco"));
    PessoaBD.getPessoaBD().lerRegistro(banco.getPessoa(), rs);
  }

  public Object lerRegistro(ResultSet rs) throws SQLException {
    Banco banco = new Banco();
    lerRegistro(banco, rs);
    return banco;
  }

  /**
   * @return true quando existe banco com o número (ou, sem número, com a pessoa) informado.
   */
  public boolean localizado(Object objetoNegocio) throws SQLException {
    Banco banco = (Banco) objetoNegocio;
    if (banco.getCodigo() != null) {
      return ComandoSql.existe(this, "SELECT codigoBanco FROM Banco WHERE codigoBanco = ?", banco.getCodigo());
    }
    return ComandoSql.existe(this, "SELECT codigoBanco FROM Banco WHERE codigoPessoaFK = ?", banco.getCodigoPessoa());
  }

  /**
   * Lê o banco pelo número ou, sem número, pela pessoa. Sem registro nada é alterado.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    Banco banco = (Banco) objetoNegocio;
    if (banco.getCodigo() != null) {
      ComandoSql.popular(this, banco, CONSULTA + " WHERE Banco.codigoBanco = ?", banco.getCodigo());
    } else if (banco.getCodigoPessoa() != null) {
      ComandoSql.popular(this, banco, CONSULTA + " WHERE Banco.codigoPessoaFK = ?", banco.getCodigoPessoa());
    }
  }

  /**
   * @return todos os bancos (Banco, opções de lista: código = número), em ordem de número.
   */
  public Vector obterLista() throws SQLException {
    return ComandoSql.gerarVetor(this, CONSULTA + " ORDER BY Banco.codigoBanco");
  }

  /**
   * Lê a pessoa do banco a partir do número (ou, sem número, o número a partir da pessoa): com
   * número, a pessoa é sempre a desse número, mesmo num objeto que já serviu a outro banco.
   * Com incluir, um número ainda não cadastrado é incluído como novo banco.
   */
  void completar(Banco banco, boolean incluir) throws SQLException {
    if (banco.getCodigo() != null) {
      if (banco.getCodigoPessoa() != null) {
        banco.getPessoa().setNomePessoa(null);
      }
      banco.setCodigoPessoa(null);
    }
    obter(banco);
    if (incluir && banco.getCodigoPessoa() == null && banco.getCodigo() != null) {
      adicionar(banco);
    }
  }

  public void remover(Object objetoNegocio) throws SQLException {
    Banco banco = (Banco) objetoNegocio;
    if (banco.getCodigoPessoa() != null) {
      ComandoSql.executar(this, "DELETE FROM Banco WHERE codigoPessoaFK = ?", banco.getCodigoPessoa());
    } else {
      ComandoSql.executar(this, "DELETE FROM Banco WHERE codigoBanco = ?", banco.getCodigo());
    }
  }

  public void salvar(Object objetoNegocio) throws SQLException {
    Banco banco = (Banco) objetoNegocio;
    if (banco.getCodigoPessoa() == null && banco.getCodigo() != null) {
      banco.setCodigoPessoa(ComandoSql.obterValor(this, "SELECT codigoPessoaFK FROM Banco WHERE codigoBanco = ?", banco.getCodigo()));
    }
    if (banco.getCodigoPessoa() != null
      && ComandoSql.existe(this, "SELECT codigoBanco FROM Banco WHERE codigoPessoaFK = ?", banco.getCodigoPessoa())) {
      alterar(banco);
    } else {
      adicionar(banco);
    }
  }
}
