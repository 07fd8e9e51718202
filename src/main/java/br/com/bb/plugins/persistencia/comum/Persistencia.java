package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.utilitarios.Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Persistencia - Base das classes de acesso a dados.
 * <br>Executa comandos SQL na conexão de {@link ConexaoBancoDados}, monta objetos de negócio
 * pelos métodos lerRegistro das subclasses e mantém listas de resultados abertas, identificadas
 * por número (adicionarLista, obterProximoLista, obterProximosLista, fecharLista).
 */
public abstract class Persistencia {

	/** Conexão em uso, obtida por conectar(). */
	protected Connection con;

	/** Último número de lista entregue (comum a todas as persistências). */
	private static int ultimoNumeroLista = 0;

	/** Listas abertas desta persistência: número -> ResultSet. */
	private final Hashtable listas = new Hashtable();

	public Persistencia() {
		super();
	}

	/**
	 * Obtém a conexão com o banco de dados (conectando-o quando necessário).
	 */
	public void conectar() throws SQLException {
		con = ConexaoBancoDados.getConexao();
	}

	/**
	 * Fecha as listas abertas desta persistência e libera a conexão em uso.
	 * A conexão com o banco de dados continua aberta para as demais persistências.
	 */
	public void desconectar() throws SQLException {
		Integer[] numeros = (Integer[]) listas.keySet().toArray(new Integer[0]);
		for (int i = 0; i < numeros.length; i++) {
			fecharLista(numeros[i].intValue());
		}
		con = null;
	}

	/**
	 * Executa a consulta e mantém o resultado aberto como uma lista.
	 * @return número da lista, usado em obterProximoLista, obterProximosLista e fecharLista.
	 */
	public int adicionarLista(String sql) throws SQLException {
		conectar();
		Statement stmt = con.createStatement();
		ResultSet rs;
		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException e) {
			stmt.close();
			throw e;
		}
		int numeroLista;
		synchronized (Persistencia.class) {
			numeroLista = ++ultimoNumeroLista;
		}
		listas.put(Integer.valueOf(numeroLista), rs);
		return numeroLista;
	}

	private ResultSet obterResultadoLista(int numeroLista) throws SQLException {
		ResultSet rs = (ResultSet) listas.get(Integer.valueOf(numeroLista));
		if (rs == null) {
			throw new SQLException("Lista " + numeroLista + " não está aberta.");
		}
		return rs;
	}

	/**
	 * @return o objeto montado com o próximo registro da lista, ou null no fim da lista.
	 */
	public Object obterProximoLista(int numeroLista) throws SQLException {
		ResultSet rs = obterResultadoLista(numeroLista);
		if (rs.next()) {
			return lerRegistro(rs);
		}
		return null;
	}

	/**
	 * Preenche o objeto com o próximo registro da lista.
	 * @return false no fim da lista (o objeto não é alterado).
	 */
	public boolean obterProximoLista(int numeroLista, Object objetoNegocio) throws SQLException {
		ResultSet rs = obterResultadoLista(numeroLista);
		if (rs.next()) {
			lerRegistro(objetoNegocio, rs);
			return true;
		}
		return false;
	}

	/**
	 * @return até quantidade objetos montados com os próximos registros da lista; vazio no fim.
	 */
	public Vector obterProximosLista(int numeroLista, int quantidade) throws SQLException {
		ResultSet rs = obterResultadoLista(numeroLista);
		Vector objetos = new Vector();
		while (objetos.size() < quantidade && rs.next()) {
			objetos.addElement(lerRegistro(rs));
		}
		return objetos;
	}

	/**
	 * Fecha a lista e libera seu resultado. Uma lista já fechada é ignorada.
	 */
	public void fecharLista(int numeroLista) {
		ResultSet rs = (ResultSet) listas.remove(Integer.valueOf(numeroLista));
		if (rs != null) {
			try {
				Statement stmt = rs.getStatement();
				rs.close();
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}

	/**
	 * @return um objeto (lerRegistro) por registro da consulta.
	 */
	public Vector gerarVetor(String sql) throws SQLException {
		conectar();
		Vector objetos = new Vector();
		Statement stmt = con.createStatement();
		try {
			ResultSet rs = stmt.executeQuery(sql);
			while (rs.next()) {
				objetos.addElement(lerRegistro(rs));
			}
			rs.close();
		} finally {
			stmt.close();
		}
		return objetos;
	}

	/**
	 * @return um String[] por registro da consulta, com o texto de cada coluna (null fica null;
	 * datas no formato dd/MM/yyyy).
	 */
	public Vector gerarVetorString(String sql) throws SQLException {
		conectar();
		Vector linhas = new Vector();
		Statement stmt = con.createStatement();
		try {
			ResultSet rs = stmt.executeQuery(sql);
			ResultSetMetaData meta = rs.getMetaData();
			int colunas = meta.getColumnCount();
			SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
			while (rs.next()) {
				String[] linha = new String[colunas];
				for (int i = 1; i <= colunas; i++) {
					int tipo = meta.getColumnType(i);
					if (tipo == Types.DATE || tipo == Types.TIMESTAMP) {
						Date data = rs.getTimestamp(i);
						linha[i - 1] = (data == null) ? null : formatoData.format(data);
					} else {
						linha[i - 1] = rs.getString(i);
					}
				}
				linhas.addElement(linha);
			}
			rs.close();
		} finally {
			stmt.close();
		}
		return linhas;
	}

	/**
	 * @return true quando a consulta não retorna registros.
	 */
	public boolean isConsultaVazia(String sql) throws SQLException {
		conectar();
		Statement stmt = con.createStatement();
		try {
			ResultSet rs = stmt.executeQuery(sql);
			boolean vazia = !rs.next();
			rs.close();
			return vazia;
		} finally {
			stmt.close();
		}
	}

	/**
	 * Executa um comando de atualização (insert, update, delete, create...).
	 */
	public void executar(String sql) throws SQLException {
		conectar();
		Statement stmt = con.createStatement();
		try {
			stmt.executeUpdate(sql);
		} finally {
			stmt.close();
		}
	}

	/**
	 * Preenche o objeto com o primeiro registro da consulta; sem registros, o objeto não é alterado.
	 */
	public void popularObjeto(Object objetoNegocio, String sql) throws SQLException {
		conectar();
		Statement stmt = con.createStatement();
		try {
			ResultSet rs = stmt.executeQuery(sql);
			if (rs.next()) {
				lerRegistro(objetoNegocio, rs);
			}
			rs.close();
		} finally {
			stmt.close();
		}
	}

	/**
	 * @return true quando o registro tem a coluna (rótulo ou nome, sem distinguir maiúsculas).
	 */
	protected static boolean possuiColuna(ResultSet rs, String coluna) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			if (coluna.equalsIgnoreCase(meta.getColumnLabel(i)) || coluna.equalsIgnoreCase(meta.getColumnName(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return a data como literal Access com delimitadores (#MM/dd/yyyy#), ou null sem data.
	 */
	public String dataSql(Date data) {
		if (data == null) {
			return "null";
		}
		return "#" + Util.formatarData(data, "MM/dd/yyyy") + "#";
	}

	/**
	 * @return o texto com os apóstrofos duplicados, para uso entre apóstrofos no SQL ("" para null).
	 */
	public String textoSql(String texto) {
		if (texto == null) {
			return "";
		}
		return texto.replace("'", "''");
	}

	/**
	 * @return "" quando o texto é null; senão o próprio texto.
	 */
	public String vazioSeNulo(String texto) {
		return (texto == null) ? "" : texto;
	}

	public abstract void adicionar(Object objetoNegocio) throws SQLException;

	public abstract void alterar(Object objetoNegocio) throws SQLException;

	public abstract void obter(Object objetoNegocio) throws SQLException;

	public abstract void remover(Object objetoNegocio) throws SQLException;

	public abstract void salvar(Object objetoNegocio) throws SQLException;

	public abstract boolean localizado(Object objetoNegocio) throws SQLException;

	public abstract void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException;

	public abstract Object lerRegistro(ResultSet rs) throws SQLException;
}
