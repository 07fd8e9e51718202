/*
 * Loads the "CNAB_CHQ" layout through ArquivoRemessaBD from a fresh base and writes one "N" record
 * to CHQ240.TMP. It checks the raw line, then reads the record back and checks every field.
 * Writing must follow the order abrirArquivoSaida, criarRegistro, setValorCampo, addRegistro,
 * fecharArquivoSaida, and the file is read only after it is closed. Reading uses
 * abrirArquivoEntrada, then lerRegistro until null, then fecharArquivoEntrada.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.utilitarios.Util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Registro N do leiaute CNAB_CHQ (semente do banco) gravado e lido de volta. */
public class ArquivoRemessaTest {

	private static File base;

	@BeforeClass
	public static void prepararBase() throws Exception {
		// Kept static so the test can place its output file inside the same base folder.
		base = Files.createTempDirectory("cheques-remessa").toFile();
		System.setProperty("cheques.dir", base.getPath());
		ConexaoBancoDados.setNomeBancoDados("BBChqBD");
	}

	@AfterClass
	public static void desconectar() throws Exception {
		ConexaoBancoDados.desconectar();
	}

	@Test
	public void registroNGravadoELido() throws Exception {
		ArquivoRemessa arquivo = ArquivoRemessaBD.obterArquivoRemessa("CNAB_CHQ");
		File f = new File(base, "CHQ240.TMP");
		arquivo.abrirArquivoSaida(f);
		RegistroRemessa n = arquivo.criarRegistro("N");
		n.setValorCampo("Lote", 1);
		n.setValorCampo("NrRegistro", 2);
		n.setValorCampo("CMC7", "<00112347<0180001015>200000123455:");
		n.setValorCampo("ValorCheque", 250.5);
		n.setValorCampo("DataBomPara", Util.strdataToDate("15032024"));
		n.setValorCampo("CodCompe", "000");
		n.setValorCampo("AgRemetente", "01234");
		n.setValorCampo("NumConta", "000000012345");
		n.setValorCampo("CampoLivre", "A2");
		arquivo.addRegistro(n);
		arquivo.fecharArquivoSaida();

		List linhas = Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
		// One record gives exactly one line, always 240 characters long.
		assertEquals(1, linhas.size());
		String linha = (String) linhas.get(0);
		assertEquals(240, linha.length());
		assertEquals("00100013", linha.substring(0, 8));
		// Character 13 (zero-based) holds the record name.
		assertEquals("N", linha.substring(13, 14));

		arquivo.abrirArquivoEntrada(f);
		RegistroRemessa lido = arquivo.lerRegistro();
		assertEquals("N", lido.getNome());
		assertEquals(1, lido.getValorInt("Lote"));
		assertEquals(2, lido.getValorInt("NrRegistro"));
		assertEquals("<00112347<0180001015>200000123455:", lido.getValorString("CMC7"));
		assertEquals(250.5, lido.getValorDouble("ValorCheque"), 0.001);
		// Read as an int, 250.5 gives 250; the fractional part is dropped.
		assertEquals(250, lido.getValorInt("ValorCheque"));
		assertEquals(Util.strdataToDate("15032024"), lido.getValorData("DataBomPara"));
		assertEquals("000", lido.getValorString("CodCompe"));
		assertEquals("01234", lido.getValorString("AgRemetente"));
		assertEquals("000000012345", lido.getValorString("NumConta"));
		assertEquals("A2", lido.getValorString("CampoLivre"));
		// Fields never set come back empty: "" for text and 0.0 for numbers.
		assertEquals("", lido.getValorString("CodRetorno"));
		assertEquals(0.0, lido.getValorDouble("Juros"), 0.0);
		// lerRegistro returns null once the last line has been read.
		assertNull(arquivo.lerRegistro());
		arquivo.fecharArquivoEntrada();
	}
}
