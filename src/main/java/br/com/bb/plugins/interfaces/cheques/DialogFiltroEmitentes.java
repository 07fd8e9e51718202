/*
 * Runs a modal AWT dialog where the user narrows a search for cheque issuers by saved selection,
 * issuer name or CPF/CNPJ inscription, bank and agency, then opens the issuer maintenance screen
 * with those criteria. Components are created lazily by their getters and cached in the ivj
 * fields. One shared IvjEventHandler routes every AWT event through a connEtoC wrapper into the
 * matching handler method. montarFiltro packs the screen into a Filtro that is saved, deleted or
 * applied through ControleEmitentes, and mostrarFiltro loads a stored Filtro back into the fields.
 * Each activation reloads the saved selections and banks, keeping the current choice by its code.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.cheques.ControleEmitentes;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * Classe DialogFiltro de Emitente, usada para a contextualização de consultas de emitentes.
 */
@SuppressWarnings("serial")
public class DialogFiltroEmitentes extends DialogBB implements IInterfacePluginCadastro {
	/**
	 * Manipulador de eventos.
	 */
	class IvjEventHandler implements
			java.awt.event.ActionListener, java.awt.event.FocusListener,
			java.awt.event.ItemListener, java.awt.event.KeyListener,
			java.awt.event.WindowListener {
		/**
		 * Compares the event source by identity with the cached components, which works because
		 * each getter returns the same instance that initConnections registered. The checks are
		 * separate ifs rather than else-ifs, but a source matches at most one button.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBPluginButtonOK())
				connEtoC2(e);
			if (e.getSource() == DialogFiltroEmitentes.this.getBBPluginButtonSair())
				connEtoC4(e);
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBPluginButtonExcluirFiltro())
				connEtoC5(e);
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBPluginButtonSalvarFiltro())
				connEtoC8(e);
		}
		public void focusGained(java.awt.event.FocusEvent e) {
		}
		/**
		 * Only the inscription field has a focus listener, so zero padding happens when the user
		 * leaves that field.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBPluginMaskedTextFieldEmitente())
				connEtoC12(e);
		}
		/**
		 * The CPF checkbox is routed to checkboxCPFEmitente_ItemStateChanged1 through connEtoC9,
		 * not to the handler with the similar name that has an empty body.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBPluginChoiceAutoBanco())
				connEtoC3(e);
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBPluginChoiceAutoFiltro())
				connEtoC7(e);
			if (e.getSource() == DialogFiltroEmitentes.this
					.getCheckboxCNPJEmitente())
				connEtoC6(e);
			if (e.getSource() == DialogFiltroEmitentes.this
					.getCheckboxCPFEmitente())
				connEtoC9(e);
		}
		public void keyPressed(java.awt.event.KeyEvent e) {
		}
		/**
		 * Both text fields report key releases so each one can lock the other while it holds text.
		 */
		public void keyReleased(java.awt.event.KeyEvent e) {
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBEmitentePluginTextField())
				connEtoC10(e);
			if (e.getSource() == DialogFiltroEmitentes.this
					.getBBPluginMaskedTextFieldEmitente())
				connEtoC11(e);
		}
		public void keyTyped(java.awt.event.KeyEvent e) {
		}
		public void windowActivated(java.awt.event.WindowEvent e) {
		}
		public void windowClosed(java.awt.event.WindowEvent e) {
		}
		/**
		 * Closing the window from its title bar disposes it, whereas the Sair button only hides
		 * it.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogFiltroEmitentes.this)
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
	};

	/**
	 * Single listener instance shared by every component; initConnections registers it once per
	 * dialog.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	private BBPluginLabel ivjBBPluginLabel12 = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoAgencia = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoBanco = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoFiltro = null;
	private BBPluginLabel ivjBBPluginLabelFiltro = null;
	private BBPluginButton ivjBBPluginButtonExcluirFiltro = null;
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginButton ivjBBPluginButtonSalvarFiltro = null;
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	private BorderPanel ivjBorderPanelCentral = null;
	private Panel ivjPanelFundo = null;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
	private BBPluginTextField ivjBBEmitentePluginTextField = null;
	private BBPluginLabel ivjBBPluginLabelInscricao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldEmitente = null;
	/**
	 * CPF and CNPJ share ivjCheckboxGroupInscricaoEmitente, so selecting one clears the other and
	 * their state decides the pad length in the focus-lost handler.
	 */
	private Checkbox ivjCheckboxCNPJEmitente = null;
	private Checkbox ivjCheckboxCPFEmitente = null;
	/**
	 * Created on first request and attached to both inscription checkboxes by the connPtoP
	 * set-target methods.
	 */
	private CheckboxGroup ivjCheckboxGroupInscricaoEmitente = null;
	private Checkbox ivjCheckbox2 = null;

	/**
	 * Construtor.
	 * @param owner
	 */
	public DialogFiltroEmitentes(Frame owner) {
		// Only this constructor calls initialize, which builds the layout, registers the listeners
		// and selects CPF.
		super(owner);
		initialize();
	}

	/**
	 * Construtor.
	 */
	public DialogFiltroEmitentes(Frame owner, String title) {
		// Passes straight to DialogBB without calling initialize, so the components, listeners and
		// CPF default are not set up here.
		super(owner, title);
	}

	/**
	 * Construtor.
	 */
	public DialogFiltroEmitentes(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	/**
	 * Construtor.
	 */
	public DialogFiltroEmitentes(Frame owner, boolean modal) {
		super(owner, modal);
	}

	public void alterar(Object objetoNegocio) {
	}

	/**
	 * Reloads the saved selections before the banks, and each reload reselects the previous code
	 * so a reopened dialog keeps its choices. Index 0 is the blank entry that popularChoiceFiltros
	 * inserts, so at that index there is no saved selection to delete and Excluir is disabled.
	 */
	public void ativado() {
		super.ativado();
		popularChoiceFiltros();
		popularChoiceBancos();
		if (this.getBBPluginChoiceAutoFiltro().getSelectedIndex() == 0)
			this.getBBPluginButtonExcluirFiltro().setEnabled(false);
	}

	/**
	 * Makes name and inscription mutually exclusive at entry time: any non-blank name disables the
	 * inscription field, its label and the CPF/CNPJ checkboxes. Clearing the name re-enables them.
	 * Trim means a name made only of spaces counts as empty.
	 */
	public void bBEmitentePluginTextField_KeyReleased(
			java.awt.event.KeyEvent keyEvent) {
		if (getBBEmitentePluginTextField().getText().trim().length() != 0) {
			getBBPluginMaskedTextFieldEmitente().setEnabled(false);
			getBBPluginLabelInscricao().setEnabled(false);
			getCheckboxCPFEmitente().setEnabled(false);
			getCheckboxCNPJEmitente().setEnabled(false);
		} else {
			getBBPluginMaskedTextFieldEmitente().setEnabled(true);
			getBBPluginLabelInscricao().setEnabled(true);
			getCheckboxCPFEmitente().setEnabled(true);
			getCheckboxCNPJEmitente().setEnabled(true);
		}
	}

	/**
	 * The prompt is pre-filled with the current selection's description, so the user can overwrite
	 * an existing entry or type a new one. Example: typing "Clientes SP" builds the filter from
	 * the screen, sets that description, saves it, rebuilds the list and then selects the saved
	 * entry by its choice code.
	 */
	public void bBPluginButtonSalvarFiltro_ActionPerformed(
			java.awt.event.ActionEvent actionEvent) {
		String s;
		Filtro filtro;

		s = this.getRoteador().exibirCaixaEntrada("Salvar seleção",
				"Descrição da seleção", this.getBBPluginChoiceAutoFiltro()
						.getSelectedItem());

		// An empty answer saves nothing and leaves the buttons unchanged.
		if (s.length() > 0) {
			try {
				filtro = montarFiltro();
				filtro.setDescricaoFiltro(s);
				ControleEmitentes.getControleEmitentes().salvarFiltro(filtro);
				popularChoiceFiltros();

				this.getBBPluginChoiceAutoFiltro().select(
						filtro.getCodigoChoice());
			} 
			catch (Throwable e) {
				this.getRoteador().exibirMensagem(e.getMessage());
			}
		   this.getBBPluginButtonExcluirFiltro().setEnabled(true);
		}
	}

	/**
	 * Any change of bank rebuilds the agency list, because agencies are loaded per bank.
	 */
	public void bBPluginChoiceAutoBanco_ItemStateChanged(
			java.awt.event.ItemEvent itemEvent) {
		popularChoiceAgencia();
	}

	/**
	 * Index 0 is the blank entry, so any index above 0 identifies a stored selection. The lookup
	 * key combines the fixed code "Emitentes" with the numeric code of the chosen item, parsed by
	 * Long.valueOf. A non-numeric code would throw NumberFormatException, which reaches connEtoC7.
	 */
	public void bBPluginChoiceAutoFiltro_ItemStateChanged(
			java.awt.event.ItemEvent itemEvent) {
		Filtro filtro;

		if (this.getBBPluginChoiceAutoFiltro().getSelectedIndex() > 0) {
			this.getBBPluginButtonExcluirFiltro().setEnabled(true);
			// Busca os dados do filtro a partir da opção selecionada na choice.
			filtro = new Filtro();
			filtro.setCodigoFiltro("Emitentes");
			filtro.setNumeroFiltro(Long.valueOf(this.getBBPluginChoiceAutoFiltro()
					.getSelectedCodigo()));
			filtro.setDescricaoFiltro(this.getBBPluginChoiceAutoFiltro()
					.getSelectedItem());

			try {
				mostrarFiltro(ControleEmitentes.getControleEmitentes()
						.obterFiltro(filtro));
			} catch (java.sql.SQLException e) {
				this.getRoteador().exibirMensagem(e.getMessage());
			}
		} else {
			// Choosing the blank entry resets bank and agency and disables the agency list. Name
			// and inscription texts are left as they are.
			this.getBBPluginButtonExcluirFiltro().setEnabled(false);
			this.getBBPluginChoiceAutoBanco().select(0);
			this.getBBPluginChoiceAutoAgencia().select(0);
			this.getBBPluginChoiceAutoAgencia().setEnabled(false);
		}
	}

	/**
	 * Padding runs only when the field holds non-blank text. It calls Util.strZero with length 11
	 * when CPF is selected and 14 otherwise, so with CNPJ selected the target length is 14. Errors
	 * are shown through the router rather than left to connEtoC12.
	 */
	public void bBPluginMaskedTextFieldEmitente_FocusLost(
			java.awt.event.FocusEvent focusEvent) {
		try 
		{
			if (getBBPluginMaskedTextFieldEmitente().getText().trim().length() != 0) 
				if (this.getCheckboxCPFEmitente().getState())
					getBBPluginMaskedTextFieldEmitente().setText(Util.strZero(getBBPluginMaskedTextFieldEmitente().getText(),11));
				else
					getBBPluginMaskedTextFieldEmitente().setText(Util.strZero(getBBPluginMaskedTextFieldEmitente().getText(),14));				
		} 
		catch (java.lang.Throwable e) 
		{
			this.getRoteador().exibirMensagemErro(e);
		}
	}

	/**
	 * The mirror of the name-field handler: non-blank inscription text disables the name field and
	 * its label, and empty text re-enables them.
	 */
	public void bBPluginMaskedTextFieldEmitente_KeyReleased(
			java.awt.event.KeyEvent keyEvent) {
		if (getBBPluginMaskedTextFieldEmitente().getText().trim().length() != 0) {
			getBBEmitentePluginTextField().setEnabled(false);
			getBBPluginLabel1().setEnabled(false);
		} else {
			getBBEmitentePluginTextField().setEnabled(true);
			getBBPluginLabel1().setEnabled(true);
		}
	}

	/**
	 * The filter is built after ocultar runs, from values the components still hold, and is passed
	 * to ControleEmitentes to open issuer maintenance.
	 */
	public void buttonOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
	{			
		this.ocultar();
		ControleEmitentes.getControleEmitentes().abrirManutencaoEmitentes(montarFiltro());
	}

	/**
	 * Closes this dialog with fechar and opens the "EmitentesCadastro" interface through the
	 * router with a null argument.
	 */
	public void buttonOK_ActionPerformed1(java.awt.event.ActionEvent actionEvent) 
	{		
		this.fechar();
		this.getRoteador().abrirInterface("EmitentesCadastro", null).exibir();		
	}

	/**
	 * Wired to the Excluir button through connEtoC5. After the user confirms, it builds the filter
	 * from the current screen and overwrites the description with the selected item's text. The
	 * list is rebuilt and Excluir disabled even when the delete throws, since both steps follow
	 * the catch.
	 */
	public void buttonOK11_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		Filtro filtro;

		if (this.getRoteador().exibirMensagemConfirmacao("Excluir filtro",
				"Confirma a exclusão do filtro?")) {
			filtro = montarFiltro();
			filtro.setDescricaoFiltro(this.getBBPluginChoiceAutoFiltro().getSelectedItem());
			try {
				ControleEmitentes.getControleEmitentes().excluirFiltro(filtro);
			} catch (Throwable e) {
				this.getRoteador().exibirMensagem(e.getMessage());
			}
			popularChoiceFiltros();
			this.getBBPluginButtonExcluirFiltro().setEnabled(false);
		}
	}

	/**
	 * Hides rather than disposes, so the same instance can be shown again and ativado reloads its
	 * lists.
	 */
	public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		this.ocultar();
	}

	/**
	 * Saves the text before changing the mask, then writes it back so the typed digits survive the
	 * switch to the 14-digit CNPJ format. Focus is returned to the field so the user can keep
	 * typing.
	 */
	public void checkboxCNPJEmitente_ItemStateChanged(
			java.awt.event.ItemEvent itemEvent) {
		String s;
		s = getBBPluginMaskedTextFieldEmitente().getText();
		getBBPluginMaskedTextFieldEmitente().setMask("##.###.###/####-##");
		getBBPluginMaskedTextFieldEmitente().setTamanhoMaximo(14);
		getBBPluginMaskedTextFieldEmitente().setText(s);
		getBBPluginMaskedTextFieldEmitente().requestFocus();
	}

	public void checkboxCPFEmitente_ComponentEvents() {
	}

	public void checkboxCPFEmitente_ItemStateChanged(
			java.awt.event.ItemEvent itemEvent) {
	}

	/**
	 * Same save, remask and restore sequence as the CNPJ handler, using the CPF mask and a maximum
	 * of 11 digits.
	 */
	public void checkboxCPFEmitente_ItemStateChanged1(
			java.awt.event.ItemEvent itemEvent) {
		String s;
		s = getBBPluginMaskedTextFieldEmitente().getText();
		getBBPluginMaskedTextFieldEmitente().setMask("###.###.###-##");
		getBBPluginMaskedTextFieldEmitente().setTamanhoMaximo(11);
		getBBPluginMaskedTextFieldEmitente().setText(s);
		getBBPluginMaskedTextFieldEmitente().requestFocus();

	}

	/**
	 * Each connEtoC wrapper calls one handler and passes any Throwable to handleException. Its
	 * body is empty, so a failure inside a handler ends that event silently unless the handler
	 * shows its own message.
	 */
	private void connEtoC1(java.awt.event.WindowEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC10(java.awt.event.KeyEvent arg1) {
		try {
			this.bBEmitentePluginTextField_KeyReleased(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC11(java.awt.event.KeyEvent arg1) {
		try {
			this.bBPluginMaskedTextFieldEmitente_KeyReleased(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(java.awt.event.FocusEvent arg1) {
		try {
			this.bBPluginMaskedTextFieldEmitente_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Apply button path: builds the filter and opens maintenance.
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.buttonOK_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(java.awt.event.ItemEvent arg1) {
		try {
			this.bBPluginChoiceAutoBanco_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.buttonSair_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Excluir button path; the handler name does not match the button it serves.
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			this.buttonOK11_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(java.awt.event.ItemEvent arg1) {
		try {
			this.checkboxCNPJEmitente_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(java.awt.event.ItemEvent arg1) {
		try {
			this.bBPluginChoiceAutoFiltro_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC8(java.awt.event.ActionEvent arg1) {
		try {
			this.bBPluginButtonSalvarFiltro_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(java.awt.event.ItemEvent arg1) 
	{
		try {
			this.checkboxCPFEmitente_ItemStateChanged1(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (CheckboxGroupInscricaoEmitente <--> CheckboxCPFEmitente.checkboxGroup)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			// Putting both checkboxes in one CheckboxGroup turns them into radio buttons.
			// initialize then sets CPF as the starting choice.
			this.getCheckboxCPFEmitente().setCheckboxGroup(
					this.getCheckboxGroupInscricaoEmitente());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP2SetTarget:  (CheckboxGroupInscricaoEmitente <--> CheckboxCNPJEmitente.checkboxGroup)
	 */
	private void connPtoP2SetTarget() {
		/* Set the target from the source */
		try {
			this.getCheckboxCNPJEmitente().setCheckboxGroup(
					this.getCheckboxGroupInscricaoEmitente());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void detalhar(Object objetoNegocio) {
	}

	public void excluir(Object objetoNegocio) {
	}

	/**
	 * Lazy getter pattern used by every component: it is built on the first call and cached, and
	 * later calls return that same object. Bounds are absolute pixels because the central panel
	 * uses a null layout.
	 */
	private BBPluginTextField getBBEmitentePluginTextField() {
		if (ivjBBEmitentePluginTextField == null) {
			try {
				ivjBBEmitentePluginTextField = new BBPluginTextField();
				ivjBBEmitentePluginTextField
						.setName("BBEmitentePluginTextField");
				ivjBBEmitentePluginTextField.setBounds(145, 63, 304, 23);
				ivjBBEmitentePluginTextField.setTransferirFocoporEnter(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBEmitentePluginTextField;
	}

	private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
		if (ivjBBPluginButtonAjuda1 == null) {
			try {
				ivjBBPluginButtonAjuda1 = new BBPluginButtonAjuda();
				ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
				// Sets the help page this button shows for the dialog.
				ivjBBPluginButtonAjuda1.setArquivoHTML("filtraremitentes.htm");
				ivjBBPluginButtonAjuda1.setLabel("Ajuda");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonAjuda1;
	}

	/**
	 * Return the BBPluginButtonExcluirFiltro property value.
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonExcluirFiltro() {
		if (ivjBBPluginButtonExcluirFiltro == null) {
			try {
				ivjBBPluginButtonExcluirFiltro = new BBPluginButton();
				ivjBBPluginButtonExcluirFiltro
						.setName("BBPluginButtonExcluirFiltro");
				ivjBBPluginButtonExcluirFiltro
						.setLabel("Excluir seleção");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonExcluirFiltro;
	}

	/**
	 * Return the BBPluginButtonOK property value.
	 * 
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonOK() {
		if (ivjBBPluginButtonOK == null) {
			try {
				ivjBBPluginButtonOK = new BBPluginButton();
				ivjBBPluginButtonOK.setName("BBPluginButtonOK");
				// The OK button is labelled "Aplicar" and leads to buttonOK_ActionPerformed.
				ivjBBPluginButtonOK.setLabel("Aplicar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonOK;
	}

	private BBPluginButton getBBPluginButtonSair() {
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
	 * Return the BBPluginButtonSalvarFiltro property value.
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonSalvarFiltro() {
		if (ivjBBPluginButtonSalvarFiltro == null) {
			try {
				ivjBBPluginButtonSalvarFiltro = new BBPluginButton();
				ivjBBPluginButtonSalvarFiltro
						.setName("BBPluginButtonSalvarFiltro");
				ivjBBPluginButtonSalvarFiltro.setLabel("Salvar seleção");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonSalvarFiltro;
	}

	/**
	 * Starts empty. popularChoiceAgencia fills it once a bank is chosen and keeps index 0 as a
	 * blank "no agency" entry.
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoAgencia() {
		if (ivjBBPluginChoiceAutoAgencia == null) {
			try {
				ivjBBPluginChoiceAutoAgencia = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoAgencia.setName("BBPluginChoiceAutoAgencia");
				ivjBBPluginChoiceAutoAgencia.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoAgencia.setBounds(145, 193, 202, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoAgencia;
	}

	/**
	 * Return the BBPluginChoiceAutoBanco property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoBanco() {
		if (ivjBBPluginChoiceAutoBanco == null) {
			try {
				ivjBBPluginChoiceAutoBanco = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoBanco
						.setName("BBPluginChoiceAutoBanco");
				ivjBBPluginChoiceAutoBanco
						.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoBanco.setBounds(145, 150, 203, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoBanco;
	}

	/**
	 * Lists stored selections after a blank first entry. Its selected code is the numeric key used
	 * by Long.valueOf in the handler and in montarFiltro.
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoFiltro() {
		if (ivjBBPluginChoiceAutoFiltro == null) {
			try {
				ivjBBPluginChoiceAutoFiltro = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoFiltro
						.setName("BBPluginChoiceAutoFiltro");
				ivjBBPluginChoiceAutoFiltro
						.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoFiltro.setBounds(145, 21, 304, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoFiltro;
	}

	private BBPluginLabel getBBPluginLabel1() {
		if (ivjBBPluginLabel1 == null) {
			try {
				ivjBBPluginLabel1 = new BBPluginLabel();
				ivjBBPluginLabel1.setName("BBPluginLabel1");
				ivjBBPluginLabel1.setText("Nome emitente");
				ivjBBPluginLabel1.setBounds(41, 63, 95, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1;
	}

	private BBPluginLabel getBBPluginLabel11() {
		if (ivjBBPluginLabel11 == null) {
			try {
				ivjBBPluginLabel11 = new BBPluginLabel();
				ivjBBPluginLabel11.setName("BBPluginLabel11");
				ivjBBPluginLabel11.setText("Banco");
				ivjBBPluginLabel11.setBounds(41, 149, 49, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel11;
	}

	private BBPluginLabel getBBPluginLabel12() {
		if (ivjBBPluginLabel12 == null) {
			try {
				ivjBBPluginLabel12 = new BBPluginLabel();
				ivjBBPluginLabel12.setName("BBPluginLabel12");
				ivjBBPluginLabel12.setText("Agência");
				ivjBBPluginLabel12.setBounds(41, 192, 58, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel12;
	}

	private BBPluginLabel getBBPluginLabelFiltro() {
		if (ivjBBPluginLabelFiltro == null) {
			try {
				ivjBBPluginLabelFiltro = new BBPluginLabel();
				ivjBBPluginLabelFiltro.setName("BBPluginLabelFiltro");
				ivjBBPluginLabelFiltro.setText("Seleção");
				ivjBBPluginLabelFiltro.setBounds(41, 20, 63, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelFiltro;
	}

	private BBPluginLabel getBBPluginLabelInscricao() {
		if (ivjBBPluginLabelInscricao == null) {
			try {
				ivjBBPluginLabelInscricao = new BBPluginLabel();
				ivjBBPluginLabelInscricao
						.setName("BBPluginLabelInscricao");
				ivjBBPluginLabelInscricao.setText("Inscrição");
				ivjBBPluginLabelInscricao.setBounds(41, 106, 64, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelInscricao;
	}

	/**
	 * Starts with the CPF mask but a maximum of 14. initialize selects CPF with setState, and in
	 * AWT a programmatic setState fires no item event, so the length stays 14 until the user
	 * clicks a checkbox. Blanks are returned and the blank char is a space, which is why callers
	 * trim before testing for emptiness.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldEmitente() {
		if (ivjBBPluginMaskedTextFieldEmitente == null) {
			try {
				ivjBBPluginMaskedTextFieldEmitente = new BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldEmitente
						.setName("BBPluginMaskedTextFieldEmitente");
				ivjBBPluginMaskedTextFieldEmitente
						.setToolTipText("inscrição do contribuinte no CPF");
				ivjBBPluginMaskedTextFieldEmitente
						.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldEmitente
						.setTamanhoMaximo(14);
				ivjBBPluginMaskedTextFieldEmitente
						.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldEmitente
						.setInputDirection(InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldEmitente
						.setMask("###.###.###-##");
				ivjBBPluginMaskedTextFieldEmitente.setShiftText(true);
				ivjBBPluginMaskedTextFieldEmitente.setFont(new Font(
						"dialoginput", 0, 12));
				ivjBBPluginMaskedTextFieldEmitente
						.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldEmitente
						.setBounds(290, 107, 150, 21);
				ivjBBPluginMaskedTextFieldEmitente.setBlankChar(' ');
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldEmitente;
	}

	/**
	 * Uses a null layout, so every child is placed by its own setBounds.
	 */
	private BorderPanel getBorderPanelCentral() {
		if (ivjBorderPanelCentral == null) {
			try {
				ivjBorderPanelCentral = new BorderPanel();
				ivjBorderPanelCentral.setName("BorderPanelCentral");
				ivjBorderPanelCentral.setLayout(null);
				ivjBorderPanelCentral.setBounds(23, 20, 491, 261);
				// The field is already assigned at this point, so calling the getter again returns
				// the cached panel instead of recursing.
				getBorderPanelCentral().add(getBBPluginLabel1(),
						getBBPluginLabel1().getName());
				getBorderPanelCentral().add(getBBPluginLabel11(),
						getBBPluginLabel11().getName());
				getBorderPanelCentral().add(getBBPluginChoiceAutoBanco(),
						getBBPluginChoiceAutoBanco().getName());
				getBorderPanelCentral().add(getBBPluginLabel12(),
						getBBPluginLabel12().getName());
				getBorderPanelCentral().add(getBBPluginChoiceAutoAgencia(),
						getBBPluginChoiceAutoAgencia().getName());
				getBorderPanelCentral().add(getBBPluginLabelFiltro(),
						getBBPluginLabelFiltro().getName());
				getBorderPanelCentral().add(getBBPluginChoiceAutoFiltro(),
						getBBPluginChoiceAutoFiltro().getName());
				getBorderPanelCentral().add(getBBEmitentePluginTextField(),
						getBBEmitentePluginTextField().getName());
				getBorderPanelCentral().add(getBBPluginLabelInscricao(),
						getBBPluginLabelInscricao().getName());
				getBorderPanelCentral().add(getCheckboxCPFEmitente(),
						getCheckboxCPFEmitente().getName());
				getBorderPanelCentral().add(getCheckboxCNPJEmitente(),
						getCheckboxCNPJEmitente().getName());
				getBorderPanelCentral().add(getBBPluginMaskedTextFieldEmitente(),
						getBBPluginMaskedTextFieldEmitente().getName());
				getBorderPanelCentral().add(getCheckbox2(),
						getCheckbox2().getName());
				getBorderPanelCentral().setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelCentral;
	}
	/**
	 * @return java.awt.Checkbox
	 */
	public Checkbox getCheckbox2() {
		if (ivjCheckbox2 == null) {
			try {
				ivjCheckbox2 = new java.awt.Checkbox();
				ivjCheckbox2.setName("Checkbox2");
				ivjCheckbox2.setFont(new Font("dialog", Font.PLAIN, 10));
				ivjCheckbox2.setBackground(new Color(232,230,240));
				ivjCheckbox2.setBounds(41, 229, 167, 23);
				ivjCheckbox2.setForeground(new Color(0, 64, 127));
				ivjCheckbox2.setLabel("Nao exibir o filtro novamente");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox2;
	}
	
	
	
	private Checkbox getCheckboxCNPJEmitente() {
		if (ivjCheckboxCNPJEmitente == null) {
			try {
				ivjCheckboxCNPJEmitente = new Checkbox();
				ivjCheckboxCNPJEmitente.setName("CheckboxCNPJEmitente");
				ivjCheckboxCNPJEmitente.setFont(new Font("dialog", Font.PLAIN,
						10));
				ivjCheckboxCNPJEmitente.setBounds(199, 107, 56, 21);
				ivjCheckboxCNPJEmitente.setForeground(new Color(0, 64, 127));
				ivjCheckboxCNPJEmitente.setLabel("CNPJ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxCNPJEmitente;
	}
	/**
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckboxCPFEmitente() {
		if (ivjCheckboxCPFEmitente == null) {
			try {
				ivjCheckboxCPFEmitente = new Checkbox();
				ivjCheckboxCPFEmitente.setName("CheckboxCPFEmitente");
				ivjCheckboxCPFEmitente.setFont(new Font("dialog", Font.PLAIN,
						10));
				ivjCheckboxCPFEmitente.setBounds(145, 110, 48, 14);
				ivjCheckboxCPFEmitente.setForeground(new Color(0, 64, 127));
				ivjCheckboxCPFEmitente.setLabel("CPF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxCPFEmitente;
	}
	
	/**
	 * @return java.awt.CheckboxGroup
	 */
	private CheckboxGroup getCheckboxGroupInscricaoEmitente() {
		// One shared group instance; both set-target methods request it through this getter so
		// they get the same object.
		if (ivjCheckboxGroupInscricaoEmitente == null) {
			try {
				ivjCheckboxGroupInscricaoEmitente = new java.awt.CheckboxGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroupInscricaoEmitente;
	}
	
	
	/**
	 * Return the PanelBotoes property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanelBotoes() {
		// The five buttons are added left to right in this order, which sets their order on
		// screen.
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
				ivjPanelBotoes.setBounds(53, 286, 455, 23);
				getPanelBotoes().add(getBBPluginButtonSalvarFiltro(),
						getBBPluginButtonSalvarFiltro().getName());
				getPanelBotoes().add(getBBPluginButtonExcluirFiltro(),
						getBBPluginButtonExcluirFiltro().getName());
				getPanelBotoes().add(getBBPluginButtonOK(),
						getBBPluginButtonOK().getName());
				getPanelBotoes().add(getBBPluginButtonAjuda1(),
						getBBPluginButtonAjuda1().getName());
				getPanelBotoes().add(getBBPluginButtonSair(),
						getBBPluginButtonSair().getName());
				getPanelBotoes().setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}

	/**
	 * Return the PanelBotoesGridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private GridLayout getPanelBotoesGridLayout() {
		// Builds a new GridLayout on every call; the local variable hides the field of the same
		// name. With the no-argument constructor there is one row and one column per component, so
		// the five buttons in the 455-pixel panel get 91 pixels each.
		java.awt.GridLayout ivjPanelBotoesGridLayout = null;
		try {
			ivjPanelBotoesGridLayout = new java.awt.GridLayout();
			ivjPanelBotoesGridLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesGridLayout;
	}

	/**
	 * Return the PanelFundo property value.
	 * @return Panel
	 */
	private Panel getPanelFundo() {
		// Null layout again: the button panel and the bordered central panel rely on the bounds
		// set in their getters.
		if (ivjPanelFundo == null) {
			try {
				ivjPanelFundo = new Panel();
				ivjPanelFundo.setName("PanelFundo");
				ivjPanelFundo.setLayout(null);
				getPanelFundo().add(getPanelBotoes(),
						getPanelBotoes().getName());
				getPanelFundo().add(getBorderPanelCentral(),
						getBorderPanelCentral().getName());
				getPanelFundo().setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelFundo;
	}


	/**
	 * Ignora as exceções ocorridas na montagem da tela.
	 * @param exception
	 */
	private void handleException(Throwable exception) 
	{
	}
	
	/**
	 * @param objetoNegocio
	 *            java.lang.Object
	 */
	public void incluir(Object objetoNegocio) {
	}

	/**
	 * Connections initialization method.
	 * @throws Exception
	 */
	private void initConnections() throws Exception {

		// All listeners are registered before the checkbox group is assigned. Selecting CPF in
		// initialize comes later still and fires no item event, because AWT does not report
		// programmatic state changes.
		this.addWindowListener(ivjEventHandler);
		getBBPluginButtonOK().addActionListener(ivjEventHandler);
		getBBPluginChoiceAutoBanco().addItemListener(ivjEventHandler);
		getBBPluginButtonSair().addActionListener(ivjEventHandler);
		getBBPluginButtonExcluirFiltro().addActionListener(ivjEventHandler);
		getBBPluginChoiceAutoFiltro().addItemListener(ivjEventHandler);
		getBBPluginButtonSalvarFiltro().addActionListener(ivjEventHandler);
		getCheckboxCNPJEmitente().addItemListener(ivjEventHandler);
		getBBEmitentePluginTextField().addKeyListener(ivjEventHandler);
		getBBPluginMaskedTextFieldEmitente().addKeyListener(ivjEventHandler);
		getBBPluginMaskedTextFieldEmitente().addFocusListener(ivjEventHandler);
		getCheckboxCPFEmitente().addItemListener(ivjEventHandler);
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() 
	{
		// Sets a fixed 537 by 345 modal window, adds the root panel and registers the listeners. A
		// failure at any step skips the rest of the try block and is passed to handleException.
		try {
			this.setName("DialogFiltroEmitentes");
			this.setTitle("Seleção de emitentes");
			this.setLayout(new BorderLayout());
			this.setBackground(new Color(232,230,240));
			this.setModal(true);
			this.setSize(537, 345);
			this.setResizable(false);
			this.add(getPanelFundo(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs outside the try, after the size is set, and before CPF is made the default choice.
		Util.centralizarJanela(this);
		getCheckboxCPFEmitente().setState(true);
	}

	/**
	 * Main method
	 * 
	 * @param args
	 *            String[]
	 */
	public static void main(String[] args) {
		// Standalone launcher on a throwaway Frame. Its extra window listener exits the JVM on
		// close, in addition to the dispose done by the shared handler.
		try {
			DialogFiltroEmitentes aDialogFiltroEmitentes;
			aDialogFiltroEmitentes = new DialogFiltroEmitentes(new Frame());
			aDialogFiltroEmitentes.setModal(true);
			aDialogFiltroEmitentes
					.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosing(
								java.awt.event.WindowEvent e) {
							System.exit(0);
						};
					});
			aDialogFiltroEmitentes.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}


	/**
	 * Monta o filtro para seleção.
	 * 
	 * @return Filtro.
	 */
	public Filtro montarFiltro() {

		// Builds criteria from the screen in a fixed precedence. Example: name "SILVA",
		// inscription filled, bank at index 2 with code "001", agency at index 0. The result holds
		// filtroNome "SILVA" and Banco "001" (the simple class name of Banco), with no
		// filtroInscricao and no Agencia.
		Filtro filtro = new Filtro();

		filtro.setCodigoFiltro("Emitentes");

		// Number and description are copied only when a stored selection is chosen, so a fresh
		// search carries neither.
		if (this.getBBPluginChoiceAutoFiltro().getSelectedIndex() > 0) {
			filtro.setNumeroFiltro(Long.valueOf(this.getBBPluginChoiceAutoFiltro()
					.getSelectedCodigo()));
			filtro.setDescricaoFiltro(this.getBBPluginChoiceAutoFiltro()
					.getSelectedItem());
		}

		// A non-blank name wins and the inscription is ignored, even if the field lock was
		// bypassed and both hold text.
		if (this.getBBEmitentePluginTextField().getText().trim().length() != 0) 
			filtro.setCampo("filtroNome", (String) this.getBBEmitentePluginTextField().getText());
		else if (this.getBBPluginMaskedTextFieldEmitente().getText().trim().length() != 0)
			filtro.setCampo("filtroInscricao", (String) this.getBBPluginMaskedTextFieldEmitente().getText());
		
		
		// An agency is recorded only together with a bank, because agency codes are loaded per
		// bank.
		if (this.getBBPluginChoiceAutoBanco().getSelectedIndex() > 0) 
		{
			filtro.setCampo(Banco.class.getSimpleName(),
					(String) this.getBBPluginChoiceAutoBanco()
							.getSelectedCodigo());
			
			if (this.getBBPluginChoiceAutoAgencia().getSelectedIndex() > 0)
				filtro.setCampo("Agencia",
					(String) this.getBBPluginChoiceAutoAgencia()
							.getSelectedCodigo());
		}

		return filtro;
	}


	/**
	 * Alimenta os dados para exibição na tela.
	 * 
	 * @param filtro
	 *            Contendo os dados do filtro a serem mostrados na tela.
	 */
	private void mostrarFiltro(Filtro filtro) 
	{
		// The enabled state of the name and inscription fields is not recomputed here, because
		// that only happens on key release.
		if (filtro.getCampo("filtroNome") != null) 
			this.getBBEmitentePluginTextField().setText(
					filtro.getCampo("filtroNome"));
		else
			this.getBBEmitentePluginTextField().setText("");

		if (filtro.getCampo("filtroInscricao") != null) 
			this.getBBPluginMaskedTextFieldEmitente().setText(
					filtro.getCampo("filtroInscricao"));
		else
			this.getBBPluginMaskedTextFieldEmitente().setText("");

		// The bank is selected by its stored code before popularChoiceAgencia runs, since that
		// method reads the bank selection to load agencies. Only after that reload is the saved
		// agency code present and selectable.
		if (filtro.getCampo(Banco.class.getSimpleName()) != null) {
			getBBPluginChoiceAutoBanco().select(
					filtro.getCampo(Banco.class.getSimpleName()));
			getBBPluginChoiceAutoAgencia().setEnabled(true);
			
			popularChoiceAgencia();

			if (filtro.getCampo("Agencia") != null)
				getBBPluginChoiceAutoAgencia().select(
						filtro.getCampo("Agencia"));
		} else {
			// With no bank stored, both lists return to their blank entry and agency entry is
			// disabled, matching the reset in the selection handler.
			this.getBBPluginChoiceAutoBanco().select(0);
			this.getBBPluginChoiceAutoAgencia().select(0);
			this.getBBPluginChoiceAutoAgencia().setEnabled(false);
		}
	}

	/**
	 * Efetua o carregamento dos dados de todas as agências do banco
	 * selecionado.
	 */
	private void popularChoiceAgencia() 
	{
		// Index 0 is the blank bank entry, so any other index names a bank whose agencies are
		// loaded.
		if (this.getBBPluginChoiceAutoBanco().getSelectedIndex() != 0) 
		{
			Banco banco = new Banco();
			banco.setCodigo((String) this.getBBPluginChoiceAutoBanco().getSelectedCodigo());

			try
			{
				// The current agency code is kept across the rebuild so the same agency stays
				// selected when it also belongs to the newly loaded list.
				String selecionado = (String)this.getBBPluginChoiceAutoAgencia().getSelectedCodigo();
						
				this.getBBPluginChoiceAutoAgencia().setEnabled(true);
				this.getBBPluginChoiceAutoAgencia().removeAll();
				// The blank first entry keeps index 0 meaning "no agency", which montarFiltro
				// relies on.
				this.getBBPluginChoiceAutoAgencia().add("");
				this.getBBPluginChoiceAutoAgencia().add(ControleEmitentes.getControleEmitentes().obterListaAgencias(banco));
				
				if (selecionado != null)
					this.getBBPluginChoiceAutoAgencia().select(selecionado); 			
			}
			catch (Throwable e) 
			{
				// On failure the message is shown, and the list may already be cleared and hold
				// only the blank entry.
				this.getRoteador().exibirMensagem(e.getMessage());
			}
		}
		else 
		{
			// With no bank chosen the agency list is emptied and locked.
			this.getBBPluginChoiceAutoAgencia().removeAll();
			this.getBBPluginChoiceAutoAgencia().setEnabled(false);
		}
	}

	/**
	 * Efetua o carregamento dos dados de todos os Bancos.
	 * 
	 */
	private void popularChoiceBancos() {
		try {
			// Saves the selected bank code before rebuilding the list, then reselects it
			// afterwards.
			String selecionado = (String) this.getBBPluginChoiceAutoBanco()
					.getSelectedCodigo();

			this.getBBPluginChoiceAutoBanco().removeAll();
			this.getBBPluginChoiceAutoBanco().addItem("");
			this.getBBPluginChoiceAutoBanco().add(
					ControleEmitentes.getControleEmitentes()
							.obterListaBancos());

			if (selecionado != null) {
				this.getBBPluginChoiceAutoBanco().select(selecionado);

				// Agency entry is enabled only when the restored bank is a real entry. When
				// nothing was selected before, the agency state is left unchanged.
				if (this.getBBPluginChoiceAutoBanco().getSelectedIndex() > 0)
					this.getBBPluginChoiceAutoAgencia().setEnabled(true);
				else
					this.getBBPluginChoiceAutoAgencia().setEnabled(false);
			}
		} catch (Throwable e) 
		{
			this.getRoteador().exibirMensagem(e.getMessage());
		}
	}

	/**
	 * Efetua o carregamento dos dados de todos os filtros existentes para a
	 * interface Emitentes.
	 * 
	 */
	private void popularChoiceFiltros() {

		try {
			// Same keep-and-reselect pattern as the bank list, so an entry chosen before the
			// dialog was hidden is still chosen after ativado.
			String selecionado = (String) this.getBBPluginChoiceAutoFiltro()
					.getSelectedCodigo();

			this.getBBPluginChoiceAutoFiltro().removeAll();
			this.getBBPluginChoiceAutoFiltro().addItem("");
			// Loads with the key "Emitentes", the same code montarFiltro and the selection handler
			// put in every Filtro.
			this.getBBPluginChoiceAutoFiltro().add(
					ControleEmitentes.getControleEmitentes()
							.obterListaFiltros("Emitentes"));

			if (selecionado != null)
				this.getBBPluginChoiceAutoFiltro().select(selecionado);
		} catch (Throwable e) {
			this.getRoteador().exibirMensagem(e.getMessage());
		}
	}
	
}
