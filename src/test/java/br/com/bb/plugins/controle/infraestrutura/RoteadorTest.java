/*
 * Checks that Roteador.abrirInterface returns the same interface object for a name while that
 * interface is open, and a new object once it has been closed with fechar.
 */
package br.com.bb.plugins.controle.infraestrutura;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class RoteadorTest {

	@BeforeClass
	public static void prepararPastaBase() throws Exception {
		// A base folder already set by an earlier class in the same JVM is kept; otherwise a fresh
		// temp directory is used.
		if (System.getProperty("cheques.dir") == null)
			System.setProperty("cheques.dir", Files.createTempDirectory("cheques-roteador").toString());
	}

	@Test
	public void mesmaInterfaceEnquantoAbertaNovaDepoisDeFechar() {
		Roteador roteador = new Roteador();
		IInterfacePlugin primeira = roteador.abrirInterface("RemessasResumo", null);
		assertSame(primeira, roteador.abrirInterface("RemessasResumo", null));
		primeira.fechar();
		IInterfacePlugin segunda = roteador.abrirInterface("RemessasResumo", null);
		assertNotSame(primeira, segunda);
		// Closes the second instance too, so no interface is left open.
		segunda.fechar();
	}
}
