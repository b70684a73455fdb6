package dalvevio.umc.crafting.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * A parsed {@code "namespace:effect"} or {@code "namespace:effect,amplifier"} effect line
 * (amplifier defaults to 0, allowed range 0..255).
 *
 * <p>{@link #apply} never replaces a stronger existing effect, nor a longer one of equal strength.
 */
public record EffectSpec(ResourceLocation id, int amplifier) {

	/** Parses one line, or null on a malformed line. */
	public static EffectSpec parse(String line) {
		if (line == null) return null;
		// The line splits on the last comma: "minecraft:speed,2" gives the id minecraft:speed with
		// amplifier 2. Without a comma the amplifier stays 0.
		int comma = line.lastIndexOf(',');
		String idPart = comma < 0 ? line : line.substring(0, comma);
		int amp = 0;
		if (comma >= 0) {
			try {
				// An empty or non-numeric tail, as in "minecraft:speed,", rejects the whole line
				// rather than falling back to 0.
				amp = Integer.parseInt(line.substring(comma + 1).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		ResourceLocation id = ResourceLocation.tryParse(idPart.trim());
		// tryParse yields null for a malformed id. An amplifier outside 0..255 also drops the
		// line.
		if (id == null || amp < 0 || amp > 255) return null;
		return new EffectSpec(id, amp);
	}

	/** Parses a config list of effect lines, dropping malformed entries. */
	public static List<EffectSpec> parseAll(List<? extends String> lines) {
		List<EffectSpec> out = new ArrayList<>();
		for (String line : lines) {
			EffectSpec spec = parse(line);
			if (spec != null) out.add(spec);
		}
		return out;
	}

	/** Parses a list of lines and grants each to the entity. */
	public static void applyAll(LivingEntity entity, List<? extends String> lines, int durationTicks) {
		for (EffectSpec spec : parseAll(lines)) spec.apply(entity, durationTicks);
	}

	/** Grants this effect if the id is a known effect. Ambient, no particles, icon shown. */
	public void apply(LivingEntity entity, int durationTicks) {
		// Parsing never checks the registry, so an unknown id survives parseAll and is skipped
		// silently here.
		BuiltInRegistries.MOB_EFFECT.getHolder(id).ifPresent((holder) -> grant(entity, holder, durationTicks));
	}

	private void grant(LivingEntity entity, Holder<MobEffect> holder, int durationTicks) {
		MobEffectInstance current = entity.getEffect(holder);
		if (current != null && current.getAmplifier() > amplifier) return; // keep the stronger effect
		// At equal strength only a strictly longer remaining duration is kept. For example, 400
		// ticks left beats a new 200, while an equal duration is refreshed.
		if (current != null && current.getAmplifier() == amplifier && current.getDuration() > durationTicks) return; // keep the longer base
		// The flags are ambient true, particles false and icon true.
		entity.addEffect(new MobEffectInstance(holder, durationTicks, amplifier, true, false, true));
	}
}
