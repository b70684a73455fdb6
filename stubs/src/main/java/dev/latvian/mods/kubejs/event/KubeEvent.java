// Stand-in for KubeJS's event base: what a script listener receives.
package dev.latvian.mods.kubejs.event;

/**
 * Empty here; KubeJS's KubeEvent has cancel, success and exit.
 */
public interface KubeEvent {
}
