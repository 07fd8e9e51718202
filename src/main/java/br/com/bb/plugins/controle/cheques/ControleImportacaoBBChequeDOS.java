/*
 * Imports data from the DOS edition of BB Cheque into the plugin's database: the agreement
 * holder's configuration, optionally its emitters, then transmitted and pending cheques. The
 * overload that takes a folder locates CONFIG.dbf and the three cheque and client tables without
 * regard to case, copies them into the application's data directory, runs importarVersaoDOS, then
 * deletes the copies and reports how many rows were read. importarVersaoDOS builds the
 * ConvenenteCheque first through importarConfiguracao, runs importarEmitentes only when that
 * holder registers emitters, and calls importarCheques last, which depends on the holder it
 * receives. All reads go through the PersistenciaDBF singleton as SQL over the copied tables, and
 * all writes go through the *BD persistence singletons.
 */
package br.com.bb.plugins.controle.cheques;

import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.persistencia.comum.PersistenciaDBF;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Cursor;
import java.io.File;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 *  Classe que realiza o controle da importacao da versao DOS do BB Cheque
 *
 */
public class ControleImportacaoBBChequeDOS extends Roteador {

  /**
   * The single shared instance, created on the first call to getControleImportacaoBBChequeDOS and
   * returned on every later call.
   */
  private static ControleImportacaoBBChequeDOS controleImportacaoBBChequeDOS = null;

  /**
   * Private, so instances come only from getControleImportacaoBBChequeDOS.
   */
  private ControleImportacaoBBChequeDOS() {
  }

  /*
   *  Abre a interface de importacao do BB Cheques DOS
   */
  public void abrirImportacaoBBChequeDOS() {
    // Only opens and shows the dialog registered under this name; no table is read or copied here.
    IInterfacePlugin dialogConfig = this.abrirInterface("DadosImportacaoBBCheque", null);
    dialogConfig.exibir();
  }

  /**
   * @param diretorio
   */
  public void abrirImportacaoBBChequeDOS(String diretorio) {
    try {

      // Folder that receives the copied DOS tables and from which they are deleted again after a
      // successful import.
      String dirDestino = br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getDiretorioDados();

      //verifica se existe o arquivo de configuracao
      File arqConfig = localizarArquivoDOS(new File(diretorio + File.separator + "CONFIG.dbf"));
      // Without CONFIG.dbf nothing is copied and only the configuration-not-found message is
      // shown.
      if (arqConfig.exists() == true) {
        File configDest = new File(dirDestino + File.separator + "CONFIG.dbf");
        // The configuration is copied into the data directory before PersistenciaDBF queries
        // CONFIG.DBF below.
        Util.copiar(arqConfig, configDest);

        // DIRDADOS in the first row of CONFIG.DBF names the folder holding the cheque and client
        // tables; an empty result makes elementAt(0) throw, which ends in the outer catch.
        Vector v = PersistenciaDBF.getPersistenciaDBF().obterLista("SELECT DIRDADOS FROM CONFIG.DBF");

        String dirOrigem = ((String[])v.elementAt(0))[0];

        // The folder is joined to each file name with no separator in between, so the stored
        // DIRDADOS value must end in one for the tables to be found inside it.
        File arqOldCheq = localizarArquivoDOS(new File(dirOrigem + "OLDCHEQ.dbf"));
        File arqCheqRem = localizarArquivoDOS(new File(dirOrigem + "CHEQUES.dbf"));
        File arqCadCli = localizarArquivoDOS(new File(dirOrigem + "CADCLI.dbf"));

        // All three tables are required; if any one is missing nothing is copied and the
        // no-DOS-files message is shown instead.
        if (arqOldCheq.exists() == true &&
            arqCheqRem.exists() == true &&
            arqCadCli.exists() == true) {
          // Each earlier copy in the data directory is deleted before copying, so the import reads
          // the tables just copied rather than ones left from a previous run.
          File oldCheqDest = new File(dirDestino + "OLDCHEQ.dbf");
          oldCheqDest.delete();
          File cheqRemDest = new File(dirDestino + "CHEQUES.dbf");
          cheqRemDest.delete();
          File cadCliDest = new File(dirDestino + "CADCLI.dbf");
          cadCliDest.delete();

          Util.copiar(arqOldCheq, oldCheqDest);
          Util.copiar(arqCheqRem, cheqRemDest);
          Util.copiar(arqCadCli, cadCliDest);

          // The wait cursor stays on for the whole import and is set back either just below after
          // success or in the catch on failure.
          this.getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));

          //Importa
          int qtdTotalCheques = this.importarVersaoDOS(configDest);

          this.getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          // The count shown is the sum of rows read from OLDCHEQ and CHEQUES, which includes rows
          // whose import raised an error.
          this.exibirMensagem("Importação concluída com sucesso. "
                              + "Importados " + qtdTotalCheques + " cheques.");

          // The copied tables, configuration included, are removed only on success; the failure
          // path leaves them in the data directory.
          oldCheqDest.delete();
          cheqRemDest.delete();
          cadCliDest.delete();
          configDest.delete();
          try {
            // Auto-commit on the shared database connection is set back to true; any failure while
            // doing so is ignored so the dialog is still closed.
            ConexaoBancoDados.getConexao().setAutoCommit(true);
          }
          catch (Throwable e) {
          }

          // Gets the interface registered under the same name and closes it, ending the import
          // dialog.
          this.abrirInterface("DadosImportacaoBBCheque", null).fechar();
        }
        else
          this.exibirMensagem("A pasta informada não contém arquivos da versão DOS do BBCheque.");
      }
      else
        this.exibirMensagem("Arquivo de configuração não encontrado na pasta informada.");
    }
    catch (Throwable t) {
      // On any failure, including one rethrown by importarVersaoDOS, the cursor is restored, the
      // DBF connection closed and auto-commit turned back on before the error is shown.
      try {
        this.getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        PersistenciaDBF.getPersistenciaDBF().desconectar();
        ConexaoBancoDados.getConexao().setAutoCommit(true);
      }
      catch (SQLException e) {
        // If this cleanup itself throws an SQLException, that error is shown first and the
        // original error right after it.
        this.exibirMensagemErro(e);
      }
      this.exibirMensagemErro(t);
    }
  }

  /**
   * The file of the same name in the same folder, matched without regard to case (the DOS version
   * writes its names in upper case); the given file when there is none.
   */
  private static File localizarArquivoDOS(File arquivo) {
    // listFiles returns null when the folder does not exist or cannot be listed; the loop guard
    // then skips the search and the given file comes back, so the caller's exists() test decides.
    File[] arquivos = arquivo.getAbsoluteFile().getParentFile().listFiles();
    for (int i = 0; arquivos != null && i < arquivos.length; i++) {
      // Returns the first entry whose name matches; for CONFIG.dbf an entry named config.DBF is
      // the one returned.
      if (arquivos[i].getName().equalsIgnoreCase(arquivo.getName()))
        return arquivos[i];
    }
    return arquivo;
  }

  /**
   * Creates the instance on first use and hands back the same one afterwards.
   */
  public static ControleImportacaoBBChequeDOS getControleImportacaoBBChequeDOS() {
    if (controleImportacaoBBChequeDOS == null)
      controleImportacaoBBChequeDOS = new ControleImportacaoBBChequeDOS();
    return controleImportacaoBBChequeDOS;
  }

  /**
   * Importa os cheques transmitidos e a transmitir da versao anterior
   *
   * @param diretorioConfiguracao
   * @param convenenteCheque
   * @throws Throwable
   * @return int
   */
  public int importarCheques(File diretorioConfiguracao,
                             br.com.bb.plugins.negocio.cheques.
                             ConvenenteCheque convenenteCheque) throws Throwable {
    // Sum of the rows read in both passes, which the method returns.
    int qtdTotalCheques = 0;

    // Byte value stored in C1, C2 and C3 whenever they are not computed or the computed digit is
    // "X".
    byte zero = 0;


    // Handles of the two open DBF result lists; -1 means not yet opened, and the final catch
    // closes only handles that were opened.
    int oldCheq = -1;
    int cheqRem = -1;

    // Obtained before the try so the failure path can always call finalizar on it.
    br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barraProgresso = this.
            getFramePlugin().obterBarraProgresso();

    try {
      Vector vQtdCheques;
      // These domain objects are created once and reused for every row of both passes. A field
      // that a row does not set keeps the previous row's value, for example the emitter's
      // identification.
      br.com.bb.plugins.negocio.cheques.
                 Cheque cheque = new br.com.bb.plugins.negocio.cheques.
                                 Cheque();
      br.com.bb.plugins.negocio.cheques.
                 RemessaCheque remessaCheque = new br.com.bb.plugins.negocio.
                                               cheques.RemessaCheque();
      br.com.bb.plugins.negocio.cheques.
                 SituacaoCheque situacaoCheque = new br.com.bb.plugins.negocio.
                                                 cheques.SituacaoCheque();
      br.com.bb.plugins.negocio.comum.Identificacao id = new br.com.bb.plugins.negocio.comum.Identificacao();
      br.com.bb.plugins.negocio.comum.Pessoa pessoa = new br.com.bb.plugins.negocio.comum.Pessoa();
      br.com.bb.plugins.negocio.cheques.
                 EmitenteCheque emitente = new br.com.bb.plugins.negocio.cheques.EmitenteCheque();
      br.com.bb.plugins.negocio.comum.ContaCorrente contaCorrente;
      Vector ocorCheques = new Vector();

      // Set once on the identifier held by id; the per-row code below changes id's own relation
      // code, not this one.
      id.getIdentificador().setCodigoPessoaRel("0000002");

      // Every remessa saved below belongs to this holder and agreement number; only the remessa
      // number and date change between saves.
      remessaCheque.
              setCodigoPessoaConvenenteFK(
              convenenteCheque.getPessoa().getCodigoPessoa());
      remessaCheque.setNumeroConvenioChequeFK(convenenteCheque.
                                              getConfiguracaoCheque().
                                              getNumeroConvenioCheque());

      barraProgresso = this.getFramePlugin().obterBarraProgresso();
      // COUNT(*) arrives as text in the first column of the first row and becomes the progress
      // bar's maximum for the transmitted pass.
      vQtdCheques = PersistenciaDBF.getPersistenciaDBF().obterLista(
              "SELECT COUNT(*) FROM OLDCHEQ.DBF");
      int qtdCheques = Integer.parseInt( ( (String[])vQtdCheques.elementAt(0))[0]);
      barraProgresso.inicializar("Importando cheques transmitidos. Aguarde...",
                                 qtdCheques, false);

      // The column order here fixes the campos indexes used below: 0 AGENCIA, 1 NRCONTA, 2 COMP, 3
      // NRCHEQUE, 4 VALOR, 5 DTDEPO, 6 DTMOVIMEM, 7 DATAGRAVA, 8 DTMOVIMEN, 9 BANCO, 13 BANDA, 14
      // NOME, 16 CGCCPF, 18 NRREMESSA, 19 DTREMESSA, 20 to 23 OCOR1 to OCOR4, 24 SITUACAO, 25
      // JUROSDESC, 26 IOFDESC, 27 OUTROSENC. Reordering the SELECT shifts every index.
      oldCheq = PersistenciaDBF.getPersistenciaDBF().abrirLista("SELECT "
              + "AGENCIA, NRCONTA, COMP, NRCHEQUE, VALOR, DTDEPO, DTMOVIMEM, "
              + "DATAGRAVA, DTMOVIMEN, BANCO, C1, C2, C3, BANDA, NOME, "
              + "TIPO_INSC, CGCCPF, OBSERVACAO, NRREMESSA, DTREMESSA, "
              + "OCOR1, OCOR2, OCOR3, OCOR4, SITUACAO, JUROSDESC, IOFDESC, "
              + "OUTROSENC, DT_CONSULT, HR_CONSULT, ST_CONSULT, ST_BENEFIC "
              + "FROM OLDCHEQ.DBF");

      // Rows come twenty at a time from the open list; the same call at the end of each batch
      // fetches the next one, and an empty batch ends the loop.
      Vector vOldCheq = ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).
              obterProximosLista(oldCheq, 20);
      // Reset so it now counts rows read in this pass; the COUNT result is no longer needed once
      // the bar is set.
      qtdCheques = 0;
      while (vOldCheq.size() != 0) {

        for (int i = 0; i < vOldCheq.size(); i++) {
          try {
            // The bar is set before the counter moves, so it shows 0 for the first row and n-1 for
            // the n-th.
            barraProgresso.setValor(qtdCheques);
            // Incremented before any work, so a row whose import fails is still counted in the
            // total.
            qtdCheques++;
            String[] campos = (String[])vOldCheq.elementAt(i);

            cheque.setCodigoBanco(campos[9]);
            cheque.setCodigoCamaraCompensacao(campos[2]);
            // The agency prefix gets its mod-11 check digit appended; the C1 calculation further
            // down uses only its first four characters.
            cheque.setCodigoPrefixoAgencia(campos[0] + br.com.bb.plugins.
                                           utilitarios.Util.calculaDigitoMod11(
                    campos[0]));

            // The capture agency is the holder's credit-account agency for every cheque, not the
            // agency printed on the cheque.
            cheque.setCodigoPrefixoAgenciaCaptura(convenenteCheque.
                    getConfiguracaoCheque().getContaCorrenteCredito().
                    getAgencia().
                    getCodigoPrefixoAgencia());

            cheque.setNumeroContaCorrente(br.com.bb.plugins.utilitarios.Util.
                                          strZero(campos[1], 12));

            int x = -1;
            // Only the first "X" in the padded account is replaced by '0': "00001234567X" becomes
            // "000012345670".
            x = cheque.getNumeroContaCorrente().indexOf("X");
            if (x != -1) {
              cheque.setNumeroContaCorrente(cheque.getNumeroContaCorrente().
                                            substring(0, x) + '0' +
                                            cheque.getNumeroContaCorrente().
                                            substring(x + 1,
                    cheque.getNumeroContaCorrente().length()));
            }

            cheque.
                    setCodigoPessoaConvenenteFK(
                    convenenteCheque.getPessoa().getCodigoPessoa());
            cheque.setDataBomPara(br.com.bb.plugins.utilitarios.Util.
                                  strdataToDate(campos[5]));
            // The agreement number is brought to nine positions by Util.strZero before it is
            // stored on the cheque.
            cheque.setNumeroConvenioChequeFK(br.com.bb.plugins.utilitarios.Util.
                                             strZero(convenenteCheque.
                    getConfiguracaoCheque().getNumeroConvenioCheque(), 9));
            cheque.setNumeroImpressoCheque(campos[3]);
            // NRREMESSA arrives as decimal text, so it is parsed as a double and truncated: "12.0"
            // gives 12. A null value throws and the row ends with an error.
            cheque.setNumeroRemessaFK( ( (Double) Double.valueOf(campos[18])).
                                      longValue());

            // Remessa number zero is replaced by 999999, so all rows without a remessa are stored
            // under that one number.
            if (cheque.getNumeroRemessaFK() == 0) {
              cheque.setNumeroRemessaFK(999999);
            }

            cheque.setValor(Double.valueOf(campos[4]));
            // Number 0 is set before each save; the number read back after ChequeBD.salvar keys
            // the situations written for this cheque.
            cheque.setNumeroCheque(0);

            /*
             *  verifica emitente
             */
            contaCorrente = new br.com.bb.plugins.negocio.comum.ContaCorrente();
            // The account key is built from the cheque's agency prefix with its digit, its bank
            // and its padded account number.
            contaCorrente.getAgencia().setCodigoPrefixoAgencia(cheque.
                    getCodigoPrefixoAgencia());
            contaCorrente.getAgencia().getBanco().setCodigo(cheque.
                    getCodigoBanco());
            contaCorrente.setnumeroContaCorrente(cheque.
                                                 getNumeroContaCorrente());
            // Cleared so the lookup below shows whether this account already has an owner.
            contaCorrente.getPessoa().setCodigoPessoa(null);

            // When a row has neither a name nor a document, or the agreement holder does not
            // register emitters, only the agency is saved and the cheque has no emitter.
            if ( (campos[14] == null && campos[16] == null) ||
                convenenteCheque.getIndicadorCadastroEmitente() == 0) {
              // Only the agency is saved here; the cheque is stored with no emitter.
              br.com.bb.plugins.persistencia.comum.AgenciaBD.getAgenciaBD().
                      salvar(contaCorrente.getAgencia());
              cheque.setCodigoPessoaEmitenteFK(null);
            }
            else {

              // Cleared so that a relation code found for an earlier row is not taken for this
              // row's.
              id.setCodigoPessoaRel(null);
              // A document made only of zeros, such as "000", pads to fourteen zeros and is
              // treated as absent, so it is not looked up.
              if (campos[16] != null && !br.com.bb.plugins.utilitarios.Util.
                  padR(campos[16].trim(), 14, "0").
                  equals("00000000000000")) {
                id.setNumeroIdentificador(campos[16]);
                id.setCodigoPessoaRel(null);
                // The type depends on the length of the untrimmed value: eleven characters means
                // CPF, any other length CNPJ.
                if (campos[16].length() == 11)
                  id.getIdentificador().setCodigoIdentificador("CPF");
                else
                  id.getIdentificador().setCodigoIdentificador("CNPJ");

                // After this lookup the branches below test codigoPessoaRel to tell a document
                // already linked to a person from a new one.
                br.com.bb.plugins.persistencia.comum.IdentificacaoBD.
                        getIdentificacaoBD().obter(id);
              }
              else {
                // With no usable document, no identification is added for this row.
                id.setNumeroIdentificador(null);
              }

              // Looks up the account; when it already has an owner, that owner becomes the emitter
              // and no person, identification or account is written.
              br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.
                      getContaCorrenteBD().obter(contaCorrente);

              if (contaCorrente.getPessoa().getCodigoPessoa() == null) {
                // Neither the account nor the document leads to a person, so a new one is added;
                // without a name the label "Emitente conta:" plus the account number is used.
                if (id.getCodigoPessoaRel() == null) {
                  pessoa.setCodigoPessoa(null);

                  if (campos[14] != null)
                    pessoa.setNomePessoa(br.com.bb.plugins.utilitarios.Util.
                                         substituirCaracteresEspeciais(
                            campos[14]));
                  else
                    pessoa.setNomePessoa("Emitente conta:" +
                                         contaCorrente.getnumeroContaCorrente());

                  br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().
                          adicionar(pessoa);
                }
                else {
                  // The document already belongs to a person, who is loaded and reused instead of
                  // adding a new one.
                  pessoa.setCodigoPessoa(id.getCodigoPessoaRel());
                  br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().
                          obter(pessoa);
                }

                // The identification is added only for a document not yet linked to anyone; a
                // document the lookup linked keeps that link and is not added again.
                if (id.getNumeroIdentificador() != null &&
                    (id.getCodigoPessoaRel() == null ||
                     id.getCodigoPessoaRel().trim().length() == 0)) {
                  id.setCodigoPessoaRel(pessoa.getCodigoPessoa());
                  br.com.bb.plugins.persistencia.comum.IdentificacaoBD.
                          getIdentificacaoBD().adicionar(id);
                  emitente.setIdentificacao(id);
                }

                // The emitter and the account are saved with the chosen person, so a later row
                // with the same account finds this owner.
                emitente.setPessoa(pessoa);
                contaCorrente.setPessoa(pessoa);

                br.com.bb.plugins.persistencia.cheques.EmitenteChequeBD.
                        getEmitenteChequeBD().salvar(emitente);
                cheque.setCodigoPessoaEmitenteFK(pessoa.getCodigoPessoa());

                br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.
                        getContaCorrenteBD().salvar(contaCorrente);

              }
              else {
                // The account's owner is the emitter, and id's relation code is set to that owner.
                cheque.setCodigoPessoaEmitenteFK(contaCorrente.getPessoa().
                        getCodigoPessoa());
                id.setCodigoPessoaRel(contaCorrente.getPessoa().
                                      getCodigoPessoa());
              }
            }

            /**
             *  Numeros C1, C2 e C3
             */
            if (campos[13] != null) {
              cheque.setCodigoCMC7(campos[13]);
              cheque.setNumeroC1(zero);
              cheque.setNumeroC2(zero);
              cheque.setNumeroC3(zero);
            }
            else {
              String DV;
              cheque.setCodigoCMC7(null);
              // C1 covers compensation code, bank and the first four characters of the agency
              // prefix; compensation "018", bank "001" and agency "1234" plus digit give the input
              // "0180011234".
              DV = br.com.bb.plugins.utilitarios.Util.
                   calculaDigitoMod11(cheque.getCodigoCamaraCompensacao() +
                                      cheque.getCodigoBanco() +
                                      cheque.getCodigoPrefixoAgencia().
                                      substring(0, 4));

              // A result of "X" cannot be parsed as a byte, so it is stored as zero.
              if (!DV.equalsIgnoreCase("X"))
                cheque.setNumeroC1(Byte.parseByte(DV));
              else
                cheque.setNumeroC1(zero);

              // C2 covers the padded account number after the "X" replacement above.
              DV = br.com.bb.plugins.utilitarios.Util.
                   calculaDigitoMod11(cheque.getNumeroContaCorrente());

              if (!DV.equalsIgnoreCase("X"))
                cheque.setNumeroC2(Byte.parseByte(DV));
              else
                cheque.setNumeroC2(zero);

              // C3 covers the printed cheque number.
              DV = br.com.bb.plugins.utilitarios.Util.
                   calculaDigitoMod11(cheque.getNumeroImpressoCheque());
              if (!DV.equalsIgnoreCase("X"))
                cheque.setNumeroC3(Byte.parseByte(DV));
              else
                cheque.setNumeroC3(zero);
            }

            /**
             * adiciona situacao do cheque
             */
            situacaoCheque.setNumeroChequeFK( (long) 0);
            // SITUACAO is the code of the situation saved with the cheque, and it also tags each
            // occurrence added below.
            situacaoCheque.setCodigoSituacaoCheque(campos[24]);

            // DTMOVIMEN dates the situation when present and not blank; otherwise DTMOVIMEM is
            // used.
            if (campos[8] != null && campos[8].trim().length() != 0)
              situacaoCheque.setDataSituacaoCheque(br.com.bb.plugins.utilitarios.
                                                   Util.strdataToDate(campos[8]));
            else
              situacaoCheque.setDataSituacaoCheque(br.com.bb.plugins.utilitarios.
                  Util.
                  strdataToDate(campos[6]));

            // Still the 0 set above; the saved cheque's number is copied in again after the save.
            situacaoCheque.setNumeroChequeFK(cheque.getNumeroCheque());

            // A missing or non-numeric IOF, interest or other-charges value becomes 0.0 instead of
            // failing the row, since Double.valueOf throws on null as well as on bad text.
            try {
              situacaoCheque.setValorIOF(Double.valueOf(campos[26]));
            }
            catch (Throwable t) {
              situacaoCheque.setValorIOF(0.0);
            }

            try {
              situacaoCheque.setValorJuros(Double.valueOf(campos[25]));
            }
            catch (Throwable t) {
              situacaoCheque.setValorJuros(0.0);
            }

            try {
              situacaoCheque.setValorOutrosEncargos(Double.valueOf(campos[27]));
            }
            catch (Throwable t) {
              situacaoCheque.setValorOutrosEncargos(0.0);
            }

            // The occurrence list is shared across rows, so it is emptied before this row's
            // occurrences are added.
            ocorCheques.removeAllElements();

            br.com.bb.plugins.negocio.cheques.
                    TipoOcorrenciaCheque toc;
            // Each of OCOR1 to OCOR4 adds an occurrence only when it parses to a positive integer;
            // "00" adds nothing, and non-numeric text throws NumberFormatException, which ends the
            // row in its catch.
            if (campos[20] != null && Integer.parseInt(campos[20].trim()) > 0) {
              toc = new br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque();
              toc.setCodigoOcorrenciaCheque(campos[20]);
              toc.setCodigoSituacaoChequeRel(campos[24]);
              ocorCheques.addElement(toc);
            }
            if (campos[21] != null && Integer.parseInt(campos[21].trim()) > 0) {
              toc = new br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque();
              toc.setCodigoOcorrenciaCheque(campos[21]);
              toc.setCodigoSituacaoChequeRel(campos[24]);
              ocorCheques.addElement(toc);
            }
            if (campos[22] != null && Integer.parseInt(campos[22].trim()) > 0) {
              toc = new br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque();
              toc.setCodigoOcorrenciaCheque(campos[22]);
              toc.setCodigoSituacaoChequeRel(campos[24]);
              ocorCheques.addElement(toc);
            }
            if (campos[23] != null && Integer.parseInt(campos[23].trim()) > 0) {
              toc = new br.com.bb.plugins.negocio.cheques.TipoOcorrenciaCheque();
              toc.setCodigoOcorrenciaCheque(campos[23]);
              toc.setCodigoSituacaoChequeRel(campos[24]);
              ocorCheques.addElement(toc);
            }

            situacaoCheque.setTipoOcorrenciaCheque(ocorCheques);
            // Code "99" is stored as "98" for the current situation; a separate "99" situation is
            // written after the save.
            if (situacaoCheque.getCodigoSituacaoCheque().equals("99")) {
              situacaoCheque.setCodigoSituacaoCheque("98");
            }

            cheque.setSituacaoChequeAtual(situacaoCheque);

            // The cheque is saved with its current situation before the remessa and the extra
            // situation, both of which use the number read from it afterwards.
            br.com.bb.plugins.persistencia.cheques.ChequeBD.getChequeBD().salvar(
                    cheque);
            // A remessa is saved only when the number differs from the last one saved, so
            // consecutive rows with remessa 5, 5, 7 save remessa 5 once and then 7.
            if (cheque.getNumeroRemessaFK() != remessaCheque.getNumeroRemessa()) {
              // DTREMESSA dates the remessa when present and not blank; otherwise the
              // application's current date is used.
              if (campos[19] != null && campos[19].trim().length() > 0) {
                remessaCheque.setDataRemessa(br.com.bb.plugins.utilitarios.Util.
                                             strdataToDate(campos[19]));
              }
              else
                remessaCheque.setDataRemessa(br.com.bb.plugins.controle.
                                             infraestrutura.ControleAplicacao.
                                             getDataAtual());
              remessaCheque.setNumeroRemessa(cheque.getNumeroRemessaFK());

              br.com.bb.plugins.persistencia.cheques.RemessaChequeBD.
                      getRemessaChequeBD().salvar(remessaCheque);
            }

            // A second situation with code "99" follows the save: a record with today's date is
            // removed first, then one dated from DATAGRAVA is saved.
            situacaoCheque.setNumeroChequeFK(cheque.getNumeroCheque());
            situacaoCheque.setCodigoSituacaoCheque("99");
            ocorCheques.removeAllElements(); // the occurrences belong to the situation saved above
            situacaoCheque.setDataSituacaoCheque(br.com.bb.plugins.controle.
                    infraestrutura.ControleAplicacao.getDataAtual());
            br.com.bb.plugins.persistencia.cheques.SituacaoChequeBD.
                    getSituacaoChequeBD().remover(situacaoCheque);
            situacaoCheque.setDataSituacaoCheque(br.com.bb.plugins.utilitarios.
                                                 Util.strdataToDate(campos[7]));
            br.com.bb.plugins.persistencia.cheques.SituacaoChequeBD.
                    getSituacaoChequeBD().salvar(situacaoCheque);
          }
          catch (Throwable t) {
            // An error in one row is shown and the loop goes on with the next row.
            this.exibirMensagemErro(t);
          }
        }

        vOldCheq = ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).
                   obterProximosLista(oldCheq, 20);
      }

      ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).fecharLista(oldCheq);

      qtdTotalCheques += qtdCheques;

      // The pending pass counts CHEQUES.DBF rows and restarts the progress bar with that maximum.
      vQtdCheques = PersistenciaDBF.getPersistenciaDBF().obterLista(
              "SELECT COUNT(*) FROM CHEQUES.DBF");
      qtdCheques = Integer.parseInt( ( (String[])vQtdCheques.elementAt(0))[0]);
      barraProgresso.finalizar();
      barraProgresso = this.getFramePlugin().obterBarraProgresso();
      barraProgresso.inicializar(
              "Importando cheques à transmitir. Aguarde...", qtdCheques, false);

      // Indexes for this SELECT differ from the first pass: 0 AGENCIA, 1 NRCONTA, 2 COMP, 3
      // NRCHEQUE, 4 VALOR, 5 DTDEPO, 6 DATAGRAVA, 7 BANCO, 8 BANDA, 9 NOME, 16 CGCCPF.
      cheqRem = PersistenciaDBF.getPersistenciaDBF().abrirLista("SELECT "
              + "AGENCIA, NRCONTA, COMP, NRCHEQUE, VALOR, DTDEPO, DATAGRAVA, "
              + "BANCO, BANDA, NOME, C1, C2, C3, LINHA1, CONFERIDO, "
              + "TIPO_INSC, CGCCPF, DT_CONSULT, HR_CONSULT, ST_CONSULT, ST_BENEFIC "
              + "FROM CHEQUES.DBF");

      Vector vCheqRem = ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).
                        obterProximosLista(cheqRem, 20);
      qtdCheques = 0;
      while (vCheqRem.size() != 0) {

        for (int i = 0; i < vCheqRem.size(); i++) {
          try {
            barraProgresso.setValor(qtdCheques);
            qtdCheques++;
            String[] campos = (String[])vCheqRem.elementAt(i);
            // The bank comes from column 7 here, not column 9 as in the transmitted pass.
            cheque.setCodigoBanco(campos[7]);
            cheque.setCodigoCamaraCompensacao(campos[2]);
            cheque.setCodigoPrefixoAgencia(campos[0] + br.com.bb.plugins.
                                           utilitarios.Util.calculaDigitoMod11(
                    campos[0]));

            cheque.setCodigoPrefixoAgenciaCaptura(convenenteCheque.
                    getConfiguracaoCheque().getContaCorrenteCredito().
                    getAgencia().
                    getCodigoPrefixoAgencia());
            cheque.setDataBomPara(br.com.bb.plugins.utilitarios.Util.
                                  strdataToDate(campos[5]));
            cheque.setNumeroContaCorrente(br.com.bb.plugins.utilitarios.Util.
                                          strZero(campos[1], 12));
            cheque.setNumeroConvenioChequeFK(br.com.bb.plugins.utilitarios.Util.
                                             strZero(convenenteCheque.
                    getConfiguracaoCheque().getNumeroConvenioCheque(), 9));
            cheque.setNumeroImpressoCheque(campos[3]);
            // Cheques still to transmit carry remessa 0, and no remessa record is saved in this
            // pass.
            cheque.setNumeroRemessaFK(0);
            cheque.setValor(Double.valueOf(campos[4]));
            cheque.setNumeroCheque(0);
            cheque.
                    setCodigoPessoaConvenenteFK(
                    convenenteCheque.getPessoa().getCodigoPessoa());

            /**
             * verifica emitente
             */
            contaCorrente = new br.com.bb.plugins.negocio.comum.ContaCorrente();
            contaCorrente.getAgencia().setCodigoPrefixoAgencia(cheque.
                    getCodigoPrefixoAgencia());
            contaCorrente.getAgencia().getBanco().setCodigo(cheque.
                    getCodigoBanco());
            contaCorrente.setnumeroContaCorrente(cheque.
                                                 getNumeroContaCorrente());
            contaCorrente.getPessoa().setCodigoPessoa(null);

            // Same emitter rule as the transmitted pass, with the name read from column 9.
            if ( (campos[9] == null && campos[16] == null) ||
                convenenteCheque.getIndicadorCadastroEmitente() == 0) {
              br.com.bb.plugins.persistencia.comum.AgenciaBD.getAgenciaBD().
                      salvar(contaCorrente.getAgencia());
              cheque.setCodigoPessoaEmitenteFK(null);
            }
            else {
              id.setCodigoPessoaRel(null);
              // Unlike the transmitted pass, any non-null document is looked up, including one
              // made only of zeros.
              if (campos[16] != null) {
                id.setNumeroIdentificador(campos[16]);
                id.setCodigoPessoaRel(null);
                if (campos[16].length() == 11)
                  id.getIdentificador().setCodigoIdentificador("CPF");
                else
                  id.getIdentificador().setCodigoIdentificador("CNPJ");

                br.com.bb.plugins.persistencia.comum.IdentificacaoBD.
                        getIdentificacaoBD().obter(id);
              }
              else {
                id.setNumeroIdentificador(null);
              }

              br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.
                      getContaCorrenteBD().obter(contaCorrente);

              if (contaCorrente.getPessoa().getCodigoPessoa() == null) {
                if (id.getCodigoPessoaRel() == null) {
                  pessoa.setCodigoPessoa(null);
                  // The new person's name comes from NOME alone; there is no account-number label
                  // in this pass.
                  pessoa.setNomePessoa(br.com.bb.plugins.utilitarios.Util.
                                       substituirCaracteresEspeciais(
                          campos[9]));
                  br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().
                          adicionar(pessoa);
                }
                else {
                  pessoa.setCodigoPessoa(id.getCodigoPessoaRel());
                  br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().
                          obter(pessoa);
                }

                if (id.getNumeroIdentificador() != null &&
                    (id.getCodigoPessoaRel() == null ||
                     id.getCodigoPessoaRel().trim().length() == 0)) {
                  id.setCodigoPessoaRel(pessoa.getCodigoPessoa());
                  br.com.bb.plugins.persistencia.comum.IdentificacaoBD.
                          getIdentificacaoBD().adicionar(id);
                  emitente.setIdentificacao(id);
                }

                emitente.setPessoa(pessoa);
                contaCorrente.setPessoa(pessoa);

                br.com.bb.plugins.persistencia.cheques.EmitenteChequeBD.
                        getEmitenteChequeBD().salvar(emitente);
                cheque.setCodigoPessoaEmitenteFK(pessoa.getCodigoPessoa());

                br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.
                        getContaCorrenteBD().salvar(contaCorrente);

              }
              else {
                cheque.setCodigoPessoaEmitenteFK(contaCorrente.getPessoa().
                        getCodigoPessoa());
                id.setCodigoPessoaRel(contaCorrente.getPessoa().
                                      getCodigoPessoa());
              }
            }

            /**
             * Numeros C1, C2 e C3
             */
            if (campos[8] != null) {
              cheque.setCodigoCMC7(campos[8]);
              cheque.setNumeroC1(zero);
              cheque.setNumeroC2(zero);
              cheque.setNumeroC3(zero);
            }
            else {
              String DV;
              cheque.setCodigoCMC7(null);

              DV = br.com.bb.plugins.utilitarios.Util.
                   calculaDigitoMod11(cheque.getCodigoCamaraCompensacao() +
                                      cheque.getCodigoBanco() +
                                      cheque.getCodigoPrefixoAgencia().
                                      substring(0, 4));
              if (!DV.equalsIgnoreCase("X"))
                cheque.setNumeroC1(Byte.parseByte(DV));
              else
                cheque.setNumeroC1(zero);

              DV = br.com.bb.plugins.utilitarios.Util.
                   calculaDigitoMod11(cheque.getNumeroContaCorrente());

              if (!DV.equalsIgnoreCase("X"))
                cheque.setNumeroC2(Byte.parseByte(DV));
              else
                cheque.setNumeroC2(zero);

              DV = br.com.bb.plugins.utilitarios.Util.
                   calculaDigitoMod11(cheque.getNumeroImpressoCheque());
              if (!DV.equalsIgnoreCase("X"))
                cheque.setNumeroC3(Byte.parseByte(DV));
              else
                cheque.setNumeroC3(zero);
            }

            /**
             * Adiciona situacao do cheque
             */
            situacaoCheque.setNumeroChequeFK( (long) 0);
            // Every pending cheque gets situation "99" dated from DATAGRAVA.
            situacaoCheque.setCodigoSituacaoCheque("99");
            situacaoCheque.setDataSituacaoCheque(br.com.bb.plugins.utilitarios.
                                                 Util.strdataToDate(campos[6]));

            cheque.setSituacaoChequeAtual(situacaoCheque);

            br.com.bb.plugins.persistencia.cheques.ChequeBD.getChequeBD().salvar(
                    cheque);
            // From here on the situation carries the number read from the saved cheque.
            situacaoCheque.setNumeroChequeFK(cheque.getNumeroCheque());

            // Day, month and year of DATAGRAVA are compared with the application's current date;
            // the time of day plays no part.
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(cheque.getSituacaoChequeAtual().getDataSituacaoCheque());
            GregorianCalendar gc1 = new GregorianCalendar();
            gc1.setTime(br.com.bb.plugins.controle.infraestrutura.
                        ControleAplicacao.getDataAtual());

            // When the recording day is not today, a situation record with today's date is removed
            // for this cheque; for a cheque recorded today nothing is removed.
            if (gc.get(Calendar.DAY_OF_MONTH) != gc1.get(Calendar.DAY_OF_MONTH) ||
                gc.get(Calendar.MONTH) != gc1.get(Calendar.MONTH) ||
                gc.get(Calendar.YEAR) != gc1.get(Calendar.YEAR)) {
              situacaoCheque.setDataSituacaoCheque(br.com.bb.plugins.controle.
                  infraestrutura.ControleAplicacao.getDataAtual());
              br.com.bb.plugins.persistencia.cheques.SituacaoChequeBD.
                      getSituacaoChequeBD().
                      remover(situacaoCheque);
            }
          }
          catch (Throwable t) {
            this.exibirMensagemErro(t);
          }
        }

        vCheqRem = ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).
                   obterProximosLista(cheqRem, 20);
      }

      ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).fecharLista(cheqRem);

      // After both passes the holder is saved with filial "000" and the seu-número indicator "1".
      convenenteCheque.setIdentificadorFilial("000");
      convenenteCheque.setIndicadorSeuNumero("1");
      br.com.bb.plugins.persistencia.cheques.
              ConvenenteChequeBD.getConvenenteChequeBD().salvar(
              convenenteCheque);

      // The total returned is rows read in the transmitted pass plus rows read in the pending
      // pass.
      qtdTotalCheques += qtdCheques;

      barraProgresso.finalizar();

      // The DBF connection is closed at the end of a successful import as well as in the catch
      // below.
      br.com.bb.plugins.persistencia.comum.PersistenciaDBF.getPersistenciaDBF().
              desconectar();

      return qtdTotalCheques;
    }
    catch (Throwable t) {
      // Closes whichever result lists were opened, finishes the bar and disconnects, then throws a
      // new Throwable that carries only the original message.
      if (cheqRem != -1)
        ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).fecharLista(cheqRem);
      if (oldCheq != -1)
        ( (Persistencia) PersistenciaDBF.getPersistenciaDBF()).fecharLista(oldCheq);

      barraProgresso.finalizar();

      br.com.bb.plugins.persistencia.comum.PersistenciaDBF.getPersistenciaDBF().
              desconectar();

      throw new Throwable(t.getMessage());
    }
  }

  /**
   * Realiza a leitura das configuracoes da versao anterior do BBCheques
   */
  public br.com.bb.plugins.negocio.cheques.ConvenenteCheque importarConfiguracao(
          File diretorioConfiguracao) {

    try {
      // Reads the first CONFIG.DBF row; indexes used: 0 AGEN_CLI, 1 CONTA_CLI, 2 NRCONVENIO, 4
      // TIPO_INSCR, 5 CGCCPF_CLI, 12 REMESSA, 13 DIGIT_NOME, 14 VIAS_FICHA, 15 BX_RETORNO.
      Vector v = br.com.bb.plugins.persistencia.comum.PersistenciaDBF.
                 getPersistenciaDBF().
                 obterLista("SELECT " +
                            "AGEN_CLI, CONTA_CLI, NRCONVENIO, CLIENTE, TIPO_INSCR, CGCCPF_CLI, " +
                            "LOGRADOURO, NUMERO, COMPLEMENT, CIDADE, CEP, ESTADO, " +
                            "REMESSA, DIGIT_NOME, VIAS_FICHA, BX_RETORNO " +
                            "FROM CONFIG.DBF");
      String[] campos = (String[])v.elementAt(0);
      br.com.bb.plugins.negocio.comum.Identificacao id = new br.com.bb.plugins.negocio.comum.Identificacao();
      id.setCodigoPessoaIdentificadorRel("0000002");
      // TIPO_INSCR "1" means CPF; any other value, null included, means CNPJ.
      if (campos[4] != null && campos[4].equalsIgnoreCase("1"))
        id.getIdentificador().setCodigoIdentificador("CPF");
      else
        id.getIdentificador().setCodigoIdentificador("CNPJ");
      id.setNumeroIdentificador(campos[5]);
      // The holder's document is looked up and its relation code gives the person loaded next;
      // importarVersaoDOS rejects a holder whose person code ends up null.
      br.com.bb.plugins.persistencia.comum.IdentificacaoBD.getIdentificacaoBD().
              obter(id);

      br.com.bb.plugins.negocio.comum.Pessoa pessoa = new br.com.bb.plugins.negocio.comum.Pessoa();
      pessoa.setCodigoPessoa(id.getCodigoPessoaRel());
      br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().obter(pessoa);
      br.com.bb.plugins.negocio.cheques.ConfiguracaoCheque ccheque = new br.com.
              bb.plugins.negocio.cheques.ConfiguracaoCheque();
      ccheque.setNumeroConvenioCheque(campos[2]);

      br.com.bb.plugins.negocio.comum.Banco banco = new br.com.bb.plugins.negocio.comum.Banco();
      // The credit account's bank is fixed to code "001" and loaded before the agency that refers
      // to it.
      banco.setCodigo("001");
      br.com.bb.plugins.persistencia.comum.BancoBD.getBancoBD().obter(banco);

      br.com.bb.plugins.negocio.comum.Agencia agencia = new br.com.bb.plugins.
              negocio.comum.Agencia();
      // The agency prefix is taken as stored in CONFIG.DBF, with no check digit appended, unlike
      // the cheque agencies.
      agencia.setCodigoPrefixoAgencia(campos[0]);
      agencia.setBanco(banco);
      br.com.bb.plugins.persistencia.comum.AgenciaBD.getAgenciaBD().obter(
              agencia);

      br.com.bb.plugins.negocio.comum.ContaCorrente cc = new br.com.bb.plugins.
              negocio.comum.ContaCorrente();
      cc.setAgencia(agencia);
      // The account number is filled to twelve positions with "0" by Util.padR.
      cc.setnumeroContaCorrente(br.com.bb.plugins.utilitarios.Util.padR(
              campos[1],12,"0"));
      cc.setPessoa(pessoa);
      br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.getContaCorrenteBD().
              obter(cc);
      ccheque.setContaCorrenteCredito(cc);

      br.com.bb.plugins.negocio.cheques.ConvenenteCheque convenenteCheque = new br.com.bb.plugins.negocio.cheques.ConvenenteCheque();
      convenenteCheque.setPessoa(pessoa);
      convenenteCheque.setIdentificacao(id);
      convenenteCheque.setAgenciaCaptura(agencia);
      convenenteCheque.setConfiguracaoCheque(ccheque);
      // The next remessa is the last recorded one plus one: REMESSA "41.0" gives 42.
      convenenteCheque.setNumeroProximaRemessa(Double.valueOf(campos[12]).
                                               longValue() + 1);
      // VIAS_FICHA is decimal text truncated to a byte: "2.0" gives 2.
      convenenteCheque.setNumeroViasCapaLote( ( (Double) Double.valueOf(
              campos[14])).byteValue());

      // BX_RETORNO "S" in either case sets the external-movement import indicator to 1, anything
      // else to 0; a null value throws and the method returns null.
      if (campos[15].equalsIgnoreCase("S"))
        convenenteCheque.setIndicadorImportacaoMovimentoExterno(Byte.parseByte("1"));
        else
          convenenteCheque.setIndicadorImportacaoMovimentoExterno(Byte.parseByte(
                  "0"));

      // DIGIT_NOME "N" turns emitter registration off (0) and any other value on (1); this decides
      // whether importarEmitentes runs and whether cheque emitters are registered.
      if (campos[13].equalsIgnoreCase("N"))
        convenenteCheque.setIndicadorCadastroEmitente(Byte.parseByte("0"));
        else
          convenenteCheque.setIndicadorCadastroEmitente(Byte.parseByte("1"));

      return convenenteCheque;
    }
    catch (Throwable t) {
      // Any failure, an empty CONFIG.DBF included, shows the error and leads to the null return
      // that importarVersaoDOS turns into its holder error.
      this.exibirMensagemErro(t);
    }
    return null;
  }

  /**
   * Importa emitentes
   *
   * @param diretorioConfiguracao
   */
  public void importarEmitentes(File diretorioConfiguracao) {

    // Obtained outside the try so finalizar runs after both success and failure.
    br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barra = this.
            getFramePlugin().obterBarraProgresso();

    try {
      // All CADCLI rows are read at once; indexes: 0 AGENCIA, 1 NRCONTA, 2 BANCO, 3 CGCCPF, 4
      // NOME.
      Vector v = br.com.bb.plugins.persistencia.comum.PersistenciaDBF.
                 getPersistenciaDBF().
                 obterLista(
              "SELECT " +
              "AGENCIA, NRCONTA, BANCO, CGCCPF, NOME " +
              "FROM CADCLI.DBF");

      // The bar is driven through setMensagem and setValorMaximo rather than inicializar, with one
      // step per client row.
      barra.setMensagem("Aguarde. Importando Emitentes...");
      barra.setValorMaximo(v.size());
      // id, pessoa, tp, conta and emitenteCheque are reused for every row; each row resets only
      // the codes it needs before its lookups.
      br.com.bb.plugins.negocio.comum.Identificacao id = new br.com.bb.plugins.negocio.comum.Identificacao();
      id.setCodigoPessoaIdentificadorRel("0000002");
      br.com.bb.plugins.negocio.comum.Pessoa pessoa = new br.com.bb.plugins.negocio.comum.Pessoa();
      br.com.bb.plugins.negocio.comum.TipoPessoa tp = new br.com.bb.plugins.negocio.comum.TipoPessoa();
      pessoa.setTipoPessoa(tp);
      br.com.bb.plugins.negocio.comum.ContaCorrente conta = new br.com.bb.plugins.
              negocio.comum.ContaCorrente();

      br.com.bb.plugins.negocio.cheques.EmitenteCheque emitenteCheque = new br.
              com.bb.plugins.negocio.cheques.EmitenteCheque();

      for (int i = 0; i < v.size(); i++) {
        try {
          barra.setValor(i);
          String[] campos = (String[])v.elementAt(i);

          // Cleared first so the lookup below reports an owner only for this row's account.
          conta.getPessoa().setCodigoPessoa(null);

          // Rows missing agency, account or bank are skipped.
          if (campos[0] != null && campos[1] != null && campos[2] != null) {

            conta.setAgencia(new br.com.bb.plugins.negocio.comum.Agencia());
            // The agency gets its mod-11 digit appended, matching the agency keys written by
            // importarCheques.
            conta.getAgencia().setCodigoPrefixoAgencia(campos[0] +
                    br.com.bb.plugins.utilitarios.Util.calculaDigitoMod11(
                    campos[0]));
            // The account is filled to twelve positions with "0" by Util.padR.
            conta.setnumeroContaCorrente(br.com.bb.plugins.utilitarios.Util.
                                         padR(campos[1], 12, "0"));
            conta.getAgencia().getBanco().setCodigo(campos[2]);

            emitenteCheque.getPessoa().setCodigoPessoa(null);
            emitenteCheque.getIdentificacao().setCodigoPessoaRel(null);

            br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.
                    getContaCorrenteBD().obter(conta);

            // An account that already has an owner is left untouched; only accounts without one
            // get an emitter.
            if (conta.getPessoa().getCodigoPessoa() == null) {

              id.setNumeroIdentificador(null);
              id.setCodigoPessoaRel(null);
              pessoa.setCodigoPessoa(null);

              // A document made only of zeros is treated as absent and not looked up.
              if (campos[3] != null && !br.com.bb.plugins.utilitarios.Util.
                  padL(campos[3].trim(), 14, "0").
                  equals("00000000000000")) {
                id.setNumeroIdentificador(campos[3]);

                br.com.bb.plugins.persistencia.comum.IdentificacaoBD.
                        getIdentificacaoBD().obter(id);
              }

              // The document is already linked to a person, so that person and identification are
              // reused.
              if (id.getCodigoPessoaRel() != null) {
                pessoa.setCodigoPessoa(id.getCodigoPessoaRel());
                br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().obter(
                        pessoa);
                emitenteCheque.setPessoa(pessoa);
                emitenteCheque.setIdentificacao(id);
              }
              else {
                // Unknown document with a name: a new person with that name becomes the emitter; a
                // document also sets the person type, 1 for an eleven-character trimmed value
                // (CPF) and 2 otherwise (CNPJ).
                if (campos[4] != null) {
                  pessoa.setNomePessoa(campos[4]);
                  emitenteCheque.setPessoa(pessoa);

                  if (id.getNumeroIdentificador() != null) {
                    if (campos[3].trim().length() == 11) {
                      tp.setCodigoTipoPessoa(1);
                      id.setCodigoIdentificador("CPF");
                    }
                    else {
                      tp.setCodigoTipoPessoa(2);
                      id.setCodigoIdentificador("CNPJ");
                    }
                    id.setCodigoPessoaRel(pessoa.getCodigoPessoa());
                    emitenteCheque.setIdentificacao(id);
                  }
                }
                else {
                  // No name and no document: the row is skipped and nothing is saved.
                  if (id.getNumeroIdentificador() == null) {
                    continue;
                  }
                  else {
                    if (campos[3].trim().length() == 11) {
                      tp.setCodigoTipoPessoa(1);
                      id.setCodigoIdentificador("CPF");
                    }
                    else {
                      tp.setCodigoTipoPessoa(2);
                      id.setCodigoIdentificador("CNPJ");
                    }
                    // No name but a document: the person is named "Inscrição" followed by the
                    // document number.
                    pessoa.setNomePessoa("Inscrição" + id.getNumeroIdentificador());
                    emitenteCheque.setIdentificacao(id);
                    emitenteCheque.setPessoa(pessoa);
                  }
                }
              }
              // The emitter is saved first, then the account is linked to the emitter's person and
              // saved.
              br.com.bb.plugins.persistencia.cheques.EmitenteChequeBD.
                      getEmitenteChequeBD().salvar(emitenteCheque);
              conta.setPessoa(emitenteCheque.getPessoa());
              br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.
                      getContaCorrenteBD().salvar(conta);
            }
          }
        }
        catch (Throwable t) {
          // An error in one row is ignored silently and the loop goes on.
          ;
        }
      }
    }
    catch (Throwable t) {
      this.exibirMensagemErro(t);
    }
    // Runs after success or failure and closes the progress bar.
    barra.finalizar();
  }

  /**
   * @param diretorio
   * @throws Throwable
   * @return int
   */
  public int importarVersaoDOS(File diretorio) throws Throwable {
    // The holder comes first because importarCheques reads its agreement number, credit agency and
    // emitter flag.
    br.com.bb.plugins.negocio.cheques.ConvenenteCheque convenenteCheque = this.importarConfiguracao(diretorio);
    // A null holder, from a failed configuration read, or one with no person code stops the import
    // with this error before any cheque is read.
    if (convenenteCheque == null || convenenteCheque.getPessoa().getCodigoPessoa() == null)
      throw new Throwable("Dados não pertencem à Convenente.");
    // Emitters from CADCLI are imported only when emitter registration is on (1).
    if (convenenteCheque.getIndicadorCadastroEmitente() == 1)
      this.importarEmitentes(diretorio);
    // Returns the total rows read in both cheque passes.
    return this.importarCheques(diretorio, convenenteCheque);
  }
}
