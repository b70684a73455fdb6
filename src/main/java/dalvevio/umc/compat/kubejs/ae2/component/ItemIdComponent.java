/*
 * Resolves a script value to a registered Item and serializes it by its registry name. A stack
 * gives its item, and other ItemLike values convert themselves. Anything else is read as id text
 * and looked up in the item registry.
 */
package dalvevio.umc.compat.kubejs.ae2.component;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.recipe.component.UniqueIdBuilder;
import dev.latvian.mods.rhino.type.TypeInfo;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Componente que recibe un objeto, una pila o un id ('ae2:fluix_crystal') y se queda con el objeto.
 * Se serializa por su id de registro.
 */
public record ItemIdComponent(RecipeComponentType<?> type) implements RecipeComponent<Item> {
    public Codec<Item> codec() {
        return BuiltInRegistries.ITEM.byNameCodec();
    }

    public TypeInfo typeInfo() {
        return TypeInfo.STRING.or(TypeInfo.of(Item.class)).or(TypeInfo.of(ItemStack.class));
    }

    @Override
    public Item wrap(RecipeScriptContext cx, Object from) {
        if (from instanceof ItemStack stack) {
            return stack.getItem();
        }
        if (from instanceof ItemLike item) {
            return item.asItem();
        }

        // Any other value goes through String.valueOf and is trimmed, so ' ae2:fluix_crystal '
        // still parses. A malformed id makes ResourceLocation.parse throw, and a well-formed but
        // unregistered id reaches the orElseThrow below.
        ResourceLocation id = ResourceLocation.parse(String.valueOf(from).trim());
        return BuiltInRegistries.ITEM.getOptional(id)
                .orElseThrow(() -> new IllegalArgumentException("Objeto desconocido '" + id + "'"));
    }

    @Override
    public void buildUniqueId(UniqueIdBuilder builder, Item value) {
        // The unique id part is the item's registry key; for example, ae2:fluix_crystal.
        builder.append(BuiltInRegistries.ITEM.getKey(value));
    }

    @Override
    public boolean isEmpty(Item value) {
        return value == null;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
