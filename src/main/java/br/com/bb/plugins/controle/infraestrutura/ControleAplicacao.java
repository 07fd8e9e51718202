package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.ComandoSql;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * ControleAplicacao - Estado e serviços do aplicativo em execução: pastas de trabalho e
 * parâmetros de configuração.
 * <br>A pasta base vem da propriedade de sistema "cheques.dir" (padrão: pasta "cheques" na
 * pasta do usuário) e contém as subpastas dados, arquivos, remessa, retorno, temp e contrato.
 * <br>Parâmetros usados pelo framework (arquivo cheques.properties da pasta base):
 * "Leitora_" + código do plugin ("Serial" ou "Teclado"); "ProgramaTransferencia" (comando do
 * programa de transferência de arquivos, palavras separadas por espaços; padrão: o substituto
 * "sh stubs/transferencia/transferir.sh", relativo à pasta de trabalho); "LeitoraArquivo"
 * (arquivo de texto lido pelo substituto da leitora CMC7, relativo à pasta base quando não
 * absoluto).
 * <br>Com a propriedade de sistema "cheques.semSaida" definida, encerrar() não termina a JVM
 * (testes).
 */
public class ControleAplicacao {

	private static final String ARQUIVO_PARAMETROS = "cheques.properties";

	private static final String PARAMETRO_PROGRAMA_TRANSFERENCIA = "ProgramaTransferencia";
	private static final String PROGRAMA_TRANSFERENCIA_PADRAO = "sh stubs/transferencia/transferir.sh";
	/** Empresa e convênio gravados por ControleCheques.configurarDemonstracao. */
	private static final String PESSOA_DEMONSTRACAO = "0000500";
	private static final String CONVENIO_DEMONSTRACAO = "000000001";

	private static File diretorioBase;
	private static RoteadorPlugins roteadorPlugins;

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

	public static RoteadorPlugins getRoteadorPlugins() {
		return roteadorPlugins;
	}

	public static void setRoteadorPlugins(RoteadorPlugins pRoteadorPlugins) {
		roteadorPlugins = pRoteadorPlugins;
	}

	/** Plugin em execução (o do RoteadorPlugins), ou null antes da partida. */
	public static Plugin getPlugin() {
		RoteadorPlugins roteador = roteadorPlugins;
		return roteador == null ? null : roteador.getPlugin();
	}

	/**
	 * Empresa configurada, lida da base a cada chamada: a pessoa dos registros
	 * ConvenenteBBCheque. A pessoa "0000500" (a da configuração inicial, de demonstração ou por
	 * arquivo) vem primeiro; sem ela, a de menor código com filial "000"; sem essa, a de menor
	 * código. Sem nenhum registro, um Convenente sem código de pessoa.
	 */
	public static Convenente getConvenente() {
		Convenente convenente = new Convenente();
		try {
			@SuppressWarnings("unchecked")
			List<String[]> registros = PessoaBD.getPessoaBD().gerarVetorString(
					"SELECT codigoPessoaFK, identificadorFilial FROM ConvenenteBBCheque ORDER BY codigoPessoaFK");
			String codigoPessoa = null;
			for (String[] registro : registros)
				if (PESSOA_DEMONSTRACAO.equals(registro[0]))
					codigoPessoa = registro[0];
			for (int i = 0; codigoPessoa == null && i < registros.size(); i++)
				if ("000".equals(registros.get(i)[1]))
					codigoPessoa = registros.get(i)[0];
			if (codigoPessoa == null && registros.size() > 0)
				codigoPessoa = registros.get(0)[0];
			if (codigoPessoa != null) {
				convenente.getPessoa().setCodigoPessoa(codigoPessoa);
				PessoaBD.getPessoaBD().obter(convenente.getPessoa());
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Erro na leitura da empresa configurada: " + e.getMessage(), e);
		}
		return convenente;
	}

	/**
	 * Modo de demonstração: a configuração de demonstração (pessoa "0000500", convênio
	 * "000000001") está gravada. Deixa de valer quando um arquivo de configuração é aplicado,
	 * porque ControleCheques.desconfigurarDemonstracao a remove.
	 */
	public static boolean isDemonstracao() {
		try {
			return ComandoSql.existe(PessoaBD.getPessoaBD(),
					"SELECT codigoPessoaFK FROM ConvenenteBBCheque WHERE codigoPessoaFK = ? AND numeroConvenioChequeFK = ?",
					PESSOA_DEMONSTRACAO, CONVENIO_DEMONSTRACAO);
		} catch (SQLException e) {
			throw new IllegalStateException("Erro na leitura da configuração: " + e.getMessage(), e);
		}
	}

	/** Data de hoje, à zero hora. */
	public static Date getDataAtual() {
		Calendar hoje = Calendar.getInstance();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		return hoje.getTime();
	}

	/**
	 * Inicia o programa de transferência de arquivos (parâmetro "ProgramaTransferencia"; padrão:
	 * o substituto stubs/transferencia/transferir.sh) sem esperar por ele. O programa recebe a
	 * pasta de remessa na variável de ambiente CHEQUES_REMESSA; sua saída vai para o console.
	 */
	public static void abrirOffice() {
		String comando = obterParametroConfiguracao(PARAMETRO_PROGRAMA_TRANSFERENCIA);
		if (comando == null || comando.trim().length() == 0)
			comando = PROGRAMA_TRANSFERENCIA_PADRAO;
		try {
			if (comando.equals(PROGRAMA_TRANSFERENCIA_PADRAO) && !new File(comando.substring(3)).isFile())
				throw new IOException("arquivo " + new File(comando.substring(3)).getAbsolutePath()
						+ " não encontrado; informe o programa no parâmetro " + PARAMETRO_PROGRAMA_TRANSFERENCIA);
			ProcessBuilder processo = new ProcessBuilder(comando.trim().split("\\s+"));
			processo.environment().put("CHEQUES_REMESSA", getDiretorioRemessa());
			processo.inheritIO();
			processo.start();
		} catch (IOException e) {
			Exception erro = new Exception("Não foi possível iniciar o programa de transferência (" + comando + "): "
					+ e.getMessage(), e);
			Util.exibirMensagemErro(erro);
		}
	}

	/**
	 * Encerra o aplicativo: fecha a conexão com a base, descarta as janelas e termina a JVM (a
	 * não ser com a propriedade de sistema "cheques.semSaida").
	 */
	public static void encerrar() {
		try {
			ConexaoBancoDados.desconectar();
		} catch (SQLException e) {
			System.err.println("Erro ao fechar a base de dados: " + e.getMessage());
		}
		for (Window janela : Window.getWindows())
			janela.dispose();
		if (System.getProperty("cheques.semSaida") == null)
			System.exit(0);
	}
}
