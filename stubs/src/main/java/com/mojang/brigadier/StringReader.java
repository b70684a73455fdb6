// Stand-in for Brigadier's StringReader: a cursor over the command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() { return string; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public String getRemaining() { return string.substring(cursor); }
	public boolean canRead() { return canRead(1); }
	public boolean canRead(int length) { return cursor + length <= string.length(); }
	public char peek() { return string.charAt(cursor); }
	public char read() { return string.charAt(cursor++); }
	public void skip() { cursor++; }

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek())) skip();
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek())) skip();
		return string.substring(start, cursor);
	}

	public String readString() throws CommandSyntaxException {
		// Only double quotes open a quoted string, and any character may be escaped; Brigadier
		// also accepts single quotes and allows escaping only the quote and the backslash.
		if (!canRead() || peek() != '"') return readUnquotedString();
		skip();
		StringBuilder result = new StringBuilder();
		while (canRead()) {
			char c = read();
			if (c == '"') return result.toString();
			if (c == '\\' && canRead()) c = read();
			result.append(c);
		}
		throw CommandSyntaxException.create(this, "Unclosed quoted string");
	}

	/**
	 * No '.' is scanned, and empty input gives an invalid-integer error; Brigadier scans '.' and
	 * reports an expected integer.
	 */
	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '-')) skip();
		try {
			return Integer.parseInt(string.substring(start, cursor));
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.create(this, "Invalid integer '" + string.substring(start, Math.max(start, cursor)) + "'");
		}
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '-' || peek() == '.')) skip();
		try {
			return Double.parseDouble(string.substring(start, cursor));
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.create(this, "Invalid double");
		}
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String value = readUnquotedString();
		if (value.equals("true")) return true;
		if (value.equals("false")) return false;
		cursor = start;
		throw CommandSyntaxException.create(this, "Invalid bool, expected true or false but found '" + value + "'");
	}
}
