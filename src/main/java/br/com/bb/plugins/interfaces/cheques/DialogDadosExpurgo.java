package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.controle.cheques.ControleExpurgo;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.Vector;

public class DialogDadosExpurgo extends DialogBB {
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	private BBPluginLabel ivjBBPluginLabel12 = null;
	private com.ibm.webrunner.widget.BorderPanel ivjBorderPanel1 = null;
	/**
	 * One listener instance serves the dialog's window events and both button actions;
	 * initConnections registers it, and it tells the events apart by their source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda = null;
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private java.awt.Panel ivjPanelBotoes = null;
	/**
	 * The final and initial date pickers supply the date range, read with getDate, for both the
	 * count query and the purge call.
	 */
	private com.ibm.webrunner.widget.DatePicker ivjDatePickerFinal = null;
	private com.ibm.webrunner.widget.DatePicker ivjDatePickerInicial = null;
	/**
	 * The devolvidos checkbox state goes to both the count and the purge, but the emitentes
	 * checkbox state goes only to the purge.
	 */
	private BBPluginCheckBox ivjBBPluginCheckBoxDevolvidos = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxEmitentes = null;
	/**
	 * The convênio choice: its selected code filters the count, and its selected item is passed to
	 * the purge.
	 */
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabel13 = null;
	private java.awt.Panel ivjPanelFundo = null;

	/**
	 * Routes events to the connEto methods. The == comparisons work because each getter returns
	 * the same cached component on every call after the first.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Sair and Ok are checked with two independent ifs; a single event can match at most
			// one of them, because they are different objects.
			if (e.getSource() == DialogDadosExpurgo.this.getBBPluginButtonSair()) 
				connEtoM1(e);
			if (e.getSource() == DialogDadosExpurgo.this.getBBPluginButtonOK()) 
				connEtoC2(e);
		}
		public void windowActivated(java.awt.event.WindowEvent e) {
		}
		public void windowClosed(java.awt.event.WindowEvent e) {
		}
		public void windowClosing(java.awt.event.WindowEvent e) {
			// Only a close request on this dialog itself triggers disposal; any other window that
			// reuses this listener is ignored.
			if (e.getSource() == DialogDadosExpurgo.this) 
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
 * Construtor do Dialog. Constrói o formulário de expurgo de cheques.
 * 
 * @param owner java.awt.Frame
 */
public DialogDadosExpurgo(java.awt.Frame owner) {
	// Only this constructor calls initialize, which builds the layout, registers the listeners and
	// loads the convênio list.
	super(owner);
	initialize();
}
/* Construtor do Dialog.
 * 
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public DialogDadosExpurgo(java.awt.Frame owner, java.lang.String title) {
	// Passes the owner and title straight to DialogBB.
	super(owner, title);
}
/* Construtor do Dialog.
 * 
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public DialogDadosExpurgo(java.awt.Frame owner, java.lang.String title, boolean modal) {
	// Passes the owner, title and modality straight to DialogBB.
	super(owner, title, modal);
}
/* Construtor do Dialog.
 * 
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public DialogDadosExpurgo(java.awt.Frame owner, boolean modal) {
	// Passes the owner and modality straight to DialogBB.
	super(owner, modal);
}
/**
 * Exibe a quantidade de cheques que serão removidos do banco
 * de dados.
 * Após a confirmação do usuário, o expurgo de cheques é feito.
 *
 * @param actionEvent java.awt.event.ActionEvent
 */
public void bBPluginButtonOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	ConfiguracaoCheque configuracao = null;
	// getSelectedCodigo must not return null here; an empty string is the value that selects the
	// unfiltered count.
	if(!getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals("")){
		configuracao = new ConfiguracaoCheque();
		configuracao.setNumeroConvenioCheque(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
	}
	int qtdExpurgo = 0;
	try {
		// The count uses the same dates and devolvidos flag that the purge later receives, so the
		// number shown matches the purge request, except for the emitentes option, which the count
		// does not take.
		Vector vQtdExpurgo = ChequeBD.getChequeBD().obterQuantidadeExpurgo(this.getDatePickerInicial().getDate(),
													  this.getDatePickerFinal().getDate(),
													   this.getBBPluginCheckBoxDevolvidos().getState(),
													   configuracao);
		// The count is read from the first column of the first row and parsed as an int. If the
		// query or the parse throws, the error is shown and the method returns.
		String[] qtd = (String[])vQtdExpurgo.elementAt(0);
		// Example: if the first row is {"12"}, qtdExpurgo becomes 12 and the prompt reads "Serão
		// excluídos 12 cheques. Confirma?". A count of 0 still shows the prompt.
		qtdExpurgo = Integer.parseInt(qtd[0]);
	} catch (Throwable t) {
		// Any Throwable, including an empty result vector or a non-numeric first column, is shown
		// as an error, and the purge is not attempted.
		getRoteador().exibirMensagemErro(t);
		return;
	}
	 
	// The confirmation is shown only after a successful count. Nothing is
	// purged unless the user confirms.
	if (getRoteador().exibirMensagemConfirmacao("Atenção", "Serão excluídos "+qtdExpurgo+" cheques. Confirma?")) {
		// The three buttons are disabled for the length of the purge call, which runs on the event
		// thread, and are re-enabled only if expurgarCheques returns normally.
		getBBPluginButtonAjuda().setEnabled(false);
		getBBPluginButtonOK().setEnabled(false);
		getBBPluginButtonSair().setEnabled(false);
		// The purge takes the selected item from the convênio choice, not the code that the count
		// used, together with both checkbox states.
		ControleExpurgo.getControleExpurgo().expurgarCheques(getBBPluginChoiceAutoConvenio().getSelectedItem(),
															 this.getDatePickerInicial().getDate(),
										  					 this.getDatePickerFinal().getDate(),
										  					 this.getBBPluginCheckBoxDevolvidos().getState(),
										  					 this.getBBPluginCheckBoxEmitentes().getState());
		getBBPluginButtonAjuda().setEnabled(true);
		getBBPluginButtonOK().setEnabled(true);
		getBBPluginButtonSair().setEnabled(true);
	}
}
/*
 * gerência do evento  WindowClosing
 * 
 */
private void connEtoC1(java.awt.event.WindowEvent evento) {
	// Runs when the window is closed with its frame control, and disposes the dialog rather than
	// hiding it.
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/*
 * gerência do evento  bBPluginButtonOK.actionPerformed(java.awt.event.ActionEvent) --> DialogDadosExpurgo.bBPluginButtonOK_ActionPerformed(Ljava.awt.event.ActionEvent;)V
 * 
 */
private void connEtoC2(java.awt.event.ActionEvent evento) {
	// Any Throwable escaping the Ok handler, such as one thrown by expurgarCheques, is passed to
	// handleException.
	try {
		bBPluginButtonOK_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/*
 * gerência do evento  bBPluginButtonSair.actionPerformed(java.awt.event.ActionEvent) --> DialogDadosExpurgo.ocultar()V
 * 
 */
private void connEtoM1(java.awt.event.ActionEvent evento) {
	// Sair calls ocultar, inherited from DialogBB, instead of the dispose used on the window-close
	// path.
	try {
		this.ocultar();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Atributo getter para o objeto BBPluginButtonAjuda
 * Já vem preenchido p/tratar a página HTML de ajuda.
 * 
 * @return br.com.bb.plugins.beans.BBPluginButtonAjuda
 */
private BBPluginButtonAjuda getBBPluginButtonAjuda() {
	// Created once; later calls return the cached instance, so the button keeps its label and
	// help-page setting.
	if (ivjBBPluginButtonAjuda == null) {
		try {
			ivjBBPluginButtonAjuda = new BBPluginButtonAjuda();
			ivjBBPluginButtonAjuda.setName("BBPluginButtonAjuda");
			
			// Sets the name of the help page that this button is tied to.
			ivjBBPluginButtonAjuda.setArquivoHTML("expurgarcheques.htm");
			
			ivjBBPluginButtonAjuda.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonOK() {
	// The event handler compares action sources against this cached instance.
	if (ivjBBPluginButtonOK == null) {
		try {
			ivjBBPluginButtonOK = new BBPluginButton();
			ivjBBPluginButtonOK.setName("BBPluginButtonOK");
			
			ivjBBPluginButtonOK.setLabel("Ok");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonOK;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonSair() {
	// Cached like the Ok button so the handler's identity check matches the button that was
	// actually added to PanelBotoes.
	if (ivjBBPluginButtonSair == null) {
		try {
			ivjBBPluginButtonSair = new BBPluginButton();
			ivjBBPluginButtonSair.setName("BBPluginButtonSair");
			
			ivjBBPluginButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonSair;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxDevolvidos() {
	// Starts checked, so by default the count and the purge are called with devolvidos set to
	// true.
	if (ivjBBPluginCheckBoxDevolvidos == null) {
		try {
			ivjBBPluginCheckBoxDevolvidos = new BBPluginCheckBox();
			ivjBBPluginCheckBoxDevolvidos.setName("BBPluginCheckBoxDevolvidos");
			ivjBBPluginCheckBoxDevolvidos.setForeground(new java.awt.Color(0,64,127));
			
			ivjBBPluginCheckBoxDevolvidos.setLabel("Manter cheques devolvidos");
			ivjBBPluginCheckBoxDevolvidos.setState(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxDevolvidos;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxEmitentes() {
	// Starts checked and visible; its state is read only when the purge runs, not during the
	// count.
	if (ivjBBPluginCheckBoxEmitentes == null) {
		try {
			ivjBBPluginCheckBoxEmitentes = new BBPluginCheckBox();
			ivjBBPluginCheckBoxEmitentes.setName("BBPluginCheckBoxEmitentes");
			ivjBBPluginCheckBoxEmitentes.setForeground(new java.awt.Color(0,64,127));
			ivjBBPluginCheckBoxEmitentes.setVisible(true);
			
			ivjBBPluginCheckBoxEmitentes.setLabel("Excluir emitentes");
			ivjBBPluginCheckBoxEmitentes.setState(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxEmitentes;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {
	// Created empty; initialize fills it after the layout is built.
	if (ivjBBPluginChoiceAutoConvenio == null) {
		try {
			ivjBBPluginChoiceAutoConvenio = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
			ivjBBPluginChoiceAutoConvenio.setBackground(java.awt.SystemColor.controlLtHighlight);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoConvenio;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel1() {
	// Row 1 label for the initial date picker.
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			
			ivjBBPluginLabel1.setText("Data inicial");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel1;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel11() {
	// Row 2 label for the final date picker.
	if (ivjBBPluginLabel11 == null) {
		try {
			ivjBBPluginLabel11 = new BBPluginLabel();
			ivjBBPluginLabel11.setName("BBPluginLabel11");
			
			ivjBBPluginLabel11.setText("Data final");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel11;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel12() {
	// Smaller 10-point note in row 4, spanning both columns under the checkboxes.
	if (ivjBBPluginLabel12 == null) {
		try {
			ivjBBPluginLabel12 = new BBPluginLabel();
			ivjBBPluginLabel12.setName("BBPluginLabel12");
			ivjBBPluginLabel12.setFont(new java.awt.Font("sansserif", java.awt.Font.PLAIN, 10));
			
			ivjBBPluginLabel12.setText("Obs.: o expurgo é feito pela data de depósito (\"Bom para\").");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel12;
}
/**
 * Método getter para atributo.
 *
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel13() {
	// Row 0 label for the convênio choice.
	if (ivjBBPluginLabel13 == null) {
		try {
			ivjBBPluginLabel13 = new BBPluginLabel();
			ivjBBPluginLabel13.setName("BBPluginLabel13");
			
			ivjBBPluginLabel13.setText("Convênio");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel13;
}
/**
 * Método getter para atributo.
 *
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private com.ibm.webrunner.widget.BorderPanel getBorderPanel1() {
	// Two-column grid: column 0 holds labels and checkboxes, column 1 holds the convênio choice
	// and the date pickers; rows 0 to 4 are convênio, initial date, final date, checkboxes and the
	// note.
	if (ivjBorderPanel1 == null) {
		try {
			ivjBorderPanel1 = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanel1.setName("BorderPanel1");

			// The getBorderPanel1() calls below don't recurse endlessly, because the field is
			// already assigned and the getter returns it directly.
			ivjBorderPanel1.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel1.gridx = 0; constraintsBBPluginLabel1.gridy = 1;
			constraintsBBPluginLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel1.insets = new java.awt.Insets(0, 20, 10, 22);
			getBorderPanel1().add(getBBPluginLabel1(), constraintsBBPluginLabel1);

			java.awt.GridBagConstraints constraintsBBPluginLabel12 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel12.gridx = 0; constraintsBBPluginLabel12.gridy = 4;
			constraintsBBPluginLabel12.gridwidth = 2;
			constraintsBBPluginLabel12.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel12.insets = new java.awt.Insets(5, 20, 0, 0);
			getBorderPanel1().add(getBBPluginLabel12(), constraintsBBPluginLabel12);

			java.awt.GridBagConstraints constraintsBBPluginLabel11 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel11.gridx = 0; constraintsBBPluginLabel11.gridy = 2;
			constraintsBBPluginLabel11.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel11.insets = new java.awt.Insets(0, 20, 0, 31);
			getBorderPanel1().add(getBBPluginLabel11(), constraintsBBPluginLabel11);

			java.awt.GridBagConstraints constraintsDatePickerInicial = new java.awt.GridBagConstraints();
			constraintsDatePickerInicial.gridx = 1; constraintsDatePickerInicial.gridy = 1;
			constraintsDatePickerInicial.anchor = java.awt.GridBagConstraints.WEST;
			constraintsDatePickerInicial.insets = new java.awt.Insets(0, 24, 5, 0);
			getBorderPanel1().add(getDatePickerInicial(), constraintsDatePickerInicial);

			java.awt.GridBagConstraints constraintsDatePickerFinal = new java.awt.GridBagConstraints();
			constraintsDatePickerFinal.gridx = 1; constraintsDatePickerFinal.gridy = 2;
			constraintsDatePickerFinal.anchor = java.awt.GridBagConstraints.WEST;
			// The negative bottom inset of -5 lets the final date picker extend 5 pixels below its
			// row.
			constraintsDatePickerFinal.insets = new java.awt.Insets(0, 24, -5, 0);
			getBorderPanel1().add(getDatePickerFinal(), constraintsDatePickerFinal);
			
			
			// Both checkboxes occupy the same cell (0, 3), spanning two columns; they are told
			// apart only by their top insets.
			java.awt.GridBagConstraints constraintsBBPluginCheckBoxDevolvidos = new java.awt.GridBagConstraints();
			constraintsBBPluginCheckBoxDevolvidos.gridx = 0; constraintsBBPluginCheckBoxDevolvidos.gridy = 3;
			constraintsBBPluginCheckBoxDevolvidos.gridwidth = 2;
			constraintsBBPluginCheckBoxDevolvidos.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginCheckBoxDevolvidos.insets = new java.awt.Insets(5, 20, 10, 0);
			getBorderPanel1().add(getBBPluginCheckBoxDevolvidos(), constraintsBBPluginCheckBoxDevolvidos);
			
			java.awt.GridBagConstraints constraintsBBPluginCheckBoxEmitentes = new java.awt.GridBagConstraints();
			constraintsBBPluginCheckBoxEmitentes.gridx = 0; constraintsBBPluginCheckBoxEmitentes.gridy = 3;
			constraintsBBPluginCheckBoxEmitentes.gridwidth = 2;
			constraintsBBPluginCheckBoxEmitentes.anchor = java.awt.GridBagConstraints.WEST;
			// A top inset of 40, against 5 for the devolvidos checkbox, draws this checkbox below
			// the other one inside the shared cell.
			constraintsBBPluginCheckBoxEmitentes.insets = new java.awt.Insets(40, 20, 5, 0);
			getBorderPanel1().add(getBBPluginCheckBoxEmitentes(), constraintsBBPluginCheckBoxEmitentes);
			
			java.awt.GridBagConstraints constraintsBBPluginLabel13 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel13.gridx = 0; constraintsBBPluginLabel13.gridy = 0;
			constraintsBBPluginLabel13.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel13.insets = new java.awt.Insets(20, 20, 10, 22);
			getBorderPanel1().add(getBBPluginLabel13(), constraintsBBPluginLabel13);
			
			java.awt.GridBagConstraints constraintsBBPluginChoiceAutoConvenio = new java.awt.GridBagConstraints();
			constraintsBBPluginChoiceAutoConvenio.gridx = 1; constraintsBBPluginChoiceAutoConvenio.gridy = 0;
			constraintsBBPluginChoiceAutoConvenio.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginChoiceAutoConvenio.insets = new java.awt.Insets(20, 23, 10, 30);
			getBorderPanel1().add(getBBPluginChoiceAutoConvenio(), constraintsBBPluginChoiceAutoConvenio);
			
			
			getBorderPanel1().setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanel1;
}
/**
 * Método getter para atributo.
 *
 * @return com.ibm.webrunner.widget.DatePicker
 */
private com.ibm.webrunner.widget.DatePicker getDatePickerFinal() {
	// No initial date is set here, so getDate returns whatever the widget holds by default until
	// the user picks a date.
	if (ivjDatePickerFinal == null) {
		try {
			ivjDatePickerFinal = new com.ibm.webrunner.widget.DatePicker();
			ivjDatePickerFinal.setName("DatePickerFinal");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDatePickerFinal;
}
/**
 * Método getter para atributo.
 *
 * @return com.ibm.webrunner.widget.DatePicker
 */
private com.ibm.webrunner.widget.DatePicker getDatePickerInicial() {
	if (ivjDatePickerInicial == null) {
		try {
			ivjDatePickerInicial = new com.ibm.webrunner.widget.DatePicker();
			ivjDatePickerInicial.setName("DatePickerInicial");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDatePickerInicial;
}
/**
 * Método getter para atributo.
 *
 * @return java.awt.Panel
 */
private java.awt.Panel getPanelBotoes() {
	// A default GridLayout puts the buttons in one row of equal-width cells, in the order they are
	// added: Ok, Ajuda, Sair.
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(new java.awt.GridLayout());
			// Each button is added under its component name as the constraint.
			getPanelBotoes().add(getBBPluginButtonOK(), getBBPluginButtonOK().getName());
			getPanelBotoes().add(getBBPluginButtonAjuda(), getBBPluginButtonAjuda().getName());
			getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
			getPanelBotoes().setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Método getter para atributo.
 *
 * @return java.awt.Panel
 */
private java.awt.Panel getPanelFundo() {
	// Outer grid: the field panel sits in row 1 and the button row sits below it in row 2, both in
	// column 1.
	if (ivjPanelFundo == null) {
		try {
			ivjPanelFundo = new java.awt.Panel();
			ivjPanelFundo.setName("PanelFundo");

			ivjPanelFundo.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
			constraintsPanelBotoes.gridx = 1; constraintsPanelBotoes.gridy = 2;
			constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.EAST;
			// ipadx adds 90 pixels to the button panel's minimum width, and the left inset of 174
			// pushes it to the right edge of the dialog.
			constraintsPanelBotoes.ipadx = 90;
			constraintsPanelBotoes.insets = new java.awt.Insets(3, 174, 20, 23);
			getPanelFundo().add(getPanelBotoes(), constraintsPanelBotoes);

			java.awt.GridBagConstraints constraintsBorderPanel1 = new java.awt.GridBagConstraints();
			constraintsBorderPanel1.gridx = 1; constraintsBorderPanel1.gridy = 1;
			constraintsBorderPanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBorderPanel1.insets = new java.awt.Insets(20, 20, 0, 20);
			getPanelFundo().add(getBorderPanel1(), constraintsBorderPanel1);
			getPanelFundo().setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelFundo;
}
/**
 * Nada é feito.
 * 
 * EXCEÇÕES TRATÁVEIS<br>
 * Nenhuma<br><br>
 * 
 * EXCEÇÕES NÃO-TRATÁVEIS<br>
 * Nenhuma
 *
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {}
/**
 * Initializes connections
 *
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
	// Called from initialize after the components exist. The getters here return the same buttons
	// that were already placed in PanelBotoes.
	this.addWindowListener(ivjEventHandler);
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
	getBBPluginButtonOK().addActionListener(ivjEventHandler);
}
/**
 * Este método funciona como a rotina de criação do formulário de
 * expurgo de cheques.
 */
private void initialize() {
	try {
		// The size is fixed at 431 by 312 and resizing is disabled, so the insets in the grid
		// panels determine the final layout.
		setName("DialogDadosExpurgo");
		setResizable(false);
		setLayout(new java.awt.BorderLayout());
		setSize(431, 312);
		// Modal, so setVisible blocks the caller until the dialog is hidden or disposed.
		setModal(true);
		setTitle("Expurgo de cheques");
		add(getPanelFundo(), BorderLayout.CENTER);
		// If anything in this block throws, it goes to handleException and the steps after it in
		// the block are skipped.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs outside the first try, so it is reached even when building the layout fails.
	Util.centralizarJanela(this);
	setBackground(BBCor.getCorFundo());
	try
	{
		getBBPluginChoiceAutoConvenio().add(ControleExpurgo.getControleExpurgo().obterListaConfiguracao());
		getBBPluginChoiceAutoConvenio().insert("", "Todos", 0);		
	}catch(SQLException e){
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Este é o ponto de entrada principal <b>START_HERE</b> para 
 * qualquer Java. Inclua o código para iniciar a aplicação
 * neste ponto.
 *
 * @param args String[]
 */
public static void main(java.lang.String[] args) {
	try {
		DialogDadosExpurgo aDialogDadosExpurgo;
		// The one-argument constructor is used so that the dialog is fully initialized; a
		// throwaway Frame serves as its owner.
		aDialogDadosExpurgo = new DialogDadosExpurgo(new java.awt.Frame());
		aDialogDadosExpurgo.setModal(true);
		// This extra listener sits alongside the internal handler, so closing the window both
		// disposes the dialog and ends the JVM.
		aDialogDadosExpurgo.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// Because the dialog is modal, this call blocks until the dialog is closed or hidden.
		aDialogDadosExpurgo.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
		exception.printStackTrace(System.out);
	}
}
}
