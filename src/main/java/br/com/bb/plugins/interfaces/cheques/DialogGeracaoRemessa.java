package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;

/**
 * Esta classe apresenta uma caixa de diálogo para confirmação do prefixo da
 * agência de entrega dos cheques.
 * 
 */

public class DialogGeracaoRemessa extends DialogBB implements
		IInterfacePlugin {
	private BBPluginLabel ivjBBPluginLabel1 = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private Panel ivjPanelBotoes = null;
	private BBPluginButton ivjBBPluginButtonOk = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgencia = null;
	private Agencia agenciaCaptura;
	private BorderPanel ivjBorderPanelCentral = null;
	private Panel ivjPanelFundo = null;
	/**
	 * Classe que contém os manipuladores de eventos para esta interface
	 * gráfica.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener,
			java.awt.event.FocusListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogGeracaoRemessa.this
					.getBBPluginButtonOk())
				connEtoC2(e);
			if (e.getSource() == DialogGeracaoRemessa.this
					.getBBPluginButtonSair())
				connEtoC3(e);
		}

		public void focusGained(java.awt.event.FocusEvent e) {
		}

		public void focusLost(java.awt.event.FocusEvent e) {
			// Only the agency field's focus loss is handled; it converts the text to upper case
			// through connEtoC4.
			if (e.getSource() == DialogGeracaoRemessa.this
					.getBBPluginMaskedTextFieldAgencia())
				connEtoC4(e);
		}

		public void windowActivated(java.awt.event.WindowEvent e) {
		}

		public void windowClosed(java.awt.event.WindowEvent e) {
		}

		public void windowClosing(java.awt.event.WindowEvent e) {
			// The source check limits the null-and-close handling to this dialog's own window.
			if (e.getSource() == DialogGeracaoRemessa.this)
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
	 * Construtor da classe DialogGeracaoRemessa
	 * 
	 * @param parent
	 */
	public DialogGeracaoRemessa(Frame parent) {
		super(parent);
		initialize();
	}

	/**
	 * Construtor da classe DialogGeracaoRemessa
	 * 
	 * @param parent
	 * @param modal
	 */
	public DialogGeracaoRemessa(Frame parent, boolean modal) {
		// Only the Frame-only constructor calls initialize(); this one and the two below add no
		// components or listeners.
		super(parent, modal);
	}

	/**
	 * Construtor da classe DialogGeracaoRemessa
	 * 
	 * @param parent
	 * @param title
	 * @param modal
	 */
	public DialogGeracaoRemessa(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}

	/**
	 * Construtor da classe DialogGeracaoRemessa
	 * 
	 * @param parent
	 * @param title
	 */
	public DialogGeracaoRemessa(Frame parent, String title) {
		super(parent, title);
	}
	/**
	 * Ao clicar no botão Ok, o dígito verificador é validado e o prefixo da
	 * agência é atualizado; se inválido, o foco volta para o campo.
	 * 
	 * @param actionEvent
	 *            java.awt.event.ActionEvent
	 */
	public void bBPluginButtonOk_ActionPerformed(ActionEvent actionEvent) {

		
		// The text is checked as the field returns it, so its shape depends on the mask settings
		// in getBBPluginMaskedTextFieldAgencia; on failure the stored prefix is left untouched.
		if(DV.verificarMod11(getBBPluginMaskedTextFieldAgencia().getText())){
			// somente altere o valor se o mesmo realmente foi modifico
			if (!getBBPluginMaskedTextFieldAgencia().getText().equals(
					getAgenciaCaptura().getCodigoPrefixoAgencia())) {
				getAgenciaCaptura().setCodigoPrefixoAgencia(
						getBBPluginMaskedTextFieldAgencia().getText());
				// The description is cleared only when the prefix really changed, so a description
				// tied to the previous prefix is not kept.
				getAgenciaCaptura().setTextoDescricao("");
			}
			// Ok and Sair hide the dialog with ocultar(), while closing the window calls fechar();
			// a modal caller resumes after either.
			this.ocultar();
		}else{
			// The dialog stays open and focus returns to the field so the user can correct the
			// value.
			getRoteador().exibirMensagem(
					"Dígito verificador inválido.");
			getBBPluginMaskedTextFieldAgencia().requestFocus();
		}	
	}
	/**
	 * Avisa o objeto cliente que o botão sair foi pressionado.
	 * 
	 * @param actionEvent
	 *            java.awt.event.ActionEvent
	 */
	public void bBPluginButtonSair_ActionPerformed(ActionEvent actionEvent) {
		// nehnum valor foi informado, então zerar o valor do código da agência
		getAgenciaCaptura().setCodigoPrefixoAgencia(null);
		this.ocultar();
	}
	/**
	 * Ao perder o foco, o conteudo é convertido para maiusculo.
	 * 
	 * @param focusEvent
	 *            java.awt.event.FocusEvent
	 */
	public void bBPluginMaskedTextFieldAgencia_FocusLost(FocusEvent focusEvent) {
		getBBPluginMaskedTextFieldAgencia().setText(getBBPluginMaskedTextFieldAgencia()
				.getText().toUpperCase());
	}
	/**
	 * connEtoC1: (DialogGeracaoRemessa.window.windowClosing(java.awt.event.WindowEvent)
	 * --> DialogGeracaoRemessa.dialogGeracaoRemessa_WindowClosing(Ljava.awt.event.WindowEvent;)V)
	 * 
	 * @param evento
	 *            O evento recebido.
	 */
	private void connEtoC1(WindowEvent evento) {
		try {
			// Every Throwable from the handler goes to handleException, which discards it, so a
			// failing handler leaves the dialog in its current state with no message.
			dialogGeracaoRemessa_WindowClosing(evento);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2: (BBPluginButtonOk.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> DialogGeracaoRemessa.bBPluginButtonOk_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param evento
	 *            O evento recebido.
	 */
	private void connEtoC2(ActionEvent evento) {
		try {
			bBPluginButtonOk_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3: (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> DialogGeracaoRemessa.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param evento
	 *            O evento recebido.
	 */
	private void connEtoC3(ActionEvent evento) {
		try {
			bBPluginButtonSair_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4: (BBPluginMaskedTextFieldAgencia.focus.focusLost(java.awt.event.FocusEvent)
	 * --> DialogGeracaoRemessa.bBPluginMaskedTextFieldAgencia_FocusLost(Ljava.awt.event.FocusEvent;)V)
	 * 
	 * @param evento
	 *            O evento recebido.
	 */
	private void connEtoC4(FocusEvent evento) {
		try {
			bBPluginMaskedTextFieldAgencia_FocusLost(evento);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Se clicou no X, nenhum valor vai ser informado no método popular
	 * 
	 * @param windowEvent
	 *            java.awt.event.WindowEvent
	 */
	public void dialogGeracaoRemessa_WindowClosing(WindowEvent windowEvent) {
		// nehnum valor foi informado, então zerar o valor do código da agência
		getAgenciaCaptura().setCodigoPrefixoAgencia(null);
		this.fechar();
	}
	/**
	 * Retorna o valor da propriedade agenciaCaptura.
	 * 
	 * @return Agencia
	 */
	public Agencia getAgenciaCaptura() {
		return agenciaCaptura;
	}
	/**
	 * Retornar o valor da propriedade BBPluginButtonOk.
	 * 
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonOk() {
		// Created once on first use; later calls return the same instance, so listeners and layout
		// refer to one button.
		if (ivjBBPluginButtonOk == null) {
			try {
				ivjBBPluginButtonOk = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonOk.setName("BBPluginButtonOk");
				ivjBBPluginButtonOk.setLabel("Ok");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonOk;
	}
	/**
	 * Retornar o valor da propriedade BBPluginButtonSair.
	 * 
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonSair() {
		if (ivjBBPluginButtonSair == null) {
			try {
				ivjBBPluginButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonSair.setName("BBPluginButtonSair");
				ivjBBPluginButtonSair.setLabel("Sair");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonSair;
	}
	/**
	 * Método para retornar o valor da propriedade BBPluginLabel1
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel1() {
		if (ivjBBPluginLabel1 == null) {
			try {
				ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1.setName("BBPluginLabel1");
				ivjBBPluginLabel1.setText("Agência de entrega dos cheques");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1;
	}
	/**
	 * Retornar o valor da propriedade BBPluginMaskedTextFieldAgencia.
	 * 
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgencia() {
		if (ivjBBPluginMaskedTextFieldAgencia == null) {
			try {
				ivjBBPluginMaskedTextFieldAgencia = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldAgencia
						.setName("BBPluginMaskedTextFieldAgencia");
				// The mask "####-@" has four '#' and one '@', which gives the maximum length of 5
				// set below; the hyphen is not counted.
				ivjBBPluginMaskedTextFieldAgencia.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldAgencia.setTamanhoMaximo(5);
				ivjBBPluginMaskedTextFieldAgencia.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
				ivjBBPluginMaskedTextFieldAgencia.setMask("####-@");
				ivjBBPluginMaskedTextFieldAgencia.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldAgencia.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldAgencia
						.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				// Pressing Enter moves focus out of the field, which fires focusLost and the
				// upper-casing in connEtoC4.
				ivjBBPluginMaskedTextFieldAgencia.setTransferirFocoPorEnter(true);
				// Padding and blank characters for the mask; together with InputDirection.LEFT
				// they decide how a short entry is filled.
				ivjBBPluginMaskedTextFieldAgencia.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldAgencia.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldAgencia;
	}
	/**
	 * Retornar o valor da propriedade BorderPanelCentral.
	 * 
	 * @return BorderPanel
	 */
	private BorderPanel getBorderPanelCentral() {
		if (ivjBorderPanelCentral == null) {
			try {
				ivjBorderPanelCentral = new com.ibm.webrunner.widget.BorderPanel();
				ivjBorderPanelCentral.setName("BorderPanelCentral");
				ivjBorderPanelCentral.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
				constraintsBBPluginLabel1.gridx = 1;
				constraintsBBPluginLabel1.gridy = 1;
				constraintsBBPluginLabel1.insets = new java.awt.Insets(10, 0,
						10, 13);
				// The recursive getter returns the panel already assigned above rather than
				// building a second one, because the field is set before any component is added.
				getBorderPanelCentral().add(getBBPluginLabel1(),
						constraintsBBPluginLabel1);

				java.awt.GridBagConstraints constraintsBBPluginMaskedTextFieldAgencia = new java.awt.GridBagConstraints();
				constraintsBBPluginMaskedTextFieldAgencia.gridx = 2;
				constraintsBBPluginMaskedTextFieldAgencia.gridy = 1;
				constraintsBBPluginMaskedTextFieldAgencia.weighty = 1.0;
				getBorderPanelCentral().add(
						getBBPluginMaskedTextFieldAgencia(),
						constraintsBBPluginMaskedTextFieldAgencia);
					ivjBorderPanelCentral.setBackground(BBCor.getCorFundo());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelCentral;
	}
	/**
	 * Método para retornar o valor da propriedade PanelBotoes
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new java.awt.Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(new java.awt.GridLayout());
				// Same pattern as BorderPanelCentral: the field already holds the new panel, so
				// getPanelBotoes() returns it instead of recursing again.
				getPanelBotoes().add(getBBPluginButtonOk(),
						getBBPluginButtonOk().getName());
				getPanelBotoes().add(getBBPluginButtonSair(),
						getBBPluginButtonSair().getName());
				ivjPanelBotoes.setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}
	/**
	 * Retornar o valor da propriedade PanelFundo.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanelFundo() {
		if (ivjPanelFundo == null) {
			try {
				ivjPanelFundo = new java.awt.Panel();
				ivjPanelFundo.setName("PanelFundo");
				ivjPanelFundo.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
				constraintsPanelBotoes.gridx = 1;
				constraintsPanelBotoes.gridy = 2;
				constraintsPanelBotoes.ipadx = 60;
				// The large left inset of 248 pushes the button panel to the right edge of the
				// 418-pixel-wide dialog.
				constraintsPanelBotoes.insets = new java.awt.Insets(3, 248, 20,
						23);
				// Buttons go in row 2, below the central panel in row 1.
				getPanelFundo().add(getPanelBotoes(), constraintsPanelBotoes);

				java.awt.GridBagConstraints constraintsBorderPanelCentral = new java.awt.GridBagConstraints();
				constraintsBorderPanelCentral.gridx = 1;
				constraintsBorderPanelCentral.gridy = 1;
				constraintsBorderPanelCentral.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsBorderPanelCentral.insets = new java.awt.Insets(20,
						20, 0, 20);
				getPanelFundo().add(getBorderPanelCentral(),
						constraintsBorderPanelCentral);
					ivjPanelFundo.setBackground(BBCor.getCorFundo());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelFundo;
	}
	/**
	 * Exceções da montagem da interface são ignoradas.
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Método utilizado para inicializar os manipuladores de eventos.
	 * 
	 * @throws Exception
	 */
	private void initConnections() throws Exception {
		getBBPluginButtonOk().addActionListener(ivjEventHandler);
		getBBPluginButtonSair().addActionListener(ivjEventHandler);
		// The window listener is what routes the close box to connEtoC1, which nulls the prefix
		// and closes the dialog.
		this.addWindowListener(ivjEventHandler);
		getBBPluginMaskedTextFieldAgencia().addFocusListener(
				ivjEventHandler);
	}
	/**
	 * Método de inicialização da interface gráfica.
	 */
	private void initialize() {
		try {
			this.setName("DialogGeracaoRemessa");
			this.setTitle("Confirmação da agência de entrega");
			this.setLayout(new java.awt.BorderLayout());
			this.setSize(418, 152);
			// Being modal, a shown dialog blocks the caller's setVisible(true) until it is hidden,
			// so the caller can read agenciaCaptura right after.
			this.setModal(true);
			this.setResizable(false);
			// getPanelFundo() builds the whole component tree on this first call.
			this.add(getPanelFundo(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs outside the try block, so the window is centered even if building the interface
		// failed; it comes after setSize so the final size is used.
		Util.centralizarJanela(this);
	}
	/**
	 * Método principal de controle da classe
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			DialogGeracaoRemessa aDialogGeracaoRemessa;
			aDialogGeracaoRemessa = new DialogGeracaoRemessa(new Frame());
			aDialogGeracaoRemessa.setModal(true);
			aDialogGeracaoRemessa
					.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosing(
								java.awt.event.WindowEvent e) {
							// In this standalone run, closing the window ends the process; the
							// dialog's own listener runs too.
							System.exit(0);
						};
					});

			aDialogGeracaoRemessa.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Must be called before the dialog is used: Ok, Sair and window closing all dereference
	 * getAgenciaCaptura(). The argument must be an Agencia, or the cast throws ClassCastException.
	 */
	public void popular(Object meuObjeto) {
		setAgenciaCaptura((Agencia) meuObjeto);		  
		getBBPluginMaskedTextFieldAgencia().setText(getAgenciaCaptura().getCodigoPrefixoAgencia());
	}
	/**
	 * Atribui o valor da propriedade agenciaCaptura.
	 * 
	 * @param newAgenciaCaptura
	 *            O novo valor da propriedade.
	 */
	public void setAgenciaCaptura(Agencia newAgenciaCaptura) {
		this.agenciaCaptura = newAgenciaCaptura;
	}
}
