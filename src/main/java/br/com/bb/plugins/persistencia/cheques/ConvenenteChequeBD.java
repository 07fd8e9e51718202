/*
 * Stores ConvenenteCheque objects in ConvenenteBBCheque, one row per person code and convention
 * number, through a lazily created shared instance. Writes cascade. adicionar and alterar first
 * save the person, its identification and the capture agency through the other persistence
 * classes, and adicionar also saves the convention's configuration before inserting its own row.
 * Reads cascade the other way: lerRegistro copies the row and then loads the person,
 * identification, agency and configuration it points to. salvar chooses between insert and update
 * by looking for a row with the same person and convention number, and remover refuses to delete
 * while cheques remain.
 */
package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.ConvenenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Entidade acessora a dados - Convenentes ao Servico de Cheques
 */
public class ConvenenteChequeBD extends Persistencia {

    /**
     * The only instance, created on the first call to getConvenenteChequeBD.
     */
    private static ConvenenteChequeBD convenenteChequeBD = null;

    /**
     * Construtor da classe
     */
    private ConvenenteChequeBD() {

    }

    /**
     * Same quoting helper as in ConfiguracaoChequeBD: each apostrophe is doubled, so O'Neil
     * becomes O''Neil, and a null argument becomes the text null.
     */
    private static String literal(String valor) {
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

    public int abrirLista() throws SQLException {
        return 0;
    }

    /**
     * Selects distinct persons that have a ConvenenteBBCheque row and an identification whose
     * codigoPessoaIdentificadorFK is '0000002', ordered by textoNome; the int returned is whatever
     * adicionarLista reports for this query.
     */
    public int abrirListaIDReceita() throws SQLException {
        String query;
        query = "select DISTINCT codigoPessoa,numeroIdentificador,textoNome,codigoIdentificadorFK,mascara";
        query += " from Banco,Pessoa,Identificacao,Identificador,ConvenenteBBCheque";
        query += " where Identificacao.codigoPessoaFK=Pessoa.codigoPessoa";
        query += " and codigoPessoaIdentificadorFK='0000002'";
        query += " and Identificacao.codigoIdentificadorFK=Identificador.codigoIdentificador";
        query += " and Pessoa.codigoPessoa=ConvenenteBBCheque.codigoPessoaFK";
        query += " order by textoNome";
        return adicionarLista(query);
    }

    /**
     * Adiciona um objeto de negocio ao BD
     *
     * @param objetoNegocio Objeto de negocio a ser gravado
     * @throws SQLException Erro
     */
    public void adicionar(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        // Checks that the pair of convention number and identificadorFilial is unused before
        // anything is written, so a duplicate branch ends with an SQLException and nothing is
        // saved.
        String query = new StringBuffer().append("select * from ConvenenteBBCheque where numeroConvenioChequeFK = '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("' and identificadorFilial = '").append(literal(convenenteCheque.getIdentificadorFilial())).append("'").toString();
        if (!isConsultaVazia(query)) {
            throw new SQLException("Filial já cadastrada");
        }

        // The person is saved before its code is copied into the identification, so whatever code
        // the person holds after saving is the one linked; the identification and its
        // identificador are both set to the fixed code '0000002'.
        convenenteCheque.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
        PessoaBD.getPessoaBD().salvar(convenenteCheque.getPessoa());
        convenenteCheque.getIdentificacao().setCodigoPessoaRel(convenenteCheque.getPessoa().getCodigoPessoa());
        convenenteCheque.getIdentificacao().getIdentificador().setCodigoPessoaRel("0000002");
        IdentificacaoBD.getIdentificacaoBD().salvar(convenenteCheque.getIdentificacao());

        // The capture agency's bank fields are overwritten with fixed codes, and its prefix is
        // taken from the credit account's agency, so values set by the caller for these fields are
        // replaced.
        convenenteCheque.getAgenciaCaptura().getBanco().setCodigo("001");
        convenenteCheque.getAgenciaCaptura().getBanco().setCodigoPessoa("0000001");
        convenenteCheque.getAgenciaCaptura().setCodigoPessoaBanco("0000001");
        convenenteCheque.getAgenciaCaptura().setCodigoPrefixoAgencia(convenenteCheque.getConfiguracaoCheque().getContaCorrenteCredito().getAgencia().getCodigoPrefixoAgencia());
        AgenciaBD.getAgenciaBD().salvar(convenenteCheque.getAgenciaCaptura());
        // The general convenente record is saved only after the person exists.
        ConvenenteBD.getConvenenteBD().salvar(convenenteCheque);

        // The credit account is reloaded through ContaCorrenteBD.obter before
        // ConfiguracaoChequeBD.salvar inserts or updates the configuration row keyed by the
        // convention number.
        ContaCorrenteBD.getContaCorrenteBD().obter(convenenteCheque.getConfiguracaoCheque().getContaCorrenteCredito());
        ConfiguracaoChequeBD.getConfiguracaoChequeBD().salvar(convenenteCheque.getConfiguracaoCheque());

        query = new StringBuffer().append("insert into ConvenenteBBCheque ( codigoPessoaFK")
                .append(", identificadorFilial")
                .append(", numeroProximaRemessa")
                .append(", indicadorImportacaoMovimentoExt")
                .append(", indicadorCadastroEmitente")
                .append(", quantidadeDiasRetencaoCheque")
                .append(", numeroConvenioChequeFK")
                .append(", numeroViasCapaLote")
                .append(", codigoPessoaBancoCapturaFK")
                .append(", codigoPrefixoAgenciaCapturaFK")
                .append(", indicadorSeuNumero")
                .append(") ").toString();

        // Text fields are quoted and passed through literal; numeroProximaRemessa,
        // quantidadeDiasRetencaoCheque and numeroViasCapaLote are appended bare as numbers, and
        // the two indicador fields are quoted but not passed through literal.
        query += new StringBuffer().append("values ('").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("','").append(literal(convenenteCheque.getIdentificadorFilial())).append("',").append(convenenteCheque.getNumeroProximaRemessa()).append(",'").append(convenenteCheque.getIndicadorImportacaoMovimentoExterno()).append("','").append(convenenteCheque.getIndicadorCadastroEmitente()).append("',").append(convenenteCheque.getQuantidadeDiasRetencaoCheque()).append(", '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("',").append(convenenteCheque.getNumeroViasCapaLote()).append(",'").append(literal(convenenteCheque.getAgenciaCaptura().getCodigoPessoaBanco())).append("', '").append(literal(convenenteCheque.getAgenciaCaptura().getCodigoPrefixoAgencia())).append("', '").append(literal(convenenteCheque.getIndicadorSeuNumero())).append("')").toString();

        executar(query);
  }

    /**
     * Unlike adicionar, this runs no duplicate-branch check and does not reset the capture agency
     * codes; the agency is saved as it stands.
     */
    public void alterar(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        PessoaBD.getPessoaBD().salvar(convenenteCheque.getPessoa());
        convenenteCheque.getIdentificacao().setCodigoPessoaRel(convenenteCheque.getPessoa().getCodigoPessoa());
        IdentificacaoBD.getIdentificacaoBD().salvar(convenenteCheque.getIdentificacao());

        AgenciaBD.getAgenciaBD().salvar(convenenteCheque.getAgenciaCaptura());

        // The row is found by person code and convention number, and neither of these is changed;
        // identificadorFilial and the other columns are overwritten.
        String query = new StringBuffer().append("UPDATE ConvenenteBBCheque SET")
                .append(" identificadorFilial = '").append(literal(convenenteCheque.getIdentificadorFilial()))
                .append("', numeroViasCapaLote = ").append(convenenteCheque.getNumeroViasCapaLote())
                .append(", numeroProximaRemessa = ").append(convenenteCheque.getNumeroProximaRemessa())
                .append(", indicadorImportacaoMovimentoExt = '").append(convenenteCheque.getIndicadorImportacaoMovimentoExterno())
                .append("', indicadorCadastroEmitente = '").append(convenenteCheque.getIndicadorCadastroEmitente())
                .append("', indicadorSeuNumero = '").append(literal(convenenteCheque.getIndicadorSeuNumero()))
                .append("', quantidadeDiasRetencaoCheque = ").append(convenenteCheque.getQuantidadeDiasRetencaoCheque())
                .append(", codigoPessoaBancoCapturaFK = '").append(literal(convenenteCheque.getAgenciaCaptura().getCodigoPessoaBanco())).append("', codigoPrefixoAgenciaCapturaFK ='").append(literal(convenenteCheque.getAgenciaCaptura().getCodigoPrefixoAgencia())).append("'")
                .append(" where codigoPessoaFK = '").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("' and numeroConvenioChequeFK = '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("'").toString();

        executar(query);
  }

    /**
     * Creates the shared instance on the first call and returns the same object after that.
     */
    public static ConvenenteChequeBD getConvenenteChequeBD() {
        if (convenenteChequeBD == null) {
            convenenteChequeBD = new ConvenenteChequeBD();
        }
        return convenenteChequeBD;
  }

    /**
     * Rebuilds the object graph from one row. The person code is copied into the identification
     * before both are loaded, then the plain columns are read. Last, the agency and the
     * configuration are loaded using the keys just set, and each obter call runs its own query.
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        convenenteCheque.getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK"));
        convenenteCheque.getIdentificacao().setCodigoPessoaRel(convenenteCheque.getPessoa().getCodigoPessoa());
        PessoaBD.getPessoaBD().obter(convenenteCheque.getPessoa());
        IdentificacaoBD.getIdentificacaoBD().obter(convenenteCheque.getIdentificacao());
        convenenteCheque.setIdentificadorFilial(rs.getString("identificadorFilial"));
        convenenteCheque.setNumeroProximaRemessa(rs.getLong("numeroProximaRemessa"));
        convenenteCheque.setIndicadorImportacaoMovimentoExterno(rs.getByte("indicadorImportacaoMovimentoExt"));
        convenenteCheque.setIndicadorCadastroEmitente(rs.getByte("indicadorCadastroEmitente"));
        convenenteCheque.setQuantidadeDiasRetencaoCheque(rs.getInt("quantidadeDiasRetencaoCheque"));
        convenenteCheque.getConfiguracaoCheque().setNumeroConvenioCheque(rs.getString("numeroConvenioChequeFK"));
        convenenteCheque.setNumeroViasCapaLote(rs.getByte("numeroViasCapaLote"));
        convenenteCheque.getAgenciaCaptura().setCodigoPessoaBanco(rs.getString("codigoPessoaBancoCapturaFK"));
        convenenteCheque.getAgenciaCaptura().setCodigoPrefixoAgencia(rs.getString("codigoPrefixoAgenciaCapturaFK"));
        convenenteCheque.setIndicadorSeuNumero(vazioSeNulo(rs.getString("indicadorSeuNumero")));
        AgenciaBD.getAgenciaBD().obter(convenenteCheque.getAgenciaCaptura());
        ConfiguracaoChequeBD.getConfiguracaoChequeBD().obter(convenenteCheque.getConfiguracaoCheque());
  }

    /**
     * Builds a new ConvenenteCheque and fills it through the two-argument lerRegistro.
     */
    public Object lerRegistro(ResultSet rs) throws SQLException {
        ConvenenteCheque convenenteCheque = new ConvenenteCheque();
        lerRegistro(convenenteCheque, rs);
        return convenenteCheque;
    }

    public boolean localizado(Object objetoNegocio) throws SQLException {
        return false;
    }

    public void obter(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;
        String query;

        // Chooses the lookup from what is filled in: person code plus convention number when the
        // person code is set; otherwise the identification number alone; otherwise convention
        // number plus identificadorFilial.
        if (convenenteCheque.getPessoa().getCodigoPessoa() != null) {
            query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque Where codigoPessoaFK = '").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("' and numeroConvenioChequeFK='").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("'").toString();
        }
        else {
            if (convenenteCheque.getIdentificacao().getNumeroIdentificador() != null) {
                // Matches on numeroIdentificador only, without the convention number, and returns
                // columns from Identificacao and Pessoa along with those of ConvenenteBBCheque.
                query = new StringBuffer().append("select * from Identificacao, ConvenenteBBCheque, Pessoa where Identificacao.numeroIdentificador='").append(literal(convenenteCheque.getIdentificacao().getNumeroIdentificador())).append("' and ConvenenteBBCheque.codigoPessoaFK=Identificacao.codigoPessoaFK and Pessoa.codigoPessoa=Identificacao.codigoPessoaFK").toString();
            }
            else {
                query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque where numeroConvenioChequeFK = '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("' and identificadorFilial = '").append(literal(convenenteCheque.getIdentificadorFilial())).append("'").toString();
            }
        }

    popularObjeto(convenenteCheque, query);
  }

    /**
     * Loads the row of the given convention whose identificadorFilial is '000' into the object.
     */
    public void obterConvenenteLider(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        String query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque where numeroConvenioChequeFK = '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("' and identificadorFilial = '000'").toString();

        popularObjeto(convenenteCheque, query);
    }

    public Vector obterLista() throws SQLException {
        String query = "SELECT * FROM ConvenenteBBCheque";

        return gerarVetor(query);
    }

    /**
     * The three obterLista overloads below filter by convention number, by person code, or by
     * both.
     */
    public Vector obterLista(ConfiguracaoCheque configuracaoCheque) throws SQLException {
        String query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque where numeroConvenioChequeFK = '").append(literal(configuracaoCheque.getNumeroConvenioCheque())).append("'").toString();
        return gerarVetor(query);
  }

    public Vector obterLista(ConvenenteCheque convenenteCheque) throws SQLException {
        String query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque where codigoPessoaFK='").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("'").toString();
        return gerarVetor(query);
    }

    /**
     * Java picks an overload by the argument's static type, so this version runs only when the
     * argument is typed as Object; a variable typed ConvenenteCheque reaches the person-only
     * overload above instead.
     */
    public Vector obterLista(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        String query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque where codigoPessoaFK = '").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("' and numeroConvenioChequeFK = '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("'").toString();
     return gerarVetor(query);
    }

    /**
     * Returns every row of one person whose identificadorFilial is '000', across all conventions.
     */
    public Vector obterListaLider(ConvenenteCheque convenenteCheque) throws SQLException {
        String query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque where codigoPessoaFK = '").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("' and identificadorFilial = '000'").toString();

        return gerarVetor(query);
    }

    /**
     * Returns MAX of numeroProximaRemessa for the convention through gerarVetorString; when the
     * convention has no rows, the SQL aggregate still gives one row holding NULL.
     */
    public Vector obterNumeroMaiorRemessaConvenio(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        String query = new StringBuffer().append("SELECT max(numeroProximaRemessa) FROM ConvenenteBBCheque where numeroConvenioChequeFK = '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("'").toString();

        return gerarVetorString(query);
  }

    /**
     * Works out the next identificadorFilial: the MAX of the convention's existing values is
     * parsed as an integer and incremented, so '004' gives 4 and then 5, and 5 is passed to
     * Util.padR with width 3 and "0". A convention with no rows yields NULL, which becomes 0.
     */
    public String obterProximoNumeroFilial(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        String query = new StringBuffer().append("SELECT Max(identificadorFilial) FROM ConvenenteBBCheque Where numeroConvenioChequeFK = '").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("'").toString();

        // Uses the inherited connection directly instead of the query helpers, so the finally
        // block below closes the statement on every path, including the throw.
        conectar();
        Statement stmt = super.con.createStatement();
        try {
        ResultSet rs = stmt.executeQuery(query);

        int novoCodigo;
        if (rs.next()) {
            String ultimoCodigo = rs.getString(1);
            if (ultimoCodigo != null) {
                // Integer.valueOf throws NumberFormatException when the stored maximum is not a
                // plain decimal number; that is not an SQLException, and it reaches the caller
                // after the statement is closed.
                novoCodigo = Integer.valueOf(ultimoCodigo).intValue();
                novoCodigo++;
            }
            else {
                novoCodigo = 0;
            }
            rs.close();

            // Any Throwable from Util.padR, not just an Exception, results in "000".
            try {
                return Util.padR(String.valueOf(novoCodigo), 3, "0");
            }
            catch (Throwable t) {
                return "000";
            }
        }
        else {
            // A MAX query without GROUP BY returns one row, so this branch runs only when no row
            // comes back at all.
            rs.close();
            throw new SQLException("ConvenenteChequeBD_obterProximaFilial: último registro não localizado");
        }
        } finally {
            stmt.close();
        }
    }


    public void remover(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        // Refuses to delete while ChequeBD still lists cheques for this convenente, and throws
        // before any row is touched.
        if (ChequeBD.getChequeBD().obterLista(convenenteCheque).size() > 0) {
            throw new SQLException("Convenente ainda possui cheques gravados.");
        }

        String queryC = new StringBuffer().append("DELETE * FROM ConvenenteBBCheque where codigoPessoaFK = '").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("' and numeroConvenioChequeFK='").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("'").toString();

        executar(queryC);

            // The general convenente record is removed only when the person has no
            // ConvenenteBBCheque row left under any convention, because this calls the person-only
            // obterLista overload.
            if (getConvenenteChequeBD().obterLista(convenenteCheque).size() == 0) {
                ConvenenteBD.getConvenenteBD().remover(convenenteCheque);
            }
    }

    /**
     * metodo salvar generico
     *
     * @param objetoNegocio
     * @throws SQLException
     */
    public void salvar(Object objetoNegocio) throws SQLException {
        ConvenenteCheque convenenteCheque = (ConvenenteCheque) objetoNegocio;

        // Same key as the first branch of obter and the WHERE of alterar: an empty result sends
        // the object to adicionar, which also runs the duplicate-branch check; otherwise it goes
        // to alterar.
        String query = new StringBuffer().append("SELECT * FROM ConvenenteBBCheque Where codigoPessoaFK = '").append(literal(convenenteCheque.getPessoa().getCodigoPessoa())).append("' and numeroConvenioChequeFK='").append(literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())).append("'").toString();

        if (isConsultaVazia(query)) {
            adicionar(convenenteCheque);
        }
        else {
            alterar(convenenteCheque);
        }
    }
}
