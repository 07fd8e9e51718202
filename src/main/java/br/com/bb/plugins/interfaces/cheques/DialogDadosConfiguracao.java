/*
 * A modal dialog that shows a cheque configuration already attached to a ConvenenteCheque in
 * read-only fields, and offers three ways out. The caller passes the business object to detalhar,
 * which fills the fields, and then shows the dialog. Each button press goes from the shared
 * IvjEventHandler through a connEtoC wrapper to its handler. Every handler closes the dialog with
 * fechar: Configurar leaves the configuration attached, Ignorar clears it, and Excluir first tries
 * to delete the configuration file, then clears it. Components are built lazily by their getters,
 * and initialize assembles them into one fixed-position tree.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;

import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;

/**
 * Of the cadastro methods shown, only detalhar has a body; alterar, excluir and both incluir
 * variants are empty.
 */
public class DialogDadosConfiguracao extends DialogBB implements
		IInterfacePluginCadastro {
	/**
	 * Each component field stays null until its getter first runs, and from then on the getter
	 * returns the same instance.
	 */
	private BBPluginButton ivjBBPluginButtonConfigurar = null;
	private BBPluginButton ivjBBPluginButtonExcluir = null;
	private BBPluginButton ivjBBPluginButtonIgnorar = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	private BBPluginLabel ivjBBPluginLabel12 = null;
	private BBPluginLabel ivjBBPluginLabel121 = null;

	/**
	 * A single listener instance is registered on all three buttons by initConnections, and it
	 * dispatches on the event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private Panel ivjPanelBotoes = null;
	private BBPluginTextField ivjBBPluginTextFieldConvenio = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldInscricao = null;
	private BBPluginTextField ivjBBPluginTextFieldNome = null;

	/**
	 * Set only by detalhar. The Excluir and Ignorar handlers clear its configuration, so detalhar
	 * must run before any button is pressed.
	 */
	private ConvenenteCheque convenenteCheque;
	private BBPluginMaskedTextField ivjBBPluginTextFieldAgencia = null;
	private BorderPanel ivjBorderPanelCentral = null;
	private Panel ivjPanelFundo = null;
	private BBPluginLabel ivjBBPluginLabel = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldConta = null;

	/**
	 * Compares the event source by identity with the cached buttons. Because the getters return
	 * the instance already stored, the comparison matches the button that initConnections
	 * registered.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// These are three separate ifs rather than else-ifs, but a source can equal at most
			// one button, so at most one handler runs per event.
			if (e.getSource() == DialogDadosConfiguracao.this
					.getBBPluginButtonIgnorar())
				connEtoC2(e);
			if (e.getSource() == DialogDadosConfiguracao.this
					.getBBPluginButtonExcluir())
				connEtoC3(e);
			if (e.getSource() == DialogDadosConfiguracao.this
					.getBBPluginButtonConfigurar())
				connEtoC4(e);
		};
	};

	/**
	 * Only this constructor calls initialize, so only it builds the layout, registers the
	 * listeners and makes the dialog modal.
	 */
	public DialogDadosConfiguracao(java.awt.Frame parent) {
		super(parent);
		initialize();
	}

	/**
	 * This constructor and the next two only call the superclass, so a dialog made with them has
	 * no child components or button listeners.
	 */
	public DialogDadosConfiguracao(java.awt.Frame parent, String title) {
		super(parent, title);
	}

	public DialogDadosConfiguracao(java.awt.Frame parent, String title,
			boolean modal) {
		super(parent, title, modal);
	}

	public DialogDadosConfiguracao(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * Empty, so calling alterar has no effect on this dialog.
	 */
	public void alterar(Object objetoNegocio) {
	}

	/**
	 * Closes the dialog keeping the loaded configuration.
	 */
	public void bBPluginButtonConfigurar_ActionPerformed(
			ActionEvent actionEvent) {
		// The ConvenenteCheque is not touched, so the configuration that detalhar displayed stays
		// attached after the dialog closes.
		fechar();
		return;
	}

	/**
	 * Deletes the configuration file and discards the loaded configuration.
	 */
	public void bBPluginButtonExcluir_ActionPerformed(ActionEvent actionEvent) {

		// The file is looked up in the contract directory.
		try {
			// The path is the contract directory plus the platform separator plus the fixed name,
			// for example "dir" becomes "dir/cnfbbchq.bbt" on a system whose separator is "/".
			Util.removeFile(ControleAplicacao.getDiretorioContrato()
					+ java.io.File.separator + "cnfbbchq.bbt");
		} catch (Throwable t) {
			// A removal failure is reported to the user and then swallowed, so the method still
			// goes on to clear the configuration and close the dialog.
			getRoteador().exibirMensagemErro(t);
		}

		// The configuration is cleared whether or not the file was removed. If detalhar never ran,
		// this line throws a NullPointerException after the removal attempt; connEtoC3 catches it
		// and the dialog stays open.
		convenenteCheque.setConfiguracaoCheque(null);

		fechar();
		return;
	}

	/**
	 * Discards the loaded configuration without deleting the file.
	 */
	public void bBPluginButtonIgnorar_ActionPerformed(ActionEvent actionEvent) {
		// Unlike Excluir, the configuration file is left on disk, and only the in-memory reference
		// is dropped.
		convenenteCheque.setConfiguracaoCheque(null);
		fechar();
		return;
	}

	/**
	 * connEtoC2: (BBPluginButtonIgnorar.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> DialogDadosConfiguracao.bBPluginButtonIgnorar_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		// Any Throwable from the handler goes to handleException. That method has an empty body,
		// so the error is dropped and fechar is skipped if it had not yet run.
		try {
			bBPluginButtonIgnorar_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (BBPluginButtonExcluir.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> DialogDadosConfiguracao.bBPluginButtonExcluir_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			bBPluginButtonExcluir_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (BBPluginButtonConfigurar.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> DialogDadosConfiguracao.bBPluginButtonConfigurar_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			bBPluginButtonConfigurar_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#detalhar(Object)
	 */
	public void detalhar(Object objetoNegocio) {
		// A value that is not a ConvenenteCheque throws a ClassCastException here. detalhar has no
		// try block, so this and any later exception reach the caller.
		convenenteCheque = (ConvenenteCheque) objetoNegocio;

		// This requires getConfiguracaoCheque, its credit account and, below, the account's agency
		// all to be non-null; the first null in the chain stops the fill with the remaining fields
		// left as they were.
		getBBPluginTextFieldConta().setText(convenenteCheque.getConfiguracaoCheque().getContaCorrenteCredito().getnumeroContaCorrente());
		getBBPluginTextFieldConvenio().setText(convenenteCheque.getConfiguracaoCheque().getNumeroConvenioCheque());
		
		// Picks the mask from the identifier code. "CPF" selects the 11-digit "###.###.###-##",
		// and any other code, including a different case such as "cpf", selects the 14-digit
		// "##.###.###/####-##".
		if (convenenteCheque.getIdentificacao().getIdentificador().getCodigoIdentificador().equals("CPF")) {
			// The mask is set before setText on the next lines so the number is laid out with the
			// pattern for its document type rather than the one from an earlier call.
			getBBPluginTextFieldInscricao().setMask("###.###.###-##");
		} else {
			getBBPluginTextFieldInscricao().setMask("##.###.###/####-##");
		}

		getBBPluginTextFieldInscricao().setText(convenenteCheque.getIdentificacao().getNumeroIdentificador());
		getBBPluginTextFieldNome().setText(convenenteCheque.getPessoa().getNomePessoa());
		getBBPluginTextFieldAgencia().setText(convenenteCheque.getConfiguracaoCheque().getContaCorrenteCredito().getAgencia().getCodigoPrefixoAgencia());
	}

	public void excluir(Object objetoNegocio) {
	}

	private BBPluginButton getBBPluginButtonConfigurar() {
		// Same lazy pattern as the other getters: if construction throws, handleException ignores
		// the error and the field may be returned partly configured or null.
		if (ivjBBPluginButtonConfigurar == null) {
			try {
				ivjBBPluginButtonConfigurar = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonConfigurar.setName("BBPluginButtonConfigurar");
				ivjBBPluginButtonConfigurar.setLabel("Configurar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonConfigurar;
	}

	private BBPluginButton getBBPluginButtonExcluir() {
		if (ivjBBPluginButtonExcluir == null) {
			try {
				ivjBBPluginButtonExcluir = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonExcluir.setName("BBPluginButtonExcluir");
				ivjBBPluginButtonExcluir.setLabel("Excluir arquivo");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonExcluir;
	}

	private BBPluginButton getBBPluginButtonIgnorar() {
		if (ivjBBPluginButtonIgnorar == null) {
			try {
				ivjBBPluginButtonIgnorar = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonIgnorar.setName("BBPluginButtonIgnorar");
				ivjBBPluginButtonIgnorar.setLabel("Ignorar arquivo");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonIgnorar;
	}

	/**
	 * Return the BBPluginLabel property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel() {
		// The Conta label sits on the fifth row, below Agência, even though its field is declared
		// last among the fields.
		if (ivjBBPluginLabel == null) {
			try {
				ivjBBPluginLabel = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel.setName("BBPluginLabel");
				ivjBBPluginLabel.setText("Conta");
				ivjBBPluginLabel.setBounds(34, 171, 47, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel;
	}

	private BBPluginLabel getBBPluginLabel1() {
		if (ivjBBPluginLabel1 == null) {
			try {
				ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1.setName("BBPluginLabel1");
				ivjBBPluginLabel1.setText("Nome cliente");
				// Labels sit at x 34 and fields at x 162. The rows step by 33 pixels, from y 39
				// (Nome) through 72, 105 and 138 to 171 (Conta), and each field is one pixel lower
				// than its label.
				ivjBBPluginLabel1.setBounds(34, 39, 87, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1;
	}

	private BBPluginLabel getBBPluginLabel11() {
		if (ivjBBPluginLabel11 == null) {
			try {
				ivjBBPluginLabel11 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel11.setName("BBPluginLabel11");
				ivjBBPluginLabel11.setText("Inscrição");
				ivjBBPluginLabel11.setBounds(34, 72, 111, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel11;
	}

	private BBPluginLabel getBBPluginLabel12() {
		if (ivjBBPluginLabel12 == null) {
			try {
				ivjBBPluginLabel12 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel12.setName("BBPluginLabel12");
				ivjBBPluginLabel12.setText("Número convênio");
				ivjBBPluginLabel12.setBounds(34, 105, 111, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel12;
	}

	private BBPluginLabel getBBPluginLabel121() {
		if (ivjBBPluginLabel121 == null) {
			try {
				ivjBBPluginLabel121 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel121.setName("BBPluginLabel121");
				ivjBBPluginLabel121.setText("Agência");
				ivjBBPluginLabel121.setBounds(34, 138, 58, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel121;
	}

	/**
	 * Return the BBPluginTextFieldAgencia property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBBPluginTextFieldAgencia() {
		// Read-only display of the agency prefix set by detalhar.
		if (ivjBBPluginTextFieldAgencia == null) {
			try {
				ivjBBPluginTextFieldAgencia = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginTextFieldAgencia
						.setName("BBPluginTextFieldAgencia");
				ivjBBPluginTextFieldAgencia
						.setReturnLiterals(false);
				// Input direction RIGHT fills the mask from its right end.
				ivjBBPluginTextFieldAgencia
						.setInputDirection(InputDirection.RIGHT);
				// The mask "#.###-@" holds four digits and one check character, which matches the
				// maximum length of 5 set below.
				ivjBBPluginTextFieldAgencia.setMask("#.###-@");
				ivjBBPluginTextFieldAgencia.setBounds(162, 139, 70, 21);
				// All masked and plain fields here are non-editable, so the dialog only displays
				// the configuration and never reads the fields back.
				ivjBBPluginTextFieldAgencia.setEditable(false);
				ivjBBPluginTextFieldAgencia.setBlankChar(' ');
				ivjBBPluginTextFieldAgencia.setTamanhoMaximo(5);
				ivjBBPluginTextFieldAgencia
						.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldAgencia
						.setFormaPreenchimento(1);

				ivjBBPluginTextFieldAgencia
						.setMoveCursor(true);
				ivjBBPluginTextFieldAgencia
						.setReturnBlanks(true);
				ivjBBPluginTextFieldAgencia
						.setTransferirFocoPorEnter(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldAgencia;
	}

	private BBPluginMaskedTextField getBBPluginTextFieldConta() {
		if (ivjBBPluginTextFieldConta == null) {
			try {
				ivjBBPluginTextFieldConta = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginTextFieldConta.setName("BBPluginTextFieldConta");
				ivjBBPluginTextFieldConta
						.setReturnLiterals(false);
				ivjBBPluginTextFieldConta
						.setInputDirection(InputDirection.RIGHT);
				// "##.###.###.###-@" holds eleven digits and one check character, which equals the
				// maximum length of 12.
				ivjBBPluginTextFieldConta.setMask("##.###.###.###-@");
				ivjBBPluginTextFieldConta.setBounds(162, 172, 122, 21);
				ivjBBPluginTextFieldConta.setEditable(false);
				ivjBBPluginTextFieldConta.setBlankChar(' ');
				ivjBBPluginTextFieldConta.setTamanhoMaximo(12);
				ivjBBPluginTextFieldConta
						.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldConta
						.setFormaPreenchimento(1);

				ivjBBPluginTextFieldConta
						.setMoveCursor(true);
				ivjBBPluginTextFieldConta
						.setReturnBlanks(true);
				ivjBBPluginTextFieldConta
						.setTransferirFocoPorEnter(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldConta;
	}

	/**
	 * Return the BBPluginTextFieldConvenio property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */
	private BBPluginTextField getBBPluginTextFieldConvenio() {
		if (ivjBBPluginTextFieldConvenio == null) {
			try {
				ivjBBPluginTextFieldConvenio = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldConvenio.setName("BBPluginTextFieldConvenio");
				ivjBBPluginTextFieldConvenio.setFont(new Font("sansserif", 0, 12));
				ivjBBPluginTextFieldConvenio.setBounds(162, 106, 129, 21);
				ivjBBPluginTextFieldConvenio.setEnabled(true);
				// The covenant number field accepts at most 9 characters.
				ivjBBPluginTextFieldConvenio.setTamanhoMaximo(9);
				ivjBBPluginTextFieldConvenio.setEditable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldConvenio;
	}

	/**
	 * Return the BBPluginTextFieldInscricao property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBBPluginTextFieldInscricao() {
		if (ivjBBPluginTextFieldInscricao == null) {
			try {
				ivjBBPluginTextFieldInscricao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginTextFieldInscricao
						.setName("BBPluginTextFieldInscricao");
				ivjBBPluginTextFieldInscricao
						.setReturnLiterals(false);
				ivjBBPluginTextFieldInscricao
						.setInputDirection(InputDirection.RIGHT);
				ivjBBPluginTextFieldInscricao
						.setMask("###.###.###-##");
				ivjBBPluginTextFieldInscricao.setBounds(162, 73, 129, 21);
				ivjBBPluginTextFieldInscricao.setEditable(false);
				ivjBBPluginTextFieldInscricao.setBlankChar(' ');
				// A limit of 20 is above the 14 digits of the longer of the two masks that
				// detalhar can set.
				ivjBBPluginTextFieldInscricao.setTamanhoMaximo(20);
				ivjBBPluginTextFieldInscricao
						.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldInscricao
						.setFormaPreenchimento(1);

				ivjBBPluginTextFieldInscricao
						.setMoveCursor(true);
				ivjBBPluginTextFieldInscricao
						.setReturnBlanks(true);
				ivjBBPluginTextFieldInscricao
						.setTransferirFocoPorEnter(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldInscricao;
	}

	/**
	 * Return the BBPluginTextFieldNome property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */
	private BBPluginTextField getBBPluginTextFieldNome() {
		if (ivjBBPluginTextFieldNome == null) {
			try {
				ivjBBPluginTextFieldNome = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldNome.setName("BBPluginTextFieldNome");
				ivjBBPluginTextFieldNome.setFont(new Font("sansserif", 0, 12));
				// The name field is the widest field, at 283 pixels, and ends at x 445, inside the
				// 468-pixel border panel.
				ivjBBPluginTextFieldNome.setBounds(162, 40, 283, 21);
				ivjBBPluginTextFieldNome.setEditable(false);
				ivjBBPluginTextFieldNome.setEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldNome;
	}

	/**
	 * Return the BorderPanelCentral property value.
	 * 
	 * @return com.ibm.webrunner.widget.BorderPanel
	 */
	private BorderPanel getBorderPanelCentral() {
		if (ivjBorderPanelCentral == null) {
			try {
				ivjBorderPanelCentral = new com.ibm.webrunner.widget.BorderPanel();
				ivjBorderPanelCentral.setName("BorderPanelCentral");
				// With a null layout, each child is placed by the setBounds call in its own
				// getter, so moving a field means editing those coordinates.
				ivjBorderPanelCentral.setLayout(null);
				ivjBorderPanelCentral.setText("Dados da configuração");
				ivjBorderPanelCentral.setTextFont(new java.awt.Font(
						"sansserif", 0, 12));
				ivjBorderPanelCentral.setFont(new java.awt.Font("sansserif", 0,
						12));
				ivjBorderPanelCentral.setColor(java.awt.SystemColor.activeCaption);
				ivjBorderPanelCentral.setBounds(17, 18, 468, 228);
				// The field is assigned before these calls, so getBorderPanelCentral() returns
				// that instance instead of recursing. The same holds for the self-calls in
				// getPanelBotoes and getPanelFundo.
				getBorderPanelCentral().add(getBBPluginLabel1(),
						getBBPluginLabel1().getName());
				getBorderPanelCentral().add(getBBPluginLabel11(),
						getBBPluginLabel11().getName());
				getBorderPanelCentral().add(getBBPluginLabel12(),
						getBBPluginLabel12().getName());
				getBorderPanelCentral().add(getBBPluginLabel121(),
						getBBPluginLabel121().getName());
				getBorderPanelCentral().add(getBBPluginTextFieldNome(),
						getBBPluginTextFieldNome().getName());
				getBorderPanelCentral().add(getBBPluginTextFieldInscricao(),
						getBBPluginTextFieldInscricao().getName());
				getBorderPanelCentral().add(getBBPluginTextFieldConvenio(),
						getBBPluginTextFieldConvenio().getName());
				getBorderPanelCentral().add(getBBPluginTextFieldAgencia(),
						getBBPluginTextFieldAgencia().getName());
				getBorderPanelCentral().add(getBBPluginLabel(),
						getBBPluginLabel().getName());
				getBorderPanelCentral().add(getBBPluginTextFieldConta(),
						getBBPluginTextFieldConta().getName());
				getBorderPanelCentral().setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelCentral;
	}

	/**
	 * Return the PanelBotoes property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new java.awt.Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				// A no-argument GridLayout puts all components in one row with equal widths, so
				// the three buttons split the 288-pixel width into 96 pixels each.
				ivjPanelBotoes.setLayout(new java.awt.GridLayout());
				// The panel starts at y 249, just below the border panel, which ends at y 246 (18
				// + 228).
				ivjPanelBotoes.setBounds(194, 249, 288, 23);
				getPanelBotoes().add(getBBPluginButtonConfigurar(),
						getBBPluginButtonConfigurar().getName());
				// Add order sets left-to-right order: Configurar, then Excluir arquivo, then
				// Ignorar arquivo.
				ivjPanelBotoes.add(getBBPluginButtonExcluir());
				ivjPanelBotoes.add(getBBPluginButtonIgnorar());
				getPanelBotoes().setBackground(BBCor.getCorFundo());

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}

	/**
	 * Return the PanelFundo property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanelFundo() {
		if (ivjPanelFundo == null) {
			try {
				ivjPanelFundo = new java.awt.Panel();
				ivjPanelFundo.setName("PanelFundo");
				ivjPanelFundo.setLayout(null);
				// Both children have explicit bounds in this null-layout panel and do not overlap,
				// so the order they are added in does not change what is seen.
				getPanelFundo().add(getPanelBotoes(), getPanelBotoes().getName());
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
	 * Every error routed here is discarded without any message or log.
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	public void incluir() {
	}

	public void incluir(Object obj) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// Must run after the buttons exist. Calling the getters here creates them if getPanelFundo
		// has not already done so.
		getBBPluginButtonIgnorar().addActionListener(ivjEventHandler);
		getBBPluginButtonExcluir().addActionListener(ivjEventHandler);
		getBBPluginButtonConfigurar().addActionListener(ivjEventHandler);

	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("DialogDadosConfiguracao");
			setResizable(false);
			setLayout(new java.awt.BorderLayout());
			setSize(502, 317);
			// Being modal, setVisible(true) blocks the caller until fechar runs, so detalhar must
			// be called before the dialog is shown.
			setModal(true);
			setTitle("Configuração automática");
			// The Frame-only constructor builds the whole component tree through this one getter
			// chain: PanelFundo, then PanelBotoes and BorderPanelCentral, then their labels,
			// fields and buttons.
			add(getPanelFundo(), "Center");
			// If any earlier step throws, this is skipped and the buttons get no listeners,
			// because the error is dropped by handleException.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// This call is outside the try block, so it runs even when setup failed partway.
		Util.centralizarJanela(this);

	}

	/**
	 * Standalone launcher: it shows an empty dialog under a new Frame without calling detalhar, so
	 * pressing Excluir or Ignorar here meets a null convenenteCheque.
	 */
	public static void main(java.lang.String[] args) {
		try {
			DialogDadosConfiguracao aDialogDadosConfiguracao;
			aDialogDadosConfiguracao = new DialogDadosConfiguracao(
					new java.awt.Frame());
			aDialogDadosConfiguracao.setModal(true);
			aDialogDadosConfiguracao
					.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosing(java.awt.event.WindowEvent e) {
							// Closing the window from its title bar ends the whole JVM. The
							// buttons only call fechar, which does not exit here.
							System.exit(0);
						}
					});
			aDialogDadosConfiguracao.setVisible(true);
		} catch (java.lang.Throwable exception) {
			// The message is written to standard error, while the stack trace goes to standard
			// output.
			System.err
					.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
}
