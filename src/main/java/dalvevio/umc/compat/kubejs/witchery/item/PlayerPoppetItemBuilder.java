package dalvevio.umc.compat.kubejs.witchery.item;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.favouriteless.enchanted.common.enchanted.poppet.PoppetColour;
import net.favouriteless.enchanted.common.enchanted.poppet.effects.ConsumerPlayerPoppetEffect;
import net.favouriteless.enchanted.common.items.poppets.PlayerPoppetItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * Poppet de protección del jugador, scriptable: si el daño recibido coincide con el predicado,
 * se ejecuta el callback y se aplican los efectos acumulados.
 */
public class PlayerPoppetItemBuilder extends ItemBuilder {
    private static final int DEFAULT_REGENERATION_TICKS = 100;
    private static final int DEFAULT_REGENERATION_AMPLIFIER = 1;

    private transient PoppetColour colour = PoppetColour.MAGIC;
    /**
     * The default predicate matches nothing, so without protectsAgainst or protectsWhen the poppet
     * never triggers.
     */
    private transient Predicate<DamageSource> predicate = s -> false;
    private final transient List<Supplier<MobEffectInstance>> effects = new ArrayList<>();
    /**
     * The default is a no-op so the callback handed to ConsumerPlayerPoppetEffect is never null.
     */
    private transient Consumer<Player> protectCallback = p -> {
    };

    public PlayerPoppetItemBuilder(ResourceLocation id) {
        super(id);
        texture("enchanted:item/poppet");
        maxStackSize = 1;
        maxDamage = 1;
    }

    /** Color primario y secundario del poppet. Por defecto MAGIC. */
    public PlayerPoppetItemBuilder poppetColour(long primary, long secondary) {
        // The cast keeps the low 32 bits of the JS number, so ARGB values above 0x7FFFFFFF keep
        // their bits.
        this.colour = new PoppetColour((int) primary, (int) secondary);
        return this;
    }

    /**
     * Tipos de daño contra los que protege (ids o tags con {@code #}).
     * Ej: {@code .protectsAgainst('#minecraft:is_fire', 'minecraft:cactus')}.
     */
    public PlayerPoppetItemBuilder protectsAgainst(String... damageTypesOrTags) {
        List<WitcheryEffects.DamageMatcher> matchers = WitcheryEffects.damageMatchers(damageTypesOrTags);
        // The matchers are parsed once, here. The predicate is true if any entry matches, and each
        // call replaces the previous predicate, as protectsWhen also does.
        this.predicate = src -> matchers.stream().anyMatch(m -> m.matches(src));
        return this;
    }

    /** Predicado libre del daño recibido. */
    public PlayerPoppetItemBuilder protectsWhen(Predicate<DamageSource> predicate) {
        this.predicate = predicate;
        return this;
    }

    /**
     * Efecto aplicado al proteger. Se acumulan varios.
     * El nombre acepta {@code "modid:id"} o {@code "id"} (-> {@code minecraft}).
     */
    public PlayerPoppetItemBuilder effect(String effectId, int durationTicks, int amplifier) {
        this.effects.add(WitcheryEffects.effect(effectId, durationTicks, amplifier));
        return this;
    }

    /** Script que se ejecuta al proteger al jugador. */
    public PlayerPoppetItemBuilder onProtect(Consumer<Player> callback) {
        this.protectCallback = callback;
        return this;
    }

    @HideFromJS
    @Override
    public Item createObject() {
        // This copies the list so the default never lands in the builder's own list. The default
        // applies only when effect() was never called: 100 ticks is 5 s at 20 ticks/s, and
        // amplifier 1 is Regeneration II.
        List<Supplier<MobEffectInstance>> applied = new ArrayList<>(effects);
        if (applied.isEmpty()) {
            // por defecto: regeneración II por 5 s
            applied.add(() -> new MobEffectInstance(MobEffects.REGENERATION, DEFAULT_REGENERATION_TICKS, DEFAULT_REGENERATION_AMPLIFIER));
        }
        return new PlayerPoppetItem(colour, new ConsumerPlayerPoppetEffect(predicate, protectCallback, applied), createItemProperties());
    }
}
