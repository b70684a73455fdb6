/*
 * Generates item models for the Crafting items. Most items use a flat texture of their own, the
 * two flower items reuse their block textures, and the spawn eggs inherit the vanilla spawn egg
 * template.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.crafting.registry.CraftingItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Modelos de ítem del componente Crafting: capa plana, flores con la textura
 * del bloque y spawn eggs.
 */
public class CraftingItemModels extends ItemModelProvider {

    public CraftingItemModels(PackOutput output, ExistingFileHelper helper) {
        super(output, "umc", helper);
    }

    @Override
    public String getName() {
        return "Crafting Item Models";
    }

    @Override
    protected void registerModels() {
        // flat goes through basicItem, so each of these items needs a texture at
        // umc:item/<registry path>.
        flat(CraftingItems.WORMWOOD_SEEDS);
        flat(CraftingItems.VERVAIN_SEEDS);
        flat(CraftingItems.WORMWOOD_SPRIG);
        flat(CraftingItems.VERVAIN_FLOWER);
        flat(CraftingItems.MOONTHREAD);
        flat(CraftingItems.WITCH_CLOTH);

        flat(CraftingItems.WORMWOOD_TINCTURE);
        flat(CraftingItems.VERVAIN_TONIC);
        flat(CraftingItems.MOONDEW);

        flat(CraftingItems.WITCH_HAT);
        flat(CraftingItems.WITCH_ROBE);
        flat(CraftingItems.WITCH_CLOAK);
        flat(CraftingItems.WITCH_BOOTS);

        // Flores: el ítem usa la textura del bloque.
        blockFlat("moonbloom");
        blockFlat("mugwort");

        spawnEgg(CraftingItems.TOAD_SPAWN_EGG);
        spawnEgg(CraftingItems.OWL_SPAWN_EGG);
        spawnEgg(CraftingItems.RAVEN_SPAWN_EGG);
    }

    private void flat(DeferredItem<? extends Item> item) {
        basicItem(item.get());
    }

    private void blockFlat(String name) {
        // Builds the item model <name> with parent item/generated and layer0 umc:block/<name>. For
        // example, moonbloom uses umc:block/moonbloom, the same texture its cross block model
        // uses. The unchecked parent skips the existing-file check.
        getBuilder(name)
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", modLoc("block/" + name));
    }

    private void spawnEgg(DeferredItem<? extends Item> item) {
        // The model is named by the item's registry path and inherits item/template_spawn_egg, so
        // no texture is needed.
        withExistingParent(item.getId().getPath(), "item/template_spawn_egg");
    }
}
