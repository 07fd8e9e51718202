/*
 * Drives a BBPluginMaskedTextField shown in a real Frame by sending key events on the AWT event
 * thread. It then checks what getText returns under different masks and different settings for
 * literals, blanks, input direction and left fill. criarCampo builds a fresh window and field
 * before each test and fecharJanela disposes it, so no field state carries over between tests.
 */
package br.com.bb.plugins.beans;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.webrunner.widget.InputDirection;

/**
 * Edição pela máscara (MaskedTextField, através de BBPluginMaskedTextField): teclas enviadas ao campo
 * exibido numa janela.
 */
public class BBPluginMaskedTextFieldTest {

	private Frame janela;
	private BBPluginMaskedTextField campo;

	@Before
	public void criarCampo() throws Exception {
		// The window is built inside invokeAndWait, so the field already exists and is showing
		// before the test body runs.
		EventQueue.invokeAndWait(() -> {
			janela = new Frame();
			campo = new BBPluginMaskedTextField();
			// A space as the blank character is why the expected strings show empty positions as
			// spaces.
			campo.setBlankChar(' ');
			janela.add(campo);
			janela.pack();
			janela.setVisible(true);
		});
	}

	@After
	public void fecharJanela() throws Exception {
		EventQueue.invokeAndWait(() -> janela.dispose());
	}

	private void digitar(String texto) throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (int i = 0; i < texto.length(); i++) {
				char c = texto.charAt(i);
				// Backspace must arrive as KEY_PRESSED with VK_BACK_SPACE, while every other
				// character is sent as KEY_TYPED. The whole sequence runs in a single
				// invokeAndWait, so all keys are handled before the assertions read the text.
				if (c == '\b')
					campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_BACK_SPACE, c));
				else
					campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
			}
		});
	}

	@Test
	public void digitosOcupamAsPosicoesPulandoOsLiterais() throws Exception {
		campo.setMask("##.###.###/####-##");
		digitar("12345678000195");
		// The return flags change only what getText reports, so one typing session gives both the
		// formatted and the bare form.
		campo.setReturnLiterals(true);
		assertEquals("12.345.678/0001-95", campo.getText());
		campo.setReturnLiterals(false);
		assertEquals("12345678000195", campo.getText());
	}

	@Test
	public void posicaoNumericaRecusaLetras() throws Exception {
		campo.setMask("99.999-999");
		campo.setReturnLiterals(false);
		// Positions marked 9 reject 'a' and 'x', leaving the digits 700501 in the first six
		// places. With blanks off, the two unfilled places drop out.
		digitar("7a0x0501");
		campo.setReturnBlanks(false);
		assertEquals("700501", campo.getText());
	}

	@Test
	public void valorEntraPelaDireitaComoNumaCalculadora() throws Exception {
		campo.setMask("##.###.###.###,##");
		// With LEFT direction, digits enter at the right end and push earlier ones left: 12345
		// fills the last five digit places as 123,45. A backspace then removes the last digit,
		// leaving 1234.
		campo.setInputDirection(InputDirection.LEFT);
		campo.setReturnLiterals(true);
		campo.setReturnBlanks(true);
		digitar("12345");
		assertEquals("  .   .   .123,45", campo.getText());
		digitar("\b");
		campo.setReturnLiterals(false);
		assertEquals("1234", campo.getText().trim());
	}

	@Test
	public void dataVaziaSemBrancosDevolveSoOsLiterais() throws Exception {
		campo.setMask("##/##/####");
		campo.setReturnBlanks(false);
		// With no digits and blanks off, only the two slash literals remain.
		assertEquals("//", campo.getText());
		campo.setText("01022024");
		assertEquals("01/02/2024", campo.getText());
	}

	@Test
	public void preenchimentoCompletaAEsquerda() throws Exception {
		campo.setMask("###.###.###-##");
		campo.setReturnLiterals(false);
		// Pads with '0' on the left up to the mask's 11 digit places: 123 becomes 00000000123.
		campo.setCaracterPreenchimento("0");
		campo.setFormaPreenchimento(BBPluginMaskedTextField.PREENCHIMENTO_ESQUERDA);
		digitar("123");
		// preencher touches the component, so it runs on the event thread like the typing.
		EventQueue.invokeAndWait(() -> campo.preencher());
		assertEquals("00000000123", campo.getText());
	}
}
