/*
 * Registers each creature and item sound under the umc namespace. In the same step it records a
 * spec pairing the name with a vanilla sound event id, a volume and a pitch. Every field goes
 * through one helper, so SPECS lists the sounds in field declaration order. SPECS must be created
 * before the first sound field initialises. The registered events carry only their id; the volume,
 * pitch and vanilla mapping live only in SPECS.
 */
package dalvevio.umc.creatures.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Every creature sound. Each is registered by name and recorded in
 * {@link #SPECS} together with the vanilla sound event, volume and pitch it
 * maps to.
 */
public final class CreaturesSounds {

    /** A registered sound name with its vanilla event, volume and pitch. */
    public record SoundSpec(String name, String vanillaEvent, float volume, float pitch) {}

    /** Every sound this mod registers, in registration order. */
    public static final List<SoundSpec> SPECS = new ArrayList<>();

    // ── Werewolf ────────────────────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> WEREWOLF_AMBIENT = sound("entity.werewolf.ambient", "minecraft:entity.wolf.growl", 1.0F, 0.6F);
    /**
     * Pitch is a playback rate multiplier, so 0.6 plays the wolf hurt sound lower and slower,
     * while the imp entries above 1, such as 1.7, raise it.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> WEREWOLF_HURT = sound("entity.werewolf.hurt", "minecraft:entity.wolf.hurt", 1.0F, 0.6F);
    public static final DeferredHolder<SoundEvent, SoundEvent> WEREWOLF_DEATH = sound("entity.werewolf.death", "minecraft:entity.wolf.death", 1.0F, 0.5F);
    /**
     * The howl is the only werewolf entry with volume above 1. If played at 1.4, a variable-range
     * sound carries 16 × 1.4 = 22.4 blocks instead of the usual 16.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> WEREWOLF_HOWL = sound("entity.werewolf.howl", "minecraft:entity.wolf.howl", 1.4F, 0.6F);

    // ── Vampire ─────────────────────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> VAMPIRE_AMBIENT = sound("entity.vampire.ambient", "minecraft:entity.evoker.ambient", 0.9F, 0.8F);
    public static final DeferredHolder<SoundEvent, SoundEvent> VAMPIRE_HURT = sound("entity.vampire.hurt", "minecraft:entity.evoker.hurt", 1.0F, 0.9F);
    public static final DeferredHolder<SoundEvent, SoundEvent> VAMPIRE_DEATH = sound("entity.vampire.death", "minecraft:entity.evoker.death", 1.0F, 0.8F);
    /**
     * The vampire's transform sound maps to a bat sound, while the rest of this group maps to
     * evoker sounds apart from the bite.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> VAMPIRE_TRANSFORM = sound("entity.vampire.transform", "minecraft:entity.bat.takeoff", 1.2F, 0.6F);
    public static final DeferredHolder<SoundEvent, SoundEvent> VAMPIRE_BITE = sound("entity.vampire.bite", "minecraft:entity.phantom.bite", 1.0F, 0.9F);

    // ── Ghost ───────────────────────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> GHOST_AMBIENT = sound("entity.ghost.ambient", "minecraft:entity.vex.ambient", 0.9F, 0.5F);
    public static final DeferredHolder<SoundEvent, SoundEvent> GHOST_HURT = sound("entity.ghost.hurt", "minecraft:entity.vex.hurt", 1.0F, 0.6F);
    public static final DeferredHolder<SoundEvent, SoundEvent> GHOST_DEATH = sound("entity.ghost.death", "minecraft:entity.vex.death", 1.0F, 0.6F);

    // ── Imp ─────────────────────────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> IMP_AMBIENT = sound("entity.imp.ambient", "minecraft:entity.blaze.ambient", 0.8F, 1.7F);
    public static final DeferredHolder<SoundEvent, SoundEvent> IMP_HURT = sound("entity.imp.hurt", "minecraft:entity.blaze.hurt", 1.0F, 1.6F);
    public static final DeferredHolder<SoundEvent, SoundEvent> IMP_DEATH = sound("entity.imp.death", "minecraft:entity.blaze.death", 1.0F, 1.6F);
    public static final DeferredHolder<SoundEvent, SoundEvent> IMP_FIREBALL = sound("entity.imp.fireball", "minecraft:entity.blaze.shoot", 1.0F, 1.4F);

    // ── Ent ─────────────────────────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> ENT_AMBIENT = sound("entity.ent.ambient", "minecraft:entity.ravager.ambient", 1.0F, 0.45F);
    public static final DeferredHolder<SoundEvent, SoundEvent> ENT_HURT = sound("entity.ent.hurt", "minecraft:entity.iron_golem.hurt", 1.0F, 0.45F);
    public static final DeferredHolder<SoundEvent, SoundEvent> ENT_DEATH = sound("entity.ent.death", "minecraft:entity.iron_golem.death", 1.0F, 0.45F);
    /**
     * The ent step maps to a block sound rather than an entity sound.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ENT_STEP = sound("entity.ent.step", "minecraft:block.wood.step", 1.0F, 0.6F);

    // ── Items ───────────────────────────────────────────────────────────────
    public static final DeferredHolder<SoundEvent, SoundEvent> SUMMON = sound("item.summon", "minecraft:entity.evoker.prepare_summon", 1.0F, 0.8F);
    /**
     * SUMMON and BANISH are named under item. rather than entity., and both map to evoker spell
     * sounds.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BANISH = sound("item.banish", "minecraft:entity.evoker.cast_spell", 1.0F, 0.7F);

    /** Registers a sound by name, remembering it in {@link #SPECS}. */
    private static DeferredHolder<SoundEvent, SoundEvent> sound(String name, String vanillaEvent, float volume, float pitch) {
        // The spec is recorded first. A repeated name makes the register call below throw, which
        // fails class initialisation.
        SPECS.add(new SoundSpec(name, vanillaEvent, volume, pitch));
        // The event id is umc plus the name, so entity.werewolf.howl becomes
        // umc:entity.werewolf.howl. A variable-range event is heard to 16 blocks, or further when
        // played louder than 1.
        return CreaturesRegistry.SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("umc", name)));
    }

    private CreaturesSounds() {}

    /** Forces class-init so the registrations exist. */
    static void init() {}
}
