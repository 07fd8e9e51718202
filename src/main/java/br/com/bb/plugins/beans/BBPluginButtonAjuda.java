package br.com.bb.plugins.beans;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * BBPluginButtonAjuda - Botão que mostra, numa janela, o texto da página de ajuda da tela. As páginas
 * são arquivos HTML simples, recursos do pacote br.com.bb.plugins.ajuda.
 */
public class BBPluginButtonAjuda extends BBPluginButton implements ActionListener {

	private static final String PACOTE_AJUDA = "/br/com/bb/plugins/ajuda/";

	private String arquivoHTML;

	public BBPluginButtonAjuda() {
		super();
		addActionListener(this);
	}

	/** Nome do arquivo da página de ajuda (por exemplo "incluircheques.htm"). */
	public void setArquivoHTML(String arquivoHTML) {
		this.arquivoHTML = arquivoHTML;
	}

	public void actionPerformed(ActionEvent e) {
		exibirAjuda();
	}

	/** Abre a janela com o título e o texto da página. */
	private void exibirAjuda() {
		String html;
		try {
			html = lerPagina(arquivoHTML);
		} catch (IOException e) {
			html = "<title>Ajuda</title>" + e.getMessage();
		}
		Component raiz = this;
		while (raiz != null && !(raiz instanceof Window))
			raiz = raiz.getParent();
		String titulo = obterTitulo(html);
		final Dialog janela = (raiz instanceof Dialog) ? new Dialog((Dialog) raiz, titulo, false)
			: new Dialog((raiz instanceof Frame) ? (Frame) raiz : new Frame(), titulo, false);
		TextArea texto = new TextArea(converterTexto(html), 18, 60, TextArea.SCROLLBARS_VERTICAL_ONLY);
		texto.setEditable(false);
		Button fechar = new Button("Fechar");
		fechar.addActionListener(e -> janela.dispose());
		Panel botoes = new Panel(new FlowLayout(FlowLayout.RIGHT));
		botoes.add(fechar);
		janela.add(texto, BorderLayout.CENTER);
		janela.add(botoes, BorderLayout.SOUTH);
		janela.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				janela.dispose();
			}
		});
		janela.pack();
		janela.setLocationRelativeTo(raiz);
		janela.setVisible(true);
	}

	/** Lê a página de ajuda (UTF-8) dos recursos. */
	static String lerPagina(String arquivo) throws IOException {
		InputStream entrada = (arquivo == null) ? null : BBPluginButtonAjuda.class.getResourceAsStream(PACOTE_AJUDA + arquivo);
		if (entrada == null)
			throw new IOException("Página de ajuda não encontrada: " + arquivo);
		try (entrada) {
			return new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** O texto do elemento title, ou "Ajuda". */
	static String obterTitulo(String html) {
		String minusculas = html.toLowerCase();
		int inicio = minusculas.indexOf("<title>");
		int fim = minusculas.indexOf("</title>");
		return (inicio >= 0 && fim > inicio) ? html.substring(inicio + 7, fim).trim() : "Ajuda";
	}

	/** O texto da página: sem o cabeçalho e as marcas, com quebras de linha nos parágrafos e itens. */
	static String converterTexto(String html) {
		String s = html.replaceAll("(?is)<head>.*?</head>", "").replaceAll("\\s+", " ");
		s = s.replaceAll("(?i)<li[^>]*>", "\n  - ");
		s = s.replaceAll("(?i)<br[^>]*>", "\n");
		s = s.replaceAll("(?i)</?(p|h[1-6]|ul|ol|div)[^>]*>", "\n\n");
		s = s.replaceAll("<[^>]*>", "");
		s = s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&");
		s = s.replaceAll(" *\n *", "\n").replaceAll("\n{3,}", "\n\n");
		return s.trim();
	}
}
