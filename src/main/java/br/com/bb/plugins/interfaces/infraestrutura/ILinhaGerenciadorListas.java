package br.com.bb.plugins.interfaces.infraestrutura;

/**
 * ILinhaGerenciadorListas - Objeto de negócio que sabe se apresentar como uma linha do gerenciador de listas.
 */
public interface ILinhaGerenciadorListas {

	/** Colunas da linha, na ordem das colunas do gerenciador de listas. */
	String[] getLinhaGerenciadorListas();
}
