package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoice;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.controle.cheques.ControleConvenentes;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Janela para manutenção de convênios de cheques.
 * Este objeto é composto de uma janela e associa os dados de tela aos dados
 * armazenados no banco de dados.
 */
public class DialogCadastroConvenios extends DialogBB implements
		IInterfacePluginCadastro {
	private BBPluginLabel ivjBBPluginLabel194 = null;
	private BBPluginLabel ivjBBPluginLabel19411 = null;
	private BBPluginLabel ivjBBPluginLabel194112 = null;
	private BBPluginLabel ivjBBPluginLabel1941121 = null;
	private BBPluginLabel ivjBBPluginLabel1941122 = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginCheckBox ivjBBPluginCheckBoxExpurgo = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldDiasExpurgo = null;
	private BBPluginChoice ivjBBPluginChoiceViasCapaLote = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxIndicadorImportacao = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoNumeroConvenio = null;
	private BBPluginButton ivjBBPluginButtonOk = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginTextField ivjBBPluginTextFieldIdentificadorFilial = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldProximaRemessa = null;
	private char indicadorOperacao;
	/**
	 * Static, so every instance of this dialog shares one convenente. Opening any of the
	 * operations replaces it, and it outlives the dialog after closing.
	 */
	private static ConvenenteCheque convenenteCheque = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxCadastroEmitente = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxSeuNumero = null;
	private Panel ivjPanelBotoes = null;
	private BorderPanel ivjBorderPanel = null;
	private Panel ivjPanelFundo = null;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;

	class IvjEventHandler implements
			java.awt.event.ActionListener, java.awt.event.ItemListener,
			java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogCadastroConvenios.this
					.getBBPluginButtonOk())
				connEtoC2(e);
			if (e.getSource() == DialogCadastroConvenios.this
					.getBBPluginButtonSair())
				connEtoC4(e);
		};

		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == DialogCadastroConvenios.this
					.getBBPluginCheckBoxExpurgo())
				connEtoC3();
			if (e.getSource() == DialogCadastroConvenios.this
					.getBBPluginChoiceAutoNumeroConvenio())
				connEtoC5(e);
		};

		public void windowActivated(java.awt.event.WindowEvent e) {
		};

		public void windowClosed(java.awt.event.WindowEvent e) {
		};

		public void windowClosing(java.awt.event.WindowEvent e) {
			// Closing the window only disposes the dialog. Unlike Sair, it leaves the convênio
			// number as it was.
			if (e.getSource() == DialogCadastroConvenios.this)
				connEtoC1(e);
		};

		public void windowDeactivated(java.awt.event.WindowEvent e) {
		};

		public void windowDeiconified(java.awt.event.WindowEvent e) {
		};

		public void windowIconified(java.awt.event.WindowEvent e) {
		};

		public void windowOpened(java.awt.event.WindowEvent e) {
		};
	}

	/**
	 * Construtor padrão.
	 */
	public DialogCadastroConvenios(Frame parent) {
		super(parent);
		initialize();
	}

	/**
	 * Construtor com título; não inicializa os componentes.
	 */
	public DialogCadastroConvenios(Frame parent, String title) {
		// Only the single-argument constructor calls initialize. Dialogs built by the others have
		// no layout, no listeners and no vias items, although each getter still creates its
		// component on first use.
		super(parent, title);
	}

	/**
	 * Construtor com título e modalidade; não inicializa os componentes.
	 */
	public DialogCadastroConvenios(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}

	/**
	 * Construtor com modalidade; não inicializa os componentes.
	 */
	public DialogCadastroConvenios(Frame parent, boolean modal) {
		super(parent, modal);
	}

	/*
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#alterar(java.lang.Object)
	 */
	public void alterar(Object objetoNegocio) {
		// atualiza a referência estática do objeto de negócio
		setConvenenteCheque((ConvenenteCheque) objetoNegocio);

		try {
			// A null convênio number on the incoming object is what selects inclusion. Any other
			// value is treated as alteration of that number.
			if (getConvenenteCheque().getConfiguracaoCheque()
					.getNumeroConvenioCheque() == null) {
				// inclusão
				setIndicadorOperacao('I');
				this.setTitle("Incluir convênio");
				// The combo must be filled before montarTela, which reads its selection.
				popularChoiceNumeroConvenio();
				montarTela();

				// por default vem checados
				getBBPluginCheckBoxCadastroEmitente().setState(true);
				getBBPluginCheckBoxIndicadorImportacao().setState(true);

				// This call is needed because adding items to the combo and its default selection
				// do not fire an item event, so the change handler never runs for the first
				// convênio. It comes after montarTela so it overwrites the remessa and filial
				// values that montarTela filled in.
				obterNumeroProximaFilial();

			} else {
				// alteração
				setIndicadorOperacao('A');
				this.setTitle("Alteração de convênio");
				getBBPluginChoiceAutoNumeroConvenio().add(
						getConvenenteCheque().getConfiguracaoCheque()
								.getNumeroConvenioCheque());
				montarTela();
			}

			// Se houver um só item no combo coloca o cursor no identificador da
			// filial.
			if (getBBPluginChoiceAutoNumeroConvenio().getItemCount() < 2) {
				getBBPluginChoiceAutoNumeroConvenio().setEnabled(false);
				this.getBBPluginTextFieldIdentificadorFilial().requestFocus();
			}

		} catch (Throwable t) {
			// Any failure during setup is only shown as a message; the dialog stays in whatever
			// partial state it reached.
			this.getRoteador().exibirMensagem(t.getMessage());
		}
	}

	/**
	 * Confirma Inclusão/Alteração
	 * 
	 * @param actionEvent
	 *            o evento a ser processado
	 */
	public void bBPluginButtonOk_ActionPerformed(ActionEvent actionEvent) {

		try {
			// The screen is copied into the shared object before validation, so that object
			// already holds the edited values even when validation or the duplicate check stops
			// the close.
			obterConfiguracaoTela();

			// Critica a existência de dados
			if (criticarDados()) {

				// Verifica se existe outro convênio cadastrado com o identificador especificado, 
				// exceto se é o próprio convênio
				ConvenenteCheque c = new ConvenenteCheque();
				c.getConfiguracaoCheque().setNumeroConvenioCheque(
						getConvenenteCheque().getConfiguracaoCheque()
								.getNumeroConvenioCheque());
				c.setIdentificadorFilial(getConvenenteCheque()
						.getIdentificadorFilial());
				ControleConvenentes.getControleConvenentes()
						.obterConvenenteCheque(c);
				/*** Criticar não ter duplicidade ***/
				if (c.getPessoa().getCodigoPessoa() != null
						&& !c
								.getPessoa()
								.getCodigoPessoa()
								.equals(
										getConvenenteCheque().getPessoa()
												.getCodigoPessoa())
						&& indicadorOperacao != 'E') {

					this
							.getRoteador()
							.exibirMensagem(
									"Identificador da filial já cadastrado.");
					this.getBBPluginTextFieldIdentificadorFilial()
							.requestFocus();
				} else {
					// The dialog closes only after both checks pass. Any exception above shows the
					// error and keeps it open.
					fechar();
				}
			}
		} catch (Throwable t) {
			this.getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * Cancela inclusão/alteração
	 * 
	 * @param actionEvent
	 *            o evento a ser processado
	 */
	public void bBPluginButtonSair_ActionPerformed(ActionEvent actionEvent) {

		// Sair leaves the shared object with a null number, while Ok leaves the selected one.
		// Closing the window by its frame only disposes and skips this step.
		this.getConvenenteCheque().getConfiguracaoCheque()
				.setNumeroConvenioCheque(null);

		fechar();
	}

	/**
	 * Habilita o campo de dias de expurgo quando a opção é marcada e o limpa
	 * e desabilita quando desmarcada.
	 */
	public void bBPluginCheckBoxExpurgo_ItemEvents() {
		if (getBBPluginCheckBoxExpurgo().getState()) {
			getBBPluginTextFieldDiasExpurgo().setEnabled(true);
			getBBPluginTextFieldDiasExpurgo().requestFocus();
		} else {
			// Clearing the text on uncheck makes obterConfiguracaoTela store 0 days, which
			// montarTela reads back as expurgo off.
			getBBPluginTextFieldDiasExpurgo().setText("");
			getBBPluginTextFieldDiasExpurgo().setEnabled(false);
		}
	}

	/**
	 * Solicita o número da próxima remessa do convênio selecionado
	 * 
	 * @param itemEvent
	 *            o evento a ser processado
	 */
	public void bBPluginChoiceAutoNumeroConvenio_ItemStateChanged(
			ItemEvent itemEvent) {

		obterNumeroProximaFilial();

	}

	/**
	 * connEtoC1: fecha a janela ao receber windowClosing.
	 */
	private void connEtoC1(java.awt.event.WindowEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (BBPluginButtonOk.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DialogCadastroConvenios.bBPluginButtonOk_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.bBPluginButtonOk_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: trata a mudança de estado da opção de expurgo.
	 */
	private void connEtoC3() {
		try {
			this.bBPluginCheckBoxExpurgo_ItemEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DialogCadastroConvenios.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.bBPluginButtonSair_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: trata a troca do convênio selecionado.
	 */
	private void connEtoC5(java.awt.event.ItemEvent arg1) {
		try {
			this.bBPluginChoiceAutoNumeroConvenio_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Crítica a existência de dados.
	 * 
	 * @return boolean <code>true</code> se dados foram digitados;
	 *         <code>false</code> senão.
	 */
	public boolean criticarDados() {
		// Uses the same blank test as obterConfiguracaoTela, so a checked expurgo can never be
		// saved with 0 days through Ok.
		if (this.getBBPluginCheckBoxExpurgo().getState()
				&& this.getBBPluginTextFieldDiasExpurgo()
						.getText().trim().length() == 0) {
			this
					.getRoteador()
					.exibirMensagem(
							"Informe o número de dias para retenção dos cheques.");
			this.getBBPluginTextFieldDiasExpurgo().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Desabilitar todos os componentes.
	 */
	public void desabilitarTodos() {
		getBBPluginCheckBoxCadastroEmitente().setEnabled(false);
		getBBPluginCheckBoxExpurgo().setEnabled(false);
		getBBPluginCheckBoxIndicadorImportacao().setEnabled(false);
		getBBPluginChoiceViasCapaLote().setEnabled(false);
		getBBPluginTextFieldDiasExpurgo().setEnabled(false);
		getBBPluginTextFieldIdentificadorFilial().setEnabled(false);
		getBBPluginTextFieldProximaRemessa().setEnabled(false);
		getBBPluginChoiceAutoNumeroConvenio().setEnabled(false);
		getBBPluginCheckBoxSeuNumero().setEnabled(false);
	}

	/*
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#detalhar(java.lang.Object)
	 */
	public void detalhar(Object objetoNegocio) {
		// In detalhar and excluir, everything is disabled before montarTela. montarTela never
		// enables a component, so the screen stays read-only.
		setIndicadorOperacao('D');
		this.setTitle("Detalhamento de convênio");

		// atualiza a referência estática do objeto de negócio
		setConvenenteCheque((ConvenenteCheque) objetoNegocio);

		getBBPluginChoiceAutoNumeroConvenio().add(
				getConvenenteCheque().getConfiguracaoCheque()
						.getNumeroConvenioCheque());

		// The combo gets only the object's own number, so the configuration loaded is that
		// convênio's.
		desabilitarTodos();

		montarTela();
	}

	/*
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#excluir(java.lang.Object)
	 */
	public void excluir(Object objetoNegocio) {
		// 'E' also makes the Ok handler skip the duplicate-filial check.
		setIndicadorOperacao('E');
		this.setTitle("Exclusão de convênio");

		// atualiza a referência estática do objeto de negócio
		setConvenenteCheque((ConvenenteCheque) objetoNegocio);

		getBBPluginChoiceAutoNumeroConvenio().add(
				getConvenenteCheque().getConfiguracaoCheque()
						.getNumeroConvenioCheque());

		desabilitarTodos();

		montarTela();
	}

	/**
	 * Retorna um referência para o botão Ajuda
	 * 
	 * @return o botão Ajuda
	 */
	private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
		if (ivjBBPluginButtonAjuda1 == null) {
			try {
				ivjBBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
				ivjBBPluginButtonAjuda1
						.setName("BBPluginButtonAjuda1");
				ivjBBPluginButtonAjuda1
						.setArquivoHTML("incluircontratos.htm");
				ivjBBPluginButtonAjuda1.setLabel("Ajuda");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonAjuda1;
	}

	/**
	 * Retorna um referência para o botão Ok
	 * 
	 * @return o botão Ok
	 */
	private BBPluginButton getBBPluginButtonOk() {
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

	/**
	 * Retorna um referência para o botão Sair
	 * 
	 * @return o botão Sair
	 */
	private BBPluginButton getBBPluginButtonSair() {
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

	/**
	 * Retorna um referência para a opção de manter dados dos emitentes
	 * 
	 * @return a opção de manter dados dos emitentes
	 */
	private BBPluginCheckBox getBBPluginCheckBoxCadastroEmitente() {
		if (ivjBBPluginCheckBoxCadastroEmitente == null) {
			try {
				ivjBBPluginCheckBoxCadastroEmitente = new br.com.bb.plugins.beans.BBPluginCheckBox();
				ivjBBPluginCheckBoxCadastroEmitente
						.setName("BBPluginCheckBoxCadastroEmitente");
				ivjBBPluginCheckBoxCadastroEmitente.setForeground(new Color(0,
						64, 127));
				ivjBBPluginCheckBoxCadastroEmitente
						.setLabel("Manter dados dos emitentes.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxCadastroEmitente;
	}

	/**
	 * Retorna um referência para a opção de expurgar cheques
	 * 
	 * @return a opção de expurgar cheques
	 */
	private BBPluginCheckBox getBBPluginCheckBoxExpurgo() {
		if (ivjBBPluginCheckBoxExpurgo == null) {
			try {
				ivjBBPluginCheckBoxExpurgo = new br.com.bb.plugins.beans.BBPluginCheckBox();
				ivjBBPluginCheckBoxExpurgo
						.setName("BBPluginCheckBoxExpurgo");
				ivjBBPluginCheckBoxExpurgo.setForeground(new Color(0, 64, 127));
				ivjBBPluginCheckBoxExpurgo
						.setLabel("Expurgar cheques automaticamente após");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxExpurgo;
	}

	/**
	 * Retorna um referência para a opção de incluir automaticamente cheques de
	 * retorno na base
	 * 
	 * @return a opção de indicador de importação
	 */
	private BBPluginCheckBox getBBPluginCheckBoxIndicadorImportacao() {
		if (ivjBBPluginCheckBoxIndicadorImportacao == null) {
			try {
				ivjBBPluginCheckBoxIndicadorImportacao = new br.com.bb.plugins.beans.BBPluginCheckBox();
				ivjBBPluginCheckBoxIndicadorImportacao
						.setName("BBPluginCheckBoxIndicadorImportacao");
				ivjBBPluginCheckBoxIndicadorImportacao.setForeground(new Color(
						0, 64, 127));
				ivjBBPluginCheckBoxIndicadorImportacao
						.setLabel("Incluir automáticamente cheques do retorno na base.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxIndicadorImportacao;
	}

	/**
	 * Retorna um referência para a opção de atribuir número próprio aos cheques
	 * 
	 * @return a opção de atribuir número próprio aos cheques
	 */
	private BBPluginCheckBox getBBPluginCheckBoxSeuNumero() {
		if (ivjBBPluginCheckBoxSeuNumero == null) {
			try {
				ivjBBPluginCheckBoxSeuNumero = new br.com.bb.plugins.beans.BBPluginCheckBox();
				ivjBBPluginCheckBoxSeuNumero
						.setName("BBPluginCheckBoxSeuNumero");
				ivjBBPluginCheckBoxSeuNumero.setForeground(new Color(0, 64, 127));
				ivjBBPluginCheckBoxSeuNumero
						.setLabel("Atribuir número próprio aos cheques.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxSeuNumero;
	}

	/**
	 * Retorna um referência para o número do convênio
	 * 
	 * @return o número do convênio
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoNumeroConvenio() {
		if (ivjBBPluginChoiceAutoNumeroConvenio == null) {
			try {
				ivjBBPluginChoiceAutoNumeroConvenio = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoNumeroConvenio
						.setName("BBPluginChoiceAutoNumeroConvenio");
				ivjBBPluginChoiceAutoNumeroConvenio.setBackground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoNumeroConvenio;
	}

	/**
	 * Retorna um referência para o número de vias do formulário de depósito
	 * 
	 * @return o número de vias do formulário de depósito
	 */
	private BBPluginChoice getBBPluginChoiceViasCapaLote() {
		if (ivjBBPluginChoiceViasCapaLote == null) {
			try {
				ivjBBPluginChoiceViasCapaLote = new br.com.bb.plugins.beans.BBPluginChoice();
				ivjBBPluginChoiceViasCapaLote
						.setName("BBPluginChoiceViasCapaLote");
				ivjBBPluginChoiceViasCapaLote.setToolTipText("");
				ivjBBPluginChoiceViasCapaLote.setBackground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceViasCapaLote;
	}

	/**
	 * Retorna um referência para o label do número do convênio.
	 * 
	 * @return o label do número do convênio
	 */
	private BBPluginLabel getBBPluginLabel194() {
		if (ivjBBPluginLabel194 == null) {
			try {
				ivjBBPluginLabel194 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel194.setName("BBPluginLabel194");
				ivjBBPluginLabel194.setAlignment(BBPluginLabel.LEFT);
				ivjBBPluginLabel194.setText("Número");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel194;
	}

	/**
	 * Retorna um referência para o label identificador da filial.
	 * 
	 * @return o label identificador da filial
	 */
	private BBPluginLabel getBBPluginLabel19411() {
		if (ivjBBPluginLabel19411 == null) {
			try {
				ivjBBPluginLabel19411 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel19411.setName("BBPluginLabel19411");
				ivjBBPluginLabel19411.setAlignment(BBPluginLabel.LEFT);
				ivjBBPluginLabel19411.setText("Identificador da filial (opcional)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel19411;
	}

	/**
	 * Retorna um referência para o label do número da próxima remessa.
	 * 
	 * @return o label do número da próxima remessa
	 */
	private BBPluginLabel getBBPluginLabel194112() {
		if (ivjBBPluginLabel194112 == null) {
			try {
				ivjBBPluginLabel194112 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel194112.setName("BBPluginLabel194112");
				ivjBBPluginLabel194112.setAlignment(BBPluginLabel.LEFT);
				ivjBBPluginLabel194112.setText("Número da próxima remessa");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel194112;
	}

	/**
	 * Retorna um referência para o label dias da liquidação.
	 * 
	 * @return o label dias da liquidação
	 */
	private BBPluginLabel getBBPluginLabel1941121() {
		if (ivjBBPluginLabel1941121 == null) {
			try {
				ivjBBPluginLabel1941121 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1941121.setName("BBPluginLabel1941121");
				ivjBBPluginLabel1941121.setAlignment(BBPluginLabel.LEFT);
				ivjBBPluginLabel1941121.setText("dias da liquidação.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1941121;
	}

	/**
	 * Retorna um referência para o label número de vias do formulário de
	 * depósito.
	 * 
	 * @return o label número de vias do formulário de depósito
	 */
	private BBPluginLabel getBBPluginLabel1941122() {
		if (ivjBBPluginLabel1941122 == null) {
			try {
				ivjBBPluginLabel1941122 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1941122.setName("BBPluginLabel1941122");
				ivjBBPluginLabel1941122.setAlignment(BBPluginLabel.LEFT);
				ivjBBPluginLabel1941122.setText("Nr. de vias para impressão do formulário de depósito");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1941122;
	}

	/**
	 * Retorna um referência para o campo de quantidade de dias da opção de
	 * expurgar cheques automaticamente.
	 * 
	 * @return o campo de quantidade de dias da opção de expurgar cheques
	 */
	private BBPluginMaskedTextField getBBPluginTextFieldDiasExpurgo() {
		if (ivjBBPluginTextFieldDiasExpurgo == null) {
			try {
				ivjBBPluginTextFieldDiasExpurgo = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginTextFieldDiasExpurgo
						.setName("BBPluginTextFieldDiasExpurgo");
				ivjBBPluginTextFieldDiasExpurgo.setToolTipText("");
				ivjBBPluginTextFieldDiasExpurgo.setBackground(Color.white);
				// The days field uses a six-character mask with a maximum length of 5.
				ivjBBPluginTextFieldDiasExpurgo.setTamanhoMaximo(5);
				ivjBBPluginTextFieldDiasExpurgo.setMoveCursor(false);
				ivjBBPluginTextFieldDiasExpurgo.setMask("######");
				ivjBBPluginTextFieldDiasExpurgo
						.setInputDirection(InputDirection.LEFT);
				ivjBBPluginTextFieldDiasExpurgo.setTransferirFocoPorEnter(true);
				ivjBBPluginTextFieldDiasExpurgo.setEditable(true);
				ivjBBPluginTextFieldDiasExpurgo.setBlankChar(' ');
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldDiasExpurgo;
	}

	/**
	 * Retorna um referência para o campo do identificador de filial.
	 * 
	 * @return o campo do identificador de filial
	 */
	private BBPluginTextField getBBPluginTextFieldIdentificadorFilial() {
		if (ivjBBPluginTextFieldIdentificadorFilial == null) {
			try {
				ivjBBPluginTextFieldIdentificadorFilial = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldIdentificadorFilial.setName("BBPluginTextFieldIdentificadorFilial");
				ivjBBPluginTextFieldIdentificadorFilial.setBackground(Color.white);

				// The filial identifier has at most three characters and is padded with "0".
				ivjBBPluginTextFieldIdentificadorFilial.setTamanhoMaximo(3);
				ivjBBPluginTextFieldIdentificadorFilial.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldIdentificadorFilial.setFormaPreenchimento(BBPluginTextField.PREENCHIMENTO_ESQUERDA);
				ivjBBPluginTextFieldIdentificadorFilial.setTransferirFocoporEnter(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldIdentificadorFilial;
	}

	/**
	 * Retorna um referência para o campo de próxima remessa.
	 * 
	 * @return o campo de próxima remessa
	 */
	private BBPluginMaskedTextField getBBPluginTextFieldProximaRemessa() {
		if (ivjBBPluginTextFieldProximaRemessa == null) {
			try {
				ivjBBPluginTextFieldProximaRemessa = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginTextFieldProximaRemessa
						.setName("BBPluginTextFieldProximaRemessa");
				ivjBBPluginTextFieldProximaRemessa.setBackground(Color.white);

				ivjBBPluginTextFieldProximaRemessa.setTamanhoMaximo(6);
				ivjBBPluginTextFieldProximaRemessa.setCaracterPreenchimento("0");
				ivjBBPluginTextFieldProximaRemessa.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
				
				ivjBBPluginTextFieldProximaRemessa.setInputDirection(InputDirection.LEFT);
				
				ivjBBPluginTextFieldProximaRemessa.setMask("######");
				
				ivjBBPluginTextFieldProximaRemessa.setMoveCursor(false);
				ivjBBPluginTextFieldProximaRemessa.setTransferirFocoPorEnter(true);
				ivjBBPluginTextFieldProximaRemessa.setBlankChar(' ');
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldProximaRemessa;
	}

	/**
	 * Retorna BorderPanel principal da janela
	 * @return o painel principal com os campos do convênio
	 */
	private BorderPanel getBorderPanel() {
		if (ivjBorderPanel == null) {
			try {
				ivjBorderPanel = new BorderPanel();
				ivjBorderPanel.setName("BorderPanel");
				ivjBorderPanel.setLayout(new GridBagLayout());

				GridBagConstraints constraintsBBPluginLabel194 = new GridBagConstraints();
				constraintsBBPluginLabel194.gridx = 0;
				constraintsBBPluginLabel194.gridy = 0;
				constraintsBBPluginLabel194.anchor = GridBagConstraints.WEST;
				constraintsBBPluginLabel194.insets = new Insets(15, 20, 5, 0);
				getBorderPanel().add(getBBPluginLabel194(),
						constraintsBBPluginLabel194);

				GridBagConstraints constraintsBBPluginChoiceAutoNumeroConvenio = new GridBagConstraints();
				constraintsBBPluginChoiceAutoNumeroConvenio.gridx = 1;
				constraintsBBPluginChoiceAutoNumeroConvenio.gridy = 0;
				constraintsBBPluginChoiceAutoNumeroConvenio.gridwidth = 4;
				constraintsBBPluginChoiceAutoNumeroConvenio.anchor = GridBagConstraints.WEST;
				constraintsBBPluginChoiceAutoNumeroConvenio.insets = new Insets(
						15, 0, 0, 0);
				getBorderPanel().add(getBBPluginChoiceAutoNumeroConvenio(),
						constraintsBBPluginChoiceAutoNumeroConvenio);

				GridBagConstraints constraintsBBPluginTextFieldIdentificadorFilial = new GridBagConstraints();
				constraintsBBPluginTextFieldIdentificadorFilial.gridx = 1;
				constraintsBBPluginTextFieldIdentificadorFilial.gridy = 1;
				constraintsBBPluginTextFieldIdentificadorFilial.gridwidth = 2;
				constraintsBBPluginTextFieldIdentificadorFilial.anchor = GridBagConstraints.WEST;
				getBorderPanel().add(
						getBBPluginTextFieldIdentificadorFilial(),
						constraintsBBPluginTextFieldIdentificadorFilial);

				GridBagConstraints constraintsBBPluginLabel19411 = new GridBagConstraints();
				constraintsBBPluginLabel19411.gridx = 0;
				constraintsBBPluginLabel19411.gridy = 1;
				constraintsBBPluginLabel19411.insets = new Insets(0, 20, 5, 0);
				getBorderPanel().add(getBBPluginLabel19411(),
						constraintsBBPluginLabel19411);

				GridBagConstraints constraintsBBPluginLabel194112 = new GridBagConstraints();
				constraintsBBPluginLabel194112.gridx = 0;
				constraintsBBPluginLabel194112.gridy = 2;
				constraintsBBPluginLabel194112.insets = new Insets(0, 20, 5, 0);
				getBorderPanel().add(getBBPluginLabel194112(),
						constraintsBBPluginLabel194112);

				GridBagConstraints constraintsBBPluginTextFieldProximaRemessa = new GridBagConstraints();
				constraintsBBPluginTextFieldProximaRemessa.gridx = 1;
				constraintsBBPluginTextFieldProximaRemessa.gridy = 2;
				constraintsBBPluginTextFieldProximaRemessa.gridwidth = 2;
				constraintsBBPluginTextFieldProximaRemessa.anchor = GridBagConstraints.WEST;
				getBorderPanel().add(
						getBBPluginTextFieldProximaRemessa(),
						constraintsBBPluginTextFieldProximaRemessa);

				GridBagConstraints constraintsBBPluginLabel1941122 = new GridBagConstraints();
				constraintsBBPluginLabel1941122.gridx = 0;
				constraintsBBPluginLabel1941122.gridy = 3;
				constraintsBBPluginLabel1941122.gridwidth = 3;
				constraintsBBPluginLabel1941122.anchor = GridBagConstraints.WEST;
				constraintsBBPluginLabel1941122.insets = new Insets(0, 20, 5, 0);
				getBorderPanel().add(getBBPluginLabel1941122(),
						constraintsBBPluginLabel1941122);

				GridBagConstraints constraintsBBPluginChoiceViasCapaLote = new GridBagConstraints();
				constraintsBBPluginChoiceViasCapaLote.gridx = 2;
				constraintsBBPluginChoiceViasCapaLote.gridy = 3;
				constraintsBBPluginChoiceViasCapaLote.gridwidth = 2;
				constraintsBBPluginChoiceViasCapaLote.anchor = GridBagConstraints.WEST;
				constraintsBBPluginChoiceViasCapaLote.insets = new Insets(0,
						50, 0, 0);
				getBorderPanel().add(getBBPluginChoiceViasCapaLote(),
						constraintsBBPluginChoiceViasCapaLote);

				GridBagConstraints constraintsBBPluginCheckBoxSeuNumero = new GridBagConstraints();
				constraintsBBPluginCheckBoxSeuNumero.gridx = 0;
				constraintsBBPluginCheckBoxSeuNumero.gridy = 4;
				constraintsBBPluginCheckBoxSeuNumero.gridwidth = 2;
				constraintsBBPluginCheckBoxSeuNumero.anchor = GridBagConstraints.WEST;
				constraintsBBPluginCheckBoxSeuNumero.ipadx = 12;
				constraintsBBPluginCheckBoxSeuNumero.insets = new Insets(9, 20,
						0, 14);
				getBorderPanel().add(getBBPluginCheckBoxSeuNumero(),
						constraintsBBPluginCheckBoxSeuNumero);

				GridBagConstraints constraintsBBPluginCheckBoxCadastroEmitente = new GridBagConstraints();
				constraintsBBPluginCheckBoxCadastroEmitente.gridx = 0;
				constraintsBBPluginCheckBoxCadastroEmitente.gridy = 5;
				constraintsBBPluginCheckBoxCadastroEmitente.gridwidth = 2;
				constraintsBBPluginCheckBoxCadastroEmitente.anchor = GridBagConstraints.WEST;
				constraintsBBPluginCheckBoxCadastroEmitente.ipadx = 52;
				constraintsBBPluginCheckBoxCadastroEmitente.insets = new Insets(
						0, 20, 0, 18);
				getBorderPanel().add(getBBPluginCheckBoxCadastroEmitente(),
						constraintsBBPluginCheckBoxCadastroEmitente);

				GridBagConstraints constraintsBBPluginCheckBoxIndicadorImportacao = new GridBagConstraints();
				constraintsBBPluginCheckBoxIndicadorImportacao.gridx = 0;
				constraintsBBPluginCheckBoxIndicadorImportacao.gridy = 6;
				constraintsBBPluginCheckBoxIndicadorImportacao.gridwidth = 5;
				constraintsBBPluginCheckBoxIndicadorImportacao.anchor = GridBagConstraints.WEST;
				constraintsBBPluginCheckBoxIndicadorImportacao.ipadx = 5;
				constraintsBBPluginCheckBoxIndicadorImportacao.insets = new Insets(
						0, 20, 0, 136);
				getBorderPanel().add(getBBPluginCheckBoxIndicadorImportacao(),
						constraintsBBPluginCheckBoxIndicadorImportacao);

				GridBagConstraints constraintsBBPluginCheckBoxExpurgo = new GridBagConstraints();
				constraintsBBPluginCheckBoxExpurgo.gridx = 0;
				constraintsBBPluginCheckBoxExpurgo.gridy = 7;
				constraintsBBPluginCheckBoxExpurgo.gridwidth = 2;
				constraintsBBPluginCheckBoxExpurgo.anchor = GridBagConstraints.WEST;
				constraintsBBPluginCheckBoxExpurgo.insets = new Insets(0, 20,
						5, 1);
				getBorderPanel().add(getBBPluginCheckBoxExpurgo(),
						constraintsBBPluginCheckBoxExpurgo);

				GridBagConstraints constraintsBBPluginTextFieldDiasExpurgo = new GridBagConstraints();
				constraintsBBPluginTextFieldDiasExpurgo.gridx = 2;
				constraintsBBPluginTextFieldDiasExpurgo.gridy = 7;
				constraintsBBPluginTextFieldDiasExpurgo.gridwidth = 2;
				constraintsBBPluginTextFieldDiasExpurgo.anchor = GridBagConstraints.WEST;
				// A negative right inset pulls the "dias da liquidação." label toward the days
				// field.
				constraintsBBPluginTextFieldDiasExpurgo.insets = new Insets(0,
						0, 0, -10);
				getBorderPanel().add(getBBPluginTextFieldDiasExpurgo(),
						constraintsBBPluginTextFieldDiasExpurgo);

				GridBagConstraints constraintsBBPluginLabel1941121 = new GridBagConstraints();
				constraintsBBPluginLabel1941121.gridx = 4;
				constraintsBBPluginLabel1941121.gridy = 7;
				constraintsBBPluginLabel1941121.anchor = GridBagConstraints.WEST;
				getBorderPanel().add(getBBPluginLabel1941121(),
						constraintsBBPluginLabel1941121);

				ivjBorderPanel.setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanel;
	}

	/**
	 * Retorna o convenente em edição, criando-o se ainda não existir.
	 * 
	 * @return o convenente em edição
	 */
	private static ConvenenteCheque getConvenenteCheque() {
		// Created lazily so the screen methods never see null before an operation has set an
		// object.
		if (convenenteCheque == null) {
			convenenteCheque = new ConvenenteCheque();
		}
		return convenenteCheque;
	}

	/**
	 * Método utilizado para que o formulário de manutenção de convênios de
	 * cheques possa conhecer qual foi a operação realizada anteriormente. Ele
	 * pode ser: Incluir, Alterar, Excluir ou Detalhar.
	 * 
	 * Características dos parâmetros:
	 * 
	 * Nome do parâmetro: indicadorOperacao Descrição: Informação da operação
	 * efetuada
	 * 
	 * Por padrão, consideraremos os parâmetros abaixo:
	 * 
	 * I - Incluir A - Alterar E - Excluir D - Detalhar
	 * 
	 * @return char informação da operação efetuada
	 */
	private char getIndicadorOperacao() {
		return indicadorOperacao;
	}

	/**
	 * Retorna a referência ao painel de botões Método gerado para suportar a
	 * propriedade PanelBotoes
	 * 
	 * @return o painel de botões
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(new GridLayout());
				getPanelBotoes().add(getBBPluginButtonOk(),
						getBBPluginButtonOk().getName());
				getPanelBotoes().add(getBBPluginButtonAjuda1(),
						getBBPluginButtonAjuda1().getName());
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
	 * Método PanelFundo
	 * 
	 * @return o painel de fundo da janela
	 */
	private Panel getPanelFundo() {
		if (ivjPanelFundo == null) {
			try {
				ivjPanelFundo = new java.awt.Panel();
				ivjPanelFundo.setName("PanelFundo");
				ivjPanelFundo.setLayout(new GridBagLayout());

				java.awt.GridBagConstraints constraintsBorderPanel = new java.awt.GridBagConstraints();
				constraintsBorderPanel.gridx = 1;
				constraintsBorderPanel.gridy = 1;
				constraintsBorderPanel.insets = new Insets(20, 20, 0, 20);
				getPanelFundo().add(getBorderPanel(),
						constraintsBorderPanel);

				java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
				constraintsPanelBotoes.gridx = 1;
				constraintsPanelBotoes.gridy = 2;
				constraintsPanelBotoes.anchor = GridBagConstraints.EAST;
				constraintsPanelBotoes.ipadx = 60;
				constraintsPanelBotoes.insets = new Insets(0, 0, 20, 23);
				getPanelFundo().add(getPanelBotoes(),
						constraintsPanelBotoes);
				ivjPanelFundo.setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelFundo;
	}

	/**
	 * Exceções não tratadas são exibidas ao usuário.
	 */
	private void handleException(java.lang.Throwable exception) {
		this.getRoteador().exibirMensagemErro(exception);
	}

	/*
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#incluir(java.lang.Object)
	 */
	public void incluir(Object objetoNegocio) {

	}

	/**
	 * Registra os ouvintes de eventos dos componentes.
	 */
	private void initConnections() throws java.lang.Exception {
		// Registered once, from initialize. The handler tells components apart by event source, so
		// one instance serves every component.
		this.addWindowListener(ivjEventHandler);
		getBBPluginCheckBoxExpurgo().addItemListener(ivjEventHandler);
		getBBPluginButtonOk().addActionListener(ivjEventHandler);
		getBBPluginButtonSair().addActionListener(ivjEventHandler);
		getBBPluginChoiceAutoNumeroConvenio().addItemListener(ivjEventHandler);
	}

	/**
	 * Initializes connections Método Initialize
	 */
	private void initialize() {
		try {
			setName("DialogCadastroConvenios");
			setResizable(false);
			setLayout(new java.awt.GridBagLayout());
			setBackground(new Color(232, 230, 240));
			setModal(true);
			setSize(562, 335);
			setTitle("Propriedades do convênio");

			GridBagConstraints constraintsPanelFundo = new GridBagConstraints();
			constraintsPanelFundo.gridx = 1;
			constraintsPanelFundo.gridy = 1;
			constraintsPanelFundo.fill = GridBagConstraints.BOTH;
			constraintsPanelFundo.weightx = 1.0;
			constraintsPanelFundo.weighty = 1.0;
			// Negative internal padding shrinks the background panel's preferred width by 60
			// pixels.
			constraintsPanelFundo.ipadx = -60;
			constraintsPanelFundo.ipady = 21;
			add(getPanelFundo(), constraintsPanelFundo);
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs even if the layout step failed, because it is outside the try.
		Util.centralizarJanela(this);

		// Eleven items "00" to "10"; their order must match the index use in montarTela.
		this.getBBPluginChoiceViasCapaLote().add("00");
		this.getBBPluginChoiceViasCapaLote().add("01");
		this.getBBPluginChoiceViasCapaLote().add("02");
		this.getBBPluginChoiceViasCapaLote().add("03");
		this.getBBPluginChoiceViasCapaLote().add("04");
		this.getBBPluginChoiceViasCapaLote().add("05");
		this.getBBPluginChoiceViasCapaLote().add("06");
		this.getBBPluginChoiceViasCapaLote().add("07");
		this.getBBPluginChoiceViasCapaLote().add("08");
		this.getBBPluginChoiceViasCapaLote().add("09");
		this.getBBPluginChoiceViasCapaLote().add("10");
		// Index 1 is "01", the number of vias used when the stored value is 0.
		this.getBBPluginChoiceViasCapaLote().select(1);

		// Placeholder remessa; montarTela and obterNumeroProximaFilial overwrite it.
		this.getBBPluginTextFieldProximaRemessa().setText("000001");
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {

			/* Create the frame */
			DialogCadastroConvenios aDialogCadastroConvenios = new DialogCadastroConvenios(
					new java.awt.Frame());
			// A standalone run that exits the JVM when the window closes. It never sets a
			// convenente, so the lazily created empty one is used.
			aDialogCadastroConvenios.setModal(true);
			aDialogCadastroConvenios.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});

			aDialogCadastroConvenios.setVisible(true);

		} catch (java.lang.Throwable exception) {
			System.err
					.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Monta a tela de manutenção de convênios, preenchendo seus campos conforme
	 * os dados do objeto ConvenenteCheque.
	 */
	private void montarTela() {

		try {
			// The combo's current selection decides which configuration is loaded. Callers must
			// fill the combo first: popularChoiceNumeroConvenio for inclusion, or a single add of
			// the existing number otherwise. With an empty combo the number becomes null.
			getConvenenteCheque().getConfiguracaoCheque()
					.setNumeroConvenioCheque(
							(String) getBBPluginChoiceAutoNumeroConvenio()
									.getSelectedItem());
			ControleConvenentes.getControleConvenentes()
					.obterConfiguracaoCheque(
							getConvenenteCheque().getConfiguracaoCheque());

			// The vias choice holds "00" to "10" in order, so the item index equals the number of
			// vias. A value of 0 keeps the default index 1 ("01"). A value above 10 makes select
			// throw, which ends up in the error message below.
			if (getConvenenteCheque().getNumeroViasCapaLote() != 0) {
				getBBPluginChoiceViasCapaLote().select(
						getConvenenteCheque().getNumeroViasCapaLote());
			}

			getBBPluginTextFieldProximaRemessa().setText(
					Long.toString(getConvenenteCheque()
							.getNumeroProximaRemessa()));

			getBBPluginTextFieldIdentificadorFilial().setText(getConvenenteCheque().getIdentificadorFilial());

			// These boxes are only ever switched on here, never off. The defaults set by alterar
			// after this call, and any state left from an earlier use of the same dialog,
			// therefore survive.
			if (getConvenenteCheque().getIndicadorCadastroEmitente() != 0) {
				getBBPluginCheckBoxCadastroEmitente().setState(true);
			}
			if (getConvenenteCheque().getIndicadorImportacaoMovimentoExterno() != 0) {
				getBBPluginCheckBoxIndicadorImportacao().setState(true);
			}
			// Zero or negative retention days mean no expurgo. The field is disabled, but the
			// checkbox is left as it was.
			if (getConvenenteCheque().getQuantidadeDiasRetencaoCheque() > 0) {
				getBBPluginTextFieldDiasExpurgo().setText(
						Integer.toString(getConvenenteCheque()
								.getQuantidadeDiasRetencaoCheque()));
				getBBPluginCheckBoxExpurgo().setState(true);
			} else {
				getBBPluginTextFieldDiasExpurgo().setEnabled(false);
			}
			// Null and "0" both mean unchecked; any other text means checked. This is the
			// counterpart of the "1"/"0" written in obterConfiguracaoTela.
			if (getConvenenteCheque().getIndicadorSeuNumero() == null
					|| getConvenenteCheque().getIndicadorSeuNumero().equals(
							"0")) {
				getBBPluginCheckBoxSeuNumero().setState(false);
			} else {
				getBBPluginCheckBoxSeuNumero().setState(true);
			}
		} catch (Throwable t) {
			this.getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * Obtém dados da tela e popula objeto de negócio ConvenenteCheque.
	 */
	private void obterConfiguracaoTela() {

		getConvenenteCheque().getConfiguracaoCheque()
				.setNumeroConvenioCheque(
						(String) getBBPluginChoiceAutoNumeroConvenio()
								.getSelectedItem());

		getConvenenteCheque().getConfiguracaoCheque().setContaCorrenteCredito(
				new ContaCorrente());

		getConvenenteCheque().setIdentificadorFilial(
				getBBPluginTextFieldIdentificadorFilial().getText());

		// Parses the masked text directly. A blank or non-numeric field throws, which the Ok
		// handler shows as an error. The six-digit mask keeps the value within int range.
		getConvenenteCheque().setNumeroProximaRemessa(
				Integer.parseInt(getBBPluginTextFieldProximaRemessa().getText()));

		// Parsing the item text gives the same number as its index, so montarTela's select
		// round-trips the value.
		getConvenenteCheque().setNumeroViasCapaLote(
				Byte.parseByte((String) getBBPluginChoiceViasCapaLote()
						.getSelectedItem()));

		// Checkbox states are stored as 1 or 0; montarTela treats any nonzero value as checked.
		byte b;
		if (getBBPluginCheckBoxCadastroEmitente().getState())
			b = 1;
		else
			b = 0;
		getConvenenteCheque().setIndicadorCadastroEmitente(b);

		if (getBBPluginCheckBoxIndicadorImportacao().getState())
			b = 1;
		else
			b = 0;
		getConvenenteCheque().setIndicadorImportacaoMovimentoExterno(b);

		// Days are parsed only when expurgo is checked and the field is not blank. Otherwise 0 is
		// stored, the value montarTela treats as no expurgo.
		if (getBBPluginCheckBoxExpurgo().getState()
				&& getBBPluginTextFieldDiasExpurgo().getText().trim().length() != 0) {
			getConvenenteCheque().setQuantidadeDiasRetencaoCheque(
					Integer.parseInt(getBBPluginTextFieldDiasExpurgo().getText()));
		} else {
			getConvenenteCheque().setQuantidadeDiasRetencaoCheque(0);
		}

		if (getBBPluginCheckBoxSeuNumero().getState()) {
			getConvenenteCheque().setIndicadorSeuNumero("1");
		} else {
			getConvenenteCheque().setIndicadorSeuNumero("0");
		}

		// Failures here are shown but not rethrown, so the Ok flow carries on to the duplicate
		// check.
		try {
			// obtém a configuração do cheque do convênio
			ControleConvenentes.getControleConvenentes()
					.obterConfiguracaoCheque(
							getConvenenteCheque().getConfiguracaoCheque());
		} catch (Throwable t) {
			this.getRoteador().exibirMensagemErro(t);
		}

	}

	/**
	 * Obtém o número da próxima filial.
	 */
	private void obterNumeroProximaFilial() {

		try {
			getConvenenteCheque().getConfiguracaoCheque()
					.setNumeroConvenioCheque(
							(String) getBBPluginChoiceAutoNumeroConvenio()
									.getSelectedItem());
			String s = ControleConvenentes.getControleConvenentes()
					.obterProximoNumeroFilial(getConvenenteCheque());
			
			// Reads only the first column of the first row returned. A non-numeric value throws
			// NumberFormatException and an empty result throws an index exception. Neither is a
			// SQLException, so both leave this method uncaught.
			long l = Long
					.valueOf(((String[]) ControleCheques.getControleCheques()
							.obterNumeroMaiorRemessaConvenio(
									getConvenenteCheque()).elementAt(0))[0])
					.longValue();

			// Next remessa is the largest one already used plus 20000, but only while the sum
			// stays under 999999, the ceiling of the six-digit remessa field. For example, a
			// largest remessa of 150 shows 20150, while 990000 would give 1010000, so the field
			// keeps 990000.
			if (l + 20000 < 999999) {
				getBBPluginTextFieldProximaRemessa().setText(
						String.valueOf(l + 20000)); // Proxima remessa
			} else {
				getBBPluginTextFieldProximaRemessa().setText(
						String.valueOf(l)); // Maior remessa
			}

			// An empty identifier from the control falls back to filial "001".
			if (s.length() > 0) {
				getBBPluginTextFieldIdentificadorFilial().setText(s);
			} else {
				getBBPluginTextFieldIdentificadorFilial().setText("001");
			}
		} catch (SQLException e) {
			this.getRoteador().exibirMensagemErro(e);
		}
	}

	/**
	 * Popula o combo de números de convênio apanhando todos os convênios de
	 * cheques previamente informados no sistema.
	 */
	public void popularChoiceNumeroConvenio() {

		try {
			// Convênios returned here are the ones already set up. Only configurations whose
			// number is absent from the first column are offered, compared without regard to case.
			String[][] convenios = ControleConvenentes
					.getControleConvenentes().obterListaConvenios(
							getConvenenteCheque());

			Vector configuracoes = ControleConvenentes
					.getControleConvenentes().obterListaConfiguracaoCheque();

			// Cleared first so that refilling the combo does not repeat items.
			getBBPluginChoiceAutoNumeroConvenio().removeAll();

			for (int j = 0; j < configuracoes.size(); j++) {
				boolean achou = false;
				for (int i = 0; i < convenios.length; i++) {
					if (convenios[i][0]
							.equalsIgnoreCase(((ConfiguracaoCheque) configuracoes
									.elementAt(j)).getNumeroConvenioCheque())) {
						achou = true;
						break;
					}
				}
				if (!achou) {
					// Só inclui no combo de convênios se este convênio ainda
					// não foi configurado
					getBBPluginChoiceAutoNumeroConvenio().add(
							((ConfiguracaoCheque) configuracoes.elementAt(j))
									.getNumeroConvenioCheque());
				}
			}
		} catch (Throwable t) {
			this.getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * Grava uma referência para o objeto de negócio ConvenenteCheque na
	 * variável estática de mesmo nome.
	 * 
	 * @param newConvenenteCheque
	 *            o valor do objeto dado.
	 */
	private static void setConvenenteCheque(
			ConvenenteCheque newConvenenteCheque) {
		// Replaces the shared object for all instances; nothing is copied.
		convenenteCheque = newConvenenteCheque;
	}

	/**
	 * Método utilizado para que o formulário de manutenção de convênios de
	 * cheques possa conhecer qual foi a operação realizada anteriormente. Ele
	 * pode ser: Incluir, Alterar, Excluir ou Detalhar.
	 * 
	 * Características dos parâmetros:
	 * 
	 * Nome do parâmetro: indicadorOperacao Descrição: Informação da operação
	 * efetuada
	 * 
	 * Por padrão, consideraremos os parâmetros abaixo:
	 * 
	 * I - Incluir A - Alterar E - Excluir D - Detalhar
	 * 
	 * @param newIndicadorOperacao
	 *            o indicador de operação
	 */
	private void setIndicadorOperacao(char newIndicadorOperacao) {
		indicadorOperacao = newIndicadorOperacao;
	}
}
