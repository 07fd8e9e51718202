package br.com.bb.plugins.interfaces.infraestrutura;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.util.EventListener;

/**
 * GerenciadorListasListener - Ouvinte dos botões do gerenciador de listas, um método por botão.
 */
public interface GerenciadorListasListener extends EventListener {

	void botaoAlterar(GerenciadorListasEvent evento);

	void botaoCancelar(GerenciadorListasEvent evento);

	void botaoDesmarcar(GerenciadorListasEvent evento);

	void botaoDetalhar(GerenciadorListasEvent evento);

	void botaoExcluir(GerenciadorListasEvent evento);

	void botaoFiltro(GerenciadorListasEvent evento);

	/** Recebe também a lista exibida, para impressão. */
	void botaoImprimir(GerenciadorListasEvent evento, MultiColumnListbox multiColumnListbox);

	void botaoIncluir(GerenciadorListasEvent evento);

	void botaoMarcar(GerenciadorListasEvent evento);

	void botaoOK(GerenciadorListasEvent evento);

	void botaoSair(GerenciadorListasEvent evento);
}
