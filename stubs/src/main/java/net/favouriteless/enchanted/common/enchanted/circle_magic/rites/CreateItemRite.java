// Stand-in for Enchanted's built-in create-item rite (factory enchanted:create_item): the circle gives its items.
package net.favouriteless.enchanted.common.enchanted.circle_magic.rites;

import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class CreateItemRite extends Rite {
	public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("enchanted", "create_item");

	private final List<ItemStack> items;

	public CreateItemRite(BaseRiteParams baseParams, RiteParams params, List<ItemStack> items) {
		super(baseParams, params);
		this.items = items;
	}

	@Override
	protected boolean onStart(RiteParams params) {
		for (ItemStack item : items) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, item.copy()));
		return false;
	}

	public record Factory(List<ItemStack> items) implements RiteFactory {
		public static final MapCodec<Factory> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
				ItemStack.CODEC.listOf().fieldOf("items").forGetter(Factory::items)
		).apply(instance, Factory::new));

		@Override
		public Rite create(BaseRiteParams baseParams, RiteParams params) {
			return new CreateItemRite(baseParams, params, items);
		}

		@Override
		public ResourceLocation id() {
			return ID;
		}

		@Override
		public List<ItemStack> getOutputs() {
			return items;
		}
	}
}
