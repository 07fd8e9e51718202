/*
 * Stores ConfiguracaoCheque objects in the ConfiguracaoCheque table through one lazily created
 * shared instance. Each SQL statement is built as a string and passed to the inherited executar,
 * popularObjeto or gerarVetor helpers. A row is keyed by numeroConvenioCheque and holds the bank,
 * agency and account keys of the credit account. salvar looks for the key and then calls adicionar
 * or alterar, and both of these save the credit account through ContaCorrenteBD before writing the
 * row that refers to it. lerRegistro copies the four columns of a result row onto an object.
 */
package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Entidade acessora a dados - ConfiguracaoCheque
 */
public class ConfiguracaoChequeBD extends Persistencia {
    /**
     * The only instance, made on the first call to getConfiguracaoChequeBD; the constructor is
     * private, so no other instance can be created.
     */
    private static ConfiguracaoChequeBD configuracaoChequeBD = null;

    /**
     * Construtor da classe
     */
    private ConfiguracaoChequeBD()
    {

    }

    /**
     * Prepares a value for a quoted SQL literal by doubling each apostrophe, so D'Avila becomes
     * D''Avila; because String.valueOf is used, a null value becomes the text null instead of
     * failing.
     */
    private static String literal(String valor)
    {
      String texto = String.valueOf(valor);
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < texto.length(); i++) {
        char c = texto.charAt(i);
        sb.append(c);
        if (c == '\'') {
          sb.append('\'');
        }
      }
      return sb.toString();
    }

    public int abrirLista() throws SQLException
    {
      return 0;
    }

    /**
     * Adiciona um objeto de negocio ao BD
     *
     * @param objetoNegocio Objeto de negocio a ser gravado
     * @throws SQLException Erro
     */
    public void adicionar(Object objetoNegocio) throws SQLException
    {
      ConfiguracaoCheque configuracaoCheque = (ConfiguracaoCheque) objetoNegocio;

      // The credit account is saved first, so the account that the three FK columns point to is
      // stored before this row.
      ContaCorrenteBD.getContaCorrenteBD().salvar(configuracaoCheque.getContaCorrenteCredito());

      String query = new StringBuffer().append("insert into ConfiguracaoCheque ( numeroConvenioCheque")
              .append(", codigoPessoaBancoCreditoFK")
              .append(", codigoPrefixoAgenciaCreditoFK")
              .append(", numeroContacorrenteCreditoFK")
              .append(" ) ").toString();

      // All four values are quoted as text and passed through literal; numeroConvenioCheque
      // becomes the key that obter, remover and salvar search on.
      query += new StringBuffer().append("values ('").append(literal(configuracaoCheque.getNumeroConvenioCheque())).append("', '").append(literal(configuracaoCheque.getContaCorrenteCredito().getCodigoPessoaBancoRel())).append("', '").append(literal(configuracaoCheque.getContaCorrenteCredito().getcodigoPrefixoAgenciaRel())).append("', '").append(literal(configuracaoCheque.getContaCorrenteCredito().getnumeroContaCorrente())).append("')").toString();

      executar(query);
    }

    public void alterar(Object objetoNegocio) throws SQLException
    {
      ConfiguracaoCheque configuracaoCheque = (ConfiguracaoCheque) objetoNegocio;
      // As in adicionar, the credit account is saved before the row that refers to it.
      ContaCorrenteBD.getContaCorrenteBD().salvar(configuracaoCheque.getContaCorrenteCredito());

      // Only the three credit-account columns are set; numeroConvenioCheque is used just as the
      // WHERE key and is never updated.
      String query = new StringBuffer().append("UPDATE ConfiguracaoCheque SET ")
              .append(" codigoPessoaBancoCreditoFK = '").append(literal(configuracaoCheque.getContaCorrenteCredito().getCodigoPessoaBancoRel()))
              .append("', codigoPrefixoAgenciaCreditoFK = '").append(literal(configuracaoCheque.getContaCorrenteCredito().getcodigoPrefixoAgenciaRel()))
              .append("', numeroContaCorrenteCreditoFK = '").append(literal(configuracaoCheque.getContaCorrenteCredito().getnumeroContaCorrente())).append("'")
              .append(" WHERE ")
              .append("  numeroConvenioCheque='").append(literal(configuracaoCheque.getNumeroConvenioCheque())).append("'").toString();
          executar(query);
    }

    /**
     * Creates the shared instance on the first call and returns the same object on every later
     * call.
     */
    public static ConfiguracaoChequeBD getConfiguracaoChequeBD()
    {
      if (configuracaoChequeBD == null) {
        configuracaoChequeBD = new ConfiguracaoChequeBD();
      }
      return configuracaoChequeBD;
    }

    /**
     * Fills an existing object: the convention number goes on the configuration itself, and the
     * three FK columns go on the credit account it already holds, so getContaCorrenteCredito must
     * not return null.
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException
    {
      ConfiguracaoCheque configuracaoCheque = (ConfiguracaoCheque) objetoNegocio;

      configuracaoCheque.setNumeroConvenioCheque(rs.getString("numeroConvenioCheque"));
      configuracaoCheque.getContaCorrenteCredito().setCodigoPessoaBancoRel(rs.getString("codigoPessoaBancoCreditoFK"));
      configuracaoCheque.getContaCorrenteCredito().setcodigoPrefixoAgenciaRel(rs.getString("codigoPrefixoAgenciaCreditoFK"));
      configuracaoCheque.getContaCorrenteCredito().setnumeroContaCorrente(rs.getString("numeroContaCorrenteCreditoFK"));
    }

    /**
     * Builds a new ConfiguracaoCheque and passes it to the two-argument lerRegistro.
     */
    public Object lerRegistro(ResultSet rs) throws SQLException
    {
      ConfiguracaoCheque configuracaoCheque = new ConfiguracaoCheque();
      lerRegistro(configuracaoCheque, rs);
      return configuracaoCheque;
    }

    public boolean localizado(Object objetoNegocio) throws SQLException
    {
      return false;
    }

    public void obter(Object objetoNegocio) throws SQLException
    {
      ConfiguracaoCheque configuracaoCheque = (ConfiguracaoCheque) objetoNegocio;
      // Looks up by numeroConvenioCheque alone and hands the query to popularObjeto with the given
      // object.
      String query = new StringBuffer().append("SELECT * FROM ConfiguracaoCheque Where numeroConvenioCheque = '").append(literal(configuracaoCheque.getNumeroConvenioCheque())).append("'").toString();
      popularObjeto(configuracaoCheque, query);
    }

    public Vector obterLista() throws SQLException
    {
      String query = "SELECT * FROM ConfiguracaoCheque";
      return gerarVetor(query);
    }

    public Vector obterLista(ConvenenteCheque convenenteCheque) throws SQLException
    {
      // Joins through ConvenenteBBCheque, so only configurations linked to the given person's
      // codigoPessoa come back; the column list is the same four that lerRegistro reads.
      String query = new StringBuffer().append("SELECT numeroConvenioCheque, codigoPessoaBancoCreditoFK, codigoPrefixoAgenciaCreditoFK, numeroContaCorrenteCreditoFK FROM ConfiguracaoCheque, ConvenenteBBCheque where ConvenenteBBCheque.numeroConvenioChequeFK=ConfiguracaoCheque.numeroConvenioCheque and ConvenenteBBCheque.codigoPessoaFK='").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("'").toString();
      return gerarVetor(query);
    }

    public void remover(Object objetoNegocio) throws SQLException
    {
      ConfiguracaoCheque configuracaoCheque = (ConfiguracaoCheque) objetoNegocio;

      String query = new StringBuffer().append("DELETE * FROM ConfiguracaoCheque where numeroConvenioCheque = '").append(literal(configuracaoCheque.getNumeroConvenioCheque())).append("' ").toString();
      executar(query);
    }

    /**
     * metodo salvar generico
     *
     * @param objetoNegocio
     * @throws SQLException
     */
    public void salvar(Object objetoNegocio) throws SQLException
    {
      ConfiguracaoCheque configuracaoCheque = (ConfiguracaoCheque) objetoNegocio;
      // Same key query as obter: an empty result means the convention number is new and adicionar
      // runs; otherwise alterar updates the existing row.
      String query = new StringBuffer().append("SELECT * FROM ConfiguracaoCheque Where numeroConvenioCheque = '").append(literal(configuracaoCheque.getNumeroConvenioCheque())).append("'").toString();
      if (isConsultaVazia(query)) {
        adicionar(configuracaoCheque);
      }
      else {
        alterar(configuracaoCheque);
      }
    }
}
