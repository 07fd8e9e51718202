/*
 * SUBSTITUTO (stand-in): não é o driver do banco. Escrito a partir dos seus chamadores
 * (PanelCadastroCheques.ativarLeitora/desativarLeitora) para rodar sem a leitora serial de CMC7.
 * As "leituras" vêm de um arquivo de texto, uma banda CMC7 por linha, indicado pelo parâmetro
 * "LeitoraArquivo" (ControleAplicacao.obterParametroConfiguracao; caminho relativo à pasta base
 * quando não absoluto). Cada leitura retira a primeira linha não vazia do arquivo.
 */
package br.com.bb.driver.l50;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class LeitorCM7C {

	private static final String PARAMETRO_ARQUIVO = "LeitoraArquivo";
	private static final long INTERVALO_ESPERA = 200;

	private static final Object trava = new Object();
	/** Conta os cancelamentos: uma leitura em espera termina quando ele muda. */
	private static int cancelamentos = 0;

	private LeitorCM7C() {
	}

	/**
	 * Leitura síncrona: espera a próxima linha do arquivo, copia seus bytes para buf (o resto de
	 * buf fica com espaços) e devolve 0. Devolve 1 sem esperar quando o parâmetro ou o arquivo
	 * não existem (sem leitora), e 2 quando winCancelaLeituraCM7CX encerra a espera. Os dois
	 * primeiros argumentos (parâmetros do dispositivo) não são usados.
	 */
	public static int winLeSincronoCM7CX(int a, int b, byte[] buf) {
		synchronized (trava) {
			int cancelamentosInicio = cancelamentos;
			File arquivo = obterArquivo();
			while (true) {
				if (arquivo == null || !arquivo.isFile())
					return 1;
				if (cancelamentos != cancelamentosInicio)
					return 2;
				String linha = retirarLinha(arquivo);
				if (linha != null) {
					byte[] bytes = linha.getBytes(StandardCharsets.ISO_8859_1);
					for (int i = 0; i < buf.length; i++)
						buf[i] = i < bytes.length ? bytes[i] : (byte) ' ';
					return 0;
				}
				try {
					trava.wait(INTERVALO_ESPERA);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return 2;
				}
			}
		}
	}

	/** Encerra as leituras em espera. */
	public static int winCancelaLeituraCM7CX() {
		synchronized (trava) {
			cancelamentos++;
			trava.notifyAll();
		}
		return 0;
	}

	private static File obterArquivo() {
		String nome = ControleAplicacao.obterParametroConfiguracao(PARAMETRO_ARQUIVO);
		if (nome == null || nome.trim().length() == 0)
			return null;
		File arquivo = new File(nome.trim());
		if (!arquivo.isAbsolute())
			arquivo = new File(ControleAplicacao.getDiretorioBase(), nome.trim());
		return arquivo;
	}

	/** Retira e devolve a primeira linha não vazia do arquivo, ou null quando não há. */
	private static String retirarLinha(File arquivo) {
		try {
			List<String> linhas = Files.readAllLines(arquivo.toPath(), StandardCharsets.ISO_8859_1);
			while (!linhas.isEmpty()) {
				String linha = linhas.remove(0);
				if (linha.trim().length() > 0) {
					Files.write(arquivo.toPath(), linhas, StandardCharsets.ISO_8859_1);
					return linha;
				}
			}
			return null;
		} catch (IOException e) {
			return null;
		}
	}
}
