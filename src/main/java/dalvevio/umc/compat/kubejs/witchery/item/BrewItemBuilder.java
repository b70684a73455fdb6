package dalvevio.umc.compat.kubejs.witchery.item;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.favouriteless.enchanted.common.items.brews.ConsumableBrewItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Brebaje scriptable: beberlo aplica los efectos acumulados y opcionalmente un callback. Usa el
 * {@link ConsumableBrewItem} nativo de Witchery.
 */
public class BrewItemBuilder extends ItemBuilder {
    /**
     * Effects are stored as suppliers, so the effect ids are resolved each time the brew is drunk.
     * An unknown id fails on drinking, not when the item is built.
     */
    private final transient List<Supplier<MobEffectInstance>> effects = new ArrayList<>();
    private transient Consumer<LivingEntity> drinkCallback;

    public BrewItemBuilder(ResourceLocation id) {
        super(id);
        texture("enchanted:item/brew_of_love");
        maxStackSize = 16;
    }

    /**
     * Añade un efecto al beberlo (se aplican todos juntos al terminar de beber).
     * El nombre acepta {@code "modid:id"} o {@code "id"} (-> {@code minecraft}).
     */
    public BrewItemBuilder effect(String effectId, int durationTicks, int amplifier) {
        effects.add(WitcheryEffects.effect(effectId, durationTicks, amplifier));
        return this;
    }

    /** Script que se ejecuta al beberlo, tras aplicar los efectos. */
    public BrewItemBuilder onDrink(Consumer<LivingEntity> callback) {
        this.drinkCallback = callback;
        return this;
    }

    @HideFromJS
    @Override
    public Item createObject() {
        // The effect list is copied here, so effects added after the item is created never reach
        // it.
        return new ScriptedBrewItem(createItemProperties(), List.copyOf(effects), drinkCallback);
    }

    private static class ScriptedBrewItem extends ConsumableBrewItem {
        private final List<Supplier<MobEffectInstance>> effects;
        private final Consumer<LivingEntity> callback;

        ScriptedBrewItem(Properties properties, List<Supplier<MobEffectInstance>> effects, Consumer<LivingEntity> callback) {
            super(properties);
            this.effects = effects;
            this.callback = callback;
        }

        @Override
        public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
            // Aplica nuestros efectos antes de llamar a super.
            stack.shrink(1);
            // Effects and the callback run only on the server side. The stack shrink happens on
            // both sides.
            if (!level.isClientSide) {
                for (Supplier<MobEffectInstance> effect : effects) {
                    entity.addEffect(effect.get());
                }

                // The callback is optional. When set, it runs after every effect has been applied.
                if (callback != null) {
                    callback.accept(entity);
                }
            }

            return super.finishUsingItem(stack, level, entity);
        }
    }
}
