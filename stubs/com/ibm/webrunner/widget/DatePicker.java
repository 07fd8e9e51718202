package com.ibm.webrunner.widget;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
 * Começa com a data de hoje (os chamadores não a definem antes de lê-la) e sempre guarda uma data
 * válida: um texto que não é data não é aceito e, ao sair do campo, ele volta à última data válida.
 */
public class DatePicker extends Panel {

	private final MaskedTextField campo = new MaskedTextField();
	private final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
	private Date data;

	public DatePicker() {
		super(new BorderLayout());
		formato.setLenient(false);
		campo.setColumns(10);
		campo.setMask("##/##/####");
		campo.setReturnLiterals(true);
		campo.setReturnBlanks(true);
		campo.setText(formato.format(Calendar.getInstance().getTime()));
		getDate();
		campo.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				getDate();
			}
		});
		add(campo, BorderLayout.CENTER);
	}

	/**
	 * A data que o campo mostra (à zero hora). Se o texto não é uma data válida, o campo volta à
	 * última data válida, que é a devolvida.
	 */
	public Date getDate() {
		String texto = campo.getText();
		try {
			if (texto.indexOf(' ') < 0) {
				data = formato.parse(texto);
				return (Date) data.clone();
			}
		} catch (ParseException e) {
			// não é data: fica a última válida
		}
		campo.setText(formato.format(data));
		return (Date) data.clone();
	}
}
