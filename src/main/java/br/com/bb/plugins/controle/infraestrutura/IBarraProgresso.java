package br.com.bb.plugins.controle.infraestrutura;

/**
 * IBarraProgresso - Barra de progresso da janela principal.
 * <br>Mostra uma mensagem e o andamento de uma tarefa (valor de 0 ao valor máximo).
 */
public interface IBarraProgresso {

	/** Começa uma tarefa: mensagem, valor máximo e se a tarefa pode ser cancelada. */
	public void inicializar(String mensagem, int valorMaximo, boolean cancelavel);

	public void setMensagem(String mensagem);

	public void setValorMaximo(int valorMaximo);

	public void setValor(int valor);

	/** Encerra a tarefa: limpa a mensagem e zera a barra. */
	public void finalizar();
}
