/*
 * Lists the cheque return files found in the application's return directory, lets the user pick
 * them in ascending Número order, and loads each into the database one file at a time. The static
 * book reader parses every file. obterListaArquivos reads only the first two records of a file to
 * build its list row, while processarRetorno reads the whole file. Each O or N detail record
 * becomes a Cheque through popularCheque, is saved by salvarCheque and is tallied by situation in
 * tratarVetores. After a file commits it is moved to the files directory and a modal summary
 * appears; closing that summary calls fecharInterfacePlugin, which starts the next queued file.
 * The singleton keeps the current record, cheque, situation, convenente, per-situation vectors and
 * totals in fields, so these methods rely on being called in that order.
 */
package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerSimples;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.RemessaCheque;
import br.com.bb.plugins.negocio.cheques.SituacaoCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque;
import br.com.bb.plugins.negocio.cheques.TipoOcorrenciaRemessa;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConfiguracaoChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConvenenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.RemessaChequeBD;
import br.com.bb.plugins.persistencia.cheques.SituacaoChequeBD;
import br.com.bb.plugins.persistencia.cheques.TipoOcorrenciaChequeBD;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Controla o processamento de retornos de cheques.
 */

public class ControleRetornos extends Roteador implements IInterfacePluginListener, GerenciadorListasListenerSimples
{

	/**
	 * Private so that instances come only from getControleRetornos. It loads the CNAB_CHQ layout
	 * into the static book; a failure is shown to the user and leaves book unchanged.
	 */
	private ControleRetornos()
	{
		try
		{
			book = ArquivoRemessaBD.obterArquivoRemessa("CNAB_CHQ");
		} catch (Throwable t)
		{
			exibirMensagemErro(t);
		}
	}

	/**
	 * Opens the processing screen. The RetornoProcessar menu stays disabled while the list is open
	 * and is enabled again by the Sair button of this list or when the queue empties. Sorting by
	 * column 3 (Número) puts the files in the order the Ok branch requires.
	 */
	public void abrirProcessamentoRetornos()
	{
		getInterfaceGerenciadorListas().limpar();
		getFramePlugin().habilitarMenu("RetornoProcessar", false);
		obterListaArquivos();
		getInterfaceGerenciadorListas().addLinhas(retornos);
		getInterfaceGerenciadorListas().ordenar(3);
		getInterfaceGerenciadorListas().exibir();
	}

	/**
	 * @param evento
	 * @param multicolumn
	 */
	public void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multicolumn)
	{
		// Handles the Imprimir, Ok and Sair buttons of all three lists, telling them apart by
		// event source, since this object listens to each of them.
		if (evento.getBotaoComando().equalsIgnoreCase("Imprimir"))
		{

			ControleImpressao.getControle().setTituloVisualizacao("Relatório processamento de retornos");

			if (evento.getSource() == getInterfaceGerenciadorListasCheques())
			{
				// Pairs of column index and 2 for the cheque list. Columns 6, 10, 11 and 12 are
				// Valor, Juros, IOF and Outros encargos in the column order set in
				// getInterfaceGerenciadorListasCheques, so the printout totals those four.
				int[][] colunas = new int[4][2];
				colunas[0][0] = 6;
				colunas[1][0] = 10;
				colunas[2][0] = 11;
				colunas[3][0] = 12;

				colunas[0][1] = 2;
				colunas[1][1] = 2;
				colunas[2][1] = 2;
				colunas[3][1] = 2;

				ControleImpressao.getControle().setColunasMulticolumComTotais(colunas);
				ControleImpressao.getControle().imprimir(multicolumn, tituloRelatorioCheque, 8);
			}
			if (evento.getSource() == getInterfaceGerenciadorListasResumo())
			{
				ControleImpressao.getControle().imprimir(multicolumn, tituloRelatorioResumo, 8);
			}
			if (evento.getSource() == getInterfaceGerenciadorListas())
			{
				ControleImpressao.getControle().imprimir(multicolumn, "Relação de retornos a processar");
			}
		} else if (evento.getBotaoComando().equalsIgnoreCase("Ok"))
		{
			try
			{
				// Set before any validation, so it is set even when a message below rejects the
				// selection.
				evento.setConsumido(true);

				if (evento.getSource() == getInterfaceGerenciadorListas())
				{
					if (evento.getLinhas().length != 0)
					{

						// Processing is refused while column 3 (Número) reports sort order 1; any
						// other sort order goes on to the next check.
						if (multicolumn.getColumnInfo(3).getSorter().getSortOrder() != 1)
						{
							// The last selected row's file name (column 5) must equal the listbox
							// row at the same position, which holds when the selection is the
							// first N rows of the list. For example, with three rows selected the
							// third must be listbox row 2, so a later file cannot be processed
							// while an earlier one in the list is left out.
							if (evento.getLinhas()[evento.getLinhas().length - 1][5]
									.equals(multicolumn.getRow(evento.getLinhas().length - 1)[5])
									&& multicolumn.getColumnInfo(3).getSorter().getSortOrder() != 1)
							{
								processarRetornos(evento.getLinhas());
							} else
								exibirMensagem("O processamento deve obedecer a ordem do Número do Retorno.");
						} else
							exibirMensagem("Para processamento mantenha a coluna Número em ordem crescente.");
					} else
						exibirMensagem("Selecione pelo memos um retorno para processamento");
				} else if (evento.getSource() == getInterfaceGerenciadorListasResumo())
				{
					// Only the first selected summary row is opened; exibirResumoRetorno ignores
					// rows with a zero or empty count and the totals row.
					if (evento.getLinhas().length != 0)
						exibirResumoRetorno(evento.getLinhas()[0]);
					else
						exibirMensagem("Selecione uma ocorrência para visualização");
				}
			} catch (Throwable t)
			{
				Util.exibirMensagemErro(t);
			}
		} else if (evento.getBotaoComando().equalsIgnoreCase("Sair"))
		{
			if (evento.getSource() == getInterfaceGerenciadorListasResumo())
			{
				// Closing the summary discards the cheques of the file just shown. This includes
				// the discount juros, IOF and other-charge totals, which
				// popularGerenciadorListaResumo leaves untouched, so the next queued file starts
				// its tally from zero.
				vetorChequeRecebido.removeAllElements();
				vlrRecebido = 0;
				vetorChequeCustodiado.removeAllElements();
				vlrCustodiado = 0;
				vetorChequeRecusado.removeAllElements();
				vlrRecusado = 0;
				vetorChequeExcluido.removeAllElements();
				vlrExcluido = 0;
				vetorChequeLiquidado.removeAllElements();
				vlrLiquidado = 0;
				vetorChequeDevolvido.removeAllElements();
				vlrDevolvido = 0;
				vetorChequeDescontado.removeAllElements();
				vlrDescontado = 0;
				vlrIOFDesconto = 0;
				vlrJurosDesconto = 0;
				vlrOutrosEncargos = 0;

				vetorSituacaoDescontado.removeAllElements();
				vetorSituacaoDevolvido.removeAllElements();
				vetorSituacaoRecusado.removeAllElements();

			} else if (evento.getSource() == getInterfaceGerenciadorListasCheques())
			{
				// Hides the extra columns that exibirResumoRetorno turns on for recusados (13),
				// descontados (10 to 12) and devolvidos (9), so the next category opens with only
				// its own columns.
				getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(13, false);
				getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(9, false);
				getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(10, false);
				getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(11, false);
				getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(12, false);
			} else
			{
				// Closing the main file list enables again the menu that
				// abrirProcessamentoRetornos disabled.
				getFramePlugin().habilitarMenu("RetornoProcessar", true);
			}
		}
	}

	/**
	 * Nothing happens when the summary opens; only its closing drives the file queue.
	 */
	public void exibirInterfacePlugin(InterfacePluginEvent ipe)
	{
	}

	/**
	 * @param arquivo
	 */
	public void exibirResumoRetorno(Object[] arquivo)
	{
		try
		{
			// arquivo is a summary row: label in 0, count in 1, value in 2. The count checks skip
			// categories with no cheques and also the juros, IOF and outros encargos lines, whose
			// count cell is never filled. The label check skips the totals row.
			getInterfaceGerenciadorListasCheques().limpar();

			if (arquivo[1] != null && !arquivo[1].toString().trim().equals("0")
					&& !arquivo[1].toString().trim().equals("")
					&& !(arquivo[0].toString().trim().equals("T O T A I S")))
			{
				// Labels are matched case-insensitively against the texts set in
				// popularGerenciadorListaResumo. Each branch sets the report title suffix, the
				// window title and the rows from its own vector.
				if (arquivo[0].toString().equalsIgnoreCase("Recebidos"))
				{
					tituloRelatorioCheque = tituloRelatorioResumo + ", Recebidos";
					for (int i = 0; i < vetorChequeRecebido.size(); i++)
					{
						getInterfaceGerenciadorListasCheques()
								.setTitulo(new StringBuffer("Cheques recebidos em ").append(Util.formatarData(dataArquivo)).toString());
						getInterfaceGerenciadorListasCheques().addLinha(((Cheque)vetorChequeRecebido.elementAt(i))
								.getLinhaGerenciadorListas());
					}
				}
				if (arquivo[0].toString().equalsIgnoreCase("custodiados"))
				{
					tituloRelatorioCheque = tituloRelatorioResumo + ", Custodiados";
					getInterfaceGerenciadorListasCheques().setTitulo(
							new StringBuffer("Cheques custodiados em ").append(Util.formatarData(dataArquivo)).toString());
					for (int i = 0; i < vetorChequeCustodiado.size(); i++)
					{

						getInterfaceGerenciadorListasCheques().addLinha(((Cheque)vetorChequeCustodiado.elementAt(i))
								.getLinhaGerenciadorListas());
					}
				}
				if (arquivo[0].toString().equalsIgnoreCase("recusados"))
				{
					tituloRelatorioCheque = tituloRelatorioResumo + ", Recusados";
					getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(13, true);
					getInterfaceGerenciadorListasCheques().setTitulo(
							new StringBuffer("Cheques recusados em ").append(Util.formatarData(dataArquivo)).toString());
					for (int i = 0; i < vetorChequeRecusado.size(); i++)
					{
						// vetorSituacaoRecusado is filled in step with vetorChequeRecusado in
						// tratarVetores, so index i gives this cheque's situation. The description
						// of its first occurrence goes into the Motivo da recusa column 13. For
						// codes HA and 88, that first occurrence is the one popularCheque adds for
						// the original code.
						String[] s = ((Cheque)vetorChequeRecusado.elementAt(i)).getLinhaGerenciadorListas();
						s[13] = ((TipoOcorrenciaCheque)((SituacaoCheque)vetorSituacaoRecusado.elementAt(i))
								.getTipoOcorrenciaCheque().elementAt(0)).getTextoDescricao();
						getInterfaceGerenciadorListasCheques().addLinha(s);
					}
				}
				if (arquivo[0].toString().equalsIgnoreCase("liquidados"))
				{
					tituloRelatorioCheque = tituloRelatorioResumo + ", Liquidados";
					getInterfaceGerenciadorListasCheques().setTitulo(
							new StringBuffer("Cheques liquidados em ").append(Util.formatarData(dataArquivo)).toString());
					for (int i = 0; i < vetorChequeLiquidado.size(); i++)
					{

						getInterfaceGerenciadorListasCheques().addLinha(((Cheque)vetorChequeLiquidado.elementAt(i))
								.getLinhaGerenciadorListas());

					}
				}
				if (arquivo[0].toString().equalsIgnoreCase("descontados"))
				{
					tituloRelatorioCheque = tituloRelatorioResumo + ", Descontados";
					getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(12, true);
					getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(10, true);
					getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(11, true);

					getInterfaceGerenciadorListasCheques().setTitulo(
							new StringBuffer("Cheques descontados em ").append(Util.formatarData(dataArquivo)).toString());
					for (int i = 0; i < vetorChequeDescontado.size(); i++)
					{
						String[] s = ((Cheque)vetorChequeDescontado.elementAt(i)).getLinhaGerenciadorListas();
						// Juros, IOF and other charges come from the matching situation in
						// vetorSituacaoDescontado, at the same index, and are formatted through
						// Util.formatarValor into columns 10, 11 and 12.
						s[10] = Util.formatarValor(((SituacaoCheque)vetorSituacaoDescontado.elementAt(i)).getValorJuros(), 2);
						s[11] = Util.formatarValor(((SituacaoCheque)vetorSituacaoDescontado.elementAt(i)).getValorIOF(), 2);
						s[12] = Util.formatarValor(
								((SituacaoCheque)vetorSituacaoDescontado.elementAt(i)).getValorOutrosEncargos(), 2);

						getInterfaceGerenciadorListasCheques().addLinha(s);

					}
				}
				if (arquivo[0].toString().equalsIgnoreCase("devolvidos"))
				{
					tituloRelatorioCheque = tituloRelatorioResumo + ", Devolvidos";
					getInterfaceGerenciadorListasCheques().setarVisibilidadeColuna(9, true);
					getInterfaceGerenciadorListasCheques().setTitulo(
							new StringBuffer("Cheques devolvidos em ").append(Util.formatarData(dataArquivo)).toString());
					for (int i = 0; i < vetorChequeDevolvido.size(); i++)
					{
						String[] s = ((Cheque)vetorChequeDevolvido.elementAt(i)).getLinhaGerenciadorListas();
						// Devolvidos put the first occurrence description of the matching
						// situation into Motivo devolução, column 9.
						s[9] = ((TipoOcorrenciaCheque)((SituacaoCheque)vetorSituacaoDevolvido.elementAt(i))
								.getTipoOcorrenciaCheque().elementAt(0)).getTextoDescricao();
						getInterfaceGerenciadorListasCheques().addLinha(s);

					}
				}
				if (arquivo[0].toString().equalsIgnoreCase("excluidos"))
				{
					tituloRelatorioCheque = tituloRelatorioResumo + ", Excluídos";
					getInterfaceGerenciadorListasCheques().setTitulo(
							new StringBuffer("Cheques excluídos em ").append(Util.formatarData(dataArquivo)).toString());
					for (int i = 0; i < vetorChequeExcluido.size(); i++)
					{

						getInterfaceGerenciadorListasCheques().addLinha(((Cheque)vetorChequeExcluido.elementAt(i))
								.getLinhaGerenciadorListas());
					}
				}
				// Every category's report title ends with the agency and account of the credit
				// account of the convenente loaded for the current file.
				tituloRelatorioCheque = tituloRelatorioCheque
						+ ", Ag/Cta: "
						+ Util.formatarString(
								convenenteCheque.getConfiguracaoCheque().getContaCorrenteCredito()
										.getcodigoPrefixoAgenciaRel(), "9999-A")
						+ "/"
						+ Util.formatarConta(convenenteCheque.getConfiguracaoCheque().getContaCorrenteCredito()
								.getnumeroContaCorrente());

				getInterfaceGerenciadorListasCheques().setLayout(1);
				getInterfaceGerenciadorListasCheques().exibir();
			}
		} catch (Throwable t)
		{
			exibirMensagemErro(t);
		}

	}

	public void fecharInterfacePlugin(InterfacePluginEvent ipe)
	{
		// Advances the file queue each time the summary closes; processarRetorno also calls it
		// directly after a failure or a declined base load. With three queued files, processando 0
		// moves to 1 and then 2. At 2 the test 3 > 3 fails, so the queue is cleared, processando
		// returns to -1 and the menu is enabled again.
		if (processar.size() > processando + 1)
		{
			processarRetorno((Object[])processar.elementAt(++processando));
		} else
		{
			processar.removeAllElements();
			processando = -1;
			getFramePlugin().habilitarMenu("RetornoProcessar", true);
		}
	}

	/**
	 * Returns the cheque.
	 * 
	 * @return Cheque
	 */
	public Cheque getCheque()
	{
		return cheque;
	}

	/**
	 * Returns the codigoRetornoAtual.
	 * 
	 * @return String
	 */
	private String getCodigoRetornoAtual()
	{
		return codigoRetornoAtual;
	}

	/**
	 * @return ControleRetornos
	 */
	public static ControleRetornos getControleRetornos()
	{
		// Creates the single instance on first use. The layout load here repeats the
		// constructor's, and a failure is reported through the new instance.
		if (controleRetornos == null)
		{
			controleRetornos = new ControleRetornos();
			try
			{
				book = ArquivoRemessaBD.obterArquivoRemessa("CNAB_CHQ");
			} catch (Throwable t)
			{
				controleRetornos.exibirMensagemErro(t);
			}
		}

		return controleRetornos;
	}

	/**
	 * Returns the convenenteCheque.
	 * 
	 * @return ConvenenteCheque
	 */
	public ConvenenteCheque getConvenenteCheque()
	{
		// Falls back to an empty convenente if the field was set to null through
		// setConvenenteCheque.
		if (convenenteCheque == null)
			convenenteCheque = new ConvenenteCheque();
		return convenenteCheque;
	}

	/**
	 * @return IInterfaceGerenciadorListas
	 */
	public IInterfaceGerenciadorListas getInterfaceGerenciadorListas()
	{
		if (interfaceGerenciadorListas == null)
		{
			// Built once. The seven columns match the descricaoArquivo array filled in
			// obterListaArquivos: key, leading company, date, Número, type, file name and file
			// size. Column 0 is the key that processarRetorno passes to excluido, and columns 5
			// and 6 are read back as the file name and byte count.
			interfaceGerenciadorListas = (IInterfaceGerenciadorListas)abrirInterface("RetornosProcessamento", null);
			interfaceGerenciadorListas.addGerenciadorListasListener(this);
			interfaceGerenciadorListas.setTitulo("Retornos disponíveis para processamento");

			interfaceGerenciadorListas.addColuna("Chave ", 34, false, true);
			interfaceGerenciadorListas.addColuna("Empresa lider", 40, true, false);
			interfaceGerenciadorListas.addColuna("Data", 15, true, false);
			interfaceGerenciadorListas.addColuna("Número", 15, true, true);

			interfaceGerenciadorListas.addColuna("Tipo", 30, true, false);
			interfaceGerenciadorListas.addColuna("Nome do arquivo", 34, false, false);
			interfaceGerenciadorListas.addColuna("Tamanho do arquivo", 34, false, false);

			interfaceGerenciadorListas.setLayout(3);
		}

		return interfaceGerenciadorListas;
	}

	/**
	 * @return IInterfaceGerenciadorListas
	 */
	public IInterfaceGerenciadorListas getInterfaceGerenciadorListasCheques()
	{
		if (interfaceGerenciadorListasCheques == null)
		{
			// The fifteen columns follow the positions of the array from
			// Cheque.getLinhaGerenciadorListas. exibirResumoRetorno overwrites cells 9 to 13 per
			// category and switches them on with setarVisibilidadeColuna.
			interfaceGerenciadorListasCheques = (IInterfaceGerenciadorListas)abrirInterface("RetornosCheques", null);
			interfaceGerenciadorListasCheques.addGerenciadorListasListener(this);
			interfaceGerenciadorListasCheques.addColuna("NumeroCheque", 0, 0, false, false);
			interfaceGerenciadorListasCheques.addColuna("Seu Nr.", 8, 1, true, false);
			interfaceGerenciadorListasCheques.addColuna("Banco", 8, 1, true, true);
			interfaceGerenciadorListasCheques.addColuna("Agência", 10, 1, true, false);
			interfaceGerenciadorListasCheques.addColuna("Conta", 16, 1, true, false);
			interfaceGerenciadorListasCheques.addColuna("Nr.Cheque", 11, 1, true, false);
			interfaceGerenciadorListasCheques.addColuna("Valor", 15, 2, true, true);
			interfaceGerenciadorListasCheques.addColuna("Bom para", 15, 1, true, true);
			interfaceGerenciadorListasCheques.addColuna("Situacao atual", 15, false, false);
			interfaceGerenciadorListasCheques.addColuna("Motivo devolução", 50, false, false);
			interfaceGerenciadorListasCheques.addColuna("Juros", 11, 2, false, false);
			interfaceGerenciadorListasCheques.addColuna("IOF", 11, 2, false, false);
			interfaceGerenciadorListasCheques.addColuna("Outros encargos", 15, 2, false, false);
			interfaceGerenciadorListasCheques.addColuna("Motivo da recusa", 50, false, false);
			interfaceGerenciadorListasCheques.addColuna("", 0, false, false);
			interfaceGerenciadorListasCheques.setTituloRelatorio("Processamento de retorno");
			interfaceGerenciadorListasCheques.setModal(true);
			
			interfaceGerenciadorListasCheques.setTotalizador(14, "Valor total", 2);
			
			interfaceGerenciadorListasCheques.setLayout(1);

		}

		return interfaceGerenciadorListasCheques;
	}

	/**
	 * @return IInterfaceGerenciadorListas
	 */
	public IInterfaceGerenciadorListas getInterfaceGerenciadorListasResumo()
	{
		if (interfaceGerenciadorListasResumo == null)
		{
			// The summary reports to the singleton as list listener and to this object as plugin
			// listener, so closing it reaches fecharInterfacePlugin and starts the next file.
			interfaceGerenciadorListasResumo = (IInterfaceGerenciadorListas)abrirInterface("RetornosResumo", null);

			interfaceGerenciadorListasResumo.addGerenciadorListasListener(getControleRetornos());

			interfaceGerenciadorListasResumo.addColuna("Ocorrência", 40, true, false);
			interfaceGerenciadorListasResumo.addColuna("Quantidade", 30, 2, true, false);
			interfaceGerenciadorListasResumo.addColuna("Valor", 30, 2, true, true);

			((IInterfacePlugin)interfaceGerenciadorListasResumo).addInterfacePluginListener(this);
			interfaceGerenciadorListasResumo.setModal(true);
			interfaceGerenciadorListasResumo.setLayout(3);
		}

		return interfaceGerenciadorListasResumo;
	}

	/**
	 * Returns the retornos.
	 * 
	 * @return Vector
	 */
	public Vector getRetornos()
	{
		return retornos;
	}

	/**
	 * Returns the retornoDeBase.
	 * 
	 * @return boolean
	 */
	public boolean isRetornoDeBase()
	{
		return retornoDeBase;
	}

	public void obterListaArquivos()
	{
		// Scans the return directory and rebuilds retornos, the rows of the main list. Each file
		// name is appended to the directory string with no separator added, so that string must
		// end in one.
		File dir = new File(ControleAplicacao.getDiretorioRetorno());
		String[] arqs = dir.list();

		File diretorioRetorno = new File(ControleAplicacao.getDiretorioRetorno());
		if (!diretorioRetorno.exists())
		{
			exibirMensagem(new StringBuffer("Diretório de retorno: '").append(ControleAplicacao.getDiretorioRetorno())
					.append("' não localizado.").toString());
			return;
		}
		retornos.removeAllElements();

		try
		{
			// Loads every cheque configuration of the application's convenente, so
			// verificarConvenio accepts only files whose convenio is among them.
			convenenteCheque.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			vetorConfiguracoesConvenente = ConfiguracaoChequeBD.getConfiguracaoChequeBD().obterLista(convenenteCheque);

			registro = new RegistroRemessa();

			for (int i = 0; i < arqs.length; i++)
			{
				registro = new RegistroRemessa();
				File f = new File(new StringBuffer(String.valueOf(ControleAplicacao.getDiretorioRetorno())).append(arqs[i]).toString());

				try
				{
					// Empty files get no row. For a regular file, the first record supplies the
					// sequence number for the Número column. The second supplies the convenio,
					// return code, filial, operation and service used by the filter below.
					if (f.length() == 0)
					{
						registro.setVerificarTamanhoRegistro(false);
					} else if (f.isFile())
					{
						String[] descricaoArquivo = new String[7];

						book.abrirArquivoEntrada(f);
						registro.setVerificarTamanhoRegistro(false);

						registro = book.lerRegistro();
						descricaoArquivo[3] = Util.padR(String.valueOf(registro.getValorInt("Sequencial")), 6, "0");

						registro = book.lerRegistro();

						// confere se o convênio do arquivo está entre os
						// configurados para o convenente
						if (verificarConvenio(Util.strZero(String.valueOf(registro.getValorInt("Convenio")), 9)) != -1)
						{
							convenenteCheque.getConfiguracaoCheque().setNumeroConvenioCheque(
									Util.strZero(String.valueOf(registro.getValorInt("Convenio")), 9));

							// Loads the convenente for that convenio; the filter below uses its
							// filial identifier.
							ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);

							// retorno de remessa (01) exige a filial do convenente ou filial "000";
							// aceita operação T do serviço 7, ou operação R do serviço 7
							// com código de retorno fora de 01, 02 e 03
							if ((!registro.getValorString("CodRetorno").equalsIgnoreCase("01")
									|| convenenteCheque.getIdentificadorFilial().equals("000")
									|| convenenteCheque.getIdentificadorFilial().equals(registro.getValorString(
											"CampoLivre").trim()))
									&& (registro.getValorString("Operacao").equalsIgnoreCase("T")
											&& registro.getValorInt("Servico") == 7
											|| registro.getValorString("Operacao").equalsIgnoreCase("R")
											&& registro.getValorInt("Servico") == 7
											&& !(registro.getValorString("CodRetorno").equals("01"))
											&& !(registro.getValorString("CodRetorno").equals("02"))
											&& !(registro.getValorString("CodRetorno").equals("03"))))
							{
								Calendar c = new GregorianCalendar();
								c.setTime(registro.getValorData("DataRemessa"));

								// Calendar.MONTH is zero-based, hence the +1. Day and month pass
								// through Util.padR with 2 before being joined with the year into
								// the text that Util.formatarDataDDMMAAAA receives.
								String ano = String.valueOf(c.get(Calendar.YEAR));
								String mes = String.valueOf(c.get(Calendar.MONTH) + 1);
								String dia = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

								// Column 1 then takes the name of the pessoa that
								// obterConvenenteLider leaves on convenenteCheque.
								ConvenenteChequeBD.getConvenenteChequeBD().obterConvenenteLider(convenenteCheque);

								descricaoArquivo[1] = convenenteCheque.getPessoa().getNomePessoa();
								descricaoArquivo[2] = Util.formatarDataDDMMAAAA(new StringBuffer(String.valueOf(Util.padR(dia, 2, "0"))).append(
										Util.padR(mes, 2, "0")).append(ano).toString());

								// The return code picks the Tipo text: 01 names the origin
								// remittance, 02 and 03 get fixed labels, and any other code is
								// labelled as a refused remittance return. processarRetorno later
								// compares this text with Retorno de Base.
								if (registro.getValorString("CodRetorno").equalsIgnoreCase("01"))
									descricaoArquivo[4] = new StringBuffer("Retorno da remessa ").append(
											registro.getValorString("NumRemOrigem")).toString();
								else if (registro.getValorString("CodRetorno").equalsIgnoreCase("02"))
									descricaoArquivo[4] = "Retorno de Processamento Diário";
								else if (registro.getValorString("CodRetorno").equalsIgnoreCase("03"))
									descricaoArquivo[4] = "Retorno de Base";
								else
									descricaoArquivo[4] = "Retorno de remessa recusada";

								descricaoArquivo[5] = arqs[i];
								descricaoArquivo[6] = String.valueOf(f.length());

								// The key joins the company name, formatted date and sequence
								// number; processarRetorno hands it to excluido to drop the row
								// once the file is loaded.
								descricaoArquivo[0] = new StringBuffer(String.valueOf(descricaoArquivo[1])).append(descricaoArquivo[2]).append(
										descricaoArquivo[3]).toString();

								retornos.addElement(descricaoArquivo);
							}
						}
					}
				} catch (Throwable e)
				{

				}

				// A file that fails to read or parse is left off the list without a message, and
				// the close below still runs for it. Empty entries and non-files were never
				// opened, so they skip the close.
				if (f.length() == 0 || (!f.isFile()))
					continue;

				book.fecharArquivoEntrada();

			}
		} catch (Throwable t)
		{
			exibirMensagemErro(t);
		}
	}

	public void ocultarInterfacePlugin(InterfacePluginEvent ipe)
	{
	}

	public void popularCheque() throws Throwable
	{
		// -1 marks a cheque with no remittance. It is replaced below only when processarRetorno
		// loaded a nonzero remittance number from a code 01 record.
		cheque.setNumeroRemessaFK(-1);

		// O records carry the cheque fields separately and get their digits C1 to C3 computed
		// here. N records carry the CMC7 text, which is sliced by position and gets C1 to C3 set
		// to zero.
		if (registro.getNome().compareTo("O") == 0)
		{
			getCheque().setNumeroImpressoCheque(Util.strZero(String.valueOf(registro.getValorInt("NumCheque")), 6));

			getCheque().setCodigoCamaraCompensacao(Util.strZero(String.valueOf(registro.getValorInt("CodCompe")), 3));

			cheque.setCodigoBanco(Util.strZero(String.valueOf(registro.getValorInt("Banco")), 3));

			// The agency gets the digit from Util.calculaDigitoMod11 appended before Util.strZero
			// sizes the result to 5.
			getCheque().setCodigoPrefixoAgencia(
					Util.strZero(String.valueOf(registro.getValorInt("Agencia"))
							+ Util.calculaDigitoMod11(String.valueOf(registro.getValorInt("Agencia"))), 5));

			getCheque().setNumeroContaCorrente(Util.strZero(registro.getValorString("NumConta"), 12));

			// C1 is computed over compensation code, bank and the first four agency characters, C2
			// over the account and C3 over the printed number. A digit of X is stored as 0,
			// because Byte.parseByte throws NumberFormatException on X.
			String Dv = Util.calculaDigitoMod11(cheque.getCodigoCamaraCompensacao() + cheque.getCodigoBanco()
					+ cheque.getCodigoPrefixoAgencia().substring(0, 4));
			if (Dv.equalsIgnoreCase("X"))
				cheque.setNumeroC1(Byte.parseByte("0"));
			else
				cheque.setNumeroC1(Byte.parseByte(Dv));
			Dv = Util.calculaDigitoMod11(cheque.getNumeroContaCorrente());
			if (Dv.equalsIgnoreCase("X"))
				cheque.setNumeroC2(Byte.parseByte("0"));
			else
				cheque.setNumeroC2(Byte.parseByte(Dv));
			Dv = Util.calculaDigitoMod11(cheque.getNumeroImpressoCheque());
			if (Dv.equalsIgnoreCase("X"))
				cheque.setNumeroC3(Byte.parseByte("0"));
			else
				cheque.setNumeroC3(Byte.parseByte(Dv));
		} else if (registro.getNome().compareTo("N") == 0)
		{
			getCheque().setCodigoCMC7(registro.getValorString("CMC7"));

			// CMC7 slices as zero-based substring ranges: 1 to 3 bank, 4 to 7 agency, 10 to 12
			// compensation code, 13 to 18 printed number and 22 to 31 account.
			getCheque().setNumeroImpressoCheque(Util.strZero(registro.getValorString("CMC7").substring(13, 19), 6));

			getCheque().setCodigoCamaraCompensacao(Util.strZero(registro.getValorString("CMC7").substring(10, 13), 3));

			getCheque().setCodigoBanco(Util.strZero(registro.getValorString("CMC7").substring(1, 4), 3));

			getCheque().setCodigoPrefixoAgencia(
					registro.getValorString("CMC7").substring(4, 8)
							+ Util.calculaDigitoMod11(registro.getValorString("CMC7").substring(4, 8)));

			getCheque().setNumeroContaCorrente(Util.strZero(registro.getValorString("CMC7").substring(22, 32), 12));

			cheque.setNumeroC1(Byte.parseByte("0"));
			cheque.setNumeroC2(Byte.parseByte("0"));
			cheque.setNumeroC3(Byte.parseByte("0"));
		}
		if (remessaCheque.getNumeroRemessa() != 0)
			cheque.setNumeroRemessaFK(remessaCheque.getNumeroRemessa());

		try
		{
			// The capture agency is the four characters after the first one of AgRemetente. When
			// they differ from the convenente's current capture agency, the new prefix plus its
			// digit is stored on the cheque, set on the convenente and saved through AgenciaBD.
			// Otherwise the convenente's prefix is reused.
			if (!convenenteCheque.getAgenciaCaptura().getCodigoPrefixoAgencia().substring(0, 4).equals(
					registro.getValorString("AgRemetente").substring(1, 5)))
			{
				getCheque().setCodigoPrefixoAgenciaCaptura(
						registro.getValorString("AgRemetente").substring(1, 5)
								+ Util.calculaDigitoMod11(registro.getValorString("AgRemetente").substring(1, 5)));
				convenenteCheque.getAgenciaCaptura().setCodigoPrefixoAgencia(getCheque().getCodigoPrefixoAgenciaCaptura());
				convenenteCheque.getAgenciaCaptura().setTextoDescricao("");
				AgenciaBD.getAgenciaBD().salvar(convenenteCheque.getAgenciaCaptura());
			} else
				getCheque().setCodigoPrefixoAgenciaCaptura(
						convenenteCheque.getAgenciaCaptura().getCodigoPrefixoAgencia());
		} catch (Throwable t)
		{
			// Reached on any failure in the block above, for instance a field shorter than the
			// substring bounds. The whole AgRemetente value is then compared and used without
			// slicing.
			if (!convenenteCheque.getAgenciaCaptura().getCodigoPrefixoAgencia().equals(
					registro.getValorString("AgRemetente")))
			{
				getCheque().setCodigoPrefixoAgenciaCaptura(registro.getValorString("AgRemetente"));
				convenenteCheque.getAgenciaCaptura().setCodigoPrefixoAgencia(getCheque().getCodigoPrefixoAgenciaCaptura());
				convenenteCheque.getAgenciaCaptura().setTextoDescricao("");
				AgenciaBD.getAgenciaBD().salvar(convenenteCheque.getAgenciaCaptura());
			} else
				getCheque().setCodigoPrefixoAgenciaCaptura(
						convenenteCheque.getAgenciaCaptura().getCodigoPrefixoAgencia());
		}
		getCheque().setDataBomPara(registro.getValorData("DataBomPara"));
		getCheque().setValor(registro.getValorDouble("ValorCheque"));
		getCheque().setNumeroConvenioChequeFK(getConvenenteCheque().getConfiguracaoCheque().getNumeroConvenioCheque());

		// A blank CampoLivre stores the text Processamento de retorno as Seu Nr. processarRetorno
		// clears it on the in-memory cheque after saving, so the summary lists show it empty.
		if (registro.getValorString("CampoLivre") != null
				&& registro.getValorString("CampoLivre").trim().length() != 0)
			getCheque().setSeuNumero(registro.getValorString("CampoLivre"));
		else
			getCheque().setSeuNumero("Processamento de retorno");

		// The number is reset before lookup. The situation's foreign key receives this 0 now and
		// is set to the real cheque number in salvarCheque.
		getCheque().setNumeroCheque(0);

		situacaoCheque = new SituacaoCheque();
		cheque.setSituacaoChequeAtual(situacaoCheque);
		situacaoCheque.setNumeroChequeFK(getCheque().getNumeroCheque());
		situacaoCheque.setCodigoSituacaoCheque(registro.getValorString("CodRetorno"));
		// HA and 88 are stored as situation 02, counted as recusados. They carry one occurrence
		// for the original code, looked up under situation 02, which exibirResumoRetorno shows as
		// the refusal reason.
		if (situacaoCheque.getCodigoSituacaoCheque().equals("HA") || situacaoCheque.getCodigoSituacaoCheque().equals("88"))
		{
			TipoOcorrenciaCheque tipoOcorrenciaCheque = new TipoOcorrenciaCheque();
			tipoOcorrenciaCheque.setCodigoOcorrenciaCheque(cheque.getSituacaoChequeAtual().getCodigoSituacaoCheque());
			tipoOcorrenciaCheque.setCodigoSituacaoChequeRel("02");
			TipoOcorrenciaChequeBD.getTipoOcorrenciaChequeBD().obter(tipoOcorrenciaCheque);
			situacaoCheque.getTipoOcorrenciaCheque().addElement(tipoOcorrenciaCheque);
			situacaoCheque.setCodigoSituacaoCheque("02");
		}

		// Every situation is dated with the file's DataRemessa, not a per-record date;
		// salvarCheque compares that date with the stored situation's.
		situacaoCheque.setDataSituacaoCheque(dataArquivo);

		// Only code 04, counted as descontados in tratarVetores, reads the discount charges.
		if (registro.getValorString("CodRetorno").trim().compareTo("04") == 0)
		{
			situacaoCheque.setValorIOF(registro.getValorDouble("IOF"));
			situacaoCheque.setValorJuros(registro.getValorDouble("Juros"));
			situacaoCheque.setValorOutrosEncargos(registro.getValorDouble("OutrosEncargos"));
		}

		// OcorRetorno is read in pairs of characters. For example, 05120000 yields occurrences 05
		// and 12, each looked up under the current situation code, while 00 and blank pairs are
		// skipped. A field of all blanks or all zeros skips the loop.
		if (registro.getValorString("OcorRetorno").compareTo("        ") != 0
				&& registro.getValorString("OcorRetorno").compareTo("00000000") != 0)
		{
			String ocorrencias = registro.getValorString("OcorRetorno");

			for (int i = 0; i < ocorrencias.length(); i += 2)
			{
				if (!ocorrencias.substring(i, i + 2).equals("00") && !ocorrencias.substring(i, i + 2).equals("  "))
				{
					TipoOcorrenciaCheque tipoOcorrenciaCheque = new TipoOcorrenciaCheque();
					tipoOcorrenciaCheque.setCodigoOcorrenciaCheque(ocorrencias.substring(i, i + 2));
					tipoOcorrenciaCheque.setCodigoSituacaoChequeRel(situacaoCheque.getCodigoSituacaoCheque());
					TipoOcorrenciaChequeBD.getTipoOcorrenciaChequeBD().obter(tipoOcorrenciaCheque);
					situacaoCheque.getTipoOcorrenciaCheque().addElement(tipoOcorrenciaCheque);
				}
			}
		}
		// Must come after the situation code is final, since tratarVetores files the cheque by
		// that code.
		tratarVetores();
	}

	public void popularGerenciadorListaResumo() throws Throwable
	{

		// Builds rows for the file just processed: one per situation category, three discount
		// sub-lines with a value but no count, and a totals row.
		getInterfaceGerenciadorListasResumo().limpar();
		getInterfaceGerenciadorListasResumo().setTitulo(
				new StringBuffer(String.valueOf(getConvenenteCheque().getPessoa().getNomePessoa())).append(", retorno de ")
						.append(Util.formatarData(dataArquivo)).toString());
		tituloRelatorioResumo = new StringBuffer("Retorno de: ").append(Util.formatarData(dataArquivo)).toString();
		String[] recebidos = new String[3];
		recebidos[0] = "Recebidos";
		if (vetorChequeRecebido != null)
		{
			recebidos[1] = String.valueOf(vetorChequeRecebido.size());
			recebidos[2] = Util.formatarValor(vlrRecebido, 2);
		} else
		{
			recebidos[1] = "0";
			recebidos[2] = "0";
		}

		String[] custodiados = new String[3];
		custodiados[0] = "Custodiados";
		if (vetorChequeCustodiado != null)
		{
			custodiados[1] = String.valueOf(vetorChequeCustodiado.size());
			custodiados[2] = Util.formatarValor(vlrCustodiado, 2);
		} else
		{
			custodiados[1] = "0";
			custodiados[2] = "0";
		}

		String[] recusados = new String[3];
		recusados[0] = "Recusados";
		if (vetorChequeRecusado != null)
		{
			recusados[1] = String.valueOf(vetorChequeRecusado.size());
			recusados[2] = Util.formatarValor(vlrRecusado, 2);
		} else
		{
			recusados[1] = "0";
			recusados[2] = "0";
		}

		String[] liquidados = new String[3];
		liquidados[0] = "Liquidados";
		if (vetorChequeLiquidado != null)
		{
			liquidados[1] = String.valueOf(vetorChequeLiquidado.size());
			liquidados[2] = Util.formatarValor(vlrLiquidado, 2);
		} else
		{
			liquidados[1] = "0";
			liquidados[2] = "0";
		}

		String[] descontados = new String[3];
		String[] descontadosJuros = new String[3];
		String[] descontadosIOF = new String[3];
		String[] descontadosOutrosEncargos = new String[3];

		descontados[0] = "Descontados";
		descontadosJuros[0] = " - Total de juros";
		descontadosIOF[0] = " - Total de IOF";
		descontadosOutrosEncargos[0] = " - Total de outros encargos";

		if (vetorChequeDescontado != null)
		{

			descontados[1] = String.valueOf(vetorChequeDescontado.size());
			descontados[2] = Util.formatarValor(vlrDescontado, 2);

			descontadosJuros[2] = Util.formatarValor(vlrJurosDesconto, 2);
			descontadosIOF[2] = Util.formatarValor(vlrIOFDesconto, 2);
			descontadosOutrosEncargos[2] = Util.formatarValor(vlrOutrosEncargos, 2);
		} else
		{
			descontados[1] = "0";
			descontados[2] = "0";
		}

		String[] devolvidos = new String[3];
		devolvidos[0] = "Devolvidos";
		if (vetorChequeDevolvido != null)
		{
			devolvidos[1] = String.valueOf(vetorChequeDevolvido.size());
			devolvidos[2] = Util.formatarValor(vlrDevolvido, 2);
		} else
		{
			devolvidos[1] = "0";
			devolvidos[2] = "0";
		}

		String[] excluidos = new String[3];
		excluidos[0] = "Excluidos";
		if (vetorChequeExcluido != null)
		{
			excluidos[1] = String.valueOf(vetorChequeExcluido.size());
			excluidos[2] = Util.formatarValor(vlrExcluido, 2);
		} else
		{
			excluidos[1] = "0";
			excluidos[2] = "0";
		}
		String[] branco = new String[3];

		String[] totais = new String[3];
		totais[0] = "T O T A I S";
		// The total sums counts and values of the seven categories; juros, IOF and other charges
		// are not added to the value.
		totais[1] = String.valueOf(vetorChequeCustodiado.size() + vetorChequeDescontado.size()
				+ vetorChequeDevolvido.size() + vetorChequeExcluido.size() + vetorChequeLiquidado.size()
				+ vetorChequeRecebido.size() + vetorChequeRecusado.size());
		totais[2] = Util.formatarValor(vlrCustodiado + vlrDescontado + vlrDevolvido + vlrExcluido + vlrLiquidado
				+ vlrRecebido + vlrRecusado, 2);

		getInterfaceGerenciadorListasResumo().addLinha(recebidos);
		getInterfaceGerenciadorListasResumo().addLinha(custodiados);
		getInterfaceGerenciadorListasResumo().addLinha(recusados);
		getInterfaceGerenciadorListasResumo().addLinha(liquidados);
		getInterfaceGerenciadorListasResumo().addLinha(descontados);
		getInterfaceGerenciadorListasResumo().addLinha(descontadosJuros);
		getInterfaceGerenciadorListasResumo().addLinha(descontadosIOF);
		getInterfaceGerenciadorListasResumo().addLinha(descontadosOutrosEncargos);
		getInterfaceGerenciadorListasResumo().addLinha(devolvidos);
		getInterfaceGerenciadorListasResumo().addLinha(excluidos);
		getInterfaceGerenciadorListasResumo().addLinha(totais);

		// The category values are zeroed once shown, but the vectors are kept until the Sair
		// button clears them, because exibirResumoRetorno still needs them to list a category's
		// cheques.
		vlrRecebido = 0;
		vlrCustodiado = 0;
		vlrRecusado = 0;
		vlrLiquidado = 0;
		vlrDescontado = 0;
		vlrDevolvido = 0;
		vlrExcluido = 0;

		getInterfaceGerenciadorListasResumo().exibir();
	}

	/**
	 * @param arquivo
	 */
	public boolean processarRetorno(Object[] arquivo)
	{

		// Processes one list row, where arquivo[5] is the file name and arquivo[6] its size in
		// bytes. Returns true when the file was loaded or the user declined a base load, and false
		// after a failure.
		boolean ret = false;
		File arquivoRetornoOrigem = new File(new StringBuffer(String.valueOf(ControleAplicacao.getDiretorioRetorno()))
				.append(arquivo[5]).toString());
		IBarraProgresso barraProgresso = getFramePlugin().obterBarraProgresso();
		try 
		{

			int qtdArqBytes = Integer.parseInt(arquivo[6].toString());
			book.abrirArquivoEntrada(arquivoRetornoOrigem);
			// The first record is only skipped. The second holds the return code, convenio, date
			// and filial that apply to the whole file.
			registro = book.lerRegistro();
			registro.setVerificarTamanhoRegistro(false);

			registro = book.lerRegistro();
			// The remittance object is reused between files, so its occurrences and number are
			// reset. A number of 0 leaves popularCheque's -1 in place.
			remessaCheque.getOcorrenciaRemessa().removeAllElements();
			remessaCheque.setNumeroRemessa(0);
			// Kept for salvarCheque, which uses it to decide whether a stored cheque is
			// overwritten.
			setCodigoRetornoAtual(registro.getValorString("CodRetorno"));
			if (registro.getValorString("CodRetorno").equals("01"))
			{
				remessaCheque.setCodigoPessoaConvenenteFK(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				remessaCheque.setDataRemessa(registro.getValorData("DataRemessa"));
				remessaCheque.setNumeroConvenioChequeFK(Util.strZero(
						String.valueOf(registro.getValorInt("Convenio")), 9));
				if (registro.getValorString("NumRemOrigem").trim().length() != 0)
					remessaCheque.setNumeroRemessa(Long.parseLong(registro.getValorString("NumRemOrigem")));
				else
					remessaCheque.setNumeroRemessa(0);

				String ocorrencias = registro.getValorString("OcorRetorno");

				// Occurrence codes come in pairs. The first pair is always recorded, even 00 or
				// blank; the others only when they are neither.
				for (int i = 0; i < ocorrencias.length(); i += 2)
				{
					if (i == 0
							|| ((!(ocorrencias.substring(i, i + 2).equals("00"))) && (!(ocorrencias.substring(i, i + 2)
									.equals("  ")))))
					{
						TipoOcorrenciaRemessa tipoOcorrenciaRemessa = new TipoOcorrenciaRemessa();
						tipoOcorrenciaRemessa.setCodigoOcorrenciaRemessa(ocorrencias.substring(i, i + 2));
						remessaCheque.getOcorrenciaRemessa().addElement(tipoOcorrenciaRemessa);
					}
				}
				RemessaChequeBD.getRemessaChequeBD().salvar(remessaCheque);

			}

			// This date becomes the situation date of every cheque and the date in the summary
			// titles.
			dataArquivo = registro.getValorData("DataRemessa");

			// When the file's filial differs from the loaded convenente's, the convenente is
			// looked up again by convenio and filial, with its pessoa and identification cleared.
			// If that finds no pessoa, the lookup repeats with the application's convenente
			// pessoa.
			if (!(convenenteCheque.getIdentificadorFilial().equals(registro.getValorString("CampoLivre").trim())))
			{
				getConvenenteCheque().getPessoa().setCodigoPessoa(null);
				getConvenenteCheque().getIdentificacao().setNumeroIdentificador(null);
				getConvenenteCheque().getConfiguracaoCheque().setNumeroConvenioCheque(
						Util.strZero(String.valueOf(registro.getValorInt("Convenio")), 9));
				getConvenenteCheque().setIdentificadorFilial(registro.getValorString("CampoLivre").trim());
				ConvenenteChequeBD.getConvenenteChequeBD().obter(getConvenenteCheque());

				if (convenenteCheque.getPessoa().getCodigoPessoa() == null)
				{
					convenenteCheque.getPessoa().setCodigoPessoa(
							ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
					ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteCheque);
				}
			}
				
			// From here on the whole file is one transaction, apart from the partial commits in
			// the loop. A rollback undoes only what came after the last commit.
			ConexaoBancoDados.getConexao().setAutoCommit(false);

			// The Tipo text from obterListaArquivos decides base handling. Declining the
			// confirmation restores autocommit, closes the file, moves on to the next queued file
			// and returns true, leaving the file in the return directory.
			if (arquivo[4].equals("Retorno de Base"))
			{

				if (!exibirMensagemConfirmacao("Atenção", "Confirma baixa da nova base?"))
				{
					ConexaoBancoDados.getConexao().setAutoCommit(true);
					book.fecharArquivoEntrada();
					ret = true;
					fecharInterfacePlugin(null);
					return ret;
				}

				ChequeBD.getChequeBD().prepararBaixaBase(convenenteCheque);

				setRetornoDeBase(true);
			} else
				setRetornoDeBase(false);

			// The progress maximum is the byte count divided by 240 with integer division; a
			// 48000-byte file gives 200.
			barraProgresso.inicializar("Processando retorno " + (processando + 1) + "/" + processar.size()
					+ ". Aguarde...", qtdArqBytes / 240, false);

			getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));

			registro = book.lerRegistro();
			// Two records have already been read, so the counter starts at the ordinal of the
			// record just read.
			int i = 3;
			int qtdParaCommit = 0; // commit parcial a cada 500 cheques
			try
			{

				while (registro != null)
				{

					barraProgresso.setValor(i++);
					// Only O and N records become cheques; records with any other name are
					// skipped.
					if (registro.getNome().equalsIgnoreCase("O") || registro.getNome().equalsIgnoreCase("N"))
					{

						popularCheque();
						boolean localizado =  ChequeBD.getChequeBD().localizado(cheque);
						// A cheque is saved when the convenente's external-movement import
						// indicator is 1, when the cheque already exists, or during a base return.
						// An unsaved cheque is still tallied, since popularCheque has already
						// called tratarVetores.
						if (getConvenenteCheque().getIndicadorImportacaoMovimentoExterno() == 1 || localizado || isRetornoDeBase())
						{
							
							if (!localizado)
							{
								
		                        // New cheques need their agency on file; prefix 00000 with bank
		                        // 000 is never saved.
		                        Agencia agencia = new Agencia();
		                        agencia.setCodigoPrefixoAgencia(cheque.getCodigoPrefixoAgencia());
		                        agencia.getBanco().setCodigo(cheque.getCodigoBanco());
		                        if (!AgenciaBD.getAgenciaBD().localizado(agencia))
		                        		if (!(agencia.getCodigoPrefixoAgencia().equals("00000") && agencia.getBanco().getCodigo().equals("000"))) {
		                        			AgenciaBD.getAgenciaBD().salvar(agencia);
		                        		}
	                        }
							
							// The first commit comes before the 501st save, then every 501 saves.
							// At save 501 the counter reaches 501, the first 500 saves are
							// committed and the counter restarts at 0, so the next commit comes at
							// save 1002.
							if (++qtdParaCommit > 500) {
								ConexaoBancoDados.getConexao().commit();
								System.gc();
								qtdParaCommit = 0;
							}
							salvarCheque();

						}

						// The placeholder Seu Nr. written by popularCheque is cleared only on the
						// in-memory object, after saving.
						if (cheque.getSeuNumero() != null
								&& cheque.getSeuNumero().equalsIgnoreCase("Processamento de retorno"))
							cheque.setSeuNumero("");

						// A fresh Cheque is needed because the previous object stays referenced in
						// the summary vectors.
						setCheque(new Cheque());
					}
					registro = book.lerRegistro();
				}
			} catch (Exception x)
			{
				// Logs the number of the cheque being handled and rethrows, so the outer handler
				// rolls back and advances the queue.
				System.out.println(new StringBuffer("num cheque ").append(getCheque().getNumeroCheque()).toString());
				x.printStackTrace();
				throw x;
			}
			book.fecharArquivoEntrada();

			barraProgresso.finalizar();
			// The file is copied into the files directory, this time with a separator, and then
			// deleted from the return directory, all before the final commit.
			File arquivoRetornoDestino = new File(new StringBuffer(String.valueOf(ControleAplicacao.getDiretorioArquivos())).append(
					File.separator).append(arquivo[5]).toString());

			Util.copiar(arquivoRetornoOrigem, arquivoRetornoDestino);

			arquivoRetornoOrigem.delete();

			getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);

			((IInterfacePluginManutencao)getInterfaceGerenciadorListas()).excluido(arquivo[0]);
			// popularGerenciadorListaResumo shows the summary and returns once it is closed.
			popularGerenciadorListaResumo();
			ret = true;
		} catch (Throwable t)
		{
			// On failure, the work since the last partial commit is undone, the input is closed
			// and the next queued file is started. A failure before the copy leaves the file in
			// the return directory.
			exibirMensagemErro(t);
			try
			{
				ret = false;
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
				book.fecharArquivoEntrada();
			} catch (IOException e)
			{
				exibirMensagemErro(e);
			} catch (SQLException e)
			{
				exibirMensagemErro(e);
			}
			barraProgresso.finalizar();
			fecharInterfacePlugin(null);

		}
		// Restores the cursor on every path that reaches the end, including the failure path.
		getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return ret;
	}

	/**
	 * @param arquivos
	 */
	public void processarRetornos(Object[][] arquivos)
	{
		// Queues the selected rows, already in Número order, and starts the first. The rest are
		// started one by one from fecharInterfacePlugin as each summary closes.
		processar.removeAllElements();
		for (int i = 0; i < arquivos.length; i++)
			processar.addElement(arquivos[i]);
		processando = 0;
		processarRetorno((Object[])processar.elementAt(processando));
	}

	public void salvarCheque() throws Throwable
	{

		// If a stored cheque exists, it is loaded by bank, agency, account and printed number as
		// chequeAntigo so the situations can be compared.
		getCheque().setNumeroCheque(0);
		if (ChequeBD.getChequeBD().localizado(getCheque()) )
		{
			Cheque chequeAntigo = new Cheque();
			chequeAntigo.setCodigoBanco(getCheque().getCodigoBanco());
			chequeAntigo.setCodigoPrefixoAgencia(getCheque().getCodigoPrefixoAgencia());
			chequeAntigo.setNumeroContaCorrente(getCheque().getNumeroContaCorrente());
			chequeAntigo.setNumeroImpressoCheque(getCheque().getNumeroImpressoCheque());

			ChequeBD.getChequeBD().obter(chequeAntigo);

			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(getCheque().getSituacaoChequeAtual().getDataSituacaoCheque());

			GregorianCalendar gcA = new GregorianCalendar();
			gcA.setTime(chequeAntigo.getSituacaoChequeAtual().getDataSituacaoCheque());

			// Dates are built as year, two-digit month and two-digit day, so their integer values
			// compare in calendar order.
			String dataAtual = String.valueOf(gc.get(Calendar.YEAR)) + Util.strZero(String.valueOf(gc.get(Calendar.MONTH) + 1), 2)
					+ Util.strZero(String.valueOf(gc.get(Calendar.DAY_OF_MONTH)), 2);
			String dataAntiga = String.valueOf(gcA.get(Calendar.YEAR)) + Util.strZero(String.valueOf(gcA.get(Calendar.MONTH) + 1), 2)
					+ Util.strZero(String.valueOf(gcA.get(Calendar.DAY_OF_MONTH)), 2);

			// The stored cheque row is kept, and the new situation only linked to it, when all of
			// these hold: the stored situation is not 98 or 99, the new date is not after the
			// stored one, and the current return is not 03. It must also not be a same-day case
			// where the current return is 02 or the stored situation is 02 or 06. In every other
			// case the cheque row is overwritten.
			if (!chequeAntigo.getSituacaoChequeAtual().getCodigoSituacaoCheque().equals("98")
					&& !chequeAntigo.getSituacaoChequeAtual().getCodigoSituacaoCheque().equals("99")
					&& (Integer.parseInt(dataAtual) <= Integer.parseInt(dataAntiga))
					&& !(getCodigoRetornoAtual().equalsIgnoreCase("03"))
					&& !(Integer.parseInt(dataAtual) == Integer.parseInt(dataAntiga)
						&& (getCodigoRetornoAtual().equalsIgnoreCase("02")
							|| chequeAntigo.getSituacaoChequeAtual().getCodigoSituacaoCheque().equals("02")
							|| chequeAntigo.getSituacaoChequeAtual().getCodigoSituacaoCheque().equals("06"))))
				cheque.getSituacaoChequeAtual().setNumeroChequeFK(chequeAntigo.getNumeroCheque());
			else
			{
				// On overwrite, the cheque keeps its former convenente owner when that convenente,
				// loaded by pessoa and convenio, has a filial identifier. Otherwise it passes to
				// the current convenente.
				if (!convenenteCheque.getPessoa().getCodigoPessoa().equals(
						chequeAntigo.getCodigoPessoaConvenenteFK()))
				{
					ConvenenteCheque convenenteAux = new ConvenenteCheque();
					convenenteAux.getPessoa().setCodigoPessoa(chequeAntigo.getCodigoPessoaConvenenteFK());
					convenenteAux.getConfiguracaoCheque().setNumeroConvenioCheque(
							chequeAntigo.getNumeroConvenioChequeFK());
					ConvenenteChequeBD.getConvenenteChequeBD().obter(convenenteAux);

					if (convenenteAux.getIdentificadorFilial() != null)
						getCheque().setCodigoPessoaConvenenteFK(chequeAntigo.getCodigoPessoaConvenenteFK());
					else
						getCheque().setCodigoPessoaConvenenteFK(
								convenenteCheque.getPessoa().getCodigoPessoa());
				} else
					getCheque().setCodigoPessoaConvenenteFK(
							convenenteCheque.getPessoa().getCodigoPessoa());
				ChequeBD.getChequeBD().salvar(getCheque());
				cheque.getSituacaoChequeAtual().setNumeroChequeFK(cheque.getNumeroCheque());
			}

		} else
		{
			// New cheques belong to the current convenente; saving yields the number that the
			// situation then refers to.
			getCheque().setCodigoPessoaConvenenteFK(convenenteCheque.getPessoa().getCodigoPessoa());
			ChequeBD.getChequeBD().salvar(getCheque());
			cheque.getSituacaoChequeAtual().setNumeroChequeFK(cheque.getNumeroCheque());
		}

		// Reached on all three paths, so every saved cheque also gets a situation row.
		SituacaoChequeBD.getSituacaoChequeBD().salvar(cheque.getSituacaoChequeAtual());

	}

	/**
	 * Sets the cheque.
	 * 
	 * @param newCheque
	 *            The cheque to set
	 */
	public void setCheque(Cheque newCheque)
	{
		this.cheque = newCheque;
	}

	/**
	 * Sets the codigoRetornoAtual.
	 * 
	 * @param newCodigoRetornoAtual
	 *            The codigoRetornoAtual to set
	 */
	private void setCodigoRetornoAtual(String newCodigoRetornoAtual)
	{
		this.codigoRetornoAtual = newCodigoRetornoAtual;
	}

	/**
	 * Sets the convenenteCheque.
	 * 
	 * @param newConvenenteCheque
	 *            The convenenteCheque to set
	 */
	public void setConvenenteCheque(ConvenenteCheque newConvenenteCheque)
	{
		this.convenenteCheque = newConvenenteCheque;
	}

	/**
	 * Sets the retornoDeBase.
	 * 
	 * @param newRetornoDeBase
	 *            The retornoDeBase to set
	 */
	public void setRetornoDeBase(boolean newRetornoDeBase)
	{
		this.retornoDeBase = newRetornoDeBase;
	}

	public void tratarVetores() throws SQLException
	{
		// Files the current cheque under its situation code: 00 recebidos, 01 custodiados, 02
		// recusados, 03 liquidados, 04 descontados, 05 devolvidos, 06 excluidos. Codes 02, 04 and
		// 05 also keep the situation in a parallel vector at the same index, which
		// exibirResumoRetorno relies on. A code outside 00 to 06 is not counted.
		if (situacaoCheque.getCodigoSituacaoCheque().compareTo("00") == 0)
		{
			vetorChequeRecebido.addElement(getCheque());
			vlrRecebido += (getCheque().getValor());
		}
		if (situacaoCheque.getCodigoSituacaoCheque().compareTo("01") == 0)
		{
			vetorChequeCustodiado.addElement(getCheque());
			vlrCustodiado += (getCheque().getValor());
		}
		if (situacaoCheque.getCodigoSituacaoCheque().compareTo("02") == 0)
		{
			vetorChequeRecusado.addElement(getCheque());
			vetorSituacaoRecusado.addElement(situacaoCheque);
			vlrRecusado += (getCheque().getValor());

		}
		if (situacaoCheque.getCodigoSituacaoCheque().compareTo("03") == 0)
		{
			vetorChequeLiquidado.addElement(getCheque());
			vlrLiquidado += (getCheque().getValor());

		}
		if (situacaoCheque.getCodigoSituacaoCheque().compareTo("04") == 0)
		{
			vetorChequeDescontado.addElement(getCheque());
			vetorSituacaoDescontado.addElement(situacaoCheque);
			vlrDescontado += (getCheque().getValor());
			vlrJurosDesconto += situacaoCheque.getValorJuros();
			vlrIOFDesconto += situacaoCheque.getValorIOF();
			vlrOutrosEncargos += situacaoCheque.getValorOutrosEncargos();

		}
		if (situacaoCheque.getCodigoSituacaoCheque().compareTo("05") == 0)
		{

			vetorChequeDevolvido.addElement(getCheque());
			vetorSituacaoDevolvido.addElement(situacaoCheque);
			vlrDevolvido += (getCheque().getValor());

		}
		if (situacaoCheque.getCodigoSituacaoCheque().compareTo("06") == 0)
		{
			vetorChequeExcluido.addElement(getCheque());
			vlrExcluido += (getCheque().getValor());

		}

	}

	/**
	 * @param convenio
	 */
	public int verificarConvenio(String convenio)
	{
		// Linear search over the configurations loaded in obterListaArquivos. Returns the first
		// index whose convenio equals the given text exactly, or -1.
		int i = 0;
		while (i < vetorConfiguracoesConvenente.size())
		{
			if (((ConfiguracaoCheque)vetorConfiguracoesConvenente.elementAt(i)).getNumeroConvenioCheque().equals(
					convenio))
				return i;
			i++;
		}
		return -1;
	}

	/**
	 * Main file list, created on the first call to getInterfaceGerenciadorListas.
	 */
	private IInterfaceGerenciadorListas interfaceGerenciadorListas = null;

	private IInterfaceGerenciadorListas interfaceGerenciadorListasCheques = null;

	private IInterfaceGerenciadorListas interfaceGerenciadorListasResumo = null;

	/**
	 * The single instance returned by getControleRetornos.
	 */
	private static ControleRetornos controleRetornos = null;

	/**
	 * Cheque being built from the current record; replaced with a new object after each O or N
	 * record.
	 */
	private Cheque cheque = new Cheque();

	/**
	 * Convenente of the current file. It is filled by the lookups in obterListaArquivos and
	 * processarRetorno and read by popularCheque and salvarCheque.
	 */
	private ConvenenteCheque convenenteCheque = new ConvenenteCheque();

	/**
	 * Situation of the current cheque, created by popularCheque and read by tratarVetores.
	 */
	private SituacaoCheque situacaoCheque = new SituacaoCheque();

	/**
	 * Remittance from a code 01 record; its number is linked to each cheque of that file.
	 */
	private RemessaCheque remessaCheque = new RemessaCheque();

	/**
	 * Static layout reader shared by listing and processing.
	 */
	private static ArquivoRemessa book = null;

	/**
	 * Last record read from book; popularCheque reads its fields.
	 */
	private RegistroRemessa registro = new RegistroRemessa();

	/**
	 * Cheques per situation for the summary, filled by tratarVetores and cleared by the Sair
	 * button of the summary.
	 */
	private Vector vetorChequeRecebido = new Vector();

	private Vector vetorChequeCustodiado = new Vector();

	private Vector vetorChequeRecusado = new Vector();

	private Vector vetorChequeLiquidado = new Vector();

	private Vector vetorChequeDescontado = new Vector();

	private Vector vetorChequeDevolvido = new Vector();

	private Vector vetorChequeExcluido = new Vector();

	/**
	 * Situations kept parallel to the recusados, descontados and devolvidos vectors.
	 */
	private Vector vetorSituacaoRecusado = new Vector();

	private Vector vetorSituacaoDescontado = new Vector();

	private Vector vetorSituacaoDevolvido = new Vector();

	/**
	 * Cheque configurations of the application's convenente, searched by verificarConvenio.
	 */
	private Vector vetorConfiguracoesConvenente = new Vector();

	/**
	 * Value totals per category, zeroed after the summary is built.
	 */
	private double vlrRecebido = 0;

	private double vlrCustodiado = 0;

	private double vlrRecusado = 0;

	private double vlrLiquidado = 0;

	private double vlrDescontado = 0;

	private double vlrDevolvido = 0;

	private double vlrExcluido = 0;
	
	/**
	 * Discount charge totals, zeroed only by the Sair button of the summary.
	 */
	private double vlrJurosDesconto = 0;
	
	private double vlrIOFDesconto = 0;
	
	private double vlrOutrosEncargos = 0;

	/**
	 * DataRemessa of the file being processed.
	 */
	private Date dataArquivo = new Date();

	/**
	 * True while a Retorno de Base file is being loaded.
	 */
	private boolean retornoDeBase = false;

	/**
	 * Rows for the main list, each a String[7] built in obterListaArquivos.
	 */
	private Vector retornos = new Vector();

	/**
	 * Selected rows waiting to be processed.
	 */
	private Vector processar = new Vector();

	/**
	 * Index in processar of the file being processed; -1 when the queue is idle.
	 */
	private int processando = -1;

	/**
	 * Report titles; the cheque title extends the resumo title with the category and the account.
	 */
	String tituloRelatorioResumo = "";

	String tituloRelatorioCheque = "";

	/**
	 * Return code of the current file, read by salvarCheque.
	 */
	private String codigoRetornoAtual;

}
