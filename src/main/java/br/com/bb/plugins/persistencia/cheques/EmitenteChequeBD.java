package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.BancoBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.persistencia.comum.PessoaBD;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Classe de persistência dos dados do emitente do cheque.
 */
public class EmitenteChequeBD extends Persistencia {
  /**
   * Created on the first call to getEmitenteChequeBD and reused afterwards.
   */
  private static EmitenteChequeBD emitenteChequeBD = null;

  private EmitenteChequeBD() {
  }

  /**
   * Método para adicionar os emitenteCheques de um convenente a lista de emitentes.
   *
   * @return O total de objetos adicionados a lista.
   *
   * @exception SQLException se houver algum problema de banco de dados.
   */
  public int abrirLista() throws SQLException {
    // Lists only emitentes linked through RelacaoPessoaPlugin to the convenente from
    // ControleAplicacao.getConvenente(), which must be set before this call.
    String query =
      new StringBuffer("select * from EmitenteCheque, RelacaoPessoaPlugin ")
        .append("where EmitenteCheque.codigoPessoaFK=RelacaoPessoaPlugin.codigPessoaFK and codigPessoaConvenenteFK='")
        .append(escaparAspas(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
        .append("'").toString();
    return adicionarLista(query);
  }

  /**
   * Método para adicionar um emitenteCheque no banco.
   *
   * @param objetoNegocio O emitenteCheque que será inserido.
   *
   * @exception SQLException Se houver algum problema de banco de dados.
   */
  public void adicionar(Object objetoNegocio) throws SQLException {
    EmitenteCheque emitenteCheque = (EmitenteCheque)objetoNegocio;
    // A null or blank name is replaced by "Inscrição " plus the identification number, so number
    // 123 gives "Inscrição 123". getIdentificacao() must not be null here, even though the check
    // further down allows for null.
    if (emitenteCheque.getPessoa().getNomePessoa() == null
      || emitenteCheque.getPessoa().getNomePessoa().trim().length() == 0) {
      emitenteCheque.getPessoa().setNomePessoa(
        new StringBuffer("Inscrição ").append(
          emitenteCheque.getIdentificacao().getNumeroIdentificador())
          .toString());
    } //grava a pessoa
    // The person is saved first because the identification and the EmitenteCheque row are both
    // written with its codigoPessoa.
    PessoaBD.getPessoaBD().salvar(emitenteCheque.getPessoa());

    // The identification is written only when it has a non-blank number. Otherwise only the person
    // and the EmitenteCheque row are written.
    if (emitenteCheque.getIdentificacao() != null
      && emitenteCheque.getIdentificacao().getNumeroIdentificador() != null
      && emitenteCheque.getIdentificacao().getNumeroIdentificador().trim().length() != 0) {
      // seta código da pessoa no rel 
      emitenteCheque.getIdentificacao().setCodigoPessoaRel(emitenteCheque.getPessoa().getCodigoPessoa());

      IdentificacaoBD.getIdentificacaoBD().salvar(
        emitenteCheque.getIdentificacao());
    } //grava o emitenteCheque

    // This insert always runs, whether or not an identification was saved.
    String query =
      new StringBuffer("insert into EmitenteCheque (codigoPessoaFK) values ('")
        .append(escaparAspas(emitenteCheque.getPessoa().getCodigoPessoa()))
        .append("')")
        .toString();
    executar(query);
  }

  /**
   * Método para alterar um emitenteCheque no banco.
   *
   * @param objetoNegocio O emitenteCheque que será alterado.
   *
   * @exception SQLException Se houver algum problema de banco de dados.
   */
  public void alterar(Object objetoNegocio) throws SQLException {
    EmitenteCheque emitenteCheque = (EmitenteCheque)objetoNegocio;
    // Only the person and identification are updated. The EmitenteCheque row holds nothing but
    // codigoPessoaFK, so it needs no change. Unlike adicionar, a blank name is saved as it is.
    PessoaBD.getPessoaBD().salvar(emitenteCheque.getPessoa());
    if (emitenteCheque.getIdentificacao() != null
      && emitenteCheque.getIdentificacao().getNumeroIdentificador() != null
      && emitenteCheque.getIdentificacao().getNumeroIdentificador().trim().length() != 0) {
      // seta código da pessoa no rel 
      emitenteCheque.getIdentificacao().setCodigoPessoaRel(emitenteCheque.getPessoa().getCodigoPessoa());

      IdentificacaoBD.getIdentificacaoBD().salvar(
        emitenteCheque.getIdentificacao());
    }
  }

  /**
   * Método para expurgar do banco os emitentes sem cheques que não são convenentes.
   *
   * @exception SQLException Se houver algum problema de banco de dados.
   */
  public void expurgar() throws SQLException {


    // The Access-only "DELETE table.* FROM joins" form is written as DELETE ... WHERE key IN the
    // emitentes that have no cheques and are not convenentes.
    String semCheques =
      " IN (SELECT EmitenteCheque.codigoPessoaFK FROM (EmitenteCheque LEFT JOIN Cheque ON EmitenteCheque.codigoPessoaFK = Cheque.codigoPessoaEmitenteFK) LEFT JOIN Convenente ON EmitenteCheque.codigoPessoaFK = Convenente.codigoPessoaFK"
        + " WHERE (((Cheque.numeroCheque) Is Null) AND ((Convenente.codigoPessoaFK) Is Null)))";
    String query = "DELETE FROM Identificacao WHERE codigoPessoaFK" + semCheques;
    executar(query);


    query = "DELETE FROM ContaCorrente WHERE codigoPessoaFK" + semCheques;
    executar(query);


    query = "DELETE FROM Pessoa WHERE codigoPessoa" + semCheques;
    executar(query);

    query = "DELETE FROM EmitenteCheque WHERE codigoPessoaFK" + semCheques;
    executar(query);

  }

  /**
   * Método que obtém o singlenton da Persistencia.
   *
   * @return A persistencia de EmitenteCheque.
   */
  public static EmitenteChequeBD getEmitenteChequeBD() {
    if (emitenteChequeBD == null) {
      emitenteChequeBD = new EmitenteChequeBD();
    }
    return emitenteChequeBD;
  }

  /**
   * Duplica as aspas simples do valor para uso dentro de um literal SQL.
   */
  private static String escaparAspas(Object valor) {
    // Each ' becomes '', so O'Neil becomes O''Neil. A null value becomes the text "null" through
    // String.valueOf.
    return String.valueOf(valor).replace("'", "''");
  }

  /**
   * Méotodo para ler o registro no resulSet.
   *
   *
   * @param objetoNegocio Referência para o EmitenteCheque onde são
   * 		   armazenados os dados.
   * @param resultado Referencia para o ResultSet
   *
   * @exception SQLException
   * se houver algum problema de banco de dados.
   */
  public void lerRegistro(Object objetoNegocio, ResultSet resultado)
    throws SQLException {

    // The result set must have a codigoPessoa column. The identification is keyed to the same
    // person before both objects are loaded through their own persistence classes.
    EmitenteCheque emitenteCheque = (EmitenteCheque)objetoNegocio;
    emitenteCheque.getPessoa().setCodigoPessoa(
      resultado.getString("codigoPessoa"));

      emitenteCheque.getIdentificacao().setCodigoPessoaRel(emitenteCheque.getPessoa().getCodigoPessoa());

    PessoaBD.getPessoaBD().obter(emitenteCheque.getPessoa());
    IdentificacaoBD.getIdentificacaoBD().obter(emitenteCheque.getIdentificacao());
  }

  /**
   * Método para ler um registro no resultSet; não é usado por esta classe.
   *
   * @param rs Referencia para o resultSet.
   *
   * @return Sempre null.
   *
   * @exception SQLException se houver algum problema de Banco de Dados.
   */

  public Object lerRegistro(ResultSet rs) throws SQLException {
    // Rows are read through the two-argument lerRegistro.
    return null;
  }

  /**
   * Método para ver se uma pessoa está localizada no banco.
   *
   * @param objetoNegocio O EmitenteCheque que será verificado.
   *
   * @return <i>true</i> se a pessoa já existe e
   * <i>false</i> se a pessoa ainda não existe.
   *
   * @exception SQLException se houver algum problema de banco de dados.
   */
  public boolean localizado(Object objetoNegocio) throws SQLException {
    // True when at least one EmitenteCheque row has this person's codigoPessoa.
    return !
      isConsultaVazia(
      new StringBuffer(
        "Select * from EmitenteCheque where codigoPessoaFK ='")
        .append(escaparAspas(((EmitenteCheque)objetoNegocio).getPessoa().getCodigoPessoa()))
        .append("'")
        .toString());
  }

  /**
   * Método que obtem um emitente a partir da conta corrente de um cheque
   *
   * @param contaCorrente O ContaCorrente que será pesquisado.
   *
   * @return O EmitenteCheque pesquisado.
   *
   * @exception SQLException se houver algum problema de banco de dados.
   */
  public EmitenteCheque obter(ContaCorrente contaCorrente)
    throws SQLException {

    // Bank and agency are loaded first because the WHERE clause reads the bank's codigoPessoa and
    // the agency prefix from them.
    EmitenteCheque emitenteCheque = new EmitenteCheque();
    BancoBD.getBancoBD().obter(contaCorrente.getAgencia().getBanco());
    AgenciaBD.getAgenciaBD().obter(contaCorrente.getAgencia());

    String query = "SELECT Pessoa.*, Identificacao.*";
    query =
      query
        + " FROM (((EmitenteCheque LEFT JOIN Banco ON EmitenteCheque.codigoPessoaFK = Banco.codigoPessoaFK) "
        + "LEFT JOIN ContaCorrente ON EmitenteCheque.codigoPessoaFK = ContaCorrente.codigoPessoaFK) "
        + "LEFT JOIN Identificacao ON EmitenteCheque.codigoPessoaFK = Identificacao.codigoPessoaFK) "
        + "LEFT JOIN Pessoa ON EmitenteCheque.codigoPessoaFK = Pessoa.codigoPessoa";

    // The filter on ContaCorrente columns drops rows with no matching account, so that LEFT JOIN
    // acts like an inner join.
    query =
      query
        + " where ContaCorrente.codigoPessoaBancoFK='"
        + escaparAspas(contaCorrente.getAgencia().getBanco().getCodigoPessoa())
        + "'"
        + " and ContaCorrente.codigoPrefixoAgenciaFK='"
        + escaparAspas(contaCorrente.getAgencia().getCodigoPrefixoAgencia())
        + "'"
        + " and ContaCorrente.numeroContaCorrente='"
        + escaparAspas(contaCorrente.getnumeroContaCorrente())
        + "'";
    popularObjeto(emitenteCheque, query);
    return emitenteCheque;
  }

  /**
   * Método que obtem um emitente de cheque do banco
   *
   * @param objetoNegocio O emitenteCheque que será pesquisado.
   *
   * @exception SQLException se houver algum problema de banco de dados.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    EmitenteCheque emitenteCheque = (EmitenteCheque)objetoNegocio;
    // Looks up by the codigoPessoa already set on the given object.
    String query = " SELECT * ";
    query =
      query
        + " FROM (EmitenteCheque LEFT JOIN Pessoa ON EmitenteCheque.codigoPessoaFK = Pessoa.codigoPessoa) "
        + "LEFT JOIN Identificacao ON Pessoa.codigoPessoa = Identificacao.codigoPessoaFK";
    query =
      query
        + " WHERE (((EmitenteCheque.codigoPessoaFK)='"
        + escaparAspas(emitenteCheque.getPessoa().getCodigoPessoa())
        + "'))";
    popularObjeto(emitenteCheque, query);

  }

  /**
   * Método para obter um vetor com os emitentes de cheques.
   *
   * @return A lista de emitentes.
   *
   * @exception SQLException Se houver algum problema de banco de dados.
   */
  public Vector obterLista() throws SQLException {
    // Uses the same filter as abrirLista, but returns the objects in a Vector.
    String query =
      new StringBuffer("select * from EmitenteCheque, RelacaoPessoaPlugin ")
        .append("where EmitenteCheque.codigoPessoaFK=RelacaoPessoaPlugin.codigPessoaFK and codigPessoaConvenenteFK='")
        .append(escaparAspas(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
        .append("'")
        .toString();
    return gerarVetor(query);
  }

  /**
   * Método para remover um emitenteCheque do banco.
   *
   * @param objetoNegocio O emitenteCheque que será excluído.
   *
   * @exception SQLException Se houver algum problema de banco de dados.
   */
  public void remover(Object objetoNegocio) throws SQLException {
    EmitenteCheque emitenteCheque = (EmitenteCheque)objetoNegocio;
    String query =
      new StringBuffer("Delete * from EmitenteCheque ")
        .append("where codigoPessoaFK='")
        .append(escaparAspas(emitenteCheque.getPessoa().getCodigoPessoa()))
        .append("'")
        .toString();
    // getIdentificacao() must not be null. Its row is removed only when the number is non-blank.
    if (emitenteCheque.getIdentificacao().getNumeroIdentificador() != null
      && emitenteCheque
        .getIdentificacao()
        .getNumeroIdentificador()
        .trim()
        .length()
        > 0) {
      IdentificacaoBD.getIdentificacaoBD().remover(
        emitenteCheque.getIdentificacao());
    }
    // The person is removed last, after the identification and EmitenteCheque rows that refer to
    // it.
    executar(query);
    PessoaBD.getPessoaBD().remover(emitenteCheque.getPessoa());
  }

  /**
   * Método para salvar um emitente. Se o emitente existe apenas altera se não cadastra.
   *
   * @param objetoNegocio O emitenteCheque que será salvo.
   *
   * @exception SQLException Se houver algum problema de banco de dados.
   */
  public void salvar(Object objetoNegocio) throws SQLException {
    EmitenteCheque emitenteCheque = (EmitenteCheque)objetoNegocio;
    String query =
      new StringBuffer("select * from EmitenteCheque ")
        .append("where codigoPessoaFK='")
        .append(escaparAspas(emitenteCheque.getPessoa().getCodigoPessoa()))
        .append("'")
        .toString();
    // Inserts when no EmitenteCheque row has this codigoPessoa. Otherwise updates.
    if (isConsultaVazia(query)) {
      adicionar(emitenteCheque);
    } else {
      alterar(emitenteCheque);
    }
  }

}
