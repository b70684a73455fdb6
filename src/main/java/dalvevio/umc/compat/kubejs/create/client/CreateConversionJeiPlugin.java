/*
 * Adds a JEI decorator to Create's mystery conversion category that writes a centred line naming
 * the entity a shown recipe is used on. registerAdvanced attaches the decorator only when the
 * create module is enabled and Create is loaded. On each draw the decorator reads the recipe's
 * ingredients and result item. It then asks ConversionEntityClientData, which holds the entries
 * received from the server, for a matching entity id. A recipe with no matching entry, or one
 * drawn while no client level exists, gets no text.
 */
package dalvevio.umc.compat.kubejs.create.client;

import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator;
import mezz.jei.api.registration.IAdvancedRegistration;

import dalvevio.umc.compat.kubejs.config.KubeCompatConfig;
import dalvevio.umc.compat.kubejs.create.entity.ConversionEntityClientData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.fml.ModList;

/**
 * Labels recipes in Create's mystery conversion JEI category with the entity the conversion is
 * used on, looked up from the synced conversion entries.
 */
@JeiPlugin
public class CreateConversionJeiPlugin implements IModPlugin {

    private static final ResourceLocation UID =
            ResourceLocation.fromNamespaceAndPath("umc", "create_conversion");
    private static final ResourceLocation CATEGORY =
            ResourceLocation.fromNamespaceAndPath("create", "mystery_conversion");
    private static final String TRANSLATION_KEY = "umc.jei.conversion_entity";
    private static final int TEXT_Y = 40;
    private static final int TEXT_COLOR = 0xFF555555;

    @Override public ResourceLocation getPluginUid() { return UID; }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
        if (!(KubeCompatConfig.moduleEnabled("create") && ModList.get().isLoaded("create"))) return;
        // The type is built from the category id alone, so the decorator attaches to Create's
        // category by name.
        RecipeType<RecipeHolder<Recipe<?>>> type = RecipeType.createRecipeHolderType(CATEGORY);
        registration.addRecipeCategoryDecorator(type, new EntityDecorator());
    }

    private static final class EntityDecorator implements IRecipeCategoryDecorator<RecipeHolder<Recipe<?>>> {

        @Override
        public void draw(RecipeHolder<Recipe<?>> holder, IRecipeCategory<RecipeHolder<Recipe<?>>> category,
                         IRecipeSlotsView slotsView, GuiGraphics graphics, double mouseX, double mouseY) {
            // The text is drawn only when a registered entity type is found; otherwise the recipe
            // page is left unchanged.
            entity(holder.value()).ifPresent(type -> {
                Component text = Component.translatable(TRANSLATION_KEY, type.getDescription());
                int width = category.getWidth();
                // The x position centres the text: with a category 178 wide and text 100 wide it
                // starts at (178 - 100) / 2 = 39, on the fixed row TEXT_Y.
                graphics.drawString(Minecraft.getInstance().font, text,
                        (width - Minecraft.getInstance().font.width(text)) / 2, TEXT_Y, TEXT_COLOR, false);
            });
        }

        private static Optional<EntityType<?>> entity(Recipe<?> recipe) {
            // Without a client level there is no registry access to resolve the result item, so no
            // entity is looked up.
            if (Minecraft.getInstance().level == null) return Optional.empty();
            List<Ingredient> inputs = recipe.getIngredients();
            ItemStack result = recipe.getResultItem(Minecraft.getInstance().level.registryAccess());
            // The entry's entity id is resolved against the entity type registry, and an id with
            // no registered type yields no label.
            return ConversionEntityClientData.entityFor(inputs, result)
                    .flatMap(BuiltInRegistries.ENTITY_TYPE::getOptional);
        }
    }
}
