package br.com.bb.plugins.utilitarios;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.RoteadorPlugins;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Util - Rotinas utilitárias: datas, valores, máscaras, preenchimento de textos, arquivos,
 * janelas e mensagens de erro.
 * <br>Máscaras (formatarString/desformatarString): '9', '#' e 'A' marcam as posições do valor;
 * os demais caracteres são literais.
 */
public class Util {

	private Util() {
		super();
	}

	// ---------------------------------------------------------------- datas

	/**
	 * Converte o texto em data (00:00). Aceita "ddMMyyyy", "dd/MM/yyyy" e "yyyy-MM-dd" (seguido ou
	 * não de hora, como o texto de java.sql.Date/Timestamp).
	 * @throws IllegalArgumentException para texto vazio, em outro formato ou data inexistente
	 */
	public static Date strdataToDate(String data) {
		if (data == null) {
			throw new IllegalArgumentException("Data não informada.");
		}
		String s = data.trim();
		int dia;
		int mes;
		int ano;
		if (s.matches("\\d{8}")) {
			dia = Integer.parseInt(s.substring(0, 2));
			mes = Integer.parseInt(s.substring(2, 4));
			ano = Integer.parseInt(s.substring(4, 8));
		} else if (s.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
			String[] partes = s.split("/");
			dia = Integer.parseInt(partes[0]);
			mes = Integer.parseInt(partes[1]);
			ano = Integer.parseInt(partes[2]);
		} else if (s.matches("\\d{4}-\\d{2}-\\d{2}([ T].*)?")) {
			ano = Integer.parseInt(s.substring(0, 4));
			mes = Integer.parseInt(s.substring(5, 7));
			dia = Integer.parseInt(s.substring(8, 10));
		} else {
			throw new IllegalArgumentException("Data inválida: " + data);
		}
		try {
			LocalDate.of(ano, mes, dia);
		} catch (DateTimeException e) {
			throw new IllegalArgumentException("Data inválida: " + data);
		}
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * Como strdataToDate, que já dá a data com hora, minuto, segundo e milissegundo zerados.
	 */
	public static Date strdataToDate00(String data) {
		return strdataToDate(data);
	}

	/**
	 * @return a data como java.sql.Date (sem a hora), ou null.
	 */
	public static java.sql.Date dataSql(Date data) {
		if (data == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return new java.sql.Date(c.getTimeInMillis());
	}

	/**
	 * @return a própria data quando cai em dia útil; sábado ou domingo passam para a segunda-feira.
	 */
	public static Calendar dataUtil(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			c.add(Calendar.DATE, 1);
		}
		return c;
	}

	/**
	 * @return a data como "dd/MM/yyyy" ("" para null).
	 */
	public static String formatarData(Date data) {
		return formatarData(data, "dd/MM/yyyy");
	}

	/**
	 * @param padrao padrão de SimpleDateFormat; aceita também DD e AAAA (ex.: "DDMMAAAA").
	 * @return a data formatada ("" para null).
	 */
	public static String formatarData(Date data, String padrao) {
		if (data == null) {
			return "";
		}
		return new SimpleDateFormat(padrao.replace('D', 'd').replace('A', 'y')).format(data);
	}

	/**
	 * "ddMMyyyy" -> "dd/MM/yyyy".
	 */
	public static String formatarDataDDMMAAAA(String data) {
		return formatarData(strdataToDate(data));
	}

	/**
	 * Texto de uma data (java.sql.Date/Timestamp "yyyy-MM-dd..." ou java.util.Date.toString())
	 * -> "dd/MM/yyyy".
	 */
	public static String formataDataAAAAMMDD(String data) {
		String s = data.trim();
		if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
			return formatarData(strdataToDate(s.substring(0, 10)));
		}
		try {
			return formatarData(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(s));
		} catch (ParseException e) {
			throw new IllegalArgumentException("Data inválida: " + data);
		}
	}

	// ---------------------------------------------------------------- valores

	/**
	 * @return o valor no formato brasileiro, com separador de milhar: 1234.5 -> "1.234,50".
	 */
	public static String formatarValor(double valor, int casasDecimais) {
		StringBuffer padrao = new StringBuffer("#,##0");
		if (casasDecimais > 0) {
			padrao.append('.');
			for (int i = 0; i < casasDecimais; i++) {
				padrao.append('0');
			}
		}
		DecimalFormat formato = new DecimalFormat(padrao.toString(), new DecimalFormatSymbols(new Locale("pt", "BR")));
		formato.setRoundingMode(RoundingMode.HALF_UP);
		return formato.format(new BigDecimal(Double.toString(valor)).setScale(casasDecimais, RoundingMode.HALF_UP));
	}

	/**
	 * Formata o texto de um valor como formatarValor(double, int). O texto pode ter ponto
	 * decimal ("1234.5", texto de double ou do banco), estar no formato brasileiro ("1.234,50") ou
	 * ter só dígitos, dos quais os últimos casasDecimais são as decimais (texto dos campos de
	 * valor com máscara: "123450" -> "1.234,50"). Texto vazio vale zero.
	 * @throws NumberFormatException para texto que não é número
	 */
	public static String formatarValor(String valor, int casasDecimais) {
		String s = (valor == null) ? "" : valor.trim();
		double v;
		if (s.length() == 0) {
			v = 0;
		} else if (s.indexOf(',') >= 0) {
			v = Double.parseDouble(s.replace(".", "").replace(',', '.'));
		} else if (s.matches("-?\\d+")) {
			v = new BigDecimal(s).movePointLeft(casasDecimais).doubleValue();
		} else {
			v = Double.parseDouble(s);
		}
		return formatarValor(v, casasDecimais);
	}

	/**
	 * Lê o texto de um valor: "1.234,56" (formato brasileiro, com vírgula) ou "1234.56" (ponto
	 * decimal); espaços nas pontas são ignorados.
	 * @return o valor, ou null para texto nulo, vazio ou que não é número
	 */
	public static Double lerValor(String texto) {
		if (texto == null) {
			return null;
		}
		String s = texto.trim();
		if (s.length() == 0) {
			return null;
		}
		if (s.indexOf(',') >= 0) {
			s = s.replace(".", "").replace(',', '.');
		}
		try {
			return Double.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Retira os separadores de milhar e decimal: "1.234,50" -> "123450".
	 */
	public static String desformatarValor(String valor) {
		return valor.replace(".", "").replace(",", "");
	}

	/**
	 * Retira os pontos do texto: "1.234.50" -> "123450".
	 */
	public static String tirarPontoValor(String valor) {
		return valor.replace(".", "");
	}

	/**
	 * Formata uma conta corrente cujo último caracter é o dígito: "000000123455" -> "12.345-5".
	 */
	public static String formatarConta(String conta) {
		if (conta == null || conta.trim().length() == 0) {
			return "";
		}
		String s = conta.trim();
		String corpo = s.substring(0, s.length() - 1);
		int i = 0;
		while (i < corpo.length() - 1 && corpo.charAt(i) == '0') {
			i++;
		}
		corpo = corpo.substring(i);
		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < corpo.length(); j++) {
			if (j > 0 && (corpo.length() - j) % 3 == 0) {
				sb.append('.');
			}
			sb.append(corpo.charAt(j));
		}
		return sb.append('-').append(s.charAt(s.length() - 1)).toString();
	}

	// ---------------------------------------------------------------- textos

	private static boolean isPosicaoMascara(char c) {
		return c == '9' || c == '#' || c == 'A';
	}

	/**
	 * Aplica a máscara ao valor: formatarString("12345", "9.999-9") = "1.234-5". Um valor do
	 * tamanho da máscara é tido como já formatado e volta como está. Um valor curto é completado à
	 * esquerda com zeros (só dígitos) ou à direita com espaços.
	 */
	public static String formatarString(String valor, String mascara) {
		if (valor == null) {
			return "";
		}
		if (mascara == null || valor.length() == mascara.length()) {
			return valor;
		}
		int posicoes = 0;
		for (int i = 0; i < mascara.length(); i++) {
			if (isPosicaoMascara(mascara.charAt(i))) {
				posicoes++;
			}
		}
		boolean digitos = valor.matches("\\d*");
		String v = valor;
		if (v.length() < posicoes) {
			v = digitos ? padR(v, posicoes, "0") : padL(v, posicoes, " ");
		} else if (v.length() > posicoes) {
			v = digitos ? v.substring(v.length() - posicoes) : v.substring(0, posicoes);
		}
		StringBuffer sb = new StringBuffer();
		int j = 0;
		for (int i = 0; i < mascara.length(); i++) {
			char c = mascara.charAt(i);
			sb.append(isPosicaoMascara(c) ? v.charAt(j++) : c);
		}
		return sb.toString();
	}

	/**
	 * Retira do valor os literais da máscara: desformatarString("1.234-5", "9.999-9") = "12345".
	 */
	public static String desformatarString(String valor, String mascara) {
		if (valor == null || mascara == null) {
			return valor;
		}
		StringBuffer sb = new StringBuffer();
		if (valor.length() == mascara.length()) {
			for (int i = 0; i < mascara.length(); i++) {
				if (isPosicaoMascara(mascara.charAt(i))) {
					sb.append(valor.charAt(i));
				}
			}
		} else {
			StringBuffer literais = new StringBuffer();
			for (int i = 0; i < mascara.length(); i++) {
				if (!isPosicaoMascara(mascara.charAt(i))) {
					literais.append(mascara.charAt(i));
				}
			}
			for (int i = 0; i < valor.length(); i++) {
				if (literais.toString().indexOf(valor.charAt(i)) < 0) {
					sb.append(valor.charAt(i));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Alinha o texto à direita, completando à esquerda com o caracter dado até o tamanho:
	 * padR("5", 3, "0") = "005". Texto maior que o tamanho volta inalterado.
	 */
	public static String padR(String texto, int tamanho, String preenchimento) {
		String s = (texto == null) ? "" : texto;
		StringBuffer sb = new StringBuffer();
		for (int i = s.length(); i < tamanho; i++) {
			sb.append(preenchimento);
		}
		return sb.append(s).toString();
	}

	/**
	 * Alinha o texto à esquerda, completando à direita com o caracter dado até o tamanho:
	 * padL("5", 2, "0") = "50". Texto maior que o tamanho volta inalterado.
	 */
	public static String padL(String texto, int tamanho, String preenchimento) {
		StringBuffer sb = new StringBuffer((texto == null) ? "" : texto);
		while (sb.length() < tamanho) {
			sb.append(preenchimento);
		}
		return sb.toString();
	}

	/**
	 * padL completando com espaços.
	 */
	public static String padL(String texto, int tamanho) {
		return padL(texto, tamanho, " ");
	}

	/**
	 * Completa com zeros à esquerda o texto sem espaços nas pontas: strZero("19", 5) = "00019".
	 */
	public static String strZero(String texto, int tamanho) {
		return padR((texto == null) ? "" : texto.trim(), tamanho, "0");
	}

	/**
	 * Troca letras acentuadas e cedilha pelas letras simples e os demais caracteres fora do ASCII
	 * imprimível por espaço.
	 */
	public static String substituirCaracteresEspeciais(String texto) {
		if (texto == null) {
			return null;
		}
		String s = Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			sb.append((c >= 32 && c < 127) ? c : ' ');
		}
		return sb.toString();
	}

	/**
	 * Dígito módulo 11 do número (ver DV.calcularMod11), como texto: "0" a "9" ou "X".
	 */
	public static String calculaDigitoMod11(String numero) {
		return String.valueOf(DV.calcularMod11(numero));
	}

	// ---------------------------------------------------------------- arquivos

	/**
	 * Copia o arquivo de origem sobre o de destino.
	 */
	public static void copiar(File origem, File destino) throws IOException {
		Files.copy(origem.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Move diretorioOrigem/arquivoOrigem para diretorioDestino/arquivoDestino.
	 */
	public static void renomear(String arquivoOrigem, String arquivoDestino, String diretorioOrigem, String diretorioDestino)
		throws IOException {
		File destino = new File(diretorioDestino, arquivoDestino);
		if (destino.getParentFile() != null) {
			destino.getParentFile().mkdirs();
		}
		Files.move(new File(diretorioOrigem, arquivoOrigem).toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Exclui o arquivo, quando existe.
	 * @throws IOException se o arquivo existe e não pôde ser excluído
	 */
	public static void removeFile(String caminho) throws IOException {
		Files.deleteIfExists(new File(caminho).toPath());
	}

	// ---------------------------------------------------------------- interface

	/**
	 * Centraliza a janela na tela.
	 */
	public static void centralizarJanela(Window janela) {
		janela.setLocationRelativeTo(null);
	}

	/**
	 * Exibe a mensagem do erro pelo roteador do aplicativo; sem roteador, escreve o erro em
	 * System.err.
	 */
	public static void exibirMensagemErro(Throwable t) {
		RoteadorPlugins roteador = ControleAplicacao.getRoteadorPlugins();
		if (roteador != null) {
			roteador.exibirMensagemErro(t);
		} else {
			System.err.println(t.getMessage());
			t.printStackTrace();
		}
	}
}
