/*
 * Adds an English and a Spanish translation for every crop in the catalog, using each crop's own
 * translation key and the name stored under the en_us or es_es locale key.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.datagen.DataModule;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropCatalog;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropDefinition;

import net.neoforged.neoforge.common.data.LanguageProvider;

public class MysticalAgricultureDataGenLangCompat implements DataModule
{
	@Override
	public void addEnglish(final LanguageProvider lang)
	{
		for (MysticalCropDefinition crop : MysticalCropCatalog.all())
		{
			lang.add(crop.translationKey(), crop.names().get("en_us"));
		}
	}

	@Override
	public void addSpanish(final LanguageProvider lang)
	{
		for (MysticalCropDefinition crop : MysticalCropCatalog.all())
		{
			lang.add(crop.translationKey(), crop.names().get("es_es"));
		}
	}
}
