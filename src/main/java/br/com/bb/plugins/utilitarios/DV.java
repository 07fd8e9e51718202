package br.com.bb.plugins.utilitarios;

/**
 * DV - Cálculo e verificação de dígitos verificadores: módulo 10 (banda magnética CMC7),
 * módulo 11 (agência, conta, cheque), CPF e CGC (CNPJ).
 */
public class DV {

	private DV() {
		super();
	}

	/**
	 * Calcula o dígito módulo 11 do número: pesos 2 a 9 da direita para a esquerda (reiniciando
	 * em 2 após o 9); dígito = 11 - (soma mod 11), sendo 10 -> 'X' e 11 -> '0'.
	 * @param numero somente dígitos
	 * @return o dígito ('0' a '9' ou 'X')
	 * @throws NumberFormatException se o número for vazio ou tiver caracter que não é dígito
	 */
	public static char calcularMod11(String numero) {
		if (numero == null || numero.length() == 0) {
			throw new NumberFormatException("Número vazio para cálculo do dígito verificador.");
		}
		if (!isDigitos(numero)) {
			throw new NumberFormatException("Caracter inválido para cálculo do dígito verificador: " + numero);
		}
		int digito = 11 - (somaPesos2a9(numero, numero.length()) % 11);
		if (digito == 10) {
			return 'X';
		}
		if (digito == 11) {
			return '0';
		}
		return (char) ('0' + digito);
	}

	/**
	 * Verifica um número cujo último caracter é o dígito módulo 11 (ver calcularMod11).
	 * Separadores de máscara (ponto, hífen, barra e espaços) são ignorados; 'x' vale 'X'.
	 * @return false para número inválido ou com caracteres que não são dígitos
	 */
	public static boolean verificarMod11(String numero) {
		String s = removerSeparadores(numero);
		if (s == null || s.length() < 2) {
			return false;
		}
		try {
			char dv = calcularMod11(s.substring(0, s.length() - 1));
			return Character.toUpperCase(s.charAt(s.length() - 1)) == dv;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Verifica um número cujo último dígito é o dígito módulo 10 dos demais: pesos 2,1,2,1...
	 * da direita para a esquerda, somando os algarismos de cada produto;
	 * dígito = (10 - soma mod 10) mod 10.
	 * @return false para número inválido, curto ou com caracteres que não são dígitos
	 */
	public static boolean verificarMod10(String numero) {
		if (numero == null || numero.length() < 2 || !isDigitos(numero)) {
			return false;
		}
		int soma = 0;
		int peso = 2;
		for (int i = numero.length() - 2; i >= 0; i--) {
			int produto = (numero.charAt(i) - '0') * peso;
			soma += produto / 10 + produto % 10;
			peso = (peso == 2) ? 1 : 2;
		}
		int digito = (10 - soma % 10) % 10;
		return digito == numero.charAt(numero.length() - 1) - '0';
	}

	/**
	 * Verifica um CPF (11 dígitos, com ou sem máscara).
	 */
	public static boolean verificarCPF(String cpf) {
		String s = removerSeparadores(cpf);
		if (s == null || s.length() != 11 || !isDigitos(s)) {
			return false;
		}
		return digitoCPF(s, 9) == s.charAt(9) - '0' && digitoCPF(s, 10) == s.charAt(10) - '0';
	}

	/**
	 * Verifica um CGC/CNPJ (14 dígitos, com ou sem máscara).
	 */
	public static boolean verificarCGC(String cgc) {
		String s = removerSeparadores(cgc);
		if (s == null || s.length() != 14 || !isDigitos(s)) {
			return false;
		}
		return digitoCGC(s, 12) == s.charAt(12) - '0' && digitoCGC(s, 13) == s.charAt(13) - '0';
	}

	/** Dígito do CPF calculado sobre os primeiros n dígitos (pesos n+1 até 2). */
	private static int digitoCPF(String s, int n) {
		int soma = 0;
		for (int i = 0; i < n; i++) {
			soma += (s.charAt(i) - '0') * (n + 1 - i);
		}
		int resto = soma % 11;
		return (resto < 2) ? 0 : 11 - resto;
	}

	/** Dígito do CGC calculado sobre os primeiros n dígitos (pesos 2 a 9 da direita). */
	private static int digitoCGC(String s, int n) {
		int resto = somaPesos2a9(s, n) % 11;
		return (resto < 2) ? 0 : 11 - resto;
	}

	/**
	 * Soma dos primeiros n dígitos de s com pesos 2 a 9 da direita para a esquerda (reiniciando
	 * em 2 após o 9), base do módulo 11 e do CGC. s deve ter só dígitos.
	 */
	private static int somaPesos2a9(String s, int n) {
		int soma = 0;
		int peso = 2;
		for (int i = n - 1; i >= 0; i--) {
			soma += (s.charAt(i) - '0') * peso;
			peso = (peso == 9) ? 2 : peso + 1;
		}
		return soma;
	}

	private static boolean isDigitos(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) < '0' || s.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}

	private static String removerSeparadores(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '.' && c != '-' && c != '/' && c != ' ') {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
