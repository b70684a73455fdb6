// Stand-in for Minecraft's LootContextParamSet: a kind of loot context, by its name.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
