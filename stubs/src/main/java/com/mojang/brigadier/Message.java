// Stand-in for Brigadier's Message: a text for feedback and errors.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
