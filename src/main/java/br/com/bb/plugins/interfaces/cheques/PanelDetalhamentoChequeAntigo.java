/*
 * Shows the details of one cheque on a read-only screen and manages the cheque's list of
 * situations. popularTela, reached through detalhar, copies the Cheque into disabled fields, looks
 * up the emitente and the convenente person through ControleCheques, stores numeroCheque and fills
 * the movements list, marking the current situation with "(*)". Selecting a row fills the side
 * text area with its charges and occurrences, and the list's right-click popup includes, deletes
 * or makes current a situation, each action ending by re-reading the cheque and rebuilding the
 * list. prepararImpressao turns what the screen shows into Linha print lines, so it and every
 * popup action need detalhar to have run first.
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
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Components are built lazily by the private get methods below. Each one creates its widget once
 * and caches it in the matching ivj field, so every later call gets the same instance, including
 * the identity checks in IvjEventHandler. detalhar is the IInterfacePluginCadastro entry that
 * fills the screen. The panel registers itself as MouseListener on the movements list so that
 * mouseReleased can open the popup.
 */
public class PanelDetalhamentoChequeAntigo extends PanelBB implements IInterfacePluginCadastro, java.awt.event.MouseListener
{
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
	 * Despite its name this is a plain BBPluginTextField. popularTela writes already formatted
	 * inscrição text into it, and prepararImpressao reads that text back for the Inscrição print
	 * line.
	 */
	private BBPluginTextField ivjBBPluginMaskedTextFieldInscricao = null;
	private BBPluginTextField ivjBBPluginTextFieldAgencia = null;
	private BBPluginTextField ivjBBPluginTextFieldBanco = null;
	private BBPluginTextField ivjBBPluginTextFieldCompe = null;
	private BBPluginTextField ivjBBPluginTextFieldConta = null;
	private BBPluginTextField ivjBBPluginTextFieldNrCheque = null;
	/**
	 * Holds the cheque value. popularTela writes it, and prepararImpressao reads its text back and
	 * formats it again for the Valor print line.
	 */
	private BBPluginMaskedTextField ivjMaskedTextFieldValor = null;
	private java.awt.Panel ivjPanelBotoes = null;
	private BBPluginTextField ivjTextFieldNome = null;
	/**
	 * Holds the button labelled Imprimir, not Sair. IvjEventHandler routes its clicks through
	 * connEtoC4 to bBPluginButtonSair1_ActionPerformed.
	 */
	private BBPluginButton ivjBBPluginButtonSair1 = null;
	private BBPluginLabel ivjBBPluginLabelNome1 = null;
	private BorderPanel ivjBorderPanelCheque = null;
	private BorderPanel ivjBorderPanelDadosCadastrais = null;
	private BorderPanel ivjBorderPanelMovimentacoes = null;
	/**
	 * Set by the field initializer, which runs after the PanelBB constructor returns and before
	 * initialize(). It is therefore non-null when initConnections registers it on the buttons, the
	 * list and the menu items.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginTextField ivjBBPluginTextFieldBomPara = null;
	private BBPluginTextField ivjBBPluginTextFieldConvenio = null;
	private BBPluginTextField ivjBBPluginTextFieldEmpresa = null;
	/**
	 * One row per situation of the cheque. getMultiColumnListboxMovimentacoes fixes the column
	 * order, and every reader in this class indexes rows by those column numbers.
	 */
	private MultiColumnListbox ivjMultiColumnListboxMovimentacoes = null;
	private java.awt.MenuItem popExcluir = null;
	private java.awt.MenuItem popIncluir = null;
	private java.awt.PopupMenu ivjPopupMenu = null;
	/**
	 * Side text area showing the description of the selected movement. popularSituacoes clears it
	 * whenever the list is rebuilt, so it never describes a row that is gone.
	 */
	private TextArea ivjBBPluginListDescricaoMovimentacao = null;
	/**
	 * Key of the cheque on screen, set only by popularTela. Printing, the description, and the
	 * include, delete and make-current actions all build their Cheque or SituacaoCheque from it.
	 * Before detalhar runs they work with 0, the field's default.
	 */
	private long numeroCheque;
	private BBPluginLabel ivjBBPluginLabel = null;
	private BBPluginTextField ivjBBPluginTextFieldSeuNumero = null;
	private java.awt.MenuItem menuSeparator1 = null;
	private java.awt.MenuItem popTransformarSituacao = null;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
	private Label ivjLabel1 = null;
/**
 * Dispatches AWT events by comparing each event source with the cached components. The ==
 * comparisons work because every getter returns the same instance each time. A matched source goes
 * to a connEto wrapper rather than straight to its handler method.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener 
{
		public void actionPerformed(java.awt.event.ActionEvent e) 
		{
			// The checks are independent ifs. Each component is a distinct object, so one event
			// matches at most one of them.
			if (e.getSource() == PanelDetalhamentoChequeAntigo.this.getBBPluginButtonSair()) 
				connEtoM1(e);
			if (e.getSource() == PanelDetalhamentoChequeAntigo.this.getPopIncluir()) 
				connEtoC2(e);
			if (e.getSource() == PanelDetalhamentoChequeAntigo.this.getPopExcluir()) 
				connEtoC3(e);
			if (e.getSource() == PanelDetalhamentoChequeAntigo.this.getBBPluginButtonSair1()) 
				connEtoC4(e);
			if (e.getSource() == PanelDetalhamentoChequeAntigo.this.getPopTransformarSituacao()) 
				connEtoC5(e);
		};
		public void itemStateChanged(java.awt.event.ItemEvent e) 
		{
			// initConnections registers only the movements list as an item source. Its selection
			// changes refresh the description text area.
			if (e.getSource() == PanelDetalhamentoChequeAntigo.this.getMultiColumnListboxMovimentacoes()) 
				connEtoC1(e);
		};
	};

/**
 * initialize builds the whole component tree and registers the listeners, so a panel made this way
 * is ready for detalhar.
 */
public PanelDetalhamentoChequeAntigo() {
	super();
	initialize();
}
public PanelDetalhamentoChequeAntigo(java.awt.LayoutManager layout) {
	super(layout);
}
public void alterar(java.lang.Object objetoNegocio) {
	
	
}
/**
 * Sends ControleCheques.imprimir a new Cheque that carries only numeroCheque. No other property of
 * that Cheque is set here.
 */
public void bBPluginButtonSair1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	Cheque chequeNegocio = new Cheque();
	chequeNegocio.setNumeroCheque(numeroCheque);
	ControleCheques.getControleCheques().imprimir(chequeNegocio); 
}
public void bBPluginList1_MousePressed(java.awt.event.MouseEvent mouseEvent) {
	
	getPopupMenu().show(getMultiColumnListboxMovimentacoes(),1,1);

	return;	
}
/**
 * Each connEto method calls one handler inside a try that catches Throwable and passes it to
 * handleException. An error raised in a handler therefore stops inside the wrapper instead of
 * reaching the AWT event dispatch code. C1 serves the list's item events, C2 to C5 serve the popup
 * items and the Imprimir button, and M1 serves the Sair button.
 */
private void connEtoC1(java.awt.event.ItemEvent arg1) {
	try {
		this.multiColumnListboxMovimentacoes_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.popIncluir_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.popExcluir_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonSair1_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.popTransformarSituacao_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Wired to the Sair button. fechar comes from PanelBB.
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		this.fechar();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The argument is cast to Cheque without a check, so any other type throws ClassCastException back
 * to the caller. popularTela then fills the whole screen from it.
 */
public void detalhar(java.lang.Object objetoNegocio) {
	
	this.popularTela((Cheque)objetoNegocio);
	
}
public void excluir(java.lang.Object objetoNegocio) {
	
	
}
/**
 * Help button whose setArquivoHTML names the page detalharcheques.htm. In getPanelBotoes it sits
 * between Imprimir and Sair.
 */
private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
	if (ivjBBPluginButtonAjuda1 == null) {
		try {
			ivjBBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
			ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
			ivjBBPluginButtonAjuda1.setArquivoHTML("detalharcheques.htm");
			ivjBBPluginButtonAjuda1.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda1;
}
/**
 * This is the only button that reaches connEtoM1, which closes the panel through fechar.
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
 * Stored in the Sair1 field but labelled Imprimir. Its action prints through
 * bBPluginButtonSair1_ActionPerformed.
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
 * Captions inside the Cheque box use the 10-point sansserif plain font, where style 0 is
 * Font.PLAIN. The captions in the outer Dados Cadastrais box use 12 points.
 */
private BBPluginLabel getBBPluginLabel() {
	if (ivjBBPluginLabel == null) {
		try {
			ivjBBPluginLabel = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel.setName("BBPluginLabel");
			ivjBBPluginLabel.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabel.setText("Seu número");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel;
}
/**
 * Caption for MaskedTextFieldValor, placed at column 2 of row 1 in the Dados Cadastrais grid. The
 * value field itself sits at column 4.
 */
private BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			ivjBBPluginLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabel1.setText("Valor");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel1;
}
/**
 * Caption for the Bom para field. Both sit in row 1 of the Dados Cadastrais grid, at columns 0 and
 * 1.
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
 * Caption for the Convênio field, in row 3 of the Dados Cadastrais grid next to the Empresa
 * caption.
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
private BBPluginLabel getBBPluginLabelAgencia() {
	if (ivjBBPluginLabelAgencia == null) {
		try {
			ivjBBPluginLabelAgencia = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelAgencia.setName("BBPluginLabelAgencia");
			ivjBBPluginLabelAgencia.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelAgencia.setText("Agência");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelAgencia;
}
private BBPluginLabel getBBPluginLabelBanco() {
	if (ivjBBPluginLabelBanco == null) {
		try {
			ivjBBPluginLabelBanco = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelBanco.setName("BBPluginLabelBanco");
			ivjBBPluginLabelBanco.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelBanco.setText("Banco");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelBanco;
}
private BBPluginLabel getBBPluginLabelCheque() {
	if (ivjBBPluginLabelCheque == null) {
		try {
			ivjBBPluginLabelCheque = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelCheque.setName("BBPluginLabelCheque");
			ivjBBPluginLabelCheque.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelCheque.setText("Cheque nr.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelCheque;
}
private BBPluginLabel getBBPluginLabelComp() {
	if (ivjBBPluginLabelComp == null) {
		try {
			ivjBBPluginLabelComp = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelComp.setName("BBPluginLabelComp");
			ivjBBPluginLabelComp.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelComp.setText("Compe");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelComp;
}
private BBPluginLabel getBBPluginLabelConta() {
	if (ivjBBPluginLabelConta == null) {
		try {
			ivjBBPluginLabelConta = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelConta.setName("BBPluginLabelConta");
			ivjBBPluginLabelConta.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabelConta.setText("Conta");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConta;
}
private BBPluginLabel getBBPluginLabelInscricao() {
	if (ivjBBPluginLabelInscricao == null) {
		try {
			ivjBBPluginLabelInscricao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelInscricao.setName("BBPluginLabelInscricao");
			ivjBBPluginLabelInscricao.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabelInscricao.setText("Inscrição");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelInscricao;
}
/**
 * Caption for TextFieldNome, which shows the emitente's name from the lookup in popularTela.
 */
private BBPluginLabel getBBPluginLabelNome() {
	if (ivjBBPluginLabelNome == null) {
		try {
			ivjBBPluginLabelNome = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelNome.setName("BBPluginLabelNome");
			ivjBBPluginLabelNome.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBBPluginLabelNome.setText("Emitente");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNome;
}
/**
 * Caption for the Empresa field, which popularTela fills with the convenente person's name.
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
 * Constructor argument 1 is TextArea.SCROLLBARS_VERTICAL_ONLY, and the 0 rows and columns leave
 * the size to the GridBag constraints. The monospaced font keeps the padded amounts and
 * tab-separated labels built by popularDescricaoMovimentacao in columns. setEditable(false) leaves
 * all text under program control.
 */
private TextArea getBBPluginListDescricaoMovimentacao() {
	if (ivjBBPluginListDescricaoMovimentacao == null) {
		try {
			ivjBBPluginListDescricaoMovimentacao = new TextArea("", 0, 0, 1);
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
 * The limit of 20 fits both formats popularTela writes here. The CPF pattern 999.999.999-99 is 14
 * characters, and the other pattern, 99.999.999/9999-99, is 18.
 */
private BBPluginTextField getBBPluginMaskedTextFieldInscricao() {
	if (ivjBBPluginMaskedTextFieldInscricao == null) {
		try {
			ivjBBPluginMaskedTextFieldInscricao = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
			ivjBBPluginMaskedTextFieldInscricao.setText("");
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
 * Every data field in this class is disabled and not editable, so the screen only displays and all
 * text arrives through popularTela. prepararImpressao sizes its fixed spacing for the
 * setTamanhoMaximo values used here: 3 for Compe and Banco, 5 for Agência, 12 for Conta, and 6 for
 * the cheque number and Seu número.
 */
private BBPluginTextField getBBPluginTextFieldAgencia() {
	if (ivjBBPluginTextFieldAgencia == null) {
		try {
			ivjBBPluginTextFieldAgencia = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldAgencia.setName("BBPluginTextFieldAgencia");
			ivjBBPluginTextFieldAgencia.setTamanhoMaximo(5);
			ivjBBPluginTextFieldAgencia.setEnabled(false);
			ivjBBPluginTextFieldAgencia.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldAgencia;
}
private BBPluginTextField getBBPluginTextFieldBanco() {
	if (ivjBBPluginTextFieldBanco == null) {
		try {
			ivjBBPluginTextFieldBanco = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
			ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
			ivjBBPluginTextFieldBanco.setEnabled(false);
			ivjBBPluginTextFieldBanco.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBanco;
}
/**
 * Receives the date produced by Util.formataDataAAAAMMDD in popularTela. prepararImpressao prints
 * it on the Data 'bom para' line.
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
private BBPluginTextField getBBPluginTextFieldCompe() {
	if (ivjBBPluginTextFieldCompe == null) {
		try {
			ivjBBPluginTextFieldCompe = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldCompe.setName("BBPluginTextFieldCompe");
			ivjBBPluginTextFieldCompe.setTamanhoMaximo(3);
			ivjBBPluginTextFieldCompe.setEnabled(false);
			ivjBBPluginTextFieldCompe.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldCompe;
}
private BBPluginTextField getBBPluginTextFieldConta() {
	if (ivjBBPluginTextFieldConta == null) {
		try {
			ivjBBPluginTextFieldConta = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldConta.setName("BBPluginTextFieldConta");
			ivjBBPluginTextFieldConta.setTamanhoMaximo(12);
			ivjBBPluginTextFieldConta.setEnabled(false);
			ivjBBPluginTextFieldConta.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldConta;
}
/**
 * Filled from cheque.getNumeroConvenioChequeFK and printed on the first data row of
 * prepararImpressao.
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
 * Receives the convenente person's name, which popularTela looks up from
 * cheque.getCodigoPessoaConvenenteFK.
 */
private BBPluginTextField getBBPluginTextFieldEmpresa() {
	if (ivjBBPluginTextFieldEmpresa == null) {
		try {
			ivjBBPluginTextFieldEmpresa = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldEmpresa.setName("BBPluginTextFieldEmpresa");
			ivjBBPluginTextFieldEmpresa.setEnabled(false);
			ivjBBPluginTextFieldEmpresa.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldEmpresa;
}
private BBPluginTextField getBBPluginTextFieldNrCheque() {
	if (ivjBBPluginTextFieldNrCheque == null) {
		try {
			ivjBBPluginTextFieldNrCheque = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldNrCheque.setName("BBPluginTextFieldNrCheque");
			ivjBBPluginTextFieldNrCheque.setTamanhoMaximo(6);
			ivjBBPluginTextFieldNrCheque.setEnabled(false);
			ivjBBPluginTextFieldNrCheque.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldNrCheque;
}
private BBPluginTextField getBBPluginTextFieldSeuNumero() {
	if (ivjBBPluginTextFieldSeuNumero == null) {
		try {
			ivjBBPluginTextFieldSeuNumero = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldSeuNumero.setName("BBPluginTextFieldSeuNumero");
			ivjBBPluginTextFieldSeuNumero.setTamanhoMaximo(6);
			ivjBBPluginTextFieldSeuNumero.setEnabled(false);
			ivjBBPluginTextFieldSeuNumero.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldSeuNumero;
}
/**
 * Builds the inner Cheque box as a two-row grid. Captions go in row 1 and their fields in row 2,
 * at columns 1 to 6 for Compe, Banco, Agência, Conta, Cheque nr. and Seu número. The
 * getBorderPanelCheque() calls in the body return the instance already stored in the field, so
 * they add to it instead of creating another panel.
 */
private BorderPanel getBorderPanelCheque() {
	if (ivjBorderPanelCheque == null) {
		try {
			ivjBorderPanelCheque = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelCheque.setName("BorderPanelCheque");
			ivjBorderPanelCheque.setLayout(new java.awt.GridBagLayout());
			ivjBorderPanelCheque.setText("Cheque");
			ivjBorderPanelCheque.setColor(java.awt.SystemColor.activeCaption);
			ivjBorderPanelCheque.setTextFont(new java.awt.Font("sansserif", 0, 10));

			java.awt.GridBagConstraints constraintsBBPluginLabelComp = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelComp.gridx = 1; constraintsBBPluginLabelComp.gridy = 1;
			constraintsBBPluginLabelComp.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// A negative ipadx shrinks a component's preferred width by that many pixels, and
			// ipady -2 on the fields trims their height. The Conta caption and field instead get
			// ipadx 50, which widens that column.
			constraintsBBPluginLabelComp.ipadx = -10;
			constraintsBBPluginLabelComp.insets = new java.awt.Insets(0, 40, 0, 25);
			getBorderPanelCheque().add(getBBPluginLabelComp(), constraintsBBPluginLabelComp);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldCompe = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldCompe.gridx = 1; constraintsBBPluginTextFieldCompe.gridy = 2;
			constraintsBBPluginTextFieldCompe.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldCompe.ipadx = -10;
			constraintsBBPluginTextFieldCompe.ipady = -2;
			constraintsBBPluginTextFieldCompe.insets = new java.awt.Insets(0, 40, 0, 27);
			getBorderPanelCheque().add(getBBPluginTextFieldCompe(), constraintsBBPluginTextFieldCompe);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldBanco = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldBanco.gridx = 2; constraintsBBPluginTextFieldBanco.gridy = 2;
			constraintsBBPluginTextFieldBanco.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldBanco.ipadx = -10;
			constraintsBBPluginTextFieldBanco.ipady = -2;
			constraintsBBPluginTextFieldBanco.insets = new java.awt.Insets(0, 5, 0, 27);
			getBorderPanelCheque().add(getBBPluginTextFieldBanco(), constraintsBBPluginTextFieldBanco);

			java.awt.GridBagConstraints constraintsBBPluginLabelBanco = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelBanco.gridx = 2; constraintsBBPluginLabelBanco.gridy = 1;
			constraintsBBPluginLabelBanco.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelBanco.ipadx = -10;
			constraintsBBPluginLabelBanco.insets = new java.awt.Insets(0, 5, 0, 25);
			getBorderPanelCheque().add(getBBPluginLabelBanco(), constraintsBBPluginLabelBanco);

			java.awt.GridBagConstraints constraintsBBPluginLabelAgencia = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelAgencia.gridx = 3; constraintsBBPluginLabelAgencia.gridy = 1;
			constraintsBBPluginLabelAgencia.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelAgencia.ipadx = -8;
			constraintsBBPluginLabelAgencia.insets = new java.awt.Insets(0, 5, 0, 25);
			getBorderPanelCheque().add(getBBPluginLabelAgencia(), constraintsBBPluginLabelAgencia);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldAgencia = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldAgencia.gridx = 3; constraintsBBPluginTextFieldAgencia.gridy = 2;
			constraintsBBPluginTextFieldAgencia.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldAgencia.ipadx = -8;
			constraintsBBPluginTextFieldAgencia.ipady = -2;
			constraintsBBPluginTextFieldAgencia.insets = new java.awt.Insets(0, 5, 0, 25);
			getBorderPanelCheque().add(getBBPluginTextFieldAgencia(), constraintsBBPluginTextFieldAgencia);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldConta = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldConta.gridx = 4; constraintsBBPluginTextFieldConta.gridy = 2;
			constraintsBBPluginTextFieldConta.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldConta.ipadx = 50;
			constraintsBBPluginTextFieldConta.ipady = -2;
			constraintsBBPluginTextFieldConta.insets = new java.awt.Insets(0, 5, 0, 25);
			getBorderPanelCheque().add(getBBPluginTextFieldConta(), constraintsBBPluginTextFieldConta);

			java.awt.GridBagConstraints constraintsBBPluginLabelConta = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelConta.gridx = 4; constraintsBBPluginLabelConta.gridy = 1;
			constraintsBBPluginLabelConta.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelConta.ipadx = 50;
			constraintsBBPluginLabelConta.insets = new java.awt.Insets(0, 5, 0, 25);
			getBorderPanelCheque().add(getBBPluginLabelConta(), constraintsBBPluginLabelConta);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldNrCheque = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldNrCheque.gridx = 5; constraintsBBPluginTextFieldNrCheque.gridy = 2;
			constraintsBBPluginTextFieldNrCheque.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldNrCheque.ipady = -2;
			constraintsBBPluginTextFieldNrCheque.insets = new java.awt.Insets(0, 5, 0, 35);
			getBorderPanelCheque().add(getBBPluginTextFieldNrCheque(), constraintsBBPluginTextFieldNrCheque);

			java.awt.GridBagConstraints constraintsBBPluginLabelCheque = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelCheque.gridx = 5; constraintsBBPluginLabelCheque.gridy = 1;
			constraintsBBPluginLabelCheque.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelCheque.insets = new java.awt.Insets(0, 5, 0, 25);
			getBorderPanelCheque().add(getBBPluginLabelCheque(), constraintsBBPluginLabelCheque);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldSeuNumero = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldSeuNumero.gridx = 6; constraintsBBPluginTextFieldSeuNumero.gridy = 2;
			constraintsBBPluginTextFieldSeuNumero.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldSeuNumero.ipady = -2;
			constraintsBBPluginTextFieldSeuNumero.insets = new java.awt.Insets(0, 5, 0, 35);
			getBorderPanelCheque().add(getBBPluginTextFieldSeuNumero(), constraintsBBPluginTextFieldSeuNumero);

			java.awt.GridBagConstraints constraintsBBPluginLabel = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel.gridx = 6; constraintsBBPluginLabel.gridy = 1;
			constraintsBBPluginLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel.insets = new java.awt.Insets(0, 5, 0, 25);
			getBorderPanelCheque().add(getBBPluginLabel(), constraintsBBPluginLabel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelCheque;
}
/**
 * Builds the outer box with the Cheque box in row 0 spanning 5 columns, and three rows below it.
 * Row 1 holds Bom para at columns 0 and 1, and Valor with its caption at column 2 and its field at
 * column 4. Row 2 holds Inscrição, plus the emitente caption at column 2 and the name at columns 4
 * and 5. Row 3 holds Convênio, plus the Empresa caption at column 2 and its field at columns 3 and
 * 4. Placement comes only from gridx and gridy, not from the order of the add calls.
 */
private BorderPanel getBorderPanelDadosCadastrais() {
	if (ivjBorderPanelDadosCadastrais == null) {
		try {
			ivjBorderPanelDadosCadastrais = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelDadosCadastrais.setName("BorderPanelDadosCadastrais");
			ivjBorderPanelDadosCadastrais.setLayout(new java.awt.GridBagLayout());
			ivjBorderPanelDadosCadastrais.setText("Dados Cadastrais");
			ivjBorderPanelDadosCadastrais.setForeground(java.awt.SystemColor.activeCaption);
			ivjBorderPanelDadosCadastrais.setTextFont(new java.awt.Font("sansserif", 1, 12));
			ivjBorderPanelDadosCadastrais.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBorderPanelDadosCadastrais.setColor(java.awt.SystemColor.activeCaption);

			java.awt.GridBagConstraints constraintsBBPluginLabel111 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel111.gridx = 0; constraintsBBPluginLabel111.gridy = 3;
			constraintsBBPluginLabel111.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel111.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel111.weightx = 1.0;
			constraintsBBPluginLabel111.weighty = 1.0;
			constraintsBBPluginLabel111.insets = new java.awt.Insets(3, 23, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabel111(), constraintsBBPluginLabel111);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldConvenio = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldConvenio.gridx = 1; constraintsBBPluginTextFieldConvenio.gridy = 3;
			constraintsBBPluginTextFieldConvenio.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldConvenio.weightx = 1.0;
			constraintsBBPluginTextFieldConvenio.weighty = 1.0;
			constraintsBBPluginTextFieldConvenio.ipadx = 1;
			constraintsBBPluginTextFieldConvenio.ipady = -2;
			constraintsBBPluginTextFieldConvenio.insets = new java.awt.Insets(3, 6, 1, 50);
			getBorderPanelDadosCadastrais().add(getBBPluginTextFieldConvenio(), constraintsBBPluginTextFieldConvenio);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldEmpresa = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldEmpresa.gridx = 3; constraintsBBPluginTextFieldEmpresa.gridy = 3;
			constraintsBBPluginTextFieldEmpresa.gridwidth = 2;
			constraintsBBPluginTextFieldEmpresa.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldEmpresa.weightx = 1.0;
			constraintsBBPluginTextFieldEmpresa.weighty = 1.0;
			constraintsBBPluginTextFieldEmpresa.ipadx = 1;
			constraintsBBPluginTextFieldEmpresa.ipady = -2;
			constraintsBBPluginTextFieldEmpresa.insets = new java.awt.Insets(3, 2, 1, 25);
			getBorderPanelDadosCadastrais().add(getBBPluginTextFieldEmpresa(), constraintsBBPluginTextFieldEmpresa);

			java.awt.GridBagConstraints constraintsMaskedTextFieldValor = new java.awt.GridBagConstraints();
			constraintsMaskedTextFieldValor.gridx = 4; constraintsMaskedTextFieldValor.gridy = 1;
			constraintsMaskedTextFieldValor.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMaskedTextFieldValor.insets = new java.awt.Insets(3, 50, 1, 25);
			getBorderPanelDadosCadastrais().add(getMaskedTextFieldValor(), constraintsMaskedTextFieldValor);

			java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel1.gridx = 2; constraintsBBPluginLabel1.gridy = 1;
			constraintsBBPluginLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel1.weightx = 1.0;
			constraintsBBPluginLabel1.weighty = 1.0;
			constraintsBBPluginLabel1.insets = new java.awt.Insets(3, 20, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabel1(), constraintsBBPluginLabel1);

			java.awt.GridBagConstraints constraintsBBPluginLabel11 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel11.gridx = 0; constraintsBBPluginLabel11.gridy = 1;
			constraintsBBPluginLabel11.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel11.weightx = 1.0;
			constraintsBBPluginLabel11.weighty = 1.0;
			constraintsBBPluginLabel11.insets = new java.awt.Insets(3, 23, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabel11(), constraintsBBPluginLabel11);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldBomPara = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldBomPara.gridx = 1; constraintsBBPluginTextFieldBomPara.gridy = 1;
			constraintsBBPluginTextFieldBomPara.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldBomPara.weightx = 1.0;
			constraintsBBPluginTextFieldBomPara.weighty = 1.0;
			constraintsBBPluginTextFieldBomPara.ipadx = 1;
			constraintsBBPluginTextFieldBomPara.ipady = -2;
			constraintsBBPluginTextFieldBomPara.insets = new java.awt.Insets(3, 6, 1, 55);
			getBorderPanelDadosCadastrais().add(getBBPluginTextFieldBomPara(), constraintsBBPluginTextFieldBomPara);

			java.awt.GridBagConstraints constraintsBBPluginLabelInscricao = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelInscricao.gridx = 0; constraintsBBPluginLabelInscricao.gridy = 2;
			constraintsBBPluginLabelInscricao.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabelInscricao.weightx = 1.0;
			constraintsBBPluginLabelInscricao.weighty = 1.0;
			constraintsBBPluginLabelInscricao.insets = new java.awt.Insets(3, 23, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabelInscricao(), constraintsBBPluginLabelInscricao);

			java.awt.GridBagConstraints constraintsBBPluginLabelNome = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelNome.gridx = 2; constraintsBBPluginLabelNome.gridy = 2;
			constraintsBBPluginLabelNome.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelNome.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabelNome.weightx = 1.0;
			constraintsBBPluginLabelNome.weighty = 1.0;
			constraintsBBPluginLabelNome.insets = new java.awt.Insets(3, 20, 1, 0);
			getBorderPanelDadosCadastrais().add(getBBPluginLabelNome(), constraintsBBPluginLabelNome);

			java.awt.GridBagConstraints constraintsTextFieldNome = new java.awt.GridBagConstraints();
			constraintsTextFieldNome.gridx = 4; constraintsTextFieldNome.gridy = 2;
			constraintsTextFieldNome.gridwidth = 2;
			constraintsTextFieldNome.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextFieldNome.weightx = 1.0;
			constraintsTextFieldNome.weighty = 1.0;
			// ipadx 200 makes the emitente name the widest field in this box.
			constraintsTextFieldNome.ipadx = 200;
			constraintsTextFieldNome.ipady = -2;
			constraintsTextFieldNome.insets = new java.awt.Insets(3, 2, 1, 25);
			getBorderPanelDadosCadastrais().add(getTextFieldNome(), constraintsTextFieldNome);

			java.awt.GridBagConstraints constraintsBBPluginMaskedTextFieldInscricao = new java.awt.GridBagConstraints();
			constraintsBBPluginMaskedTextFieldInscricao.gridx = 1; constraintsBBPluginMaskedTextFieldInscricao.gridy = 2;
			constraintsBBPluginMaskedTextFieldInscricao.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginMaskedTextFieldInscricao.ipadx = 80;
			constraintsBBPluginMaskedTextFieldInscricao.ipady = -2;
			constraintsBBPluginMaskedTextFieldInscricao.insets = new java.awt.Insets(3, 6, 1, 15);
			getBorderPanelDadosCadastrais().add(getBBPluginMaskedTextFieldInscricao(), constraintsBBPluginMaskedTextFieldInscricao);

			// Nesting the Cheque box here means getBorderPanelDadosCadastrais also creates all the
			// Cheque fields through getBorderPanelCheque.
			java.awt.GridBagConstraints constraintsBorderPanelCheque = new java.awt.GridBagConstraints();
			constraintsBorderPanelCheque.gridx = 0; constraintsBorderPanelCheque.gridy = 0;
			constraintsBorderPanelCheque.gridwidth = 5;
			constraintsBorderPanelCheque.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBorderPanelCheque.insets = new java.awt.Insets(0, 20, 3, 20);
			getBorderPanelDadosCadastrais().add(getBorderPanelCheque(), constraintsBorderPanelCheque);

			java.awt.GridBagConstraints constraintsBBPluginLabelNome1 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabelNome1.gridx = 2; constraintsBBPluginLabelNome1.gridy = 3;
			constraintsBBPluginLabelNome1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabelNome1.anchor = java.awt.GridBagConstraints.WEST;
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
 * Places the movements list at column 0 and the description text area at column 1 of row 0. The
 * (*) legend goes under the list in row 1.
 */
private BorderPanel getBorderPanelMovimentacoes() {
	if (ivjBorderPanelMovimentacoes == null) {
		try {
			ivjBorderPanelMovimentacoes = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelMovimentacoes.setName("BorderPanelMovimentacoes");
			ivjBorderPanelMovimentacoes.setLayout(new java.awt.GridBagLayout());
			ivjBorderPanelMovimentacoes.setText("Movimentações");
			ivjBorderPanelMovimentacoes.setTextFont(new java.awt.Font("sansserif", 1, 12));
			ivjBorderPanelMovimentacoes.setForeground(java.awt.SystemColor.activeCaption);
			ivjBorderPanelMovimentacoes.setColor(java.awt.SystemColor.activeCaption);

			java.awt.GridBagConstraints constraintsMultiColumnListboxMovimentacoes = new java.awt.GridBagConstraints();
			constraintsMultiColumnListboxMovimentacoes.gridx = 0; constraintsMultiColumnListboxMovimentacoes.gridy = 0;
			constraintsMultiColumnListboxMovimentacoes.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMultiColumnListboxMovimentacoes.weightx = 1.0;
			constraintsMultiColumnListboxMovimentacoes.weighty = 1.0;
			constraintsMultiColumnListboxMovimentacoes.ipadx = 55;
			constraintsMultiColumnListboxMovimentacoes.ipady = 74;
			constraintsMultiColumnListboxMovimentacoes.insets = new java.awt.Insets(5, 5, 5, 5);
			getBorderPanelMovimentacoes().add(getMultiColumnListboxMovimentacoes(), constraintsMultiColumnListboxMovimentacoes);

			java.awt.GridBagConstraints constraintsBBPluginListDescricaoMovimentacao = new java.awt.GridBagConstraints();
			constraintsBBPluginListDescricaoMovimentacao.gridx = 1; constraintsBBPluginListDescricaoMovimentacao.gridy = 0;
			constraintsBBPluginListDescricaoMovimentacao.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginListDescricaoMovimentacao.weightx = 1.0;
			constraintsBBPluginListDescricaoMovimentacao.weighty = 1.0;
			// ipadx -154 takes 154 pixels off the text area's preferred width, while the list
			// beside it gets +55. The list therefore takes the larger share of the row.
			constraintsBBPluginListDescricaoMovimentacao.ipadx = -154;
			constraintsBBPluginListDescricaoMovimentacao.insets = new java.awt.Insets(5, 5, 5, 5);
			getBorderPanelMovimentacoes().add(getBBPluginListDescricaoMovimentacao(), constraintsBBPluginListDescricaoMovimentacao);

			java.awt.GridBagConstraints constraintsLabel1 = new java.awt.GridBagConstraints();
			constraintsLabel1.gridx = 0; constraintsLabel1.gridy = 1;
			constraintsLabel1.anchor = java.awt.GridBagConstraints.WEST;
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
 * Legend for the " (*)" suffix that popularSituacoes appends to the current situation's Ocorrência
 * text.
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel1.setText("(*) situação atual");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Display only: it is not editable here, and initialize also disables it. popularTela fills it
 * with the output of Util.formatarValor at two decimals, after commas are replaced by points and
 * Util.tirarPontoValor is applied.
 */
private BBPluginMaskedTextField getMaskedTextFieldValor() {
	if (ivjMaskedTextFieldValor == null) {
		try {
			ivjMaskedTextFieldValor = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjMaskedTextFieldValor.setName("MaskedTextFieldValor");
			ivjMaskedTextFieldValor.setToolTipText("digite o valor do cheque");
			ivjMaskedTextFieldValor.setReturnLiterals(false);
			// The mask is 25 characters long, matching setTamanhoMaximo(25). It has 19 digit
			// positions (2 + 5×3 + 2), separated by five points and one comma.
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
 * In java.awt a MenuItem labelled "-" is drawn as a separator. Here it splits Incluir and Excluir
 * from the make-current item.
 */
private java.awt.MenuItem getMenuSeparator1() {
	if (menuSeparator1 == null) {
		try {
			menuSeparator1 = new java.awt.MenuItem();
			menuSeparator1.setLabel("-");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return menuSeparator1;
}
/**
 * Every reader in this class relies on this column order by index: 0 NumeroCheque, 1
 * CodigoSituacao, 2 Data, 3 Ocorrência, 4 Valor IOF, 5 Valor Juros, 6 Valor Outros Encargos. Only
 * Data (81 pixels) and Ocorrência (160 pixels) are visible. The hidden columns carry the key and
 * amounts read by the description, the delete and make-current actions, and printing.
 * popularSituacoes fills the rows from SituacaoCheque.listarSituacaoCheque.
 */
private MultiColumnListbox getMultiColumnListboxMovimentacoes() {
	if (ivjMultiColumnListboxMovimentacoes == null) {
		try {
			ivjMultiColumnListboxMovimentacoes = new com.ibm.webrunner.widget.MultiColumnListbox();
			ivjMultiColumnListboxMovimentacoes.setName("MultiColumnListboxMovimentacoes");
			ivjMultiColumnListboxMovimentacoes.setSelectionForeground(java.awt.SystemColor.activeCaptionText);
			ivjMultiColumnListboxMovimentacoes.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjMultiColumnListboxMovimentacoes.setSelectionBackground(java.awt.SystemColor.activeCaption);
			ivjMultiColumnListboxMovimentacoes.addColumn("NumeroCheque");
			com.ibm.webrunner.widget.ListboxColumn aColumnInfo = ivjMultiColumnListboxMovimentacoes.getColumnInfo(0);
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
			// Adding the popup makes the list its parent. java.awt.PopupMenu.show needs this
			// because mouseReleased shows the popup with the list as origin.
			ivjMultiColumnListboxMovimentacoes.add(getPopupMenu());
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
 * GridLayout with no arguments lays the buttons out in one row of equal cells, left to right in
 * the order added: Imprimir, Ajuda, Sair.
 */
private java.awt.Panel getPanelBotoes() {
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
 * mouseReleased resets its enabled state each time the popup opens.
 */
private java.awt.MenuItem getPopExcluir() {
	if (popExcluir == null) {
		try {
			popExcluir = new java.awt.MenuItem();
			popExcluir.setActionCommand("PopExcluir");
			popExcluir.setLabel("Excluir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return popExcluir;
}
private java.awt.MenuItem getPopIncluir() {
	if (popIncluir == null) {
		try {
			popIncluir = new java.awt.MenuItem();
			popIncluir.setActionCommand("PopIncluir");
			popIncluir.setLabel("Incluir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return popIncluir;
}
/**
 * Makes the selected row the cheque's current situation, through
 * popTransformarSituacao_ActionPerformed.
 */
private java.awt.MenuItem getPopTransformarSituacao() {
	if (popTransformarSituacao == null) {
		try {
			popTransformarSituacao = new java.awt.MenuItem();
			popTransformarSituacao.setActionCommand("PopTransformarSituacao");
			popTransformarSituacao.setLabel("Transformar em situação atual");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return popTransformarSituacao;
}
/**
 * Items in order: Incluir, Excluir, separator, Transformar em situação atual. The popup is built
 * once and every show reuses it.
 */
private java.awt.PopupMenu getPopupMenu() {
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
private void handleException(java.lang.Throwable exception) {
}
public void incluir(java.lang.Object obj) {
	

	
}
/**
 * Registers this panel as MouseListener on the movements list, for the popup, and ivjEventHandler
 * as its ItemListener. Both buttons and the three actionable popup items report to
 * ivjEventHandler, while the separator gets no listener.
 */
private void initConnections() throws java.lang.Exception {
	getMultiColumnListboxMovimentacoes().addMouseListener(this);
	this.getBBPluginButtonSair().addActionListener(ivjEventHandler);
	getMultiColumnListboxMovimentacoes().addItemListener(ivjEventHandler);
	this.getPopIncluir().addActionListener(ivjEventHandler);
	getPopExcluir().addActionListener(ivjEventHandler);
	getBBPluginButtonSair1().addActionListener(ivjEventHandler);
	this.getPopTransformarSituacao().addActionListener(ivjEventHandler);
}
/**
 * Runs once, from the no-argument constructor. It lays out three rows in this panel's GridBag:
 * Dados Cadastrais at row 0, Movimentações at row 1 and the button bar at row 2. Listeners are
 * connected only after all components exist.
 */
private void initialize() {
	try {
		
		// Disabling the value field here, on top of setEditable(false) in its getter, matches the
		// other data fields, which are both disabled and not editable.
		getMaskedTextFieldValor().setEnabled(false);
		
		setName("PanelDetalhamentoCheque1");
		setCentralizado(true);
		setBorda(true);
		setLayout(new java.awt.GridBagLayout());
		// main sizes its frame with getSize(), so the frame is also 657 by 436 pixels.
		setSize(657, 436);
		java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
		constraintsPanelBotoes.gridx = 0; constraintsPanelBotoes.gridy = 2;
		constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.EAST;
		constraintsPanelBotoes.ipadx = 50;
		constraintsPanelBotoes.insets = new java.awt.Insets(3, 0, 20, 26);
		add(getPanelBotoes(), constraintsPanelBotoes);

		java.awt.GridBagConstraints constraintsBorderPanelDadosCadastrais = new java.awt.GridBagConstraints();
		constraintsBorderPanelDadosCadastrais.gridx = 0; constraintsBorderPanelDadosCadastrais.gridy = 0;
		constraintsBorderPanelDadosCadastrais.weightx = 1.0;
		constraintsBorderPanelDadosCadastrais.weighty = 1.0;
		constraintsBorderPanelDadosCadastrais.insets = new java.awt.Insets(20, 20, 2, 20);
		add(getBorderPanelDadosCadastrais(), constraintsBorderPanelDadosCadastrais);

		java.awt.GridBagConstraints constraintsBorderPanelMovimentacoes = new java.awt.GridBagConstraints();
		constraintsBorderPanelMovimentacoes.gridx = 0; constraintsBorderPanelMovimentacoes.gridy = 1;
		constraintsBorderPanelMovimentacoes.fill = java.awt.GridBagConstraints.BOTH;
		constraintsBorderPanelMovimentacoes.weightx = 1.0;
		// With weighty 50 here against 1 for the Dados Cadastrais row, 50 of every 51 spare
		// vertical pixels go to the movements box. That box also fills in both directions.
		constraintsBorderPanelMovimentacoes.weighty = 50.0;
		constraintsBorderPanelMovimentacoes.insets = new java.awt.Insets(4, 20, 0, 20);
		add(getBorderPanelMovimentacoes(), constraintsBorderPanelMovimentacoes);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Stand-alone harness that shows an empty panel in a Frame sized to the panel and exits the JVM
 * when the window closes. No cheque is loaded, so every field stays blank.
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame = new java.awt.Frame();
		PanelDetalhamentoChequeAntigo aPanelDetalhamentoCheque1 = new PanelDetalhamentoChequeAntigo();
		frame.add("Center", aPanelDetalhamentoCheque1);
		frame.setSize(aPanelDetalhamentoCheque1.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
		exception.printStackTrace(System.out);
	}
}

public void mouseClicked(MouseEvent arg0) {
}

public void mouseEntered(MouseEvent arg0) {
}

public void mouseExited(MouseEvent arg0) {
}

public void mousePressed(MouseEvent arg0) {
}

/**
 * Opens the movements popup after deciding whether Excluir is available.
 */
public void mouseReleased(MouseEvent arg0) {
	// right click inside the listbox opens the context menu
	if (((((Component) (arg0.getSource())).getParent()) == (getMultiColumnListboxMovimentacoes())) && (arg0.getModifiers() == java.awt.Event.META_MASK)) {
		// With fewer than 2 rows Excluir is disabled, so the menu cannot remove the only remaining
		// situation. With 2 or more it is enabled again, because the same item object is reused on
		// every show.
		if (getMultiColumnListboxMovimentacoes().getRowCount() < 2) {
			getPopExcluir().setEnabled(false);
		} else {
			getPopExcluir().setEnabled(true);
		}
		// Shown relative to the list at the pointer's coordinates, moved 22 pixels down.
		getPopupMenu().show(getMultiColumnListboxMovimentacoes(), arg0.getX(), arg0.getY() + 22);
	}
}

/**
 * The description is rebuilt on every item state change of the movements list while a row is selected.
 */
public void multiColumnListboxMovimentacoes_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Item events also arrive when a row is deselected. popularDescricaoMovimentacao indexes into
	// the selected row, so returning on a null selection keeps it from running without one.
	if (getMultiColumnListboxMovimentacoes().getSelectedRow() == null)
		return;
	
	popularDescricaoMovimentacao();
	
	return;
}
/**
 * Deletes the selected situation after a confirmation prompt. The SituacaoCheque is identified by
 * numeroCheque plus the row's code from column 1 and its date from column 2, parsed by
 * Util.strdataToDate.
 */
public void popExcluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	if(getRoteador().exibirMensagemConfirmacao("Atenção","Confirma exclusão da situação selecionada?")) {
		br.com.bb.plugins.negocio.cheques.SituacaoCheque situacao = new br.com.bb.plugins.negocio.cheques.SituacaoCheque();
		
		situacao.setNumeroChequeFK(numeroCheque);
		
		try
		{
			// With no row selected, getSelectedRow() is null and indexing it throws. The catch
			// shows that error through exibirMensagemErro, and no deletion is sent.
			situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[1]);
			situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[2]));
			ControleCheques.getControleCheques().excluir(situacao);
		}
		catch (Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
		// The cheque is re-read and the list rebuilt whether or not the deletion succeeded, so the
		// rows reflect what the controller returns now. A failure in obterCheque is also shown,
		// and popularSituacoes still runs with that Cheque.
		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(numeroCheque);
		try
		{
			ControleCheques.getControleCheques().obterCheque(cheque);
		}
		catch (Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
		popularSituacoes(cheque);
	}
	
	return;
}
/**
 * Asks the controller to open inclusion of a situation for this cheque, then re-reads the cheque
 * and rebuilds the list so that the rows and the (*) marker follow the stored data. One catch
 * covers all three steps, so if the inclusion call throws, no reload happens.
 */
public void popIncluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	try
	{
		Cheque cheque = new br.com.bb.plugins.negocio.cheques.Cheque();
		cheque.setNumeroCheque(numeroCheque);
		ControleCheques.getControleCheques().abrirInclusaoSituacaoCheque(cheque);
		ControleCheques.getControleCheques().obterCheque(cheque);
		popularSituacoes(cheque);
	}
	catch (Throwable t)
	{
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Turns the selected row into the cheque's current situation, saves the cheque and rebuilds the
 * list.
 */
public void popTransformarSituacao_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	try
	{
		SituacaoCheque situacao = new br.com.bb.plugins.negocio.cheques.SituacaoCheque();
		
		situacao.setNumeroChequeFK(numeroCheque);
		// Column 1 holds the situation code and column 2 its date, the same key used by delete and
		// by the description. With no selection the indexing throws, and the catch shows the
		// error.
		situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[1]);
		situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[2]));
		
		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(situacao.getNumeroChequeFK());
		// The cheque is loaded before the new current situation is set. alterar then receives that
		// loaded cheque with only its current situation changed by this method.
		ControleCheques.getControleCheques().obterCheque(cheque);
		
		cheque.setSituacaoChequeAtual(situacao);
		
		// The situation now attached to the cheque is filled through the controller before alterar
		// saves the cheque.
		ControleCheques.getControleCheques().obterSituacao(cheque.getSituacaoChequeAtual());
		
		// The list is reloaded afterwards, so the (*) marker moves to the new current row.
		ControleCheques.getControleCheques().alterar(cheque);
		popularSituacoes(cheque);
	}
	catch (Throwable t)
	{
		getRoteador().exibirMensagemErro(t);
	}
	
	return;
}
/**
 * Builds the text for the selected row from up to three parts: a discount block with juros, IOF
 * and other charges; an Ocorrências list; and, for situation 98, the remittance number.
 */
public void popularDescricaoMovimentacao()
{
	String descricao = "";
	String juros = "";
	String IOF = "";
	String outrosEncargos = "";
	try
	{
		// The discount block appears only when the juros column (5) is not the text "0.0",
		// compared ignoring case. IOF (column 4) and other charges (column 6) are not tested, so
		// they appear only alongside a non-zero juros. Each amount goes through Util.formatarValor
		// with two decimals and then Util.padR with width 10 and a space.
		if(!((String)getMultiColumnListboxMovimentacoes().getSelectedRow()[5]).equalsIgnoreCase("0.0")){
			juros = Util.formatarValor((String)getMultiColumnListboxMovimentacoes().getSelectedRow()[5],2);
			IOF = Util.formatarValor((String)getMultiColumnListboxMovimentacoes().getSelectedRow()[4],2);
			outrosEncargos = Util.formatarValor((String)getMultiColumnListboxMovimentacoes().getSelectedRow()[6],2);
			juros = Util.padR(juros,10," ");
			IOF = Util.padR(IOF,10," ");
			outrosEncargos = Util.padR(outrosEncargos,10," ");
			
			// Tabs after the labels line the amounts up in the monospaced area: two tabs after the
			// shorter Juros and IOF labels, one after Outros Encargos.
			descricao = new StringBuffer("Valores do desconto: \n - Juros: \t\t").append(juros).append("\n - IOF: \t\t").append(IOF).append("\n - Outros Encargos: \t").append(outrosEncargos).append("\n\n").toString();
		}
		SituacaoCheque situacao = new SituacaoCheque();
		situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[1]);
		situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[2]));
		situacao.setNumeroChequeFK(numeroCheque);
		
		// The controller fills the situation from its key (code, date and cheque number),
		// including the occurrence Vector read below.
		ControleCheques.getControleCheques().obterSituacao(situacao);
		if (situacao.getTipoOcorrenciaCheque().size() > 0)
		{
			String ocorrencias = "Ocorrências:\n";
			// Each occurrence adds one line of the form "code - description". For example, two
			// occurrences give three lines in total, counting the Ocorrências: heading.
			for (int i = 0; i < situacao.getTipoOcorrenciaCheque().size(); i++)
			{
				ocorrencias = new StringBuffer(String.valueOf(ocorrencias)).append(((br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(i)).getCodigoOcorrenciaCheque()).append(" - ").toString();
				ocorrencias = new StringBuffer(String.valueOf(ocorrencias)).append(((br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(i)).getTextoDescricao()).append("\n").toString();
			}
			
			descricao = new StringBuffer(String.valueOf(descricao)).append(ocorrencias).toString();
		}
		
		// situation "98" also shows the remittance number of the cheque
		if(situacao.getCodigoSituacaoCheque().equals("98"))
		{
			Cheque cheque = new Cheque();
			cheque.setNumeroCheque(situacao.getNumeroChequeFK());
			
			// The cheque is fetched again because only this case needs getNumeroRemessaFK, and
			// none of the list's columns carries it.
			ControleCheques.getControleCheques().obterCheque(cheque);
			
			descricao = new StringBuffer(String.valueOf(descricao)).append("Nº da Remessa: ").append(cheque.getNumeroRemessaFK()).toString();
		}
	}
	catch (Throwable t)
	{
		getRoteador().exibirMensagemErro(t);
	}
	
	// This also runs after the catch. After an error the area shows the parts built before it, or
	// an empty string.
	getBBPluginListDescricaoMovimentacao().setText(descricao);
	
}

/**
 * Rebuilds the movements list for a cheque. It clears the rows and the description, asks the
 * controller for the situations, and adds one row per SituacaoCheque in the Vector's order.
 */
public void popularSituacoes(Cheque cheque)
{
	try
	{
		getMultiColumnListboxMovimentacoes().removeAllRows();
		getBBPluginListDescricaoMovimentacao().setText("");
		Vector v = ControleCheques.getControleCheques().obterListaSituacoes(cheque);
		
		// A row is current when both its code and its date equal those of
		// cheque.getSituacaoChequeAtual(). The same code on another date is not marked, and every
		// row that matches both is marked.
		for (int i = 0; i < v.size(); i++)
			if (((SituacaoCheque) v.elementAt(i)).getCodigoSituacaoCheque().equals(cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque()) && ((SituacaoCheque) v.elementAt(i)).getDataSituacaoCheque().equals(cheque.getSituacaoChequeAtual().getDataSituacaoCheque()))
			{
				String[] s = ((SituacaoCheque) v.elementAt(i)).listarSituacaoCheque();
				// Column 3 is the Ocorrência text, so a current row reading "ABC" becomes "ABC
				// (*)". Printing copies column 3, so it carries the marker too.
				s[3] = new StringBuffer(String.valueOf(s[3])).append(" (*)").toString();
				getMultiColumnListboxMovimentacoes().addRow(s);
			}
			else
			{
				getMultiColumnListboxMovimentacoes().addRow(((SituacaoCheque) v.elementAt(i)).listarSituacaoCheque());
			}
		
	}
	catch (Throwable t)
	{
		// An exception anywhere in the loop stops it. Rows added before it stay in the list, and
		// the error is shown.
		getRoteador().exibirMensagemErro(t);
	}
	
	return;
}

/**
 * Fills every field from the cheque and its related records, then the movements list. The lookups
 * sit in separate try blocks, so a failure in the emitente lookup does not stop the Empresa name
 * or the list from loading.
 */
public void popularTela(Cheque cheque)
{
	// Stored before anything else because the description, printing and every popup action key on
	// this value after the screen is shown.
	numeroCheque = cheque.getNumeroCheque();
	getBBPluginTextFieldCompe().setText(cheque.getCodigoCamaraCompensacao());
	getBBPluginTextFieldBanco().setText(cheque.getCodigoBanco());
	getBBPluginTextFieldAgencia().setText(cheque.getCodigoPrefixoAgencia());
	getBBPluginTextFieldConta().setText(cheque.getNumeroContaCorrente());
	getBBPluginTextFieldNrCheque().setText(cheque.getNumeroImpressoCheque());
	getBBPluginTextFieldConvenio().setText(cheque.getNumeroConvenioChequeFK());
	getBBPluginTextFieldSeuNumero().setText(cheque.getSeuNumero());
	
	try
	{
		// The date and the value share one try, so if the date conversion throws, the value field
		// is not updated.
		getBBPluginTextFieldBomPara().setText(Util.formataDataAAAAMMDD((cheque.getDataBomPara()).toString()));
		// Util.formatarValor gives two decimals. Commas are then turned into points, and
		// Util.tirarPontoValor runs on the result before it goes into the masked field.
		getMaskedTextFieldValor().setText(Util.tirarPontoValor(Util.formatarValor(cheque.getValor(),2).replace(',','.')));
	}
	catch (Throwable t){
		getRoteador().exibirMensagemErro(t);
	}
	
	try
	{
		EmitenteCheque emitenteCheque = new EmitenteCheque();
		emitenteCheque.getPessoa().setCodigoPessoa(cheque.getCodigoPessoaEmitenteFK());
		// The EmitenteCheque returned by the lookup replaces the local one. Nothing is written
		// when its person code comes back null.
		emitenteCheque = ControleCheques.getControleCheques().obterEmitente(emitenteCheque);
		if (emitenteCheque.getPessoa().getCodigoPessoa() != null)
		{
			if (emitenteCheque.getIdentificacao().getNumeroIdentificador() != null)
			{
				// CPF, in any letter case, gets the 11-digit pattern 999.999.999-99. Every other
				// identifier type gets the 14-digit pattern 99.999.999/9999-99.
				if (emitenteCheque.getIdentificacao().getCodigoIdentificador().equalsIgnoreCase("CPF"))
				{
					getBBPluginMaskedTextFieldInscricao().setText(Util.formatarString(emitenteCheque.getIdentificacao().getNumeroIdentificador(),"999.999.999-99"));
				}
				else
				{
					getBBPluginMaskedTextFieldInscricao().setText(Util.formatarString(emitenteCheque.getIdentificacao().getNumeroIdentificador(),"99.999.999/9999-99"));
				}
			}
			
			// The inscrição and the name are written only when present. Nothing clears these
			// fields between calls, so a missing value leaves the field's previous text.
			if (emitenteCheque.getPessoa().getNomePessoa()!=null)
			{
				getTextFieldNome().setText(emitenteCheque.getPessoa().getNomePessoa());
			}
		}
	}
	catch (Throwable t)
	{
		getRoteador().exibirMensagemErro(t);
	}
	
	try
	{
		// The Empresa field shows the name of the person whose code is
		// cheque.getCodigoPessoaConvenenteFK. obterPessoa fills that Pessoa in place.
		Pessoa pessoa = new Pessoa();
		pessoa.setCodigoPessoa(cheque.getCodigoPessoaConvenenteFK());
		
		ControleCheques.getControleCheques().obterPessoa(pessoa);
		
		getBBPluginTextFieldEmpresa().setText(pessoa.getNomePessoa());
	}
	catch (Throwable t)
	{
		getRoteador().exibirMensagemErro(t);
	}
	
	// Runs even when the lookups above failed, because each failure was caught and shown.
	popularSituacoes(cheque);
	
	return;
}
/**
 * Returns the print layout as a Vector of Linha objects, read from the fields and the list as
 * currently displayed. It therefore reflects popularTela and any later list rebuild. Where two
 * items share a row, the code adds one Linha with setSalto(false) and then one with setSalto(true)
 * at a different tab. Linhas with text " " and salto true space the sections apart.
 */
public Vector prepararImpressao() {

	Vector impressao = new Vector();
	Linha linha;
	
	// Tab positions: 5 for headings and rules, 10 for the first data column, 30 for the Ocorrência
	// column and the lines under it, and 60 for the second item on a shared row.
	int margem_esquerda = 5;
	int margem_coluna1 = 10;
	int margem_coluna2 = 30;
	int margem_coluna3 = 60;
	
	
	// Bold title line, the only one that calls setNovaPagina(false).
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.BOLD, 12));
	linha.setNovaPagina(false);
	linha.setSalto(false);
	linha.setTexto("- - - - - - - - - - - - - - - - - - Detalhamento de cheque - - - - - - - - - - - - - - - - - - - - - - - -");
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);
	
	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);
	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);

	
	
	// Convênio at tab 5 and Empresa at tab 60 make up one row.
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));
	linha.setSalto(false);	
	linha.setTab(margem_esquerda);
	linha.setTexto(new StringBuffer("Convênio: ").append(getBBPluginTextFieldConvenio().getText()).toString());
	impressao.addElement(linha);	

	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));
	linha.setSalto(true);	
	linha.setTab(margem_coluna3);
	linha.setTexto(new StringBuffer("Empresa: ").append(getBBPluginTextFieldEmpresa().getText()).toString());
	impressao.addElement(linha);	


	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);	
	
	
	
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.BOLD, 12));	
	linha.setSalto(true);
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(true);
	linha.setTexto("_________________________________________________________________________________________________");				
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.BOLD, 12));	
	linha.setSalto(true);
	linha.setTexto(" ");
	linha.setTexto("Dados do cheque");
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);	
		
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(false);	
	linha.setTab(margem_coluna1);
	// The masked field's text is formatted again with two decimals. If that throws, the error is
	// ignored and the Linha is added without text.
	try {
		linha.setTexto(new StringBuffer("Valor: ").append(Util.formatarValor(getMaskedTextFieldValor().getText(),2)).toString());		
	} catch (Throwable e) { }
	impressao.addElement(linha);	

	
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(true);	
	linha.setTab(margem_coluna3);
	linha.setTexto(new StringBuffer("Data \'bom para\': ").append(getBBPluginTextFieldBomPara().getText()).toString());
	impressao.addElement(linha);	
	
	
	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);	
	
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(true);	
	linha.setTab(margem_coluna1);
	// The fixed gaps are sized for the field limits. 'Compe' plus 11 spaces and a 3-character code
	// plus 13 spaces both put Banco at offset 16. Banco plus 12 and 3 + 14 both reach 17, Agência
	// plus 13 and 5 + 15 both reach 20, and Conta plus 13 and 12 + 6 both reach 18. Shorter values
	// shift the later columns left.
	linha.setTexto("Compe           Banco            Agência             Conta             Número cheque");
	impressao.addElement(linha);	

	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(true);	
	linha.setTab(margem_coluna1);
	linha.setTexto(new StringBuffer(String.valueOf(getBBPluginTextFieldCompe().getText())).append("             ").append(getBBPluginTextFieldBanco().getText()).append("              ").append(getBBPluginTextFieldAgencia().getText()).append("               ").append(getBBPluginTextFieldConta().getText()).append("      ").append(getBBPluginTextFieldNrCheque().getText()).toString());
	impressao.addElement(linha);	
	

	
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));
	linha.setSalto(true);
	linha.setTexto("_________________________________________________________________________________________________");				
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);
	
	
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.BOLD, 12));	
	linha.setSalto(true);
	linha.setTexto(" ");
	linha.setTexto("Dados do emitente");
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);

	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);	
		
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(false);	
	linha.setTab(margem_coluna1);
	// Inscrição at tab 10 and Emitente at tab 60 share one row.
	linha.setTexto(new StringBuffer("Inscrição:").append(getBBPluginMaskedTextFieldInscricao().getText()).toString());
	impressao.addElement(linha);	

	
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(true);	
	linha.setTab(margem_coluna3);
	linha.setTexto(new StringBuffer("Emitente:").append(getTextFieldNome().getText()).toString());
	impressao.addElement(linha);
	
	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);	
	
	
	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
	linha.setSalto(true);					
	linha.setTexto("_________________________________________________________________________________________________");				
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);
	

	linha = new Linha();
	linha.setFonte(new java.awt.Font("monospaced",  Font.BOLD, 12));	
	linha.setSalto(true);
	linha.setTexto(" ");
	linha.setTexto("Movimentações");
	linha.setTab(margem_esquerda);
	impressao.addElement(linha);
	linha = new Linha();
	linha.setSalto(true);
	linha.setTexto(" ");				
	impressao.addElement(linha);	
	
	
	// Prints one block per list row, in list order: the date at tab 10 and the Ocorrência at tab
	// 30 on the same row, then the charge lines if any, then one line per occurrence. Errors
	// inside a row are shown, and the loop moves on to the next row.
	for (int i=0; i < getMultiColumnListboxMovimentacoes().getRowCount(); i++) {
		
		linha = new Linha();
		linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
		linha.setSalto(false);	
		linha.setTab(margem_coluna1);
		linha.setTexto((String) getMultiColumnListboxMovimentacoes().getRow(i)[2]);
		impressao.addElement(linha);
		
		linha = new Linha();
		linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
		linha.setSalto(true);	
		linha.setTab(margem_coluna2);
		linha.setTexto((String) getMultiColumnListboxMovimentacoes().getRow(i)[3]);
		impressao.addElement(linha);
		
		
		String outrosEncargos = "";
		String IOF = "";
		String juros = "";
		
		// Uses the same juros test as popularDescricaoMovimentacao: the three charge lines are
		// added only when column 5 is not "0.0". If formatting fails, the error is shown and the
		// lines are still added, holding whatever values were assigned before the failure or empty
		// strings.
		if(!((String)getMultiColumnListboxMovimentacoes().getRow(i)[5]).equalsIgnoreCase("0.0")){
			try{
				juros = Util.formatarValor((String)getMultiColumnListboxMovimentacoes().getRow(i)[5],2);
				IOF = Util.formatarValor((String)getMultiColumnListboxMovimentacoes().getRow(i)[4],2);
				outrosEncargos = Util.formatarValor((String)getMultiColumnListboxMovimentacoes().getRow(i)[6],2);
				juros = Util.padR(juros,10," ");
				IOF = Util.padR(IOF,10," ");
				outrosEncargos = Util.padR(outrosEncargos,10," ");
			}catch(Throwable t){
				this.getRoteador().exibirMensagemErro(t);
			}
			
			linha = new Linha();
			linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
			linha.setSalto(true);	
			linha.setTab(margem_coluna2);
			
			linha.setTexto(new StringBuffer("Juros           :").append(juros).toString());
			impressao.addElement(linha);
			
			linha = new Linha();
			linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
			linha.setSalto(true);	
			linha.setTab(margem_coluna2);
			linha.setTexto(new StringBuffer("IOF             :").append(IOF).toString());
			impressao.addElement(linha);
			
			linha = new Linha();
			linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
			linha.setSalto(true);	
			linha.setTab(margem_coluna2);
			linha.setTexto(new StringBuffer("Outros encargos :").append(outrosEncargos).toString());
			impressao.addElement(linha);
		}
		
		try
		{
			// Each row's occurrences come from a fresh obterSituacao call keyed by the row's code,
			// its date and numeroCheque, so there is one controller call per printed row.
			SituacaoCheque situacao = new SituacaoCheque();
			situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getRow(i)[1]);
			situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes().getRow(i)[2]));
			situacao.setNumeroChequeFK(numeroCheque);
			
			ControleCheques.getControleCheques().obterSituacao(situacao);
			if (situacao.getTipoOcorrenciaCheque().size() > 0)
			{
				for (int j = 0; j < situacao.getTipoOcorrenciaCheque().size(); j++)
				{
					linha = new Linha();
					linha.setFonte(new java.awt.Font("monospaced",  Font.PLAIN, 12));	
					linha.setSalto(true);	
					linha.setTab(margem_coluna2);
					linha.setTexto( new StringBuffer(String.valueOf((((br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(j)).getCodigoOcorrenciaCheque()))).append(" - ").append(((br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(j)).getTextoDescricao()).toString());
					impressao.addElement(linha);
					
				}
				
			}
		}
		catch (Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
		
		
	}
		
	return  impressao;
	
}
}
