/*
 * Drives the emitter screens through the menu and its dialogs with helpers that act on the event
 * thread and then wait for rows, windows or messages. The tests cover inclusion with accounts, the
 * name filter, changes and group deletion, and deletion of an emitter with accounts in two banks.
 * They also cover the check-digit and duplicate rules for inscriptions and accounts, and leaving
 * an inclusion without saving. Results are read from the list rows and, where the list may change
 * before the data is saved, from the database directly. Each test opens its own windows and closes
 * them before it ends.
 */
package br.com.bb.plugins.controle.cheques;

import static br.com.bb.plugins.TesteAplicacao.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.PessoaBD;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Emitentes e suas contas, pelas telas: menu, inclusão, filtro, lista, alteração e exclusão.
 */
public class EmitentesTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		// Qualified because the class's own static iniciar would otherwise shadow the imported one
		// and recurse.
		TesteAplicacao.iniciar();
	}

	@Test
	public void incluirFiltrarAlterarExcluir() throws Throwable {
		Window cadastro = abrirInclusao();
		texto(cadastro, "BBPluginMaskedTextFieldInscricao", "39053344705");
		// Fires the name field's focus listeners, the point where the typed inscription is
		// checked.
		focoNoNome(cadastro);
		texto(cadastro, "BBPluginTextFieldNome", "Maria Teste");
		escolher(cadastro, "BBPluginChoiceUF", "DF");
		incluirConta(cadastro, "001", "1234", "000000123455");
		// The list shows the agency and account with their check digits: agency 1234 becomes
		// 1.234-3.
		assertArrayEquals(new Object[] {"001", "1.234-3", "00.000.012.345-5", ""}, lista(cadastro).getRow(0));
		clicar(cadastro, "OK");
		esperarLinhas(cadastro, 0);
		clicar(cadastro, "Sair");

		// The filter takes the agency with its check digit, 1234 plus 3 giving "12343". The name
		// is matched in lowercase, and the list shows it in uppercase.
		Window gerenciador = listarEmitentes("maria", "12343");
		esperarLinhas(gerenciador, 1);
		String codigo = (String) lista(gerenciador).getRow(0)[0];
		assertArrayEquals(new Object[] {codigo, "39053344705", "390.533.447-05", "MARIA TESTE"}, lista(gerenciador).getRow(0));

		selecionar(gerenciador, 0);
		clicar(gerenciador, "Alterar");
		Window alteracao = esperarJanela("Alteração de Emitente");
		assertEquals("DF", ((Choice) componente(alteracao, "BBPluginChoiceUF")).getSelectedItem());
		texto(alteracao, "BBPluginTextFieldNome", "Maria Teste Silva");
		texto(alteracao, "BBPluginTextFieldEndereco", "Rua B, 20");
		clicar(alteracao, "OK");
		esperarTexto(gerenciador, 0, 3, "MARIA TESTE SILVA");
		// a linha muda antes da gravação (ControleEmitentes.alterar): espera o endereço gravado
		final Pessoa pessoa = new Pessoa();
		pessoa.setCodigoPessoa(codigo);
		assertEquals("Rua B, 20", TesteAplicacao.esperar(new Callable<String>() {
			public String call() throws Exception {
				PessoaBD.getPessoaBD().obter(pessoa);
				// Returns null until the stored address matches, so the wait goes on until the
				// change is saved.
				return "Rua B, 20".equals(pessoa.getTextoEndereco()) ? pessoa.getTextoEndereco() : null;
			}
		}));

		// um emitente sem inscrição incluído com a lista aberta, e os dois excluídos juntos
		clicar(gerenciador, "Incluir");
		cadastro = esperarJanela("Inclusão de Emitente");
		texto(cadastro, "BBPluginTextFieldNome", "Sem Inscricao");
		clicar(cadastro, "OK");
		esperarLinhas(gerenciador, 2);
		clicar(cadastro, "Sair");
		final MultiColumnListbox linhas = lista(gerenciador);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Multiple selection is switched on first, so selectAll can take both rows.
				linhas.setMultipleSelections(true);
				linhas.selectAll();
			}
		});
		TesteAplicacao.responder("Sim");
		clicar(gerenciador, "Excluir");
		esperarMensagem("Confirmar exclusão: Confirma exclusão dos emitentes");
		esperarLinhas(gerenciador, 0);
		// After the group deletion the first emitter has no accounts left.
		assertTrue(ControleEmitentes.getControleEmitentes().obterListaContaCorrente(emitente(codigo)).length == 0);
	}

	@Test
	public void excluirUmEmitenteComContasDeDoisBancos() throws Throwable {
		Window cadastro = abrirInclusao();
		marcar(cadastro, "CheckboxCNPJ");
		// A valid CNPJ with two accounts, at banks 001 and 104. Deleting the emitter must leave no
		// row for it in any of the four tables.
		texto(cadastro, "BBPluginMaskedTextFieldInscricao", "11444777000161");
		focoNoNome(cadastro);
		texto(cadastro, "BBPluginTextFieldNome", "Comercio Alfa Ltda");
		incluirConta(cadastro, "001", "2345", "000000543217");
		incluirConta(cadastro, "104", "0789", "000000555555");
		clicar(cadastro, "OK");
		esperarLinhas(cadastro, 0);
		clicar(cadastro, "Sair");

		// Agency 2345 of bank 001 is filtered as "23450", its number plus check digit.
		Window gerenciador = listarEmitentes("comercio alfa", "23450");
		esperarLinhas(gerenciador, 1);
		String codigo = (String) lista(gerenciador).getRow(0)[0];
		selecionar(gerenciador, 0);
		clicar(gerenciador, "Excluir");
		clicar(esperarJanela("Exclusão de Emitente"), "OK");
		esperarLinhas(gerenciador, 0);
		assertEquals("[]", consultar("SELECT * FROM Identificacao WHERE numeroIdentificador = '11444777000161'").toString());
		for (String tabela : new String[] {"ContaCorrente", "EmitenteCheque"})
			assertEquals(tabela, "[]", consultar("SELECT * FROM " + tabela + " WHERE codigoPessoaFK = '" + codigo + "'").toString());
		assertEquals("[]", consultar("SELECT * FROM Pessoa WHERE codigoPessoa = '" + codigo + "'").toString());
		fechar(gerenciador);
	}

	@Test
	public void regrasDaInscricaoEDasContas() throws Exception {
		Window cadastro = abrirInclusao();
		// Last digit changed from a valid CPF, so leaving the field must show the invalid CPF
		// message.
		texto(cadastro, "BBPluginMaskedTextFieldInscricao", "39053344706");
		focoNoNome(cadastro);
		esperarMensagem("Mensagem da aplicação: CPF inválido");
		marcar(cadastro, "CheckboxCNPJ");
		texto(cadastro, "BBPluginMaskedTextFieldInscricao", "45317892000198");
		focoNoNome(cadastro);
		esperarMensagem("Mensagem da aplicação: CGC inválido");
		texto(cadastro, "BBPluginMaskedTextFieldInscricao", "45317892000197");
		clicar(cadastro, "OK");
		esperarMensagem("Mensagem da aplicação: Informe o nome do emitente");
		texto(cadastro, "BBPluginTextFieldNome", "Comercial Beta Ltda");
		incluirConta(cadastro, "237", "0452", "000000777771");
		clicar(cadastro, "OK");
		// After a successful OK the accounts list is emptied and the same window stays open for
		// another inclusion.
		esperarLinhas(cadastro, 0);

		marcar(cadastro, "CheckboxCPF");
		texto(cadastro, "BBPluginMaskedTextFieldInscricao", "11144477735");
		texto(cadastro, "BBPluginTextFieldNome", "Outro Emitente");
		clicar(cadastro, "Incluir");
		Window conta = esperarJanela("Manutenção cadastro de contas");
		texto(conta, "BBPluginTextFieldBanco", "001");
		texto(conta, "BBPluginTextFieldAgencia", "1234");
		// Wrong check digit. The valid account differs only in its last digit.
		texto(conta, "BBPluginTextFieldConta", "000000543210");
		clicar(conta, "Ok");
		esperarMensagem("Mensagem da aplicação: Dígito verificador da conta corrente inválido.");
		texto(conta, "BBPluginTextFieldConta", "000000543217");
		clicar(conta, "Ok");
		esperarLinhas(cadastro, 1);
		// The account already stored for Comercial Beta Ltda, so OK is refused naming that
		// account.
		incluirConta(cadastro, "237", "0452", "000000777771");
		clicar(cadastro, "OK");
		esperarMensagem("Mensagem da aplicação: Conta corrente já cadastrada para outro emitente: 00.000.077.777-1");
		// Answered in advance, so the exit confirmation is accepted.
		TesteAplicacao.responder("Sim");
		clicar(cadastro, "Sair");
		esperarMensagem("Atenção: Os dados do emitente não serão gravados. Confirma saída?");
		esperarFechada(cadastro); // com a confirmação aberta o menu não responde ao usuário

		// a inscrição já cadastrada leva à alteração; a conta com cheques não sai da lista
		cadastro = abrirInclusao();
		marcar(cadastro, "CheckboxCNPJ");
		texto(cadastro, "BBPluginMaskedTextFieldInscricao", "45317892000197");
		focoNoNome(cadastro);
		esperarJanela("Alteração de Emitente");
		esperarLinhas(cadastro, 1);
		// A cheque on the 237 account is inserted with agency 04529, its number plus the digit
		// shown as 0.452-9, so that account can no longer be deleted.
		PreparedStatement cheque = ConexaoBancoDados.getConexao().prepareStatement("INSERT INTO Cheque (numeroCheque, valor, dataBomPara,"
			+ " codigoPessoaConvenenteFK, codigoBanco, codigoPrefixoAgencia, numeroContaCorrente, codigoSituacaoAtualFK) VALUES (9001, 10, ?, ?, '237', '04529', '000000777771', '99')");
		cheque.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
		cheque.setString(2, ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		cheque.executeUpdate();
		cheque.close();
		selecionar(cadastro, 0);
		clicar(cadastro, "Excluir");
		esperarMensagem("Mensagem da aplicação: Não é possível excluir esta conta corrente pois ainda existem cheques vinculados.");
		// The row is still there after the refused deletion.
		assertArrayEquals(new Object[] {"237", "0.452-9", "00.000.077.777-1", "0"}, lista(cadastro).getRow(0));
		clicar(cadastro, "Sair");
	}

	@Test
	public void sairDaInclusaoComNomeSemInscricaoNaoGravaAsContas() throws Exception {
		Window cadastro = abrirInclusao();
		texto(cadastro, "BBPluginTextFieldNome", "Emitente Sem Inscricao");
		incluirConta(cadastro, "033", "2345", "000000543217");
		TesteAplicacao.responder("Sim");
		clicar(cadastro, "Sair");
		esperarMensagem("Atenção: Os dados do emitente não serão gravados. Confirma saída?");
		esperarFechada(cadastro);
		// Leaving without an inscription must not leave accounts stored without an owner.
		assertEquals("[]", consultar("SELECT * FROM ContaCorrente WHERE codigoPessoaFK IS NULL").toString());
	}

	private static EmitenteCheque emitente(String codigo) {
		EmitenteCheque emitente = new EmitenteCheque();
		emitente.getPessoa().setCodigoPessoa(codigo);
		return emitente;
	}

	/**
	 * Consultar emitentes pelo menu: o filtro por nome, banco 001 e agência (o filtro guarda as
	 * escolhas da consulta anterior) aplicado; devolve a lista.
	 */
	private static Window listarEmitentes(String nome, String agencia) throws Exception {
		acionar(itemDoMenu("EmitentesConsultar"));
		Window filtro = janelaDaClasse("DialogFiltroEmitentes");
		texto(filtro, "BBEmitentePluginTextField", nome);
		escolher(filtro, "BBPluginChoiceAutoBanco", "001");
		escolher(filtro, "BBPluginChoiceAutoAgencia", agencia);
		clicar(filtro, "Aplicar");
		return janelaDaClasse("DialogGerenciadorListas");
	}

	private static Window abrirInclusao() throws Exception {
		acionar(itemDoMenu("EmitentesIncluir"));
		return esperarJanela("Inclusão de Emitente");
	}

	private static void incluirConta(Window cadastro, String banco, String agencia, String numero) throws Exception {
		// Counts rows first, so the wait is for exactly one more, whatever was already there.
		int antes = lista(cadastro).getRowCount();
		clicar(cadastro, "Incluir");
		Window conta = esperarJanela("Manutenção cadastro de contas");
		texto(conta, "BBPluginTextFieldBanco", banco);
		texto(conta, "BBPluginTextFieldAgencia", agencia);
		texto(conta, "BBPluginTextFieldConta", numero);
		clicar(conta, "Ok");
		esperarLinhas(cadastro, antes + 1);
	}

	/** Escolhe a opção de texto ou código informado e avisa os ouvintes, como o clique do usuário. */
	private static void escolher(final Container raiz, final String nome, final String opcao) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				Choice escolha = (Choice) componente(raiz, nome);
				// Selects by exact item text. If no item equals the option, select(String) is
				// tried as a second attempt.
				for (int i = 0; i < escolha.getItemCount(); i++)
					if (escolha.getItem(i).equals(opcao))
						escolha.select(i);
				if (!opcao.equals(escolha.getSelectedItem()))
					escolha.select(opcao);
				// Choice.select fires no ItemEvent, so the listeners are called by hand. They are
				// notified even when nothing was selected.
				for (ItemListener ouvinte : escolha.getItemListeners())
					ouvinte.itemStateChanged(new ItemEvent(escolha, ItemEvent.ITEM_STATE_CHANGED, opcao, ItemEvent.SELECTED));
			}
		});
	}

	/** O foco chega ao campo do nome (passagem da inscrição ao nome). */
	private static void focoNoNome(Container raiz) throws Exception {
		final Component nome = componente(raiz, "BBPluginTextFieldNome");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// The listeners are called directly instead of moving real focus, so the check
				// does not depend on window focus.
				for (FocusListener ouvinte : nome.getFocusListeners())
					ouvinte.focusGained(new FocusEvent(nome, FocusEvent.FOCUS_GAINED));
			}
		});
	}

	/**
	 * Waits until the cell at the given row and column holds exactly the text.
	 */
	private static void esperarTexto(Container raiz, final int linha, final int coluna, final String texto) throws Exception {
		final MultiColumnListbox lista = lista(raiz);
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() {
				return texto.equals(lista.getRow(linha)[coluna]);
			}
		});
	}
}
