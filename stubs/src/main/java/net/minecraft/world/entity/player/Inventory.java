// Stand-in for Minecraft's Inventory: 36 slots, armour and off hand, with the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/**
	 * Only the 36 main slots count; Minecraft's container also spans armour and off hand, 41
	 * slots.
	 */
	public int getContainerSize() {
		return items.size();
	}

	public ItemStack getItem(int slot) {
		return items.get(slot);
	}

	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	/** Puts the stack into the first empty slot; false when full. */
	public boolean add(ItemStack stack) {
		// A stack is never merged into a partial stack of the same item, as Minecraft does.
		for (int slot = 0; slot < items.size(); slot++) {
			if (items.get(slot).isEmpty()) {
				items.set(slot, stack);
				return true;
			}
		}
		return false;
	}

	public int countItem(Item item) {
		return items.stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
	}

	public void replaceWith(Inventory other) {
		for (int i = 0; i < items.size(); i++) items.set(i, other.items.get(i).copy());
		for (int i = 0; i < armor.size(); i++) armor.set(i, other.armor.get(i).copy());
		offhand.set(0, other.offhand.get(0).copy());
		selected = other.selected;
	}
}
