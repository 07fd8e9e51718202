package br.com.bb.plugins.interfaces.infraestrutura;

import java.util.Vector;

/**
 * IInterfaceGerenciadorListas - Tela de lista em colunas com botões (gerenciador de listas).
 */
public interface IInterfaceGerenciadorListas extends IInterfacePlugin {

	void addColuna(String titulo, int largura, boolean visivel, boolean ordenavel);

	void addColuna(String titulo, int largura, int alinhamento, boolean visivel, boolean ordenavel);

	void addColuna(String titulo, int largura, int alinhamento, boolean visivel, boolean ordenavel, int tipo);

	void setarVisibilidadeColuna(int coluna, boolean visivel);

	void addGerenciadorListasListener(GerenciadorListasListener listener);

	void addGerenciadorListasListener(GerenciadorListasListenerSimples listener);

	/** Acrescenta uma linha (String[] ou Object[]) ao fim da lista. */
	void addLinha(Object[] linha);

	/** Acrescenta as linhas do vetor (String[] ou objetos ILinhaGerenciadorListas). */
	void addLinhas(Vector linhas);

	void limpar();

	void ordenar(int coluna);

	void habilitarMultiplaSelecao(boolean habilitar);

	void selecionarTodos();

	Object[][] getLinhasSelecionadas();

	/** Soma a coluna e mostra o total abaixo da lista, após o rótulo, com as casas decimais dadas. */
	void setTotalizador(int coluna, String rotulo, int casasDecimais);

	/** Texto acima da lista. */
	void setTitulo(String titulo);

	void setTituloRelatorio(String tituloRelatorio);

	/** Escolhe o conjunto de botões (1 a 4). */
	void setLayout(int layout);
}
