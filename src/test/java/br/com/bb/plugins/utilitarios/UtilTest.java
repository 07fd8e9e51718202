/*
 * Tests Util's date parsing and formatting, the move to a weekday, money formatting with Brazilian
 * separators, applying and removing masks, and the padding helpers.
 */
package br.com.bb.plugins.utilitarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class UtilTest {

	@Test
	public void datas() {
		Date esperada = new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime();
		// Both ddMMyyyy and dd/MM/yyyy parse to midnight of the same day; 29 February is valid
		// because 2024 is a leap year.
		assertEquals(esperada, Util.strdataToDate("29022024"));
		assertEquals(esperada, Util.strdataToDate("29/02/2024"));
		assertEquals(esperada, Util.strdataToDate00("29/02/2024"));
		assertEquals("29022024", Util.formatarData(esperada, "DDMMAAAA"));
		assertEquals("29/02/2024", Util.formatarDataDDMMAAAA("29022024"));
		assertEquals("29/02/2024", Util.formataDataAAAAMMDD("2024-02-29"));
		// Each of these must throw IllegalArgumentException: a day that does not exist, since 2023
		// has no 29 February, empty text and a bare year.
		String[] invalidas = { "29022023", "32/01/2024", "", "2024" };
		for (int i = 0; i < invalidas.length; i++) {
			try {
				Util.strdataToDate(invalidas[i]);
				fail(invalidas[i]);
			} catch (IllegalArgumentException e) {
				// esperado
			}
		}
		// sábado 02/03/2024 -> segunda 04/03/2024; sexta fica
		assertEquals(Util.strdataToDate("04032024"), Util.dataUtil(Util.strdataToDate("02032024")).getTime());
		// A Friday is already a weekday, so it stays unchanged.
		assertEquals(Util.strdataToDate("01032024"), Util.dataUtil(Util.strdataToDate("01032024")).getTime());
	}

	@Test
	public void valores() {
		assertEquals("1.234,50", Util.formatarValor(1234.5, 2));
		assertEquals("0,05", Util.formatarValor(0.045, 2));
		assertEquals("1.234,50", Util.formatarValor("1234.5", 2));
		// Bare digits are read as cents, so 123450 gives 1.234,50; text with a point or comma is
		// read as a decimal amount, and 0.045 rounds up to 0,05.
		assertEquals("1.234,50", Util.formatarValor("123450", 2));
		assertEquals("1.234,50", Util.formatarValor("1.234,5", 2));
		assertEquals("123450", Util.desformatarValor("1.234,50"));
	}

	@Test
	public void mascaras() {
		assertEquals("1.234-5", Util.formatarString("12345", "9.999-9"));
		// Letters and digits both fill the A positions, so the trailing X is kept, and the literal
		// separators are inserted between them.
		assertEquals("00.000.012.345-X", Util.formatarString("00000012345X", "AA.AAA.AAA.AAA-A"));
		assertEquals("11.222.333/0001-81", Util.formatarString("11222333000181", "99.999.999/9999-99"));
		assertEquals("05/03/2024", Util.formatarString("05032024", "99/99/9999"));
		// Text that already carries the mask comes back unchanged.
		assertEquals("05/03/2024", Util.formatarString("05/03/2024", "99/99/9999"));
		assertEquals("12345", Util.desformatarString("1.234-5", "9.999-9"));
		// desformatarString drops the literal characters of the mask, so 3.00.25 leaves 30025.
		assertEquals("30025", Util.desformatarString("3.00.25", "A.AA.AA"));
	}

	@Test
	public void preenchimento() {
		// padR puts the fill characters on the left and padL puts them on the right.
		assertEquals("005", Util.padR("5", 3, "0"));
		assertEquals("50", Util.padL("5", 2, "0"));
		assertEquals("ab   ", Util.padL("ab", 5));
		assertEquals("00019", Util.strZero("19", 5));
		// strZero never truncates, so a value longer than the width is returned as it is.
		assertEquals("123456", Util.strZero("123456", 5));
	}
}
