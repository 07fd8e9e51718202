/*
 * Saves one cheque with situation "99" dated today, then reads it back through a filtered ChequeBD
 * list. It checks the value, the situation code, the situation's description "Gravado" and the
 * situation date.
 */
package br.com.bb.plugins.persistencia.cheques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChequeBDTest {

  @BeforeClass
  public static void prepararPasta() throws Exception {
    // A folder already set by an earlier class in the same JVM is reused; otherwise a fresh temp
    // directory is used.
    if (System.getProperty("cheques.dir") == null) {
      System.setProperty("cheques.dir", Files.createTempDirectory("cheques").toString());
    }
  }

  @Test
  public void chequeSalvoApareceNaListaComoGravado() throws Exception {
    Cheque cheque = new Cheque();
    cheque.setCodigoCamaraCompensacao("018");
    cheque.setCodigoBanco("001");
    cheque.setCodigoPrefixoAgencia("23450");
    cheque.setNumeroContaCorrente("000000123456");
    cheque.setNumeroImpressoCheque("000123");
    cheque.setCodigoCMC7(".00123451.0180001235.500001234566.");
    cheque.setValor(1234.5);
    cheque.setDataBomPara(ControleAplicacao.getDataAtual());
    cheque.setCodigoPessoaConvenenteFK("0000500");
    cheque.setNumeroConvenioChequeFK("000000001");
    cheque.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
    cheque.getSituacaoChequeAtual().setDataSituacaoCheque(ControleAplicacao.getDataAtual());
    ChequeBD.getChequeBD().salvar(cheque);

    // Filtering on bank, agency, account and printed number should match only this cheque; the
    // assertNull below checks that the list ends after one entry.
    Filtro filtro = new Filtro();
    filtro.setCampo("Banco", "001");
    filtro.setCampo("Agencia", "23450");
    filtro.setCampo("ContaCorrente", "000000123456");
    filtro.setCampo("numeroCheque", "000123");
    int lista = ChequeBD.getChequeBD().abrirLista(filtro);
    Cheque lido = (Cheque) ChequeBD.getChequeBD().obterProximoLista(lista);
    // obterProximoLista returns null once the list is exhausted.
    assertNull(ChequeBD.getChequeBD().obterProximoLista(lista));
    ChequeBD.getChequeBD().fecharLista(lista);

    assertEquals(1234.5, lido.getValor(), 0.001);
    assertEquals("99", lido.getSituacaoChequeAtual().getCodigoSituacaoCheque());
    // The description comes from the situation type that the read returns with situation code
    // "99".
    assertEquals("Gravado", lido.getSituacaoChequeAtual().getTipoSituacaoCheque().getTextoDescricao());
    // Compared with equals against a second call to getDataAtual, so both calls must yield equal
    // Date values.
    assertEquals(ControleAplicacao.getDataAtual(), lido.getSituacaoChequeAtual().getDataSituacaoCheque());
  }
}
