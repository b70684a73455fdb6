/*
 * Defines one familiar species' settings inside its own config group and checks whether an item is
 * one of its tame foods. The constructor pushes a group named after the species and always defines
 * enabled, maxHealth and bonusEffects. It defines the taming and spawn values only when wild is
 * true; otherwise those fields are null, and a caller must check them for null before calling
 * get().
 */
package dalvevio.umc.crafting.config;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Settings of one familiar species; the taming and spawn values exist only for wild species. */
public final class SpeciesConfig {

    public final ModConfigSpec.BooleanValue enabled;
    public final ModConfigSpec.DoubleValue maxHealth;
    public final ModConfigSpec.DoubleValue tameChance;
    public final ModConfigSpec.ConfigValue<List<? extends String>> tameFoods;
    public final ModConfigSpec.ConfigValue<List<? extends String>> bonusEffects;
    public final ModConfigSpec.BooleanValue spawnEnabled;
    public final ModConfigSpec.IntValue spawnWeight;
    public final ModConfigSpec.IntValue spawnMinGroup;
    public final ModConfigSpec.IntValue spawnMaxGroup;
    public final ModConfigSpec.DoubleValue spawnChance;

    /**
     * Called from CraftingConfig.define inside the familiars group, so the toad's keys land under
     * familiars.toad; the closing pop returns the builder to that group.
     */
    SpeciesConfig(
            ModConfigSpec.Builder builder, String species, double defaultHealth,
            List<String> defaultFoods, List<String> defaultEffects,
            int defaultWeight, int defaultMinGroup, int defaultMaxGroup, boolean wild) {
        builder.push(species);
        enabled = builder.comment("Enables the " + species + " familiar and its bonuses")
                .define("enabled", true);
        maxHealth = builder.comment("Maximum health of the " + species)
                .defineInRange("maxHealth", defaultHealth, 1.0, 1024.0);
        bonusEffects = builder.comment(
                "Effects granted to the owner while the " + species + " familiar is bound,"
                        + " format: effect_id,amplifier")
                .defineListAllowEmpty("bonusEffects", defaultEffects,
                        () -> "minecraft:luck,0", CraftingConfig::isEffectSpec);
        if (wild) {
            // The tame chance is not a constructor argument, so each wild species starts at 0.33,
            // about one success in three feedings.
            tameChance = builder.comment(
                    "Chance to tame the wild " + species + " each time it is fed")
                    .defineInRange("tameChance", 0.33, 0.0, 1.0);
            tameFoods = builder.comment(
                    "Items that tame and heal the " + species + ", format: item_id")
                    .defineListAllowEmpty("tameFoods", defaultFoods,
                            () -> "minecraft:wheat_seeds", CraftingConfig::isIdString);
            spawnEnabled = builder.comment("Enables natural spawning of the wild " + species)
                    .define("spawnEnabled", true);
            spawnWeight = builder.comment("Spawn weight of the wild " + species)
                    .defineInRange("spawnWeight", defaultWeight, 1, 1000);
            spawnMinGroup = builder.comment("Minimum group size of the wild " + species)
                    .defineInRange("spawnMinGroup", defaultMinGroup, 1, 32);
            spawnMaxGroup = builder.comment("Maximum group size of the wild " + species)
                    .defineInRange("spawnMaxGroup", defaultMaxGroup, 1, 32);
            // Defaults to 1.0 for every species, so this extra roll never fails unless it is
            // lowered.
            spawnChance = builder.comment(
                    "Extra chance for a spawn attempt of the wild " + species + " to succeed")
                    .defineInRange("spawnChance", 1.0, 0.0, 1.0);
        } else {
            // For a non-wild species such as the hound, these stay null, no keys are written for
            // it, and its food and spawn arguments go unused.
            tameChance = null;
            tameFoods = null;
            spawnEnabled = null;
            spawnWeight = null;
            spawnMinGroup = null;
            spawnMaxGroup = null;
            spawnChance = null;
        }
        builder.pop();
    }

    /** Whether the stack is one of the configured tame foods. */
    public boolean isTameFood(ItemStack stack) {
        // A species without a food list never matches, and neither does an empty stack.
        if (tameFoods == null || stack.isEmpty()) {
            return false;
        }
        for (String spec : tameFoods.get()) {
            // Entries that fail to parse are skipped rather than ending the check, although
            // isIdString already rejects them when the config is validated.
            ResourceLocation id = ResourceLocation.tryParse(spec);
            if (id == null) {
                continue;
            }
            Item item = BuiltInRegistries.ITEM.get(id);
            // Returns on the first match; for the toad, a spider eye matches the first default
            // entry.
            if (stack.is(item)) {
                return true;
            }
        }
        return false;
    }
}
