/*
 * Drives a form for creating, editing, viewing and deleting cheque issuers together with their
 * list of bank accounts. One of incluir, alterar, detalhar or excluir sets the mode in
 * indicadorOperacao and fills or clears the widgets. The OK button then goes through
 * selecionarOperacao to the matching save or delete, and Sair compares the account list with the
 * stored accounts before closing. Account rows change only in the listbox until salvarContas
 * deletes every stored account and inserts each listed row. Widgets are built lazily by their
 * getters and share one event handler, which forwards each event to a method whose Throwables go
 * to handleException.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.cheques.ControleEmitentes;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * Mode-driven panel: behaviour on OK, Sair and display depends on which of incluir, alterar,
 * detalhar or excluir ran last, and every widget must be reached through its getter, since each
 * field stays null until that getter first runs.
 */
public class PanelCadastroEmitentes extends PanelBB implements IInterfacePluginCadastro, IInterfacePluginManutencao {

    /**
     * Lazily created widgets; code that reads these fields directly instead of calling the getter
     * can see null.
     */
    private BBPluginButton ivjBBPluginButtonOk = null;
    private BBPluginButton ivjBBPluginButtonSair = null;
    private BBPluginChoiceAuto ivjBBPluginChoiceUF = null;
    /**
     * Label texts are set in their getters: 13 reads Tipo, 14 Inscrição, 15 Nome, 16 Endereço, 17
     * Bairro, 18 CEP, 19 Cidade and 110 UF; initialize places CEP on the row below Cidade.
     */
    private BBPluginLabel ivjBBPluginLabel110 = null;
    private BBPluginLabel ivjBBPluginLabel13 = null;
    private BBPluginLabel ivjBBPluginLabel14 = null;
    private BBPluginLabel ivjBBPluginLabel15 = null;
    private BBPluginLabel ivjBBPluginLabel16 = null;
    private BBPluginLabel ivjBBPluginLabel17 = null;
    private BBPluginLabel ivjBBPluginLabel18 = null;
    private BBPluginLabel ivjBBPluginLabel19 = null;
    private BBPluginTextField ivjBBPluginTextFieldBairro = null;
    private BBPluginTextField ivjBBPluginTextFieldCidade = null;
    private BBPluginTextField ivjBBPluginTextFieldEndereco = null;
    private BBPluginTextField ivjBBPluginTextFieldNome = null;
    private BBPluginCheckBox ivjCheckboxCNPJ = null;
    private BBPluginCheckBox ivjCheckboxCPF = null;
    private BBPluginMaskedTextField ivjMaskedTextFieldCep = null;
    /**
     * One listener instance, attached by initConnections to every widget that raises events here;
     * as an instance field it exists before the constructor body calls initialize.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    private BBPluginLabel ivjBBPluginLabel = null;
    /**
     * Shared by the CPF and CNPJ checkboxes so AWT keeps at most one of them checked;
     * obterEmitente reads only the CPF state.
     */
    private CheckboxGroup ivjCheckboxGroup1 = null;
    /**
     * Mode: 'I' inclusion, 'A' alteration, 'E' exclusion, 'D' detail, set by incluir, alterar,
     * excluir and detalhar. Until one of them runs it holds the default char, and
     * selecionarOperacao, exibir and Sair then take no mode-specific branch.
     */
    private char indicadorOperacao;
    private BBPluginButton ivjBBPluginButtonAlterarConta = null;
    private BBPluginButton ivjBBPluginButtonExcluirConta = null;
    private BBPluginButton ivjBBPluginButtonIncluirConta = null;
    /**
     * Person code of the emitente on screen, set through popularTela and copied onto the objects
     * built for alteration, exclusion, printing and the Sair account check; limpar does not reset
     * it.
     */
    private String codigoPessoa;
    /**
     * Columns 0 to 2 show bank, formatted agency and formatted account, and column 3 is hidden;
     * every row is a four-element array.
     */
    private MultiColumnListbox ivjMultiColumnListboxContaCorrente = null;
    private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldInscricao = null;
    private BorderPanel ivjBorderPanelContas = null;
    private Panel ivjPanelBotoes = null;
    private Panel ivjPanelBotoesContas = null;
    private GridLayout ivjPanelBotoesContasGridLayout = null;
    private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
    private BBPluginButton ivjBBPluginButton = null;

    /**
     * Routes each event by comparing its source with the widget returned by the matching getter.
     * The sources are distinct components, so at most one branch runs per event, and each target
     * is reached through a connEtoC wrapper that reports exceptions rather than letting them
     * escape the listener.
     */
    class IvjEventHandler implements ActionListener, FocusListener, ItemListener {

        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == PanelCadastroEmitentes.this.getBBPluginButtonOk()) {
                PanelCadastroEmitentes.this.connEtoC6(e);
            }
            if (e.getSource() == PanelCadastroEmitentes.this.getBBPluginButtonSair()) {
                PanelCadastroEmitentes.this.connEtoC11(e);
            }
            if (e.getSource() == PanelCadastroEmitentes.this.getBBPluginButtonIncluirConta()) {
                PanelCadastroEmitentes.this.connEtoC1(e);
            }
            if (e.getSource() == PanelCadastroEmitentes.this.getBBPluginButtonAlterarConta()) {
                PanelCadastroEmitentes.this.connEtoC2(e);
            }
            if (e.getSource() == PanelCadastroEmitentes.this.getBBPluginButtonExcluirConta()) {
                PanelCadastroEmitentes.this.connEtoC3(e);
            }
            // The unnamed BBPluginButton is the Imprimir button.
            if (e.getSource() == PanelCadastroEmitentes.this.getBBPluginButton()) {
                PanelCadastroEmitentes.this.connEtoC9(e);
            }
        }

        /**
         * Only the name field has a focus listener, so this runs when focus reaches the name,
         * usually right after the inscription is typed.
         */
        public void focusGained(FocusEvent e) {
            if (e.getSource() == PanelCadastroEmitentes.this.getBBPluginTextFieldNome()) {
                PanelCadastroEmitentes.this.connEtoC7(e);
            }
        }

        /**
         * Focus loss is not acted on.
         */
        public void focusLost(FocusEvent e) {}

        /**
         * Listbox item events enable the row buttons; a checkbox item event swaps the inscription
         * field between the CPF and CNPJ forms.
         */
        public void itemStateChanged(ItemEvent e) {
            if (e.getSource() == PanelCadastroEmitentes.this.getMultiColumnListboxContaCorrente()) {
                PanelCadastroEmitentes.this.connEtoC8(e);
            }
            if (e.getSource() == PanelCadastroEmitentes.this.getCheckboxCNPJ()) {
                PanelCadastroEmitentes.this.connEtoC5(e);
            }
            if (e.getSource() == PanelCadastroEmitentes.this.getCheckboxCPF()) {
                PanelCadastroEmitentes.this.connEtoC4(e);
            }
        }
    }

    /**
     * Builds the whole form: layout, widgets, listeners and the starting CPF mask on the
     * inscription field.
     */
    public PanelCadastroEmitentes() {
        super();
        initialize();
    }

    /**
     * Only passes the layout to the superclass; initialize is not called, so none of this form's
     * widgets, layout or listeners is set up by this constructor.
     */
    public PanelCadastroEmitentes(java.awt.LayoutManager layout) {
        super(layout);
    }

    /**
     * Adds a row returned by the inclusion dialog. As in the edit path, the values are padded
     * with zeros before formatting. The masks have 5 and 12 digit positions.
     */
    private void adicionarConta(Object[] meuObjeto) {

        // Writes back into the caller's array, so after the call that array holds the formatted
        // agency and account; the bank in index 0 and the hidden value in index 3 are added
        // unchanged.
        meuObjeto[1] = Util.formatarString(Util.strZero((String) meuObjeto[1], 5), "9.999-9");
        meuObjeto[2] = Util.formatarString(Util.strZero((String) meuObjeto[2], 12), "99.999.999.999-9");
        getMultiColumnListboxContaCorrente().addRow(meuObjeto);
    }

    /**
     * Empty notification hook; nothing is refreshed after an alteration.
     */
    public void alterado(Object objetoNegocio) {}

    /**
     * Sets mode 'A' and loads the emitente. When the loaded inscription is not blank, the type
     * boxes and number are locked and printing enabled. When it is blank, popularTela has left
     * them enabled with CPF chosen, and the print button keeps whatever enabled state it already
     * had.
     */
    public void alterar(Object objetoNegocio) {
        setTitle("Alteração de Emitente");
        indicadorOperacao = 'A';
        popularTela((EmitenteCheque) objetoNegocio);
        if (getBBPluginMaskedTextFieldInscricao().getText().trim().length() > 0) {
            getCheckboxCPF().setEnabled(false);
            getCheckboxCNPJ().setEnabled(false);
            getBBPluginMaskedTextFieldInscricao().setEnabled(false);
            getBBPluginButton().setEnabled(true);
        }
    }

    /**
     * Saves an alteration in this order: validation, emitente update, replacement of its accounts
     * with the list, clearing, closing. The person code comes from codigoPessoa because
     * obterEmitente reads only widgets. If a step throws, the error is shown and the panel stays
     * open with its data; an emitente update that already succeeded is not undone here.
     */
    public void alterarEmitente() {
        if (!criticarDados()) {
            return;
        }
        EmitenteCheque emitenteCheque = obterEmitente();
        emitenteCheque.getPessoa().setCodigoPessoa(getCodigoPessoa());
        try {
            ControleEmitentes.getControleEmitentes().alterar(emitenteCheque);
            // Runs after the emitente update and uses the same object, whose person carries the
            // code set above.
            salvarContas(emitenteCheque);
            limpar();
            fechar();
        } catch (Throwable t) {
            handleException(t);
        }
    }

    /**
     * Re-derives the enabled state of the account Alterar and Excluir buttons from the current
     * list selection.
     */
    public void ativado() {
        habilitarBotoesContas();
    }


    /**
     * Prints by person code alone: the object carries an empty Identificacao and none of the name
     * or address typed on screen. The print button is disabled by incluir, so in practice this
     * runs for an emitente loaded through popularTela.
     */
    public void bBPluginButton_ActionPerformed(ActionEvent actionEvent) {

        EmitenteCheque emitente = new EmitenteCheque();

        // Seta identificação no objeto emitente
        Identificacao identificacao = new Identificacao();

        // Replaces the identification the new EmitenteCheque already holds with a fresh, empty
        // one.
        emitente.setIdentificacao(identificacao);
        emitente.getPessoa().setCodigoPessoa(this.getCodigoPessoa());
        ControleEmitentes.getControleEmitentes().imprimir(emitente);
    }

    /**
     * Hands the selected row array to the alteration dialog and reads the outcome from that same
     * array afterwards. The button state is re-derived at the end because the edited row may have
     * been removed and re-added.
     */
    public void bBPluginButtonAlterarConta_ActionPerformed(ActionEvent actionEvent) throws Throwable {
        Object[] meuObject;
        meuObject = getMultiColumnListboxContaCorrente().getSelectedRow();
        ControleEmitentes.getControleEmitentes().abrirAlteracaoContaCorrente(meuObject);
        // An empty bank code in column 0 after the dialog means there is nothing to apply, and the
        // list is left alone.
        if (((String) meuObject[0]).compareTo("") != 0) {
            // Comparing against a fresh getSelectedRow on bank, agency and account decides whether
            // anything changed; an unchanged row stays where it is.
            if (((String) meuObject[0]).compareTo((String) getMultiColumnListboxContaCorrente().getSelectedRow()[0]) != 0
                || ((String) meuObject[1]).compareTo((String) getMultiColumnListboxContaCorrente().getSelectedRow()[1]) != 0
                || ((String) meuObject[2]).compareTo((String) getMultiColumnListboxContaCorrente().getSelectedRow()[2]) != 0) {
                // Removes by the selected index, so the selection must still be on the edited row;
                // the edited values are then appended, moving that account to the end of the list.
                getMultiColumnListboxContaCorrente().removeRow(getMultiColumnListboxContaCorrente().getSelectedIndex());
                // Same padding and masks as adicionarConta, keeping one format in the list that
                // salvarContas later strips with the same masks.
                meuObject[1] = Util.formatarString(Util.strZero((String) meuObject[1], 5), "9.999-9");
                meuObject[2] = Util.formatarString(Util.strZero((String) meuObject[2], 12), "99.999.999.999-9");
                getMultiColumnListboxContaCorrente().addRow(meuObject);
            }
        }
        habilitarBotoesContas();
    }

    /**
     * Shows the exclusion dialog for the selected row and drops the row from the list only when
     * column 0 is still non-empty afterwards. The stored accounts change only when salvarContas
     * runs, on OK or on the save prompt of Sair.
     */
    public void bBPluginButtonExcluirConta_ActionPerformed(ActionEvent actionEvent) throws Throwable {
        Object[] meuObject;
        meuObject = getMultiColumnListboxContaCorrente().getSelectedRow();
        ControleEmitentes.getControleEmitentes().abrirExclusaoContaCorrente(meuObject);
        if (((String) meuObject[0]).compareTo("") != 0) {
            getMultiColumnListboxContaCorrente().removeRow(getMultiColumnListboxContaCorrente().getSelectedIndex());
        }
        habilitarBotoesContas();
    }

    /**
     * Opens the inclusion dialog with four empty slots, one per listbox column, including the
     * hidden fourth; the dialog fills them in place.
     */
    public void bBPluginButtonIncluirConta_ActionPerformed(ActionEvent actionEvent) throws Throwable {
        String[] s= new String[4];
        s[0]="";
        s[1]="";
        s[2]="";
        s[3]="";
        ControleEmitentes.getControleEmitentes().abrirInclusaoContaCorrente(s);
        // A bank code still empty after the dialog means no row is added; otherwise the row is
        // formatted and appended at the end.
        if (s[0].compareTo("") != 0) {
            adicionarConta(s);
        }
    }

    /**
     * Runs the same inclusion steps as the Incluir account handler: four empty slots, the dialog,
     * and an append only when the bank code comes back non-empty.
     */
    public void bBPluginButtonOk11_ActionPerformed(ActionEvent actionEvent) throws Throwable {
        String[] s= new String[4];
        s[0]="";
        s[1]="";
        s[2]="";
        s[3]="";

        ControleEmitentes.getControleEmitentes().abrirInclusaoContaCorrente(s);
        if (s[0].compareTo("") != 0) {
            adicionarConta(s);
        }
    }

    /**
     * Same replace-on-change logic as the Alterar account handler, without re-deriving the row
     * button state afterwards.
     */
    public void bBPluginButtonOk12_ActionPerformed(ActionEvent actionEvent) throws Throwable {
        Object[] meuObject;
        meuObject = getMultiColumnListboxContaCorrente().getSelectedRow();
        ControleEmitentes.getControleEmitentes().abrirAlteracaoContaCorrente(meuObject);
        if (((String) meuObject[0]).compareTo("") != 0) {
            if (((String) meuObject[0]).compareTo((String) getMultiColumnListboxContaCorrente().getSelectedRow()[0]) != 0
                || ((String) meuObject[1]).compareTo((String) getMultiColumnListboxContaCorrente().getSelectedRow()[1]) != 0
                || ((String) meuObject[2]).compareTo((String) getMultiColumnListboxContaCorrente().getSelectedRow()[2]) != 0) {
                getMultiColumnListboxContaCorrente().removeRow(getMultiColumnListboxContaCorrente().getSelectedIndex());
                meuObject[1] = Util.formatarString(Util.strZero((String) meuObject[1], 5), "9.999-9");
                meuObject[2] = Util.formatarString(Util.strZero((String) meuObject[2], 12), "99.999.999.999-9");
                getMultiColumnListboxContaCorrente().addRow(meuObject);
            }
        }
    }

    /**
     * Same as the Excluir account handler, but the row buttons' enabled state is left untouched.
     */
    public void bBPluginButtonOk13_ActionPerformed(ActionEvent actionEvent) throws Throwable {
        Object[] meuObject;
        meuObject = getMultiColumnListboxContaCorrente().getSelectedRow();
        ControleEmitentes.getControleEmitentes().abrirExclusaoContaCorrente(meuObject);
        if (((String) meuObject[0]).compareTo("") != 0) {
            getMultiColumnListboxContaCorrente().removeRow(getMultiColumnListboxContaCorrente().getSelectedIndex());
        }
    }

    /**
     * Decides whether a discard must be confirmed or the account list saved before fechar closes
     * the panel; the emitente's own fields are never saved on this path.
     */
    public void bBPluginButtonSair_ActionPerformed(ActionEvent actionEvent) throws Throwable {

        // During inclusion with an inscription or a name already typed, leaving discards the new
        // emitente unless the user backs out.
        if ((indicadorOperacao == 'I') && ((getBBPluginMaskedTextFieldInscricao().getText().trim().length() != 0)
                                           || (getBBPluginTextFieldNome().getText().compareTo("") != 0))) {
            if (!getRoteador().exibirMensagemConfirmacao("Atenção", "Os dados do emitente não serão gravados. Confirma saída?")) {
                return;
            } else {
                fechar();
            }

        } else if ((indicadorOperacao == 'A') || (indicadorOperacao == 'E') || ((indicadorOperacao == 'I')
                                                                         && (getBBPluginTextFieldNome().getText().compareTo("") != 0))) {
            // Alteration and exclusion compare the stored accounts with the list. Detailing goes
            // straight to closing.
            EmitenteCheque emitenteCheque = obterEmitente();
            // Copies the loaded person code so the stored-account lookup refers to the emitente on
            // screen.
            emitenteCheque.getPessoa().setCodigoPessoa(getCodigoPessoa());
            String[][] contasBD = ControleEmitentes.getControleEmitentes().
                obterListaContaCorrente(emitenteCheque);
            // With equal counts, rows are compared by position on bank, agency and account
            // strings, so the list must hold values in the form obterListaContaCorrente returns,
            // as popularContasCorrentes adds them. For example, stored A,B and listed B,A have the
            // same count but differ at index 0, so the user is asked. With different counts the
            // prompt appears at once.
            if (contasBD.length == getMultiColumnListboxContaCorrente().getRowCount()) {
                for (int i=0; i < contasBD.length; i++) {
                    if (contasBD[i][0].compareTo((String) getMultiColumnListboxContaCorrente().getRow(i)[0]) != 0 ||
                         contasBD[i][1].compareTo((String) getMultiColumnListboxContaCorrente().getRow(i)[1]) != 0 ||
                         contasBD[i][2].compareTo((String) getMultiColumnListboxContaCorrente().getRow(i)[2]) != 0) {
                        // At most one prompt per exit: break ends the loop after the first
                        // differing row whatever the answer.
                        if (getRoteador().exibirMensagemConfirmacao("Atenção",
                                                                "Salvar dados das contas alteradas?")) {
                            salvarContas(emitenteCheque);
                        }
                        break;
                    }
                }
            } else {
                if (getRoteador().exibirMensagemConfirmacao("Atenção",
                                                            "Salvar dados das contas alteradas?")) {

                    salvarContas(emitenteCheque);
                }
            }

        }
        // Every path that does not return early reaches this close, including detail mode and an
        // unset mode.
        fechar();
    }
    /**
     * Only in inclusion: when focus reaches the name, the typed inscription goes through the same
     * two controller calls criticarDados makes for inclusion, so a problem with the number shows
     * before the rest is filled in. Unlike criticarDados, a blank inscription is passed to
     * validarInscricao here too. On failure the message is shown and focus returns to the
     * inscription field.
     */
    public void bBPluginTextFieldNome_FocusGained(FocusEvent focusEvent) {
        if (indicadorOperacao == 'I') {
            try {
                ControleEmitentes.getControleEmitentes().validarInscricao(getBBPluginMaskedTextFieldInscricao().getText());
                ControleEmitentes.getControleEmitentes().alterarSeCadastrado(getBBPluginMaskedTextFieldInscricao().getText());
            } catch (Throwable t) {

                getRoteador().exibirMensagem(t.getMessage());
                getBBPluginMaskedTextFieldInscricao().requestFocus();
            }
        }
    }

    /**
     * Switches the inscription field to the CNPJ form: the mask ##.###.###/####-## has exactly 14
     * digit slots, matching the maximum length of 14. The text is read before and written back
     * after the change so digits already typed stay in the field.
     */
    public void checkboxCNPJ_ItemStateChanged(ItemEvent itemEvent) {
        String s = getBBPluginMaskedTextFieldInscricao().getText();

        getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
        getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
        getBBPluginMaskedTextFieldInscricao().setText(s);
        getBBPluginMaskedTextFieldInscricao().requestFocus();
    }

    /**
     * CPF form: ###.###.###-## has 11 digit slots, matching the maximum length of 11; the text is
     * carried across the mask change the same way as for CNPJ.
     */
    public void checkboxCPF_ItemStateChanged(ItemEvent itemEvent) {
        String s = getBBPluginMaskedTextFieldInscricao().getText();

        getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
        getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
        getBBPluginMaskedTextFieldInscricao().setText(s);
        getBBPluginMaskedTextFieldInscricao().requestFocus();
    }

    /**
     * Each connEtoC method runs one handler and passes any Throwable to handleException, which
     * shows it through the router instead of letting it propagate out of the listener.
     */
    private void connEtoC1(ActionEvent e) {
        try {
            bBPluginButtonIncluirConta_ActionPerformed(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Exceptions from the stored-account lookup or salvarContas in Sair end up here, and the panel
     * then stays open unless it was already closed.
     */
    private void connEtoC11(ActionEvent e) {
        try {
            bBPluginButtonSair_ActionPerformed(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(ActionEvent e) {
        try {
            bBPluginButtonAlterarConta_ActionPerformed(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(ActionEvent e) {
        try {
            bBPluginButtonExcluirConta_ActionPerformed(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(ItemEvent e) {
        try {
            checkboxCPF_ItemStateChanged(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC5(ItemEvent e) {
        try {
            checkboxCNPJ_ItemStateChanged(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * OK button: what happens depends entirely on the mode set when the panel was opened.
     */
    private void connEtoC6(ActionEvent e) {
        try {
            selecionarOperacao();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Name field focus, which only does work in inclusion mode.
     */
    private void connEtoC7(FocusEvent e) {
        try {
            bBPluginTextFieldNome_FocusGained(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Listbox item changes, which turn on the row buttons.
     */
    private void connEtoC8(ItemEvent e) {
        try {
            multiColumnListboxContaCorrente_ItemStateChanged(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Print button.
     */
    private void connEtoC9(ActionEvent e) {
        try {
            bBPluginButton_ActionPerformed(e);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Puts the CPF checkbox in the shared group; together with connPtoP2SetTarget this makes the
     * two boxes act as one choice.
     */
    private void connPtoP1SetTarget() {
        try {
            getCheckboxCPF().setCheckboxGroup(getCheckboxGroup1());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * CNPJ side of the same group.
     */
    private void connPtoP2SetTarget() {
        try {
            getCheckboxCNPJ().setCheckboxGroup(getCheckboxGroup1());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Returns true without any check in modes 'E' and 'D' or when no mode is set. In 'I' and 'A'
     * the order is: validate a non-blank inscription, on inclusion also call alterarSeCadastrado
     * even for a blank one, then require a name. A controller exception wins over the name check:
     * its message is shown, focus goes to the inscription and false is returned at once. An empty
     * name shows a prompt, focuses the name field and gives false; a name made only of spaces
     * passes, since it is not trimmed.
     */
    public boolean criticarDados() {
        boolean ret = true;

        if ((indicadorOperacao == 'I') || (indicadorOperacao == 'A')) {
            try {
                if (getBBPluginMaskedTextFieldInscricao().getText().trim().length() != 0) {
                    ControleEmitentes.getControleEmitentes().validarInscricao(getBBPluginMaskedTextFieldInscricao().getText());
                }
                if (indicadorOperacao == 'I') {
                    ControleEmitentes.getControleEmitentes().alterarSeCadastrado(getBBPluginMaskedTextFieldInscricao().getText());
                }
                if (getBBPluginTextFieldNome().getText().equals("")) {
                    getRoteador().exibirMensagem("Informe o nome do emitente");
                    getBBPluginTextFieldNome().requestFocus();
                    ret = false;
                }
            } catch (Throwable t) {
                getRoteador().exibirMensagem(t.getMessage());
                getBBPluginMaskedTextFieldInscricao().requestFocus();
                return false;
            }
        }
        return ret;
    }

    /**
     * Read-only view: mode 'D', fields filled, then every editable control disabled and printing
     * enabled. OK then only closes, and exibir moves focus nowhere. Apart from popularTela, which
     * re-enables the inscription field and type boxes for an emitente without inscription, nothing
     * in this class enables these controls again.
     */
    public void detalhar(Object objetoNegocio) {
        setTitle("Detalhamento de Emitente");
        indicadorOperacao = 'D';
        popularTela((EmitenteCheque) objetoNegocio);
        setCodigoPessoa(((EmitenteCheque) objetoNegocio).getPessoa().getCodigoPessoa());
        getCheckboxCPF().setEnabled(false);
        getCheckboxCNPJ().setEnabled(false);
        getBBPluginMaskedTextFieldInscricao().setEnabled(false);
        getMaskedTextFieldCep().setEditable(false);
        getMaskedTextFieldCep().setEnabled(false);
        getBBPluginTextFieldBairro().setEditable(false);
        getBBPluginTextFieldBairro().setEnabled(false);
        getBBPluginTextFieldCidade().setEditable(false);
        getBBPluginTextFieldCidade().setEnabled(false);
        getBBPluginTextFieldEndereco().setEditable(false);
        getBBPluginTextFieldEndereco().setEnabled(false);
        getBBPluginTextFieldNome().setEditable(false);
        getBBPluginTextFieldNome().setEnabled(false);
        getBBPluginButtonAlterarConta().setEnabled(false);
        getBBPluginButtonExcluirConta().setEnabled(false);
        getBBPluginButtonIncluirConta().setEnabled(false);
        getBBPluginChoiceUF().setEnabled(false);
        getMultiColumnListboxContaCorrente().setEnabled(false);
        getBBPluginButton().setEnabled(true);
    }

    /**
     * Empty notification hook.
     */
    public void excluido(Object objetoNegocio) {}

    /**
     * Same read-only lock as detalhar, but in mode 'E', where OK deletes the emitente with its
     * stored accounts and exibir places focus on OK.
     */
    public void excluir(Object objetoNegocio) {
        setTitle("Exclusão de Emitente");
        indicadorOperacao = 'E';
        popularTela((EmitenteCheque) objetoNegocio);
        getCheckboxCPF().setEnabled(false);
        getCheckboxCNPJ().setEnabled(false);
        getBBPluginMaskedTextFieldInscricao().setEnabled(false);
        getMaskedTextFieldCep().setEditable(false);
        getMaskedTextFieldCep().setEnabled(false);
        getBBPluginTextFieldBairro().setEditable(false);
        getBBPluginTextFieldBairro().setEnabled(false);
        getBBPluginTextFieldCidade().setEditable(false);
        getBBPluginTextFieldCidade().setEnabled(false);
        getBBPluginTextFieldEndereco().setEditable(false);
        getBBPluginTextFieldEndereco().setEnabled(false);
        getBBPluginTextFieldNome().setEditable(false);
        getBBPluginTextFieldNome().setEnabled(false);
        getBBPluginButtonAlterarConta().setEnabled(false);
        getBBPluginButtonExcluirConta().setEnabled(false);
        getBBPluginButtonIncluirConta().setEnabled(false);
        getBBPluginChoiceUF().setEnabled(false);
        getMultiColumnListboxContaCorrente().setEnabled(false);
        getBBPluginButton().setEnabled(true);
    }

    /**
     * In mode 'E' criticarDados returns true at once, so nothing is validated here. Stored
     * accounts are looked up and each removed before the emitente itself, then the form is
     * cleared. An exception is reported and stops the remaining deletes.
     */
    public void excluirEmitente() {
        criticarDados();

        // Seta identificação no objeto emitente
        EmitenteCheque emitenteCheque = obterEmitente();
        emitenteCheque.getPessoa().setCodigoPessoa(getCodigoPessoa());
        try {
            ContaCorrente contaCorrente = new ContaCorrente();
            // Exclui todas as contas gravadas do emitente antes de excluí-lo
            String[][] contasBD = ControleEmitentes.getControleEmitentes().
                obterListaContaCorrente(emitenteCheque);
            // Each stored row's agency and account go through Util.desformatarString with the
            // masks the list uses, and the single ContaCorrente object is refilled for every row.
            for (int i=0; i < contasBD.length; i++) {
                contaCorrente.setPessoa(emitenteCheque.getPessoa());
                contaCorrente.setCodigoBancoRel(contasBD[i][0]);
                contaCorrente.setnumeroContaCorrente(
                    Util.desformatarString(contasBD[i][2], "99.999.999.999-9"));
                contaCorrente.setcodigoPrefixoAgenciaRel(
                    Util.desformatarString(contasBD[i][1], "9.999-9"));
                    ControleEmitentes.getControleEmitentes().excluir(contaCorrente);
            }
            ControleEmitentes.getControleEmitentes().excluir(emitenteCheque);
            limpar();


        } catch (Throwable t) {
            handleException(t);
        }
        // Outside the try, so the panel closes even when a delete failed.
        fechar();
    }

    /**
     * Runs the base display first, then places focus by mode: inscription on inclusion, name on
     * alteration, OK on exclusion. Detail and an unset mode leave focus where the base display put
     * it.
     */
    public void exibir() {
        super.exibir();
        if (indicadorOperacao == 'I') {
            getBBPluginMaskedTextFieldInscricao().requestFocus();
        } else if (indicadorOperacao == 'A') {
            getBBPluginTextFieldNome().requestFocus();
        } else if (indicadorOperacao == 'E') {
            getBBPluginButtonOk().requestFocus();
        }
    }

    /**
     * Like every widget getter here, builds the component on the first call and caches it; if the
     * constructor throws, the error is shown and the field stays null, so the next call tries
     * again. This button starts enabled, incluir disables it, and alterar, detalhar and excluir
     * can enable it.
     */
    private BBPluginButton getBBPluginButton() {
        if (ivjBBPluginButton == null) {
            try {
                ivjBBPluginButton = new BBPluginButton();
                ivjBBPluginButton.setName("BBPluginButton");
                ivjBBPluginButton.setLabel("Imprimir");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButton;
    }

    /**
     * Help button pointing at the help page named here; its behaviour is inside
     * BBPluginButtonAjuda, and initConnections adds no listener to it.
     */
    private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
        if (ivjBBPluginButtonAjuda1 == null) {
            try {
                ivjBBPluginButtonAjuda1 = new BBPluginButtonAjuda();
                ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
                ivjBBPluginButtonAjuda1.setArquivoHTML("incluiremitentes.htm");
                ivjBBPluginButtonAjuda1.setLabel("Ajuda");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonAjuda1;
    }

    /**
     * Starts disabled; the listbox item handler and habilitarBotoesContas enable it once a row is
     * selected.
     */
    private BBPluginButton getBBPluginButtonAlterarConta() {
        if (ivjBBPluginButtonAlterarConta == null) {
            try {
                ivjBBPluginButtonAlterarConta = new BBPluginButton();
                ivjBBPluginButtonAlterarConta.setName("BBPluginButtonAlterarConta");
                ivjBBPluginButtonAlterarConta.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjBBPluginButtonAlterarConta.setEnabled(false);
                ivjBBPluginButtonAlterarConta.setLabel("Alterar");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonAlterarConta;
    }

    /**
     * Same starting state and enabling rules as the Alterar account button.
     */
    private BBPluginButton getBBPluginButtonExcluirConta() {
        if (ivjBBPluginButtonExcluirConta == null) {
            try {
                ivjBBPluginButtonExcluirConta = new BBPluginButton();
                ivjBBPluginButtonExcluirConta.setName("BBPluginButtonExcluirConta");
                ivjBBPluginButtonExcluirConta.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjBBPluginButtonExcluirConta.setEnabled(false);
                ivjBBPluginButtonExcluirConta.setLabel("Excluir");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonExcluirConta;
    }

    /**
     * Needs no selected row, so it starts enabled; only detalhar and excluir disable it.
     */
    private BBPluginButton getBBPluginButtonIncluirConta() {
        if (ivjBBPluginButtonIncluirConta == null) {
            try {
                ivjBBPluginButtonIncluirConta = new BBPluginButton();
                ivjBBPluginButtonIncluirConta.setName("BBPluginButtonIncluirConta");
                ivjBBPluginButtonIncluirConta.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjBBPluginButtonIncluirConta.setLabel("Incluir");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonIncluirConta;
    }

    /**
     * Its action is chosen by selecionarOperacao from the current mode.
     */
    private BBPluginButton getBBPluginButtonOk() {
        if (ivjBBPluginButtonOk == null) {
            try {
                ivjBBPluginButtonOk = new BBPluginButton();
                ivjBBPluginButtonOk.setName("BBPluginButtonOk");
                ivjBBPluginButtonOk.setLabel("OK");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonOk;
    }

    /**
     * Runs bBPluginButtonSair_ActionPerformed, which can prompt before closing.
     */
    private BBPluginButton getBBPluginButtonSair() {
        if (ivjBBPluginButtonSair == null) {
            try {
                ivjBBPluginButtonSair = new BBPluginButton();
                ivjBBPluginButtonSair.setName("BBPluginButtonSair");
                ivjBBPluginButtonSair.setLabel("Sair");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonSair;
    }

    /**
     * Starts with no items until popular adds the controller's UF list; popularTela selects by the
     * stored UF text and obterEmitente reads the selected item back.
     */
    private BBPluginChoiceAuto getBBPluginChoiceUF() {
        if (ivjBBPluginChoiceUF == null) {
            try {
                ivjBBPluginChoiceUF = new BBPluginChoiceAuto();
                ivjBBPluginChoiceUF.setName("BBPluginChoiceUF");
                ivjBBPluginChoiceUF.setBackground(Color.white);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginChoiceUF;
    }

    /**
     * Caption placed beside the account box on row 6.
     */
    private BBPluginLabel getBBPluginLabel() {
        if (ivjBBPluginLabel == null) {
            try {
                ivjBBPluginLabel = new BBPluginLabel();
                ivjBBPluginLabel.setName("BBPluginLabel");
                ivjBBPluginLabel.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel.setText("Contas");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel;
    }

    private BBPluginLabel getBBPluginLabel110() {
        if (ivjBBPluginLabel110 == null) {
            try {
                ivjBBPluginLabel110 = new BBPluginLabel();
                ivjBBPluginLabel110.setName("BBPluginLabel110");
                ivjBBPluginLabel110.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel110.setText("UF");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel110;
    }

    private BBPluginLabel getBBPluginLabel13() {
        if (ivjBBPluginLabel13 == null) {
            try {
                ivjBBPluginLabel13 = new BBPluginLabel();
                ivjBBPluginLabel13.setName("BBPluginLabel13");
                ivjBBPluginLabel13.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel13.setText("Tipo");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel13;
    }

    private BBPluginLabel getBBPluginLabel14() {
        if (ivjBBPluginLabel14 == null) {
            try {
                ivjBBPluginLabel14 = new BBPluginLabel();
                ivjBBPluginLabel14.setName("BBPluginLabel14");
                ivjBBPluginLabel14.setAlignment(BBPluginLabel.RIGHT);
                ivjBBPluginLabel14.setText("Inscrição");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel14;
    }

    private BBPluginLabel getBBPluginLabel15() {
        if (ivjBBPluginLabel15 == null) {
            try {
                ivjBBPluginLabel15 = new BBPluginLabel();
                ivjBBPluginLabel15.setName("BBPluginLabel15");
                ivjBBPluginLabel15.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel15.setText("Nome");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel15;
    }

    private BBPluginLabel getBBPluginLabel16() {
        if (ivjBBPluginLabel16 == null) {
            try {
                ivjBBPluginLabel16 = new BBPluginLabel();
                ivjBBPluginLabel16.setName("BBPluginLabel16");
                ivjBBPluginLabel16.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel16.setText("Endereço");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel16;
    }

    private BBPluginLabel getBBPluginLabel17() {
        if (ivjBBPluginLabel17 == null) {
            try {
                ivjBBPluginLabel17 = new BBPluginLabel();
                ivjBBPluginLabel17.setName("BBPluginLabel17");
                ivjBBPluginLabel17.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel17.setText("Bairro");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel17;
    }

    private BBPluginLabel getBBPluginLabel18() {
        if (ivjBBPluginLabel18 == null) {
            try {
                ivjBBPluginLabel18 = new BBPluginLabel();
                ivjBBPluginLabel18.setName("BBPluginLabel18");
                ivjBBPluginLabel18.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel18.setText("CEP");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel18;
    }

    private BBPluginLabel getBBPluginLabel19() {
        if (ivjBBPluginLabel19 == null) {
            try {
                ivjBBPluginLabel19 = new BBPluginLabel();
                ivjBBPluginLabel19.setName("BBPluginLabel19");
                ivjBBPluginLabel19.setAlignment(BBPluginLabel.LEFT);
                ivjBBPluginLabel19.setText("Cidade");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel19;
    }

    /**
     * Starts at length 14 with no mask; initialize then sets the CPF mask and length 11, and the
     * checkbox handlers and popularTela switch between the 11 and 14 digit forms. Input runs right
     * to left with '0' as fill character from the left. Blank positions are returned, and callers
     * trim the text before testing whether it is empty.
     */
    private BBPluginMaskedTextField getBBPluginMaskedTextFieldInscricao() {
        if (ivjBBPluginMaskedTextFieldInscricao == null) {
            try {
                ivjBBPluginMaskedTextFieldInscricao = new BBPluginMaskedTextField();
                ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
                ivjBBPluginMaskedTextFieldInscricao.setReturnLiterals(false);
                ivjBBPluginMaskedTextFieldInscricao.setTamanhoMaximo(14);
                ivjBBPluginMaskedTextFieldInscricao.setCaracterPreenchimento("0");
                ivjBBPluginMaskedTextFieldInscricao.setInputDirection(InputDirection.RIGHT);
                ivjBBPluginMaskedTextFieldInscricao.setMoveCursor(true);
                ivjBBPluginMaskedTextFieldInscricao.setReturnBlanks(true);
                ivjBBPluginMaskedTextFieldInscricao.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
                ivjBBPluginMaskedTextFieldInscricao.setTransferirFocoPorEnter(true);
                ivjBBPluginMaskedTextFieldInscricao.setBlankChar(' ');
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginMaskedTextFieldInscricao;
    }

    /**
     * Enter moves focus onward, as in the other plain text fields.
     */
    private BBPluginTextField getBBPluginTextFieldBairro() {
        if (ivjBBPluginTextFieldBairro == null) {
            try {
                ivjBBPluginTextFieldBairro = new BBPluginTextField();
                ivjBBPluginTextFieldBairro.setName("BBPluginTextFieldBairro");
                ivjBBPluginTextFieldBairro.setBackground(Color.white);
                ivjBBPluginTextFieldBairro.setTransferirFocoporEnter(true);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginTextFieldBairro;
    }

    private BBPluginTextField getBBPluginTextFieldCidade() {
        if (ivjBBPluginTextFieldCidade == null) {
            try {
                ivjBBPluginTextFieldCidade = new BBPluginTextField();
                ivjBBPluginTextFieldCidade.setName("BBPluginTextFieldCidade");
                ivjBBPluginTextFieldCidade.setBackground(Color.white);
                ivjBBPluginTextFieldCidade.setTransferirFocoporEnter(true);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginTextFieldCidade;
    }

    private BBPluginTextField getBBPluginTextFieldEndereco() {
        if (ivjBBPluginTextFieldEndereco == null) {
            try {
                ivjBBPluginTextFieldEndereco = new BBPluginTextField();
                ivjBBPluginTextFieldEndereco.setName("BBPluginTextFieldEndereco");
                ivjBBPluginTextFieldEndereco.setBackground(Color.white);
                ivjBBPluginTextFieldEndereco.setTransferirFocoporEnter(true);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginTextFieldEndereco;
    }

    /**
     * The only component with a focus listener: gaining focus runs the inscription checks during
     * inclusion.
     */
    private BBPluginTextField getBBPluginTextFieldNome() {
        if (ivjBBPluginTextFieldNome == null) {
            try {
                ivjBBPluginTextFieldNome = new BBPluginTextField();
                ivjBBPluginTextFieldNome.setName("BBPluginTextFieldNome");
                ivjBBPluginTextFieldNome.setToolTipText("nome completo do emitente");
                ivjBBPluginTextFieldNome.setBackground(Color.white);
                ivjBBPluginTextFieldNome.setTransferirFocoporEnter(true);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginTextFieldNome;
    }

    /**
     * The listbox spans three rows in column 0 and shares the extra width; the account buttons sit
     * in column 1, row 2, level with the bottom of the list. The nested getBorderPanelContas()
     * calls return the field already assigned above, so they add to this same panel without
     * building another.
     */
    private BorderPanel getBorderPanelContas() {
        if (ivjBorderPanelContas == null) {
            try {
                ivjBorderPanelContas = new BorderPanel();
                ivjBorderPanelContas.setName("BorderPanelContas");
                ivjBorderPanelContas.setFont(new java.awt.Font("dialog", 0, 12));
                ivjBorderPanelContas.setLayout(new GridBagLayout());

                java.awt.GridBagConstraints constraintsMultiColumnListboxContaCorrente = new java.awt.GridBagConstraints();
                constraintsMultiColumnListboxContaCorrente.gridx = 0;
                constraintsMultiColumnListboxContaCorrente.gridy = 0;
                constraintsMultiColumnListboxContaCorrente.gridheight = 3;
                constraintsMultiColumnListboxContaCorrente.fill = java.awt.GridBagConstraints.BOTH;
                constraintsMultiColumnListboxContaCorrente.weightx = 1.0;
                constraintsMultiColumnListboxContaCorrente.weighty = 1.0;
                constraintsMultiColumnListboxContaCorrente.ipadx = 124;
                constraintsMultiColumnListboxContaCorrente.insets = new java.awt.Insets(0, 0, 0, 5);
                getBorderPanelContas().add(getMultiColumnListboxContaCorrente(), constraintsMultiColumnListboxContaCorrente);

                java.awt.GridBagConstraints constraintsPanelBotoesContas = new java.awt.GridBagConstraints();
                constraintsPanelBotoesContas.gridx = 1;
                constraintsPanelBotoesContas.gridy = 2;
                constraintsPanelBotoesContas.fill = java.awt.GridBagConstraints.BOTH;
                constraintsPanelBotoesContas.weightx = 1.0;
                constraintsPanelBotoesContas.weighty = 1.0;
                constraintsPanelBotoesContas.insets = new java.awt.Insets(4, 8, 4, 4);
                getBorderPanelContas().add(getPanelBotoesContas(), constraintsPanelBotoesContas);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBorderPanelContas;
    }

    /**
     * Joined to the CPF box through getCheckboxGroup1 by initConnections, not here.
     */
    private BBPluginCheckBox getCheckboxCNPJ() {
        if (ivjCheckboxCNPJ == null) {
            try {
                ivjCheckboxCNPJ = new BBPluginCheckBox();
                ivjCheckboxCNPJ.setName("CheckboxCNPJ");
                ivjCheckboxCNPJ.setForeground(new Color(0,64,127));
                ivjCheckboxCNPJ.setLabel("CNPJ");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCheckboxCNPJ;
    }

    /**
     * CPF is the default type: incluir and popularTela check it, and obterEmitente treats the CPF
     * box being unchecked as CNPJ.
     */
    private BBPluginCheckBox getCheckboxCPF() {
        if (ivjCheckboxCPF == null) {
            try {
                ivjCheckboxCPF = new BBPluginCheckBox();
                ivjCheckboxCPF.setName("CheckboxCPF");
                ivjCheckboxCPF.setForeground(new Color(0,64,127));
                ivjCheckboxCPF.setLabel("CPF");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCheckboxCPF;
    }

    private CheckboxGroup getCheckboxGroup1() {
        if (ivjCheckboxGroup1 == null) {
            try {
                ivjCheckboxGroup1 = new CheckboxGroup();
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCheckboxGroup1;
    }

    /**
     * Person code loaded through popularTela; null until the first load.
     */
    private String getCodigoPessoa() {
        return codigoPessoa;
    }

    /**
     * The 8 digit slots of ##.###-### match the maximum length of 8; popularTela writes the stored
     * code straight in and obterEmitente reads the text back unchanged.
     */
    private BBPluginMaskedTextField getMaskedTextFieldCep() {
        if (ivjMaskedTextFieldCep == null) {
            try {
                ivjMaskedTextFieldCep = new BBPluginMaskedTextField();
                ivjMaskedTextFieldCep.setName("MaskedTextFieldCep");
                ivjMaskedTextFieldCep.setReturnLiterals(false);
                ivjMaskedTextFieldCep.setTamanhoMaximo(8);
                ivjMaskedTextFieldCep.setMask("##.###-###");
                ivjMaskedTextFieldCep.setReturnBlanks(true);
                ivjMaskedTextFieldCep.setShiftText(false);
                ivjMaskedTextFieldCep.setTransferirFocoPorEnter(true);
                ivjMaskedTextFieldCep.setBlankChar(' ');
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMaskedTextFieldCep;
    }

    /**
     * Four columns: Banco 60 px, Agência 88 px, Conta 143 px and a hidden Situacao. Rows from the
     * controller and from the account dialogs both carry four values, the fourth out of view.
     */
    private MultiColumnListbox getMultiColumnListboxContaCorrente() {
        if (ivjMultiColumnListboxContaCorrente == null) {
            try {
                ivjMultiColumnListboxContaCorrente = new MultiColumnListbox();
                ivjMultiColumnListboxContaCorrente.setName("MultiColumnListboxContaCorrente");
                ivjMultiColumnListboxContaCorrente.setSelectionForeground(Color.white);
                ivjMultiColumnListboxContaCorrente.setBackground(Color.white);
                ivjMultiColumnListboxContaCorrente.setCaptionBarHeight(20);
                ivjMultiColumnListboxContaCorrente.setVerticalSeparatorVisible(false);
                ivjMultiColumnListboxContaCorrente.setFont(new java.awt.Font("dialog", 0, 12));
                ivjMultiColumnListboxContaCorrente.setSelectionBackground(java.awt.SystemColor.activeCaption);
                ivjMultiColumnListboxContaCorrente.setRowHeight(18);
                ivjMultiColumnListboxContaCorrente.addColumn("Banco");
                ListboxColumn column = ivjMultiColumnListboxContaCorrente.getColumnInfo(0);
                column.setWidth(60);
                column.setAlignment(com.ibm.webrunner.widget.Alignment.CENTER);
                ivjMultiColumnListboxContaCorrente.addColumn("Agência");
                column = ivjMultiColumnListboxContaCorrente.getColumnInfo(1);
                column.setWidth(88);
                column.setAlignment(com.ibm.webrunner.widget.Alignment.CENTER);
                ivjMultiColumnListboxContaCorrente.addColumn("Conta");
                column = ivjMultiColumnListboxContaCorrente.getColumnInfo(2);
                column.setWidth(143);
                column.setAlignment(com.ibm.webrunner.widget.Alignment.CENTER);
                ivjMultiColumnListboxContaCorrente.addColumn("Situacao");
                column = ivjMultiColumnListboxContaCorrente.getColumnInfo(3);
                column.setVisible(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMultiColumnListboxContaCorrente;
    }

    /**
     * The default GridLayout places OK, Imprimir, Ajuda and Sair in a single row of equal cells,
     * in that order.
     */
    private Panel getPanelBotoes() {
        if (ivjPanelBotoes == null) {
            try {
                ivjPanelBotoes = new java.awt.Panel();
                ivjPanelBotoes.setName("PanelBotoes");
                ivjPanelBotoes.setLayout(new GridLayout());
                getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
                ivjPanelBotoes.add(getBBPluginButton());
                getPanelBotoes().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
                getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());

            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBotoes;
    }

    /**
     * The three-row grid stacks Incluir, Alterar and Excluir vertically with 15 px between them.
     */
    private Panel getPanelBotoesContas() {
        if (ivjPanelBotoesContas == null) {
            try {
                ivjPanelBotoesContas = new java.awt.Panel();
                ivjPanelBotoesContas.setName("PanelBotoesContas");
                ivjPanelBotoesContas.setLayout(getPanelBotoesContasGridLayout());
                getPanelBotoesContas().add(getBBPluginButtonIncluirConta(), getBBPluginButtonIncluirConta().getName());
                getPanelBotoesContas().add(getBBPluginButtonAlterarConta(), getBBPluginButtonAlterarConta().getName());
                getPanelBotoesContas().add(getBBPluginButtonExcluirConta(), getBBPluginButtonExcluirConta().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBotoesContas;
    }

    /**
     * Returns a new layout on each call; getPanelBotoesContas calls it once, when it builds its
     * panel.
     */
    private GridLayout getPanelBotoesContasGridLayout() {
        GridLayout ivjPanelBotoesContasGridLayout = null;
        try {
            ivjPanelBotoesContasGridLayout = new GridLayout();
            ivjPanelBotoesContasGridLayout.setRows(3);
            ivjPanelBotoesContasGridLayout.setVgap(15);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjPanelBotoesContasGridLayout;
    }

    /**
     * Enables both row buttons exactly when the listbox reports a selected index of 0 or more; any
     * negative index disables both.
     */
    public void habilitarBotoesContas() {
        if (getMultiColumnListboxContaCorrente().getSelectedIndex() >= 0) {
            getBBPluginButtonAlterarConta().setEnabled(true);
            getBBPluginButtonExcluirConta().setEnabled(true);
        } else {
            getBBPluginButtonAlterarConta().setEnabled(false);
            getBBPluginButtonExcluirConta().setEnabled(false);
        }
    }

    /**
     * Every wrapped error goes to the router's error display; nothing is logged or rethrown here.
     */
    private void handleException(Throwable exception) {
        getRoteador().exibirMensagemErro(exception);
    }

    /**
     * Empty notification hook.
     */
    public void incluido(Object objetoNegocio) {}

    /**
     * Starts inclusion: mode 'I', empty form, CPF checked and printing disabled. Checking CPF
     * unchecks CNPJ through the shared group. codigoPessoa keeps whatever an earlier load set,
     * since limpar does not touch it.
     */
    public void incluir(Object obj) {
        setTitle("Inclusão de Emitente");
        indicadorOperacao = 'I';
        limpar();
        getCheckboxCPF().setState(true);
        getBBPluginButton().setEnabled(false);
    }

    /**
     * Validates, saves the emitente, replaces its accounts with the list, then clears the form for
     * another entry without closing. No person code is set on the object here; salvarContas uses
     * the person object it carries. Errors show their message only, not through handleException,
     * and the form keeps its data.
     */
    public void incluirEmitente() {
        if (!criticarDados()) {
            return;
        }

        // Seta identificação no objeto emitente
        EmitenteCheque emitenteCheque = obterEmitente();

        try {
            ControleEmitentes.getControleEmitentes().incluir(emitenteCheque);
            salvarContas(emitenteCheque);
            limpar();
        } catch (Throwable t) {

            getRoteador().exibirMensagem(t.getMessage());
        }

    }

    /**
     * Attaches the shared handler as action listener to OK, Sair, the three account buttons and
     * Imprimir, as focus listener to the name field, and as item listener to the listbox and both
     * checkboxes, then puts the checkboxes in one group.
     */
    private void initConnections() throws Exception {
        getBBPluginButtonOk().addActionListener(ivjEventHandler);
        getBBPluginTextFieldNome().addFocusListener(ivjEventHandler);
        getMultiColumnListboxContaCorrente().addItemListener(ivjEventHandler);
        getBBPluginButtonSair().addActionListener(ivjEventHandler);
        getBBPluginButtonIncluirConta().addActionListener(ivjEventHandler);
        getBBPluginButtonAlterarConta().addActionListener(ivjEventHandler);
        getBBPluginButtonExcluirConta().addActionListener(ivjEventHandler);
        getCheckboxCNPJ().addItemListener(ivjEventHandler);
        getCheckboxCPF().addItemListener(ivjEventHandler);

        getBBPluginButton().addActionListener(ivjEventHandler);
        connPtoP2SetTarget();
        connPtoP1SetTarget();
    }

    /**
     * Outer grid rows: 0 type and inscription, 1 name, 2 address, 3 Bairro, 4 Cidade and UF, 5
     * CEP, 6 accounts, 7 buttons. Each add builds its widget through the getter. A failure inside
     * the try skips the rest of the layout and initConnections, but the CPF mask below is still
     * applied.
     */
    private void initialize() {
        try {
            setName("PanelCadastroEmitentes");
            setCentralizado(true);
            setLayout(new GridBagLayout());
            setBorda(true);
            // Fixed size of 548 by 426, which main also gives its frame.
            setSize(548, 426);
            setModal(false);
            java.awt.GridBagConstraints constraintsBBPluginLabel13 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel13.gridx = 0;
            constraintsBBPluginLabel13.gridy = 0;
            constraintsBBPluginLabel13.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel13.ipady = -3;
            constraintsBBPluginLabel13.insets = new java.awt.Insets(30, 30, 0, 0);
            add(getBBPluginLabel13(), constraintsBBPluginLabel13);

            java.awt.GridBagConstraints constraintsBBPluginLabel14 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel14.gridx = 3;
            constraintsBBPluginLabel14.gridy = 0;
            constraintsBBPluginLabel14.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel14.ipady = -3;
            constraintsBBPluginLabel14.insets = new java.awt.Insets(30, 13, 0, 0);
            add(getBBPluginLabel14(), constraintsBBPluginLabel14);

            java.awt.GridBagConstraints constraintsBBPluginLabel15 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel15.gridx = 0;
            constraintsBBPluginLabel15.gridy = 1;
            constraintsBBPluginLabel15.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel15.insets = new java.awt.Insets(10, 30, 0, 0);
            add(getBBPluginLabel15(), constraintsBBPluginLabel15);

            java.awt.GridBagConstraints constraintsBBPluginLabel16 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel16.gridx = 0;
            constraintsBBPluginLabel16.gridy = 2;
            constraintsBBPluginLabel16.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel16.insets = new java.awt.Insets(10, 30, 0, 0);
            add(getBBPluginLabel16(), constraintsBBPluginLabel16);

            java.awt.GridBagConstraints constraintsBBPluginLabel17 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel17.gridx = 0;
            constraintsBBPluginLabel17.gridy = 3;
            constraintsBBPluginLabel17.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel17.insets = new java.awt.Insets(10, 30, 0, 0);
            add(getBBPluginLabel17(), constraintsBBPluginLabel17);

            java.awt.GridBagConstraints constraintsBBPluginLabel18 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel18.gridx = 0;
            constraintsBBPluginLabel18.gridy = 5;
            constraintsBBPluginLabel18.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel18.insets = new java.awt.Insets(10, 30, 0, 0);
            add(getBBPluginLabel18(), constraintsBBPluginLabel18);

            java.awt.GridBagConstraints constraintsBBPluginLabel19 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel19.gridx = 0;
            constraintsBBPluginLabel19.gridy = 4;
            constraintsBBPluginLabel19.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel19.insets = new java.awt.Insets(10, 30, 0, 0);
            add(getBBPluginLabel19(), constraintsBBPluginLabel19);

            java.awt.GridBagConstraints constraintsBBPluginLabel110 = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel110.gridx = 6;
            constraintsBBPluginLabel110.gridy = 4;
            constraintsBBPluginLabel110.gridwidth = 2;
            constraintsBBPluginLabel110.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginLabel110.insets = new java.awt.Insets(10, 80, 0, 0);
            add(getBBPluginLabel110(), constraintsBBPluginLabel110);

            java.awt.GridBagConstraints constraintsCheckboxCPF = new java.awt.GridBagConstraints();
            constraintsCheckboxCPF.gridx = 1;
            constraintsCheckboxCPF.gridy = 0;
            constraintsCheckboxCPF.anchor = java.awt.GridBagConstraints.WEST;
            constraintsCheckboxCPF.ipady = -3;
            constraintsCheckboxCPF.insets = new java.awt.Insets(30, 18, 0, 0);
            add(getCheckboxCPF(), constraintsCheckboxCPF);

            java.awt.GridBagConstraints constraintsCheckboxCNPJ = new java.awt.GridBagConstraints();
            constraintsCheckboxCNPJ.gridx = 2;
            constraintsCheckboxCNPJ.gridy = 0;
            constraintsCheckboxCNPJ.anchor = java.awt.GridBagConstraints.WEST;
            constraintsCheckboxCNPJ.ipady = -3;
            constraintsCheckboxCNPJ.insets = new java.awt.Insets(30, 3, 0, 0);
            add(getCheckboxCNPJ(), constraintsCheckboxCNPJ);

            java.awt.GridBagConstraints constraintsBBPluginMaskedTextFieldInscricao = new java.awt.GridBagConstraints();
            constraintsBBPluginMaskedTextFieldInscricao.gridx = 6;
            constraintsBBPluginMaskedTextFieldInscricao.gridy = 0;
            constraintsBBPluginMaskedTextFieldInscricao.gridwidth = 2;
            // Inscription spans columns 6 and 7 of the first row, anchored right; the UF label and
            // choice reuse columns 6 and 7 on row 4.
            constraintsBBPluginMaskedTextFieldInscricao.anchor = java.awt.GridBagConstraints.EAST;
            constraintsBBPluginMaskedTextFieldInscricao.ipadx = 120;
            constraintsBBPluginMaskedTextFieldInscricao.insets = new java.awt.Insets(30, 20, 0, 33);
            add(getBBPluginMaskedTextFieldInscricao(), constraintsBBPluginMaskedTextFieldInscricao);

            java.awt.GridBagConstraints constraintsBBPluginTextFieldNome = new java.awt.GridBagConstraints();
            constraintsBBPluginTextFieldNome.gridx = 1;
            constraintsBBPluginTextFieldNome.gridy = 1;
            // Name and address span seven columns, 1 to 7; Bairro and Cidade span four, leaving
            // room for UF on the Cidade row.
            constraintsBBPluginTextFieldNome.gridwidth = 7;
            constraintsBBPluginTextFieldNome.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsBBPluginTextFieldNome.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginTextFieldNome.insets = new java.awt.Insets(10, 18, 0, 33);
            add(getBBPluginTextFieldNome(), constraintsBBPluginTextFieldNome);

            java.awt.GridBagConstraints constraintsBBPluginTextFieldEndereco = new java.awt.GridBagConstraints();
            constraintsBBPluginTextFieldEndereco.gridx = 1;
            constraintsBBPluginTextFieldEndereco.gridy = 2;
            constraintsBBPluginTextFieldEndereco.gridwidth = 7;
            constraintsBBPluginTextFieldEndereco.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsBBPluginTextFieldEndereco.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginTextFieldEndereco.insets = new java.awt.Insets(10, 18, 0, 33);
            add(getBBPluginTextFieldEndereco(), constraintsBBPluginTextFieldEndereco);

            java.awt.GridBagConstraints constraintsBBPluginTextFieldBairro = new java.awt.GridBagConstraints();
            constraintsBBPluginTextFieldBairro.gridx = 1;
            constraintsBBPluginTextFieldBairro.gridy = 3;
            constraintsBBPluginTextFieldBairro.gridwidth = 4;
            constraintsBBPluginTextFieldBairro.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsBBPluginTextFieldBairro.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginTextFieldBairro.insets = new java.awt.Insets(10, 18, 0, 0);
            add(getBBPluginTextFieldBairro(), constraintsBBPluginTextFieldBairro);

            java.awt.GridBagConstraints constraintsBBPluginTextFieldCidade = new java.awt.GridBagConstraints();
            constraintsBBPluginTextFieldCidade.gridx = 1;
            constraintsBBPluginTextFieldCidade.gridy = 4;
            constraintsBBPluginTextFieldCidade.gridwidth = 4;
            constraintsBBPluginTextFieldCidade.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsBBPluginTextFieldCidade.anchor = java.awt.GridBagConstraints.WEST;
            constraintsBBPluginTextFieldCidade.insets = new java.awt.Insets(10, 18, 0, 0);
            add(getBBPluginTextFieldCidade(), constraintsBBPluginTextFieldCidade);

            java.awt.GridBagConstraints constraintsBBPluginChoiceUF = new java.awt.GridBagConstraints();
            constraintsBBPluginChoiceUF.gridx = 7;
            constraintsBBPluginChoiceUF.gridy = 4;
            constraintsBBPluginChoiceUF.anchor = java.awt.GridBagConstraints.EAST;
            constraintsBBPluginChoiceUF.insets = new java.awt.Insets(10, 20, 0, 33);
            add(getBBPluginChoiceUF(), constraintsBBPluginChoiceUF);

            java.awt.GridBagConstraints constraintsMaskedTextFieldCep = new java.awt.GridBagConstraints();
            constraintsMaskedTextFieldCep.gridx = 1;
            constraintsMaskedTextFieldCep.gridy = 5;
            constraintsMaskedTextFieldCep.gridwidth = 2;
            constraintsMaskedTextFieldCep.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsMaskedTextFieldCep.anchor = java.awt.GridBagConstraints.WEST;
            constraintsMaskedTextFieldCep.insets = new java.awt.Insets(10, 18, 0, 0);
            add(getMaskedTextFieldCep(), constraintsMaskedTextFieldCep);

            java.awt.GridBagConstraints constraintsBBPluginLabel = new java.awt.GridBagConstraints();
            constraintsBBPluginLabel.gridx = 0;
            constraintsBBPluginLabel.gridy = 6;
            constraintsBBPluginLabel.ipadx = -9;
            constraintsBBPluginLabel.ipady = -3;
            constraintsBBPluginLabel.insets = new java.awt.Insets(8, 30, 102, 28);
            add(getBBPluginLabel(), constraintsBBPluginLabel);

            java.awt.GridBagConstraints constraintsBorderPanelContas = new java.awt.GridBagConstraints();
            constraintsBorderPanelContas.gridx = 1;
            constraintsBorderPanelContas.gridy = 6;
            constraintsBorderPanelContas.gridwidth = 7;
            constraintsBorderPanelContas.fill = java.awt.GridBagConstraints.BOTH;
            // The only component in the outer grid with a vertical weight, so the account box
            // takes all extra height when the panel grows.
            constraintsBorderPanelContas.weighty = 10;
            constraintsBorderPanelContas.insets = new java.awt.Insets(10, 14, 0, 30);
            add(getBorderPanelContas(), constraintsBorderPanelContas);

            java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
            constraintsPanelBotoes.gridx = 3;
            constraintsPanelBotoes.gridy = 7;
            constraintsPanelBotoes.gridwidth = 5;
            constraintsPanelBotoes.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.EAST;
            constraintsPanelBotoes.ipadx = 60;
            constraintsPanelBotoes.insets = new java.awt.Insets(3, 4, 20, 33);
            add(getPanelBotoes(), constraintsPanelBotoes);
            // Listeners are attached only after every widget has been added.
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Outside the try, so the inscription starts in CPF form even if the layout failed; this
        // matches incluir checking the CPF box.
        getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
        getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
    }

    /**
     * Empties the text fields and removes every account row, which popularContasCorrentes depends
     * on since it appends. UF selection, checkbox states, enabled states, mode and codigoPessoa
     * are left as they are.
     */
    public void limpar() {
        getBBPluginTextFieldBairro().setText("");
        getBBPluginTextFieldCidade().setText("");
        getBBPluginTextFieldEndereco().setText("");
        getBBPluginTextFieldNome().setText("");
        getMaskedTextFieldCep().setText("");
        getBBPluginMaskedTextFieldInscricao().setText("");
        getMultiColumnListboxContaCorrente().removeAllRows();
    }

    /**
     * Does nothing.
     */
    public void listar(Persistencia persistencia, int idlista) {
        // TODO Não implementado
    }

    /**
     * Does nothing.
     */
    public void listar(Vector listaObjetos) {
        // TODO Não implementado
    }

    /**
     * Shows the panel alone in a frame of the panel's size, with no mode set and no UF list
     * loaded; closing the window ends the JVM.
     */
    public static void main(String[] args) {
        try {
            java.awt.Frame frame = new java.awt.Frame();
            PanelCadastroEmitentes aPanelCadastroEmitentes;
            aPanelCadastroEmitentes = new PanelCadastroEmitentes();
            frame.add("Center", aPanelCadastroEmitentes);
            frame.setSize(aPanelCadastroEmitentes.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println(
                "Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
            exception.printStackTrace(System.out);
        }
    }

    public void maskedTextFieldCPF_FocusLost(FocusEvent focusEvent) throws Throwable {

    }

    /**
     * Enables both row buttons on every item event, whether it selects or deselects;
     * habilitarBotoesContas is the variant that checks the selected index.
     */
    public void multiColumnListboxContaCorrente_ItemStateChanged(ItemEvent e) {
        getBBPluginButtonAlterarConta().setEnabled(true);
        getBBPluginButtonExcluirConta().setEnabled(true);
    }

    /**
     * Builds an emitente from the screen only. The type is CPF when that checkbox is on and CNPJ
     * otherwise. The name is upper-cased. The person code is not set, so callers that need it set
     * it themselves. A blank inscription stays null, as one read from the database.
     */
    private EmitenteCheque obterEmitente() {
        EmitenteCheque emitenteCheque = new EmitenteCheque();
        if (getCheckboxCPF().getState()) {
            emitenteCheque.getIdentificacao().setCodigoIdentificadorRel("CPF");
        } else {
            emitenteCheque.getIdentificacao().setCodigoIdentificadorRel("CNPJ");
        }
        emitenteCheque.getIdentificacao().setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0
            ? null : getBBPluginMaskedTextFieldInscricao().getText());
        emitenteCheque.getPessoa().setNomePessoa(
            getBBPluginTextFieldNome().getText().toUpperCase());
        emitenteCheque.getPessoa().setTextoEndereco(getBBPluginTextFieldEndereco().getText());
        emitenteCheque.getPessoa().setTextoCidade(getBBPluginTextFieldCidade().getText());
        emitenteCheque.getPessoa().setTextoBairro(getBBPluginTextFieldBairro().getText());
        emitenteCheque.getPessoa().setCodigoUFRel(getBBPluginChoiceUF().getSelectedItem());
        emitenteCheque.getPessoa().setCodigoCep(getMaskedTextFieldCep().getText());
        return emitenteCheque;
    }

    /**
     * Adds the controller's UF list to the choice; it needs to run before popularTela for the
     * stored UF to be found among the items. Errors go to handleException.
     */
    public void popular() {
        try {
            this.getBBPluginChoiceUF().add(
                ControleEmitentes.getControleEmitentes().obterListaUF());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Appends the controller's rows for this emitente without clearing, so the list should be
     * empty beforehand, as limpar leaves it. Rows go in as returned, which fixes the format the
     * Sair comparison and salvarContas work with. Errors show their message only.
     */
    public void popularContasCorrentes(EmitenteCheque emitenteCheque) {
        try {
            this.getMultiColumnListboxContaCorrente().addRows(
                ControleEmitentes.getControleEmitentes().obterListaContaCorrente(emitenteCheque));
        } catch (Throwable t) {
            getRoteador().exibirMensagem(t.getMessage());
        }
    }

    /**
     * Loads person fields and identification into the widgets, then the accounts, and keeps the
     * person code for later saves. With an inscription, mask and box follow its type: a code equal
     * to CPF in any case gives the 11-digit form, anything else the 14-digit form. Without one,
     * the inscription and type controls are re-enabled with CPF chosen, so callers can still lock
     * them afterwards, as detalhar and excluir do.
     */
    public void popularTela(EmitenteCheque emitenteCheque) {
        setCodigoPessoa(emitenteCheque.getPessoa().getCodigoPessoa());
        getBBPluginTextFieldBairro().setText(
            emitenteCheque.getPessoa().getTextoBairro());
        getBBPluginTextFieldCidade().setText(
            emitenteCheque.getPessoa().getTextoCidade());
        getBBPluginTextFieldEndereco().setText(
            emitenteCheque.getPessoa().getTextoEndereco());
        getBBPluginTextFieldNome().setText(
            emitenteCheque.getPessoa().getNomePessoa());
        getMaskedTextFieldCep().setText(
            emitenteCheque.getPessoa().getCodigoCep());
        getBBPluginChoiceUF().select(emitenteCheque.getPessoa().getCodigoUFRel());
        if (emitenteCheque.getIdentificacao().getNumeroIdentificador() != null) {
            if (emitenteCheque.getIdentificacao().getCodigoIdentificador().equalsIgnoreCase("CPF")) {
                getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
                getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
                // Set after the mask and length so the number fills the new form.
                getBBPluginMaskedTextFieldInscricao().setText(
                    emitenteCheque.getIdentificacao().getNumeroIdentificador());
                getCheckboxCPF().setState(true);
                getCheckboxCNPJ().setState(false);
            } else {
                getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
                getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
                getBBPluginMaskedTextFieldInscricao().setText(
                    emitenteCheque.getIdentificacao().getNumeroIdentificador());
                getCheckboxCPF().setState(false);
                getCheckboxCNPJ().setState(true);
            }
        } else {
            getBBPluginMaskedTextFieldInscricao().setEnabled(true);
            getCheckboxCPF().setEnabled(true);
            getCheckboxCNPJ().setEnabled(true);
            getCheckboxCPF().setState(true);
            getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
            getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
        }
        // Last step, after the fields; it appends to whatever rows the list already has.
        popularContasCorrentes(emitenteCheque);

    }

    /**
     * Replaces rather than compares: each stored account is deleted, then each list row is
     * inserted, so unchanged accounts are rewritten as well. The bank goes as shown; agency and
     * account pass through Util.desformatarString with the masks adicionarConta applies. The
     * hidden fourth column is not stored. An exception stops the work and propagates to the
     * caller, leaving earlier deletes and inserts in place.
     */
    private void salvarContas(EmitenteCheque emitenteCheque) throws Throwable {
        ContaCorrente contaCorrente = new ContaCorrente();
        // Exclui as contas gravadas e regrava as contas da lista
        String[][] contasBD = ControleEmitentes.getControleEmitentes().
            obterListaContaCorrente(emitenteCheque);
        // The stored rows are read once before any delete, so this loop walks a fixed snapshot.
        for (int i=0; i < contasBD.length; i++) {
            contaCorrente = new ContaCorrente();

            contaCorrente.setPessoa(emitenteCheque.getPessoa());
            contaCorrente.setCodigoBancoRel(contasBD[i][0]);

            contaCorrente.setnumeroContaCorrente(
                Util.desformatarString(contasBD[i][2], "99.999.999.999-9"));

            contaCorrente.setcodigoPrefixoAgenciaRel(
                Util.desformatarString(contasBD[i][1], "9.999-9"));
            ControleEmitentes.getControleEmitentes().excluir(contaCorrente);
        }

        // Inserts in list order; an empty list leaves the emitente with no stored accounts.
        for (int i=0; i < getMultiColumnListboxContaCorrente().getRowCount(); i++) {
            contaCorrente = new ContaCorrente();

            contaCorrente.setPessoa(emitenteCheque.getPessoa());

            contaCorrente.setCodigoBancoRel((String)getMultiColumnListboxContaCorrente().getRow(i)[0]);

            contaCorrente.setnumeroContaCorrente(Util.desformatarString((String)getMultiColumnListboxContaCorrente().getRow(i)[2], "99.999.999.999-9"));

            contaCorrente.setcodigoPrefixoAgenciaRel(
                Util.desformatarString((String)getMultiColumnListboxContaCorrente().getRow(i)[1], "9.999-9"));

            ControleEmitentes.getControleEmitentes().incluir(contaCorrente);
        }
    }

    /**
     * Empty selection hook.
     */
    public void selecionar(Object objetoNegocio) {}

    /**
     * Action of the OK button. Alteration closes the panel only on success and exclusion closes it
     * always; inclusion stays open with a cleared form, detail just closes, and an unset mode does
     * nothing.
     */
    public void selecionarOperacao() {
        if (indicadorOperacao == 'A') {
            alterarEmitente();
        } else if (indicadorOperacao == 'I') {
            incluirEmitente();
        } else if (indicadorOperacao == 'E') {
            excluirEmitente();
        } else if (indicadorOperacao == 'D') {
            fechar();
        }
    }

    /**
     * Called only from popularTela and detalhar.
     */
    private void setCodigoPessoa(String newCodigoPessoa) {
        this.codigoPessoa = newCodigoPessoa;
    }

}
