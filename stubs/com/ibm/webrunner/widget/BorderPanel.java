package com.ibm.webrunner.widget;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;

/**
 * BorderPanel - painel que desenha uma borda com um título na linha de cima.
 * <p>
 * Substituto (stand-in) da biblioteca externa de componentes com.ibm.webrunner.widget, escrito a partir
 * das chamadas feitas por este programa; contém só os membros que elas usam.
 * <p>
 * A borda fica a "gap" pixels da margem do painel; o conteúdo começa "thickness" pixels para dentro da
 * borda (abaixo do título, em cima). getInsets reserva esse espaço para os gerenciadores de layout.
 */
public class BorderPanel extends Panel {

	private String text = "";
	private Font textFont;
	private Color color = SystemColor.controlShadow;
	private int thickness = 4;
	private int gap = 2;
	private int style = BorderPanelStyle.LINE;

	public BorderPanel() {
		super();
	}

	/** Título exibido sobre a linha de cima da borda. */
	public void setText(String text) {
		this.text = (text == null) ? "" : text;
		repaint();
	}

	public void setTextFont(Font textFont) {
		this.textFont = textFont;
		repaint();
	}

	/** Cor da linha da borda. */
	public void setColor(Color color) {
		this.color = color;
		repaint();
	}

	/** Espaço entre a borda e o conteúdo. */
	public void setThickness(int thickness) {
		this.thickness = thickness;
		invalidate();
		repaint();
	}

	/** Espaço entre a margem do painel e a borda. */
	public void setGap(int gap) {
		this.gap = gap;
		invalidate();
		repaint();
	}

	/** BorderPanelStyle.LINE ou BorderPanelStyle.IN. */
	public void setStyle(int style) {
		this.style = style;
		repaint();
	}

	public Insets getInsets() {
		int margem = gap + 2 + thickness;
		return new Insets(gap + getAlturaTitulo() + thickness, margem, margem, margem);
	}

	public void paint(Graphics g) {
		int altura = getAlturaTitulo();
		int y = gap + altura / 2;
		int w = getWidth() - 2 * gap - 1;
		int h = getHeight() - y - gap - 1;
		if (style == BorderPanelStyle.IN) {
			g.setColor(SystemColor.controlShadow);
			g.drawRect(gap, y, w - 1, h - 1);
			g.setColor(SystemColor.controlLtHighlight);
			g.drawRect(gap + 1, y + 1, w - 1, h - 1);
		} else {
			g.setColor(color);
			g.drawRect(gap, y, w, h);
		}
		if (text.length() > 0) {
			Font fonte = (textFont != null) ? textFont : getFont();
			g.setFont(fonte);
			FontMetrics fm = g.getFontMetrics();
			int x = gap + 8;
			g.setColor(getBackground());
			g.fillRect(x - 2, gap, fm.stringWidth(text) + 4, altura);
			g.setColor(getForeground());
			g.drawString(text, x, gap + fm.getAscent());
		}
		super.paint(g);
	}

	private int getAlturaTitulo() {
		if (text.length() == 0)
			return 2;
		Font fonte = (textFont != null) ? textFont : getFont();
		if (fonte == null)
			fonte = new Font("Dialog", Font.PLAIN, 12);
		return getFontMetrics(fonte).getHeight();
	}
}
