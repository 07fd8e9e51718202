/*
 * Tests the screen that imports the DOS BBCheque DBF files. Each test starts the application,
 * writes the DBF files in upper-case names and fills in the folder on the screen. It then asserts
 * the messages shown, the rows written to the database and the files left behind. The helper dbf
 * builds each table from a compact field list plus a flat array of values, and importar drives the
 * screen and gathers its messages. A folder without CONFIG.DBF is checked separately.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.*;
import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/**
 * Importação dos arquivos DBF da versão DOS pela tela "Importação Dados BBCheque (versão DOS)",
 * com arquivos de nomes em maiúsculas como os da versão DOS.
 */
public class ImportacaoBBChequeDOSTest {

	/**
	 * One fixed date is used for every date column, so the imported rows and the asserted results
	 * do not depend on the clock.
	 */
	private static final GregorianCalendar DATA = new GregorianCalendar(2030, 2, 15);

	@Test
	public void importaChequesEmitenteERemessa() throws Exception {
		iniciar();
		// The result is discarded, so the messages compared later come only from what mensagens()
		// returns after Ok in importar.
		mensagens();
		File pasta = new File(pastaBase(), "bbcheque");
		File dados = new File(pasta, "dados");
		// mkdirs creates both bbcheque and its dados subfolder. DIRDADOS in CONFIG points at dados
		// with a trailing separator.
		dados.mkdirs();
		// CONFIG has 17 fields and one record. REMESSA/N is 15, and the assertion on
		// ConvenenteBBCheque later expects the next remessa to be 16.
		dbf(new File(pasta, "CONFIG.DBF"), "DIRDADOS,AGEN_CLI,CONTA_CLI,NRCONVENIO,CLIENTE,TIPO_INSCR,CGCCPF_CLI,LOGRADOURO,NUMERO,"
				+ "COMPLEMENT,CIDADE,CEP,ESTADO,REMESSA/N,DIGIT_NOME,VIAS_FICHA/N,BX_RETORNO",
				dados.getPath() + File.separator, "00019", "000000000019", "000000001", "EMPRESA", "2", "11222333000181",
				null, null, null, null, null, null, 15, "S", 2, "N");
		// There are 32 fields and two records, at situations 98 and 05, and the second carries
		// occurrence 11 in OCOR1. NRREMESSA is passed as Integer 15, and dbf turns it into 15.0
		// because the column is numeric.
		dbf(new File(dados, "OLDCHEQ.DBF"), "AGENCIA,NRCONTA,COMP,NRCHEQUE,VALOR/N,DTDEPO/D,DTMOVIMEM/D,DATAGRAVA/D,DTMOVIMEN/D,"
				+ "BANCO,C1,C2,C3,BANDA,NOME,TIPO_INSC,CGCCPF,OBSERVACAO,NRREMESSA/N,DTREMESSA/D,OCOR1,OCOR2,OCOR3,OCOR4,SITUACAO,"
				+ "JUROSDESC/N,IOFDESC/N,OUTROSENC/N,DT_CONSULT/D,HR_CONSULT,ST_CONSULT,ST_BENEFIC",
				"2345", "000000123456", "018", "000123", 150.0, DATA.getTime(), DATA.getTime(), DATA.getTime(), DATA.getTime(),
				"001", null, null, null, null, "EMITENTE ANTIGO", "1", "11144477735", null, 15, DATA.getTime(), null, null, null,
				null, "98", 0, 0, 0, null, null, null, null,
				// devolvido (05, ocorrência 11)
				"2345", "000000123456", "018", "000124", 90.0, DATA.getTime(), DATA.getTime(), DATA.getTime(), DATA.getTime(),
				"001", null, null, null, null, "EMITENTE ANTIGO", "1", "11144477735", null, 15, DATA.getTime(), "11", null, null,
				null, "05", 0, 0, 0, null, null, null, null);
		// These records have no situation or remessa columns. The assertions expect them to come
		// out at situation 99 with remessa 0.
		dbf(new File(dados, "CHEQUES.DBF"), "AGENCIA,NRCONTA,COMP,NRCHEQUE,VALOR/N,DTDEPO/D,DATAGRAVA/D,BANCO,BANDA,NOME,C1,C2,C3,"
				+ "LINHA1,CONFERIDO,TIPO_INSC,CGCCPF,DT_CONSULT/D,HR_CONSULT,ST_CONSULT,ST_BENEFIC",
				"2345", "000000654321", "018", "000456", 250.5, DATA.getTime(), DATA.getTime(), "001", "<00123458<0180004565>200006543210:",
				"EMITENTE NOVO", null, null, null, null, null, null, null, null, null, null, null,
				// sem banda e sem emitente
				"2345", "000000654321", "018", "000457", 30.0, DATA.getTime(), DATA.getTime(), "001", null, null,
				null, null, null, null, null, null, null, null, null, null, null);
		// This single client is expected to become an EmitenteCheque with its account and
		// identification, and it is not counted as a cheque.
		dbf(new File(dados, "CADCLI.DBF"), "AGENCIA,NRCONTA,BANCO,CGCCPF,NOME",
				"4321", "000000777777", "001", "52998224725", "CLIENTE CADASTRADO");

		// The count of 4 is the two OLDCHEQ records plus the two CHEQUES records.
		assertEquals("[Mensagem da aplicação: Importação concluída com sucesso. Importados 4 cheques.]", importar(pasta));
		// Joining with Pessoa on the emitente drops 000457, which has no emitente, so only three
		// rows appear.
		assertEquals("[000123 150.0 15 98 EMITENTE ANTIGO, 000124 90.0 15 05 EMITENTE ANTIGO, 000456 250.5 0 99 EMITENTE NOVO]", consultar(
				"SELECT numeroImpressoCheque, valor, numeroRemessaFK, codigoSituacaoAtualFK, textoNome FROM Cheque, Pessoa "
				+ "WHERE codigoPessoa = codigoPessoaEmitenteFK ORDER BY numeroImpressoCheque").toString());
		// Only 'X' remains after the concatenation, so neither the emitente code nor the CMC7 adds
		// any text for the cheque with no band.
		assertEquals("[000457 X]", consultar("SELECT numeroImpressoCheque, codigoPessoaEmitenteFK || codigoCMC7 || 'X' FROM Cheque "
				+ "WHERE numeroImpressoCheque = '000457'").toString());
		// Only cheque number 2, the returned one, records an occurrence: situation 05 with code
		// 11.
		assertEquals("[2 05 11]", consultar("SELECT numeroChequeFK, codigoSituacaoChequeFK, codigoOcorrenciaChequeFK FROM OcorrenciaCheque").toString());
		assertEquals("[CLIENTE CADASTRADO 52998224725]", consultar("SELECT textoNome, numeroIdentificador FROM EmitenteCheque, Pessoa, "
				+ "ContaCorrente, Identificacao WHERE codigoPessoa = EmitenteCheque.codigoPessoaFK AND codigoPessoa = ContaCorrente.codigoPessoaFK "
				+ "AND codigoPessoa = Identificacao.codigoPessoaFK AND numeroContaCorrente = '000000777777'").toString());
		// Every cheque gets a 99 entry. The two old cheques also keep their imported situations,
		// 98 and 05.
		assertEquals("[1 98, 1 99, 2 05, 2 99, 3 99, 4 99]", consultar("SELECT numeroChequeFK, codigoSituacaoChequeFK FROM SituacaoCheque ORDER BY 1, 2").toString());
		// The value 16 is CONFIG's REMESSA 15 plus one.
		assertEquals("[16]", consultar("SELECT numeroProximaRemessa FROM ConvenenteBBCheque WHERE codigoPessoaFK = '0000500'").toString());
		assertEquals("[15]", consultar("SELECT numeroRemessa FROM RemessaCheque").toString());
		// No file ending in .dbf, in any letter case, is left in the application's data directory.
		assertEquals(0, new File(ControleAplicacao.getDiretorioDados()).listFiles((d, n) -> n.toLowerCase().endsWith(".dbf")).length);
	}

	@Test
	public void pastaSemConfig() throws Exception {
		iniciar();
		mensagens();
		// The folder is created empty, so there is no CONFIG.DBF in it.
		File pasta = new File(pastaBase(), "sem-config");
		pasta.mkdirs();
		assertEquals("[Mensagem da aplicação: Arquivo de configuração não encontrado na pasta informada.]", importar(pasta));
	}

	/** Menu Dados, "Importar dados da versão DOS": informa a pasta, tecla Ok e devolve as mensagens. */
	private static String importar(File pasta) throws Exception {
		// This opens the screen through the controller, waits for its title, types the path into
		// the first TextField and presses Ok.
		acionar(() -> ControleCheques.getControleCheques().abrirImportacaoBBChequeDOS());
		Window tela = esperarJanela("Importação Dados BBCheque (versão DOS)");
		procurar(tela, TextField.class, null).setText(pasta.getPath());
		clicar(tela, "Ok");
		List<String> vistas = new ArrayList<String>();
		// addAll returns true only when something was added, so the callable yields null until the
		// first message shows up. After the one-second pause, a second read catches messages that
		// arrive just after it.
		esperar(() -> vistas.addAll(mensagens()) ? true : null);
		Thread.sleep(1000);
		vistas.addAll(mensagens());
		return vistas.toString();
	}

	/**
	 * Grava um DBF; campos "NOME" (texto), "NOME/N" (número) ou "NOME/D" (data), e os valores de um
	 * registro após o outro.
	 */
	private static void dbf(File arquivo, String campos, Object... valores) throws Exception {
		// Each entry is NAME, NAME/N or NAME/D. The values hold one record after another, in the
		// same order as the fields.
		String[] nomes = campos.split(",");
		DBFField[] fields = new DBFField[nomes.length];
		for (int i = 0; i < nomes.length; i++) {
			String[] partes = nomes[i].split("/");
			fields[i] = new DBFField();
			fields[i].setName(partes[0]);
			if (partes.length == 1) {
				fields[i].setType(DBFDataType.CHARACTER);
				// Text columns get a fixed width of 80, wide enough for every string used here.
				fields[i].setLength(80);
			} else if (partes[1].equals("N")) {
				fields[i].setType(DBFDataType.NUMERIC);
				fields[i].setLength(14);
				fields[i].setDecimalCount(2);
				// This walks down column i across all records (stride = number of fields) and
				// turns any Number into a Double. For example, OLDCHEQ's NRREMESSA at index 18
				// goes 15 to 15.0.
				for (int v = i; v < valores.length; v += nomes.length)
					if (valores[v] != null)
						valores[v] = ((Number) valores[v]).doubleValue();
			} else
				fields[i].setType(DBFDataType.DATE);
		}
		// The stream is closed by try-with-resources even if writing fails. The writer is closed
		// first, inside the block.
		try (FileOutputStream saida = new FileOutputStream(arquivo)) {
			DBFWriter escritor = new DBFWriter(saida);
			escritor.setFields(fields);
			// Each record is a slice of nomes.length values. copyOfRange pads a short last slice
			// with null.
			for (int r = 0; r < valores.length; r += nomes.length)
				escritor.addRecord(Arrays.copyOfRange(valores, r, r + nomes.length));
			escritor.close();
		}
	}
}
