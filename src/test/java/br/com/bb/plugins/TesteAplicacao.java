package br.com.bb.plugins;

import br.com.bb.plugins.controle.cheques.ControleCheques;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apoio aos testes: parte o aplicativo como main o faz, numa pasta base nova (uma por JVM: o
 * surefire abre uma JVM por classe de teste), e responde às caixas de mensagem do Roteador.
 * <br>As respostas vêm da fila de responder(...); sem resposta na fila, a caixa recebe "Não"
 * quando o tem, senão "Ok". Uma resposta "texto=..." preenche a caixa de entrada e tecla "Ok".
 * Cada caixa respondida fica anotada como "título: mensagem" (mensagens()).
 */
public final class TesteAplicacao {

	private static final LinkedList<String> respostas = new LinkedList<String>();
	private static final List<String> mensagens = new ArrayList<String>();
	/** Mensagens já lidas por esperarMensagem e ainda não esperadas. */
	private static final List<String> guardadas = new ArrayList<String>();

	private TesteAplicacao() {
	}

	/**
	 * Parte o aplicativo uma vez nesta JVM (demonstração, base nova) e espera a partida terminar.
	 * @param argumentos os argumentos de main (nenhum: a base padrão)
	 */
	public static synchronized void iniciar(final String... argumentos) throws Exception {
		if (ControleAplicacao.getRoteadorPlugins() != null)
			return;
		if (System.getProperty("cheques.dir") == null)
			System.setProperty("cheques.dir", Files.createTempDirectory("cheques-teste").toString());
		System.setProperty("cheques.semSaida", "true");
		iniciarRespondedor();
		Thread partida = new Thread(new Runnable() {
			public void run() {
				ControleCheques.main(argumentos);
			}
		});
		partida.start();
		partida.join(120000);
		if (partida.isAlive())
			throw new IllegalStateException("A partida do aplicativo não terminou: " + mensagens());
	}

	/** Pasta base desta JVM. */
	public static File pastaBase() {
		return ControleAplicacao.getDiretorioBase();
	}

	/** Próximas respostas às caixas de mensagem, na ordem: "Sim", "Não", "Ok", "Cancelar" ou "texto=...". */
	public static void responder(String... proximas) {
		synchronized (respostas) {
			for (String r : proximas)
				respostas.addLast(r);
		}
	}

	/** As mensagens respondidas desde a última chamada ("título: texto"); a lista é esvaziada. */
	public static List<String> mensagens() {
		synchronized (mensagens) {
			List<String> copia = new ArrayList<String>(mensagens);
			mensagens.clear();
			return copia;
		}
	}

	/** Executa a ação no processador de eventos do AWT sem esperar (ela pode abrir janelas modais). */
	public static void acionar(Runnable acao) {
		EventQueue.invokeLater(acao);
	}

	/** Tecla o botão (evento de ação) no processador de eventos, sem esperar. */
	public static void clicar(final Button botao) {
		acionar(new Runnable() {
			public void run() {
				botao.dispatchEvent(new ActionEvent(botao, ActionEvent.ACTION_PERFORMED, botao.getActionCommand()));
			}
		});
	}

	/** O item com o nome (código de menu.txt) no menu da janela principal. */
	public static MenuItem itemDoMenu(String nome) {
		MenuBar barra = ControleAplicacao.getRoteadorPlugins().getFramePlugin().getMenuBar();
		for (int i = 0; i < barra.getMenuCount(); i++)
			for (int j = 0; j < barra.getMenu(i).getItemCount(); j++)
				if (nome.equals(barra.getMenu(i).getItem(j).getName()))
					return barra.getMenu(i).getItem(j);
		throw new AssertionError("menu sem " + nome);
	}

	/** Aciona o item de menu (evento de ação) no processador de eventos, sem esperar. */
	public static void acionar(final MenuItem item) {
		acionar(new Runnable() {
			public void run() {
				item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
			}
		});
	}

	/** Espera a condição ser verdadeira (até 30 s) e devolve o seu último valor não nulo. */
	public static <T> T esperar(Callable<T> condicao) throws Exception {
		long limite = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < limite) {
			T valor = condicao.call();
			if (valor != null && !Boolean.FALSE.equals(valor))
				return valor;
			Thread.sleep(50);
		}
		throw new AssertionError("Tempo esgotado; mensagens: " + mensagens() + "; foco: "
				+ java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
	}

	/** A janela visível cujo título é o informado, ou null. */
	public static Window janela(String titulo) {
		for (Window w : Window.getWindows()) {
			String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : null;
			if (w.isShowing() && titulo.equals(t))
				return w;
		}
		return null;
	}

	/** O primeiro componente do tipo dentro do contêiner (com o rótulo, para botões), ou null. */
	public static <T extends Component> T procurar(Container raiz, Class<T> tipo, String rotulo) {
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c) && (rotulo == null || (c instanceof Button && rotulo.equals(((Button) c).getLabel()))))
				return tipo.cast(c);
			if (c instanceof Container) {
				T achado = procurar((Container) c, tipo, rotulo);
				if (achado != null)
					return achado;
			}
		}
		return null;
	}

	/** O primeiro componente com o nome dentro do contêiner, ou null. */
	public static Component componente(Container raiz, String nome) {
		for (Component c : raiz.getComponents()) {
			if (nome.equals(c.getName()))
				return c;
			Component achado = c instanceof Container ? componente((Container) c, nome) : null;
			if (achado != null)
				return achado;
		}
		return null;
	}

	/** O primeiro rótulo cujo texto começa pelo informado, ou null. */
	public static Label rotulo(Container raiz, String inicio) {
		for (Component c : raiz.getComponents()) {
			if (c instanceof Label && ((Label) c).getText().startsWith(inicio))
				return (Label) c;
			Label achado = c instanceof Container ? rotulo((Container) c, inicio) : null;
			if (achado != null)
				return achado;
		}
		return null;
	}

	/** A primeira lista de colunas dentro do contêiner. */
	public static MultiColumnListbox lista(Container raiz) {
		return procurar(raiz, MultiColumnListbox.class, null);
	}

	/** Tecla o botão com o rótulo dentro do contêiner, sem esperar. */
	public static void clicar(Container raiz, String rotulo) {
		clicar(procurar(raiz, Button.class, rotulo));
	}

	/** O texto do campo com o nome. */
	public static String texto(Container raiz, String nome) {
		return ((TextField) componente(raiz, nome)).getText();
	}

	/** Escreve o texto no campo com o nome, no processador de eventos. */
	public static void texto(final Container raiz, final String nome, final String texto) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				((TextField) componente(raiz, nome)).setText(texto);
			}
		});
	}

	/** Marca a caixa com o nome e avisa os ouvintes, como o clique do usuário. */
	public static void marcar(final Container raiz, final String nome) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				Checkbox caixa = (Checkbox) componente(raiz, nome);
				caixa.setState(true);
				for (ItemListener ouvinte : caixa.getItemListeners())
					ouvinte.itemStateChanged(new ItemEvent(caixa, ItemEvent.ITEM_STATE_CHANGED, caixa, ItemEvent.SELECTED));
			}
		});
	}

	/** Seleciona só a linha na lista do contêiner. */
	public static void selecionar(Container raiz, final int linha) throws Exception {
		final MultiColumnListbox lista = lista(raiz);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				lista.deselectAll();
				lista.selectRow(linha);
			}
		});
	}

	/** Espera a lista do contêiner ter a quantidade de linhas. */
	public static void esperarLinhas(Container raiz, final int quantidade) throws Exception {
		final MultiColumnListbox lista = lista(raiz);
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return lista.getRowCount() == quantidade;
			}
		});
	}

	/** Espera a mensagem respondida igual à informada; as outras ficam guardadas para as esperas seguintes. */
	public static void esperarMensagem(final String mensagem) throws Exception {
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				guardadas.addAll(mensagens());
				return guardadas.remove(mensagem);
			}
		});
	}

	/** Espera a janela visível com o título. */
	public static Window esperarJanela(final String titulo) throws Exception {
		return esperar(new Callable<Window>() {
			public Window call() {
				return janela(titulo);
			}
		});
	}

	/** Espera a janela deixar de estar visível. */
	public static void esperarFechada(final Window janela) throws Exception {
		esperar(new Callable<Boolean>() {
			public Boolean call() {
				return !janela.isShowing();
			}
		});
	}

	/** Tecla "Sair" na janela e espera que ela feche. */
	public static void fechar(Window janela) throws Exception {
		clicar(janela, "Sair");
		esperarFechada(janela);
	}

	/** Espera uma janela visível da classe (nome simples). */
	public static Window janelaDaClasse(final String classe) throws Exception {
		return esperar(new Callable<Window>() {
			public Window call() {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w.getClass().getSimpleName().equals(classe))
						return w;
				return null;
			}
		});
	}

	/**
	 * As linhas da consulta, cada uma com os seus valores (getString) separados por espaço.
	 * <br>Sem parâmetros a consulta vai num Statement simples: prepareStatement prende a conexão
	 * do HSQLDB enquanto espera a sessão, e uma gravação no processador de eventos (os gatilhos do
	 * UCanAccess pedem a conexão) fica então presa com ela, nas esperas que consultam a base.
	 */
	public static List<String> consultar(String sql, Object... parametros) throws Exception {
		List<String> linhas = new ArrayList<String>();
		Statement comando;
		ResultSet rs;
		if (parametros.length == 0) {
			comando = ConexaoBancoDados.getConexao().createStatement();
			rs = comando.executeQuery(sql);
		} else {
			PreparedStatement ps = ConexaoBancoDados.getConexao().prepareStatement(sql);
			for (int i = 0; i < parametros.length; i++)
				ps.setObject(i + 1, parametros[i]);
			comando = ps;
			rs = ps.executeQuery();
		}
		try {
			while (rs.next()) {
				StringBuilder linha = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					linha.append(i > 1 ? " " : "").append(rs.getString(i));
				linhas.add(linha.toString());
			}
		} finally {
			comando.close();
		}
		return linhas;
	}

	/** O cheque gravado com banco, agência, conta e número impresso (número interno 0 quando não há). */
	public static Cheque obterCheque(String banco, String agencia, String conta, String numero) throws Exception {
		Cheque cheque = new Cheque();
		cheque.setCodigoBanco(banco);
		cheque.setCodigoPrefixoAgencia(agencia);
		cheque.setNumeroContaCorrente(conta);
		cheque.setNumeroImpressoCheque(numero);
		ChequeBD.getChequeBD().obter(cheque);
		return cheque;
	}

	/** A data do aplicativo com tantos dias a mais (ou a menos). */
	public static Date dia(int dias) {
		Calendar c = Calendar.getInstance();
		c.setTime(ControleAplicacao.getDataAtual());
		c.add(Calendar.DATE, dias);
		return c.getTime();
	}

	private static void iniciarRespondedor() {
		Thread respondedor = new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						responderCaixa();
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					} catch (Exception e) {
						// a janela fechou entre a busca e a resposta: tenta de novo
					}
				}
			}
		}, "respondedor-de-mensagens");
		respondedor.setDaemon(true);
		respondedor.start();
	}

	/** Responde à caixa de mensagem visível do Roteador (texto em TextArea, campo opcional, botões). */
	private static void responderCaixa() throws Exception {
		for (Window janela : Window.getWindows()) {
			if (!janela.getClass().getSimpleName().equals("DialogMensagem") || !janela.isShowing())
				continue;
			TextArea texto = procurar(janela, TextArea.class, null);
			String resposta;
			synchronized (respostas) {
				resposta = respostas.isEmpty() ? null : respostas.removeFirst();
			}
			if (resposta != null && resposta.startsWith("texto=")) {
				TextField campo = procurar(janela, TextField.class, null);
				campo.setText(resposta.substring("texto=".length()));
				resposta = "Ok";
			}
			Button botao = resposta != null ? procurar(janela, Button.class, resposta) : procurar(janela, Button.class, "Não");
			if (botao == null)
				botao = procurar(janela, Button.class, "Ok");
			synchronized (mensagens) {
				mensagens.add(((Dialog) janela).getTitle() + ": " + texto.getText());
			}
			final Button clicar = botao;
			final Window dialogo = janela;
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					clicar.dispatchEvent(new ActionEvent(clicar, ActionEvent.ACTION_PERFORMED, clicar.getLabel()));
				}
			});
			long limite = System.currentTimeMillis() + 5000;
			while (dialogo.isShowing() && System.currentTimeMillis() < limite)
				Thread.sleep(20);
			return;
		}
	}
}
