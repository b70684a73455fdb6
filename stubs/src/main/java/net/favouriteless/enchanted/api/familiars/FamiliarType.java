// Stand-in for Enchanted's FamiliarType: which tamed animal (type in) a bound familiar (type out) is made from.
package net.favouriteless.enchanted.api.familiars;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;

public class FamiliarType<T extends TamableAnimal, C extends TamableAnimal> {
	private final ResourceLocation id;
	private final Supplier<EntityType<T>> typeIn;
	private final Supplier<EntityType<C>> typeOut;

	public FamiliarType(ResourceLocation id, Supplier<EntityType<T>> typeIn, Supplier<EntityType<C>> typeOut) {
		this.id = id;
		this.typeIn = typeIn;
		this.typeOut = typeOut;
	}

	public ResourceLocation getId() {
		return id;
	}

	public EntityType<T> getTypeIn() {
		return typeIn.get();
	}

	public EntityType<C> getTypeOut() {
		return typeOut.get();
	}

	/** The familiar that replaces {@code from}. */
	public C create(T from) {
		return getTypeOut().create(from.level());
	}
}
