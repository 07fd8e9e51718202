package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.beans.IOpcaoLista;

import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Filtro - Critérios de uma consulta (campo -> valor), que podem ser salvos com uma descrição.
 * <br>Um filtro salvo é identificado pelo código (a consulta a que pertence, ex.: "Cheques") e
 * pelo número; número 0 indica filtro ainda não salvo. Os nomes dos campos são comparados sem
 * distinção de maiúsculas.
 */
public class Filtro implements IOpcaoLista {

	private String codigoFiltro;
	private long numeroFiltro;
	private String descricaoFiltro;
	private final Map campos = new TreeMap(String.CASE_INSENSITIVE_ORDER);

	public Filtro() {
		super();
	}

	/**
	 * @return o valor do campo, ou null quando o campo não foi informado.
	 */
	public String getCampo(String nomeCampo) {
		return (String) campos.get(nomeCampo);
	}

	/**
	 * Informa o valor do campo; valor null retira o campo do filtro.
	 */
	public void setCampo(String nomeCampo, String valor) {
		if (valor == null) {
			campos.remove(nomeCampo);
		} else {
			campos.put(nomeCampo, valor);
		}
	}

	/**
	 * @return os nomes dos campos informados.
	 */
	public Vector getNomesCampos() {
		return new Vector(campos.keySet());
	}

	public String getCodigoFiltro() {
		return codigoFiltro;
	}

	public void setCodigoFiltro(String codigoFiltro) {
		this.codigoFiltro = codigoFiltro;
	}

	public long getNumeroFiltro() {
		return numeroFiltro;
	}

	public void setNumeroFiltro(long numeroFiltro) {
		this.numeroFiltro = numeroFiltro;
	}

	public String getDescricaoFiltro() {
		return descricaoFiltro;
	}

	public void setDescricaoFiltro(String descricaoFiltro) {
		this.descricaoFiltro = descricaoFiltro;
	}

	/**
	 * @return o número do filtro como texto (código da opção nas listas de escolha).
	 */
	public String getCodigoChoice() {
		return String.valueOf(numeroFiltro);
	}

	/**
	 * @return a descrição do filtro (texto da opção nas listas de escolha).
	 */
	public String getDescricaoChoice() {
		return descricaoFiltro;
	}
}
