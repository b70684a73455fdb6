// Stand-in for NeoForge's FluidStack: a fluid and an amount in millibuckets.
package net.neoforged.neoforge.fluids;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
	/** {"id": fluid, "amount": n} */
	public static final Codec<FluidStack> CODEC = RecordCodecBuilder.create(i -> i.group(
			BuiltInRegistries.FLUID.byNameCodec().fieldOf("id").forGetter(FluidStack::getFluid),
			Codec.INT.fieldOf("amount").forGetter(FluidStack::getAmount)
	).apply(i, FluidStack::new));

	/**
	 * Here a stack holds only a fluid and an amount; NeoForge's FluidStack also carries data
	 * components, which its codec writes under "components".
	 */
	private final Fluid fluid;
	private int amount;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() {
		return isEmpty() ? Fluids.EMPTY : fluid;
	}

	public int getAmount() {
		return isEmpty() ? 0 : amount;
	}

	public boolean isEmpty() {
		return fluid == null || fluid == Fluids.EMPTY || amount <= 0;
	}

	@Override
	public String toString() {
		return getAmount() + " " + getFluid();
	}
}
