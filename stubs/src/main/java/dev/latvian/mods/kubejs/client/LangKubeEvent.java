// Stand-in for KubeJS's language file event.
package dev.latvian.mods.kubejs.client;

import dev.latvian.mods.kubejs.event.KubeEvent;

public class LangKubeEvent implements KubeEvent {
}
