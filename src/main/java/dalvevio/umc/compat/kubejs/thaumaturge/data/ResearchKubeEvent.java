/*
 * Lets scripts start research entry and category builders. New ids begin from an empty JsonObject,
 * while modify calls begin from the JSON read out of the matching resource directory. Every
 * builder goes through track, so the inherited flush writes it later. Lookups that return null
 * fail immediately with IllegalArgumentException.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.function.Consumer;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

import net.minecraft.resources.ResourceLocation;

public class ResearchKubeEvent extends ThaumaturgeDataEvent {
    /**
     * Directory that modify searches for existing entry JSON; categories are looked up separately
     * under CATEGORY_DIRECTORY.
     */
    private static final String ENTRY_DIRECTORY = "thaumaturge/research_entry";
    private static final String CATEGORY_DIRECTORY = "thaumaturge/research_category";

    @HideFromJS
    public ResearchKubeEvent(KubeDataGenerator generator) {
        super(generator);
    }

    /** Empieza una entrada de investigacion nueva con el id dado (sin namespace = tuyo). */
    public ResearchEntryBuilder create(String id) {
        return track(new ResearchEntryBuilder(ThaumaturgeIds.owned(id), new JsonObject()));
    }

    /**
     * Parchea una entrada ya existente de Thaumaturge.
     */
    public ResearchEntryBuilder modify(String id) {
        ResourceLocation location = ThaumaturgeIds.thaumaturge(id);
        JsonObject existing = ThaumaturgeJson.readResource(location, ENTRY_DIRECTORY);
        if (existing == null) {
            throw new IllegalArgumentException("No existe la entrada de investigacion " + location
                    + " dentro de los recursos de Thaumaturge");
        }
        // The builder starts from the fields already read from the resource, not from an empty
        // object.
        return track(new ResearchEntryBuilder(location, existing));
    }

    /**
     * Does the same lookup and tracking as modify(id), then passes the builder to edit and returns
     * the event for chaining; a missing entry throws before edit runs.
     */
    public ResearchKubeEvent modify(String id, Consumer<ResearchEntryBuilder> edit) {
        edit.accept(modify(id));
        return this;
    }

    /** Empieza una categoria de investigacion nueva con el id dado (sin namespace = tuyo). */
    public ResearchCategoryBuilder createCategory(String id) {
        return track(new ResearchCategoryBuilder(ThaumaturgeIds.owned(id), new JsonObject()));
    }

    /**
     * Category version of modify(id): resolves the id with ThaumaturgeIds.thaumaturge, reads it
     * from CATEGORY_DIRECTORY and rejects it when absent.
     */
    public ResearchCategoryBuilder modifyCategory(String id) {
        ResourceLocation location = ThaumaturgeIds.thaumaturge(id);
        JsonObject existing = ThaumaturgeJson.readResource(location, CATEGORY_DIRECTORY);
        if (existing == null) {
            throw new IllegalArgumentException("No existe la categoria de investigacion " + location
                    + " dentro de los recursos de Thaumaturge");
        }
        return track(new ResearchCategoryBuilder(location, existing));
    }
}
