/*
 * Modal AWT dialog that gathers cheque search criteria, turns them into a Filtro and hands it to
 * ControleCheques to open cheque maintenance. It also lets the user save, load and delete named
 * criteria sets stored under the code "Cheques". Each component is built lazily by its getter and
 * placed at fixed bounds in getBorderPanelFilial and getPanelBotoes. initConnections registers one
 * IvjEventHandler, which routes each event through a connEto wrapper to its handler. popular()
 * fills the choices from ControleCheques, TipoSituacaoChequeBD and ControleAplicacao; montarFiltro
 * reads the screen into a Filtro and mostrarFiltro writes a stored one back. The handlers keep
 * fields consistent: name and inscription exclude each other, agencies follow the bank,
 * convenentes follow the convênio, and the situation dates follow the situation choice and its
 * current-situation box.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.controle.cheques.ControleEmitentes;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.cheques.TipoSituacaoChequeBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.SQLException;

/**
 * Tela que permite selecionar os Cheques
 */
public class DialogFiltroCheques extends DialogBB implements IInterfacePluginCadastro {
	/**
	 * Every ivj field stays null until its getter first runs. The getter then creates, configures
	 * and caches the component. The rest of the class reaches components only through these
	 * getters, which is why a getter call can also create its component on first use.
	 */
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	/**
	 * One handler instance serves every listener type. initConnections registers this same object
	 * on the dialog and on each component whose events the screen reacts to.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginLabel ivjBBPluginLabel123 = null;
	private BBPluginLabel ivjBBPluginLabel124 = null;
	private BBPluginLabel ivjBBPluginLabel1221 = null;
	/**
	 * Situation choice. popular() puts a blank entry at index 0, so an index above 0 means a
	 * situation is chosen. Choosing one enables the current-situation box.
	 */
	private BBPluginChoiceAuto ivjBBPluginChoiceSituacao = null;
	private BBPluginLabel ivjBBPluginLabel111 = null;
	private Checkbox ivjCheckboxCNPJ = null;
	private Checkbox ivjCheckboxCPF = null;
	private BBPluginButton ivjBBPluginButtonExcluirFiltro = null;
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginButton ivjBBPluginButtonSalvarFiltro = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenente = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	/**
	 * Saved-filter choice. popularChoiceFiltros reloads it with a blank entry at index 0.
	 * Selecting any later entry loads that stored filter into the screen.
	 */
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoFiltro = null;
	private BBPluginLabel ivjBBPluginLabel1211 = null;
	private BBPluginLabel ivjBBPluginLabel12111 = null;
	private BBPluginLabel ivjBBPluginLabelFiltro = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFiledInscricao = null;
	private Panel ivjPanelBotoes = null;
	/**
	 * Holds the CPF and CNPJ boxes together so that at most one is on at a time.
	 * connPtoP1SetTarget and connPtoP2SetTarget join the two boxes to it.
	 */
	private CheckboxGroup ivjCheckboxGroupInscricao = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoBanco = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoAgencia = null;
	private BorderPanel ivjBorderPanelFilial = null;
	private BBPluginMaskedTextField ivjBomParaDataFinal = null;
	private BBPluginMaskedTextField ivjBomParaDataInicial = null;
	private BBPluginMaskedTextField ivjGravadoDataFinal = null;
	private BBPluginMaskedTextField ivjGravadoDataInicial = null;
	private BBPluginLabel ivjBBPluginLabel112 = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginTextField ivjBBPluginTextFieldConta = null;
	/**
	 * Its state picks the filter key for the chosen situation: on gives "situacaoAtual" and off
	 * gives "situacao". Together with its enabled flag, it also decides whether the situation date
	 * fields can be used.
	 */
	private BBPluginCheckBox ivjBBPluginCheckBoxSituacaoAtual = null;
	private BBPluginLabel ivjBBPluginLabelSeuNumero = null;
	private BBPluginTextField ivjBBPluginTextFieldSeuNumero = null;
	private BBPluginMaskedTextField ivjSituacaoDataFinal = null;
	private BBPluginMaskedTextField ivjSituacaoDataInicial = null;
	private Panel ivjPanelFundo = null;
	private BBPluginLabel ivjBBPluginLabel = null;
	private BBPluginTextField ivjBBPluginTextFieldRemessa = null;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
	private BBPluginLabel ivjBBPluginLabelBom = null;
	private BBPluginLabel ivjBBPluginLabelGravados = null;
	private BBPluginTextField ivjBBPluginTextFieldEmitente = null;
	private BBPluginLabel ivjBBPluginLabelDataSituacao = null;
	private BBPluginLabel ivjBBPluginLabelSituacaoA = null;
	private Checkbox ivjCheckbox1 = null;
	private BBPluginLabel ivjBBPluginLabel1121 = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoAgenciaCaptura = null;
	private BBPluginLabel ivjBBPluginLabelNumeroCheque = null;
	private BBPluginTextField ivjBBPluginTextFieldNumeroCheque = null;
	private BBPluginMaskedTextField ivjMaskedTextFieldValorInicial = null;
	private BBPluginLabel ivjBBPluginLabel113 = null;
	private BBPluginLabel ivjBBPluginLabelSituacaoA1 = null;
	private BBPluginMaskedTextField ivjMaskedTextFieldValorFinal = null;
	private BBPluginLabel ivjBBPluginLabel12 = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldBanda = null;

	/**
	 * Encaminha os eventos dos componentes da tela para os métodos correspondentes.
	 */
	class IvjEventHandler implements ActionListener, FocusListener, ItemListener, KeyListener, WindowListener {
		/**
		 * Every method here compares the event source with the cached components by identity and
		 * calls the matching connEto wrapper. The checks are separate ifs, but each source is one
		 * component, so at most one branch runs per event. For buttons: Sair hides the dialog,
		 * Aplicar builds the filter and opens maintenance, and Salvar seleção and Excluir seleção
		 * save or delete the named filter.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginButtonSair())
				DialogFiltroCheques.this.connEtoM1(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginButtonOK())
				DialogFiltroCheques.this.connEtoC2(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginButtonSalvarFiltro())
				DialogFiltroCheques.this.connEtoC8(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginButtonExcluirFiltro())
				DialogFiltroCheques.this.connEtoC10(e);
		}
		/**
		 * Entering a date field, the situation choice or the bank choice validates an earlier date
		 * field on the screen. Each handler is named after the field gaining focus, not after the
		 * field it checks. For example, focus on the bank choice checks the situation end date.
		 */
		public void focusGained(FocusEvent e) {
			if (e.getSource() == DialogFiltroCheques.this.getGravadoDataFinal())
				DialogFiltroCheques.this.connEtoC11(e);
			if (e.getSource() == DialogFiltroCheques.this.getBomParaDataInicial())
				DialogFiltroCheques.this.connEtoC12(e);
			if (e.getSource() == DialogFiltroCheques.this.getBomParaDataFinal())
				DialogFiltroCheques.this.connEtoC16(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginChoiceSituacao())
				DialogFiltroCheques.this.connEtoC17(e);
			if (e.getSource() == DialogFiltroCheques.this.getSituacaoDataFinal())
				DialogFiltroCheques.this.connEtoC18(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginChoiceAutoBanco())
				DialogFiltroCheques.this.connEtoC19(e);
		}
		/**
		 * Leaving the inscription, account or cheque-number field normalizes its text. The
		 * inscription and account are zero-filled, and the cheque number is padded with "0".
		 */
		public void focusLost(FocusEvent e) {
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginMaskedTextFiledInscricao())
				DialogFiltroCheques.this.connEtoC5(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginTextFieldConta())
				DialogFiltroCheques.this.connEtoC14(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginTextFieldNumeroCheque())
				DialogFiltroCheques.this.connEtoC22(e);
		}
		/**
		 * The CPF and CNPJ boxes switch the inscription mask, the bank reloads agencies and the
		 * convênio reloads convenentes. The filter choice loads a saved filter. The situation
		 * choice and its current-situation box re-apply the enabled state of the situation dates.
		 */
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == DialogFiltroCheques.this.getCheckboxCPF())
				DialogFiltroCheques.this.connEtoC3(e);
			if (e.getSource() == DialogFiltroCheques.this.getCheckboxCNPJ())
				DialogFiltroCheques.this.connEtoC4(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginChoiceAutoBanco())
				DialogFiltroCheques.this.connEtoC6(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginChoiceAutoConvenio())
				DialogFiltroCheques.this.connEtoC7(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginChoiceAutoFiltro())
				DialogFiltroCheques.this.connEtoC9(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginChoiceSituacao())
				DialogFiltroCheques.this.connEtoC15(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginCheckBoxSituacaoAtual())
				DialogFiltroCheques.this.connEtoC21(e);
		}
		public void keyPressed(KeyEvent e) {}
		/**
		 * Typing in the name field or the inscription field enables or disables the other on each
		 * key release. This keeps both from being typed into at once.
		 */
		public void keyReleased(KeyEvent e) {
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginTextFieldEmitente())
				DialogFiltroCheques.this.connEtoC13(e);
			if (e.getSource() == DialogFiltroCheques.this.getBBPluginMaskedTextFiledInscricao())
				DialogFiltroCheques.this.connEtoC20(e);
		}
		public void keyTyped(KeyEvent e) {}
		public void windowActivated(WindowEvent e) {}
		public void windowClosed(WindowEvent e) {}
		/**
		 * Closing the window through its frame disposes the dialog, while Sair only hides it. Only
		 * events whose source is this dialog are handled.
		 */
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == DialogFiltroCheques.this)
				DialogFiltroCheques.this.connEtoC1(e);
		}
		public void windowDeactivated(WindowEvent e) {}
		public void windowDeiconified(WindowEvent e) {}
		public void windowIconified(WindowEvent e) {}
		public void windowOpened(WindowEvent e) {}
	}

	/**
	 * DialogFiltroCheques constructor.
	 */
	public DialogFiltroCheques(Frame parent) {
		super(parent);
		// initialize() builds the component tree, sets size and modality, applies the starting
		// field states and registers the event handler.
		initialize();
	}
	/**
	 * DialogFiltroCheques constructor.
	 */
	public DialogFiltroCheques(Frame parent, String title) {
		super(parent, title);
	}
	/**
	 * DialogFiltroCheques constructor.
	 */
	public DialogFiltroCheques(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}
	/**
	 * DialogFiltroCheques constructor.
	 */
	public DialogFiltroCheques(Frame parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * Não utilizado nesta tela.
	 */
	public void alterar(Object objetoNegocio) {}

	/**
	 * Metodo executado no momento da ativacao.
	 */
	public void ativado(){
		super.ativado();
	}

	/**
	 * Função OK
	 */
	private void bBPluginButton1_ActionPerformed(ActionEvent actionEvent) {
		// Aplicar handler. When bank, agency, account and cheque number are all given, the cheque
		// is first looked up to see which convenente it belongs to. Otherwise, or when it belongs
		// to the current convenente or to none, the screen's filter goes to
		// abrirManutencaoCheques. Any failure is shown through the router and leaves the dialog
		// open, including an invalid date thrown by montarFiltro.
		try {
			// The lookup needs a complete key. Indexes above 0 skip the blank first entry of the
			// bank and agency choices, and the account and cheque number must be non-blank after
			// trim. Example: a chosen bank with the blank agency (index 0) skips the lookup and
			// goes straight to the filter.
			if ((getBBPluginChoiceAutoBanco().getSelectedIndex()>0)&&
					(getBBPluginChoiceAutoAgencia().getSelectedIndex()>0)&&
						(getBBPluginTextFieldConta().getText().trim().length()>0)&&
							(getBBPluginTextFieldNumeroCheque().getText().trim().length()>0)){
			// The Cheque carries only the key fields read from the screen. obterCheque then fills
			// it, and getCodigoPessoaConvenenteFK is read from it afterwards. The account and
			// cheque number are passed as their padded field text.
			Cheque cheque = new Cheque();
				cheque.setCodigoBanco(getBBPluginChoiceAutoBanco().getSelectedCodigo());
				cheque.setCodigoPrefixoAgencia(getBBPluginChoiceAutoAgencia().getSelectedCodigo());
				cheque.setNumeroContaCorrente(getBBPluginTextFieldConta().getText());
				cheque.setNumeroImpressoCheque(getBBPluginTextFieldNumeroCheque().getText());
				ControleCheques.getControleCheques().obterCheque(cheque);
				// A cheque recorded for a convenente other than the current application's is
				// reported by name and the method returns. The maintenance screen does not open
				// and the dialog stays up. A cheque not found goes on to the (empty) list.
				if (cheque.getCodigoPessoaConvenenteFK() != null && !cheque.getCodigoPessoaConvenenteFK().equals(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())){
					// A Pessoa holding only the code is filled by obterPessoa, so that the message
					// can show the convenente's name instead of the code.
					Pessoa p = new Pessoa();
					p.setCodigoPessoa(cheque.getCodigoPessoaConvenenteFK());
					ControleCheques.getControleCheques().obterPessoa(p);
					getRoteador().exibirMensagem("Cheque cadastrado para convenente: "+ p.getNomePessoa());
					return;
				}
			}			
			// montarFiltro runs validarDatas before building anything. A bad date therefore throws
			// here, before abrirManutencaoCheques, and the dialog stays visible.
			ControleCheques.getControleCheques().abrirManutencaoCheques(montarFiltro());
			// Hidden, not closed: the router keeps this instance, whose "Não exibir o filtro
			// novamente" box ControleCheques.abrirFiltroCheques reads on the next opening.
			ocultar();
		} catch (Throwable t) {
			// Errors go through the router, not handleException, so this handler shows its own
			// message and connEtoC2 receives nothing from it.
			getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * Exclui o filtro selecionado.
	 */
	public void bBPluginButtonExcluirFiltro_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Excluir seleção handler. Deletion is confirmed first. The filter is rebuilt from the
		// screen, which also validates dates, so a bad date reaches the outer catch with nothing
		// deleted. Its description is then replaced with the text of the selected entry. A failure
		// inside excluirFiltro is shown as a plain message, and the list is still reloaded and the
		// button disabled.
		try	{
			if (getRoteador().exibirMensagemConfirmacao("Excluir filtro", "Confirma a exclusão do filtro?")){
				Filtro filtro = montarFiltro();
				filtro.setDescricaoFiltro(getBBPluginChoiceAutoFiltro().getSelectedItem());
				try {
					ControleCheques.getControleCheques().excluirFiltro(filtro);
				} catch (Throwable t) {
					getRoteador().exibirMensagem(t.getMessage());
				}
				// Reloading reads the saved filters again and tries to reselect the code that was
				// selected before the deletion.
				popularChoiceFiltros();
				getBBPluginButtonExcluirFiltro().setEnabled(false);
			}
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}


	/**
	 * Salva Filtro
	 */
	public void bBPluginButtonSalvarFiltro_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Salvar seleção handler. It asks for a description, prefilled with the selected filter's
		// text. A null answer or a blank one does nothing: no filter is built and the button
		// states stay as they are.
		String s = getRoteador().exibirCaixaEntrada("Salvar seleção", "Descrição da seleção" ,getBBPluginChoiceAutoFiltro().getSelectedItem());
		if( ((s != null) && (s.trim().length()>0)) ) {
			try {
				// The filter comes from the screen, so date validation runs here as well. A bad
				// date is shown as a message and nothing is saved.
				Filtro filtro = montarFiltro();
				// montarFiltro copied the selected filter's number. A description that differs
				// from the selected entry, ignoring case, resets that number to 0 so the save is
				// not tied to the selected filter. Example: with "Mensais" selected, typing
				// "MENSAIS" keeps the number, while typing "Semanais" sets 0.
				if (!s.equalsIgnoreCase(getBBPluginChoiceAutoFiltro().getSelectedItem()))
					filtro.setNumeroFiltro(0L);
				filtro.setDescricaoFiltro(s);
				// Saved through ControleEmitentes rather than ControleCheques. The filter code
				// stays "Cheques", as set by montarFiltro, and the description is the typed text.
				ControleEmitentes.getControleEmitentes().salvarFiltro(filtro);
				popularChoiceFiltros();
				// After the reload, the entry for the saved filter is selected by the code
				// returned by filtro.getCodigoChoice().
				getBBPluginChoiceAutoFiltro().select(filtro.getCodigoChoice());
			} catch (Throwable t) {
				getRoteador().exibirMensagem(t.getMessage());
			}
			getBBPluginButtonExcluirFiltro().setEnabled(true);
		}
	}

	/**
	 * Habilita as datas de situação conforme o checkbox de situação atual.
	 */
	public void bBPluginCheckBoxSituacaoAtual_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
		// The two situation dates and their two labels are enabled only while the box is both
		// checked and enabled. Example: a blank situation disables the box, so the dates stay
		// disabled even if it is checked. A chosen situation with the box checked enables them,
		// and unchecking it disables them again.
		getSituacaoDataFinal().setEnabled(getBBPluginCheckBoxSituacaoAtual().getState()&&
											getBBPluginCheckBoxSituacaoAtual().isEnabled());
		getSituacaoDataInicial().setEnabled(getBBPluginCheckBoxSituacaoAtual().getState()&&
												getBBPluginCheckBoxSituacaoAtual().isEnabled());
		getBBPluginLabelSituacaoA().setEnabled(getBBPluginCheckBoxSituacaoAtual().getState()&&
												getBBPluginCheckBoxSituacaoAtual().isEnabled());
		getBBPluginLabelDataSituacao().setEnabled(getBBPluginCheckBoxSituacaoAtual().getState()&&
												getBBPluginCheckBoxSituacaoAtual().isEnabled());
	}
	/**
	 * Valida a data final da situação.
	 */
	public void bBPluginChoiceAutoBanco_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Runs when the bank choice gains focus and checks the situation end date. The text "//"
		// is treated as an empty date and skipped. If Util.strdataToDate throws, focus goes back
		// to that date and handleException shows the error.
		try {
			if (!getSituacaoDataFinal().getText().equals("//"))
				Util.strdataToDate(getSituacaoDataFinal().getText());
		} catch (Throwable t) {
			getSituacaoDataFinal().requestFocus();
			handleException(t);
		}
	}
	
	/**
	 * Popula agencias qdo muda banco.
	 */
	private void bBPluginChoiceAutoBanco_ItemStateChanged(ItemEvent itemEvent) {
		// The agency list depends on the chosen bank, so it is rebuilt on every bank change,
		// including a change back to the blank entry.
		popularChoiceAgencia();
	}
	
	/**
	 * Muda o convenenete qdo muda o convenio
	 */
	public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
		// Convenentes are listed per convênio, so that list is rebuilt on every convênio change.
		popularChoiceConvenente();
	}
	
	/**
	 * Muda o filtro
	 */
	public void bBPluginChoiceAutoFiltro_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
		// Index 0 is the blank entry. Picking a saved filter enables deletion, fetches the stored
		// filter by code "Cheques" and the entry's number, and fills the screen with it; a
		// database error only shows its message. Picking the blank entry resets bank and agency
		// only, and every other field keeps its value.
		if (getBBPluginChoiceAutoFiltro().getSelectedIndex() > 0) {
			getBBPluginButtonExcluirFiltro().setEnabled(true);
			Filtro filtro = new Filtro();
			filtro.setCodigoFiltro("Cheques");
			// The entry's code is the filter number as text. Long.valueOf throws
			// NumberFormatException if that text is not a number, and connEtoC9 then reports it
			// through handleException.
			filtro.setNumeroFiltro(Long.valueOf(getBBPluginChoiceAutoFiltro().getSelectedCodigo()));
			filtro.setDescricaoFiltro(getBBPluginChoiceAutoFiltro().getSelectedItem());
			try {
				mostrarFiltro(ControleCheques.getControleCheques().obterFiltro(filtro));
			} catch (SQLException e) {
				getRoteador().exibirMensagem(e.getMessage());
			} 
		}else{
			getBBPluginButtonExcluirFiltro().setEnabled(false);
			// The agency choice is disabled directly and stays disabled until a bank is chosen
			// again or a loaded filter carries one.
			getBBPluginChoiceAutoBanco().select(0);
			getBBPluginChoiceAutoAgencia().select(0);
			getBBPluginChoiceAutoAgencia().setEnabled(false);
		}
	}

	/**
	 * Valida a data final do bom para.
	 */
	public void bBPluginChoiceSituacao_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Runs when the situation choice gains focus and checks the bom-para end date entered just
		// before it. On failure, focus returns to that date and the error is shown.
		try {
			if (!getBomParaDataFinal().getText().equals("//"))
				Util.strdataToDate(getBomParaDataFinal().getText());
		} catch (Throwable t) {
			getBomParaDataFinal().requestFocus();
			handleException(t);
		}
	}

	/**
	 * Método para seleção habilita ou não a situação
	 */
	public void bBPluginChoiceSituacao_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
		// A chosen situation (index above 0) enables the current-situation box, and the blank
		// entry disables it. The date handler is then called with this same event, so the
		// situation dates follow the new enabled state at once.
		if (getBBPluginChoiceSituacao().getSelectedIndex() > 0)
			getBBPluginCheckBoxSituacaoAtual().setEnabled(true);
		else
			getBBPluginCheckBoxSituacaoAtual().setEnabled(false);
		bBPluginCheckBoxSituacaoAtual_ItemStateChanged(itemEvent);		
	}
	
	/**
	 * Completa a inscrição com zeros conforme CPF ou CNPJ.
	 */
	private void bBPluginMaskedTextFiledInscricao_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try	{
			// An empty inscription is left as it is. Otherwise the text goes through Util.strZero
			// with length 11 when CPF is checked and 14 otherwise. These are the same maximums the
			// CPF and CNPJ handlers set. Errors are shown through the router.
			if ( getBBPluginMaskedTextFiledInscricao().getText().trim().length() != 0 ) {
				if (getCheckboxCPF().getState())
					getBBPluginMaskedTextFiledInscricao().setText(Util.strZero(getBBPluginMaskedTextFiledInscricao().getText(), 11));
				else
					getBBPluginMaskedTextFiledInscricao().setText(Util.strZero(getBBPluginMaskedTextFiledInscricao().getText(), 14));
			}
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * Habilita o nome do emitente somente quando a inscrição está vazia.
	 */
	public void bBPluginMaskedTextFiledInscricao_KeyReleased1(java.awt.event.KeyEvent keyEvent) {
		// The name field is usable only while the inscription is blank. Example: typing a first
		// digit disables the name field, and deleting every digit enables it again.
		if(getBBPluginMaskedTextFiledInscricao().getText().trim().length()==0)
			getBBPluginTextFieldEmitente().setEnabled(true);
		else
			getBBPluginTextFieldEmitente().setEnabled(false);
	}
	
	/**
	 * Preenche o campo com zeros e converte para maiúsculas.
	 */
	public void bBPluginTextFieldConta_FocusLost(java.awt.event.FocusEvent focusEvent) {
		// Non-empty account text is trimmed and passed to Util.padR with length 12 and "0",
		// matching the field's maximum of 12. A padding error is ignored. The text is then
		// upper-cased in every case, including when it is empty.
		try {
			if (getBBPluginTextFieldConta().getText().length()>0)
				getBBPluginTextFieldConta().setText(Util.padR(getBBPluginTextFieldConta().getText().trim(),12,"0"));
		} catch (Throwable e) {}
		getBBPluginTextFieldConta().setText(getBBPluginTextFieldConta().getText().toUpperCase());
	}
	
	/**
	 * Bloqueia a edição da inscrição quando o nome do emitente está preenchido.
	 */
	public void bBPluginTextFieldEmitente_FocusLost(java.awt.event.FocusEvent focusEvent) {
		if(getBBPluginTextFieldEmitente().getText().trim().length()!=0)
			getBBPluginMaskedTextFiledInscricao().setEditable(false);
		else
			getBBPluginMaskedTextFiledInscricao().setEditable(true);
	}

	/**
	 * Desabilita a inscrição quando o nome do emitente está preenchido.
	 */
	public void bBPluginTextFieldEmitente_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		// Mirror of the inscription key handler. A non-blank name disables the inscription field,
		// and a blank name enables it again.
		if(getBBPluginTextFieldEmitente().getText().trim().length()!=0)
			getBBPluginMaskedTextFiledInscricao().setEnabled(false);
		else
			getBBPluginMaskedTextFiledInscricao().setEnabled(true);
	}
	
	/**
	 * Preenche o campo.
	 */
	public void bBPluginTextFieldNumeroCheque_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try {
			// A non-blank cheque number is trimmed and passed to Util.padR with length 6 and "0".
			// Aplicar's cheque lookup and montarFiltro both read this padded text.
			if (getBBPluginTextFieldNumeroCheque().getText().trim().length()>0)
				getBBPluginTextFieldNumeroCheque().setText(Util.padR(getBBPluginTextFieldNumeroCheque().getText().trim(),6,"0"));
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}
	
	/**
	 * Valida a data inicial do bom para.
	 */
	public void bomParaDataFinal_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Runs when the bom-para end date gains focus and checks the bom-para start date. "//"
		// counts as empty and is not parsed. On failure, focus goes back to the start date.
		try {
			if (!getBomParaDataInicial().getText().equals("//"))
				Util.strdataToDate(getBomParaDataInicial().getText());
		} catch (Throwable t) {
			getBomParaDataInicial().requestFocus();
			handleException(t);
		}
	}
	/**
	 * Valida a data final de gravação.
	 */
	public void bomParaDataInicial_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Runs when the bom-para start date gains focus and checks the recording end date placed
		// before it. On failure, focus goes back to that date.
		try {
			if (!getGravadoDataFinal().getText().equals("//"))
				Util.strdataToDate(getGravadoDataFinal().getText());
		} catch (Throwable t) {
			getGravadoDataFinal().requestFocus();
			handleException(t);
		}
	}
	
	/**
	 * CPF ou CNPJ.
	 */
	private void checkboxCNPJ_ItemStateChanged(ItemEvent itemEvent) {
		// The current text is read before the mask changes and written back afterwards, so
		// switching to CNPJ keeps what was typed. The 14-digit maximum matches the fourteen #
		// positions of the CNPJ mask.
		String s = getBBPluginMaskedTextFiledInscricao().getText();
		getBBPluginMaskedTextFiledInscricao().setMask("##.###.###/####-##");
		getBBPluginMaskedTextFiledInscricao().setTamanhoMaximo(14);
		getBBPluginMaskedTextFiledInscricao().setText(s);
	}

	/**
	 * CPF ou CNPJ.
	 */
	private void checkboxCPF_ItemStateChanged(ItemEvent itemEvent) {
		// Same as the CNPJ handler, with the CPF mask and its eleven # positions as the maximum.
		// Focus then moves to the inscription field.
		String s = getBBPluginMaskedTextFiledInscricao().getText();
		getBBPluginMaskedTextFiledInscricao().setMask("###.###.###-##");
		getBBPluginMaskedTextFiledInscricao().setTamanhoMaximo(11);
		getBBPluginMaskedTextFiledInscricao().setText(s);
		getBBPluginMaskedTextFiledInscricao().requestFocus();
	}

	/**
	 * Each connEto method forwards one event to its handler and passes any Throwable to
	 * handleException, so handler failures end here instead of in AWT event dispatch. This one
	 * disposes the dialog when its window is closed.
	 */
	private void connEtoC1(WindowEvent arg1) {
		try {
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC10(ActionEvent arg1) {
		try {
			this.bBPluginButtonExcluirFiltro_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC11(FocusEvent arg1) {
		try {
			this.gravadoDataFinal_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(FocusEvent arg1) {
		try {
			this.bomParaDataInicial_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC13(KeyEvent arg1) {
		try {
			this.bBPluginTextFieldEmitente_KeyReleased(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC14(FocusEvent arg1) {
		try {
			this.bBPluginTextFieldConta_FocusLost(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC15(ItemEvent arg1) {
		try {
			this.bBPluginChoiceSituacao_ItemStateChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC16(FocusEvent arg1) {
		try {
			this.bomParaDataFinal_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC17(FocusEvent arg1) {
		try {
			this.bBPluginChoiceSituacao_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC18(FocusEvent arg1) {
		try {
			this.situacaoDataFinal_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC19(FocusEvent arg1) {
		try {
			this.bBPluginChoiceAutoBanco_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Wraps the Aplicar handler, which already catches and shows its own errors through the
	 * router.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			this.bBPluginButton1_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC20(KeyEvent arg1) {
		try {
			this.bBPluginMaskedTextFiledInscricao_KeyReleased1(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC21(ItemEvent arg1) {
		try {
			this.bBPluginCheckBoxSituacaoAtual_ItemStateChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC22(FocusEvent arg1) {
		try {
			this.bBPluginTextFieldNumeroCheque_FocusLost(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(ItemEvent arg1) {
		try {
			this.checkboxCPF_ItemStateChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(ItemEvent arg1) {
		try {
			this.checkboxCNPJ_ItemStateChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(FocusEvent arg1) {
		try {
			this.bBPluginMaskedTextFiledInscricao_FocusLost(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(ItemEvent arg1) {
		try {
			this.bBPluginChoiceAutoBanco_ItemStateChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(ItemEvent arg1) {
		try {
			this.bBPluginChoiceAutoConvenio_ItemStateChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Wraps the Salvar seleção handler. Errors outside its inner try, such as from the input box,
	 * reach handleException here.
	 */
	private void connEtoC8(ActionEvent arg1) {
		try {
			this.bBPluginButtonSalvarFiltro_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(ItemEvent arg1) {
		try {
			this.bBPluginChoiceAutoFiltro_ItemStateChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Sair only hides the dialog, so its fields, choices and the "Não exibir" box keep their
	 * values for the next time it is shown.
	 */
	private void connEtoM1(ActionEvent arg1) {
		try {
			this.ocultar();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Coloca o checkbox CPF no grupo de inscrição.
	 */
	private void connPtoP1SetTarget() {
		// Group membership makes the CPF and CNPJ boxes behave as radio buttons. The group itself
		// is created by its getter on first use.
		try {
			this.getCheckboxCPF().setCheckboxGroup(getCheckboxGroupInscricao());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Coloca o checkbox CNPJ no grupo de inscrição.
	 */
	private void connPtoP2SetTarget() {
		// Same as for CPF. Both boxes must share the one group instance returned by
		// getCheckboxGroupInscricao.
		try {
			this.getCheckboxCNPJ().setCheckboxGroup(getCheckboxGroupInscricao());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro
	 */
	public void detalhar(Object objetoNegocio) {}

	/**
	 * Não utilizado nesta tela.
	 */
	public void excluir(Object objetoNegocio) {}

	/**
	 * Return the BBPluginButtonAjuda1 property value.
	 * @return BBPluginButtonAjuda
	 */
	private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
		// Each getter follows the same pattern: the first call creates the component, sets its
		// name and properties and caches it, and later calls return the cached one. If the
		// constructor itself throws, the field stays null and the next call tries again. This help
		// button is bound to the help page "filtrarcheques.htm".
		if (ivjBBPluginButtonAjuda1 == null) {
			try {
				ivjBBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
				ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
				ivjBBPluginButtonAjuda1.setArquivoHTML("filtrarcheques.htm");
				ivjBBPluginButtonAjuda1.setLabel("Ajuda");
			} catch (Throwable ivjExc) {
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
		// The handlers enable this button when a saved filter is selected or saved. They disable
		// it when the blank entry is selected and after a delete.
		if (ivjBBPluginButtonExcluirFiltro == null) {
			try {
				ivjBBPluginButtonExcluirFiltro = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonExcluirFiltro.setName("BBPluginButtonExcluirFiltro");
				ivjBBPluginButtonExcluirFiltro.setLabel("Excluir seleção");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonExcluirFiltro;
	}

	/**
	 * Return the BBPluginButtonOK property value.
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonOK() {
		if (ivjBBPluginButtonOK == null) {
			try {
				ivjBBPluginButtonOK = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonOK.setName("BBPluginButtonOK");
				ivjBBPluginButtonOK.setLabel("Aplicar");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonOK;
	}

	/**
	 * Return the BBPluginButtonSair property value.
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
	 * Return the BBPluginButtonSalvarFiltro property value.
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonSalvarFiltro() {
		if (ivjBBPluginButtonSalvarFiltro == null) {
			try {
				ivjBBPluginButtonSalvarFiltro = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonSalvarFiltro.setName("BBPluginButtonSalvarFiltro");
				ivjBBPluginButtonSalvarFiltro.setLabel("Salvar seleção");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonSalvarFiltro;
	}

	/**
	 * Return the BBPluginCheckBoxSituacaoAtual property value.
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getBBPluginCheckBoxSituacaoAtual() {
		// Starts checked but disabled, since no situation is chosen when the dialog is built. The
		// situation choice handler and mostrarFiltro change its enabled state.
		if (ivjBBPluginCheckBoxSituacaoAtual == null) {
			try {
				ivjBBPluginCheckBoxSituacaoAtual = new BBPluginCheckBox();
				ivjBBPluginCheckBoxSituacaoAtual.setName("BBPluginCheckBoxSituacaoAtual");
				ivjBBPluginCheckBoxSituacaoAtual.setBounds(320, 249, 149, 23);
				ivjBBPluginCheckBoxSituacaoAtual.setEnabled(false);
				ivjBBPluginCheckBoxSituacaoAtual.setLabel("somente situação atual.");
				ivjBBPluginCheckBoxSituacaoAtual.setState(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxSituacaoAtual;
	}

	/**
	 * Return the BBPluginChoiceAutoAgencia property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoAgencia() {
		// Its entries come only from popularChoiceAgencia, for the selected bank.
		// popularChoiceBancos and the bank handlers disable it while no bank is chosen.
		if (ivjBBPluginChoiceAutoAgencia == null) {
			try {
				ivjBBPluginChoiceAutoAgencia = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoAgencia.setName("BBPluginChoiceAutoAgencia");
				ivjBBPluginChoiceAutoAgencia.setBounds(154, 365, 208, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoAgencia;
	}	
	/**
	 * Return the BBPluginChoiceAutoAgenciaCaptura property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoAgenciaCaptura() {
		// Filled by popularChoiceAgenciaCaptura with a blank first entry. A chosen entry's code
		// goes into the filter as "AgenciaCaptura".
		if (ivjBBPluginChoiceAutoAgenciaCaptura == null) {
			try {
				ivjBBPluginChoiceAutoAgenciaCaptura = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoAgenciaCaptura.setName("BBPluginChoiceAutoAgenciaCaptura");
				ivjBBPluginChoiceAutoAgenciaCaptura.setBounds(154, 450, 208, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoAgenciaCaptura;
	}
	/**
	 * Return the BBPluginChoiceAutoBanco property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoBanco() {
		if (ivjBBPluginChoiceAutoBanco == null) {
			try {
				ivjBBPluginChoiceAutoBanco = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoBanco.setName("BBPluginChoiceAutoBanco");
				ivjBBPluginChoiceAutoBanco.setBounds(154, 336, 208, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoBanco;
	}
	/**
	 * Return the BBPluginChoiceAutoConvenente property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoConvenente() {
		// Filled by popularChoiceConvenente. It holds only the current application's convenente,
		// disabled, unless the chosen convênio yields more than one entry.
		if (ivjBBPluginChoiceAutoConvenente == null) {
			try {
				ivjBBPluginChoiceAutoConvenente = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoConvenente.setName("BBPluginChoiceAutoConvenente");
				ivjBBPluginChoiceAutoConvenente.setBounds(153, 162, 311, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoConvenente;
	}
	/**
	 * Return the BBPluginChoiceAutoConvenio property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {
		// Filled by popularChoiceConvenio from obterListaConfiguracaoCheque. A blank first entry
		// is added only when there are at least two entries.
		if (ivjBBPluginChoiceAutoConvenio == null) {
			try {
				ivjBBPluginChoiceAutoConvenio = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
				ivjBBPluginChoiceAutoConvenio.setBounds(153, 133, 166, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoConvenio;
	}

	/**
	 * Return the BBPluginChoiceAutoFiltro property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoFiltro() {
		if (ivjBBPluginChoiceAutoFiltro == null) {
			try {
				ivjBBPluginChoiceAutoFiltro = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoFiltro.setName("BBPluginChoiceAutoFiltro");
				ivjBBPluginChoiceAutoFiltro.setBounds(151, 12, 311, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoFiltro;
	}

	/**
	 * Return the BBPluginChoiceSituacao property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceSituacao() {
		if (ivjBBPluginChoiceSituacao == null) {
			try {
				ivjBBPluginChoiceSituacao = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceSituacao.setName("BBPluginChoiceSituacao");
				ivjBBPluginChoiceSituacao.setBounds(153, 249, 160, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceSituacao;
	}

	/**
	 * Return the BBPluginLabel property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel() {
		if (ivjBBPluginLabel == null) {
			try {
				ivjBBPluginLabel = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel.setName("BBPluginLabel");
				ivjBBPluginLabel.setAlignment(java.awt.Label.LEFT);
				ivjBBPluginLabel.setText("Remessa");
				ivjBBPluginLabel.setBounds(34, 479, 62, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel;
	}

	/**
	 * Return the BBPluginLabel1 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel1() {
		if (ivjBBPluginLabel1 == null) {
			try {
				ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1.setName("BBPluginLabel1");
				ivjBBPluginLabel1.setText("Nome emitente");
				ivjBBPluginLabel1.setBounds(34, 75, 88, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1;
	}

	/**
	 * Return the BBPluginLabel11 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel11() {
		if (ivjBBPluginLabel11 == null) {
			try {
				ivjBBPluginLabel11 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel11.setName("BBPluginLabel11");
				ivjBBPluginLabel11.setText("Banco");
				ivjBBPluginLabel11.setBounds(34, 336, 49, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel11;
	}

	/**
	 * Return the BBPluginLabel111 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel111() {
		if (ivjBBPluginLabel111 == null) {
			try {
				ivjBBPluginLabel111 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel111.setName("BBPluginLabel111");
				ivjBBPluginLabel111.setText("Inscrição");
				ivjBBPluginLabel111.setBounds(34, 104, 64, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel111;
	}

	/**
	 * Return the BBPluginLabel112 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel112() {
		if (ivjBBPluginLabel112 == null) {
			try {
				ivjBBPluginLabel112 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel112.setName("BBPluginLabel112");
				ivjBBPluginLabel112.setAlignment(java.awt.Label.LEFT);
				ivjBBPluginLabel112.setText("Agência");
				ivjBBPluginLabel112.setBounds(34, 365, 49, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel112;
	}

	/**
	 * Return the BBPluginLabel1121 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel1121() {
		if (ivjBBPluginLabel1121 == null) {
			try {
				ivjBBPluginLabel1121 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1121.setName("BBPluginLabel1121");
				ivjBBPluginLabel1121.setAlignment(java.awt.Label.LEFT);
				ivjBBPluginLabel1121.setText("Agência de entrega");
				ivjBBPluginLabel1121.setBounds(34, 450, 112, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1121;
	}


	/**
	 * Return the BBPluginLabel113 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel113() {
		if (ivjBBPluginLabel113 == null) {
			try {
				ivjBBPluginLabel113 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel113.setName("BBPluginLabel113");
				ivjBBPluginLabel113.setText("Valor");
				ivjBBPluginLabel113.setBounds(34, 309, 49, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel113;
	}

	/**
	 * Return the BBPluginLabel12 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel12() {
		if (ivjBBPluginLabel12 == null) {
			try {
				ivjBBPluginLabel12 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel12.setName("BBPluginLabel12");
				ivjBBPluginLabel12.setText("Banda Magnética");
				ivjBBPluginLabel12.setBounds(34, 47, 95, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel12;
	}

	/**
	 * Return the BBPluginLabel1211 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel1211() {
		if (ivjBBPluginLabel1211 == null) {
			try {
				ivjBBPluginLabel1211 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1211.setName("BBPluginLabel1211");
				ivjBBPluginLabel1211.setText("Convênio");
				ivjBBPluginLabel1211.setBounds(34, 133, 66, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1211;
	}

	/**
	 * Return the BBPluginLabel12111 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel12111() {
		if (ivjBBPluginLabel12111 == null) {
			try {
				ivjBBPluginLabel12111 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel12111.setName("BBPluginLabel12111");
				ivjBBPluginLabel12111.setText("Convenente");
				ivjBBPluginLabel12111.setBounds(34, 162, 80, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel12111;
	}

	/**
	 * Return the BBPluginLabel1221 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel1221() {
		if (ivjBBPluginLabel1221 == null) {
			try {
				ivjBBPluginLabel1221 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1221.setName("BBPluginLabel1221");
				ivjBBPluginLabel1221.setText("Situação");
				ivjBBPluginLabel1221.setBounds(34, 249, 62, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1221;
	}

	/**
	 * Return the BBPluginLabel123 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel123() {
		// This and the similar "a" labels sit between the start and end fields of a range. This
		// one separates the two recording dates.
		if (ivjBBPluginLabel123 == null) {
			try {
				ivjBBPluginLabel123 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel123.setName("BBPluginLabel123");
				ivjBBPluginLabel123.setAlignment(java.awt.Label.CENTER);
				ivjBBPluginLabel123.setText("a");
				ivjBBPluginLabel123.setBounds(298, 191, 21, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel123;
	}
	/**
	 * Return the BBPluginLabel124 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabel124() {
		if (ivjBBPluginLabel124 == null) {
			try {
				ivjBBPluginLabel124 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel124.setName("BBPluginLabel124");
				ivjBBPluginLabel124.setAlignment(java.awt.Label.CENTER);
				ivjBBPluginLabel124.setText("a");
				ivjBBPluginLabel124.setBounds(298, 220, 21, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel124;
	}
	/**
	 * Return the BBPluginLabelBom property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelBom() {
		if (ivjBBPluginLabelBom == null) {
			try {
				ivjBBPluginLabelBom = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelBom.setName("BBPluginLabelBom");
				ivjBBPluginLabelBom.setText("Bom para de");
				ivjBBPluginLabelBom.setBounds(34, 220, 85, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelBom;
	}
	/**
	 * Return the BBPluginLabelConta property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelConta() {
		if (ivjBBPluginLabelConta == null) {
			try {
				ivjBBPluginLabelConta = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelConta.setName("BBPluginLabelConta");
				ivjBBPluginLabelConta.setText("Conta corrente");
				ivjBBPluginLabelConta.setBounds(34, 394, 85, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelConta;
	}
	
	/**
	 * Return the BBPluginLabelDataSituacao property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelDataSituacao() {
		// Starts disabled together with the situation dates it labels.
		// bBPluginCheckBoxSituacaoAtual_ItemStateChanged enables and disables it with them.
		if (ivjBBPluginLabelDataSituacao == null) {
			try {
				ivjBBPluginLabelDataSituacao = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelDataSituacao.setName("BBPluginLabelDataSituacao");
				ivjBBPluginLabelDataSituacao.setText("Data Situação");
				ivjBBPluginLabelDataSituacao.setBounds(34, 278, 91, 23);
				ivjBBPluginLabelDataSituacao.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelDataSituacao;
	}

	/**
	 * Return the BBPluginLabelFiltro property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelFiltro() {
		if (ivjBBPluginLabelFiltro == null) {
			try {
				ivjBBPluginLabelFiltro = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelFiltro.setName("BBPluginLabelFiltro");
				ivjBBPluginLabelFiltro.setText("Seleção");
				ivjBBPluginLabelFiltro.setBounds(34, 11, 52, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelFiltro;
	}

	/**
	 * Return the BBPluginLabelGravados property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelGravados() {
		if (ivjBBPluginLabelGravados == null) {
			try {
				ivjBBPluginLabelGravados = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelGravados.setName("BBPluginLabelGravados");
				ivjBBPluginLabelGravados.setText("Gravados de");
				ivjBBPluginLabelGravados.setBounds(34, 191, 84, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelGravados;
	}

	/**
	 * Return the BBPluginLabelNumeroCheque property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelNumeroCheque() {
		if (ivjBBPluginLabelNumeroCheque == null) {
			try {
				ivjBBPluginLabelNumeroCheque = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelNumeroCheque.setName("BBPluginLabelNumeroCheque");
				ivjBBPluginLabelNumeroCheque.setText("Número cheque");
				ivjBBPluginLabelNumeroCheque.setBounds(305, 394, 95, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelNumeroCheque;
	}
	/**
	 * Return the BBPluginLabelSeuNumero property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelSeuNumero() {
		if (ivjBBPluginLabelSeuNumero == null) {
			try {
				ivjBBPluginLabelSeuNumero = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelSeuNumero.setName("BBPluginLabelSeuNumero");
				ivjBBPluginLabelSeuNumero.setText("Seu número");
				ivjBBPluginLabelSeuNumero.setBounds(34, 421, 82, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelSeuNumero;
	}
	/**
	 * Return the BBPluginLabelSituacaoA property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelSituacaoA() {
		if (ivjBBPluginLabelSituacaoA == null) {
			try {
				ivjBBPluginLabelSituacaoA = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelSituacaoA.setName("BBPluginLabelSituacaoA");
				ivjBBPluginLabelSituacaoA.setAlignment(java.awt.Label.CENTER);
				ivjBBPluginLabelSituacaoA.setText("a");
				ivjBBPluginLabelSituacaoA.setBounds(300, 278, 21, 23);
				ivjBBPluginLabelSituacaoA.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelSituacaoA;
	}
	/**
	 * Return the BBPluginLabelSituacaoA1 property value.
	 * @return BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelSituacaoA1() {
		if (ivjBBPluginLabelSituacaoA1 == null) {
			try {
				ivjBBPluginLabelSituacaoA1 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelSituacaoA1.setName("BBPluginLabelSituacaoA1");
				ivjBBPluginLabelSituacaoA1.setAlignment(java.awt.Label.CENTER);
				ivjBBPluginLabelSituacaoA1.setText("a");
				ivjBBPluginLabelSituacaoA1.setBounds(300, 308, 21, 23);
				ivjBBPluginLabelSituacaoA1.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelSituacaoA1;
	}
	/**
	 * Return the BBPluginMaskedTextFieldBanda property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldBanda() {
		// Three digit groups of 8, 10 and 12 between four dots make 34 mask positions, the same as
		// the tamanhoMaximo set below. montarFiltro sends the trimmed text as "BandaMagnetica" and
		// adds nothing to the description.
		if (ivjBBPluginMaskedTextFieldBanda == null) {
			try {
				ivjBBPluginMaskedTextFieldBanda = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldBanda.setName("BBPluginMaskedTextFieldBanda");
				ivjBBPluginMaskedTextFieldBanda.setToolTipText("");
				ivjBBPluginMaskedTextFieldBanda.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldBanda.setMask(".########.##########.############.");
				ivjBBPluginMaskedTextFieldBanda.setInputDirection(InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldBanda.setBounds(151, 45, 304, 21);
				ivjBBPluginMaskedTextFieldBanda.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldBanda.setBackground(java.awt.Color.white);
				ivjBBPluginMaskedTextFieldBanda.setTamanhoMaximo(34);
				ivjBBPluginMaskedTextFieldBanda.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
				ivjBBPluginMaskedTextFieldBanda.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldBanda.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldBanda.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldBanda.setFont(new java.awt.Font("sansserif", 3, 14));
				ivjBBPluginMaskedTextFieldBanda.setTransferirFocoPorEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldBanda;
	}
	/**
	 * Return the BBPluginMaskedTextFiledInscricao property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFiledInscricao() {
		// Starts with the CPF mask but a maximum of 14. initialize sets the CPF mask again and
		// checks CPF. The checkbox handlers then switch both mask and maximum: 11 for CPF
		// ("###.###.###-##") and 14 for CNPJ ("##.###.###/####-##").
		if (ivjBBPluginMaskedTextFiledInscricao == null) {
			try {
				ivjBBPluginMaskedTextFiledInscricao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFiledInscricao.setName("BBPluginMaskedTextFiledInscricao");
				ivjBBPluginMaskedTextFiledInscricao.setToolTipText("inscrição do contribuinte no CPF");
				ivjBBPluginMaskedTextFiledInscricao.setReturnLiterals(false);
				ivjBBPluginMaskedTextFiledInscricao.setTamanhoMaximo(14);
				ivjBBPluginMaskedTextFiledInscricao.setMoveCursor(false);
				ivjBBPluginMaskedTextFiledInscricao.setInputDirection(InputDirection.LEFT);
				ivjBBPluginMaskedTextFiledInscricao.setMask("###.###.###-##");
				ivjBBPluginMaskedTextFiledInscricao.setShiftText(true);
				ivjBBPluginMaskedTextFiledInscricao.setFont(new java.awt.Font("dialoginput", 0, 12));
				ivjBBPluginMaskedTextFiledInscricao.setReturnBlanks(true);
				ivjBBPluginMaskedTextFiledInscricao.setBounds(314, 105, 150, 21);
				ivjBBPluginMaskedTextFiledInscricao.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFiledInscricao;
	}
	/**
	 * Return the BBPluginTextFieldConta property value.
	 * @return BBPluginTextField
	 */
	private BBPluginTextField getBBPluginTextFieldConta() {
		// Maximum of 12 characters, the same length the focus-lost handler pads the account to.
		if (ivjBBPluginTextFieldConta == null) {
			try {
				ivjBBPluginTextFieldConta = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldConta.setName("BBPluginTextFieldConta");
				ivjBBPluginTextFieldConta.setBackground(java.awt.SystemColor.activeCaptionText);
				ivjBBPluginTextFieldConta.setTamanhoMaximo(12);
				ivjBBPluginTextFieldConta.setFormaPreenchimento(BBPluginTextField.SEM_PREENCHIMENTO);
				ivjBBPluginTextFieldConta.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldConta.setBounds(154, 394, 122, 23);
				ivjBBPluginTextFieldConta.setTransferirFocoporEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldConta;
	}
	
	/**
	 * Return the BBPluginTextFieldEmitente property value.
	 * @return BBPluginTextField
	 */
	private BBPluginTextField getBBPluginTextFieldEmitente() {
		if (ivjBBPluginTextFieldEmitente == null) {
			try {
				ivjBBPluginTextFieldEmitente = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldEmitente.setName("BBPluginTextFieldEmitente");
				ivjBBPluginTextFieldEmitente.setBounds(153, 75, 311, 23);
				ivjBBPluginTextFieldEmitente.setTransferirFocoporEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldEmitente;
	}

	/**
	 * Return the BBPluginTextFieldNumeroCheque property value.
	 * @return BBPluginTextField
	 */
	private BBPluginTextField getBBPluginTextFieldNumeroCheque() {
		// Its focus-lost handler pads the typed number to 6 characters. That padded text is what
		// Aplicar and montarFiltro use.
		if (ivjBBPluginTextFieldNumeroCheque == null) {
			try {
				ivjBBPluginTextFieldNumeroCheque = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldNumeroCheque.setName("BBPluginTextFieldNumeroCheque");
				ivjBBPluginTextFieldNumeroCheque.setBackground(java.awt.SystemColor.activeCaptionText);
				ivjBBPluginTextFieldNumeroCheque.setTamanhoMaximo(12);
				ivjBBPluginTextFieldNumeroCheque.setFormaPreenchimento(BBPluginTextField.SEM_PREENCHIMENTO);
				ivjBBPluginTextFieldNumeroCheque.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldNumeroCheque.setBounds(402, 394, 69, 23);
				ivjBBPluginTextFieldNumeroCheque.setTransferirFocoporEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldNumeroCheque;
	}
	
	/**
	 * Return the BBPluginTextFieldRemessa property value.
	 * @return BBPluginTextField
	 */
	private BBPluginTextField getBBPluginTextFieldRemessa() {
		// Up to 6 characters. montarFiltro sends a non-blank value untrimmed as "remessa".
		if (ivjBBPluginTextFieldRemessa == null) {
			try {
				ivjBBPluginTextFieldRemessa = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldRemessa.setName("BBPluginTextFieldRemessa");
				ivjBBPluginTextFieldRemessa.setBackground(java.awt.SystemColor.activeCaptionText);
				ivjBBPluginTextFieldRemessa.setTamanhoMaximo(6);
				ivjBBPluginTextFieldRemessa.setFormaPreenchimento(BBPluginTextField.SEM_PREENCHIMENTO);
				ivjBBPluginTextFieldRemessa.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldRemessa.setBounds(154, 477, 122, 23);
				ivjBBPluginTextFieldRemessa.setTransferirFocoporEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldRemessa;
	}
	
	/**
	 * Return the BBPluginTextFieldSeuNumero property value.
	 * @return BBPluginTextField
	 */
	private BBPluginTextField getBBPluginTextFieldSeuNumero() {
		// Up to 10 characters. montarFiltro sends a non-blank value trimmed as "seuNumero".
		if (ivjBBPluginTextFieldSeuNumero == null) {
			try {
				ivjBBPluginTextFieldSeuNumero = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldSeuNumero.setName("BBPluginTextFieldSeuNumero");
				ivjBBPluginTextFieldSeuNumero.setBackground(java.awt.SystemColor.activeCaptionText);
				ivjBBPluginTextFieldSeuNumero.setTamanhoMaximo(10);
				ivjBBPluginTextFieldSeuNumero.setFormaPreenchimento(BBPluginTextField.SEM_PREENCHIMENTO);
				ivjBBPluginTextFieldSeuNumero.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldSeuNumero.setBounds(154, 423, 122, 23);
				ivjBBPluginTextFieldSeuNumero.setTransferirFocoporEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldSeuNumero;
	}
	/**
	 * Return the BomParaDataFinal property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBomParaDataFinal() {
		// All six date fields share this setup: mask ##/##/####, literals returned and blanks not
		// returned. Every date check in this class treats the text "//", the two literals alone,
		// as "no date".
		if (ivjBomParaDataFinal == null) {
			try {
				ivjBomParaDataFinal = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBomParaDataFinal.setName("BomParaDataFinal");
				ivjBomParaDataFinal.setReturnLiterals(true);
				ivjBomParaDataFinal.setTamanhoMaximo(10);
				ivjBomParaDataFinal.setMask("##/##/####");
				ivjBomParaDataFinal.setReturnBlanks(false);
				ivjBomParaDataFinal.setTransferirFocoPorEnter(true);
				ivjBomParaDataFinal.setBounds(367, 221, 97, 21);
				ivjBomParaDataFinal.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBomParaDataFinal;
	}
	/**
	 * Return the BomParaDataInicial property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBomParaDataInicial() {
		if (ivjBomParaDataInicial == null) {
			try {
				ivjBomParaDataInicial = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBomParaDataInicial.setName("BomParaDataInicial");
				ivjBomParaDataInicial.setReturnLiterals(true);
				ivjBomParaDataInicial.setTamanhoMaximo(10);
				ivjBomParaDataInicial.setMask("##/##/####");
				ivjBomParaDataInicial.setReturnBlanks(false);
				ivjBomParaDataInicial.setTransferirFocoPorEnter(true);
				ivjBomParaDataInicial.setBounds(153, 220, 97, 23);
				ivjBomParaDataInicial.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBomParaDataInicial;
	}

	/**
	 * Return the BorderPanelFilial property value.
	 * @return BorderPanel
	 */
	private BorderPanel getBorderPanelFilial() {
		// Null layout, so each component's setBounds fixes its place. With the default AWT focus
		// policy, the add order below also sets the tab order. The focus-gained date checks follow
		// that order: entering a field validates a date field added before it.
		if (ivjBorderPanelFilial == null) {
			try {
				ivjBorderPanelFilial = new BorderPanel();
				ivjBorderPanelFilial.setName("BorderPanelFilial");
				ivjBorderPanelFilial.setLayout(null);
				ivjBorderPanelFilial.setBounds(15, 12, 502, 515);
				getBorderPanelFilial().add(getBBPluginLabelFiltro(), getBBPluginLabelFiltro().getName());
				getBorderPanelFilial().add(getBBPluginChoiceAutoFiltro(), getBBPluginChoiceAutoFiltro().getName());
				getBorderPanelFilial().add(getBBPluginMaskedTextFieldBanda(), getBBPluginMaskedTextFieldBanda().getName());
				getBorderPanelFilial().add(getBBPluginLabel12(), getBBPluginLabel12().getName());
				getBorderPanelFilial().add(getBBPluginLabel1(), getBBPluginLabel1().getName());
				getBorderPanelFilial().add(getBBPluginTextFieldEmitente(), getBBPluginTextFieldEmitente().getName());
				getBorderPanelFilial().add(getBBPluginLabel111(), getBBPluginLabel111().getName());
				getBorderPanelFilial().add(getCheckboxCPF(), getCheckboxCPF().getName());
				getBorderPanelFilial().add(getCheckboxCNPJ(), getCheckboxCNPJ().getName());
				getBorderPanelFilial().add(getBBPluginMaskedTextFiledInscricao(), getBBPluginMaskedTextFiledInscricao().getName());
				getBorderPanelFilial().add(getBBPluginLabel1211(), getBBPluginLabel1211().getName());
				getBorderPanelFilial().add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());
				getBorderPanelFilial().add(getBBPluginLabel12111(), getBBPluginLabel12111().getName());
				getBorderPanelFilial().add(getBBPluginChoiceAutoConvenente(), getBBPluginChoiceAutoConvenente().getName());
				getBorderPanelFilial().add(getBBPluginLabelGravados(), getBBPluginLabelGravados().getName());
				getBorderPanelFilial().add(getGravadoDataInicial(), getGravadoDataInicial().getName());
				getBorderPanelFilial().add(getBBPluginLabel123(), getBBPluginLabel123().getName());
				getBorderPanelFilial().add(getGravadoDataFinal(), getGravadoDataFinal().getName());
				getBorderPanelFilial().add(getBBPluginLabelBom(), getBBPluginLabelBom().getName());
				getBorderPanelFilial().add(getBomParaDataInicial(), getBomParaDataInicial().getName());
				getBorderPanelFilial().add(getBBPluginLabel124(), getBBPluginLabel124().getName());
				getBorderPanelFilial().add(getBomParaDataFinal(), getBomParaDataFinal().getName());
				getBorderPanelFilial().add(getBBPluginLabel1221(), getBBPluginLabel1221().getName());
				getBorderPanelFilial().add(getBBPluginChoiceSituacao(), getBBPluginChoiceSituacao().getName());
				getBorderPanelFilial().add(getBBPluginCheckBoxSituacaoAtual(), getBBPluginCheckBoxSituacaoAtual().getName());
				getBorderPanelFilial().add(getBBPluginLabelDataSituacao(), getBBPluginLabelDataSituacao().getName());
				getBorderPanelFilial().add(getSituacaoDataInicial(), getSituacaoDataInicial().getName());
				getBorderPanelFilial().add(getBBPluginLabelSituacaoA(), getBBPluginLabelSituacaoA().getName());
				getBorderPanelFilial().add(getSituacaoDataFinal(), getSituacaoDataFinal().getName());
				getBorderPanelFilial().add(getBBPluginLabelSituacaoA1(), getBBPluginLabelSituacaoA1().getName());
				getBorderPanelFilial().add(getBBPluginLabel113(), getBBPluginLabel113().getName());
				getBorderPanelFilial().add(getMaskedTextFieldValorInicial(), getMaskedTextFieldValorInicial().getName());
				getBorderPanelFilial().add(getMaskedTextFieldValorFinal(), getMaskedTextFieldValorFinal().getName());
				getBorderPanelFilial().add(getBBPluginLabel11(), getBBPluginLabel11().getName());
				getBorderPanelFilial().add(getBBPluginChoiceAutoBanco(), getBBPluginChoiceAutoBanco().getName());
				getBorderPanelFilial().add(getBBPluginLabel112(), getBBPluginLabel112().getName());
				getBorderPanelFilial().add(getBBPluginChoiceAutoAgencia(), getBBPluginChoiceAutoAgencia().getName());
				getBorderPanelFilial().add(getBBPluginLabelConta(), getBBPluginLabelConta().getName());
				getBorderPanelFilial().add(getBBPluginTextFieldConta(), getBBPluginTextFieldConta().getName());
				getBorderPanelFilial().add(getBBPluginLabelNumeroCheque(), getBBPluginLabelNumeroCheque().getName());
				getBorderPanelFilial().add(getBBPluginTextFieldNumeroCheque(), getBBPluginTextFieldNumeroCheque().getName());
				getBorderPanelFilial().add(getBBPluginLabelSeuNumero(), getBBPluginLabelSeuNumero().getName());
				getBorderPanelFilial().add(getBBPluginTextFieldSeuNumero(), getBBPluginTextFieldSeuNumero().getName());
				getBorderPanelFilial().add(getBBPluginLabel1121(), getBBPluginLabel1121().getName());
				getBorderPanelFilial().add(getBBPluginChoiceAutoAgenciaCaptura(), getBBPluginChoiceAutoAgenciaCaptura().getName());
				getBorderPanelFilial().add(getBBPluginTextFieldRemessa(), getBBPluginTextFieldRemessa().getName());
				getBorderPanelFilial().add(getCheckbox1(), getCheckbox1().getName());
				getBorderPanelFilial().add(getBBPluginLabel(), getBBPluginLabel().getName());
				getBorderPanelFilial().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelFilial;
	}
	/**
	 * Return the Checkbox1 property value.
	 * @return java.awt.Checkbox
	 */
	public Checkbox getCheckbox1() {
		// Public, unlike the other getters, so code outside the dialog can read the box's state.
		if (ivjCheckbox1 == null) {
			try {
				ivjCheckbox1 = new java.awt.Checkbox();
				ivjCheckbox1.setName("Checkbox1");
				ivjCheckbox1.setFont(new java.awt.Font("dialog", 0, 10));
				ivjCheckbox1.setBackground(new java.awt.Color(232, 230, 240));
				ivjCheckbox1.setBounds(308, 477, 158, 23);
				ivjCheckbox1.setForeground(new java.awt.Color(0, 64, 127));
				ivjCheckbox1.setLabel("Não exibir o filtro novamente");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox1;
	}
	/**
	 * Return the CheckboxCNPJ property value.
	 * @return Checkbox
	 */
	private Checkbox getCheckboxCNPJ() {
		if (ivjCheckboxCNPJ == null) {
			try {
				ivjCheckboxCNPJ = new Checkbox();
				ivjCheckboxCNPJ.setName("CheckboxCNPJ");
				ivjCheckboxCNPJ.setFont(new java.awt.Font("dialog", 0, 10));
				ivjCheckboxCNPJ.setBounds(213, 105, 56, 21);
				ivjCheckboxCNPJ.setForeground(new java.awt.Color(0, 64, 127));
				ivjCheckboxCNPJ.setLabel("CNPJ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxCNPJ;
	}
	/**
	 * Return the CheckboxCPF property value.
	 * @return Checkbox
	 */
	private Checkbox getCheckboxCPF() {
		if (ivjCheckboxCPF == null) {
			try {
				ivjCheckboxCPF = new Checkbox();
				ivjCheckboxCPF.setName("CheckboxCPF");
				ivjCheckboxCPF.setFont(new java.awt.Font("dialog", 0, 10));
				ivjCheckboxCPF.setBounds(153, 104, 53, 23);
				ivjCheckboxCPF.setForeground(new java.awt.Color(0, 64, 127));
				ivjCheckboxCPF.setLabel("CPF");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxCPF;
	}
	/**
	 * Return the CheckboxGroupInscricao property value.
	 * @return CheckboxGroup
	 */
	private CheckboxGroup getCheckboxGroupInscricao() {
		// Created once and shared. Both CPF and CNPJ boxes are put into this same group.
		if (ivjCheckboxGroupInscricao == null) {
			try {
				ivjCheckboxGroupInscricao = new CheckboxGroup();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroupInscricao;
	}
	/**
	 * Return the GravadoDataFinal property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getGravadoDataFinal() {
		if (ivjGravadoDataFinal == null) {
			try {
				ivjGravadoDataFinal = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjGravadoDataFinal.setName("GravadoDataFinal");
				ivjGravadoDataFinal.setReturnLiterals(true);
				ivjGravadoDataFinal.setTamanhoMaximo(10);
				ivjGravadoDataFinal.setMask("##/##/####");
				ivjGravadoDataFinal.setReturnBlanks(false);
				ivjGravadoDataFinal.setTransferirFocoPorEnter(true);
				ivjGravadoDataFinal.setBounds(367, 192, 97, 21);
				ivjGravadoDataFinal.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGravadoDataFinal;
	}
	/**
	 * Return the GravadoDataInicial property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getGravadoDataInicial() {
		if (ivjGravadoDataInicial == null) {
			try {
				ivjGravadoDataInicial = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjGravadoDataInicial.setName("GravadoDataInicial");
				ivjGravadoDataInicial.setReturnLiterals(true);
				ivjGravadoDataInicial.setTamanhoMaximo(10);
				ivjGravadoDataInicial.setMask("##/##/####");
				ivjGravadoDataInicial.setReturnBlanks(false);
				ivjGravadoDataInicial.setTransferirFocoPorEnter(true);
				ivjGravadoDataInicial.setBounds(153, 191, 97, 23);
				ivjGravadoDataInicial.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGravadoDataInicial;
	}
	/**
	 * Return the MaskedTextFieldValorFinal property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getMaskedTextFieldValorFinal() {
		if (ivjMaskedTextFieldValorFinal == null) {
			try {
				ivjMaskedTextFieldValorFinal = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjMaskedTextFieldValorFinal.setName("MaskedTextFieldValorFinal");
				ivjMaskedTextFieldValorFinal.setToolTipText("digite o valor inicial do cheque");
				ivjMaskedTextFieldValorFinal.setReturnLiterals(false);
				ivjMaskedTextFieldValorFinal.setTamanhoMaximo(17);
				ivjMaskedTextFieldValorFinal.setMask("##.###.###.###,##");
				ivjMaskedTextFieldValorFinal.setReturnBlanks(true);
				ivjMaskedTextFieldValorFinal.setInputDirection(InputDirection.LEFT);
				ivjMaskedTextFieldValorFinal.setMoveCursor(false);
				ivjMaskedTextFieldValorFinal.setFont(new java.awt.Font("monospaced", 0, 12));
				ivjMaskedTextFieldValorFinal.setTransferirFocoPorEnter(true);
				ivjMaskedTextFieldValorFinal.setBounds(331, 309, 139, 21);
				ivjMaskedTextFieldValorFinal.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMaskedTextFieldValorFinal;
	}
	/**
	 * Return the MaskedTextFieldValorInicial property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getMaskedTextFieldValorInicial() {
		if (ivjMaskedTextFieldValorInicial == null) {
			try {
				ivjMaskedTextFieldValorInicial = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjMaskedTextFieldValorInicial.setName("MaskedTextFieldValorInicial");
				ivjMaskedTextFieldValorInicial.setToolTipText("digite o valor inicial do cheque");
				ivjMaskedTextFieldValorInicial.setReturnLiterals(false);
				ivjMaskedTextFieldValorInicial.setTamanhoMaximo(17);
				ivjMaskedTextFieldValorInicial.setMask("##.###.###.###,##");
				ivjMaskedTextFieldValorInicial.setReturnBlanks(true);
				ivjMaskedTextFieldValorInicial.setInputDirection(InputDirection.LEFT);
				ivjMaskedTextFieldValorInicial.setMoveCursor(false);
				ivjMaskedTextFieldValorInicial.setFont(new java.awt.Font("monospaced", 0, 12));
				ivjMaskedTextFieldValorInicial.setTransferirFocoPorEnter(true);
				ivjMaskedTextFieldValorInicial.setBounds(154, 309, 140, 21);
				ivjMaskedTextFieldValorInicial.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMaskedTextFieldValorInicial;
	}
	/**
	 * Return the PanelBotoes property value.
	 * @return Panel
	 */
	private Panel getPanelBotoes() {
		// The no-argument GridLayout puts the five buttons in a single row of equal widths, in the
		// order added: save, delete, apply, help, exit.
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(new GridLayout());
				ivjPanelBotoes.setBounds(26, 535, 485, 23);
				getPanelBotoes().add(getBBPluginButtonSalvarFiltro(), getBBPluginButtonSalvarFiltro().getName());
				getPanelBotoes().add(getBBPluginButtonExcluirFiltro(), getBBPluginButtonExcluirFiltro().getName());
				getPanelBotoes().add(getBBPluginButtonOK(), getBBPluginButtonOK().getName());
				getPanelBotoes().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
				getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}
	/**
	 * Return the PanelFundo property value.
	 * @return Panel
	 */
	private Panel getPanelFundo() {
		// Null layout holding the bordered field panel and the button row at their fixed bounds.
		// initialize places this panel in the centre of the dialog's BorderLayout.
		if (ivjPanelFundo == null) {
			try {
				ivjPanelFundo = new Panel();
				ivjPanelFundo.setName("PanelFundo");
				ivjPanelFundo.setLayout(null);
				getPanelFundo().add(getBorderPanelFilial(), getBorderPanelFilial().getName());
				getPanelFundo().add(getPanelBotoes(), getPanelBotoes().getName());
				getPanelFundo().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelFundo;
	}

	/**
	 * Return the SituacaoDataFinal property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getSituacaoDataFinal() {
		// initialize disables this field. It is enabled only by the situation box handler or when
		// a loaded filter carries a situation end date.
		if (ivjSituacaoDataFinal == null) {
			try {
				ivjSituacaoDataFinal = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjSituacaoDataFinal.setName("SituacaoDataFinal");
				ivjSituacaoDataFinal.setReturnLiterals(true);
				ivjSituacaoDataFinal.setTamanhoMaximo(10);
				ivjSituacaoDataFinal.setMask("##/##/####");
				ivjSituacaoDataFinal.setReturnBlanks(false);
				ivjSituacaoDataFinal.setTransferirFocoPorEnter(true);
				ivjSituacaoDataFinal.setBounds(372, 279, 97, 21);
				ivjSituacaoDataFinal.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSituacaoDataFinal;
	}

	/**
	 * Return the SituacaoDataInicial property value.
	 * @return BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getSituacaoDataInicial() {
		if (ivjSituacaoDataInicial == null) {
			try {
				ivjSituacaoDataInicial = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjSituacaoDataInicial.setName("SituacaoDataInicial");
				ivjSituacaoDataInicial.setReturnLiterals(true);
				ivjSituacaoDataInicial.setTamanhoMaximo(10);
				ivjSituacaoDataInicial.setMask("##/##/####");
				ivjSituacaoDataInicial.setReturnBlanks(false);
				ivjSituacaoDataInicial.setTransferirFocoPorEnter(true);
				ivjSituacaoDataInicial.setBounds(153, 278, 97, 23);
				ivjSituacaoDataInicial.setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSituacaoDataInicial;
	}

	/**
	 * Valida a data inicial de gravação.
	 */
	public void gravadoDataFinal_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Runs when the recording end date gains focus and checks the recording start date. On
		// failure, focus goes back to the start date and the error is shown.
		try {
			if (!getGravadoDataInicial().getText().equals("//"))
				Util.strdataToDate(getGravadoDataInicial().getText());
		} catch (Throwable t) {
			getGravadoDataInicial().requestFocus();
			handleException(t);
		}
	}
	/**
	 * Exibe a mensagem de erro.
	 */
	private void handleException(Throwable exception) {
		// Shows errors through Util.exibirMensagemErro. The action and populate methods instead
		// use the router from getRoteador().
		Util.exibirMensagemErro(exception);
	}

	/**
	 * Não utilizado nesta tela.
	 */
	public void incluir(Object objetoNegocio) {}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// Registers the shared handler on the dialog and on each component whose events the screen
		// reacts to. A component not listed here raises no events that this dialog handles. The
		// checkbox group is joined last.
		this.addWindowListener(ivjEventHandler);
		getBBPluginButtonSair().addActionListener(ivjEventHandler);
		getBBPluginButtonOK().addActionListener(ivjEventHandler);
		getCheckboxCPF().addItemListener(ivjEventHandler);
		getCheckboxCNPJ().addItemListener(ivjEventHandler);
		getBBPluginMaskedTextFiledInscricao().addFocusListener(ivjEventHandler);
		getBBPluginChoiceAutoBanco().addItemListener(ivjEventHandler);
		getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
		getBBPluginButtonSalvarFiltro().addActionListener(ivjEventHandler);
		getBBPluginChoiceAutoFiltro().addItemListener(ivjEventHandler);
		getBBPluginButtonExcluirFiltro().addActionListener(ivjEventHandler);
		getBBPluginTextFieldConta().addFocusListener(ivjEventHandler);
		getBBPluginChoiceSituacao().addItemListener(ivjEventHandler);
		getGravadoDataFinal().addFocusListener(ivjEventHandler);
		getBomParaDataInicial().addFocusListener(ivjEventHandler);
		getBomParaDataFinal().addFocusListener(ivjEventHandler);
		getBBPluginChoiceSituacao().addFocusListener(ivjEventHandler);
		getSituacaoDataFinal().addFocusListener(ivjEventHandler);
		getBBPluginChoiceAutoBanco().addFocusListener(ivjEventHandler);
		getBBPluginTextFieldEmitente().addKeyListener(ivjEventHandler);
		getBBPluginMaskedTextFiledInscricao().addKeyListener(ivjEventHandler);
		getBBPluginCheckBoxSituacaoAtual().addItemListener(ivjEventHandler);
		getBBPluginTextFieldNumeroCheque().addFocusListener(ivjEventHandler);
		// Joining the group sets no state. initialize checks CPF afterwards.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Builds the dialog as modal and not resizable at a size of 532x610, with the background
		// panel in the centre. Listeners are registered inside the same try, after the panel is
		// added.
		try {
			this.setName("DialogFiltroCheques");
			this.setTitle("Seleção de Cheques");
			this.setLayout(new BorderLayout());
			this.setBackground(new java.awt.Color(232, 230, 240));
			this.setModal(true);
			this.setSize(532, 610);
			this.setResizable(false);
			this.add(getPanelFundo(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// These steps run after the try. They set the CPF mask and check CPF, blank the band and
		// value fields, centre the window and disable the situation dates. An AWT Checkbox does
		// not fire an ItemEvent when its state is set in code, so the CPF mask is applied directly
		// instead of through checkboxCPF_ItemStateChanged.
		this.setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
		getBBPluginMaskedTextFiledInscricao().setMask("###.###.###-##");
		getCheckboxCPF().setState(true);
		getBBPluginMaskedTextFieldBanda().setText("");
		getMaskedTextFieldValorInicial().setText("");
		getMaskedTextFieldValorFinal().setText("");
		br.com.bb.plugins.utilitarios.Util.centralizarJanela(this);
		getSituacaoDataFinal().setEnabled(false);
		getSituacaoDataInicial().setEnabled(false);
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Standalone launcher. It shows the dialog over a new Frame and ends the JVM when the
		// window is closed. popular() is not called, so the choices start empty.
		try {
			DialogFiltroCheques aDialogFiltroCheques;
			aDialogFiltroCheques = new DialogFiltroCheques(new Frame());
			aDialogFiltroCheques.setModal(true);
			aDialogFiltroCheques.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aDialogFiltroCheques.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Retorna o Filtro com as especificações de pesquisa do cheque.
	 * @return br.com.bb.plugins.negocio.infraestrutura.Filtro
	 */
	public Filtro montarFiltro() throws Throwable{
		// validarDatas throws before anything is built. A bad date therefore stops Aplicar, Salvar
		// seleção and Excluir seleção alike, with focus left on the bad field.
		validarDatas();
		Filtro filtro = new Filtro();
		// descricao gathers a readable summary of the criteria, one "; Label value" piece per
		// criterion, in the order of the checks below.
		String descricao = new String();
		
		// Filter code "Cheques" is the same code popularChoiceFiltros lists and the filter-choice
		// handler loads.
		filtro.setCodigoFiltro("Cheques");
		// A selected saved filter supplies its number and description. Salvar seleção keeps that
		// number only when the typed description matches the selected one.
		if (getBBPluginChoiceAutoFiltro().getSelectedIndex() > 0) {
			filtro.setNumeroFiltro(Long.valueOf(getBBPluginChoiceAutoFiltro().getSelectedCodigo()));
			filtro.setDescricaoFiltro(getBBPluginChoiceAutoFiltro().getSelectedItem());
		}
		if (getBBPluginMaskedTextFieldBanda().getText().trim().length()>0)
			filtro.setCampo("BandaMagnetica",getBBPluginMaskedTextFieldBanda().getText().trim());		
		// Name and inscription exclude each other here: when a name is given, the inscription is
		// ignored even if it is filled. The name is stored untrimmed. The inscription is described
		// through Util.formatarString with whichever mask, CPF or CNPJ, is current.
		if (getBBPluginTextFieldEmitente().getText().trim().length()!=0){
			filtro.setCampo("filtroNome", getBBPluginTextFieldEmitente().getText());
			descricao = new StringBuffer(descricao).append("; Clientes ").append(getBBPluginTextFieldEmitente().getText()).toString();
		} else {
			if (getBBPluginMaskedTextFiledInscricao().getText().trim().length()!=0){
				filtro.setCampo("filtroInscricao", getBBPluginMaskedTextFiledInscricao().getText());
				descricao = new StringBuffer(descricao).append("; Cliente ").append(Util.formatarString(getBBPluginMaskedTextFiledInscricao().getText(),getBBPluginMaskedTextFiledInscricao().getMask())).toString();
			}
		}
		// The convênio counts whenever its selected text is non-blank, and what is stored and
		// described is its code. Example: with a single configuration no blank entry exists, so
		// that one is used whenever its text is non-blank.
		if (getBBPluginChoiceAutoConvenio().getSelectedItem() != null && getBBPluginChoiceAutoConvenio().getSelectedItem().trim().length()!=0){
			filtro.setCampo("Convenio",getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			descricao = new StringBuffer(descricao).append("; Convenio ").append(getBBPluginChoiceAutoConvenio().getSelectedCodigo()).toString();
		}
		// The convenente's code is taken when non-blank. When the choice holds only the single
		// disabled entry, this is the current application's convenente. It adds nothing to the
		// description.
		if (getBBPluginChoiceAutoConvenente().getSelectedCodigo().trim().length()>0)
			filtro.setCampo("PessoaConvenente",getBBPluginChoiceAutoConvenente().getSelectedCodigo());
		// Each date range takes one of three forms, depending on which ends are filled. Both ends
		// give both keys and "de X a Y"; only the start gives the start key and "a partir de";
		// only the end gives the end key and "até". With neither, nothing is added. Dates are
		// stored as typed, slashes included.
		if ((getGravadoDataInicial().getText().compareTo("//")!=0) && (getGravadoDataFinal().getText().compareTo("//")!=0)){
			filtro.setCampo("GravadoInicial",getGravadoDataInicial().getText());
			filtro.setCampo("GravadoFinal", getGravadoDataFinal().getText());
			descricao = new StringBuffer(descricao).append("; Gravados de ").append(getGravadoDataInicial().getText()).append(" a ").append(getGravadoDataFinal().getText()).toString();			
		} else if (getGravadoDataInicial().getText().compareTo("//")!=0){
			filtro.setCampo("GravadoInicial", getGravadoDataInicial().getText());
			descricao = new StringBuffer(descricao).append("; Gravados a partir de ").append(getGravadoDataInicial().getText()).toString();
		} else if (getGravadoDataFinal().getText().compareTo("//")!=0){
			filtro.setCampo("GravadoFinal", getGravadoDataFinal().getText());
			descricao = new StringBuffer(descricao).append("; Gravados até ").append(getGravadoDataFinal().getText()).toString();
		}
		if ((getBomParaDataInicial().getText().compareTo("//")!=0) && (getBomParaDataFinal().getText().compareTo("//")!=0)){
			filtro.setCampo("BomParaInicial", getBomParaDataInicial().getText());
			filtro.setCampo("BomParaFinal", getBomParaDataFinal().getText());
			descricao = new StringBuffer(descricao).append("; Bom para de ").append(getBomParaDataInicial().getText()).append(" a ").append(getBomParaDataFinal().getText()).toString();
		} else if (getBomParaDataInicial().getText().compareTo("//")!=0){
			filtro.setCampo("BomParaInicial", getBomParaDataInicial().getText());
			descricao = new StringBuffer(descricao).append("; Bom para a partir de ").append(getBomParaDataInicial().getText()).toString();
		} else if (getBomParaDataFinal().getText().compareTo("//")!=0){
			filtro.setCampo("BomParaFinal", getBomParaDataFinal().getText());
			descricao = new StringBuffer(descricao).append("; Bom para até ").append(getBomParaDataFinal().getText()).toString();
		}
		// Values are stored trimmed and do not appear in the description.
		if (getMaskedTextFieldValorInicial().getText().trim().length()>0)
			filtro.setCampo("valorInicial",getMaskedTextFieldValorInicial().getText().trim());		
		if (getMaskedTextFieldValorFinal().getText().trim().length()>0)
			filtro.setCampo("valorFinal",getMaskedTextFieldValorFinal().getText().trim());		
		
		// The agency only counts under a chosen bank, and both are stored and described by code.
		// Example: the blank bank with a leftover agency adds neither.
		if (getBBPluginChoiceAutoBanco().getSelectedIndex() > 0) {
			filtro.setCampo("Banco",getBBPluginChoiceAutoBanco().getSelectedCodigo());
			descricao = new StringBuffer(descricao).append("; Banco ").append(getBBPluginChoiceAutoBanco().getSelectedCodigo()).toString();			
			if (getBBPluginChoiceAutoAgencia().getSelectedIndex() > 0) {
				filtro.setCampo("Agencia",getBBPluginChoiceAutoAgencia().getSelectedCodigo());
				descricao = new StringBuffer(descricao).append("; Agência ").append(getBBPluginChoiceAutoAgencia().getSelectedCodigo()).toString();	
			}
		}
		// The cheque number is stored untrimmed, already padded to 6 by its focus-lost handler
		// when one was typed.
		if (getBBPluginTextFieldNumeroCheque().getText().trim().length()>0){
			filtro.setCampo("numeroCheque", getBBPluginTextFieldNumeroCheque().getText());
			descricao = new StringBuffer(descricao).append("; Número do cheque ").append(getBBPluginTextFieldNumeroCheque().getText()).toString();
		}
		if (getBBPluginChoiceAutoAgenciaCaptura().getSelectedIndex()>0){
			filtro.setCampo("AgenciaCaptura", getBBPluginChoiceAutoAgenciaCaptura().getSelectedCodigo());
			descricao = new StringBuffer(descricao).append("; Agência de captura ").append(getBBPluginChoiceAutoAgenciaCaptura().getSelectedCodigo()).toString();
		}
		// The situation goes under one of two keys, chosen by the current-situation box. The
		// filter gets the situation's code, while the description shows its item text.
		if (getBBPluginChoiceSituacao().getSelectedIndex() > 0 ){
			if (getBBPluginCheckBoxSituacaoAtual().getState()){
				filtro.setCampo("situacaoAtual",getBBPluginChoiceSituacao().getSelectedCodigo());
				descricao = new StringBuffer(descricao).append("; Situação atual ").append(getBBPluginChoiceSituacao().getSelectedItem()).toString();
			}
			else{
				filtro.setCampo("situacao",getBBPluginChoiceSituacao().getSelectedCodigo());
				descricao = new StringBuffer(descricao).append("; Situação ").append(getBBPluginChoiceSituacao().getSelectedItem()).toString();
			}
		}
		// The situation dates are read whether or not their fields are enabled. The same
		// three-form rule as the other ranges decides the keys and the wording.
		if ((getSituacaoDataInicial().getText().compareTo("//")!=0) && (getSituacaoDataFinal().getText().compareTo("//")!=0)){
			filtro.setCampo("DataInicialSituacao", getSituacaoDataInicial().getText());
			filtro.setCampo("DataFinalSituacao", getSituacaoDataFinal().getText());
			descricao = new StringBuffer(descricao).append("; Situação em ").append(getSituacaoDataInicial().getText()).append(" a ").append(getSituacaoDataFinal().getText()).toString();
		} else if (getSituacaoDataInicial().getText().compareTo("//")!=0){
			filtro.setCampo("DataInicialSituacao", getSituacaoDataInicial().getText());
			descricao = new StringBuffer(descricao).append("; Situação a partir de ").append(getSituacaoDataInicial().getText()).toString();
		} else if (getSituacaoDataFinal().getText().compareTo("//")!=0){
			filtro.setCampo("DataFinalSituacao", getSituacaoDataFinal().getText());
			descricao = new StringBuffer(descricao).append("; Situação até ").append(getSituacaoDataFinal().getText()).toString();
		}
		// The account and remessa are stored untrimmed and seuNumero trimmed. Each of the three is
		// also added to the description.
		if (getBBPluginTextFieldConta().getText().trim().length()>0){
			filtro.setCampo("ContaCorrente", getBBPluginTextFieldConta().getText());
			descricao = new StringBuffer(descricao).append("; Conta corrente ").append(getBBPluginTextFieldConta().getText()).toString();
		}
		if (getBBPluginTextFieldSeuNumero().getText().trim().length()>0){
			filtro.setCampo("seuNumero",getBBPluginTextFieldSeuNumero().getText().trim());
			descricao = new StringBuffer(descricao).append("; Seu número ").append(getBBPluginTextFieldSeuNumero().getText().trim()).toString();
		}
		if (getBBPluginTextFieldRemessa().getText().trim().length()>0){
			filtro.setCampo("remessa", getBBPluginTextFieldRemessa().getText());
			descricao = new StringBuffer(descricao).append("; Remessa ").append(getBBPluginTextFieldRemessa().getText()).toString();
		}
		// The leading "; " of the first piece is cut off. For example, "; Conta corrente
		// 000000001234; Remessa 12" becomes "Conta corrente 000000001234; Remessa 12". The
		// description goes to the filter returned by ControleCheques.getFiltro(), not to the
		// filter this method returns.
		if (descricao.length()>0){
			ControleCheques.getFiltro().setDescricaoFiltro(descricao.substring(2));
		}
		return filtro;
	}


	/**
	 * Mostra no campo o valor do filtro; sem valor, limpa o campo.
	 */
	private static void mostrarCampo(TextField campo, String valor) {
		// A null value, as getCampo gives for a key the filter lacks, clears the field instead of
		// leaving the previous text.
		campo.setText(valor == null ? "" : valor);
	}

	/**
	 * Mostra o filtros na tela.
	 * @param filtro
	 */
	private void mostrarFiltro(Filtro filtro) {
		// The convênio is selected first and popularChoiceConvenente is run, because the
		// convenente list depends on it. Only then is the stored convenente selected, and only
		// when the list is enabled, that is, when it has more than one entry.
		getBBPluginChoiceAutoConvenio().select(filtro.getCampo("Convenio"));
		popularChoiceConvenente();
		
		if (filtro.getCampo("PessoaConvenente") != null)
			if (getBBPluginChoiceAutoConvenente().isEnabled())
			getBBPluginChoiceAutoConvenente().select(filtro.getCampo("PessoaConvenente"));
		// Name, inscription, band, cheque number and both values are set when present and cleared
		// when absent, through mostrarCampo.
		mostrarCampo(getBBPluginTextFieldEmitente(), filtro.getCampo("filtroNome"));
		mostrarCampo(getBBPluginMaskedTextFiledInscricao(), filtro.getCampo("filtroInscricao"));
		mostrarCampo(getBBPluginMaskedTextFieldBanda(), filtro.getCampo("BandaMagnetica"));
		mostrarCampo(getBBPluginTextFieldNumeroCheque(), filtro.getCampo("numeroCheque"));
		mostrarCampo(getMaskedTextFieldValorInicial(), filtro.getCampo("valorInicial"));
		mostrarCampo(getMaskedTextFieldValorFinal(), filtro.getCampo("valorFinal"));
		// A failure while setting either recording date is shown through the router. The bom-para
		// and situation blocks still run after it.
		try {
			// A date present in the filter is written to its field and enabled; a missing date
			// clears its field.
			if (filtro.getCampo("GravadoInicial") != null) {
				getGravadoDataInicial().setText(filtro.getCampo("GravadoInicial"));
				getGravadoDataInicial().setEnabled(true);
			}
			else
				getGravadoDataInicial().setText("");
			if (filtro.getCampo("GravadoFinal") != null) {
				getGravadoDataFinal().setText(filtro.getCampo("GravadoFinal"));
				getGravadoDataFinal().setEnabled(true);
			}
			else
				getGravadoDataFinal().setText("");
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
		try {
			if (filtro.getCampo("BomParaInicial") != null) {
				getBomParaDataInicial().setText(filtro.getCampo("BomParaInicial"));
				getBomParaDataInicial().setEnabled(true);
			}
			else
				getBomParaDataInicial().setText("");
			if (filtro.getCampo("BomParaFinal") != null) {
				getBomParaDataFinal().setText(filtro.getCampo("BomParaFinal"));
				getBomParaDataFinal().setEnabled(true);
			}
			else
				getBomParaDataFinal().setText("");
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
		// With neither situation key, the box is unchecked and disabled, the dates are disabled
		// and the blank entry is chosen. "situacao" selects that situation with the box unchecked
		// and disabled. "situacaoAtual" selects it with the box checked and enabled. Each
		// situation date is then enabled and filled when stored, and disabled when not.
		if ((filtro.getCampo("situacaoAtual") == null) && (filtro.getCampo("situacao") == null)){
			getBBPluginCheckBoxSituacaoAtual().setState(false);
			getBBPluginCheckBoxSituacaoAtual().setEnabled(false);
			getSituacaoDataInicial().setEnabled(false);
			getSituacaoDataFinal().setEnabled(false);
			getBBPluginChoiceSituacao().select(0);
		} else {
			if (filtro.getCampo("situacao") != null){
				getBBPluginChoiceSituacao().select(filtro.getCampo("situacao"));
				getBBPluginCheckBoxSituacaoAtual().setState(false);
				getBBPluginCheckBoxSituacaoAtual().setEnabled(false);
			}
			else{
				getBBPluginChoiceSituacao().select(filtro.getCampo("situacaoAtual"));
				getBBPluginCheckBoxSituacaoAtual().setState(true);
				getBBPluginCheckBoxSituacaoAtual().setEnabled(true);
			}
			try {
				if (filtro.getCampo("DataInicialSituacao") != null) {
					getSituacaoDataInicial().setEnabled(true);
					getSituacaoDataInicial().setText(filtro.getCampo("DataInicialSituacao"));
				}
				else
					getSituacaoDataInicial().setEnabled(false);
				if (filtro.getCampo("DataFinalSituacao") != null) {
					getSituacaoDataFinal().setEnabled(true);				
					getSituacaoDataFinal().setText(filtro.getCampo("DataFinalSituacao"));
				}
				else
					getSituacaoDataFinal().setEnabled(false);
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}
		}
		// A stored bank is selected and its agencies reloaded before the stored agency is
		// selected, since the agency list only exists for that bank. Without a bank, the blank
		// entry is chosen and the agency choice is disabled.
		if (filtro.getCampo("Banco") != null) {
			getBBPluginChoiceAutoBanco().select(filtro.getCampo("Banco"));
			getBBPluginChoiceAutoAgencia().setEnabled(true);
			popularChoiceAgencia();
			if (filtro.getCampo("Agencia") != null) {
				getBBPluginChoiceAutoAgencia().select(filtro.getCampo("Agencia"));
			}
		}
		else {
			getBBPluginChoiceAutoBanco().select(0);
			getBBPluginChoiceAutoAgencia().setEnabled(false);
		}		
		// The capture agency is selected only when the filter has one. Without it, the choice
		// keeps its current entry.
		if (filtro.getCampo("AgenciaCaptura") != null) 
			getBBPluginChoiceAutoAgenciaCaptura().select(filtro.getCampo("AgenciaCaptura"));
		// Account, seuNumero and remessa are written back when stored and cleared when not, the
		// same rule mostrarCampo applies to the other text fields.
		if (filtro.getCampo("ContaCorrente") != null) 
			getBBPluginTextFieldConta().setText(filtro.getCampo("ContaCorrente"));
		else
			getBBPluginTextFieldConta().setText("");
		if (filtro.getCampo("seuNumero") != null) 
			getBBPluginTextFieldSeuNumero().setText(filtro.getCampo("seuNumero"));
		else
			getBBPluginTextFieldSeuNumero().setText("");
		if (filtro.getCampo("remessa") != null) 
			getBBPluginTextFieldRemessa().setText(filtro.getCampo("remessa"));
		else
			getBBPluginTextFieldRemessa().setText("");
	}

	/**
	 * Popula a tela.
	 */
	public void popular() {
		
		// The situation list is loaded only while the choice is still empty, with a blank first
		// entry so that index 0 means "no situation". A later call to popular() leaves this list
		// as it is.
		if (getBBPluginChoiceSituacao().getItemCount()==0) {
			getBBPluginChoiceSituacao().add("", "");
			try {
				getBBPluginChoiceSituacao().add(TipoSituacaoChequeBD.getTipoSituacaoChequeBD().obterLista());
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}
		}
		
		// The convênio list is loaded before the convenente list, because popularChoiceConvenente
		// reads the selected convênio. Each reload tries to reselect the current entry, so calling
		// popular again keeps the user's choices.
		popularChoiceConvenio();
		popularChoiceFiltros();
		popularChoiceConvenente();
		popularChoiceBancos();
		popularChoiceAgenciaCaptura();
	}

	/**
	 * Popula o choice de agências do banco selecionado.
	 */
	private void popularChoiceAgencia() {
		// Any bank index other than 0, the blank entry, reloads the agencies for that bank's code,
		// with a blank entry first and the previous agency reselected by code. Index 0 empties and
		// disables the agency choice.
		if (getBBPluginChoiceAutoBanco().getSelectedIndex() != 0){
			Banco banco = new Banco();
			banco.setCodigo(getBBPluginChoiceAutoBanco().getSelectedCodigo());
			try {
				String selecionado = getBBPluginChoiceAutoAgencia().getSelectedCodigo();
				getBBPluginChoiceAutoAgencia().setEnabled(true);
				getBBPluginChoiceAutoAgencia().removeAll();
				getBBPluginChoiceAutoAgencia().add("");
				getBBPluginChoiceAutoAgencia().add(ControleCheques.getControleCheques().obterListaAgencias(banco));
				if (selecionado != null)
					getBBPluginChoiceAutoAgencia().select(selecionado);
			} catch (Throwable t) {
				getRoteador().exibirMensagem(t.getMessage());
			}
		} else {
			getBBPluginChoiceAutoAgencia().removeAll();
			getBBPluginChoiceAutoAgencia().setEnabled(false);
		}
	}
	
	/**
	 * Popula o choice que mostra as agencias.
	 */
	private void popularChoiceAgenciaCaptura() {
		Banco banco = new Banco();
		banco.setCodigo("001");
		try {
			// The previous capture agency is kept and reselected after the list is rebuilt with a
			// blank first entry from obterListaAgenciasCaptura.
			String selecionado = getBBPluginChoiceAutoAgenciaCaptura().getSelectedCodigo();
			getBBPluginChoiceAutoAgenciaCaptura().removeAll();
			getBBPluginChoiceAutoAgenciaCaptura().add("");
			getBBPluginChoiceAutoAgenciaCaptura().add(ControleCheques.getControleCheques().obterListaAgenciasCaptura());
			if (selecionado!=null)
				getBBPluginChoiceAutoAgenciaCaptura().select(selecionado);
		} catch (Throwable t) {
			getRoteador().exibirMensagem(t.getMessage());
		}
	}

	/**
	 * Método que carrega o choice box banco.
	 */
	private void popularChoiceBancos() {
		try {
			// The previous bank code is kept and reselected after the reload. When one was
			// selected, the agency choice is enabled only if that reselection lands past the blank
			// entry. When none was selected (null), the agency list is emptied and disabled.
			// Agencies themselves are not reloaded here.
			String selecionado = getBBPluginChoiceAutoBanco().getSelectedCodigo();
			getBBPluginChoiceAutoBanco().removeAll();
			getBBPluginChoiceAutoBanco().addItem("");
			getBBPluginChoiceAutoBanco().add(ControleCheques.getControleCheques().obterListaBancos());
			if (selecionado != null) {
				getBBPluginChoiceAutoBanco().select(selecionado);
				if (getBBPluginChoiceAutoBanco().getSelectedIndex()>0)
					getBBPluginChoiceAutoAgencia().setEnabled(true);
				else
					getBBPluginChoiceAutoAgencia().setEnabled(false);
			} else {
				getBBPluginChoiceAutoAgencia().removeAll();
				getBBPluginChoiceAutoAgencia().setEnabled(false);
			}
		} catch (Throwable e) {
			getRoteador().exibirMensagem(e.getMessage());
		}
	}
	
	/**
	 * Popula o choice de convenentes conforme o convênio selecionado.
	 */
	private void popularChoiceConvenente() {
		// The previous convenente is kept. With a convênio chosen, the list holds its convenentes
		// from obterListaConvenenteLider; with the blank convênio, it holds only the application's
		// own convenente. The old entry is reselected before any blank is added.
		try {
			String selecionado = getBBPluginChoiceAutoConvenente().getSelectedCodigo();
			getBBPluginChoiceAutoConvenente().setEnabled(true);
			getBBPluginChoiceAutoConvenente().removeAll();
			if (getBBPluginChoiceAutoConvenio().getSelectedItem().trim().length()>0)
				getBBPluginChoiceAutoConvenente().add(ControleCheques.getControleCheques().obterListaConvenenteLider(getBBPluginChoiceAutoConvenio().getSelectedItem()));
			else
				getBBPluginChoiceAutoConvenente().add(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa(),ControleAplicacao.getConvenente().getPessoa().getNomePessoa());
			if ((selecionado != null)&&(selecionado.length()>0))
				getBBPluginChoiceAutoConvenente().select(selecionado);
			// More than one entry gets a blank entry inserted first and the choice stays enabled;
			// a single entry leaves the choice disabled. Example: two convenentes give three
			// entries with the blank, while the blank convênio gives one disabled entry.
			if (getBBPluginChoiceAutoConvenente().getItemCount() > 1)
				getBBPluginChoiceAutoConvenente().insert("","",0);
			else
				getBBPluginChoiceAutoConvenente().setEnabled(false);
		} catch (Throwable t) {
			getRoteador().exibirMensagem(t.getMessage());
		}
	}

	/**
	 * Método para popular o choice box Convenio.
	 */
	private void popularChoiceConvenio() {
		try	{
			// The previous convênio is kept, and the list is rebuilt from
			// obterListaConfiguracaoCheque.
			String selecionado = getBBPluginChoiceAutoConvenio().getSelectedCodigo();
			getBBPluginChoiceAutoConvenio().setEnabled(true);
			getBBPluginChoiceAutoConvenio().removeAll();
			getBBPluginChoiceAutoConvenio().add(ControleCheques.getControleCheques().obterListaConfiguracaoCheque());
			// With two or more configurations a blank entry is inserted first, and with under two
			// entries in total the choice is disabled. Example: one configuration gives one
			// disabled entry, which montarFiltro then uses. Three configurations give four
			// entries, enabled. The previous selection is reselected last.
			if (getBBPluginChoiceAutoConvenio().getItemCount()>1)
				getBBPluginChoiceAutoConvenio().insert("",0);
			if (getBBPluginChoiceAutoConvenio().getItemCount()<2)
				getBBPluginChoiceAutoConvenio().setEnabled(false);
			if (selecionado != null)
				getBBPluginChoiceAutoConvenio().select(selecionado);
		} catch (Throwable t) {
			getRoteador().exibirMensagem(t.getMessage());
		}
	}

	/**
	 * Método para popular o choiceBox Filtros.
	 */
	private void popularChoiceFiltros(){
		try {
			// The saved filters of code "Cheques" are listed after a blank first entry, and the
			// previously selected code is reselected.
			String selecionado = getBBPluginChoiceAutoFiltro().getSelectedCodigo();
			getBBPluginChoiceAutoFiltro().removeAll();
			getBBPluginChoiceAutoFiltro().addItem("");
			getBBPluginChoiceAutoFiltro().add(ControleCheques.getControleCheques().obterListaFiltros("Cheques"));
			if (selecionado != null)
				getBBPluginChoiceAutoFiltro().select(selecionado);
		} catch (Throwable e2) {
			getRoteador().exibirMensagem(e2.getMessage());
		}
	}

	/**
	 * Valida a data inicial da situação.
	 */
	public void situacaoDataFinal_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Runs when the situation end date gains focus and checks the situation start date. On
		// failure, focus goes back to the start date and the error is shown.
		try {
			if (!getSituacaoDataInicial().getText().equals("//"))
				Util.strdataToDate(getSituacaoDataInicial().getText());
		} catch (Throwable t) {
			getSituacaoDataInicial().requestFocus();
			handleException(t);
		}
	}
	/**
	 * Valida as datas preenchidas, devolvendo o foco ao campo inválido.
	 */
	private void validarDatas() throws Throwable {
		// Checks the six date fields in screen order and stops at the first bad one. Focus goes to
		// that field, and a new Throwable carrying the parse message is thrown for the caller to
		// show. Fields reading "//" are skipped, so empty ranges pass. Example: good recording
		// dates and a bad bom-para start leave focus on the bom-para start, and the remaining
		// three fields are not checked.
		if (!getGravadoDataInicial().getText().equals("//"))
			try {
				Util.strdataToDate(getGravadoDataInicial().getText());
			} catch (Throwable t) {
				getGravadoDataInicial().requestFocus();
				throw new Throwable(t.getMessage());
			}
		if (!getGravadoDataFinal().getText().equals("//"))
			try {
				Util.strdataToDate(getGravadoDataFinal().getText());
			} catch (Throwable t) {
				getGravadoDataFinal().requestFocus();
				throw new Throwable(t.getMessage());
			}
		if (!getBomParaDataInicial().getText().equals("//"))
			try {
				Util.strdataToDate(getBomParaDataInicial().getText());
			} catch (Throwable t) {
				getBomParaDataInicial().requestFocus();
				throw new Throwable(t.getMessage());
			}
		if (!getBomParaDataFinal().getText().equals("//"))
			try {
				Util.strdataToDate(getBomParaDataFinal().getText());
			} catch (Throwable t) {
				getBomParaDataFinal().requestFocus();
				throw new Throwable(t.getMessage());
			}
		if (!getSituacaoDataInicial().getText().equals("//"))
			try {
				Util.strdataToDate(getSituacaoDataInicial().getText());
			} catch (Throwable t) {
				getSituacaoDataInicial().requestFocus();
				throw new Throwable(t.getMessage());
			}
		if (!getSituacaoDataFinal().getText().equals("//"))
			try {
				Util.strdataToDate(getSituacaoDataFinal().getText());
			} catch (Throwable t) {
				getSituacaoDataFinal().requestFocus();
				throw new Throwable(t.getMessage());
			}
	}
}
