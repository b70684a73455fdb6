/*
 * Holds one coven's state and round-trips it to NBT. The member map and invite set are changed
 * only through package-private methods that the package's store calls. Insertion order matters,
 * because it decides who inherits leadership when the leader leaves or is missing on load.
 */
package dalvevio.umc.spirit.coven;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;

/**
 * One coven: who it is, who leads it, who belongs to it and who is invited.
 *
 * <p>Membership maps each member's UUID to the name shown in info listings. The name is not
 * authoritative, it only exists so offline members can still be named, the index that decides
 * who is in which coven is keyed on the UUID alone and a member's name changing never moves them.
 */
public final class Coven {
    private final UUID id;
    private String name;
    private UUID leader;
    /**
     * Insertion order is join order, and the first key is the successor picked when the leader is
     * removed.
     */
    private final Map<UUID, String> members = new LinkedHashMap<>();
    private final Set<UUID> invites = new LinkedHashSet<>();

    public Coven(UUID id, String name, UUID leader, String leaderName) {
        this.id = id;
        this.name = name;
        this.leader = leader;
        this.members.put(leader, leaderName);
    }

    public UUID id() { return id; }
    public String name() { return name; }
    public UUID leader() { return leader; }
    /**
     * Both views are read-only but live, so they reflect later joins and removals.
     */
    public Map<UUID, String> members() { return Collections.unmodifiableMap(members); }
    public Set<UUID> memberIds() { return Collections.unmodifiableSet(members.keySet()); }
    public boolean isMember(UUID player) { return members.containsKey(player); }
    public boolean isInvited(UUID player) { return invites.contains(player); }
    /**
     * Falls back to the UUID's text when the player is not a member, so callers always get a
     * printable name.
     */
    public String memberName(UUID player) { return members.getOrDefault(player, player.toString()); }

    void addMember(UUID player, String playerName) {
        members.put(player, playerName);
        // Joining consumes any pending invite for that player.
        invites.remove(player);
    }

    void removeMember(UUID player) {
        members.remove(player);
        // Hands leadership to the earliest remaining member. With nobody left, the leader field
        // keeps the departed UUID, and CovenData then drops the coven.
        if (player.equals(leader) && !members.isEmpty())
            leader = members.keySet().iterator().next();
    }

    void renameMember(UUID player, String playerName) {
        // Only existing members are renamed, so a rename never adds anyone.
        if (members.containsKey(player)) members.put(player, playerName);
    }

    void invite(UUID player) { invites.add(player); }

    void setName(String name) { this.name = name; }

    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put("id", NbtUtils.createUUID(id));
        tag.putString("name", name);
        tag.put("leader", NbtUtils.createUUID(leader));

        ListTag memberList = new ListTag();
        members.forEach((uuid, memberName) -> {
            CompoundTag entry = new CompoundTag();
            entry.put("uuid", NbtUtils.createUUID(uuid));
            entry.putString("name", memberName);
            memberList.add(entry);
        });
        tag.put("members", memberList);

        ListTag inviteList = new ListTag();
        invites.forEach(uuid -> inviteList.add(NbtUtils.createUUID(uuid)));
        tag.put("invites", inviteList);
        return tag;
    }

    static Coven load(CompoundTag tag) {
        UUID leader = NbtUtils.loadUUID(tag.get("leader"));
        // The constructor seeds the leader with an empty name. Clearing right after means the
        // leader counts as a member only if the saved list includes them.
        Coven coven = new Coven(NbtUtils.loadUUID(tag.get("id")), tag.getString("name"), leader, "");
        coven.members.clear();
        for (Tag entry : tag.getList("members", Tag.TAG_COMPOUND)) {
            CompoundTag member = (CompoundTag)entry;
            coven.members.put(NbtUtils.loadUUID(member.get("uuid")), member.getString("name"));
        }
        // Invites were written as bare UUID tags, which NbtUtils stores as int arrays, hence the
        // element type.
        for (Tag entry : tag.getList("invites", Tag.TAG_INT_ARRAY))
            coven.invites.add(NbtUtils.loadUUID(entry));
        // Promotes the first listed member when the saved leader is not among the members. An
        // empty list leaves the leader as saved, and CovenData skips such covens.
        if (!coven.members.containsKey(coven.leader) && !coven.members.isEmpty())
            coven.leader = coven.members.keySet().iterator().next();
        return coven;
    }
}
