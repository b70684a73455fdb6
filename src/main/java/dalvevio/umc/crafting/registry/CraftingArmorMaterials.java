/*
 * Declares the four witch armor materials in the "umc" armor material register, all built by one
 * helper that varies only the name, slot and defense value. The entries are queued when the class
 * initializes, and init exists only to trigger that.
 */
package dalvevio.umc.crafting.registry;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public final class CraftingArmorMaterials {
    public static final Holder<ArmorMaterial> WITCH_HAT = register("witch_hat", ArmorItem.Type.HELMET, 2);
    public static final Holder<ArmorMaterial> WITCH_ROBE = register("witch_robe", ArmorItem.Type.CHESTPLATE, 4);
    public static final Holder<ArmorMaterial> WITCH_CLOAK = register("witch_cloak", ArmorItem.Type.CHESTPLATE, 3);
    public static final Holder<ArmorMaterial> WITCH_BOOTS = register("witch_boots", ArmorItem.Type.BOOTS, 2);

    private CraftingArmorMaterials() {
    }

    // Each material only grants defense to the slot it was registered for.
    private static Holder<ArmorMaterial> register(String name, ArmorItem.Type type, int defense) {
        // The remaining arguments are enchantability 20, the leather equip sound, and a lazy
        // repair ingredient so witch cloth is resolved only when used. They also give one texture
        // layer at umc:<name>, plus zero toughness and zero knockback resistance.
        return CraftingRegistry.ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                    for (ArmorItem.Type value : ArmorItem.Type.values()) {
                        // Example: WITCH_ROBE puts 4 under CHESTPLATE and 0 under every other
                        // type.
                        map.put(value, value == type ? defense : 0);
                    }
                }),
                20,
                SoundEvents.ARMOR_EQUIP_LEATHER,
                () -> Ingredient.of(CraftingItems.WITCH_CLOTH.get()),
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("umc", name))),
                0.0F,
                0.0F
        ));
    }

    public static void init() {
    }
}
