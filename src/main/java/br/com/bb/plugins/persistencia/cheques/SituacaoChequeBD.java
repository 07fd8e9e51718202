package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.RemessaCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

/**
 * Esta classe ? respons?vel pela manuten??o dos dados referentes 
 * ? SituacaoCheque na base de dados.
 */
public class SituacaoChequeBD extends Persistencia {
	/**
	 * Esta propriedade ? referente ao modelo.
	 */
	private static SituacaoChequeBD situacaoChequeBD=null;

	/**
	 * Duplica os apostrofos do valor para uso dentro de um literal de texto SQL.
	 * @param valor Valor a ser colocado entre apostrofos.
	 * @return String Texto do valor com os apostrofos duplicados.
	 */
	private static String literal(Object valor) {
		// String.valueOf turns null into the text "null". Each apostrophe is doubled, so a'b (3
		// characters) becomes a''b (4). Numbers and dates are appended elsewhere without this
		// step.
		String texto = String.valueOf(valor);
		StringBuffer resultado = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c == '\'')
				resultado.append('\'');
			resultado.append(c);
		}
		return resultado.toString();
	}
    /**
     * Construtor da classe.
     */    
	private SituacaoChequeBD() {
		super();
	}
	
    /**
     * Respons?vel por montar uma lista de objetos SituacaoCheque.
     * @exception SQLException
     * @return int Quantidade de objetos de SituacaoCheque em lista.
     */
	public int abrirLista() throws SQLException {				
	    // The count returned comes from adicionarLista for every row of the table.
	    String query = "Select * from SituacaoCheque";
        return super.adicionarLista(query);            
	}
	
	/**
	 * Respons?vel por adicionar uma SituacaoCheque na base de dados.
	 * @param objetoNegocio - SitucaoCheque
	 * @exception SQLException
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		SituacaoCheque situacaoCheque = (SituacaoCheque)objetoNegocio;
		String query = new String();
		String queryDesconto = new String();

		try {
			query = new StringBuffer("insert into SituacaoCheque ").
						append(" ( numeroChequeFK, ").
						append("codigoSituacaoChequeFK, ").
						append("dataSituacaoCheque ) ").
						append("values (").
							append(situacaoCheque.getNumeroChequeFK()).append(", '").
							append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("', ").
							append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).append(")").toString();
			
			super.executar(query);
			
			// Code "04" is the only situation that gets a DescontoCheque row. That row is keyed by
			// the same cheque number, code and date.
			if (situacaoCheque.getCodigoSituacaoCheque().equals("04")) {
				queryDesconto = new StringBuffer("insert into DescontoCheque ").
						append(" ( numeroChequeFK, codigoSituacaoChequeFK, dataSituacaoChequeFK, valorIOF, valorJuros, valorOutrosEncargos ) ").
						append("values (").
							append(situacaoCheque.getNumeroChequeFK()).append(", '").
							append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("', ").
							append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).append(", ").
							append(situacaoCheque.getValorIOF()).append(", ").
							append(situacaoCheque.getValorJuros()).append(", ").
							append(situacaoCheque.getValorOutrosEncargos()).append(")").toString();
	
				super.executar(queryDesconto);
			}
			String situacao = "";
			// Only a code equal to the one inserted just before is skipped, and case is ignored,
			// so duplicates are dropped only when they are adjacent: codes A, A, B, A insert A, B,
			// A. An empty list inserts no occurrence.
			for(int i = 0; i < // Inclui as ocorr?ncias para a situa??o inclusa
				situacaoCheque.getTipoOcorrenciaCheque().size(); i++){
				if((!situacao.equalsIgnoreCase(((TipoOcorrenciaCheque)situacaoCheque.
						getTipoOcorrenciaCheque().elementAt(i)).getCodigoOcorrenciaCheque()))) {
					// Each occurrence row repeats the situation's three-part key plus its own
					// occurrence code.
					String queryOcorrencia = new StringBuffer("insert into OcorrenciaCheque ").
							append(" ( numeroChequeFK, ").
							append("codigoSituacaoChequeFK, ").
							append("dataSituacaoChequeFK, ").
							append("codigoOcorrenciaChequeFK ) ").
							append("values (").
								append(situacaoCheque.getNumeroChequeFK()).append(", '").
								append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("', ").
								append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).append(", '").
								append(literal(((TipoOcorrenciaCheque)situacaoCheque.getTipoOcorrenciaCheque().elementAt(i)).getCodigoOcorrenciaCheque())).append("')").toString();
		
					super.executar(queryOcorrencia);
					situacao = ((TipoOcorrenciaCheque)situacaoCheque.getTipoOcorrenciaCheque().elementAt(i)).getCodigoOcorrenciaCheque();
				}
			}
		} catch (Throwable t) {
			// Every failure reaches the caller as SQLException carrying only the original message,
			// including a failed cast or a null situation code. This method does not undo
			// statements that have already run.
			throw new SQLException(t.getMessage());
		}
	}
	

	/**
	 * Responsável por alterar uma SituacaoCheque dentro de uma tabela.
	 * @param objetoNegocio - SituacaoCheque
	 * @exception SQLException
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		SituacaoCheque situacaoCheque = (SituacaoCheque)objetoNegocio;
		try{
			if (situacaoCheque.getCodigoSituacaoCheque().equals("04"))			
			{
				// The discount is replaced by a delete and then an insert under the same
				// three-part key, so saving again never leaves two discount rows.
				String queryDesconto = new StringBuffer("Delete * from DescontoCheque ").
						append("where numeroChequeFK=").append(situacaoCheque.getNumeroChequeFK()).
						append(" and codigoSituacaoChequeFK ='").append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("'").
						append(" and dataSituacaoChequeFK=").append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).toString();
														
				super.executar(queryDesconto);

				queryDesconto = new StringBuffer("insert into DescontoCheque ").
				append(" ( numeroChequeFK, codigoSituacaoChequeFK, dataSituacaoChequeFK, valorIOF, valorJuros, valorOutrosEncargos ) ").
				append("values (").
					append(situacaoCheque.getNumeroChequeFK()).append(", '").
					append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("', ").
					append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).append(", ").
					append(situacaoCheque.getValorIOF()).append(", ").
					append(situacaoCheque.getValorJuros()).append(", ").
					append(situacaoCheque.getValorOutrosEncargos()).append(")").toString();

				super.executar(queryDesconto);
			}
			
			// Procura no banco as ocorr?ncias da situa??o incluida
			for(int i = 0; i < // Inclui as ocorr?ncias para a situa??o inclusa
				situacaoCheque.getTipoOcorrenciaCheque().size(); i++){
					String queryOcorrencia = new StringBuffer("Select * from OcorrenciaCheque where numeroChequeFK = ").
						append(situacaoCheque.getNumeroChequeFK()).append(" and codigoSituacaoChequeFK= '").
						append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("' and ").
						append("dataSituacaoChequeFK=").append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).append(" and ").
						append("codigoOcorrenciaChequeFK ='").
						append(literal(((TipoOcorrenciaCheque)situacaoCheque.getTipoOcorrenciaCheque().elementAt(i)).getCodigoOcorrenciaCheque())).append("'").toString();
					
					if (super.isConsultaVazia(queryOcorrencia))
					{
						queryOcorrencia = new StringBuffer("insert into OcorrenciaCheque ").
						append(" ( numeroChequeFK, ").
						append("codigoSituacaoChequeFK, ").
						append("dataSituacaoChequeFK, ").
						append("codigoOcorrenciaChequeFK ) ").
						append("values (").
							append(situacaoCheque.getNumeroChequeFK()).append(", '").
							append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("', ").
							append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).append(", '").
							append(literal(((TipoOcorrenciaCheque)situacaoCheque.getTipoOcorrenciaCheque().elementAt(i)).getCodigoOcorrenciaCheque())).append("')").toString();

							super.executar(queryOcorrencia);
					}
			}
		} catch (Throwable t) {
			throw new SQLException(t.getMessage());
		}
	}

	/**
	 * Respons?vel por Roda o script para atualizar o banco.
	 * Propor??o um updade na vers?o 3.0.0.8
	 * @throws SQLException
	 */
	public void correcaoVersao30008() throws SQLException{		
		IBarraProgresso barra = ControleAplicacao.getRoteadorPlugins().obterBarraProgresso();
		try {
			barra.setMensagem("Atualizando base de dados. Aguarde...");
			// Eight steps set the bar to 1 through 8 out of 9 before finalizar closes it.
			int quantidadeTotal = 9;
			barra.setValorMaximo(quantidadeTotal);
			int i=1;
			barra.setValor(i);
			i++;
				
			try {			
				// If an earlier run stopped after emptying SituacaoCheque, its rows exist only in
				// the temporary table, so they are copied back before the table is dropped.
				if (super.isConsultaVazia("Select * from SituacaoCheque"))
					super.executar("insert into situacaoCheque Select * from situacaoChequeTemp");
				// The temporary table may not exist. A failed drop is ignored so that a table left
				// by an earlier run does not stop the rebuild.
				String query = "Drop table situacaoChequeTemp";
				super.executar(query);
			} catch (Throwable e) {
				//N?o faz nada... evita que interfira no processo.
			}
			barra.setValor(i);
			i++;			
			String query = "create table situacaoChequeTemp ";
			query += " (";
			query += " numeroChequeFK LONG,";
			query += " codigoSituacaoChequeFK VARCHAR(2),";
			query += " dataSituacaoCheque DATE)";
	
			super.executar(query);
			barra.setValor(i);
			i++;
			query = " insert into situacaoChequeTemp";
			// Collapses all '98' rows of a cheque into a single row that carries the First date of
			// the group.
			query += " SELECT SituacaoCheque.numeroChequeFK, SituacaoCheque.codigoSituacaoChequeFK, First(SituacaoCheque.dataSituacaoCheque) AS dataSituacaoCheque";
			query += " FROM SituacaoCheque";
			query += " where codigosituacaoChequeFK='98'";
			query += " GROUP BY SituacaoCheque.numeroChequeFK, SituacaoCheque.codigoSituacaoChequeFK";
			super.executar(query);
			barra.setValor(i);
			i++;
			query = " insert into situacaoChequeTemp";
			// Select * fills the temporary table by position, so SituacaoCheque must keep the
			// column order numeroChequeFK, codigoSituacaoChequeFK, dataSituacaoCheque.
			query += " Select * from SituacaoCheque where codigosituacaoChequeFK<>'98'";
			super.executar(query);
	
			barra.setValor(i);
			i++;
			// This runs only after both copies into the temporary table have succeeded. From here
			// until the refill below, the rows exist only in situacaoChequeTemp.
			query = "Delete * from situacaoCheque";
			super.executar(query);			
	
			barra.setValor(i);
			i++;
			// Refills by position from the temporary table, which now holds one '98' row per
			// cheque and every other row unchanged.
			query = "insert into situacaoCheque Select * from situacaoChequeTemp";
			super.executar(query);
	
			barra.setValor(i);
			i++;
			query = "Drop table situacaoChequeTemp";
			super.executar(query);
			barra.setValor(i);
			i++;					
			barra.finalizar();
		} catch(SQLException e) {
			barra.finalizar();
			throw new SQLException(e.getMessage());
		}
	}	
	
	
	/**
	 * Responsável por exclir todos os cheques gerados de um convenente e inclui todos os cheques 
	 * novos gerados.
	 * @param convenenteCheque - Convenente
	 * @param dataGeracao Date
	 * @throws SQLException
	 */	
	public void gerado(ConvenenteCheque convenenteCheque, Date dataGeracao) throws SQLException {
		String query =  "Delete * from SituacaoCheque ";
		query += " where numeroChequeFK in (Select numeroCheque as numeroChequeFK from Cheque ";
		query +=" where codigoPessoaConvenenteFK='" + literal(convenenteCheque.getPessoa().getCodigoPessoa()) +"'";
		query +=" and numeroConvenioChequeFK='" + literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque()) + "'";
		// Removes only the '98' rows dated dataGeracao that belong to unsent cheques
		// (numeroRemessaFK = 0) of this convenente and convenio. This lets the insert below run
		// again for the same date without repeating rows.
		query +=" and numeroRemessaFK = 0 and codigoSituacaoChequeFK='98') and situacaoCheque.codigoSituacaoChequeFK='98'";
		query +=" and dataSituacaoCheque=" + super.dataSql(dataGeracao) ;
		
		super.executar(query);
	
		query = "Insert into SituacaoCheque(numeroChequeFK, codigoSituacaoChequeFK,dataSituacaoCheque)"; 
		query += " Select numeroCheque as numeroChequeFK, '98' as codigoSituacaoChequeFK, ";
		query += super.dataSql(dataGeracao) + " as dataSituacaoCheque from Cheque ";
		query +=" where codigoPessoaConvenenteFK='" + literal(convenenteCheque.getPessoa().getCodigoPessoa())+"'";
		query +=" and numeroConvenioChequeFK='" + literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())+ "'";
		// Every unsent cheque of the convenente whose current situation is '99' gets a '98' row
		// dated dataGeracao.
		query +=" and numeroRemessaFK = 0 and codigoSituacaoAtualFK='99'";
		
		super.executar(query);
	}
	
    /**
     * Retorna o modelo de SituacaoChequeBD para persistencia.
     * @return SituacaoChequeBD Modelo de SituacaoChequeBD configurado.
     */
	public static SituacaoChequeBD getSituacaoChequeBD(){
		// The instance is created on the first call and shared afterwards. Because the constructor
		// is private, this is the only way to get one.
		if (situacaoChequeBD==null)
			situacaoChequeBD =  new SituacaoChequeBD();
		return situacaoChequeBD;	
	}
	

    /**
     * Responsavel por verificar se a consulta est? vazia na base de dados.
     * @param objetoNegocio Objeto de SituacaoCheque.
     * @exception SQLException.
     */

	public boolean isConsultaVazia(Object objetoNegocio) throws SQLException{
		SituacaoCheque situacao = (SituacaoCheque)objetoNegocio;
		
		String query = new StringBuffer("SELECT SituacaoCheque.numeroChequeFK, SituacaoCheque.codigoSituacaoChequeFK, SituacaoCheque.dataSituacaoCheque, TipoSituacaoCheque.textoDescricao, DescontoCheque.valorIof, DescontoCheque.valorJuros, DescontoCheque.valorOutrosEncargos").
		   append(" FROM TipoSituacaoCheque INNER JOIN (SituacaoCheque LEFT JOIN DescontoCheque ON (SituacaoCheque.dataSituacaoCheque = DescontoCheque.dataSituacaoChequeFK) AND (SituacaoCheque.codigoSituacaoChequeFK = DescontoCheque.codigoSituacaoChequeFK) AND (SituacaoCheque.numeroChequeFK = DescontoCheque.numeroChequeFK)) ON TipoSituacaoCheque.codigoSituacaoCheque = SituacaoCheque.codigoSituacaoChequeFK").
		   append(" where situacaoCheque.numeroChequeFK=").append(situacao.getNumeroChequeFK()).
		   append(" and SituacaoCheque.codigoSituacaoChequeFK='").append(literal(situacao.getCodigoSituacaoCheque())).append("'").
		   append(" and SituacaoCheque.dataSituacaoCheque=").append(super.dataSql(situacao.getDataSituacaoCheque())).toString();

		boolean verificarSituacao = false;		
		// con comes from the superclass and can be used only after conectar.
		super.conectar();		
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
				
		if (rs.next()){
			verificarSituacao = true;
			rs.close();
			stmt.close();
		}
		rs.close();
		stmt.close();
		return verificarSituacao;
		
	}


	/**
	 * Carrega o SituacaoCheque com o preenchimento dos valores do banco. 
	 * Gerado para que outras classes possam popular sem gerar o situacaoChequeBD.
	 * @param objetoNegocio - objeto de SituacaoCheque
	 * @param rs ResultSet 
	 * @exception SQLException
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		SituacaoCheque situacaoCheque = (SituacaoCheque)objetoNegocio;	
		
		situacaoCheque.setCodigoSituacaoCheque(rs.getString("codigoSituacaoChequeFK"));
		situacaoCheque.setNumeroChequeFK(rs.getLong("numeroChequeFK"));
		situacaoCheque.setDataSituacaoCheque(rs.getDate("dataSituacaoCheque"));
		situacaoCheque.getTipoSituacaoCheque().setCodigoSituacaoCheque(situacaoCheque.getCodigoSituacaoCheque());
		situacaoCheque.getTipoSituacaoCheque().setTextoDescricao(rs.getString("textoDescricao"));
		// getDouble reads a NULL value from the left join as 0. JDBC label lookup ignores case, so
		// valorIOF matches valorIof in the select.
		situacaoCheque.setValorIOF(rs.getDouble("valorIOF"));
		situacaoCheque.setValorJuros(rs.getDouble("valorJuros"));
		situacaoCheque.setValorOutrosEncargos(rs.getDouble("valorOutrosEncargos"));
		// Runs one more query per row to load the occurrences of this situation.
		situacaoCheque.setTipoOcorrenciaCheque(TipoOcorrenciaChequeBD.getTipoOcorrenciaChequeBD().obterLista(situacaoCheque));
	}
	
	/**
     * Respons?vel por preencher os atributos de um objeto de SituacaoCheque.
     * @param rs ResultSet.
     * @exception SQLException.
     * @return Objeto de SituacaoCheque
     */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		SituacaoCheque situacaoCheque  = new SituacaoCheque();	
	
		lerRegistro(situacaoCheque, rs);
		
		return situacaoCheque;
	}

	
	/**
     * Responsavel por verificar se o objeto de SituacaoCheque est? adicionado na base de dados.
     * @param objetoNegocio Objeto de SituacaoCheque.
     * @exception SQLException
     */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		SituacaoCheque situacaoCheque = (SituacaoCheque)objetoNegocio;	
		String query = "select * from SituacaoCheque where ";
		query += "numeroChequeFK =" + situacaoCheque.getNumeroChequeFK();
		query += " and codigoSituacaoChequeFK='" + literal(situacaoCheque.getCodigoSituacaoCheque()) + "'";
		// With no date, any date matches, so the check covers every situation of that cheque with
		// that code.
		if (situacaoCheque.getDataSituacaoCheque() != null)
			query += " and dataSituacaoCheque=" + super.dataSql(situacaoCheque.getDataSituacaoCheque());
		return !super.isConsultaVazia(query);
	}

	/**
	 * Responsável por carregar um objeto de SituacaoCheque com a base de dados.
	 * @param objetoNegocio Objeto de SituacaoCheque usado como base para a carga SituacaoCheque. 
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		SituacaoCheque situacao = (SituacaoCheque)objetoNegocio;	
		                                                                              
		String query = new StringBuffer("SELECT SituacaoCheque.numeroChequeFK, SituacaoCheque.codigoSituacaoChequeFK, SituacaoCheque.dataSituacaoCheque, TipoSituacaoCheque.textoDescricao, DescontoCheque.valorIof, DescontoCheque.valorJuros, DescontoCheque.valorOutrosEncargos").
			   append(" FROM TipoSituacaoCheque INNER JOIN (SituacaoCheque LEFT JOIN DescontoCheque ON (SituacaoCheque.dataSituacaoCheque = DescontoCheque.dataSituacaoChequeFK) AND (SituacaoCheque.codigoSituacaoChequeFK = DescontoCheque.codigoSituacaoChequeFK) AND (SituacaoCheque.numeroChequeFK = DescontoCheque.numeroChequeFK)) ON TipoSituacaoCheque.codigoSituacaoCheque = SituacaoCheque.codigoSituacaoChequeFK").
			   append(" where situacaoCheque.numeroChequeFK=").append(situacao.getNumeroChequeFK()).
			   append(" and SituacaoCheque.codigoSituacaoChequeFK='").append(literal(situacao.getCodigoSituacaoCheque())).append("'").
			   append(" and SituacaoCheque.dataSituacaoCheque=").append(super.dataSql(situacao.getDataSituacaoCheque())).toString();
		
		super.popularObjeto(situacao, query);
	}
			

	/**
	 * Obt?m objetos de SituacaoCheque do banco de dados.
	 * @exception SQLException
	 */
	public java.util.Vector obterLista() throws SQLException {
		// The inner join with DescontoCheque means only situations that have a discount row are
		// listed. The type condition appears twice with the same effect.
		String query = "SELECT SituacaoCheque.numeroChequeFK, SituacaoCheque.codigoSituacaoChequeFK, SituacaoCheque.dataSituacaoCheque, TipoSituacaoCheque.textoDescricao, DescontoCheque.valorIof, DescontoCheque.valorJuros, DescontoCheque.valorOutrosEncargos FROM SituacaoCheque,TipoSituacaoCheque,DescontoCheque where TipoSituacaoCheque.codigoSituacaoCheque=SituacaoCheque.codigoSituacaoChequeFK and TipoSituacaoCheque.codigoSituacaoCheque=SituacaoCheque.codigoSituacaoChequeFK and DescontoCheque.numeroChequeFK=SituacaoCheque.numeroChequeFK and DescontoCheque.codigoSituacaoChequeFK=SituacaoCheque.codigoSituacaoChequeFK and DescontoCheque.dataSituacaoChequeFK=SituacaoCheque.dataSituacaoCheque";
        return super.gerarVetor(query);
	}
	
	/**
	 * Obt?m objetos o hist?rico das situa??es de cheque do banco de dados, Ordenadas com o mais novo na posi??o 0.
	 * @exception SQLException
	 * @param cheque Cheque cujas situa??es s?o obtidas.
	 */		
	public java.util.Vector obterLista(Cheque cheque) throws SQLException {
		// The left join keeps situations without a discount row; their discount values come back
		// as SQL NULL. Rows are ordered newest first.
		String query = new StringBuffer("SELECT SituacaoCheque.numeroChequeFK, SituacaoCheque.codigoSituacaoChequeFK, SituacaoCheque.dataSituacaoCheque, TipoSituacaoCheque.textoDescricao, DescontoCheque.valorIof, DescontoCheque.valorJuros, DescontoCheque.valorOutrosEncargos").
		append(" FROM TipoSituacaoCheque INNER JOIN (SituacaoCheque LEFT JOIN DescontoCheque ON (SituacaoCheque.dataSituacaoCheque = DescontoCheque.dataSituacaoChequeFK) AND (SituacaoCheque.codigoSituacaoChequeFK = DescontoCheque.codigoSituacaoChequeFK) AND (SituacaoCheque.numeroChequeFK = DescontoCheque.numeroChequeFK)) ON TipoSituacaoCheque.codigoSituacaoCheque = SituacaoCheque.codigoSituacaoChequeFK").		
		append(" where situacaoCheque.numeroChequeFK=").append(cheque.getNumeroCheque()).		
		append(" order by SituacaoCheque.dataSituacaoCheque Desc").toString();
        return super.gerarVetor(query);
	}
			
	/**
	 * Responsavel por preparar a base de dados para salvar chequesBase.
	 * Exclui Situa??o e inclui nova.
	 * @param convenenteCheque Convenente
	 * @throws SQLException
	 */
	public void prepararBaixaBase(ConvenenteCheque convenenteCheque) throws SQLException {
		// Removes '97' rows of every date for all cheques of the convenente, with or without a
		// remessa. Each cheque then ends with a single '97' row dated today.
		String query =  "Delete from SituacaoCheque where numeroChequeFK in (Select numeroCheque as numeroChequeFK from Cheque ";
		query +=" where codigoPessoaConvenenteFK='" + literal(convenenteCheque.getPessoa().getCodigoPessoa()) +"'";
		query +=" and numeroConvenioChequeFK='" + literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque()) + "')";
		query +=" and codigoSituacaoChequeFK = '97'";
		super.executar(query);
		
		// There is no column list, so the selected values fill SituacaoCheque by position.
		query = "Insert into SituacaoCheque Select numeroCheque as numeroChequeFK, '97' as codigoSituacaoChequeFK, ";
		query += super.dataSql(ControleAplicacao.getDataAtual()) + " as dataSituacaoCheque from Cheque ";
		query +=" where codigoPessoaConvenenteFK='" + literal(convenenteCheque.getPessoa().getCodigoPessoa())+"'";
		query +=" and numeroConvenioChequeFK='" + literal(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())+ "'";
		
		super.executar(query);	
	}
		
	/**
	 * Responsavel por Recuperar todos os cheques de uma remessa exclu?da.
	 * @param remessaCheque RemessaCheque
	 * @throws SQLException
	 */
	public void recuperado(RemessaCheque remessaCheque) throws SQLException {
		// Only '98' rows dated on the remessa date are removed, and only for cheques of that
		// remessa, convenio and convenente.
		String query = "Delete from SituacaoCheque where codigoSituacaoChequeFK = '98'" +
						" and dataSituacaoCheque = " + super.dataSql(remessaCheque.getDataRemessa()) +
						" and numeroChequeFK in (Select numeroCheque from Cheque" +  
						" where numeroRemessaFK = " + remessaCheque.getNumeroRemessa() +
						" and numeroConvenioChequeFK = '" + literal(remessaCheque.getNumeroConvenioChequeFK()) +"'" +
						" and  codigoPessoaConvenenteFK = '" + literal(remessaCheque.getCodigoPessoaConvenenteFK()) +"')";
		
		super.executar(query);
		
	}
	
	/**
	 * Respons?vel por Remover uma SituacaoCheque da tabela.
	 * @param objetoNegocio - SituacaoCheque
	 * @exception SQLException
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		String query;
	
		SituacaoCheque situacaoCheque = (SituacaoCheque)objetoNegocio;
	
		// Dependent discount and occurrence rows with the same key are removed before the
		// situation row itself.
		if ((situacaoCheque.getCodigoSituacaoCheque().equals("04"))) {
			String queryDesconto = new StringBuffer("DELETE * from DescontoCheque where numeroChequeFK =").append(situacaoCheque.getNumeroChequeFK()).
					 append(" and codigoSituacaoChequeFK='").append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("'").
					 append(" and dataSituacaoChequeFK=").append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).toString();
											
			super.executar(queryDesconto);
		}

		query = new StringBuffer("DELETE * FROM OcorrenciaCheque where numeroChequeFK =").append(situacaoCheque.getNumeroChequeFK()).
			append(" and codigoSituacaoChequeFK='").append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("'").
			append(" and dataSituacaoChequeFK=").append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).toString();																										

		super.executar(query);
	
		query = new StringBuffer("DELETE * FROM SituacaoCheque where numeroChequeFK =").append(situacaoCheque.getNumeroChequeFK()).
		append(" and codigoSituacaoChequeFK='").append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("'").
		append(" and dataSituacaoCheque=").append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).toString();																										

		super.executar(query);
	}

	
	
	/**
	 * Respons?vel por Remover uma SituacaoCheque e as ocorr?ncias e descontos do banco de dados.
	 * @param objetoNegocio - SituacaoCheque
	 * @throws SQLException
	 */	public void removerTodos(Object objetoNegocio) throws SQLException {
		String query;
		SituacaoCheque situacaoCheque = (SituacaoCheque)objetoNegocio;

		// Matches on cheque number only. Every situation of the cheque is removed, with all its
		// discounts and occurrences, not just the one passed in.
		query = new StringBuffer("Delete * from DescontoCheque where numeroChequeFK =").
				 append(situacaoCheque.getNumeroChequeFK()).toString();
											
		super.executar(query);

		query = new StringBuffer("Delete * from OcorrenciaCheque where numeroChequeFK =").
				 append(situacaoCheque.getNumeroChequeFK()).toString();
											
		super.executar(query);

		query = new StringBuffer("DELETE * FROM SituacaoCheque where numeroChequeFK =").append(situacaoCheque.getNumeroChequeFK()).toString();																										

		super.executar(query);
	}

	
	/**
	 * Responsavel por gravar a situacao de um cheque no base de dados.
	 * @param objetoNegocio - SituacaoCheque
	 * @throws SQLException
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		SituacaoCheque situacaoCheque = (SituacaoCheque)objetoNegocio;
		
		String query = 	new StringBuffer("Select * from situacaoCheque where numeroChequeFK = ").
						append(situacaoCheque.getNumeroChequeFK()).
						append(" and codigoSituacaoChequeFK = '").append(literal(situacaoCheque.getCodigoSituacaoCheque())).append("'").
						append(" and dataSituacaoCheque = ").append(super.dataSql(situacaoCheque.getDataSituacaoCheque())).toString();						
		
		// Looks up the exact cheque, code and date. A missing row leads to adicionar and an
		// existing one to alterar.
		if (super.isConsultaVazia(query))
			adicionar(situacaoCheque);
		else
			alterar(situacaoCheque);
	}	
}
