package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Choice;
import java.awt.FileDialog;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * RoteadorPlugins - Roteador do plugin em execução: põe o aplicativo de pé e atende ao menu da
 * janela principal.
 * <br>Partida (construtor): registra-se em ControleAplicacao, conecta a base de dados, cria a
 * janela principal e acerta a configuração: com o arquivo de configuração cnfbbchq.bbt na pasta
 * do contrato, chama abrirArquivoConfiguracao(); se depois disso não houver empresa
 * configurada, chama configurarDemonstracao(). Esses dois métodos são do plugin (a subclasse) e
 * são chamados por reflexão. Por fim mostra a janela principal.
 */
public class RoteadorPlugins extends Roteador {

	private static final String ARQUIVO_CONFIGURACAO = "cnfbbchq.bbt";

	private final Plugin plugin;

	public RoteadorPlugins(Plugin pPlugin) {
		super();
		plugin = pPlugin;
		ControleAplicacao.setRoteadorPlugins(this);
		try {
			ConexaoBancoDados.conectar();
		} catch (SQLException e) {
			exibirMensagemErro(e);
			ControleAplicacao.encerrar();
		}
		framePlugin = new FramePlugin(pPlugin);
		configurarPartida();
		getFramePlugin().exibir();
	}

	/** Aplica o arquivo de configuração presente; sem empresa configurada, entra em demonstração. */
	private void configurarPartida() {
		if (new File(ControleAplicacao.getDiretorioContrato(), ARQUIVO_CONFIGURACAO).exists())
			executarPassoPartida("abrirArquivoConfiguracao");
		if (ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa() == null)
			executarPassoPartida("configurarDemonstracao");
	}

	/** Passo da partida: chama o método do plugin, quando ele o tem. */
	private void executarPassoPartida(String nomeMetodo) {
		try {
			// A plugin without this step of the start-up simply skips it (false is ignored).
			executarMetodoPlugin(nomeMetodo);
		} catch (IllegalAccessException e) {
			exibirMensagemErro(e);
		}
	}

	/**
	 * Chama, por reflexão, o método público sem argumentos do plugin (partida e menu da janela
	 * principal); o erro lançado pelo método vira mensagem.
	 * @return false quando o plugin não tem o método
	 */
	boolean executarMetodoPlugin(String nomeMetodo) throws IllegalAccessException {
		try {
			getClass().getMethod(nomeMetodo).invoke(this);
		} catch (NoSuchMethodException e) {
			return false;
		} catch (InvocationTargetException e) {
			exibirMensagemErro(e.getCause());
		}
		return true;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	/**
	 * Linhas do arquivo de configuração (cnfbbchq.bbt na pasta do contrato), ou null quando ele
	 * não existe ou não pode ser lido. O arquivo é lido em ISO-8859-1: um caractere por byte,
	 * como pedem as posições fixas do registro.
	 */
	public Vector obterArquivoConfiguracao() {
		File arquivo = new File(ControleAplicacao.getDiretorioContrato(), ARQUIVO_CONFIGURACAO);
		if (!arquivo.isFile())
			return null;
		try {
			return new Vector<String>(Files.readAllLines(arquivo.toPath(), StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			exibirMensagemErro(new Exception("Erro na leitura do arquivo de configuração " + arquivo + ": " + e.getMessage(), e));
			return null;
		}
	}

	/**
	 * Pergunta o tipo de leitora de cheques ("Serial" ou "Teclado") e grava a escolha no
	 * parâmetro "Leitora_" + código do plugin.
	 */
	public void abrirConfiguracaoLeitora() {
		String parametro = "Leitora_" + getPlugin().getCodigoPlugin();
		Choice tipos = new Choice();
		tipos.add("Serial");
		tipos.add("Teclado");
		String atual = ControleAplicacao.obterParametroConfiguracao(parametro);
		if (atual != null && atual.equalsIgnoreCase("Teclado"))
			tipos.select("Teclado");
		if ("Ok".equals(exibirDialogo("Configuração da leitora", "Selecione o tipo de leitora de cheques:",
				new String[] { "Ok", "Cancelar" }, tipos)))
			ControleAplicacao.gravarParametroConfiguracao(parametro, tipos.getSelectedItem());
	}

	/** Copia o arquivo da base de dados para o arquivo que o usuário escolher. */
	public void efetuarBecape() {
		File origem = ConexaoBancoDados.getArquivoBancoDados();
		FileDialog dialogo = new FileDialog(getFramePlugin(), "Cópia de segurança da base de dados", FileDialog.SAVE);
		String nome = origem.getName();
		int ponto = nome.lastIndexOf('.');
		dialogo.setFile((ponto > 0 ? nome.substring(0, ponto) : nome) + "_" + Util.formatarData(new Date(), "yyyyMMdd")
				+ (ponto > 0 ? nome.substring(ponto) : ""));
		exibirModal(dialogo);
		if (dialogo.getFile() == null)
			return;
		File destino = new File(dialogo.getDirectory(), dialogo.getFile());
		try {
			Util.copiar(origem, destino);
			exibirMensagem("Cópia de segurança gravada em " + destino.getPath() + ".");
		} catch (IOException e) {
			exibirMensagemErro(new Exception("Erro na cópia da base de dados para " + destino.getPath() + ": " + e.getMessage(), e));
		}
	}

	/** Encerra o aplicativo. */
	public void sair() {
		ControleAplicacao.encerrar();
	}
}
