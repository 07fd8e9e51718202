package br.com.bb.plugins.interfaces.infraestrutura;

/**
 * IInterfacePluginCadastro - Tela de inclusão, alteração, detalhamento e exclusão de um objeto de
 * negócio.
 */
public interface IInterfacePluginCadastro extends IInterfacePlugin {

	void incluir(Object objetoNegocio);

	void alterar(Object objetoNegocio);

	void detalhar(Object objetoNegocio);

	void excluir(Object objetoNegocio);
}
