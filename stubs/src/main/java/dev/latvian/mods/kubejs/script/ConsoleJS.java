// Stand-in for KubeJS's script consoles: lines are printed and the warnings and errors kept.
package dev.latvian.mods.kubejs.script;

import java.util.ArrayList;
import java.util.List;

public class ConsoleJS {
	public static final ConsoleJS STARTUP = new ConsoleJS(ScriptType.STARTUP);
	public static final ConsoleJS SERVER = new ConsoleJS(ScriptType.SERVER);
	public static final ConsoleJS CLIENT = new ConsoleJS(ScriptType.CLIENT);

	public final ScriptType scriptType;
	public final List<String> warnings = new ArrayList<>();
	public final List<String> errors = new ArrayList<>();

	public ConsoleJS(ScriptType scriptType) {
		this.scriptType = scriptType;
	}

	/**
	 * Prints to standard output only, whereas KubeJS's console writes through its logger and to
	 * the script log file.
	 */
	public void info(Object message) {
		System.out.println("[" + scriptType + "] " + message);
	}

	public void warn(Object message) {
		warnings.add(String.valueOf(message));
		System.out.println("[" + scriptType + "/WARN] " + message);
	}

	public void error(Object message) {
		errors.add(String.valueOf(message));
		System.out.println("[" + scriptType + "/ERROR] " + message);
	}

	public void error(String message, Throwable error) {
		error(message + ": " + error);
	}
}
