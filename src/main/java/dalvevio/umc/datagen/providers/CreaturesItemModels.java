/*
 * Generates item model JSON for the creatures items under "umc". Flat items use basicItem, weapons
 * use a handheld parent with their own texture, and spawn eggs use the vanilla spawn-egg template.
 * Each model's name comes from the item's registry id path.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredItem;

/** item models for the creatures mod: flat items, hand-held weapons and
 *  spawn eggs that parent on the vanilla template. */
public class CreaturesItemModels extends ItemModelProvider {

    public CreaturesItemModels(PackOutput output, ExistingFileHelper helper) {
        // Models are written in the "umc" namespace, and the helper is used to check that
        // referenced parents and textures exist.
        super(output, "umc", helper);
    }

    @Override
    public String getName() {
        return "Creatures Item Models";
    }

    @Override
    protected void registerModels() {
        // Each call gives a flat generated model whose texture is item/<registry name>.
        basicItem(CreaturesItems.SILVER_INGOT.get());
        basicItem(CreaturesItems.GRAVE_DUST.get());
        basicItem(CreaturesItems.ECTOPLASM.get());
        basicItem(CreaturesItems.IMP_HORN.get());
        basicItem(CreaturesItems.WEREWOLF_FANG.get());
        basicItem(CreaturesItems.VAMPIRE_FANG.get());
        basicItem(CreaturesItems.PURIFYING_TONIC.get());
        basicItem(CreaturesItems.LUNAR_TALISMAN.get());
        basicItem(CreaturesItems.BLOOD_SIGIL.get());
        basicItem(CreaturesItems.SUMMONING_HORN.get());
        basicItem(CreaturesItems.DEMONOMICON.get());

        handheld(CreaturesItems.SILVER_SWORD);
        handheld(CreaturesItems.WOODEN_STAKE);
        handheld(CreaturesItems.NECROMANCER_SCEPTER);

        spawnEgg(CreaturesItems.WEREWOLF_SPAWN_EGG);
        spawnEgg(CreaturesItems.VAMPIRE_SPAWN_EGG);
        spawnEgg(CreaturesItems.GHOST_SPAWN_EGG);
        spawnEgg(CreaturesItems.IMP_SPAWN_EGG);
        spawnEgg(CreaturesItems.ENT_SPAWN_EGG);
    }

    private void handheld(DeferredItem<? extends Item> item) {
        // Uses the registry path as both the model name and the texture path. A sword named
        // silver_sword gets texture umc:item/silver_sword over the handheld parent.
        String name = item.getId().getPath();
        withExistingParent(name, mcLoc("item/handheld"))
                .texture("layer0", modLoc("item/" + name));
    }

    private void spawnEgg(DeferredItem<? extends Item> item) {
        // No texture is set, since the look comes entirely from the vanilla spawn-egg template
        // parent.
        withExistingParent(item.getId().getPath(), mcLoc("item/template_spawn_egg"));
    }
}
