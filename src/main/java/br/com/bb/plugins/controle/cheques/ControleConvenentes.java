package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.persistencia.cheques.ConfiguracaoChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConvenenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConvenenteChequeIDReceitaBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.comum.UfBD;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.sql.SQLException;
import java.util.EventObject;
import java.util.Vector;

/**
 * Utilizado para programção do plugin de convenentes
 * 
 */
public class ControleConvenentes extends Roteador implements
	GerenciadorListasListener {

    /**
     * This is created on demand by getInterfaceGerenciadorListas and is kept for the life of the
     * singleton.
     */
    private IInterfaceGerenciadorListas interfaceGerenciadorListas;

    private static ControleConvenentes controleConvenentes = null;

    /**
     * The constructor is private, so instances come only from getControleConvenentes.
     */
    private ControleConvenentes() {
    }

    /**
     * Abre para alteração a configuração cheque ligada a um convênio e salva
     * o convenente caso um convênio tenha sido informado.
     * 
     * @param convenenteCheque -
     *            Convenente cheque a alterar.
     * 
     * @throws Throwable -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void abrirAlteracaoConfiguracaoCheque(
	    ConvenenteCheque convenenteCheque) throws Throwable {
	// obter fills the given object in place, so the screen receives the loaded data.
	ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
	IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
		"ConvenentesConvenio", null);
	// The object is handed to the screen before it is shown, so the screen opens with the loaded
	// data.
	cadastro.alterar(convenenteCheque);
	((IInterfacePlugin) cadastro).exibir();
	// The number is read after the screen has been shown. When it is still null, nothing is saved.
	if (convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque() != null)
	    alterar(convenenteCheque);
    }

    /**
     * Abre tela para alteração de dados do convenente
     * 
     * @param meuObjeto -
     *            Linha selecionada na lista; a posição 1 contém a inscrição.
     * 
     * @throws SQLException -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void abrirAlteracaoConvenente(Object[] meuObjeto)
	    throws SQLException {
	ConvenenteCheque convenenteCheque = new ConvenenteCheque();
	// The row array must have at least two positions. Position 1 is taken as the inscription used
	// for the lookup.
	convenenteCheque.getIdentificacao().setNumeroIdentificador(
		(String) meuObjeto[1]);
	// Recupera os atributos por meio de uma consulta, e carrega os dados na
	// propria classe que recebeu como parâmetro.
	ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
	IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
		"ConvenentesCadastro", null);
	cadastro.alterar(convenenteCheque);
	((IInterfacePlugin) cadastro).exibir();
    }

    /**
     * Abre tela para detalhar dados do convenente
     * 
     * @param meuObjeto -
     *            Linha selecionada na lista; a posição 1 contém a inscrição.
     * 
     * @throws SQLException -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void abrirDetalhamentoConvenente(Object[] meuObjeto)
	    throws SQLException {
	ConvenenteCheque convenenteCheque = new ConvenenteCheque();
	convenenteCheque.getIdentificacao().setNumeroIdentificador(
		(String) meuObjeto[1]);
	// Recupera os atributos por meio de uma consulta, e carrega os dados na
	// propria classe que recebeu como parâmetro.
	ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
	IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
		"ConvenentesCadastro", null);
	cadastro.detalhar(convenenteCheque);
	((IInterfacePlugin) cadastro).exibir();
    }

    /**
     * Abre para exclusão a configuração cheque ligada a um convênio e exclui
     * o convenente caso um convênio esteja informado.
     * 
     * @param convenenteCheque -
     *            Convenente cheque a excluir.
     * 
     * @throws Throwable -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void abrirExclusaoConfiguracaoCheque(
	    ConvenenteCheque convenenteCheque) throws Throwable {
	ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
	IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
		"ConvenentesConvenio", null);
	cadastro.excluir(convenenteCheque);
	((IInterfacePlugin) cadastro).exibir();
	// As in the alteration flow, the exclusion runs only when a convenio number is present once
	// the screen has been shown.
	if (convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque() != null)
	    excluir(convenenteCheque);
    }

    /**
     * Abre tela para exclusão de dados do convenente
     * 
     * @param meuObjeto -
     *            Linha selecionada na lista; a posição 1 contém a inscrição.
     * 
     * @throws SQLException -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void abrirExclusaoConvenente(Object[] meuObjeto) throws SQLException {
	ConvenenteCheque convenenteCheque = new ConvenenteCheque();
	convenenteCheque.getIdentificacao().setNumeroIdentificador(
		(String) meuObjeto[1]);
	// Recupera os atributos por meio de uma consulta, e carrega os dados na
	// propria classe que recebeu como parâmetro.
	ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
	IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
		"ConvenentesCadastro", null);
	cadastro.excluir(convenenteCheque);
	((IInterfacePlugin) cadastro).exibir();
    }

    /**
     * Abre para inclusão a configuração cheque ligada a um convênio e inclui
     * o convenente caso um convênio tenha sido informado.
     * 
     * @param convenenteCheque -
     *            Convenente cheque a incluir.
     * 
     * @throws Throwable -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void abrirInclusaoConfiguracaoCheque(
	    ConvenenteCheque convenenteCheque) throws Throwable {

	// Obtém a configuração cheque do convenente
	ConfiguracaoChequeBD.getConfiguracaoChequeBD().obter(
		convenenteCheque.getConfiguracaoCheque());
	// Abre a tela de convenio (configuração de cheque)
	convenenteCheque.getConfiguracaoCheque().setNumeroConvenioCheque(null);
	// The number is cleared before the screen opens so that a non-null value afterwards can only
	// come from the screen. Without this, a number loaded from the database would make the
	// convenente be included even when none was typed.
	IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
		"ConvenentesConvenio", null);
	cadastro.alterar(convenenteCheque);
	((IInterfacePlugin) cadastro).exibir();
	// Caso um convenio tenha sido digitado
	if (convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque() != null) {
	    // obtem a conta do convenente
	    ConfiguracaoChequeBD.getConfiguracaoChequeBD().obter(
		    convenenteCheque.getConfiguracaoCheque());
	    // configura o atributo agencia de captura do convenente cheque
	    convenenteCheque.setAgenciaCaptura(convenenteCheque
		    .getConfiguracaoCheque().getContaCorrenteCredito()
		    .getAgencia());
	    // Força o código do banco para 001
	    convenenteCheque.getAgenciaCaptura().getBanco().setCodigo("001");
	    // inclui o convenente cheque
	    incluir(convenenteCheque);
	}
    }

    /**
     * Abre tela de inclusão de dados do convenente
     */
    public void abrirInclusaoConvenentes() {
	// Inclusion mode receives no object; the screen starts empty.
	IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
		"ConvenentesCadastro", null);
	// Abre o cadastro em modo de inclusão
	cadastro.incluir(null);
	((IInterfacePlugin) cadastro).exibir();
    }

    /**
     * Abre a tela de Manutenção do Convenente.
     */
    public void abrirManutencaoConvenentes() {
	try {
	    ((IInterfacePluginManutencao) getInterfaceGerenciadorListas())
		    .listar(
			    ConvenenteChequeIDReceitaBD
				    .getConvenenteChequeIDReceitaBD(),
			    ConvenenteChequeIDReceitaBD
				    .getConvenenteChequeIDReceitaBD()
				    .abrirLista());
	} catch (Exception e) {
	    // The list screen is still shown after an error, possibly without rows.
	    Util.exibirMensagemErro(e);
	}
	getInterfaceGerenciadorListas().exibir();
    }

    /**
     * Salva o convenente cheque e passa a informação do objeto para a
     * interface de manutenção.
     * 
     * @param convenenteCheque -
     *            Convenente cheque a salvar.
     * 
     * @throws SQLException -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void alterar(ConvenenteCheque convenenteCheque)
	    throws SQLException {
	// The record is saved before the list is notified, so the row shows what was stored.
	ConvenenteChequeBD.getConvenenteChequeBD().salvar(convenenteCheque);
	((IInterfacePluginManutencao) getInterfaceGerenciadorListas())
		.alterado(convenenteCheque.listarConvenenteCheque());
    }

    /**
     * Implementação do evento aliado ao botão Ajuda.
     */
    public void botaoAjuda(final GerenciadorListasEvent evt) {
    }

    /**
     * Implementação do evento aliado ao botão Alterar.
     */
    public void botaoAlterar(final GerenciadorListasEvent evt) {
	try {
	    // Only the first selected row is used. An empty selection throws here and is shown as an
	    // error.
	    abrirAlteracaoConvenente(evt.getLinhas()[0]);
	} catch (Throwable t) {
	    exibirMensagemErro(t);
	}
    }

    /**
     * Implementação do evento aliado ao botão Cancelar
     */
    public void botaoCancelar(final GerenciadorListasEvent evt) {
    }

    /**
     * Implementação do evento aliado ao botão Desmarcar
     */
    public void botaoDesmarcar(final GerenciadorListasEvent evt) {
    }

    /**
     * Implementação do evento aliado ao botão Detalhar.
     */
    public void botaoDetalhar(final GerenciadorListasEvent evt) {
	try {
	    // Only the first selected row is detailed.
	    abrirDetalhamentoConvenente(evt.getLinhas()[0]);
	} catch (Throwable t) {
	    exibirMensagemErro(t);
	}
    }

    /**
     * Implementação do evento aliado ao botão Excluir
     */
    public void botaoExcluir(final GerenciadorListasEvent evt) {
	try {
	    // The count covers every convenente cheque stored, not only the selected rows. With
	    // exactly one record, no deletion path is reached.
	    if (ConvenenteChequeBD.getConvenenteChequeBD().obterLista().size() == 1)
		exibirMensagem("Não é possível excluir o único convenente do aplicativo.");
	    else {
		// One object is reused for every selected row. Each pass overwrites the inscription and
		// person code and calls excluirTodos, which deletes each convenio of that person.
		ConvenenteCheque convenente = new ConvenenteCheque();
		// Several selected rows are deleted after a single confirmation, with no screen per row. A
		// single row opens the exclusion screen instead.
		if (evt.getLinhas().length > 1) {
		    if (exibirMensagemConfirmacao("Confirmar exclusão",
			    "Confirma exclusão dos Convenentes?")) {
			// Rows are processed from the last selected to the first. Row position 0 holds the
			// person code and position 1 the inscription.
			for (int i = evt.getLinhas().length - 1; i >= 0; i--) {
			    convenente.getIdentificacao()
				    .setNumeroIdentificador(
					    (String) evt.getLinhas()[i][1]);
			    convenente.getPessoa().setCodigoPessoa(
				    (String) evt.getLinhas()[i][0]);
			    ConvenenteChequeBD.getConvenenteChequeBD().obter(
				    convenente);
			    excluirTodos(convenente);
			}
		    }
		} else
		    abrirExclusaoConvenente(evt.getLinhas()[0]);
	    }
	} catch (Throwable t) {
	    // Unlike the other buttons, only the message text is shown here.
	    exibirMensagem(t.getMessage());
	}
    }

    /**
     * Implementação do evento aliado ao botão Filtro
     */
    public void botaoFiltro(final GerenciadorListasEvent evt) {
    }

    /**
     * Implementação do evento aliado ao botão Imprimir
     */
    public void botaoImprimir(GerenciadorListasEvent evt,
	    MultiColumnListbox multiColumnListbox) {
	ControleImpressao.getControle().imprimir(multiColumnListbox,
		"Relação de convenentes");
    }

    /**
     * Implementação do evento aliado ao botão Incluir
     */
    public void botaoIncluir(final GerenciadorListasEvent evt) {
	// Inclusion is opened only when the event comes from the maintenance list. Other screens using
	// this listener are ignored.
	if (((IInterfacePlugin) ((EventObject) evt).getSource()).getInterfacePlugin()
		.getCodigoInterface().equalsIgnoreCase(
			"ConvenentesManutencao"))
	    abrirInclusaoConvenentes();
    }

    /**
     * Implementação do evento aliado ao botão Marcar
     */
    public void botaoMarcar(final GerenciadorListasEvent evt) {
    }

    /**
     * Implementação do evento aliado ao botão OK
     */
    public void botaoOK(final GerenciadorListasEvent evt) {
    }

    /**
     * Implementação do evento aliado ao botão Sair
     */
    public void botaoSair(final GerenciadorListasEvent evt) {
    }

    /**
     * Exclui o convenente cheque e, se não restarem convenentes nela, a
     * configuração cheque.
     * 
     * @param convenenteCheque -
     *            Convenente cheque a excluir.
     * 
     * @throws Throwable -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void excluir(ConvenenteCheque convenenteCheque) throws Throwable {
	// Deletion is refused only when both conditions hold: the convenente is the application's
	// current one and obterLista finds at most this one convenio for it, so the current convenente
	// keeps its last convenio. In every other case the record is removed. The comparison ignores
	// case.
	if (ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()
		.equalsIgnoreCase(
			convenenteCheque.getPessoa().getCodigoPessoa())
		&& ConvenenteChequeBD.getConvenenteChequeBD()
			.obterLista(convenenteCheque).size() <= 1)
	    exibirMensagem("Não é possível excluir o convenente atual.");
	else {
	    // Recupera os dados do convenente cheque
	    ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
	    // Removendo convenente cheque
	    ConvenenteChequeBD.getConvenenteChequeBD().remover(convenenteCheque);
	    // Se não existem mais convenentes na configuração, remove a
	    // configuração cheque
	    if (ConvenenteChequeBD.getConvenenteChequeBD().obterLista(
		    convenenteCheque.getConfiguracaoCheque()).size() == 0)
		ConfiguracaoChequeBD.getConfiguracaoChequeBD().remover(
			convenenteCheque.getConfiguracaoCheque());
	    // The row leaves the maintenance list only when no convenente cheque remains for this
	    // convenente. While others remain, the row stays.
	    if (ConvenenteChequeBD.getConvenenteChequeBD().obterLista(
		    convenenteCheque).size() == 0)
		((IInterfacePluginManutencao) getInterfaceGerenciadorListas())
			.excluido(convenenteCheque.listarConvenenteCheque());
	}
    }

    /**
     * Exclui todos os convenentes cheque da lista do convenente informado
     * 
     * @param convenenteCheque -
     *            Convenente cheque usado para obter a lista.
     * 
     * @throws Throwable -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void excluirTodos(final ConvenenteCheque convenenteCheque)
	    throws Throwable {
	// Remover as configurações cheque do convenente
	Vector convenente = ConvenenteChequeBD.getConvenenteChequeBD()
		.obterLista(convenenteCheque);
	// The loop walks the list read before any deletion. excluir does not change this Vector here,
	// so every element is visited.
	for (int i = 0; i < convenente.size(); i++) {
	    excluir((ConvenenteCheque) convenente.elementAt(i));
	}
    }

    /**
     * Obter o objeto ControleConvenentes e encapsular a programação no objeto
     */
    public static ControleConvenentes getControleConvenentes() {
	// The instance is created on the first call, and every later call returns that same instance.
	if (controleConvenentes == null)
	    controleConvenentes = new ControleConvenentes();
	return controleConvenentes;
    }

    /**
     * Recupera a interface relacionada aos convenente.
     */
    public IInterfaceGerenciadorListas getInterfaceGerenciadorListas() {
	// The screen, listener and columns are set up only on the first call. Later calls return the
	// same object, so columns and listener are never added twice.
	if (interfaceGerenciadorListas == null) {
	    interfaceGerenciadorListas = (IInterfaceGerenciadorListas) abrirInterface(
		    "ConvenentesManutencao", null);
	    interfaceGerenciadorListas.addGerenciadorListasListener(this);
	    interfaceGerenciadorListas
		    .setTitulo("Selecione o convenente e escolha a ação desejada.");
	    // The code and formatted-inscription columns have width 0. The code is still read from row
	    // position 0 in botaoExcluir.
	    interfaceGerenciadorListas.addColuna("Código", 0, false, false);
	    interfaceGerenciadorListas.addColuna("Inscrição formatada", 0,
		    false, false);
	    interfaceGerenciadorListas.addColuna("Inscrição", 20, true, true);
	    interfaceGerenciadorListas.addColuna("Nome", 80, true, true);
	    interfaceGerenciadorListas.setLayout(4);
	}
	return interfaceGerenciadorListas;
    }

    /**
     * Inclui o convenente cheque e o seleciona na interface de manutenção
     * 
     * @param convenenteCheque -
     *            Convenente cheque a incluir.
     * 
     * @throws SQLException -
     *             Erros que venham a ocorrer na transação com o banco de dados.
     */
    public void incluir(final ConvenenteCheque convenenteCheque)
	    throws SQLException {
	// This is checked before salvar because after saving the list is no longer empty. A row is
	// added to the maintenance list only for a convenente with no cheque records yet, so an
	// existing one does not get a second row. The row is added after salvar, which gives a new
	// person its code (row position 0).
	boolean novo = ConvenenteChequeBD.getConvenenteChequeBD()
		.obterLista(convenenteCheque).size() == 0;
	ConvenenteChequeBD.getConvenenteChequeBD().salvar(convenenteCheque);
	if (novo)
	    ((IInterfacePluginManutencao) getInterfaceGerenciadorListas())
		    .incluido(convenenteCheque.listarConvenenteCheque());
	// The row is selected whether it was just added or already existed.
	((IInterfacePluginManutencao) getInterfaceGerenciadorListas())
		.selecionar(convenenteCheque.listarConvenenteCheque());
    }

    /**
     * Obter configuração cheque
     * 
     * @param configuracaoCheque -
     *            Configuração cheque a carregar.
     * 
     * @throws Throwable
     */
    public void obterConfiguracaoCheque(
	    ConfiguracaoCheque configuracaoCheque)
	    throws Throwable {
	ConfiguracaoChequeBD.getConfiguracaoChequeBD().obter(
		configuracaoCheque);
    }

    /**
     * Obter convenente cheque
     * 
     * @param convenenteCheque -
     *            Convenente cheque a carregar.
     * 
     * @throws Throwable
     */
    public void obterConvenenteCheque(ConvenenteCheque convenenteCheque)
	    throws Throwable {
	ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
    }

    /**
     * Obter lista de configuração cheque
     * 
     * @throws Throwable
     */
    public Vector obterListaConfiguracaoCheque() throws Throwable {
	return ConfiguracaoChequeBD.getConfiguracaoChequeBD().obterLista();
    }

    /**
     * Obter lista de configuração cheque
     * 
     * @throws Throwable
     */
    public String[][] obterListaConvenios() throws Throwable {
	Vector v = ConfiguracaoChequeBD.getConfiguracaoChequeBD().obterLista();
	ConfiguracaoCheque configuracaoCheque = new ConfiguracaoCheque();
	/** [0] - Numero convenio cheque </br> [1] - Agência formatada </br> [2] -
	 * Conta corrente formatada</br> */
	String[][] s = new String[v.size()][3];
	// Each row holds [0] the convenio number, [1] the agency and [2] the account. An empty list
	// gives a zero-row array.
	for (int i = 0; i < v.size(); i++) {
	    configuracaoCheque = (ConfiguracaoCheque) v.elementAt(i);
	    s[i][0] = configuracaoCheque.getNumeroConvenioCheque();
	    // The prefix is zero-filled to 5 digits, matching the five digit positions in "9.999-9".
	    s[i][1] = Util.formatarString(Util.strZero(
		    ((ConfiguracaoCheque) v.elementAt(i))
			    .getContaCorrenteCredito().getcodigoPrefixoAgenciaRel(),
		    5), "9.999-9");
	    s[i][2] = Util.formatarString(Util.strZero(
		    ((ConfiguracaoCheque) v.elementAt(i))
			    .getContaCorrenteCredito().getnumeroContaCorrente(),
		    12), "99.999.999.999-9");
	}
	return s;
    }

    /**
     * Obter lista de configuração cheque
     * 
     * @throws Throwable
     */
    public String[][] obterListaConvenios(ConvenenteCheque convenenteCheque)
	    throws Throwable {
	Vector v;
	// The layout is the same as the overload without arguments, but only configurations tied to
	// the given convenente are listed.
	v = ConfiguracaoChequeBD.getConfiguracaoChequeBD().obterLista(
		convenenteCheque);
	ConfiguracaoCheque configuracaoCheque = new ConfiguracaoCheque();
	/** [0] - Numero convenio cheque </br> [1] - Agência formatada </br> [2] -
	 * Conta corrente formatada</br> */
	String[][] s = new String[v.size()][3];
	for (int i = 0; i < v.size(); i++) {
	    configuracaoCheque = (ConfiguracaoCheque) v.elementAt(i);
	    s[i][0] = configuracaoCheque.getNumeroConvenioCheque();
	    s[i][1] = Util.formatarString(Util.strZero(
		    ((ConfiguracaoCheque) v.elementAt(i))
			    .getContaCorrenteCredito().getcodigoPrefixoAgenciaRel(),
		    5), "9.999-9");
	    s[i][2] = Util.formatarString(Util.strZero(
		    ((ConfiguracaoCheque) v.elementAt(i))
			    .getContaCorrenteCredito().getnumeroContaCorrente(),
		    12), "99.999.999.999-9");
	}
	return s;
    }

    /**
     * Obter lista de UF
     * 
     * @throws Throwable
     */
    public Vector obterListaUF() throws Throwable {
	return UfBD.getUfBD().obterLista();
    }

    /**
     * Obter proximo número da filial
     * 
     * @param convenenteCheque -
     *            Convenente cheque
     * 
     * @throws SQLException
     */
    public String obterProximoNumeroFilial(ConvenenteCheque convenenteCheque)
	    throws SQLException {
	return ConvenenteChequeBD.getConvenenteChequeBD()
		.obterProximoNumeroFilial(convenenteCheque);
    }

    /**
     * Valida a inscrição (CPF ou CGC) e, se a pessoa já existir, abre o
     * cadastro do convenente para alteração
     * 
     * @param inscricao -
     *            Inscrição da pessoa
     * 
     * @throws Throwable
     */
    public boolean validarInscricao(String inscricao) throws Throwable {
	// All-zero inscriptions of both lengths are rejected here, before any check-digit test. A null
	// inscription fails on this line.
	if (inscricao.equals("00000000000")
		|| inscricao.equals("00000000000000"))
	    throw new Throwable("Inscrição inválida");
	boolean ret = true;
	// Exactly 11 characters is treated as CPF. Any other length, including wrong ones, goes to the
	// CGC test.
	if (inscricao.length() == 11) {
	    if (!DV.verificarCPF(inscricao))
		throw new Throwable("CPF inválido");
	} else if (!DV.verificarCGC(inscricao))
	    throw new Throwable("CGC inválido");
	if (ret) {
	    ConvenenteCheque convenenteCheque = new ConvenenteCheque();
	    convenenteCheque.getIdentificacao()
		    .setNumeroIdentificador(inscricao);
	    ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
	    // When the convenente lookup brings no name, the person is looked up through the
	    // identification and then the person record.
	    if (convenenteCheque.getPessoa().getNomePessoa() == null) {
		convenenteCheque.getIdentificacao().setCodigoPessoaIdentificadorRel(
			"0000002");
		IdentificacaoBD.getIdentificacaoBD().obter(convenenteCheque.getIdentificacao());
		convenenteCheque.getPessoa().setCodigoPessoa(
			convenenteCheque.getIdentificacao().getCodigoPessoaRel());
		PessoaBD.getPessoaBD().obter(convenenteCheque.getPessoa());
	    }
	    // The list selection and the switch to alteration happen only when a person was found. The
	    // cadastro is not shown from here.
	    if (convenenteCheque.getPessoa().getNomePessoa() != null) {
		((IInterfacePluginManutencao) getInterfaceGerenciadorListas())
			.selecionar(convenenteCheque.listarConvenenteCheque());
		IInterfacePluginCadastro cadastro = (IInterfacePluginCadastro) abrirInterface(
			"ConvenentesCadastro", null);
		cadastro.alterar(convenenteCheque);
	    }
	}
	// The result is always true; every failure is signalled by a Throwable.
	return true;
    }
}
