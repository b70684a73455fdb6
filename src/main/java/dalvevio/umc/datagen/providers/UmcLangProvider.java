/*
 * Builds one language file per instance. The locale given at construction decides whether modules
 * contribute Spanish or English strings.
 */
package dalvevio.umc.datagen.providers;

import java.util.List;

import dalvevio.umc.datagen.DataModule;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

/** Each module's English or Spanish strings, depending on the locale, flow in here. */
public class UmcLangProvider extends LanguageProvider {

    private final List<DataModule> modules;
    private final boolean spanish;

    public UmcLangProvider(PackOutput output, String locale, List<DataModule> modules) {
        super(output, "umc", locale);
        this.modules = modules;
        // Any locale starting with es_, such as es_es or es_mx, counts as Spanish. Every other
        // locale, like en_us, gets the English strings.
        this.spanish = locale.startsWith("es_");
    }

    @Override
    protected void addTranslations() {
        // This key is added for every locale with the same text, before any module runs. A module
        // that adds it again would hit the provider's duplicate-key error.
        add("itemGroup.umc.main", "Ultimate Mod Compats");
        modules.forEach(module -> {
            if (spanish) {
                module.addSpanish(this);
            } else {
                module.addEnglish(this);
            }
        });
    }
}
