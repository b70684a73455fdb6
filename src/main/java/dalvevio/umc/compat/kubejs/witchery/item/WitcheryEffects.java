package dalvevio.umc.compat.kubejs.witchery.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers internos para los builders del compat de Witchery: resolución de efectos y matcheo
 * flexible de tipos de daño.
 */
public final class WitcheryEffects {
    private WitcheryEffects() {
    }

    /** Builder lazy de un efecto scriptable: {@code "modid:id"} o {@code "id"} (-> {@code minecraft}). */
    public static Supplier<MobEffectInstance> effect(String id, int duration, int amplifier) {
        // An id without ':' gets the minecraft namespace, so "speed" becomes "minecraft:speed".
        // Parsing happens now, so a malformed id fails when the builder is configured.
        ResourceLocation rl = ResourceLocation.parse(id.indexOf(':') >= 0 ? id : "minecraft:" + id);
        return () -> {
            // The registry is looked up on every call, and a missing effect throws
            // IllegalStateException when it is applied.
            Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.getHolder(rl)
                    .orElseThrow(() -> new IllegalStateException("El efecto " + rl + " no existe"));
            return new MobEffectInstance(effect, duration, amplifier);
        };
    }

    /** Matcher de tipos de daño: entrada {@code #tag} o tipo suelto ({@code "minecraft:x"} / {@code "x"} -> minecraft). */
    public static List<DamageMatcher> damageMatchers(String[] raw) {
        List<DamageMatcher> matchers = new ArrayList<>();
        for (String entry : raw) {
            // A leading '#' marks a tag. The rest is parsed as-is, without the minecraft default
            // namespace.
            if (entry.startsWith("#")) {
                matchers.add(new DamageMatcher(TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse(entry.substring(1))), null));
                continue;
            }

            ResourceLocation rl = ResourceLocation.parse(entry.indexOf(':') >= 0 ? entry : "minecraft:" + entry);
            matchers.add(new DamageMatcher(null, ResourceKey.create(Registries.DAMAGE_TYPE, rl)));
        }
        return matchers;
    }

    /**
     * damageMatchers always sets exactly one of tag and key. matches checks tag first.
     */
    public record DamageMatcher(@Nullable TagKey<DamageType> tag, @Nullable ResourceKey<DamageType> key) {
        public boolean matches(DamageSource source) {
            return tag != null ? source.is(tag) : source.is(key);
        }
    }
}
