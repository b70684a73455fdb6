/*
 * Declares the creatures module's settings as static ModConfigSpec handles and builds them into a
 * NeoForge config tree. define takes a builder and, for each topic (werewolf, vampire, infection,
 * cure, hunter, mobs, necromancy, demonology, rites), pushes a section, assigns that section's
 * handles and pops back to the root. Every handle is null until define has run, so define must be
 * called before anything reads a field. active() and MobSettings check UmcConfig.SPEC.isLoaded()
 * before calling get(). MobSettings groups the per-creature switch, health, damage and speed, and
 * keeps the registration defaults so those numbers can still be read before loading.
 */
package dalvevio.umc.creatures.config;

import dalvevio.umc.core.config.UmcConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuration of the creatures module.
 */
public final class CreaturesConfig {
    /**
     * Root-level "enabled" key. active() and MobSettings.isEnabled() both require it, so setting
     * it false turns both checks off even when a creature's own switch stays true.
     */
    public static ModConfigSpec.BooleanValue ENABLED;

    // ---- Werewolf ----
    public static ModConfigSpec.BooleanValue WEREWOLF_ENABLED;
    /**
     * Werewolf handles, all assigned in the werewolf section of define. Since define shares the
     * builder, each key here is stored under werewolf, for example werewolf.healthBonus.
     */
    public static ModConfigSpec.DoubleValue WEREWOLF_HEALTH_BONUS;
    public static ModConfigSpec.DoubleValue WEREWOLF_DAMAGE_BONUS;
    public static ModConfigSpec.DoubleValue WEREWOLF_SPEED_BONUS;
    public static ModConfigSpec.DoubleValue WEREWOLF_JUMP_BONUS;
    public static ModConfigSpec.DoubleValue WEREWOLF_STEP_BONUS;
    public static ModConfigSpec.DoubleValue WEREWOLF_KNOCKBACK_RESISTANCE;
    public static ModConfigSpec.BooleanValue WEREWOLF_NIGHT_VISION;
    public static ModConfigSpec.BooleanValue WEREWOLF_FORCE_FULL_MOON;
    public static ModConfigSpec.BooleanValue WEREWOLF_REVERT_AT_DAWN;
    public static ModConfigSpec.BooleanValue WEREWOLF_REQUIRE_NIGHT;
    /**
     * Range starts at 1.0, so a silver hit can never count for less than plain damage. The default
     * of 2.0 doubles it.
     */
    public static ModConfigSpec.DoubleValue WEREWOLF_SILVER_MULTIPLIER;
    public static ModConfigSpec.IntValue WEREWOLF_SILVER_WEAKNESS_SECONDS;
    public static ModConfigSpec.DoubleValue WEREWOLF_EXHAUSTION;
    public static ModConfigSpec.IntValue WEREWOLF_TRANSFORM_COOLDOWN_SECONDS;
    public static ModConfigSpec.IntValue WEREWOLF_ABILITY_COOLDOWN_SECONDS;
    public static ModConfigSpec.DoubleValue WEREWOLF_POUNCE_STRENGTH;
    public static ModConfigSpec.DoubleValue WEREWOLF_POUNCE_DAMAGE;
    public static ModConfigSpec.DoubleValue WEREWOLF_POUNCE_RADIUS;
    /**
     * Held as a plain string, such as the default id with a namespace and a colon. define accepts
     * any text and nothing here checks it against an item registry.
     */
    public static ModConfigSpec.ConfigValue<String> WEREWOLF_REPELLENT_ITEM;
    public static ModConfigSpec.DoubleValue WEREWOLF_REPELLENT_RADIUS;
    public static ModConfigSpec.IntValue WEREWOLF_REPELLENT_WEAKNESS_SECONDS;

    // ---- Vampire ----
    public static ModConfigSpec.BooleanValue VAMPIRE_ENABLED;
    public static ModConfigSpec.DoubleValue VAMPIRE_HEALTH_BONUS;
    public static ModConfigSpec.DoubleValue VAMPIRE_DAMAGE_BONUS;
    public static ModConfigSpec.DoubleValue VAMPIRE_SPEED_BONUS;
    public static ModConfigSpec.DoubleValue VAMPIRE_JUMP_BONUS;
    public static ModConfigSpec.DoubleValue VAMPIRE_SAFE_FALL_BONUS;
    public static ModConfigSpec.BooleanValue VAMPIRE_NIGHT_VISION;
    public static ModConfigSpec.DoubleValue VAMPIRE_EXHAUSTION;
    /**
     * The fire duration below has a minimum of 1, so this switch is the only way in this class to
     * stop sunlight burns.
     */
    public static ModConfigSpec.BooleanValue VAMPIRE_SUNLIGHT_BURNS;
    /**
     * Seconds, bounded 1 to 60, default 4.
     */
    public static ModConfigSpec.IntValue VAMPIRE_SUNLIGHT_FIRE_SECONDS;
    public static ModConfigSpec.BooleanValue VAMPIRE_HELMET_PROTECTS;
    public static ModConfigSpec.BooleanValue VAMPIRE_RAIN_PROTECTS;
    public static ModConfigSpec.DoubleValue VAMPIRE_STAKE_BONUS_DAMAGE;
    public static ModConfigSpec.IntValue VAMPIRE_STAKE_SLOW_SECONDS;
    /**
     * Like the werewolf repellent id, any string is accepted and nothing here resolves it.
     */
    public static ModConfigSpec.ConfigValue<String> VAMPIRE_REPELLENT_ITEM;
    public static ModConfigSpec.DoubleValue VAMPIRE_REPELLENT_RADIUS;
    public static ModConfigSpec.IntValue VAMPIRE_REPELLENT_WEAKNESS_SECONDS;
    public static ModConfigSpec.DoubleValue VAMPIRE_DRAIN_RANGE;
    public static ModConfigSpec.DoubleValue VAMPIRE_DRAIN_DAMAGE;
    /**
     * Ranges 0 to 10, so the heal can exceed the damage. At the defaults, drainDamage 5.0 times
     * factor 1.0 gives 5.0.
     */
    public static ModConfigSpec.DoubleValue VAMPIRE_DRAIN_HEAL_FACTOR;
    public static ModConfigSpec.IntValue VAMPIRE_DRAIN_FOOD;
    public static ModConfigSpec.IntValue VAMPIRE_TRANSFORM_COOLDOWN_SECONDS;
    public static ModConfigSpec.IntValue VAMPIRE_ABILITY_COOLDOWN_SECONDS;

    // ---- Infection ----
    public static ModConfigSpec.BooleanValue INFECTION_ENABLED;
    /**
     * Probability from 0.0 to 1.0. The default 0.30 means roughly three hits in ten curse the
     * victim, and 1.0 makes every hit count.
     */
    public static ModConfigSpec.DoubleValue INFECTION_WEREWOLF_CHANCE;
    public static ModConfigSpec.DoubleValue INFECTION_VAMPIRE_CHANCE;
    public static ModConfigSpec.BooleanValue INFECTION_FROM_PLAYERS;
    public static ModConfigSpec.BooleanValue INFECTION_SKIP_CREATIVE;
    /**
     * Stored in the infection section, next to the bite settings, not in cure.
     */
    public static ModConfigSpec.BooleanValue LOSE_CURSE_ON_DEATH;

    // ---- Cure ----
    public static ModConfigSpec.BooleanValue CURE_ENABLED;
    public static ModConfigSpec.BooleanValue CURE_TONIC_ENABLED;
    public static ModConfigSpec.BooleanValue CURE_RITE_ENABLED;
    public static ModConfigSpec.BooleanValue PACT_RITES_ENABLED;

    // ---- Mobs ----
    public static MobSettings WEREWOLF;
    public static MobSettings VAMPIRE;
    public static MobSettings GHOST;
    public static MobSettings IMP;
    public static MobSettings ENT;
    public static MobSettings ZOMBIE_SERVANT;
    public static MobSettings SKELETON_SERVANT;

    /**
     * Although listed with the mobs, define stores these four in the werewolf section, for example
     * werewolf.useModel.
     */
    public static ModConfigSpec.BooleanValue WEREWOLF_SPAWN_FULL_MOON_ONLY;
    public static ModConfigSpec.BooleanValue WEREWOLF_USE_MODEL;
    public static ModConfigSpec.BooleanValue WEREWOLF_GLOWING_EYES;
    /**
     * Six-character hex text with default 33FF33. define stores it as an unchecked string, so a
     * malformed value is not rejected here.
     */
    public static ModConfigSpec.ConfigValue<String> WEREWOLF_EYE_COLOR;

    /**
     * Defined in the vampire section with keys such as vampire.mobSunlightBurns, separate from the
     * player-form VAMPIRE_SUNLIGHT_BURNS.
     */
    public static ModConfigSpec.BooleanValue VAMPIRE_MOB_SUNLIGHT_BURNS;
    public static ModConfigSpec.BooleanValue VAMPIRE_MOB_LIFESTEAL;
    public static ModConfigSpec.BooleanValue VAMPIRE_USE_MODEL;
    public static ModConfigSpec.BooleanValue VAMPIRE_GLOWING_EYES;
    public static ModConfigSpec.ConfigValue<String> VAMPIRE_EYE_COLOR;

    /**
     * Its key "ghost.physicalDamageMultiplier" has a dot, which the builder splits into a path.
     * The value therefore lands in the same mobs.ghost table that GHOST's MobSettings created.
     * Range 0 to 1, so it can only lower or keep the damage.
     */
    public static ModConfigSpec.DoubleValue GHOST_PHYSICAL_MULTIPLIER;
    public static ModConfigSpec.IntValue GHOST_BLINDNESS_SECONDS;
    public static ModConfigSpec.BooleanValue IMP_FIREBALL_ENABLED;
    /**
     * In ticks, unlike most timers here, which are in seconds. The default 50 is 2.5 seconds at
     * Minecraft's 20 ticks per second. The bounds are 5 and 1200.
     */
    public static ModConfigSpec.IntValue IMP_FIREBALL_COOLDOWN_TICKS;
    public static ModConfigSpec.BooleanValue IMP_SETS_FIRE;
    /**
     * Both ent multipliers have a minimum of 1.0, so fire and axes never deal less than normal
     * damage to an ent.
     */
    public static ModConfigSpec.DoubleValue ENT_FIRE_MULTIPLIER;
    public static ModConfigSpec.DoubleValue ENT_AXE_MULTIPLIER;
    public static ModConfigSpec.BooleanValue ENT_PROVOKED_BY_AXES;

    // ---- Necromancy ----
    public static ModConfigSpec.BooleanValue NECROMANCY_ENABLED;
    /**
     * Minimum 1, so an owner can always have at least one servant.
     */
    public static ModConfigSpec.IntValue SERVANTS_MAX_PER_OWNER;
    /**
     * Zero means servants never fade. The maximum, 86400, is one day in seconds, and the default
     * is 600.
     */
    public static ModConfigSpec.IntValue SERVANTS_LIFETIME_SECONDS;
    public static ModConfigSpec.BooleanValue SERVANTS_FRIENDLY_FIRE;
    /**
     * The three follow distances default to 3, 8 and 24 in rising order. Each is checked only
     * against its own range.
     */
    public static ModConfigSpec.DoubleValue SERVANTS_FOLLOW_MIN;
    /**
     * Stored under the key followStartDistance, which is the name users see in the file, not this
     * field's name.
     */
    public static ModConfigSpec.DoubleValue SERVANTS_FOLLOW_MAX;
    public static ModConfigSpec.DoubleValue SERVANTS_TELEPORT_DISTANCE;
    public static ModConfigSpec.BooleanValue SCEPTER_ENABLED;
    public static ModConfigSpec.DoubleValue SCEPTER_RADIUS;
    /**
     * Ticks, default 40. The horn and grimoire cooldowns below are in seconds instead.
     */
    public static ModConfigSpec.IntValue SCEPTER_COOLDOWN_TICKS;
    public static ModConfigSpec.BooleanValue HORN_ENABLED;
    public static ModConfigSpec.IntValue HORN_COUNT;
    public static ModConfigSpec.IntValue HORN_COOLDOWN_SECONDS;
    /**
     * Ranges from 0 to 64. Zero means a blast consumes no grave dust.
     */
    public static ModConfigSpec.IntValue HORN_GRAVE_DUST_COST;

    // ---- Demonology ----
    public static ModConfigSpec.BooleanValue DEMONOLOGY_ENABLED;
    public static ModConfigSpec.BooleanValue GRIMOIRE_ENABLED;
    /**
     * Health points, default 6.0, range 0 to 100.
     */
    public static ModConfigSpec.DoubleValue GRIMOIRE_HEALTH_COST;
    public static ModConfigSpec.IntValue GRIMOIRE_IMP_COUNT;
    public static ModConfigSpec.IntValue GRIMOIRE_COOLDOWN_SECONDS;
    /**
     * Boolean switch. Together with the health cost and cooldown, it sets what each demonomicon
     * use requires.
     */
    public static ModConfigSpec.BooleanValue GRIMOIRE_REQUIRES_IMP_HORN;

    // ---- Rites ----
    public static ModConfigSpec.BooleanValue RITES_ENABLED;

    // ---- Hunter ----
    public static ModConfigSpec.BooleanValue HUNTER_ENABLED;
    /**
     * Minimum 1.0, so a hunter's damage to werewolves and vampires is only ever raised.
     */
    public static ModConfigSpec.DoubleValue HUNTER_DAMAGE_MULTIPLIER;
    /**
     * Bounded 0.0 to 1.0, so damage a hunter takes can only be reduced. The default 0.7 keeps 70
     * percent.
     */
    public static ModConfigSpec.DoubleValue HUNTER_DAMAGE_TAKEN_MULTIPLIER;
    public static ModConfigSpec.BooleanValue HUNTER_INFECTION_IMMUNE;

    /**
     * Fills the builder and assigns every static handle. Each push is matched by a pop before the
     * next section, so later sections stay at the root. Reused keys such as "enabled" do not clash
     * because each lives in its own section. A second call would replace every handle with new
     * ones from the new builder.
     */
    public static void define(ModConfigSpec.Builder b) {
        // The comment call attaches its text to the next entry. That is why each comment is
        // chained directly before its define.
        ENABLED = b.comment("Enables every feature of the creatures module")
                .define("enabled", true);

        // Calling comment before push documents the section itself rather than its first key.
        b.comment("Lycanthropy: the werewolf form of cursed players").push("werewolf");
        WEREWOLF_ENABLED = b.comment("Enables lycanthropy and the werewolf form").define("enabled", true);
        // defineInRange takes the key, default, minimum and maximum in that order. Here the
        // default is 10.0 and the bounds are 0.0 and 100.0.
        WEREWOLF_HEALTH_BONUS = b.comment("Extra maximum health while transformed").defineInRange("healthBonus", 10.0, 0.0, 100.0);
        WEREWOLF_DAMAGE_BONUS = b.comment("Extra attack damage while transformed").defineInRange("damageBonus", 4.0, 0.0, 100.0);
        WEREWOLF_SPEED_BONUS = b.comment("Movement speed bonus while transformed, as a fraction").defineInRange("speedBonus", 0.25, 0.0, 5.0);
        WEREWOLF_JUMP_BONUS = b.comment("Extra jump strength while transformed").defineInRange("jumpBonus", 0.12, 0.0, 2.0);
        WEREWOLF_STEP_BONUS = b.comment("Extra step height while transformed").defineInRange("stepHeightBonus", 0.4, 0.0, 4.0);
        WEREWOLF_KNOCKBACK_RESISTANCE = b.comment("Knockback resistance while transformed").defineInRange("knockbackResistance", 0.3, 0.0, 1.0);
        WEREWOLF_NIGHT_VISION = b.comment("Grants night vision while transformed").define("nightVision", true);
        WEREWOLF_FORCE_FULL_MOON = b.comment("Cursed players are forced to transform on full moon nights").define("forceOnFullMoon", true);
        WEREWOLF_REVERT_AT_DAWN = b.comment("A forced transformation ends at dawn").define("revertAtDawn", true);
        WEREWOLF_REQUIRE_NIGHT = b.comment("The player can only transform voluntarily at night").define("requireNightToTransform", false);
        WEREWOLF_SILVER_MULTIPLIER = b.comment("Damage multiplier taken from silver weapons").defineInRange("silverDamageMultiplier", 2.0, 1.0, 20.0);
        WEREWOLF_SILVER_WEAKNESS_SECONDS = b.comment("Weakness duration applied by silver weapons").defineInRange("silverWeaknessSeconds", 6, 0, 600);
        WEREWOLF_EXHAUSTION = b.comment("Extra food exhaustion per second while transformed").defineInRange("exhaustionPerSecond", 0.15, 0.0, 4.0);
        WEREWOLF_TRANSFORM_COOLDOWN_SECONDS = b.comment("Cooldown between transformations").defineInRange("transformCooldownSeconds", 5, 0, 3600);
        WEREWOLF_ABILITY_COOLDOWN_SECONDS = b.comment("Cooldown of the pounce ability").defineInRange("abilityCooldownSeconds", 8, 0, 3600);
        WEREWOLF_POUNCE_STRENGTH = b.comment("Launch strength of the pounce").defineInRange("pounceStrength", 1.5, 0.0, 10.0);
        WEREWOLF_POUNCE_DAMAGE = b.comment("Damage dealt around the landing spot of the pounce").defineInRange("pounceDamage", 6.0, 0.0, 200.0);
        WEREWOLF_POUNCE_RADIUS = b.comment("Radius of the pounce landing shockwave").defineInRange("pounceRadius", 3.0, 0.5, 16.0);
        WEREWOLF_REPELLENT_ITEM = b.comment("Item id that weakens werewolves when held nearby").define("repellentItem", "enchanted:wolfsbane_flower");
        WEREWOLF_REPELLENT_RADIUS = b.comment("Radius of the repellent effect").defineInRange("repellentRadius", 4.0, 0.0, 32.0);
        WEREWOLF_REPELLENT_WEAKNESS_SECONDS = b.comment("Weakness duration applied by the repellent").defineInRange("repellentWeaknessSeconds", 3, 0, 600);
        WEREWOLF_SPAWN_FULL_MOON_ONLY = b.comment("Wild werewolves only spawn on full moon nights").define("spawnOnlyOnFullMoon", false);
        // The same useModel key name appears in the vampire section, and the two do not collide
        // because each section is pushed separately.
        WEREWOLF_USE_MODEL = b.comment("Use the custom werewolf model (needs the local model pack) for the transformed player and the wild mobs instead of the player skin with glowing eyes").define("useModel", false);
        WEREWOLF_GLOWING_EYES = b.comment("The transformed player keeps their skin and gets glowing eyes").define("glowingEyes", true);
        WEREWOLF_EYE_COLOR = b.comment("Color of the glowing eyes as a hex string RRGGBB").define("eyeColor", "33FF33");
        // Must pop here. Otherwise every later section would nest inside werewolf.
        b.pop();

        b.comment("Vampirism: the vampire form of cursed players").push("vampire");
        VAMPIRE_ENABLED = b.comment("Enables vampirism and the vampire form").define("enabled", true);
        VAMPIRE_HEALTH_BONUS = b.comment("Extra maximum health while transformed").defineInRange("healthBonus", 4.0, 0.0, 100.0);
        VAMPIRE_DAMAGE_BONUS = b.comment("Extra attack damage while transformed").defineInRange("damageBonus", 3.0, 0.0, 100.0);
        VAMPIRE_SPEED_BONUS = b.comment("Movement speed bonus while transformed, as a fraction").defineInRange("speedBonus", 0.15, 0.0, 5.0);
        VAMPIRE_JUMP_BONUS = b.comment("Extra jump strength while transformed").defineInRange("jumpBonus", 0.1, 0.0, 2.0);
        VAMPIRE_SAFE_FALL_BONUS = b.comment("Extra blocks that can be fallen without damage while transformed").defineInRange("safeFallBonus", 6.0, 0.0, 100.0);
        VAMPIRE_NIGHT_VISION = b.comment("Grants night vision while transformed").define("nightVision", true);
        VAMPIRE_EXHAUSTION = b.comment("Extra food exhaustion per second while transformed").defineInRange("exhaustionPerSecond", 0.10, 0.0, 4.0);
        VAMPIRE_SUNLIGHT_BURNS = b.comment("The vampire form burns under direct sunlight").define("sunlightBurns", true);
        VAMPIRE_SUNLIGHT_FIRE_SECONDS = b.comment("Seconds on fire when exposed to sunlight").defineInRange("sunlightFireSeconds", 4, 1, 60);
        VAMPIRE_HELMET_PROTECTS = b.comment("Wearing a helmet prevents sunlight from burning").define("helmetProtects", true);
        VAMPIRE_RAIN_PROTECTS = b.comment("Rain prevents sunlight from burning").define("rainProtects", true);
        VAMPIRE_STAKE_BONUS_DAMAGE = b.comment("Extra damage dealt to vampires by a wooden stake").defineInRange("stakeBonusDamage", 10.0, 0.0, 200.0);
        VAMPIRE_STAKE_SLOW_SECONDS = b.comment("Slowness duration applied to a staked vampire").defineInRange("stakeSlownessSeconds", 5, 0, 600);
        VAMPIRE_REPELLENT_ITEM = b.comment("Item id that weakens vampires when held nearby").define("repellentItem", "enchanted:garlic");
        VAMPIRE_REPELLENT_RADIUS = b.comment("Radius of the repellent effect").defineInRange("repellentRadius", 4.0, 0.0, 32.0);
        VAMPIRE_REPELLENT_WEAKNESS_SECONDS = b.comment("Weakness duration applied by the repellent").defineInRange("repellentWeaknessSeconds", 3, 0, 600);
        VAMPIRE_DRAIN_RANGE = b.comment("Range of the blood drain ability").defineInRange("drainRange", 3.5, 1.0, 16.0);
        VAMPIRE_DRAIN_DAMAGE = b.comment("Damage dealt by the blood drain").defineInRange("drainDamage", 5.0, 0.0, 200.0);
        VAMPIRE_DRAIN_HEAL_FACTOR = b.comment("Fraction of the drain damage healed").defineInRange("drainHealFactor", 1.0, 0.0, 10.0);
        VAMPIRE_DRAIN_FOOD = b.comment("Food restored by the blood drain").defineInRange("drainFood", 3, 0, 20);
        VAMPIRE_TRANSFORM_COOLDOWN_SECONDS = b.comment("Cooldown between transformations").defineInRange("transformCooldownSeconds", 5, 0, 3600);
        VAMPIRE_ABILITY_COOLDOWN_SECONDS = b.comment("Cooldown of the blood drain ability").defineInRange("abilityCooldownSeconds", 6, 0, 3600);
        VAMPIRE_MOB_SUNLIGHT_BURNS = b.comment("Wild vampires burn under direct sunlight").define("mobSunlightBurns", true);
        VAMPIRE_MOB_LIFESTEAL = b.comment("Wild vampires heal when they hit their target").define("mobLifesteal", true);
        VAMPIRE_USE_MODEL = b.comment("Use the custom vampire model (needs the local model pack) for the transformed player and the wild mobs instead of the player skin with glowing eyes").define("useModel", false);
        VAMPIRE_GLOWING_EYES = b.comment("The transformed player keeps their skin and gets glowing eyes").define("glowingEyes", true);
        VAMPIRE_EYE_COLOR = b.comment("Color of the glowing eyes as a hex string RRGGBB").define("eyeColor", "FF1A1A");
        b.pop();

        b.comment("How the curses spread").push("infection");
        INFECTION_ENABLED = b.comment("Creature attacks can curse players").define("enabled", true);
        INFECTION_WEREWOLF_CHANCE = b.comment("Chance that a werewolf hit curses the victim").defineInRange("werewolfBiteChance", 0.30, 0.0, 1.0);
        INFECTION_VAMPIRE_CHANCE = b.comment("Chance that a vampire hit curses the victim").defineInRange("vampireBiteChance", 0.25, 0.0, 1.0);
        INFECTION_FROM_PLAYERS = b.comment("Transformed players can also curse other players").define("fromPlayers", false);
        INFECTION_SKIP_CREATIVE = b.comment("Creative players cannot be cursed by bites").define("skipCreative", true);
        // The curse-on-death switch is written into the infection section, and define puts nothing
        // about death in the cure section.
        LOSE_CURSE_ON_DEATH = b.comment("Dying lifts the curse").define("loseCurseOnDeath", false);
        b.pop();

        b.comment("Ways to lift a curse").push("cure");
        CURE_ENABLED = b.comment("Enables every cure").define("enabled", true);
        CURE_TONIC_ENABLED = b.comment("The purifying tonic lifts curses").define("tonic", true);
        CURE_RITE_ENABLED = b.comment("The cleansing rite lifts curses").define("rite", true);
        PACT_RITES_ENABLED = b.comment("Rites that voluntarily inflict a curse on the caster").define("pactRites", true);
        b.pop();

        b.comment("The hunter: a player that is set against werewolves and vampires").push("hunter");
        HUNTER_ENABLED = b.comment("Enables the hunter state").define("enabled", true);
        HUNTER_DAMAGE_MULTIPLIER = b.comment("Damage multiplier dealt by a hunter to werewolves and vampires").defineInRange("damageMultiplier", 1.5, 1.0, 20.0);
        HUNTER_DAMAGE_TAKEN_MULTIPLIER = b.comment("Damage multiplier taken by a hunter from werewolves and vampires").defineInRange("damageTakenMultiplier", 0.7, 0.0, 1.0);
        HUNTER_INFECTION_IMMUNE = b.comment("A hunter cannot be cursed by bites").define("immuneToInfection", true);
        b.pop();

        b.comment("Wild and summoned creatures").push("mobs");
        // The constructor pushes its own subsection, so this creates mobs.werewolf.enabled,
        // health, damage and speed, with a default health of 38.0.
        WEREWOLF = new MobSettings(b, "werewolf", 38.0, 7.0, 0.33);
        VAMPIRE = new MobSettings(b, "vampire", 30.0, 5.0, 0.30);
        GHOST = new MobSettings(b, "ghost", 16.0, 3.0, 0.25);
        IMP = new MobSettings(b, "imp", 14.0, 3.0, 0.30);
        ENT = new MobSettings(b, "ent", 90.0, 14.0, 0.20);
        ZOMBIE_SERVANT = new MobSettings(b, "zombie_servant", 24.0, 4.0, 0.26);
        SKELETON_SERVANT = new MobSettings(b, "skeleton_servant", 18.0, 3.5, 0.28);
        // The dotted keys from here to ent.provokedByAxes fill the ghost, imp and ent tables
        // already opened by the MobSettings lines above.
        GHOST_PHYSICAL_MULTIPLIER = b.comment("Multiplier applied to physical damage taken by ghosts").defineInRange("ghost.physicalDamageMultiplier", 0.5, 0.0, 1.0);
        GHOST_BLINDNESS_SECONDS = b.comment("Blindness applied by a ghost touch").defineInRange("ghost.blindnessSeconds", 3, 0, 60);
        IMP_FIREBALL_ENABLED = b.comment("Imps throw small fireballs").define("imp.fireballs", true);
        IMP_FIREBALL_COOLDOWN_TICKS = b.comment("Ticks between imp fireballs").defineInRange("imp.fireballCooldownTicks", 50, 5, 1200);
        IMP_SETS_FIRE = b.comment("Imp melee hits set the target on fire").define("imp.meleeSetsFire", true);
        ENT_FIRE_MULTIPLIER = b.comment("Damage multiplier taken by ents from fire").defineInRange("ent.fireMultiplier", 2.0, 1.0, 20.0);
        ENT_AXE_MULTIPLIER = b.comment("Damage multiplier taken by ents from axes").defineInRange("ent.axeMultiplier", 1.5, 1.0, 20.0);
        ENT_PROVOKED_BY_AXES = b.comment("Wild ents attack players that carry an axe").define("ent.provokedByAxes", true);
        // This pop closes mobs. Each MobSettings has already popped its own subsection.
        b.pop();

        b.comment("Necromancy: undead servants").push("necromancy");
        NECROMANCY_ENABLED = b.comment("Enables necromancy items and rites").define("enabled", true);
        SERVANTS_MAX_PER_OWNER = b.comment("Maximum summoned servants per owner").defineInRange("maxServantsPerOwner", 8, 1, 100);
        SERVANTS_LIFETIME_SECONDS = b.comment("Servants fade away after this many seconds (0 = never)").defineInRange("servantLifetimeSeconds", 600, 0, 86400);
        SERVANTS_FRIENDLY_FIRE = b.comment("Servants can hurt their owner and each other").define("friendlyFire", false);
        SERVANTS_FOLLOW_MIN = b.comment("Distance at which servants stop following").defineInRange("followMinDistance", 3.0, 1.0, 32.0);
        SERVANTS_FOLLOW_MAX = b.comment("Distance at which servants start following").defineInRange("followStartDistance", 8.0, 2.0, 64.0);
        SERVANTS_TELEPORT_DISTANCE = b.comment("Distance at which servants teleport to their owner").defineInRange("teleportDistance", 24.0, 4.0, 128.0);
        // The dot path makes scepter and horn nested tables inside necromancy, such as
        // necromancy.scepter.radius.
        SCEPTER_ENABLED = b.comment("Enables the necromancer scepter").define("scepter.enabled", true);
        SCEPTER_RADIUS = b.comment("Radius of the scepter commands").defineInRange("scepter.radius", 40.0, 4.0, 256.0);
        SCEPTER_COOLDOWN_TICKS = b.comment("Cooldown of the scepter").defineInRange("scepter.cooldownTicks", 40, 0, 6000);
        HORN_ENABLED = b.comment("Enables the summoning horn").define("horn.enabled", true);
        HORN_COUNT = b.comment("Servants summoned per horn blast").defineInRange("horn.count", 2, 1, 16);
        HORN_COOLDOWN_SECONDS = b.comment("Cooldown of the horn").defineInRange("horn.cooldownSeconds", 60, 0, 3600);
        HORN_GRAVE_DUST_COST = b.comment("Grave dust consumed per blast").defineInRange("horn.graveDustCost", 1, 0, 64);
        b.pop();

        b.comment("Demonology: bound demons").push("demonology");
        DEMONOLOGY_ENABLED = b.comment("Enables demonology items and rites").define("enabled", true);
        // Grimoire keys nest the same way under demonology.grimoire.
        GRIMOIRE_ENABLED = b.comment("Enables the demonomicon").define("grimoire.enabled", true);
        GRIMOIRE_HEALTH_COST = b.comment("Health paid to bind a demon").defineInRange("grimoire.healthCost", 6.0, 0.0, 100.0);
        GRIMOIRE_IMP_COUNT = b.comment("Imps bound per use").defineInRange("grimoire.impCount", 1, 1, 8);
        GRIMOIRE_COOLDOWN_SECONDS = b.comment("Cooldown of the demonomicon").defineInRange("grimoire.cooldownSeconds", 90, 0, 3600);
        GRIMOIRE_REQUIRES_IMP_HORN = b.comment("Binding consumes one imp horn").define("grimoire.requiresImpHorn", true);
        b.pop();

        b.comment("Circle magic rites added by this module").push("rites");
        RITES_ENABLED = b.comment("Enables the rites of this module").define("enabled", true);
        b.pop();
    }

    /**
     * No instances are made. All state lives in the static fields.
     */
    private CreaturesConfig() {
    }

    /** True when everything is on: config loaded and the module switch set. */
    public static boolean active() {
        // The && short-circuits, so when the spec is not loaded this returns false without calling
        // ENABLED.get().
        return UmcConfig.SPEC.isLoaded() && ENABLED.get();
    }

    /**
     * Health/damage/speed values of one mob, safe to read before the config
     * is loaded (they fall back to the defaults given at registration time).
     */
    public static final class MobSettings {
        /**
         * Final handles, set once by the constructor while the builder is inside this creature's
         * subsection.
         */
        public final ModConfigSpec.BooleanValue enabled;
        public final ModConfigSpec.DoubleValue health;
        public final ModConfigSpec.DoubleValue damage;
        public final ModConfigSpec.DoubleValue speed;
        /**
         * Plain copies of the constructor arguments. The value accessors return them while the
         * spec is not loaded.
         */
        public final double defaultHealth;
        public final double defaultDamage;
        public final double defaultSpeed;

        /**
         * Package-private and driven by define, so it must run while the builder is positioned in
         * the mobs section. It pushes name, defines four keys, and pops back so the next creature
         * starts at the same level.
         */
        MobSettings(ModConfigSpec.Builder b, String name, double health, double damage, double speed) {
            b.push(name);
            // Every creature gets its own "enabled" key, read by isEnabled() together with the
            // module switch.
            enabled = b.comment("Enables this creature and its natural spawning").define("enabled", true);
            this.health = b.comment("Maximum health").defineInRange("health", health, 1.0, 1024.0);
            this.damage = b.comment("Attack damage").defineInRange("damage", damage, 0.0, 1024.0);
            // Lower bound 0.01, so a configured speed can never be zero.
            this.speed = b.comment("Movement speed").defineInRange("speed", speed, 0.01, 2.0);
            b.pop();
            // Here health, damage and speed are the double parameters that shadow the fields, not
            // the config handles. The defaults therefore keep the numbers passed in, for example
            // 90.0 health for ENT.
            this.defaultHealth = health;
            this.defaultDamage = damage;
            this.defaultSpeed = speed;
        }

        /**
         * All three must hold: loaded spec, module switch and creature switch. Unlike the value
         * accessors there is no fallback, so before loading every creature reports disabled.
         */
        public boolean isEnabled() {
            return UmcConfig.SPEC.isLoaded() && ENABLED.get() && enabled.get();
        }

        /**
         * Before loading, WEREWOLF.healthValue() returns 38.0 from defaultHealth. After loading,
         * it returns the file's value, which lies within 1.0 to 1024.0.
         */
        public double healthValue() {
            return UmcConfig.SPEC.isLoaded() ? health.get() : defaultHealth;
        }

        /**
         * Same pattern as healthValue(). IMP, for example, gives 3.0 before loading.
         */
        public double damageValue() {
            return UmcConfig.SPEC.isLoaded() ? damage.get() : defaultDamage;
        }

        /**
         * Same pattern again. SKELETON_SERVANT gives 0.28 until the spec is loaded.
         */
        public double speedValue() {
            return UmcConfig.SPEC.isLoaded() ? speed.get() : defaultSpeed;
        }
    }
}
