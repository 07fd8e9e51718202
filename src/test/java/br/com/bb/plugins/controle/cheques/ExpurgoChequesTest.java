/*
 * Runs purges of stored cheques in a fixed order, because the second test depends on what the
 * first leaves in the database. The first test records an emitter and three cheques at different
 * past dates, then runs the purge screen twice. One run uses an impossible start date and removes
 * nothing. The other uses a period that holds one cheque and removes that cheque with its emitter.
 * The second test lowers the convênio retention days and calls the exit, which purges the older of
 * the two cheques left.
 */
package br.com.bb.plugins.controle.cheques;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import com.ibm.webrunner.widget.DatePicker;
import com.ibm.webrunner.widget.MaskedTextField;

import java.awt.EventQueue;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Expurgo pela tela "Expurgo de cheques" (um período) e, por último, na saída do aplicativo pelos
 * dias de retenção do convênio.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExpurgoChequesTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		TesteAplicacao.iniciar();
		// Clears the messages recorded so far. The later checks on messages see only this class's.
		TesteAplicacao.mensagens();
	}

	@Test
	public void a_expurgoDoPeriodoExcluiSoOsChequesDelePeloMenu() throws Throwable {
		Pessoa emitente = new Pessoa();
		emitente.setNomePessoa("EMITENTE DO EXPURGO");
		Identificacao cpf = new Identificacao();
		cpf.setCodigoIdentificador("CPF");
		cpf.setCodigoPessoaIdentificadorRel("0000002");
		cpf.setNumeroIdentificador("11144477735");
		ContaCorrente conta = new ContaCorrente();
		conta.setcodigoPrefixoAgenciaRel("12343");
		conta.setCodigoBancoRel("001");
		conta.getAgencia().setCodigoPessoaBanco("0000001");
		conta.setnumeroContaCorrente("000000054321");
		ControleCheques.getControleCheques().incluirEmitente(cpf, emitente, conta);
		// Three cheques dated 60, 40 and 10 days back. Only A2, the middle one, belongs to the new
		// emitter.
		RemessaChequesTest.gravarCheque("<00112347<0180001015>200000123455:", 100.0, "A1", TesteAplicacao.dia(-60), null);
		RemessaChequesTest.gravarCheque("<00112346<0180001025>200000123455:", 100.0, "A2", TesteAplicacao.dia(-40), emitente.getCodigoPessoa());
		RemessaChequesTest.gravarCheque("<00112345<0180001035>200000123455:", 100.0, "A3", TesteAplicacao.dia(-10), null);
		TesteAplicacao.acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirExpurgoCheques();
			}
		});
		final Window tela = TesteAplicacao.esperarJanela("Expurgo de cheques");
		final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		// uma data inicial que não existe não é aceita: vale a mostrada, a de hoje, e nada é excluído
		datas(tela, "31/02/2027", formato.format(TesteAplicacao.dia(-30)));
		// Answers queued in advance: "Sim" for the count confirmation and "Ok" for the success
		// message.
		TesteAplicacao.responder("Sim", "Ok");
		TesteAplicacao.clicar(tela, "Ok");
		String respondidas = RemessaChequesTest.esperarMensagem("Expurgo realizado com sucesso.");
		assertEquals("Atenção: Serão excluídos 0 cheques. Confirma?\nMensagem da aplicação: Expurgo realizado com sucesso.\n", respondidas);
		assertEquals(formato.format(new java.util.Date()),
				((MaskedTextField) ((DatePicker) TesteAplicacao.componente(tela, "DatePickerInicial")).getComponent(0)).getText());
		assertEquals(3, contar("SELECT COUNT(*) FROM Cheque"));

		// The period from 50 to 30 days back holds only A2, at 40 days.
		datas(tela, formato.format(TesteAplicacao.dia(-50)), formato.format(TesteAplicacao.dia(-30)));
		TesteAplicacao.responder("Sim", "Ok");
		TesteAplicacao.clicar(tela, "Ok");
		// Waits until the database shows A2 and its emitter link gone.
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return contar("SELECT COUNT(*) FROM Cheque") == 2 && contar("SELECT COUNT(*) FROM EmitenteCheque") == 0;
			}
		});
		Thread.sleep(500);
		assertEquals("[Atenção: Serão excluídos 1 cheques. Confirma?, Mensagem da aplicação: Expurgo realizado com sucesso.]",
				TesteAplicacao.mensagens().toString());
		assertEquals(0, contar("SELECT COUNT(*) FROM Cheque WHERE seuNumero = 'A2'"));
		// Two situations remain, one for each remaining cheque.
		assertEquals(2, contar("SELECT COUNT(*) FROM SituacaoCheque"));
		// The emitter had no other cheque, so its identification and person rows go too.
		assertEquals(0, contar("SELECT COUNT(*) FROM Identificacao WHERE numeroIdentificador = '11144477735'"));
		assertEquals(0, contar("SELECT COUNT(*) FROM Pessoa WHERE textoNome = 'EMITENTE DO EXPURGO'"));
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				tela.dispose();
			}
		});
	}

	private static void datas(final Window tela, final String inicial, final String fim) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (String nome : new String[] { "DatePickerInicial", "DatePickerFinal" }) {
					// The date is written straight into the DatePicker's first child, its masked
					// text field.
					DatePicker data = (DatePicker) TesteAplicacao.componente(tela, nome);
					((MaskedTextField) data.getComponent(0)).setText(nome.endsWith("Inicial") ? inicial : fim);
				}
			}
		});
	}

	@Test
	public void b_saidaExpurgaOsChequesAlemDosDiasDeRetencao() throws Exception {
		ConexaoBancoDados.getConexao().createStatement().executeUpdate(
				"UPDATE ConvenenteBBCheque SET quantidadeDiasRetencaoCheque = 30");
		ControleCheques.getControleCheques().sair();
		// The purge on exit shows no message at all.
		assertEquals("[]", TesteAplicacao.mensagens().toString());
		assertEquals(1, contar("SELECT COUNT(*) FROM Cheque"));
		assertEquals(1, contar("SELECT COUNT(*) FROM Cheque WHERE seuNumero = 'A3'"));
	}

	/** O número da primeira coluna da primeira linha da consulta. */
	private static int contar(String sql) throws Exception {
		// Parses the first column of the first result row, which is the count for these queries.
		return Integer.parseInt(TesteAplicacao.consultar(sql).get(0));
	}
}
