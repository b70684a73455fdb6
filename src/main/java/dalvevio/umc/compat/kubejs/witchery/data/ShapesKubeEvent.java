/*
 * Script event that creates shape builders with owned ids and registers each with the base event
 * so flush() writes it.
 */
package dalvevio.umc.compat.kubejs.witchery.data;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

public class ShapesKubeEvent extends WitcheryDataEvent {
	@HideFromJS
	public ShapesKubeEvent(KubeDataGenerator generator) {
		super(generator);
	}

	public ShapeBuilder create(String id) {
		return track(new ShapeBuilder(WitcheryIds.owned(id)));
	}
}
