package dalvevio.umc.compat.kubejs.witchery.item;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.favouriteless.enchanted.api.poppets.ItemPoppetEffect;
import net.favouriteless.enchanted.common.enchanted.poppet.PoppetColour;
import net.favouriteless.enchanted.common.enchanted.poppet.effects.RestoreItemPoppetEffect;
import net.favouriteless.enchanted.common.items.poppets.ItemPoppetItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Poppet de protección de ítems, scriptable. Usa el nativo {@code ItemPoppetItem} + callback opcional.
 */
public class ItemPoppetItemBuilder extends ItemBuilder {
    /**
     * This is the default multiplier for the native RestoreItemPoppetEffect. It is ignored once
     * onProtect sets a callback.
     */
    private static final float DEFAULT_RESTORE = 0.1f;

    private transient PoppetColour colour = PoppetColour.EQUIPMENT;
    /**
     * By default the poppet protects only stacks that have durability.
     */
    private transient Predicate<ItemStack> protects = s -> s.isDamageableItem();
    private transient float restore = DEFAULT_RESTORE;
    private transient Consumer<ItemStack> protectCallback;

    public ItemPoppetItemBuilder(ResourceLocation id) {
        super(id);
        texture("enchanted:item/poppet");
        maxStackSize = 1;
        maxDamage = 1;
    }

    /** Color primario y secundario. Por defecto EQUIPMENT. */
    public ItemPoppetItemBuilder poppetColour(long primary, long secondary) {
        // JS numbers arrive as long. The cast keeps the low 32 bits, so an ARGB value above
        // 0x7FFFFFFF becomes a negative int with the same bits.
        this.colour = new PoppetColour((int) primary, (int) secondary);
        return this;
    }

    /** Predicado de los items que protege (recibe el stack). Por defecto: cualquier item con durabilidad. */
    public ItemPoppetItemBuilder protects(Predicate<ItemStack> predicate) {
        this.protects = predicate;
        return this;
    }

    /** Multiplicador de restauración del efecto nativo (solo se usa sin callback). */
    public ItemPoppetItemBuilder restoreMultiplier(float multiplier) {
        this.restore = multiplier;
        return this;
    }

    /** Script que se ejecuta al proteger. */
    public ItemPoppetItemBuilder onProtect(Consumer<ItemStack> callback) {
        this.protectCallback = callback;
        return this;
    }

    @HideFromJS
    @Override
    public Item createObject() {
        // Sin callback: la restauración nativa. Con callback: efecto propio.
        ItemPoppetEffect effect = protectCallback == null
                ? new RestoreItemPoppetEffect(restore, protects)
                : new ItemPoppetEffect() {
                    // This uses the same predicate as the native path. The restore multiplier
                    // plays no part here.
                    @Override
                    public boolean canProtect(ItemStack secondary) {
                        return protects.test(secondary);
                    }

                    @Override
                    public void protect(ItemStack secondary) {
                        // The callback fully replaces native restoration and receives the
                        // protected stack.
                        protectCallback.accept(secondary);
                    }
                };
        return new ItemPoppetItem(colour, effect, createItemProperties());
    }
}
