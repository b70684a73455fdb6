// Stand-in for Enchanted's CurseInstance: one curse on one player, with its strength (1 to the curse's maximum) and age.
package net.favouriteless.enchanted.api.curses;

import java.util.UUID;

public class CurseInstance {
	private final Curse curse;
	private final UUID target;
	private int strength;
	private long age;
	private boolean removed;

	public CurseInstance(Curse curse, UUID target, int strength) {
		this.curse = curse;
		this.target = target;
		setStrength(strength);
	}

	public Curse getCurse() {
		return curse;
	}

	public UUID getTarget() {
		return target;
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = Math.max(1, Math.min(strength, curse.getMaxStrength()));
	}

	public long getAge() {
		return age;
	}

	long grow() {
		return ++age;
	}

	public boolean isRemoved() {
		return removed;
	}

	void setRemoved() {
		removed = true;
	}
}
