/*
 * Shows a fixed-size modal AWT dialog where the user picks the folder holding "Config.dbf" and
 * starts an import of BBCheque (DOS) data from it. Each component is built lazily by its own
 * getter the first time it is requested, and initialize pulls in the whole tree through
 * getPanelFundo. One shared IvjEventHandler receives the button and window events and sends each
 * to a connEtoC method, which wraps the real work in a catch that reports errors through
 * handleException. The "..." button fills the text field through pesquisar, and Ok passes that
 * text to ControleImportacaoBBChequeDOS through importar.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.controle.cheques.ControleImportacaoBBChequeDOS;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

/**
 * 
 * Interface de importação de dados do BBCheque(DOS).
 * 
 *
 */

public class DialogDadosImportacaoBBCheque extends DialogBB {
    /**
     * A single instance serves as both the window listener and the action listener for all three
     * registered buttons, so it must tell events apart by their source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    /**
     * Each component field stays null until its getter first runs; code should reach components
     * through the getters so that they are built on demand.
     */
    private FileDialog ivjFileDialogImportacaoBBCheque = null;
    private Button ivjButtonSelecao = null;
    private Label ivjLabelImportacaoBBCheque = null;
    private TextField ivjTextFieldImportacaoBBCheque = null;
    private BBPluginButton ivjButtonOk = null;
    private BBPluginButton ivjButtonSair = null;
    private Panel ivjPanelBotões = null;
    private BorderPanel ivjBorderPanelCentral = null;
    private Panel ivjPanelFundo = null;
    private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;

	/**
	 * Compares each event source with the getter results, which are the same instances registered
	 * in initConnections. The help button is not registered here, so its clicks never reach this
	 * handler.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {

		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogDadosImportacaoBBCheque.this.getButtonSair()) {
				connEtoC2();
			}
			if (e.getSource() == DialogDadosImportacaoBBCheque.this.getButtonSelecao()) {
				connEtoC3(e);
			}
			if (e.getSource() == DialogDadosImportacaoBBCheque.this.getButtonOk()) {
				connEtoC4(e);
			}
		}

		public void windowActivated(WindowEvent e) {
		}

		public void windowClosed(WindowEvent e) {
		}

		/**
		 * Closing from the title bar disposes the dialog directly, while the Sair button goes
		 * through fechar instead.
		 */
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == DialogDadosImportacaoBBCheque.this) {
				connEtoC1(e);
			}
		}


		public void windowDeactivated(WindowEvent e) {
		}

		public void windowDeiconified(WindowEvent e) {
		}

		public void windowIconified(WindowEvent e) {
		}

		public void windowOpened(WindowEvent e) {
		}
	}
	
    /**
     * This is the only constructor that calls initialize. The title and modal variants pass their
     * arguments to DialogBB without building components or registering listeners.
     */
    public DialogDadosImportacaoBBCheque(Frame parent) {
        super(parent);
        initialize();
    }

    public DialogDadosImportacaoBBCheque(Frame parent, String title) {
        super(parent, title);
    }

    public DialogDadosImportacaoBBCheque(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
    }

    public DialogDadosImportacaoBBCheque(Frame parent, boolean modal) {
        super(parent, modal);
    }
    
    private void connEtoC1(WindowEvent e) {
        try {
            this.dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    private void connEtoC2() {
        try {
            this.fechar();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Whatever pesquisar returns is written into the text field. If the user cancels, that is the
     * previous text. If pesquisar failed internally, it is the empty string it started with, which
     * clears the field.
     */
    private String connEtoC3(ActionEvent e) {
        String connEtoC3Result = null;
        try {
            connEtoC3Result = pesquisar();
            this.getTextFieldImportacaoBBCheque().setText(connEtoC3Result);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return connEtoC3Result;
    }

    private void connEtoC4(ActionEvent e) {
        try {
            importar();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    /**
     * The help page is set by file name. The button is enabled and disabled together with the
     * others during an import.
     */
    private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
        if (ivjBBPluginButtonAjuda1 == null) {
            try {
                ivjBBPluginButtonAjuda1 = new BBPluginButtonAjuda();
                ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
                ivjBBPluginButtonAjuda1.setArquivoHTML("importardadosbbcheque.htm");
                ivjBBPluginButtonAjuda1.setLabel("Ajuda");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginButtonAjuda1;
    }
    
    /**
     * Lays out a two-row grid: the label at (0,0), the path field at (0,1), and the "..." button
     * at (1,1) just to its right. Calling getBorderPanelCentral inside its own builder returns the
     * field that was just assigned, so it does not recurse.
     */
    private BorderPanel getBorderPanelCentral() {
        if (ivjBorderPanelCentral == null) {
            try {
                ivjBorderPanelCentral = new BorderPanel();
                ivjBorderPanelCentral.setName("BorderPanelCentral");
                ivjBorderPanelCentral.setLayout(new GridBagLayout());
                ivjBorderPanelCentral.setText("");
                GridBagConstraints constraintsButtonSelecao = new GridBagConstraints();
                constraintsButtonSelecao.gridx = 1;
                constraintsButtonSelecao.gridy = 1;
                constraintsButtonSelecao.fill = GridBagConstraints.HORIZONTAL;
                constraintsButtonSelecao.anchor = GridBagConstraints.EAST;
                constraintsButtonSelecao.insets = new java.awt.Insets(0, 0, 15, 20);
                getBorderPanelCentral().add(getButtonSelecao(), constraintsButtonSelecao);
                GridBagConstraints constraintsTextFieldImportacaoBBCheque = new GridBagConstraints();
                constraintsTextFieldImportacaoBBCheque.gridx = 0;
                constraintsTextFieldImportacaoBBCheque.gridy = 1;
                constraintsTextFieldImportacaoBBCheque.fill = GridBagConstraints.HORIZONTAL;
                constraintsTextFieldImportacaoBBCheque.anchor = GridBagConstraints.EAST;
                // Internal padding makes the text field 100 pixels wider than its preferred size,
                // so a typical path stays visible.
                constraintsTextFieldImportacaoBBCheque.ipadx = 100;
                constraintsTextFieldImportacaoBBCheque.insets = new java.awt.Insets(0, 20, 15, 0);
                getBorderPanelCentral().add(getTextFieldImportacaoBBCheque(), constraintsTextFieldImportacaoBBCheque);
                GridBagConstraints constraintsLabelImportacaoBBCheque = new GridBagConstraints();
                constraintsLabelImportacaoBBCheque.gridx = 0;
                constraintsLabelImportacaoBBCheque.gridy = 0;
                constraintsLabelImportacaoBBCheque.fill = GridBagConstraints.HORIZONTAL;
                constraintsLabelImportacaoBBCheque.anchor = GridBagConstraints.EAST;
                constraintsLabelImportacaoBBCheque.insets = new java.awt.Insets(12, 20, 0, 0);
                getBorderPanelCentral().add(getLabelImportacaoBBCheque(), constraintsLabelImportacaoBBCheque);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBorderPanelCentral;
    }
  
    private BBPluginButton getButtonOk() {
        if (ivjButtonOk == null) {
            try {
                ivjButtonOk = new BBPluginButton();
                ivjButtonOk.setName("ButtonOk");
                ivjButtonOk.setLabel("Ok");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonOk;
    }
    
    private BBPluginButton getButtonSair() {
        if (ivjButtonSair == null) {
            try {
                ivjButtonSair = new BBPluginButton();
                ivjButtonSair.setName("ButtonSair");
                ivjButtonSair.setLabel("Sair");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonSair;
    }
    
    /**
     * A plain AWT Button, unlike Ok and Sair. Font style 1 is Font.BOLD.
     */
    private Button getButtonSelecao() {
        if (ivjButtonSelecao == null) {
            try {
                ivjButtonSelecao = new Button();
                ivjButtonSelecao.setName("ButtonSelecao");
                ivjButtonSelecao.setFont(new Font("dialog", 1, 12));
                ivjButtonSelecao.setLabel("...");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonSelecao;
    }
    
    /**
     * The dialog gets a new, otherwise unused Frame as its owner. Because it is modal, show() in
     * pesquisar blocks until the user picks a file or cancels.
     */
    private FileDialog getFileDialogImportacaoBBCheque() {
        if (ivjFileDialogImportacaoBBCheque == null) {
            try {
                ivjFileDialogImportacaoBBCheque = new FileDialog(new Frame());
                ivjFileDialogImportacaoBBCheque.setName("FileDialogImportacaoBBCheque");
                ivjFileDialogImportacaoBBCheque.setDirectory("C:ANCOBRASILBCHEQUE");
                ivjFileDialogImportacaoBBCheque.setLayout(null);
                ivjFileDialogImportacaoBBCheque.setModal(true);
                ivjFileDialogImportacaoBBCheque.setTitle("Importação Dados BBCheque");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFileDialogImportacaoBBCheque;
    }
    
    private Label getLabelImportacaoBBCheque() {
        if (ivjLabelImportacaoBBCheque == null) {
            try {
                ivjLabelImportacaoBBCheque = new Label();
                ivjLabelImportacaoBBCheque.setName("LabelImportacaoBBCheque");
                ivjLabelImportacaoBBCheque.setText("Localização do arquivo \"Config.dbf\":");
                ivjLabelImportacaoBBCheque.setForeground(new Color(0, 64, 127));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelImportacaoBBCheque;
    }
    
    /**
     * GridLayout() with no arguments puts all components in one row of equal-width cells, in the
     * order they are added: Ok, Ajuda, Sair. GridLayout ignores the name passed as the constraint,
     * so only the order of the add calls matters.
     */
    private Panel getPanelBotões() {
        if (ivjPanelBotões == null) {
            try {
                ivjPanelBotões = new Panel();
                ivjPanelBotões.setName("PanelBotões");
                ivjPanelBotões.setLayout(new GridLayout());
                getPanelBotões().add(getButtonOk(), getButtonOk().getName());
                getPanelBotões().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
                getPanelBotões().add(getButtonSair(), getButtonSair().getName());
                getPanelBotões().setBackground(BBCor.getCorFundo());  
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBotões;
    }
    
    /**
     * The central panel sits at (1,1) and the button row at (1,2), anchored EAST, so the buttons
     * are right-aligned under the form. Column 0 is left empty.
     */
    private Panel getPanelFundo() {
        if (ivjPanelFundo == null) {
            try {
                ivjPanelFundo = new Panel();
                ivjPanelFundo.setName("PanelFundo");
                ivjPanelFundo.setLayout(new GridBagLayout());
                GridBagConstraints constraintsPanelBotões = new GridBagConstraints();
                constraintsPanelBotões.gridx = 1;
                constraintsPanelBotões.gridy = 2;
                constraintsPanelBotões.anchor = GridBagConstraints.EAST;
                constraintsPanelBotões.ipadx = 60;
                constraintsPanelBotões.insets = new java.awt.Insets(3, 0, 20, 23);
                getPanelFundo().add(getPanelBotões(), constraintsPanelBotões);
                GridBagConstraints constraintsBorderPanelCentral = new GridBagConstraints();
                constraintsBorderPanelCentral.gridx = 1;
                constraintsBorderPanelCentral.gridy = 1;
                constraintsBorderPanelCentral.fill = GridBagConstraints.HORIZONTAL;
                constraintsBorderPanelCentral.insets = new java.awt.Insets(20, 20, 0, 20);
                getPanelFundo().add(getBorderPanelCentral(), constraintsBorderPanelCentral);
                getPanelFundo().setBackground(BBCor.getCorFundo());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelFundo;
    }
    
    private TextField getTextFieldImportacaoBBCheque() {
        if (ivjTextFieldImportacaoBBCheque == null) {
            try {
                ivjTextFieldImportacaoBBCheque = new TextField();
                ivjTextFieldImportacaoBBCheque.setName("TextFieldImportacaoBBCheque");
                ivjTextFieldImportacaoBBCheque.setText("C:\\BANCOBRASIL\\BBCHEQUE");
                ivjTextFieldImportacaoBBCheque.setBackground(SystemColor.controlLtHighlight);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldImportacaoBBCheque;
    }
    
    /**
     * Every exception routed here is reported with its stack trace, so failures while building
     * components or handling events are visible.
     */
    private void handleException(Throwable exception) {
        exception.printStackTrace(System.out);
    }    
    
    /**
     * Runs on the thread that delivered the Ok click. All four buttons are disabled for the length
     * of the import call so that no second import or selection can start meanwhile.
     */
    public void importar() {
        // The text is passed on exactly as typed or selected, with no check that the folder exists
        // or holds Config.dbf.
        String diretorio = this.getTextFieldImportacaoBBCheque().getText();
        
        this.getButtonOk().setEnabled(false);
        this.getButtonSair().setEnabled(false);
        this.getButtonSelecao().setEnabled(false);
        this.getBBPluginButtonAjuda1().setEnabled(false);         
        
        // If this call throws, the re-enable lines below are skipped and connEtoC4 catches the
        // exception, which leaves the buttons disabled.
        ControleImportacaoBBChequeDOS.getControleImportacaoBBChequeDOS().abrirImportacaoBBChequeDOS(diretorio);
        
        this.getButtonOk().setEnabled(true);
        this.getButtonSair().setEnabled(true);
        this.getButtonSelecao().setEnabled(true);
        this.getBBPluginButtonAjuda1().setEnabled(true);
    }
    
    /**
     * Called from initialize after the layout is built. The getters return the same instances that
     * were added to the panels, so the listeners attach to the visible buttons.
     */
    private void initConnections() throws Exception {
        this.addWindowListener(ivjEventHandler);
        this.getButtonSair().addActionListener(ivjEventHandler);
        this.getButtonSelecao().addActionListener(ivjEventHandler);
        this.getButtonOk().addActionListener(ivjEventHandler);
    }
    
    /**
     * Fixes the dialog at 435 by 186 pixels, sets it non-resizable and modal, and places the whole
     * component tree in the center of a BorderLayout.
     */
    private void initialize() {
        try {
            this.setName("DialogDadosImportacaoBBCheque");
            this.setResizable(false);
            this.setLayout(new BorderLayout());
            this.setSize(435, 186);
            this.setModal(true);
            this.setTitle("Importação Dados BBCheque (versão DOS)");
            this.add(getPanelFundo(), "Center");
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Sits outside the try, so the window is still centered when building the layout or wiring
        // listeners throws.
        Util.centralizarJanela(this);
    }
    
    /**
     * Opens the dialog on its own, with a throwaway Frame as parent. The extra WindowAdapter ends
     * the JVM when the window is closed, on top of the dispose done by the internal handler.
     */
    public static void main(String[] args) {
        try {
            DialogDadosImportacaoBBCheque aDialogDadosImportacaoBBCheque = new DialogDadosImportacaoBBCheque(new java.awt.Frame());
            aDialogDadosImportacaoBBCheque.setModal(true);
            aDialogDadosImportacaoBBCheque.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });
            aDialogDadosImportacaoBBCheque.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
            exception.printStackTrace(System.out);
        }
    }
    
    /**
     * Returns the directory the user chose. The file name returned by the dialog is ignored, so
     * picking any file in a folder selects that folder.
     */
    public String pesquisar() {
        // Starts as an empty string, which is returned if anything below throws before it is
        // reassigned.
        String diretorio = new String();
        String dirAnt = this.getTextFieldImportacaoBBCheque().getText();
        try {
            // The file name and the starting directory are reset before every show(), so the
            // dialog always opens at the same folder rather than at the last choice or at the path
            // typed in the field.
            this.getFileDialogImportacaoBBCheque().setFile("Config.dbf");
            this.getFileDialogImportacaoBBCheque().setDirectory("C:\\BANCOBRASIL\\BBCHEQUE");
            this.getFileDialogImportacaoBBCheque().show();     
            
            // A null directory leaves the field as it was: for example, with the field reading
            // "D:\dados" and getDirectory() returning null, "D:\dados" is returned and written
            // back unchanged.
            if (this.getFileDialogImportacaoBBCheque().getDirectory() != null) {
                diretorio = this.getFileDialogImportacaoBBCheque().getDirectory().toString();
            } else {
                diretorio = dirAnt;
            }
            
        } catch (Throwable t) {
            handleException(t);
        }
        return diretorio;
    } 
}
