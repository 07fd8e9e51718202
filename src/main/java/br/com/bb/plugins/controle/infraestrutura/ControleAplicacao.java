package br.com.bb.plugins.controle.infraestrutura;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * ControleAplicacao - Estado e serviços do aplicativo em execução: pastas de trabalho e
 * parâmetros de configuração.
 * <br>A pasta base vem da propriedade de sistema "cheques.dir" (padrão: pasta "cheques" na
 * pasta do usuário) e contém as subpastas dados, arquivos, remessa, retorno, temp e contrato.
 */
public class ControleAplicacao {

	private static final String ARQUIVO_PARAMETROS = "cheques.properties";

	private static File diretorioBase;

	private ControleAplicacao() {
		super();
	}

	/** Pasta base do aplicativo, criada quando não existe. */
	public static synchronized File getDiretorioBase() {
		if (diretorioBase == null) {
			String nome = System.getProperty("cheques.dir", System.getProperty("user.home") + File.separator + "cheques");
			diretorioBase = new File(nome).getAbsoluteFile();
			diretorioBase.mkdirs();
		}
		return diretorioBase;
	}

	private static String obterSubdiretorio(String nome) {
		File dir = new File(getDiretorioBase(), nome);
		dir.mkdirs();
		return dir.getPath();
	}

	public static String getDiretorioDados() {
		return obterSubdiretorio("dados") + File.separator;
	}

	public static String getDiretorioArquivos() {
		return obterSubdiretorio("arquivos") + File.separator;
	}

	public static String getDiretorioRemessa() {
		return obterSubdiretorio("remessa") + File.separator;
	}

	public static String getDiretorioRetorno() {
		return obterSubdiretorio("retorno") + File.separator;
	}

	public static String getDiretorioTemp() {
		return obterSubdiretorio("temp") + File.separator;
	}

	/** Pasta do arquivo de configuração do contrato, sem o separador final. */
	public static String getDiretorioContrato() {
		return obterSubdiretorio("contrato");
	}

	private static Properties lerParametros() {
		Properties parametros = new Properties();
		File arquivo = new File(getDiretorioBase(), ARQUIVO_PARAMETROS);
		if (arquivo.exists()) {
			try (InputStream in = new FileInputStream(arquivo)) {
				parametros.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Erro na leitura de " + arquivo + ": " + e.getMessage(), e);
			}
		}
		return parametros;
	}

	/** Valor do parâmetro de configuração, ou null quando não definido. */
	public static synchronized String obterParametroConfiguracao(String nome) {
		return lerParametros().getProperty(nome);
	}

	/** Grava o parâmetro de configuração no arquivo de parâmetros da pasta base. */
	public static synchronized void gravarParametroConfiguracao(String nome, String valor) {
		Properties parametros = lerParametros();
		parametros.setProperty(nome, valor);
		File arquivo = new File(getDiretorioBase(), ARQUIVO_PARAMETROS);
		try (OutputStream out = new FileOutputStream(arquivo)) {
			parametros.store(out, null);
		} catch (IOException e) {
			throw new IllegalStateException("Erro na gravação de " + arquivo + ": " + e.getMessage(), e);
		}
	}
}
