/*
 * Exercises the Persistencia base through TiposBD, which maps each row to a two-string array.
 * Connecting must create the database file with its initial rows. Open lists hand out rows one or
 * many at a time until they run out, and fail once closed. A query with no rows must leave the
 * target untouched, Access-style date literals must be stored and read back as day/month/year, and
 * the literal helpers must format text and dates. All the tests share one database file in the
 * data folder.
 */
package br.com.bb.plugins.persistencia.comum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class PersistenciaTest {

  /** Persistência de teste: cada registro vira {código, descrição}. */
  private static class TiposBD extends Persistencia {
    /**
     * Columns are read by position, so each query given to this class must select the code first
     * and the description second.
     */
    public void lerRegistro(Object objeto, ResultSet rs) throws SQLException {
      String[] tipo = (String[]) objeto;
      tipo[0] = rs.getString(1);
      tipo[1] = rs.getString(2);
    }
    /**
     * A new array is built for every row, so the rows in a returned Vector never share storage.
     */
    public Object lerRegistro(ResultSet rs) throws SQLException {
      String[] tipo = new String[2];
      lerRegistro(tipo, rs);
      return tipo;
    }
    /**
     * These write operations throw if they are called; the tests use only reads and raw SQL
     * through executar.
     */
    public void adicionar(Object o) { throw new UnsupportedOperationException(); }
    public void alterar(Object o) { throw new UnsupportedOperationException(); }
    public void obter(Object o) { throw new UnsupportedOperationException(); }
    public void remover(Object o) { throw new UnsupportedOperationException(); }
    public void salvar(Object o) { throw new UnsupportedOperationException(); }
    public boolean localizado(Object o) { return false; }
  }

  /**
   * An instance field, so JUnit gives each test its own TiposBD; state that carries between tests
   * lives only in the database file.
   */
  private final TiposBD bd = new TiposBD();

  @BeforeClass
  public static void prepararPasta() throws Exception {
    if (System.getProperty("cheques.dir") == null) {
      System.setProperty("cheques.dir", Files.createTempDirectory("cheques").toString());
    }
  }

  @Test
  public void bancoNovoTemRegistrosIniciais() throws Exception {
    // Connecting is expected to create the file when it is absent and to seed the tables. The
    // expected versions and the first active situation come from that seed data.
    ConexaoBancoDados.conectar();
    assertTrue(ConexaoBancoDados.getArquivoBancoDados().exists());
    String[] plugin = (String[]) bd.gerarVetorString(
      "SELECT textoVersao, textoVersaoBancoDados FROM Plugin WHERE codigoPlugin = 'CHQ'").elementAt(0);
    assertEquals("3.00.25", plugin[0]);
    assertEquals("1.01.03", plugin[1]);
    Vector situacoes = bd.gerarVetor(
      "SELECT codigoSituacaoCheque, textoDescricao FROM TipoSituacaoCheque WHERE indicadorEstado = '1' ORDER BY codigoHierarquia");
    assertEquals("Gravado", ((String[]) situacoes.elementAt(0))[1]);
  }

  @Test
  public void listaAbertaEntregaRegistrosAteOFim() throws Exception {
    // The list stays open and is addressed by the returned number until fecharLista is called.
    int lista = bd.adicionarLista("SELECT codigoOcorrenciaCheque, textoDescricao FROM TipoOcorrenciaCheque"
      + " WHERE codigoSituacaoChequeFK = '02' ORDER BY codigoOcorrenciaCheque");
    // Rows are taken in order. "88" comes through the many-row read with a count of one, and "HA"
    // comes through the single-row read into a given array, which returns true. After that, null
    // marks the end, and a many-row read past the end gives an empty Vector.
    assertEquals("88", ((String[]) bd.obterProximosLista(lista, 1).elementAt(0))[0]);
    String[] tipo = new String[2];
    assertTrue(bd.obterProximoLista(lista, tipo));
    assertEquals("HA", tipo[0]);
    assertNull(bd.obterProximoLista(lista));
    assertEquals(0, bd.obterProximosLista(lista, 20).size());
    bd.fecharLista(lista);
    // Once the list is closed, its number no longer names a list, and reading from it must throw
    // SQLException.
    try {
      bd.obterProximoLista(lista);
      fail("lista fechada");
    } catch (SQLException e) {
      // esperado
    }
  }

  @Test
  public void popularObjetoSemRegistroNaoAlteraOObjeto() throws Exception {
    String[] tipo = {"XX", "inalterado"};
    // With no matching row, the array keeps both of its original values.
    bd.popularObjeto(tipo, "SELECT codigoSituacaoCheque, textoDescricao FROM TipoSituacaoCheque WHERE codigoSituacaoCheque = 'XX'");
    assertEquals("inalterado", tipo[1]);
    assertFalse(bd.isConsultaVazia("SELECT * FROM TipoSituacaoCheque WHERE codigoSituacaoCheque = '05'"));
  }

  @Test
  public void alteracaoDeDataEhGravadaETrazidaComoDiaMesAno() throws Exception {
    // Deleting first lets reruns against the same file start from a known state; DELETE * is
    // Access syntax.
    bd.executar("DELETE * FROM RemessaCheque WHERE numeroConvenioChequeFK = '999999999'");
    // Access date literals are written as #MM/dd/yyyy#, so the row starts at 15 January and the
    // update moves it to 18 January, which reads back as 18/01/2025.
    bd.executar("INSERT INTO RemessaCheque (numeroConvenioChequeFK, numeroRemessa, dataRemessa, codigoPessoaConvenenteFK)"
      + " VALUES ('999999999', 1, #01/15/2025#, '0000500')");
    bd.executar("UPDATE RemessaCheque SET dataRemessa = #01/18/2025# WHERE numeroConvenioChequeFK = '999999999'");
    Vector linhas = bd.gerarVetorString("SELECT dataRemessa FROM RemessaCheque WHERE numeroConvenioChequeFK = '999999999'");
    assertEquals("18/01/2025", ((String[]) linhas.elementAt(0))[0]);
  }

  @Test
  public void literaisSqlNoFormatoAccess() {
    // Month index 0 is January, which gives #01/15/2025#. A single quote inside text is doubled,
    // and null becomes empty text.
    assertEquals("#01/15/2025#", bd.dataSql(new GregorianCalendar(2025, 0, 15).getTime()));
    assertEquals("D''Avila", bd.textoSql("D'Avila"));
    assertEquals("", bd.vazioSeNulo(null));
  }
}
