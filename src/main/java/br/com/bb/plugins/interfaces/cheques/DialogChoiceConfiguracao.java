/*
 * Shows a modal dialog with a drop-down of cheque agreement numbers and passes the chosen one to
 * the import controller. A caller fills the list through alterar with a Vector of
 * ConfiguracaoCheque; Ok stores the selected text with
 * ControleImportacaoDadosExternos.setNumeroConvenio and Cancel stores null, and both then call
 * fechar. Widgets are created lazily by private getters, initialize assembles them into the
 * window, and initConnections attaches one shared inner handler to the two buttons and to window
 * closing. Only the single-Frame constructor calls initialize; the other three call only super.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginChoice;
import br.com.bb.plugins.controle.cheques.ControleImportacaoDadosExternos;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

public class DialogChoiceConfiguracao extends DialogBB implements IInterfacePluginCadastro
{
    private BBPluginButton ivjBBPluginButtonCancelar = null;
    private BBPluginButton ivjBBPluginButtonOk = null;
    private BBPluginChoice ivjBBPluginChoice1 = null;
    /**
     * A single handler instance serves both buttons and the window, telling events apart by their
     * source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private Panel ivjPanelBotoes = null;
    /**
     * Keeps the last Vector given to alterar; choice entries appear in the same order as its
     * elements.
     */
    private Vector opcoes = null;
    private BorderPanel ivjBorderPanelCentral = null;
    private Panel ivjPanelFundo = null;

    class IvjEventHandler implements ActionListener, WindowListener
    {
        /**
         * The identity tests work because each getter returns the same cached button that
         * initConnections registered, so a button press runs exactly one of connEtoC2 or
         * connEtoC3.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == DialogChoiceConfiguracao.this.getBBPluginButtonOk()) 
                connEtoC2(e);
            if (e.getSource() == DialogChoiceConfiguracao.this.getBBPluginButtonCancelar()) 
                connEtoC3(e);
        }

        public void windowActivated(java.awt.event.WindowEvent e)
        {
        }

        public void windowClosed(java.awt.event.WindowEvent e)
        {
        }

        /**
         * Closing the window only disposes it; unlike Cancel it does not call setNumeroConvenio,
         * so the controller keeps whatever number it already held.
         */
        public void windowClosing(java.awt.event.WindowEvent e)
        {
            if (e.getSource() == DialogChoiceConfiguracao.this) 
                connEtoC1(e);
        }

        public void windowDeactivated(java.awt.event.WindowEvent e)
        {
        }

        public void windowDeiconified(java.awt.event.WindowEvent e)
        {
        }

        public void windowIconified(java.awt.event.WindowEvent e)
        {
        }

        public void windowOpened(java.awt.event.WindowEvent e)
        {
        }
    }

    public DialogChoiceConfiguracao(Frame parent)
    {
        super(parent);
        initialize();
    }

    public DialogChoiceConfiguracao(Frame parent, String title)
    {
        super(parent, title);
    }

    public DialogChoiceConfiguracao(Frame parent, String title , boolean modal)
    {
        super(parent, title, modal);
    }

    public DialogChoiceConfiguracao(Frame parent, boolean modal)
    {
        super(parent, modal);
    }

    /**
     * Expects a Vector whose elements are all ConfiguracaoCheque; a null argument fails at size()
     * and any other element type fails on the cast. removeAll runs first so repeated calls replace
     * the entries instead of appending to them.
     */
    public void alterar(Object objetoNegocio)
    {
        opcoes = (Vector)objetoNegocio;
        getBBPluginChoice1().removeAll();
        for(int i = 0; i < opcoes.size(); i++)
        {
            // Entries are the trimmed agreement numbers, e.g. " 123 " is shown as "123", and that
            // trimmed text is what Ok later sends.
            getBBPluginChoice1().addItem(((ConfiguracaoCheque)opcoes.elementAt(i)).getNumeroConvenioCheque().trim());
        }
    }

    public void ativado() {}

    public void bBPluginButtonCancelar_ActionPerformed(ActionEvent actionEvent)
    {
        // Null tells the controller that no agreement was chosen.
        ControleImportacaoDadosExternos.getControleImportacaoDadosExternos().setNumeroConvenio(null);
        fechar();
    }

    public void bBPluginButtonOk_ActionPerformed(ActionEvent actionEvent)
    {
        // Sends the displayed string, not the ConfiguracaoCheque object held in opcoes.
        ControleImportacaoDadosExternos.getControleImportacaoDadosExternos().setNumeroConvenio(getBBPluginChoice1().getSelectedItem());
        fechar();
    }

    /**
     * Each connEtoC method wraps one action in a catch for Throwable and passes it to
     * handleException, whose body is empty, so an exception from these actions ends there without
     * a message.
     */
    private void connEtoC1(WindowEvent evento)
    {
        try 
        {
            this.dispose();
        }
        catch(java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(java.awt.event.ActionEvent evento)
    {
        try 
        {
            bBPluginButtonOk_ActionPerformed(evento);
        }
        catch(java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(java.awt.event.ActionEvent evento)
    {
        try 
        {
            bBPluginButtonCancelar_ActionPerformed(evento);
        }
        catch(java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }

    public void detalhar(Object objetoNegocio)
    {
    }

    public void excluir(Object objetoNegocio)
    {
    }

    private BBPluginButton getBBPluginButtonCancelar()
    {
        // The component is built only on the first call and the same instance is returned
        // afterwards; the name set here is the identifier used by the other getters.
        if(ivjBBPluginButtonCancelar == null) 
            try 
            {
                ivjBBPluginButtonCancelar = new BBPluginButton();
                ivjBBPluginButtonCancelar.setName("BBPluginButtonCancelar");
                ivjBBPluginButtonCancelar.setLabel("Cancelar");
            }
            catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }

        return ivjBBPluginButtonCancelar;
    }

    private BBPluginButton getBBPluginButtonOk()
    {
        if(ivjBBPluginButtonOk == null) 
            try 
            {
                ivjBBPluginButtonOk = new BBPluginButton();
                ivjBBPluginButtonOk.setName("BBPluginButtonOk");
                ivjBBPluginButtonOk.setLabel("Ok");
            }
            catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }

        return ivjBBPluginButtonOk;
    }

    private BBPluginChoice getBBPluginChoice1()
    {
        if(ivjBBPluginChoice1 == null) 
            try 
            {
                ivjBBPluginChoice1 = new BBPluginChoice();
                ivjBBPluginChoice1.setName("BBPluginChoice1");
                ivjBBPluginChoice1.setBackground(SystemColor.controlLtHighlight);
            }
            catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }

        return ivjBBPluginChoice1;
    }

    private BorderPanel getBorderPanelCentral()
    {
        if(ivjBorderPanelCentral == null) 
            try 
            {
                ivjBorderPanelCentral = new BorderPanel();
                ivjBorderPanelCentral.setName("BorderPanelCentral");
                // A GridBagLayout holding one cell: the choice at column 1, row 1.
                ivjBorderPanelCentral.setLayout(new GridBagLayout());
    
                java.awt.GridBagConstraints constraintsBBPluginChoice1 = new GridBagConstraints();
                constraintsBBPluginChoice1.gridx = 1; constraintsBBPluginChoice1.gridy = 1;
                constraintsBBPluginChoice1.fill = GridBagConstraints.HORIZONTAL;
                // Horizontal fill with 20-pixel side insets stretches the choice across the
                // panel's width minus 40 pixels.
                constraintsBBPluginChoice1.insets = new Insets(10, 20, 10, 20);
                // Calling the getter inside itself is safe because the field was assigned above,
                // so the call returns the panel under construction rather than creating another.
                getBorderPanelCentral().add(getBBPluginChoice1(), constraintsBBPluginChoice1);
                getBorderPanelCentral().setBackground(BBCor.getCorFundo());
            }
            catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }

        return ivjBorderPanelCentral;
    }

    private Panel getPanelBotoes()
    {
        if(ivjPanelBotoes == null) 
            try 
            {
                ivjPanelBotoes = new Panel();
                ivjPanelBotoes.setName("PanelBotoes");
                // new GridLayout() means one row with a column per component, so Ok and Cancel get
                // equal-width cells side by side; the name given as a constraint does not affect
                // placement.
                ivjPanelBotoes.setLayout(new GridLayout());
                getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
                ivjPanelBotoes.add(getBBPluginButtonCancelar());
                getPanelBotoes().setBackground(BBCor.getCorFundo());
            }
            catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }

        return ivjPanelBotoes;
    }

    private Panel getPanelFundo()
    {
        if(ivjPanelFundo == null) 
            try 
            {
                ivjPanelFundo = new Panel();
                ivjPanelFundo.setName("PanelFundo");
                ivjPanelFundo.setLayout(new GridBagLayout());
    
                java.awt.GridBagConstraints constraintsPanelBotoes = new GridBagConstraints();
                // Buttons go in row 2, below the central panel, anchored east so they sit at the
                // right edge.
                constraintsPanelBotoes.gridx = 1; constraintsPanelBotoes.gridy = 2;
                constraintsPanelBotoes.anchor = GridBagConstraints.EAST;
                constraintsPanelBotoes.insets = new Insets(3, 0, 20, 23);
                getPanelFundo().add(getPanelBotoes(), constraintsPanelBotoes);
    
                java.awt.GridBagConstraints constraintsBorderPanelCentral = new GridBagConstraints();
                constraintsBorderPanelCentral.gridx = 1; constraintsBorderPanelCentral.gridy = 1;
                constraintsBorderPanelCentral.fill = GridBagConstraints.HORIZONTAL;
                // Top inset of 20 separates the choice panel from the dialog border; the button
                // row adds its own 3-pixel gap above.
                constraintsBorderPanelCentral.insets = new Insets(20, 20, 0, 20);
                getPanelFundo().add(getBorderPanelCentral(), constraintsBorderPanelCentral);
                getPanelFundo().setBackground(BBCor.getCorFundo());
            }
            catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }

        return ivjPanelFundo;
    }

    private void handleException(Throwable exception) {}

    public void incluir() {}

    public void incluir(Object obj) {}

    /**
     * Must run after the getters can supply the buttons; it calls them itself, so the buttons are
     * created here if initialize had not reached them yet.
     */
    private void initConnections() throws java.lang.Exception
    {
        this.addWindowListener(ivjEventHandler);
        getBBPluginButtonOk().addActionListener(ivjEventHandler);
        getBBPluginButtonCancelar().addActionListener(ivjEventHandler);
    }

    private void initialize()
    {
        try 
        {
            this.setName("DialogChoiceConfiguracao");
            this.setTitle("Selecione o convênio");
            this.setLayout(new BorderLayout());
            // Fixed at 230 by 139 pixels and not resizable, so the layout above is tuned to that
            // size.
            this.setSize(230, 139);
            this.setModal(true);
            this.setResizable(false);
            // The background panel occupies the whole BorderLayout center and builds the rest of
            // the component tree through its getters.
            this.add(getPanelFundo(), "Center");
            initConnections();
        }
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
        // Runs outside the try, after setSize, so it is reached even when building the widgets
        // throws.
        Util.centralizarJanela(this);
    }

    /**
     * Starts the dialog alone on a new Frame; the added adapter exits the JVM on window closing,
     * while the internal handler also disposes the dialog.
     */
    public static void main(String[] args)
    {
        try 
        {
            DialogChoiceConfiguracao aDialogChoiceConfiguracao = new DialogChoiceConfiguracao(new Frame());
            aDialogChoiceConfiguracao.setModal(true);
            aDialogChoiceConfiguracao.addWindowListener(new java.awt.event.WindowAdapter() 
            {
                public void windowClosing(java.awt.event.WindowEvent e) 
                {
                    System.exit(0);
                }
            });
            aDialogChoiceConfiguracao.setVisible(true);
        }
        catch (Throwable exception) 
        {
            // The message names DialogBB rather than this class, so the stack trace printed next
            // is what identifies where the failure happened.
            System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
            exception.printStackTrace(System.out);
        }
    }
}
