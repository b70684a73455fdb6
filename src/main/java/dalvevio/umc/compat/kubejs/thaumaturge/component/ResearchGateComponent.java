/*
 * Turns script values into ResearchGate records: strings go through a shorthand parser that splits
 * off a leading negation mark and a trailing stage suffix, and other values are converted to JSON
 * and decoded by the gate's codec.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.type.TypeInfo;

import java.util.Optional;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

/**
 * Wrap leniency for Thaumaturge research gates: a plain string is a required key, "!key"
 * inverts it, and "key@n" names a stage requirement; anything else is decoded from JSON with
 * the declarative codec.
 */
public record ResearchGateComponent(RecipeComponentType<?> type) implements RecipeComponent<ResearchGate> {

    @Override
    public Codec<ResearchGate> codec() {
        return ResearchGate.CODEC;
    }

    @Override
    public TypeInfo typeInfo() {
        return TypeInfo.of(ResearchGate.class)
                .or(TypeInfo.STRING)
                .or(TypeInfo.RAW_MAP);
    }

    @Override
    public ResearchGate wrap(RecipeScriptContext cx, Object from) {
        if (from instanceof ResearchGate gate) {
            return gate;
        }

        if (from instanceof CharSequence text) {
            return parse(text.toString());
        }

        // JsonUtils.of is used here rather than objectOf, so non-object JSON still reaches the
        // codec, which decides whether to accept it.
        return ResearchGate.CODEC.parse(JsonOps.INSTANCE, JsonUtils.of(cx.cx(), from)).getOrThrow(IllegalArgumentException::new);
    }

    /**
     * Example: " !alchemy@2 " is trimmed to "!alchemy@2", sets negate, becomes "alchemy@2", splits
     * at the '@' into stage 2 and key "alchemy", and the key is then resolved through
     * ThaumaturgeIds.
     */
    public static ResearchGate parse(String raw) {
        var value = raw.trim();
        var negate = value.startsWith("!");

        if (negate) {
            // Only one leading '!' is removed, so "!!x" keeps "!x" as the key.
            value = value.substring(1);
        }

        Optional<Integer> stage = Optional.empty();
        // Splitting at the last '@' means "a@b@3" keeps "a@b" as the key.
        var atIndex = value.lastIndexOf('@');

        if (atIndex >= 0) {
            // An empty or non-numeric suffix, as in "key@" or "key@two", makes parseInt throw
            // NumberFormatException.
            stage = Optional.of(Integer.parseInt(value.substring(atIndex + 1)));
            value = value.substring(0, atIndex);
        }

        return new ResearchGate(ThaumaturgeIds.thaumaturge(value), stage, negate);
    }

    @Override
    public boolean isEmpty(ResearchGate value) {
        return value == null;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
