/*
 * Picks the item stack for a good dream. Each roll re-reads the configured entries and turns each
 * one of the form item;count;weight into a Reward through parse. It keeps the entries that parse
 * and sums their weights. A random number below that sum is then walked down the list, subtracting
 * each weight until it drops below zero, so an entry's chance is its weight over the total.
 */
package dalvevio.umc.spirit.dream;

import java.util.ArrayList;
import java.util.List;

import dalvevio.umc.spirit.config.SpiritConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The reward of a good dream, drawn by weight from the {@code good_dream_rewards} entries ({@code item;count;weight}). */
final class DreamRewards {
    private record Reward(Item item, int count, int weight) {
    }

    private DreamRewards() {
    }

    /** A reward stack, or empty when no entry names a known item with a positive count and weight. */
    static ItemStack roll(RandomSource random) {
        List<Reward> rewards = new ArrayList<>();
        int total = 0;
        for (String entry : SpiritConfig.GOOD_DREAM_REWARDS.get()) {
            Reward reward = parse(entry);
            if (reward != null) {
                rewards.add(reward);
                total += reward.weight();
            }
        }
        if (total <= 0) {
            return ItemStack.EMPTY;
        }
        // With weights 3 and 1 the total is 4: picks 0 to 2 go negative at the first entry, while
        // pick 3 reaches 0 there and -1 at the second, so the first wins three times in four.
        int pick = random.nextInt(total);
        for (Reward reward : rewards) {
            pick -= reward.weight();
            if (pick < 0) {
                return new ItemStack(reward.item(), reward.count());
            }
        }
        return ItemStack.EMPTY;
    }

    private static Reward parse(String entry) {
        String[] parts = entry.split(";");
        if (parts.length != 3) {
            return null;
        }
        ResourceLocation id = ResourceLocation.tryParse(parts[0].trim());
        Item item = id == null ? null : BuiltInRegistries.ITEM.getOptional(id).orElse(null);
        try {
            int count = Integer.parseInt(parts[1].trim());
            int weight = Integer.parseInt(parts[2].trim());
            // An unknown id, air, or a count or weight of zero or below drops the entry, as does a
            // non-numeric field.
            return item == null || item == Items.AIR || count <= 0 || weight <= 0 ? null : new Reward(item, count, weight);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
