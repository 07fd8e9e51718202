package br.com.bb.plugins.interfaces.cheques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Inclusão de cheques pela tela que o menu "Incluir cheques" abre: bandas digitadas, leitora de
 * teclado e leitora serial (o substituto lê o arquivo do parâmetro "LeitoraArquivo").
 */
public class CadastroChequesTest {

	private static final String INCLUIDO = "Mensagem da aplicação: Cheque incluído para o dia : ";
	private final List<String> mensagens = new ArrayList<String>();

	@BeforeClass
	public static void iniciar() throws Exception {
		TesteAplicacao.iniciar();
	}

	@Test
	public void chequeDigitadoNasBandasFicaGravadoComSituacao99() throws Exception {
		Window tela = abrirInclusao();
		preencher(tela, "123450", "00123451", "0180001235", "500001234566");
		TesteAplicacao.texto(tela, "BBPluginMaskedTextFieldInscricao", "52998224725");
		TesteAplicacao.texto(tela, "TextFieldNome", "Fulano de Tal");
		TesteAplicacao.clicar(tela, "Ok");
		String bomPara = esperarMensagem(INCLUIDO).substring(INCLUIDO.length());

		Cheque cheque = esperarGravado("000123");
		assertEquals(".00123451.0180001235.500001234566.", cheque.getCodigoCMC7());
		assertEquals("018", cheque.getCodigoCamaraCompensacao());
		assertEquals(1234.5, cheque.getValor(), 0.001);
		assertEquals(bomPara, Util.formatarData(cheque.getDataBomPara()));
		assertEquals("99", cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque());
		assertEquals(ControleAplicacao.getDataAtual(), cheque.getSituacaoChequeAtual().getDataSituacaoCheque());
		assertFalse(cheque.getCodigoPessoaEmitenteFK().trim().length() == 0);
		// A linha que a inclusão acrescenta à lista de cheques leva o número gravado (coluna 0).
		final MultiColumnListbox lista = TesteAplicacao.procurar((Container) ControleCheques.getControleCheques().getInterfaceGerenciadorListas(), MultiColumnListbox.class, null);
		Object[] linha = TesteAplicacao.esperar(new Callable<Object[]>() {
			public Object[] call() {
				for (int i = 0; i < lista.getRowCount(); i++)
					if ("000123".equals(lista.getRow(i)[5]))
						return lista.getRow(i);
				return null;
			}
		});
		assertEquals(Long.toString(cheque.getNumeroCheque()), linha[0]);
	}

	@Test
	public void chequeRepetidoValorVazioEBandaInvalidaSaoRecusados() throws Exception {
		Window tela = abrirInclusao();
		preencher(tela, "1000", "00123450", "0180001245", "500001234566");
		TesteAplicacao.clicar(tela, "Ok");
		esperarMensagem(INCLUIDO);
		final TextField valor = campo(tela, "MaskedTextFieldValor");
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() {
				return valor.getText().trim().length() == 0; // gravado, a tela se limpa
			}
		});
		preencher(tela, "1000", "00123450", "0180001245", "500001234566");
		TesteAplicacao.clicar(tela, "Ok");
		esperarMensagem("Erro: Cheque já cadastrado para: EMPRESA DEMONSTRACAO LTDA");

		tela = abrirInclusao();
		preencher(tela, "", "00123459", "0180001255", "500001234566");
		TesteAplicacao.clicar(tela, "Ok");
		esperarMensagem("Mensagem da aplicação: Informação do valor é obrigatória.");
		assertEquals(0, obter("000125").getNumeroCheque());

		// A banda 3 com o último dígito trocado é recusada ao sair dela; o Ok seguinte pede a banda
		// e não grava nem mostra outro erro.
		preencher(tela, "1000", "00123459", "0180001255", "500001234567");
		esperarMensagem("Erro: Banda magnética inválida. Repita operação.");
		final TextField banda1 = campo(tela, "BBPluginMaskedTextFieldBand1");
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() {
				return banda1.getText().trim().length() == 0;
			}
		});
		TesteAplicacao.clicar(tela, "Ok");
		esperarMensagem("Mensagem da aplicação: Informe a Banda Magnética");
		// Bom para exatamente no limite de três dias: recusado com aviso, nada gravado.
		preencher(tela, "1000", "00123459", "0180001255", "500001234566");
		TesteAplicacao.texto(tela, "DatePickerBomPara", Util.formatarData(Util.dataUtil(TesteAplicacao.dia(3)).getTime(), "ddMMyyyy"));
		TesteAplicacao.clicar(tela, "Ok");
		esperarMensagem("Mensagem da aplicação: Data Bom Para não pode ser igual a ");
		assertEquals(0, obter("000125").getNumeroCheque());
		Thread.sleep(1000);
		mensagens.addAll(TesteAplicacao.mensagens());
		assertTrue(mensagens.toString(), mensagens.isEmpty());
	}

	@Test
	public void validarCMC7ConfereOsTresDigitosDasBandas() throws Throwable {
		ControleCheques controle = ControleCheques.getControleCheques();
		controle.validarCMC7(".00123451.0180001235.500001234566.");
		String[] invalidas = { ".00123451.0180001235.500001234567.", ".00123452.0180001235.500001234566.",
			".00123451.0180001235.600001234566.", ".00123451.0180001235.5000012345?6." };
		for (String cmc7 : invalidas) {
			try {
				controle.validarCMC7(cmc7);
				fail(cmc7);
			} catch (Throwable t) {
				assertEquals(cmc7, "Banda magnética inválida. Repita operação.", t.getMessage());
			}
		}
	}

	@Test
	public void leitorasDeTecladoESerialPreenchemAsBandas() throws Exception {
		ControleAplicacao.gravarParametroConfiguracao("Leitora_CHQ", "Teclado");
		Window tela = abrirInclusao();
		final TextField leitora = campo(tela, "BBPluginTextFieldBanda");
		assertTrue(leitora.isVisible());
		// a leitora "digita" a linha no campo com o foco; a vigia do campo passa o foco adiante
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						leitora.requestFocus();
					}
				});
				Thread.sleep(500); // a ativação da janela pode ainda levar o foco ao valor
				return leitora.isFocusOwner();
			}
		});
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				leitora.setText("<00123458<0180001265>500001234566:");
				leitora.setCaretPosition(34);
			}
		});
		final TextField banda3 = campo(tela, "BBPluginMaskedTextFieldBand3");
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() {
				return "500001234566".equals(banda3.getText());
			}
		});
		TesteAplicacao.texto(tela, "MaskedTextFieldValor", "5000");
		TesteAplicacao.texto(tela, "DatePickerBomPara", dezDiasUteis());
		TesteAplicacao.clicar(tela, "Ok");
		esperarMensagem(INCLUIDO);
		Cheque cheque = esperarGravado("000126");
		assertEquals(".00123458.0180001265.500001234566.", cheque.getCodigoCMC7());
		assertEquals(50.0, cheque.getValor(), 0.001);

		File arquivo = new File(TesteAplicacao.pastaBase(), "leitora-cmc7.txt");
		Files.write(arquivo.toPath(), new byte[0]);
		ControleAplicacao.gravarParametroConfiguracao("LeitoraArquivo", arquivo.getName());
		ControleAplicacao.gravarParametroConfiguracao("Leitora_CHQ", "Serial");
		tela = abrirInclusao();
		Files.write(arquivo.toPath(), "<00123451<0180001235>500001234566:\n".getBytes(StandardCharsets.ISO_8859_1));
		final TextField banda3Serial = campo(tela, "BBPluginMaskedTextFieldBand3"); // a última preenchida
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() {
				return banda3Serial.getText().equals("500001234566");
			}
		});
		assertEquals("00123451", campo(tela, "BBPluginMaskedTextFieldBand1").getText());
		assertEquals("0180001235", campo(tela, "BBPluginMaskedTextFieldBand2").getText());
	}

	/** Abre a inclusão pelo item "Incluir cheques" do menu da janela principal. */
	private static Window abrirInclusao() throws Exception {
		MenuItem item = TesteAplicacao.itemDoMenu("ChequesIncluir");
		assertEquals("Incluir cheques", item.getLabel());
		TesteAplicacao.acionar(item);
		Window tela = TesteAplicacao.esperarJanela("Incluir Cheque");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		}); // espera o processador de eventos
		return tela;
	}

	/** Digita valor, bom para e as três bandas e sai da banda 3, como o usuário. */
	private void preencher(Window tela, String valor, String banda1, String banda2, String banda3) throws Exception {
		TesteAplicacao.texto(tela, "MaskedTextFieldValor", valor);
		TesteAplicacao.texto(tela, "DatePickerBomPara", dezDiasUteis());
		TesteAplicacao.texto(tela, "BBPluginMaskedTextFieldBand1", banda1);
		TesteAplicacao.texto(tela, "BBPluginMaskedTextFieldBand2", banda2);
		TesteAplicacao.texto(tela, "BBPluginMaskedTextFieldBand3", banda3);
		focar(campo(tela, "BBPluginMaskedTextFieldBand3"), FocusEvent.FOCUS_LOST);
	}

	/** Entrega o evento de foco aos ouvintes do campo, no processador de eventos do AWT. */
	private static void focar(final Component campo, final int tipo) throws Exception {
		TesteAplicacao.acionar(new Runnable() {
			public void run() {
				FocusEvent evento = new FocusEvent(campo, tipo);
				for (FocusListener ouvinte : campo.getFocusListeners()) {
					if (tipo == FocusEvent.FOCUS_GAINED)
						ouvinte.focusGained(evento);
					else
						ouvinte.focusLost(evento);
				}
			}
		});
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		}); // espera o processador de eventos
	}

	/** Dez dias à frente, num dia de semana, como ddMMaaaa. */
	private static String dezDiasUteis() {
		return Util.formatarData(Util.dataUtil(TesteAplicacao.dia(10)).getTime(), "ddMMyyyy");
	}

	private static TextField campo(Container raiz, String nome) {
		return (TextField) TesteAplicacao.componente(raiz, nome);
	}

	/** Espera a mensagem que começa pelo texto e a devolve; as respondidas antes dela são descartadas. */
	private String esperarMensagem(final String inicio) throws Exception {
		return TesteAplicacao.esperar(new Callable<String>() {
			public String call() {
				mensagens.addAll(TesteAplicacao.mensagens());
				while (!mensagens.isEmpty()) {
					String mensagem = mensagens.remove(0);
					if (mensagem.startsWith(inicio))
						return mensagem;
				}
				return null;
			}
		});
	}

	/** O cheque, quando gravado: a mensagem de data vem antes da gravação. */
	private static Cheque esperarGravado(final String numeroImpresso) throws Exception {
		return TesteAplicacao.esperar(new Callable<Cheque>() {
			public Cheque call() throws Exception {
				Cheque cheque = obter(numeroImpresso);
				return cheque.getNumeroCheque() != 0 ? cheque : null;
			}
		});
	}

	/** O cheque do banco 001, agência 2345, conta 123456 com o número impresso dado. */
	private static Cheque obter(String numeroImpresso) throws Exception {
		return TesteAplicacao.obterCheque("001", "23450", "000000123456", numeroImpresso);
	}
}
