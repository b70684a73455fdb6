package dalvevio.umc.creatures.item;

import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

/** Silver tool tier, mining like iron. Repaired with {@link CreaturesItems#SILVER_INGOT}. */
public final class SilverTier {
    /**
     * Uses, speed and attack bonus equal the vanilla iron tier and so does the mining tag. Only
     * enchantability is higher, 18 against iron's 14.
     */
    public static final Tier INSTANCE = new SimpleTier(
            BlockTags.INCORRECT_FOR_IRON_TOOL,   // blocks it cannot mine
            250,                                 // uses
            6.0f,                                 // speed
            2.0f,                                 // attack damage bonus
            18,                                  // enchantability
            () -> Ingredient.of(CreaturesItems.SILVER_INGOT.get()) // repair ingredient
    );

    /**
     * This class holds only INSTANCE and is never created.
     */
    private SilverTier() {}
}
