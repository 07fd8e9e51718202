package com.ibm.webrunner.widget;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * DatePicker - componente para a entrada de uma data, digitada como dd/MM/yyyy.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 * <p>
 * Começa com a data de hoje (os chamadores não a definem antes de lê-la).
 */
public class DatePicker extends Panel {

	private final MaskedTextField campo = new MaskedTextField();

	public DatePicker() {
		super(new BorderLayout());
		campo.setColumns(10);
		campo.setMask("##/##/####");
		campo.setReturnLiterals(true);
		campo.setReturnBlanks(true);
		Calendar hoje = Calendar.getInstance();
		campo.setText(new SimpleDateFormat("dd/MM/yyyy").format(hoje.getTime()));
		add(campo, BorderLayout.CENTER);
	}

	/** A data digitada (à zero hora), ou null se o texto não é uma data válida. */
	public Date getDate() {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		formato.setLenient(false);
		String texto = campo.getText();
		if (texto.indexOf(' ') >= 0)
			return null;
		try {
			return formato.parse(texto);
		} catch (ParseException e) {
			return null;
		}
	}
}
