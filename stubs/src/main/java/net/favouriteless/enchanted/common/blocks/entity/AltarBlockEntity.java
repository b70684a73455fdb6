// Stand-in for Enchanted's AltarBlockEntity: its stored power (private, as add-ons reach it by reflection) and its power data.
package net.favouriteless.enchanted.common.blocks.entity;

import java.util.Set;

import net.favouriteless.enchanted.common.enchanted.altar.AltarPowerData;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AltarBlockEntity extends BlockEntity {
	public static final BlockEntityType<AltarBlockEntity> TYPE = new BlockEntityType<>(AltarBlockEntity::new, Set.of());

	/**
	 * Stays 0 here; a real Enchanted altar recharges.
	 */
	private double power;
	private final AltarPowerData powerData = new AltarPowerData();

	public AltarBlockEntity(BlockPos pos, BlockState state) {
		super(TYPE, pos, state);
	}

	public double getCurrentPower() {
		return power;
	}

	public AltarPowerData getPowerData() {
		return powerData;
	}
}
