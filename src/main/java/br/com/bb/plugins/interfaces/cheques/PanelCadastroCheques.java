/*
 * Registers, alters and deletes cheques through one AWT panel that is kept as a lazily created
 * singleton. A caller first invokes incluir, alterar or excluir, which set indicadorOperacao and
 * fill the screen; the Ok button then goes through selecionarOperacao to the matching
 * ControleCheques call. The cheque's 34-character CMC7 line comes from a serial reader thread,
 * from a free text field typed by a keyboard reader, or from three band fields. It is validated
 * and split into compe, bank, agency, account and cheque number fields. criticarDados checks the
 * screen, obterCheque copies it into the shared cheque object, and the emitente is looked up or
 * registered when the selected convenente requires it.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.driver.l50.LeitorCM7C;
import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.controle.cheques.ControleRemessas;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;

import java.awt.Color;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;


/**
 * Besides the widgets, the class keeps business objects (cheque, conta, pessoa, inscricao,
 * convenenteCheque) as fields that several handlers read and overwrite, so what a method produces
 * often depends on which handler ran before it.
 */
public class PanelCadastroCheques extends PanelBB implements IInterfacePluginCadastro {
	/**
	 * Single instance handed out by getPanelCadastroCheques; the public constructors can still
	 * create further instances, and those do not replace this one.
	 */
	private static PanelCadastroCheques panelCadastroCheques = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldAgencia = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldBanco = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldCompe = null;
	/**
	 * One handler object serves every registered listener; initConnections attaches it to the
	 * buttons, the choice, the checkboxes and the fields whose focus is tracked.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginMaskedTextField ivjBBPluginTextFieldC1 = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldC2 = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldC3 = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldConta = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldNrCheque = null;
	private BBPluginMaskedTextField ivjMaskedTextFieldValor = null;
	private BBPluginMaskedTextField ivjDatePickerBomPara = null;
	private BBPluginTextField ivjTextFieldNome = null;
	/**
	 * Receive buffer for the serial CMC7 reader, created with 50 bytes by getBuf on first use;
	 * only its first 34 characters are parsed.
	 */
	private byte[] buf = null;
	private BBPluginLabel ivjBBPluginLabelAgencia = null;
	private BBPluginLabel ivjBBPluginLabelBanco = null;
	private BBPluginLabel ivjBBPluginLabelC1 = null;
	private BBPluginLabel ivjBBPluginLabelC2 = null;
	private BBPluginLabel ivjBBPluginLabelC3 = null;
	private BBPluginLabel ivjBBPluginLabelCheque = null;
	private BBPluginLabel ivjBBPluginLabelComp = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginLabel ivjBBPluginLabel111 = null;
	/**
	 * Holds 'I', 'A' or 'E', set by incluir, alterar or excluir. selecionarOperacao dispatches on
	 * it, and until one of those runs it keeps the char default of zero, so Ok then performs no
	 * operation.
	 */
	private char indicadorOperacao;
	/**
	 * Last CMC7 line accepted by popularCamposCMC7 or popularCamposBandaMag; both clearing methods
	 * reset it to an empty string.
	 */
	private String CMC7 = null;
	private long codigoCheque = 0;
	/**
	 * Convenio choice. Each item's code is the convenio number, which verificarIndicadores,
	 * popularTela and obterCheque read with getSelectedCodigo.
	 */
	private BBPluginChoiceAuto ivjChoiceConvenentes = null;
	private Panel ivjPanelBotoes = null;
	private BBPluginCheckBox ivjCheckboxCNPJ = null;
	private BBPluginCheckBox ivjCheckboxCPF = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonOk = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonSair = null;
	/**
	 * Set by obterEmitente: true when the lookup returned a name or an identification number.
	 * incluirCheque registers a new emitente only while it is false.
	 */
	private boolean indicadorEmitenteLocalizado;
	private boolean leitoraAtiva;
	private BBPluginLabel ivjBBPluginLabelInscricao = null;
	private BBPluginLabel ivjBBPluginLabelNome = null;
	private java.awt.CheckboxGroup ivjCheckboxGroupInscricao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldInscricao = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonLimpar = null;
	/**
	 * Shared cheque: obterCheque writes into it and returns this same instance, and the include,
	 * alter and delete calls all pass it to ControleCheques.
	 */
	private Cheque cheque = new Cheque();
	private ContaCorrente conta = new ContaCorrente();
	private Pessoa pessoa = new Pessoa();
	private Identificacao inscricao = new Identificacao();
	/**
	 * Replaced by verificarIndicadores with the convenente of the selected convenio. Its
	 * indicators decide whether the emitente is looked up and registered, and whether Seu número
	 * can be edited.
	 */
	private ConvenenteCheque convenenteCheque = new ConvenenteCheque();
	private BBPluginTextField ivjBBPluginTextFieldSeuNumero = null;
	private BBPluginLabel ivjBBPluginLabelSeuNumero = null;
	private boolean digitadoPelaBandaBagnetica = false;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
	/**
	 * Free text field for a reader that types the CMC7 line as keyboard input; incluir shows it
	 * only under the "Teclado" setting.
	 */
	private TextField ivjBBPluginTextFieldBanda = null;
	private BBPluginLabel ivjBBPluginLabelTeclado = null;
	private BorderPanel ivjBorderPanelCheque = null;
	private BorderPanel ivjBorderPanelEmitente = null;
	/**
	 * Polling thread started by ativaLeituraViaTeclado each time the banda field gains focus;
	 * losing focus interrupts whichever thread this field refers to at that moment.
	 */
	private Thread controlaDigitacaoTeclado;
	private BBPluginButton ivjBtnGerarRemessa = null;
	private BBPluginLabel ivjBBPluginLabelBandaMag = null;
	/**
	 * The three CMC7 segments between the delimiters, 8, 10 and 12 characters long, which can also
	 * be typed by hand.
	 */
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldBand1 = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldBand2 = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldBand3 = null;

	/**
	 * Compares each event source with the lazily created widgets and forwards the event to a
	 * connEtoC wrapper, which catches any Throwable. An event whose source matches none of the
	 * checks is ignored.
	 */
	class IvjEventHandler implements ActionListener, FocusListener, ItemListener, KeyListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == getBBPluginButtonOk()) { connEtoC6(e); }
			if (e.getSource() == getBBPluginButtonSair()) { connEtoC13(e); }
			if (e.getSource() == getBBPluginButtonLimpar()) { connEtoC15(e); }
			if (e.getSource() == getBtnGerarRemessa()) { connEtoC16(e); }		
		}		
		/**
		 * Gaining focus mostly parses a line already typed into the banda field, so the fields the
		 * user is about to fill are filled first.
		 */
		public void focusGained(java.awt.event.FocusEvent e) {
			if (e.getSource() == getBBPluginMaskedTextFieldInscricao()) { connEtoC2(e); }
			if (e.getSource() == getBBPluginTextFieldCompe()) { connEtoC10(e); }
			if (e.getSource() == getTextFieldNome()) { connEtoC8(e); }
			if (e.getSource() == getBBPluginMaskedTextFieldBand1()) { connEtoC19(e); }					
			// Unlike the other branches, this one calls the handler directly, so an exception from
			// it is not caught by a connEtoC wrapper.
			if (e.getSource() == getBBPluginTextFieldBanda()) { bBPluginTextFieldBanda_FocusGained(e); }
		}		
		/**
		 * Losing focus normalises input: the inscrição is zero filled, a trailing account letter
		 * is replaced, the polling thread is stopped and Band3 triggers the split of the bands.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == getBBPluginMaskedTextFieldInscricao()) { connEtoC7(e); }
			if (e.getSource() == getTextFieldNome()) { connEtoC3(e); }
			if (e.getSource() == getBBPluginTextFieldConta()) { connEtoC11(e); }
			if (e.getSource() == getBBPluginTextFieldBanda()) { connEtoC14(e); }
			if (e.getSource() == getBBPluginMaskedTextFieldBand3()) { connEtoC20(e); }
		}
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == getChoiceConvenentes()) { connEtoC1(e); }
			if (e.getSource() == getCheckboxCNPJ()) { connEtoC4(e); }
			if (e.getSource() == getCheckboxCPF()) { connEtoC5(e); }
		}				
		/**
		 * Only the convenio choice has key handling; Enter there moves focus on.
		 */
		public void keyPressed(java.awt.event.KeyEvent e) {
			if (e.getSource() == getChoiceConvenentes()) { connEtoC12(e); }
		}		
		public void keyReleased(KeyEvent e) {}
		public void keyTyped(KeyEvent e) {}
	};


	/**
	 * TextListener that moves focus away from a text field once both its text length and its caret
	 * position reach 33.
	 */
	static class controlaLeitoraTeclado extends Thread implements TextListener {
		final PanelCadastroCheques cadastro;
		controlaLeitoraTeclado(PanelCadastroCheques cheques) {
			cadastro = cheques;
		}
		public void textValueChanged(TextEvent evento) {
			// Both conditions must hold, so editing inside a text that is already full does not
			// trigger the transfer.
			if (((TextField) evento.getSource()).getText().length() >= 33 && ((TextField) evento.getSource()).getCaretPosition() >= 33) {
				((TextField) evento.getSource()).transferFocus();
			}
		}
	}
	
/**
 * Builds the full layout and the listeners through initialize.
 */
public PanelCadastroCheques() {
	super();
	initialize();
}

/**
 * Creates the panel with the given layout but never calls initialize, so no widgets are added and
 * no listeners are registered until a getter is called.
 */
public PanelCadastroCheques(java.awt.LayoutManager layout) {
	super(layout);
}

/**
 * Creates the shared panel with the no-argument constructor on the first call and returns the same
 * panel on every later call.
 */
public static PanelCadastroCheques getPanelCadastroCheques() {
		if (panelCadastroCheques == null) {
			panelCadastroCheques= new PanelCadastroCheques();
		}
		return panelCadastroCheques;
	}

/**
 * Prepares the screen to alter an existing cheque. The typed-line field is hidden, the screen is
 * filled from the object, and the cheque and emitente fields are locked. The value field stays
 * editable only when the cheque's current situation code is "99", the code obterCheque writes on
 * every save; otherwise focus goes to Bom Para.
 */
public void alterar(Object objetoNegocio){
	getBBPluginTextFieldBanda().setVisible(false);
	getBBPluginLabelTeclado().setVisible(false);	
	this.setTitle("Alterar Cheque");
	indicadorOperacao = 'A';
	// The object becomes the shared cheque, so obterCheque later updates the same instance that
	// alterarCheque sends.
	cheque = (Cheque) objetoNegocio;
	popularTela((Cheque) objetoNegocio);
	desabilitarEmitente();
	desabilitarCheque();
	getBBPluginButtonLimpar().setEnabled(false);
	// Runs after popularTela, which selects the cheque's convenio in the choice as its last step,
	// so the indicators loaded here belong to that convenio.
	verificarIndicadores();
	if(cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque().equals("99"))
		getMaskedTextFieldValor().requestFocus();
	else{
			getMaskedTextFieldValor().setEnabled(false);
			getDatePickerBomPara().requestFocus();
		}
}

 /**
  * Validates the screen, copies it into the shared cheque and sends it for update. A failed
  * validation returns early and leaves the panel open. Once validation passes, the fields are
  * cleared and the panel hidden whether or not the update succeeded.
  */
 public void alterarCheque() {		
	try {
		if (!criticarDados()) { 
			return; 
		}
		obterCheque();	
		ControleCheques.getControleCheques().alterar(cheque);
		limpar();		
	} catch (Throwable t) {
		handleException(t);
	}
	limparCampos();
	ocultar();
}

/**
 * Called when the panel becomes active; puts the caret in the value field.
 */
public void ativado() {
	getMaskedTextFieldValor().requestFocus();
}

/**
 * Starts a background loop that checks the banda field every 250 ms. When the text and the caret
 * both reach 34 characters, the length of a full CMC7 line, it selects the text, moves focus on
 * and ends. An interrupt during the sleep also ends the loop, which is how
 * bBPluginTextFieldBanda_FocusLost stops it.
 */
public void ativaLeituraViaTeclado(){
	controlaDigitacaoTeclado = new Thread(new Runnable() {
		public void run() {			
			while(true){
				// Because the caret must also be at the end, the transfer waits until typing has
				// reached the end of the line, not merely until the text is long enough.
				if(getBBPluginTextFieldBanda().getText().length() >= 34 && getBBPluginTextFieldBanda().getCaretPosition() >= 34 ){
					getBBPluginTextFieldBanda().selectAll();
					getBBPluginTextFieldBanda().transferFocus();
					return;
				}
				try{Thread.sleep(250);}catch(InterruptedException e){return;}
		  	}
		}
	});
	controlaDigitacaoTeclado.start();
}

/**
 * Starts one read only when the configuration entry "Leitora_" plus the plugin code equals
 * "Serial", ignoring case; for any other value, or a missing entry, nothing happens. The blocking
 * read runs on its own thread so the screen stays responsive.
 */
public void ativarLeitora() {
	if(ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()) != null 
	&& ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()).equalsIgnoreCase("Serial")){
		Thread t1 = new Thread(new Runnable() {
			public void run() {
				String s = null;
				int i = LeitorCM7C.winLeSincronoCM7CX(0 , 0, getBuf());				
				// A return value of zero is taken as a successful read; any other value ends the
				// thread without touching the screen.
				if (i == 0) {
					s = new String(getBuf());
					// The buffer holds 50 bytes but the CMC7 line is 34 characters, so only that
					// prefix is parsed. Both populate methods then receive the same line, and the
					// second one also fills the three band fields.
					s = s.substring(0, 34);
					popularCamposCMC7(s);
					popularCamposBandaMag(s);
				}
			}
		});
		t1.start();
	}
}

/**
 * Performs the pending operation after re-arming the serial reader.
 */
public void bBPluginButton23_ActionEvents() {
	ativarLeitora();
	selecionarOperacao();
}

/**
 * Limpar: clears the screen, re-arms the reader, reopens the cheque fields for typing and puts
 * focus on the value.
 */
public void bBPluginButtonLimpar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	limparCampos();
	ativarLeitora();
	getMaskedTextFieldValor().requestFocus();
	digitadoPelaBandaBagnetica = true;
	habilitarCheque();
}

/**
 * Ok: runs the pending operation first and then, when including, re-arms the reader for the next
 * cheque. Each indicator starts at "S" and becomes "N" when the matching band field still holds
 * text after the operation. A successful include has already cleared the bands, so all three stay
 * "S" and the fields are reset once more.
 */
public void bBPluginButtonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	selecionarOperacao();
	String indicadorConteudoBanda1 = "S";
	String indicadorConteudoBanda2 = "S";
	String indicadorConteudoBanda3 = "S";
	if(indicadorOperacao == 'I'){
		if(getBBPluginMaskedTextFieldBand1().getText().trim().length() > 0){
			indicadorConteudoBanda1 = "N";
		}
		if(getBBPluginMaskedTextFieldBand2().getText().trim().length() > 0){
			indicadorConteudoBanda2 = "N";
		}
		if(getBBPluginMaskedTextFieldBand3().getText().trim().length() > 0){
			indicadorConteudoBanda3 = "N";
		}			
		ativarLeitora();
		// The == comparisons work here because every value assigned to these variables is one of
		// the same interned string literals.
		if(indicadorConteudoBanda1 == "S" && indicadorConteudoBanda2 == "S" && indicadorConteudoBanda3 == "S"){
			getBBPluginMaskedTextFieldBand1().setText("");
			getBBPluginMaskedTextFieldBand2().setText("");
			getBBPluginMaskedTextFieldBand3().setText("");
		}			
	}
}

/**
 * Sair: cancels a pending serial read, hides the panel and clears it.
 */
public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	desativarLeitora();
	digitadoPelaBandaBagnetica = true;
	ocultar();
	limparCampos();
}

/**
 * Parses the typed banda line into the cheque fields when it holds any non-blank text.
 */
public void bBPluginMaskedTextField_FocusGained(java.awt.event.FocusEvent focusEvent) {
	if(getBBPluginTextFieldBanda().getText().trim().length() > 0){
		popularCamposCMC7(getBBPluginTextFieldBanda().getText());
	}
}

/**
 * Parses a non-blank banda line into the cheque fields and also the three band fields.
 */
public void bBPluginMaskedTextField_FocusGained1(java.awt.event.FocusEvent focusEvent) {
	if(getBBPluginTextFieldBanda().getText().trim().length() > 0){
		popularCamposBandaMag(getBBPluginTextFieldBanda().getText());
	}
}

/**
 * When Band1 gains focus, a blank Band1 is reset and the caret goes to its start. Any typed banda
 * line is then parsed into both the cheque fields and the three band fields, so they are filled
 * right after a keyboard reading ends.
 */
public void bBPluginMaskedTextFieldBand1_FocusGained(java.awt.event.FocusEvent focusEvent) {
	if(getBBPluginMaskedTextFieldBand1().getText().trim().length() == 0){
		getBBPluginMaskedTextFieldBand1().setText("");
	}
	getBBPluginMaskedTextFieldBand1().select(0, 0);
	if(getBBPluginTextFieldBanda().getText().trim().length() > 0){		
		popularCamposBandaMag(getBBPluginTextFieldBanda().getText());
	}
}

/**
 * Rebuilds the 34-character line from the three band fields, with delimiters at positions 0, 9, 20
 * and 33, validates it and then slices the parts out of the band texts. Band1 holds the bank at
 * 0-2 and the agency at 3-6; Band2 holds compe at 0-2 and the cheque number at 3-8. With Band1
 * "12345678", the bank is "123" and the agency "4567". Any failure, including a short band text
 * making substring throw, shows the error, clears the band and cheque fields and returns focus to
 * Band1.
 */
public void bBPluginMaskedTextFieldBand3_FocusLost(java.awt.event.FocusEvent focusEvent) {
	String linha;
	try{
		linha = ".";
		linha = linha + getBBPluginMaskedTextFieldBand1().getText();
		linha = linha + ".";
		linha = linha + getBBPluginMaskedTextFieldBand2().getText();
		linha = linha + ".";
		linha = linha + getBBPluginMaskedTextFieldBand3().getText();
		linha = linha + ".";
			
		ControleCheques.getControleCheques().validarCMC7(linha);
		
		getBBPluginTextFieldAgencia().setText(getBBPluginMaskedTextFieldBand1().getText().substring(3, 7));
		getBBPluginTextFieldBanco().setText(getBBPluginMaskedTextFieldBand1().getText().substring(0, 3));
		getBBPluginTextFieldCompe().setText(getBBPluginMaskedTextFieldBand2().getText().substring(0, 3));
		getBBPluginTextFieldNrCheque().setText(getBBPluginMaskedTextFieldBand2().getText().substring(3, 9));
		// Band 3 characters 1-11 are taken here, ten characters prefixed with "00" to fill the
		// 12 positions of the conta field, as popularCamposBandaMag does.
		getBBPluginTextFieldConta().setText("00" + getBBPluginMaskedTextFieldBand3().getText().substring(1, 11));
		System.out.println(getBBPluginTextFieldConta().getText());
		System.out.println(getBBPluginTextFieldAgencia().getText());
		// The account mask allows a letter in the last position. An "x" there is stored as "0", so
		// "00123456789X" becomes "001234567890".
		if(getBBPluginTextFieldConta().getText().substring(11, 12).equalsIgnoreCase("x"))
			getBBPluginTextFieldConta().setText(getBBPluginTextFieldConta().getText().substring(0, 11) + "0");
	}catch (Throwable t){
		getRoteador().exibirMensagemErro(t);
		limparCamposBanda();
		getBBPluginMaskedTextFieldBand1().requestFocus();
	}
}

/**
 * Same parse as bBPluginTextFieldCompe_FocusGained: fills the cheque fields from a non-blank banda
 * line.
 */
public void bBPluginMaskedTextFieldBanda1_FocusGained(java.awt.event.FocusEvent focusEvent) {
	if(getBBPluginTextFieldBanda().getText().trim().length() > 0){
		popularCamposCMC7(getBBPluginTextFieldBanda().getText());
	}
}

/**
 * The emitente is looked up from the account fields unless Inscrição is blank or all zeros (11
 * digits for CPF, 14 for CNPJ) and the convenente does not register emitentes; the empty
 * then-branch is that skip case. If a lookup has found the emitente, focus jumps straight to Ok.
 */
public void bBPluginMaskedTextFieldInscricao_FocusGained1(java.awt.event.FocusEvent focusEvent) {
	if((getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0 ||
		getBBPluginMaskedTextFieldInscricao().getText().equals("00000000000") ||
		getBBPluginMaskedTextFieldInscricao().getText().equals("00000000000000")) &&
		convenenteCheque.getIndicadorCadastroEmitente() == 0){
	} else {
		obterEmitente();
	}
	// In the skip case the flag keeps whatever an earlier lookup left in it.
	if(isIndicadorEmitenteLocalizado()){
		getBBPluginButtonOk().requestFocus();
	}
}

/**
 * On leaving Inscrição, a non-blank value goes through Util.strZero with the field's current
 * maximum length, 11 in CPF mode or 14 in CNPJ mode.
 */
public void bBPluginMaskedTextFieldInscricao_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try{
		if(getBBPluginMaskedTextFieldInscricao().getText().trim().length() > 0)
			getBBPluginMaskedTextFieldInscricao().setText(Util.strZero(getBBPluginMaskedTextFieldInscricao().getText(), getBBPluginMaskedTextFieldInscricao().getTamanhoMaximo()));
	} catch (Throwable t){
		getRoteador().exibirMensagemErro(t);	
	}
}

/**
 * Every focus gain starts a new polling thread and selects the existing text so the next reading
 * overwrites it.
 */
public void bBPluginTextFieldBanda_FocusGained(java.awt.event.FocusEvent focusEvent) {
	ativaLeituraViaTeclado();
	getBBPluginTextFieldBanda().selectAll();
}

/**
 * Drops the selection and interrupts the polling thread so it does not keep running while another
 * field is edited.
 */
public void bBPluginTextFieldBanda_FocusLost(java.awt.event.FocusEvent focusEvent) {
	getBBPluginTextFieldBanda().select(0 , 0);
	if(controlaDigitacaoTeclado != null)
		controlaDigitacaoTeclado.interrupt();
}

/**
 * Parses whatever is in the banda field, even a blank text. popularCamposBandaMag pads a short
 * line to 34 characters, and validarCMC7 decides whether it is accepted.
 */
public void bBPluginTextFieldBanda_FocusLost1(java.awt.event.FocusEvent focusEvent) {
	popularCamposBandaMag(getBBPluginTextFieldBanda().getText());
}

/**
 * Same steps as bBPluginTextFieldBanda_FocusGained.
 */
public void bBPluginTextFieldBanda1_FocusGained(java.awt.event.FocusEvent focusEvent) {
	ativaLeituraViaTeclado();
	getBBPluginTextFieldBanda().selectAll();
}

/**
 * Same steps as bBPluginTextFieldBanda_FocusGained.
 */
public void bBPluginTextFieldBanda1_FocusGained1(java.awt.event.FocusEvent focusEvent) {
	ativaLeituraViaTeclado();
	getBBPluginTextFieldBanda().selectAll();
}

/**
 * Fills the cheque fields and the band fields from a non-blank banda line.
 */
public void bBPluginTextFieldBanda1_FocusGained2(java.awt.event.FocusEvent focusEvent) {
	if(getBBPluginTextFieldBanda().getText().trim().length() > 0){
		popularCamposBandaMag(getBBPluginTextFieldBanda().getText());
	}
}

/**
 * Same replacement of a trailing account "x" as bBPluginTextFieldConta_FocusLost. It reads
 * characters 11-12, so the account text must already be 12 characters long.
 */
public void bBPluginTextFieldBanda3_FocusLost(FocusEvent focusEvent) {
	System.out.println("teste");
	if(getBBPluginTextFieldConta().getText().substring(11, 12).equalsIgnoreCase("x")){
		getBBPluginTextFieldConta().setText(getBBPluginTextFieldConta().getText().substring(0, 11) + "0");
	}
}

/**
 * Checks the three typed check digits in the order C1, C2, C3 and stops at the first mismatch.
 * Every mismatch returns focus to C1, so the digits are entered again from the first one.
 */
public void bBPluginTextFieldC3_FocusLost(java.awt.event.FocusEvent focusEvent) {
	if (!calcularC1().equals(getBBPluginTextFieldC1().getText())) {
		getRoteador().exibirMensagem("Dígito verificador 'C1' não confere. Verifique.");
		getBBPluginTextFieldC1().requestFocus();
	} else {
	if (!calcularC2().equals(getBBPluginTextFieldC2().getText())) {
		getRoteador().exibirMensagem("Dígito verificador 'C2' não confere. Verifique.");
		getBBPluginTextFieldC1().requestFocus();
	} else {
	if (!calcularC3().equals(getBBPluginTextFieldC3().getText())) {
		getRoteador().exibirMensagem("Dígito verificador 'C3' não confere. Verifique.");
		getBBPluginTextFieldC1().requestFocus();
	}
	}
	}
}

/**
 * Parses a non-blank banda line when focus reaches the compe field, so keyboard reader input fills
 * the cheque fields before any manual entry.
 */
public void bBPluginTextFieldCompe_FocusGained(java.awt.event.FocusEvent focusEvent) {
	if(getBBPluginTextFieldBanda().getText().trim().length() > 0){
		popularCamposCMC7(getBBPluginTextFieldBanda().getText());
	}
}

/**
 * A trailing "x" in the 12-character account becomes "0". The substring needs at least 12
 * characters; a shorter text throws, and connEtoC11 reports that through handleException.
 */
public void bBPluginTextFieldConta_FocusLost(java.awt.event.FocusEvent focusEvent)
{
	if(getBBPluginTextFieldConta().getText().substring(11, 12).equalsIgnoreCase("x")){
		getBBPluginTextFieldConta().setText(getBBPluginTextFieldConta().getText().substring(0, 11) + "0");
	}
}

/**
 * Opens the remittance generation screen through ControleRemessas.
 */
public void btnGerarRemessa_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	ControleRemessas.getControleRemessas().abrirGeracaoRemessa();
}

/**
 * Check digit over compe, bank and agency joined together, 3 + 3 + 4 = 10 characters, computed by
 * Util.calculaDigitoMod11. An all-zero text returns "E" instead of a computed digit. On failure
 * the error is shown and null is returned.
 */
public String calcularC1(){
	try{
		if((getBBPluginTextFieldCompe().getText() + getBBPluginTextFieldBanco().getText() + getBBPluginTextFieldAgencia().getText()).equals("0000000000")){
			return "E";
		}else{
			return Util.calculaDigitoMod11(getBBPluginTextFieldCompe().getText() + getBBPluginTextFieldBanco().getText() + getBBPluginTextFieldAgencia().getText()); 
		}	
	}catch (Throwable t){
		getRoteador().exibirMensagemErro(t);	
		return null;
	}
}

/**
 * Check digit over the 12-character account. "000000000000" gives "E", and a failure gives null
 * after the error is shown.
 */
public String calcularC2(){
	try{
		if(getBBPluginTextFieldConta().getText().equals("000000000000")){
			return "E";
		}else{
			return Util.calculaDigitoMod11(getBBPluginTextFieldConta().getText()); 
		}	
	}catch (Throwable t){
		getRoteador().exibirMensagemErro(t);
		return null;
	}
}

/**
 * Check digit over the 6-digit cheque number. "000000" gives "E", and a failure gives null after
 * the error is shown.
 */
public String calcularC3(){
	try{
		if(getBBPluginTextFieldNrCheque().getText().equals("000000")){
			return "E";
		}else{
			return Util.calculaDigitoMod11(getBBPluginTextFieldNrCheque().getText()); 
		}	
	}catch (Throwable t){
		getRoteador().exibirMensagemErro(t);
		return null;
	}
}

/**
 * Switches Inscrição to CNPJ: 14 positions with the CNPJ mask. The text is read first and written
 * back after the change, so the digits typed so far are kept.
 */
public void checkboxCNPJ_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	String s = getBBPluginMaskedTextFieldInscricao().getText();
	
	getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
	getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
	getBBPluginMaskedTextFieldInscricao().setText(s);
	getBBPluginMaskedTextFieldInscricao().requestFocus();
}

/**
 * Switches Inscrição to CPF: 11 positions with the CPF mask, keeping the text in the same way as
 * the CNPJ handler.
 */
public void checkboxCPF_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	String s = getBBPluginMaskedTextFieldInscricao().getText();
	
	getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
	getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
	getBBPluginMaskedTextFieldInscricao().setText(s);
	getBBPluginMaskedTextFieldInscricao().requestFocus();
}

/**
 * A new convenio may change whether the emitente and Seu número can be edited, so the indicators
 * are reloaded before focus returns to the value.
 */
public void choiceConvenentes_ItemStateChanged(java.awt.event.ItemEvent e) {
	verificarIndicadores();
	getMaskedTextFieldValor().requestFocus();
}

/**
 * Key code 10 is Enter (KeyEvent.VK_ENTER); it moves focus out of the choice.
 */
public void choiceConvenentes_KeyPressed(java.awt.event.KeyEvent keyEvent) {
	if(keyEvent.getKeyCode() == 10){
		getChoiceConvenentes().transferFocus();	
	}
}

/**
 * Compares each typed check digit with the computed one; case is ignored for C1 only. A computed
 * "X" is also accepted when "0" was typed, which matches obterCheque storing "X" as 0. Stops at
 * the first mismatch, shows a message, focuses that field and returns false. Each calcular method
 * may run twice for one condition.
 */
public boolean confereDigitacaoManual() {
	boolean ret = true;
	if (!calcularC1().equalsIgnoreCase(getBBPluginTextFieldC1().getText()) && !(calcularC1().equalsIgnoreCase("X") && getBBPluginTextFieldC1().getText().equals("0"))) {
		getRoteador().exibirMensagem("Dígito verificador 'C1' não confere. Verifique");
		getBBPluginTextFieldC1().requestFocus();
		ret = false;
	} else if (!calcularC2().equals(getBBPluginTextFieldC2().getText()) && !(calcularC2().equalsIgnoreCase("X") && getBBPluginTextFieldC2().getText().equals("0"))) {
		getRoteador().exibirMensagem("Dígito verificador 'C2' não confere. Verifique");
		getBBPluginTextFieldC2().requestFocus();
		ret = false;
	} else if (!calcularC3().equals(getBBPluginTextFieldC3().getText()) && !(calcularC3().equalsIgnoreCase("X") && getBBPluginTextFieldC3().getText().equals("0"))) {
		getRoteador().exibirMensagem("Dígito verificador 'C3' não confere. Verifique");
		getBBPluginTextFieldC3().requestFocus();
		ret = false;
	}
	return ret;
}

/**
 * Each connEtoC wrapper calls one handler inside a catch-all that reports through handleException,
 * so an exception never propagates back into AWT event dispatch.
 */
private void connEtoC1(java.awt.event.ItemEvent arg1) {
	try {
		choiceConvenentes_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC10(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginTextFieldCompe_FocusGained(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC11(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginTextFieldConta_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC12(java.awt.event.KeyEvent arg1) {
	try {
		choiceConvenentes_KeyPressed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC13(java.awt.event.ActionEvent arg1) {
	try {
		bBPluginButtonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC14(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginTextFieldBanda_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC15(java.awt.event.ActionEvent arg1) {
	try {
		bBPluginButtonLimpar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC16(java.awt.event.ActionEvent arg1) {
	try {
		btnGerarRemessa_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Band1 gaining focus: parses a typed banda line into the band and cheque fields.
 */
private void connEtoC19(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldBand1_FocusGained(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC2(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldInscricao_FocusGained1(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Band3 losing focus: validates the three bands and splits them into the cheque fields.
 */
private void connEtoC20(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldBand3_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC3(java.awt.event.FocusEvent arg1) {
	try {
		textFieldNome_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC4(java.awt.event.ItemEvent arg1) {
	try {
		checkboxCNPJ_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC5(java.awt.event.ItemEvent arg1) {
	try {
		checkboxCPF_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		bBPluginButtonOk_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC7(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldInscricao_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC8(java.awt.event.FocusEvent arg1) {
	try {
		textFieldNome_FocusGained(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Putting both checkboxes in one CheckboxGroup makes them behave as radio buttons: selecting CPF
 * deselects CNPJ, and the reverse.
 */
private void connPtoP1SetTarget() {
	try {
		getCheckboxCNPJ().setCheckboxGroup(getCheckboxGroupInscricao());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connPtoP2SetTarget() {
	try {
		getCheckboxCPF().setCheckboxGroup(getCheckboxGroupInscricao());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Validates the screen before an include or alter and, when it is valid, may rewrite the Bom Para
 * date. Checks run in this order and stop at the first failure: value present; Bom Para not before
 * today; not exactly today plus three days; not beyond 540 days ahead; all three bands filled;
 * then the emitente inscrição when given. Any exception is shown, focus goes to Bom Para and false
 * is returned.
 */
private boolean criticarDados() {
	try {
		boolean ret = true;
		// Applied to dataCheque only; the other calendars use the default zone.
		TimeZone tz = TimeZone.getTimeZone("GMT-3");
		if (ret && getMaskedTextFieldValor().getText().trim().length() == 0) {
			getRoteador().exibirMensagem("Informação do valor é obrigatória.");
			getMaskedTextFieldValor().requestFocus();
			ret = false;
		} else {
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(ControleAplicacao.getDataAtual());
			// Today as ddMMyyyy. Day 5 of the fourth month gives "0504" followed by the four-digit
			// year, because Calendar counts months from zero and one is added.
			String dataMicro = new StringBuffer(String.valueOf(Util.strZero(String.valueOf(gc.get(gc.DAY_OF_MONTH)), 2))).append(Util.strZero(String.valueOf(gc.get(gc.MONTH) + 1), 2)).append(String.valueOf(gc.get(gc.YEAR))).toString();
	
			try{
				Date dataVencimento = new Date();
				Date dataVencimento1 = new Date();
				GregorianCalendar dataCheque = new GregorianCalendar();
				dataCheque.setTimeZone( tz );
				Date dataMais540 = new Date();
				int somatorio = 0;
				int diasPercorrer = 3;
				String mensagemBomPara = "";
				Calendar dataCalculo3 = null;
				
				// The field text is parsed by Util.strdataToDate00 in the same ddMMyyyy form as
				// dataMicro.
				dataVencimento.setTime(Util.strdataToDate00(getDatePickerBomPara().getText()).getTime());
				
				// Today at midnight plus three days, then passed through Util.dataUtil. This
				// three-day limit is used both by the rejection check and by the shifting rule
				// below.
				dataCalculo3 = Calendar.getInstance();
				dataCalculo3.set(Calendar.HOUR_OF_DAY, dataCalculo3.getActualMinimum(Calendar.HOUR_OF_DAY));
				dataCalculo3.set(Calendar.MINUTE, dataCalculo3.getActualMinimum(Calendar.MINUTE));
				dataCalculo3.set(Calendar.SECOND, dataCalculo3.getActualMinimum(Calendar.SECOND));
				dataCalculo3.set(Calendar.MILLISECOND, dataCalculo3.getActualMinimum(Calendar.MILLISECOND)); 
				dataCalculo3.add(Calendar.DAY_OF_MONTH, 3);	
				dataCalculo3.setTime(Util.dataUtil(dataCalculo3.getTime()).getTime());

				Calendar dataPagamentoCalculo = Calendar.getInstance();
				
				// Now plus 540 days, keeping the current time of day, as the upper limit.
				Calendar dataCalculo540 = Calendar.getInstance();
				dataCalculo540.add(Calendar.DAY_OF_MONTH, 540);
				
				dataMais540.setTime(dataVencimento.getTime());
						
				dataCheque.setTime(dataVencimento);
				dataPagamentoCalculo.setTime(dataVencimento);
				
				if (Util.strdataToDate00(getDatePickerBomPara().getText()).before(Util.strdataToDate00(dataMicro))){
					getRoteador().exibirMensagem("Data Bom Para não pode ser menor que a data atual");
					getDatePickerBomPara().requestFocus();
					ret = false;
				} else if(Util.strdataToDate00(getDatePickerBomPara().getText()).compareTo(dataCalculo3.getTime()) == 0){
					// A Bom Para exactly on the three-day limit is refused.
					getRoteador().exibirMensagem("Data Bom Para não pode ser igual a " + Util.formatarData(dataCalculo3.getTime()));
					getDatePickerBomPara().requestFocus();
					ret = false;
				} else if (Util.strdataToDate00(getDatePickerBomPara().getText()).after(dataCalculo540.getTime())){
					getRoteador().exibirMensagem("Data Bom Para não pode ser maior que 540 dias após a data atual");
					getDatePickerBomPara().requestFocus();
					ret = false;				
				} else 	if(getBBPluginMaskedTextFieldBand1().getText().trim().length() == 0 ||
							getBBPluginMaskedTextFieldBand2().getText().trim().length() == 0 ||
							getBBPluginMaskedTextFieldBand3().getText().trim().length() == 0){
					getRoteador().exibirMensagem("Informe a Banda Magnética");
					limparCamposBanda();
					getBBPluginTextFieldBanda().requestFocus();
					ret = false;
				} else if(ret && getBBPluginMaskedTextFieldInscricao().getText().trim().length() > 0 && getTextFieldNome().getText().trim().length() > 0){
					if (!criticarInscricao()) { 
						ret = false;
					}
				} else if(ret && getBBPluginMaskedTextFieldInscricao().getText().trim().length() > 0 && 
						  getTextFieldNome().getText().trim().length() == 0){
					getRoteador().exibirMensagem("Informe a inscrição do emitente do cheque");
					getBBPluginMaskedTextFieldInscricao().requestFocus();
					ret = false;
				}	
				
				// Counts non-working days starting at the Bom Para date. Each of the first three
				// days adds dataUtilCheque's count, and every Saturday or Sunday extends the loop
				// by one more day. A Friday with no listed holiday runs Fri 0, Sat 1, Sun 1, Mon
				// 0, Tue 0: five days, somatorio 2. The weekday is read from the first three
				// letters of Date.toString, which uses English day names.
				if (ret == true){
					// soma os feriados e fins de semana dentro do prazo de 3 dias
					for(int i=0; i<diasPercorrer; i++){	
						somatorio = somatorio + dataUtilCheque(dataPagamentoCalculo.getTime());
						if(dataPagamentoCalculo.getTime().toString().substring(0, 3).equalsIgnoreCase("Sat")
							|| dataPagamentoCalculo.getTime().toString().substring(0, 3).equalsIgnoreCase("Sun")){
							diasPercorrer = diasPercorrer + 1;
						}
						dataPagamentoCalculo.add(Calendar.DATE, 1);
					}
					
					// From here on, dataPagamentoCalculo is rebuilt as the date to store.
					dataPagamentoCalculo = Calendar.getInstance();
							
					// Bom Para after today but before the three-day limit is moved to today plus 3
					// plus the counted days. With today a Wednesday and Bom Para the Thursday, the
					// count from Thursday is Thu 0, Fri 0, Sat 1, Sun 1, Mon 0 = 2, so the new
					// date is Wednesday + 5, a Monday, before the Util.dataUtil pass below.
					if (Util.strdataToDate00(getDatePickerBomPara().getText()).before(dataCalculo3.getTime()) &&
						Util.strdataToDate00(getDatePickerBomPara().getText()).compareTo(Util.strdataToDate00(dataMicro)) != 0){
						dataPagamentoCalculo.setTime(Util.strdataToDate00(dataMicro));
						dataPagamentoCalculo.add(Calendar.DATE, somatorio + 3);
						mensagemBomPara = "Alterado a data Bom Para para o dia : ";
					} else 
						if (Util.strdataToDate00(getDatePickerBomPara().getText()).after(dataCalculo3.getTime()) &&
						   Util.strdataToDate00(getDatePickerBomPara().getText()).compareTo(Util.strdataToDate00(dataMicro)) != 0){
							dataPagamentoCalculo.setTime(Util.strdataToDate00(getDatePickerBomPara().getText()));
							mensagemBomPara = "Cheque incluído para o dia : ";
					} else {
							dataPagamentoCalculo.setTime(dataCheque.getTime());						
							mensagemBomPara = "Cheque incluído como \"Depósito à Vista\" para o dia: ";
					}
					
					// Formats the chosen date through Util.dataSql and Util.formatarData, takes
					// characters 0-1, 3-4 and 6-9 of the result to rebuild ddMMyyyy, and parses
					// that back with Util.strdataToDate00 before Util.dataUtil is applied.
					dataVencimento1.setTime(Util.strdataToDate00(new StringBuffer(String.valueOf(Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(0, 2))).append(Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(3, 5)).append(Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(6, 10)).toString()).getTime());			
					dataCheque.setTime(dataVencimento1);
										
					dataCheque.setTime(Util.dataUtil(dataVencimento1).getTime());
							

					dataPagamentoCalculo.setTime(dataCheque.getTime());						
					// The final date is written back to the field in the same ddMMyyyy form, so
					// obterCheque stores the date the message shows.
					getDatePickerBomPara().setText(new StringBuffer(String.valueOf(Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(0, 2))).append(Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(3, 5)).append(Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(6, 10)).toString()); 
					// Each of the three branches sets a non-empty mensagemBomPara, so a message
					// appears on every successful validation.
					if(!mensagemBomPara.trim().equalsIgnoreCase("")) 
						getRoteador().exibirMensagem(new StringBuffer(String.valueOf(mensagemBomPara)).append(Util.formatarString(getDatePickerBomPara().getText(), "99/99/9999")).toString());								
					ret = true;
				}
				
			} 
			catch (Throwable t){
			Date dataAtual = new Date();
			Calendar dataHoje = Calendar.getInstance();
			dataHoje.setTime(dataAtual);
			throw t;
			}
		}
		return ret;
	} catch (Throwable t){
		getRoteador().exibirMensagemErro(t);
		getDatePickerBomPara().requestFocus();
		return false;
	}
}

/**
 * Validates the inscrição through ControleCheques. Any exception counts as invalid: it is shown
 * and focus goes back to the field.
 */
private boolean criticarInscricao() {
	boolean ret = true;
	try {
		ControleCheques.getControleCheques().validarInscricao(getBBPluginMaskedTextFieldInscricao().getText().trim());
	} catch (Throwable t) {
		ret = false;
		getRoteador().exibirMensagemErro(t);
		getBBPluginMaskedTextFieldInscricao().requestFocus();
	}
	return ret;
}

/**
 * Locks the cheque identification fields, including the banda line. habilitarCheque re-enables the
 * same fields except the banda field.
 */
public void desabilitarCheque(){
	getBBPluginTextFieldAgencia().setEnabled(false);
	getBBPluginTextFieldBanco().setEnabled(false);
	getBBPluginTextFieldC1().setEnabled(false);
	getBBPluginTextFieldC2().setEnabled(false);
	getBBPluginTextFieldC3().setEnabled(false);
	getBBPluginTextFieldCompe().setEnabled(false);
	getBBPluginTextFieldConta().setEnabled(false);
	getBBPluginTextFieldNrCheque().setEnabled(false);
	getBBPluginTextFieldBanda().setEnabled(false);
}

/**
 * Locks the CPF/CNPJ choice, the inscrição and the name.
 */
public void desabilitarEmitente(){
	getCheckboxCNPJ().setEnabled(false);
	getCheckboxCPF().setEnabled(false);
	getBBPluginMaskedTextFieldInscricao().setEnabled(false);
	getTextFieldNome().setEnabled(false);
}

/**
 * Locks every input the user could change; excluir uses it so the screen only shows the cheque
 * being deleted.
 */
public void desabilitarTela(){
	desabilitarCheque();
	desabilitarEmitente();
	getChoiceConvenentes().setEnabled(false);
	getMaskedTextFieldValor().setEnabled(false);
	getDatePickerBomPara().setEnabled(false);
	getBBPluginTextFieldSeuNumero().setEnabled(false);
}

/**
 * Called when the panel is deactivated; cancels any pending serial read.
 */
public void desativado() {
	desativarLeitora();
}

/**
 * Cancels a read only under the "Serial" setting, the same condition under which ativarLeitora
 * starts one.
 */
public void desativarLeitora() {
	if(ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()) != null 
	&& ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()).equalsIgnoreCase("Serial")){
		LeitorCM7C.winCancelaLeituraCM7CX();
	}
}

/**
 * Only hides the typed-line field and sets the title. indicadorOperacao keeps whatever the
 * previous operation left, and the object is not displayed.
 */
public void detalhar(Object objetoNegocio){
	getBBPluginTextFieldBanda().setVisible(false);
	getBBPluginLabelTeclado().setVisible(false);	
	this.setTitle("Detalhar Cheque");
}

/**
 * Prepares a deletion: fills and locks the whole screen. The emitente is looked up after the
 * object has become the shared cheque, so the emitente key is set on that instance.
 */
public void excluir(Object objetoNegocio){
	getBBPluginTextFieldBanda().setVisible(false);
	getBBPluginLabelTeclado().setVisible(false);	
	this.setTitle("Excluir Cheques");
	indicadorOperacao = 'E';
	popularTela((Cheque) objetoNegocio);
	cheque = (Cheque) objetoNegocio;
	obterEmitente();
	desabilitarTela();
	getBBPluginButtonLimpar().setEnabled(false);
}

/**
 * Deletes the shared cheque. The panel is hidden even when the deletion fails, after the error has
 * been reported.
 */
public void excluirCheque() {		
	try {
		ControleCheques.getControleCheques().excluir(cheque);
		limparCampos();
	} catch (Throwable t) {
		handleException(t);
	}
	this.ocultar();
}


/**
 * Like every widget getter below, creates the widget on the first call and returns the same
 * instance afterwards; a creation error goes to handleException and can leave the field null. This
 * button opens the help page incluircheques.htm.
 */
private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
	if (ivjBBPluginButtonAjuda1 == null) {
		try {
			ivjBBPluginButtonAjuda1 = new BBPluginButtonAjuda();
			ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
			ivjBBPluginButtonAjuda1.setArquivoHTML("incluircheques.htm");
			ivjBBPluginButtonAjuda1.setLabel("Ajuda");			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda1;
}

private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonLimpar() {
	if (ivjBBPluginButtonLimpar == null) {
		try {
			ivjBBPluginButtonLimpar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonLimpar.setName("BBPluginButtonLimpar");
			ivjBBPluginButtonLimpar.setToolTipText("limpa os campos e ativa a leitora");
			ivjBBPluginButtonLimpar.setLabel("Limpar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonLimpar;
}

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

private BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
						
			ivjBBPluginLabel1 = new BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			ivjBBPluginLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabel1.setText("Valor");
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
			ivjBBPluginLabel11.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabel11.setText("Bom para");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel11;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabel111() {
	if (ivjBBPluginLabel111 == null) {
		try {
						
			ivjBBPluginLabel111 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel111.setName("BBPluginLabel111");
			ivjBBPluginLabel111.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabel111.setText("Agência / Conta para depósito");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel111;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelAgencia() {
	if (ivjBBPluginLabelAgencia == null) {
		try {
						
			ivjBBPluginLabelAgencia = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelAgencia.setName("BBPluginLabelAgencia");
			ivjBBPluginLabelAgencia.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelAgencia.setText("Agência");
			ivjBBPluginLabelAgencia.setBounds(429, 455, 53, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelAgencia;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelBanco() {
	if (ivjBBPluginLabelBanco == null) {
		try {
						
			ivjBBPluginLabelBanco = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelBanco.setName("BBPluginLabelBanco");
			ivjBBPluginLabelBanco.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelBanco.setText("Banco");
			ivjBBPluginLabelBanco.setBounds(349, 455, 44, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelBanco;
}

private BBPluginLabel getBBPluginLabelBandaMag() {
	if (ivjBBPluginLabelBandaMag == null) {
		try {
						
			ivjBBPluginLabelBandaMag = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelBandaMag.setName("BBPluginLabelBandaMag");
			ivjBBPluginLabelBandaMag.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelBandaMag.setText("Banda Magnética");
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelBandaMag;
}

private BBPluginLabel getBBPluginLabelC1() {
	if (ivjBBPluginLabelC1 == null) {
		try {
						
			ivjBBPluginLabelC1 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelC1.setName("BBPluginLabelC1");
			ivjBBPluginLabelC1.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelC1.setText("C1");
			ivjBBPluginLabelC1.setBounds(518, 455, 27, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelC1;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelC2() {
	if (ivjBBPluginLabelC2 == null) {
		try {
						
			ivjBBPluginLabelC2 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelC2.setName("BBPluginLabelC2");
			ivjBBPluginLabelC2.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelC2.setText("C2");
			ivjBBPluginLabelC2.setBounds(695, 455, 27, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelC2;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelC3() {
	if (ivjBBPluginLabelC3 == null) {
		try {
						
			ivjBBPluginLabelC3 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelC3.setName("BBPluginLabelC3");
			ivjBBPluginLabelC3.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelC3.setText("C3");
			ivjBBPluginLabelC3.setBounds(828, 455, 27, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelC3;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelCheque() {
	if (ivjBBPluginLabelCheque == null) {
		try {
						
			ivjBBPluginLabelCheque = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelCheque.setName("BBPluginLabelCheque");
			ivjBBPluginLabelCheque.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelCheque.setText("Cheque nr.");
			ivjBBPluginLabelCheque.setBounds(742, 455, 66, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelCheque;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelComp() {
	if (ivjBBPluginLabelComp == null) {
		try {
						
			ivjBBPluginLabelComp = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelComp.setName("BBPluginLabelComp");
			ivjBBPluginLabelComp.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelComp.setText("Compe");
			ivjBBPluginLabelComp.setBounds(265, 455, 48, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelComp;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelConta() {
	if (ivjBBPluginLabelConta == null) {
		try {
						
			ivjBBPluginLabelConta = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelConta.setName("BBPluginLabelConta");
			ivjBBPluginLabelConta.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelConta.setText("Conta");
			ivjBBPluginLabelConta.setBounds(565, 455, 42, 21);
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConta;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelInscricao() {
	if (ivjBBPluginLabelInscricao == null) {
		try {
						
			ivjBBPluginLabelInscricao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelInscricao.setName("BBPluginLabelInscricao");
			ivjBBPluginLabelInscricao.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelInscricao.setText("Inscri\u00e7\u00e3o");
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelInscricao;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelNome() {
	if (ivjBBPluginLabelNome == null) {
		try {
						
			ivjBBPluginLabelNome = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelNome.setName("BBPluginLabelNome");
			ivjBBPluginLabelNome.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelNome.setText("Nome");
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNome;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelSeuNumero() {
	if (ivjBBPluginLabelSeuNumero == null) {
		try {
						
			ivjBBPluginLabelSeuNumero = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelSeuNumero.setName("BBPluginLabelSeuNumero");
			ivjBBPluginLabelSeuNumero.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabelSeuNumero.setText("Seu número");
		} catch (java.lang.Throwable ivjExc) {			
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelSeuNumero;
}

private BBPluginLabel getBBPluginLabelTeclado() {
	if (ivjBBPluginLabelTeclado == null) {
		try {
						
			ivjBBPluginLabelTeclado = new BBPluginLabel();
			ivjBBPluginLabelTeclado.setName("BBPluginLabelTeclado");
			ivjBBPluginLabelTeclado.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelTeclado.setText("Passe o cheque pela leitora:");
			ivjBBPluginLabelTeclado.setVisible(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTeclado;
}
 
/**
 * Band1 holds the 8 characters between the first and second delimiters: the bank in its first
 * three, the agency in the next four, then one more character. Unset positions are filled with
 * spaces, which the trim-based emptiness checks treat as empty.
 */
private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginMaskedTextFieldBand1() {
	if (ivjBBPluginMaskedTextFieldBand1 == null) {
		try {
			ivjBBPluginMaskedTextFieldBand1 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldBand1.setName("BBPluginMaskedTextFieldBand1");
			ivjBBPluginMaskedTextFieldBand1.setToolTipText("");
			ivjBBPluginMaskedTextFieldBand1.setBackground(java.awt.Color.white);
			ivjBBPluginMaskedTextFieldBand1.setTamanhoMaximo(8);
			ivjBBPluginMaskedTextFieldBand1.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginMaskedTextFieldBand1.setCaracterPreenchimento(" ");
			ivjBBPluginMaskedTextFieldBand1.setMask("########");
			ivjBBPluginMaskedTextFieldBand1.setFont(new java.awt.Font("sansserif", 3, 14));
			ivjBBPluginMaskedTextFieldBand1.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldBand1.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldBand1;
}

/**
 * Band2 holds the 10 characters between the second and third delimiters: compe first, then the
 * 6-digit cheque number, then one more character.
 */
private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginMaskedTextFieldBand2() {
	if (ivjBBPluginMaskedTextFieldBand2 == null) {
		try {
			ivjBBPluginMaskedTextFieldBand2 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldBand2.setName("BBPluginMaskedTextFieldBand2");
			ivjBBPluginMaskedTextFieldBand2.setToolTipText("");
			ivjBBPluginMaskedTextFieldBand2.setBackground(java.awt.Color.white);
			ivjBBPluginMaskedTextFieldBand2.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldBand2.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginMaskedTextFieldBand2.setCaracterPreenchimento(" ");
			ivjBBPluginMaskedTextFieldBand2.setMask("##########");
			ivjBBPluginMaskedTextFieldBand2.setFont(new java.awt.Font("sansserif", 3, 14));
			ivjBBPluginMaskedTextFieldBand2.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldBand2.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldBand2;
}

/**
 * Band3 holds the 12 characters between the third and fourth delimiters; its characters 1-10 are
 * the account digits copied into the account field.
 */
private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginMaskedTextFieldBand3() {
	if (ivjBBPluginMaskedTextFieldBand3 == null) {
		try {
			ivjBBPluginMaskedTextFieldBand3 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldBand3.setName("BBPluginMaskedTextFieldBand3");
			ivjBBPluginMaskedTextFieldBand3.setToolTipText("");
			ivjBBPluginMaskedTextFieldBand3.setBackground(java.awt.Color.white);
			ivjBBPluginMaskedTextFieldBand3.setTamanhoMaximo(12);
			ivjBBPluginMaskedTextFieldBand3.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginMaskedTextFieldBand3.setCaracterPreenchimento(" ");
			ivjBBPluginMaskedTextFieldBand3.setMask("############");
			ivjBBPluginMaskedTextFieldBand3.setFont(new java.awt.Font("sansserif", 3, 14));
			ivjBBPluginMaskedTextFieldBand3.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldBand3.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldBand3;
}

/**
 * Starts with 14 positions and zero fill; initialize and the CPF/CNPJ checkboxes then switch
 * between 11 and 14 positions with the matching masks.
 */
private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginMaskedTextFieldInscricao() {
	if (ivjBBPluginMaskedTextFieldInscricao == null) {
		try {
			ivjBBPluginMaskedTextFieldInscricao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
			ivjBBPluginMaskedTextFieldInscricao.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldInscricao.setTamanhoMaximo(14);
			ivjBBPluginMaskedTextFieldInscricao.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldInscricao.setInputDirection(InputDirection.RIGHT);
			ivjBBPluginMaskedTextFieldInscricao.setMoveCursor(true);
			ivjBBPluginMaskedTextFieldInscricao.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldInscricao.setFormaPreenchimento(BBPluginMaskedTextField.SEM_PREENCHIMENTO);
			ivjBBPluginMaskedTextFieldInscricao.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldInscricao.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldInscricao;
}

private BBPluginMaskedTextField getBBPluginTextFieldAgencia() {
	if (ivjBBPluginTextFieldAgencia == null) {
		try {
			ivjBBPluginTextFieldAgencia = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldAgencia.setName("BBPluginTextFieldAgencia");
			ivjBBPluginTextFieldAgencia.setToolTipText("prefixo da agência");
			ivjBBPluginTextFieldAgencia.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldAgencia.setTamanhoMaximo(4);
			ivjBBPluginTextFieldAgencia.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldAgencia.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldAgencia.setMask("####");
			ivjBBPluginTextFieldAgencia.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldAgencia.setBounds(429, 476, 50, 20);
			ivjBBPluginTextFieldAgencia.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldAgencia;
}

private BBPluginMaskedTextField getBBPluginTextFieldBanco() {
	if (ivjBBPluginTextFieldBanco == null) {
		try {
			ivjBBPluginTextFieldBanco = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
			ivjBBPluginTextFieldBanco.setToolTipText("código do banco");
			ivjBBPluginTextFieldBanco.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
			ivjBBPluginTextFieldBanco.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldBanco.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldBanco.setMask("###");
			ivjBBPluginTextFieldBanco.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldBanco.setBounds(349, 476, 40, 20);
			ivjBBPluginTextFieldBanco.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBanco;
}

/**
 * Plain AWT field with no mask, so a keyboard-emulating reader can type the whole line, delimiters
 * included. Its focus handlers start and stop the polling thread.
 */
private TextField getBBPluginTextFieldBanda() {
	if (ivjBBPluginTextFieldBanda == null) {
		try {
			ivjBBPluginTextFieldBanda = new TextField();
			ivjBBPluginTextFieldBanda.setName("BBPluginTextFieldBanda");
			ivjBBPluginTextFieldBanda.setFont(new java.awt.Font("sansserif", 3, 14));
			ivjBBPluginTextFieldBanda.setText("");
			ivjBBPluginTextFieldBanda.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBanda;
}

private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginTextFieldC1() {
	if (ivjBBPluginTextFieldC1 == null) {
		try {
			ivjBBPluginTextFieldC1 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldC1.setName("BBPluginTextFieldC1");
			ivjBBPluginTextFieldC1.setToolTipText("dv do campo1");
			ivjBBPluginTextFieldC1.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldC1.setTamanhoMaximo(1);
			ivjBBPluginTextFieldC1.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldC1.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldC1.setMask("#");
			ivjBBPluginTextFieldC1.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldC1.setBounds(518, 476, 25, 20);
			ivjBBPluginTextFieldC1.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldC1;
}

private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginTextFieldC2() {
	if (ivjBBPluginTextFieldC2 == null) {
		try {
			ivjBBPluginTextFieldC2 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldC2.setName("BBPluginTextFieldC2");
			ivjBBPluginTextFieldC2.setToolTipText("dv do campo2");
			ivjBBPluginTextFieldC2.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldC2.setTamanhoMaximo(1);
			ivjBBPluginTextFieldC2.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldC2.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldC2.setMask("#");
			ivjBBPluginTextFieldC2.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldC2.setBounds(695, 476, 25, 20);
			ivjBBPluginTextFieldC2.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldC2;
}

private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginTextFieldC3() {
	if (ivjBBPluginTextFieldC3 == null) {
		try {
			ivjBBPluginTextFieldC3 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldC3.setName("BBPluginTextFieldC3");
			ivjBBPluginTextFieldC3.setToolTipText("dv do campo3");
			ivjBBPluginTextFieldC3.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldC3.setTamanhoMaximo(1);
			ivjBBPluginTextFieldC3.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldC3.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldC3.setMask("#");
			ivjBBPluginTextFieldC3.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldC3.setBounds(828, 476, 25, 20);
			ivjBBPluginTextFieldC3.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldC3;
}

private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginTextFieldCompe() {
	if (ivjBBPluginTextFieldCompe == null) {
		try {
			ivjBBPluginTextFieldCompe = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldCompe.setName("BBPluginTextFieldCompe");
			ivjBBPluginTextFieldCompe.setToolTipText("código de compensação");
			ivjBBPluginTextFieldCompe.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldCompe.setTamanhoMaximo(3);
			ivjBBPluginTextFieldCompe.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldCompe.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldCompe.setMask("###");
			ivjBBPluginTextFieldCompe.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBBPluginTextFieldCompe.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldCompe.setBounds(265, 476, 40, 20);
			ivjBBPluginTextFieldCompe.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldCompe;
}

/**
 * Twelve positions with a letter allowed in the last one, which is why the focus handlers turn a
 * final "x" into "0".
 */
private BBPluginMaskedTextField getBBPluginTextFieldConta() {
	if (ivjBBPluginTextFieldConta == null) {
		try {
			ivjBBPluginTextFieldConta = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldConta.setName("BBPluginTextFieldConta");
			ivjBBPluginTextFieldConta.setToolTipText("nr. da conta-corrente");
			ivjBBPluginTextFieldConta.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldConta.setTamanhoMaximo(12);
			ivjBBPluginTextFieldConta.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldConta.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldConta.setMask("###########@");
			ivjBBPluginTextFieldConta.setInputDirection(InputDirection.LEFT);
			ivjBBPluginTextFieldConta.setMoveCursor(false);
			ivjBBPluginTextFieldConta.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldConta.setBounds(565, 476, 110, 20);
			ivjBBPluginTextFieldConta.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldConta;
}

private br.com.bb.plugins.beans.BBPluginMaskedTextField getBBPluginTextFieldNrCheque() {
	if (ivjBBPluginTextFieldNrCheque == null) {
		try {
			ivjBBPluginTextFieldNrCheque = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginTextFieldNrCheque.setName("BBPluginTextFieldNrCheque");
			ivjBBPluginTextFieldNrCheque.setToolTipText("nr. do cheque");
			ivjBBPluginTextFieldNrCheque.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldNrCheque.setTamanhoMaximo(6);
			ivjBBPluginTextFieldNrCheque.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginTextFieldNrCheque.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldNrCheque.setMask("######");
			ivjBBPluginTextFieldNrCheque.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldNrCheque.setBounds(742, 476, 60, 20);
			ivjBBPluginTextFieldNrCheque.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldNrCheque;
}

/**
 * Seu número, at most 10 characters; verificarIndicadores enables or disables it according to the
 * convenio.
 */
private br.com.bb.plugins.beans.BBPluginTextField getBBPluginTextFieldSeuNumero() {
	if (ivjBBPluginTextFieldSeuNumero == null) {
		try {
			ivjBBPluginTextFieldSeuNumero = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldSeuNumero.setName("BBPluginTextFieldSeuNumero");
			ivjBBPluginTextFieldSeuNumero.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldSeuNumero.setTamanhoMaximo(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldSeuNumero;
}

/**
 * Rows: 0 holds the prompt label, 1 the banda line, 2 the band label and 3 the three band fields
 * side by side. The getBorderPanelCheque() calls inside the block return the field already
 * assigned above, so they do not recurse into creation.
 */
private BorderPanel getBorderPanelCheque() {
	if (ivjBorderPanelCheque == null) {
		try {
			ivjBorderPanelCheque = new BorderPanel();
			ivjBorderPanelCheque.setName("BorderPanelCheque");
			ivjBorderPanelCheque.setLayout(new java.awt.GridBagLayout());
			ivjBorderPanelCheque.setText("Banda magnética / Linha digitável");
			ivjBorderPanelCheque.setTextFont(new java.awt.Font("sansserif", 0, 12));
			ivjBorderPanelCheque.setForeground(new java.awt.Color(0, 64, 127));
			ivjBorderPanelCheque.setColor(new java.awt.Color(0, 64, 127));
			
			java.awt.GridBagConstraints constraintsBBPluginTextFieldBanda = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldBanda.gridx = 0; constraintsBBPluginTextFieldBanda.gridy = 1;
			constraintsBBPluginTextFieldBanda.gridwidth = 3;
			constraintsBBPluginTextFieldBanda.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldBanda.anchor = java.awt.GridBagConstraints.EAST;
			constraintsBBPluginTextFieldBanda.ipady = -4;
			constraintsBBPluginTextFieldBanda.insets = new java.awt.Insets(0, 0, 0, 300);
			getBorderPanelCheque().add(getBBPluginTextFieldBanda(), constraintsBBPluginTextFieldBanda);

			java.awt.GridBagConstraints constraintsBBPluginLabelTeclado = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelTeclado.gridx = 0; constraintsBBPluginLabelTeclado.gridy = 0;
			constraintsBBPluginLabelTeclado.gridwidth = 3;
			constraintsBBPluginLabelTeclado.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelTeclado.anchor = java.awt.GridBagConstraints.WEST;
			getBorderPanelCheque().add(getBBPluginLabelTeclado(), constraintsBBPluginLabelTeclado);
			
			java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel1.gridx = 0; constraintsBBPluginLabel1.gridy = 2;
			constraintsBBPluginLabel1.gridwidth = 3;
			constraintsBBPluginLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel1.anchor = java.awt.GridBagConstraints.WEST;
			getBorderPanelCheque().add(getBBPluginLabelBandaMag(), constraintsBBPluginLabel1);
			
			java.awt.GridBagConstraints constraintsBBPluginMaskedTextFieldBand1 = new java.awt.GridBagConstraints();
			constraintsBBPluginMaskedTextFieldBand1.gridx = 0; constraintsBBPluginMaskedTextFieldBand1.gridy = 3;
			constraintsBBPluginMaskedTextFieldBand1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsBBPluginMaskedTextFieldBand1.weightx = 1.0;
			constraintsBBPluginMaskedTextFieldBand1.weighty = 1.0;
			constraintsBBPluginMaskedTextFieldBand1.insets = new java.awt.Insets(4, 4, 4, 4);
		    getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand1(), constraintsBBPluginMaskedTextFieldBand1);
			
			java.awt.GridBagConstraints constraintsBBPluginMaskedTextFieldBand2 = new java.awt.GridBagConstraints();
			constraintsBBPluginMaskedTextFieldBand2.gridx = 1; constraintsBBPluginMaskedTextFieldBand2.gridy = 3;
			constraintsBBPluginMaskedTextFieldBand2.fill = java.awt.GridBagConstraints.BOTH;
			constraintsBBPluginMaskedTextFieldBand2.weightx = 1.0;
			constraintsBBPluginMaskedTextFieldBand2.weighty = 1.0;
			constraintsBBPluginMaskedTextFieldBand2.insets = new java.awt.Insets(4, 4, 4, 4);
		    getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand2(), constraintsBBPluginMaskedTextFieldBand2);
			
			java.awt.GridBagConstraints constraintsBBPluginMaskedTextFieldBand3 = new java.awt.GridBagConstraints();
			constraintsBBPluginMaskedTextFieldBand3.gridx = 2; constraintsBBPluginMaskedTextFieldBand3.gridy = 3;
			constraintsBBPluginMaskedTextFieldBand3.fill = java.awt.GridBagConstraints.BOTH;
			constraintsBBPluginMaskedTextFieldBand3.weightx = 1.0;
			constraintsBBPluginMaskedTextFieldBand3.weighty = 1.0;
			constraintsBBPluginMaskedTextFieldBand3.insets = new java.awt.Insets(4, 4, 4, 4);
		    getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand3(), constraintsBBPluginMaskedTextFieldBand3);
		    
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelCheque;
}

/**
 * The inscrição label and field sit in columns 0-1, the name in column 2, and the CPF and CNPJ
 * checkboxes are stacked in column 0.
 */
private BorderPanel getBorderPanelEmitente() {
	if (ivjBorderPanelEmitente == null) {
		try {
			ivjBorderPanelEmitente = new BorderPanel();
			ivjBorderPanelEmitente.setName("BorderPanelEmitente");
			ivjBorderPanelEmitente.setLayout(new java.awt.GridBagLayout());
			ivjBorderPanelEmitente.setText("Dados do Emitente");
			ivjBorderPanelEmitente.setTextFont(new java.awt.Font("sansserif", 0, 12));
			ivjBorderPanelEmitente.setForeground(new java.awt.Color(0, 64, 127));
			ivjBorderPanelEmitente.setColor(new java.awt.Color(0, 64, 127));
			
			java.awt.GridBagConstraints constraintsBBPluginLabelInscricao = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelInscricao.gridx = 0; constraintsBBPluginLabelInscricao.gridy = 0;
			constraintsBBPluginLabelInscricao.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelInscricao.ipadx = 1;
			constraintsBBPluginLabelInscricao.insets = new java.awt.Insets(-5,23, -8, 5);
			getBorderPanelEmitente().add(getBBPluginLabelInscricao(), constraintsBBPluginLabelInscricao);

			java.awt.GridBagConstraints constraintsBBPluginLabelNome = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelNome.gridx = 2; constraintsBBPluginLabelNome.gridy = 0;
			constraintsBBPluginLabelNome.gridheight = 2;
			constraintsBBPluginLabelNome.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelNome.ipadx = 241;	
			constraintsBBPluginLabelNome.insets = new java.awt.Insets( -5, 8, -8, 49);
			getBorderPanelEmitente().add(getBBPluginLabelNome(), constraintsBBPluginLabelNome);
			
			java.awt.GridBagConstraints constraintsBBPluginMaskedTextFieldInscricao = new java.awt.GridBagConstraints();
			constraintsBBPluginMaskedTextFieldInscricao.gridx = 1; constraintsBBPluginMaskedTextFieldInscricao.gridy = 2;
			constraintsBBPluginMaskedTextFieldInscricao.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginMaskedTextFieldInscricao.weightx = 1.0;
			constraintsBBPluginMaskedTextFieldInscricao.weighty = 1.0;
			constraintsBBPluginMaskedTextFieldInscricao.ipadx = 114;	
			constraintsBBPluginMaskedTextFieldInscricao.insets = new java.awt.Insets(3, 5, 10, 8);
			getBorderPanelEmitente().add(getBBPluginMaskedTextFieldInscricao(), constraintsBBPluginMaskedTextFieldInscricao);
			
			java.awt.GridBagConstraints constraintsTextFieldNome = new java.awt.GridBagConstraints();
			constraintsTextFieldNome.gridx = 2; constraintsTextFieldNome.gridy = 2;
			constraintsTextFieldNome.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextFieldNome.weightx = 1.0;
			constraintsTextFieldNome.ipadx = 259;	
			constraintsTextFieldNome.insets = new java.awt.Insets(4, 8, 10, 23);
			getBorderPanelEmitente().add(getTextFieldNome(), constraintsTextFieldNome);
			
			java.awt.GridBagConstraints constraintsCheckboxCPF = new java.awt.GridBagConstraints();
			constraintsCheckboxCPF.gridx = 0; constraintsCheckboxCPF.gridy = 1;
			constraintsCheckboxCPF.gridheight = 2;
			constraintsCheckboxCPF.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCheckboxCPF.ipady = -3;	
			constraintsCheckboxCPF.insets = new java.awt.Insets(5, 23, 25, 5);
			getBorderPanelEmitente().add(getCheckboxCPF(), constraintsCheckboxCPF);
			
			java.awt.GridBagConstraints constraintsCheckboxCNPJ = new java.awt.GridBagConstraints();
			constraintsCheckboxCNPJ.gridx = 0; constraintsCheckboxCNPJ.gridy = 2;
			constraintsCheckboxCNPJ.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCheckboxCNPJ.insets = new java.awt.Insets(15, 23, 0, 5);
			getBorderPanelEmitente().add(getCheckboxCNPJ(), constraintsCheckboxCNPJ);
						
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelEmitente;
}

private br.com.bb.plugins.beans.BBPluginButton getBtnGerarRemessa() {
	if (ivjBtnGerarRemessa == null) {
		try {
			ivjBtnGerarRemessa = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBtnGerarRemessa.setName("BtnGerarRemessa");
			ivjBtnGerarRemessa.setLabel("Gerar Remessa");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBtnGerarRemessa;
}

/**
 * Creates the 50-byte reader buffer on first use. setBuf can replace it, and later reads fill
 * whichever array is current.
 */
public byte[] getBuf(){
	if(buf == null) buf = new byte[50];
	return buf;
}

private br.com.bb.plugins.beans.BBPluginCheckBox getCheckboxCNPJ() {
	if (ivjCheckboxCNPJ == null) {
		try {
			ivjCheckboxCNPJ = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjCheckboxCNPJ.setName("CheckboxCNPJ");
			ivjCheckboxCNPJ.setFont(new java.awt.Font("dialog", 0, 10));
			ivjCheckboxCNPJ.setLabel("CNPJ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxCNPJ;
}

private br.com.bb.plugins.beans.BBPluginCheckBox getCheckboxCPF() {
	if (ivjCheckboxCPF == null) {
		try {
			ivjCheckboxCPF = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjCheckboxCPF.setName("CheckboxCPF");
			ivjCheckboxCPF.setFont(new java.awt.Font("dialog", 0, 10));
			ivjCheckboxCPF.setLabel("CPF");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxCPF;
}

/**
 * Shared by the CPF and CNPJ checkboxes through connPtoP1SetTarget and connPtoP2SetTarget.
 */
private java.awt.CheckboxGroup getCheckboxGroupInscricao() {
	if (ivjCheckboxGroupInscricao == null) {
		try {
			ivjCheckboxGroupInscricao = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroupInscricao;
}

private BBPluginChoiceAuto getChoiceConvenentes() {
	if (ivjChoiceConvenentes == null) {
		try {
			ivjChoiceConvenentes = new BBPluginChoiceAuto();
			ivjChoiceConvenentes.setName("ChoiceConvenentes");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoiceConvenentes;
}

public String getCMC7() {
	return CMC7;
}

/**
 * Eight digits shown as dd/MM/yyyy. Because literals are not returned, the text is parsed in the
 * same ddMMyyyy form that criticarDados builds for today.
 */
private br.com.bb.plugins.beans.BBPluginMaskedTextField getDatePickerBomPara() {
	if (ivjDatePickerBomPara == null) {
		try {
			ivjDatePickerBomPara = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjDatePickerBomPara.setName("DatePickerBomPara");
			ivjDatePickerBomPara.setTamanhoMaximo(8);
			ivjDatePickerBomPara.setReturnLiterals(false);
			ivjDatePickerBomPara.setMask("##/##/####");
			ivjDatePickerBomPara.setReturnBlanks(true);
			ivjDatePickerBomPara.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjDatePickerBomPara.setTransferirFocoPorEnter(true);
			ivjDatePickerBomPara.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDatePickerBomPara;
}

/**
 * The digits are cents: obterCheque divides the parsed text by 100, so "12345" is stored as
 * 123.45, and popularTela rebuilds the same digits from the stored value.
 */
private br.com.bb.plugins.beans.BBPluginMaskedTextField getMaskedTextFieldValor() {
	if ((ivjMaskedTextFieldValor == null)) {
		try {
			ivjMaskedTextFieldValor = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjMaskedTextFieldValor.setName("MaskedTextFieldValor");
			ivjMaskedTextFieldValor.setToolTipText("digite o valor do cheque");
			ivjMaskedTextFieldValor.setReturnLiterals(false);
			ivjMaskedTextFieldValor.setTamanhoMaximo(17);
			ivjMaskedTextFieldValor.setMask("##.###.###.###,##");
			ivjMaskedTextFieldValor.setReturnBlanks(true);
			ivjMaskedTextFieldValor.setInputDirection(InputDirection.LEFT);
			ivjMaskedTextFieldValor.setMoveCursor(false);
			ivjMaskedTextFieldValor.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjMaskedTextFieldValor.setTransferirFocoPorEnter(true);
			ivjMaskedTextFieldValor.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaskedTextFieldValor;
}

/**
 * Buttons in a single GridLayout row, in the order Ok, Limpar, Ajuda, Sair.
 */
private java.awt.Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(new java.awt.GridLayout());
			getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
			getPanelBotoes().add(getBBPluginButtonLimpar());
			getPanelBotoes().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
			getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}

private br.com.bb.plugins.beans.BBPluginTextField getTextFieldNome() {
	if (ivjTextFieldNome == null) {
		try {
			ivjTextFieldNome = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjTextFieldNome.setName("TextFieldNome");
			ivjTextFieldNome.setToolTipText("digite o nome do emitente");
			ivjTextFieldNome.setBackground(java.awt.Color.white);
			ivjTextFieldNome.setForeground(java.awt.Color.black);
			ivjTextFieldNome.setTransferirFocoporEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldNome;
}

/**
 * Reopens the cheque identification fields for manual entry; the banda field's state is left as it
 * was.
 */
public void habilitarCheque(){
	getBBPluginTextFieldAgencia().setEnabled(true);
	getBBPluginTextFieldBanco().setEnabled(true);
	getBBPluginTextFieldC1().setEnabled(true);
	getBBPluginTextFieldC2().setEnabled(true);
	getBBPluginTextFieldC3().setEnabled(true);
	getBBPluginTextFieldCompe().setEnabled(true);
	getBBPluginTextFieldConta().setEnabled(true);
	getBBPluginTextFieldNrCheque().setEnabled(true);
}

/**
 * Reopens the CPF/CNPJ choice, the inscrição and the name.
 */
public void habilitarEmitente(){
	getCheckboxCNPJ().setEnabled(true);
	getCheckboxCPF().setEnabled(true);
	getBBPluginMaskedTextFieldInscricao().setEnabled(true);
	getTextFieldNome().setEnabled(true);
}

/**
 * Reports through the static Util.exibirMensagemErro, not through the router that the other
 * handlers use.
 */
private void handleException(java.lang.Throwable exception) {	
	br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(exception);
}

/**
 * Prepares an include. The typed-line field is shown only under the "Teclado" setting. The screen
 * is cleared and the serial reader re-armed, and the convenio list is reloaded before the
 * indicators because verificarIndicadores reads the selected convenio.
 */
public void incluir(Object objetoNegocio){
	if(ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()) != null 
	&& ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()).equalsIgnoreCase("Teclado")){
		getBBPluginTextFieldBanda().setVisible(true);
		getBBPluginLabelTeclado().setVisible(true);
	}else{
		getBBPluginTextFieldBanda().setVisible(false);
		getBBPluginLabelTeclado().setVisible(false);
	}
	getBBPluginButtonLimpar().setEnabled(true);
	this.setTitle("Incluir Cheque");
	indicadorOperacao = 'I';
	limpar();
	// A cheque number of zero marks the cheque as new; limparCamposCMC7 resets it the same way.
	cheque.setNumeroCheque(0L);
	ativarLeitora();
	popular();
	verificarIndicadores();
}

/**
 * Validates first, outside the try, so criticarDados reports its own failures. Then it copies the
 * screen, registers the emitente or saves the agency, inserts the cheque and prepares the screen
 * for the next one.
 */
public void incluirCheque() {
	if (!criticarDados()) { 
		return; 
	}	
	try {
		obterCheque();	
		cheque.setNumeroCheque(0L);
		// A new emitente is registered only when the convenente registers emitentes, the lookup
		// found none, and the user typed an inscrição or a name. An inscrição that is blank or all
		// zeros (11 or 14 digits) is stored as a null number, so a name alone can still be
		// registered.
		if(convenenteCheque.getIndicadorCadastroEmitente() != 0 && !isIndicadorEmitenteLocalizado()
			&& ((getBBPluginMaskedTextFieldInscricao().getText().trim().length() > 0) || (getTextFieldNome().getText().trim().length() != 0))){
				if(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0 || 
				   getBBPluginMaskedTextFieldInscricao().getText().equals("00000000000") || 
				   getBBPluginMaskedTextFieldInscricao().getText().equals("00000000000000")){
						inscricao.setNumeroIdentificador(null);
				} else if(getCheckboxCPF().getState()){
					inscricao.setCodigoIdentificador("CPF");
					inscricao.setCodigoPessoaIdentificadorRel("0000002");
					inscricao.setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText());
				} else { 
					inscricao.setCodigoIdentificador("CNPJ");
					inscricao.setCodigoPessoaIdentificadorRel("0000002");
					inscricao.setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText());
				}
				pessoa.setNomePessoa(getTextFieldNome().getText());
				pessoa.setCodigoPessoa(null);
				// A fresh ContaCorrente built from the cheque's bank, agency with check digit and
				// account links the emitente to the account read from the cheque.
				conta = new ContaCorrente();
				conta.setCodigoBancoRel(cheque.getCodigoBanco());
				conta.setcodigoPrefixoAgenciaRel(cheque.getCodigoPrefixoAgencia());
				conta.setnumeroContaCorrente(cheque.getNumeroContaCorrente());
				ControleCheques.getControleCheques().incluirEmitente(inscricao, pessoa, conta);
				// Reads the emitente key from pessoa after the call; incluirEmitente receives that
				// same pessoa instance.
				cheque.setCodigoPessoaEmitenteFK(pessoa.getCodigoPessoa());
		}else {
			// Otherwise only the agency of the cheque's bank is saved.
			Agencia agencia = new Agencia();
			agencia.setCodigoPrefixoAgencia(cheque.getCodigoPrefixoAgencia());
			agencia.getBanco().setCodigo(cheque.getCodigoBanco());
			ControleCheques.getControleCheques().salvar(agencia);
		}
		ControleCheques.getControleCheques().incluir(cheque);
	
		// The shared cheque is reused for the next inclusion, so its emitente key, CMC7 and check
		// digits are reset here.
		cheque.setCodigoPessoaEmitenteFK("");		
		cheque.setCodigoCMC7("");
		cheque.setNumeroC1(Byte.parseByte("0"));
		cheque.setNumeroC2(Byte.parseByte("0"));
		cheque.setNumeroC3(Byte.parseByte("0"));
		limparCampos();
		habilitarCheque();
		digitadoPelaBandaBagnetica = true;
		getMaskedTextFieldValor().requestFocus();
	} catch (SQLException e) {	
		// Error code 100 is handled as a cheque sent before: the exception message is inserted
		// into the confirmation text, and on confirmation the screen is copied again and passed to
		// reenviarCheque. Any other SQL error clears the cheque and band fields and returns to the
		// value field.
		if (e.getErrorCode() != 100) {
			getRoteador().exibirMensagemErro(e);
			limparCamposCMC7();
			limparCamposBanda();
			getMaskedTextFieldValor().requestFocus();
		} else if (getRoteador().exibirMensagemConfirmacao("Atenção", "Cheque já encaminhado em " + e.getMessage() + ". Deseja reenviar?")) {
			try {
				// The local variable shadows the field, but obterCheque fills and returns the
				// shared field instance, so that instance is the one sent.
				Cheque cheque = new Cheque();
				cheque = obterCheque();
				ControleCheques.getControleCheques().reenviarCheque(cheque);
				limparCampos();
				digitadoPelaBandaBagnetica = true;
				getMaskedTextFieldValor().requestFocus();
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}			
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}

/**
 * Registers the shared handler on every interactive widget except Band2, which gets no focus
 * listener, and groups the checkboxes last.
 */
private void initConnections() throws java.lang.Exception {
	getBBPluginButtonOk().addActionListener(ivjEventHandler);
	getChoiceConvenentes().addItemListener(ivjEventHandler);
	getChoiceConvenentes().addKeyListener(ivjEventHandler);
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
	getBBPluginButtonLimpar().addActionListener(ivjEventHandler);
	getCheckboxCNPJ().addItemListener(ivjEventHandler);
	getCheckboxCPF().addItemListener(ivjEventHandler);
	getBBPluginMaskedTextFieldInscricao().addFocusListener(ivjEventHandler);
	getBBPluginTextFieldCompe().addFocusListener(ivjEventHandler);
	getTextFieldNome().addFocusListener(ivjEventHandler);	
	getBBPluginTextFieldConta().addFocusListener(ivjEventHandler);
	getBBPluginTextFieldBanda().addFocusListener(ivjEventHandler);
	getBtnGerarRemessa().addActionListener(ivjEventHandler);
	getBBPluginMaskedTextFieldBand1().addFocusListener(ivjEventHandler);
	getBBPluginMaskedTextFieldBand3().addFocusListener(ivjEventHandler);
	connPtoP1SetTarget();
	connPtoP2SetTarget();
}

/**
 * Lays the panel out on a four-column GridBagLayout: labels in row 0; convenio, value, Bom Para
 * and Seu número in row 1; the cheque panel in row 2; the emitente panel in row 3; buttons in row
 * 4.
 */
private void initialize() {
	try {
		setName("PanelCadastroCheques");
		setCentralizado(true);
		setLayout(new java.awt.GridBagLayout());
		setBorda(true);
		this.setSize(681,380);
	
		java.awt.GridBagConstraints constraintsBBPluginLabel111 = new java.awt.GridBagConstraints();
		constraintsBBPluginLabel111.gridx = 0; constraintsBBPluginLabel111.gridy = 0;
		constraintsBBPluginLabel111.ipady = -5;
		constraintsBBPluginLabel111.insets = new java.awt.Insets(23, 33, 0, 17);
		add(getBBPluginLabel111(), constraintsBBPluginLabel111);
		
		java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
		constraintsBBPluginLabel1.gridx = 1; constraintsBBPluginLabel1.gridy = 0;
		constraintsBBPluginLabel1.ipadx = -3;
		constraintsBBPluginLabel1.ipady = -5;
		constraintsBBPluginLabel1.insets = new java.awt.Insets(23, 15, 0, 108);
		add(getBBPluginLabel1(), constraintsBBPluginLabel1);

		java.awt.GridBagConstraints constraintsBBPluginLabel11 = new java.awt.GridBagConstraints();
		constraintsBBPluginLabel11.gridx = 2; constraintsBBPluginLabel11.gridy = 0;
		constraintsBBPluginLabel11.ipadx = 38;
		constraintsBBPluginLabel11.insets = new java.awt.Insets(23, 15, 0, 16);
		add(getBBPluginLabel11(), constraintsBBPluginLabel11);
		
		java.awt.GridBagConstraints constraintsBBPluginLabelSeuNumero = new java.awt.GridBagConstraints();
		constraintsBBPluginLabelSeuNumero.gridx = 3; constraintsBBPluginLabelSeuNumero.gridy = 0;
		constraintsBBPluginLabelSeuNumero.anchor = java.awt.GridBagConstraints.WEST;
		constraintsBBPluginLabelSeuNumero.ipadx = -10;
		constraintsBBPluginLabelSeuNumero.ipady = -5;
		constraintsBBPluginLabelSeuNumero.insets = new java.awt.Insets(23, 15, 0, 33);
		add(getBBPluginLabelSeuNumero(), constraintsBBPluginLabelSeuNumero);

		java.awt.GridBagConstraints constraintsChoiceConvenentes = new java.awt.GridBagConstraints();
		constraintsChoiceConvenentes.gridx = 0; constraintsChoiceConvenentes.gridy = 1;
		constraintsChoiceConvenentes.ipady = -2;
		constraintsChoiceConvenentes.insets = new java.awt.Insets(0,33,13,15);
		add(getChoiceConvenentes(), constraintsChoiceConvenentes);

		java.awt.GridBagConstraints constraintsMaskedTextFieldValor = new java.awt.GridBagConstraints();
		constraintsMaskedTextFieldValor.gridx = 1; constraintsMaskedTextFieldValor.gridy = 1;
		constraintsMaskedTextFieldValor.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsMaskedTextFieldValor.weightx = 1.0;
		constraintsMaskedTextFieldValor.weighty = 1.0;
		constraintsMaskedTextFieldValor.ipadx = 112;
		constraintsMaskedTextFieldValor.insets = new java.awt.Insets(0, 15, 13, 15);
		add(getMaskedTextFieldValor(), constraintsMaskedTextFieldValor);

		java.awt.GridBagConstraints constraintsMaskedTextFieldBomPara = new java.awt.GridBagConstraints();
		constraintsMaskedTextFieldBomPara.gridx = 2; constraintsMaskedTextFieldBomPara.gridy = 1;
		constraintsMaskedTextFieldBomPara.anchor = java.awt.GridBagConstraints.WEST;
		constraintsMaskedTextFieldBomPara.weightx = 1.0;
		constraintsMaskedTextFieldBomPara.weighty = 1.0;
		constraintsMaskedTextFieldBomPara.ipadx = 62;
		constraintsMaskedTextFieldBomPara.insets = new java.awt.Insets(0, 20, 13, 20);
		add(getDatePickerBomPara(), constraintsMaskedTextFieldBomPara);

		java.awt.GridBagConstraints constraintsBBPluginTextFieldSeuNumero = new java.awt.GridBagConstraints();
		constraintsBBPluginTextFieldSeuNumero.gridx = 3; constraintsBBPluginTextFieldSeuNumero.gridy = 1;
		constraintsBBPluginTextFieldSeuNumero.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsBBPluginTextFieldSeuNumero.weightx = 1.0;
		constraintsBBPluginTextFieldSeuNumero.ipadx = -11;
		constraintsBBPluginTextFieldSeuNumero.ipady = -2;				
		constraintsBBPluginTextFieldSeuNumero.insets = new java.awt.Insets(0, 13, 13, 35);
		add(getBBPluginTextFieldSeuNumero(), constraintsBBPluginTextFieldSeuNumero);

		
		java.awt.GridBagConstraints constraintsBorderPanelCheque = new java.awt.GridBagConstraints();
		constraintsBorderPanelCheque.gridx = 0; constraintsBorderPanelCheque.gridy = 2;
		constraintsBorderPanelCheque.gridwidth = 4;
		constraintsBorderPanelCheque.fill = java.awt.GridBagConstraints.BOTH;
		constraintsBorderPanelCheque.weightx = 1.0;
		constraintsBorderPanelCheque.weighty = 1.0;
		constraintsBorderPanelCheque.insets = new java.awt.Insets(13, 30, 5, 30);
		add(getBorderPanelCheque(), constraintsBorderPanelCheque);

		java.awt.GridBagConstraints constraintsBorderPanelEmitente = new java.awt.GridBagConstraints();
		constraintsBorderPanelEmitente.gridx = 0; constraintsBorderPanelEmitente.gridy = 3;
		constraintsBorderPanelEmitente.gridwidth = 4;
		constraintsBorderPanelEmitente.fill = java.awt.GridBagConstraints.BOTH;
		constraintsBorderPanelEmitente.weightx = 1.0;
		constraintsBorderPanelEmitente.weighty = 1.0;
		constraintsBorderPanelEmitente.ipadx = -11;
		constraintsBorderPanelEmitente.ipady = 4;	
		constraintsBorderPanelEmitente.insets = new java.awt.Insets(5, 30, 0, 30);
		add(getBorderPanelEmitente(), constraintsBorderPanelEmitente);
		
		java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
		constraintsPanelBotoes.gridx = 2; constraintsPanelBotoes.gridy = 4;
		constraintsPanelBotoes.gridwidth = 2;
		constraintsPanelBotoes.weightx = 1.0;
		constraintsPanelBotoes.weighty = 1.0;
		constraintsPanelBotoes.ipadx = 25;
		constraintsPanelBotoes.insets = new java.awt.Insets(3, 0, 22, 33);
		add(getPanelBotoes(), constraintsPanelBotoes);
		
		java.awt.GridBagConstraints constraintsBtnGerarRemessa = new java.awt.GridBagConstraints();
		constraintsBtnGerarRemessa.gridx = 0; constraintsBtnGerarRemessa.gridy = 4;
		constraintsBtnGerarRemessa.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsBtnGerarRemessa.ipadx = 40;
		constraintsBtnGerarRemessa.insets = new java.awt.Insets(6, 32, 0, 0);
		add(getBtnGerarRemessa(), constraintsBtnGerarRemessa);
		
		// Listeners are attached only after every widget has been created and added.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs even if the layout failed: clears the screen and starts Inscrição in CPF mode with CPF
	// selected.
	limparCampos();
	getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
	getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
	getCheckboxCPF().setState(true);
}

public boolean isIndicadorEmitenteLocalizado() {
	return indicadorEmitenteLocalizado;
}

public boolean isLeitoraAtiva() {
	return leitoraAtiva;
}

/**
 * Clears the whole screen; limparCampos already includes the CMC7 part.
 */
public void limpar() {
	limparCampos();
	limparCamposCMC7();
}

/**
 * Clears value, name, inscrição and Seu número and reopens the value, date and emitente inputs,
 * then clears the cheque part. The Bom Para text is left as it was.
 */
public void limparCampos() {
	getBBPluginMaskedTextFieldInscricao().setText("");
	getMaskedTextFieldValor().setText("");
	getTextFieldNome().setText("");
	getMaskedTextFieldValor().setEnabled(true);
	getDatePickerBomPara().setEnabled(true);
	getBBPluginMaskedTextFieldInscricao().setEnabled(true);
	getTextFieldNome().setEnabled(true);
	getCheckboxCNPJ().setEnabled(true);
	getCheckboxCPF().setEnabled(true);
	getBBPluginTextFieldSeuNumero().setText("");
	limparCamposCMC7();
}

/**
 * Resets the cheque number to zero; reopens and clears the banda, band and cheque fields; clears
 * C1-C3 and gives them white backgrounds; and empties the stored CMC7. These are the same steps as
 * limparCamposCMC7.
 */
public void limparCamposBanda(){
	cheque.setNumeroCheque(0L);
	getBBPluginTextFieldAgencia().setEnabled(true);
	getBBPluginTextFieldBanco().setEnabled(true);
	getBBPluginTextFieldC1().setEnabled(true);
	getBBPluginTextFieldC2().setEnabled(true);
	getBBPluginTextFieldC3().setEnabled(true);
	getBBPluginTextFieldCompe().setEnabled(true);
	getBBPluginTextFieldConta().setEnabled(true);
	getBBPluginTextFieldNrCheque().setEnabled(true);
	getBBPluginTextFieldBanda().setEnabled(true);
	getBBPluginMaskedTextFieldBand1().setText("");
	getBBPluginMaskedTextFieldBand2().setText("");
	getBBPluginMaskedTextFieldBand3().setText("");				
	getBBPluginTextFieldAgencia().setText("");
	getBBPluginTextFieldBanco().setText("");
	getBBPluginTextFieldC1().setText("");
	getBBPluginTextFieldC2().setText("");
	getBBPluginTextFieldC3().setText("");
	getBBPluginTextFieldC1().setBackground(Color.white);
	getBBPluginTextFieldC2().setBackground(Color.white);
	getBBPluginTextFieldC3().setBackground(Color.white);
	getBBPluginTextFieldCompe().setText("");
	getBBPluginTextFieldConta().setText("");
	getBBPluginTextFieldNrCheque().setText("");
	getBBPluginTextFieldBanda().setText("");
	setCMC7("");
}

/**
 * Also called by limparCampos, so every full clear resets the cheque number and the CMC7.
 */
public void limparCamposCMC7(){
	cheque.setNumeroCheque(0L);
	getBBPluginTextFieldAgencia().setEnabled(true);
	getBBPluginTextFieldBanco().setEnabled(true);
	getBBPluginTextFieldC1().setEnabled(true);
	getBBPluginTextFieldC2().setEnabled(true);
	getBBPluginTextFieldC3().setEnabled(true);
	getBBPluginTextFieldCompe().setEnabled(true);
	getBBPluginTextFieldConta().setEnabled(true);
	getBBPluginTextFieldNrCheque().setEnabled(true);
	getBBPluginTextFieldBanda().setEnabled(true);
	getBBPluginMaskedTextFieldBand1().setText("");
	getBBPluginMaskedTextFieldBand2().setText("");
	getBBPluginMaskedTextFieldBand3().setText("");				
	getBBPluginTextFieldAgencia().setText("");
	getBBPluginTextFieldBanco().setText("");
	getBBPluginTextFieldC1().setText("");
	getBBPluginTextFieldC2().setText("");
	getBBPluginTextFieldC3().setText("");
	getBBPluginTextFieldC1().setBackground(Color.white);
	getBBPluginTextFieldC2().setBackground(Color.white);
	getBBPluginTextFieldC3().setBackground(Color.white);
	getBBPluginTextFieldCompe().setText("");
	getBBPluginTextFieldConta().setText("");
	getBBPluginTextFieldNrCheque().setText("");
	getBBPluginTextFieldBanda().setText("");
	setCMC7("");
}

/**
 * Shows a new panel in a frame and exits the VM when the window is closed.
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame = new java.awt.Frame();
		
		PanelCadastroCheques aPanelCadastroCheques;	
		aPanelCadastroCheques = new PanelCadastroCheques();
		frame.add("Center", aPanelCadastroCheques);
		frame.setSize(aPanelCadastroCheques.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
		exception.printStackTrace(System.out);
	}
}

/**
 * Enter (key code 10) moves focus out of the value field.
 */
public void maskedTextFieldValor_KeyPressed(java.awt.event.KeyEvent keyEvent) {
	if(keyEvent.getKeyCode() == 10){
		getMaskedTextFieldValor().transferFocus();	
	}
}

/**
 * A click selects the whole value so typing replaces it.
 */
public void maskedTextFieldValor_MouseClicked(java.awt.event.MouseEvent mouseEvent) {
	getMaskedTextFieldValor().selectAll();
}

/**
 * Copies the screen into the shared cheque and returns that same instance. C1-C3 are stored only
 * when filled, with "X" stored as 0; Byte.parseByte throws on any other non-digit. The CMC7 is
 * rebuilt as "." + Band1 + "." + Band2 + "." + Band3 + ".", which is 34 characters when the bands
 * are full. The agency gets its Util.calculaDigitoMod11 digit appended, so "1234" becomes five
 * characters. Situation "99" and today's date are set on every call.
 */
private Cheque obterCheque() throws Throwable{
	cheque.setCodigoCamaraCompensacao(getBBPluginTextFieldCompe().getText());
	if (getBBPluginTextFieldC1().getText().trim().length() > 0) {
		cheque.setNumeroC1(Byte.parseByte(getBBPluginTextFieldC1().getText().equalsIgnoreCase("X") ? "0" : getBBPluginTextFieldC1().getText()));
	}
	if (getBBPluginTextFieldC2().getText().trim().length() > 0) {
		cheque.setNumeroC2(Byte.parseByte(getBBPluginTextFieldC2().getText().equalsIgnoreCase("X") ? "0" : getBBPluginTextFieldC2().getText()));
	}
	if (getBBPluginTextFieldC3().getText().trim().length() > 0) {
		cheque.setNumeroC3(Byte.parseByte(getBBPluginTextFieldC3().getText().equalsIgnoreCase("X") ? "0" : getBBPluginTextFieldC3().getText()));
	}
	cheque.setCodigoCMC7("." + getBBPluginMaskedTextFieldBand1().getText() + "." + getBBPluginMaskedTextFieldBand2().getText() + "." + getBBPluginMaskedTextFieldBand3().getText() + ".");
	cheque.setCodigoBanco(getBBPluginTextFieldBanco().getText());
	cheque.setCodigoPessoaConvenenteFK(
		ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
	cheque.setNumeroImpressoCheque(getBBPluginTextFieldNrCheque().getText());
	cheque.setCodigoPrefixoAgencia(getBBPluginTextFieldAgencia().getText() + Util.calculaDigitoMod11(getBBPluginTextFieldAgencia().getText()));
	cheque.setNumeroContaCorrente(getBBPluginTextFieldConta().getText());
	cheque.setDataBomPara(Util.strdataToDate(getDatePickerBomPara().getText()));
	// Parses the digit text and divides it by 100, so "150000" gives 1500.0. An empty value
	// throws, which criticarDados prevents by requiring a value.
	cheque.setValor(Double.valueOf(getMaskedTextFieldValor().getText()).doubleValue() / 100);
	cheque.setNumeroConvenioChequeFK(getChoiceConvenentes().getSelectedCodigo());
	cheque.setSeuNumero(getBBPluginTextFieldSeuNumero().getText());
	cheque.getSituacaoChequeAtual().setCodigoSituacaoCheque("99");
	cheque.getSituacaoChequeAtual().setDataSituacaoCheque(ControleAplicacao.getDataAtual());
	return cheque;
}

/**
 * Looks up the emitente by the account on screen: account zero filled to 12 by Util.strZero,
 * agency plus a DV.calcularMod11 digit, and bank code. A result with neither a name nor an
 * identification number counts as not found and reopens the emitente fields. Otherwise the fields
 * are filled and locked, and the emitente key is set on the shared cheque. Errors are only shown,
 * and the flag keeps its previous value.
 */
private void obterEmitente(){
	try{
		conta.setnumeroContaCorrente(Util.strZero(getBBPluginTextFieldConta().getText(), 12));		
		conta.getAgencia().setCodigoPrefixoAgencia(getBBPluginTextFieldAgencia().getText() + DV.calcularMod11(getBBPluginTextFieldAgencia().getText()));
		conta.getAgencia().getBanco().setCodigo(getBBPluginTextFieldBanco().getText());		
		conta.getAgencia().getBanco().setCodigoPessoa(null);

		EmitenteCheque emitenteCheque = ControleCheques.getControleCheques().obterEmitente(conta);
		if (emitenteCheque.getPessoa().getNomePessoa() == null && emitenteCheque.getIdentificacao().getNumeroIdentificador() == null) {
			setIndicadorEmitenteLocalizado(false);	
			habilitarEmitente();
		} else {
			setIndicadorEmitenteLocalizado(true);
			popularEmitente(emitenteCheque);
			cheque.setCodigoPessoaEmitenteFK(emitenteCheque.getPessoa().getCodigoPessoa()); 
		}
	} catch (Throwable t){	
		getRoteador().exibirMensagemErro(t);
	}
}

public void popular() {
	try {
		getChoiceConvenentes().removeAll();
		Vector convenentesCheque = ControleCheques.getControleCheques().obterListaConvenenteCheque();
		for (int i = 0; i < convenentesCheque.size(); i++) {
			getChoiceConvenentes().add(
				((ConvenenteCheque) convenentesCheque.elementAt(
					i)).getConfiguracaoCheque().getNumeroConvenioCheque(),
				Util.formatarString(
					((ConvenenteCheque) convenentesCheque.elementAt(
						i)).getConfiguracaoCheque().getContaCorrenteCredito().
						getcodigoPrefixoAgenciaRel(),
					"9.999-9")
					+ "  /  "
					+ Util.formatarString(
						((ConvenenteCheque) convenentesCheque.elementAt(
							i)).getConfiguracaoCheque().getContaCorrenteCredito().
							getnumeroContaCorrente(),
						"99.999.999.999-A"));
		}
		if(getChoiceConvenentes().getItemCount() == 1){
			getChoiceConvenentes().setEnabled(false);
		} else {
			getChoiceConvenentes().setEnabled(true);
		}
	} catch (SQLException ex) {
		handleException(ex);
	}	
}

/**
 * Parses a CMC7 line into the cheque fields and also the three band fields. A line shorter than 34
 * characters after trimming is first padded to 34 with Util.padL using "0". Positions in the line:
 * bank 1-3, agency 4-7, compe 10-12, cheque number 13-18, account 22-31 (prefixed with "00" to
 * make 12 characters), bands 1-8, 10-19 and 21-32. The typed check digits are cleared and their
 * fields take the background colour.
 */
public void popularCamposBandaMag(String linha){
	try{
		String varLinha = "";
		if(linha.trim().length() < 34){
			varLinha = Util.padL(linha.trim(), 34, "0");
			linha = varLinha;
		}
		ControleCheques.getControleCheques().validarCMC7(linha);
		setCMC7(linha);
		getBBPluginTextFieldAgencia().setText(linha.substring(4, 8));		
		getBBPluginTextFieldBanco().setText(linha.substring(1, 4));
		getBBPluginTextFieldCompe().setText(linha.substring(10, 13));
		getBBPluginTextFieldConta().setText("00" + linha.substring(22, 32));
		getBBPluginTextFieldNrCheque().setText(linha.substring(13, 19));
		getBBPluginTextFieldC1().setText("");
		getBBPluginTextFieldC2().setText("");
		getBBPluginTextFieldC3().setText("");
		getBBPluginTextFieldC1().setBackground(BBCor.getCorFundo());
		getBBPluginTextFieldC2().setBackground(BBCor.getCorFundo());
		getBBPluginTextFieldC3().setBackground(BBCor.getCorFundo());
		getBBPluginMaskedTextFieldBand1().setText(linha.substring(1, 9));
		getBBPluginMaskedTextFieldBand2().setText(linha.substring(10, 20));
		getBBPluginMaskedTextFieldBand3().setText(linha.substring(21, 33));
		digitadoPelaBandaBagnetica = true;		
		// The emitente is looked up only for convenentes that register emitentes; otherwise focus
		// goes to Ok, although the chain below can move it again.
		if(convenenteCheque.getIndicadorCadastroEmitente() != 0){
			obterEmitente();
		} else {
			getBBPluginButtonOk().requestFocus();
		}
		// Focus goes to the first empty field among value and inscrição, otherwise to Ok. This
		// request comes last, so it decides where the caret lands.
		if(getMaskedTextFieldValor().getText().trim().length() == 0){
			getMaskedTextFieldValor().requestFocus();
		} else if(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0){
			getBBPluginMaskedTextFieldInscricao().requestFocus();
		} else {
			getBBPluginButtonOk().requestFocus();
		}		
		// Locks the cheque fields so the parsed values are not edited by hand.
		desabilitarCheque();	
	}catch (Throwable t){	
		getRoteador().exibirMensagemErro(t);
		// When a line is rejected, keyboard mode returns to the banda field for another reading.
		// Any other mode re-arms the serial reader, which reads only under "Serial".
		if("Teclado".equalsIgnoreCase(ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()))){
			getBBPluginTextFieldBanda().requestFocus();
		} else {
			ativarLeitora();
		}
	}

}

/**
 * Same parse, focus handling and error path as popularCamposBandaMag, but the three band fields
 * are left untouched.
 */
public void popularCamposCMC7(String linha){
	try{
		String varLinha = "";
		if(linha.trim().length() < 34){
			varLinha = Util.padL(linha.trim(), 34, "0");
			linha = varLinha;
		}
		ControleCheques.getControleCheques().validarCMC7(linha);
		setCMC7(linha);
		getBBPluginTextFieldAgencia().setText(linha.substring(4, 8));		
		getBBPluginTextFieldBanco().setText(linha.substring(1, 4));
		getBBPluginTextFieldCompe().setText(linha.substring(10, 13));
		getBBPluginTextFieldConta().setText("00" + linha.substring(22, 32));
		getBBPluginTextFieldNrCheque().setText(linha.substring(13, 19));
		getBBPluginTextFieldC1().setText("");
		getBBPluginTextFieldC2().setText("");
		getBBPluginTextFieldC3().setText("");
		getBBPluginTextFieldC1().setBackground(BBCor.getCorFundo());
		getBBPluginTextFieldC2().setBackground(BBCor.getCorFundo());
		getBBPluginTextFieldC3().setBackground(BBCor.getCorFundo());
		digitadoPelaBandaBagnetica = true;		
		if(convenenteCheque.getIndicadorCadastroEmitente() != 0){
			obterEmitente();
		} else {
			getBBPluginButtonOk().requestFocus();
		}
		if(getMaskedTextFieldValor().getText().trim().length() == 0){
			getMaskedTextFieldValor().requestFocus();
		} else if(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0){
			getBBPluginMaskedTextFieldInscricao().requestFocus();
		} else {
			getBBPluginButtonOk().requestFocus();
		}		
		desabilitarCheque();	
	}catch (Throwable t){	
		getRoteador().exibirMensagemErro(t);
		if("Teclado".equalsIgnoreCase(ControleAplicacao.obterParametroConfiguracao("Leitora_" + ControleAplicacao.getPlugin().getCodigoPlugin()))){
			getBBPluginTextFieldBanda().requestFocus();
		} else {
			ativarLeitora();
		}
	}

}

/**
 * Shows a found emitente. A CPF identification switches Inscrição to the 11-digit CPF mask, any
 * other non-null number switches it to the 14-digit CNPJ mask, and a null number leaves the mode
 * unchanged. The name, checkboxes and inscrição end up disabled; the checkboxes are enabled and
 * then disabled again, which leaves them disabled.
 */
private void popularEmitente(EmitenteCheque emitenteCheque){
	if (emitenteCheque.getIdentificacao() != null && emitenteCheque.getIdentificacao().getNumeroIdentificador() != null && emitenteCheque.getIdentificacao().getCodigoIdentificador().equalsIgnoreCase("CPF")) {
		getCheckboxCNPJ().setState(false);
		getCheckboxCPF().setState(true);
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
		getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
		getBBPluginMaskedTextFieldInscricao().setText(emitenteCheque.getIdentificacao().getNumeroIdentificador());
	} else if (emitenteCheque.getIdentificacao() != null && emitenteCheque.getIdentificacao().getNumeroIdentificador() != null) {
		getCheckboxCNPJ().setState(true);
		getCheckboxCPF().setState(false);
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
		getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
		getBBPluginMaskedTextFieldInscricao().setText(emitenteCheque.getIdentificacao().getNumeroIdentificador());
	}
	getTextFieldNome().setText(emitenteCheque.getPessoa().getNomePessoa());
	
	getTextFieldNome().setEnabled(false);
	getCheckboxCNPJ().setEnabled(true);
	getCheckboxCPF().setEnabled(true);
	getCheckboxCNPJ().setEnabled(false);
	getCheckboxCPF().setEnabled(false);
	getBBPluginMaskedTextFieldInscricao().setEnabled(false);
}

/**
 * Fills the screen from a stored cheque. A 34-character CMC7 is parsed by both populate methods.
 * Otherwise the stored parts are used: the agency is cut to its first four characters because
 * obterCheque stores it with a check digit, and the emitente is looked up when the selected
 * convenio requires it.
 */
private void popularTela(Cheque cheque){	
	if(cheque.getCodigoCMC7() != null && cheque.getCodigoCMC7().trim().length() == 34){		
		popularCamposCMC7(cheque.getCodigoCMC7());
		popularCamposBandaMag(cheque.getCodigoCMC7());		
	}else{
		getBBPluginTextFieldC1().setText(Byte.toString(cheque.getNumeroC1()));
		getBBPluginTextFieldC2().setText(Byte.toString(cheque.getNumeroC2()));
		getBBPluginTextFieldC3().setText(Byte.toString(cheque.getNumeroC3()));
		getBBPluginTextFieldCompe().setText(cheque.getCodigoCamaraCompensacao());
		getBBPluginTextFieldBanco().setText(cheque.getCodigoBanco());
		getBBPluginTextFieldNrCheque().setText(cheque.getNumeroImpressoCheque());
		getBBPluginTextFieldAgencia().setText(cheque.getCodigoPrefixoAgencia().substring(0, 4));
		getBBPluginTextFieldConta().setText(cheque.getNumeroContaCorrente());
		getBBPluginTextFieldSeuNumero().setText(cheque.getSeuNumero());
		try {
			if (ControleCheques.getControleCheques().obterConvenenteCheque(getChoiceConvenentes().getSelectedCodigo()).getIndicadorCadastroEmitente() != 0){				
				obterEmitente();
			}
		} catch (SQLException e){
			getRoteador().exibirMensagemErro(e);
		}
	}
	getDatePickerBomPara().setText(cheque.getDataBomParaDDMMAAAA());	
	getBBPluginTextFieldSeuNumero().setText(cheque.getSeuNumero());
	
	// Rebuilds the cent digits from the double: 123.45 becomes "123.45", which is split at the
	// point into "123" and "45" and joined as "12345".
	String valorTexto = Double.toString(cheque.getValor());
	int indice = valorTexto.indexOf(".");
	String parteInteira = valorTexto.substring(0, indice);
	try{
		String parteDecimal = Util.padL(valorTexto.substring(indice + 1, valorTexto.length()), 2, "0");
		getMaskedTextFieldValor().setText(parteInteira + parteDecimal);
	}catch (Throwable t){	
		getRoteador().exibirMensagemErro(t);
	}
	
	// The cheque's convenio is selected last, so verificarIndicadores, which alterar runs
	// afterwards, reads that convenio.
	getChoiceConvenentes().select(cheque.getNumeroConvenioChequeFK());
}

/**
 * Any indicator other than 'A', 'I' or 'E' does nothing.
 */
private void selecionarOperacao() {		
	if ( indicadorOperacao == 'A') {
		alterarCheque();
	} else if ( indicadorOperacao == 'I') {
		incluirCheque();
	} else if  (indicadorOperacao == 'E'){
		excluirCheque();
	} 
}

public void setBuf(byte[] newBuf) {
	buf = newBuf;
}

public void setCheque(Cheque newCheque) {
	cheque = newCheque;
}

public void setCMC7(String newCMC7) {
	CMC7 = newCMC7;
}

private void setIndicadorEmitenteLocalizado(boolean newIndicadorEmitenteLocalizado) {
	indicadorEmitenteLocalizado = newIndicadorEmitenteLocalizado;
}

/**
 * While including with an inscrição typed, fills the name from a person already registered under
 * that CPF or CNPJ. The lookup runs whatever criticarInscricao returns. The name in pessoa is
 * emptied first, so an earlier name is not reused when none is found.
 */
private void textFieldNome_FocusGained(java.awt.event.FocusEvent focusEvent) {
	if (indicadorOperacao == 'I' && getBBPluginMaskedTextFieldInscricao().getText().trim().length() > 0) {
		criticarInscricao();
		if (getCheckboxCNPJ().getState()) {
			inscricao.setCodigoIdentificador("CNPJ");
		} else {
			inscricao.setCodigoIdentificador("CPF");
		}
		inscricao.setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText());
		inscricao.setCodigoPessoaIdentificadorRel("0000002");
		pessoa.setNomePessoa("");
		try {
			ControleCheques.getControleCheques().obterPessoa(inscricao, pessoa);
			if (pessoa.getNomePessoa().trim().length() != 0) {
				getTextFieldNome().setText(pessoa.getNomePessoa());
			}
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}
}

/**
 * Leaving the name always moves focus to Ok.
 */
public void textFieldNome_FocusLost(FocusEvent focusEvent) {
	getBBPluginButtonOk().requestFocus();
}

/**
 * Enter (key code 10) moves focus out of the name field.
 */
private void textFieldNome_KeyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode() == 10){
		getTextFieldNome().transferFocus();	
	}
}

/**
 * Loads the selected convenio's settings into convenenteCheque. While including, an emitente
 * indicator of 0 disables and greys the emitente inputs, and any other value enables them; other
 * operations leave them alone. In every operation, Seu número is disabled when its indicator is
 * "0" and enabled otherwise. Errors are shown and leave the previous settings in place.
 */
public void verificarIndicadores(){
	try {
		convenenteCheque = ControleCheques.getControleCheques().obterConvenenteCheque(getChoiceConvenentes().getSelectedCodigo());
		if (convenenteCheque.getIndicadorCadastroEmitente() == 0 && indicadorOperacao == 'I') {
			getCheckboxCNPJ().setEnabled(false);
			getCheckboxCPF().setEnabled(false);
			getBBPluginLabelInscricao().setEnabled(false);
			getTextFieldNome().setBackground(BBCor.getCorFundo());
			getBBPluginLabelNome().setEnabled(false);
			getBBPluginMaskedTextFieldInscricao().setEnabled(false);
			getBBPluginMaskedTextFieldInscricao().setBackground(BBCor.getCorFundo());
			getBorderPanelEmitente().setEnabled(false);
		} else if (indicadorOperacao == 'I') {
			getCheckboxCNPJ().setEnabled(true);
			getCheckboxCPF().setEnabled(true);
			getBBPluginLabelInscricao().setEnabled(true);
			getBBPluginLabelNome().setEnabled(true);
			getTextFieldNome().setBackground(Color.white);
			getBBPluginMaskedTextFieldInscricao().setEnabled(true);
			getBBPluginMaskedTextFieldInscricao().setBackground(Color.white);
			getBorderPanelEmitente().setEnabled(true);
		}
		if (convenenteCheque.getIndicadorSeuNumero().equals("0")) {
			getBBPluginTextFieldSeuNumero().setEnabled(false);
			getBBPluginTextFieldSeuNumero().setBackground(BBCor.getCorFundo());
			getBBPluginLabelSeuNumero().setEnabled(false);
		} else {
			getBBPluginTextFieldSeuNumero().setEnabled(true);
			getBBPluginTextFieldSeuNumero().setBackground(java.awt.Color.white);
			getBBPluginLabelSeuNumero().setEnabled(true);
		}	
	} catch (Throwable t){
		getRoteador().exibirMensagemErro(t);
	}
}


// conta 1 para cada feriado nacional ou fim de semana que cai na data
public int dataUtilCheque(Date data) throws SQLException, Throwable{
	// Returns 0, 1 or 2: one for a match among the eight distinct day/month entries, and one more
	// for Saturday (DAY_OF_WEEK 7) or Sunday (1), so a listed day that falls on a weekend gives 2.
	// Errors are shown and the count reached so far is returned.
	int somatorio = 0;
	Vector feriados = new Vector();	
	feriados.addElement("01/01");
	feriados.addElement("21/04");
	feriados.addElement("01/05");
	feriados.addElement("07/09");
	feriados.addElement("12/10");
	feriados.addElement("02/11");
	feriados.addElement("15/11");
	feriados.addElement("25/12");
	
	GregorianCalendar dataTemp = new GregorianCalendar();	
	GregorianCalendar dataRetorno = new GregorianCalendar();		
		
	dataRetorno.setTime(data);
	try{
	dataTemp.setTime(data);
		for (int i = 0; i < feriados.size(); i++) {
			// Day and month are compared as integers parsed from characters 0-1 and 3-4 of each
			// "dd/MM" entry, with one added to Calendar's zero-based month.
			if (dataTemp.get(dataTemp.DAY_OF_MONTH) == Integer.parseInt(feriados.elementAt(i).toString().substring(0,2)) && dataTemp.get(dataTemp.MONTH)+1 == Integer.parseInt(feriados.elementAt(i).toString().substring(3,5))) {
				somatorio = somatorio + 1;									
			}
		} 
		if (dataTemp.get(dataTemp.DAY_OF_WEEK) == 7) {
			somatorio = somatorio + 1;
		}else if (dataTemp.get(dataTemp.DAY_OF_WEEK) == 1) {
			somatorio = somatorio + 1;
		}
	}catch (Throwable t){
		getRoteador().exibirMensagemErro(t);
	}
	return somatorio;
}

}
