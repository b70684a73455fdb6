// Stand-in for Minecraft's vanilla tool tiers: those the stand-ins name.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public enum Tiers implements Tier {
	IRON(250, 6.0F, 2.0F, "incorrect_for_iron_tool", 14);

	private final int uses;
	private final float speed, damage;
	private final TagKey<Block> incorrect;
	private final int enchantmentValue;

	Tiers(int uses, float speed, float damage, String incorrect, int enchantmentValue) {
		this.uses = uses;
		this.speed = speed;
		this.damage = damage;
		this.incorrect = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(incorrect));
		this.enchantmentValue = enchantmentValue;
	}

	@Override public int getUses() { return uses; }
	@Override public float getSpeed() { return speed; }
	@Override public float getAttackDamageBonus() { return damage; }
	@Override public TagKey<Block> getIncorrectBlocksForDrops() { return incorrect; }
	@Override public int getEnchantmentValue() { return enchantmentValue; }
	/**
	 * Iron repairs with nothing here, whereas the game's iron tier repairs with iron ingots.
	 */
	@Override public Ingredient getRepairIngredient() { return Ingredient.EMPTY; }
}
