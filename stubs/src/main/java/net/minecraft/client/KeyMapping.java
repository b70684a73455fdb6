// Stand-in for Minecraft's KeyMapping: a named key that counts its clicks until consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.IKeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();

	private final String name;
	private final String category;
	private final InputConstants.Key key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this(name, KeyConflictContext.UNIVERSAL, type, keyCode, category);
	}

	/**
	 * The conflict context is ignored in this stub, unlike NeoForge, which keeps it for its key
	 * conflict checks.
	 */
	public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
		this.key = type.getOrCreate(keyCode);
		this.category = category;
		ALL.add(this);
	}

	/** A press of the key: every mapping bound to it counts a click. */
	public static void click(InputConstants.Key key) {
		ALL.stream().filter(mapping -> mapping.key.equals(key)).forEach(mapping -> mapping.clickCount++);
	}

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public InputConstants.Key getKey() {
		return key;
	}
}
