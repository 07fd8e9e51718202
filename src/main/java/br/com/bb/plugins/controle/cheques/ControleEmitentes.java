/*
 * Drives the cheque-issuer (emitente) screens and their bank accounts. It opens cadastro, filter
 * and maintenance interfaces through the inherited abrirInterface, reads and writes data through
 * the singleton *BD classes, and after each change updates the shared list manager. One lazily
 * created instance serves as the button listener for that list manager, which is itself built and
 * configured on the first call to getInterfaceGerenciadorListas. The account methods take a
 * three-slot Object array (bank, agency, account) and write the resulting values back into it. It
 * also prints an issuer's detail report and checks CPF/CGC inscriptions.
 */
package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.cheques.DialogFiltroEmitentes;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.EmitenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.EmitenteChequeIDReceitaBD;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.BancoBD;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.comum.UfBD;
import br.com.bb.plugins.persistencia.infraestrutura.FiltroBD;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Classe responsável pelo controle de Emitentes.
 */
public class ControleEmitentes extends Roteador implements GerenciadorListasListener {
	/**
	 * Created and configured on first use by getInterfaceGerenciadorListas; code in this class
	 * reads it through that getter, so it is never used while still null.
	 */
	private IInterfaceGerenciadorListas interfaceGerenciadorListas = null;
	private DialogFiltroEmitentes dialogFiltroEmitentes;
	/**
	 * Shared instance handed out by getControleEmitentes; the private constructor means no other
	 * instance is created from outside the class.
	 */
	private static ControleEmitentes controleEmitentes = null;
/**
 * Construtor da Classe.
 */
private ControleEmitentes() {
	super();
}
/**
 * Método Abrir Alteração Conta Corrente
 * @param meuObjeto, Object[] meuObjeto
 */
public void abrirAlteracaoContaCorrente(Object[] meuObjeto) throws Throwable {
	ContaCorrente contaCorrente = new ContaCorrente();
	contaCorrente.getPessoa().setCodigoPessoa(contaCorrente.getPessoa().getCodigoPessoa());
	// Slot 0 holds the bank code, slot 1 the masked agency prefix and slot 2 the masked account
	// number.
	contaCorrente.setCodigoBancoRel((String) meuObjeto[0]);
	// The agency and account arrive masked, so the mask is removed before the values are stored on
	// the account key.
	contaCorrente.setcodigoPrefixoAgenciaRel(Util.desformatarString((String) meuObjeto[1], "9.999-9"));
	contaCorrente.setnumeroContaCorrente(Util.desformatarString((String) meuObjeto[2], "99.999.999.999-9"));
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("ContasCadastro", null);
	// The cadastro screen is loaded with the account before exibir is called.
	interfacePluginCadastro.alterar(contaCorrente);
	((IInterfacePlugin) interfacePluginCadastro).exibir();
	// After the screen is shown, the account's current key is copied back into the caller's array,
	// so the caller sees any edited values.
	meuObjeto[0] = contaCorrente.getCodigoBancoRel();
	meuObjeto[1] = contaCorrente.getcodigoPrefixoAgenciaRel();
	meuObjeto[2] = contaCorrente.getnumeroContaCorrente();
}
/**
 * Abrir alteração de emitentes.
 * @param meuObjeto, Object[] meuObjeto
 */
public void abrirAlteracaoEmitentes(Object[] meuObjeto) throws Throwable {
	EmitenteCheque emitenteCheque = new EmitenteCheque();
	emitenteCheque.getPessoa().setCodigoPessoa((String) meuObjeto[0]);
	// Only the person code is set, so obter fills in the rest of the emitter from that key before
	// the screen gets it.
	EmitenteChequeBD.getEmitenteChequeBD().obter(emitenteCheque);
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("EmitentesCadastro", null);
	interfacePluginCadastro.alterar(emitenteCheque);
	((IInterfacePlugin) interfacePluginCadastro).exibir();
}
/**
 * Abrir detalhamento de emitente.
 */
public void abrirDetalhamentoEmitentes(Object[] meuObjeto) throws Throwable {
	EmitenteCheque emitenteCheque = new EmitenteCheque();
	emitenteCheque.getPessoa().setCodigoPessoa((String) meuObjeto[0]);
	EmitenteChequeBD.getEmitenteChequeBD().obter(emitenteCheque);
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("EmitentesCadastro", null);
	// Same lookup as the alteration path, but the cadastro opens in detail mode instead of edit
	// mode.
	interfacePluginCadastro.detalhar(emitenteCheque);
	((IInterfacePlugin) interfacePluginCadastro).exibir();
}
/**
 * Abrir Exclusão Conta Corrente
 * @param meuObjeto, Object[] meuObjeto
 */
public void abrirExclusaoContaCorrente(Object[] meuObjeto) throws Throwable {
	ContaCorrente contaCorrente = new ContaCorrente();
	contaCorrente.getPessoa().setCodigoPessoa(contaCorrente.getPessoa().getCodigoPessoa());
	contaCorrente.setCodigoBancoRel((String) meuObjeto[0]);
	contaCorrente.setcodigoPrefixoAgenciaRel(Util.desformatarString((String) meuObjeto[1], "9.999-9"));
	contaCorrente.setnumeroContaCorrente(Util.desformatarString((String) meuObjeto[2], "99.999.999.999-9"));
	// An account that any cheque still references cannot be removed. In that case the key is
	// blanked, so the caller's array receives three empty strings instead of the account key.
	if (!ChequeBD.getChequeBD().obterListaContaCorrente(contaCorrente).isEmpty()) {
		exibirMensagem("Não é possível excluir esta conta corrente pois ainda existem cheques vinculados.");
		contaCorrente.setCodigoBancoRel("");
		contaCorrente.setcodigoPrefixoAgenciaRel("");
		contaCorrente.setnumeroContaCorrente("");
	} else {
		// The cadastro screen is opened only when no cheque is linked, and it performs the
		// exclusion.
		IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("ContasCadastro", null);
		interfacePluginCadastro.excluir(contaCorrente);
		((IInterfacePlugin) interfacePluginCadastro).exibir();
	}
	meuObjeto[0] = contaCorrente.getCodigoBancoRel();
	meuObjeto[1] = contaCorrente.getcodigoPrefixoAgenciaRel();
	meuObjeto[2] = contaCorrente.getnumeroContaCorrente();
}
/**
 * Abrir Exclusão de emitente.
 * @param meuObjeto, Object[] meuObjeto
 */
public void abrirExclusaoEmitentes(Object[] meuObjeto) throws Throwable {
	EmitenteCheque emitenteCheque = new EmitenteCheque();
	emitenteCheque.getPessoa().setCodigoPessoa((String) meuObjeto[0]);
	EmitenteChequeBD.getEmitenteChequeBD().obter(emitenteCheque);
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("EmitentesCadastro", null);
	interfacePluginCadastro.excluir(emitenteCheque);
	((IInterfacePlugin) interfacePluginCadastro).exibir();
}
/**
 * Abrir filtro emitentes.
 */
public void abrirFiltroEmitentes() {
	try {
		// The filter dialog is opened first in both branches, because its checkbox state and
		// montarFiltro are read from it.
		IInterfacePluginCadastro telafiltro = (IInterfacePluginCadastro) abrirInterface("EmitentesFiltro", null);
		// With checkbox2 unchecked the dialog is shown to the user; with it checked the dialog is
		// skipped and the list opens at once with the filter the dialog already holds.
		if (!((DialogFiltroEmitentes) telafiltro).getCheckbox2().getState()) {
			((IInterfacePlugin) telafiltro).exibir();
		} else {
			abrirManutencaoEmitentes(((DialogFiltroEmitentes) telafiltro).montarFiltro());
		}
	} catch (Throwable t) {
		// Errors are displayed here, not propagated to the caller.
		exibirMensagemErro(t);
	}
}
/**
 * Incluir nova conta corrente.
 * @param meuObjeto, Object[] meuObjeto
 */
public void abrirInclusaoContaCorrente(Object[] meuObjeto) throws Throwable {
	ContaCorrente contaCorrente = new ContaCorrente();
	contaCorrente.getPessoa().setCodigoPessoa(contaCorrente.getPessoa().getCodigoPessoa());
	// Unlike the alteration and exclusion paths, the slots are stored as given, with no mask
	// removal, and slot 0 goes to setCodigoPessoaBancoRel.
	contaCorrente.setCodigoPessoaBancoRel((String) meuObjeto[0]);
	contaCorrente.setcodigoPrefixoAgenciaRel((String) meuObjeto[1]);
	contaCorrente.setnumeroContaCorrente((String) meuObjeto[2]);
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("ContasCadastro", null);
	// The cadastro is opened through alterar, with the array's values as its starting content.
	interfacePluginCadastro.alterar(contaCorrente);
	((IInterfacePlugin) interfacePluginCadastro).exibir();
	// The values are copied back only when the agency prefix is non-empty after the screen;
	// otherwise the caller's array is left as it was. A null prefix would throw
	// NullPointerException here.
	if (contaCorrente.getcodigoPrefixoAgenciaRel().compareTo("") != 0) {
		meuObjeto[0] = contaCorrente.getCodigoBancoRel();
		meuObjeto[1] = contaCorrente.getcodigoPrefixoAgenciaRel();
		meuObjeto[2] = contaCorrente.getnumeroContaCorrente();
	}
}
/**
 * Abrir inclusão de emitente.
 */
public void abrirInclusaoEmitentes() {
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("EmitentesCadastro", null);
	// Passing null opens the cadastro with no emitter loaded.
	interfacePluginCadastro.incluir(null);
	((IInterfacePlugin) interfacePluginCadastro).exibir();
}
/**
 * Abrir manutenção de emitentes
 * @param filtro br.com.bb.plugins.negocio.infraestrutura.Filtro
 */
public void abrirManutencaoEmitentes(Filtro filtro) {
	// The rows come from EmitenteChequeIDReceitaBD restricted by the filter, and that same BD
	// object is passed so the manager knows their source.
	try {
		((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).listar(EmitenteChequeIDReceitaBD.getEmitenteChequeIDReceitaBD(), EmitenteChequeIDReceitaBD.getEmitenteChequeIDReceitaBD().abrirLista(filtro));
	} catch (Exception e) {
		// A failed listing is only reported; the list manager is still displayed afterwards.
		Util.exibirMensagemErro(e);
	}
	getInterfaceGerenciadorListas().exibir();
}
/**
 * Alterar emitente.
 * @param emitenteCheque, emitente
 */
public void alterar(EmitenteCheque emitenteCheque) throws Throwable {
	((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).alterado(emitenteCheque.listarEmitenteCheque());
	// The list row is refreshed before this save, and any exception from salvar propagates to the
	// caller.
	EmitenteChequeBD.getEmitenteChequeBD().salvar(emitenteCheque);
}
/**
 * Altera emitente.
 * @param inscricao, inscrição do emitente a ser alterado.
 */
public void alterarSeCadastrado(String inscricao) {
	// The lookup key is the inscription number, not the person code.
	EmitenteCheque emitenteCheque = new EmitenteCheque();
	emitenteCheque.getIdentificacao().setNumeroIdentificador(inscricao);
	try {
		// If the inscription belongs to no emitter, obter leaves the name null and the fallback
		// below runs.
		EmitenteChequeBD.getEmitenteChequeBD().obter(emitenteCheque);
		// caso o cpf não esteja cadastrado.
		if (emitenteCheque.getPessoa().getNomePessoa() == null) {
			// Fallback: the related identifier code is set to the fixed value shown, the
			// identification record is read, and its person code is then used to load the person
			// alone.
			emitenteCheque.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
			IdentificacaoBD.getIdentificacaoBD().obter(emitenteCheque.getIdentificacao());
			emitenteCheque.getPessoa().setCodigoPessoa(emitenteCheque.getIdentificacao().getCodigoPessoaRel());
			PessoaBD.getPessoaBD().obter(emitenteCheque.getPessoa());
		}
	} catch (Throwable t) {
		// Lookup errors are shown, and the method then continues with whatever the emitter holds.
		exibirMensagemErro(t);
	}
	// Only when a name was found, either as emitter or as plain person, is the row selected and
	// the cadastro filled for editing. Otherwise nothing happens, and exibir is not called here.
	if (emitenteCheque.getPessoa().getNomePessoa() != null) {
		((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).selecionar(emitenteCheque.listarEmitenteCheque());
		((IInterfacePluginCadastro) abrirInterface("EmitentesCadastro", null)).alterar(emitenteCheque);
	}
}
/**
 * Método Botão Ajuda
 * @param event, GerenciadorListasEvent event
 */
public void botaoAjuda(GerenciadorListasEvent event) {
}
/**
 * Método Botão Alterar
 * @param event, GerenciadorListasEvent event
 */
public void botaoAlterar(GerenciadorListasEvent event) {
	try {
		// Only the first selected row is used, and its column 0 holds the person code. With no
		// selection the array access throws, and that error is shown.
		abrirAlteracaoEmitentes(event.getLinhas()[0]);
	} catch (Throwable t) {
		exibirMensagemErro(t);
	}
}
/**
 * Método Botão Cancelar
 * @param event, GerenciadorListasEvent event
 */
public void botaoCancelar(GerenciadorListasEvent event) {}
/**
 * Método Botão Desmarcar
 * @param event, GerenciadorListasEvent event
 */
public void botaoDesmarcar(GerenciadorListasEvent event) {}
/**
 * Método Botão Detalhar
 * @param event, GerenciadorListasEvent event
 */
public void botaoDetalhar(GerenciadorListasEvent event) {
	try {
		abrirDetalhamentoEmitentes(event.getLinhas()[0]);
	} catch (Throwable t) {
		// Only the message text is shown here, whereas botaoAlterar uses exibirMensagemErro.
		exibirMensagem(t.getMessage());
	} 
}
/**
 * Método Botão Excluir
 * @param event, GerenciadorListasEvent event
 */
public void botaoExcluir(GerenciadorListasEvent event) {
	// One EmitenteCheque object is reused for every row in the multi-row loop.
	EmitenteCheque emitente = new EmitenteCheque();
	try {

		// Two or more selected rows are deleted directly here after one confirmation; a single row
		// goes through the cadastro exclusion screen.
		if (event.getLinhas().length > 1) {
			// If the user declines, no row is removed.
			if (exibirMensagemConfirmacao("Confirmar exclusão", "Confirma exclusão dos emitentes")) {
				// Rows are processed from the last selected to the first.
				for (int i = event.getLinhas().length - 1; i >= 0; i--) {
					// Column 1 (formatted inscription) is copied only when present; column 0
					// (code) is always set before obter reloads the emitter.
					if (event.getLinhas()[i][1] != null)
						emitente.getIdentificacao().setNumeroIdentificador((String) event.getLinhas()[i][1]);
					emitente.getPessoa().setCodigoPessoa((String) event.getLinhas()[i][0]);
					EmitenteChequeBD.getEmitenteChequeBD().obter(emitente);
					// Its accounts go first, as in the deletion through the cadastro panel.
					ContaCorrente contas = new ContaCorrente();
					contas.setPessoa(emitente.getPessoa());
					// Each account is removed only from the database, because
					// excluir(ContaCorrente) does not touch the list.
					for (Object conta : ContaCorrenteBD.getContaCorrenteBD().obterLista(contas))
						excluir((ContaCorrente) conta);
					// The emitter is removed after its accounts, and this call also drops its row
					// from the list.
					excluir(emitente);
				}
			}
		} else {
			// An empty selection makes this index throw, and the message is shown by the catch
			// below.
			abrirExclusaoEmitentes(event.getLinhas()[0]);
		}
	} catch (Throwable t) {
		// An exception stops the loop, so rows already processed stay deleted and the remaining
		// rows are left as they were.
		exibirMensagem(t.getMessage());
	} 
}
/**
 * Método Botão Filtro
 * @param event, GerenciadorListasEvent event
 */
public void botaoFiltro(GerenciadorListasEvent event) {
	try {
		// Unlike abrirFiltroEmitentes, this always shows the dialog, whatever the checkbox state.
		IInterfacePluginCadastro telafiltro = (IInterfacePluginCadastro) abrirInterface("EmitentesFiltro", null);
		((IInterfacePlugin) telafiltro).exibir();
	} catch (Throwable t) {
		exibirMensagemErro(t);
	}
}
/**
 * Método de impressão da lista
 * @param event, GerenciadorListasEvent event
 * @param multicolumn, MultiColumnListbox multicolumn
 */
public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn) {
	// Prints the list box contents as currently displayed, under a fixed title.
	ControleImpressao.getControle().imprimir(multicolumn, "Relação de emitentes");
}
/**
 * Método Botão Incluir
 * @param event, GerenciadorListasEvent event
 */
public void botaoIncluir(GerenciadorListasEvent event) {
	// Acts only when the event comes from the EmitentesManutencao interface; the source must
	// implement IInterfacePlugin or the cast fails.
	if (((IInterfacePlugin) event.getSource()).getInterfacePlugin().getCodigoInterface().equalsIgnoreCase("EmitentesManutencao"))
		abrirInclusaoEmitentes();
}
/**
 * Método Botão Marcar
 * @param event, GerenciadorListasEvent event
 */
public void botaoMarcar(GerenciadorListasEvent event) {}
/**
 * Método Botão OK
 * @param event, GerenciadorListasEvent event
 */
public void botaoOK(GerenciadorListasEvent event) {}
/**
 * Método Botão Sair
 * @param event, GerenciadorListasEvent event
 */
public void botaoSair(GerenciadorListasEvent event) {}
/**
 * Excluir um emitente.
 * @param emitenteCheque, emitente
 */
public void excluir(EmitenteCheque emitenteCheque) throws Throwable {
	// Database removal comes first, so if it throws, the list row is not removed.
	EmitenteChequeBD.getEmitenteChequeBD().remover(emitenteCheque);
	((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).excluido(emitenteCheque.listarEmitenteCheque());
}
/**
 * Remover conta corrente selecionado.
 * @param contaCorrente, contaCorrente.
 */
public void excluir(ContaCorrente contaCorrente) throws Throwable {
	// Removes the account only from storage; no list is updated.
	ContaCorrenteBD.getContaCorrenteBD().remover(contaCorrente);
}
/**
 * Excluir Filtro persistente.
 * @param filtro, filtro
 */
public void excluirFiltro(Filtro filtro) throws Throwable {
	FiltroBD.getFiltroBD().remover(filtro);
}
/**
 * Retorna o controle de ControleEmitentes
 * @return controleEmitentes
 */
public static ControleEmitentes getControleEmitentes() {
	// Created on the first call and reused on every later call.
	if (controleEmitentes == null)
		controleEmitentes = new ControleEmitentes();
	return controleEmitentes;
}
/**
 * Getter da interface do Gerenciador de Listas
 * @return interfaceGerenciadorListas
 */
public IInterfaceGerenciadorListas getInterfaceGerenciadorListas() {
	if (interfaceGerenciadorListas == null) {
		// This block runs only while the field is null, so the listener is registered and the
		// columns are added once.
		interfaceGerenciadorListas = (IInterfaceGerenciadorListas) abrirInterface("EmitentesManutencao", null);
		interfaceGerenciadorListas.addGerenciadorListasListener(this);
		interfaceGerenciadorListas.setTitulo("Selecione o emitente e escolha a ação desejada.");
		// Column order sets the row layout read by the button handlers: index 0 is the code and
		// index 1 the formatted inscription.
		interfaceGerenciadorListas.addColuna("Código", 0, false, false);
		interfaceGerenciadorListas.addColuna("Inscrição formatada", 0, false, false);
		interfaceGerenciadorListas.addColuna("Inscrição", 35, true, true);
		interfaceGerenciadorListas.addColuna("Nome", 65, true, true);
		interfaceGerenciadorListas.setTituloRelatorio("Relação de Emitentes");
		interfaceGerenciadorListas.setLayout(4);
	}
	return interfaceGerenciadorListas;
}
/**
 * Retorna uma nova linha de impressão
 * @return Linha
 */
public Linha getNovaLinha() {
	// Every report line starts as plain 11-point monospaced with salto set; callers change the
	// font or tab only where needed.
	Linha linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 11));
	linha.setSalto(true);
	return linha;
}
/**
 * Imprime o detalhamento do emitente, com suas contas correntes e cheques.
 * @param emitente, emitente
 */
public void imprimir(EmitenteCheque emitente) {
	// Tab positions for the report: the section rules use margemEsquerda and the content lines use
	// margemColuna1.
	int margemEsquerda = 5, margemColuna1 = 7, margemColuna2 = 30, margemColuna3 = 60;
	try {
		// The emitter is reloaded first; its accounts are then fetched by person and its cheques
		// by emitter.
		EmitenteChequeBD.getEmitenteChequeBD().obter(emitente);
		ContaCorrente conta = new ContaCorrente();
		conta.setPessoa(emitente.getPessoa());
		Vector contas = ContaCorrenteBD.getContaCorrenteBD().obterLista(conta);
		Vector cheques = ChequeBD.getChequeBD().obterLista(emitente);
		Vector impressao = new Vector();
		Linha linha = getNovaLinha();
		linha.setTexto("______________________________________________________________________________");
		linha.setTab(margemEsquerda);
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto(" ");
		linha.setTexto("Dados do emitente");
		linha.setFonte(new Font("monospaced", Font.BOLD, 11));
		linha.setTab(margemEsquerda);
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto(" ");
		// A line holding only a space gives a blank spacer line in the report.
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		linha.setTexto("____________________________________________________________________________");
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		// With no inscription, a blank run of spaces stands in for the number, so the "Nome" label
		// keeps the same place.
		if (emitente.getIdentificacao().getNumeroIdentificador() != null) {
			linha.setTexto(new StringBuffer("Inscrição :").append(emitente.getIdentificacao().getNumeroIdentificador()).append(
				"  Nome :").append(
				emitente.getPessoa().getNomePessoa()).toString());
		} else {
			linha.setTexto(new StringBuffer("Inscrição :             Nome :").append(emitente.getPessoa().getNomePessoa()).toString());
		}
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		linha.setTexto(new StringBuffer("Endereço  :").append(emitente.getPessoa().getTextoEndereco()).toString());
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		linha.setTexto(new StringBuffer("Bairro    :").append(emitente.getPessoa().getTextoBairro()).toString());
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		// The city is trimmed and padded to 35 characters with padL so that UF and Cep start in a
		// fixed column; a null city would throw on trim.
		linha.setTexto(
			new StringBuffer("Cidade    :").append(Util.padL(emitente.getPessoa().getTextoCidade().trim(), 35)).append("    UF:").append(
				emitente.getPessoa().getCodigoUFRel()).append(
				"     Cep :").append(
				emitente.getPessoa().getCodigoCep()).toString());
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto(" ");
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto("______________________________________________________________________________");
		linha.setTab(margemEsquerda);
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto(" ");
		linha.setTexto("Contas Correntes");
		linha.setFonte(new Font("monospaced", Font.BOLD, 11));
		linha.setTab(margemEsquerda);
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto(" ");
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		linha.setTexto("Banco    Agência    Conta");
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		linha.setTexto("________________________________");
		impressao.addElement(linha);
		// One line per account: bank code, agency prefix and account number, separated by six
		// spaces. An empty vector prints only the header.
		for (int i = 0; i < contas.size(); i++) {
			linha = getNovaLinha();
			linha.setTab(margemColuna1);
			linha.setTexto(
				new StringBuffer(String.valueOf(((ContaCorrente) contas.elementAt(i)).getAgencia().getBanco().getCodigo())).append(
					"      ").append(
					((ContaCorrente) contas.elementAt(i)).getAgencia().getCodigoPrefixoAgencia()).append(
					"      ").append(
					((ContaCorrente) contas.elementAt(i)).getnumeroContaCorrente()).toString());
			impressao.addElement(linha);
		}
		linha = getNovaLinha();
		linha.setTexto("______________________________________________________________________________");
		linha.setTab(margemEsquerda);
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto(" ");
		linha.setTexto("Dados dos Cheques");
		linha.setFonte(new Font("monospaced", Font.BOLD, 11));
		linha.setTab(margemEsquerda);
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTexto(" ");
		impressao.addElement(linha);
		linha = getNovaLinha();
		// The cheque header uses 8-point font, the same size as the cheque rows below.
		linha.setFonte(new Font("monospaced", Font.PLAIN, 8));
		linha.setTab(margemColuna1);
		linha.setTexto("Compe  Banco   Agência  Conta         Núm.Cheque  Data Bom Para      Valor  Situação Atual");
		impressao.addElement(linha);
		linha = getNovaLinha();
		linha.setTab(margemColuna1);
		linha.setTexto("____________________________________________________________________________");
		impressao.addElement(linha);
		// Each row holds compe, bank, agency, account, the cheque number padded to 6 with "0", the
		// formatted date, the value with 2 decimals padded to 13 with spaces, and the current
		// situation text.
		for (int i = 0; i < cheques.size(); i++) {
			linha = getNovaLinha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 8));
			linha.setTab(margemColuna1);
			linha.setTexto(
				new StringBuffer(String.valueOf(((Cheque) cheques.elementAt(i)).getCodigoCamaraCompensacao())).append(
					"    ").append(
					((Cheque) cheques.elementAt(i)).getCodigoBanco()).append(
					"     ").append(
					((Cheque) cheques.elementAt(i)).getCodigoPrefixoAgencia()).append(
					"    ").append(
					((Cheque) cheques.elementAt(i)).getNumeroContaCorrente()).append(
					"  ").append(
					Util.padR(((Cheque) cheques.elementAt(i)).getNumeroImpressoCheque(), 6, "0")).append(
					"      ").append(
					Util.formatarData(((Cheque) cheques.elementAt(i)).getDataBomPara())).append(
					" ").append(
					Util.padR(Util.formatarValor(((Cheque) cheques.elementAt(i)).getValor(), 2), 13, " ")).append(
					"  ").append(
					((Cheque) cheques.elementAt(i)).getSituacaoChequeAtual().getTipoSituacaoCheque().getTextoDescricao()).toString());
			impressao.addElement(linha);
		}
		linha = getNovaLinha();
		linha.setTexto("______________________________________________________________________________");
		linha.setTab(margemEsquerda);
		impressao.addElement(linha);
		// The whole vector is sent to the printer in one call, under its title.
		ControleImpressao.getControle().imprimirLinhas(impressao, "Detalhamento de emitentes");
	} catch (Throwable t) {
		// Any failure, including the initial lookups, stops the report before anything is printed
		// and shows the error.
		exibirMensagemErro(t);
	}
}
/**
 * Incluir emitente.
 * @param emitenteCheque, emitente
 */
public void incluir(EmitenteCheque emitenteCheque) throws Throwable {
	// Saves first, then adds the row to the list, so a failed save adds no row.
	EmitenteChequeBD.getEmitenteChequeBD().salvar(emitenteCheque);
	((IInterfacePluginManutencao) getInterfaceGerenciadorListas()).incluido(emitenteCheque.listarEmitenteCheque());
}
/**
 * Salvar conta corrente do Emitente.
 * @param contaCorrente, contaCorrente.
 */
public void incluir(ContaCorrente contaCorrente) throws Throwable {
	// The account is added only if no ContaCorrente row matches the same bank (resolved through
	// the Banco subquery on codigoBanco), agency prefix and account number. Each value is
	// quote-escaped before being placed in the SQL text.
	if (((Persistencia) ContaCorrenteBD.getContaCorrenteBD()).isConsultaVazia(
		new StringBuffer(
			"Select * from ContaCorrente where codigoPessoaBancoFk = (Select codigoPessoaFK from Banco where codigoBanco='").append(
			escaparAspas(contaCorrente.getCodigoBancoRel())).append(
			"') and codigoPrefixoAgenciaFK='").append(
			escaparAspas(contaCorrente.getcodigoPrefixoAgenciaRel())).append(
			"' and numeroContaCorrente='").append(
			escaparAspas(contaCorrente.getnumeroContaCorrente())).append("'").toString())) {
		ContaCorrenteBD.getContaCorrenteBD().adicionar(contaCorrente);
	} else {
		// A match means the key already exists, and an SQLException carries the masked account
		// number.
		throw new SQLException(
			new StringBuffer(
				"Conta corrente já cadastrada para outro emitente: ").append(
				Util.formatarString(contaCorrente.getnumeroContaCorrente(), "AA.AAA.AAA.AAA-A")).toString());
	}
}
/**
 * Duplica as aspas simples de um valor usado dentro de um literal SQL.
 */
private static String escaparAspas(String valor) {
	// Doubles each single quote so the value stays inside its SQL literal, for example a'b becomes
	// a''b. A null stays null, and StringBuffer.append then writes the text "null".
	return valor == null ? null : valor.replace("'", "''");
}
/**
 * Recupera as informações do filtro salvas.
 * @return filtro preenchido.
 */
public Filtro obterFiltro(Filtro f) throws SQLException {
	// Fills the given filter in place and returns that same object.
	FiltroBD.getFiltroBD().obter(f);
	return f;
}
/**
 * Retorna a lista de agências do mesmo banco.
 * @param banco, Banco.
 */
public Vector obterListaAgencias(Banco banco) throws Throwable {
	return AgenciaBD.getAgenciaBD().obterLista(banco);
}
/**
 * Retorna a lista de todos os bancos.
 */
public Vector obterListaBancos() throws Throwable {
	return BancoBD.getBancoBD().obterLista();
}
/**
 * Lista as contas Correntes vinculadas a um emitente.
 * @param emitenteCheque, emitente
 */
public String[][] obterListaContaCorrente(EmitenteCheque emitenteCheque) throws Throwable {
	Vector vetor;
	ContaCorrente contaCorrente = new ContaCorrente();
	contaCorrente.getPessoa().setCodigoPessoa(emitenteCheque.getPessoa().getCodigoPessoa());
	vetor = ContaCorrenteBD.getContaCorrenteBD().obterLista(contaCorrente);
	// Each row has four cells: bank code, masked agency, masked account and the row's position.
	String[][] s = new String[vetor.size()][4];
	for (int i = 0; i < vetor.size(); i++) {
		s[i][0] = ((ContaCorrente) vetor.elementAt(i)).getCodigoBancoRel();
		// The agency is zero-filled to 5 characters, the digit count of mask 9.999-9, before the
		// mask is applied.
		s[i][1] = Util.formatarString(Util.strZero(((ContaCorrente) vetor.elementAt(i)).getcodigoPrefixoAgenciaRel(), 5), "9.999-9");
		s[i][2] =
			Util.formatarString(Util.strZero(((ContaCorrente) vetor.elementAt(i)).getnumeroContaCorrente(), 12), "99.999.999.999-9");
		// The index in the vector is stored as text, for example "0" for the first account.
		s[i][3] = Integer.toString(i);
	}
		return s;
}
/**
 * Lista os filtro salvos.
 * @param codigoFiltro, código do filtro
 */
public Vector obterListaFiltros(String codigoFiltro) throws Throwable {
	return FiltroBD.getFiltroBD().obterLista(codigoFiltro);
}
/**
 * obter lista de UF.
 * @return vetor com UFs
 */
public Vector obterListaUF() throws SQLException {
	return UfBD.getUfBD().obterLista();
}
/**
 * Persistir o filtro selecionado.
 * @param filtro, Filtro.
 */
public void salvarFiltro(Filtro filtro) throws Throwable {
	FiltroBD.getFiltroBD().salvar(filtro);
}
/**
 * Verificar a validade da inscrição para ser realizada.
 * @param inscricao, String.
 */
public void validarInscricao(String inscricao) throws Throwable {

	// The all-zero 11- and 14-character values are rejected first. After that, an 11-character
	// value is checked as a CPF and any other length, 14 included, as a CGC. A null inscription
	// throws NullPointerException.
	if (inscricao.equals("00000000000") || inscricao.equals("00000000000000"))
		throw new Throwable("Inscrição inválida.");
	else if (inscricao.length() == 11) {
		if (!DV.verificarCPF(inscricao))
			throw new Throwable("CPF inválido");
	} else {
		if (!DV.verificarCGC(inscricao))
			throw new Throwable("CGC inválido");
	}
}
}
