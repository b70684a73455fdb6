// Stand-in for Minecraft's Attribute: a default value within a range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String descriptionId;
	private final double defaultValue;
	private final double minValue, maxValue;

	protected Attribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public double getDefaultValue() { return defaultValue; }
	public String getDescriptionId() { return descriptionId; }

	public double sanitizeValue(double value) {
		// In Minecraft only RangedAttribute clamps like this; the base Attribute returns values
		// unchanged.
		return Double.isNaN(value) ? minValue : Math.min(Math.max(value, minValue), maxValue);
	}
}
