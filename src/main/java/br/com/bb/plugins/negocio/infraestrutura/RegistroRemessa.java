package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.utilitarios.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * RegistroRemessa - Um registro (linha) de um arquivo de tamanho fixo descrito por um leiaute
 * (ver ArquivoRemessa).
 * <br>Cada campo tem nome, posição inicial (a partir de 1), tamanho e tipo:
 * <ul>
 * <li>"N" numérico: alinhado à direita com zeros; com casas decimais, a vírgula é implícita;</li>
 * <li>"A" alfanumérico: alinhado à esquerda com espaços (truncado se maior);</li>
 * <li>"D" data ddMMyyyy (zeros = sem data).</li>
 * </ul>
 * Campos nunca informados ficam com o valor padrão do leiaute (tipo de registro, banco etc.),
 * ou zeros/espaços. Os campos marcados como identificadores reconhecem a linha como deste
 * registro: o conteúdo da linha nas suas posições deve ser o valor padrão.
 */
public class RegistroRemessa {

	/**
	 * Definição de um campo do registro. Gravada só por addCampo e nunca alterada depois: as
	 * cópias do registro (criarCopia) usam os mesmos objetos.
	 */
	private static class Campo {
		String nome;
		int posicao;
		int tamanho;
		String tipo;
		int casasDecimais;
		String valorPadrao;
		boolean identificador;
		/** Texto do valor padrão no tamanho do campo (conferido na identificação da linha). */
		String textoPadrao;
	}

	private String nome = "";
	private int tamanho = 0;
	private Vector campos = new Vector();
	private Map camposPorNome = new TreeMap(String.CASE_INSENSITIVE_ORDER);
	private StringBuffer conteudo = new StringBuffer();
	private boolean verificarTamanhoRegistro = false;
	/** Mensagem de uma linha que o leiaute não reconheceu (null para registro reconhecido). */
	private String mensagemNaoReconhecido = null;

	/**
	 * Registro vazio, sem campos.
	 */
	public RegistroRemessa() {
		super();
	}

	/**
	 * Registro de leiaute com o nome e o tamanho de linha dados; os campos são incluídos por
	 * addCampo.
	 */
	public RegistroRemessa(String nome, int tamanho) {
		super();
		this.nome = nome;
		this.tamanho = tamanho;
		ajustarTamanhoConteudo();
	}

	/**
	 * Inclui um campo na definição do registro e grava nele o seu valor padrão.
	 * @param posicao posição inicial na linha, a partir de 1
	 * @param tipo "N", "A" ou "D"
	 * @param valorPadrao valor do campo enquanto não informado (null: zeros ou espaços)
	 * @param identificador true quando o valor padrão identifica a linha como deste registro
	 */
	public void addCampo(String nomeCampo, int posicao, int tamanhoCampo, String tipo, int casasDecimais,
		String valorPadrao, boolean identificador) {
		if (posicao < 1 || tamanhoCampo < 1) {
			throw new IllegalArgumentException("Posição ou tamanho inválido para o campo " + nomeCampo + " do registro " + nome);
		}
		Campo campo = new Campo();
		campo.nome = nomeCampo;
		campo.posicao = posicao;
		campo.tamanho = tamanhoCampo;
		campo.tipo = (tipo == null) ? "A" : tipo.trim().toUpperCase();
		campo.casasDecimais = casasDecimais;
		campo.valorPadrao = valorPadrao;
		campo.identificador = identificador;
		campos.addElement(campo);
		camposPorNome.put(nomeCampo, campo);
		if (posicao + tamanhoCampo - 1 > tamanho) {
			tamanho = posicao + tamanhoCampo - 1;
		}
		ajustarTamanhoConteudo();
		setValorCampo(nomeCampo, valorPadrao);
		campo.textoPadrao = textoCampo(campo);
	}

	public String getNome() {
		return nome;
	}

	/**
	 * Com true, uma linha lida de tamanho diferente do registro é recusada; com false (padrão) a
	 * linha curta é completada com espaços e a longa é aceita.
	 */
	public void setVerificarTamanhoRegistro(boolean verificarTamanhoRegistro) {
		this.verificarTamanhoRegistro = verificarTamanhoRegistro;
	}

	// ---------------------------------------------------------------- gravação

	public void setValorCampo(String nomeCampo, String valor) {
		Campo campo = obterCampo(nomeCampo);
		String texto;
		if (campo.tipo.equals("A")) {
			texto = (valor == null) ? "" : valor;
			if (texto.length() > campo.tamanho) {
				texto = texto.substring(0, campo.tamanho);
			}
			texto = Util.padL(texto, campo.tamanho, " ");
		} else if (campo.tipo.equals("D") && valor != null && valor.trim().length() > 0 && !valor.trim().matches("\\d{8}")) {
			setValorCampo(nomeCampo, Util.strdataToDate(valor));
			return;
		} else {
			String s = (valor == null) ? "" : valor.trim();
			if (!s.matches("\\d*")) {
				throw new IllegalArgumentException("Valor inválido para o campo numérico " + nomeCampo + " do registro " + nome + ": " + valor);
			}
			texto = preencherNumero(campo, s);
		}
		conteudo.replace(campo.posicao - 1, campo.posicao - 1 + campo.tamanho, texto);
	}

	public void setValorCampo(String nomeCampo, long valor) {
		Campo campo = obterCampo(nomeCampo);
		if (valor < 0) {
			throw new IllegalArgumentException("Valor negativo para o campo " + nomeCampo + " do registro " + nome + ": " + valor);
		}
		BigDecimal v = BigDecimal.valueOf(valor);
		if (campo.tipo.equals("N")) {
			v = v.movePointRight(campo.casasDecimais);
		}
		gravarNumero(campo, v.toPlainString());
	}

	public void setValorCampo(String nomeCampo, int valor) {
		setValorCampo(nomeCampo, (long) valor);
	}

	/**
	 * Grava o valor com as casas decimais do campo (arredondado): 350.5 em campo de 2 casas
	 * -> "...35050".
	 */
	public void setValorCampo(String nomeCampo, double valor) {
		Campo campo = obterCampo(nomeCampo);
		if (valor < 0) {
			throw new IllegalArgumentException("Valor negativo para o campo " + nomeCampo + " do registro " + nome + ": " + valor);
		}
		int casas = campo.tipo.equals("N") ? campo.casasDecimais : 0;
		BigDecimal v = new BigDecimal(Double.toString(valor)).setScale(casas, RoundingMode.HALF_UP).movePointRight(casas);
		gravarNumero(campo, v.toPlainString());
	}

	/**
	 * Grava a data como ddMMyyyy (null: zeros).
	 */
	public void setValorCampo(String nomeCampo, Date valor) {
		Campo campo = obterCampo(nomeCampo);
		String texto = Util.formatarData(valor, "ddMMyyyy");
		if (campo.tipo.equals("A")) {
			setValorCampo(nomeCampo, texto);
		} else {
			gravarNumero(campo, texto);
		}
	}

	private void gravarNumero(Campo campo, String digitos) {
		conteudo.replace(campo.posicao - 1, campo.posicao - 1 + campo.tamanho, preencherNumero(campo, digitos));
	}

	private String preencherNumero(Campo campo, String digitos) {
		if (digitos.length() > campo.tamanho) {
			throw new IllegalArgumentException("Valor maior que o campo " + campo.nome + " do registro " + nome + " (" + campo.tamanho
				+ " posições): " + digitos);
		}
		return Util.padR(digitos, campo.tamanho, "0");
	}

	// ---------------------------------------------------------------- leitura

	/**
	 * @return o texto do campo na linha; nos campos alfanuméricos, sem os espaços à direita.
	 */
	public String getValorString(String nomeCampo) {
		Campo campo = obterCampo(nomeCampo);
		String texto = textoCampo(campo);
		if (campo.tipo.equals("A")) {
			int fim = texto.length();
			while (fim > 0 && texto.charAt(fim - 1) == ' ') {
				fim--;
			}
			texto = texto.substring(0, fim);
		}
		return texto;
	}

	/**
	 * @return o valor do campo com as casas decimais do leiaute (campo em branco vale 0).
	 */
	public double getValorDouble(String nomeCampo) {
		return valorNumerico(obterCampo(nomeCampo)).doubleValue();
	}

	/**
	 * @return a parte inteira do valor do campo (campo em branco vale 0).
	 */
	public int getValorInt(String nomeCampo) {
		return valorNumerico(obterCampo(nomeCampo)).setScale(0, RoundingMode.DOWN).intValueExact();
	}

	/**
	 * @return a data do campo ddMMyyyy, ou null para campo com zeros ou em branco.
	 * @throws IllegalArgumentException para data inexistente
	 */
	public Date getValorData(String nomeCampo) {
		Campo campo = obterCampo(nomeCampo);
		String texto = textoCampo(campo).trim();
		if (texto.length() == 0 || texto.matches("0+")) {
			return null;
		}
		if (!texto.matches("\\d{8}")) {
			throw new IllegalArgumentException("Data inválida no campo " + nomeCampo + " do registro " + nome + ": " + texto);
		}
		try {
			return Util.strdataToDate(texto);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Data inválida no campo " + nomeCampo + " do registro " + nome + ": " + texto);
		}
	}

	private BigDecimal valorNumerico(Campo campo) {
		String texto = textoCampo(campo).trim();
		if (texto.length() == 0) {
			return BigDecimal.ZERO;
		}
		BigDecimal v = new BigDecimal(texto);
		if (campo.tipo.equals("N") && texto.matches("\\d+")) {
			v = v.movePointLeft(campo.casasDecimais);
		}
		return v;
	}

	private String textoCampo(Campo campo) {
		return conteudo.substring(campo.posicao - 1, campo.posicao - 1 + campo.tamanho);
	}

	private Campo obterCampo(String nomeCampo) {
		if (mensagemNaoReconhecido != null) {
			throw new IllegalArgumentException(mensagemNaoReconhecido);
		}
		Campo campo = (Campo) camposPorNome.get(nomeCampo);
		if (campo == null) {
			throw new IllegalArgumentException("Campo " + nomeCampo + " não definido no registro " + nome + ".");
		}
		return campo;
	}

	private void ajustarTamanhoConteudo() {
		while (conteudo.length() < tamanho) {
			conteudo.append(' ');
		}
	}

	// ---------------------------------------------------------------- uso pelo ArquivoRemessa

	/**
	 * @return um registro novo com a mesma definição e os valores padrão. Chamado só nos modelos do
	 * leiaute, cujo conteúdo é o dos valores padrão: a cópia usa a mesma definição dos campos (que
	 * não muda depois de montado o leiaute) e copia apenas o conteúdo e a verificação de tamanho.
	 */
	RegistroRemessa criarCopia() {
		RegistroRemessa copia = new RegistroRemessa();
		copia.nome = nome;
		copia.tamanho = tamanho;
		copia.campos = campos;
		copia.camposPorNome = camposPorNome;
		copia.conteudo = new StringBuffer(conteudo);
		copia.verificarTamanhoRegistro = verificarTamanhoRegistro;
		return copia;
	}

	/** @return a linha do registro (tamanho do registro). */
	String getConteudo() {
		return conteudo.toString();
	}

	/**
	 * Carrega a linha lida do arquivo.
	 */
	void setConteudo(String linha) {
		if (verificarTamanhoRegistro && linha.length() != tamanho) {
			throw new IllegalArgumentException("Tamanho inválido para o registro " + nome + ": " + linha.length() + " (esperado "
				+ tamanho + ").");
		}
		conteudo = new StringBuffer(linha);
		ajustarTamanhoConteudo();
	}

	/** Marca o registro como linha não reconhecida pelo leiaute; seus campos não podem ser lidos. */
	void setNaoReconhecido(String mensagem) {
		mensagemNaoReconhecido = mensagem;
	}

	/**
	 * @return quantos campos identificadores conferem com a linha, ou -1 se algum não confere ou o
	 * registro não tem identificadores.
	 */
	int conferir(String linha) {
		int conferidos = 0;
		for (int i = 0; i < campos.size(); i++) {
			Campo c = (Campo) campos.elementAt(i);
			if (c.identificador) {
				String esperado = c.textoPadrao;
				int inicio = c.posicao - 1;
				if (linha.length() < inicio + c.tamanho || !linha.substring(inicio, inicio + c.tamanho).equals(esperado)) {
					return -1;
				}
				conferidos++;
			}
		}
		return (conferidos == 0) ? -1 : conferidos;
	}
}
