package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.EmitenteCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.EmitenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.SituacaoChequeBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Font;
import java.util.Vector;

/**
 * Classe responsável pela impressão da relação de cheques da lista de manutenção.
 * <br>Tipos de relatório: 1 dados básicos do cheque (colunas 1 a 11 da lista), 2 dados do cheque
 * e do emitente, 3 dados do cheque e situações, 4 dados do cheque, situações e emitente, 5 totais
 * por data de depósito. Quebras: 0 sem quebra, 1 por data de depósito, 2 por situação atual,
 * 3 em ordem de gravação. As linhas da lista são as de Cheque.getLinhaGerenciadorListas.
 */
public class ControleImpressaoCheque extends Roteador {

	private static ControleImpressaoCheque controleImpressaoCheque = null;

	// Colunas da linha da lista de cheques.
	private static final int COLUNA_NUMERO_CHEQUE = 0;
	private static final int COLUNA_VALOR = 6;
	private static final int COLUNA_BOM_PARA = 7;
	private static final int COLUNA_SITUACAO = 8;
	private static final int COLUNA_VALOR_NUMERICO = 14;
	private static final int COLUNA_BOM_PARA_AAAAMMDD = 15;

	private static final int margemEsquerda = 2;
	private static final int margemDetalhe = 6;
	private static final int margemSituacao = 20;

	private final Font fonteTexto = new Font("monospaced", Font.PLAIN, 8);
	private final Font fonteDestaque = new Font("monospaced", Font.BOLD, 8);

/**
 * Construtor da Classe.
 */
private ControleImpressaoCheque() {
	super();
}

/**
 * Retorna a instância única da classe.
 * @return ControleImpressaoCheque
 */
public static ControleImpressaoCheque getControleImpressaCheque() {
	if (controleImpressaoCheque == null) {
		controleImpressaoCheque = new ControleImpressaoCheque();
	}
	return controleImpressaoCheque;
}

/**
 * Imprime a relação dos cheques da lista.
 * @param lista lista de cheques (linhas de Cheque.getLinhaGerenciadorListas)
 * @param tipoRelatorio 1 a 5 (outro valor imprime os dados básicos)
 * @param tipoQuebra 0 a 3 (o tipo 5 sempre quebra por data de depósito)
 * @param titulo título do relatório; null usa o do tipo
 * @param tituloVisualizacao título da janela de visualização; null usa o do relatório
 * @param descricaoFiltro descrição do filtro da lista, impressa no cabeçalho (pode ser null)
 */
public void imprimir(MultiColumnListbox lista, int tipoRelatorio, int tipoQuebra, String titulo,
		String tituloVisualizacao, String descricaoFiltro) {
	try {
		if ((lista == null) || (lista.getRowCount() == 0)) {
			exibirMensagem("Não existem cheques para impressão");
			return;
		}
		Vector linhas = montarRelatorio(lista, tipoRelatorio, tipoQuebra, descricaoFiltro);
		if (titulo == null) {
			titulo = (tipoRelatorio == 5) ? "Totais por data de depósito" : "Relação de cheques";
		}
		if (tituloVisualizacao != null) {
			ControleImpressao.getControle().setTituloVisualizacao(tituloVisualizacao);
		}
		ControleImpressao.getControle().imprimirLinhas(linhas, titulo);
	} catch (Throwable t) {
		exibirMensagemErro(t);
	}
}

/**
 * Monta as linhas do relatório: cabeçalho com o filtro, cheques (agrupados conforme a quebra,
 * com subtotais) e total geral.
 */
private Vector montarRelatorio(MultiColumnListbox lista, int tipoRelatorio, int tipoQuebra, String descricaoFiltro)
		throws Throwable {
	Vector linhas = new Vector();
	if ((descricaoFiltro != null) && (descricaoFiltro.trim().length() > 0)) {
		adicionarFiltro(linhas, descricaoFiltro.trim());
		linhas.addElement(novaLinha(" ", 0, fonteTexto));
	}

	Object[][] cheques = new Object[lista.getRowCount()][];
	for (int i = 0; i < cheques.length; i++) {
		cheques[i] = lista.getRow(i);
	}
	if (tipoRelatorio == 5) {
		tipoQuebra = 1;
	}
	// Ordem das linhas: pela chave da quebra (data aaaammdd, situação ou número do cheque).
	if (tipoQuebra == 1) {
		ordenar(cheques, COLUNA_BOM_PARA_AAAAMMDD, false);
	} else if (tipoQuebra == 2) {
		ordenar(cheques, COLUNA_SITUACAO, false);
	} else if (tipoQuebra == 3) {
		ordenar(cheques, COLUNA_NUMERO_CHEQUE, true);
	}

	if (tipoRelatorio == 5) {
		montarTotaisPorData(linhas, cheques);
		return linhas;
	}

	// Colunas 1 a 11, das visíveis na lista; larguras pelo maior texto.
	Vector colunas = new Vector();
	for (int c = 1; c <= 11; c++) {
		if (lista.getColumnInfo(c).isVisible()) {
			colunas.addElement(Integer.valueOf(c));
		}
	}
	String[] titulos = new String[colunas.size()];
	int[] larguras = new int[colunas.size()];
	for (int i = 0; i < colunas.size(); i++) {
		int c = ((Integer) colunas.elementAt(i)).intValue();
		titulos[i] = vazioSeNulo(lista.getColumnInfo(c).getTitle());
		larguras[i] = titulos[i].length();
		for (int r = 0; r < cheques.length; r++) {
			larguras[i] = Math.max(larguras[i], celula(cheques[r], c).length());
		}
		if (c == COLUNA_VALOR) {
			larguras[i] = Math.max(larguras[i], 16);
		}
	}
	linhas.addElement(novaLinha(montarTexto(titulos, colunas, larguras), margemEsquerda, fonteDestaque));
	linhas.addElement(novaLinha(tracos(larguras), margemEsquerda, fonteTexto));

	String grupoAtual = null;
	int quantidadeGrupo = 0, quantidadeTotal = 0;
	double valorGrupo = 0, valorTotal = 0;
	for (int r = 0; r < cheques.length; r++) {
		String grupo = chaveQuebra(cheques[r], tipoQuebra);
		if ((grupo != null) && !grupo.equals(grupoAtual)) {
			if (grupoAtual != null) {
				adicionarTotal(linhas, "Subtotal", quantidadeGrupo, valorGrupo, colunas, larguras);
			}
			grupoAtual = grupo;
			quantidadeGrupo = 0;
			valorGrupo = 0;
			linhas.addElement(novaLinha(" ", 0, fonteTexto));
			linhas.addElement(novaLinha(tituloQuebra(cheques[r], tipoQuebra), margemEsquerda, fonteDestaque));
		}
		String[] textos = new String[colunas.size()];
		for (int i = 0; i < colunas.size(); i++) {
			textos[i] = celula(cheques[r], ((Integer) colunas.elementAt(i)).intValue());
		}
		linhas.addElement(novaLinha(montarTexto(textos, colunas, larguras), margemEsquerda, fonteTexto));
		if ((tipoRelatorio == 2) || (tipoRelatorio == 3) || (tipoRelatorio == 4)) {
			Cheque cheque = new Cheque();
			cheque.setNumeroCheque(Long.parseLong(celula(cheques[r], COLUNA_NUMERO_CHEQUE)));
			ChequeBD.getChequeBD().obter(cheque);
			if ((tipoRelatorio == 2) || (tipoRelatorio == 4)) {
				adicionarEmitente(linhas, cheque);
			}
			if ((tipoRelatorio == 3) || (tipoRelatorio == 4)) {
				adicionarSituacoes(linhas, cheque);
			}
		}
		double valor = valor(cheques[r]);
		quantidadeGrupo++;
		valorGrupo += valor;
		quantidadeTotal++;
		valorTotal += valor;
	}
	if (grupoAtual != null) {
		adicionarTotal(linhas, "Subtotal", quantidadeGrupo, valorGrupo, colunas, larguras);
	}
	linhas.addElement(novaLinha(" ", 0, fonteTexto));
	adicionarTotal(linhas, "Total geral", quantidadeTotal, valorTotal, colunas, larguras);
	return linhas;
}

/**
 * Tipo 5: quantidade e soma dos valores (coluna 14) por data "bom para".
 */
private void montarTotaisPorData(Vector linhas, Object[][] cheques) throws Throwable {
	linhas.addElement(novaLinha("Data de depósito   Quantidade              Valor", margemEsquerda, fonteDestaque));
	linhas.addElement(novaLinha("--------------------------------------------------", margemEsquerda, fonteTexto));
	int quantidadeTotal = 0;
	double valorTotal = 0;
	int r = 0;
	while (r < cheques.length) {
		String data = celula(cheques[r], COLUNA_BOM_PARA_AAAAMMDD);
		String dataFormatada = celula(cheques[r], COLUNA_BOM_PARA);
		int quantidade = 0;
		double valor = 0;
		while ((r < cheques.length) && celula(cheques[r], COLUNA_BOM_PARA_AAAAMMDD).equals(data)) {
			quantidade++;
			valor += valor(cheques[r]);
			r++;
		}
		linhas.addElement(novaLinha(linhaTotalPorData(dataFormatada, quantidade, valor), margemEsquerda, fonteTexto));
		quantidadeTotal += quantidade;
		valorTotal += valor;
	}
	linhas.addElement(novaLinha("--------------------------------------------------", margemEsquerda, fonteTexto));
	linhas.addElement(novaLinha(linhaTotalPorData("Total geral", quantidadeTotal, valorTotal), margemEsquerda, fonteDestaque));
}

/**
 * Linha do tipo 5: data (ou rótulo), quantidade e valor sob os títulos das colunas.
 */
private String linhaTotalPorData(String rotulo, int quantidade, double valor) {
	return Util.padL(rotulo, 16, " ") + Util.padR(String.valueOf(quantidade), 13, " ")
			+ Util.padR(Util.formatarValor(valor, 2), 19, " ");
}

/**
 * Imprime a descrição do filtro, em mais de uma linha quando é longa (partes separadas por "; ").
 */
private void adicionarFiltro(Vector linhas, String descricaoFiltro) {
	String[] partes = descricaoFiltro.split("; ");
	StringBuffer texto = new StringBuffer("Filtro: ");
	for (int i = 0; i < partes.length; i++) {
		if ((i > 0) && (texto.length() + partes[i].length() > 100)) {
			linhas.addElement(novaLinha(texto.toString(), margemEsquerda, fonteDestaque));
			texto = new StringBuffer("        ");
		} else if (i > 0) {
			texto.append("; ");
		}
		texto.append(partes[i]);
	}
	linhas.addElement(novaLinha(texto.toString(), margemEsquerda, fonteDestaque));
}

/**
 * Linha de subtotal ou total: quantidade de cheques e soma dos valores sob a coluna Valor.
 */
private void adicionarTotal(Vector linhas, String rotulo, int quantidade, double valor, Vector colunas, int[] larguras)
		throws Throwable {
	String descricao = rotulo + ": " + quantidade + ((quantidade == 1) ? " cheque" : " cheques");
	String valorTexto = Util.formatarValor(valor, 2);
	// O valor termina onde termina a coluna Valor.
	int fimValor = 0;
	for (int i = 0; i < colunas.size(); i++) {
		fimValor += larguras[i] + ((i > 0) ? 2 : 0);
		if (((Integer) colunas.elementAt(i)).intValue() == COLUNA_VALOR) {
			break;
		}
	}
	String texto = Util.padL(descricao + "  ", fimValor - valorTexto.length(), " ") + valorTexto;
	linhas.addElement(novaLinha(texto, margemEsquerda, fonteDestaque));
}

/**
 * Dados do emitente do cheque, quando cadastrados (como em ControleCheques.imprimir(Cheque)).
 */
private void adicionarEmitente(Vector linhas, Cheque cheque) throws Throwable {
	ContaCorrente contaCorrente = new ContaCorrente();
	contaCorrente.getAgencia().getBanco().setCodigo(cheque.getCodigoBanco());
	contaCorrente.getAgencia().setCodigoPrefixoAgencia(cheque.getCodigoPrefixoAgencia());
	contaCorrente.setnumeroContaCorrente(cheque.getNumeroContaCorrente());
	EmitenteCheque emitente = EmitenteChequeBD.getEmitenteChequeBD().obter(contaCorrente);
	String nome = emitente.getPessoa().getNomePessoa();
	String inscricao = emitente.getIdentificacao().getNumeroIdentificador();
	StringBuffer texto = new StringBuffer();
	if ((nome != null) && (nome.trim().length() != 0)) {
		texto.append("Emitente: ").append(nome.trim());
	}
	if ((inscricao != null) && (inscricao.trim().length() != 0)) {
		if (texto.length() > 0) {
			texto.append("   ");
		}
		texto.append("Inscrição: ").append(
				Util.formatarString(inscricao, emitente.getIdentificacao().getIdentificador().getMascara()));
	}
	if (texto.length() > 0) {
		linhas.addElement(novaLinha(texto.toString(), margemDetalhe, fonteTexto));
	}
}

/**
 * Histórico das situações do cheque, com encargos e ocorrências (como em
 * ControleCheques.imprimir(Cheque)).
 */
private void adicionarSituacoes(Vector linhas, Cheque cheque) throws Throwable {
	Vector situacoes = SituacaoChequeBD.getSituacaoChequeBD().obterLista(cheque);
	for (int si = 0; si < situacoes.size(); si++) {
		SituacaoCheque situacao = (SituacaoCheque) situacoes.elementAt(si);
		Linha linha = novaLinha(Util.formatarData(situacao.getDataSituacaoCheque()), margemDetalhe, fonteTexto);
		linha.setSalto(false);
		linhas.addElement(linha);
		linhas.addElement(novaLinha(situacao.getTipoSituacaoCheque().getTextoDescricao(), margemSituacao, fonteTexto));
		if (situacao.getValorJuros() > 0) {
			linhas.addElement(novaLinha("Juros           :" + Util.padR(Util.formatarValor(situacao.getValorJuros(), 2), 10, " "),
					margemSituacao, fonteTexto));
			linhas.addElement(novaLinha("IOF             :" + Util.padR(Util.formatarValor(situacao.getValorIOF(), 2), 10, " "),
					margemSituacao, fonteTexto));
			linhas.addElement(novaLinha("Outros encargos :"
					+ Util.padR(Util.formatarValor(situacao.getValorOutrosEncargos(), 2), 10, " "), margemSituacao, fonteTexto));
		}
		if (situacao.getTipoOcorrenciaCheque() != null) {
			for (int y = 0; y < situacao.getTipoOcorrenciaCheque().size(); y++) {
				TipoOcorrenciaCheque ocorrencia = (TipoOcorrenciaCheque) situacao.getTipoOcorrenciaCheque().elementAt(y);
				linhas.addElement(novaLinha(ocorrencia.getCodigoOcorrenciaCheque() + " - " + ocorrencia.getTextoDescricao(),
						margemSituacao, fonteTexto));
			}
		}
	}
}

/**
 * Chave do grupo da linha conforme a quebra; null quando não há grupos.
 */
private String chaveQuebra(Object[] cheque, int tipoQuebra) {
	if (tipoQuebra == 1) {
		return celula(cheque, COLUNA_BOM_PARA_AAAAMMDD);
	} else if (tipoQuebra == 2) {
		return celula(cheque, COLUNA_SITUACAO);
	}
	return null;
}

private String tituloQuebra(Object[] cheque, int tipoQuebra) {
	if (tipoQuebra == 1) {
		return "Data de depósito: " + celula(cheque, COLUNA_BOM_PARA);
	}
	return "Situação atual: " + celula(cheque, COLUNA_SITUACAO);
}

/**
 * Ordena as linhas pela coluna (texto ou número), mantendo a ordem da lista entre iguais.
 */
private void ordenar(Object[][] cheques, final int coluna, final boolean numerica) {
	java.util.Arrays.sort(cheques, new java.util.Comparator() {
		public int compare(Object a, Object b) {
			String sa = celula((Object[]) a, coluna);
			String sb = celula((Object[]) b, coluna);
			if (numerica) {
				return Long.compare(Long.parseLong(sa), Long.parseLong(sb));
			}
			return sa.compareTo(sb);
		}
	});
}

private String montarTexto(String[] textos, Vector colunas, int[] larguras) {
	StringBuffer texto = new StringBuffer();
	for (int i = 0; i < textos.length; i++) {
		if (i > 0) {
			texto.append("  ");
		}
		if (((Integer) colunas.elementAt(i)).intValue() == COLUNA_VALOR) {
			texto.append(Util.padR(textos[i], larguras[i], " "));
		} else {
			texto.append(Util.padL(textos[i], larguras[i], " "));
		}
	}
	return texto.toString();
}

private String tracos(int[] larguras) {
	StringBuffer texto = new StringBuffer();
	for (int i = 0; i < larguras.length; i++) {
		texto.append("-".repeat(larguras[i] + (i > 0 ? 2 : 0)));
	}
	return texto.toString();
}

private String celula(Object[] cheque, int coluna) {
	if ((cheque == null) || (coluna >= cheque.length) || (cheque[coluna] == null)) {
		return "";
	}
	return cheque[coluna].toString().trim();
}

private double valor(Object[] cheque) {
	String texto = celula(cheque, COLUNA_VALOR_NUMERICO);
	return (texto.length() == 0) ? 0 : Double.parseDouble(texto);
}

private String vazioSeNulo(String texto) {
	return (texto == null) ? "" : texto;
}

private Linha novaLinha(String texto, int tab, Font fonte) {
	Linha linha = new Linha();
	linha.setFonte(fonte);
	linha.setSalto(true);
	linha.setTab(tab);
	linha.setTexto(texto);
	return linha;
}
}
