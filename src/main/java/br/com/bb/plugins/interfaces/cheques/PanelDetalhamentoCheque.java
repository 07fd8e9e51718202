/*
 * Shows the read-only details of one cheque and lets the user manage its list of situations, shown
 * as movements. detalhar hands a Cheque to popularTela, which copies it into disabled fields,
 * splits its CMC7 code into three band fields, looks up the issuer and the company through
 * ControleCheques, and fills the movements list through popularSituacoes. Widgets are built lazily
 * by private getters, laid out in initialize and wired in initConnections; EventHandler and
 * mouseReleased send button, popup-menu and list events to handlers that call ControleCheques and
 * then reload the list. The field numeroCheque, set by popularTela, is the key that every later
 * handler and prepararImpressao use, so popularTela must run before any of them.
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
import com.ibm.webrunner.widget.InputDirection;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Of the IInterfacePluginCadastro methods only detalhar does any work; the MouseListener side
 * exists so that a right-button release on the movements list can open the popup menu.
 */
public class PanelDetalhamentoCheque extends PanelBB implements IInterfacePluginCadastro, MouseListener{

	private BBPluginButton bBPluginButtonSair = null;
	private BBPluginLabel bBPluginLabel1 = null;
	private BBPluginLabel bBPluginLabel11 = null;
	private BBPluginLabel bBPluginLabel111 = null;
	private BBPluginLabel bBPluginLabelAgencia = null;
	private BBPluginLabel bBPluginLabelBanco = null;
	private BBPluginLabel bBPluginLabelCheque = null;
	private BBPluginLabel bBPluginLabelComp = null;
	private BBPluginLabel bBPluginLabelConta = null;
	private BBPluginLabel bBPluginLabelInscricao = null;
	private BBPluginLabel bBPluginLabelNome = null;
	/**
	 * Despite its name this is a plain BBPluginTextField, not a masked one; popularTela writes the
	 * issuer's identifier into it already formatted by Util.formatarString.
	 */
	private BBPluginTextField bBPluginMaskedTextFieldInscricao = null;
	/**
	 * The Agencia, Banco, Compe, Conta and NrCheque fields, like SeuNumero further down, are
	 * filled by popularTela but are never added to any container in this class; prepararImpressao
	 * reads the first five back for the printout.
	 */
	private BBPluginTextField bBPluginTextFieldAgencia = null;
	private BBPluginTextField bBPluginTextFieldBanco = null;
	private BBPluginTextField bBPluginTextFieldCompe = null;
	private BBPluginTextField bBPluginTextFieldConta = null;
	private BBPluginTextField bBPluginTextFieldNrCheque = null;
	/**
	 * Holds the cheque amount; initialize disables it and its getter makes it non-editable, so it
	 * only displays what popularTela puts there.
	 */
	private BBPluginMaskedTextField maskedTextFieldValor = null;
	private Panel panelBotoes = null;
	private BBPluginTextField textFieldNome = null;
	private BBPluginButton bBPluginButtonSair1 = null;
	private BBPluginLabel bBPluginLabelNome1 = null;
	private BorderPanel borderPanelCheque = null;
	private BorderPanel borderPanelDadosCadastrais = null;
	private BorderPanel borderPanelMovimentacoes = null;

	/**
	 * Tells the events apart by comparing the source with each getter's result. After the first
	 * call a getter always returns the same cached instance, so the identity check matches the
	 * exact components registered in initConnections. The checks are separate ifs, but a source
	 * can equal at most one of them.
	 */
	class EventHandler implements ActionListener, ItemListener{
		public void actionPerformed(ActionEvent e){
			if (e.getSource() == PanelDetalhamentoCheque.this.getBBPluginButtonSair()) connEtoM1(e);
			if (e.getSource() == PanelDetalhamentoCheque.this.getPopIncluir()) connEtoC2(e);
			if (e.getSource() == PanelDetalhamentoCheque.this.getPopExcluir()) connEtoC3(e);
			if (e.getSource() == PanelDetalhamentoCheque.this.getBBPluginButtonSair1()) connEtoC4(e);
			if (e.getSource() == PanelDetalhamentoCheque.this.getPopTransformarSituacao()) connEtoC5(e);
		}
		public void itemStateChanged(ItemEvent e){
			if (e.getSource() == PanelDetalhamentoCheque.this.getMultiColumnListboxMovimentacoes()) connEtoC1(e);
		}
	}

	/**
	 * One shared instance: initConnections registers this same object on both buttons, on the
	 * three menu items and as the list's item listener, and EventHandler relies on the event
	 * source, not on the listener, to choose the handler.
	 */
	EventHandler eventHandler = new EventHandler();
	private BBPluginTextField bBPluginTextFieldBomPara = null;
	private BBPluginTextField bBPluginTextFieldConvenio = null;
	private BBPluginTextField bBPluginTextFieldEmpresa = null;
	private MultiColumnListbox multiColumnListboxMovimentacoes = null;
	private MenuItem popExcluir = null;
	private MenuItem popIncluir = null;
	private PopupMenu popupMenu = null;
	private TextArea bBPluginListDescricaoMovimentacao = null;
	/**
	 * Key of the cheque on screen. It is 0 until popularTela runs; afterwards the print, include,
	 * delete, transform, description and print-preparation code all build new Cheque or
	 * SituacaoCheque objects from it rather than keeping the original Cheque.
	 */
	private long numeroCheque;
	private BBPluginLabel bBPluginLabel = null;
	private BBPluginTextField bBPluginTextFieldSeuNumero = null;
	private MenuItem menuSeparator1 = null;
	private MenuItem popTransformarSituacao = null;
	private BBPluginButtonAjuda bBPluginButtonAjuda1 = null;
	private Label label1 = null;
	/**
	 * The three band fields hold the CMC7 segments of 8, 10 and 12 characters that popularTela
	 * cuts from the cheque's code; their masks and maximum sizes match those lengths.
	 */
	private BBPluginMaskedTextField bBPluginMaskedTextFieldBand1 = null;
	private BBPluginMaskedTextField bBPluginMaskedTextFieldBand2 = null;
	private BBPluginMaskedTextField bBPluginMaskedTextFieldBand3 = null;

	/**
	 * Builds every widget and registers every listener through initialize, so this is the
	 * constructor that yields a working panel.
	 */
	public PanelDetalhamentoCheque(){
		super();
		initialize();
	}

	/**
	 * Passes the layout to the superclass constructor only; initialize is not called, so no
	 * components are added and no listeners are registered on this path.
	 */
	public PanelDetalhamentoCheque(LayoutManager layout){
		super(layout);
	}

	/**
	 * Part of IInterfacePluginCadastro; a detail screen has nothing to change, so the body is
	 * empty, as in excluir and incluir.
	 */
	public void alterar(Object objetoNegocio){
		// Metódo vazio
	}

	/**
	 * Reached through connEtoC4 from the button labeled Imprimir. Only the cheque number goes into
	 * the new Cheque handed to imprimir; none of the other values on screen are passed from here.
	 */
	public void bBPluginButtonSair1_ActionPerformed(ActionEvent actionEvent){
		Cheque cheque = new Cheque();
		cheque.setNumeroCheque(numeroCheque);
			ControleCheques.getControleCheques().imprimir(cheque);
	}

	/**
	 * Shows the context menu over the movements list.
	 * 
	 * @param event MouseEvent
	 */
	public void bBPluginList1_MousePressed(MouseEvent event){
		// Opens the popup at the fixed offset (1, 1) of the list, unlike mouseReleased, which uses
		// the pointer position.
		getPopupMenu().show(getMultiColumnListboxMovimentacoes(), 1, 1);
	}

	/**
	 * Each connEto method wraps one handler the same way: any Throwable escaping it goes to
	 * handleException, whose body is empty, so such an error stops there without a message. Most
	 * handlers catch their own errors and report them through getRoteador first.
	 */
	private void connEtoC1(ItemEvent arg1){
		try{
			multiColumnListboxMovimentacoes_ItemStateChanged(arg1);
		}catch(Throwable exc){
			handleException(exc);
		}
	}

	private void connEtoC2(ActionEvent arg1){
		try{
			popIncluir_ActionPerformed(arg1);
		}catch(Throwable exc){
			handleException(exc);
		}
	}

	private void connEtoC3(ActionEvent arg1){
		try{
			popExcluir_ActionPerformed(arg1);
		}catch(Throwable exc){
			handleException(exc);
		}
	}

	private void connEtoC4(ActionEvent arg1){
		try{
			bBPluginButtonSair1_ActionPerformed(arg1);
		}catch(Throwable exc){
			handleException(exc);
		}
	}

	private void connEtoC5(ActionEvent arg1){
		try{
			popTransformarSituacao_ActionPerformed(arg1);
		}catch(Throwable exc){
			handleException(exc);
		}
	}

	/**
	 * The Sair button closes the panel through the inherited fechar; a failure here is dropped in
	 * the same way as in the other wrappers.
	 */
	private void connEtoM1(ActionEvent arg1){
		try{
			this.fechar();
		}catch(Throwable exc){
			handleException(exc);
		}
	}

	/**
	 * Entry point used to show a cheque. The argument is cast to Cheque, so any other type raises
	 * ClassCastException to the caller before a field is touched.
	 */
	public void detalhar(Object objetoNegocio){
		popularTela((Cheque) objetoNegocio);
	}

	public void excluir(Object objetoNegocio){
		// Metódo vazio
	}
	/**
	 * Return the BBPluginButtonAjuda1 property value.
	 * @return BBPluginButtonAjuda
	 */

	private BBPluginButtonAjuda getBBPluginButtonAjuda1(){
		// Like every getter below, builds its widget on the first call only and caches it in its
		// field. A Throwable during setup goes to handleException, and the getter then returns
		// whatever the field holds, which is null if the constructor itself failed. The help page
		// name is handed to the bean through setArquivoHTML.
		if(bBPluginButtonAjuda1 == null){
			try{
				bBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
				bBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
				bBPluginButtonAjuda1.setArquivoHTML("detalharcheques.htm");
				bBPluginButtonAjuda1.setLabel("Ajuda");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginButtonAjuda1;
	}
	/**
	 * Return the BBPluginButtonSair property value.
	 * @return BBPluginButton
	 */

	private BBPluginButton getBBPluginButtonSair(){
		if(bBPluginButtonSair == null){
			try{
				bBPluginButtonSair = new BBPluginButton();
				bBPluginButtonSair.setName("BBPluginButtonSair");
				bBPluginButtonSair.setLabel("Sair");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginButtonSair;
	}
	/**
	 * Return the BBPluginButtonSair1 property value.
	 * @return BBPluginButton
	 */

	private BBPluginButton getBBPluginButtonSair1(){
		// Named Sair1 but labeled Imprimir; EventHandler routes its clicks to connEtoC4 and so to
		// bBPluginButtonSair1_ActionPerformed.
		if(bBPluginButtonSair1 == null){
			try{
				bBPluginButtonSair1 = new br.com.bb.plugins.beans.BBPluginButton();
				bBPluginButtonSair1.setName("BBPluginButtonSair1");
				bBPluginButtonSair1.setLabel("Imprimir");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginButtonSair1;
	}
	/**
	 * Return the BBPluginLabel property value.
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabel(){
		if(bBPluginLabel == null){
			try{
				bBPluginLabel = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabel.setName("BBPluginLabel");
				bBPluginLabel.setFont(new Font("sansserif", 0, 10));
				bBPluginLabel.setText("Seu número");
				bBPluginLabel.setBounds(1180, 363, 72, 21);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabel;
	}

	/**
	 * Return the BBPluginLabel1 property value.
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabel1(){
		if(bBPluginLabel1 == null){
			try{
				bBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabel1.setName("BBPluginLabel1");
				bBPluginLabel1.setFont(new Font("sansserif", 0, 12));
				bBPluginLabel1.setText("Valor");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabel1;
	}
	/**
	 * Return the BBPluginLabel11 property value.
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabel11(){
		if(bBPluginLabel11 == null){
			try{
				bBPluginLabel11 = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabel11.setName("BBPluginLabel11");
				bBPluginLabel11.setFont(new Font("sansserif", 0, 12));
				bBPluginLabel11.setText("Bom para");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabel11;
	}
	/**
	 * Return the BBPluginLabel111 property value.
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabel111(){
		if(bBPluginLabel111 == null){
			try{
				bBPluginLabel111 = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabel111.setName("BBPluginLabel111");
				bBPluginLabel111.setFont(new Font("sansserif", 0, 12));
				bBPluginLabel111.setText("Convênio");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabel111;
	}
	/**
	 * Return the BBPluginLabelAgencia property value.
	 * @return BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelAgencia(){
		if(bBPluginLabelAgencia == null){
			try{
				bBPluginLabelAgencia = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelAgencia.setName("BBPluginLabelAgencia");
				bBPluginLabelAgencia.setFont(new Font("sansserif", 0, 10));
				bBPluginLabelAgencia.setText("Agência");
				bBPluginLabelAgencia.setBounds(887, 363, 45, 21);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelAgencia;
	}
	/**
	 * Return the BBPluginLabelBanco property value.
	 * @return BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelBanco(){
		if(bBPluginLabelBanco == null){
			try{
				bBPluginLabelBanco = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelBanco.setName("BBPluginLabelBanco");
				bBPluginLabelBanco.setFont(new Font("sansserif", 0, 10));
				bBPluginLabelBanco.setText("Banco");
				bBPluginLabelBanco.setBounds(823, 363, 34, 21);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelBanco;
	}
	/**
	 * Return the BBPluginLabelCheque property value.
	 * @return BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelCheque(){
		if(bBPluginLabelCheque == null){
			try{
				bBPluginLabelCheque = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelCheque.setName("BBPluginLabelCheque");
				bBPluginLabelCheque.setFont(new Font("sansserif", 0, 10));
				bBPluginLabelCheque.setText("Cheque nr.");
				bBPluginLabelCheque.setBounds(1084, 363, 66, 21);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelCheque;
	}
	/**
	 * Return the BBPluginLabelComp property value.
	 * @return BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelComp(){
		if(bBPluginLabelComp == null){
			try{
				bBPluginLabelComp = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelComp.setName("BBPluginLabelComp");
				bBPluginLabelComp.setFont(new Font("sansserif", 0, 10));
				bBPluginLabelComp.setText("Compe");
				bBPluginLabelComp.setBounds(755, 363, 38, 21);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelComp;
	}
	/**
	 * Return the BBPluginLabelConta property value.
	 * @return BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelConta(){
		if(bBPluginLabelConta == null){
			try{
				bBPluginLabelConta = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelConta.setName("BBPluginLabelConta");
				bBPluginLabelConta.setFont(new Font("sansserif", 0, 10));
				bBPluginLabelConta.setText("Conta");
				bBPluginLabelConta.setBounds(962, 363, 92, 21);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelConta;
	}
	/**
	 * Return the BBPluginLabelInscricao property value.
	 * @return BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelInscricao(){
		if(bBPluginLabelInscricao == null){
			try{
				bBPluginLabelInscricao = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelInscricao.setName("BBPluginLabelInscricao");
				bBPluginLabelInscricao.setFont(new Font("sansserif", 0, 12));
				bBPluginLabelInscricao.setText("Inscrição");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelInscricao;
	}
	/**
	 * Return the BBPluginLabelNome property value.
	 * @return BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelNome(){
		if(bBPluginLabelNome == null){
			try{
				bBPluginLabelNome = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelNome.setName("BBPluginLabelNome");
				bBPluginLabelNome.setFont(new Font("sansserif", 0, 12));
				bBPluginLabelNome.setText("Emitente");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelNome;
	}
	/**
	 * Return the BBPluginLabelNome1 property value.
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */

	private BBPluginLabel getBBPluginLabelNome1(){
		if(bBPluginLabelNome1 == null){
			try{
				bBPluginLabelNome1 = new br.com.bb.plugins.beans.BBPluginLabel();
				bBPluginLabelNome1.setName("BBPluginLabelNome1");
				bBPluginLabelNome1.setFont(new Font("sansserif", 0, 12));
				bBPluginLabelNome1.setText("Empresa");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginLabelNome1;
	}
	/**
	 * Return the BBPluginListDescricaoMovimentacao property value.
	 * @return TextArea
	 */

	private TextArea getBBPluginListDescricaoMovimentacao(){
		if(bBPluginListDescricaoMovimentacao == null){
			try{
				// Rows and columns of 0 leave the size to the layout. The area has only a vertical
				// scrollbar and cannot be edited, and its monospaced font keeps the values that
				// popularDescricaoMovimentacao pads to 10 characters lined up.
				bBPluginListDescricaoMovimentacao = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
				bBPluginListDescricaoMovimentacao.setName("BBPluginListDescricaoMovimentacao");
				bBPluginListDescricaoMovimentacao.setFont(new Font("monospaced", 0, 12));
				bBPluginListDescricaoMovimentacao.setBackground(SystemColor.activeCaptionText);
				bBPluginListDescricaoMovimentacao.setEditable(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginListDescricaoMovimentacao;
	}
	/**
	 * Return the BBPluginMaskedTextFieldBand1 property value.
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */

	private BBPluginMaskedTextField getBBPluginMaskedTextFieldBand1(){
		// First band: the mask has 8 digit slots and the maximum size is 8, matching substring(1,
		// 9) in popularTela. Font style 3 is Font.BOLD | Font.ITALIC, and Enter moves the focus
		// on.
		if(bBPluginMaskedTextFieldBand1 == null){
			try{
				bBPluginMaskedTextFieldBand1 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				bBPluginMaskedTextFieldBand1.setName("BBPluginMaskedTextFieldBand1");
				bBPluginMaskedTextFieldBand1.setToolTipText("");
				bBPluginMaskedTextFieldBand1.setBackground(Color.white);
				bBPluginMaskedTextFieldBand1.setTamanhoMaximo(8);
				bBPluginMaskedTextFieldBand1.setFormaPreenchimento(1);
				bBPluginMaskedTextFieldBand1.setCaracterPreenchimento("0");
				bBPluginMaskedTextFieldBand1.setMask("########");
				bBPluginMaskedTextFieldBand1.setFont(new Font("sansserif", 3, 14));
				bBPluginMaskedTextFieldBand1.setTransferirFocoPorEnter(true);
				bBPluginMaskedTextFieldBand1.setBlankChar(' ');
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginMaskedTextFieldBand1;
	}
	/**
	 * Return the BBPluginMaskedTextFieldBand2 property value.
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */

	private BBPluginMaskedTextField getBBPluginMaskedTextFieldBand2(){
		// Second band: 10 digit slots and a maximum of 10, matching substring(10, 20) in
		// popularTela.
		if(bBPluginMaskedTextFieldBand2 == null){
			try{
				bBPluginMaskedTextFieldBand2 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				bBPluginMaskedTextFieldBand2.setName("BBPluginMaskedTextFieldBand2");
				bBPluginMaskedTextFieldBand2.setToolTipText("");
				bBPluginMaskedTextFieldBand2.setBackground(Color.white);
				bBPluginMaskedTextFieldBand2.setTamanhoMaximo(10);
				bBPluginMaskedTextFieldBand2.setFormaPreenchimento(1);
				bBPluginMaskedTextFieldBand2.setCaracterPreenchimento("0");
				bBPluginMaskedTextFieldBand2.setMask("##########");
				bBPluginMaskedTextFieldBand2.setFont(new Font("sansserif", 3, 14));
				bBPluginMaskedTextFieldBand2.setTransferirFocoPorEnter(true);
				bBPluginMaskedTextFieldBand2.setBlankChar(' ');
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginMaskedTextFieldBand2;
	}
	/**
	 * Return the BBPluginMaskedTextFieldBand3 property value.
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */

	private BBPluginMaskedTextField getBBPluginMaskedTextFieldBand3(){
		// Third band: 12 digit slots and a maximum of 12, matching substring(21, 33) in
		// popularTela.
		if(bBPluginMaskedTextFieldBand3 == null){
			try{
				bBPluginMaskedTextFieldBand3 = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				bBPluginMaskedTextFieldBand3.setName("BBPluginMaskedTextFieldBand3");
				bBPluginMaskedTextFieldBand3.setToolTipText("");
				bBPluginMaskedTextFieldBand3.setBackground(Color.white);
				bBPluginMaskedTextFieldBand3.setTamanhoMaximo(12);
				bBPluginMaskedTextFieldBand3.setFormaPreenchimento(1);
				bBPluginMaskedTextFieldBand3.setCaracterPreenchimento("0");
				bBPluginMaskedTextFieldBand3.setMask("############");
				bBPluginMaskedTextFieldBand3.setFont(new Font("sansserif", 3, 14));
				bBPluginMaskedTextFieldBand3.setTransferirFocoPorEnter(true);
				bBPluginMaskedTextFieldBand3.setBlankChar(' ');
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginMaskedTextFieldBand3;
	}
	/**
	 * Return the BBPluginMaskedTextFieldInscricao property value.
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */

	private BBPluginTextField getBBPluginMaskedTextFieldInscricao(){
		// The 20-character limit fits both patterns popularTela may apply: "999.999.999-99" is 14
		// characters and "99.999.999/9999-99" is 18.
		if(bBPluginMaskedTextFieldInscricao == null){
			try{
				bBPluginMaskedTextFieldInscricao = new BBPluginTextField();
				bBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
				bBPluginMaskedTextFieldInscricao.setText("");
				bBPluginMaskedTextFieldInscricao.setTamanhoMaximo(20);
				bBPluginMaskedTextFieldInscricao.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginMaskedTextFieldInscricao;
	}
	/**
	 * Return the BBPluginTextFieldAgencia property value.
	 * @return BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldAgencia(){
		// Disabled and never added to a container here, so setBounds has no visible effect; the
		// field only carries the agency text from popularTela to prepararImpressao. The limit of 5
		// characters caps what can be typed, not the text set by popularTela.
		if(bBPluginTextFieldAgencia == null){
			try{
				bBPluginTextFieldAgencia = new BBPluginTextField();
				bBPluginTextFieldAgencia.setName("BBPluginTextFieldAgencia");
				bBPluginTextFieldAgencia.setTamanhoMaximo(5);
				bBPluginTextFieldAgencia.setBounds(887, 384, 45, 21);
				bBPluginTextFieldAgencia.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldAgencia;
	}
	/**
	 * Return the BBPluginTextFieldBanco property value.
	 * @return BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldBanco(){
		if(bBPluginTextFieldBanco == null){
			try{
				bBPluginTextFieldBanco = new BBPluginTextField();
				bBPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
				bBPluginTextFieldBanco.setTamanhoMaximo(3);
				bBPluginTextFieldBanco.setBounds(823, 384, 32, 21);
				bBPluginTextFieldBanco.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldBanco;
	}
	/**
	 * Return the BBPluginTextFieldBomPara property value.
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldBomPara(){
		// Disabled, with a 10-character limit; popularTela fills it from Util.formataDataAAAAMMDD,
		// and prepararImpressao prints its text after "Data 'bom para': ".
		if(bBPluginTextFieldBomPara == null){
			try{
				bBPluginTextFieldBomPara = new BBPluginTextField();
				bBPluginTextFieldBomPara.setName("BBPluginTextFieldBomPara");
				bBPluginTextFieldBomPara.setEnabled(false);
				bBPluginTextFieldBomPara.setTamanhoMaximo(10);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldBomPara;
	}

	/**
	 * Return the BBPluginTextFieldCompe property value.
	 * @return BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldCompe(){
		if(bBPluginTextFieldCompe == null){
			try{
				bBPluginTextFieldCompe = new BBPluginTextField();
				bBPluginTextFieldCompe.setName("BBPluginTextFieldCompe");
				bBPluginTextFieldCompe.setTamanhoMaximo(3);
				bBPluginTextFieldCompe.setBounds(755, 384, 36, 21);
				bBPluginTextFieldCompe.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldCompe;
	}
	/**
	 * Return the BBPluginTextFieldConta property value.
	 * @return BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldConta(){
		if(bBPluginTextFieldConta == null){
			try{
				bBPluginTextFieldConta = new BBPluginTextField();
				bBPluginTextFieldConta.setName("BBPluginTextFieldConta");
				bBPluginTextFieldConta.setTamanhoMaximo(12);
				bBPluginTextFieldConta.setBounds(962, 384, 92, 21);
				bBPluginTextFieldConta.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldConta;
	}
	/**
	 * Return the BBPluginTextFieldConvenio property value.
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldConvenio(){
		// Shows the cheque's covenant number from getNumeroConvenioChequeFK; it is disabled with a
		// limit of 9 characters.
		if(bBPluginTextFieldConvenio == null){
			try{
				bBPluginTextFieldConvenio = new BBPluginTextField();
				bBPluginTextFieldConvenio.setName("BBPluginTextFieldConvenio");
				bBPluginTextFieldConvenio.setEnabled(false);
				bBPluginTextFieldConvenio.setTamanhoMaximo(9);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldConvenio;
	}
	/**
	 * Return the BBPluginTextFieldEmpresa property value.
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldEmpresa(){
		// Shows the company name that popularTela looks up through obterPessoa; no size limit is
		// set.
		if(bBPluginTextFieldEmpresa == null){
			try{
				bBPluginTextFieldEmpresa = new BBPluginTextField();
				bBPluginTextFieldEmpresa.setName("BBPluginTextFieldEmpresa");
				bBPluginTextFieldEmpresa.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldEmpresa;
	}
	/**
	 * Return the BBPluginTextFieldNrCheque property value.
	 * @return BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldNrCheque(){
		if(bBPluginTextFieldNrCheque == null){
			try{
				bBPluginTextFieldNrCheque = new BBPluginTextField();
				bBPluginTextFieldNrCheque.setName("BBPluginTextFieldNrCheque");
				bBPluginTextFieldNrCheque.setTamanhoMaximo(6);
				bBPluginTextFieldNrCheque.setBounds(1084, 384, 56, 21);
				bBPluginTextFieldNrCheque.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldNrCheque;
	}
	/**
	 * Return the BBPluginTextFieldSeuNumero property value.
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */

	private BBPluginTextField getBBPluginTextFieldSeuNumero(){
		// Filled with getSeuNumero by popularTela, but like the other bank fields it is not added
		// to a container, and prepararImpressao does not print it.
		if(bBPluginTextFieldSeuNumero == null){
			try{
				bBPluginTextFieldSeuNumero = new BBPluginTextField();
				bBPluginTextFieldSeuNumero.setName("BBPluginTextFieldSeuNumero");
				bBPluginTextFieldSeuNumero.setTamanhoMaximo(6);
				bBPluginTextFieldSeuNumero.setBounds(1180, 384, 62, 21);
				bBPluginTextFieldSeuNumero.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return bBPluginTextFieldSeuNumero;
	}
	/**
	 * Return the BorderPanelCheque property value.
	 * @return com.ibm.webrunner.widget.BorderPanel
	 */

	private BorderPanel getBorderPanelCheque(){
		// Calls to getBorderPanelCheque() inside this block return the field that was just
		// assigned, so they do not recurse. Each band field uses gridx and gridy of -1,
		// GridBagConstraints.RELATIVE, so each one is placed right after the previous one in the
		// same row, and their equal weightx of 1.0 splits any extra width evenly among the three.
		if(borderPanelCheque == null){
			try{
				borderPanelCheque = new BorderPanel();
				borderPanelCheque.setName("BorderPanelCheque");
				borderPanelCheque.setLayout(new GridBagLayout());
				borderPanelCheque.setText("Banda Magnética");
				borderPanelCheque.setColor(SystemColor.activeCaption);
				borderPanelCheque.setTextFont(new Font("sansserif", 0, 10));
				GridBagConstraints constraintsBBPluginMaskedTextFieldBand1 = new GridBagConstraints();
				constraintsBBPluginMaskedTextFieldBand1.gridx = -1;
				constraintsBBPluginMaskedTextFieldBand1.gridy = -1;
				constraintsBBPluginMaskedTextFieldBand1.fill = GridBagConstraints.BOTH;
				constraintsBBPluginMaskedTextFieldBand1.weightx = 1.0;
				constraintsBBPluginMaskedTextFieldBand1.weighty = 1.0;
				constraintsBBPluginMaskedTextFieldBand1.insets = new Insets(4, 4, 4, 4);
				getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand1(), constraintsBBPluginMaskedTextFieldBand1);
				GridBagConstraints constraintsBBPluginMaskedTextFieldBand2 = new GridBagConstraints();
				constraintsBBPluginMaskedTextFieldBand2.gridx = -1;
				constraintsBBPluginMaskedTextFieldBand2.gridy = -1;
				constraintsBBPluginMaskedTextFieldBand2.fill = GridBagConstraints.BOTH;
				constraintsBBPluginMaskedTextFieldBand2.weightx = 1.0;
				constraintsBBPluginMaskedTextFieldBand2.weighty = 1.0;
				constraintsBBPluginMaskedTextFieldBand2.insets = new Insets(4, 4, 4, 4);
				getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand2(), constraintsBBPluginMaskedTextFieldBand2);
				GridBagConstraints constraintsBBPluginMaskedTextFieldBand3 = new GridBagConstraints();
				constraintsBBPluginMaskedTextFieldBand3.gridx = -1;
				constraintsBBPluginMaskedTextFieldBand3.gridy = -1;
				constraintsBBPluginMaskedTextFieldBand3.fill = GridBagConstraints.BOTH;
				constraintsBBPluginMaskedTextFieldBand3.weightx = 1.0;
				constraintsBBPluginMaskedTextFieldBand3.weighty = 1.0;
				constraintsBBPluginMaskedTextFieldBand3.insets = new Insets(4, 4, 4, 4);
				getBorderPanelCheque().add(getBBPluginMaskedTextFieldBand3(), constraintsBBPluginMaskedTextFieldBand3);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return borderPanelCheque;
	}
	/**
	 * Return the BorderPanelDadosCadastrais property value.
	 * @return com.ibm.webrunner.widget.BorderPanel
	 */

	private BorderPanel getBorderPanelDadosCadastrais(){
		// Grid of the registration panel: row 0 holds the band panel across 5 columns; row 1 holds
		// Bom para and Valor; row 2 holds Inscrição and the issuer name; row 3 holds Convênio and
		// Empresa. Labels sit in columns 0 and 2 and fields in 1, 3 or 4, and the large ipadx
		// values widen the name (200) and identifier (80) fields.
		if(borderPanelDadosCadastrais == null){
			try{
				borderPanelDadosCadastrais = new BorderPanel();
				borderPanelDadosCadastrais.setName("BorderPanelDadosCadastrais");
				borderPanelDadosCadastrais.setLayout(new GridBagLayout());
				borderPanelDadosCadastrais.setText("Dados Cadastrais");
				borderPanelDadosCadastrais.setForeground(SystemColor.activeCaption);
				borderPanelDadosCadastrais.setTextFont(new Font("sansserif", 1, 12));
				borderPanelDadosCadastrais.setFont(new Font("sansserif", 0, 12));
				borderPanelDadosCadastrais.setColor(SystemColor.activeCaption);
				GridBagConstraints constraintsBBPluginLabel111 = new GridBagConstraints();
				constraintsBBPluginLabel111.gridx = 0;
				constraintsBBPluginLabel111.gridy = 3;
				constraintsBBPluginLabel111.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginLabel111.anchor = GridBagConstraints.WEST;
				constraintsBBPluginLabel111.weightx = 1.0;
				constraintsBBPluginLabel111.weighty = 1.0;
				constraintsBBPluginLabel111.insets = new Insets(3, 23, 1, 0);
				getBorderPanelDadosCadastrais().add(getBBPluginLabel111(), constraintsBBPluginLabel111);
				GridBagConstraints constraintsBBPluginTextFieldConvenio = new GridBagConstraints();
				constraintsBBPluginTextFieldConvenio.gridx = 1;
				constraintsBBPluginTextFieldConvenio.gridy = 3;
				constraintsBBPluginTextFieldConvenio.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginTextFieldConvenio.weightx = 1.0;
				constraintsBBPluginTextFieldConvenio.weighty = 1.0;
				constraintsBBPluginTextFieldConvenio.ipadx = 1;
				constraintsBBPluginTextFieldConvenio.ipady = -2;
				constraintsBBPluginTextFieldConvenio.insets = new Insets(3, 6, 1, 50);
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
				constraintsBBPluginTextFieldEmpresa.insets = new Insets(3, 2, 1, 25);
				getBorderPanelDadosCadastrais().add(getBBPluginTextFieldEmpresa(), constraintsBBPluginTextFieldEmpresa);
				GridBagConstraints constraintsMaskedTextFieldValor = new GridBagConstraints();
				constraintsMaskedTextFieldValor.gridx = 4;
				constraintsMaskedTextFieldValor.gridy = 1;
				constraintsMaskedTextFieldValor.fill = GridBagConstraints.HORIZONTAL;
				constraintsMaskedTextFieldValor.insets = new Insets(3, 50, 1, 25);
				getBorderPanelDadosCadastrais().add(getMaskedTextFieldValor(), constraintsMaskedTextFieldValor);
				GridBagConstraints constraintsBBPluginLabel1 = new GridBagConstraints();
				constraintsBBPluginLabel1.gridx = 2;
				constraintsBBPluginLabel1.gridy = 1;
				constraintsBBPluginLabel1.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginLabel1.weightx = 1.0;
				constraintsBBPluginLabel1.weighty = 1.0;
				constraintsBBPluginLabel1.insets = new Insets(3, 20, 1, 0);
				getBorderPanelDadosCadastrais().add(getBBPluginLabel1(), constraintsBBPluginLabel1);
				GridBagConstraints constraintsBBPluginLabel11 = new GridBagConstraints();
				constraintsBBPluginLabel11.gridx = 0;
				constraintsBBPluginLabel11.gridy = 1;
				constraintsBBPluginLabel11.anchor = GridBagConstraints.WEST;
				constraintsBBPluginLabel11.weightx = 1.0;
				constraintsBBPluginLabel11.weighty = 1.0;
				constraintsBBPluginLabel11.insets = new Insets(3, 23, 1, 0);
				getBorderPanelDadosCadastrais().add(getBBPluginLabel11(), constraintsBBPluginLabel11);
				GridBagConstraints constraintsBBPluginTextFieldBomPara = new GridBagConstraints();
				constraintsBBPluginTextFieldBomPara.gridx = 1;
				constraintsBBPluginTextFieldBomPara.gridy = 1;
				constraintsBBPluginTextFieldBomPara.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginTextFieldBomPara.weightx = 1.0;
				constraintsBBPluginTextFieldBomPara.weighty = 1.0;
				constraintsBBPluginTextFieldBomPara.ipadx = 1;
				constraintsBBPluginTextFieldBomPara.ipady = -2;
				constraintsBBPluginTextFieldBomPara.insets = new Insets(3, 6, 1, 55);
				getBorderPanelDadosCadastrais().add(getBBPluginTextFieldBomPara(), constraintsBBPluginTextFieldBomPara);
				GridBagConstraints constraintsBBPluginLabelInscricao = new GridBagConstraints();
				constraintsBBPluginLabelInscricao.gridx = 0;
				constraintsBBPluginLabelInscricao.gridy = 2;
				constraintsBBPluginLabelInscricao.anchor = GridBagConstraints.WEST;
				constraintsBBPluginLabelInscricao.weightx = 1.0;
				constraintsBBPluginLabelInscricao.weighty = 1.0;
				constraintsBBPluginLabelInscricao.insets = new Insets(3, 23, 1, 0);
				getBorderPanelDadosCadastrais().add(getBBPluginLabelInscricao(), constraintsBBPluginLabelInscricao);
				GridBagConstraints constraintsBBPluginLabelNome = new GridBagConstraints();
				constraintsBBPluginLabelNome.gridx = 2;
				constraintsBBPluginLabelNome.gridy = 2;
				constraintsBBPluginLabelNome.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginLabelNome.anchor = GridBagConstraints.WEST;
				constraintsBBPluginLabelNome.weightx = 1.0;
				constraintsBBPluginLabelNome.weighty = 1.0;
				constraintsBBPluginLabelNome.insets = new Insets(3, 20, 1, 0);
				getBorderPanelDadosCadastrais().add(getBBPluginLabelNome(), constraintsBBPluginLabelNome);
				GridBagConstraints constraintsTextFieldNome = new GridBagConstraints();
				constraintsTextFieldNome.gridx = 4;
				constraintsTextFieldNome.gridy = 2;
				constraintsTextFieldNome.gridwidth = 2;
				constraintsTextFieldNome.fill = GridBagConstraints.HORIZONTAL;
				constraintsTextFieldNome.weightx = 1.0;
				constraintsTextFieldNome.weighty = 1.0;
				constraintsTextFieldNome.ipadx = 200;
				constraintsTextFieldNome.ipady = -2;
				constraintsTextFieldNome.insets = new Insets(3, 2, 1, 25);
				getBorderPanelDadosCadastrais().add(getTextFieldNome(), constraintsTextFieldNome);
				GridBagConstraints constraintsBBPluginMaskedTextFieldInscricao = new GridBagConstraints();
				constraintsBBPluginMaskedTextFieldInscricao.gridx = 1;
				constraintsBBPluginMaskedTextFieldInscricao.gridy = 2;
				constraintsBBPluginMaskedTextFieldInscricao.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginMaskedTextFieldInscricao.ipadx = 80;
				constraintsBBPluginMaskedTextFieldInscricao.ipady = -2;
				constraintsBBPluginMaskedTextFieldInscricao.insets = new Insets(3, 6, 1, 15);
				getBorderPanelDadosCadastrais().add(getBBPluginMaskedTextFieldInscricao(),
						constraintsBBPluginMaskedTextFieldInscricao);
				// Added after the other rows, but gridy 0 still puts the magnetic band above them,
				// since GridBagLayout places by coordinates, not by order of addition.
				GridBagConstraints constraintsBorderPanelCheque = new GridBagConstraints();
				constraintsBorderPanelCheque.gridx = 0;
				constraintsBorderPanelCheque.gridy = 0;
				constraintsBorderPanelCheque.gridwidth = 5;
				constraintsBorderPanelCheque.fill = GridBagConstraints.HORIZONTAL;
				constraintsBorderPanelCheque.insets = new Insets(0, 20, 3, 20);
				getBorderPanelDadosCadastrais().add(getBorderPanelCheque(), constraintsBorderPanelCheque);
				GridBagConstraints constraintsBBPluginLabelNome1 = new GridBagConstraints();
				constraintsBBPluginLabelNome1.gridx = 2;
				constraintsBBPluginLabelNome1.gridy = 3;
				constraintsBBPluginLabelNome1.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginLabelNome1.anchor = GridBagConstraints.WEST;
				constraintsBBPluginLabelNome1.weightx = 1.0;
				constraintsBBPluginLabelNome1.weighty = 1.0;
				constraintsBBPluginLabelNome1.insets = new Insets(3, 20, 1, 0);
				getBorderPanelDadosCadastrais().add(getBBPluginLabelNome1(), constraintsBBPluginLabelNome1);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return borderPanelDadosCadastrais;
	}
	/**
	 * Return the BorderPanelMovimentacoes property value.
	 * @return com.ibm.webrunner.widget.BorderPanel
	 */

	private BorderPanel getBorderPanelMovimentacoes(){
		// The list sits at (0,0) and the description area at (1,0); the description's ipadx of
		// -154 shrinks its preferred width so the list, padded by 55, takes more of the row. The
		// legend label sits below the list at (0,1).
		if(borderPanelMovimentacoes == null){
			try{
				borderPanelMovimentacoes = new BorderPanel();
				borderPanelMovimentacoes.setName("BorderPanelMovimentacoes");
				borderPanelMovimentacoes.setLayout(new GridBagLayout());
				borderPanelMovimentacoes.setText("Movimentações");
				borderPanelMovimentacoes.setTextFont(new Font("sansserif", 1, 12));
				borderPanelMovimentacoes.setForeground(SystemColor.activeCaption);
				borderPanelMovimentacoes.setColor(SystemColor.activeCaption);
				GridBagConstraints constraintsMultiColumnListboxMovimentacoes = new GridBagConstraints();
				constraintsMultiColumnListboxMovimentacoes.gridx = 0;
				constraintsMultiColumnListboxMovimentacoes.gridy = 0;
				constraintsMultiColumnListboxMovimentacoes.fill = GridBagConstraints.HORIZONTAL;
				constraintsMultiColumnListboxMovimentacoes.weightx = 1.0;
				constraintsMultiColumnListboxMovimentacoes.weighty = 1.0;
				constraintsMultiColumnListboxMovimentacoes.ipadx = 55;
				constraintsMultiColumnListboxMovimentacoes.ipady = 74;
				constraintsMultiColumnListboxMovimentacoes.insets = new Insets(5, 5, 5, 5);
				getBorderPanelMovimentacoes().add(getMultiColumnListboxMovimentacoes(),
						constraintsMultiColumnListboxMovimentacoes);
				GridBagConstraints constraintsBBPluginListDescricaoMovimentacao = new GridBagConstraints();
				constraintsBBPluginListDescricaoMovimentacao.gridx = 1;
				constraintsBBPluginListDescricaoMovimentacao.gridy = 0;
				constraintsBBPluginListDescricaoMovimentacao.fill = GridBagConstraints.HORIZONTAL;
				constraintsBBPluginListDescricaoMovimentacao.weightx = 1.0;
				constraintsBBPluginListDescricaoMovimentacao.weighty = 1.0;
				constraintsBBPluginListDescricaoMovimentacao.ipadx = -154;
				constraintsBBPluginListDescricaoMovimentacao.insets = new Insets(5, 5, 5, 5);
				getBorderPanelMovimentacoes().add(getBBPluginListDescricaoMovimentacao(),
						constraintsBBPluginListDescricaoMovimentacao);
				GridBagConstraints constraintsLabel1 = new GridBagConstraints();
				constraintsLabel1.gridx = 0;
				constraintsLabel1.gridy = 1;
				constraintsLabel1.anchor = GridBagConstraints.WEST;
				constraintsLabel1.ipady = -12;
				constraintsLabel1.insets = new Insets(0, 6, 0, 0);
				getBorderPanelMovimentacoes().add(getLabel1(), constraintsLabel1);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return borderPanelMovimentacoes;
	}
	/**
	 * Return the Label1 property value.
	 * @return Label
	 */

	private Label getLabel1(){
		// Explains the " (*)" suffix that popularSituacoes appends to the occurrence text of the
		// current situation.
		if(label1 == null){
			try{
				label1 = new Label();
				label1.setName("Label1");
				label1.setFont(new Font("dialog", 0, 10));
				label1.setText("(*) situação atual");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return label1;
	}
	/**
	 * Return the MaskedTextFieldValor property value.
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */

	private BBPluginMaskedTextField getMaskedTextFieldValor(){
		// The mask is 25 characters long, the same as the maximum size: 17 integer digits in
		// groups of 2 and 3 (2 + 3 × 5) plus 2 decimals, with 6 literal separators. It cannot be
		// edited, and initialize also disables it.
		if(maskedTextFieldValor == null){
			try{
				maskedTextFieldValor = new BBPluginMaskedTextField();
				maskedTextFieldValor.setName("MaskedTextFieldValor");
				maskedTextFieldValor.setToolTipText("digite o valor do cheque");
				maskedTextFieldValor.setReturnLiterals(false);
				maskedTextFieldValor.setMask("##.###.###.###.###.###,##");
				maskedTextFieldValor.setInputDirection(InputDirection.LEFT);
				maskedTextFieldValor.setEditable(false);
				maskedTextFieldValor.setBlankChar(' ');
				maskedTextFieldValor.setBackground(SystemColor.activeCaptionText);
				maskedTextFieldValor.setTamanhoMaximo(25);
				maskedTextFieldValor.setMoveCursor(false);
				maskedTextFieldValor.setReturnBlanks(true);
				maskedTextFieldValor.setFont(new Font("monospaced", 0, 12));
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return maskedTextFieldValor;
	}
	/**
	 * Return the MenuSeparator1 property value.
	 * @return MenuItem
	 */

	private MenuItem getMenuSeparator1(){
		// An AWT MenuItem whose label is "-" is drawn as a separator line, which splits Incluir
		// and Excluir from the transform item.
		if(menuSeparator1 == null){
			try{
				menuSeparator1 = new MenuItem();
				menuSeparator1.setLabel("-");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return menuSeparator1;
	}
	/**
	 * Return the MultiColumnListboxMovimentacoes property value.
	 * @return MultiColumnListbox
	 */

	private MultiColumnListbox getMultiColumnListboxMovimentacoes(){
		// Column order is fixed by the order of addColumn: 0 cheque number, 1 situation code, 2
		// date, 3 occurrence, 4 IOF, 5 interest, 6 other charges. Only date and occurrence are
		// visible. Every getSelectedRow()[n] and getRow(i)[n] elsewhere uses these indexes, so
		// rows added by popularSituacoes must keep this order.
		if(multiColumnListboxMovimentacoes == null){
			try{
				multiColumnListboxMovimentacoes = new MultiColumnListbox();
				multiColumnListboxMovimentacoes.setName("MultiColumnListboxMovimentacoes");
				multiColumnListboxMovimentacoes.setSelectionForeground(SystemColor.activeCaptionText);
				multiColumnListboxMovimentacoes.setBackground(SystemColor.activeCaptionText);
				multiColumnListboxMovimentacoes.setSelectionBackground(SystemColor.activeCaption);
				multiColumnListboxMovimentacoes.addColumn("NumeroCheque");
				ListboxColumn column1 = multiColumnListboxMovimentacoes.getColumnInfo(0);
				column1.setVisible(false);
				multiColumnListboxMovimentacoes.addColumn("CodigoSituacao");
				column1 = multiColumnListboxMovimentacoes.getColumnInfo(1);
				column1.setVisible(false);
				multiColumnListboxMovimentacoes.addColumn("Data");
				column1 = multiColumnListboxMovimentacoes.getColumnInfo(2);
				column1.setWidth(81);
				multiColumnListboxMovimentacoes.addColumn("Ocorrência");
				column1 = multiColumnListboxMovimentacoes.getColumnInfo(3);
				column1.setWidth(160);
				// The popup is attached to the list so that show() in mouseReleased and
				// bBPluginList1_MousePressed can use the list as its origin;
				// getMultiColumnListboxMovimentacoes() returns the field already assigned, so this
				// does not recurse.
				getMultiColumnListboxMovimentacoes().add(getPopupMenu());
				multiColumnListboxMovimentacoes.addColumn("Valor IOF");
				column1 = multiColumnListboxMovimentacoes.getColumnInfo(4);
				column1.setVisible(false);
				multiColumnListboxMovimentacoes.addColumn("Valor Juros");
				column1 = multiColumnListboxMovimentacoes.getColumnInfo(5);
				column1.setVisible(false);
				multiColumnListboxMovimentacoes.addColumn("Valor Outros Encargos");
				column1 = multiColumnListboxMovimentacoes.getColumnInfo(6);
				column1.setVisible(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return multiColumnListboxMovimentacoes;
	}
	/**
	 * Return the PanelBotoes property value.
	 * @return Panel
	 */

	private Panel getPanelBotoes(){
		// A GridLayout with no arguments gives one row of equal cells, so the buttons appear left
		// to right as Imprimir, Ajuda, Sair in order of addition.
		if(panelBotoes == null){
			try{
				panelBotoes = new Panel();
				panelBotoes.setName("PanelBotoes");
				panelBotoes.setLayout(new GridLayout());
				panelBotoes.add(getBBPluginButtonSair1(), getBBPluginButtonSair1().getName());
				panelBotoes.add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
				panelBotoes.add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return panelBotoes;
	}
	/**
	 * Return the PopExcluir property value.
	 * @return MenuItem
	 */

	private MenuItem getPopExcluir(){
		// The action command strings are set but never read here; EventHandler identifies menu
		// items by object identity.
		if(popExcluir == null){
			try{
				popExcluir = new MenuItem();
				popExcluir.setActionCommand("PopExcluir");
				popExcluir.setLabel("Excluir");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return popExcluir;
	}
	/**
	 * Return the PopIncluir property value.
	 * @return MenuItem
	 */

	private MenuItem getPopIncluir(){
		if(popIncluir == null){
			try{
				popIncluir = new MenuItem();
				popIncluir.setActionCommand("PopIncluir");
				popIncluir.setLabel("Incluir");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return popIncluir;
	}
	/**
	 * Return the PopTransformarSituacao property value.
	 * @return MenuItem
	 */

	private MenuItem getPopTransformarSituacao(){
		if(popTransformarSituacao == null){
			try{
				popTransformarSituacao = new MenuItem();
				popTransformarSituacao.setActionCommand("PopTransformarSituacao");
				popTransformarSituacao.setLabel("Transformar em situação atual");
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return popTransformarSituacao;
	}
	/**
	 * Return the PopupMenu property value.
	 * @return PopupMenu
	 */

	private PopupMenu getPopupMenu(){
		// Menu order: Incluir, Excluir, separator, then the transform item. mouseReleased enables
		// or disables Excluir before each show.
		if(popupMenu == null){
			try{
				popupMenu = new PopupMenu();
				popupMenu.add(getPopIncluir());
				popupMenu.add(getPopExcluir());
				popupMenu.add(getMenuSeparator1());
				popupMenu.add(getPopTransformarSituacao());
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return popupMenu;
	}
	/**
	 * Return the TextFieldNome property value.
	 * @return br.com.bb.plugins.beans.BBPluginTextField
	 */

	private BBPluginTextField getTextFieldNome(){
		// Holds the issuer's name; popularTela writes it only when obterEmitente returns a
		// non-null person code and name, otherwise the previous text stays.
		if(textFieldNome == null){
			try{
				textFieldNome = new BBPluginTextField();
				textFieldNome.setName("TextFieldNome");
				textFieldNome.setEnabled(false);
			}catch(Throwable exc){
				handleException(exc);
			}
		}
		return textFieldNome;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */

	private void handleException(Throwable exception){
		/* Today, if there's a problem, nothing to do */
	}

	public void incluir(Object obj){
		// Metódo vazio
	}

	/**
	 * Registers the listeners of the components.
	 */

	private void initConnections() throws Exception{
		// registering this class as mouse listener for the MultiColumnListbox
		getMultiColumnListboxMovimentacoes().addMouseListener(this);
		((Button) getBBPluginButtonSair()).addActionListener(eventHandler);
		// Item events from the list lead through connEtoC1 to popularDescricaoMovimentacao, so
		// each selection change makes a fresh ControleCheques lookup for the selected row.
		getMultiColumnListboxMovimentacoes().addItemListener(eventHandler);
		getPopIncluir().addActionListener(eventHandler);
		getPopExcluir().addActionListener(eventHandler);
		((Button) getBBPluginButtonSair1()).addActionListener(eventHandler);
		getPopTransformarSituacao().addActionListener(eventHandler);
	}

	private void initialize(){
		try{
			// The value field is disabled before any layout work; together with setEditable(false)
			// in its getter this keeps the amount display-only.
			getMaskedTextFieldValor().setEnabled(false);
			setName("PanelDetalhamentoCheque1");
			setCentralizado(true);
			setLayout(new GridBagLayout());
			setBorda(true);
			// The preferred starting size of 657 by 436 is also what main uses to size its test
			// frame.
			setSize(657, 436);
			// The button row is at gridy 2, anchored to the right, with 20 pixels of bottom inset
			// and 26 on the right.
			GridBagConstraints constraintsPanelBotoes = new GridBagConstraints();
			constraintsPanelBotoes.gridx = 0;
			constraintsPanelBotoes.gridy = 2;
			constraintsPanelBotoes.anchor = GridBagConstraints.EAST;
			constraintsPanelBotoes.ipadx = 50;
			constraintsPanelBotoes.insets = new Insets(3, 0, 20, 26);
			add(getPanelBotoes(), constraintsPanelBotoes);
			GridBagConstraints constraintsBorderPanelDadosCadastrais = new GridBagConstraints();
			constraintsBorderPanelDadosCadastrais.gridx = 0;
			constraintsBorderPanelDadosCadastrais.gridy = 0;
			constraintsBorderPanelDadosCadastrais.weightx = 1.0;
			constraintsBorderPanelDadosCadastrais.weighty = 1.0;
			constraintsBorderPanelDadosCadastrais.insets = new Insets(20, 20, 2, 20);
			add(getBorderPanelDadosCadastrais(), constraintsBorderPanelDadosCadastrais);
			GridBagConstraints constraintsBorderPanelMovimentacoes = new GridBagConstraints();
			constraintsBorderPanelMovimentacoes.gridx = 0;
			constraintsBorderPanelMovimentacoes.gridy = 1;
			constraintsBorderPanelMovimentacoes.fill = GridBagConstraints.BOTH;
			constraintsBorderPanelMovimentacoes.weightx = 1.0;
			// Weighty 50 against 1 for the registration panel and 0 for the buttons gives the
			// movements panel 50 of every 51 extra vertical pixels; for example, 102 extra pixels
			// split as 100 to the movements panel and 2 to the registration panel.
			constraintsBorderPanelMovimentacoes.weighty = 50.0;
			constraintsBorderPanelMovimentacoes.insets = new Insets(4, 20, 0, 20);
			add(getBorderPanelMovimentacoes(), constraintsBorderPanelMovimentacoes);
			// Runs last, inside the same try. The casts to Button in initConnections need
			// BBPluginButton to be an AWT Button; if any registration throws, the ones after it
			// are skipped and handleException drops the error.
			initConnections();
		}catch(Throwable exc){
			handleException(exc);
		}
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args){
		// Standalone harness: shows the panel in a Frame sized to the panel and exits the JVM when
		// the window closes. No cheque is loaded, so numeroCheque stays 0.
		try{
			Frame frame = new Frame();
			PanelDetalhamentoCheque panel = new PanelDetalhamentoCheque();
			frame.add("Center", panel);
			frame.setSize(panel.getSize());
			frame.addWindowListener(new WindowAdapter(){

				public void windowClosing(WindowEvent e){
					System.exit(0);
				}
			});
			frame.setVisible(true);
		}catch(Throwable exception){
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Not used
	 */

	public void mouseClicked(MouseEvent e){}
	/**
	 * Not used
	 */

	public void mouseEntered(MouseEvent e){}
	/**
	 * Not used
	 */

	public void mouseExited(MouseEvent e){}
	/**
	 * Not used
	 */

	public void mousePressed(MouseEvent e){}

	/**
	 * Description : Sets the behavior when the right mouse button is clicked
	 * @param e MouseEvent
	 */

	public void mouseReleased(MouseEvent e){
		// checks to see that the source of the MouseEvent is the MultiColumnListbox
		if (((Component) e.getSource()).getParent() == getMultiColumnListboxMovimentacoes()){
			// checks to see that the right mouse button was pressed
			if (e.getModifiers() == InputEvent.BUTTON3_MASK){
				// The popup only opens when the event source's parent is the list and the
				// modifiers equal BUTTON3_MASK exactly, so a right click with Shift or Ctrl held
				// does not match. With 0 or 1 rows Excluir is disabled, so the only remaining
				// situation cannot be deleted from here.
				if (getMultiColumnListboxMovimentacoes().getRowCount() < 2){
					getPopExcluir().setEnabled(false);
				}else{
					getPopExcluir().setEnabled(true);
				}
				// shows the PopUpMenu
				getPopupMenu().show(getMultiColumnListboxMovimentacoes(), e.getX(), e.getY() + 22);
			}
		}
	}

	/**
	 * Reached through connEtoC1 whenever the list's item state changes.
	 */
	public void multiColumnListboxMovimentacoes_ItemStateChanged(ItemEvent e){
		popularDescricaoMovimentacao();
	}

	/**
	 * Nothing happens unless the user confirms. The row to delete is identified by numeroCheque
	 * plus the code in column 1 and the date in column 2. If the delete fails, the error is shown
	 * but the cheque is still reloaded and the list rebuilt, so the screen shows what the
	 * controller actually holds.
	 */
	public void popExcluir_ActionPerformed(ActionEvent actionEvent){

		if (getRoteador().exibirMensagemConfirmacao("Atenção", "Confirma exclusão da situação selecionada?")){
			SituacaoCheque situacao = new SituacaoCheque();
			situacao.setNumeroChequeFK(numeroCheque);
			situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[1]);
			try{
				situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes()
						.getSelectedRow()[2]));
				ControleCheques.getControleCheques().excluir(situacao);
			}catch(Throwable t){
				getRoteador().exibirMensagemErro(t);
			}
			Cheque cheque = new Cheque();
			cheque.setNumeroCheque(numeroCheque);
			try{
				ControleCheques.getControleCheques().obterCheque(cheque);
			}catch(Throwable t){
				getRoteador().exibirMensagemErro(t);
			}
			popularSituacoes(cheque);
		}

	}

	/**
	 * obterCheque runs after the inclusion call so that the Cheque passed to popularSituacoes
	 * carries the current situation used for the " (*)" marker. Any failure skips the rest of the
	 * steps and is shown through getRoteador.
	 */
	public void popIncluir_ActionPerformed(ActionEvent actionEvent){

		try{
			Cheque cheque = new Cheque();
			cheque.setNumeroCheque(numeroCheque);
			ControleCheques.getControleCheques().abrirInclusaoSituacaoCheque(cheque);
			ControleCheques.getControleCheques().obterCheque(cheque);
			popularSituacoes(cheque);
		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * The situation key comes from the selected row (code in column 1, date in column 2) and
	 * numeroCheque. The cheque is loaded first so that alterar receives all of its stored data,
	 * with only the current situation replaced.
	 */
	public void popTransformarSituacao_ActionPerformed(ActionEvent actionEvent){
		try{
			SituacaoCheque situacao = new SituacaoCheque();
			situacao.setNumeroChequeFK(numeroCheque);
			situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[1]);
			situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes()
					.getSelectedRow()[2]));
			Cheque cheque = new Cheque();
			cheque.setNumeroCheque(situacao.getNumeroChequeFK());
			ControleCheques.getControleCheques().obterCheque(cheque);
			// The selected row becomes the current situation, and obterSituacao is called on it
			// before the cheque is saved. The list and its "(*)" marker are then reloaded by
			// popularSituacoes.
			cheque.setSituacaoChequeAtual(situacao);
			ControleCheques.getControleCheques().obterSituacao(cheque.getSituacaoChequeAtual());
			ControleCheques.getControleCheques().alterar(cheque);
			popularSituacoes(cheque);
		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Populates the description of the movement selected in MultiColumnListboxMovimentacoes
	 */

	public void popularDescricaoMovimentacao(){
		// Builds the text in up to three parts: discount values, the list of occurrences, and a
		// remittance number. Each part is added only when its condition holds.
		String descricao = "";
		String juros = "";
		String IOF = "";
		String outrosEncargos = "";
		try{
			// Column 5 is compared as text with "0.0", so a value written any other way, such as
			// "0" or "0.00", still counts as non-zero and the discount block is shown.
			if (!((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[5])
					.equalsIgnoreCase("0.0")){
				juros = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[5], 2);
				IOF = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[4], 2);
				outrosEncargos = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[6],
						2);
				// padR widens each value to 10 characters so that, together with the tabs and the
				// monospaced font, the three figures line up.
				juros = Util.padR(juros, 10, " ");
				IOF = Util.padR(IOF, 10, " ");
				outrosEncargos = Util.padR(outrosEncargos, 10, " ");
				descricao = "Valores do desconto: \n - Juros: \t\t" + juros + "\n - IOF: \t\t" + IOF
						+ "\n - Outros Encargos: \t" + outrosEncargos + "\n\n";
			}
		
			// The situation key is rebuilt from the row and numeroCheque; obterSituacao then fills
			// its list of TipoOcorrenciaCheque entries.
			SituacaoCheque situacao = new SituacaoCheque();
			situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getSelectedRow()[1]);
			situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes()
					.getSelectedRow()[2]));
			situacao.setNumeroChequeFK(numeroCheque);
		
			ControleCheques.getControleCheques().obterSituacao(situacao);
		
			// Each occurrence becomes one line of the form "code - description", under the
			// "Ocorrências:" heading.
			if (situacao.getTipoOcorrenciaCheque().size() > 0){
				String ocorrencias = "Ocorrências:\n";
				for (int i = 0; i < situacao.getTipoOcorrenciaCheque().size(); i++){
					ocorrencias += ((TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(i))
							.getCodigoOcorrenciaCheque()
							+ " - ";
					ocorrencias += ((TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(i))
							.getTextoDescricao()
							+ "\n";
				}
				descricao += ocorrencias;
			}
			// Only for situation code "98" is the cheque loaded again, and its getNumeroRemessaFK
			// value is appended on the last line.
			if (situacao.getCodigoSituacaoCheque().equals("98")){
				Cheque cheque = new Cheque();
				cheque.setNumeroCheque(situacao.getNumeroChequeFK());
				ControleCheques.getControleCheques().obterCheque(cheque);
				descricao += "Nº da Remessa: " + cheque.getNumeroRemessaFK();
			}

		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
		// Runs after the catch, so after an error the area still shows whatever part of the text
		// was built before the failure; when there was no discount block and the lookup failed at
		// once, the area is cleared.
		getBBPluginListDescricaoMovimentacao().setText(descricao);
	}
	/**
	 * Populates the MultiColumnListboxMovimentacoes
	 * @param cheque Cheque
	 */

	public void popularSituacoes(Cheque cheque){
		// Clears both the list and the description first, so a stale description never remains
		// beside a rebuilt list. The cheque must already hold its current situation; if
		// getSituacaoChequeAtual returns null, the first comparison throws and the list keeps only
		// the rows added before it, with the error shown.
		try{
			getMultiColumnListboxMovimentacoes().removeAllRows();
			getBBPluginListDescricaoMovimentacao().setText("");
			Vector v = ControleCheques.getControleCheques().obterListaSituacoes(cheque);
			for (int i = 0; i < v.size(); i++){
				// A row is the current situation only when both the code and the date equal those
				// of the cheque's current situation; the same code on another date gets no marker.
				if (((SituacaoCheque) v.elementAt(i)).getCodigoSituacaoCheque()
						.equals(cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque())
						&& ((SituacaoCheque) v.elementAt(i)).getDataSituacaoCheque()
								.equals(cheque.getSituacaoChequeAtual().getDataSituacaoCheque())){
					String[] s = ((SituacaoCheque) v.elementAt(i)).listarSituacaoCheque();
					// Column 3 is the visible occurrence column, so the marker appears there, and
					// prepararImpressao also prints it with the rest of the text.
					s[3] = s[3] + " (*)";
					getMultiColumnListboxMovimentacoes().addRow(s);
				}else{
					getMultiColumnListboxMovimentacoes()
							.addRow(((SituacaoCheque) v.elementAt(i)).listarSituacaoCheque());
				}
			}
		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Populates the screen
	 * @param cheque Cheque
	 */

	public void popularTela(Cheque cheque){
		// Must be the first step: every later handler reads numeroCheque instead of keeping this
		// Cheque object.
		numeroCheque = cheque.getNumeroCheque();
		getBBPluginTextFieldCompe().setText(cheque.getCodigoCamaraCompensacao());
		getBBPluginTextFieldBanco().setText(cheque.getCodigoBanco());
		getBBPluginTextFieldAgencia().setText(cheque.getCodigoPrefixoAgencia());
		getBBPluginTextFieldConta().setText(cheque.getNumeroContaCorrente());
		getBBPluginTextFieldNrCheque().setText(cheque.getNumeroImpressoCheque());
		getBBPluginTextFieldConvenio().setText(cheque.getNumeroConvenioChequeFK());
		getBBPluginTextFieldSeuNumero().setText(cheque.getSeuNumero());
		// The code must be at least 33 characters long: the three substrings take indexes 1–8,
		// 10–19 and 21–32, giving 8, 10 and 12 characters, and skip the characters at indexes 0, 9
		// and 20. A shorter code throws StringIndexOutOfBoundsException outside any try here,
		// which ends popularTela before the lookups and the list run.
		if (cheque.getCodigoCMC7() != null){
			getBBPluginMaskedTextFieldBand1().setText(cheque.getCodigoCMC7().substring(1, 9));
			getBBPluginMaskedTextFieldBand2().setText(cheque.getCodigoCMC7().substring(10, 20));
			getBBPluginMaskedTextFieldBand3().setText(cheque.getCodigoCMC7().substring(21, 33));
		}else{
			getBBPluginMaskedTextFieldBand1().setText("");
			getBBPluginMaskedTextFieldBand2().setText("");
			getBBPluginMaskedTextFieldBand3().setText("");
		}
		// The date and the value share one try, so a failure on the date also leaves the value
		// field unset, and the error is shown.
		try{
			getBBPluginTextFieldBomPara().setText(Util.formataDataAAAAMMDD(cheque.getDataBomPara().toString()));
			getMaskedTextFieldValor().setText(Util.desformatarValor(Util.formatarValor(cheque.getValor(), 2)));
		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
		try{
			// obterEmitente's result replaces the local object, and every following read uses that
			// returned instance; a null person code leaves both the identifier and the name fields
			// unchanged.
			EmitenteCheque emitenteCheque = new EmitenteCheque();
			emitenteCheque.getPessoa().setCodigoPessoa(cheque.getCodigoPessoaEmitenteFK());
			emitenteCheque = ControleCheques.getControleCheques().obterEmitente(emitenteCheque);
			if (emitenteCheque.getPessoa().getCodigoPessoa() != null){
				// An identifier code equal to "CPF", ignoring case, gets the 11-digit pattern; any
				// other code gets the "99.999.999/9999-99" pattern.
				if (emitenteCheque.getIdentificacao().getNumeroIdentificador() != null){
					if (emitenteCheque.getIdentificacao().getCodigoIdentificador()
							.equalsIgnoreCase("CPF")){
						getBBPluginMaskedTextFieldInscricao().setText(Util.formatarString(
								emitenteCheque.getIdentificacao().getNumeroIdentificador(), "999.999.999-99"));
					}else{
						getBBPluginMaskedTextFieldInscricao()
								.setText(Util.formatarString(
										emitenteCheque.getIdentificacao().getNumeroIdentificador(),
										"99.999.999/9999-99"));
					}
				}
				if (emitenteCheque.getPessoa().getNomePessoa() != null){
					getTextFieldNome().setText(emitenteCheque.getPessoa().getNomePessoa());
				}
			}
		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
		// The company name comes from the covenant holder's person code, not the issuer's; this
		// lookup is independent of the issuer block, so one failing does not stop the other.
		try{
			Pessoa pessoa = new Pessoa();
			pessoa.setCodigoPessoa(cheque.getCodigoPessoaConvenenteFK());
			ControleCheques.getControleCheques().obterPessoa(pessoa);
			getBBPluginTextFieldEmpresa().setText(pessoa.getNomePessoa());
		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
		// Runs last and outside the earlier tries; it has its own error handling, so the list is
		// rebuilt even when lookups above failed.
		popularSituacoes(cheque);
	}
	/**
	 * Cria um Vector com objetos Linha para posterior impressão do detalhamento do cheque
	 * @return Vector
	 */

	public Vector prepararImpressao(){
		// Tab positions for the printout: the left margin 5 for titles and rules, and columns 10,
		// 30 and 60 for the fields. Every entry is a Linha whose salto flag is set to false or
		// true.
		int margemEsquerda = 5;
		int margemColuna1 = 10;
		int margemColuna2 = 30;
		int margemColuna3 = 60;
		Vector impressao = new Vector();
		// Title entry in bold with salto false; it is followed by two entries whose text is a
		// single space.
		Linha linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.BOLD, 12));
		linha.setNovaPagina(false);
		linha.setSalto(false);
		linha
				.setTexto("- - - - - - - - - - - - - - - - - - Detalhamento de cheque - - - - - - - - - - - - - - - - - - - - - - - -");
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
		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(false);
		linha.setTab(margemEsquerda);
		// Convênio at the left margin with salto false, then Empresa at column 60 with salto true;
		// both texts come from the widgets, so the printout reflects what popularTela last wrote.
		linha.setTexto("Convênio: " + getBBPluginTextFieldConvenio().getText());
		impressao.addElement(linha);
		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha.setTab(margemColuna3);
		linha.setTexto("Empresa: " + getBBPluginTextFieldEmpresa().getText());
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
		linha
				.setTexto("_________________________________________________________________________________________________");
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
		// If formatting fails the error is shown, and the entry is added without its
		// "Valor:" text.
		try{
			// Reads the masked value field, whose text is formatted again to two decimals before
			// printing.
			linha.setTexto("Valor: "
					+ Util.formatarValor(getMaskedTextFieldValor().getText(),
							2));
		}catch(Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
		impressao.addElement(linha);
		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha.setTab(margemColuna3);
		linha.setTexto("Data 'bom para': "
				+ getBBPluginTextFieldBomPara().getText());
		impressao.addElement(linha);

		linha = new Linha();
		linha.setSalto(true);
		linha.setTexto(" ");
		impressao.addElement(linha);

		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha.setTab(margemColuna1);
		// Header and values are separated by fixed runs of spaces, so the columns line up only
		// while the field texts have the widths these spaces assume.
		linha
				.setTexto("Compe           Banco            Agência             Conta             Número cheque");
		impressao.addElement(linha);
		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha.setTab(margemColuna1);
		linha.setTexto(getBBPluginTextFieldCompe().getText()
				+ "             " + getBBPluginTextFieldBanco().getText()
				+ "              " + getBBPluginTextFieldAgencia().getText()
				+ "               " + getBBPluginTextFieldConta().getText()
				+ "      " + getBBPluginTextFieldNrCheque().getText());
		impressao.addElement(linha);

		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha
				.setTexto("_________________________________________________________________________________________________");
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
		// Inscrição at column 10 with salto false and Emitente at column 60 with salto true, both
		// read back from the screen fields.
		linha.setTexto("Inscrição:"
				+ getBBPluginMaskedTextFieldInscricao().getText());
		impressao.addElement(linha);
		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha.setTab(margemColuna3);
		linha.setTexto("Emitente:" + getTextFieldNome().getText());
		impressao.addElement(linha);

		linha = new Linha();
		linha.setSalto(true);
		linha.setTexto(" ");
		impressao.addElement(linha);

		linha = new Linha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha
				.setTexto("_________________________________________________________________________________________________");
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

		// For each list row: the date (column 2) at column 10, then the occurrence text (column 3,
		// including any " (*)" marker) at column 30.
		for (int i = 0; i < getMultiColumnListboxMovimentacoes().getRowCount(); i++){
			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
			linha.setSalto(false);
			linha.setTab(margemColuna1);
			linha.setTexto((String) getMultiColumnListboxMovimentacoes().getRow(i)[2]);
			impressao.addElement(linha);
			linha = new Linha();
			linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
			linha.setSalto(true);
			linha.setTab(margemColuna2);
			linha.setTexto((String) getMultiColumnListboxMovimentacoes().getRow(i)[3]);
			impressao.addElement(linha);
			// The same "0.0" text test as in popularDescricaoMovimentacao decides whether the
			// three discount lines are added; if formatting fails, the error is shown and the
			// lines are still added with the values formatted so far or empty strings.
			if (!((String) getMultiColumnListboxMovimentacoes().getRow(i)[5])
					.equalsIgnoreCase("0.0")){
				String juros = "";
				String IOF = "";
				String outrosEncargos = "";
				try{
					juros = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().getRow(i)[5], 2);
					IOF = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().getRow(i)[4], 2);
					outrosEncargos = Util.formatarValor((String) getMultiColumnListboxMovimentacoes().getRow(i)[6], 2);
					juros = Util.padR(juros, 10, " ");
					IOF = Util.padR(IOF, 10, " ");
					outrosEncargos = Util.padR(outrosEncargos, 10, " ");
				}catch(Throwable t){
					getRoteador().exibirMensagemErro(t);
				}
				linha = new Linha();
				linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
				linha.setSalto(true);
				linha.setTab(margemColuna2);
				linha.setTexto("Juros           :" + juros);
				impressao.addElement(linha);
				linha = new Linha();
				linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
				linha.setSalto(true);
				linha.setTab(margemColuna2);
				linha.setTexto("IOF             :" + IOF);
				impressao.addElement(linha);
				linha = new Linha();
				linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
				linha.setSalto(true);
				linha.setTab(margemColuna2);
				linha.setTexto("Outros encargos :" + outrosEncargos);
				impressao.addElement(linha);
			}

			// One obterSituacao call per row, so printing a list of n rows makes n controller
			// lookups; a failure on one row is shown and the loop goes on to the next.
			try{
				SituacaoCheque situacao = new SituacaoCheque();
				situacao.setCodigoSituacaoCheque((String) getMultiColumnListboxMovimentacoes().getRow(i)[1]);
				situacao.setDataSituacaoCheque(Util.strdataToDate((String) getMultiColumnListboxMovimentacoes().getRow(i)[2]));
				situacao.setNumeroChequeFK(numeroCheque);
				ControleCheques.getControleCheques().obterSituacao(situacao);
				if (situacao.getTipoOcorrenciaCheque().size() > 0){
					for (int j = 0; j < situacao.getTipoOcorrenciaCheque().size(); j++){
						linha = new Linha();
						linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
						linha.setSalto(true);
						linha.setTab(margemColuna2);
						linha.setTexto(String.valueOf(((TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(j))
								.getCodigoOcorrenciaCheque())
								+ " - "
								+ ((TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(j))
										.getTextoDescricao());
						impressao.addElement(linha);
					}
				}
			}catch(Throwable t){
				getRoteador().exibirMensagemErro(t);
			}

		}

		// The Vector holds only Linha objects, in print order; nothing here sends it to a printer.
		return impressao;
	}
}
