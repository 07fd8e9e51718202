package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.persistencia.comum.ListaPessoaIDReceita;

import java.sql.SQLException;

/**
 * Classe para obter os convenentes cadastrados.
 */
public class ConvenenteChequeIDReceitaBD extends ListaPessoaIDReceita {
  /**
   * Created on the first call to getConvenenteChequeIDReceitaBD. The private constructor keeps
   * that instance the only one.
   */
  private static ConvenenteChequeIDReceitaBD convenenteChequeIDReceitaBD;

  private ConvenenteChequeIDReceitaBD() {
  }
  /**
   * Adiciona os convenentes a lista.
   *
   * @return  total de objetos que foram adicionados a lista de convenentes.
   * @throws SQLException
   */
  public int abrirLista() throws SQLException {
    // Lists only persons with a ConvenenteBBCheque row and an Identificacao whose
    // codigoPessoaIdentificadorFK is '0000002'. DISTINCT drops repeated rows produced by the
    // joins, and results are sorted by name.
    String query =
      "select DISTINCT codigoPessoa,numeroIdentificador,textoNome,"
        + "codigoIdentificadorFK,mascara "
        + "from Pessoa,Identificacao,Identificador,ConvenenteBBCheque "
        + "where Identificacao.codigoPessoaFK=Pessoa.codigoPessoa "
        + "and codigoPessoaIdentificadorFK='0000002'"
        + " and Identificacao.codigoIdentificadorFK=Identificador.codigoIdentificador"
        + " and Pessoa.codigoPessoa=ConvenenteBBCheque.codigoPessoaFK "
        + "order by textoNome";
    return adicionarLista(query);
  }

  /**
   * Método para obter o BD da lista.
   *
   * @return O ConvenenteChequeIDReceitaBD.
   */
  public static ConvenenteChequeIDReceitaBD getConvenenteChequeIDReceitaBD() {
    if (convenenteChequeIDReceitaBD == null) {
      convenenteChequeIDReceitaBD = new ConvenenteChequeIDReceitaBD();
    }
    return convenenteChequeIDReceitaBD;
  }
}
