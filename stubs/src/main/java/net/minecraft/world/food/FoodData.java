// Stand-in for Minecraft's FoodData: food level, saturation and exhaustion (4 exhaustion cost one saturation, then one food).
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;

	public void eat(int food, float saturationModifier) {
		foodLevel = Math.min(foodLevel + food, 20);
		saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
	}

	public void addExhaustion(float amount) {
		exhaustionLevel = Math.min(exhaustionLevel + amount, 40.0F);
	}

	/**
	 * Only exhaustion is spent; Minecraft's tick also heals or starves the player by difficulty.
	 */
	public void tick(Player player) {
		if (exhaustionLevel > 4.0F) {
			exhaustionLevel -= 4.0F;
			if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
			else foodLevel = Math.max(foodLevel - 1, 0);
		}
	}

	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int level) { foodLevel = level; }
	public float getSaturationLevel() { return saturationLevel; }
	public void setSaturation(float level) { saturationLevel = level; }
	public float getExhaustionLevel() { return exhaustionLevel; }
	public void setExhaustion(float level) { exhaustionLevel = level; }
	public boolean needsFood() { return foodLevel < 20; }
}
