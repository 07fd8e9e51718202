/*
 * Generates cheque remittance files for the current convenente and records them in the database.
 * abrirGeracaoRemessa loads a per-convenio summary into two list windows, and their OK button
 * returns to botaoOK. For each chosen convenio, botaoOK loads the convenente, asks for the capture
 * agency in a dialog and calls gerarRemessa. gerarRemessa turns auto-commit off, reserves a
 * remittance number, filters cheques by CMC7 and bom-para date, fills header, detail and trailer
 * records through the popular methods, prints lote covers, and renames the temporary output into
 * the remittance directory before the final commit. The single shared instance keeps both lists,
 * the reserved RemessaCheque and the iniciouGeracao flag between these calls.
 */
package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.cheques.PanelCadastroCheques;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.negocio.cheques.Cheque;
import br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque;
import br.com.bb.plugins.negocio.cheques.ConvenenteCheque;
import br.com.bb.plugins.negocio.cheques.RemessaCheque;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.cheques.ChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConfiguracaoChequeBD;
import br.com.bb.plugins.persistencia.cheques.ConvenenteChequeBD;
import br.com.bb.plugins.persistencia.cheques.RemessaChequeBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Cursor;
import java.util.EventObject;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Obtained only through getControleRemessas. It listens to both list windows and tells them apart
 * in botaoOK by comparing the event source.
 */
public class ControleRemessas extends Roteador
        implements GerenciadorListasListener {

    /**
     * List of pending remittances, one row per convenio, built lazily. botaoOK treats OK from it
     * as a choice of one or more convenios.
     */
    private IInterfaceGerenciadorListas interfaceGerenciadorListasRemessas;
    /**
     * Modal summary list for a single convenio, built lazily and filled by popularResumo. OK from
     * it starts generation for that convenio and then reloads the lists.
     */
    private IInterfaceGerenciadorListas interfaceGerenciadorListasGeracao;
    /**
     * Sole instance, created on the first getControleRemessas call.
     */
    private static ControleRemessas controleRemessas = null;
    /**
     * Remittance row reserved by montarRemessaCheque at the start of each gerarRemessa run.
     * RemessaChequeBD stores it only when the file is produced, and the next generation replaces
     * it.
     */
    private br.com.bb.plugins.negocio.cheques.RemessaCheque remessaCheque = null;
    /**
     * Set when gerarRemessa starts. It lets abrirGeracaoRemessa skip the no-cheques message when
     * it finds an empty list right after a generation; it is cleared once read, after a batch, or
     * whenever rows are found.
     */
    private boolean iniciouGeracao = false;

    /**
     * Private, so getControleRemessas is the only way to get the controller.
     */
    private ControleRemessas() {
    }

    /**
     * Loads the per-convenio summary and chooses a view by row count: two or more rows show the
     * chooser, exactly one goes straight to that convenio's summary, and none closes both lists.
     * Any error is shown and not rethrown.
     */
    public void abrirGeracaoRemessa() {
        try {
            Vector remessas = ChequeBD.getChequeBD().obterListaResumoRemessas();
            String[] formatado = new String[4];
            // Each row is a String[4] whose column 3 holds the total value. It is replaced in
            // place by Util.formatarValor with 2 decimals, so from here on the vector carries
            // formatted text.
            for (int i = 0; i < remessas.size(); i++) {
                formatado = (String[]) remessas.elementAt(i);
                formatado[3] = Util.formatarValor(
                        ((String[]) remessas.elementAt(i))[3], 2);
                remessas.setElementAt(formatado, i);
            }
            // A non-empty result clears the flag, so a later empty result shows the message again.
            if (remessas.size() > 0) {
                iniciouGeracao = false;
            }
            // With several convenios the user must choose one. The summary list is closed first so
            // only the chooser stays visible.
            if (remessas.size() > 1) {
                getInterfaceGerenciadorListasRemessas().limpar();
                getInterfaceGerenciadorListasRemessas().addLinhas(remessas);
                getInterfaceGerenciadorListasGeracao().fechar();
                getInterfaceGerenciadorListasRemessas().exibir();
                return;
            } else if (remessas.size() > 0) {
                String[] param = (String[]) remessas.elementAt(0);
                // popularResumo shows the summary and returns once it is closed.
                this.popularResumo(param[0], param[1], param[2], param[3]);
                // Closed after the summary returns, so the chooser is not left behind from an
                // earlier visit.
                getInterfaceGerenciadorListasRemessas().fechar();
                return;
            }
            // Nothing is left to generate. Example: after botaoOK generates the last pending
            // remittance, gerarRemessa has set the flag, so this call finds zero rows, skips the
            // message and clears the flag. When the screen is opened fresh with zero rows, the
            // flag is false and the message appears.
            getInterfaceGerenciadorListasGeracao().fechar();
            getInterfaceGerenciadorListasRemessas().fechar();
            if (!iniciouGeracao) {
                exibirMensagem("Não existem cheques para geração de remessas.");
            } else {
                iniciouGeracao = false;
            }
        } catch (Throwable t) {
            exibirMensagemErro(t);
        }
    }

    /**
     * Takes no action for either list, like the other empty handlers below.
     */
    public void botaoAlterar(GerenciadorListasEvent evt) {
    }

    /* (non-Javadoc)
     * @see br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener#botaoCancelar(br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent)
     */
    public void botaoCancelar(GerenciadorListasEvent evt) {
    }

    /* (non-Javadoc)
     * @see br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener#botaoDesmarcar(br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent)
     */
    public void botaoDesmarcar(GerenciadorListasEvent evt) {
    }

    public void botaoDetalhar(GerenciadorListasEvent evt) {
    }

    public void botaoExcluir(GerenciadorListasEvent evt) {
    }

    public void botaoFiltro(GerenciadorListasEvent evt) {
    }

    /* (non-Javadoc)
     * @see br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener#botaoImprimir(br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent, com.ibm.webrunner.widget.MultiColumnListbox)
     */
    public void botaoImprimir(GerenciadorListasEvent evt, MultiColumnListbox coluna) {
        // Prints whichever listbox the raising window passes, under a fixed title.
        ControleImpressao.getControle().imprimir(coluna, "Resumo de remessa");
    }

    public void botaoIncluir(GerenciadorListasEvent evt) {
    }

    /**
     * * FAZ NADA
     * @param evt
     */
    public void botaoMarcar(GerenciadorListasEvent evt) {
    }

    /**
     * Handles OK from either list. The event source decides between a convenio choice from the
     * chooser and confirmation of one convenio's summary. The ControleCheques list window is
     * hidden first in both cases.
     */
    public void botaoOK(GerenciadorListasEvent evt) {
        ((IInterfacePlugin) ControleCheques.getControleCheques().getInterfaceGerenciadorListas()).
                ocultar();
        if (((EventObject) evt).getSource() == this.getInterfaceGerenciadorListasRemessas()) {
            // Zero or several selected rows run the batch path. Exactly one row opens its summary
            // instead of generating directly.
            if (evt.getLinhas().length != 1) {
                // Starts true only if rows were chosen, so an OK with nothing selected closes the
                // lists without the success message.
                boolean todasGeradas = evt.getLinhas().length > 0;
                // One ConvenenteCheque is reused for every row. Only its convenio number changes
                // before each lookup, and the person code comes from the application's current
                // convenente.
                br.com.bb.plugins.negocio.cheques.ConvenenteCheque convenente = new ConvenenteCheque();
                convenente.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().
                        getCodigoPessoa());
                for (int i = 0; i < evt.getLinhas().length; i++) {
                    // Column 1 of the chooser holds the convenio number.
                    convenente.getConfiguracaoCheque().setNumeroConvenioCheque(
                            (String) evt.getLinhas()[i][1]);
                    try {
                        ControleConvenentes.getControleConvenentes().obterConvenenteCheque(
                                convenente);
                        // The agency dialog opens over the summary list, filled with the
                        // convenente's capture agency. A null agency prefix after it closes skips
                        // the row without affecting todasGeradas.
                        IInterfacePlugin dialogRemessa = abrirInterface("DialogGeracaoRemessa",
                                getInterfaceGerenciadorListasGeracao());
                        dialogRemessa.popular(convenente.getAgenciaCaptura());
                        dialogRemessa.exibir();
                        if (convenente.getAgenciaCaptura().getCodigoPrefixoAgencia() != null) {
                            this.gerarRemessa(convenente);
                            // gerarRemessa reports through the ControleCheques flag rather than a
                            // return value. The flag is false when any cheque was rejected or none
                            // qualified.
                            todasGeradas = todasGeradas && ControleCheques.getControleCheques().isGerarRemessa();
                        }
                    } catch (Throwable t) {
                        // A failure on one row is shown and the loop continues. Example: with
                        // three rows where the second throws, rows one and three are still
                        // generated, but the final success message is suppressed.
                        todasGeradas = false;
                        exibirMensagemErro(t);
                    }
                }
                // After the batch both lists are cleared and closed, so the user goes back to the
                // starting screen rather than a reloaded chooser.
                iniciouGeracao = false;
                getInterfaceGerenciadorListasGeracao().limpar();
                getInterfaceGerenciadorListasGeracao().fechar();
                getInterfaceGerenciadorListasRemessas().limpar();
                getInterfaceGerenciadorListasRemessas().fechar();
                if (todasGeradas) {
                    exibirMensagem("Todas as remessas geradas com sucesso.");
                }
                return;
            } else {
                // Columns 0 to 3 of the chosen row are name, convenio, count and value, the order
                // popularResumo expects.
                this.popularResumo((String) evt.getLinhas()[0][0],
                        (String) evt.getLinhas()[0][1],
                        (String) evt.getLinhas()[0][2],
                        (String) evt.getLinhas()[0][3]);
            }
        } else if (((EventObject) evt).getSource() == this.getInterfaceGerenciadorListasGeracao()) {
            br.com.bb.plugins.negocio.cheques.ConvenenteCheque convenente = new ConvenenteCheque();
            convenente.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().
                    getCodigoPessoa());
            // Reads column 0 of the first selected row. popularResumo puts the convenio number in
            // column 0 of each of its header rows and preselects the first one.
            convenente.getConfiguracaoCheque().setNumeroConvenioCheque(
                    (String) evt.getLinhas()[0][0]);
            try {
                ControleConvenentes.getControleConvenentes().obterConvenenteCheque(
                        convenente);
                IInterfacePlugin dialogRemessa = abrirInterface("DialogGeracaoRemessa",
                        getInterfaceGerenciadorListasGeracao());
                dialogRemessa.popular(convenente.getAgenciaCaptura());
                dialogRemessa.exibir();
                // As in the batch path, a null agency prefix after the dialog means no remittance
                // is generated, but the lists are still reloaded.
                if (convenente.getAgenciaCaptura().getCodigoPrefixoAgencia() != null) {
                    this.gerarRemessa(convenente);
                }
                // After generating, the lists are cleared and abrirGeracaoRemessa reloads the
                // summary, so convenios still pending are offered again. The flag set by
                // gerarRemessa hides the no-cheques message when none remain.
                getInterfaceGerenciadorListasGeracao().limpar();
                getInterfaceGerenciadorListasRemessas().limpar();
                abrirGeracaoRemessa();
            } catch (Throwable t) {
                exibirMensagemErro(t);
            }
        }
    }

    public void botaoSair(GerenciadorListasEvent evt) {
    }

    /**
     * Writes the remittance file for one convenente and records it. Results come out only as side
     * effects: the ControleCheques flag, destination and file name, dialogs, and commit or
     * rollback on the shared connection. Errors are shown, never thrown to the caller.
     */
    private void gerarRemessa(ConvenenteCheque convenente) {
        IBarraProgresso barraProgresso = null;
        ArquivoRemessa ar = null;
        try {
            // Auto-commit stays off for the whole generation. Changes become permanent only
            // through the batch commit in the loop and the final commit, or are undone by the
            // rollback in the catch. It is switched back on before the method ends, on every
            // path.
            ConexaoBancoDados.getConexao().setAutoCommit(false);
            // Set before any work, so abrirGeracaoRemessa sees a generation attempt even if this
            // run ends early.
            this.iniciouGeracao = true;
            boolean gerarArquivo = false;
            // Reset first, so a failure before the cheque loop leaves the flag false for botaoOK.
            ControleCheques.getControleCheques().setGerarRemessa(false);
            // Reserves the remittance number and sets the convenente's next number to it. The
            // headers, the lote cover and the file name all read that value.
            this.montarRemessaCheque(convenente);
            System.out.println("saiu montar remessa");
            System.out.println("saiu imprimir remessa");
            getFramePlugin().repaint();
            getInterfaceGerenciadorListasRemessas().requestFocus();
            barraProgresso = getFramePlugin().obterBarraProgresso();
            barraProgresso.inicializar("Preparando cheques para remessa. Aguarde...", 1, false);
            getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));
            Cheque cheque = new Cheque();
            cheque.setCodigoPessoaConvenenteFK(convenente.getPessoa().getCodigoPessoa());
            cheque.setNumeroConvenioChequeFK(convenente.getConfiguracaoCheque().
                    getNumeroConvenioCheque());
            Vector listaCheques;
            Vector listaChequesRejeitados = new Vector();
            // Cheques pending for this convenente. Each one below is either written as a detail
            // record or collected as rejected.
            listaCheques = ChequeBD.getChequeBD().obterListaChequesRemessa(convenente);
            Cheque itemLista;

            // After both headers contReg is 2. Each detail is numbered contReg - 1 within the
            // lote, so details get 1, 2, 3 and so on.
            int contReg = 0; //Contador de Registros
            int qtdParaCommit = 0; //Controle de Commit
            int i = 0;//For
            int seqLote = 0; //Controle de Lote
            double vlrCheques = 0; //Controle de Total Valor de Cheques.
            String nomeArquivo = new String();
            // Suffix used only when the target file name is already taken.
            char letra = 'A';

            // The first bar covers only the lookup. It is replaced by one sized to the cheque
            // count, so setValor(i + 1) reaches the maximum on the last cheque.
            barraProgresso.finalizar();
            barraProgresso = getFramePlugin().obterBarraProgresso();
            barraProgresso.inicializar("Preparando geração da remessa. Aguarde...", listaCheques.
                    size(), false);
            getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // Loads the file layout under the key CNAB_CHQ. Records are created from it by type
            // key and written in the order they are added.
            ar = ArquivoRemessaBD.obterArquivoRemessa("CNAB_CHQ");
            String dirTemp = ControleAplicacao.getDiretorioTemp();
            String arqTmp = "CHQ240.TMP";
            String dirDestino = ControleAplicacao.getDiretorioRemessa();

            // ControleCheques gets the destination directory now and the final file name once one
            // is chosen.
            ControleCheques.getControleCheques().setDirDestino(dirDestino);

            // Records go to a fixed temporary name, and only a successful generation renames the
            // file into the remittance directory. Directory and name are joined without a
            // separator, so each configured directory must end with one.
            ar.abrirArquivoSaida(new java.io.File(dirTemp + arqTmp));
            //Monta Header do Arquivo
            RegistroRemessa headerArquivo = ar.criarRegistro("HA");
            // popularHeaderArquivo rethrows failures, which abandons the whole generation through
            // the outer catch.
            this.popularHeaderArquivo(headerArquivo, convenente);
            ar.addRegistro(headerArquivo);
            contReg++;

            //Monta Header do Lote
            RegistroRemessa headerLote = ar.criarRegistro("HL");
            seqLote++; //mais um lote
            // Only one lote is written per file, so seqLote is 1 here. Errors inside
            // popularHeaderLote are shown but do not stop generation.
            this.popularHeaderLote(headerLote, seqLote, convenente);
            ar.addRegistro(headerLote);
            contReg++;

            // Today's date as the application sees it, turned into ddMMyyyy text: day 5 of month 3
            // gives 0503 followed by the four-digit year. MONTH is zero-based, hence the +1. Each
            // cheque's formatted bom-para date is compared directly with this text.
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(ControleAplicacao.getDataAtual());

            String DataConvertida = (Util.strZero(String.valueOf(gc.get(gc.DATE)), 2) +
                                     Util.strZero(String.valueOf(gc.get(gc.MONTH)+1), 2) +
                                     String.valueOf(gc.get(gc.YEAR)));

            java.util.Date dataVencimento = new java.util.Date();
            java.util.Date dataVencimento1 = new java.util.Date();

            java.util.GregorianCalendar dataCheque = new GregorianCalendar();
            java.util.Date dataMais270 = new java.util.Date();

            int somatorio = 0;
            int diasPercorrer =3;
            int j = 0;


            dataVencimento.setTime(Util.strdataToDate(DataConvertida).getTime());

            java.util.Calendar dataPagamentoCalculo = java.util.Calendar.getInstance();
            // The upper limit is 540 days from the system clock, not from ControleAplicacao's
            // date. A bom-para date must fall strictly before it.
            java.util.Calendar dataCalculo540 = java.util.Calendar.getInstance();
            dataCalculo540.add(java.util.Calendar.DATE, 540);
            dataMais270.setTime(dataVencimento.getTime());
            dataCheque.setTime(dataVencimento);
            dataPagamentoCalculo.setTime(dataVencimento);

            // Acumula os dias a somar a partir de hoje; cada sábado ou domingo estende o laço
            for (j = 0; j < diasPercorrer; j++) {
                somatorio += PanelCadastroCheques.getPanelCadastroCheques().dataUtilCheque(
                        dataPagamentoCalculo.getTime());

                if ((dataPagamentoCalculo.getTime().toString().substring(0, 3)).
                    equalsIgnoreCase("Sat") ||
                    (dataPagamentoCalculo.getTime().toString().substring(0, 3)).
                    equalsIgnoreCase("Sun")) {
                    diasPercorrer++;
                }
                dataPagamentoCalculo.add(java.util.Calendar.DATE, 1);
                System.out.println((dataPagamentoCalculo.getTime().toString().substring(0, 3)));

            }
           // The payment date is today plus somatorio plus 3 days. It is then formatted and parsed
           // again, taking characters 0–1, 3–4 and 6–9 of formatarData's text to rebuild the
           // ddMMyyyy form that strdataToDate reads.
           dataPagamentoCalculo = java.util.Calendar.getInstance();
            dataPagamentoCalculo.setTime(dataCheque.getTime());
            dataPagamentoCalculo.add(java.util.Calendar.DATE, (somatorio + 3));
            dataVencimento1.setTime(Util.strdataToDate(Util.formatarData(Util.dataSql(
                    dataPagamentoCalculo.getTime())).
                    substring(0, 2)
                    + Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(3,
                    5)
                    + Util.formatarData(Util.dataSql(dataPagamentoCalculo.getTime())).substring(6,
                    10)).getTime());
            dataCheque.setTime(dataVencimento1);
            // Util.dataUtil is applied to that date. The result is the earliest accepted bom-para
            // date for cheques not dated today.
            dataCheque.setTime(Util.dataUtil(dataVencimento1).getTime());
            dataPagamentoCalculo.setTime(dataCheque.getTime());
            String sDataPagamentoCalculo = "";
            String sItemListaDataBomPara = "";
            String sDataCalculo540 = "";


            barraProgresso.setMensagem("Gerando remessa. Aguarde... ");
            for (i = 0; i < listaCheques.size(); i++) {
                itemLista = (Cheque) listaCheques.elementAt(i);
                // The bar advances before the cheque is tested, so rejected cheques count toward
                // progress too.
                barraProgresso.setValor(i + 1);


                // The three limits do not change inside the loop but are formatted again for each
                // cheque. Every comparison therefore uses dates parsed from ddMMyyyy text in the
                // same way.
                sDataPagamentoCalculo = Util.formatarData(dataPagamentoCalculo.getTime(), "DDMMAAAA");
                sItemListaDataBomPara = Util.formatarData(itemLista.getDataBomPara(), "DDMMAAAA");
                sDataCalculo540 = Util.formatarData(dataCalculo540.getTime(), "DDMMAAAA");

                // The cheque is accepted only with a trimmed CMC7 of exactly 34 characters and a
                // bom-para date that is today ("Depósito à Vista") or on or after the computed
                // payment date and strictly before the 540-day limit.
                if (itemLista.getCodigoCMC7() != null &&
                    itemLista.getCodigoCMC7().trim().length() == 34 &&
                    (sItemListaDataBomPara.equals(DataConvertida) ||
                     (Util.strdataToDate(sItemListaDataBomPara).after(Util.strdataToDate(
                            sDataPagamentoCalculo)) ||
                      Util.strdataToDate(sItemListaDataBomPara).equals(Util.strdataToDate(
                            sDataPagamentoCalculo))) &&
                     Util.strdataToDate(sItemListaDataBomPara).before(Util.strdataToDate(
                            sDataCalculo540)))) {

                    // A failure while filling the detail record rejects only this cheque. contReg
                    // and the value total advance only after addRegistro succeeds, so numbering
                    // and the sum cover written records only.
                    try {
                        RegistroRemessa detSegmN = ar.criarRegistro("N");
                        this.popularSegmN(detSegmN, seqLote, contReg - 1, convenente,
                                          itemLista);
                        ar.addRegistro(detSegmN);
                        contReg++;
                        vlrCheques += itemLista.getValor();
                    } catch (Throwable t) {
                        listaChequesRejeitados.addElement(itemLista);
                        exibirMensagemErro(t);
                    }
                    // Set even after a failed record, but the rejection check just below turns
                    // them off again.
                    gerarArquivo = true;
                    ControleCheques.getControleCheques().setGerarRemessa(true);
                } else {
                    gerarArquivo = false;
                    ControleCheques.getControleCheques().setGerarRemessa(false);
                    listaChequesRejeitados.addElement(itemLista);
                }
                // Once a cheque is rejected the list stays non-empty, so every later pass forces
                // both flags off and no file is produced. Example: with 10 cheques and the fourth
                // rejected, the fifth sets gerarArquivo true and this check sets it back to false.
                if (listaChequesRejeitados.size() > 0) {
                    gerarArquivo = false;//se existirem Cheques rejeitados NÃO geraremos o Arquivo.
                    ControleCheques.getControleCheques().setGerarRemessa(false);
                }
                // Each time the counter passes 500, that is after each 501 cheques, pending work
                // on the shared connection is committed. The outer rollback can undo only work
                // done since then.
                qtdParaCommit++;
                if (qtdParaCommit > 500) {
                    ConexaoBancoDados.getConexao().commit();
                    System.gc();
                    qtdParaCommit = 0;
                }
            }

            // Reached with true only when at least one cheque existed and all were accepted. An
            // empty cheque list leaves gerarArquivo false, and the run ends with no file and no
            // message.
            if (gerarArquivo) {
                // Lote covers are printed before the database marks the cheques. Generation
                // continues whatever imprimir returns.
                this.imprimir(convenente);
                ChequeBD.getChequeBD().gerado(convenente,
                                              ControleAplicacao.getDataAtual(),
                                              convenente.getAgenciaCaptura());
                //Monta Trailer do Lote
                RegistroRemessa trailerLote = ar.criarRegistro("TL");
                // Here contReg counts headers plus details. Example with 3 cheques: QtdRegLote is
                // 5, contReg then becomes 6, and the file trailer gets 7, counting HA, HL, three N
                // records, TL and TA. listaCheques.size() equals the accepted count because every
                // cheque was accepted.
                this.popularTrailerLote(trailerLote, seqLote, contReg, vlrCheques,
                                        listaCheques.size());
                ar.addRegistro(trailerLote);
                contReg++;
                //Monta Trailer do Arquivo
                RegistroRemessa trailerArquivo = ar.criarRegistro("TA");
                this.popularTrailerArquivo(trailerArquivo, 1, contReg + 1, 0);
                ar.addRegistro(trailerArquivo);
                // The reserved remittance row is saved and the convenente's next number moves past
                // it, in the same transaction as the cheque updates.
                RemessaChequeBD.getRemessaChequeBD().adicionar(this.remessaCheque);
                convenente.setNumeroProximaRemessa(convenente.getNumeroProximaRemessa() + 1);
                ConvenenteChequeBD.getConvenenteChequeBD().alterar(convenente);
                // ar is set to null after closing so the outer catch does not close it a second
                // time.
                ar.fecharArquivoSaida();
                ar = null;

                barraProgresso.finalizar();
                // The extension is built from the number just used, the advanced value minus one,
                // padded by Util.padR to width 6.
                String extensao = Util.padR(String.
                                            valueOf(convenente.getNumeroProximaRemessa() - 1), 6, "0");
                nomeArquivo = "CHQ_" +
                              convenente.getConfiguracaoCheque().getNumeroConvenioCheque()
                              + "_" + extensao + ".rem";
                ControleCheques.getControleCheques().setNomeArquivo(nomeArquivo);

                java.io.File arquivo = new java.io.File(dirDestino
                        + nomeArquivo);
                // An existing file is never overwritten. A letter is added before .rem, and the
                // first collision tries B, then C and onward, each time checking the new name
                // again.
                while (arquivo.exists()) {
                    if (letra == 0) {
                        letra = 'A';
                    } else {
                        letra++;
                    }
                    nomeArquivo = "CHQ_" +
                                  convenente.getConfiguracaoCheque().getNumeroConvenioCheque()
                                  + "_" +
                                  extensao + letra + ".rem";
                    ControleCheques.getControleCheques().setNomeArquivo(nomeArquivo);
                    arquivo = new java.io.File(dirDestino
                                               + nomeArquivo);
                }
                // The temporary file moves into place before the final commit. If the rename
                // fails, the outer catch rolls back the cheque, remittance and convenente updates.
                Util.renomear(arqTmp, nomeArquivo, dirTemp, dirDestino);
                getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                ConexaoBancoDados.getConexao().commit();
            } else {
                // With no file, the partial temporary output is closed and auto-commit restored.
                // Under JDBC, switching auto-commit back on commits any work still pending,
                // besides the batches already committed.
                ar.fecharArquivoSaida();
                ar = null;
                ConexaoBancoDados.getConexao().setAutoCommit(true);
            }
            getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            barraProgresso.finalizar();

            if (listaChequesRejeitados.size() > 0) {
                // Auto-commit is already back on: any rejection keeps the file off, so the else above ran.
                // This is reached only after at least one pass of the loop, so
                // sDataPagamentoCalculo holds the payment date the date test used.
                if (exibirMensagemConfirmacao("Mensagem da aplicação",
                                              "Alguns cheques não foram incluídos na remessa e devem ser corrigidos.\nProblemas na Banda Magnética ou na Data Bom Para.\nOBS: Gerando a remessa hoje (" +
                                              Util.formatarDataDDMMAAAA(DataConvertida) +
                                              "), a Data Bom Para deve ser superior a (" +
                                              Util.formatarDataDDMMAAAA(sDataPagamentoCalculo) +
                                              ")\nou com a data de hoje para \"Depósitos à Vista\"\n Deseja visualizar?")) {
                    // If the user agrees, the rejected cheques are listed in the ControleCheques
                    // window under a new title with layout 1. Either way the method returns
                    // without offering transmission.
                    gerarArquivo = false;
                    ControleCheques.getControleCheques().getInterfaceGerenciadorListas().limpar();
                    ControleCheques.getControleCheques().getInterfaceGerenciadorListas().setTitulo(
                            "Cheques Rejeitados");
                    ((IInterfacePlugin) ControleCheques.getControleCheques().
                     getInterfaceGerenciadorListas()).setTitle("Cheques Rejeitados");
                    ControleCheques.getControleCheques().getInterfaceGerenciadorListas().
                            setLayout(1);
                    ((IInterfacePluginManutencao) ControleCheques.getControleCheques().
                     getInterfaceGerenciadorListas()).listar(listaChequesRejeitados);
                    ((IInterfacePlugin) ControleCheques.getControleCheques().
                     getInterfaceGerenciadorListas()).exibir();
                }
                return;
            }
            // Only a written file reaches this point. The user may open the transmission tool, and
            // auto-commit is restored afterwards; a failure in that step is shown on its own.
            if (gerarArquivo) {
                if (exibirMensagemConfirmacao("Mensagem da aplicação",
                                              "Remessa gerada : " + dirDestino +
                                              nomeArquivo + ". Deseja transmitir agora?")) {
                    ControleAplicacao.abrirOffice();
                }
                try {
                    ConexaoBancoDados.getConexao().setAutoCommit(true);
                } catch (Throwable t) {
                    System.out.println("2" + t.getMessage());
                    exibirMensagemErro(t);
                }
            }
        } catch (Throwable t) {
            // On any failure the cursor and progress bar are restored, uncommitted work is rolled
            // back, auto-commit is turned on and a still-open file is closed. The temporary file
            // keeps its name. Errors in this cleanup are shown before the original error.
            System.out.println("3" + t.getMessage());
            try {
                getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                if (barraProgresso != null) {
                    barraProgresso.finalizar();
                }
                ConexaoBancoDados.getConexao().rollback();
                ConexaoBancoDados.getConexao().setAutoCommit(true);
                if (ar != null) {
                    ar.fecharArquivoSaida();
                }
            } catch (Throwable t1) {
                System.out.println("4" + t.getMessage());
                exibirMensagemErro(t1);
            }
            System.out.println("5" + t.getMessage());
            exibirMensagemErro(t);
        }
    }

    /**
     * Creates the instance on the first call. Every caller shares its lists, reserved remittance
     * and flag.
     */
    public static ControleRemessas getControleRemessas() {
        if (controleRemessas == null) {
            controleRemessas = new ControleRemessas();
        }
        return controleRemessas;
    }

    /**
     * Cria, na primeira chamada, a lista do resumo da remessa
     * @return IInterfaceGerenciadorListas
     */
    public IInterfaceGerenciadorListas getInterfaceGerenciadorListasGeracao() {
        // Registers this controller as listener, which is how OK and print on this list reach
        // botaoOK and botaoImprimir. The four columns match the String[4] rows popularResumo adds:
        // the convenio at width 0, a label, the count and the value.
        if (interfaceGerenciadorListasGeracao == null) {
            interfaceGerenciadorListasGeracao = (IInterfaceGerenciadorListas)
                    abrirInterface("RemessasGeracao", null);
            interfaceGerenciadorListasGeracao.addGerenciadorListasListener(this);
            interfaceGerenciadorListasGeracao.setModal(true);
            interfaceGerenciadorListasGeracao.setTitulo("Resumo da remessa");
            interfaceGerenciadorListasGeracao.addColuna("Número convênio", 0,
                    false, false);
            interfaceGerenciadorListasGeracao.addColuna("", 50, true, false);
            interfaceGerenciadorListasGeracao.addColuna("Quantidade", 25, 2, true,
                    false);
            interfaceGerenciadorListasGeracao.addColuna("Valor", 22, 2, true, false);
            interfaceGerenciadorListasGeracao.setLayout(2);
        }
        return interfaceGerenciadorListasGeracao;
    }

    /**
     * Cria, na primeira chamada, a lista do resumo das remessas
     * @return IInterfaceGerenciadorListas
     */
    public IInterfaceGerenciadorListas getInterfaceGerenciadorListasRemessas() {
        // Unlike the summary list, this one is not set modal. The column order matches the summary
        // rows: company, convenio, count, value. botaoOK reads the convenio from column 1.
        if (interfaceGerenciadorListasRemessas == null) {
            interfaceGerenciadorListasRemessas = (IInterfaceGerenciadorListas)
                    abrirInterface("RemessasResumo", null);
            interfaceGerenciadorListasRemessas.addGerenciadorListasListener(this);
            interfaceGerenciadorListasRemessas.setTitulo("Resumo das remessas");
            interfaceGerenciadorListasRemessas.addColuna("Empresa lider", 40, true,
                    false);
            interfaceGerenciadorListasRemessas.addColuna("Convênio", 20, true, false);
            interfaceGerenciadorListasRemessas.addColuna("Quantidade", 20, 2, true,
                    false);
            interfaceGerenciadorListasRemessas.addColuna("Valor", 20, 2, true,
                    false);
            interfaceGerenciadorListasRemessas.setLayout(3);
        }
        return interfaceGerenciadorListasRemessas;
    }

    /**
     * Builds the lote cover text for every row of the lote summary, repeated getNumeroViasCapaLote
     * times, and sends it to ControleImpressao. Returns false when printing is cancelled or any
     * error occurs, after telling the user.
     */
    public boolean imprimir(ConvenenteCheque convenente) {
        int margemEsquerda = 5;
        int margemColuna1 = 21;
        int margemColuna2 = 42;
        int margemColuna3 = 60;
        int contImp = 0;
        int contData = 0;

        IBarraProgresso barraProgresso = getFramePlugin().obterBarraProgresso();
        try {
            barraProgresso.inicializar("Preparando impressão. Aguarde...", 1, false);
            Vector listaCheques = ChequeBD.getChequeBD().obterListaResumoLotes(convenente);
            Vector impressao = new Vector();
            // One progress step per cover. contador starts at 0, so the bar shows how many covers
            // were already built.
            barraProgresso.setValorMaximo(listaCheques.size() * convenente.getNumeroViasCapaLote());
            int contador = 0;
            // The outer loop is the copy number and the inner loop the lote rows, so copies come
            // out as whole sets rather than each cover repeated in place.
            for (int j = 0; j < convenente.getNumeroViasCapaLote(); j++) {
                contData = 0;
                for (int i = 0; i < listaCheques.size(); i++) {
                    barraProgresso.setValor(contador++);
                    // Row columns used: 1 is the programmed deposit date, 2 the document count, 3
                    // the total value.
                    String[] itemLista = (String[]) listaCheques.elementAt(i);
                    Linha linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 16));
                    linha.setSalto(true);
                    linha.setTexto("");
                    linha.setTab(margemEsquerda);
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 16));
                    linha.setSalto(true);
                    linha.setTexto(
                            "_________________________________________________________________________________________________");
                    linha.setTab(margemEsquerda);
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(true);
                    linha.setTexto(" ");
                    linha.setTexto("Financeira Alfa                  Guia de custódia/depósito de cheques");
                    linha.setTab(margemEsquerda);
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setSalto(true);
                    linha.setTexto(" ");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(true);
                    linha.setTexto(" ");
                    linha.setTexto("                        Convênio Nr. " +
                            convenente.getConfiguracaoCheque().getNumeroConvenioCheque());
                    linha.setTab(margemEsquerda);
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 16));
                    linha.setSalto(true);
                    linha.setTab(margemEsquerda);
                    linha.setTexto(
                            "_________________________________________________________________________________________________");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    // An entry with salto false is followed by entries at column tabs 21, 42 or
                    // 60, and the group ends with an entry whose salto is true.
                    linha.setSalto(false);
                    linha.setTab(margemEsquerda);
                    linha.setTexto("Nome do cliente");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(true);
                    linha.setTab(margemColuna3);
                    linha.setTexto("Data prog. para depósito");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(false);
                    linha.setTab(margemEsquerda);
                    linha.setTexto(convenente.getPessoa().getNomePessoa());
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(true);
                    linha.setTab(margemColuna3);
                    linha.setTexto(itemLista[1]);
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 16));
                    linha.setSalto(true);
                    linha.setTab(margemEsquerda);
                    linha.setTexto(
                            "_________________________________________________________________________________________________");
                    impressao.addElement(linha);

                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(false);
                    linha.setTab(margemEsquerda);
                    linha.setTexto("Agência");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(false);
                    linha.setTab(margemColuna1);
                    linha.setTexto("Nr. Conta/DV");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(true);
                    linha.setTab(margemColuna3);
                    linha.setTexto("Data da entrega");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(false);
                    linha.setTab(margemEsquerda);
                    // Shows the credit account's agency prefix with its last character as a check
                    // digit after a dash: 12345 prints as 1234-5. An empty prefix throws in
                    // substring, and the whole print fails through the catch.
                    linha.setTexto(convenente.getConfiguracaoCheque().
                                   getContaCorrenteCredito().getAgencia().getCodigoPrefixoAgencia().
                                   substring((0),
                                             (convenente.getConfiguracaoCheque().
                                              getContaCorrenteCredito().getAgencia().
                                              getCodigoPrefixoAgencia().length() - 1)) + "-" +
                                   convenente.getConfiguracaoCheque().getContaCorrenteCredito().
                                   getAgencia().getCodigoPrefixoAgencia().substring(
                            (convenente.getConfiguracaoCheque().getContaCorrenteCredito().
                             getAgencia().getCodigoPrefixoAgencia().length() - 1),
                            (convenente.getConfiguracaoCheque().getContaCorrenteCredito().
                             getAgencia().getCodigoPrefixoAgencia().length())));
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(false);
                    linha.setTab(margemColuna1);
                    linha.setTexto(Util.formatarConta(convenente.getConfiguracaoCheque().
                            getContaCorrenteCredito().getnumeroContaCorrente()));
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(true);
                    linha.setTab(margemColuna3);
                    // The delivery date comes from the system clock, not from ControleAplicacao's
                    // date.
                    linha.setTexto(Util.formatarData(new java.util.Date()));
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 16));
                    linha.setSalto(true);
                    linha.setTab(margemEsquerda);
                    linha.setTexto(
                            "_________________________________________________________________________________________________");
                    impressao.addElement(linha);

                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(false);
                    linha.setTab(margemEsquerda);
                    linha.setTexto("Agência Entrega");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(false);
                    linha.setTab(margemColuna1);
                    linha.setTexto("Nr. Remessa");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(false);
                    linha.setTab(margemColuna2);
                    linha.setTexto("Qtd.Doc");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(true);
                    linha.setTab(margemColuna3);
                    linha.setTexto("Valor total");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(false);
                    linha.setTab(margemEsquerda);

                    // Same body, dash and digit form for the capture agency chosen in the dialog.
                    linha.setTexto(convenente.getAgenciaCaptura().
                                   getCodigoPrefixoAgencia().
                                   substring((0),
                                             (convenente.getAgenciaCaptura().
                                              getCodigoPrefixoAgencia().length() - 1)) + "-" +
                                   convenente.getAgenciaCaptura().
                                   getCodigoPrefixoAgencia().substring(
                            (convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().length() -
                             1),
                            (convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().length())));
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(false);
                    linha.setTab(margemColuna1);
                    // gerarRemessa calls this after montarRemessaCheque and before advancing the
                    // number, so it prints the number of the remittance being written.
                    linha.setTexto(Long.toString(convenente.getNumeroProximaRemessa()));
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(false);
                    linha.setTab(margemColuna2);
                    linha.setTexto(itemLista[2]);
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 12));
                    linha.setSalto(true);
                    linha.setTab(margemColuna3);
                    linha.setTexto(Util.formatarValor(itemLista[3], 2));
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setSalto(true);
                    linha.setTexto(" ");
                    impressao.addElement(linha);
                    linha = new Linha();
                    linha.setFonte(new java.awt.Font("monospaced", 0, 10));
                    linha.setSalto(true);
                    linha.setTab(margemEsquerda);
                    linha.setTexto(
                            "-------------------------------------------------------------------------------------------------");
                    impressao.addElement(linha);
                    // contData counts covers within the current copy. contImp counts covers on the
                    // current page, across copies.
                    contData = contData + 1;
                    contImp++;
                    // A page break follows every third cover, except after the last cover of the
                    // last copy. Example: 3 rows and 1 copy give three covers on one page and no
                    // trailing break. 2 rows and 2 copies break after the third cover, leaving the
                    // fourth alone on page two.
                    if ((contImp) == 3 &&
                        !(contData == listaCheques.size() &&
                          !((j + 1) < convenente.getNumeroViasCapaLote()))) {
                        linha = new Linha();
                        linha.setNovaPagina(true);
                        linha.setTexto(" ");
                        impressao.addElement(linha);
                        contImp = 0;
                    }
                }
            }
            barraProgresso.finalizar();
            ControleImpressao.getControle().setTituloVisualizacao(
                    "Capas de lotes para depósitos");
            ControleImpressao.getControle().setLinhasPorPagina(51);
            // A false result from imprimirLinhas is treated as cancellation by the user.
            if (!ControleImpressao.getControle().imprimirLinhas(impressao, "Capas de Lote",
                    false, false)) {
                exibirMensagem("Impressão cancelada pelo usuário");
                return false;
            }
            return true;
        } catch (Throwable t) {
            barraProgresso.finalizar();
            exibirMensagemErro(t);
            return false;
        }
    }

    /**
     * Finds the first free remittance number from the convenente's next number upward and reserves
     * it in remessaCheque. A non-blank owner code after obter means that number is taken. Example:
     * next number 7 with rows 7 and 8 present ends at 9, and the convenente's next number becomes
     * 9.
     */
    private void montarRemessaCheque(br.com.bb.plugins.negocio.cheques.ConvenenteCheque convenente) throws
            java.sql.
            SQLException {
        this.remessaCheque = new RemessaCheque();
        // Starts as null so the loop stops at once unless obter fills in an owner code.
        this.remessaCheque.setCodigoPessoaConvenenteFK(null);
        this.remessaCheque.setNumeroRemessa(convenente.getNumeroProximaRemessa());
        this.remessaCheque.setNumeroConvenioChequeFK(convenente.getConfiguracaoCheque().
                getNumeroConvenioCheque());
        RemessaChequeBD.getRemessaChequeBD().obter(this.remessaCheque);
        while (this.remessaCheque.getCodigoPessoaConvenenteFK() != null &&
               !(this.remessaCheque.getCodigoPessoaConvenenteFK().trim().length() == 0)) {
            // Blanked before each retry for the same reason: only a code that obter fills in keeps
            // the search going.
            this.remessaCheque.setCodigoPessoaConvenenteFK("");
            this.remessaCheque.setNumeroRemessa(this.remessaCheque.getNumeroRemessa() + 1);
            RemessaChequeBD.getRemessaChequeBD().obter(this.remessaCheque);
        }
        // The found number is claimed for this convenente with today's application date. It is
        // saved only when gerarRemessa produces the file.
        this.remessaCheque.setCodigoPessoaConvenenteFK(convenente.getPessoa().getCodigoPessoa());
        this.remessaCheque.setDataRemessa(ControleAplicacao.getDataAtual());
        convenente.setNumeroProximaRemessa(this.remessaCheque.getNumeroRemessa());
    }

    /**
     * Errors are passed to the caller, which then abandons the remessa.
     */
    private void popularHeaderArquivo(RegistroRemessa headerArquivo,
                                      ConvenenteCheque convenente) {
        try {
            Identificacao id = new Identificacao();
            id.setCodigoPessoaRel(convenente.getPessoa().getCodigoPessoa());
            IdentificacaoBD.getIdentificacaoBD().obter(id);
            // The inscription type is 2 when the identifier code is CNPJ, in any case, and 1
            // otherwise. The number must parse as a long, or the whole header fails.
            headerArquivo.setValorCampo("TipoInsc",
                                        id.getCodigoIdentificador().equalsIgnoreCase("CNPJ") ? 2 : 1);
            headerArquivo.setValorCampo("InscEmp",
                                        Long.parseLong(id.getNumeroIdentificador()));
            headerArquivo.setValorCampo("Convenio",
                                        Integer.
                                        parseInt(convenente.getConfiguracaoCheque().
                                                 getNumeroConvenioCheque()));
            // The credit account is read from a fresh ConfiguracaoCheque loaded by convenio
            // number, not from the one held in convenente.
            ConfiguracaoCheque cc = new ConfiguracaoCheque();
            cc.setNumeroConvenioCheque(convenente.getConfiguracaoCheque().
                                       getNumeroConvenioCheque());
            ConfiguracaoChequeBD.getConfiguracaoChequeBD().obter(cc);
            // The agency prefix and the account number carry their check digit as the last
            // character: 12345 becomes 1234 here and 5 in the Dv field. A non-numeric body throws
            // NumberFormatException, which is passed to the caller.
            headerArquivo.setValorCampo("NumAgMantened",
                                        Integer.
                                        parseInt(cc.getContaCorrenteCredito().
                                                 getcodigoPrefixoAgenciaRel().substring(
                                                         0, cc.getContaCorrenteCredito().
                                                         getcodigoPrefixoAgenciaRel().length() - 1)));
            headerArquivo.setValorCampo("DvAgMantened",
                                        cc.getContaCorrenteCredito().
                                        getcodigoPrefixoAgenciaRel().substring(
                                                cc.getContaCorrenteCredito().getcodigoPrefixoAgenciaRel().
                                                length() - 1,
                                                cc.getContaCorrenteCredito().getcodigoPrefixoAgenciaRel().
                                                length()));
            headerArquivo.setValorCampo("NumConta",
                                        Integer.
                                        parseInt(cc.getContaCorrenteCredito().
                                                 getnumeroContaCorrente().
                                                 substring(0, cc.getContaCorrenteCredito().
                                                           getnumeroContaCorrente().length() - 1)));
            headerArquivo.setValorCampo("DvConta",
                                        cc.getContaCorrenteCredito().getnumeroContaCorrente().
                                        substring(
                                                cc.getContaCorrenteCredito().getnumeroContaCorrente().
                                                length() - 1,
                                                cc.getContaCorrenteCredito().getnumeroContaCorrente().
                                                length()));
            headerArquivo.setValorCampo("NomeEmpresa",
                                        convenente.getPessoa().getNomePessoa());
            headerArquivo.setValorCampo("NomeBanco",
                                        convenente.getAgenciaCaptura().getBanco().getPessoa().
                                        getNomePessoa());
            // Date and time come from the system clock at this moment: ddMMyyyy for the date and
            // HHmmss for the time, so 9:05:07 gives 090507.
            String dataFormat;
            GregorianCalendar gc = new GregorianCalendar();
            int dia = gc.get(gc.DATE); //Pegar o dia do calendário
            int mes = gc.get(gc.MONTH) + 1;
            int ano = gc.get(gc.YEAR);
            int hora = gc.get(gc.HOUR_OF_DAY);
            int min = gc.get(gc.MINUTE);
            int seg = gc.get(gc.SECOND);
            dataFormat = Util.strZero(Integer.toString(dia), 2) +
                         Util.strZero(Integer.toString(mes), 2) +
                         Integer.toString(ano);
            headerArquivo.setValorCampo("DataGeracArq", Util.strdataToDate(dataFormat));
            dataFormat = Util.strZero(Integer.toString(hora), 2) +
                         Util.strZero(Integer.toString(min), 2) +
                         Util.strZero(Integer.toString(seg), 2);
            headerArquivo.setValorCampo("HoraGeracArq", dataFormat);
            // Sequencial carries the remittance number reserved by montarRemessaCheque.
            headerArquivo.setValorCampo("Sequencial", convenente.getNumeroProximaRemessa());
        } catch (Throwable t) {
            // Only the original error's toString text survives in the new RuntimeException.
            throw new RuntimeException(t.toString());
        }
    }

    /**
     * Fills the lote header with the same company and account fields as the file header, plus
     * capture agency, remittance number, address and version. Unlike popularHeaderArquivo, it
     * shows errors instead of rethrowing them, so generation goes on with whatever fields were set
     * before the failure.
     */
    private void popularHeaderLote(RegistroRemessa headerLote, int numLote,
                                   ConvenenteCheque convenente) {
        try {
            headerLote.setValorCampo("Lote", numLote);
            Identificacao id = new Identificacao();
            id.setCodigoPessoaRel(convenente.getPessoa().getCodigoPessoa());
            IdentificacaoBD.getIdentificacaoBD().obter(id);
            headerLote.setValorCampo("TipoInsc",
                                     id.getCodigoIdentificador().equalsIgnoreCase("CNPJ") ? 2 : 1);
            headerLote.setValorCampo("InscEmp", Long.parseLong(id.getNumeroIdentificador()));
            headerLote.setValorCampo("Convenio",
                                     Integer.
                                     parseInt(convenente.getConfiguracaoCheque().
                                              getNumeroConvenioCheque()));
            ConfiguracaoCheque cc = new ConfiguracaoCheque();
            cc.setNumeroConvenioCheque(convenente.getConfiguracaoCheque().
                                       getNumeroConvenioCheque());
            ConfiguracaoChequeBD.getConfiguracaoChequeBD().obter(cc);
            // The receiving agency is the capture agency chosen in the dialog, split into body and
            // check digit.
            headerLote.setValorCampo("PrefAgRec",
                                     Integer.
                                     parseInt(convenente.getAgenciaCaptura().
                                              getCodigoPrefixoAgencia().substring(0,
                    convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().length() - 1)));
            headerLote.setValorCampo("DvAgenciaRec",
                                     convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().
                                     substring(
                                             convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().
                                             length() - 1,
                                             convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().
                                             length()));
            headerLote.setValorCampo("NumRemessa", convenente.getNumeroProximaRemessa());
            headerLote.setValorCampo("PrefAgMant",
                                     Integer.
                                     parseInt(cc.getContaCorrenteCredito().
                                              getcodigoPrefixoAgenciaRel().substring(0,
                    cc.getContaCorrenteCredito().getcodigoPrefixoAgenciaRel().length() - 1)));
            headerLote.setValorCampo("DvAgenciaMant",
                                     cc.getContaCorrenteCredito().
                                     getcodigoPrefixoAgenciaRel().substring(
                                             cc.getContaCorrenteCredito().getcodigoPrefixoAgenciaRel().
                                             length() - 1,
                                             cc.getContaCorrenteCredito().getcodigoPrefixoAgenciaRel().
                                             length()));
            headerLote.setValorCampo("NumConta",
                                     Integer.
                                     parseInt(cc.getContaCorrenteCredito().
                                              getnumeroContaCorrente().
                                              substring(0, cc.getContaCorrenteCredito().
                                                        getnumeroContaCorrente().length() - 1)));
            headerLote.setValorCampo("DvConta",
                                     cc.getContaCorrenteCredito().getnumeroContaCorrente().
                                     substring(
                                             cc.getContaCorrenteCredito().getnumeroContaCorrente().
                                             length() - 1,
                                             cc.getContaCorrenteCredito().getnumeroContaCorrente().
                                             length()));
            headerLote.setValorCampo("NomeEmpresa",
                                     convenente.getPessoa().getNomePessoa());
            // CampoLivre carries the convenente's branch identifier.
            headerLote.setValorCampo("CampoLivre", convenente.getIdentificadorFilial());

            String dataFormat;
            GregorianCalendar gc = new GregorianCalendar();
            int dia = gc.get(gc.DATE);
            int mes = gc.get(gc.MONTH) + 1;
            int ano = gc.get(gc.YEAR);
            dataFormat = Util.strZero(Integer.toString(dia), 2) +
                         Util.strZero(Integer.toString(mes), 2) +
                         Integer.toString(ano);
            headerLote.setValorCampo("DataRemessa", Util.strdataToDate(dataFormat));

            headerLote.setValorCampo("Logradouro",
                                     convenente.getPessoa().getTextoEndereco());
            headerLote.setValorCampo("Cidade", convenente.getPessoa().getTextoCidade());
            // CEP is written only when its trimmed form has 8 characters, split 5 and 3: 01234567
            // gives 01234 and 567. A null CEP throws here and skips Estado and every later field.
            if (convenente.getPessoa().getCodigoCep().trim().length() == 8) {
                headerLote.setValorCampo("CEP",
                                         convenente.getPessoa().getCodigoCep().substring(0, 5));
                headerLote.setValorCampo("ComplemCEP",
                                         convenente.getPessoa().getCodigoCep().substring(5, 8));
            }
            headerLote.setValorCampo("Estado", convenente.getPessoa().getCodigoUFRel());
            // OcorRetorno is Q followed by the plugin's version text after Util.desformatarString
            // with the pattern A.AA.AA.
            headerLote.setValorCampo("CodRetorno", "CH");
            headerLote.setValorCampo("OcorRetorno",
                                     "Q" + Util.desformatarString(this.getPlugin().getTextoVersao(),
                    "A.AA.AA"));
        } catch (Throwable t) {
            exibirMensagemErro(t);
        }
    }

    /**
     * Shows one convenio's summary in the modal list: three header rows, then one row per lote
     * summary row from obterListaResumoLotes, with its value formatted.
     */
    private void popularResumo(String nomePessoa, String numeroConvenio, String total,
                               String valorTotal) {
        ConvenenteCheque convenente = new ConvenenteCheque();
        convenente.getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().
                                               getCodigoPessoa());
        convenente.getConfiguracaoCheque().setNumeroConvenioCheque(numeroConvenio);
        try {
            getInterfaceGerenciadorListasGeracao().limpar();
            getInterfaceGerenciadorListasGeracao().setTitulo("Resumo de remessa - " +
                    nomePessoa);
            // Each header row carries the convenio in column 0, the column botaoOK reads, so OK
            // works whichever header row is selected. The second row is a blank spacer.
            Vector cabecalho = new Vector();
            String[] s = new String[4];
            s[0] = numeroConvenio;
            s[1] = "TOTAIS";
            s[2] = total;
            s[3] = valorTotal;
            cabecalho.addElement(s);
            s = new String[4];
            s[0] = numeroConvenio;
            cabecalho.addElement(s);
            s = new String[4];
            s[0] = numeroConvenio;
            s[1] = "Resumo por data bom para";
            cabecalho.addElement(s);
            // The totals row is selected right after the rows are added, so a plain OK starts
            // generation for this convenio.
            getInterfaceGerenciadorListasGeracao().addLinhas(cabecalho);
            ((IInterfacePluginManutencao) getInterfaceGerenciadorListasGeracao()).
                    selecionar(cabecalho.elementAt(0));
            Vector v = ChequeBD.getChequeBD().obterListaResumoLotes(convenente);
            String[] formatado = new String[4];
            // Rows are formatted in place, as in abrirGeracaoRemessa, and added one at a time
            // after the headers.
            for (int j = 0; j < v.size(); j++) {
                formatado = (String[]) v.elementAt(j);
                formatado[3] = Util.formatarValor(
                        ((String[]) v.elementAt(j))[3], 2);
                getInterfaceGerenciadorListasGeracao().addLinha(formatado);
            }
            getInterfaceGerenciadorListasGeracao().exibir();
        } catch (Throwable t) {
            exibirMensagemErro(t);
        }
    }

    /**
     * Fills one detail record for a cheque. Failures other than the identification lookup
     * propagate, which makes gerarRemessa reject the cheque.
     */
    private void popularSegmN(RegistroRemessa detSegmN, int numLote, int regLote,
                              ConvenenteCheque convenente,
                              Cheque cheque) throws Throwable {
        detSegmN.setValorCampo("Lote", numLote);
        // regLote is the record's position within the lote, contReg - 1 in gerarRemessa.
        detSegmN.setValorCampo("NrRegistro", regLote);
        detSegmN.setValorCampo("CMC7", cheque.getCodigoCMC7());
        try {
            // The emitter's CPF or CNPJ is written only when the convenente's indicator is 1. A
            // missing value becomes empty text, and a lookup error is shown while the record is
            // still built without it.
            if (convenente.getIndicadorCadastroEmitente() == 1) {
                String s = ChequeBD.getChequeBD().obterIdentificacao(cheque);
                if (s == null) {
                    detSegmN.setValorCampo("CGCCPF", "");
                } else {
                    detSegmN.setValorCampo("CGCCPF", s);
                }
            }
        } catch (Throwable t) {
            exibirMensagemErro(t);
        }
        detSegmN.setValorCampo("ValorCheque", cheque.getValor());
        detSegmN.setValorCampo("DataBomPara", cheque.getDataBomPara());
        detSegmN.setValorCampo("CodCompe", "000");
        // '0' is a char, so + joins it as text to the first four characters of the agency prefix:
        // 12345 gives 01234. A prefix shorter than four characters throws.
        detSegmN.setValorCampo("AgRemetente",
                               '0' + convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().
                               substring(0, 4));
        detSegmN.setValorCampo("AgDepositante",
                               '0' + convenente.getConfiguracaoCheque().
                               getContaCorrenteCredito().getcodigoPrefixoAgenciaRel().substring(0,
                4));
        String contaDeposito = convenente.getConfiguracaoCheque().
                getContaCorrenteCredito().getnumeroContaCorrente();
        // The account drops its last character as the check digit and is zero-padded by
        // Util.strZero to 12: 123456 gives 000000012345. Math.max stops an empty account from
        // throwing.
        detSegmN.setValorCampo("NumConta",
                               Util.strZero(contaDeposito.
                                            substring(0, Math.max(contaDeposito.length() -
                1, 0)),
                                            12));
        // CampoLivre is set only when the cheque has its own number; otherwise the field is left
        // untouched.
        if (cheque.getSeuNumero() != null) {
            detSegmN.setValorCampo("CampoLivre", cheque.getSeuNumero());
        }
    }

    /**
     * Fills a detail record from the cheque's own parts: clearing code, bank, agency without its
     * last character, account, printed cheque number and the three values C1 to C3. Parse failures
     * propagate to the caller.
     */
    private void popularSegmO(RegistroRemessa detSegmO, int numLote, int regLote,
                              ConvenenteCheque convenente,
                              Cheque cheque) throws Throwable {
        detSegmO.setValorCampo("Lote", numLote);
        detSegmO.setValorCampo("NrRegistro", regLote);
        detSegmO.setValorCampo("CodCompe",
                               Integer.parseInt(cheque.getCodigoCamaraCompensacao()));
        detSegmO.setValorCampo("Banco", Integer.parseInt(cheque.getCodigoBanco()));
        detSegmO.setValorCampo("Agencia",
                               Integer.
                               parseInt(cheque.getCodigoPrefixoAgencia().substring(0,
                cheque.getCodigoPrefixoAgencia().length() - 1)));
        detSegmO.setValorCampo("C1", String.valueOf(cheque.getNumeroC1()));
        detSegmO.setValorCampo("NumConta",
                               Util.strZero(cheque.getNumeroContaCorrente(), 12));
        detSegmO.setValorCampo("C2", String.valueOf(cheque.getNumeroC2()));
        detSegmO.setValorCampo("NumCheque",
                               Integer.parseInt(cheque.getNumeroImpressoCheque()));
        detSegmO.setValorCampo("C3", String.valueOf(cheque.getNumeroC3()));
        try {
            if (convenente.getIndicadorCadastroEmitente() == 1) {
                String s = ChequeBD.getChequeBD().obterIdentificacao(cheque);
                if (s == null) {
                    detSegmO.setValorCampo("CGCCPF", "");
                } else {
                    detSegmO.setValorCampo("CGCCPF", s);
                }
            }
        } catch (Throwable t) {
            exibirMensagemErro(t);
        }
        detSegmO.setValorCampo("ValorCheque", cheque.getValor());
        detSegmO.setValorCampo("DataBomPara", cheque.getDataBomPara());
        detSegmO.setValorCampo("CompeDeposit", "000");
        detSegmO.setValorCampo("AgRemetente",
                               '0' + convenente.getAgenciaCaptura().getCodigoPrefixoAgencia().
                               substring(0, 4));
        // The depositing agency here comes from the credit account's agency object, while
        // popularSegmN uses the account's agency prefix field.
        detSegmO.setValorCampo("AgDepositante",
                               '0' + convenente.getConfiguracaoCheque().
                               getContaCorrenteCredito().getAgencia().getCodigoPrefixoAgencia().
                               substring(0, 4));
        String contaDeposito = convenente.getConfiguracaoCheque().
                getContaCorrenteCredito().getnumeroContaCorrente();
        // Same 12-character account form as in popularSegmN, under the field name NumContaDepos.
        detSegmO.setValorCampo("NumContaDepos",
                               Util.strZero(contaDeposito.
                                            substring(0, Math.max(contaDeposito.length() -
                1, 0)),
                                            12));
        if (cheque.getSeuNumero() != null) {
            detSegmO.setValorCampo("CampoLivre", cheque.getSeuNumero());
        }
    }

    /**
     * Writes the lote count and the total record count, with QtdContas as fixed text. Errors are
     * shown, not rethrown.
     */
    private void popularTrailerArquivo(RegistroRemessa trailerArquivo, int qtdLotes,
                                       int qtdReg, int qtdContas) {
        try {
            trailerArquivo.setValorCampo("QtdLotes", qtdLotes);
            trailerArquivo.setValorCampo("QtdReg", qtdReg);
            trailerArquivo.setValorCampo("QtdContas", "000000");
        } catch (Throwable t) {
            exibirMensagemErro(t);
        }
    }

    /**
     * Writes the lote number, the record count gerarRemessa passes, the summed cheque value and
     * the cheque count. Errors are shown, not rethrown, so generation continues.
     */
    private void popularTrailerLote(RegistroRemessa trailerLote, int numLote,
                                    int qtdRegLote, double vlrCheques, int qtdCheques) {
        try {
            trailerLote.setValorCampo("Lote", numLote);
            trailerLote.setValorCampo("QtdRegLote", qtdRegLote);
            trailerLote.setValorCampo("VlrCheques", vlrCheques);
            trailerLote.setValorCampo("QtdCheques", qtdCheques);
        } catch (Throwable t) {
            exibirMensagemErro(t);
        }
    }
}
