/*
 * Builds an AWT dialog where the user sets two folder paths, one for generating shipment files and
 * one for processing return files. Each path sits in a text field beside a "..." chooser button.
 * The constructor taking only a Frame calls initialize, which lays out a bordered panel of labels,
 * fields and chooser buttons above a row of Ok, Ajuda and Sair buttons. It then wires one shared
 * IvjEventHandler to the window and to three of those buttons. Every component comes from a lazy
 * getter that builds it once and caches it in its ivj field, so the handler's identity checks see
 * the same objects that were added and wired.
 */
package br.com.bb.plugins.interfaces.cheques;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FilenameFilter;

/**
 * Relies on DialogBB for getRoteador(), whose getFramePlugin() frame parents both choosers, and
 * for fechar(), run by the Sair button.
 */
public class DialogTransmissaoConvenentes extends DialogBB {
	/**
	 * These fields start null and are filled by their getters on first call, so code should reach
	 * components through the getters rather than reading a field that may not be built yet.
	 */
	private BBPluginButton ivjBBPluginButton1 = null;
	private BBPluginButton ivjBBPluginButton11 = null;
	private BBPluginButton ivjBBPluginButton12 = null;
	private BBPluginButton ivjBBPluginButton13 = null;
	private BBPluginButton ivjBBPluginButton14 = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	private BBPluginTextField ivjBBPluginTextField1 = null;
	private BBPluginTextField ivjBBPluginTextField11 = null;
	private BorderPanel ivjBorderPanel1 = null;

	/**
	 * Accepts only directories.
	 */
	class FiltroDiretorio
		implements FilenameFilter {
		/**
		 * Joins the folder being listed with the entry name, so an entry remessa inside c:\x is
		 * tested as c:\x\remessa. Plain files are rejected, and so is a name that no longer
		 * exists, because isDirectory is false for missing paths.
		 */
		public boolean accept(File dir, String name) {
			File f = new File(dir, name);
			return f.isDirectory();
		}
	}

	/**
	 * One instance serves every event source. actionPerformed compares the source by identity with
	 * each getter's result, so a click reaches at most one connEto method: Sair goes to connEtoM1,
	 * the return-path "..." to connEtoM3, and the shipment-path "..." to connEtoC2.
	 */
	class IvjEventHandler
		implements ActionListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == DialogTransmissaoConvenentes.this.getBBPluginButton14())
				connEtoM1(e);
			if (e.getSource() == DialogTransmissaoConvenentes.this.getBBPluginButton11())
				connEtoM3(e);
			if (e.getSource() == DialogTransmissaoConvenentes.this.getBBPluginButton1())
				connEtoC2(e);
		}
		public void windowActivated(java.awt.event.WindowEvent e) {
		}
		public void windowClosed(java.awt.event.WindowEvent e) {
		}
		/**
		 * Acts only when the closing window is this dialog, and disposes it through connEtoC1.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogTransmissaoConvenentes.this)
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
	};
	/**
	 * Field initializers run after super() and before the constructor body, so this handler
	 * already exists when initialize calls initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Chooser for the return-files path. It is built once on first use and reused on every later
	 * click, while the shipment chooser is rebuilt each time.
	 */
	private java.awt.FileDialog ivjFileDialog11 = null;

	/**
	 * Only this constructor calls initialize, so it is the one that builds, lays out and wires the
	 * components. main uses it.
	 */
	public DialogTransmissaoConvenentes(java.awt.Frame parent) {
		super(parent);
		initialize();
	}

	public DialogTransmissaoConvenentes(java.awt.Frame parent, String title) {
		super(parent, title);
	}

	public DialogTransmissaoConvenentes(java.awt.Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}

	public DialogTransmissaoConvenentes(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
	}
	public void bBPluginButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// A new directory chooser is built on every click. show() blocks until the user dismisses
		// it, and the choice is then copied into the shipments path field.
		FileDialog fd =
			new FileDialog(
				getRoteador().getFramePlugin(),
				"Selecione o diretório",
				FileDialog.LOAD);
		fd.setFilenameFilter(new FiltroDiretorio());
		fd.show();
		// getFile is null when the user cancels, and the field then keeps its previous text.
		// Otherwise the directory and name are joined with File: for example, directory c:\dados\
		// and name remessa give c:\dados\remessa.
		if (fd.getFile() != null)
			getBBPluginTextField1().setText(new File(fd.getDirectory(), fd.getFile()).getPath());
	}
	/**
	 * Runs on windowClosing. dispose hides the dialog and releases its native resources, and any
	 * Throwable goes to handleException instead of propagating out of the AWT event thread.
	 */
	private void connEtoC1(WindowEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Wraps the shipment chooser so that any Throwable it raises, such as a failure while building
	 * the FileDialog, is caught here.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			this.bBPluginButton1_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Sair button: delegates closing to the inherited fechar(), with the same catch-all wrapper as
	 * the other handlers.
	 */
	private void connEtoM1(ActionEvent arg1) {
		try {
			fechar();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * FileDialog is modal, so show returns only after the user picks an entry or cancels. A null
	 * getFile means cancel and leaves the field unchanged. This chooser has no directory filter,
	 * so the chosen entry's full path is stored as picked.
	 */
	private void connEtoM3(ActionEvent arg1) {
		try {
			getFileDialog11().show();
			if (getFileDialog11().getFile() != null)
				getBBPluginTextField11().setText(
					new File(getFileDialog11().getDirectory(), getFileDialog11().getFile()).getPath());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	* Return the BBPluginButton1 property value.
	* @return br.com.bb.plugins.beans.BBPluginButton
	*/
	private BBPluginButton getBBPluginButton1() {
		// Lazy getter pattern shared by every get method below. The first call builds, names and
		// configures the component and stores it, and later calls return the stored one. If
		// construction throws, the catch leaves the field null or partly configured.
		if (ivjBBPluginButton1 == null) {
			try {
				ivjBBPluginButton1 = new BBPluginButton();
				ivjBBPluginButton1.setName("BBPluginButton1");
				ivjBBPluginButton1.setLabel("...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButton1;
	}
	/**
	* Return the BBPluginButton11 property value.
	* @return br.com.bb.plugins.beans.BBPluginButton
	*/
	private BBPluginButton getBBPluginButton11() {
		if (ivjBBPluginButton11 == null) {
			try {
				ivjBBPluginButton11 = new BBPluginButton();
				ivjBBPluginButton11.setName("BBPluginButton11");
				ivjBBPluginButton11.setLabel("...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButton11;
	}
	/**
	* Return the BBPluginButton12 property value.
	* @return br.com.bb.plugins.beans.BBPluginButton
	*/
	private BBPluginButton getBBPluginButton12() {
		if (ivjBBPluginButton12 == null) {
			try {
				ivjBBPluginButton12 = new BBPluginButton();
				ivjBBPluginButton12.setName("BBPluginButton12");
				ivjBBPluginButton12.setLabel("Ok");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButton12;
	}
	/**
	* Return the BBPluginButton13 property value.
	* @return br.com.bb.plugins.beans.BBPluginButton
	*/
	private BBPluginButton getBBPluginButton13() {
		if (ivjBBPluginButton13 == null) {
			try {
				ivjBBPluginButton13 = new BBPluginButton();
				ivjBBPluginButton13.setName("BBPluginButton13");
				ivjBBPluginButton13.setLabel("Ajuda");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButton13;
	}
	/**
	* Return the BBPluginButton14 property value.
	* @return br.com.bb.plugins.beans.BBPluginButton
	*/
	private BBPluginButton getBBPluginButton14() {
		if (ivjBBPluginButton14 == null) {
			try {
				ivjBBPluginButton14 = new BBPluginButton();
				ivjBBPluginButton14.setName("BBPluginButton14");
				ivjBBPluginButton14.setLabel("Sair");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButton14;
	}
	/**
	* Return the BBPluginLabel1 property value.
	* @return br.com.bb.plugins.beans.BBPluginLabel
	*/
	private BBPluginLabel getBBPluginLabel1() {
		if (ivjBBPluginLabel1 == null) {
			try {
				ivjBBPluginLabel1 = new BBPluginLabel();
				ivjBBPluginLabel1.setName("BBPluginLabel1");
				ivjBBPluginLabel1.setText("Caminho para geração de remessas");
			} catch (java.lang.Throwable ivjExc) {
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
				ivjBBPluginLabel11 = new BBPluginLabel();
				ivjBBPluginLabel11.setName("BBPluginLabel11");
				ivjBBPluginLabel11.setText("Caminho para processamento de retornos");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel11;
	}
	/**
	* Return the BBPluginTextField1 property value.
	* @return br.com.bb.plugins.beans.BBPluginTextField
	*/
	private BBPluginTextField getBBPluginTextField1() {
		if (ivjBBPluginTextField1 == null) {
			try {
				ivjBBPluginTextField1 = new BBPluginTextField();
				ivjBBPluginTextField1.setName("BBPluginTextField1");
				// The Java literal holds single backslashes, so the field shows a Windows-style
				// path. It stays the value until the "..." button writes a chosen path over it.
				ivjBBPluginTextField1.setText("c:\\bancobrasil\\bbtransf\\remessa");
				ivjBBPluginTextField1.setBackground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextField1;
	}
	/**
	* Return the BBPluginTextField11 property value.
	* @return br.com.bb.plugins.beans.BBPluginTextField
	*/
	private BBPluginTextField getBBPluginTextField11() {
		if (ivjBBPluginTextField11 == null) {
			try {
				ivjBBPluginTextField11 = new BBPluginTextField();
				ivjBBPluginTextField11.setName("BBPluginTextField11");
				// Same kind of default as the shipment field, with retorno as the last folder
				// instead of remessa.
				ivjBBPluginTextField11.setText("c:\\bancobrasil\\bbtransf\\retorno");
				ivjBBPluginTextField11.setBackground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextField11;
	}
	/**
	* Return the BorderPanel1 property value.
	* @return com.ibm.webrunner.widget.BorderPanel
	*/
	private BorderPanel getBorderPanel1() {
		if (ivjBorderPanel1 == null) {
			try {
				// The field must be assigned before the add calls below, because they fetch the
				// panel through getBorderPanel1(). With the field still null, each call would
				// build a new panel and recurse without end.
				ivjBorderPanel1 = new BorderPanel();
				ivjBorderPanel1.setName("BorderPanel1");
				// Three-column grid: labels in column 1, text fields in column 2, chooser buttons
				// in column 3. Row 1 holds the shipment path and row 2 the return path.
				ivjBorderPanel1.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsBBPluginLabel1 =
					new java.awt.GridBagConstraints();
				constraintsBBPluginLabel1.gridx = 1;
				constraintsBBPluginLabel1.gridy = 1;
				// A negative ipadx makes the label 9 pixels narrower than its minimum width.
				// Insets are given as top, left, bottom, right.
				constraintsBBPluginLabel1.ipadx = -9;
				constraintsBBPluginLabel1.insets = new java.awt.Insets(32, 27, 15, 32);
				getBorderPanel1().add(getBBPluginLabel1(), constraintsBBPluginLabel1);

				java.awt.GridBagConstraints constraintsBBPluginLabel11 =
					new java.awt.GridBagConstraints();
				constraintsBBPluginLabel11.gridx = 1;
				constraintsBBPluginLabel11.gridy = 2;
				constraintsBBPluginLabel11.ipadx = -9;
				constraintsBBPluginLabel11.insets = new java.awt.Insets(17, 27, 34, 1);
				getBorderPanel1().add(getBBPluginLabel11(), constraintsBBPluginLabel11);

				java.awt.GridBagConstraints constraintsBBPluginTextField1 =
					new java.awt.GridBagConstraints();
				constraintsBBPluginTextField1.gridx = 2;
				constraintsBBPluginTextField1.gridy = 1;
				constraintsBBPluginTextField1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				// weightx 1.0 here and on the other field sends all spare width to column 2, so on
				// resize the fields stretch while labels and buttons keep their size.
				constraintsBBPluginTextField1.weightx = 1.0;
				constraintsBBPluginTextField1.ipadx = 10;
				constraintsBBPluginTextField1.ipady = -2;
				constraintsBBPluginTextField1.insets = new java.awt.Insets(32, 2, 17, 4);
				getBorderPanel1().add(getBBPluginTextField1(), constraintsBBPluginTextField1);

				java.awt.GridBagConstraints constraintsBBPluginTextField11 =
					new java.awt.GridBagConstraints();
				constraintsBBPluginTextField11.gridx = 2;
				constraintsBBPluginTextField11.gridy = 2;
				constraintsBBPluginTextField11.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsBBPluginTextField11.weightx = 1.0;
				constraintsBBPluginTextField11.ipadx = 21;
				constraintsBBPluginTextField11.ipady = -2;
				constraintsBBPluginTextField11.insets = new java.awt.Insets(17, 2, 36, 4);
				getBorderPanel1().add(getBBPluginTextField11(), constraintsBBPluginTextField11);

				java.awt.GridBagConstraints constraintsBBPluginButton1 =
					new java.awt.GridBagConstraints();
				constraintsBBPluginButton1.gridx = 3;
				constraintsBBPluginButton1.gridy = 1;
				constraintsBBPluginButton1.ipadx = 6;
				constraintsBBPluginButton1.ipady = -2;
				constraintsBBPluginButton1.insets = new java.awt.Insets(31, 5, 18, 17);
				getBorderPanel1().add(getBBPluginButton1(), constraintsBBPluginButton1);

				java.awt.GridBagConstraints constraintsBBPluginButton11 =
					new java.awt.GridBagConstraints();
				constraintsBBPluginButton11.gridx = 3;
				constraintsBBPluginButton11.gridy = 2;
				constraintsBBPluginButton11.ipadx = 6;
				constraintsBBPluginButton11.ipady = -2;
				constraintsBBPluginButton11.insets = new java.awt.Insets(16, 5, 37, 17);
				getBorderPanel1().add(getBBPluginButton11(), constraintsBBPluginButton11);
				// Background is applied after all six children have been added to the panel.
				ivjBorderPanel1.setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanel1;
	}
	/**
	* Return the FileDialog11 property value.
	* @return java.awt.FileDialog
	*/
	private java.awt.FileDialog getFileDialog11() {
		if (ivjFileDialog11 == null) {
			try {
				// Parented to the same plugin frame as the shipment chooser. The one-argument
				// FileDialog constructor opens in LOAD mode.
				ivjFileDialog11 = new java.awt.FileDialog(getRoteador().getFramePlugin());
				ivjFileDialog11.setName("FileDialog11");
				ivjFileDialog11.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileDialog11;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * Initializes the connections
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws Exception {
		// One handler instance serves the window events and the three button listeners. Calling
		// the getters here also creates any button not yet built.
		this.addWindowListener(ivjEventHandler);
		getBBPluginButton14().addActionListener(ivjEventHandler);
		getBBPluginButton11().addActionListener(ivjEventHandler);
		getBBPluginButton1().addActionListener(ivjEventHandler);
	}
	/**
	* Initialize the class.
	*/
	private void initialize() {
		try {
			this.setName("DialogTransmissaoConvenentes");
			this.setLayout(new java.awt.GridBagLayout());
			this.setBackground(new Color(232, 230, 240));
			// Fixed size of 556 by 196 pixels. The bottom-row insets below assume this width; for
			// example, the Ok button's 389-pixel left inset pushes Ok, Ajuda and Sair toward the
			// right edge.
			this.setSize(556, 196);
			this.setTitle("Configura\u00E7\u00E3o da transmiss\u00E3o / recep\u00E7\u00E3o");

			java.awt.GridBagConstraints constraintsBorderPanel1 =
				new java.awt.GridBagConstraints();
			constraintsBorderPanel1.gridx = 1;
			constraintsBorderPanel1.gridy = 1;
			// The panel spans the three columns used by the bottom buttons. weighty 1.0 gives it
			// all spare height, so the button row keeps its natural height.
			constraintsBorderPanel1.gridwidth = 3;
			constraintsBorderPanel1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsBorderPanel1.weightx = 1.0;
			constraintsBorderPanel1.weighty = 1.0;
			constraintsBorderPanel1.ipadx = -28;
			constraintsBorderPanel1.ipady = -28;
			constraintsBorderPanel1.insets = new java.awt.Insets(13, 9, 2, 10);
			this.add(getBorderPanel1(), constraintsBorderPanel1);

			java.awt.GridBagConstraints constraintsBBPluginButton12 =
				new java.awt.GridBagConstraints();
			// Bottom row 2 holds Ok, Ajuda and Sair in columns 1 to 3, under the panel that spans
			// all three.
			constraintsBBPluginButton12.gridx = 1;
			constraintsBBPluginButton12.gridy = 2;
			constraintsBBPluginButton12.ipadx = 21;
			constraintsBBPluginButton12.ipady = 2;
			constraintsBBPluginButton12.insets = new java.awt.Insets(3, 389, 9, 0);
			this.add(getBBPluginButton12(), constraintsBBPluginButton12);

			java.awt.GridBagConstraints constraintsBBPluginButton13 =
				new java.awt.GridBagConstraints();
			constraintsBBPluginButton13.gridx = 2;
			constraintsBBPluginButton13.gridy = 2;
			constraintsBBPluginButton13.ipadx = 5;
			constraintsBBPluginButton13.ipady = 2;
			constraintsBBPluginButton13.insets = new java.awt.Insets(3, 1, 9, 0);
			this.add(getBBPluginButton13(), constraintsBBPluginButton13);

			java.awt.GridBagConstraints constraintsBBPluginButton14 =
				new java.awt.GridBagConstraints();
			constraintsBBPluginButton14.gridx = 3;
			constraintsBBPluginButton14.gridy = 2;
			constraintsBBPluginButton14.ipadx = 13;
			constraintsBBPluginButton14.ipady = 2;
			constraintsBBPluginButton14.insets = new java.awt.Insets(3, 1, 9, 16);
			this.add(getBBPluginButton14(), constraintsBBPluginButton14);
			// initConnections is inside the try, so if any layout step above throws, no listeners
			// are registered.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Outside the try, so Util.centralizarJanela receives the dialog even when a step above
		// failed. It runs after setSize, so the final size is already set.
		Util.centralizarJanela(this);
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			DialogTransmissaoConvenentes aDialogTransmissaoConvenentes;
			// Standalone launch with a new, never-shown Frame as parent. This constructor builds
			// the full dialog.
			aDialogTransmissaoConvenentes = new DialogTransmissaoConvenentes(new java.awt.Frame());
			aDialogTransmissaoConvenentes.setModal(true);
			// Adds System.exit on close alongside the dispose from IvjEventHandler, so closing the
			// window ends the JVM.
			aDialogTransmissaoConvenentes.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// With modal set, setVisible blocks main until the dialog is hidden.
			aDialogTransmissaoConvenentes.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exce\u00E7\u00E3o no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
}
