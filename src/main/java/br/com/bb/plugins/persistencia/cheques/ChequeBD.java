/*
 * Stores and reads cheques in the Cheque table by building SQL text and passing it to the
 * inherited Persistencia helpers (adicionarLista, executar, gerarVetor, gerarVetorString,
 * popularObjeto, isConsultaVazia). Rows come back as Cheque objects through lerRegistro, which
 * expects the cheque columns joined with the TipoSituacaoCheque description. Writes keep the
 * cheque's current-situation columns in step with the SituacaoCheque history held by
 * SituacaoChequeBD, which is called before the bulk status updates and after an insert. A cheque
 * is found either by its generated numeroCheque or by bank, agency prefix, account and printed
 * number, and salvar uses that second key to choose between insert and update.
 */
package br.com.bb.plugins.persistencia.cheques;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.cheques.RemessaCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

public class ChequeBD extends Persistencia{
	
	/**
	 * Shared instance, created on the first getChequeBD call and returned by every later call.
	 */
	private static ChequeBD chequeBD;
			
			
	/**
	 * The constructor is public, so callers can also build instances apart from the shared one;
	 * initialize has an empty body.
	 */
	public ChequeBD(){
		super();
		initialize();
	}

	
	/**
	 * Lists every cheque with its situation type description. The int result is whatever
	 * adicionarLista returns for the opened list.
	 */
	public int abrirLista() throws SQLException {
		String query = ("Select * from cheque  LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque");

		return super.adicionarLista(query);
	}



	/**
	 * Uses "=" as the comparator, so a "situacao" or "SituacaoAtual" filter matches the given code
	 * exactly.
	 */
	public int abrirLista(Filtro filtro) throws SQLException {
		return abrirLista(filtro, "=");
	}
	
	/**
	 * Each non-null filter field appends one condition that starts with "and". After the last one,
	 * the first four characters are cut and " where " is put in front. The two flags then pick one
	 * of four base queries: with or without the Pessoa/Identificacao joins, and with the
	 * SituacaoCheque history join (flag false) or only the current situation (flag true).
	 * comparadorSituacaoCheque is placed verbatim between the situation column and the quoted
	 * code.
	 */
	public int abrirLista(Filtro filtro, String comparadorSituacaoCheque) throws SQLException {
		String
			queryComPessoaQQSituacao = "SELECT DISTINCTROW Cheque.*, TipoSituacaoCheque.textoDescricao FROM ((Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque) LEFT JOIN SituacaoCheque ON Cheque.numeroCheque = SituacaoCheque.numeroChequeFK) LEFT JOIN (Pessoa LEFT JOIN Identificacao ON Pessoa.codigoPessoa = Identificacao.codigoPessoaFK) ON Cheque.codigoPessoaEmitenteFK = Pessoa.codigoPessoa ",
			queryComPessoaSituacaoAtual = "SELECT DISTINCTROW Cheque.*, TipoSituacaoCheque.textoDescricao FROM (Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque) LEFT JOIN (Pessoa LEFT JOIN Identificacao ON Pessoa.codigoPessoa = Identificacao.codigoPessoaFK) ON Cheque.codigoPessoaEmitenteFK = Pessoa.codigoPessoa ",
			querySemPessoaQQSituacao = "SELECT DISTINCTROW Cheque.*, TipoSituacaoCheque.textoDescricao FROM (Cheque INNER JOIN SituacaoCheque ON Cheque.numeroCheque = SituacaoCheque.numeroChequeFK) LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque ",
			querySemPessoaSituacaoAtual = "SELECT DISTINCTROW Cheque.*, TipoSituacaoCheque.textoDescricao FROM Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque ";
		String complementoQuery = "";
		boolean filtroComPessoa = false;
		boolean filtroSituacaoAtual = false;

		// The raw band text is first formatted with the mask before comparison, so the stored
		// codigoCMC7 must hold the same punctuated layout.
		if (filtro.getCampo("BandaMagnetica") != null) {
			complementoQuery = complementoQuery + "and codigoCMC7 = '" + textoSql(Util.formatarString(filtro.getCampo("BandaMagnetica"), ".########.##########.############.")) + "'";
		}
		if (filtro.getCampo("filtroInscricao") != null) {
		    complementoQuery = complementoQuery + "and Identificacao.numeroIdentificador = '" + textoSql(filtro.getCampo("filtroInscricao")) + "'";
		    filtroComPessoa = true;
		}
		if(filtro.getCampo("filtroNome") != null){
			complementoQuery = complementoQuery +" and Pessoa.textoNome like '%"+textoSql(filtro.getCampo("filtroNome"))+"%'";
			filtroComPessoa = true;
		}
		// From this point filtroComPessoa is true for every filtered list, whatever the two person
		// filters above did, so the Pessoa and Identificacao joins are part of every query built
		// here.
		filtroComPessoa = true;
		if(filtro.getCampo("pessoaConvenente") != null){
			complementoQuery = complementoQuery +" and Cheque.codigoPessoaConvenenteFK = '"+textoSql(filtro.getCampo("PessoaConvenente"))+"'";
		}
		if (filtro.getCampo("Convenio") != null) {
			complementoQuery = complementoQuery +" and Cheque.numeroConvenioChequeFK ='"+textoSql(filtro.getCampo("Convenio"))+"'";
		}
		// The subquery takes the last dataSituacaoCheque among this cheque's history rows with
		// situation code '99'. With both bounds this becomes a between. With one bound it becomes
		// >= or <=. If a date fails to parse, the error is shown and that condition is left out,
		// while the rest of the query is still built.
		if (filtro.getCampo("GravadoInicial") != null && filtro.getCampo("GravadoFinal") != null) {
			try{
				complementoQuery = complementoQuery +" and ( Select last(dataSituacaoCheque) from situacaocheque as sc where sc.codigosituacaochequefk = '99' and sc.numerochequefk=Cheque.numeroCheque ) between "+dataSql(Util.strdataToDate(filtro.getCampo("GravadoInicial")))+" and "+dataSql(Util.strdataToDate(filtro.getCampo("GravadoFinal")));
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}else
		if (filtro.getCampo("GravadoInicial") != null) {
			try{
				complementoQuery = complementoQuery +" and ( Select last(dataSituacaoCheque) from situacaocheque as sc where sc.codigosituacaochequefk = '99' and sc.numerochequefk=Cheque.numeroCheque ) >= "+dataSql(Util.strdataToDate(filtro.getCampo("GravadoInicial")));
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}else
		if (filtro.getCampo("GravadoFinal") != null) {
			try{
				complementoQuery = complementoQuery +" and ( Select last(dataSituacaoCheque) from situacaocheque as sc where sc.codigosituacaochequefk = '99' and sc.numerochequefk=Cheque.numeroCheque ) <= "+dataSql(Util.strdataToDate(filtro.getCampo("GravadoFinal")));
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}
		// Same bound pattern as above, applied directly to the cheque's dataBomPara column.
		if (filtro.getCampo("BomParaInicial") != null && filtro.getCampo("BomParaFinal") != null) {
			try {
				complementoQuery = complementoQuery + " and Cheque.dataBomPara between "
						+ dataSql(Util.strdataToDate(filtro.getCampo("BomParaInicial"))) + " and " + dataSql(Util.strdataToDate(filtro.getCampo("BomParaFinal"))); 
			} catch(Throwable t) {
				ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t);
			}
		} else if (filtro.getCampo("BomParaInicial") != null) {
			try {
				complementoQuery = complementoQuery + " and Cheque.dataBomPara >= "
						+ dataSql(Util.strdataToDate(filtro.getCampo("BomParaInicial"))); 
			} catch(Throwable t) {
				ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t);
			}
		} else if (filtro.getCampo("BomParaFinal") != null) {
			try {
				complementoQuery = complementoQuery + " and Cheque.dataBomPara <= "
						+ dataSql(Util.strdataToDate(filtro.getCampo("BomParaFinal"))); 
			} catch(Throwable t) {
				ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t);
			}
		}
		if (filtro.getCampo("Banco") != null) { 
			complementoQuery = complementoQuery +" and Cheque.codigoBanco='"+textoSql(filtro.getCampo("Banco"))+"'";
		}
		// "situacao" is tested against SituacaoCheque history rows, so it can match any past
		// situation. "SituacaoAtual" is only checked when "situacao" is absent, and it tests the
		// cheque's own current code. With "<>" the flag stays false and the history join is kept.
		// With any other comparator, equality is forced and only the current situation is used.
		if (filtro.getCampo("situacao") != null) {
			complementoQuery = complementoQuery +" and SituacaoCheque.codigoSituacaoChequeFK"+comparadorSituacaoCheque+"'"+textoSql(filtro.getCampo("situacao"))+"'";
		}else
		if (filtro.getCampo("SituacaoAtual") != null) {
			if (comparadorSituacaoCheque.equalsIgnoreCase("<>")) {
				complementoQuery = complementoQuery +" and Cheque.codigoSituacaoAtualFK"+comparadorSituacaoCheque+"'"+textoSql(filtro.getCampo("situacaoAtual"))+"'";
				filtroSituacaoAtual = false;
			} else {
				complementoQuery = complementoQuery +" and Cheque.codigoSituacaoAtualFK = '"+textoSql(filtro.getCampo("situacaoAtual"))+"'";
				filtroSituacaoAtual = true;
			}
		}
		// The amounts arrive as whole cents in text and are divided by 100 before comparison. For
		// example, valorInicial "12345" and valorFinal "20000" give valor between 123.45 and
		// 200.0. Any amount filter switches to the current-situation query. A non-numeric amount
		// is reported and skipped.
		if (filtro.getCampo("valorInicial") != null && filtro.getCampo("valorFinal") != null) {
			filtroSituacaoAtual = true;
			try{ 
			 complementoQuery = complementoQuery +" and (Cheque.valor >= "+(Double.valueOf((String)filtro.getCampo("valorInicial")).doubleValue()/100)+" and Cheque.valor <= "+(Double.valueOf((String)filtro.getCampo("valorFinal")).doubleValue()/100)+")";
			}catch(Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}else
		if (filtro.getCampo("valorInicial") != null) {
			filtroSituacaoAtual = true;
			try{ 
			complementoQuery = complementoQuery +" and Cheque.valor >= "+Double.valueOf((String)filtro.getCampo("valorInicial")).doubleValue()/100;
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}else
		if (filtro.getCampo("valorFinal") != null) {
			filtroSituacaoAtual = true;
			try{ 
			complementoQuery = complementoQuery +" and Cheque.valor <= "+Double.valueOf((String)filtro.getCampo("valorFinal")).doubleValue()/100;
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}
		// Situation-date bounds are added only when filtroSituacaoAtual is already true at this
		// point, which happens after an equality SituacaoAtual filter or an amount filter.
		// Otherwise the given dates are ignored.
		if (filtro.getCampo("DataInicialSituacao") != null && filtro.getCampo("DataFinalSituacao") != null && filtroSituacaoAtual) {
			try{ 
			complementoQuery = complementoQuery +" and Cheque.dataSituacaoAtualFK between "+dataSql(Util.strdataToDate(filtro.getCampo("DataInicialSituacao")))+" and "+dataSql(Util.strdataToDate(filtro.getCampo("dataFinalSituacao")));
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}else
		if (filtro.getCampo("DataInicialSituacao") != null && filtroSituacaoAtual) {
			try{ 
				complementoQuery = complementoQuery +" and Cheque.dataSituacaoAtualFK >= "+dataSql(Util.strdataToDate(filtro.getCampo("DataInicialSituacao")));
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}else
		if (filtro.getCampo("DataFinalSituacao") != null && filtroSituacaoAtual) {
			try{ 
				complementoQuery = complementoQuery +" and Cheque.dataSituacaoAtualFK <= "+dataSql(Util.strdataToDate(filtro.getCampo("dataFinalSituacao")));
			}catch (Throwable t){ ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t); }
		}
		if (filtro.getCampo("Agencia") != null) {
			complementoQuery = complementoQuery +" and Cheque.codigoPrefixoAgencia='"+textoSql(filtro.getCampo("Agencia"))+"'";
		}
		if (filtro.getCampo("numeroCheque") != null) {
			complementoQuery = complementoQuery + " and Cheque.numeroImpressoCheque='" + textoSql(filtro.getCampo("numeroCheque")) + "'";
		}
		if (filtro.getCampo("AgenciaCaptura") != null) {
			complementoQuery = complementoQuery + " and Cheque.codigoPrefixoAgenciaCaptura='" + textoSql(filtro.getCampo("AgenciaCaptura")) + "'";
		}
		if (filtro.getCampo("ContaCorrente") != null) {
			complementoQuery = complementoQuery +" and Cheque.numeroContaCorrente='"+textoSql(filtro.getCampo("ContaCorrente"))+"'";					
		}
		if (filtro.getCampo("seuNumero") != null){
			complementoQuery = complementoQuery + " and Cheque.seuNumero like '" + textoSql(filtro.getCampo("seuNumero")) + "'";
		}
		// The remessa is parsed as a long after trimming and inserted unquoted. A non-numeric
		// value throws NumberFormatException out of this method, because there is no catch here.
		if (filtro.getCampo("remessa") != null) {
			filtroSituacaoAtual = false;
			complementoQuery = complementoQuery +" and Cheque.numeroRemessaFK = "+Long.parseLong(String.valueOf(filtro.getCampo("remessa")).trim())+"";
		}
		// Conditions may begin with "and " or " and", and both are exactly four characters. For
		// example, " and Cheque.codigoBanco='001'" becomes " where  Cheque.codigoBanco='001'".
		// With no filters, no where clause is added.
		if (complementoQuery.length() > 0) {
		    complementoQuery = " where "+complementoQuery.substring(4,complementoQuery.length());
		}
		// This runs after the where clause is built, so a "situacao" filter always ends on a query
		// that includes the SituacaoCheque join its condition needs, even if an amount filter set
		// the flag true.
		if (filtro.getCampo("situacao") != null) {
			filtroSituacaoAtual = false;
		}
		String query = new String();
		// The four flag combinations exclude each other, so exactly one assignment below sets the
		// query.
		if (filtroComPessoa && !filtroSituacaoAtual) {
			query = queryComPessoaQQSituacao + complementoQuery + " order by Cheque.codigoBanco + Cheque.codigoPrefixoAgencia + Cheque.numerocontaCorrente";
		}
		if (!filtroComPessoa && !filtroSituacaoAtual) {
			query = querySemPessoaQQSituacao + complementoQuery + " order by Cheque.codigoBanco + Cheque.codigoPrefixoAgencia + Cheque.numerocontaCorrente";
		}
		if (filtroComPessoa && filtroSituacaoAtual) {
			query = queryComPessoaSituacaoAtual + complementoQuery + " order by Cheque.codigoBanco + Cheque.codigoPrefixoAgencia + Cheque.numerocontaCorrente";
		}
		if (!filtroComPessoa && filtroSituacaoAtual) {
			query = querySemPessoaSituacaoAtual + complementoQuery + " order by Cheque.codigoBanco + Cheque.codigoPrefixoAgencia + Cheque.numerocontaCorrente";
		}
		return super.adicionarLista(query);
	}


	/**
	 * Totals the amount and counts the cheques of the application's current convenente that are
	 * not yet in a remessa (numeroRemessaFK 0), one row per convênio.
	 */
	public int abrirListaResumoRemessas() throws SQLException {
		String query =
			"SELECT Sum(valor) as valorTotal, Count(Valor) as qtdTotal, numeroConvenioChequeFK "
			+"from Cheque "
			+"where codigoPessoaConvenenteFK='"+ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+"' "
			+"and numeroRemessaFK=0 "
			+"group by numeroConvenioChequeFK";
		
		return super.adicionarLista(query);
	}
	
	/**
	 * Inserts a new cheque and then its first situation history row. Any failure, including one
	 * from the history save, is rethrown as a SQLException that carries only the original message.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {

		Cheque cheque = (Cheque)objetoNegocio;
		String
			queryNumeroCheque = "",
			finalQuery = "";
		long
			ultimoNumeroCheque = gerarNumeroCheque();
		
		// gerarNumeroCheque returns 1 when the table is empty, because max gives NULL and getLong
		// reads it as 0. A SELECT ... FROM Cheque would then produce no row and insert nothing, so
		// a literal VALUES list starting with 1 is used instead. finalQuery closes whichever form
		// was chosen after the last quoted value.
		if(ultimoNumeroCheque == 1){
			queryNumeroCheque = "VALUES (1";
			finalQuery = "')";
		}
		else{
			// On a non-empty table, the key is recomputed inside the statement as max+1. FIRST
			// reduces the one-row-per-existing-cheque SELECT to a single inserted row.
			queryNumeroCheque = " SELECT FIRST(((select max(numeroCheque) from Cheque) + 1))";
			finalQuery = "' FROM Cheque";
		}
				
		
		String query = "";
	
		try{
			query = "insert into Cheque ( numeroCheque, codigoCamaraCompensacao, numeroC1, numeroC2, numeroC3, numeroImpressoCheque, valor, codigoCMC7, dataBomPara, codigoPessoaConvenenteFK, codigoBanco, codigoPrefixoAgencia, codigoPrefixoAgenciaCaptura, numeroContaCorrente, numeroRemessaFK, numeroConvenioChequeFK, codigoSituacaoAtualFK, dataSituacaoAtualFK, seuNumero, codigoPessoaEmitenteFK ) ";
			query = query + queryNumeroCheque+", '";
			query = query+textoSql(vazioSeNulo(cheque.getCodigoCamaraCompensacao()))+"', ";
			query = query+cheque.getNumeroC1()+", ";
			query = query+cheque.getNumeroC2()+", ";
			query = query+cheque.getNumeroC3()+", '";
			query = query+textoSql(cheque.getNumeroImpressoCheque())+"',";
			query = query+cheque.getValor()+", '";
			query = query+textoSql(vazioSeNulo(cheque.getCodigoCMC7()))+"', ";
			query = query+dataSql(cheque.getDataBomPara())+", '";
			query = query+textoSql(cheque.getCodigoPessoaConvenenteFK())+"', '";
			query = query+textoSql(cheque.getCodigoBanco())+"', '";
			query = query+textoSql(cheque.getCodigoPrefixoAgencia())+"', '";
			query = query+textoSql(vazioSeNulo(cheque.getCodigoPrefixoAgenciaCaptura()))+"', '";
			query = query+textoSql(cheque.getNumeroContaCorrente())+"',";
			query = query+cheque.getNumeroRemessaFK()+", '";
			query = query+textoSql(cheque.getNumeroConvenioChequeFK())+"', '";
			// The situation code is left-padded to two characters with zeros, so "5" is stored as
			// "05". This matches the two-character codes such as '99' used by the other queries.
			query = query+textoSql(Util.padL(vazioSeNulo(cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque()),2,"0"))+"', ";
			query = query+dataSql(cheque.getSituacaoChequeAtual().getDataSituacaoCheque())+", '";
			// A null seuNumero and the text "Processamento de retorno" in any letter case are both
			// stored as an empty string.
			if ((cheque.getSeuNumero()!=null) && (!cheque.getSeuNumero().equalsIgnoreCase("Processamento de retorno"))) {
			    query = query+textoSql(vazioSeNulo(cheque.getSeuNumero()))+"', '";
			} else {
			    query = query+"', '";
			}
			query = query+textoSql(vazioSeNulo(cheque.getCodigoPessoaEmitenteFK()))+finalQuery;
			super.executar(query);
			// The object gets the number read before the insert. The history row is then linked to
			// that number and saved, so the cheque row must already exist before
			// SituacaoChequeBD.salvar runs.
			cheque.setNumeroCheque(ultimoNumeroCheque);
			
			//Adiciona o registro correspondente a situação atual do cheque
			cheque.getSituacaoChequeAtual().setNumeroChequeFK(cheque.getNumeroCheque());
			SituacaoChequeBD.getSituacaoChequeBD().salvar(cheque.getSituacaoChequeAtual());
			
		}catch(Throwable t) { throw new SQLException(t.getMessage()); }

	}


	/**
	 * Updates by bank, agency prefix, account and printed number, not by numeroCheque. CMC7, C1 to
	 * C3 and the key columns themselves are never changed here. Errors while building the text are
	 * rethrown as SQLException before anything runs.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		Cheque cheque = (Cheque)objetoNegocio;

		String query = null;
	
		try {
			query = "UPDATE Cheque SET ";
			query = query+" valor="+cheque.getValor()+", ";
			query = query+"codigoPrefixoAgenciaCaptura='"+textoSql(vazioSeNulo(cheque.getCodigoPrefixoAgenciaCaptura()))+"', ";
			query = query+"dataBomPara="+dataSql(cheque.getDataBomPara())+", ";
			query = query+"codigoPessoaConvenenteFK='"+textoSql(cheque.getCodigoPessoaConvenenteFK())+"', ";
			// A negative numeroRemessaFK leaves the stored remessa as it is. Zero and above are
			// written.
			if (cheque.getNumeroRemessaFK() >= 0) {
				query = query+"numeroRemessaFK="+cheque.getNumeroRemessaFK()+",";
			}
			// Unlike adicionar, a null seuNumero or the marker text leaves the stored seuNumero
			// unchanged instead of blanking it.
			if ((cheque.getSeuNumero()!=null) && (!cheque.getSeuNumero().equalsIgnoreCase("Processamento de retorno"))) {   	    
				query = query+"seuNumero='"+textoSql(vazioSeNulo(cheque.getSeuNumero()))+"',";
			}
			query = query+" numeroConvenioChequeFK='"+textoSql(cheque.getNumeroConvenioChequeFK())+"',";		
			// The padding matches adicionar, so a code read back and saved again keeps its
			// two-character form.
			query = query+"codigoSituacaoAtualFK='"+textoSql(Util.padL(cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque(),2,"0"))+"', ";
			query = query+"dataSituacaoAtualFK="+dataSql(cheque.getSituacaoChequeAtual().getDataSituacaoCheque());
			query = query+" where codigoBanco='"+textoSql(cheque.getCodigoBanco());
			query = query+"' and codigoPrefixoAgencia='"+textoSql(cheque.getCodigoPrefixoAgencia());
			query = query+"' and numeroContaCorrente='"+textoSql(cheque.getNumeroContaCorrente());
			query = query+"' and numeroImpressoCheque='"+textoSql(cheque.getNumeroImpressoCheque())+"'";
		}catch (Throwable t) { System.out.println("Erro de conversao de data: ChequeBD.alterar"); throw new SQLException(t.getMessage()); }
		super.executar(query);
	} 
	
	/**
	 * Blanks the CMC7 of the cheque matched by its natural key. lerRegistro later reads such an
	 * empty value back as null.
	 */
	public void alterarCMC7Errado(Object objetoNegocio) throws SQLException {
		Cheque cheque = (Cheque)objetoNegocio;

		String query = null;
	
		try {
			query = "UPDATE Cheque SET ";
			query = query+" codigoCMC7=''";
			query = query+" where codigoBanco='"+textoSql(cheque.getCodigoBanco());
			query = query+"' and codigoPrefixoAgencia='"+textoSql(cheque.getCodigoPrefixoAgencia());
			query = query+"' and numeroContaCorrente='"+textoSql(cheque.getNumeroContaCorrente());
			query = query+"' and numeroImpressoCheque='"+textoSql(cheque.getNumeroImpressoCheque())+"'";
		}catch (Throwable t) { System.out.println("Erro de conversao de data: ChequeBD.alterar"); }
		super.executar(query);
	}

	/**
	 * Records the history change through SituacaoChequeBD first. It then moves every cheque of
	 * this convenente and convênio whose current code is '99' to code '98', stamping the next
	 * remessa number, today's date and the capture agency prefix. The agency prefix is inserted
	 * without quote doubling.
	 */
	public void gerado(ConvenenteCheque convenenteCheque, Date dataGeracao, Agencia agenciaCaptura) throws SQLException{
		SituacaoChequeBD.getSituacaoChequeBD().gerado(convenenteCheque, dataGeracao);
		String query = "UPDATE Cheque set numeroRemessaFK="+convenenteCheque.getNumeroProximaRemessa()+", codigoSituacaoAtualFK = '98', dataSituacaoAtualFK="+dataSql(ControleAplicacao.getDataAtual())+", "
		+ "codigoPrefixoAgenciaCaptura = '" + agenciaCaptura.getCodigoPrefixoAgencia() + "'";
		query = query+" where codigoPessoaConvenenteFK='"+convenenteCheque.getPessoa().getCodigoPessoa()+"' and numeroConvenioChequeFK='"+textoSql(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())
		+"' and codigoSituacaoAtualFK = '99'";
		super.executar(query);
	}

	/**
	 * Returns max(numeroCheque)+1, or 1 when the column has no value. The statement and result set
	 * are closed here, while the connection opened by conectar stays under Persistencia. adicionar
	 * depends on the value 1 to choose its VALUES form.
	 */
	public long gerarNumeroCheque() throws SQLException {
		String query = "SELECT max(numeroCheque) FROM Cheque"; 
		long ultimoCheque , novoCheque;

		super.conectar();
		Statement stmt = super.con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
				
		// An aggregate query always yields one row, so this branch is the one taken. For example,
		// max 41 gives 42, and a NULL max reads as 0 and gives 1.
		if (rs.next()) {
			ultimoCheque = rs.getLong(1);
			ultimoCheque++;
			
			novoCheque = ultimoCheque;

			rs.close();
			stmt.close();
		}
		else {
			rs.close();
			stmt.close();
			return 1;
		}

		return novoCheque;
	}

	/**
	 * Lazy creation. The first call builds the instance and later calls return the same object.
	 */
	public static ChequeBD getChequeBD() {
		if (chequeBD == null) {
		chequeBD = new ChequeBD();
		}

		return chequeBD;
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, for example O'Neil
	 * becomes O''Neil. A null argument becomes the text "null" through String.valueOf.
	 */
	private String textoSql(Object valor) {
		return String.valueOf(valor).replaceAll("'", "''");
	}

	private void handleException(Throwable exception) {

			}

	private void initialize() {
					}

	/**
	 * Fills an existing Cheque from the current row. The row must include the Cheque columns and
	 * textoDescricao, so only queries joined with TipoSituacaoCheque can be read this way. SQL
	 * NULL in numeric columns is read as 0 by the JDBC getters.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
		throws SQLException {

		Cheque cheque = (Cheque) objetoNegocio;

		cheque.setNumeroCheque(rs.getLong("numeroCheque"));
		cheque.setCodigoCamaraCompensacao(rs.getString("codigoCamaraCompensacao"));
		cheque.setCodigoBanco(rs.getString("codigoBanco"));
		cheque.setCodigoPrefixoAgencia(rs.getString("codigoPrefixoAgencia"));
		cheque.setCodigoPrefixoAgenciaCaptura(rs.getString("codigoPrefixoAgenciaCaptura"));
		cheque.setNumeroContaCorrente(rs.getString("numeroContaCorrente"));
		cheque.setNumeroImpressoCheque(rs.getString("numeroImpressoCheque"));
		cheque.setValor(rs.getDouble("valor"));
		cheque.setDataBomPara(rs.getDate("dataBomPara"));
		String cmc7 = rs.getString("codigoCMC7"); // sem banda é gravado '' e lido como null
		cheque.setCodigoCMC7(cmc7 == null || cmc7.trim().length() == 0 ? null : cmc7);
		cheque.setCodigoPessoaConvenenteFK(rs.getString("codigoPessoaConvenenteFK"));
		cheque.setNumeroRemessaFK(rs.getLong("numeroRemessaFK"));
		cheque.setNumeroC1(rs.getByte("numeroC1"));
		cheque.setNumeroC2(rs.getByte("numeroC2"));
		cheque.setNumeroC3(rs.getByte("numeroC3"));
		cheque.setNumeroConvenioChequeFK(rs.getString("numeroConvenioChequeFK"));
		cheque.setCodigoPessoaEmitenteFK(rs.getString("codigoPessoaEmitenteFK"));
		cheque.setSeuNumero(rs.getString("seuNumero"));
		// The current situation is taken from the cheque's own columns, not from the
		// SituacaoCheque history table.
		cheque.getSituacaoChequeAtual().setCodigoSituacaoCheque(rs.getString("codigoSituacaoAtualFK"));
		cheque.getSituacaoChequeAtual().setDataSituacaoCheque(rs.getDate("dataSituacaoAtualFK"));
		cheque.getSituacaoChequeAtual().getTipoSituacaoCheque().setTextoDescricao(rs.getString("textoDescricao"));
	}

	/**
	 * Used by the inherited list helpers to turn each row into a fresh Cheque.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {

		Cheque cheque = new Cheque();

		lerRegistro(cheque, rs);

		return cheque;
	}

	/**
	 * True when a cheque with the same bank, agency prefix, account and printed number is already
	 * stored, whatever its numeroCheque.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		Cheque cheque = (Cheque)objetoNegocio;
		
		String query = "Select numeroCheque from Cheque where codigoBanco = '"+textoSql(cheque.getCodigoBanco())+"' and codigoPrefixoAgencia = '"+textoSql(cheque.getCodigoPrefixoAgencia())+"' and numeroContaCorrente = '"+
						textoSql(cheque.getNumeroContaCorrente())+"' and numeroImpressoCheque = '"+textoSql(cheque.getNumeroImpressoCheque())+"'";

		if (super.isConsultaVazia(query))
			return false;
		else
			return true;
	}

	/**
	 * Only creates the shared instance. Any failure is printed to the console.
	 */
	public static void main(String[] args) {

		try {

			ChequeBD.getChequeBD();

		} catch (Throwable exception) {

			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.persistencia.comum.Persistencia");
			exception.printStackTrace(System.out);

		}

	}

	/**
	 * A non-zero numeroCheque selects by primary key. Zero falls back to the natural key.
	 * popularObjeto then fills the given object from the result, using the same join lerRegistro
	 * needs.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		Cheque cheque = (Cheque)objetoNegocio;
		String query ="";

		if (cheque.getNumeroCheque() != 0) {
		    query = "SELECT * FROM Cheque " +
		    		"LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque " +
		    		"Where numeroCheque = "+cheque.getNumeroCheque();
		} else {
			query = "SELECT * FROM Cheque " +
						"LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque " +
						"Where codigoBanco = '"+textoSql(cheque.getCodigoBanco())+"' and codigoPrefixoAgencia = '"+textoSql(cheque.getCodigoPrefixoAgencia())+"' and numeroContaCorrente = '"+
		textoSql(cheque.getNumeroContaCorrente())+"' and numeroImpressoCheque = '"+textoSql(cheque.getNumeroImpressoCheque())+"'";
		}	
		super.popularObjeto(cheque, query);
	}

	/**
	 * Returns the first numeroIdentificador of the issuer's person whose identifier type is
	 * "0000002", or null when there is none. Each row from gerarVetorString is a String array with
	 * column 0 first.
	 */
	public String obterIdentificacao(Cheque cheque) throws SQLException {
	    String query = "select numeroIdentificador from identificacao where codigoPessoaFK='"+textoSql(cheque.getCodigoPessoaEmitenteFK())+"' and codigoPessoaIdentificadorFK='0000002'";
	    Vector
	        v = super.gerarVetorString(query);

	    if (v.size() > 0)
	        return ((String[])v.elementAt(0))[0];
	    else
	        return null;
	}

	/**
	 * All cheques, joined with their situation description so lerRegistro can read them.
	 */
	public Vector obterLista() throws SQLException {
		String query = "SELECT * FROM Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque";
		return super.gerarVetor(query); 	
	}

	/**
	 * Cheques of one convenente and one convênio, in any situation.
	 */
	public Vector obterLista(ConvenenteCheque convenente) throws SQLException {
		String query = "SELECT * FROM Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque "+
		"where codigoPessoaConvenenteFK ='"+convenente.getPessoa().getCodigoPessoa()+"' AND "+
		"numeroConvenioChequeFK ='"+textoSql(convenente.getConfiguracaoCheque().getNumeroConvenioCheque())+"'";
		return super.gerarVetor(query);
	}	

	/**
	 * Cheques whose issuer is the given person. The person code is inserted without quote
	 * doubling.
	 */
	public Vector obterLista(EmitenteCheque emitenteCheque) throws SQLException {
		String query = "SELECT * FROM Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque "+
		"where codigoPessoaEmitenteFK ='"+emitenteCheque.getPessoa().getCodigoPessoa()+"'";
		return super.gerarVetor(query);
	}

	/**
	 * Cheques of one remessa number within one convênio. Remessa numbers are therefore only unique
	 * per convênio in this lookup.
	 */
	public Vector obterLista(RemessaCheque remessaCheque) throws SQLException {
		String query = "SELECT * FROM Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque "+
		"where numeroRemessaFK="+remessaCheque.getNumeroRemessa()+" and numeroConvenioChequeFK='"+textoSql(remessaCheque.getNumeroConvenioChequeFK())+"'";
		return super.gerarVetor(query);	
	}

	/**
	 * Collects the distinct capture agency prefixes, skipping NULL, the literal text 'null' and
	 * empty strings. Each prefix is built as an Agencia under bank person code "0000001" and
	 * filled by AgenciaBD, which means one extra lookup per prefix.
	 */
	public Vector obterListaAgenciaCaptura() throws SQLException {
		String query = "SELECT distinct codigoPrefixoAgenciaCaptura FROM Cheque where codigoPrefixoAgenciaCaptura is not null and codigoPrefixoAgenciaCaptura <> 'null' and codigoPrefixoAgenciaCaptura <> ''";
		Vector
			cheques = super.gerarVetorString(query),
			agencias = new Vector();
		
		for (int i=0; i<cheques.size(); i++) {
		    Agencia
		        agencia = new Agencia();

		    agencia.setCodigoPessoaBanco("0000001");
		    agencia.setCodigoPrefixoAgencia(((String[])cheques.elementAt(i))[0]);
		    AgenciaBD.getAgenciaBD().obter(agencia);
			
		    agencias.addElement(agencia);
		}

		return agencias;
	}

	/**
	 * Only banks that have at least one cheque appear, because of the inner joins. In each row,
	 * column 0 is the bank code and column 1 is the bank's person name.
	 */
	public Vector obterListaBancos() throws SQLException {
		String query = "SELECT distinct Cheque.codigoBanco, Pessoa.textoNome";
		query = query+" FROM (Cheque INNER JOIN Banco ON Cheque.codigoBanco = Banco.codigoBanco) INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa";
		query = query + " order by Cheque.codigoBanco";
		
		Vector
			cheques = super.gerarVetorString(query),
			bancos = new Vector();
		
		for (int i=0; i<cheques.size(); i++) {
		    Banco
		        banco = new Banco();

		    banco.getPessoa().setNomePessoa(((String[])cheques.elementAt(i))[1]);
		    banco.setCodigo(((String[])cheques.elementAt(i))[0]);
			
		    bancos.addElement(banco);
		}

		return bancos;
	}

	/**
	 * Cheques of the convenente and convênio whose current code is '99'. gerado moves this same
	 * set to '98'.
	 */
	public Vector obterListaChequesRemessa(ConvenenteCheque convenente) throws SQLException {
		String query = "SELECT * FROM Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque "+
		"where codigoPessoaConvenenteFK ='"+convenente.getPessoa().getCodigoPessoa()+"' AND "+
		"numeroConvenioChequeFK ='"+textoSql(convenente.getConfiguracaoCheque().getNumeroConvenioCheque())+"' and codigoSituacaoAtualFK = '99'";
		return super.gerarVetor(query);		
	}

	/**
	 * The convenente filter comes from the application's current convenente, not from the given
	 * account. The account supplies only bank, agency and number.
	 */
	public Vector obterListaContaCorrente(ContaCorrente contaCorrente) throws SQLException {
		String query = "SELECT * FROM Cheque LEFT JOIN TipoSituacaoCheque ON Cheque.codigoSituacaoAtualFK = TipoSituacaoCheque.codigoSituacaoCheque "+
		"where codigoPessoaConvenenteFK ='"+ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+"' and codigoBanco='"+
		textoSql(contaCorrente.getCodigoBancoRel())+"' and codigoPrefixoAgencia='"+textoSql(contaCorrente.getcodigoPrefixoAgenciaRel())+
		"' and numeroContaCorrente='"+textoSql(contaCorrente.getnumeroContaCorrente())+"'";
		return super.gerarVetor(query);
	}

	/**
	 * One row per convênio and dataBomPara among cheques with current code '99'. The columns are
	 * convênio, date, count and total, in that order.
	 */
	public Vector obterListaResumoLotes(ConvenenteCheque convenente) throws SQLException {
		String query =
			"SELECT numeroConvenioChequeFK,DataBomPara, Count(Cheque.valor) AS qtdTotal, Sum(Cheque.valor) AS valorTotal "
			+"FROM Cheque "
			+"WHERE codigoPessoaConvenenteFK='"+convenente.getPessoa().getCodigoPessoa()+"' "
			+"and numeroConvenioChequeFK='"+textoSql(convenente.getConfiguracaoCheque().getNumeroConvenioCheque())+"' and codigoSituacaoAtualFK = '99' "
			+" GROUP BY numeroConvenioChequeFK, dataBomPara";

		return super.gerarVetorString(query);
	}
	
	/**
	 * Groups the current convenente's cheques with code '99' by the name of the person linked in
	 * the convenente table and by convênio. That name comes from pairing Pessoa with that table in
	 * the where clause.
	 */
	public Vector obterListaResumoRemessas() throws SQLException {
		String query =
 		"SELECT Pessoa.textoNome, Cheque.numeroConvenioChequeFK, Count(Cheque.valor) AS qtdTotal, Sum(Cheque.valor) AS valorTotal "
			+"FROM Pessoa, Cheque INNER JOIN ConvenenteBBCheque ON (Cheque.codigoPessoaConvenenteFK = ConvenenteBBCheque.codigoPessoaFK) AND (Cheque.numeroConvenioChequeFK = ConvenenteBBCheque.numeroConvenioChequeFK)";
		query = query + " WHERE (((Cheque.codigoPessoaConvenenteFK)='"+ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+"') "
			+"AND ((Cheque.codigoSituacaoAtualFK)='99') "
			+"AND ((Cheque.numeroConvenioChequeFK)=[ConvenenteBBCheque].[numeroConvenioChequeFK]) "
			+"AND ((Pessoa.codigoPessoa)=[ConvenenteBBCheque].[codigoPessoaFK]))";
		query = query + " GROUP BY Pessoa.textoNome, Cheque.numeroConvenioChequeFK";
		
		return super.gerarVetorString(query);
	}
	
	/**
	 * Uses a bound parameter instead of inline text. The result is 0 when no cheque has that CMC7,
	 * and the first row's number when several do.
	 */
	public long obterNumeroChequePorCMC7(String codigoCMC7) throws SQLException {
		String query = "SELECT numeroCheque FROM Cheque WHERE codigoCMC7 = ?";
	    long numeroCheque = 0;
	    
		super.conectar();
	    PreparedStatement stmt = super.con.prepareStatement(query);
	    stmt.setString(1, codigoCMC7);
	    ResultSet rs = stmt.executeQuery();
	    
	    if (rs.next()) {
	        numeroCheque = rs.getLong(1);
	    }
	    rs.close();
	    stmt.close();
	    return numeroCheque;
	}

	/**
	 * Counts the current convenente's cheques, limited to one convênio when a configuration is
	 * given, with dataBomPara inside the inclusive date range. When devolvidos is true, cheques
	 * whose current code is '05' are left out. The result is a one-row vector whose first column
	 * holds the count.
	 */
	public Vector obterQuantidadeExpurgo(Date dataInicial, Date dataFinal, boolean devolvidos, ConfiguracaoCheque configuracaoCheque) throws SQLException {		
		String query = "SELECT Count(NumeroCheque) AS quantidade FROM cheque";
		if (configuracaoCheque == null) {
			query = query + " WHERE cheque.codigoPessoaConvenenteFK='"+ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+"'";
		} else {
			query = query + " WHERE  cheque.codigoPessoaConvenenteFK='"+ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+"'"
			+ " AND cheque.numeroConvenioChequeFK = '"+textoSql(configuracaoCheque.getNumeroConvenioCheque())+"'";
		}
		query = query + " and dataBomPara >=" + dataSql(dataInicial) + " and dataBomPara <=" + dataSql(dataFinal);
		if (devolvidos) {
			query = query + " and codigoSituacaoAtualFK <> '05' ";
		}

	    return super.gerarVetorString(query);
	}

	/**
	 * Records the change in the history first, then sets every cheque of this convenente and
	 * convênio to code '97' with today's date, whatever its earlier situation.
	 */
	public void prepararBaixaBase(ConvenenteCheque convenenteCheque) throws SQLException{
			SituacaoChequeBD.getSituacaoChequeBD().prepararBaixaBase(convenenteCheque);
		String query = "UPDATE Cheque set codigoSituacaoAtualFK='97', dataSituacaoAtualFK="+dataSql(ControleAplicacao.getDataAtual());
		query = query+" where codigoPessoaConvenenteFK='"+convenenteCheque.getPessoa().getCodigoPessoa()+"' and numeroConvenioChequeFK='"+textoSql(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque())+"'";
		super.executar(query);
	}

	/**
	 * Undoes a remessa after recording it in the history. The remessa's cheques return to remessa
	 * 0 and code '99', and their capture agency is cleared. That puts them back into the sets read
	 * by abrirListaResumoRemessas and obterListaChequesRemessa.
	 */
	public void recuperado(RemessaCheque remessaCheque) throws SQLException{
		SituacaoChequeBD.getSituacaoChequeBD().recuperado(remessaCheque);
		String query = "UPDATE Cheque set numeroRemessaFK = 0, codigoSituacaoAtualFK = '99', dataSituacaoAtualFK = "+dataSql(ControleAplicacao.getDataAtual())
		+", codigoPrefixoAgenciaCaptura=''";
		query = query+" where codigoPessoaConvenenteFK = '"+remessaCheque.getCodigoPessoaConvenenteFK()+"' and numeroConvenioChequeFK = '"+textoSql(remessaCheque.getNumeroConvenioChequeFK())+"' and numeroRemessaFK = "+remessaCheque.getNumeroRemessa();
		super.executar(query);
	}

	/**
	 * History rows are removed first, matched by the object's numeroCheque, so the object should
	 * be loaded with its number. The cheque row is then deleted by its natural key.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		Cheque cheque = (Cheque)objetoNegocio;

		SituacaoCheque situacao = new SituacaoCheque();
	
		situacao.setNumeroChequeFK(cheque.getNumeroCheque());

		SituacaoChequeBD.getSituacaoChequeBD().removerTodos(situacao);

		String query = "DELETE * FROM Cheque where codigoBanco='"+textoSql(cheque.getCodigoBanco());
			query = query+"' and codigoPrefixoAgencia='"+textoSql(cheque.getCodigoPrefixoAgencia());
			query = query+"' and numeroContaCorrente='"+textoSql(cheque.getNumeroContaCorrente());
			query = query+"' and numeroImpressoCheque='"+textoSql(cheque.getNumeroImpressoCheque())+"'";
		super.executar(query);
	}

	/**
	 * Insert-or-update on the natural key. When a row exists, its numeroCheque is copied onto the
	 * object before alterar runs. Otherwise adicionar generates a new number.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		Cheque cheque = (Cheque)objetoNegocio;

		String query = "SELECT numeroCheque FROM Cheque Where codigoBanco='"+textoSql(cheque.getCodigoBanco())+ "' and codigoPrefixoAgencia='"+textoSql(cheque.getCodigoPrefixoAgencia())+ "' and numeroContaCorrente='"+textoSql(cheque.getNumeroContaCorrente())+ "' and numeroImpressoCheque='"+textoSql(cheque.getNumeroImpressoCheque())+"'"; 
		Vector
			numeroCheque = super.gerarVetorString(query);

		if (numeroCheque.size() == 0) {
			adicionar(cheque);
		} else {
			cheque.setNumeroCheque(Long.parseLong(((String[])numeroCheque.elementAt(0))[0]));
		    alterar(cheque);
		}
	} 

}
