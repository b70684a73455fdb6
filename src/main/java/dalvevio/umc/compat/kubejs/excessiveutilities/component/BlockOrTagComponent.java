/*
 * Recipe component that stores a block or tag reference as a plain id string. It accepts either a
 * string or a Block object from scripts and normalizes both to the namespace:path form.
 */
package dalvevio.umc.compat.kubejs.excessiveutilities.component;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.rhino.type.TypeInfo;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public record BlockOrTagComponent(RecipeComponentType<?> type) implements RecipeComponent<String> {
    /**
     * Encoding parses the string as a resource location and decoding turns it back into a string,
     * so a malformed stored string fails when encoded.
     */
    private static final Codec<String> CODEC =
            ResourceLocation.CODEC.xmap(ResourceLocation::toString, ResourceLocation::parse);

    @Override
    public Codec<String> codec() {
        return CODEC;
    }

    @Override
    public TypeInfo typeInfo() {
        return TypeInfo.STRING.or(TypeInfo.of(Block.class));
    }

    @Override
    public String wrap(RecipeScriptContext cx, Object from) {
        if (from instanceof Block block) {
            return BuiltInRegistries.BLOCK.getKey(block).toString();
        }

        // A leading '#' marks a tag; only the id itself is stored
        var text = String.valueOf(from).trim();
        if (text.startsWith("#")) {
            text = text.substring(1);
        }

        // For example " #minecraft:logs " becomes minecraft:logs, and a bare stone gains the
        // default namespace as minecraft:stone.
        return ResourceLocation.parse(text).toString();
    }

    @Override
    public boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
