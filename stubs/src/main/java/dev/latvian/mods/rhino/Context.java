// Stand-in for Rhino's Context: the script call's context, handed to Java methods that ask for it.
package dev.latvian.mods.rhino;

public class Context {
}
