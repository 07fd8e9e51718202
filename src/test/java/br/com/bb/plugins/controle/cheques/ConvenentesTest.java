/*
 * Drives the convenente screens of the demo setup from the list onward. The test includes a
 * company, binding a convênio to it after the check-digit and required-field refusals, and checks
 * the stored row. It then changes the retention days, shows that a stored cheque blocks deletion,
 * and deletes both companies together. The current company survives that deletion, and the last
 * step shows the single remaining convenente cannot be deleted. Every step waits on the window or
 * message from the step before, so the order matters.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.*;
import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import java.awt.Choice;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Convenentes e seus convênios pelas telas, na demonstração (empresa 0000500, convênio
 * 000000001): inclusão com convênio, alteração dos dias de retenção e exclusões recusadas e feitas.
 */
public class ConvenentesTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		// Qualified because this class's own static iniciar would otherwise shadow the statically
		// imported one and call itself.
		TesteAplicacao.iniciar();
	}

	@Test
	public void incluirAlterarExcluir() throws Throwable {
		TesteAplicacao.acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirManutencaoConvenentes();
			}
		});
		final Window lista = janelaDaClasse("DialogGerenciadorListas");
		// The list starts with one row, the demo company.
		esperarLinhas(lista, 1);

		clicar(lista, "Incluir");
		Window cadastro = esperarJanela("Incluir convenentes");
		marcar(cadastro, "CheckboxCNPJ");
		texto(cadastro, "MaskedTextFieldInscricao", "45317892000198");
		texto(cadastro, "BBPluginTextFieldNome", "Empresa Filial Ltda");
		clicar(cadastro, "Ok");
		esperarMensagem("Erro: CGC inválido");
		// The first CNPJ differs only in its last digit and was refused as invalid. This one
		// passes, and the dialog then asks for a convênio.
		texto(cadastro, "MaskedTextFieldInscricao", "45317892000197");
		clicar(cadastro, "Ok");
		esperarMensagem("Mensagem da aplicação: É necessário vincular a empresa a pelo menos um convênio.");
		Window convenio = esperarJanela("Incluir convênio");
		assertEquals("000000001", ((Choice) componente(convenio, "BBPluginChoiceAutoNumeroConvenio")).getSelectedItem());
		assertEquals("001", texto(convenio, "BBPluginTextFieldIdentificadorFilial"));
		// "000" is rejected as an already registered branch. The suggested "001" is then restored.
		texto(convenio, "BBPluginTextFieldIdentificadorFilial", "000");
		clicar(convenio, "Ok");
		esperarMensagem("Mensagem da aplicação: Identificador da filial já cadastrado.");
		texto(convenio, "BBPluginTextFieldIdentificadorFilial", "001");
		// Marking the purge option makes the retention days required, hence the message before
		// "30" is typed.
		marcar(convenio, "BBPluginCheckBoxExpurgo");
		clicar(convenio, "Ok");
		esperarMensagem("Mensagem da aplicação: Informe o número de dias para retenção dos cheques.");
		texto(convenio, "BBPluginTextFieldDiasExpurgo", "30");
		clicar(convenio, "Ok");
		esperarLinhas(cadastro, 1);
		clicar(cadastro, "Ok");
		esperarLinhas(lista, 2);
		int linha = linha(lista, "Empresa Filial Ltda");
		// Column 0 is the company code, column 2 the formatted CNPJ and column 3 the name searched
		// by linha.
		String codigo = (String) lista(lista).getRow(linha)[0];
		assertEquals("45.317.892/0001-97", lista(lista).getRow(linha)[2]);
		// The three selected columns of the first row, joined by spaces.
		assertEquals("001 20001 30", consultar("SELECT identificadorFilial, numeroProximaRemessa, quantidadeDiasRetencaoCheque"
			+ " FROM ConvenenteBBCheque WHERE codigoPessoaFK = ?", codigo).get(0));

		selecionar(lista, linha);
		clicar(lista, "Alterar");
		cadastro = esperarJanela("Alterar convenentes");
		assertEquals("45317892000197", texto(cadastro, "MaskedTextFieldInscricao"));
		selecionar(cadastro, 0);
		clicar(cadastro, "Alterar");
		convenio = esperarJanela("Alteração de convênio");
		assertEquals("30", texto(convenio, "BBPluginTextFieldDiasExpurgo"));
		texto(convenio, "BBPluginTextFieldDiasExpurgo", "45");
		clicar(convenio, "Ok");
		esperarFechada(convenio);
		clicar(cadastro, "Ok");
		esperarFechada(cadastro);
		assertEquals("45", consultar("SELECT quantidadeDiasRetencaoCheque FROM ConvenenteBBCheque WHERE codigoPessoaFK = ?", codigo).get(0));
		assertEquals("45317892000197", consultar("SELECT numeroIdentificador FROM Identificacao WHERE codigoPessoaFK = ?", codigo).get(0));

		// com cheque gravado a exclusão é recusada
		PreparedStatement cheque = ConexaoBancoDados.getConexao().prepareStatement(
			"INSERT INTO Cheque (numeroCheque, valor, codigoPessoaConvenenteFK, numeroConvenioChequeFK) VALUES (7001, 10, ?, '000000001')");
		cheque.setString(1, codigo);
		cheque.executeUpdate();
		cheque.close();
		selecionar(lista, linha);
		clicar(lista, "Excluir");
		cadastro = esperarJanela("Excluir convenentes");
		clicar(cadastro, "Ok");
		esperarMensagem("Erro: Convenente ainda possui cheques gravados.");
		fechar(cadastro);
		ConexaoBancoDados.getConexao().createStatement().executeUpdate("DELETE FROM Cheque WHERE numeroCheque = 7001");

		// as duas empresas juntas: a atual fica com o seu último convênio, a outra sai
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				lista(lista).selectAll();
			}
		});
		// The answer is set before the click, so the confirmation that the click opens is answered
		// with "Sim".
		TesteAplicacao.responder("Sim");
		clicar(lista, "Excluir");
		esperarMensagem("Confirmar exclusão: Confirma exclusão dos Convenentes?");
		// Of the two selected companies only the new one is deleted. The current one, code
		// 0000500, stays as the single row.
		esperarMensagem("Mensagem da aplicação: Não é possível excluir o convenente atual.");
		esperarLinhas(lista, 1);
		assertEquals("0000500", lista(lista).getRow(0)[0]);
		assertEquals("0000500", consultar("SELECT codigoPessoaFK FROM ConvenenteBBCheque WHERE codigoPessoaFK <> ?", codigo).get(0));

		selecionar(lista, 0);
		clicar(lista, "Excluir");
		// With one convenente left, deleting it is refused for a different reason than before.
		esperarMensagem("Mensagem da aplicação: Não é possível excluir o único convenente do aplicativo.");
	}

	/**
	 * Looks for the row whose column 3 equals the name. It fails the test with an AssertionError
	 * when none matches.
	 */
	private static int linha(Container raiz, String nome) {
		for (int i = 0; i < lista(raiz).getRowCount(); i++)
			if (nome.equals(lista(raiz).getRow(i)[3]))
				return i;
		throw new AssertionError("sem a linha " + nome);
	}
}
