package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;

import java.awt.FileDialog;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

/**
 * ControleImportacao - Importação de arquivos de dados externos.
 * <br>O usuário escolhe o arquivo; cada linha é lida pelo leiaute de importação externa e
 * entregue ao IInterfaceImportacao, numa transação (autocommit desligado até o fim).
 */
public class ControleImportacao {

	/** Leiaute (ArquivoRemessa) dos arquivos de dados externos de cheques. */
	public static final String LEIAUTE_IMPORTACAO_EXTERNA = "IMPORTACAO_CHQ";

	private static ControleImportacao controleImportacao = null;

	private ControleImportacao() {
		super();
	}

	public static ControleImportacao getControleImportacao() {
		if (controleImportacao == null)
			controleImportacao = new ControleImportacao();
		return controleImportacao;
	}

	/** Pede o arquivo ao usuário e o importa; nada acontece quando ele cancela. */
	public void abrirImportacaoDadosExternos(IInterfaceImportacao interfaceImportacao) {
		FileDialog dialogo = new FileDialog(ControleAplicacao.getRoteadorPlugins().getFramePlugin(),
				"Importação de dados externos", FileDialog.LOAD);
		Roteador.exibirModal(dialogo);
		if (dialogo.getFile() == null)
			return;
		abrirImportacaoDadosExternos(interfaceImportacao, new File(dialogo.getDirectory(), dialogo.getFile()));
	}

	/**
	 * Importa o arquivo: iniciarImportacao, importar(registro) para cada registro lido e
	 * finalizarImportacao; qualquer erro vai para abortarImportacao.
	 */
	public void abrirImportacaoDadosExternos(IInterfaceImportacao interfaceImportacao, File arquivo) {
		IBarraProgresso barraProgresso = ControleAplicacao.getRoteadorPlugins().obterBarraProgresso();
		ArquivoRemessa leiaute = null;
		boolean arquivoAberto = false;
		try {
			leiaute = ArquivoRemessaBD.obterArquivoRemessa(LEIAUTE_IMPORTACAO_EXTERNA);
			int totalLinhas = contarLinhas(arquivo);
			ConexaoBancoDados.getConexao().setAutoCommit(false);
			interfaceImportacao.iniciarImportacao();
			leiaute.abrirArquivoEntrada(arquivo);
			arquivoAberto = true;
			barraProgresso.inicializar("Importando " + arquivo.getName() + ". Aguarde...", totalLinhas, false);
			int lidos = 0;
			RegistroRemessa registro;
			while ((registro = leiaute.lerRegistro()) != null) {
				interfaceImportacao.importar(registro);
				barraProgresso.setValor(++lidos);
			}
			arquivoAberto = false;
			leiaute.fecharArquivoEntrada();
			barraProgresso.finalizar();
			interfaceImportacao.finalizarImportacao();
		} catch (Throwable t) {
			barraProgresso.finalizar();
			if (arquivoAberto) {
				try {
					leiaute.fecharArquivoEntrada();
				} catch (Throwable t2) {
					// The import error is the one reported.
				}
			}
			interfaceImportacao.abortarImportacao(t);
		}
	}

	private static int contarLinhas(File arquivo) throws IOException {
		try (Stream<String> linhas = Files.lines(arquivo.toPath(), StandardCharsets.ISO_8859_1)) {
			return (int) linhas.count();
		}
	}
}
