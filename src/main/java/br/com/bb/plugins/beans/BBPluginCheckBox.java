package br.com.bb.plugins.beans;

import java.awt.Checkbox;

/**
 * BBPluginCheckBox - Caixa de marcação padrão das janelas do plug-in.
 */
public class BBPluginCheckBox extends Checkbox {

	public BBPluginCheckBox() {
		super();
	}
}
