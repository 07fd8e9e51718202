/*
 * An AWT form that lets a user enter, change, view or delete a cheque convenente: a CPF or CNPJ
 * registration, a name, an address, a CEP and a UF, plus the table of convênios linked to it. The
 * host calls one of incluir, alterar, detalhar or excluir. Each stores a one-character operation
 * code ('I', 'A', 'D' or 'E') that later decides both validation and what the Ok button does,
 * through selecionarOperacao. Widgets are built lazily by their getters and wired by
 * initConnections to a single EventHandler, which routes each event to a handle* wrapper that
 * reports any Throwable through the router. The shared ConvenenteCheque is copied to the screen by
 * popularTela and read back from it by obterConvenenteChequeTela, and all loading and saving goes
 * through the ControleConvenentes singleton.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

/**
 * Implements the host's cadastro and manutenção callbacks; the callbacks with empty bodies
 * (alterado, excluido, incluido, selecionar and both listar overloads) deliberately do nothing for
 * this screen.
 */
public class PanelCadastroConvenentes extends br.com.bb.plugins.interfaces.infraestrutura.PanelBB implements br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro, br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao 
{
	/**
	 * Every widget field starts null and is created, configured and cached on the first call to
	 * its getter, so code must reach widgets through the getters rather than the fields.
	 */
	private  BBPluginChoiceAuto bBPluginChoiceUF = null;
	private  BBPluginLabel bBPluginLabel13 = null;
	private  BBPluginLabel bBPluginLabel14 = null;
	private  BBPluginLabel bBPluginLabel15 = null;
	private  BBPluginLabel bBPluginLabel16 = null;
	private  BBPluginLabel bBPluginLabel17 = null;
	private  BBPluginLabel bBPluginLabel19 = null;
	private  BBPluginLabel bBPluginLabel191 = null;
	private  BBPluginLabel bBPluginLabel192 = null;
	private  BBPluginTextField bBPluginTextFieldBairro = null;
	private  BBPluginTextField bBPluginTextFieldCidade = null;
	private  BBPluginTextField bBPluginTextFieldEndereco = null;
	private  BBPluginTextField bBPluginTextFieldNome = null;
	private  com.ibm.webrunner.widget.BorderPanel borderPanel1 = null;
	private  BBPluginCheckBox checkboxCNPJ = null;
	private  BBPluginCheckBox checkboxCPF = null;
	private  BBPluginMaskedTextField maskedTextFieldCep = null;
	private  BBPluginLabel bBPluginLabel3 = null;
	private  com.ibm.webrunner.widget.BorderPanel borderPanel21 = null;
	  /**
	   * One handler instance serves every widget. Field initializers run before the constructor
	   * body, so this instance already exists when initialize calls initConnections.
	   */
	  EventHandler eventHandler = new EventHandler();
	private  com.ibm.webrunner.widget.BorderPanel borderPanel11 = null;
	private  com.ibm.webrunner.widget.MultiColumnListbox multiColumnListboxConvenios = null;
	/**
	 * Shared by the CPF and CNPJ checkboxes once initConnections binds them, which makes the two
	 * boxes mutually exclusive.
	 */
	private  CheckboxGroup checkboxGroup1 = null;
	/**
	 * Holds 'I', 'A', 'D' or 'E' once the host has called incluir, alterar, detalhar or excluir.
	 * Until then it is the default char zero, and with that value selecionarOperacao does nothing
	 * and criticarDados skips the registration check.
	 */
	private char indicadorOperacao;
	private  BBPluginButton bBPluginButtonAlterarConvenio = null;
	private  BBPluginButton bBPluginButtonComunicacao = null;
	private  BBPluginButton bBPluginButtonExcluirConvenio = null;
	private  BBPluginButton bBPluginButtonIncluirConvenio = null;
	private  BBPluginButton bBPluginButtonOk = null;
	private  BBPluginButton bBPluginButtonSair = null;
	/**
	 * The business object the screen reads from and writes into. It may be supplied by the host
	 * through setConvenenteCheque or created empty by getConvenenteCheque.
	 */
	private  ConvenenteCheque convenenteCheque = null;
	/**
	 * Holds the CPF or CNPJ digits; its size and mask are switched between 11 and 14 positions
	 * depending on which type checkbox is selected.
	 */
	private  BBPluginMaskedTextField maskedTextFieldInscricao = null;
  
  
  /**
   * Sources are matched by identity against the getters. Because the getters cache their widgets,
   * they return the same instances that initConnections registered this handler on.
   */
  class EventHandler implements ActionListener, FocusListener, ItemListener 
  {
    /**
     * These are independent ifs rather than else-ifs, but each button is a distinct instance, so
     * at most one branch matches any event.
     */
    public void actionPerformed(ActionEvent event) 
    {
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getBBPluginButtonOk()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleOkAction(event);
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getBBPluginButtonIncluirConvenio()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleIncluirConvenioAction(event);
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getBBPluginButtonComunicacao()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleComunicacaoAction(event);
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getBBPluginButtonSair()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleSairAction(event);
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getBBPluginButtonExcluirConvenio()) 
    	  br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleExcluirConvenioAction(event);
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getBBPluginButtonAlterarConvenio()) 
    	  br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleAlterarConvenioAction(event);
    }
    /**
     * Only focus arriving in the name field is acted on; the handler validates the registration
     * the user has just left.
     */
    public void focusGained(FocusEvent event) 
    {
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getBBPluginTextFieldNome()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleNomeFocusGained(event);
    }
    public void focusLost(FocusEvent event){}
    public void itemStateChanged(ItemEvent event) 
    {
      // Both checks test the same listbox, so any item event from it enables both the Alterar and
      // Excluir buttons, whatever the state change was.
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getMultiColumnListboxConvenios()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleConveniosItemAlterar(event);
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getMultiColumnListboxConvenios()) 
          br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleConveniosItemExcluir(event);  
      // Each type checkbox has its own handler that re-masks the registration field for CPF or for
      // CNPJ.
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getCheckboxCPF()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleCheckboxCpfStateChanged(event);
      if (event.getSource() == br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.getCheckboxCNPJ()) 
        br.com.bb.plugins.interfaces.cheques.PanelCadastroConvenentes.this.handleCheckboxCnpjStateChanged(event);
    }
  }
  
  
  /**
   * Builds the whole form through initialize, which adds the panels and buttons and registers the
   * listeners.
   */
  public PanelCadastroConvenentes() 
  {
    super();
    initialize();
  }
  
  
  /**
   * Unlike the no-argument constructor, this one does not call initialize, so no components are
   * added and no listeners are registered here.
   */
  public PanelCadastroConvenentes(LayoutManager layout) 
  {
    super(layout);
  }
  
  
  public void alterado(Object objetoNegocio)
  {
  }

  /**
   * Opens an existing convenente for editing. The type checkboxes and the registration field are
   * locked so the key cannot change. popular must run before popularTela so that the UF choice
   * already holds its items when popularTela selects the stored UF; popularConvenios then fills
   * the table for this same object.
   */
  public void alterar(Object objetoNegocio)
  {
	 this.setTitle("Alterar convenentes");
    setConvenenteCheque((ConvenenteCheque) objetoNegocio);
    setIndicadorOperacao('A');
    getCheckboxCNPJ().setEnabled(false);
    getCheckboxCPF().setEnabled(false);
    getMaskedTextFieldInscricao().setEnabled(false);
    popular();
    popularTela();
    popularConvenios();
    getBBPluginTextFieldNome().requestFocus();
  }
  
  /**
   * Saves the edited convenente after criticarDados passes, and closes the form only if the
   * controller call succeeds. An SQLException is shown as a plain message and the form stays open;
   * any other Throwable propagates up to handleOkAction, which reports it through handleException.
   */
  public void alterarConvenente()
  {
    if (criticarDados())
    {
      try
      {
    	  br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().alterar(obterConvenenteChequeTela());
    	  fechar();
      }
      catch (SQLException sqlerror)
      {
        getRoteador().exibirMensagem(sqlerror.getMessage());
      }
    }
  }
  
  
  /**
   * Called when the panel is activated; it puts the cursor in the registration field.
   */
  public void ativado()
  {
    getMaskedTextFieldInscricao().requestFocus();
  }

  
  /**
   * Opens the router interface named "ConvenentesConvenio" with no argument and shows it.
   */
  public void bBPluginButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    getRoteador().abrirInterface("ConvenentesConvenio",null).exibir();
  }

  
  /**
   * Opens the router interface named "ConvenentesTransmissao" with no argument and shows it.
   */
  public void bBPluginButton11_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    getRoteador().abrirInterface("ConvenentesTransmissao",null).exibir();
  }

  
  /**
   * Performs the current operation, exactly as Ok does once its checks have passed.
   */
  public void bBPluginButton12_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    selecionarOperacao();
  }
  
  
  
  /**
   * obterConvenenteChequeTela copies the screen into the shared object and, when no row is
   * selected, selects row 0. As a result, the alteration dialog receives the convênio number from
   * the selected row, or from the first row.
   */
  public void bBPluginButtonAlterarConvenio_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    try
    {
    	br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().abrirAlteracaoConfiguracaoCheque(obterConvenenteChequeTela());
    }
    catch (Throwable error)
    {
      getRoteador().exibirMensagemErro(error);
    } 
  }

  
  /**
   * Opens the "ConvenentesTransmissao" interface, as bBPluginButton11 does.
   */
  public void bBPluginButtonComunicacao_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    getRoteador().abrirInterface("ConvenentesTransmissao",null).exibir();
  }

  
  /**
   * Refuses to delete the last convênio of the convenente the application currently works with.
   * That is the case when its person code matches the one on screen, ignoring case, and the table
   * has one row or fewer. Otherwise the controller's exclusion dialog runs. If the object still
   * carries a convênio number afterwards, the selected row is removed and the table is reloaded
   * from the controller.
   */
  public void bBPluginButtonExcluirConvenio_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    try
    {
    	if (br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa().equalsIgnoreCase(getConvenenteCheque().getPessoa().getCodigoPessoa()) &&
        	getMultiColumnListboxConvenios().getRowCount()<= 1) 
    		getRoteador().exibirMensagem("Não é possível excluir o convenente atual");
    	else
    	{
    		// An empty table makes obterConvenenteChequeTela set the number to null, so the
    		// removal below is skipped. A non-empty table guarantees a selected row, so
    		// getSelectedIndex is not -1 when removeRow uses it.
    		br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().abrirExclusaoConfiguracaoCheque(obterConvenenteChequeTela());
    		if (getConvenenteCheque().getConfiguracaoCheque().getNumeroConvenioCheque() != null)
    		{
    			getMultiColumnListboxConvenios().removeRow(getMultiColumnListboxConvenios().getSelectedIndex());
    			popularConvenios();
    		}
    	}
    }
    catch (Throwable error)
    {
      getRoteador().exibirMensagemErro(error);
    }	  
  }

  
  /**
   * Opens the "ConvenentesConvenio" interface with no argument and shows it.
   */
  public void bBPluginButtonIncluirConta_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
	getRoteador().abrirInterface("ConvenentesConvenio",null).exibir();
  }

  
  /**
   * The inclusion dialog opens only when the form data is valid, but popularConvenios runs in
   * every case, refreshing both the table and the enabled state of the Incluir button.
   */
  public void bBPluginButtonIncluirConvenio_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    try
    {
      if (this.criticarDados())
    	  br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().abrirInclusaoConfiguracaoCheque(obterConvenenteChequeTela());
      popularConvenios();
    }
    catch (Throwable error)
    {
      getRoteador().exibirMensagemErro(error);
    }
  }

  
  /**
   * Only in inclusion mode are the fields validated before anything else. If the table is still
   * empty, the user is told a convênio is required and the inclusion dialog is opened instead of
   * saving, so Ok must be pressed again afterwards. Example: mode 'I', valid data and two rows
   * leads through selecionarOperacao to incluirConvenente.
   */
  public void bBPluginButtonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    if (indicadorOperacao == 'I')
        if (!criticarDados())
          return;
    if (getMultiColumnListboxConvenios().getRowCount() ==0)
    {
    	getRoteador().exibirMensagem("É necessário vincular a empresa a pelo menos um convênio.");
    	try
    	{
    		br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().abrirInclusaoConfiguracaoCheque(obterConvenenteChequeTela());
    		this.popularConvenios();
    	}
    	catch (Throwable error)
 	   	{
 	      	getRoteador().exibirMensagemErro(error);
 	   	}	
    }else
    	selecionarOperacao();
  }

  
  /**
   * Confirmation is asked only when the table is empty and the data pass criticarDados; answering
   * no returns and keeps the form open. In every other case the form closes without asking, after
   * the convênio number and person code on the shared object are blanked to "".
   */
  public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
	if (getMultiColumnListboxConvenios().getRowCount() ==0)
      if (criticarDados())
        if (!getRoteador().exibirMensagemConfirmacao("Atenção","Os dados do convenente não serão matidos. Confirma saída?"))
          return;
    // Blanking these keys on the shared object before fechar lets whoever holds the object see
    // that nothing was kept.
    getConvenenteCheque().getConfiguracaoCheque().setNumeroConvenioCheque("");
  	getConvenenteCheque().getPessoa().setCodigoPessoa("");
    fechar();
  }

  
  /**
   * In inclusion mode, moving from the registration field to the name checks the registration at
   * once. On an error, focus goes back to the registration field so the user corrects it before
   * going on.
   */
  public void bBPluginTextFieldNome_FocusGained(java.awt.event.FocusEvent focusEvent)
  {
	  if (indicadorOperacao == 'I')
	    try
	    {
	    	br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().validarInscricao(getMaskedTextFieldInscricao().getText());
	    	
	    }
	    catch (Throwable error)
	    {
	      getRoteador().exibirMensagemErro(error);
	      getMaskedTextFieldInscricao().requestFocus();
	    }
  }

  
  /**
   * The text is read before the size and mask change and then written back, so the digits already
   * typed are redrawn in the CNPJ format. That format has 14 digit positions: 2+3+3+4+2.
   */
  public void checkboxCNPJ_ItemStateChanged(java.awt.event.ItemEvent itemEvent)
  {
    String texto = getMaskedTextFieldInscricao().getText();
    
    getMaskedTextFieldInscricao().setTamanhoMaximo(14);
    getMaskedTextFieldInscricao().setMask("##.###.###/####-##");
    getMaskedTextFieldInscricao().setText(texto);
    getMaskedTextFieldInscricao().requestFocus();
  }

  
  /**
   * Same re-mask as for CNPJ, but with the CPF format of 11 digit positions: 3+3+3+2.
   */
  public void checkboxCPF_ItemStateChanged(java.awt.event.ItemEvent itemEvent)
  {
    String texto = getMaskedTextFieldInscricao().getText();
    
    getMaskedTextFieldInscricao().setTamanhoMaximo(11);
    getMaskedTextFieldInscricao().setMask("###.###.###-##");
    getMaskedTextFieldInscricao().setText(texto);
    getMaskedTextFieldInscricao().requestFocus();
  }
  
  
  
  
  
  
  
  /**
   * Each handle* wrapper calls its real handler inside a try so that any Throwable, including
   * runtime errors, ends in handleException instead of escaping the AWT listener.
   */
  private void handleExcluirConvenioAction(java.awt.event.ActionEvent event)
  {
    try
    {
      bBPluginButtonExcluirConvenio_ActionPerformed(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
    
  /**
   * Wraps the Alterar convênio handler so that errors are reported and not thrown to the event
   * dispatcher.
   */
  private void handleAlterarConvenioAction(java.awt.event.ActionEvent event)
  {
    try
    {
      bBPluginButtonAlterarConvenio_ActionPerformed(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  
  /**
   * Wraps the Comunicação handler.
   */
  private void handleComunicacaoAction(java.awt.event.ActionEvent event)
  {
    try
    {
      bBPluginButtonComunicacao_ActionPerformed(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  
  /**
   * Wraps the Incluir convênio handler.
   */
  private void handleIncluirConvenioAction(java.awt.event.ActionEvent event)
  {
    try
    {
      bBPluginButtonIncluirConvenio_ActionPerformed(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Wraps the CPF checkbox handler that re-masks the registration field.
   */
  private void handleCheckboxCpfStateChanged(java.awt.event.ItemEvent event)
  {
    try
    {
      checkboxCPF_ItemStateChanged(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Wraps the CNPJ checkbox handler.
   */
  private void handleCheckboxCnpjStateChanged(java.awt.event.ItemEvent event)
  {
    try
    {
      checkboxCNPJ_ItemStateChanged(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Wraps the name focus handler that validates the registration in inclusion mode.
   */
  private void handleNomeFocusGained(java.awt.event.FocusEvent event)
  {
    try
    {
      bBPluginTextFieldNome_FocusGained(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Wraps Ok, which also catches the non-SQL exceptions that alterarConvenente and
   * incluirConvenente let through.
   */
  private void handleOkAction(java.awt.event.ActionEvent event)
  {
    try
    {
      bBPluginButtonOk_ActionPerformed(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Wraps Sair.
   */
  private void handleSairAction(java.awt.event.ActionEvent event)
  {
    try
    {
      bBPluginButtonSair_ActionPerformed(event);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Enables Alterar on any item event from the table. The button starts disabled and is disabled
   * again by limpar.
   */
  private void handleConveniosItemAlterar(java.awt.event.ItemEvent event)
  {
    try
    {
      getBBPluginButtonAlterarConvenio().setEnabled(true);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Enables Excluir on the same item events.
   */
  private void handleConveniosItemExcluir(java.awt.event.ItemEvent event)
  {
    try
    {
      getBBPluginButtonExcluirConvenio().setEnabled(true);
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  
  /**
   * Putting both checkboxes in one AWT CheckboxGroup turns them into radio buttons: selecting one
   * clears the other.
   */
  private void bindCheckboxCpfGroup()
  {
    try
    {
      getCheckboxCPF().setCheckboxGroup(getCheckboxGroup1());
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  /**
   * Adds CNPJ to the same group as CPF.
   */
  private void bindCheckboxCnpjGroup()
  {
    try
    {
      getCheckboxCNPJ().setCheckboxGroup(getCheckboxGroup1());
    }
    catch (Throwable exc)
    {
      handleException(exc);
    }
  }
  

  /**
   * Runs two checks in order and stops at the first failure, so only one message is shown at a
   * time. The registration is checked with the controller only in inclusion mode. The name fails
   * when it is empty after trim, so a name of only spaces is rejected. On failure, focus moves to
   * the offending field and false is returned.
   */
  public boolean criticarDados()
  {
    boolean bSucesso = true;
    if (getIndicadorOperacao() == 'I')
    	try
	    {
	    	br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().validarInscricao(getMaskedTextFieldInscricao().getText());
	    }
	    catch (Throwable error)
	    {
	    	bSucesso = false;
	    	getRoteador().exibirMensagemErro(error);
		    getMaskedTextFieldInscricao().requestFocus();
	    }
    
    if ( (bSucesso ) && (getBBPluginTextFieldNome().getText().trim().length() == 0))
    {
      getRoteador().exibirMensagem("Informe o nome do convenente");
      getBBPluginTextFieldNome().requestFocus();
      bSucesso = false;
    }
    return bSucesso;
  }
  
  
  /**
   * Makes the form read-only for viewing or deletion. The Ok and Sair buttons are left enabled so
   * the user can still confirm or leave. The masked fields and the table are also greyed with a
   * light grey foreground.
   */
  public void desabilitarTodos()
  {
    getMaskedTextFieldInscricao().setEnabled(false);
    getMaskedTextFieldInscricao().setForeground(Color.lightGray);
    getMaskedTextFieldCep().setEnabled(false);
    getMaskedTextFieldCep().setForeground(Color.lightGray);
    getBBPluginTextFieldBairro().setEnabled(false);
    getBBPluginTextFieldCidade().setEnabled(false);
    getBBPluginTextFieldEndereco().setEnabled(false);
    getBBPluginTextFieldNome().setEnabled(false);
    getMultiColumnListboxConvenios().setForeground(Color.lightGray);
    getMultiColumnListboxConvenios().setEnabled(false);
    getBBPluginChoiceUF().setEnabled(false);
    getBBPluginButtonComunicacao().setEnabled(false);
    getBBPluginButtonIncluirConvenio().setEnabled(false);
    getCheckboxCNPJ().setEnabled(false);
    getCheckboxCPF().setEnabled(false);
  }
  

  /**
   * Shows a convenente read-only, using the same loading order as alterar. Ok then only closes the
   * form.
   */
  public void detalhar(Object objetoNegocio)
  {
    setConvenenteCheque((ConvenenteCheque) objetoNegocio);
    setIndicadorOperacao('D');
    popular();
    popularTela();
    popularConvenios();
    desabilitarTodos();
  }

  
  public void excluido(Object objetoNegocio)
  {
  }

  /**
   * Shows the convenente read-only with the deletion title. Ok then goes to excluirConvenente.
   */
  public void excluir(Object objetoNegocio)
  {
	  this.setTitle("Excluir convenentes");
	  	setConvenenteCheque((ConvenenteCheque) objetoNegocio);
	    setIndicadorOperacao('E');
	    popular();
	    popularTela();
	    popularConvenios();
	    desabilitarTodos();
  }
  
  /**
   * The first call copies the screen into the shared object for its side effect. excluirTodos then
   * receives that same object through getConvenenteCheque. Any error is shown and the form stays
   * open; it closes only after a successful delete.
   */
  public void excluirConvenente()
  {
    try
    {
      	obterConvenenteChequeTela();
      	br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().excluirTodos(getConvenenteCheque());
      	fechar();
    }
    catch (Throwable error)
    {
      getRoteador().exibirMensagemErro(error);
    }
  }
  
  
  /**
   * Typical lazy getter: the widget is built once and positioned with absolute bounds inside a
   * null-layout panel. This button starts disabled until an item event from the table enables it.
   */
  private BBPluginButton getBBPluginButtonAlterarConvenio() 
  {
    if (bBPluginButtonAlterarConvenio == null) 
    {
      try 
      {
        bBPluginButtonAlterarConvenio = new br.com.bb.plugins.beans.BBPluginButton();
        bBPluginButtonAlterarConvenio.setName("BBPluginButtonAlterarConvenio");
        bBPluginButtonAlterarConvenio.setBounds(321, 61, 46, 20);
        bBPluginButtonAlterarConvenio.setEnabled(false);
        bBPluginButtonAlterarConvenio.setLabel("Alterar");
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginButtonAlterarConvenio;
  }
  

  /**
   * No bounds are set because this button is placed by the GridBagLayout of getBorderPanel21.
   */
  private  BBPluginButton getBBPluginButtonComunicacao()
  {
    if (bBPluginButtonComunicacao == null) 
    {
      try 
      {
        bBPluginButtonComunicacao = new br.com.bb.plugins.beans.BBPluginButton();
        bBPluginButtonComunicacao.setName("BBPluginButtonComunicacao");
        bBPluginButtonComunicacao.setFont(new java.awt.Font("dialog", 0, 14));
        bBPluginButtonComunicacao.setLabel("...");
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginButtonComunicacao;
  }
  

  /**
   * Starts disabled, like Alterar, and is enabled by a table item event.
   */
  private  BBPluginButton getBBPluginButtonExcluirConvenio()
  {
    if (bBPluginButtonExcluirConvenio== null) 
    {
      try 
      {
    	bBPluginButtonExcluirConvenio = new br.com.bb.plugins.beans.BBPluginButton();
    	bBPluginButtonExcluirConvenio.setName("BBPluginButtonExcluirConvenio");
    	bBPluginButtonExcluirConvenio.setBounds(321, 85, 47, 20);
    	bBPluginButtonExcluirConvenio.setEnabled(false);
    	bBPluginButtonExcluirConvenio.setLabel("Excluir");
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginButtonExcluirConvenio;
  }
  

  /**
   * Enabled by incluir and popularConvenios, and disabled by desabilitarTodos, or by
   * popularConvenios once every configuration is listed.
   */
  private  BBPluginButton getBBPluginButtonIncluirConvenio()
  {
    if (bBPluginButtonIncluirConvenio== null) 
    {
      try 
      {
    	bBPluginButtonIncluirConvenio = new br.com.bb.plugins.beans.BBPluginButton();
    	bBPluginButtonIncluirConvenio.setName("BBPluginButtonIncluirConvenio");
    	bBPluginButtonIncluirConvenio.setBounds(322, 37, 44, 20);
    	bBPluginButtonIncluirConvenio.setLabel("Incluir");
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginButtonIncluirConvenio;
  }
	
  
  /**
   * Its action depends on indicadorOperacao; see bBPluginButtonOk_ActionPerformed.
   */
  private  BBPluginButton getBBPluginButtonOk()
  {
    if (bBPluginButtonOk == null) 
    {
      try 
      {
        bBPluginButtonOk = new br.com.bb.plugins.beans.BBPluginButton();
        bBPluginButtonOk.setName("BBPluginButtonOk");
        bBPluginButtonOk.setBounds(446, 378, 67, 21);
        bBPluginButtonOk.setLabel("Ok");
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginButtonOk;
  }
  
  
  /**
   * Exits the form, first asking for confirmation when no convênio is linked.
   */
  private  BBPluginButton getBBPluginButtonSair() 
  {
	    if (bBPluginButtonSair == null) 
	    {
	      try 
	      {
	        bBPluginButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
	        bBPluginButtonSair.setName("BBPluginButtonSair");
	        bBPluginButtonSair.setBounds(513, 378, 67, 21);
	        bBPluginButtonSair.setLabel("Sair");
	      } 
	      catch (Throwable exc) 
	      {
	        handleException(exc);
	      }
	    }
	    return bBPluginButtonSair;
	  }
	
  
  /**
   * Starts empty; popular fills it with the controller's UF list, and getSelectedCodigo is read
   * from it when the screen is saved.
   */
  private BBPluginChoiceAuto getBBPluginChoiceUF() 
  {
    if (bBPluginChoiceUF == null) 
    {
      try 
      {
        bBPluginChoiceUF = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
        bBPluginChoiceUF.setName("BBPluginChoiceUF");
        bBPluginChoiceUF.setBackground(java.awt.Color.white);
        bBPluginChoiceUF.setBounds(486, 163, 47, 23);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginChoiceUF;
  }
  

  /**
   * Label getters from here on only build static captions for the null-layout data panel.
   */
  private  BBPluginLabel getBBPluginLabel13()
  {
    if (bBPluginLabel13 == null) 
    {
      try 
      {
        bBPluginLabel13 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel13.setName("BBPluginLabel13");
        bBPluginLabel13.setAlignment(Label.LEFT);
        bBPluginLabel13.setText("Tipo");
        bBPluginLabel13.setBounds(34, 30, 55, 20);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel13;
  }
  

  private  BBPluginLabel getBBPluginLabel14()
  {
    if (bBPluginLabel14 == null) 
    {
      try 
      {
        bBPluginLabel14 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel14.setName("BBPluginLabel14");
        bBPluginLabel14.setText("Inscrição");
        bBPluginLabel14.setBounds(312, 29, 58, 20);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel14;
  }
  

  private  BBPluginLabel getBBPluginLabel15()
  {
    if (bBPluginLabel15 == null) 
    {
      try 
      {
        bBPluginLabel15 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel15.setName("BBPluginLabel15");
        bBPluginLabel15.setAlignment(Label.LEFT);
        bBPluginLabel15.setText("Nome");
        bBPluginLabel15.setBounds(34, 63, 55, 23);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel15;
  }
  

  private  BBPluginLabel getBBPluginLabel16()
  {
    if (bBPluginLabel16 == null) 
    {
      try 
      {
        bBPluginLabel16 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel16.setName("BBPluginLabel16");
        bBPluginLabel16.setAlignment(Label.LEFT);
        bBPluginLabel16.setText("Endereço");
        bBPluginLabel16.setBounds(34, 96, 55, 23);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel16;
  }
  

  private  BBPluginLabel getBBPluginLabel17()
  {
    if (bBPluginLabel17 == null) 
    {
      try 
      {
        bBPluginLabel17 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel17.setName("BBPluginLabel17");
        bBPluginLabel17.setAlignment(Label.LEFT);
        bBPluginLabel17.setText("Bairro");
        bBPluginLabel17.setBounds(34, 129, 55, 23);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel17;
  }
  

  private  BBPluginLabel getBBPluginLabel19()
  {
    if (bBPluginLabel19 == null) 
    {
      try 
      {
        bBPluginLabel19 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel19.setName("BBPluginLabel19");
        bBPluginLabel19.setAlignment(Label.LEFT);
        bBPluginLabel19.setText("Cidade");
        bBPluginLabel19.setBounds(34, 162, 55, 23);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel19;
  }
	

  private  BBPluginLabel getBBPluginLabel191()
  {
    if (bBPluginLabel191 == null) 
    {
      try 
      {
        bBPluginLabel191 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel191.setName("BBPluginLabel191");
        bBPluginLabel191.setAlignment(Label.LEFT);
        bBPluginLabel191.setText("Cep");
        bBPluginLabel191.setBounds(34, 199, 55, 23);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel191;
  }
	

  private  BBPluginLabel getBBPluginLabel192()
  {
    if (bBPluginLabel192 == null) 
    {
      try 
      {
        bBPluginLabel192 = new br.com.bb.plugins.beans.BBPluginLabel();
        bBPluginLabel192.setName("BBPluginLabel192");
        bBPluginLabel192.setAlignment(Label.RIGHT);
        bBPluginLabel192.setText("UF");
        bBPluginLabel192.setBounds(425, 162, 30, 23);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginLabel192;
  }
	

  /**
   * Caption for the Comunicação button, placed by grid constraints rather than by bounds.
   */
  private  BBPluginLabel getBBPluginLabel3()
  {
	  if (bBPluginLabel3 == null) 
	    {
	      try 
	      {
	        bBPluginLabel3 = new br.com.bb.plugins.beans.BBPluginLabel();
	        bBPluginLabel3.setName("BBPluginLabel3");
	        bBPluginLabel3.setText("Comunicação");
	      } 
	      catch (Throwable exc) 
	      {
	        handleException(exc);
	      }
	    }
	    return bBPluginLabel3;
  }
	

  /**
   * Text fields set to transfer focus when Enter is pressed.
   */
  private BBPluginTextField getBBPluginTextFieldBairro() 
  {
    if (bBPluginTextFieldBairro == null) 
    {
      try 
      {
        bBPluginTextFieldBairro = new br.com.bb.plugins.beans.BBPluginTextField();
        bBPluginTextFieldBairro.setName("BBPluginTextFieldBairro");
        bBPluginTextFieldBairro.setBackground(java.awt.Color.white);
        bBPluginTextFieldBairro.setBounds(139, 130, 215, 23);
        bBPluginTextFieldBairro.setTransferirFocoporEnter(true);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginTextFieldBairro;
  }	

  
  private BBPluginTextField getBBPluginTextFieldCidade() 
  {
    if (bBPluginTextFieldCidade == null) 
    {
      try 
      {
        bBPluginTextFieldCidade = new br.com.bb.plugins.beans.BBPluginTextField();
        bBPluginTextFieldCidade.setName("BBPluginTextFieldCidade");
        bBPluginTextFieldCidade.setBackground(java.awt.Color.white);
        bBPluginTextFieldCidade.setBounds(139, 163, 217, 23);
        bBPluginTextFieldCidade.setTransferirFocoporEnter(true);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginTextFieldCidade;
  }

  
  private BBPluginTextField getBBPluginTextFieldEndereco() 
  {
    if (bBPluginTextFieldEndereco == null) 
    {
      try 
      {
        bBPluginTextFieldEndereco = new br.com.bb.plugins.beans.BBPluginTextField();
        bBPluginTextFieldEndereco.setName("BBPluginTextFieldEndereco");
        bBPluginTextFieldEndereco.setBackground(java.awt.Color.white);
        bBPluginTextFieldEndereco.setBounds(139, 97, 394, 23);
        bBPluginTextFieldEndereco.setTransferirFocoporEnter(true);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginTextFieldEndereco;
  }

  
  /**
   * The name is the only text field that criticarDados requires, and its focus event triggers the
   * registration check.
   */
  private BBPluginTextField getBBPluginTextFieldNome() 
  {
    if (bBPluginTextFieldNome == null) 
    {
      try 
      {
        bBPluginTextFieldNome = new br.com.bb.plugins.beans.BBPluginTextField();
        bBPluginTextFieldNome.setName("BBPluginTextFieldNome");
        bBPluginTextFieldNome.setToolTipText("nome completo do contribuinte");
        bBPluginTextFieldNome.setBackground(java.awt.Color.white);
        bBPluginTextFieldNome.setBounds(139, 64, 394, 23);
        bBPluginTextFieldNome.setTransferirFocoporEnter(true);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return bBPluginTextFieldNome;
  }
  

  /**
   * Uses a null layout so that each child's own setBounds positions it. The nested getBorderPanel1
   * calls do not recurse into construction, because the field is already assigned and they return
   * the cached instance.
   */
  private  BorderPanel getBorderPanel1()
  {
    if (borderPanel1 == null) 
    {
      try 
      {
        borderPanel1 = new com.ibm.webrunner.widget.BorderPanel();
        borderPanel1.setName("BorderPanel1");
        borderPanel1.setStyle(com.ibm.webrunner.widget.BorderPanelStyle.IN);
        borderPanel1.setLayout(null);
        borderPanel1.setText("Dados do convenente");
        borderPanel1.setTextFont(new java.awt.Font("sansserif", 1, 12));
        borderPanel1.setColor(new java.awt.Color(0,64,127));
        borderPanel1.setBounds(16, 14, 567, 246);
        getBorderPanel1().add(getCheckboxCPF(), getCheckboxCPF().getName());
        getBorderPanel1().add(getCheckboxCNPJ(), getCheckboxCNPJ().getName());
        getBorderPanel1().add(getBBPluginLabel14(), getBBPluginLabel14().getName());
        getBorderPanel1().add(getBBPluginLabel13(), getBBPluginLabel13().getName());
        getBorderPanel1().add(getBBPluginLabel15(), getBBPluginLabel15().getName());
        getBorderPanel1().add(getMaskedTextFieldInscricao(), getMaskedTextFieldInscricao().getName());
        getBorderPanel1().add(getBBPluginTextFieldNome(), getBBPluginTextFieldNome().getName());
        getBorderPanel1().add(getBBPluginLabel16(), getBBPluginLabel16().getName());
        getBorderPanel1().add(getBBPluginTextFieldEndereco(), getBBPluginTextFieldEndereco().getName());
        getBorderPanel1().add(getBBPluginLabel17(), getBBPluginLabel17().getName());
        getBorderPanel1().add(getBBPluginTextFieldBairro(), getBBPluginTextFieldBairro().getName());
        getBorderPanel1().add(getBBPluginLabel19(), getBBPluginLabel19().getName());
        getBorderPanel1().add(getBBPluginTextFieldCidade(), getBBPluginTextFieldCidade().getName());
        getBorderPanel1().add(getBBPluginChoiceUF(), getBBPluginChoiceUF().getName());
        getBorderPanel1().add(getBBPluginLabel191(), getBBPluginLabel191().getName());
        getBorderPanel1().add(getMaskedTextFieldCep(), getMaskedTextFieldCep().getName());
        getBorderPanel1().add(getBBPluginLabel192(), getBBPluginLabel192().getName());
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return borderPanel1;
  }
	

  /**
   * Groups the convênio table with its Incluir, Alterar and Excluir buttons in a null layout.
   */
  private  com.ibm.webrunner.widget.BorderPanel getBorderPanel11()
  {
    if (borderPanel11 == null) 
    {
      try 
      {
        borderPanel11 = new com.ibm.webrunner.widget.BorderPanel();
        borderPanel11.setName("BorderPanel11");
        borderPanel11.setLayout(null);
        borderPanel11.setText("Contrato (s)");
        borderPanel11.setTextFont(new java.awt.Font("sansserif", 1, 12));
        borderPanel11.setForeground(new java.awt.Color(0,64,127));
        borderPanel11.setColor(new java.awt.Color(0,64,127));
        borderPanel11.setBounds(16, 260, 397, 145);
        getBorderPanel11().add(getMultiColumnListboxConvenios(), getMultiColumnListboxConvenios().getName());
        getBorderPanel11().add(getBBPluginButtonIncluirConvenio(), getBBPluginButtonIncluirConvenio().getName());
        getBorderPanel11().add(getBBPluginButtonAlterarConvenio(), getBBPluginButtonAlterarConvenio().getName());
        getBorderPanel11().add(getBBPluginButtonExcluirConvenio(), getBBPluginButtonExcluirConvenio().getName());
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return borderPanel11;
  }

	
  /**
   * Lays out the Comunicação caption in grid column 1 and its button in column 2 of the same row,
   * with insets padding them from the border.
   */
  private  BorderPanel getBorderPanel21()
  {
    if (borderPanel21 == null) 
    {
      try 
      {
        borderPanel21 = new com.ibm.webrunner.widget.BorderPanel();
        borderPanel21.setName("BorderPanel21");
        borderPanel21.setLayout(new java.awt.GridBagLayout());
        borderPanel21.setBounds(672, 304, 177, 59);
        java.awt.GridBagConstraints constraintsBBPluginLabel3 = new java.awt.GridBagConstraints();
          constraintsBBPluginLabel3.gridx = 1; constraintsBBPluginLabel3.gridy = 1;
          constraintsBBPluginLabel3.ipadx = -1;
          constraintsBBPluginLabel3.insets = new java.awt.Insets(15, 20, 14, 1);
          getBorderPanel21().add(getBBPluginLabel3(), constraintsBBPluginLabel3);
        java.awt.GridBagConstraints constraintsBBPluginButtonComunicacao = new java.awt.GridBagConstraints();
          constraintsBBPluginButtonComunicacao.gridx = 2; constraintsBBPluginButtonComunicacao.gridy = 1;
          constraintsBBPluginButtonComunicacao.ipadx = 1;
          constraintsBBPluginButtonComunicacao.ipady = 1;
          constraintsBBPluginButtonComunicacao.insets = new java.awt.Insets(15, 1, 12, 20);
          getBorderPanel21().add(getBBPluginButtonComunicacao(), constraintsBBPluginButtonComunicacao);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return borderPanel21;
  }
	

  /**
   * The group membership is set later, in initConnections, not here.
   */
  private  BBPluginCheckBox getCheckboxCNPJ()
  {
    if (checkboxCNPJ == null) 
    {
      try 
      {
        checkboxCNPJ = new br.com.bb.plugins.beans.BBPluginCheckBox();
        checkboxCNPJ.setName("CheckboxCNPJ");
        checkboxCNPJ.setBounds(207, 29, 61, 20);
        checkboxCNPJ.setForeground(new java.awt.Color(0,64,127));
        checkboxCNPJ.setLabel("CNPJ");
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return checkboxCNPJ;
  }
	

  /**
   * Created unchecked; initialize and limpar then select it so that CPF is the default type.
   */
  private  BBPluginCheckBox getCheckboxCPF()
  {
    if (checkboxCPF == null) 
    {
      try 
      {
        checkboxCPF = new br.com.bb.plugins.beans.BBPluginCheckBox();
        checkboxCPF.setName("CheckboxCPF");
        checkboxCPF.setBounds(139, 29, 53, 20);
        checkboxCPF.setForeground(new java.awt.Color(0,64,127));
        checkboxCPF.setLabel("CPF");
        checkboxCPF.setState(false);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return checkboxCPF;
  }
  

  /**
   * The group is plain state with no visuals, so it is not added to any container.
   */
  private  CheckboxGroup getCheckboxGroup1()
  {
    if (checkboxGroup1 == null) 
    {
      try 
      {
        checkboxGroup1 = new java.awt.CheckboxGroup();
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return checkboxGroup1;
  }
  

  /**
   * Never returns null: when no object has been set, an empty ConvenenteCheque is created and
   * kept. This is why the inclusion flow can write screen values before any object is supplied.
   */
  public  ConvenenteCheque getConvenenteCheque()
  {
    if (convenenteCheque == null)
    {
    	convenenteCheque = new ConvenenteCheque();
    }
    return convenenteCheque;
  }


  /**
   * Read by criticarDados; the other methods read the field directly.
   */
  private char getIndicadorOperacao()
  {
    return indicadorOperacao;
  }
  
  
  /**
   * CEP field with an eight-digit mask (2+3+3 positions), using a space as the blank character.
   */
  private  BBPluginMaskedTextField getMaskedTextFieldCep()
  {
    if (maskedTextFieldCep == null) 
    	try 
    	{
    		maskedTextFieldCep = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
    		maskedTextFieldCep.setName("MaskedTextFieldCep");
    		maskedTextFieldCep.setReturnLiterals(false);
    		maskedTextFieldCep.setMask("##.###-###");
    		maskedTextFieldCep.setReturnBlanks(true);
    		maskedTextFieldCep.setShiftText(false);
    		maskedTextFieldCep.setTransferirFocoPorEnter(true);
    		maskedTextFieldCep.setBounds(139, 199, 88, 21);
    		maskedTextFieldCep.setBlankChar(' ');
    	} 
    	catch (Throwable exc) 
    	{
    		handleException(exc);
    	}
    return maskedTextFieldCep;
  }
    
  /**
   * Created with a 14-digit maximum, but initialize immediately switches it to the 11-digit CPF
   * format.
   */
  private BBPluginMaskedTextField getMaskedTextFieldInscricao() 
  {
    if (maskedTextFieldInscricao == null) 
    {
      try 
      {
        maskedTextFieldInscricao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
        maskedTextFieldInscricao.setName("MaskedTextFieldInscricao");
        maskedTextFieldInscricao.setReturnLiterals(false);
        maskedTextFieldInscricao.setTamanhoMaximo(14);
        maskedTextFieldInscricao.setCaracterPreenchimento("0");
        maskedTextFieldInscricao.setInputDirection(com.ibm.webrunner.widget.InputDirection.RIGHT);
        maskedTextFieldInscricao.setMoveCursor(true);
        maskedTextFieldInscricao.setReturnBlanks(true);
        maskedTextFieldInscricao.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
        maskedTextFieldInscricao.setTransferirFocoPorEnter(true);
        maskedTextFieldInscricao.setBounds(375, 28, 158, 21);
        maskedTextFieldInscricao.setBlankChar(' ');
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return maskedTextFieldInscricao;
  }
  

  /**
   * Column order matters: obterConvenenteChequeTela reads column 0 of the selected row as the
   * convênio number. The column widths are 83, 70 and 121.
   */
  private  com.ibm.webrunner.widget.MultiColumnListbox getMultiColumnListboxConvenios()
  {
    if (multiColumnListboxConvenios == null) 
    {
      try 
      {
    	multiColumnListboxConvenios = new com.ibm.webrunner.widget.MultiColumnListbox();
    	multiColumnListboxConvenios.setName("MultiColumnListboxConvenios");
    	multiColumnListboxConvenios.setSelectionForeground(java.awt.Color.white);
    	multiColumnListboxConvenios.setBackground(java.awt.Color.white);
    	multiColumnListboxConvenios.setBounds(34, 24, 278, 102);
    	multiColumnListboxConvenios.setSelectionBackground(java.awt.SystemColor.activeCaption);
        multiColumnListboxConvenios.addColumn("Convênio");
        com.ibm.webrunner.widget.ListboxColumn column1 = multiColumnListboxConvenios.getColumnInfo(0);
        column1.setWidth(83);
        multiColumnListboxConvenios.addColumn("Agência");
        column1 = multiColumnListboxConvenios.getColumnInfo(1);
        column1.setWidth(70);
        multiColumnListboxConvenios.addColumn("Conta");
        column1 = multiColumnListboxConvenios.getColumnInfo(2);
        column1.setWidth(121);
      } 
      catch (Throwable exc) 
      {
        handleException(exc);
      }
    }
    return multiColumnListboxConvenios;
  }

  // Exceptions are shown through the router; when it cannot show them they are printed.
  private void handleException(Throwable exception)
  {
    // Because this catch takes any Throwable, an error while reporting is printed instead of
    // propagating to the wrapper that called handleException.
    try
    {
      getRoteador().exibirMensagemErro(exception);
    }
    catch (Throwable t)
    {
      exception.printStackTrace();
    }
  }
  

  public void incluido(Object objetoNegocio)
  {
  }

  /**
   * Enters inclusion mode, which makes criticarDados and the name focus handler validate the
   * registration, and enables Incluir so that convênios can be linked.
   */
  public void incluir(Object obj)
  {
    this.setTitle("Incluir convenentes");
    setIndicadorOperacao('I');
    getBBPluginButtonIncluirConvenio().setEnabled(true);
  }
  
  /**
   * Saves a new convenente after validation. The SQLException handling, and the propagation of
   * other errors to handleOkAction, work as in alterarConvenente.
   */
  public void incluirConvenente()
  {
    if (criticarDados())
    {
      try
      {
    	  br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().incluir(obterConvenenteChequeTela());
    	  fechar();
      }
      catch (SQLException sqlerror)
      {
        getRoteador().exibirMensagem(sqlerror.getMessage());
      }
    }
  }

  
  /**
   * Registers the shared handler on every interactive widget, then binds the two type checkboxes
   * into one group.
   */
  private  void initConnections() throws Exception
  {
	getBBPluginTextFieldNome().addFocusListener(eventHandler);
    getBBPluginButtonOk().addActionListener(eventHandler);
    getBBPluginButtonIncluirConvenio().addActionListener(eventHandler);
    getBBPluginButtonComunicacao().addActionListener(eventHandler);
    getBBPluginButtonSair().addActionListener(eventHandler);
    getMultiColumnListboxConvenios().addItemListener(eventHandler);
    getBBPluginButtonExcluirConvenio().addActionListener(eventHandler);
    getBBPluginButtonAlterarConvenio().addActionListener(eventHandler);
    getCheckboxCPF().addItemListener(eventHandler);
    getCheckboxCNPJ().addItemListener(eventHandler);
    bindCheckboxCpfGroup();
    bindCheckboxCnpjGroup();
  }
  
  
  /**
   * Everything inside the try is built and wired. The CPF default after the try runs even if
   * building failed. The mask is set explicitly because a programmatic setState does not fire an
   * AWT ItemEvent, so the CPF handler would not run on its own.
   */
  private void initialize() 
  {
    try 
    {
      setName("PanelInclusaoConvenentes");
      setCentralizado(true);
      setBorda(true);
      this.setLayout(null);
      this.setBackground(new java.awt.Color(232,230,240));
      this.setSize(600, 430);
      this.add(getBorderPanel1(), getBorderPanel1().getName());
      this.add(getBorderPanel11(), getBorderPanel11().getName());
      this.add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
      this.add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
      initConnections();
    } 
    catch (Throwable exc) 
    {
      handleException(exc);
    }
    // Makes CPF the starting type and sizes the registration field to match: 11 digits.
    getCheckboxCPF().setState(true);
    getMaskedTextFieldInscricao().setTamanhoMaximo(11);
    getMaskedTextFieldInscricao().setMask("###.###.###-##");
  }


  /**
   * Returns the form to a blank CPF entry. The type boxes and the registration field are unlocked
   * again, the table is emptied, and Alterar and Excluir are disabled since no row can be
   * selected.
   */
  public void limpar()
  {
    getBBPluginTextFieldBairro().setText("");
    getBBPluginTextFieldCidade().setText("");
    getBBPluginTextFieldEndereco().setText("");
    getBBPluginTextFieldNome().setText("");
    getMaskedTextFieldCep().setText("");
    getMaskedTextFieldInscricao().setText("");
    // The mask is reapplied here because these setState calls raise no item events.
    getCheckboxCNPJ().setState(false);
    getCheckboxCPF().setState(true);
    getMaskedTextFieldInscricao().setTamanhoMaximo(11);
    getMaskedTextFieldInscricao().setMask("###.###.###-##");
    getCheckboxCNPJ().setEnabled(true);
    getCheckboxCPF().setEnabled(true);
    getMultiColumnListboxConvenios().removeAllRows();
    getBBPluginButtonAlterarConvenio().setEnabled(false);
    getBBPluginButtonExcluirConvenio().setEnabled(false);
    getMaskedTextFieldInscricao().setEnabled(true);
    getMaskedTextFieldInscricao().requestFocus();
  }
  
  
  public void listar(br.com.bb.plugins.persistencia.comum.Persistencia persistencia,int idlista)
  {
  }

  
  public void listar(java.util.Vector listaObjetos)
  {
  }

  /**
   * Shows the panel alone in a Frame sized to the panel; closing the window ends the JVM.
   */
  public static void main(String[] args)
  {
    try
    {
      java.awt.Frame frame = new java.awt.Frame();
      PanelCadastroConvenentes aPanelCadastroConvenentes = new PanelCadastroConvenentes();
      frame.add("Center", aPanelCadastroConvenentes);
      frame.setSize(aPanelCadastroConvenentes.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(java.awt.event.WindowEvent event)
        {
          System.exit(0);
        }
      });
      frame.setVisible(true);
    }
    catch (Throwable exception)
    {
      System.err.println(
        "Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
      exception.printStackTrace(System.out);
    }
  } 
  
  
  public void maskedTextFieldInscricao_FocusLost(java.awt.event.FocusEvent focusEvent)
  {
  }

  
  /**
   * Copies every field into the shared object in place and returns that same instance. CPF checked
   * gives "CPF"; any other state gives "CNPJ". Example: three rows with none selected makes
   * selectRow(0) run and row 0's column 0 becomes the convênio number. With no rows, the credit
   * account is reset to a new ContaCorrente and the number is set to null, which the Excluir
   * handler checks.
   */
  public ConvenenteCheque obterConvenenteChequeTela()
  {
	  if (getCheckboxCPF().getState())
		  getConvenenteCheque().getIdentificacao().setCodigoIdentificadorRel("CPF");
	  else
		  getConvenenteCheque().getIdentificacao().setCodigoIdentificadorRel("CNPJ");
	  getConvenenteCheque().getIdentificacao().setNumeroIdentificador(getMaskedTextFieldInscricao().getText());
	  getConvenenteCheque().getPessoa().setCodigoCep(getMaskedTextFieldCep().getText());
	  getConvenenteCheque().getPessoa().setCodigoUFRel(getBBPluginChoiceUF().getSelectedCodigo());
	  getConvenenteCheque().getPessoa().setNomePessoa(getBBPluginTextFieldNome().getText());
	  getConvenenteCheque().getPessoa().setTextoBairro(getBBPluginTextFieldBairro().getText());
	  getConvenenteCheque().getPessoa().setTextoCidade(getBBPluginTextFieldCidade().getText());
	  getConvenenteCheque().getPessoa().setTextoEndereco(getBBPluginTextFieldEndereco().getText());
	  
	  if (getMultiColumnListboxConvenios().getRowCount() > 0)
	  {
		  // This changes the visible selection as a side effect, which is why the Excluir handler
		  // can then remove getSelectedIndex safely.
		  if (getMultiColumnListboxConvenios().getSelectedIndex() == -1 )
	    		getMultiColumnListboxConvenios().selectRow(0);
		  getConvenenteCheque().getConfiguracaoCheque().setNumeroConvenioCheque((String)getMultiColumnListboxConvenios().getSelectedRow()[0]);
	  }
	  else
	  {
	    getConvenenteCheque().getConfiguracaoCheque().setContaCorrenteCredito(new ContaCorrente());
		getConvenenteCheque().getConfiguracaoCheque().setNumeroConvenioCheque(null);
	  }
	  
	  return getConvenenteCheque();
  }
  

  /**
   * Loads the UF choices from the controller. A failure is shown as a message and the choice keeps
   * whatever it held, so later UF selection may not find the code.
   */
  public void popular()
  {
    try
    {
    	getBBPluginChoiceUF().add(br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().obterListaUF());
    }
    catch (Throwable t)
    {
    	getRoteador().exibirMensagem(t.getMessage());
    } 
  }

  
  /**
   * Rebuilds the table for the current object and sets whether more convênios can be added.
   * Example: three rows against three configurations disables Incluir; two rows against three
   * enables it.
   */
  public void popularConvenios()
  {
    try
    {
      // Clearing first means a reload after each dialog replaces the rows instead of appending
      // duplicates.
      getMultiColumnListboxConvenios().removeAllRows();
      getMultiColumnListboxConvenios().addRows(br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().obterListaConvenios(getConvenenteCheque()));
      // no more convenios can be added once every configuration is in the list
      if (getMultiColumnListboxConvenios().getRowCount() >= 
    	br.com.bb.plugins.controle.cheques.ControleConvenentes.getControleConvenentes().obterListaConfiguracaoCheque().size())
    	this.getBBPluginButtonIncluirConvenio().setEnabled(false);
      else
    	  this.getBBPluginButtonIncluirConvenio().setEnabled(true);
    }
    catch (Throwable t)
    {
      // Errors from either controller call are shown, and the table may be left cleared.
      getRoteador().exibirMensagemErro(t);
    }
  }

  
  /**
   * Any identifier code other than "CPF" (ignoring case) is shown as CNPJ. The size and mask are set
   * before the number is written, so the whole number is placed into the matching format.
   */
  public void popularTela()
  {
	// Requires a non-null identifier code, because equalsIgnoreCase is called on it. A null would
	// raise NullPointerException out of alterar, detalhar or excluir.
	if (getConvenenteCheque().getIdentificacao().getCodigoIdentificadorRel().equalsIgnoreCase("CPF"))
	{
		// Only one box is set; the shared CheckboxGroup clears the other.
		getCheckboxCPF().setState(true);
		getMaskedTextFieldInscricao().setTamanhoMaximo(11);
		getMaskedTextFieldInscricao().setMask("###.###.###-##");
	}
	else
	{
		getCheckboxCNPJ().setState(true);
		getMaskedTextFieldInscricao().setTamanhoMaximo(14);
		getMaskedTextFieldInscricao().setMask("##.###.###/####-##");
	}	
	// Written after the mask, so the number is laid into the correct 11- or 14-digit format.
	getMaskedTextFieldInscricao().setText(getConvenenteCheque().getIdentificacao().getNumeroIdentificador());
	getMaskedTextFieldCep().setText(getConvenenteCheque().getPessoa().getCodigoCep());
	// Depends on popular having already loaded the UF items.
	getBBPluginChoiceUF().select(getConvenenteCheque().getPessoa().getCodigoUFRel());
	getBBPluginTextFieldNome().setText(getConvenenteCheque().getPessoa().getNomePessoa());
	getBBPluginTextFieldBairro().setText(getConvenenteCheque().getPessoa().getTextoBairro());
	getBBPluginTextFieldCidade().setText(getConvenenteCheque().getPessoa().getTextoCidade());
	getBBPluginTextFieldEndereco().setText(getConvenenteCheque().getPessoa().getTextoEndereco());	
  }

  
  public void selecionar(Object objetoNegocio)
  {
  }

  
  /**
   * Dispatches on the operation code: 'A' saves changes, 'I' inserts, 'E' deletes, and 'D' only
   * closes. Any other value, including the initial zero char, does nothing.
   */
  public void selecionarOperacao()
  {
    if (indicadorOperacao == 'A')
      alterarConvenente();
    else
      if (indicadorOperacao == 'I')
        incluirConvenente();
      else
      	if (indicadorOperacao == 'E')
      	  excluirConvenente();  
        else
      	  if (indicadorOperacao == 'D')
      	  {
      		fechar();
      	  }
  }
  
  
  /**
   * Stores the caller's reference itself, so every later write from obterConvenenteChequeTela and
   * Sair goes into the caller's object. Passing null makes getConvenenteCheque create a fresh
   * empty one.
   */
  public void setConvenenteCheque(ConvenenteCheque c)
  {
	  convenenteCheque=c;
  }

  
  /**
   * Set only by incluir, alterar, detalhar and excluir.
   */
  private void setIndicadorOperacao(char newIndicadorOperacao)
  {
    indicadorOperacao = newIndicadorOperacao;
  } 
}
