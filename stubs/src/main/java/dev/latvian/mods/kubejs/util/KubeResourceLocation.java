// Stand-in for KubeJS's KubeResourceLocation: the id a script gives.
package dev.latvian.mods.kubejs.util;

import net.minecraft.resources.ResourceLocation;

public record KubeResourceLocation(ResourceLocation wrapped) {
}
