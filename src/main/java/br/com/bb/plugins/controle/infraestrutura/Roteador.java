package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.InterfacePlugin;
import br.com.bb.plugins.negocio.comum.Plugin;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Roteador - Abre as telas do aplicativo e mostra as mensagens ao usuário.
 * <br>As telas vêm do registro interfaces.properties (código = classe). Cada roteador guarda a
 * tela aberta de cada código enquanto ela existe: abrirInterface devolve a mesma instância até
 * que fechar() a retire (removerInterface).
 * <br>As mensagens são diálogos AWT modais com os botões "Ok", "Sim", "Não" e "Cancelar"; o
 * texto fica num TextArea. Chamadas fora da thread de eventos mostram o diálogo nela e esperam
 * a resposta.
 */
public class Roteador {

	private static final String REGISTRO_INTERFACES = "interfaces.properties";
	private static final String TITULO_MENSAGEM = "Mensagem da aplicação";

	private static Properties registroInterfaces;
	/** Janela principal, criada por RoteadorPlugins. */
	static FramePlugin framePlugin;

	private final Map<String, IInterfacePlugin> interfacesAbertas = new HashMap<String, IInterfacePlugin>();

	public Roteador() {
		super();
	}

	/**
	 * Devolve a tela do código: a que está aberta neste roteador ou uma nova (diálogos com a
	 * janela principal como dona), já populada. O parâmetro owner é a tela que pediu.
	 */
	public IInterfacePlugin abrirInterface(String codigo, IInterfacePlugin owner) {
		synchronized (interfacesAbertas) {
			IInterfacePlugin aberta = interfacesAbertas.get(codigo);
			if (aberta != null)
				return aberta;
		}
		String nomeClasse = obterRegistroInterfaces().getProperty(codigo);
		if (nomeClasse == null)
			throw new IllegalArgumentException("Interface não registrada: " + codigo);
		IInterfacePlugin nova = criarInterface(nomeClasse.trim());
		nova.setInterfacePlugin(new InterfacePlugin(codigo, nomeClasse.trim()));
		nova.setRoteador(this);
		synchronized (interfacesAbertas) {
			interfacesAbertas.put(codigo, nova);
		}
		try {
			nova.popular();
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
		return nova;
	}

	/** Retira a tela do registro do seu roteador: o próximo abrirInterface cria outra. */
	public static void removerInterface(IInterfacePlugin interfacePlugin) {
		Roteador roteador = interfacePlugin.getRoteador();
		if (roteador == null || interfacePlugin.getInterfacePlugin() == null)
			return;
		String codigo = interfacePlugin.getInterfacePlugin().getCodigoInterface();
		synchronized (roteador.interfacesAbertas) {
			if (roteador.interfacesAbertas.get(codigo) == interfacePlugin)
				roteador.interfacesAbertas.remove(codigo);
		}
	}

	private static synchronized Properties obterRegistroInterfaces() {
		if (registroInterfaces == null) {
			Properties registro = new Properties();
			try (InputStream in = Roteador.class.getResourceAsStream(REGISTRO_INTERFACES)) {
				if (in == null)
					throw new IllegalStateException("Registro de interfaces não encontrado: " + REGISTRO_INTERFACES);
				registro.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Erro na leitura do registro de interfaces: " + e.getMessage(), e);
			}
			registroInterfaces = registro;
		}
		return registroInterfaces;
	}

	/** Diálogos pelo construtor (Frame) com a janela principal; painéis pelo construtor sem argumentos. */
	private IInterfacePlugin criarInterface(String nomeClasse) {
		try {
			Class<?> classe = Class.forName(nomeClasse);
			Constructor<?> construtor;
			try {
				construtor = classe.getConstructor(Frame.class);
				return (IInterfacePlugin) construtor.newInstance((Object) getFramePlugin());
			} catch (NoSuchMethodException e) {
				construtor = classe.getConstructor();
				return (IInterfacePlugin) construtor.newInstance();
			}
		} catch (InvocationTargetException e) {
			Throwable causa = e.getCause();
			throw new IllegalStateException("Erro ao criar a interface " + nomeClasse + ": " + causa, causa);
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new IllegalStateException("Interface inválida: " + nomeClasse + " (" + e + ")", e);
		}
	}

	public void exibirMensagem(String mensagem) {
		exibirDialogo(TITULO_MENSAGEM, mensagem, new String[] { "Ok" }, null);
	}

	public void exibirMensagemErro(Throwable t) {
		String mensagem = t.getMessage();
		if (mensagem == null || mensagem.trim().length() == 0) {
			// An error without a message is a fault of the program: its trace goes to the console.
			t.printStackTrace();
			mensagem = t.toString();
		}
		exibirDialogo("Erro", mensagem, new String[] { "Ok" }, null);
	}

	/** Pergunta com "Sim" e "Não"; fechar a janela conta como "Não". */
	public boolean exibirMensagemConfirmacao(String titulo, String mensagem) {
		return "Sim".equals(exibirDialogo(titulo, mensagem, new String[] { "Sim", "Não" }, null));
	}

	/** Pede um texto; devolve "" quando o usuário cancela. */
	public String exibirCaixaEntrada(String titulo, String texto, String valorInicial) {
		TextField campo = new TextField(valorInicial == null ? "" : valorInicial, 40);
		if ("Ok".equals(exibirDialogo(titulo, texto, new String[] { "Ok", "Cancelar" }, campo)))
			return campo.getText();
		return "";
	}

	/** Janela principal do aplicativo (null antes de RoteadorPlugins criá-la). */
	public FramePlugin getFramePlugin() {
		return framePlugin;
	}

	public IBarraProgresso obterBarraProgresso() {
		return getFramePlugin().obterBarraProgresso();
	}

	public Plugin getPlugin() {
		return ControleAplicacao.getPlugin();
	}

	/**
	 * Mostra um diálogo modal com a mensagem, um campo opcional e os botões; devolve o rótulo do
	 * botão escolhido, ou null quando a janela é fechada.
	 */
	static String exibirDialogo(String titulo, String mensagem, String[] botoes, Component campo) {
		DialogMensagem dialogo = new DialogMensagem(framePlugin, titulo, mensagem, botoes, campo);
		exibirModal(dialogo);
		return dialogo.resposta;
	}

	/** Mostra um diálogo modal na thread de eventos e volta quando ele fecha. */
	public static void exibirModal(final Dialog dialogo) {
		if (EventQueue.isDispatchThread()) {
			dialogo.setVisible(true);
			return;
		}
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					dialogo.setVisible(true);
				}
			});
		} catch (InterruptedException e) {
			dialogo.dispose();
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/** Diálogo das mensagens: texto num TextArea, campo opcional e uma linha de botões. */
	private static class DialogMensagem extends Dialog implements ActionListener {
		private String resposta = null;
		private final String[] botoes;

		DialogMensagem(Frame dono, String titulo, String mensagem, String[] botoes, Component campo) {
			super(dono, titulo == null ? "" : titulo, true);
			this.botoes = botoes;
			setLayout(new BorderLayout(5, 5));
			String texto = mensagem == null ? "" : mensagem;
			int linhas = 1;
			for (String parte : texto.split("\n", -1))
				linhas += 1 + parte.length() / 50;
			TextArea areaTexto = new TextArea(texto, Math.min(linhas, 12), 50, TextArea.SCROLLBARS_NONE);
			areaTexto.setEditable(false);
			areaTexto.setFocusable(false);
			Panel painelCentro = new Panel(new BorderLayout(5, 5));
			painelCentro.add(areaTexto, BorderLayout.CENTER);
			if (campo != null) {
				painelCentro.add(campo, BorderLayout.SOUTH);
				if (campo instanceof TextField)
					((TextField) campo).addActionListener(this);
			}
			add(painelCentro, BorderLayout.CENTER);
			Panel painelBotoes = new Panel(new FlowLayout(FlowLayout.CENTER));
			Component focoInicial = campo;
			for (int i = 0; i < botoes.length; i++) {
				final Button botao = new Button(botoes[i]);
				if (focoInicial == null)
					focoInicial = botao;
				botao.addActionListener(this);
				botao.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ENTER)
							responder(botao.getLabel());
						else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
							responder(null);
					}
				});
				painelBotoes.add(botao);
			}
			add(painelBotoes, BorderLayout.SOUTH);
			final Component foco = focoInicial;
			addWindowListener(new WindowAdapter() {
				public void windowOpened(WindowEvent e) {
					if (foco != null)
						foco.requestFocus();
				}

				public void windowClosing(WindowEvent e) {
					responder(null);
				}
			});
			pack();
			if (dono != null && dono.isShowing())
				setLocationRelativeTo(dono);
			else
				setLocationRelativeTo(null);
		}

		public void actionPerformed(ActionEvent e) {
			// Enter in the text field answers as the first button ("Ok").
			if (e.getSource() instanceof Button)
				responder(((Button) e.getSource()).getLabel());
			else
				responder(botoes[0]);
		}

		private void responder(String botao) {
			resposta = botao;
			dispose();
		}
	}
}
