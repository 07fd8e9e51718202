/*
 * Checks that saving a Pessoa that has no code inserts it with the next free code, zero-padded to
 * seven digits, and that its name can be read back by that code.
 */
package br.com.bb.plugins.persistencia.comum;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.negocio.comum.Pessoa;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class PessoaBDTest {

  @BeforeClass
  public static void configurar() throws Exception {
    if (System.getProperty("cheques.dir") == null) {
      System.setProperty("cheques.dir", Files.createTempDirectory("cheques").toString());
    }
  }

  @Test
  public void salvarSemCodigoIncluiComProximoCodigo() throws Exception {
    PessoaBD pessoaBD = PessoaBD.getPessoaBD();
    Pessoa primeira = new Pessoa();
    primeira.setNomePessoa("PRIMEIRA");
    pessoaBD.salvar(primeira);
    Pessoa segunda = new Pessoa();
    segunda.setNomePessoa("SEGUNDA");
    pessoaBD.salvar(segunda);

    assertEquals(7, segunda.getCodigoPessoa().length());
    // Two saves in a row must get consecutive numeric codes, for example 0000012 and then 0000013;
    // the exact values depend on rows already in the shared file.
    assertEquals(Long.parseLong(primeira.getCodigoPessoa()) + 1, Long.parseLong(segunda.getCodigoPessoa()));
    assertEquals("SEGUNDA", pessoaBD.obterNomePessoa(segunda.getCodigoPessoa()));
  }
}
