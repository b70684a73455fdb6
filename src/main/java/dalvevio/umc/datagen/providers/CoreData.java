/*
 * Registers the core item model provider for client data runs and supplies the English and Spanish
 * strings for the tab icon item and the conversion hint key.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.datagen.DataModule;

import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class CoreData implements DataModule {

    @Override
    public void gather(GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeClient(),
                new CoreItemModels(event.getGenerator().getPackOutput(), event.getExistingFileHelper()));
    }

    @Override
    public void addEnglish(LanguageProvider lang) {
        lang.add("item.umc.tab_icon", "Space Cat");
        // %s is a format placeholder that is filled at display time with the entity to
        // right-click, so both languages must keep it.
        lang.add("umc.jei.conversion_entity", "Right-click on: %s");
    }

    @Override
    public void addSpanish(LanguageProvider lang) {
        lang.add("item.umc.tab_icon", "Gato Espacial");
        lang.add("umc.jei.conversion_entity", "Clic derecho sobre: %s");
    }
}
