package br.com.bb.plugins.interfaces.infraestrutura;

/**
 * InterfacePlugin - Descritor de uma interface do plug-in: o código pelo qual é aberta e a classe
 * que a implementa (registro do Roteador).
 */
public class InterfacePlugin {

	private String codigoInterface;
	private String nomeClasse;

	public InterfacePlugin(String codigoInterface, String nomeClasse) {
		this.codigoInterface = codigoInterface;
		this.nomeClasse = nomeClasse;
	}

	public String getCodigoInterface() {
		return codigoInterface;
	}

	public String getNomeClasse() {
		return nomeClasse;
	}
}
