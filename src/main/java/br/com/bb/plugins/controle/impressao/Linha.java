package br.com.bb.plugins.controle.impressao;

import java.awt.Font;

/**
 * Linha - Trecho de texto de um relatório montado por ControleImpressao.
 * <br>O texto começa na coluna indicada por tab (em caracteres, a partir da margem). Várias
 * linhas com salto false formam uma só linha impressa; a que tem salto true encerra a linha
 * impressa depois do seu texto. novaPagina true inicia uma página nova antes do texto.
 * Sem fonte, vale a fonte padrão do relatório.
 */
public class Linha {
	private String texto = "";
	private int tab = 0;
	private Font fonte = null;
	private boolean salto = false;
	private boolean novaPagina = false;

	public Linha() {
		super();
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto == null ? "" : texto;
	}

	public int getTab() {
		return tab;
	}

	public void setTab(int tab) {
		this.tab = tab;
	}

	public Font getFonte() {
		return fonte;
	}

	public void setFonte(Font fonte) {
		this.fonte = fonte;
	}

	public boolean isSalto() {
		return salto;
	}

	public void setSalto(boolean salto) {
		this.salto = salto;
	}

	public boolean isNovaPagina() {
		return novaPagina;
	}

	public void setNovaPagina(boolean novaPagina) {
		this.novaPagina = novaPagina;
	}
}
