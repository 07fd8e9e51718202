package br.com.bb.plugins.negocio.infraestrutura;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * ArquivoRemessa - Arquivo texto de registros de tamanho fixo (remessa, retorno, importação),
 * descrito por um leiaute: os registros (RegistroRemessa) com seus campos.
 * <br>Grava um registro por linha (terminada por CR LF) e lê cada linha como o registro do
 * leiaute cujos campos identificadores conferem com ela (havendo mais de um, o de mais
 * identificadores). Os arquivos usam o conjunto de caracteres ISO-8859-1, um byte por caracter.
 * Os leiautes vêm do banco de dados (ArquivoRemessaBD).
 */
public class ArquivoRemessa {

	private static final String FIM_LINHA = "\r\n";

	private String nomeLayout;
	/** Registros do leiaute (modelos com os valores padrão). */
	private Vector registros = new Vector();
	private BufferedReader entrada = null;
	private BufferedWriter saida = null;
	private int linhaAtual = 0;

	public ArquivoRemessa() {
		super();
	}

	public ArquivoRemessa(String nomeLayout) {
		super();
		this.nomeLayout = nomeLayout;
	}

	/**
	 * Inclui um registro no leiaute.
	 */
	public void definirRegistro(RegistroRemessa registro) {
		registros.addElement(registro);
	}

	/**
	 * @return um registro novo do leiaute, com os valores padrão dos campos.
	 * @throws IllegalArgumentException se o leiaute não tem o registro
	 */
	public RegistroRemessa criarRegistro(String nomeRegistro) {
		for (int i = 0; i < registros.size(); i++) {
			RegistroRemessa r = (RegistroRemessa) registros.elementAt(i);
			if (r.getNome().equals(nomeRegistro)) {
				return r.criarCopia();
			}
		}
		throw new IllegalArgumentException("Registro " + nomeRegistro + " não definido no leiaute " + nomeLayout + ".");
	}

	// ---------------------------------------------------------------- gravação

	/**
	 * Cria (ou substitui) o arquivo de saída.
	 */
	public void abrirArquivoSaida(File arquivo) throws IOException {
		fecharArquivoSaida();
		saida = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(arquivo), StandardCharsets.ISO_8859_1));
	}

	/**
	 * Grava o registro como a próxima linha do arquivo de saída.
	 */
	public void addRegistro(RegistroRemessa registro) throws IOException {
		if (saida == null) {
			throw new IOException("Arquivo de saída não aberto.");
		}
		saida.write(registro.getConteudo());
		saida.write(FIM_LINHA);
	}

	public void fecharArquivoSaida() throws IOException {
		if (saida != null) {
			try {
				saida.close();
			} finally {
				saida = null;
			}
		}
	}

	// ---------------------------------------------------------------- leitura

	/**
	 * Abre o arquivo para leitura, fechando o que estiver aberto.
	 */
	public void abrirArquivoEntrada(File arquivo) throws IOException {
		fecharArquivoEntrada();
		entrada = new BufferedReader(new InputStreamReader(new FileInputStream(arquivo), StandardCharsets.ISO_8859_1));
		linhaAtual = 0;
	}

	/**
	 * Lê a próxima linha do arquivo (linhas vazias e o fim de arquivo DOS são ignorados).
	 * @return o registro reconhecido pelo leiaute, ou null no fim do arquivo. Uma linha que nenhum
	 * registro reconhece volta como registro de nome "" cujos campos não podem ser lidos.
	 */
	public RegistroRemessa lerRegistro() throws IOException {
		if (entrada == null) {
			throw new IOException("Arquivo de entrada não aberto.");
		}
		String linha;
		do {
			linha = entrada.readLine();
			if (linha == null) {
				return null;
			}
			linhaAtual++;
			linha = linha.replace("\u001A", "");
		} while (linha.trim().length() == 0);

		RegistroRemessa modelo = null;
		int melhor = -1;
		for (int i = 0; i < registros.size(); i++) {
			RegistroRemessa r = (RegistroRemessa) registros.elementAt(i);
			int conferidos = r.conferir(linha);
			if (conferidos > melhor) {
				melhor = conferidos;
				modelo = r;
			}
		}
		RegistroRemessa registro;
		if (modelo == null) {
			registro = new RegistroRemessa("", linha.length());
			registro.setNaoReconhecido("Registro da linha " + linhaAtual + " não reconhecido pelo leiaute " + nomeLayout + ".");
		} else {
			registro = modelo.criarCopia();
		}
		registro.setConteudo(linha);
		return registro;
	}

	public void fecharArquivoEntrada() throws IOException {
		if (entrada != null) {
			try {
				entrada.close();
			} finally {
				entrada = null;
			}
		}
	}
}
