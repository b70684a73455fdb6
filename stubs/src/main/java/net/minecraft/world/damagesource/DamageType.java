// Stand-in for Minecraft's DamageType.
package net.minecraft.world.damagesource;

/**
 * Unlike Minecraft's record, this keeps no scaling, effects or death message type.
 */
public record DamageType(String msgId, float exhaustion) {
	public DamageType(String msgId) {
		this(msgId, 0.1F);
	}
}
