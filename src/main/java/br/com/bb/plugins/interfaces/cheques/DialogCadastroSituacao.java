/*
 * Modal dialog that collects one new situation for a cheque and passes it to
 * ControleCheques.incluirSituacaoCheque. A caller first hands the cheque to alterar, which keeps
 * only its number; initialize has already built the form, loaded the situation list and routed all
 * events through one inner handler. Picking situation code "05" loads and enables the
 * return-reason list and locks the three money fields, while code "04" does the reverse. On Ok,
 * obterSituacao turns the form into a SituacaoCheque, and the Sim/Não pair supplies the second
 * argument; a failure is shown through the router and the dialog stays open.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.persistencia.cheques.TipoSituacaoChequeBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.DatePicker;
import com.ibm.webrunner.widget.InputDirection;

import java.awt.BorderLayout;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.WindowEvent;

/**
 * Implements the plugin registration interface, but only alterar does work here; detalhar, excluir
 * and both incluir overloads have empty bodies.
 */
public class DialogCadastroSituacao extends br.com.bb.plugins.interfaces.infraestrutura.DialogBB implements br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro {
	private br.com.bb.plugins.beans.BBPluginLabel ivjData = null;
	/**
	 * One handler instance serves as window, item and action listener; initConnections registers
	 * it, and it picks the target by comparing the event source with each cached component.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private br.com.bb.plugins.beans.BBPluginLabel ivjIOF = null;
	private br.com.bb.plugins.beans.BBPluginLabel ivjJuros = null;
	private br.com.bb.plugins.beans.BBPluginLabel ivjMotivoDevolucao = null;
	private br.com.bb.plugins.beans.BBPluginLabel ivjOutrosEncargos = null;
	private Panel ivjPanelBotoes = null;
	private br.com.bb.plugins.beans.BBPluginLabel ivjSituacao = null;
	private br.com.bb.plugins.beans.BBPluginChoiceAuto ivjBBPluginChoiceAutoMotivoDevolucao = null;
	private br.com.bb.plugins.beans.BBPluginChoiceAuto ivjBBPluginChoiceAutoSituacao = null;
	private DatePicker ivjDatePickerSituacao = null;
	/**
	 * Stays 0 until alterar runs; obterSituacao copies it into the new situation as its foreign
	 * key.
	 */
	private long numeroCheque; //numero do cheque alvo da inclusão de situacao adicional
	
	private BBPluginButton ivjBBPluginButtonOk = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginMaskedTextField ivjMaskedTextFieldIOF = null;
	private BBPluginMaskedTextField ivjMaskedTextFieldJuros = null;
	private BBPluginMaskedTextField ivjMaskedTextFieldOutrosEncargos = null;
	private BorderPanel ivjBorderPanelCentral = null;
	private Panel ivjPanelFundo = null;
	private BBPluginLabel ivjBBPluginLabel = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxNao = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxSim = null;
	/**
	 * Shared by Sim and Não so that checking one unchecks the other; created once by
	 * getCheckboxGroup and attached in connPtoP1SetTarget and connPtoP2SetTarget.
	 */
	private CheckboxGroup ivjCheckboxGroup = null;
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Each branch tests identity against the getter, which returns the cached instance, so
			// the comparison matches the very button registered in initConnections.
			if (e.getSource() == DialogCadastroSituacao.this.getBBPluginButtonOk()) 
				connEtoC3(e);
			if (e.getSource() == DialogCadastroSituacao.this.getBBPluginButtonSair()) 
				connEtoC4(e);
		};
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == DialogCadastroSituacao.this.getBBPluginChoiceAutoSituacao()) 
				connEtoC2(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		/**
		 * Closing from the title bar goes to connEtoC1 and disposes the dialog directly, without
		 * going through fechar as Sair does.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogCadastroSituacao.this) 
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
	private br.com.bb.plugins.beans.BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;


/**
 * Only this constructor runs initialize, so it is the one that builds the form, wires the
 * listeners and loads the situation list.
 */
public DialogCadastroSituacao(Frame owner) {
	super(owner);
	initialize();
}

/**
 * Unlike the Frame-only constructor, this one does not call initialize, so no components,
 * listeners or list data are set up by it.
 */
public DialogCadastroSituacao(java.awt.Frame owner, String title) {
	super(owner, title);
}

/**
 * Same as above: initialize is not called here.
 */
public DialogCadastroSituacao(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
}

/**
 * Same as above: initialize is not called here.
 */
public DialogCadastroSituacao(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
}

/**
 * Keeps only the cheque number; the argument must be a Cheque or the cast throws
 * ClassCastException. It has to run before Ok, since obterSituacao reads this number.
 */
public void alterar(Object objetoNegocio) {
	numeroCheque = ((Cheque)objetoNegocio).getNumeroCheque();
}

/**
 * Ok handler: builds the situation, sends it with the Sim state, which is false by default because
 * initialize checks Não, then closes. If building or saving throws, fechar is skipped, the error
 * goes to the router and the user can correct the form.
 */
public void bBPluginButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
			try {
				// obterSituacao runs first, so a parse error in a money field stops the call
				// before anything reaches ControleCheques.
				ControleCheques.getControleCheques().incluirSituacaoCheque(obterSituacao(),getBBPluginCheckBoxSim().getState());
				fechar();				
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}
}

public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	fechar();
}
/**
 * Reacts to a new selection in the situation list. Only codes "05" and "04" change anything; for
 * any other code the enabled states left by the previous choice stay as they were.
 */
public void bBPluginChoiceAutoSituacao_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {            
    			try {
        			if (getBBPluginChoiceAutoSituacao().getSelectedCodigo().equals("05")) {
                		// Clearing before adding means picking "05" again reloads the reasons
                		// instead of appending a second copy of the list.
                		getBBPluginChoiceAutoMotivoDevolucao().removeAll();
                	    getBBPluginChoiceAutoMotivoDevolucao().add(ControleCheques.getControleCheques().obterListaMotivosDevolucao());
                	    getBBPluginChoiceAutoMotivoDevolucao().setEnabled(true);
                	    getMaskedTextFieldIOF().setEnabled(false);
            	        getMaskedTextFieldJuros().setEnabled(false);
                	    getMaskedTextFieldOutrosEncargos().setEnabled(false);
        		} else {
        			// For "04" the three money fields open, the reason list is locked again, and
        			// the cursor is sent to Juros.
        			if (getBBPluginChoiceAutoSituacao().getSelectedCodigo().equals("04")) {
                	    getMaskedTextFieldIOF().setEnabled(true);
            	        getMaskedTextFieldJuros().setEnabled(true);
                	    getMaskedTextFieldOutrosEncargos().setEnabled(true);
                	    getBBPluginChoiceAutoMotivoDevolucao().setEnabled(false);
                	    getMaskedTextFieldJuros().requestFocus();
            		}
        		}
        	    this.transferFocus();
            } catch (Throwable t) {
                getRoteador().exibirMensagemErro(t);
            }  
}

/**
 * Window-closing target: disposes the dialog; any throwable is passed to handleException.
 */
private void connEtoC1(WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Bridge from item events on the situation list to its handler, with the same catch-all around it.
 */
private void connEtoC2(java.awt.event.ItemEvent arg1) {
	try {
		bBPluginChoiceAutoSituacao_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Bridge from the Ok button to its handler; that handler already catches its own errors inside its
 * try block.
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		bBPluginButton1_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Bridge from the Sair button to its handler, which just calls fechar.
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		bBPluginButtonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Puts Não in the shared group; together with connPtoP2SetTarget this makes the two boxes mutually
 * exclusive.
 */
private void connPtoP1SetTarget() {
	try {
		getBBPluginCheckBoxNao().setCheckboxGroup(getCheckboxGroup());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connPtoP2SetTarget() {
	try {
		getBBPluginCheckBoxSim().setCheckboxGroup(getCheckboxGroup());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * No action in this dialog.
 */
public void detalhar(Object objetoNegocio) {
}

/**
 * No action in this dialog.
 */
public void excluir(Object objetoNegocio) {
}

/**
 * Lazy getter: the field is assigned before the self-call to setLabel, so that inner call returns
 * the same instance instead of recursing; the other getters below follow this pattern. This one
 * points the help button at the page incluirsituacoes.htm.
 */
private br.com.bb.plugins.beans.BBPluginButtonAjuda getBBPluginButtonAjuda1() {
	if (ivjBBPluginButtonAjuda1 == null) {
		try {
			ivjBBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
			ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
			ivjBBPluginButtonAjuda1.setArquivoHTML("incluirsituacoes.htm");		
			getBBPluginButtonAjuda1().setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda1;
}
private BBPluginButton getBBPluginButtonOk() {
	if (ivjBBPluginButtonOk == null) {
		try {
			ivjBBPluginButtonOk = new BBPluginButton();
			ivjBBPluginButtonOk.setName("BBPluginButtonOk");
			getBBPluginButtonOk().setLabel("Ok");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonOk;
}

private BBPluginButton getBBPluginButtonSair() {
	if (ivjBBPluginButtonSair == null) {
		try {
			ivjBBPluginButtonSair = new BBPluginButton();
			ivjBBPluginButtonSair.setName("BBPluginButtonSair");
			getBBPluginButtonSair().setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonSair;
}

private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxNao() {
	if (ivjBBPluginCheckBoxNao == null) {
		try {
			ivjBBPluginCheckBoxNao = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjBBPluginCheckBoxNao.setName("BBPluginCheckBoxNao");
			ivjBBPluginCheckBoxNao.setBackground(new Color(232, 230, 240));
			getBBPluginCheckBoxNao().setLabel("Não");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxNao;
}
/**
 * Sim box; its state is what the Ok handler sends as the register-as-current flag.
 */
private br.com.bb.plugins.beans.BBPluginCheckBox getBBPluginCheckBoxSim() {
	if (ivjBBPluginCheckBoxSim == null) {
		try {
			ivjBBPluginCheckBoxSim = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjBBPluginCheckBoxSim.setName("BBPluginCheckBoxSim");
			ivjBBPluginCheckBoxSim.setBackground(new Color(232,230, 240));
			getBBPluginCheckBoxSim().setLabel("Sim");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxSim;
}

/**
 * Created disabled; it is only filled and enabled once code "05" is picked.
 */
private br.com.bb.plugins.beans.BBPluginChoiceAuto getBBPluginChoiceAutoMotivoDevolucao() {
	if (ivjBBPluginChoiceAutoMotivoDevolucao == null) {
		try {
			ivjBBPluginChoiceAutoMotivoDevolucao = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoMotivoDevolucao.setName("BBPluginChoiceAutoMotivoDevolucao");
			ivjBBPluginChoiceAutoMotivoDevolucao.setBackground(SystemColor.activeCaptionText);
			ivjBBPluginChoiceAutoMotivoDevolucao.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoMotivoDevolucao;
}

/**
 * Situation list; initialize fills it from TipoSituacaoChequeBD and the shared handler watches it
 * for item events.
 */
private br.com.bb.plugins.beans.BBPluginChoiceAuto getBBPluginChoiceAutoSituacao() {
	if (ivjBBPluginChoiceAutoSituacao == null) {
		try {
			ivjBBPluginChoiceAutoSituacao = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoSituacao.setName("BBPluginChoiceAutoSituacao");
			ivjBBPluginChoiceAutoSituacao.setBackground(SystemColor.activeCaptionText);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoSituacao;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabel() {
	if (ivjBBPluginLabel == null) {
		try {
			ivjBBPluginLabel = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel.setName("BBPluginLabel");
			getBBPluginLabel().setAlignment(java.awt.Label.LEFT);
			getBBPluginLabel().setText("Registrar como situação atual?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel;
}

/**
 * Builds the form grid: column 0 holds the labels, column 1 the inputs, with rows 0 to 6 for date,
 * situation, the register-as-current question, return reason, Juros, IOF and other charges.
 */
private BorderPanel getBorderPanelCentral() {
	if (ivjBorderPanelCentral == null) {
		try {
			ivjBorderPanelCentral = new BorderPanel();
			ivjBorderPanelCentral.setName("BorderPanelCentral");
			ivjBorderPanelCentral.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsDatePickerSituacao = new java.awt.GridBagConstraints();
			constraintsDatePickerSituacao.gridx = 1; constraintsDatePickerSituacao.gridy = 0;
			constraintsDatePickerSituacao.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsDatePickerSituacao.weightx = 1.0;
			constraintsDatePickerSituacao.weighty = 1.0;
			constraintsDatePickerSituacao.ipady = -3;
			// The right inset of 170 keeps the date picker narrow although it fills horizontally
			// and takes extra width through weightx.
			constraintsDatePickerSituacao.insets = new Insets(15, 15, 9, 170);
			getBorderPanelCentral().add(getDatePickerSituacao(), constraintsDatePickerSituacao);

			java.awt.GridBagConstraints constraintsBBPluginChoiceAutoSituacao = new java.awt.GridBagConstraints();
			constraintsBBPluginChoiceAutoSituacao.gridx = 1; constraintsBBPluginChoiceAutoSituacao.gridy = 1;
			constraintsBBPluginChoiceAutoSituacao.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginChoiceAutoSituacao.ipady = -2;
			constraintsBBPluginChoiceAutoSituacao.insets = new Insets(0, 15, 9, 0);
			getBorderPanelCentral().add(getBBPluginChoiceAutoSituacao(), constraintsBBPluginChoiceAutoSituacao);

			java.awt.GridBagConstraints constraintsSituacao = new java.awt.GridBagConstraints();
			constraintsSituacao.gridx = 0; constraintsSituacao.gridy = 1;
			constraintsSituacao.anchor = java.awt.GridBagConstraints.WEST;
			constraintsSituacao.insets = new Insets(0, 20, 0, 0);
			getBorderPanelCentral().add(getSituacao(), constraintsSituacao);

			java.awt.GridBagConstraints constraintsData = new java.awt.GridBagConstraints();
			constraintsData.gridx = 0; constraintsData.gridy = 0;
			constraintsData.anchor = java.awt.GridBagConstraints.WEST;
			constraintsData.insets = new Insets(15, 20, 0, 0);
			getBorderPanelCentral().add(getData(), constraintsData);

			java.awt.GridBagConstraints constraintsMotivoDevolucao = new java.awt.GridBagConstraints();
			constraintsMotivoDevolucao.gridx = 0; constraintsMotivoDevolucao.gridy = 3;
			constraintsMotivoDevolucao.anchor = java.awt.GridBagConstraints.WEST;
			constraintsMotivoDevolucao.insets = new Insets(0, 20, 0, 0);
			getBorderPanelCentral().add(getMotivoDevolucao(), constraintsMotivoDevolucao);

			java.awt.GridBagConstraints constraintsBBPluginCheckBoxSim = new java.awt.GridBagConstraints();
			constraintsBBPluginCheckBoxSim.gridx = 1; constraintsBBPluginCheckBoxSim.gridy = 2;
			constraintsBBPluginCheckBoxSim.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginCheckBoxSim.ipady = -2;
			constraintsBBPluginCheckBoxSim.insets = new Insets(0, 15, 9, 0);
			getBorderPanelCentral().add(getBBPluginCheckBoxSim(), constraintsBBPluginCheckBoxSim);

			java.awt.GridBagConstraints constraintsBBPluginCheckBoxNao = new java.awt.GridBagConstraints();
			constraintsBBPluginCheckBoxNao.gridx = 1; constraintsBBPluginCheckBoxNao.gridy = 2;
			constraintsBBPluginCheckBoxNao.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginCheckBoxNao.ipady = -2;
			// Same cell as Sim, but a left inset of 80 instead of 15 puts Não about 65 pixels
			// further right on the same row.
			constraintsBBPluginCheckBoxNao.insets = new Insets(0, 80, 9, 0);
			getBorderPanelCentral().add(getBBPluginCheckBoxNao(), constraintsBBPluginCheckBoxNao);

			java.awt.GridBagConstraints constraintsBBPluginChoiceAutoMotivoDevolucao = new java.awt.GridBagConstraints();
			constraintsBBPluginChoiceAutoMotivoDevolucao.gridx = 1; constraintsBBPluginChoiceAutoMotivoDevolucao.gridy = 3;
			constraintsBBPluginChoiceAutoMotivoDevolucao.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginChoiceAutoMotivoDevolucao.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginChoiceAutoMotivoDevolucao.insets = new Insets(0, 15, 9, 20);
			getBorderPanelCentral().add(getBBPluginChoiceAutoMotivoDevolucao(), constraintsBBPluginChoiceAutoMotivoDevolucao);

			java.awt.GridBagConstraints constraintsJuros = new java.awt.GridBagConstraints();
			constraintsJuros.gridx = 0; constraintsJuros.gridy = 4;
			constraintsJuros.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJuros.insets = new Insets(0, 20, 0, 0);
			getBorderPanelCentral().add(getJuros(), constraintsJuros);

			java.awt.GridBagConstraints constraintsIOF = new java.awt.GridBagConstraints();
			constraintsIOF.gridx = 0; constraintsIOF.gridy = 5;
			constraintsIOF.anchor = java.awt.GridBagConstraints.WEST;
			constraintsIOF.insets = new Insets(0, 20, 0, 0);
			getBorderPanelCentral().add(getIOF(), constraintsIOF);

			java.awt.GridBagConstraints constraintsOutrosEncargos = new java.awt.GridBagConstraints();
			constraintsOutrosEncargos.gridx = 0; constraintsOutrosEncargos.gridy = 6;
			constraintsOutrosEncargos.anchor = java.awt.GridBagConstraints.WEST;
			constraintsOutrosEncargos.insets = new Insets(0, 20, 0, 0);
			getBorderPanelCentral().add(getOutrosEncargos(), constraintsOutrosEncargos);

			java.awt.GridBagConstraints constraintsMaskedTextFieldJuros = new java.awt.GridBagConstraints();
			constraintsMaskedTextFieldJuros.gridx = 1; constraintsMaskedTextFieldJuros.gridy = 4;
			constraintsMaskedTextFieldJuros.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMaskedTextFieldJuros.weightx = 1.0;
			constraintsMaskedTextFieldJuros.weighty = 1.0;
			constraintsMaskedTextFieldJuros.ipadx = 103;
			// The right inset of 150 plus ipadx 103 set the field width short of the panel edge;
			// the IOF and other-charges fields repeat these values.
			constraintsMaskedTextFieldJuros.insets = new Insets(0, 15, 9, 150);
			getBorderPanelCentral().add(getMaskedTextFieldJuros(), constraintsMaskedTextFieldJuros);

			java.awt.GridBagConstraints constraintsMaskedTextFieldIOF = new java.awt.GridBagConstraints();
			constraintsMaskedTextFieldIOF.gridx = 1; constraintsMaskedTextFieldIOF.gridy = 5;
			constraintsMaskedTextFieldIOF.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMaskedTextFieldIOF.weightx = 1.0;
			constraintsMaskedTextFieldIOF.weighty = 1.0;
			constraintsMaskedTextFieldIOF.ipadx = 103;
			constraintsMaskedTextFieldIOF.insets = new Insets(0, 15, 9, 150);
			getBorderPanelCentral().add(getMaskedTextFieldIOF(), constraintsMaskedTextFieldIOF);

			java.awt.GridBagConstraints constraintsMaskedTextFieldOutrosEncargos = new java.awt.GridBagConstraints();
			constraintsMaskedTextFieldOutrosEncargos.gridx = 1; constraintsMaskedTextFieldOutrosEncargos.gridy = 6;
			constraintsMaskedTextFieldOutrosEncargos.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMaskedTextFieldOutrosEncargos.weightx = 1.0;
			constraintsMaskedTextFieldOutrosEncargos.weighty = 1.0;
			constraintsMaskedTextFieldOutrosEncargos.ipadx = 103;
			// The last row gets a bottom inset of 15 instead of 9, leaving more room before the
			// panel border.
			constraintsMaskedTextFieldOutrosEncargos.insets = new Insets(0, 15, 15, 150);
			getBorderPanelCentral().add(getMaskedTextFieldOutrosEncargos(), constraintsMaskedTextFieldOutrosEncargos);

			java.awt.GridBagConstraints constraintsBBPluginLabel = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel.gridx = 0; constraintsBBPluginLabel.gridy = 2;
			constraintsBBPluginLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel.insets = new Insets(0, 20, 0, 0);
			getBorderPanelCentral().add(getBBPluginLabel(), constraintsBBPluginLabel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelCentral;
}

private CheckboxGroup getCheckboxGroup() {
	if (ivjCheckboxGroup == null) {
		try {
			ivjCheckboxGroup = new CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroup;
}

private br.com.bb.plugins.beans.BBPluginLabel getData() {
	if (ivjData == null) {
		try {
			ivjData = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjData.setName("Data");
			getData().setAlignment(java.awt.Label.LEFT);
			getData().setText("Data");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjData;
}
private DatePicker getDatePickerSituacao() {
	if (ivjDatePickerSituacao == null) {
		try {
			ivjDatePickerSituacao = new DatePicker();
			ivjDatePickerSituacao.setName("DatePickerSituacao");
			// This white background does not last: initialize runs after the getter and sets the
			// panel background color instead.
			getDatePickerSituacao().setBackground(Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDatePickerSituacao;
}

private br.com.bb.plugins.beans.BBPluginLabel getIOF() {
	if (ivjIOF == null) {
		try {
			ivjIOF = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjIOF.setName("IOF");
			getIOF().setAlignment(java.awt.Label.LEFT);
			getIOF().setText("IOF");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIOF;
}

private br.com.bb.plugins.beans.BBPluginLabel getJuros() {
	if (ivjJuros == null) {
		try {
			ivjJuros = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjJuros.setName("Juros");
			getJuros().setAlignment(java.awt.Label.LEFT);
			getJuros().setText("Juros");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJuros;
}
/**
 * Money entry field. The mask has 13 digit places and 4 separators, 17 characters in all, which
 * matches setTamanhoMaximo(17).
 */
private BBPluginMaskedTextField getMaskedTextFieldIOF() {
	if (ivjMaskedTextFieldIOF == null) {
		try {
			ivjMaskedTextFieldIOF = new BBPluginMaskedTextField();
			ivjMaskedTextFieldIOF.setName("MaskedTextFieldIOF");
			ivjMaskedTextFieldIOF.setToolTipText("digite o valor do cheque");
			getMaskedTextFieldIOF().setReturnLiterals(false);
			getMaskedTextFieldIOF().setMask("##.###.###.###,##");
			getMaskedTextFieldIOF().setInputDirection(InputDirection.LEFT);
			getMaskedTextFieldIOF().setEditable(true);
			getMaskedTextFieldIOF().setBlankChar(' ');
			ivjMaskedTextFieldIOF.setTamanhoMaximo(17);
			getMaskedTextFieldIOF().setMoveCursor(false);
			getMaskedTextFieldIOF().setReturnBlanks(true);
			getMaskedTextFieldIOF().setFont(new java.awt.Font("monospaced", 0, 12));
			ivjMaskedTextFieldIOF.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaskedTextFieldIOF;
}

/**
 * Same configuration as the IOF field; this is the field that receives focus when code "04" is
 * chosen.
 */
private BBPluginMaskedTextField getMaskedTextFieldJuros() {
	if (ivjMaskedTextFieldJuros == null) {
		try {
			ivjMaskedTextFieldJuros = new BBPluginMaskedTextField();
			ivjMaskedTextFieldJuros.setName("MaskedTextFieldJuros");
			ivjMaskedTextFieldJuros.setToolTipText("digite o valor do cheque");
			getMaskedTextFieldJuros().setReturnLiterals(false);
			getMaskedTextFieldJuros().setMask("##.###.###.###,##");
			getMaskedTextFieldJuros().setInputDirection(InputDirection.LEFT);
			getMaskedTextFieldJuros().setEditable(true);
			getMaskedTextFieldJuros().setBlankChar(' ');
			ivjMaskedTextFieldJuros.setTamanhoMaximo(17);
			getMaskedTextFieldJuros().setMoveCursor(false);
			getMaskedTextFieldJuros().setReturnBlanks(true);
			getMaskedTextFieldJuros().setFont(new java.awt.Font("monospaced", 0, 12));
			ivjMaskedTextFieldJuros.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaskedTextFieldJuros;
}

private BBPluginMaskedTextField getMaskedTextFieldOutrosEncargos() {
	if (ivjMaskedTextFieldOutrosEncargos == null) {
		try {
			ivjMaskedTextFieldOutrosEncargos = new BBPluginMaskedTextField();
			ivjMaskedTextFieldOutrosEncargos.setName("MaskedTextFieldOutrosEncargos");
			ivjMaskedTextFieldOutrosEncargos.setToolTipText("digite o valor do cheque");
			getMaskedTextFieldOutrosEncargos().setReturnLiterals(false);
			getMaskedTextFieldOutrosEncargos().setMask("##.###.###.###,##");
			getMaskedTextFieldOutrosEncargos().setInputDirection(InputDirection.LEFT);
			getMaskedTextFieldOutrosEncargos().setEditable(true);
			getMaskedTextFieldOutrosEncargos().setBlankChar(' ');
			ivjMaskedTextFieldOutrosEncargos.setTamanhoMaximo(17);
			getMaskedTextFieldOutrosEncargos().setMoveCursor(false);
			getMaskedTextFieldOutrosEncargos().setReturnBlanks(true);
			getMaskedTextFieldOutrosEncargos().setFont(new java.awt.Font("monospaced", 0, 12));
			ivjMaskedTextFieldOutrosEncargos.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaskedTextFieldOutrosEncargos;
}
private br.com.bb.plugins.beans.BBPluginLabel getMotivoDevolucao() {
	if (ivjMotivoDevolucao == null) {
		try {
			ivjMotivoDevolucao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjMotivoDevolucao.setName("MotivoDevolucao");
			getMotivoDevolucao().setAlignment(java.awt.Label.LEFT);
			getMotivoDevolucao().setText("Motivo devolução");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMotivoDevolucao;
}
private br.com.bb.plugins.beans.BBPluginLabel getOutrosEncargos() {
	if (ivjOutrosEncargos == null) {
		try {
			ivjOutrosEncargos = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjOutrosEncargos.setName("OutrosEncargos");
			getOutrosEncargos().setAlignment(java.awt.Label.LEFT);
			getOutrosEncargos().setText("Outros encargos");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOutrosEncargos;
}

/**
 * The default GridLayout puts the three buttons in one row at equal width, in the order Ok, Ajuda,
 * Sair.
 */
private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(new GridLayout());
			getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
			getPanelBotoes().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
			getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
			getPanelBotoes().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}

/**
 * Outer panel: the bordered form in row 0 and the button row beneath it, anchored right, widened
 * by 60 pixels and kept 23 pixels from the right edge.
 */
private Panel getPanelFundo() {
	if (ivjPanelFundo == null) {
		try {
			ivjPanelFundo = new Panel();
			ivjPanelFundo.setName("PanelFundo");
			ivjPanelFundo.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
			constraintsPanelBotoes.gridx = 0; constraintsPanelBotoes.gridy = 1;
			constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.EAST;
			constraintsPanelBotoes.ipadx = 60;
			constraintsPanelBotoes.insets = new Insets(3, 0, 20, 23);
			getPanelFundo().add(getPanelBotoes(), constraintsPanelBotoes);

			java.awt.GridBagConstraints constraintsBorderPanelCentral = new java.awt.GridBagConstraints();
			constraintsBorderPanelCentral.gridx = 0; constraintsBorderPanelCentral.gridy = 0;
			constraintsBorderPanelCentral.insets = new Insets(20, 20, 0, 20);
			getPanelFundo().add(getBorderPanelCentral(), constraintsBorderPanelCentral);
			getPanelFundo().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelFundo;
}

private br.com.bb.plugins.beans.BBPluginLabel getSituacao() {
	if (ivjSituacao == null) {
		try {
			ivjSituacao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjSituacao.setName("Situacao");
			getSituacao().setAlignment(java.awt.Label.LEFT);
			getSituacao().setText("Situação");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSituacao;
}

/**
 * The body is empty, so every throwable passed here from the getters and bridges is dropped, and
 * the caller carries on with whatever its field holds at that point.
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * Empty; new situations are added through the Ok button instead.
 */
public void incluir() {
}
public void incluir(Object obj) {
}

/**
 * Registers the shared handler on the dialog, the situation list and the Ok and Sair buttons, then
 * joins the two check boxes into one group. Ajuda gets no listener here.
 */
private void initConnections() throws java.lang.Exception {
	this.addWindowListener(ivjEventHandler);
	getBBPluginChoiceAutoSituacao().addItemListener(ivjEventHandler);
	getBBPluginButtonOk().addActionListener(ivjEventHandler);
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
	connPtoP1SetTarget();
	connPtoP2SetTarget();
}

/**
 * Builds and wires the dialog, then sets its defaults; the steps after the catch run even if the
 * build failed, because handleException does not rethrow.
 */
private void initialize() {
	try {
		setName("DialogCadastroSituacao");
		setTitle("Inclui situação");
		setLayout(new BorderLayout());
		// Fixed at 586 by 340 pixels and, two lines below, not resizable.
		setSize(586, 340);
		setModal(true);
		setResizable(false);
		add(getPanelFundo(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Não starts checked, so Ok passes false for the register-as-current flag unless the user
	// picks Sim.
	getBBPluginCheckBoxNao().setState(true);
	Util.centralizarJanela(this);
	// The money fields start disabled and only open when code "04" is picked.
	getMaskedTextFieldIOF().setEnabled(false);
	getMaskedTextFieldJuros().setEnabled(false);
	getMaskedTextFieldOutrosEncargos().setEnabled(false);
	getDatePickerSituacao().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
	try {
		// The situation list is loaded last, after initConnections has attached the listener; a
		// loading error is shown through the router.
		getBBPluginChoiceAutoSituacao().add(TipoSituacaoChequeBD.getTipoSituacaoChequeBD().obterLista());	
	}catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}

/**
 * Standalone launcher: opens the dialog on a new Frame and ends the process when the window
 * closes; alterar is never called, so the cheque number stays 0.
 */
public static void main(String[] args) {
	try {
		DialogCadastroSituacao aDialogCadastroSituacao;
		aDialogCadastroSituacao = new DialogCadastroSituacao(new Frame());
		aDialogCadastroSituacao.setModal(true);
		aDialogCadastroSituacao.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aDialogCadastroSituacao.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
		exception.printStackTrace(System.out);
	}
}

/**
 * Builds a SituacaoCheque from the form: selected code, picked date and the stored cheque number,
 * plus the three money values only for "04" and a return-reason occurrence only for "05".
 */
public SituacaoCheque obterSituacao () {
	SituacaoCheque situacao = new SituacaoCheque();
	situacao.setCodigoSituacaoCheque(getBBPluginChoiceAutoSituacao().getSelectedCodigo());
	situacao.setDataSituacaoCheque(getDatePickerSituacao().getDate());
	situacao.setNumeroChequeFK(numeroCheque);
	if (situacao.getCodigoSituacaoCheque().equals("04")) {
		// os campos mascarados devolvem o valor sem separadores, em centavos
		situacao.setValorIOF(new Double(getMaskedTextFieldIOF().getText()).doubleValue() / 100);
		situacao.setValorJuros(new Double(getMaskedTextFieldJuros().getText()).doubleValue() / 100);
		situacao.setValorOutrosEncargos(new Double(getMaskedTextFieldOutrosEncargos().getText()).doubleValue() / 100);
	}
	if (situacao.getCodigoSituacaoCheque().equals("05")){
		// Prints the selected reason code to standard output before it is used.
		System.out.println(getBBPluginChoiceAutoMotivoDevolucao().getSelectedCodigo());	
		TipoOcorrenciaCheque t = new TipoOcorrenciaCheque();
		t.setCodigoOcorrenciaCheque(getBBPluginChoiceAutoMotivoDevolucao().getSelectedCodigo());
		// The reason code travels as a TipoOcorrenciaCheque appended to the situation's occurrence
		// list, not as a plain field of the situation.
		situacao.getTipoOcorrenciaCheque().addElement(t);
	}
	return situacao;
}
}
