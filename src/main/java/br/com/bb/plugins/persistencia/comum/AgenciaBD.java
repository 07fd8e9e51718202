package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.Banco;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * AgenciaBD - Persistência da tabela Agencia (pessoa do banco, prefixo com dígito, descrição).
 * <br>O banco da agência pode vir só pelo número: a pessoa do banco é obtida da tabela Banco
 * (e, ao gravar, um número ainda não cadastrado é incluído como banco).
 */
public class AgenciaBD extends Persistencia {

  private static AgenciaBD agenciaBD = null;

  private static final String CONSULTA =
    "SELECT Agencia.codigoPessoaBancoFK, Agencia.codigoPrefixoAgencia, Agencia.textoDescricao, Banco.codigoBanco"
      + " FROM Agencia LEFT JOIN Banco ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK";

  private AgenciaBD() {
  }

  public static AgenciaBD getAgenciaBD() {
    if (agenciaBD == null) {
      agenciaBD = new AgenciaBD();
    }
    return agenciaBD;
  }

  /**
   * Inclui a agência; sem descrição, ela recebe "Agência &lt;prefixo&gt;".
   */
  public void adicionar(Object objetoNegocio) throws SQLException {
    Agencia agencia = (Agencia) objetoNegocio;
    BancoBD.getBancoBD().completar(agencia.getBanco(), true);
    if (agencia.getTextoDescricao() == null) {
      agencia.setTextoDescricao("Agência " + agencia.getCodigoPrefixoAgencia());
    }
    ComandoSql.executar(this,
      "INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES (?, ?, ?)",
      agencia.getCodigoPessoaBanco(), agencia.getCodigoPrefixoAgencia(), agencia.getTextoDescricao());
  }

  /**
   * Grava a descrição da agência; sem descrição no objeto (null), a gravada é mantida.
   */
  public void alterar(Object objetoNegocio) throws SQLException {
    Agencia agencia = (Agencia) objetoNegocio;
    if (agencia.getTextoDescricao() == null) {
      return;
    }
    BancoBD.getBancoBD().completar(agencia.getBanco(), false);
    ComandoSql.executar(this,
      "UPDATE Agencia SET textoDescricao = ? WHERE codigoPessoaBancoFK = ? AND codigoPrefixoAgencia = ?",
      agencia.getTextoDescricao(), agencia.getCodigoPessoaBanco(), agencia.getCodigoPrefixoAgencia());
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    Agencia agencia = (Agencia) objetoNegocio;
    agencia.setCodigoPessoaBanco(rs.getString("codigoPessoaBancoFK"));
    agencia.setCodigoPrefixoAgencia(rs.getString("codigoPrefixoAgencia"));
    agencia.setTextoDescricao(rs.getString("textoDescricao"));
    agencia.getBanco().setCodigo(rs.getString("codigoBanco"));
  }

  public Object lerRegistro(ResultSet rs) throws SQLException {
    Agencia agencia = new Agencia();
    lerRegistro(agencia, rs);
    return agencia;
  }

  public boolean localizado(Object objetoNegocio) throws SQLException {
    Agencia agencia = (Agencia) objetoNegocio;
    BancoBD.getBancoBD().completar(agencia.getBanco(), false);
    if (agencia.getCodigoPessoaBanco() == null) {
      return false;
    }
    return ComandoSql.existe(this,
      "SELECT codigoPrefixoAgencia FROM Agencia WHERE codigoPessoaBancoFK = ? AND codigoPrefixoAgencia = ?",
      agencia.getCodigoPessoaBanco(), agencia.getCodigoPrefixoAgencia());
  }

  /**
   * Lê a agência pelo banco (pessoa ou número) e prefixo. Sem registro, só o banco é completado.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    Agencia agencia = (Agencia) objetoNegocio;
    BancoBD.getBancoBD().completar(agencia.getBanco(), false);
    if (agencia.getCodigoPessoaBanco() != null) {
      ComandoSql.popular(this, agencia,
        CONSULTA + " WHERE Agencia.codigoPessoaBancoFK = ? AND Agencia.codigoPrefixoAgencia = ?",
        agencia.getCodigoPessoaBanco(), agencia.getCodigoPrefixoAgencia());
    }
  }

  /**
   * @return todas as agências, em ordem de banco e prefixo.
   */
  public Vector obterLista() throws SQLException {
    return ComandoSql.gerarVetor(this, CONSULTA + " ORDER BY Banco.codigoBanco, Agencia.codigoPrefixoAgencia");
  }

  /**
   * @return as agências do banco de número banco.getCodigo() (opções de lista: código = prefixo).
   */
  public Vector obterLista(Banco banco) throws SQLException {
    return ComandoSql.gerarVetor(this,
      CONSULTA + " WHERE Banco.codigoBanco = ? ORDER BY Agencia.codigoPrefixoAgencia", banco.getCodigo());
  }

  public void remover(Object objetoNegocio) throws SQLException {
    Agencia agencia = (Agencia) objetoNegocio;
    BancoBD.getBancoBD().completar(agencia.getBanco(), false);
    ComandoSql.executar(this,
      "DELETE FROM Agencia WHERE codigoPessoaBancoFK = ? AND codigoPrefixoAgencia = ?",
      agencia.getCodigoPessoaBanco(), agencia.getCodigoPrefixoAgencia());
  }

  public void salvar(Object objetoNegocio) throws SQLException {
    if (localizado(objetoNegocio)) {
      alterar(objetoNegocio);
    } else {
      adicionar(objetoNegocio);
    }
  }
}
