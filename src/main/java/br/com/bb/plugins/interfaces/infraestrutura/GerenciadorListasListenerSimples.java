package br.com.bb.plugins.interfaces.infraestrutura;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.util.EventListener;

/**
 * GerenciadorListasListenerSimples - Ouvinte único dos botões do gerenciador de listas; o botão
 * vem em getBotaoComando() do evento.
 */
public interface GerenciadorListasListenerSimples extends EventListener {

	void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multiColumnListbox);
}
