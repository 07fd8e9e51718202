package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * ConexaoBancoDados - Conexão única do aplicativo com o banco de dados Access
 * (&lt;pasta de dados&gt;&lt;nome&gt;.mdb, aberto pelo UCanAccess).
 * <br>Quando o arquivo não existe, conectar() o cria e executa o script schema.sql
 * (tabelas e registros iniciais).
 */
public class ConexaoBancoDados {

	/** Script de criação do banco de dados (recurso deste pacote). */
	private static final String SCRIPT_CRIACAO = "schema.sql";

	/** Propriedade do Jackcess (usado pelo UCanAccess) com o tipo Java das datas. */
	private static final String PROPRIEDADE_TIPO_DATA = "com.healthmarketscience.jackcess.dateTimeType";

	private static String nomeBancoDados = "BBChqBD";

	private static Connection conexao;

	/** Trava de todas as chamadas ao banco de dados (ver serializar). */
	private static final Object TRAVA = new Object();

	private ConexaoBancoDados() {
		super();
	}

	/**
	 * Define o nome do banco de dados (nome do arquivo .mdb, sem a extensão).
	 */
	public static synchronized void setNomeBancoDados(String nome) {
		nomeBancoDados = nome;
	}

	/**
	 * @return o arquivo .mdb do banco de dados na pasta de dados.
	 */
	public static File getArquivoBancoDados() {
		return new File(ControleAplicacao.getDiretorioDados() + nomeBancoDados + ".mdb");
	}

	/**
	 * Abre a conexão com o banco de dados; cria o arquivo quando ele não existe.
	 */
	public static synchronized void conectar() throws SQLException {
		if (conexao != null && !conexao.isClosed()) {
			return;
		}
		// O UCanAccess 5.0.1 entrega datas ao Jackcess como LocalDateTime: sem este modo, todo
		// UPDATE que muda uma coluna de data falha (ClassCastException) e fecha a conexão.
		if (System.getProperty(PROPRIEDADE_TIPO_DATA) == null) {
			System.setProperty(PROPRIEDADE_TIPO_DATA, "LOCAL_DATE_TIME");
		}
		File arquivo = getArquivoBancoDados();
		boolean novo = !arquivo.exists();
		String url = "jdbc:ucanaccess://" + arquivo.getPath();
		if (novo) {
			url = url + ";newdatabaseversion=V2000";
		}
		Connection nova = DriverManager.getConnection(url);
		if (novo) {
			try {
				criarBancoDados(nova);
			} catch (SQLException e) {
				nova.close();
				arquivo.delete();
				throw e;
			}
		}
		conexao = (Connection) serializar(nova, Connection.class);
	}

	/**
	 * A conexão é uma só para todas as threads (janelas, leitora serial) e o UCanAccess não aceita
	 * duas ao mesmo tempo: o prepareStatement de uma segura a conexão e espera a sessão, que a outra
	 * segura enquanto os gatilhos do seu INSERT, UPDATE ou DELETE esperam a conexão. Por isso cada
	 * chamada à conexão, e aos comandos, resultados e metadados obtidos dela, passa por uma só trava.
	 */
	private static Object serializar(final Object alvo, Class<?> tipo) {
		return Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[] {tipo}, (proxy, metodo, argumentos) -> {
			if (metodo.getName().equals("equals") && argumentos != null && argumentos.length == 1) {
				return proxy == argumentos[0];
			}
			Object resultado;
			synchronized (TRAVA) {
				try {
					resultado = metodo.invoke(alvo, argumentos);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
			Class<?> retorno = metodo.getReturnType();
			return resultado != null && retorno.isInterface() && retorno.getName().startsWith("java.sql.")
				? serializar(resultado, retorno) : resultado;
		});
	}

	/**
	 * Fecha a conexão com o banco de dados. Com uma transação em curso (autocommit desligado), a
	 * conexão fica aberta: a transação termina no commit ou no rollback de quem a abriu.
	 */
	public static synchronized void desconectar() throws SQLException {
		if (conexao != null && !conexao.isClosed() && !conexao.getAutoCommit()) {
			return;
		}
		if (conexao != null) {
			Connection antiga = conexao;
			conexao = null;
			if (!antiga.isClosed()) {
				antiga.close();
			}
		}
	}

	/**
	 * @return a conexão aberta (conecta quando necessário).
	 */
	public static synchronized Connection getConexao() throws SQLException {
		conectar();
		return conexao;
	}

	/**
	 * Executa o script de criação numa única transação.
	 */
	private static void criarBancoDados(Connection nova) throws SQLException {
		Vector comandos = lerScript();
		nova.setAutoCommit(false);
		Statement stmt = nova.createStatement();
		String comando = null;
		try {
			for (int i = 0; i < comandos.size(); i++) {
				comando = (String) comandos.elementAt(i);
				stmt.executeUpdate(comando);
			}
			nova.commit();
		} catch (SQLException e) {
			nova.rollback();
			throw new SQLException("Erro na criação do banco de dados: " + e.getMessage() + " [" + comando + "]", e);
		} finally {
			stmt.close();
			nova.setAutoCommit(true);
		}
	}

	/**
	 * Lê os comandos do script: cada comando termina numa linha que contém apenas ";";
	 * linhas iniciadas por "--" são comentários.
	 */
	private static Vector lerScript() throws SQLException {
		InputStream in = ConexaoBancoDados.class.getResourceAsStream(SCRIPT_CRIACAO);
		if (in == null) {
			throw new SQLException("Script de criação do banco de dados não encontrado: " + SCRIPT_CRIACAO);
		}
		Vector comandos = new Vector();
		try (BufferedReader leitor = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			StringBuilder comando = new StringBuilder();
			String linha;
			while ((linha = leitor.readLine()) != null) {
				String aparada = linha.trim();
				if (aparada.equals(";")) {
					if (comando.toString().trim().length() > 0) {
						comandos.addElement(comando.toString().trim());
					}
					comando.setLength(0);
				} else if (!aparada.startsWith("--")) {
					comando.append(linha).append('\n');
				}
			}
			if (comando.toString().trim().length() > 0) {
				comandos.addElement(comando.toString().trim());
			}
		} catch (IOException e) {
			throw new SQLException("Erro na leitura do script de criação do banco de dados: " + e.getMessage(), e);
		}
		return comandos;
	}
}
