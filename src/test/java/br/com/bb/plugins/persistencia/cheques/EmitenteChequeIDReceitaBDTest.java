/*
 * Checks the rows that EmitenteChequeIDReceitaBD's paged list produces. A class setup stores two
 * issuers, one with a CPF and one with no identification. Each test opens a list with a filter,
 * reads up to ten rows and closes the list. It then compares the first row, which holds the code,
 * the raw number, the masked number and the name.
 */
package br.com.bb.plugins.persistencia.cheques;

import static org.junit.Assert.assertArrayEquals;

import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;

import java.nio.file.Files;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class EmitenteChequeIDReceitaBDTest {

  private static String codigoComCpf;
  private static String codigoSemInscricao;

  @BeforeClass
  public static void incluirEmitentes() throws Exception {
    // The data folder is set only when none was given, so the test classes here share one folder,
    // whichever of them creates it first.
    if (System.getProperty("cheques.dir") == null) {
      System.setProperty("cheques.dir", Files.createTempDirectory("cheques").toString());
    }
    EmitenteCheque comCpf = new EmitenteCheque();
    comCpf.getPessoa().setNomePessoa("LISTA COM CPF");
    comCpf.getIdentificacao().setCodigoIdentificadorRel("CPF");
    comCpf.getIdentificacao().setNumeroIdentificador("39053344705");
    EmitenteChequeBD.getEmitenteChequeBD().adicionar(comCpf);
    // The code is read after adicionar, since the test expects adicionar to assign it, and kept
    // for the expected row.
    codigoComCpf = comCpf.getPessoa().getCodigoPessoa();

    EmitenteCheque semInscricao = new EmitenteCheque();
    semInscricao.getPessoa().setNomePessoa("LISTA SEM INSCRICAO");
    EmitenteChequeBD.getEmitenteChequeBD().adicionar(semInscricao);
    codigoSemInscricao = semInscricao.getPessoa().getCodigoPessoa();
  }

  @Test
  public void linhaTrazInscricaoFormatadaPelaMascara() throws Exception {
    Filtro filtro = new Filtro();
    filtro.setCampo("filtroInscricao", "39053344705");
    EmitenteChequeIDReceitaBD lista = EmitenteChequeIDReceitaBD.getEmitenteChequeIDReceitaBD();
    int numero = lista.abrirLista(filtro);
    Vector linhas = lista.obterProximosLista(numero, 10);
    lista.fecharLista(numero);
    // The expected row has the stored digits and, beside them, the same 11 digits put through the
    // CPF mask, so 39053344705 becomes 390.533.447-05.
    assertArrayEquals(new String[] {codigoComCpf, "39053344705", "390.533.447-05", "LISTA COM CPF"},
      (String[]) linhas.elementAt(0));
  }

  @Test
  public void linhaSemInscricao() throws Exception {
    Filtro filtro = new Filtro();
    filtro.setCampo("filtroNome", "SEM INSCRICAO");
    EmitenteChequeIDReceitaBD lista = EmitenteChequeIDReceitaBD.getEmitenteChequeIDReceitaBD();
    int numero = lista.abrirLista(filtro);
    Vector linhas = lista.obterProximosLista(numero, 10);
    lista.fecharLista(numero);
    // With no identification, both the raw and the masked columns come back as null, not as empty
    // text.
    assertArrayEquals(new String[] {codigoSemInscricao, null, null, "LISTA SEM INSCRICAO"},
      (String[]) linhas.elementAt(0));
  }
}
