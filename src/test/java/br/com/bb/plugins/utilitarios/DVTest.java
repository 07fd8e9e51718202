/*
 * Tests the DV check-digit routines: modulo 10 on the fields of a CMC7 band, modulo 11 with X as a
 * possible digit, and CPF and CNPJ validation, plus Util's text wrapper for modulo 11.
 */
package br.com.bb.plugins.utilitarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DVTest {

	/** As verificações de ControleCheques.validarCMC7 sobre a banda montada com os três campos. */
	@Test
	public void mod10DaBandaCMC7() {
		// The band is split into fields by position, and each check joins a field with the digit
		// that verifies it. Changing the final digit before the closing delimiter breaks only the
		// third check.
		String valida = "<00123451<0180001235>500001234566:";
		assertTrue(DV.verificarMod10(valida.substring(1, 8) + valida.substring(21, 22)));
		assertTrue(DV.verificarMod10(valida.substring(10, 20) + valida.substring(8, 9)));
		assertTrue(DV.verificarMod10(valida.substring(22, 33)));
		String invalida = "<00123451<0180001235>500001234567:";
		assertFalse(DV.verificarMod10(invalida.substring(22, 33)));
		// A letter among the digits makes the check fail rather than throw.
		assertFalse(DV.verificarMod10("0012A451"));
	}

	@Test
	public void mod11ComX() {
		assertEquals('9', DV.calcularMod11("0001"));
		assertEquals('9', DV.calcularMod11("00000000001"));
		assertEquals('3', DV.calcularMod11("1234"));
		// X stands for a computed digit of ten. verificarMod11 accepts a hyphen before the digit
		// and a lowercase x.
		assertEquals('X', DV.calcularMod11("0000000006"));
		assertEquals('0', DV.calcularMod11("0000000014"));
		assertEquals("X", Util.calculaDigitoMod11("0000000006"));
		assertTrue(DV.verificarMod11("00019"));
		assertTrue(DV.verificarMod11("0001-9"));
		assertTrue(DV.verificarMod11("0000000006x"));
		assertFalse(DV.verificarMod11("00010"));
	}

	@Test
	public void cpfECnpj() {
		assertTrue(DV.verificarCPF("390.533.447-05"));
		assertTrue(DV.verificarCPF("39053344705"));
		assertFalse(DV.verificarCPF("390.533.447-06"));
		assertTrue(DV.verificarCGC("45.317.892/0001-97"));
		assertFalse(DV.verificarCGC("45.317.892/0001-98"));
		// A CNPJ with one digit missing must fail rather than throw.
		assertFalse(DV.verificarCGC("4531789200019"));
	}
}
