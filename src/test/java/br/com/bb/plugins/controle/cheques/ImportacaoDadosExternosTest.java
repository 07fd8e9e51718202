/*
 * Tests importing an external text file in the IMPORTACAO_CHQ layout through ControleImportacao. A
 * three-line file yields two stored cheques and one refusal, which is listed in a
 * DialogGerenciadorListas summary. The stored columns are checked by SQL. A second import after
 * closing the summary confirms that a fresh summary is built with its own row numbering.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.*;
import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.controle.infraestrutura.ControleImportacao;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Label;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Importação de dados externos (leiaute IMPORTACAO_CHQ): um cheque pela banda CMC7, um pela
 * linha 1 (sem a banda do anterior) e um registro com valor inválido, recusado.
 */
public class ImportacaoDadosExternosTest {

	@Test
	public void importaChequesERecusaValorInvalido() throws Exception {
		iniciar();
		mensagens();
		// The lines are written in ISO-8859-1. The third differs from the second in its number and
		// in the letter inside its value field.
		final File arquivo = new File(pastaBase(), "externo.txt");
		Files.write(arquivo.toPath(), Arrays.asList(
				"2.00123451.0180001235.500001234566.16032030000000054321SEU2",
				"1001018234500000012345600077715032030000000012345SEU1",
				"1001018234500000012345600077815032030000000012A45"), StandardCharsets.ISO_8859_1);
		// "Sim" is queued before the import, so the question asking whether to view the refusal
		// reasons is answered and the summary opens.
		responder("Sim");
		Runnable importacao = () -> ControleImportacao.getControleImportacao().abrirImportacaoDadosExternos(
				ControleImportacaoDadosExternos.getControleImportacaoDadosExternos(), arquivo);
		acionar(importacao);
		Window lista = janelaDaClasse("DialogGerenciadorListas");
		assertEquals("[Mensagem da aplicação!: Registros importados: 2. Registros recusados: 1. Visualizar motivos das recusas?]",
				mensagens().toString());
		assertEquals("Resumo dos registros recusados.", procurar(lista, Label.class, null).getText());
		MultiColumnListbox recusas = procurar(lista, MultiColumnListbox.class, null);
		// Only one row is expected, and the first value in that row is 3, the refused record's
		// line in the file.
		assertEquals(1, recusas.getRowCount());
		assertEquals("[3, Caracteres inválidos para os campos. Localização: valor do cheque. Confirme o leiaute.]",
				Arrays.toString(recusas.getRow(0)));

		// valor é DOUBLE: getString dá o texto de Double.toString, como getDouble
		List<String> cheques = consultar("SELECT codigoBanco, codigoCamaraCompensacao, codigoPrefixoAgencia, numeroContaCorrente, "
				+ "numeroImpressoCheque, valor, seuNumero, codigoSituacaoAtualFK, numeroConvenioChequeFK, codigoCMC7 FROM Cheque ORDER BY numeroImpressoCheque");
		// The cheque taken from the second line has no band, so its codigoCMC7 column is empty.
		// Both cheques land at situation 99 under convenio 000000001.
		assertEquals("[001 018 23450 000000123456 000123 543.21 SEU2 99 000000001 .00123451.0180001235.500001234566., "
				+ "001 018 23450 000000123456 000777 123.45 SEU1 99 000000001 ]", cheques.toString());
		// Both stored cheques have a 99 entry in the situation history.
		assertEquals(2, Integer.parseInt(consultar(
				"SELECT COUNT(*) FROM SituacaoCheque WHERE codigoSituacaoChequeFK = '99' AND numeroChequeFK IN (SELECT numeroCheque FROM Cheque)").get(0)));

		// Sair fecha o resumo; a importação seguinte monta um resumo novo, com as mesmas duas colunas.
		fechar(lista);
		// This single invalid line is refused again, as the first record of the new file.
		Files.write(arquivo.toPath(), Arrays.asList("1001018234500000012345600077915032030000000012B45"), StandardCharsets.ISO_8859_1);
		responder("Sim");
		acionar(importacao);
		MultiColumnListbox novas = procurar(janelaDaClasse("DialogGerenciadorListas"), MultiColumnListbox.class, null);
		assertEquals(2, novas.getColumnCount());
		// The row value "1" shows that numbering restarts in the new summary.
		assertEquals("1", novas.getRow(0)[0]);
	}
}
