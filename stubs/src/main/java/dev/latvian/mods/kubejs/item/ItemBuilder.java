// Stand-in for KubeJS's ItemBuilder: a startup script's item (stack size, durability, texture) made into an Item.
package dev.latvian.mods.kubejs.item;

import dev.latvian.mods.kubejs.registry.BuilderBase;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemBuilder extends BuilderBase<Item> {
	public int maxStackSize = 64;
	public int maxDamage;
	public String texture;

	public ItemBuilder(ResourceLocation id) {
		super(id);
	}

	public ItemBuilder texture(String texture) {
		this.texture = texture;
		return this;
	}

	public ItemBuilder maxStackSize(int size) {
		this.maxStackSize = size;
		return this;
	}

	public ItemBuilder maxDamage(int damage) {
		this.maxDamage = damage;
		return this;
	}

	public Item.Properties createItemProperties() {
		Item.Properties properties = new Item.Properties();
		// Only durability or stack size is set here; KubeJS's builder also applies rarity, food
		// and more.
		return maxDamage > 0 ? properties.durability(maxDamage) : properties.stacksTo(maxStackSize);
	}

	@Override
	public Item createObject() {
		return new Item(createItemProperties());
	}
}
