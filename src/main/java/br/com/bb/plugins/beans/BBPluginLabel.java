package br.com.bb.plugins.beans;

import java.awt.Label;

/**
 * BBPluginLabel - Rótulo padrão das janelas do plug-in.
 */
public class BBPluginLabel extends Label {

	public BBPluginLabel() {
		super();
	}
}
