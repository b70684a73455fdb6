package dalvevio.umc.compat.kubejs.create.client;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalvevio.umc.compat.kubejs.config.KubeCompatConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RecipesUpdatedEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fills the static RECIPES list of Create's mysterious item conversion JEI category with the
 * create:conversion recipes on every recipe update. Reflection keeps Create's JEI classes off the
 * compile classpath; entries this class added before are removed again first, entries from
 * elsewhere are left alone.
 */
@EventBusSubscriber(modid = "umc", value = Dist.CLIENT)
public final class CreateConversionJeiSync {

    private static final Logger LOGGER = LoggerFactory.getLogger(CreateConversionJeiSync.class);

    private static final ResourceLocation CONVERSION_TYPE =
            ResourceLocation.fromNamespaceAndPath("create", "conversion");
    /**
     * If Create renames or moves this class, Class.forName throws and the catch below logs a
     * warning.
     */
    private static final String CATEGORY_CLASS =
            "com.simibubi.create.compat.jei.category.MysteriousItemConversionCategory";
    // Recipe ids this class added on the last sync, removed from the list before the next one.
    private static final Set<ResourceLocation> ADDED = new HashSet<>();

    private CreateConversionJeiSync() {}

    /**
     * Highest priority so the list is filled before lower-priority listeners of this event run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRecipesUpdated(RecipesUpdatedEvent event) {
        // Without Create or JEI the reflected class is absent, so the sync is skipped.
        if (!(KubeCompatConfig.moduleEnabled("create") && ModList.get().isLoaded("create")
                && ModList.get().isLoaded("jei"))) return;
        try {
            sync(event.getRecipeManager());
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            LOGGER.warn("Could not sync Create mysterious conversions with JEI", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void sync(RecipeManager manager) throws ReflectiveOperationException {
        // getField sees only public fields. The field is static, hence get(null).
        Field recipesField = Class.forName(CATEGORY_CLASS).getField("RECIPES");
        // The list is changed in place. An unmodifiable list would throw, and that throw is caught
        // and logged above.
        List<RecipeHolder<?>> cached = (List<RecipeHolder<?>>) recipesField.get(null);

        // Drop what the previous sync added, so removed recipes disappear and nothing is doubled.
        cached.removeIf(holder -> ADDED.contains(holder.id()));
        // Cleared before the type lookup, so an early return leaves nothing tracked.
        ADDED.clear();

        RecipeType<?> conversionType = BuiltInRegistries.RECIPE_TYPE
                .getOptional(CONVERSION_TYPE)
                .orElse(null);
        if (conversionType == null) return;

        for (RecipeHolder<?> holder : manager.getRecipes()) {
            // Identity comparison works because registered recipe types are single instances.
            if (holder.value().getType() != conversionType) continue;
            cached.add(holder);
            ADDED.add(holder.id());
        }
        if (!ADDED.isEmpty()) {
            LOGGER.info("Added {} Create mysterious conversions to the JEI category", ADDED.size());
        }
    }
}
