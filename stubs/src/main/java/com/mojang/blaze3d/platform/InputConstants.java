// Stand-in for Blaze3D's InputConstants: key codes and the keys made of them.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class InputConstants {
	public static final int KEY_G = GLFW.GLFW_KEY_G, KEY_H = GLFW.GLFW_KEY_H;

	private InputConstants() {}

	public record Key(Type type, int value) {
		public int getValue() {
			return value;
		}
	}

	public enum Type {
		KEYSYM, SCANCODE, MOUSE;

		public Key getOrCreate(int keyCode) {
			return new Key(this, keyCode);
		}
	}
}
