package br.com.bb.plugins.controle.cheques;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.TesteAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.DatePicker;
import com.ibm.webrunner.widget.MaskedTextField;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Window;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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
		gravarCheque("<00112347<0180001015>200000123455:", "A1", dias(-60), null);
		gravarCheque("<00112346<0180001025>200000123455:", "A2", dias(-40), emitente.getCodigoPessoa());
		gravarCheque("<00112345<0180001035>200000123455:", "A3", dias(-10), null);
		TesteAplicacao.acionar(new Runnable() {
			public void run() {
				ControleCheques.getControleCheques().abrirExpurgoCheques();
			}
		});
		final Window tela = TesteAplicacao.esperarJanela("Expurgo de cheques");
		final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (String nome : new String[] { "DatePickerInicial", "DatePickerFinal" }) {
					DatePicker data = (DatePicker) TesteAplicacao.componente(tela, nome);
					((MaskedTextField) data.getComponent(0)).setText(formato.format(dias(nome.endsWith("Inicial") ? -50 : -30)));
				}
			}
		});
		TesteAplicacao.responder("Sim", "Ok");
		TesteAplicacao.clicar(TesteAplicacao.procurar(tela, Button.class, "Ok"));
		TesteAplicacao.esperar(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return contar("SELECT COUNT(*) FROM Cheque") == 2 && contar("SELECT COUNT(*) FROM EmitenteCheque") == 0;
			}
		});
		Thread.sleep(500);
		assertEquals("[Atenção: Serão excluídos 1 cheques. Confirma?, Mensagem da aplicação: Expurgo realizado com sucesso.]",
				TesteAplicacao.mensagens().toString());
		assertEquals(0, contar("SELECT COUNT(*) FROM Cheque WHERE seuNumero = 'A2'"));
		assertEquals(2, contar("SELECT COUNT(*) FROM SituacaoCheque"));
		assertEquals(0, contar("SELECT COUNT(*) FROM Identificacao WHERE numeroIdentificador = '11144477735'"));
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				tela.dispose();
			}
		});
	}

	@Test
	public void b_saidaExpurgaOsChequesAlemDosDiasDeRetencao() throws Exception {
		ConexaoBancoDados.getConexao().createStatement().executeUpdate(
				"UPDATE ConvenenteBBCheque SET quantidadeDiasRetencaoCheque = 30");
		ControleCheques.getControleCheques().sair();
		assertEquals("[]", TesteAplicacao.mensagens().toString());
		assertEquals(1, contar("SELECT COUNT(*) FROM Cheque"));
		assertEquals(1, contar("SELECT COUNT(*) FROM Cheque WHERE seuNumero = 'A3'"));
	}

	private static Date dias(int quantidade) {
		Calendar c = Calendar.getInstance();
		c.setTime(ControleAplicacao.getDataAtual());
		c.add(Calendar.DATE, quantidade);
		return c.getTime();
	}

	private static int contar(String sql) throws Exception {
		ResultSet rs = ConexaoBancoDados.getConexao().createStatement().executeQuery(sql);
		rs.next();
		int n = rs.getInt(1);
		rs.close();
		return n;
	}

	private static void gravarCheque(String cmc7, String seuNumero, Date bomPara, String emitente) throws Throwable {
		Cheque c = new Cheque();
		c.setCodigoCMC7(cmc7);
		c.setCodigoBanco(cmc7.substring(1, 4));
		c.setCodigoPrefixoAgencia(cmc7.substring(4, 8) + Util.calculaDigitoMod11(cmc7.substring(4, 8)));
		c.setCodigoCamaraCompensacao(cmc7.substring(10, 13));
		c.setNumeroImpressoCheque(cmc7.substring(13, 19));
		c.setNumeroContaCorrente(Util.strZero(cmc7.substring(22, 32), 12));
		c.setValor(100.0);
		c.setSeuNumero(seuNumero);
		c.setDataBomPara(bomPara);
		c.setCodigoPessoaConvenenteFK("0000500");
		c.setNumeroConvenioChequeFK("000000001");
		c.setCodigoPessoaEmitenteFK(emitente);
		c.getSituacaoChequeAtual().setDataSituacaoCheque(ControleAplicacao.getDataAtual());
		ControleCheques.getControleCheques().incluir(c);
	}
}
