// Stand-in for Minecraft's Wolf: a tamable animal with a collar colour; its vanilla AI and taming by bone are not modelled.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
	private DyeColor collarColor = DyeColor.RED;

	public Wolf(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 8.0).add(Attributes.ATTACK_DAMAGE, 4.0);
	}

	/** Tamed, a wolf has 40 health and is healed to it. */
	@Override
	protected void applyTamingSideEffects() {
		if (isTame()) {
			getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0);
			setHealth(40.0F);
		} else {
			getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0);
		}
	}

	public DyeColor getCollarColor() {
		return collarColor;
	}

	public void setCollarColor(DyeColor color) {
		this.collarColor = color;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// No item is food to this wolf; Minecraft's wolf eats meat.
		return false;
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// No pup is made; Minecraft breeds a new tamed wolf.
		return null;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putByte("CollarColor", (byte) collarColor.getId());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.contains("CollarColor")) collarColor = DyeColor.byId(tag.getByte("CollarColor"));
	}
}
