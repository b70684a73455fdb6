// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	/** {"id": item, "count": n}; the count is always written and defaults to 1 when read. */
	public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(i -> i.group(
			BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
			Codec.INT.optionalFieldOf("count").xmap(count -> count.orElse(1), Optional::of).forGetter(ItemStack::getCount)
	).apply(i, ItemStack::new));
	/**
	 * Writes the item id and then the count, with no components. The game's codec writes the count
	 * first and rejects an empty stack, while here an empty stack goes out as air with count 0.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC =
			StreamCodec.composite(ResourceLocation.STREAM_CODEC,
					stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()),
					ByteBufCodecs.VAR_INT, ItemStack::getCount,
					(id, count) -> new ItemStack(BuiltInRegistries.ITEM.get(id), count));

	private final Item item;
	private int count;
	private int damage;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(net.minecraft.tags.TagKey<Item> tag) {
		return !isEmpty() && net.minecraft.core.registries.BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);
	}

	public net.minecraft.world.InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public ItemStack finishUsingItem(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) {
		return getItem().finishUsingItem(this, level, entity);
	}

	public int getUseDuration(net.minecraft.world.entity.LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	public net.minecraft.world.InteractionResult interactLivingEntity(net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.InteractionHand hand) {
		return getItem().interactLivingEntity(this, player, target, hand);
	}

	public String getDescriptionId() {
		return getItem().getDescriptionId();
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** Used up by the entity: one fewer (creative play is not modelled). */
	public void consume(int amount, net.minecraft.world.entity.LivingEntity entity) {
		shrink(amount);
	}

	public void shrink(int amount) {
		setCount(count - amount);
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public boolean isDamageableItem() {
		return getItem().getMaxDamage() > 0;
	}

	public int getMaxDamage() {
		return getItem().getMaxDamage();
	}

	public int getDamageValue() {
		return damage;
	}

	public void setDamageValue(int damage) {
		this.damage = Math.max(0, Math.min(damage, getMaxDamage()));
	}

	public ItemStack copy() {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		return copy;
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	/**
	 * Only the item and count are compared here. The game's version also requires equal
	 * components, which this stub does not have.
	 */
	public static boolean matches(ItemStack a, ItemStack b) {
		return isSameItem(a, b) && a.getCount() == b.getCount();
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
