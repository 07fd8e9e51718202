package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.util.Vector;

/**
 * IInterfacePluginManutencao - Tela que lista objetos de negócio e acompanha suas inclusões,
 * alterações e exclusões.
 */
public interface IInterfacePluginManutencao extends IInterfacePlugin {

	/** Lista os objetos da lista aberta número idLista da persistência, e fecha a lista. */
	void listar(Persistencia persistencia, int idLista);

	/** Lista os objetos do vetor. */
	void listar(Vector listaObjetos);

	void incluido(Object objetoNegocio);

	void alterado(Object objetoNegocio);

	void excluido(Object objetoNegocio);

	void selecionar(Object objetoNegocio);
}
