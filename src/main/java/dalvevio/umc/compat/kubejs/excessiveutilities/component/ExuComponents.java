/*
 * Declares the custom KubeJS recipe component types used by the Excessive Utilities compat: a
 * block-or-tag string type and four enum-backed types. register adds all five to the KubeJS
 * registry and is what ExcessiveUtilitiesKubeModule calls. of turns a type into a component
 * instance wherever a component rather than its type is needed.
 */
package dalvevio.umc.compat.kubejs.excessiveutilities.component;

import dev.latvian.mods.kubejs.recipe.component.EnumComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;

import dalvevio.umc.compat.kubejs.excessiveutilities.type.DivisionInversion;
import dalvevio.umc.compat.kubejs.excessiveutilities.type.FluidFuelGeneratorType;
import dalvevio.umc.compat.kubejs.excessiveutilities.type.FuelGeneratorType;
import dalvevio.umc.compat.kubejs.excessiveutilities.type.UnstableStability;

import net.minecraft.resources.ResourceLocation;

public final class ExuComponents {
    /**
     * unit builds the type with BlockOrTagComponent::new, which receives the type itself so the
     * component's toString can report it.
     */
    public static final RecipeComponentType<String> BLOCK_OR_TAG =
            RecipeComponentType.unit(id("block_or_tag"), BlockOrTagComponent::new);
    /**
     * Each enum type is backed by the enum class passed alongside its id.
     */
    public static final RecipeComponentType<FuelGeneratorType> FUEL_GENERATOR_TYPE =
            EnumComponent.of(id("fuel_generator_type"), FuelGeneratorType.class);
    public static final RecipeComponentType<FluidFuelGeneratorType> FLUID_FUEL_GENERATOR_TYPE =
            EnumComponent.of(id("fluid_fuel_generator_type"), FluidFuelGeneratorType.class);
    public static final RecipeComponentType<DivisionInversion> DIVISION_INVERSION =
            EnumComponent.of(id("division_inversion"), DivisionInversion.class);
    public static final RecipeComponentType<UnstableStability> UNSTABLE_STABILITY =
            EnumComponent.of(id("unstable_stability"), UnstableStability.class);

    private ExuComponents() {
    }

    /**
     * Only types passed through here get registered, so a new constant above also needs a line
     * here.
     */
    public static void register(RecipeComponentTypeRegistry registry) {
        registry.register(BLOCK_OR_TAG);
        registry.register(FUEL_GENERATOR_TYPE);
        registry.register(FLUID_FUEL_GENERATOR_TYPE);
        registry.register(DIVISION_INVERSION);
        registry.register(UNSTABLE_STABILITY);
    }

    public static <T> RecipeComponent<T> of(RecipeComponentType<T> type) {
        return type.instance();
    }

    private static ResourceLocation id(String path) {
        // Puts every id in the umc namespace with an exu_ prefix, so block_or_tag becomes
        // umc:exu_block_or_tag.
        return ResourceLocation.fromNamespaceAndPath("umc", "exu_" + path);
    }
}
