/*
 * Writes a two-record dBase file into the data folder with javadbf, then reads it back through
 * PersistenciaDBF's SQL-like queries. The tests check the column order, the text form each field
 * type comes back in, a COUNT(*) and a list read in chunks.
 */
package br.com.bb.plugins.persistencia.comum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class PersistenciaDBFTest {

  @BeforeClass
  public static void criarArquivo() throws Exception {
    if (System.getProperty("cheques.dir") == null) {
      System.setProperty("cheques.dir", Files.createTempDirectory("cheques").toString());
    }
    // Nome em minúsculas: a consulta pede CHEQUES.DBF.
    DBFWriter escritor = new DBFWriter(new File(ControleAplicacao.getDiretorioDados() + "cheques.dbf"));
    // The file has a 20-character text field, a numeric field of width 10 with 2 decimals, a date
    // field and a 10-character text field; the queries name them in a different order.
    escritor.setFields(new DBFField[] {
      new DBFField("NOME", DBFDataType.CHARACTER, 20),
      new DBFField("VALOR", DBFDataType.NUMERIC, 10, 2),
      new DBFField("DTDEPO", DBFDataType.DATE),
      new DBFField("BANDA", DBFDataType.CHARACTER, 10)});
    // GregorianCalendar months start at 0, so month 3 is April. The padded name and the blank-only
    // band test trimming and blank-to-null on the way back.
    escritor.addRecord(new Object[] {" MARIA ", new BigDecimal("123.45"),
      new GregorianCalendar(2008, 3, 1).getTime(), "   "});
    // This record has a null date, which must also come back as null.
    escritor.addRecord(new Object[] {"JOSE", new BigDecimal("10.00"), null, "X1"});
    escritor.close();
  }

  @Test
  public void listaColunasNaOrdemPedida() throws Exception {
    Vector linhas = PersistenciaDBF.getPersistenciaDBF().obterLista("SELECT BANDA, DTDEPO, VALOR, NOME FROM CHEQUES.DBF");
    assertEquals(2, linhas.size());
    // Every value comes back as text: names trimmed, blank text as null, dates as dd/MM/yyyy and
    // numbers with their two decimals.
    assertArrayEquals(new String[] {null, "01/04/2008", "123.45", "MARIA"}, (String[]) linhas.elementAt(0));
    assertArrayEquals(new String[] {"X1", null, "10.00", "JOSE"}, (String[]) linhas.elementAt(1));
  }

  @Test
  public void contaRegistros() throws Exception {
    // COUNT(*) yields one row whose only column is the record count, as text.
    Vector linhas = PersistenciaDBF.getPersistenciaDBF().obterLista("SELECT COUNT(*) FROM CHEQUES.DBF");
    assertEquals("2", ((String[]) linhas.elementAt(0))[0]);
  }

  @Test
  public void leListaAbertaEmPartes() throws Exception {
    PersistenciaDBF dbf = PersistenciaDBF.getPersistenciaDBF();
    // The file name's case differs from both the file on disk and the other queries, yet the same
    // file is read.
    int lista = dbf.abrirLista("SELECT NOME FROM Cheques.dbf");
    assertEquals("MARIA", ((String[]) dbf.obterProximosLista(lista, 1).elementAt(0))[0]);
    // After one of the two records has been taken, asking for 20 returns the one left, and a
    // further call returns an empty Vector instead of failing.
    assertEquals(1, dbf.obterProximosLista(lista, 20).size());
    assertEquals(0, dbf.obterProximosLista(lista, 20).size());
    dbf.fecharLista(lista);
  }
}
