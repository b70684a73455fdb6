// Stand-in for Minecraft's Enchantment (a data-driven registry entry; only its keys are named here).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
