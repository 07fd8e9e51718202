package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Identificacao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * IdentificacaoBD - Persistência da tabela Identificacao.
 * <br>Uma pessoa tem uma identificação por emissor (codigoPessoaIdentificadorFK, ex. "0000002");
 * o tipo (codigoIdentificadorFK: CPF, CNPJ) e o número podem mudar.
 */
public class IdentificacaoBD extends Persistencia {

  private static IdentificacaoBD identificacaoBD = null;

  private static final String COLUNAS =
    "codigoPessoaFK, numeroIdentificador, codigoIdentificadorFK, codigoPessoaIdentificadorFK";

  /** Consulta da identificação com a máscara do seu tipo (tabela Identificador). */
  private static final String CONSULTA =
    "SELECT Identificacao.codigoPessoaFK, Identificacao.numeroIdentificador, Identificacao.codigoIdentificadorFK,"
      + " Identificacao.codigoPessoaIdentificadorFK, Identificador.mascara FROM Identificacao LEFT JOIN Identificador"
      + " ON (Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador"
      + " AND Identificacao.codigoPessoaIdentificadorFK = Identificador.codigoPessoaFK) WHERE Identificacao.";

  private IdentificacaoBD() {
  }

  public static IdentificacaoBD getIdentificacaoBD() {
    if (identificacaoBD == null) {
      identificacaoBD = new IdentificacaoBD();
    }
    return identificacaoBD;
  }

  /**
   * @return " AND Identificacao.codigoPessoaIdentificadorFK = ?" quando o emissor da identificação
   * está informado; senão "".
   */
  static String condicaoEmissor(Identificacao identificacao) {
    return identificacao.getCodigoPessoaIdentificadorRel() == null
      ? "" : " AND Identificacao.codigoPessoaIdentificadorFK = ?";
  }

  /**
   * @return os parâmetros seguidos do emissor da identificação, quando informado
   * (parâmetros de condicaoEmissor).
   */
  static Object[] parametrosEmissor(Identificacao identificacao, Object... parametros) {
    if (identificacao.getCodigoPessoaIdentificadorRel() == null) {
      return parametros;
    }
    Object[] todos = Arrays.copyOf(parametros, parametros.length + 1);
    todos[parametros.length] = identificacao.getCodigoPessoaIdentificadorRel();
    return todos;
  }

  public void adicionar(Object objetoNegocio) throws SQLException {
    Identificacao identificacao = (Identificacao) objetoNegocio;
    ComandoSql.executar(this,
      "INSERT INTO Identificacao (" + COLUNAS + ") VALUES (?, ?, ?, ?)",
      identificacao.getCodigoPessoaRel(), identificacao.getNumeroIdentificador(),
      identificacao.getCodigoIdentificador(), identificacao.getCodigoPessoaIdentificadorRel());
  }

  /**
   * Altera número e tipo da identificação da pessoa (do emissor, quando informado).
   */
  public void alterar(Object objetoNegocio) throws SQLException {
    Identificacao identificacao = (Identificacao) objetoNegocio;
    ComandoSql.executar(this,
      "UPDATE Identificacao SET numeroIdentificador = ?, codigoIdentificadorFK = ? WHERE codigoPessoaFK = ?"
        + condicaoEmissor(identificacao),
      parametrosEmissor(identificacao, identificacao.getNumeroIdentificador(), identificacao.getCodigoIdentificador(),
        identificacao.getCodigoPessoaRel()));
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    Identificacao identificacao = (Identificacao) objetoNegocio;
    identificacao.setCodigoPessoaRel(rs.getString("codigoPessoaFK"));
    identificacao.setNumeroIdentificador(rs.getString("numeroIdentificador"));
    identificacao.setCodigoIdentificador(rs.getString("codigoIdentificadorFK"));
    identificacao.setCodigoPessoaIdentificadorRel(rs.getString("codigoPessoaIdentificadorFK"));
    identificacao.getIdentificador().setMascara(rs.getString("mascara"));
  }

  public Object lerRegistro(ResultSet rs) throws SQLException {
    Identificacao identificacao = new Identificacao();
    lerRegistro(identificacao, rs);
    return identificacao;
  }

  /**
   * @return true quando a pessoa já tem identificação (do mesmo emissor, quando informado).
   */
  public boolean localizado(Object objetoNegocio) throws SQLException {
    Identificacao identificacao = (Identificacao) objetoNegocio;
    return ComandoSql.existe(this,
      "SELECT codigoPessoaFK FROM Identificacao WHERE codigoPessoaFK = ?" + condicaoEmissor(identificacao),
      parametrosEmissor(identificacao, identificacao.getCodigoPessoaRel()));
  }

  /**
   * Lê a identificação da pessoa (codigoPessoaRel) ou, sem pessoa, a do número informado;
   * em ambos os casos do emissor, quando informado. Sem registro nada é alterado.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    Identificacao identificacao = (Identificacao) objetoNegocio;
    if (identificacao.getCodigoPessoaRel() == null && identificacao.getNumeroIdentificador() == null) {
      return;
    }
    ComandoSql.popular(this, identificacao, CONSULTA + condicaoChave(identificacao), parametrosChave(identificacao));
  }

  /**
   * @return a condição da identificação descrita: "codigoPessoaFK = ?" com a pessoa ou, sem ela,
   * "numeroIdentificador = ?", seguida da do emissor (parâmetros de parametrosChave).
   */
  private static String condicaoChave(Identificacao identificacao) {
    return (identificacao.getCodigoPessoaRel() != null ? "codigoPessoaFK" : "numeroIdentificador") + " = ?"
      + condicaoEmissor(identificacao);
  }

  private static Object[] parametrosChave(Identificacao identificacao) {
    return parametrosEmissor(identificacao, identificacao.getCodigoPessoaRel() != null
      ? identificacao.getCodigoPessoaRel() : identificacao.getNumeroIdentificador());
  }

  /**
   * Exclui a identificação da pessoa (codigoPessoaRel) ou, sem pessoa, a do número informado;
   * em ambos os casos do emissor, quando informado.
   */
  public void remover(Object objetoNegocio) throws SQLException {
    Identificacao identificacao = (Identificacao) objetoNegocio;
    ComandoSql.executar(this, "DELETE FROM Identificacao WHERE Identificacao." + condicaoChave(identificacao),
      parametrosChave(identificacao));
  }

  public void salvar(Object objetoNegocio) throws SQLException {
    if (localizado(objetoNegocio)) {
      alterar(objetoNegocio);
    } else {
      adicionar(objetoNegocio);
    }
  }
}
