// Stand-in for Minecraft's GuiGraphics: draws nothing, keeps the texts drawn in this frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	private final List<Component> texts = new ArrayList<>();

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		texts.add(text);
		return x + font.width(text);
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
	}

	/** The texts drawn so far. */
	public List<Component> drawnTexts() {
		return texts;
	}
}
