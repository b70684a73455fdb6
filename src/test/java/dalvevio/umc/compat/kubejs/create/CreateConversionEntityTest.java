/*
 * Checks one KubeJS conversion recipe that is limited to an entity, from the script through to the
 * JEI screen. A script builds an emerald-from-apple conversion tied to villagers. A server player
 * then right-clicks entities to test which hands and targets trigger it. The same script JSON is
 * rebuilt into a Conversion record, loaded into a client RecipeManager and announced with
 * RecipesUpdatedEvent. Finally the JEI decorators for the mystery conversion category draw into a
 * GuiGraphics whose recorded texts are asserted.
 */
package dalvevio.umc.compat.kubejs.create;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import com.simibubi.create.compat.jei.category.MysteriousItemConversionCategory;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator;

import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;
import dalvevio.umc.compat.kubejs.create.kube.ConversionKubeRecipe;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.RecipesUpdatedEvent;
import net.neoforged.neoforge.common.NeoForge;
import standin.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A conversion(...).entity(...) recipe: the right-click in the world, the payload to the client, and the JEI label. */
class CreateConversionEntityTest {
    /** Create's conversion recipe, as Create reads it from the JSON. */
    record Conversion(Ingredient input, ItemStack result) implements Recipe<Object> {
        /**
         * Reads only the first element of the "ingredients" and "results" arrays, so any later
         * entries are dropped; getOrThrow makes a codec failure fail the test here.
         */
        static Conversion of(JsonElement json) {
            JsonObject object = json.getAsJsonObject();
            return new Conversion(Ingredient.CODEC.parse(JsonOps.INSTANCE, object.getAsJsonArray("ingredients").get(0)).getOrThrow(),
                    ItemStack.CODEC.parse(JsonOps.INSTANCE, object.getAsJsonArray("results").get(0)).getOrThrow());
        }

        @Override
        public RecipeType<?> getType() {
            // Looks the type up by id each call; the test registers create:conversion before any
            // Conversion is built.
            return BuiltInRegistries.RECIPE_TYPE.get(ResourceLocation.parse("create:conversion"));
        }

        @Override
        public ItemStack getResultItem(HolderLookup.Provider registries) {
            return result;
        }

        @Override
        public NonNullList<Ingredient> getIngredients() {
            // Builds a fresh one-element list on every call, holding the single input.
            NonNullList<Ingredient> list = NonNullList.create();
            list.add(input);
            return list;
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void rightClickConvertsAndJeiLabelsTheRecipe() throws Exception {
        // The client dist is booted because the test covers both the server-side right-click and
        // the client-side JEI drawing.
        Launcher game = KubeHost.boot(Dist.CLIENT, null);
        KubeHost.items("minecraft:emerald", "minecraft:apple");
        // Reuses a registered villager type if one exists; otherwise it registers a bare type
        // built with createNothing, so the recipe's entity id has something to resolve to.
        EntityType<?> villagerType = BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.parse("minecraft:villager")).orElseGet(() ->
                Registry.register(BuiltInRegistries.ENTITY_TYPE, "minecraft:villager", EntityType.Builder.<Entity>createNothing(MobCategory.MISC).build("villager")));
        // Registered before the script runs, so the recipe type id exists when the recipe is built
        // and when Conversion.getType looks it up.
        RecipeType.register("create:conversion");
        Map<ResourceLocation, JsonElement> recipes = game.kubejs().recipes(e ->
                e.<ConversionKubeRecipe>recipe("create", "conversion", "minecraft:emerald", "minecraft:apple").entity("minecraft:villager"));

        ServerPlayer player = game.addPlayer("Steve");
        // Two apples are held so that using one leaves a count of 1 to check, rather than an empty
        // hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:apple")), 2));
        Entity villager = new Entity(villagerType, player.level()) {};
        Entity other = new ItemEntity(player.level(), 0, 0, 0, ItemStack.EMPTY);
        // The recipe must not fire on a non-villager target or from the empty off hand; only the
        // main hand holding apples on the villager gives SUCCESS.
        assertEquals(InteractionResult.PASS, player.interactOn(other, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, player.interactOn(villager, InteractionHand.OFF_HAND));
        assertEquals(InteractionResult.SUCCESS, player.interactOn(villager, InteractionHand.MAIN_HAND));
        // One apple is used per conversion (2 becomes 1), and an emerald must land somewhere in
        // the main inventory.
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(player.getInventory().items.stream().anyMatch(stack -> stack.getItem().toString().equals("minecraft:emerald")));

        game.joinClient(player);
        // Takes the first and only recipe from the script's map and rebuilds it from its JSON, as
        // Create would on load.
        RecipeHolder<Recipe<?>> holder = new RecipeHolder<>(recipes.keySet().iterator().next(), Conversion.of(recipes.values().iterator().next()));
        RecipeManager manager = new RecipeManager();
        manager.replaceRecipes(List.of(holder));
        // After this event, Create's JEI category list must hold exactly this holder and nothing
        // else.
        NeoForge.EVENT_BUS.post(new RecipesUpdatedEvent(manager));
        assertEquals(List.of(holder), MysteriousItemConversionCategory.RECIPES);

        GuiGraphics graphics = new GuiGraphics();
        // Only decorators registered for create:mystery_conversion are drawn; the category
        // argument is a lambda whose single method returns 176.
        game.jeiDecorators().forEach((type, decorators) -> {
            if (type.uid().toString().equals("create:mystery_conversion")) {
                decorators.forEach(decorator -> ((IRecipeCategoryDecorator) decorator).draw(holder, (IRecipeCategory) () -> 176, null, graphics, 0, 0));
            }
        });
        // Exactly one text must be drawn: the umc.jei.conversion_entity translation with the
        // villager type's description as its argument.
        assertEquals(List.of(Component.translatable("umc.jei.conversion_entity", villagerType.getDescription())), graphics.drawnTexts());
    }
}
