/*
 * Runs a modal AWT dialog where the user enters, edits or removes a checking account record (bank
 * code, agency, account number) held in a shared ContaCorrente. A caller picks the mode through
 * incluir, alterar or excluir, each of which sets indicadorOperacao. The OK button runs
 * criticarDados. If that passes, selecionarOperacao copies the screen fields back into the shared
 * ContaCorrente according to the mode, and the dialog closes. The focus handler methods zero-pad
 * fields when they lose focus, and warn and send the user back when a preceding field is still
 * blank. Components are built lazily by their getters, and only the Frame-only constructor calls
 * initialize to lay them out and attach listeners.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * Implements the plugin registration contract, so callers drive it through incluir, alterar,
 * excluir, detalhar and listar instead of touching its fields directly.
 */
public class DialogCadastroContas extends DialogBB implements IInterfacePluginCadastro {
	private BBPluginLabel bbPluginLabel1 = null;
	private BBPluginLabel bbPluginLabel11 = null;
	private BBPluginLabel bbPluginLabel12 = null;
	/**
	 * One listener instance serves all buttons and the window; initConnections registers it, and
	 * it routes each event by comparing its source.
	 */
	EventHandler eventHandler = new EventHandler();
	private BBPluginMaskedTextField bbPluginTextFieldAgencia = null;
	private BBPluginMaskedTextField bbPluginTextFieldBanco = null;
	private BBPluginMaskedTextField bbPluginTextFieldConta = null;
	private BBPluginButton bbPluginButtonOk = null;
	private BBPluginButton bbPluginButtonSair = null;
	private Button buttonGravar4 = null;

	/**
	 * Dispatches by object identity. The getters return the same cached component once built, so
	 * comparing against getter results matches the registered instance.
	 */
	class EventHandler implements ActionListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
		    if (e.getSource() == DialogCadastroContas.this.getButtonGravar4()) 
                connEtoM1(e);
            if (e.getSource() == DialogCadastroContas.this.getBBPluginButtonSair()) 
                connEtoC2(e);
            if (e.getSource() == DialogCadastroContas.this.getBBPluginButtonOk()) 
                connEtoC3(e);
        }
        public void windowActivated(WindowEvent e) {}
		public void windowClosed(WindowEvent e) {}
		/**
		 * Closing the window disposes the dialog without going through Sair, so the account keeps
		 * whatever values it had.
		 */
		public void windowClosing(WindowEvent e) {
		    if (e.getSource() == DialogCadastroContas.this) 
                connEtoC1(e);
		}
		public void windowDeactivated(WindowEvent e) {}
		public void windowDeiconified(WindowEvent e) {}
		public void windowIconified(WindowEvent e) {}
		public void windowOpened(WindowEvent e) {}
	}

	/**
	 * Holds 'I' (insert), 'A' (alter) or 'E' (exclude). It starts as the char zero value, which
	 * selecionarOperacao matches with no branch.
	 */
	private char indicadorOperacao;	
	/**
	 * Shared between the caller and this dialog; setContaCorrente replaces it, and
	 * getContaCorrente creates an empty one on first use if none was set.
	 */
	private ContaCorrente contaCorrente = null;
	private Panel panelFundo = null;
	private BorderPanel panelBBCentral = null;
	private PanelBB panelBotoes = null;
	private BBPluginLabel bbPluginLabel13 = null;
	private BBPluginLabel bbPluginLabel131 = null;
	private BBPluginLabel bbPluginLabel1311 = null;
	/**
	 * Only this constructor builds the layout and wires listeners through initialize; the other
	 * constructors just pass their arguments to DialogBB.
	 */
	public DialogCadastroContas(Frame owner)	{
		super(owner);
		initialize();
	}
	public DialogCadastroContas(Frame owner, String title)	{
		super(owner, title);
	}
	public DialogCadastroContas(Frame owner, String title, boolean modal)	{
		super(owner, title, modal);
	}
	public DialogCadastroContas(Frame owner, boolean modal)	{
		super(owner, modal);
	}
	/**
	 * An account whose bank code is null or "" is treated as new: the mode becomes 'I' and the
	 * screen stays empty. Otherwise the fields are filled, the mode becomes 'A' and the OK button
	 * is relabeled.
	 */
	public void alterar(java.lang.Object objetoNegocio) {
		setContaCorrente((ContaCorrente)objetoNegocio);
		if (contaCorrente.getCodigoBancoRel() == null || contaCorrente.getCodigoBancoRel().compareTo("")==0) {
			indicadorOperacao = 'I';
		}
		else {
			popularTela(contaCorrente);
			indicadorOperacao = 'A';
			getBBPluginButtonOk().setLabel("Alterar");			
		}
		getBBPluginTextFieldBanco().requestFocus();
	}
	/**
	 * Copies the screen into the account only in alter mode; in any other mode the call does
	 * nothing.
	 */
	public void alterarContaCorrente() {
		if (this.indicadorOperacao == 'A') 			
			obterContaCorrenteTela();
	}
	public void ativado()	{
	}
	/**
	 * If validation fails, the dialog stays open with focus on the offending field. A Throwable
	 * from selecionarOperacao skips fechar and reaches connEtoC3.
	 */
	public void bBPluginButtonOk_ActionPerformed(ActionEvent actionEvent) throws Throwable {
		if (criticarDados()) {			
			selecionarOperacao();
			this.fechar();
		}
	}
	/**
	 * Sends focus back to the account field when OK gains focus while the account is still blank.
	 */
	public void bBPluginButtonOk_FocusGained(FocusEvent focusEvent) {
		if ((getBBPluginTextFieldConta().getText().trim().length() == 0)) {// Validação para o campo número da conta corrente
			this.getRoteador().exibirMensagem("Conta deve ser informado");
			getBBPluginTextFieldConta().requestFocus();
			getBBPluginTextFieldConta().selectAll();
		}			
	}
	/**
	 * Cancels by blanking bank, agency, account and description on the account object. An empty
	 * bank code is the condition alterar reads as a new record.
	 */
	public void bBPluginButtonSair_ActionPerformed(ActionEvent actionEvent) {
		getContaCorrente().setCodigoBancoRel("");
		getContaCorrente().setcodigoPrefixoAgenciaRel("");
		getContaCorrente().setnumeroContaCorrente("");
		getContaCorrente().settextoDescricaoContaCorrente("");
		this.fechar();
	}
	/**
	 * Refuses to let the agency field keep focus while the bank code is blank or made only of
	 * zeros (one to three of them), returning the user to the bank field.
	 */
	public void bBPluginTextFieldAgencia_FocusGained(FocusEvent focusEvent) {
		// Validação para o campo código do banco
		if ((getBBPluginTextFieldBanco().getText().trim().length() == 0)
			|| (getBBPluginTextFieldBanco().getText().equalsIgnoreCase("000")) 
			|| (getBBPluginTextFieldBanco().getText().equalsIgnoreCase("00"))
			|| (getBBPluginTextFieldBanco().getText().equalsIgnoreCase("0"))) {
			this.getRoteador().exibirMensagem("Banco deve ser informado");
			getBBPluginTextFieldBanco().requestFocus();
			getBBPluginTextFieldBanco().selectAll();
		}
	}
	public void bBPluginTextFieldAgencia_FocusLost(FocusEvent focusEvent) throws Throwable {
		if (getBBPluginTextFieldAgencia().getText().trim().length()!=0) // Formatação do campo agencia bancária com "0" na frente caso seja necessário
		{
			// Pads to width 4, matching the agency mask and maximum length.
			getBBPluginTextFieldAgencia().setText(Util.strZero(getBBPluginTextFieldAgencia().getText(), 4));
		}
	}
	public void bBPluginTextFieldBanco_FocusLost(FocusEvent focusEvent) throws Throwable {
		if (getBBPluginTextFieldBanco().getText().trim().length()!=0) // Formatação do campo banco com "0" na frente caso seja necessário
		{
			// With left zero fill to 3 digits, a bank typed as 1 becomes 001, the form
			// criticarDados compares against to apply the check-digit test.
			getBBPluginTextFieldBanco().setText(Util.strZero(getBBPluginTextFieldBanco().getText(), 3));
		}
	}
	/**
	 * Same guard one step later: the account field cannot be entered while the agency is blank.
	 */
	public void bBPluginTextFieldConta_FocusGained(FocusEvent focusEvent) {
		if ((getBBPluginTextFieldAgencia().getText().trim().length() == 0)) {// Validação para o campo número da agência bancária
			this.getRoteador().exibirMensagem("Agência deve ser informada");
			getBBPluginTextFieldAgencia().requestFocus();
			getBBPluginTextFieldAgencia().selectAll();
		}						
	}
	public void bBPluginTextFieldConta_FocusLost(FocusEvent focusEvent) throws Throwable {
		// Twelve digits matches setTamanhoMaximo(12) and the twelve digit slots of the account
		// mask. criticarDados depends on this length for its substring indices.
		if (getBBPluginTextFieldConta().getText().trim().length()!=0) // Formatação do campo conta corrente com "0" na frente caso seja necessário
			getBBPluginTextFieldConta().setText(Util.strZero(getBBPluginTextFieldConta().getText(), 12));
	}
	/**
	 * Any Throwable is handed to handleException, whose body is empty, so it is discarded; the
	 * same holds for the other connEto methods.
	 */
	private void connEtoC1(WindowEvent evento) {
		try {
			this.dispose();
		}
		catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	private void connEtoC2(ActionEvent evento) {
		try {
			bBPluginButtonSair_ActionPerformed(evento);
		}
		catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}

	private void connEtoC3(ActionEvent evento) {
		try {
			bBPluginButtonOk_ActionPerformed(evento);
		}
		catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	/**
	 * Tied to buttonGravar4; it only disposes the dialog and leaves the account untouched.
	 */
	private void connEtoM1(ActionEvent evento) {
		try {
			this.dispose();
		}
		catch (java.lang.Throwable exc) {
			handleException(exc);
		}		
	}
	/**
	 * Checks bank, then agency, then account, in that nesting order. The first failing field gets
	 * a message and focus, and the method returns false, so at most one message shows per call.
	 * Only bank 001 also gets a check-digit test on the account.
	 */
	private boolean criticarDados() {
		boolean ret = true;
		char dv;
		// Validação do campo código do banco sacado
		if (!(getBBPluginTextFieldBanco().getText().trim().length() == 0) && !(getBBPluginTextFieldBanco().getText().equals("000"))) { 
			// Validação do campo agência do sacado
			if (!(getBBPluginTextFieldAgencia().getText().trim().length() == 0) && !(getBBPluginTextFieldAgencia().getText().equals("0000")) ) { 
				// Validação do campo número da conta corrente
				if (!(getBBPluginTextFieldConta().getText().trim().length() == 0) && !(getBBPluginTextFieldConta().getText().equals("000000000000"))) { 
					if (getBBPluginTextFieldBanco().getText().compareTo("001")==0) { // Código do banco do Brasil
						// The mod-11 digit is computed over the first 11 characters and compared
						// with the 12th. This needs the account text to be at least 12 characters
						// long, which the focus-lost padding provides.
						dv = DV.calcularMod11(getBBPluginTextFieldConta().getText().substring(0,11));
						// A computed digit of X is compared as 0, consistent with the on-screen
						// note telling the user to type 0 in place of X.
						if ((dv == 'x') || (dv == 'X'))
							dv = '0';
						if (!String.valueOf(dv).equals(getBBPluginTextFieldConta().getText().substring(11,12))) { // Dv da conta corrente inválido
							this.getRoteador().exibirMensagem("Dígito verificador da conta corrente inválido.");
							getBBPluginTextFieldConta().requestFocus();
							ret = false;						
						}
					}
				}
				else {
					this.getRoteador().exibirMensagem("Número da conta corrente inválido.");
					getBBPluginTextFieldConta().requestFocus();
					ret = false;
				}
			}
			else {
				this.getRoteador().exibirMensagem("Código da Agência inválido.");
				getBBPluginTextFieldAgencia().requestFocus();
				ret = false;
			}
		}
		else {
			this.getRoteador().exibirMensagem("Código do Banco inválido.");
			getBBPluginTextFieldBanco().requestFocus();
			ret = false;
		}
		return ret;
	}
	public void detalhar(java.lang.Object objetoNegocio) {
	}
	/**
	 * Shows the record with all three fields disabled and read-only, so the values validated on OK
	 * are exactly the stored ones; selecionarOperacao then routes mode 'E' to
	 * excluirContaCorrente.
	 */
	public void excluir(java.lang.Object objetoNegocio) {
		setContaCorrente((ContaCorrente)objetoNegocio);
		popularTela(contaCorrente);
		getBBPluginTextFieldBanco().setEnabled(false);
		getBBPluginTextFieldBanco().setEditable(false);
		getBBPluginTextFieldAgencia().setEnabled(false);
		getBBPluginTextFieldAgencia().setEditable(false);
		getBBPluginTextFieldConta().setEnabled(false);
		getBBPluginTextFieldConta().setEditable(false);
		getBBPluginButtonOk().setLabel("Excluir");
		indicadorOperacao = 'E';
	}
	public void excluirContaCorrente() throws Throwable {
	}
	/**
	 * The action command string plays no part in routing, because EventHandler dispatches on the
	 * event source and not on the command.
	 */
	private BBPluginButton getBBPluginButtonOk() {
		if (bbPluginButtonOk == null) {
			try {
				bbPluginButtonOk = new BBPluginButton();
				bbPluginButtonOk.setName("BBPluginButtonOk");
				bbPluginButtonOk.setActionCommand("Sair");
				bbPluginButtonOk.setLabel("Ok");
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginButtonOk;
	}
	private BBPluginButton getBBPluginButtonSair() {
		if (bbPluginButtonSair == null) {
			try {
				bbPluginButtonSair = new BBPluginButton();
				bbPluginButtonSair.setName("BBPluginButtonSair");
				bbPluginButtonSair.setLabel("Sair");
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginButtonSair;
	}

	/**
	 * Label bounds are absolute pixels, because panelBBCentral uses a null layout; moving a field
	 * means editing these numbers by hand.
	 */
	private BBPluginLabel getBBPluginLabel1() {
		if (bbPluginLabel1 == null) {
			try {
				bbPluginLabel1 = new BBPluginLabel();
				bbPluginLabel1.setName("BBPluginLabel1");
				bbPluginLabel1.setAlignment(Label.LEFT);
				bbPluginLabel1.setText("Banco");
				bbPluginLabel1.setBounds(27,18,49,23);
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginLabel1;
	}
	private BBPluginLabel getBBPluginLabel11() {
		if (bbPluginLabel11 == null) {
			try {
				bbPluginLabel11 = new BBPluginLabel();
				bbPluginLabel11.setName("BBPluginLabel11");
				bbPluginLabel11.setAlignment(Label.LEFT);
				bbPluginLabel11.setText("Agência");
				bbPluginLabel11.setBounds(27,55,58,23);
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginLabel11;
	}
	private BBPluginLabel getBBPluginLabel12() {
		if (bbPluginLabel12 == null) {
			try {
				bbPluginLabel12 = new BBPluginLabel();
				bbPluginLabel12.setName("BBPluginLabel12");
				bbPluginLabel12.setAlignment(Label.LEFT);
				bbPluginLabel12.setText("Conta");
				bbPluginLabel12.setBounds(27,92,47,23);
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginLabel12;
	}
	private BBPluginLabel getBBPluginLabel13() {
		if (bbPluginLabel13 == null) {
			try {
				bbPluginLabel13 = new BBPluginLabel();
				bbPluginLabel13.setName("BBPluginLabel13");
				bbPluginLabel13.setAlignment(Label.LEFT);
				bbPluginLabel13.setText("(sem Dv)");
				bbPluginLabel13.setBounds(153,55,49,23);
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginLabel13;
	}
	/**
	 * Marks that the agency is typed without its check digit, which obterContaCorrenteTela appends
	 * before storing.
	 */
	private BBPluginLabel getBBPluginLabel131() {
		if (bbPluginLabel131 == null) {
			try {
				bbPluginLabel131 = new BBPluginLabel();
				bbPluginLabel131.setName("BBPluginLabel131");
				bbPluginLabel131.setAlignment(Label.LEFT);
				bbPluginLabel131.setText("(com Dv)");
				bbPluginLabel131.setBounds(213,92,49,23);
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginLabel131;
	}
	/**
	 * Points to the same X-to-0 rule that criticarDados applies when it compares the account check
	 * digit.
	 */
	private BBPluginLabel getBBPluginLabel1311() {
		if (bbPluginLabel1311 == null) {
			try {
				bbPluginLabel1311 = new BBPluginLabel();
				bbPluginLabel1311.setName("BBPluginLabel1311");
				bbPluginLabel1311.setAlignment(Label.LEFT);
				bbPluginLabel1311.setFont(new Font("sansserif", 0, 10));
				bbPluginLabel1311.setText("Obs: utilize 0 (zero) no lugar de \"X\"");
				bbPluginLabel1311.setBounds(27,126,198,23);			
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginLabel1311;
	}
	/**
	 * Four-digit mask with zero fill on the left, matching the width used by strZero in the
	 * focus-lost handler and by substring(0,4) in popularTela.
	 */
	private BBPluginMaskedTextField getBBPluginTextFieldAgencia() {
		if (bbPluginTextFieldAgencia == null) {
			try {
				bbPluginTextFieldAgencia = new BBPluginMaskedTextField();
				bbPluginTextFieldAgencia.setName("BBPluginTextFieldAgencia");
				bbPluginTextFieldAgencia.setReturnLiterals(false);
				bbPluginTextFieldAgencia.setInputDirection(InputDirection.LEFT);
				bbPluginTextFieldAgencia.setMask("####");
				bbPluginTextFieldAgencia.setBounds(101,56,51,21);
				bbPluginTextFieldAgencia.setBlankChar(' ');
				bbPluginTextFieldAgencia.setBackground(SystemColor.controlLtHighlight);
				bbPluginTextFieldAgencia.setTamanhoMaximo(4);
				bbPluginTextFieldAgencia.setCaracterPreenchimento("0");
				bbPluginTextFieldAgencia.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
				bbPluginTextFieldAgencia.setMoveCursor(false);
				bbPluginTextFieldAgencia.setReturnBlanks(true);
				bbPluginTextFieldAgencia.setTransferirFocoPorEnter(true);
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginTextFieldAgencia;
	}
	private BBPluginMaskedTextField getBBPluginTextFieldBanco() {
		if (bbPluginTextFieldBanco == null) {
			try {
				bbPluginTextFieldBanco = new BBPluginMaskedTextField();
				bbPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
				bbPluginTextFieldBanco.setBackground(SystemColor.controlLtHighlight);
				bbPluginTextFieldBanco.setTamanhoMaximo(3);
				bbPluginTextFieldBanco.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
				bbPluginTextFieldBanco.setCaracterPreenchimento("0");
				bbPluginTextFieldBanco.setMask("###");
				bbPluginTextFieldBanco.setInputDirection(InputDirection.LEFT);
				bbPluginTextFieldBanco.setMoveCursor(false);
				bbPluginTextFieldBanco.setTransferirFocoPorEnter(true);
				bbPluginTextFieldBanco.setBounds(101,18,41,23);
				bbPluginTextFieldBanco.setBlankChar(' ');
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginTextFieldBanco;
	}
	/**
	 * criticarDados indexes getText as 12 plain digits, which relies on this mask's dots and dash
	 * being left out of the returned text.
	 */
	private BBPluginMaskedTextField getBBPluginTextFieldConta() {
		if (bbPluginTextFieldConta == null) {
			try {
				bbPluginTextFieldConta = new BBPluginMaskedTextField();
				bbPluginTextFieldConta.setName("BBPluginTextFieldConta");
				bbPluginTextFieldConta.setReturnLiterals(false);
				bbPluginTextFieldConta.setInputDirection(InputDirection.LEFT);
				bbPluginTextFieldConta.setMask("##.###.###.###-#");
				bbPluginTextFieldConta.setBounds(101,93,110,21);
				bbPluginTextFieldConta.setBlankChar(' ');
				bbPluginTextFieldConta.setBackground(SystemColor.controlLtHighlight);
				bbPluginTextFieldConta.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
				bbPluginTextFieldConta.setTamanhoMaximo(12);
				bbPluginTextFieldConta.setCaracterPreenchimento("0");
				bbPluginTextFieldConta.setMoveCursor(false);
				bbPluginTextFieldConta.setReturnBlanks(true);
				bbPluginTextFieldConta.setTransferirFocoPorEnter(true);
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return bbPluginTextFieldConta;
	}
	/**
	 * Created and wired to EventHandler in initConnections; its action only disposes the dialog.
	 */
	private Button getButtonGravar4() {
		if (buttonGravar4 == null) {
			try {
				buttonGravar4 = new Button();
				buttonGravar4.setName("ButtonGravar4");
				buttonGravar4.setBounds(22,345,56,23);
				buttonGravar4.setLabel("Button1");
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return buttonGravar4;
	}
	/**
	 * Lazily creates an empty ContaCorrente so Sair and obterContaCorrenteTela never work on a
	 * null reference.
	 */
	public ContaCorrente getContaCorrente() {
		if (contaCorrente == null) {
			contaCorrente = new ContaCorrente();
		}
		return contaCorrente;
	}
	/**
	 * The nested getPanelBBCentral calls return the panel just assigned, since the field is no
	 * longer null by then, so no second panel is built.
	 */
	private BorderPanel getPanelBBCentral() {
		if (panelBBCentral == null) {
			try {
				panelBBCentral = new BorderPanel();
				panelBBCentral.setName("PanelBBCentral");
				panelBBCentral.setLayout(null);
				panelBBCentral.setBounds(23,19,299,156);
				getPanelBBCentral().add(getBBPluginLabel1(), getBBPluginLabel1().getName());
				getPanelBBCentral().add(getBBPluginTextFieldBanco(), getBBPluginTextFieldBanco().getName());
				getPanelBBCentral().add(getBBPluginLabel11(), getBBPluginLabel11().getName());
				getPanelBBCentral().add(getBBPluginTextFieldAgencia(), getBBPluginTextFieldAgencia().getName());
				getPanelBBCentral().add(getBBPluginLabel12(), getBBPluginLabel12().getName());
				getPanelBBCentral().add(getBBPluginTextFieldConta(), getBBPluginTextFieldConta().getName());
				getPanelBBCentral().add(getBBPluginLabel13(), getBBPluginLabel13().getName());
				getPanelBBCentral().add(getBBPluginLabel131(), getBBPluginLabel131().getName());
				getPanelBBCentral().add(getBBPluginLabel1311(), getBBPluginLabel1311().getName());
				panelBBCentral.setBackground(BBCor.getCorFundo());
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return panelBBCentral;
	}
	private PanelBB getPanelBotoes() {
		if (panelBotoes == null) {
			try {
				panelBotoes = new PanelBB();
				panelBotoes.setName("PanelBotoes");
				panelBotoes.setLayout(new GridLayout());
				panelBotoes.setBounds(184,178,132,23);
				getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
				getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
				panelBotoes.setBackground(BBCor.getCorFundo());
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return panelBotoes;
	}
	private Panel getPanelFundo() {
		if (panelFundo == null) {
			try {
				panelFundo = new Panel();
				panelFundo.setName("PanelFundo");
				panelFundo.setLayout(null);
				getPanelFundo().add(getPanelBotoes(), getPanelBotoes().getName());
				getPanelFundo().add(getPanelBBCentral(), getPanelBBCentral().getName());
				panelFundo.setBackground(BBCor.getCorFundo());
			}
			catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return panelFundo;
	}
	/**
	 * Empty body: every Throwable routed here is dropped with no message.
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * The argument is ignored; only the mode is set, and the fields keep whatever the screen
	 * already shows.
	 */
	public void incluir(java.lang.Object obj) {
		indicadorOperacao = 'I';
		getBBPluginTextFieldBanco().requestFocus();
	}
	public void incluirContaCorrente() throws Throwable {
		obterContaCorrenteTela();		
	}
	private void initConnections() throws Exception {
		this.addWindowListener(eventHandler);
		getButtonGravar4().addActionListener(eventHandler);
		getBBPluginButtonSair().addActionListener(eventHandler);
		getBBPluginButtonOk().addActionListener(eventHandler);
	}
	/**
	 * The size is set before Util.centralizarJanela, so centering uses the final 363 by 237
	 * dimensions. The BBCor background set afterwards replaces the fixed color set earlier.
	 */
	private void initialize() {
		try {
			this.setName("DialogCadastroContas");
			this.setResizable(false);
			this.setLayout(new BorderLayout());
			this.setBackground(new Color(232, 230, 240));
			this.setModal(true);
			this.setSize(363, 237);
			this.setTitle("Manutenção cadastro de contas");
			this.add(getPanelFundo(), BorderLayout.CENTER);
			initConnections();
		}
		catch (java.lang.Throwable exc) {
			handleException(exc);
		}
		Util.centralizarJanela(this);
		this.setBackground(BBCor.getCorFundo());
	}
	public void listar(Persistencia persistencia, int idlista) {
	}
	public void listar(Vector listaObjetos) {
	}
	/**
	 * Opens the dialog on a throwaway Frame and exits the JVM when its window closes.
	 */
	public static void main(String[] args) {
		try {
			DialogCadastroContas dialog;
			dialog = new DialogCadastroContas(new Frame());
			dialog.setModal(true);
			dialog.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			dialog.setVisible(true);
		}
		catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Writes the bank as shown, the agency plus a computed mod-11 digit, and the account. For
	 * example, agency 0012 is stored as 0012 followed by its digit, five characters, which
	 * popularTela cuts back to the first four. Failures go to the router's error message instead
	 * of propagating.
	 */
	private void obterContaCorrenteTela() {
		try {
			ContaCorrente contaCorrente = getContaCorrente();

			contaCorrente.setCodigoBancoRel(getBBPluginTextFieldBanco().getText());
			String agencia = getBBPluginTextFieldAgencia().getText().trim() + Util.calculaDigitoMod11(getBBPluginTextFieldAgencia().getText().trim()); // Agência acrescida do dígito verificador
			contaCorrente.setcodigoPrefixoAgenciaRel(agencia); 
			contaCorrente.setnumeroContaCorrente(getBBPluginTextFieldConta().getText());
		}
		catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Expects the stored agency to have at least 4 characters, since substring(0,4) drops the
	 * check digit added by obterContaCorrenteTela.
	 */
	public void popularTela(ContaCorrente contaCorrente) {
		getBBPluginTextFieldConta().setText(contaCorrente.getnumeroContaCorrente());
		getBBPluginTextFieldAgencia().setText(contaCorrente.getcodigoPrefixoAgenciaRel().substring(0,4));
		getBBPluginTextFieldBanco().setText(contaCorrente.getCodigoBancoRel());
	}
	/**
	 * Dispatches on the mode chosen by incluir, alterar or excluir; a mode matching none of the
	 * three branches does nothing.
	 */
	private void selecionarOperacao() throws Throwable {
		if (this.indicadorOperacao == 'I') 
				incluirContaCorrente();
		else if (this.indicadorOperacao == 'E') 
				excluirContaCorrente();
		else if (this.indicadorOperacao == 'A') 
				alterarContaCorrente();
	}

	public void setContaCorrente(ContaCorrente newContaCorrente) {
		this.contaCorrente = newContaCorrente;
	}
}
