// Stand-in for Enchanted's CurseManager: curse types by id; curses put on players, ticked each server tick, removed.
package net.favouriteless.enchanted.api.curses;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class CurseManager {
	private static final CurseManager INSTANCE = new CurseManager();

	private final Map<ResourceLocation, Curse.Type<?>> types = new LinkedHashMap<>();
	private final Map<UUID, List<CurseInstance>> curses = new LinkedHashMap<>();

	private CurseManager() {
		NeoForge.EVENT_BUS.addListener(LevelTickEvent.Post.class, event -> {
			if (event.getLevel() instanceof ServerLevel level) tick(level);
		});
	}

	public static CurseManager get() {
		return INSTANCE;
	}

	public void register(Curse.Type<?> type) {
		if (types.containsKey(type.id())) throw new IllegalArgumentException("Curse type " + type.id() + " is already registered");
		types.put(type.id(), type);
	}

	public Curse.Type<?> getType(ResourceLocation id) {
		return types.get(id);
	}

	/** Puts a new curse of {@code type} on {@code target}. */
	public CurseInstance createCurse(ServerLevel level, Curse.Type<?> type, UUID target, int strength) {
		CurseInstance instance = new CurseInstance(type.create(), target, strength);
		curses.computeIfAbsent(target, uuid -> new ArrayList<>()).add(instance);
		ServerPlayer player = level.getServer().getPlayerList().getPlayer(target);
		if (player != null) instance.getCurse().onInitialise(player, instance.getStrength(), 0);
		return instance;
	}

	public List<CurseInstance> getCurses(UUID target, ServerLevel level) {
		return curses.getOrDefault(target, List.of());
	}

	public void removeCurse(Curse.Type<?> type, UUID target, ServerLevel level) {
		List<CurseInstance> list = curses.getOrDefault(target, new ArrayList<>());
		for (CurseInstance instance : List.copyOf(list)) {
			if (instance.getCurse().type() != type) continue;
			list.remove(instance);
			instance.setRemoved();
			ServerPlayer player = level.getServer().getPlayerList().getPlayer(target);
			if (player != null) instance.getCurse().onRemove(player, instance.getStrength(), instance.getAge());
		}
	}

	/** After each level tick: every curse whose target is online in the level ages and ticks. */
	public void tick(ServerLevel level) {
		curses.forEach((target, list) -> {
			ServerPlayer player = level.getServer().getPlayerList().getPlayer(target);
			if (player == null || player.serverLevel() != level) return;
			for (CurseInstance instance : List.copyOf(list)) instance.getCurse().tick(player, instance.getStrength(), instance.grow());
		});
	}
}
