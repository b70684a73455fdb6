// Stand-in for KubeJS's TinyMap: a small map in insertion order (a shaped recipe's key).
package dev.latvian.mods.kubejs.util;

import java.util.LinkedHashMap;

public class TinyMap<K, V> extends LinkedHashMap<K, V> {
}
