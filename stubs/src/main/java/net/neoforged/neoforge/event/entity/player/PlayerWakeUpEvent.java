// Stand-in for NeoForge's PlayerWakeUpEvent: posted when a player leaves their bed, before the bed is cleared.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerWakeUpEvent extends PlayerEvent {
	private final boolean wakeImmediately;
	private final boolean updateLevel;

	public PlayerWakeUpEvent(Player player, boolean wakeImmediately, boolean updateLevel) {
		super(player);
		this.wakeImmediately = wakeImmediately;
		this.updateLevel = updateLevel;
	}

	public boolean wakeImmediately() {
		return wakeImmediately;
	}

	public boolean updateLevel() {
		return updateLevel;
	}
}
