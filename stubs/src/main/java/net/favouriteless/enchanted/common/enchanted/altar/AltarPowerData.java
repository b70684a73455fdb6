// Stand-in for Enchanted's AltarPowerData: what an altar's surroundings give it; here only the capacity, set as a scan would leave it.
package net.favouriteless.enchanted.common.enchanted.altar;

public class AltarPowerData {
	private double capacity;

	public double getCapacity() {
		return capacity;
	}

	public void setCapacity(double capacity) {
		this.capacity = capacity;
	}
}
