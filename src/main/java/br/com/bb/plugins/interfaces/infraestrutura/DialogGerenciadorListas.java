package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.ListboxSorter;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * DialogGerenciadorListas - A tela de lista das manutenções (códigos ChequesManutencao,
 * EmitentesManutencao, ConvenentesManutencao, RemessasGeracao, RemessasResumo,
 * RemessasRecuperacao, RetornosProcessamento, RetornosCheques, RetornosResumo).
 * <br>O controle define as colunas, a linha de total e os botões (setLayout); cada botão envia
 * um GerenciadorListasEvent com as linhas selecionadas aos ouvintes. Ok e Sair (também o
 * fechamento da janela) fecham a tela depois dos ouvintes, salvo se estes consumirem o evento.
 * <br>Botões por layout: 1 Imprimir, Sair; 2 Ok, Imprimir, Sair; 3 Ok, Marcar, Desmarcar
 * (só com seleção múltipla), Imprimir, Sair; 4 Incluir, Alterar, Excluir, Detalhar, Imprimir,
 * Filtro, Sair.
 */
public class DialogGerenciadorListas extends DialogBB implements IInterfaceGerenciadorListas, IInterfacePluginManutencao {

	/** Tipos de coluna (último argumento de addColuna). */
	private static final int TIPO_DATA = 1;
	private static final int TIPO_VALOR = 3;
	/** Largura, em pixels, de cada unidade de largura de coluna. */
	private static final int PIXELS_POR_UNIDADE = 7;
	/** Objetos lidos de cada vez da lista aberta na persistência. */
	private static final int LOTE_LEITURA = 100;

	private static final String INCLUIR = "Incluir";
	private static final String ALTERAR = "Alterar";
	private static final String EXCLUIR = "Excluir";
	private static final String DETALHAR = "Detalhar";
	private static final String IMPRIMIR = "Imprimir";
	private static final String FILTRO = "Filtro";
	private static final String OK = "Ok";
	private static final String SAIR = "Sair";
	private static final String MARCAR = "Marcar";
	private static final String DESMARCAR = "Desmarcar";

	private static final String[][] BOTOES_LAYOUT = {
		{},
		{IMPRIMIR, SAIR},
		{OK, IMPRIMIR, SAIR},
		{OK, MARCAR, DESMARCAR, IMPRIMIR, SAIR},
		{INCLUIR, ALTERAR, EXCLUIR, DETALHAR, IMPRIMIR, FILTRO, SAIR}};

	private MultiColumnListbox multiColumnListbox;
	private Label labelTitulo;
	private Label labelTotal;
	private Panel panelBotoes;

	/** Tipo de cada coluna, na ordem de addColuna. */
	private Vector tiposColunas = new Vector();
	private Vector listeners = new Vector();
	private Vector listenersSimples = new Vector();
	private int layout = 0;
	private int colunaTotalizador = -1;
	private String rotuloTotalizador = "";
	private int casasDecimaisTotalizador = 0;
	private String tituloRelatorio = "";

	public DialogGerenciadorListas(Frame owner) {
		super(owner);
		initialize();
	}

	private void initialize() {
		setName("DialogGerenciadorListas");
		setLayout(new BorderLayout(5, 5));
		labelTitulo = new Label("");
		add(labelTitulo, BorderLayout.NORTH);
		multiColumnListbox = new MultiColumnListbox();
		multiColumnListbox.setMultipleSelections(true);
		add(multiColumnListbox, BorderLayout.CENTER);
		Panel panelSul = new Panel(new BorderLayout());
		labelTotal = new Label("", Label.RIGHT);
		labelTotal.setVisible(false);
		panelSul.add(labelTotal, BorderLayout.NORTH);
		panelBotoes = new Panel(new FlowLayout(FlowLayout.CENTER));
		panelSul.add(panelBotoes, BorderLayout.SOUTH);
		add(panelSul, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				acionarBotao(SAIR);
			}
		});
		setSize(720, 460);
		Util.centralizarJanela(this);
	}

	public void addColuna(String titulo, int largura, boolean visivel, boolean ordenavel) {
		addColuna(titulo, largura, 0, visivel, ordenavel, 0);
	}

	public void addColuna(String titulo, int largura, int alinhamento, boolean visivel, boolean ordenavel) {
		addColuna(titulo, largura, alinhamento, visivel, ordenavel, 0);
	}

	/**
	 * Acrescenta uma coluna. Largura em unidades de caractere; alinhamento 0 esquerda, 1 centro,
	 * 2 direita; tipo 1 data (dd/mm/aaaa) ou 3 valor, que ordenam pelo valor.
	 */
	public void addColuna(String titulo, int largura, int alinhamento, boolean visivel, boolean ordenavel, int tipo) {
		multiColumnListbox.addColumn(titulo);
		ListboxColumn coluna = multiColumnListbox.getColumnInfo(multiColumnListbox.getColumnCount() - 1);
		coluna.setWidth(largura * PIXELS_POR_UNIDADE);
		coluna.setVisible(visivel);
		if (alinhamento == 1)
			coluna.setAlignment(Alignment.CENTER);
		else if (alinhamento == 2)
			coluna.setAlignment(Alignment.RIGHT);
		else
			coluna.setAlignment(Alignment.LEFT);
		// O clique no título ordena pela coluna; numa coluna não ordenável a comparação mantém a ordem.
		coluna.getSorter().setComparator(ordenavel ? (Comparator) new ComparadorCelulas(tipo) : new Comparator() {
			public int compare(Object a, Object b) {
				return 0;
			}
		});
		tiposColunas.addElement(Integer.valueOf(tipo));
	}

	public void setarVisibilidadeColuna(int coluna, boolean visivel) {
		multiColumnListbox.getColumnInfo(coluna).setVisible(visivel);
	}

	public void addGerenciadorListasListener(GerenciadorListasListener listener) {
		if (!listeners.contains(listener))
			listeners.addElement(listener);
	}

	public void addGerenciadorListasListener(GerenciadorListasListenerSimples listener) {
		if (!listenersSimples.contains(listener))
			listenersSimples.addElement(listener);
	}

	public void addLinha(Object[] linha) {
		multiColumnListbox.addRow(montarLinha(linha));
		atualizarTotal();
	}

	public void addLinhas(Vector linhas) {
		acrescentarLinhas(linhas);
		atualizarTotal();
	}

	public void limpar() {
		multiColumnListbox.removeAllRows();
		atualizarTotal();
	}

	/**
	 * Substitui as linhas pelos objetos da lista aberta número idLista, lidos em lotes, e fecha
	 * a lista. Um erro de leitura chega ao chamador como IllegalStateException com a mensagem do
	 * banco.
	 */
	public void listar(Persistencia persistencia, int idLista) {
		limpar();
		try {
			Vector lote = persistencia.obterProximosLista(idLista, LOTE_LEITURA);
			while (lote != null && lote.size() > 0) {
				acrescentarLinhas(lote);
				lote = persistencia.obterProximosLista(idLista, LOTE_LEITURA);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		} finally {
			try {
				persistencia.fecharLista(idLista);
			} finally {
				atualizarTotal();
			}
		}
	}

	/** Substitui as linhas pelas do vetor. */
	public void listar(Vector listaObjetos) {
		multiColumnListbox.removeAllRows();
		addLinhas(listaObjetos);
	}

	public void incluido(Object objetoNegocio) {
		multiColumnListbox.addRow(montarLinha(objetoNegocio));
		atualizarTotal();
	}

	/** Troca a linha cuja primeira coluna é a chave do objeto. */
	public void alterado(Object objetoNegocio) {
		Object[] linha = montarLinha(objetoNegocio);
		int indice = localizarLinha(linha);
		if (indice >= 0) {
			multiColumnListbox.setRow(indice, linha);
			atualizarTotal();
		}
	}

	/** Retira a linha cuja primeira coluna é a chave do objeto (ou o próprio valor dado). */
	public void excluido(Object objetoNegocio) {
		int indice = localizarLinha(montarLinha(objetoNegocio));
		if (indice >= 0) {
			multiColumnListbox.removeRow(indice);
			atualizarTotal();
		}
	}

	/** Seleciona somente a linha cuja primeira coluna é a chave do objeto. */
	public void selecionar(Object objetoNegocio) {
		int indice = localizarLinha(montarLinha(objetoNegocio));
		if (indice >= 0) {
			multiColumnListbox.deselectAll();
			multiColumnListbox.selectRow(indice);
		}
	}

	/** Ordena as linhas pela coluna, em ordem crescente; datas e valores pelo seu valor. */
	public void ordenar(final int coluna) {
		int quantidade = multiColumnListbox.getRowCount();
		Object[][] linhas = new Object[quantidade][];
		for (int i = 0; i < quantidade; i++)
			linhas[i] = multiColumnListbox.getRow(i);
		final int tipo = (coluna < tiposColunas.size()) ? ((Integer) tiposColunas.elementAt(coluna)).intValue() : 0;
		final ComparadorCelulas comparador = new ComparadorCelulas(tipo);
		Arrays.sort(linhas, new Comparator() {
			public int compare(Object a, Object b) {
				return comparador.compare(celula((Object[]) a, coluna), celula((Object[]) b, coluna));
			}
		});
		multiColumnListbox.removeAllRows();
		if (quantidade > 0)
			multiColumnListbox.addRows(linhas);
		multiColumnListbox.getColumnInfo(coluna).getSorter().setSortOrder(ListboxSorter.ASCENDING);
	}

	public void habilitarMultiplaSelecao(boolean habilitar) {
		multiColumnListbox.setMultipleSelections(habilitar);
		montarBotoes();
	}

	public void selecionarTodos() {
		multiColumnListbox.selectAll();
	}

	/** Linhas selecionadas, na ordem da lista; vazio se não houver seleção. */
	public Object[][] getLinhasSelecionadas() {
		return (Object[][]) multiColumnListbox.getSelectedObjects();
	}

	public void setTotalizador(int coluna, String rotulo, int casasDecimais) {
		colunaTotalizador = coluna;
		rotuloTotalizador = (rotulo == null) ? "" : rotulo;
		casasDecimaisTotalizador = casasDecimais;
		labelTotal.setVisible(true);
		atualizarTotal();
		validate();
	}

	/** Texto mostrado acima da lista. */
	public void setTitulo(String titulo) {
		labelTitulo.setText(titulo);
	}

	/** Título de relatório da lista; os ouvintes imprimem com os seus próprios títulos. */
	public void setTituloRelatorio(String tituloRelatorio) {
		this.tituloRelatorio = tituloRelatorio;
	}

	/** Escolhe os botões da tela (layouts 1 a 4, ver a descrição da classe). */
	public void setLayout(int layout) {
		if (layout < 1 || layout >= BOTOES_LAYOUT.length)
			throw new IllegalArgumentException("Layout de gerenciador de listas inexistente: " + layout);
		this.layout = layout;
		montarBotoes();
	}

	private void montarBotoes() {
		panelBotoes.removeAll();
		String[] botoes = BOTOES_LAYOUT[layout];
		for (int i = 0; i < botoes.length; i++) {
			if (!multiColumnListbox.isMultipleSelections() && (MARCAR.equals(botoes[i]) || DESMARCAR.equals(botoes[i])))
				continue;
			Button botao = new Button(botoes[i]);
			botao.setName("Botao" + botoes[i]);
			botao.setActionCommand(botoes[i]);
			botao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					acionarBotao(e.getActionCommand());
				}
			});
			panelBotoes.add(botao);
		}
		validate();
	}

	/**
	 * Envia o evento do botão, com as linhas selecionadas, a cada ouvinte. Marcar e Desmarcar
	 * selecionam ou desmarcam todas as linhas antes; Ok e Sair fecham a tela depois, se nenhum
	 * ouvinte consumir o evento.
	 */
	private void acionarBotao(String comando) {
		if (MARCAR.equals(comando))
			multiColumnListbox.selectAll();
		else if (DESMARCAR.equals(comando))
			multiColumnListbox.deselectAll();
		GerenciadorListasEvent evento = new GerenciadorListasEvent(this, comando, getLinhasSelecionadas());
		Vector ouvintes = (Vector) listeners.clone();
		for (int i = 0; i < ouvintes.size(); i++) {
			GerenciadorListasListener ouvinte = (GerenciadorListasListener) ouvintes.elementAt(i);
			if (INCLUIR.equals(comando))
				ouvinte.botaoIncluir(evento);
			else if (ALTERAR.equals(comando))
				ouvinte.botaoAlterar(evento);
			else if (EXCLUIR.equals(comando))
				ouvinte.botaoExcluir(evento);
			else if (DETALHAR.equals(comando))
				ouvinte.botaoDetalhar(evento);
			else if (IMPRIMIR.equals(comando))
				ouvinte.botaoImprimir(evento, multiColumnListbox);
			else if (FILTRO.equals(comando))
				ouvinte.botaoFiltro(evento);
			else if (OK.equals(comando))
				ouvinte.botaoOK(evento);
			else if (MARCAR.equals(comando))
				ouvinte.botaoMarcar(evento);
			else if (DESMARCAR.equals(comando))
				ouvinte.botaoDesmarcar(evento);
			else if (SAIR.equals(comando))
				ouvinte.botaoSair(evento);
		}
		ouvintes = (Vector) listenersSimples.clone();
		for (int i = 0; i < ouvintes.size(); i++)
			((GerenciadorListasListenerSimples) ouvintes.elementAt(i)).actionPerformedGerenciadorListas(evento, multiColumnListbox);
		if ((OK.equals(comando) || SAIR.equals(comando)) && !evento.isConsumido())
			fechar();
	}

	/** Linha da lista para o objeto: a linha do objeto de negócio, ou o próprio vetor. */
	private Object[] montarLinha(Object objeto) {
		Object[] origem;
		if (objeto instanceof ILinhaGerenciadorListas)
			origem = ((ILinhaGerenciadorListas) objeto).getLinhaGerenciadorListas();
		else if (objeto instanceof Object[])
			origem = (Object[]) objeto;
		else
			origem = new Object[] {objeto};
		Object[] linha = new Object[Math.max(origem.length, multiColumnListbox.getColumnCount())];
		System.arraycopy(origem, 0, linha, 0, origem.length);
		return linha;
	}

	/**
	 * Acrescenta de uma vez as linhas dos objetos. Se a montagem de uma linha falhar, as já
	 * montadas entram assim mesmo, como quando eram acrescentadas uma a uma.
	 */
	private void acrescentarLinhas(Vector objetos) {
		Object[][] linhas = new Object[objetos.size()][];
		int montadas = 0;
		try {
			for (; montadas < linhas.length; montadas++)
				linhas[montadas] = montarLinha(objetos.elementAt(montadas));
		} finally {
			if (montadas > 0)
				multiColumnListbox.addRows((montadas == linhas.length) ? linhas : Arrays.copyOf(linhas, montadas));
		}
	}

	/** Índice da linha cuja primeira coluna é a mesma da linha montada, ou -1. */
	private int localizarLinha(Object[] linhaMontada) {
		Object chave = celula(linhaMontada, 0);
		String texto = (chave == null) ? null : chave.toString();
		for (int i = 0; i < multiColumnListbox.getRowCount(); i++) {
			Object celula = celula(multiColumnListbox.getRow(i), 0);
			String textoCelula = (celula == null) ? null : celula.toString();
			if (texto == null ? textoCelula == null : texto.equals(textoCelula))
				return i;
		}
		return -1;
	}

	private static Object celula(Object[] linha, int coluna) {
		return (linha != null && coluna < linha.length) ? linha[coluna] : null;
	}

	/** Soma da coluna do totalizador mostrada abaixo da lista. */
	private void atualizarTotal() {
		if (colunaTotalizador < 0)
			return;
		double total = 0;
		for (int i = 0; i < multiColumnListbox.getRowCount(); i++) {
			Object celula = celula(multiColumnListbox.getRow(i), colunaTotalizador);
			Double valor = (celula == null) ? null : Util.lerValor(celula.toString());
			if (valor != null)
				total += valor.doubleValue();
		}
		labelTotal.setText(rotuloTotalizador + " " + Util.formatarValor(total, casasDecimaisTotalizador));
	}

	/** Data dd/mm/aaaa como aaaammdd, para comparar; o texto como está se não for uma data. */
	private static String chaveData(String texto) {
		String t = texto.trim();
		if (t.length() == 10 && t.charAt(2) == '/' && t.charAt(5) == '/')
			return t.substring(6, 10) + t.substring(3, 5) + t.substring(0, 2);
		return t;
	}

	/** Compara células: vazias primeiro; datas e valores pelo seu valor; o resto como texto. */
	private static class ComparadorCelulas implements Comparator {
		private final int tipo;

		ComparadorCelulas(int tipo) {
			this.tipo = tipo;
		}

		public int compare(Object a, Object b) {
			String ta = (a == null) ? "" : a.toString();
			String tb = (b == null) ? "" : b.toString();
			if (ta.trim().length() == 0 || tb.trim().length() == 0)
				return Boolean.compare(ta.trim().length() > 0, tb.trim().length() > 0);
			if (tipo == TIPO_VALOR) {
				Double va = Util.lerValor(ta);
				Double vb = Util.lerValor(tb);
				if (va != null && vb != null)
					return va.compareTo(vb);
			} else if (tipo == TIPO_DATA) {
				return chaveData(ta).compareTo(chaveData(tb));
			}
			return ta.compareTo(tb);
		}
	}
}
