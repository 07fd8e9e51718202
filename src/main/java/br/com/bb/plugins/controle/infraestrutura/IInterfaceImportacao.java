package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;

/**
 * IInterfaceImportacao - Quem recebe os registros de uma importação de arquivo feita por
 * ControleImportacao.
 * <br>Ordem das chamadas: iniciarImportacao, importar(registro) para cada registro lido,
 * finalizarImportacao; abortarImportacao(erro) quando qualquer passo falha.
 */
public interface IInterfaceImportacao {

	public void iniciarImportacao() throws Throwable;

	public void importar(RegistroRemessa registro) throws Throwable;

	public void finalizarImportacao() throws Throwable;

	public void abortarImportacao(Throwable t);
}
