/*
 * Shows a modal dialog where the user picks one of five report types and one of four break modes,
 * then passes both choices and a stored listbox to ControleCheques.imprimir. Lazy getters create
 * every widget on first call, and initialize assembles them into one GridBagLayout panel. A single
 * IvjEventHandler routes window, button and checkbox events through connEtoC wrappers, which send
 * any Throwable to handleException. Two CheckboxGroups make each set of boxes act as radio
 * buttons. The listbox printed is whichever one alterar last stored, and the field stays null
 * until alterar runs.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.WindowEvent;

/**
 * Of the public callbacks here, only alterar stores anything. ativado, detalhar, excluir and both
 * incluir overloads have empty bodies, so calling them on this dialog changes nothing.
 */
public class DialogImpressaoCheques extends DialogBB implements IInterfacePluginCadastro {
    
    /**
     * Like the other widget fields, this one stays null until its getter is first called. After
     * that the getter keeps handing back the same cached instance, and the identity checks in
     * IvjEventHandler rely on that.
     */
    private BBPluginButton ivjBBPluginButtonOk = null;
    private BBPluginButton ivjBBPluginButtonSair = null;
    /**
     * This box and the other four report-type boxes (BasicosEmitentes, BasicosSituacoes,
     * BasicosSituacoesEmitentes, TotalBP) all join ivjCheckboxGroup1, so at most one of them is
     * selected at a time.
     */
    private BBPluginCheckBox ivjBBPluginCheckBoxBasicos = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxBasicosEmitentes = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxBasicosSituacoes = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxBasicosSituacoesEmitentes = null;
    private BorderPanel ivjBorderPanel1 = null;
    /**
     * Radio group for the report type. It is filled by connPtoP1 to connPtoP4 and connPtoP9.
     */
    private CheckboxGroup ivjCheckboxGroup1 = null;
    /**
     * This is set in the field initializer, which runs before any constructor body. The handler
     * therefore already exists when initialize calls initConnections to register it.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private Panel ivjPanelBotoes = null;
    /**
     * Set only by alterar and read only by the Ok handler, which passes it unchanged to imprimir.
     */
    private MultiColumnListbox multicolumn = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxQuebraSituacao = null;
    /**
     * Radio group for the break mode. It holds SemQuebra, QuebraSituacao, QuebraData and
     * OrdemGravacao, joined by connPtoP5 to connPtoP8.
     */
    private CheckboxGroup ivjCheckboxGroup11 = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxQuebraData = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxSemQuebra = null;
    private BorderPanel ivjBorderPanel11 = null;
    private PanelBB ivjPanelBBFundo = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxOrdemGravacao = null;
    private BBPluginCheckBox ivjBBPluginCheckBoxTotalBP = null;

    /**
     * One listener object serves the window, both buttons and the five report-type boxes. Each
     * method compares the event source by identity against the cached getter results and hands off
     * to the matching connEtoC wrapper.
     */
    class IvjEventHandler
        implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.WindowListener {

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Each if is checked independently and the two sources differ, so exactly one wrapper
            // runs for a button click.
            if (e.getSource() == DialogImpressaoCheques.this.getBBPluginButtonOk())
                connEtoC2(e);
            if (e.getSource() == DialogImpressaoCheques.this.getBBPluginButtonSair())
                connEtoC3(e);
        }

        /**
         * Only the report-type boxes are registered here, so clicks on the break-mode boxes reach
         * no handler. Every branch ends in habilitarEntradas, which reads current states rather
         * than the event, so whether the box was selected or deselected does not matter.
         */
        public void itemStateChanged(java.awt.event.ItemEvent e) {
            if (e.getSource() == DialogImpressaoCheques.this.getBBPluginCheckBoxTotalBP())
                connEtoC4(e);
            if (e.getSource() == DialogImpressaoCheques.this.getBBPluginCheckBoxBasicosSituacoesEmitentes())
                connEtoC5(e);
            if (e.getSource() == DialogImpressaoCheques.this.getBBPluginCheckBoxBasicosSituacoes())
                connEtoC6(e);
            if (e.getSource() == DialogImpressaoCheques.this.getBBPluginCheckBoxBasicosEmitentes())
                connEtoC7(e);
            if (e.getSource() == DialogImpressaoCheques.this.getBBPluginCheckBoxBasicos())
                connEtoC8(e);
        }

        public void windowActivated(java.awt.event.WindowEvent e) {
        }

        public void windowClosed(java.awt.event.WindowEvent e) {
        }

        /**
         * Closing the window disposes the dialog through connEtoC1, while the Sair button calls
         * ocultar instead. The two ways of leaving therefore take different paths.
         */
        public void windowClosing(java.awt.event.WindowEvent e) {
            if (e.getSource() == DialogImpressaoCheques.this)
                connEtoC1(e);
        }

        public void windowDeactivated(java.awt.event.WindowEvent e) {
        }

        public void windowDeiconified(java.awt.event.WindowEvent e) {
        }

        public void windowIconified(java.awt.event.WindowEvent e) {
        }

        public void windowOpened(java.awt.event.WindowEvent e) {
        }
    }

    /**
     * This is the only constructor that runs initialize, so only it builds the layout, registers
     * listeners and sets the default selections.
     */
    public DialogImpressaoCheques(java.awt.Frame parent) {
        super(parent);
        initialize();
    }

    /**
     * Unlike the Frame-only constructor, this one and the two below do not run initialize. No
     * layout, listeners or default selections are set up here.
     */
    public DialogImpressaoCheques(java.awt.Frame parent, String title) {
        super(parent, title);
    }

    public DialogImpressaoCheques(java.awt.Frame parent, String title, boolean modal) {
        super(parent, title, modal);
    }

    public DialogImpressaoCheques(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * The argument is cast straight to MultiColumnListbox, so anything else throws
     * ClassCastException. A later call replaces the earlier listbox.
     */
    public void alterar(Object objetoNegocio) {
        this.multicolumn = (MultiColumnListbox) objetoNegocio;
    }

    public void ativado() {
    }

    /**
     * Reached only through connEtoC2, so anything thrown here, including from imprimir, ends in
     * handleException.
     */
    public void bBPluginButtonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

        // Maps the selected report-type box to a code in an if-else chain. Basicos gives 1,
        // BasicosEmitentes 2, BasicosSituacoes 3, BasicosSituacoesEmitentes 4 and TotalBP 5. If
        // none is selected the code stays 0. Example: with BasicosSituacoes chosen the chain stops
        // at its branch and tipoRelatorio is 3.
        int tipoRelatorio = 0;

        if (getBBPluginCheckBoxBasicos().getState())
            tipoRelatorio = 1;
        else if (getBBPluginCheckBoxBasicosEmitentes().getState())
            tipoRelatorio = 2;
        else if (getBBPluginCheckBoxBasicosSituacoes().getState())
            tipoRelatorio = 3;
        else if (getBBPluginCheckBoxBasicosSituacoesEmitentes().getState())
            tipoRelatorio = 4;
        else if (getBBPluginCheckBoxTotalBP().getState())
            tipoRelatorio = 5;

        // Both buttons stay disabled for the duration of imprimir and are re-enabled however it
        // ends. ocultar runs only when imprimir returns normally. If it throws, control leaves
        // here and reaches connEtoC2, which passes the exception to handleException.
        getBBPluginButtonOk().setEnabled(false);
        getBBPluginButtonSair().setEnabled(false);
        // Break code: QuebraData gives 1, QuebraSituacao 2 and OrdemGravacao 3, while SemQuebra
        // has no branch and leaves 0. The checks are separate ifs, so if several were selected the
        // last one would win. The group keeps it to one. Example: with TotalBP chosen,
        // habilitarEntradas has forced QuebraData, so imprimir receives (multicolumn, 5, 1).
        int quebra = 0;
        if (getBBPluginCheckBoxQuebraData().getState())
            quebra = 1;
        if (getBBPluginCheckBoxQuebraSituacao().getState())
            quebra = 2;
        if (getBBPluginCheckBoxOrdemGravacao().getState())
            quebra = 3;
        // The buttons were disabled just before this try, so the finally block turns them back on
        // even when imprimir throws.
        try {
            ControleCheques.getControleCheques().imprimir(multicolumn, tipoRelatorio, quebra);
        } finally {
            getBBPluginButtonOk().setEnabled(true);
            getBBPluginButtonSair().setEnabled(true);
        }
        ocultar();
    }

    /**
     * Reached only through connEtoC3. It calls ocultar and nothing more, so selections stay as
     * they were for the next time the dialog is shown.
     */
    public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        ocultar();
    }

    /**
     * All five report-type item handlers do the same thing. They share habilitarEntradas, so a new
     * report type that should affect the break options needs only a change there.
     */
    public void bBPluginCheckBoxBasicos_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
        habilitarEntradas();
    }

    public void bBPluginCheckBoxBasicosEmitentes_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
        habilitarEntradas();
    }

    public void bBPluginCheckBoxBasicosSituacoes_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
        habilitarEntradas();
    }

    public void bBPluginCheckBoxBasicosSituacoesEmitentes_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
        habilitarEntradas();
    }

    public void bBPluginCheckBoxTotalBP_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
        habilitarEntradas();
    }

    /**
     * Wraps dispose so a failure while closing is reported through handleException instead of
     * reaching the AWT event thread.
     */
    private void connEtoC1(WindowEvent evento) {
        try {
            this.dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Every connEtoC wrapper catches Throwable, Errors included, and reports it. No failure in a
     * handler propagates back to the event dispatcher.
     */
    private void connEtoC2(java.awt.event.ActionEvent evento) {
        try {
            bBPluginButtonOk_ActionPerformed(evento);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(java.awt.event.ActionEvent evento) {
        try {
            bBPluginButtonSair_ActionPerformed(evento);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(java.awt.event.ItemEvent evento) {
        try {
            bBPluginCheckBoxTotalBP_ItemStateChanged(evento);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC5(java.awt.event.ItemEvent evento) {
        try {
            bBPluginCheckBoxBasicosSituacoesEmitentes_ItemStateChanged(evento);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC6(java.awt.event.ItemEvent evento) {
        try {
            bBPluginCheckBoxBasicosSituacoes_ItemStateChanged(evento);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC7(java.awt.event.ItemEvent evento) {
        try {
            bBPluginCheckBoxBasicosEmitentes_ItemStateChanged(evento);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC8(java.awt.event.ItemEvent evento) {
        try {
            bBPluginCheckBoxBasicos_ItemStateChanged(evento);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connPtoP1 to connPtoP9 each put one box into a group, and initConnections calls them all.
     * Each wraps the call so a failure is reported and the remaining joins still run.
     */
    private void connPtoP1SetTarget() {
        try {
            getBBPluginCheckBoxBasicos().setCheckboxGroup(getCheckboxGroup1());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connPtoP2SetTarget() {
        try {
            getBBPluginCheckBoxBasicosEmitentes().setCheckboxGroup(getCheckboxGroup1());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connPtoP3SetTarget() {
        try {
            getBBPluginCheckBoxBasicosSituacoes().setCheckboxGroup(getCheckboxGroup1());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connPtoP4SetTarget() {
        try {
            getBBPluginCheckBoxBasicosSituacoesEmitentes().setCheckboxGroup(getCheckboxGroup1());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * SemQuebra is the break option that yields quebra 0 in the Ok handler. initialize selects it
     * by default.
     */
    private void connPtoP5SetTarget() {
        try {
            getBBPluginCheckBoxSemQuebra().setCheckboxGroup(getCheckboxGroup11());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connPtoP6SetTarget() {
        try {
            getBBPluginCheckBoxQuebraSituacao().setCheckboxGroup(getCheckboxGroup11());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connPtoP7SetTarget() {
        try {
            getBBPluginCheckBoxQuebraData().setCheckboxGroup(getCheckboxGroup11());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connPtoP8SetTarget() {
        try {
            getBBPluginCheckBoxOrdemGravacao().setCheckboxGroup(getCheckboxGroup11());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * TotalBP joins the report-type group last, making it the fifth member of ivjCheckboxGroup1.
     */
    private void connPtoP9SetTarget() {
        try {
            getBBPluginCheckBoxTotalBP().setCheckboxGroup(getCheckboxGroup1());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Empty. Calling it on this dialog has no effect.
     */
    public void detalhar(Object objetoNegocio) {
    }

    public void excluir(Object objetoNegocio) {
    }

    /**
     * Each getter follows the same lazy pattern: it creates and configures the widget only while
     * the field is null, then returns the cached field. If the constructor itself throws, the
     * field stays null and the getter returns null after reporting.
     */
    private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonOk() {
        if (ivjBBPluginButtonOk == null) {
            try {
                ivjBBPluginButtonOk = new br.com.bb.plugins.beans.BBPluginButton();
                ivjBBPluginButtonOk.setName("BBPluginButtonOk");
                ivjBBPluginButtonOk.setLabel("Ok");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonOk;
    }

    private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonSair() {
        if (ivjBBPluginButtonSair == null) {
            try {
                ivjBBPluginButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
                ivjBBPluginButtonSair.setName("BBPluginButtonSair");
                ivjBBPluginButtonSair.setLabel("Sair");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonSair;
    }

    /**
     * setState(false) here is only the initial value. initialize later selects this box as the
     * default report type.
     */
    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxBasicos() {
        if (ivjBBPluginCheckBoxBasicos == null) {
            try {
                ivjBBPluginCheckBoxBasicos = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxBasicos.setName("BBPluginCheckBoxBasicos");
                ivjBBPluginCheckBoxBasicos.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxBasicos.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxBasicos.setLabel("Somente dados b\u00e1sicos do cheque");
                ivjBBPluginCheckBoxBasicos.setState(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxBasicos;
    }

    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxBasicosEmitentes() {
        if (ivjBBPluginCheckBoxBasicosEmitentes == null) {
            try {
                ivjBBPluginCheckBoxBasicosEmitentes = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxBasicosEmitentes.setName("BBPluginCheckBoxBasicosEmitentes");
                ivjBBPluginCheckBoxBasicosEmitentes.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxBasicosEmitentes.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxBasicosEmitentes.setLabel("Dados do cheque e dados do emitente");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxBasicosEmitentes;
    }

    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxBasicosSituacoes() {
        if (ivjBBPluginCheckBoxBasicosSituacoes == null) {
            try {
                ivjBBPluginCheckBoxBasicosSituacoes = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxBasicosSituacoes.setName("BBPluginCheckBoxBasicosSituacoes");
                ivjBBPluginCheckBoxBasicosSituacoes.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxBasicosSituacoes.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxBasicosSituacoes.setLabel("Dados do cheque e situa\u00e7\u00f5es do cheque ");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxBasicosSituacoes;
    }

    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxBasicosSituacoesEmitentes() {
        if (ivjBBPluginCheckBoxBasicosSituacoesEmitentes == null) {
            try {
                ivjBBPluginCheckBoxBasicosSituacoesEmitentes = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxBasicosSituacoesEmitentes.setName("BBPluginCheckBoxBasicosSituacoesEmitentes");
                ivjBBPluginCheckBoxBasicosSituacoesEmitentes.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxBasicosSituacoesEmitentes.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxBasicosSituacoesEmitentes
                    .setLabel("Dados do cheque, situa\u00e7\u00f5es do cheque e dados do emitente");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxBasicosSituacoesEmitentes;
    }

    /**
     * Selecting this box gives quebra 3 in the Ok handler. habilitarEntradas disables it whenever
     * TotalBP is selected.
     */
    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxOrdemGravacao() {
        if (ivjBBPluginCheckBoxOrdemGravacao == null) {
            try {
                ivjBBPluginCheckBoxOrdemGravacao = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxOrdemGravacao.setName("BBPluginCheckBoxOrdemGravacao");
                ivjBBPluginCheckBoxOrdemGravacao.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxOrdemGravacao.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxOrdemGravacao.setLabel("emitir em ordem de grava\u00e7\u00e3o");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxOrdemGravacao;
    }

    /**
     * Gives quebra 1. habilitarEntradas forces this box on whenever TotalBP is selected, so the
     * totals report always uses break code 1.
     */
    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxQuebraData() {
        if (ivjBBPluginCheckBoxQuebraData == null) {
            try {
                ivjBBPluginCheckBoxQuebraData = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxQuebraData.setName("BBPluginCheckBoxQuebraData");
                ivjBBPluginCheckBoxQuebraData.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxQuebraData.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxQuebraData.setLabel("por data de dep\u00f3sito");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxQuebraData;
    }

    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxQuebraSituacao() {
        if (ivjBBPluginCheckBoxQuebraSituacao == null) {
            try {
                ivjBBPluginCheckBoxQuebraSituacao = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxQuebraSituacao.setName("BBPluginCheckBoxQuebraSituacao");
                ivjBBPluginCheckBoxQuebraSituacao.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxQuebraSituacao.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxQuebraSituacao.setLabel("por situa\u00e7\u00e3o atual");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxQuebraSituacao;
    }

    /**
     * No branch in the Ok handler tests this box, so choosing it leaves quebra at 0.
     */
    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxSemQuebra() {
        if (ivjBBPluginCheckBoxSemQuebra == null) {
            try {
                ivjBBPluginCheckBoxSemQuebra = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxSemQuebra.setName("BBPluginCheckBoxSemQuebra");
                ivjBBPluginCheckBoxSemQuebra.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxSemQuebra.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxSemQuebra.setLabel("sem quebra");
                ivjBBPluginCheckBoxSemQuebra.setState(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxSemQuebra;
    }

    /**
     * The only report type that changes other inputs: selecting it makes habilitarEntradas lock
     * the break options.
     */
    private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxTotalBP() {
        if (ivjBBPluginCheckBoxTotalBP == null) {
            try {
                ivjBBPluginCheckBoxTotalBP = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxTotalBP.setName("BBPluginCheckBoxTotalBP");
                ivjBBPluginCheckBoxTotalBP.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjBBPluginCheckBoxTotalBP.setForeground(new java.awt.Color(0, 64, 127));
                ivjBBPluginCheckBoxTotalBP.setLabel("Totais por data de dep\u00f3sito");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxTotalBP;
    }

    /**
     * Groups the five report-type boxes in one column. Rows come from gridy, not from the order of
     * the add calls.
     */
    private com.ibm.webrunner.widget.BorderPanel getBorderPanel1() {
        if (ivjBorderPanel1 == null) {
            try {
                ivjBorderPanel1 = new com.ibm.webrunner.widget.BorderPanel();
                ivjBorderPanel1.setName("BorderPanel1");
                ivjBorderPanel1.setLayout(new java.awt.GridBagLayout());
                ivjBorderPanel1.setText("Escolha o tipo do relat\u00f3rio");
                ivjBorderPanel1.setTextFont(new java.awt.Font("sansserif", 0, 12));
                ivjBorderPanel1.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjBorderPanel1.setColor(new java.awt.Color(0, 64, 127));
                ivjBorderPanel1.setThickness(10);
                ivjBorderPanel1.setGap(4);

                GridBagConstraints constraintsBBPluginCheckBoxBasicos = new GridBagConstraints();
                constraintsBBPluginCheckBoxBasicos.gridx = 0;
                constraintsBBPluginCheckBoxBasicos.gridy = 0;
                constraintsBBPluginCheckBoxBasicos.fill = GridBagConstraints.HORIZONTAL;
                constraintsBBPluginCheckBoxBasicos.insets = new Insets(10, 20, 0, 20);
                // getBorderPanel1 is called from inside itself here. The field is already
                // assigned, so the null check fails and the same panel is returned without
                // recursing further.
                getBorderPanel1().add(getBBPluginCheckBoxBasicos(), constraintsBBPluginCheckBoxBasicos);

                GridBagConstraints constraintsBBPluginCheckBoxBasicosEmitentes = new GridBagConstraints();
                constraintsBBPluginCheckBoxBasicosEmitentes.gridx = 0;
                constraintsBBPluginCheckBoxBasicosEmitentes.gridy = 1;
                constraintsBBPluginCheckBoxBasicosEmitentes.fill = GridBagConstraints.HORIZONTAL;
                constraintsBBPluginCheckBoxBasicosEmitentes.insets = new Insets(0, 20, 0, 20);
                getBorderPanel1().add(getBBPluginCheckBoxBasicosEmitentes(), constraintsBBPluginCheckBoxBasicosEmitentes);

                // Added before BasicosSituacoes but placed at gridy 3. GridBagLayout orders by
                // gridy, so this box still shows below the row-2 box.
                GridBagConstraints constraintsBBPluginCheckBoxBasicosSituacoesEmitentes = new GridBagConstraints();
                constraintsBBPluginCheckBoxBasicosSituacoesEmitentes.gridx = 0;
                constraintsBBPluginCheckBoxBasicosSituacoesEmitentes.gridy = 3;
                constraintsBBPluginCheckBoxBasicosSituacoesEmitentes.fill = GridBagConstraints.HORIZONTAL;
                // Right inset 10 instead of the 20 used by the rows above. TotalBP below uses the
                // same 10.
                constraintsBBPluginCheckBoxBasicosSituacoesEmitentes.insets = new Insets(0, 20, 0, 10);
                getBorderPanel1().add(
                    getBBPluginCheckBoxBasicosSituacoesEmitentes(),
                    constraintsBBPluginCheckBoxBasicosSituacoesEmitentes);

                GridBagConstraints constraintsBBPluginCheckBoxBasicosSituacoes = new GridBagConstraints();
                constraintsBBPluginCheckBoxBasicosSituacoes.gridx = 0;
                constraintsBBPluginCheckBoxBasicosSituacoes.gridy = 2;
                constraintsBBPluginCheckBoxBasicosSituacoes.fill = GridBagConstraints.HORIZONTAL;
                constraintsBBPluginCheckBoxBasicosSituacoes.insets = new Insets(0, 20, 0, 20);
                getBorderPanel1().add(getBBPluginCheckBoxBasicosSituacoes(), constraintsBBPluginCheckBoxBasicosSituacoes);

                GridBagConstraints constraintsBBPluginCheckBoxTotalBP = new GridBagConstraints();
                constraintsBBPluginCheckBoxTotalBP.gridx = 0;
                constraintsBBPluginCheckBoxTotalBP.gridy = 4;
                constraintsBBPluginCheckBoxTotalBP.fill = GridBagConstraints.HORIZONTAL;
                constraintsBBPluginCheckBoxTotalBP.insets = new Insets(0, 20, 0, 10);
                getBorderPanel1().add(getBBPluginCheckBoxTotalBP(), constraintsBBPluginCheckBoxTotalBP);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBorderPanel1;
    }

    /**
     * Groups the four break-mode boxes in one column, rows 0 to 3 by gridy.
     */
    private com.ibm.webrunner.widget.BorderPanel getBorderPanel11() {
        if (ivjBorderPanel11 == null) {
            try {
                ivjBorderPanel11 = new com.ibm.webrunner.widget.BorderPanel();
                ivjBorderPanel11.setName("BorderPanel11");
                ivjBorderPanel11.setLayout(new java.awt.GridBagLayout());
                ivjBorderPanel11.setText("Escolha a forma de quebra do relat\u00f3rio");
                ivjBorderPanel11.setTextFont(new java.awt.Font("sansserif", 0, 12));
                ivjBorderPanel11.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjBorderPanel11.setColor(new java.awt.Color(0, 64, 127));
                ivjBorderPanel11.setThickness(10);
                ivjBorderPanel11.setGap(4);

                GridBagConstraints constraintsBBPluginCheckBoxSemQuebra = new GridBagConstraints();
                constraintsBBPluginCheckBoxSemQuebra.gridx = 0;
                constraintsBBPluginCheckBoxSemQuebra.gridy = 0;
                constraintsBBPluginCheckBoxSemQuebra.fill = GridBagConstraints.HORIZONTAL;
                // ipadx adds internal width padding to the box's minimum size. The first three
                // rows each get their own value, and OrdemGravacao gets none but has a right inset
                // of 20.
                constraintsBBPluginCheckBoxSemQuebra.ipadx = 272;
                constraintsBBPluginCheckBoxSemQuebra.insets = new Insets(0, 15, 0, 0);
                getBorderPanel11().add(getBBPluginCheckBoxSemQuebra(), constraintsBBPluginCheckBoxSemQuebra);

                GridBagConstraints constraintsBBPluginCheckBoxQuebraData = new GridBagConstraints();
                constraintsBBPluginCheckBoxQuebraData.gridx = 0;
                constraintsBBPluginCheckBoxQuebraData.gridy = 1;
                constraintsBBPluginCheckBoxQuebraData.fill = GridBagConstraints.HORIZONTAL;
                constraintsBBPluginCheckBoxQuebraData.ipadx = 226;
                constraintsBBPluginCheckBoxQuebraData.insets = new Insets(0, 15, 0, 0);
                getBorderPanel11().add(getBBPluginCheckBoxQuebraData(), constraintsBBPluginCheckBoxQuebraData);

                GridBagConstraints constraintsBBPluginCheckBoxQuebraSituacao = new GridBagConstraints();
                constraintsBBPluginCheckBoxQuebraSituacao.gridx = 0;
                constraintsBBPluginCheckBoxQuebraSituacao.gridy = 2;
                constraintsBBPluginCheckBoxQuebraSituacao.fill = GridBagConstraints.HORIZONTAL;
                constraintsBBPluginCheckBoxQuebraSituacao.ipadx = 241;
                constraintsBBPluginCheckBoxQuebraSituacao.insets = new Insets(0, 15, 0, 0);
                getBorderPanel11().add(getBBPluginCheckBoxQuebraSituacao(), constraintsBBPluginCheckBoxQuebraSituacao);

                GridBagConstraints constraintsBBPluginCheckBoxOrdemGravacao = new GridBagConstraints();
                constraintsBBPluginCheckBoxOrdemGravacao.gridx = 0;
                constraintsBBPluginCheckBoxOrdemGravacao.gridy = 3;
                constraintsBBPluginCheckBoxOrdemGravacao.fill = GridBagConstraints.HORIZONTAL;
                constraintsBBPluginCheckBoxOrdemGravacao.insets = new Insets(0, 15, 0, 20);
                getBorderPanel11().add(getBBPluginCheckBoxOrdemGravacao(), constraintsBBPluginCheckBoxOrdemGravacao);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBorderPanel11;
    }

    /**
     * Created lazily like the widgets. The same instance is returned for all five report-type
     * boxes, and that shared instance is what makes their selection exclusive.
     */
    private CheckboxGroup getCheckboxGroup1() {
        if (ivjCheckboxGroup1 == null) {
            try {
                ivjCheckboxGroup1 = new CheckboxGroup();
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCheckboxGroup1;
    }

    /**
     * Separate from ivjCheckboxGroup1, so picking a break mode never clears the report type, and
     * the reverse also holds.
     */
    private CheckboxGroup getCheckboxGroup11() {
        if (ivjCheckboxGroup11 == null) {
            try {
                ivjCheckboxGroup11 = new CheckboxGroup();
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCheckboxGroup11;
    }

    /**
     * Background panel: report-type panel in row 0, break-mode panel in row 1 and buttons in row
     * 2. Both border panels fill their cells with BOTH.
     */
    private PanelBB getPanelBBFundo() {
        if (ivjPanelBBFundo == null) {
            try {
                ivjPanelBBFundo = new PanelBB();
                ivjPanelBBFundo.setName("PanelBBFundo");
                ivjPanelBBFundo.setLayout(new java.awt.GridBagLayout());

                GridBagConstraints constraintsBorderPanel1 = new GridBagConstraints();
                constraintsBorderPanel1.gridx = 0;
                constraintsBorderPanel1.gridy = 0;
                constraintsBorderPanel1.fill = GridBagConstraints.BOTH;
                constraintsBorderPanel1.insets = new Insets(20, 20, 0, 20);
                getPanelBBFundo().add(getBorderPanel1(), constraintsBorderPanel1);

                GridBagConstraints constraintsPanelBotoes = new GridBagConstraints();
                constraintsPanelBotoes.gridx = 0;
                // The button panel is added before BorderPanel11 but sits at gridy 2, below it.
                // anchor EAST pushes it to the right edge.
                constraintsPanelBotoes.gridy = 2;
                constraintsPanelBotoes.anchor = GridBagConstraints.EAST;
                constraintsPanelBotoes.ipadx = 60;
                constraintsPanelBotoes.insets = new Insets(2, 0, 20, 23);
                getPanelBBFundo().add(getPanelBotoes(), constraintsPanelBotoes);

                GridBagConstraints constraintsBorderPanel11 = new GridBagConstraints();
                constraintsBorderPanel11.gridx = 0;
                constraintsBorderPanel11.gridy = 1;
                constraintsBorderPanel11.fill = GridBagConstraints.BOTH;
                constraintsBorderPanel11.insets = new Insets(0, 20, 0, 20);
                getPanelBBFundo().add(getBorderPanel11(), constraintsBorderPanel11);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBBFundo;
    }

    /**
     * A no-argument GridLayout is one row with a column per component, so Ok and Sair share the
     * row in equal-width cells, Ok first.
     */
    private java.awt.Panel getPanelBotoes() {
        if (ivjPanelBotoes == null) {
            try {
                ivjPanelBotoes = new java.awt.Panel();
                ivjPanelBotoes.setName("PanelBotoes");
                ivjPanelBotoes.setLayout(new java.awt.GridLayout());
                getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
                getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBotoes;
    }

    /**
     * Keeps the break options consistent with the report type. Example: when TotalBP is selected,
     * QuebraData is turned on first, and the group clears any other break box. Then all four break
     * boxes are disabled. When another type is selected they are re-enabled, but QuebraData
     * remains the selected break.
     */
    public void habilitarEntradas() {

        // This runs before the setEnabled calls. The forced selection therefore happens while the
        // boxes are still enabled, and the user can't change it after they are disabled.
        if (getBBPluginCheckBoxTotalBP().getState())
            getBBPluginCheckBoxQuebraData().setState(true);
        // Each enabled flag is the negation of TotalBP's state, so the four break boxes are always
        // enabled or disabled together.
        getBBPluginCheckBoxQuebraData().setEnabled(!getBBPluginCheckBoxTotalBP().getState());
        getBBPluginCheckBoxQuebraSituacao().setEnabled(!getBBPluginCheckBoxTotalBP().getState());
        getBBPluginCheckBoxSemQuebra().setEnabled(!getBBPluginCheckBoxTotalBP().getState());
        getBBPluginCheckBoxOrdemGravacao().setEnabled(!getBBPluginCheckBoxTotalBP().getState());
    }

    /**
     * Every wrapped failure in this class ends here, and the body prints its stack trace, so
     * errors from layout, listener setup or imprimir are recorded.
     */
    private void handleException(java.lang.Throwable exception) {
        // printStackTrace writes to standard error. Nothing is shown to the user and no state is
        // rolled back.
        exception.printStackTrace();
    }

    /**
     * Both incluir overloads are empty.
     */
    public void incluir() {
    }

    public void incluir(Object obj) {
    }

    /**
     * Needs to run after the widgets can be built, because every getter called here creates its
     * widget on first use. Called only from initialize.
     */
    private void initConnections() throws java.lang.Exception {
        // Registers the shared handler for window events, the two buttons and the five report-type
        // boxes. Break-mode boxes get no listener.
        this.addWindowListener(ivjEventHandler);
        getBBPluginButtonOk().addActionListener(ivjEventHandler);
        getBBPluginButtonSair().addActionListener(ivjEventHandler);
        getBBPluginCheckBoxTotalBP().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxBasicosSituacoesEmitentes().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxBasicosSituacoes().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxBasicosEmitentes().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxBasicos().addItemListener(ivjEventHandler);
        // The group joins run in the order P1 to P4, P6, P5, P7 to P9. No box is selected yet at
        // this point, so the order does not change which box ends up selected.
        connPtoP1SetTarget();
        connPtoP2SetTarget();
        connPtoP3SetTarget();
        connPtoP4SetTarget();
        connPtoP6SetTarget();
        connPtoP5SetTarget();
        connPtoP7SetTarget();
        connPtoP8SetTarget();
        connPtoP9SetTarget();
    }

    /**
     * Sets up the window, adds the fully built background panel and registers listeners. All of
     * this sits inside one try, so any failure is reported and the rest of the setup is skipped.
     */
    private void initialize() {
        try {
            this.setName("DilaogImpressaCheques");
            this.setResizable(false);
            this.setLayout(new BorderLayout());
            // Fixed size of 476 by 368 pixels. setResizable(false) above keeps the user from
            // changing it.
            this.setSize(476, 368);
            this.setModal(true);
            this.setTitle("Impress\u00e3o de relat\u00f3rio");
            // getPanelBBFundo triggers the lazy creation of every panel, box and button below it
            // in one call.
            this.add(getPanelBBFundo(), "Center");
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        // Outside the try, so it runs even when setup failed. An exception from here propagates
        // out of the constructor.
        Util.centralizarJanela(this);

        // Default selections are applied only after the boxes have joined their groups, so each
        // one clears any other box in its group. Checkbox.setState does not fire an ItemEvent, so
        // habilitarEntradas is not called here. Basicos leaves the break options enabled anyway.
        getBBPluginCheckBoxBasicos().setState(true);
        getBBPluginCheckBoxSemQuebra().setState(true);
    }

    /**
     * Standalone launcher: it builds the dialog through the Frame constructor, so initialize runs,
     * then shows it.
     */
    public static void main(String[] args) {
        try {
            DialogImpressaoCheques aDilaogImpressaCheques = new DialogImpressaoCheques(new java.awt.Frame());
            aDilaogImpressaCheques.setModal(true);
            // Adds a second close listener. On closing, the handler registered in initConnections
            // disposes the dialog, and this one exits the JVM.
            aDilaogImpressaCheques.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });
            // The dialog is modal, so this call blocks until the dialog is hidden or disposed.
            aDilaogImpressaCheques.setVisible(true);
        } catch (Throwable exception) {
            // The failure message goes to standard error, while the stack trace goes to standard
            // output.
            System.err.println("Ocorreu uma exce\u00e7\u00e3o no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
            exception.printStackTrace(System.out);
        }
    }
}
