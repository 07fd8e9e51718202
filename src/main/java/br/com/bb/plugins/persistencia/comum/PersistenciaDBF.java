package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.utilitarios.Util;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PersistenciaDBF - Leitura dos arquivos DBF da versão DOS (javadbf).
 * <br>Atende às consultas <code>SELECT coluna, ... FROM NOME.DBF</code> e
 * <code>SELECT COUNT(*) FROM NOME.DBF</code> com o arquivo de mesmo nome (sem distinguir
 * maiúsculas) da pasta de dados (ControleAplicacao.getDiretorioDados()). Cada registro vira um
 * String[] na ordem das colunas pedidas: textos aparados, vazios como null, números como texto
 * (ex. "123.45"), datas como "dd/MM/yyyy", lógicos como "S"/"N". COUNT(*) dá uma linha com a
 * quantidade de registros (sem os excluídos) como texto.
 */
public class PersistenciaDBF extends Persistencia {

  private static PersistenciaDBF persistenciaDBF = null;

  private static final Pattern SELECT =
    Pattern.compile("^\\s*SELECT\\s+(.+?)\\s+FROM\\s+([^\\s;]+)\\s*;?\\s*$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  private static final Pattern COUNT = Pattern.compile("^COUNT\\s*\\(\\s*\\*\\s*\\)$", Pattern.CASE_INSENSITIVE);

  /**
   * Consulta aberta: o arquivo em leitura e as posições, no registro DBF, das colunas pedidas.
   */
  private static class ListaDBF {
    private DBFReader leitor;
    private int[] posicoes;
  }

  /** Listas abertas: número -> ListaDBF. */
  private final Hashtable listas = new Hashtable();

  private int ultimoNumeroLista = 0;

  private PersistenciaDBF() {
  }

  public static PersistenciaDBF getPersistenciaDBF() {
    if (persistenciaDBF == null) {
      persistenciaDBF = new PersistenciaDBF();
    }
    return persistenciaDBF;
  }

  /**
   * @return o arquivo da pasta de dados com o nome informado (sem distinguir maiúsculas).
   */
  private File localizarArquivo(String nome) throws SQLException {
    File diretorio = new File(ControleAplicacao.getDiretorioDados());
    File[] arquivos = diretorio.listFiles();
    if (arquivos != null) {
      for (int i = 0; i < arquivos.length; i++) {
        if (arquivos[i].isFile() && arquivos[i].getName().equalsIgnoreCase(nome)) {
          return arquivos[i];
        }
      }
    }
    throw new SQLException("Arquivo " + nome + " não encontrado em " + diretorio.getPath() + ".");
  }

  private DBFReader abrirArquivo(File arquivo) throws SQLException {
    try {
      return new DBFReader(new BufferedInputStream(new FileInputStream(arquivo)));
    } catch (IOException | DBFException e) {
      throw new SQLException("Erro na abertura do arquivo " + arquivo.getName() + ": " + e.getMessage(), e);
    }
  }

  /**
   * Abre a consulta: COUNT(*) devolve -1 em posicoes; a lista de colunas, suas posições no arquivo.
   */
  private ListaDBF abrir(String sql) throws SQLException {
    Matcher m = SELECT.matcher(sql);
    if (!m.matches()) {
      throw new SQLException("Consulta não suportada para arquivos DBF: " + sql);
    }
    String colunas = m.group(1).trim();
    File arquivo = localizarArquivo(m.group(2));
    ListaDBF lista = new ListaDBF();
    lista.leitor = abrirArquivo(arquivo);
    if (COUNT.matcher(colunas).matches()) {
      lista.posicoes = null;
      return lista;
    }
    String[] nomes = colunas.split(",");
    lista.posicoes = new int[nomes.length];
    for (int i = 0; i < nomes.length; i++) {
      String nome = nomes[i].trim();
      lista.posicoes[i] = -1;
      for (int j = 0; j < lista.leitor.getFieldCount(); j++) {
        if (lista.leitor.getField(j).getName().trim().equalsIgnoreCase(nome)) {
          lista.posicoes[i] = j;
          break;
        }
      }
      if (lista.posicoes[i] == -1) {
        lista.leitor.close();
        throw new SQLException("Coluna " + nome + " não encontrada no arquivo " + arquivo.getName() + ".");
      }
    }
    return lista;
  }

  /**
   * @return o próximo registro (colunas pedidas) ou null no fim; COUNT(*) dá a única linha.
   */
  private String[] lerProximo(ListaDBF lista) throws SQLException {
    try {
      if (lista.posicoes == null) {
        if (lista.leitor == null) {
          return null;
        }
        int quantidade = 0;
        while (lista.leitor.nextRecord() != null) {
          quantidade++;
        }
        lista.leitor.close();
        lista.leitor = null;
        return new String[] {String.valueOf(quantidade)};
      }
      Object[] registro = lista.leitor.nextRecord();
      if (registro == null) {
        return null;
      }
      String[] linha = new String[lista.posicoes.length];
      for (int i = 0; i < linha.length; i++) {
        linha[i] = texto(registro[lista.posicoes[i]]);
      }
      return linha;
    } catch (DBFException e) {
      throw new SQLException("Erro na leitura de arquivo DBF: " + e.getMessage(), e);
    }
  }

  /**
   * @return o valor do campo como texto (null para vazio).
   */
  private static String texto(Object valor) {
    String texto;
    if (valor == null) {
      return null;
    } else if (valor instanceof Date) {
      texto = Util.formatarData((Date) valor);
    } else if (valor instanceof BigDecimal) {
      texto = ((BigDecimal) valor).toPlainString();
    } else if (valor instanceof Double || valor instanceof Float) {
      double numero = ((Number) valor).doubleValue();
      texto = (numero == Math.rint(numero) && !Double.isInfinite(numero))
        ? String.valueOf((long) numero) : String.valueOf(numero);
    } else if (valor instanceof Boolean) {
      texto = ((Boolean) valor).booleanValue() ? "S" : "N";
    } else {
      texto = valor.toString();
    }
    texto = texto.trim();
    return texto.length() == 0 ? null : texto;
  }

  private ListaDBF obterLista(int numeroLista) throws SQLException {
    ListaDBF lista = (ListaDBF) listas.get(Integer.valueOf(numeroLista));
    if (lista == null) {
      throw new SQLException("Lista " + numeroLista + " não está aberta.");
    }
    return lista;
  }

  /**
   * @return todos os registros da consulta (String[] por registro).
   */
  public Vector obterLista(String sql) throws SQLException {
    ListaDBF lista = abrir(sql);
    Vector linhas = new Vector();
    try {
      String[] linha;
      while ((linha = lerProximo(lista)) != null) {
        linhas.addElement(linha);
      }
    } finally {
      if (lista.leitor != null) {
        lista.leitor.close();
      }
    }
    return linhas;
  }

  /**
   * Abre a consulta para leitura em partes (obterProximosLista).
   * @return o número da lista.
   */
  public int abrirLista(String sql) throws SQLException {
    ListaDBF lista = abrir(sql);
    int numeroLista;
    synchronized (this) {
      numeroLista = ++ultimoNumeroLista;
    }
    listas.put(Integer.valueOf(numeroLista), lista);
    return numeroLista;
  }

  /**
   * @return até quantidade registros (String[]) da lista; vazio no fim.
   */
  public Vector obterProximosLista(int numeroLista, int quantidade) throws SQLException {
    ListaDBF lista = obterLista(numeroLista);
    Vector linhas = new Vector();
    String[] linha;
    while (linhas.size() < quantidade && (linha = lerProximo(lista)) != null) {
      linhas.addElement(linha);
    }
    return linhas;
  }

  /**
   * Fecha a lista e o seu arquivo. Uma lista já fechada é ignorada.
   */
  public void fecharLista(int numeroLista) {
    ListaDBF lista = (ListaDBF) listas.remove(Integer.valueOf(numeroLista));
    if (lista != null && lista.leitor != null) {
      lista.leitor.close();
      lista.leitor = null;
    }
  }

  /**
   * Fecha todas as listas abertas (a conexão com o banco de dados do aplicativo não é usada aqui).
   */
  public void desconectar() throws SQLException {
    Integer[] numeros = (Integer[]) listas.keySet().toArray(new Integer[0]);
    for (int i = 0; i < numeros.length; i++) {
      fecharLista(numeros[i].intValue());
    }
  }

  /**
   * Registro de um ResultSet como String[] (texto de cada coluna).
   */
  public Object lerRegistro(ResultSet rs) throws SQLException {
    ResultSetMetaData meta = rs.getMetaData();
    String[] linha = new String[meta.getColumnCount()];
    lerRegistro(linha, rs);
    return linha;
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    String[] linha = (String[]) objetoNegocio;
    int colunas = Math.min(linha.length, rs.getMetaData().getColumnCount());
    for (int i = 0; i < colunas; i++) {
      linha[i] = texto(rs.getObject(i + 1));
    }
  }

  private SQLException somenteLeitura() {
    return new SQLException("Arquivos DBF da versão DOS: somente as consultas de obterLista e abrirLista.");
  }

  public void adicionar(Object objetoNegocio) throws SQLException {
    throw somenteLeitura();
  }

  public void alterar(Object objetoNegocio) throws SQLException {
    throw somenteLeitura();
  }

  public void obter(Object objetoNegocio) throws SQLException {
    throw somenteLeitura();
  }

  public void remover(Object objetoNegocio) throws SQLException {
    throw somenteLeitura();
  }

  public void salvar(Object objetoNegocio) throws SQLException {
    throw somenteLeitura();
  }

  public boolean localizado(Object objetoNegocio) throws SQLException {
    throw somenteLeitura();
  }
}
