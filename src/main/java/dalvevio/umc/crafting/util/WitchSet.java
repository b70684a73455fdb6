package dalvevio.umc.crafting.util;

import dalvevio.umc.crafting.item.WitchArmorItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Which witch-armour pieces an entity is wearing: hat on the head, robe or cloak on the chest,
 * boots on the feet. {@link #complete()} means all three slots are filled, {@link #fraction()}
 * gives the worn share.
 */
public record WitchSet(boolean hat, boolean robe, boolean cloak, boolean boots) {

	/** Reads which witch pieces {@code entity} currently wears (the item on each armour slot). */
	public static WitchSet of(LivingEntity entity) {
		WitchArmorItem.Piece head = pieceOf(entity.getItemBySlot(EquipmentSlot.HEAD));
		WitchArmorItem.Piece chest = pieceOf(entity.getItemBySlot(EquipmentSlot.CHEST));
		WitchArmorItem.Piece feet = pieceOf(entity.getItemBySlot(EquipmentSlot.FEET));
		// Robe and cloak both come from the chest slot, so at most one of them is true.
		return new WitchSet(
				head == WitchArmorItem.Piece.HAT,
				chest == WitchArmorItem.Piece.ROBE,
				chest == WitchArmorItem.Piece.CLOAK,
				feet == WitchArmorItem.Piece.BOOTS);
	}

	private static WitchArmorItem.Piece pieceOf(ItemStack stack) {
		// Empty slots and non-witch items give null. A witch piece in the wrong slot also matches
		// nothing.
		return stack.getItem() instanceof WitchArmorItem armor ? armor.getPiece() : null;
	}

	/** Worn pieces out of three (a cloak counts as the robe). */
	public int pieces() {
		return (hat ? 1 : 0) + (robe || cloak ? 1 : 0) + (boots ? 1 : 0);
	}

	/** All three pieces worn -- the full witch set. */
	public boolean complete() {
		return pieces() == 3;
	}

	/** The worn share of the set: 1.0 complete, otherwise pieces / 3. */
	public double fraction() {
		// Zero, one or two pieces give 0.0, about 0.333 and about 0.667.
		return complete() ? 1.0 : pieces() / 3.0;
	}
}
