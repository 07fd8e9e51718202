/*
 * Shows one cheque read-only with its situations (movimentações), and lets the user add a
 * situation, delete one, or make one the current situation. The host calls detalhar, which hands
 * the Cheque to popularTela. popularTela fills the code, band, date, value, issuer and company
 * fields, stores numeroCheque, and ends in popularSituacoes, which reloads the listbox from
 * ControleCheques. Later actions (selecting a row, the popup items, printing) rebuild their
 * requests from numeroCheque and the selected row's hidden columns, so popularTela must run before
 * any of them. Components are created lazily by their getters and wired once in initialize, and
 * prepararImpressao turns the shown texts and rows into Linha objects for printing.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.TextArea;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 *
 * Classe de interface gráfica para realizar a apresentação dos dados do cheque
 * e suas movimentações.
 * 
 */
public class PanelDetalhamentoChequeNovo extends PanelBB implements IInterfacePluginCadastro, java.awt.event.MouseListener {
	/**
	 * Button labelled Sair. Its click goes through IvjEventHandler and connEtoM1 to fechar, which
	 * this panel inherits from PanelBB.
	 */
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	private BBPluginLabel ivjBBPluginLabel111 = null;
	private BBPluginLabel ivjBBPluginLabelAgencia = null;
	private BBPluginLabel ivjBBPluginLabelBanco = null;
	private BBPluginLabel ivjBBPluginLabelCheque = null;
	private BBPluginLabel ivjBBPluginLabelComp = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginLabel ivjBBPluginLabelInscricao = null;
	private BBPluginLabel ivjBBPluginLabelNome = null;
	/**
	 * Shows the issuer's inscription. Although the name says masked, it is a plain
	 * BBPluginTextField, so popularTela applies the CPF or other pattern through
	 * Util.formatarString before setting the text.
	 */
	private BBPluginTextField ivjBBPluginMaskedTextFieldInscricao = null;
	private BBPluginTextField ivjBBPluginTextFieldAgencia = null;
	private BBPluginTextField ivjBBPluginTextFieldBanco = null;
	private BBPluginTextField ivjBBPluginTextFieldCompe = null;
	private BBPluginTextField ivjBBPluginTextFieldConta = null;
	private BBPluginTextField ivjBBPluginTextFieldNrCheque = null;
	/**
	 * Shows the cheque value through a 25-position mask. popularTela writes it, and
	 * prepararImpressao reads it back through getText and formats it again for the printed "Valor"
	 * line.
	 */
	private BBPluginMaskedTextField ivjMaskedTextFieldValor = null;
	private Panel ivjPanelBotoes = null;
	private BBPluginTextField ivjTextFieldNome = null;
	/**
	 * Despite the Sair1 name, this holds the button labelled Imprimir. Its click reaches
	 * bBPluginButtonSair1_ActionPerformed through connEtoC4, and that method asks ControleCheques
	 * to print.
	 */
	private BBPluginButton ivjBBPluginButtonSair1 = null;
	private BBPluginLabel ivjBBPluginLabelNome1 = null;
	private BorderPanel ivjBorderPanelCheque = null;
	private BorderPanel ivjBorderPanelDadosCadastrais = null;
	private BorderPanel ivjBorderPanelMovimentacoes = null;
	/**
	 * Routes the action and item events registered in initConnections to the matching connEto*
	 * wrapper by comparing the event source with the components from the getters. Each registered
	 * source is a distinct component, so it matches at most one of these independent ifs. Because
	 * the getters return the same instance after the first call, the identity comparison holds for
	 * the components that were wired.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == PanelDetalhamentoChequeNovo.this.getBBPluginButtonSair()) 
				connEtoM1(e);
			if (e.getSource() == PanelDetalhamentoChequeNovo.this.getPopIncluir()) 
				connEtoC2(e);
			if (e.getSource() == PanelDetalhamentoChequeNovo.this.getPopExcluir()) 
				connEtoC3(e);
			if (e.getSource() == PanelDetalhamentoChequeNovo.this.getBBPluginButtonSair1()) 
				connEtoC4(e);
			if (e.getSource() == PanelDetalhamentoChequeNovo.this.getPopTransformarSituacao()) 
				connEtoC5(e);
		};
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == PanelDetalhamentoChequeNovo.this.getMultiColumnListboxMovimentacoes()) 
				connEtoC1(e);
		};
	};
	/**
	 * One shared handler instance serves the Sair and Imprimir buttons, the three action menu
	 * items and the listbox item events.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginTextField ivjBBPluginTextFieldBomPara = null;
	private BBPluginTextField ivjBBPluginTextFieldConvenio = null;
	private BBPluginTextField ivjBBPluginTextFieldEmpresa = null;
	/**
	 * Holds one row per situation with seven columns. Only Data (index 2) and Ocorrência (index 3)
	 * are visible. Indexes 0, 1, 4, 5 and 6 carry the cheque number, situation code, IOF, juros
	 * and other charges, and the handlers read these hidden columns by position.
	 */
	private MultiColumnListbox ivjMultiColumnListboxMovimentacoes = null;
	private MenuItem ivjPopExcluir = null;
	private MenuItem ivjPopIncluir = null;
	private PopupMenu ivjPopupMenu = null;
	/**
	 * Read-only text area beside the listbox. popularDescricaoMovimentacao fills it for the
	 * selected row, and popularSituacoes clears it whenever the list is reloaded.
	 */
	private TextArea ivjBBPluginListDescricaoMovimentacao = null;
	/**
	 * Number of the cheque on display, set first in popularTela. Every popup action, the
	 * description lookup and printing use it to build SituacaoCheque keys or to reload the Cheque.
	 * It stays 0 until popularTela has run.
	 */
	private long numeroCheque;
	private BBPluginLabel ivjBBPluginLabel = null;
	private BBPluginTextField ivjBBPluginTextFieldSeuNumero = null;
	private MenuItem ivjMenuSeparator1 = null;
	private MenuItem ivjPopTransformarSituacao = null;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
	private Label ivjLabel1 = null;
	/**
	 * The three band fields show consecutive slices of the cheque's CMC7 code, cut in popularTela.
	 * Their masks hold 8, 10 and 12 digits.
	 */
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldBand1 = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldBand2 = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldBand3 = null;
public PanelDetalhamentoChequeNovo() {
	// Builds and wires every component through initialize, so a panel made this way is ready for
	// detalhar.
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public PanelDetalhamentoChequeNovo(LayoutManager layout) {	
	// Only passes the layout to PanelBB. Unlike the no-argument constructor it does not call
	// initialize, so no component is created or wired by this path.
	super(layout);
}
/**
 * Método nao suportado
 */
public void alterar(Object objetoNegocio) {
}
/**
 * Imprime o cheque detalhado.
 */
public void bBPluginButtonSair1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Only numeroCheque is set on the Cheque handed to ControleCheques.imprimir, so no other field
	// from this panel's state travels with the request.
	Cheque cheque = new Cheque();
	cheque.setNumeroCheque(numeroCheque);
	ControleCheques.getControleCheques().imprimir(cheque);
	return;
}
/**
 * Exibe o menu de contexto da lista de movimentações.
 */
public void bBPluginList1_MousePressed(java.awt.event.MouseEvent mouseEvent) {
	// Opens the popup at a fixed offset of (1,1) inside the listbox, whatever the mouse position.
	// mouseReleased places the menu at the click point instead.
	getPopupMenu().show(getMultiColumnListboxMovimentacoes(), 1, 1);
	return;
}
/**
 * Each connEto* wrapper calls one handler and passes any Throwable to handleException, whose body
 * is empty. An exception that escapes a handler is therefore dropped with no message, which is why
 * the handlers below catch their own errors and report them through getRoteador().
 */
private void connEtoC1(java.awt.event.ItemEvent arg1) {
	try {
		this.multiColumnListboxMovimentacoes_ItemStateChanged(arg1);
	}  
	catch(Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.popIncluir_ActionPerformed(arg1);
	}  
	catch(Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.popExcluir_ActionPerformed(arg1);
	}  
	catch(Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonSair1_ActionPerformed(arg1);
	}  
	catch(Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.popTransformarSituacao_ActionPerformed(arg1);
	}  
	catch(Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Invoked for the Sair button. It calls fechar inherited from PanelBB; this class defines no
 * cleanup of its own.
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		this.fechar();
	}  
	catch(Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Método para detalhar o cheque
 */
public void detalhar(Object objetoNegocio) {
	// Casts with no type check. An argument that is not a Cheque throws ClassCastException to the
	// caller, and null fails at the first getter call in popularTela.
	popularTela((Cheque)objetoNegocio);
}
/**
 * Método nao suportado
 */
public void excluir(Object objetoNegocio) {
}
/**
 * Help button whose setArquivoHTML names the page detalharcheques.htm. It has no listener here, so
 * BBPluginButtonAjuda handles its own click.
 */
private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
	if (ivjBBPluginButtonAjuda1 == null) {
		try {
			ivjBBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
			ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
			ivjBBPluginButtonAjuda1.setArquivoHTML("detalharcheques.htm");
			ivjBBPluginButtonAjuda1.setLabel("Ajuda");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda1;
}
/**
 * Return the BBPluginButtonSair property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonSair() {
	// Like every get* component method in this class, this creates the component on the first call
	// and returns the same instance afterwards. If the constructor itself throws, handleException
	// swallows the error and the field stays null, so the next call tries again.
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
 * Return the BBPluginButtonSair1 property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonSair1() {
	if (ivjBBPluginButtonSair1 == null) {
		try {
			ivjBBPluginButtonSair1 = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonSair1.setName("BBPluginButtonSair1");
			ivjBBPluginButtonSair1.setLabel("Imprimir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonSair1;
}
/**
 * Return the BBPluginLabel property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel() {
	// The setBounds values on this and the other labels for code fields matter only if the label
	// is placed in a container with a null layout. This class adds none of them to its
	// GridBagLayout panels.
	if (ivjBBPluginLabel == null) {
		try {
			ivjBBPluginLabel = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel.setName("BBPluginLabel");
			ivjBBPluginLabel.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabel.setText("Seu número");
			ivjBBPluginLabel.setBounds(1180, 363, 72, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel;
}
/**
 * Return the BBPluginLabel1 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			ivjBBPluginLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabel1.setText("Valor");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel1;
}
/**
 * Return the BBPluginLabel11 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel11() {
	if (ivjBBPluginLabel11 == null) {
		try {
			ivjBBPluginLabel11 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel11.setName("BBPluginLabel11");
			ivjBBPluginLabel11.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabel11.setText("Bom para");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel11;
}
/**
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel111() {
	if (ivjBBPluginLabel111 == null) {
		try {
			ivjBBPluginLabel111 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel111.setName("BBPluginLabel111");
			ivjBBPluginLabel111.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabel111.setText("Convênio");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel111;
}
/**
 * Return the BBPluginLabelAgencia property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelAgencia() {
	if (ivjBBPluginLabelAgencia == null) {
		try {
			ivjBBPluginLabelAgencia = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelAgencia.setName("BBPluginLabelAgencia");
			ivjBBPluginLabelAgencia.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelAgencia.setText("Agência");
			ivjBBPluginLabelAgencia.setBounds(887, 363, 45, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelAgencia;
}
/**
 * Return the BBPluginLabelBanco property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelBanco() {
	if (ivjBBPluginLabelBanco == null) {
		try {
			ivjBBPluginLabelBanco = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelBanco.setName("BBPluginLabelBanco");
			ivjBBPluginLabelBanco.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelBanco.setText("Banco");
			ivjBBPluginLabelBanco.setBounds(823, 363, 34, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelBanco;
}
/**
 * Return the BBPluginLabelCheque property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelCheque() {
	if (ivjBBPluginLabelCheque == null) {
		try {
			ivjBBPluginLabelCheque = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelCheque.setName("BBPluginLabelCheque");
			ivjBBPluginLabelCheque.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelCheque.setText("Cheque nr.");
			ivjBBPluginLabelCheque.setBounds(1084, 363, 66, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelCheque;
}
/**
 * Return the BBPluginLabelComp property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelComp() {
	if (ivjBBPluginLabelComp == null) {
		try {
			ivjBBPluginLabelComp = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelComp.setName("BBPluginLabelComp");
			ivjBBPluginLabelComp.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelComp.setText("Compe");
			ivjBBPluginLabelComp.setBounds(755, 363, 38, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelComp;
}
/**
 * Return the BBPluginLabelConta property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelConta() {
	if (ivjBBPluginLabelConta == null) {
		try {
			ivjBBPluginLabelConta = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelConta.setName("BBPluginLabelConta");
			ivjBBPluginLabelConta.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelConta.setText("Conta");
			ivjBBPluginLabelConta.setBounds(962, 363, 92, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConta;
}
/**
 * Return the BBPluginLabelInscricao property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelInscricao() {
	if (ivjBBPluginLabelInscricao == null) {
		try {
			ivjBBPluginLabelInscricao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelInscricao.setName("BBPluginLabelInscricao");
			ivjBBPluginLabelInscricao.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabelInscricao.setText("Inscrição");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelInscricao;
}
/**
 * Return the BBPluginLabelNome property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelNome() {
	if (ivjBBPluginLabelNome == null) {
		try {
			ivjBBPluginLabelNome = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelNome.setName("BBPluginLabelNome");
			ivjBBPluginLabelNome.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabelNome.setText("Emitente");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNome;
}
/**
 * Return the BBPluginLabelNome1 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelNome1() {
	if (ivjBBPluginLabelNome1 == null) {
		try {
			ivjBBPluginLabelNome1 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelNome1.setName("BBPluginLabelNome1");
			ivjBBPluginLabelNome1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabelNome1.setText("Empresa");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNome1;
}
/**
 * Return the BBPluginListDescricaoMovimentacao property value.
 * @return java.awt.TextArea
 */
private TextArea getBBPluginListDescricaoMovimentacao() {
	if (ivjBBPluginListDescricaoMovimentacao == null) {
		try {
			// A TextArea with 0 rows and 0 columns takes its size from the GridBag constraints in
			// getBorderPanelMovimentacoes. Vertical-only scrollbars make AWT wrap long lines
			// instead of scrolling sideways, and setEditable(false) keeps users from changing the
			// description.
			ivjBBPluginListDescricaoMovimentacao = new java.awt.TextArea("", 0, 0, java.awt.TextArea.SCROLLBARS_VERTICAL_ONLY);
			ivjBBPluginListDescricaoMovimentacao.setName("BBPluginListDescricaoMovimentacao");
			ivjBBPluginListDescricaoMovimentacao.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjBBPluginListDescricaoMovimentacao.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjBBPluginListDescricaoMovimentacao.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginListDescricaoMovimentacao;
}
/**
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldBand1() {
	// First band field: 8 digits, left-filled with '0', font style 3 (bold plus italic).
	// popularTela supplies exactly 8 characters from positions 1 to 8 of the CMC7 code.
	if (ivjBBPluginMaskedTextFieldBand1 == null) {
		try {
			ivjBBPluginMaskedTextFieldBand1 = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldBand1.setName("BBPluginMaskedTextFieldBand1");
			ivjBBPluginMaskedTextFieldBand1.setToolTipText("");
			ivjBBPluginMaskedTextFieldBand1.setBackground(java.awt.Color.white);
			ivjBBPluginMaskedTextFieldBand1.setTamanhoMaximo(8);
			ivjBBPluginMaskedTextFieldBand1.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginMaskedTextFieldBand1.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldBand1.setMask("########");
			ivjBBPluginMaskedTextFieldBand1.setFont(new java.awt.Font("sansserif", 3, 14));
			ivjBBPluginMaskedTextFieldBand1.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldBand1.setEditable(false);
			ivjBBPluginMaskedTextFieldBand1.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldBand1;
}
/**
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldBand2() {
	// Second band field: 10 digits, filled like the first. It receives CMC7 positions 10 to 19.
	if (ivjBBPluginMaskedTextFieldBand2 == null) {
		try {
			ivjBBPluginMaskedTextFieldBand2 = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldBand2.setName("BBPluginMaskedTextFieldBand2");
			ivjBBPluginMaskedTextFieldBand2.setToolTipText("");
			ivjBBPluginMaskedTextFieldBand2.setBackground(java.awt.Color.white);
			ivjBBPluginMaskedTextFieldBand2.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldBand2.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginMaskedTextFieldBand2.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldBand2.setMask("##########");
			ivjBBPluginMaskedTextFieldBand2.setFont(new java.awt.Font("sansserif", 3, 14));
			ivjBBPluginMaskedTextFieldBand2.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldBand2.setEditable(false);
			ivjBBPluginMaskedTextFieldBand2.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldBand2;
}
/**
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldBand3() {
	// Third band field: 12 digits. It receives CMC7 positions 21 to 32, so the code must have at
	// least 33 characters.
	if (ivjBBPluginMaskedTextFieldBand3 == null) {
		try {
			ivjBBPluginMaskedTextFieldBand3 = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldBand3.setName("BBPluginMaskedTextFieldBand3");
			ivjBBPluginMaskedTextFieldBand3.setToolTipText("");
			ivjBBPluginMaskedTextFieldBand3.setBackground(java.awt.Color.white);
			ivjBBPluginMaskedTextFieldBand3.setTamanhoMaximo(12);
			ivjBBPluginMaskedTextFieldBand3.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
			ivjBBPluginMaskedTextFieldBand3.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldBand3.setMask("############");
			ivjBBPluginMaskedTextFieldBand3.setFont(new java.awt.Font("sansserif", 3, 14));
			ivjBBPluginMaskedTextFieldBand3.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldBand3.setEditable(false);
			ivjBBPluginMaskedTextFieldBand3.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldBand3;
}
/**
 * Return the BBPluginMaskedTextFieldInscricao property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginMaskedTextFieldInscricao() {
	if (ivjBBPluginMaskedTextFieldInscricao == null) {
		try {
			ivjBBPluginMaskedTextFieldInscricao = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
			ivjBBPluginMaskedTextFieldInscricao.setText("");
			// A limit of 20 characters fits both formatted inscriptions: the 11-digit pattern
			// gives 14 characters and the 14-digit pattern gives 18.
			ivjBBPluginMaskedTextFieldInscricao.setTamanhoMaximo(20);
			ivjBBPluginMaskedTextFieldInscricao.setEnabled(false);
			ivjBBPluginMaskedTextFieldInscricao.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldInscricao;
}
/**
 * Return the BBPluginTextFieldAgencia property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldAgencia() {
	if (ivjBBPluginTextFieldAgencia == null) {
		try {
			// The Compe, Banco, Agência, Conta, Nr. cheque and Seu número fields are not added to
			// any container in this class. popularTela stores text in them, and prepararImpressao
			// reads Compe through Nr. cheque back into the printed code row, so their bounds do
			// not shape the visible layout.
			ivjBBPluginTextFieldAgencia = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldAgencia.setName("BBPluginTextFieldAgencia");
			ivjBBPluginTextFieldAgencia.setTamanhoMaximo(5);
			ivjBBPluginTextFieldAgencia.setBounds(887, 384, 45, 21);
			ivjBBPluginTextFieldAgencia.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldAgencia;
}
/**
 * Return the BBPluginTextFieldBanco property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldBanco() {
	if (ivjBBPluginTextFieldBanco == null) {
		try {
			ivjBBPluginTextFieldBanco = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
			ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
			ivjBBPluginTextFieldBanco.setBounds(823, 384, 32, 21);
			ivjBBPluginTextFieldBanco.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBanco;
}
/**
 * Return the BBPluginTextFieldBomPara property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldBomPara() {
	if (ivjBBPluginTextFieldBomPara == null) {
		try {
			ivjBBPluginTextFieldBomPara = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldBomPara.setName("BBPluginTextFieldBomPara");
			ivjBBPluginTextFieldBomPara.setEnabled(false);
			ivjBBPluginTextFieldBomPara.setTamanhoMaximo(10);
			ivjBBPluginTextFieldBomPara.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBomPara;
}
/**
 * Return the BBPluginTextFieldCompe property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldCompe() {
	if (ivjBBPluginTextFieldCompe == null) {
		try {
			ivjBBPluginTextFieldCompe = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldCompe.setName("BBPluginTextFieldCompe");
			ivjBBPluginTextFieldCompe.setTamanhoMaximo(3);
			ivjBBPluginTextFieldCompe.setBounds(755, 384, 36, 21);
			ivjBBPluginTextFieldCompe.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldCompe;
}
/**
 * Return the BBPluginTextFieldConta property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldConta() {
	if (ivjBBPluginTextFieldConta == null) {
		try {
			ivjBBPluginTextFieldConta = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldConta.setName("BBPluginTextFieldConta");
			ivjBBPluginTextFieldConta.setTamanhoMaximo(12);
			ivjBBPluginTextFieldConta.setBounds(962, 384, 92, 21);
			ivjBBPluginTextFieldConta.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldConta;
}
/**
 * Return the BBPluginTextFieldConvenio property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldConvenio() {
	if (ivjBBPluginTextFieldConvenio == null) {
		try {
			ivjBBPluginTextFieldConvenio = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldConvenio.setName("BBPluginTextFieldConvenio");
			ivjBBPluginTextFieldConvenio.setEnabled(false);
			ivjBBPluginTextFieldConvenio.setTamanhoMaximo(9);
			ivjBBPluginTextFieldConvenio.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldConvenio;
}
/**
 * Return the BBPluginTextFieldEmpresa property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldEmpresa() {
	if (ivjBBPluginTextFieldEmpresa == null) {
		try {
			ivjBBPluginTextFieldEmpresa = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldEmpresa.setName("BBPluginTextFieldEmpresa");
			ivjBBPluginTextFieldEmpresa.setEnabled(false);
			ivjBBPluginTextFieldEmpresa.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldEmpresa;
}
/**
 * Return the BBPluginTextFieldNrCheque property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldNrCheque() {
	if (ivjBBPluginTextFieldNrCheque == null) {
		try {
			ivjBBPluginTextFieldNrCheque = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldNrCheque.setName("BBPluginTextFieldNrCheque");
			ivjBBPluginTextFieldNrCheque.setTamanhoMaximo(6);
			ivjBBPluginTextFieldNrCheque.setBounds(1084, 384, 56, 21);
			ivjBBPluginTextFieldNrCheque.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldNrCheque;
}
/**
 * Return the BBPluginTextFieldSeuNumero property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldSeuNumero() {
	if (ivjBBPluginTextFieldSeuNumero == null) {
		try {
			ivjBBPluginTextFieldSeuNumero = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldSeuNumero.setName("BBPluginTextFieldSeuNumero");
			ivjBBPluginTextFieldSeuNumero.setTamanhoMaximo(6);
			ivjBBPluginTextFieldSeuNumero.setBounds(1180, 384, 62, 21);
			ivjBBPluginTextFieldSeuNumero.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldSeuNumero;
}
/**
 * Return the BorderPanelCheque property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelCheque() {
	// A gridx and gridy of -1 is GridBagConstraints.RELATIVE, so the three band fields line up
	// left to right in one row with equal weights and 4-pixel insets. The inner calls to
	// getBorderPanelCheque return the field already assigned above, so they do not recurse.
	if (ivjBorderPanelCheque == null) {
		try {
			ivjBorderPanelCheque = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelCheque.setName("BorderPanelCheque");
			ivjBorderPanelCheque.setLayout(new GridBagLayout());
			ivjBorderPanelCheque.setText("Banda Magnética");
			ivjBorderPanelCheque.setColor(java.awt.SystemColor.activeCaption);
			ivjBorderPanelCheque.setTextFont(new java.awt.Font("sansserif", 0, 10));
			GridBagConstraints constraintsBBPluginMaskedTextFieldBand1 = new GridBagConstraints();
			constraintsBBPluginMaskedTextFieldBand1.gridx = -1;
			constraintsBBPluginMaskedTextFieldBand1.gridy = -1;
			constraintsBBPluginMaskedTextFieldBand1.fill = GridBagConstraints.BOTH;
			constraintsBBPluginMaskedTextFieldBand1.weightx = 1.0;
			constraintsBBPluginMaskedTextFieldBand1.weighty = 1.0;
			constraintsBBPluginMaskedTextFieldBand1.insets = new java.awt.Insets(4, 4, 4, 4);
			getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand1(), constraintsBBPluginMaskedTextFieldBand1);
			GridBagConstraints constraintsBBPluginMaskedTextFieldBand2 = new GridBagConstraints();
			constraintsBBPluginMaskedTextFieldBand2.gridx = -1;
			constraintsBBPluginMaskedTextFieldBand2.gridy = -1;
			constraintsBBPluginMaskedTextFieldBand2.fill = GridBagConstraints.BOTH;
			constraintsBBPluginMaskedTextFieldBand2.weightx = 1.0;
			constraintsBBPluginMaskedTextFieldBand2.weighty = 1.0;
			constraintsBBPluginMaskedTextFieldBand2.insets = new java.awt.Insets(4, 4, 4, 4);
			getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand2(), constraintsBBPluginMaskedTextFieldBand2);
			GridBagConstraints constraintsBBPluginMaskedTextFieldBand3 = new GridBagConstraints();
			constraintsBBPluginMaskedTextFieldBand3.gridx = -1;
			constraintsBBPluginMaskedTextFieldBand3.gridy = -1;
			constraintsBBPluginMaskedTextFieldBand3.fill = GridBagConstraints.BOTH;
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
 * Return the BorderPanelDadosCadastrais property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelDadosCadastrais() {
	// Lays out a grid. Row 0 holds the band panel across 5 columns. Row 1 holds Bom para and
	// Valor, row 2 Inscrição and Emitente, and row 3 Convênio and Empresa. Labels sit in columns 0
	// and 2 and fields in columns 1 and 3 or 4, with the Nome and Empresa fields spanning 2
	// columns.
	if (ivjBorderPanelDadosCadastrais == null) {
		try {
			ivjBorderPanelDadosCadastrais = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelDadosCadastrais.setName("BorderPanelDadosCadastrais");
			ivjBorderPanelDadosCadastrais.setLayout(new GridBagLayout());
			ivjBorderPanelDadosCadastrais.setText("Dados Cadastrais");
			ivjBorderPanelDadosCadastrais.setForeground(java.awt.SystemColor.activeCaption);
			ivjBorderPanelDadosCadastrais.setTextFont(new java.awt.Font("sansserif", 1, 12));
			ivjBorderPanelDadosCadastrais.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBorderPanelDadosCadastrais.setColor(java.awt.SystemColor.activeCaption);
			GridBagConstraints constraintsBBPluginLabel111 = new GridBagConstraints();
			constraintsBBPluginLabel111.gridx = 0;
			constraintsBBPluginLabel111.gridy = 3;
			constraintsBBPluginLabel111.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel111.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel111.weightx = 1.0;
			constraintsBBPluginLabel111.weighty = 1.0;
			constraintsBBPluginLabel111.insets = new java.awt.Insets(3, 23, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabel111(), constraintsBBPluginLabel111);
			GridBagConstraints constraintsBBPluginTextFieldConvenio = new GridBagConstraints();
			constraintsBBPluginTextFieldConvenio.gridx = 1;
			constraintsBBPluginTextFieldConvenio.gridy = 3;
			constraintsBBPluginTextFieldConvenio.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldConvenio.weightx = 1.0;
			constraintsBBPluginTextFieldConvenio.weighty = 1.0;
			constraintsBBPluginTextFieldConvenio.ipadx = 1;
			constraintsBBPluginTextFieldConvenio.ipady = -2;
			constraintsBBPluginTextFieldConvenio.insets = new java.awt.Insets(3, 6, 1, 50);
			getBorderPanelDadosCadastrais().add(getBBPluginTextFieldConvenio(), constraintsBBPluginTextFieldConvenio);
			GridBagConstraints constraintsBBPluginTextFieldEmpresa = new GridBagConstraints();
			constraintsBBPluginTextFieldEmpresa.gridx = 3;
			constraintsBBPluginTextFieldEmpresa.gridy = 3;
			constraintsBBPluginTextFieldEmpresa.gridwidth = 2;
			constraintsBBPluginTextFieldEmpresa.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldEmpresa.weightx = 1.0;
			constraintsBBPluginTextFieldEmpresa.weighty = 1.0;
			constraintsBBPluginTextFieldEmpresa.ipadx = 1;
			constraintsBBPluginTextFieldEmpresa.ipady = -2;
			constraintsBBPluginTextFieldEmpresa.insets = new java.awt.Insets(3, 2, 1, 25);
			getBorderPanelDadosCadastrais().add(getBBPluginTextFieldEmpresa(), constraintsBBPluginTextFieldEmpresa);
			GridBagConstraints constraintsMaskedTextFieldValor = new GridBagConstraints();
			constraintsMaskedTextFieldValor.gridx = 4;
			constraintsMaskedTextFieldValor.gridy = 1;
			constraintsMaskedTextFieldValor.fill = GridBagConstraints.HORIZONTAL;
			constraintsMaskedTextFieldValor.insets = new java.awt.Insets(3, 50, 1, 25);
			getBorderPanelDadosCadastrais().add(getMaskedTextFieldValor(), constraintsMaskedTextFieldValor);
			GridBagConstraints constraintsBBPluginLabel1 = new GridBagConstraints();
			constraintsBBPluginLabel1.gridx = 2;
			constraintsBBPluginLabel1.gridy = 1;
			constraintsBBPluginLabel1.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel1.weightx = 1.0;
			constraintsBBPluginLabel1.weighty = 1.0;
			constraintsBBPluginLabel1.insets = new java.awt.Insets(3, 20, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabel1(), constraintsBBPluginLabel1);
			GridBagConstraints constraintsBBPluginLabel11 = new GridBagConstraints();
			constraintsBBPluginLabel11.gridx = 0;
			constraintsBBPluginLabel11.gridy = 1;
			constraintsBBPluginLabel11.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel11.weightx = 1.0;
			constraintsBBPluginLabel11.weighty = 1.0;
			constraintsBBPluginLabel11.insets = new java.awt.Insets(3, 23, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabel11(), constraintsBBPluginLabel11);
			GridBagConstraints constraintsBBPluginTextFieldBomPara = new GridBagConstraints();
			constraintsBBPluginTextFieldBomPara.gridx = 1;
			constraintsBBPluginTextFieldBomPara.gridy = 1;
			constraintsBBPluginTextFieldBomPara.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldBomPara.weightx = 1.0;
			constraintsBBPluginTextFieldBomPara.weighty = 1.0;
			constraintsBBPluginTextFieldBomPara.ipadx = 1;
			constraintsBBPluginTextFieldBomPara.ipady = -2;
			constraintsBBPluginTextFieldBomPara.insets = new java.awt.Insets(3, 6, 1, 55);
			getBorderPanelDadosCadastrais().add(getBBPluginTextFieldBomPara(), constraintsBBPluginTextFieldBomPara);
			GridBagConstraints constraintsBBPluginLabelInscricao = new GridBagConstraints();
			constraintsBBPluginLabelInscricao.gridx = 0;
			constraintsBBPluginLabelInscricao.gridy = 2;
			constraintsBBPluginLabelInscricao.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabelInscricao.weightx = 1.0;
			constraintsBBPluginLabelInscricao.weighty = 1.0;
			constraintsBBPluginLabelInscricao.insets = new java.awt.Insets(3, 23, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabelInscricao(), constraintsBBPluginLabelInscricao);
			GridBagConstraints constraintsBBPluginLabelNome = new GridBagConstraints();
			constraintsBBPluginLabelNome.gridx = 2;
			constraintsBBPluginLabelNome.gridy = 2;
			constraintsBBPluginLabelNome.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelNome.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabelNome.weightx = 1.0;
			constraintsBBPluginLabelNome.weighty = 1.0;
			constraintsBBPluginLabelNome.insets = new java.awt.Insets(3, 20, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabelNome(), constraintsBBPluginLabelNome);
			GridBagConstraints constraintsTextFieldNome = new GridBagConstraints();
			constraintsTextFieldNome.gridx = 4;
			constraintsTextFieldNome.gridy = 2;
			constraintsTextFieldNome.gridwidth = 2;
			constraintsTextFieldNome.fill = GridBagConstraints.HORIZONTAL;
			constraintsTextFieldNome.weightx = 1.0;
			constraintsTextFieldNome.weighty = 1.0;
			// An ipadx of 200 widens the issuer name field beyond its preferred width so long
			// names show without scrolling inside the field.
			constraintsTextFieldNome.ipadx = 200;
			constraintsTextFieldNome.ipady = -2;
			constraintsTextFieldNome.insets = new java.awt.Insets(3, 2, 1, 25);
			getBorderPanelDadosCadastrais().add(getTextFieldNome(), constraintsTextFieldNome);
			GridBagConstraints constraintsBBPluginMaskedTextFieldInscricao = new GridBagConstraints();
			constraintsBBPluginMaskedTextFieldInscricao.gridx = 1;
			constraintsBBPluginMaskedTextFieldInscricao.gridy = 2;
			constraintsBBPluginMaskedTextFieldInscricao.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginMaskedTextFieldInscricao.ipadx = 80;
			constraintsBBPluginMaskedTextFieldInscricao.ipady = -2;
			constraintsBBPluginMaskedTextFieldInscricao.insets = new java.awt.Insets(3, 6, 1, 15);
			getBorderPanelDadosCadastrais().add(getBBPluginMaskedTextFieldInscricao(), constraintsBBPluginMaskedTextFieldInscricao);
			GridBagConstraints constraintsBorderPanelCheque = new GridBagConstraints();
			constraintsBorderPanelCheque.gridx = 0;
			constraintsBorderPanelCheque.gridy = 0;
			constraintsBorderPanelCheque.gridwidth = 5;
			constraintsBorderPanelCheque.fill = GridBagConstraints.HORIZONTAL;
			constraintsBorderPanelCheque.insets = new java.awt.Insets(0, 20, 3, 20);
			getBorderPanelDadosCadastrais().add(getBorderPanelCheque(), constraintsBorderPanelCheque);
			GridBagConstraints constraintsBBPluginLabelNome1 = new GridBagConstraints();
			constraintsBBPluginLabelNome1.gridx = 2;
			constraintsBBPluginLabelNome1.gridy = 3;
			constraintsBBPluginLabelNome1.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelNome1.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabelNome1.weightx = 1.0;
			constraintsBBPluginLabelNome1.weighty = 1.0;
			constraintsBBPluginLabelNome1.insets = new java.awt.Insets(3, 20, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabelNome1(), constraintsBBPluginLabelNome1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelDadosCadastrais;
}
/**
 * Return the BorderPanelMovimentacoes property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelMovimentacoes() {
	// Puts the listbox in column 0 and the description area in column 1 of row 0. The footnote
	// label goes under the listbox in row 1. A negative ipadx of -154 shrinks the description's
	// preferred width so the listbox gets most of the row.
	if (ivjBorderPanelMovimentacoes == null) {
		try {
			ivjBorderPanelMovimentacoes = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelMovimentacoes.setName("BorderPanelMovimentacoes");
			ivjBorderPanelMovimentacoes.setLayout(new GridBagLayout());
			ivjBorderPanelMovimentacoes.setText("Movimentações");
			ivjBorderPanelMovimentacoes.setTextFont(new java.awt.Font("sansserif", 1, 12));
			ivjBorderPanelMovimentacoes.setForeground(java.awt.SystemColor.activeCaption);
			ivjBorderPanelMovimentacoes.setColor(java.awt.SystemColor.activeCaption);
			GridBagConstraints constraintsMultiColumnListboxMovimentacoes = new GridBagConstraints();
			constraintsMultiColumnListboxMovimentacoes.gridx = 0;
			constraintsMultiColumnListboxMovimentacoes.gridy = 0;
			constraintsMultiColumnListboxMovimentacoes.fill = GridBagConstraints.HORIZONTAL;
			constraintsMultiColumnListboxMovimentacoes.weightx = 1.0;
			constraintsMultiColumnListboxMovimentacoes.weighty = 1.0;
			constraintsMultiColumnListboxMovimentacoes.ipadx = 55;
			constraintsMultiColumnListboxMovimentacoes.ipady = 74;
			constraintsMultiColumnListboxMovimentacoes.insets = new java.awt.Insets(5, 5, 5, 5);
			getBorderPanelMovimentacoes().add(getMultiColumnListboxMovimentacoes(), constraintsMultiColumnListboxMovimentacoes);
			GridBagConstraints constraintsBBPluginListDescricaoMovimentacao = new GridBagConstraints();
			constraintsBBPluginListDescricaoMovimentacao.gridx = 1;
			constraintsBBPluginListDescricaoMovimentacao.gridy = 0;
			constraintsBBPluginListDescricaoMovimentacao.fill = GridBagConstraints.HORIZONTAL;
			constraintsBBPluginListDescricaoMovimentacao.weightx = 1.0;
			constraintsBBPluginListDescricaoMovimentacao.weighty = 1.0;
			constraintsBBPluginListDescricaoMovimentacao.ipadx = -154;
			constraintsBBPluginListDescricaoMovimentacao.insets = new java.awt.Insets(5, 5, 5, 5);
			getBorderPanelMovimentacoes().add(getBBPluginListDescricaoMovimentacao(), constraintsBBPluginListDescricaoMovimentacao);
			GridBagConstraints constraintsLabel1 = new GridBagConstraints();
			constraintsLabel1.gridx = 0;
			constraintsLabel1.gridy = 1;
			constraintsLabel1.anchor = GridBagConstraints.WEST;
			constraintsLabel1.ipady = -12;
			constraintsLabel1.insets = new java.awt.Insets(0, 6, 0, 0);
			getBorderPanelMovimentacoes().add(getLabel1(), constraintsLabel1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelMovimentacoes;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 10));
			// Explains the " (*)" suffix that popularSituacoes appends to the Ocorrência text of
			// the row matching the cheque's current situation.
			ivjLabel1.setText("(*) situação atual");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the MaskedTextFieldValor property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getMaskedTextFieldValor() {
	if (ivjMaskedTextFieldValor == null) {
		try {
			ivjMaskedTextFieldValor = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjMaskedTextFieldValor.setName("MaskedTextFieldValor");
			ivjMaskedTextFieldValor.setToolTipText("digite o valor do cheque");
			ivjMaskedTextFieldValor.setReturnLiterals(false);
			// The mask has 19 digit places (2+3+3+3+3+3+2) plus five dots and one comma, which
			// gives the 25 characters set as setTamanhoMaximo below.
			ivjMaskedTextFieldValor.setMask("##.###.###.###.###.###,##");
			ivjMaskedTextFieldValor.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjMaskedTextFieldValor.setEditable(false);
			ivjMaskedTextFieldValor.setBlankChar(' ');
			ivjMaskedTextFieldValor.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjMaskedTextFieldValor.setTamanhoMaximo(25);
			ivjMaskedTextFieldValor.setMoveCursor(false);
			ivjMaskedTextFieldValor.setReturnBlanks(true);
			ivjMaskedTextFieldValor.setFont(new java.awt.Font("monospaced", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaskedTextFieldValor;
}
/**
 * Return the MenuSeparator1 property value.
 * @return java.awt.MenuItem
 */
private MenuItem getMenuSeparator1() {
	// AWT treats a MenuItem whose label is "-" as a separator line, so this item splits the add
	// and delete entries from Transformar em situação atual.
	if (ivjMenuSeparator1 == null) {
		try {
			ivjMenuSeparator1 = new java.awt.MenuItem();
			ivjMenuSeparator1.setLabel("-");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuSeparator1;
}
/**
 * Return the MultiColumnListboxMovimentacoes property value.
 * @return com.ibm.webrunner.widget.MultiColumnListbox
 */
private MultiColumnListbox getMultiColumnListboxMovimentacoes() {
	if (ivjMultiColumnListboxMovimentacoes == null) {
		try {
			ivjMultiColumnListboxMovimentacoes = new com.ibm.webrunner.widget.MultiColumnListbox();
			ivjMultiColumnListboxMovimentacoes.setName("MultiColumnListboxMovimentacoes");
			ivjMultiColumnListboxMovimentacoes.setSelectionForeground(java.awt.SystemColor.activeCaptionText);
			ivjMultiColumnListboxMovimentacoes.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjMultiColumnListboxMovimentacoes.setSelectionBackground(java.awt.SystemColor.activeCaption);
			// Columns are added in the order that SituacaoCheque.listarSituacaoCheque fills its
			// array, because rows are added as that array and read back by index. Reordering these
			// columns breaks every getSelectedRow()[n] and getRow(i)[n] access in this class.
			ivjMultiColumnListboxMovimentacoes.addColumn("NumeroCheque");
			com.ibm.webrunner.widget.ListboxColumn aColumnInfo;
			aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(0);
			aColumnInfo.setVisible(false);
			ivjMultiColumnListboxMovimentacoes.addColumn("CodigoSituacao");
			aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(1);
			aColumnInfo.setVisible(false);
			ivjMultiColumnListboxMovimentacoes.addColumn("Data");
			aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(2);
			aColumnInfo.setWidth(81);
			ivjMultiColumnListboxMovimentacoes.addColumn("Ocorrência");
			aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(3);
			aColumnInfo.setWidth(160);
			// Attaches the popup to the listbox. AWT requires the PopupMenu to belong to the
			// origin component, or to one of its ancestors, before show is called with that
			// origin.
			getMultiColumnListboxMovimentacoes().add(getPopupMenu());
			ivjMultiColumnListboxMovimentacoes.addColumn("Valor IOF");
			aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(4);
			aColumnInfo.setVisible(false);
			ivjMultiColumnListboxMovimentacoes.addColumn("Valor Juros");
			aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(5);
			aColumnInfo.setVisible(false);
			ivjMultiColumnListboxMovimentacoes.addColumn("Valor Outros Encargos");
			aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(6);
			aColumnInfo.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMultiColumnListboxMovimentacoes;
}
/**
 * Return the PanelBotoes property value.
 * @return java.awt.Panel
 */
private Panel getPanelBotoes() {
	// A default GridLayout puts the three buttons in one row with equal widths, in the order
	// Imprimir, Ajuda, Sair. The second argument to add is only the component name.
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(new java.awt.GridLayout());
			getPanelBotoes().add(getBBPluginButtonSair1(), getBBPluginButtonSair1().getName());
			getPanelBotoes().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
			getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Return the PopExcluir property value.
 * @return java.awt.MenuItem
 */
private MenuItem getPopExcluir() {
	if (ivjPopExcluir == null) {
		try {
			ivjPopExcluir = new java.awt.MenuItem();
			ivjPopExcluir.setActionCommand("PopExcluir");
			ivjPopExcluir.setLabel("Excluir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopExcluir;
}
/**
 * Return the PopIncluir property value.
 * @return java.awt.MenuItem
 */
private MenuItem getPopIncluir() {
	if (ivjPopIncluir == null) {
		try {
			ivjPopIncluir = new java.awt.MenuItem();
			ivjPopIncluir.setActionCommand("PopIncluir");
			ivjPopIncluir.setLabel("Incluir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopIncluir;
}
/**
 * Return the PopTransformarSituacao property value.
 * @return java.awt.MenuItem
 */
private MenuItem getPopTransformarSituacao() {
	if (ivjPopTransformarSituacao == null) {
		try {
			ivjPopTransformarSituacao = new java.awt.MenuItem();
			ivjPopTransformarSituacao.setActionCommand("PopTransformarSituacao");
			ivjPopTransformarSituacao.setLabel("Transformar em situação atual");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopTransformarSituacao;
}
/**
 * Return the PopupMenu property value.
 * @return java.awt.PopupMenu
 */
private PopupMenu getPopupMenu() {
	// Builds the menu in the order Incluir, Excluir, separator, Transformar. mouseReleased enables
	// or disables Excluir before each show.
	if (ivjPopupMenu == null) {
		try {
			ivjPopupMenu = new java.awt.PopupMenu();
			ivjPopupMenu.add(getPopIncluir());
			ivjPopupMenu.add(getPopExcluir());
			ivjPopupMenu.add(getMenuSeparator1());
			ivjPopupMenu.add(getPopTransformarSituacao());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu;
}
/**
 * Return the TextFieldNome property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getTextFieldNome() {
	if (ivjTextFieldNome == null) {
		try {
			ivjTextFieldNome = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjTextFieldNome.setName("TextFieldNome");
			ivjTextFieldNome.setEnabled(false);
			ivjTextFieldNome.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldNome;
}
/**
 * Trata as exceções dos componentes; as exceções são ignoradas.
 */
private void handleException(Throwable exception) {
}
/**
 * Método nao suportado
 */
public void incluir(Object objetoNegocio) {
}
/**
 * Método para inicializar as conexões da classe
 */
private void initConnections() throws java.lang.Exception {
	// The panel itself listens to listbox mouse events for right-click handling in mouseReleased.
	// The shared handler receives the button, menu and item events.
	getMultiColumnListboxMovimentacoes().addMouseListener(this);
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
	getMultiColumnListboxMovimentacoes().addItemListener(ivjEventHandler);
	getPopIncluir().addActionListener(ivjEventHandler);
	getPopExcluir().addActionListener(ivjEventHandler);
	getBBPluginButtonSair1().addActionListener(ivjEventHandler);
	getPopTransformarSituacao().addActionListener(ivjEventHandler);
}
/**
 * Método initialize, responsável por inicializar a classe.
 */
private void initialize() {
	try {
		// Disables the value field before layout. The other data fields disable themselves in
		// their getters, so every field on this screen is read-only.
		getMaskedTextFieldValor().setEnabled(false);
		setName("PanelDetalhamentoCheque1");
		setCentralizado(true);
		setBorda(true);
		setLayout(new GridBagLayout());
		// The 657x436 size is what main reads through getSize to size its Frame.
		setSize(657, 436);
		// Buttons go in row 2 anchored east, the registration panel in row 0, and the movement
		// panel in row 1.
		GridBagConstraints constraintsPanelBotoes = new GridBagConstraints();
		constraintsPanelBotoes.gridx = 0;
		constraintsPanelBotoes.gridy = 2;
		constraintsPanelBotoes.anchor = GridBagConstraints.EAST;
		constraintsPanelBotoes.ipadx = 50;
		constraintsPanelBotoes.insets = new java.awt.Insets(3, 0, 20, 26);
		add(getPanelBotoes(), constraintsPanelBotoes);
		GridBagConstraints constraintsBorderPanelDadosCadastrais = new GridBagConstraints();
		constraintsBorderPanelDadosCadastrais.gridx = 0;
		constraintsBorderPanelDadosCadastrais.gridy = 0;
		constraintsBorderPanelDadosCadastrais.weightx = 1.0;
		constraintsBorderPanelDadosCadastrais.weighty = 1.0;
		constraintsBorderPanelDadosCadastrais.insets = new java.awt.Insets(20, 20, 2, 20);
		add(getBorderPanelDadosCadastrais(), constraintsBorderPanelDadosCadastrais);
		GridBagConstraints constraintsBorderPanelMovimentacoes = new GridBagConstraints();
		constraintsBorderPanelMovimentacoes.gridx = 0;
		constraintsBorderPanelMovimentacoes.gridy = 1;
		constraintsBorderPanelMovimentacoes.fill = GridBagConstraints.BOTH;
		constraintsBorderPanelMovimentacoes.weightx = 1.0;
		// With weighty 1 for row 0, 50 for row 1 and 0 for the buttons, extra height goes almost
		// entirely to the movement panel. For example, 102 spare pixels split about 2 to the data
		// row and 100 to the list.
		constraintsBorderPanelMovimentacoes.weighty = 50.0;
		constraintsBorderPanelMovimentacoes.insets = new java.awt.Insets(4, 20, 0, 20);
		add(getBorderPanelMovimentacoes(), constraintsBorderPanelMovimentacoes);
		// Wiring runs last, inside the same try. If building a component throws earlier,
		// handleException drops it and initConnections is never reached, so no listener is
		// registered.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Exibe o painel isolado em uma janela.
 */
public static void main(java.lang.String[] args) {
	try {
		// Standalone launcher that shows the panel in a Frame and exits the JVM when the window
		// closes. No cheque is loaded, so the fields stay empty.
		java.awt.Frame frame = new java.awt.Frame();
		PanelDetalhamentoChequeNovo aPanelDetalhamentoCheque1;
		aPanelDetalhamentoCheque1 = new PanelDetalhamentoChequeNovo();
		frame.add("Center", aPanelDetalhamentoCheque1);
		frame.setSize(aPanelDetalhamentoCheque1.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		// Any exception while building the frame is printed, with the stack trace going to
		// System.out rather than System.err.
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
		exception.printStackTrace(System.out);
	}
}
/**
 * The MouseListener interface requires these methods; only mouseReleased acts on an event.
 */
public void mouseClicked(MouseEvent e) {
}
public void mouseEntered(java.awt.event.MouseEvent mouseEvent) {
	return;
}
public void mouseExited(java.awt.event.MouseEvent mouseEvent) {
	return;
}
public void mousePressed(MouseEvent e) {
}
/**
 * Exibe o menu de contexto da lista de movimentações ao soltar o botão direito.
 */
public void mouseReleased(java.awt.event.MouseEvent e) {
	// Acts only when the source component's parent is the listbox and the modifiers equal exactly
	// BUTTON3_MASK. A right-button release with Shift or Ctrl held does not open the menu.
	if ((((Component) e.getSource()).getParent() == this.getMultiColumnListboxMovimentacoes()) &&
									((java.awt.event.InputEvent) e).getModifiers() == java.awt.event.InputEvent.BUTTON3_MASK) {
		
		// With 0 or 1 rows the delete item is disabled, and with 2 or more it is enabled, so the
		// menu never offers to delete the last remaining situation.
		if(getMultiColumnListboxMovimentacoes().getRowCount() < 2){
			getPopExcluir().setEnabled(false);
		}else{
			getPopExcluir().setEnabled(true);
		}
		// The extra 22 pixels on y place the menu below the click point relative to the listbox
		// origin.
		getPopupMenu().show(getMultiColumnListboxMovimentacoes(), e.getX(), e.getY() + 22);
	}
}
/**
 * Atualiza a descrição ao mudar a movimentação selecionada.
 */
public void multiColumnListboxMovimentacoes_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// A selection change that leaves no row selected, as when the list is emptied, skips the
	// lookup and leaves the current description text untouched.
	if (getMultiColumnListboxMovimentacoes().getSelectedRow() == null)
		return;
	// Every selection change that leaves a row selected rebuilds the description, which queries
	// ControleCheques for the situation.
	popularDescricaoMovimentacao();
	return;
}
/**
 * Exclui a situação selecionada após confirmação.
 */
public void popExcluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {	
	// The deletion runs only after the user confirms through the router dialog. A refusal leaves
	// the list and description as they are.
	if (((PanelBB) this).getRoteador().exibirMensagemConfirmacao(
					"Atenção", "Confirma exclusão da situação selecionada?")) {
		
		// The situation is identified by numeroCheque, the code from hidden column 1 and the date
		// parsed from visible column 2. With no row selected, getSelectedRow() is null and the
		// failure is reported through exibirMensagemErro.
		SituacaoCheque situacao = new SituacaoCheque();
		situacao.setNumeroChequeFK(this.numeroCheque);
		
		try {
			situacao.setCodigoSituacaoCheque(	
			(String) getMultiColumnListboxMovimentacoes().getSelectedRow()[1]);

			situacao.setDataSituacaoCheque(Util.strdataToDate(
				(String)getMultiColumnListboxMovimentacoes().getSelectedRow()[2]));
			
			ControleCheques.getControleCheques().excluir(situacao);

		} catch (Throwable t) {
			((PanelBB) this).getRoteador().exibirMensagemErro(t);
		}
		
		// The list is reloaded from the stored cheque, whether the delete succeeded or not.
		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(this.numeroCheque);
		try {
			// The same Cheque object is used afterwards, so obterCheque fills its argument. If it
			// fails, popularSituacoes still runs with a cheque holding only the number.
			ControleCheques.getControleCheques().obterCheque(cheque);
		} catch (Throwable t) {
			((PanelBB) this).getRoteador().exibirMensagemErro(t);
		}
		// Rebuilding the list also clears the description, because the deleted row may have been
		// the one described.
		popularSituacoes(cheque);
	}
	return;
}
/**
 * Abre a inclusão de uma nova situação para o cheque.
 */
public void popIncluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {
		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(numeroCheque);
		
		// Hands a Cheque holding only the number to ControleCheques, which runs the inclusion
		// dialog. This method does not check whether a situation was actually added before
		// reloading.
		ControleCheques.getControleCheques().abrirInclusaoSituacaoCheque(cheque);
		// Read again so the mark (*) follows a situation just registered as the current one.
		ControleCheques.getControleCheques().obterCheque(cheque);
		
		popularSituacoes(cheque);
		
	} catch (Throwable t) {
		((PanelBB) this).getRoteador().exibirMensagemErro(t);
	}
	// Any failure in opening the dialog, reading the cheque or reloading is shown once through the
	// router, and the list keeps whatever popularSituacoes managed to load.
	return;
}
/**
 * Torna a situação selecionada a situação atual do cheque.
 */
public void popTransformarSituacao_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	try {
		SituacaoCheque situacao = new SituacaoCheque();
		situacao.setNumeroChequeFK(this.numeroCheque);
		// No confirmation is asked. The selected row's hidden code (column 1) and date (column 2)
		// identify the situation that becomes current, and no selection produces a reported error.
		situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().
																		getSelectedRow()[1]);
		situacao.setDataSituacaoCheque(Util.strdataToDate(
												(String)getMultiColumnListboxMovimentacoes().
																		getSelectedRow()[2]));   

		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(situacao.getNumeroChequeFK());
		// The full cheque is read first, so alterar sends the stored fields with only the current
		// situation replaced. Then obterSituacao completes the new situation object before the
		// change is saved.
		ControleCheques.getControleCheques().obterCheque(cheque);
		cheque.setSituacaoChequeAtual(situacao);
		ControleCheques.getControleCheques().obterSituacao(cheque.getSituacaoChequeAtual());
		ControleCheques.getControleCheques().alterar(cheque);
		// Reloading with the altered cheque moves the " (*)" mark to the chosen row, because
		// popularSituacoes compares each row with getSituacaoChequeAtual.
		popularSituacoes(cheque);
	
	} catch (Throwable t) {
		((PanelBB) this).getRoteador().exibirMensagemErro(t);
	}
}
/* Método para popular a descricao da movimentacao (BBPluginListDescricaoMovimentacao).
 */
public void popularDescricaoMovimentacao() {

	// The description is built in up to three parts: a discount block, a list of occurrences and a
	// remittance line. Whatever was built before an error is still shown, because setText comes
	// after the try.
	String descricao = "";
	String juros = "";
	String IOF = "";
	String outrosEncargos = "";
							
	try {

		// The discount block appears only when the juros column is not exactly "0.0". For example,
		// juros "0.0" with IOF "1.5" shows no discount values at all, while juros "2.0" shows all
		// three values, zeros included.
		if (!((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[5]).equalsIgnoreCase(
																		"0.0")) {

			juros = Util.formatarValor(
				(String) getMultiColumnListboxMovimentacoes().getSelectedRow()[5],2);
			
			IOF = Util.formatarValor(
				(String) getMultiColumnListboxMovimentacoes().getSelectedRow()[4],2);
			
			outrosEncargos = Util.formatarValor(
				(String) getMultiColumnListboxMovimentacoes().getSelectedRow()[6],2);

			// Util.padR pads each formatted value to 10 characters with spaces. Together with the
			// tabs, this keeps the three values in one column in the monospaced area.
			juros = Util.padR(juros, 10, " ");
			IOF = Util.padR(IOF, 10, " ");
			outrosEncargos = Util.padR(outrosEncargos, 10, " ");

			// For juros 2.00, IOF 0.50 and other charges 0.00, the text reads "Valores do
			// desconto:" followed by three tabbed lines and a blank line. The exact number format
			// depends on Util.formatarValor.
			descricao = new StringBuffer("Valores do desconto: \n")
				.append(" - Juros: \t\t")
				.append(juros)
				.append("\n - IOF: \t\t")
				.append(IOF)
				.append("\n - Outros Encargos: \t")
				.append(outrosEncargos)
				.append("\n\n")
				.toString();
		}

		SituacaoCheque situacao = new SituacaoCheque();
		situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().
																	getSelectedRow()[1]);
		situacao.setDataSituacaoCheque(Util.strdataToDate(
					(String)getMultiColumnListboxMovimentacoes().getSelectedRow()[2]));
		situacao.setNumeroChequeFK(numeroCheque);
		
		// obterSituacao fills the situation in place from the key fields, including its list of
		// TipoOcorrenciaCheque used below.
		ControleCheques.getControleCheques().obterSituacao(situacao);

		// An empty occurrence list adds no heading. Otherwise "Ocorrências:" is followed by one
		// "code - description" line for each occurrence, so two occurrences give three lines.
		if (situacao.getTipoOcorrenciaCheque().size() > 0) {
			String ocorrencias = new String("Ocorrências:\n");

			for (int i = 0; i < situacao.getTipoOcorrenciaCheque().size(); i++) {

				ocorrencias = new StringBuffer(String.valueOf(ocorrencias)).append(
					((TipoOcorrenciaCheque) situacao.
						getTipoOcorrenciaCheque().elementAt(i)).getCodigoOcorrenciaCheque())
					.append(" - ")
					.toString();

				ocorrencias = new StringBuffer(String.valueOf(ocorrencias)).append(
					((TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(i)).
																			getTextoDescricao())
					.append("\n")
					.toString();
			}

			descricao = new StringBuffer(String.valueOf(descricao)).append(ocorrencias).toString();
		}

		// Only for situation code "98", the cheque is read again and "Nº da Remessa: " is added
		// with getNumeroRemessaFK. No newline follows, so this is always the last text.
		if(situacao.getCodigoSituacaoCheque().equals("98")){
			
			Cheque cheque = new Cheque();
			cheque.setNumeroCheque(situacao.getNumeroChequeFK());
				
			ControleCheques.getControleCheques().obterCheque(cheque);
			
			descricao = new StringBuffer(String.valueOf(descricao)).append("Nº da Remessa: ")
					.append(cheque.getNumeroRemessaFK())
					.toString();
		}
	} catch (Throwable t) {
		((PanelBB) this).getRoteador().exibirMensagemErro(t);
	}

	// Runs even after a caught error, so the area shows the partial text built so far, or an empty
	// string if nothing was built.
	getBBPluginListDescricaoMovimentacao().setText(descricao);
}
/* Método para popular as situacoes da Movimentacao (MultiColumnListboxMovimentacoes).
 */
public void popularSituacoes(Cheque cheque) {	
	try {
		
		// Clears the rows and the description together, so no text from an earlier selection stays
		// next to a reloaded list.
		getMultiColumnListboxMovimentacoes().removeAllRows();
		getBBPluginListDescricaoMovimentacao().setText("");
		Vector v = null;
		
		// Rows are added in the order of the Vector returned by obterListaSituacoes. A null result
		// fails at v.size() inside the try, after the list has already been emptied.
		v = ControleCheques.getControleCheques().obterListaSituacoes(cheque);
		
		for (int i = 0; i < v.size(); i++) {
			
			// A row counts as the current situation only when both the code and the date equal
			// those of getSituacaoChequeAtual. For example, two rows with the same code on
			// different dates mark only the one whose date matches.
			if(((SituacaoCheque)v.elementAt(i)).getCodigoSituacaoCheque().equals(
					cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque()) && 
						((SituacaoCheque)v.elementAt(i)).getDataSituacaoCheque().equals(
																cheque.getSituacaoChequeAtual().
																			getDataSituacaoCheque())){
				
				String [] s = ((SituacaoCheque)v.elementAt(i)).listarSituacaoCheque();
				// Index 3 is the visible Ocorrência column. The suffix changes only the displayed
				// array and not the SituacaoCheque, and prepararImpressao prints this marked text
				// as it is.
				s[3] = new StringBuffer(String.valueOf(s[3])).append(" (*)").toString();
				
				getMultiColumnListboxMovimentacoes().addRow(s);
				
			}else{	
				getMultiColumnListboxMovimentacoes().
						addRow(((SituacaoCheque)v.elementAt(i)).listarSituacaoCheque());		
			}
		}
		
	} catch (Throwable t) {
		((PanelBB) this).getRoteador().exibirMensagemErro(t);
	}

}
/**
 * Método para popular os dados na tela
 */
public void popularTela(Cheque cheque) {

	// Stored before any field is filled, because popularSituacoes, the popup actions, the
	// description and printing all read numeroCheque instead of the Cheque object.
	this.numeroCheque = cheque.getNumeroCheque();

	// Campos do tipo codigo.
	getBBPluginTextFieldCompe().setText(cheque.getCodigoCamaraCompensacao());
	getBBPluginTextFieldBanco().setText(cheque.getCodigoBanco());
	getBBPluginTextFieldAgencia().setText(cheque.getCodigoPrefixoAgencia());
	getBBPluginTextFieldConta().setText(cheque.getNumeroContaCorrente());
	getBBPluginTextFieldNrCheque().setText(cheque.getNumeroImpressoCheque());
	getBBPluginTextFieldConvenio().
		setText(cheque.getNumeroConvenioChequeFK());
	getBBPluginTextFieldSeuNumero().setText(cheque.getSeuNumero());	

	// Banda magnética (CMC7).
	if (cheque.getCodigoCMC7() != null) {
		// Uses 0-based positions 1 to 8, 10 to 19 and 21 to 32, skipping positions 0, 9 and 20.
		// The slices have 8, 10 and 12 characters to match the masks. No try surrounds this block,
		// so a code shorter than 33 characters throws out of popularTela before the issuer and
		// situations load.
		getBBPluginMaskedTextFieldBand1().
			setText(cheque.getCodigoCMC7().substring(1, 9));
		getBBPluginMaskedTextFieldBand2().
			setText(cheque.getCodigoCMC7().substring(10, 20));
		getBBPluginMaskedTextFieldBand3().
			setText(cheque.getCodigoCMC7().substring(21, 33));
	}else{
		// Without a CMC7 code, the band fields are cleared so that values from a previously shown
		// cheque do not remain.
		getBBPluginMaskedTextFieldBand1().setText("");
		getBBPluginMaskedTextFieldBand2().setText("");
		getBBPluginMaskedTextFieldBand3().setText("");
		
	}

	// Campos de data e valor.
	try {
		// Date and value share one try. A null getDataBomPara fails here and also leaves the value
		// field unset, while later groups still run because each has its own try.
		getBBPluginTextFieldBomPara().setText(
				Util.formataDataAAAAMMDD(cheque.getDataBomPara().toString()));

		// The value passes through Util.formatarValor with 2 decimals and then
		// Util.desformatarValor before the field's mask displays it.
		getMaskedTextFieldValor().setText(
														Util.desformatarValor(Util.formatarValor(cheque
																					.getValor(), 2)));

	} catch (Throwable t) {
		((PanelBB) this).getRoteador().exibirMensagemErro(t);
	}
	
	try {
		EmitenteCheque emitenteCheque = new EmitenteCheque();
		// Looks up the issuer by the cheque's issuer person code. The returned object replaces the
		// local one, so only what obterEmitente returns is displayed.
		emitenteCheque.getPessoa().setCodigoPessoa(cheque.getCodigoPessoaEmitenteFK());
		
		emitenteCheque = ControleCheques.getControleCheques().obterEmitente(emitenteCheque);
		// A null person code after the lookup skips the inscription and name, leaving those fields
		// with whatever text they already had.
		if(emitenteCheque.getPessoa().getCodigoPessoa() != null){
			
			if(emitenteCheque.getIdentificacao().getNumeroIdentificador() != null){
				// Identifier code "CPF", compared without regard to case, uses the 11-digit
				// pattern. Any other code uses the 14-digit pattern. A null identifier code throws
				// here and is reported through the router.
				if (emitenteCheque.getIdentificacao().getCodigoIdentificador().
																equalsIgnoreCase("CPF")) {
					getBBPluginMaskedTextFieldInscricao().
						setText(Util.formatarString(emitenteCheque.getIdentificacao().
																		getNumeroIdentificador(),
																		"999.999.999-99"));
				} else {
					getBBPluginMaskedTextFieldInscricao().
						setText(Util.formatarString(emitenteCheque.getIdentificacao().
																		getNumeroIdentificador(),
																		"99.999.999/9999-99"));
				}
			}
			
			// A null name leaves the Emitente field unchanged rather than clearing it.
			if(emitenteCheque.getPessoa().getNomePessoa() != null){
				getTextFieldNome().setText(emitenteCheque.getPessoa().getNomePessoa());
			}

		}
	} catch (Throwable t) {
		((PanelBB) this).getRoteador().exibirMensagemErro(t);
	}
	
	try {
		Pessoa pessoa = new Pessoa();
		pessoa.setCodigoPessoa(cheque.getCodigoPessoaConvenenteFK());
		
		// obterPessoa fills the person in place, and the company field shows its name. Any lookup
		// failure is reported and the field keeps its earlier text.
		ControleCheques.getControleCheques().obterPessoa(pessoa);
		
		getBBPluginTextFieldEmpresa().setText(pessoa.getNomePessoa());
	} catch (Throwable t) {
		((PanelBB) this).getRoteador().exibirMensagemErro(t);
	}
	
	// Called outside the earlier tries, so the situations load even when the date, issuer or
	// company lookups failed. popularSituacoes catches its own errors.
	popularSituacoes(cheque);
}
/**
 * Converte o componente visual em vector de Linhas para impressão.
 */
public Vector prepararImpressao() {

	// These are tab positions passed to Linha.setTab. Label-value pairs put the first item at
	// margemEsquerda or margemColuna1 and the second at margemColuna3, and movement details use
	// margemColuna2.
	int margemEsquerda = 5;
	int margemColuna1 = 10;
	int margemColuna2 = 30;
	int margemColuna3 = 60;

	Vector impressao = new Vector();

	// Header in bold. The following Linha objects with salto true and a single space serve as
	// spacing lines.
	Linha linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.BOLD, 12));
	linha.setNovaPagina(false);
	linha.setSalto(false);
	linha
		.setTexto(
			"- - - - - - - - - - - - - - - - - - Detalhamento de cheque - - - - - - - - - - - - - - - - - - - - - - - -");
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	// Each pair of fields on one printed row sets salto false on the first Linha and true on the
	// second. The same pattern is used for Valor and Bom para, Inscrição and Emitente, and each
	// movement's date and occurrence.
	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(false);
	linha.setTab(margemEsquerda);
	linha.setTexto(
		new StringBuffer("Convênio: ").append(
			getBBPluginTextFieldConvenio().getText()).toString());
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTab(margemColuna3);
	linha.setTexto(
		new StringBuffer("Empresa: ").append(
			getBBPluginTextFieldEmpresa().getText()).toString());
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.BOLD, 12));
	linha.setSalto(true);
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTexto(
		"_________________________________________________________________________________________________");
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.BOLD, 12));
	linha.setSalto(true);
	linha.setTexto(" ");
	linha.setTexto("Dados do cheque");
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(false);
	linha.setTab(margemColuna1);
	// If formatting the value text fails, the Linha is still added but without the value line's
	// text, and nothing is reported.
	try {
		linha.setTexto(
			new StringBuffer("Valor: ").append(
				Util.formatarValor(getMaskedTextFieldValor().getText(),
					2)).toString());
	} catch (Throwable e) {
	
	}

	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTab(margemColuna3);
	linha.setTexto(
		new StringBuffer("Data 'bom para': ").
			append(getBBPluginTextFieldBomPara().getText()).
			toString());
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTab(margemColuna1);
	// Column headings are separated by fixed runs of spaces, and the value row below uses fixed
	// gaps too. Values shorter than their field width shift the following values left of their
	// headings.
	linha.setTexto("Compe           Banco            Agência             Conta             Número cheque");
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTab(margemColuna1);
	// Reads the code fields filled by popularTela, so printing reflects the last cheque passed to
	// detalhar.
	linha.setTexto(
		new StringBuffer(String.valueOf(getBBPluginTextFieldCompe().getText())).
																		append(	"             ").
			append(getBBPluginTextFieldBanco().getText()).
			append("              ").
			append(getBBPluginTextFieldAgencia().getText()).
			append("               ").
			append(getBBPluginTextFieldConta().getText()).
			append("      ").
			append(getBBPluginTextFieldNrCheque().getText()).toString());
	impressao.addElement(linha); 

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTexto(
		"_________________________________________________________________________________________________");
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.BOLD, 12));
	linha.setSalto(true);
	linha.setTexto(" ");
	linha.setTexto("Dados do emitente");
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(false);
	linha.setTab(margemColuna1);
	linha.setTexto(
		new StringBuffer("Inscrição:").append(
			getBBPluginMaskedTextFieldInscricao().getText()).toString());
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTab(margemColuna3);
	linha.setTexto(
		new StringBuffer("Emitente:").append(getTextFieldNome().getText()).
		toString());
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTexto(
		"_________________________________________________________________________________________________");
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setFonte(new Font("monospaced", Font.BOLD, 12));
	linha.setSalto(true);
	linha.setTexto(" ");
	linha.setTexto("Movimentações");
	linha.setTab(margemEsquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");
	impressao.addElement(linha);

	// Prints the rows currently in the listbox, in display order, so it reflects the last reload
	// and includes the " (*)" mark on the current situation.
	for (int i = 0; i < getMultiColumnListboxMovimentacoes().getRowCount(); i++) {

		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(false);
		linha.setTab(margemColuna1);
		// Column 2 is the date string and column 3 the occurrence text, as shown in the visible
		// listbox columns.
		linha.setTexto(((String) getMultiColumnListboxMovimentacoes().getRow(i)[2]));
		impressao.addElement(linha);

		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha.setTab(margemColuna2);
		linha.setTexto((String) getMultiColumnListboxMovimentacoes().getRow(i)[3]);
		impressao.addElement(linha);

		// Uses the same juros-not-"0.0" rule as popularDescricaoMovimentacao, so the printed
		// discount lines match what the description area shows for the row.
		if (!((String) getMultiColumnListboxMovimentacoes().getRow(i)[5]).equalsIgnoreCase("0.0")) {

			String juros = "";
			String IOF = "";
			String outrosEncargos = "";

			// A formatting failure is reported, and the three discount lines are still added with
			// empty values.
			try {

				juros = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().
																			getRow(i)[5],2);

				IOF = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().
																			getRow(i)[4],2);

				outrosEncargos = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().
																				getRow(i)[6],2);

				juros = Util.padR(juros, 10, " ");
				IOF = Util.padR(IOF, 10, " ");
				outrosEncargos = Util.padR(outrosEncargos, 10, " ");

			} catch (Throwable t) {
				((PanelBB) this).getRoteador().exibirMensagemErro(t);
			}

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
			linha.setSalto(true);
			linha.setTab(margemColuna2);
			linha.setTexto(new StringBuffer("Juros           :").append(juros).toString());
			impressao.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
			linha.setSalto(true);
			linha.setTab(margemColuna2);
			linha.setTexto(new StringBuffer("IOF             :").append(IOF).toString());
			impressao.addElement(linha);

			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
			linha.setSalto(true);
			linha.setTab(margemColuna2);
			linha.setTexto(new StringBuffer("Outros encargos :").append(outrosEncargos).toString());
			impressao.addElement(linha);

		}

		// Each row triggers its own obterSituacao call. A failure is reported for that row, and
		// the loop goes on with the next one.
		try {

			SituacaoCheque situacao = new SituacaoCheque();
			
			situacao.setCodigoSituacaoCheque(
									(String) getMultiColumnListboxMovimentacoes().
																			getRow(i)[1]);
			
			situacao.setDataSituacaoCheque(Util.strdataToDate(
										(String)getMultiColumnListboxMovimentacoes().getRow(i)[2]));
			
			situacao.setNumeroChequeFK(numeroCheque);
			
			ControleCheques.getControleCheques().obterSituacao(situacao);

			if (situacao.getTipoOcorrenciaCheque().size() > 0) {

				// Each occurrence becomes one line at margemColuna2 in the form "code -
				// description", the same text the description area shows.
				for (int j = 0; j < situacao.getTipoOcorrenciaCheque().size(); j++) {

					linha = new Linha();
					linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
					linha.setSalto(true);
					linha.setTab(margemColuna2);
					linha.setTexto(
						new StringBuffer(
							String.valueOf(
								((TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().
										elementAt(j)).getCodigoOcorrenciaCheque())).
							append(" - ").
							append(
								((TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().
										elementAt(j)).
									getTextoDescricao()).toString());

					impressao.addElement(linha);
				}
			}
		} catch (Throwable t) {
			((PanelBB) this).getRoteador().exibirMensagemErro(t);
		}
	}

	// The Vector holds Linha objects in print order. Nothing in this class sends it to a printer.
	return impressao;	
} 
}
