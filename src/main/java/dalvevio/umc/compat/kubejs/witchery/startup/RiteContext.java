package dalvevio.umc.compat.kubejs.witchery.startup;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.List;
import java.util.UUID;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Estado que se pasa a los hooks de una rito scripted.
 */
public class RiteContext {
    /** Nivel de permiso (operador) con el que {@link #runCommand(String)} ejecuta los comandos. */
    private static final int COMMAND_PERMISSION_LEVEL = 2;

    /** Nivel en el que se canaliza la rito. */
    public final ServerLevel level;
    /** Posición del altar. */
    public final BlockPos pos;
    /** Ticks de la rito. */
    public final int ticks;

    private final ScriptedRite rite;
    private final Rite.RiteParams params;

    @HideFromJS
    public RiteContext(ScriptedRite rite, Rite.RiteParams params) {
        this.rite = rite;
        this.params = params;
        // level, pos and ticks are read once here; ticks does not advance within one context.
        this.level = rite.serverLevel();
        this.pos = rite.blockPos();
        this.ticks = params.ticks();
    }

    /** El jugador que lanzó la rito, o {@code null} si no está conectado. */
    @Nullable
    public ServerPlayer getCaster() {
        if (params.caster == null)
            return null;
        // The UUID is looked up on this server's player list only.
        return level.getServer().getPlayerList().getPlayer(params.caster);
    }

    @Nullable
    public UUID getCasterId() {
        return params.caster;
    }

    /** La entidad objetivo de la rito, si la hay. */
    @Nullable
    public Entity getTarget() {
        return rite.lookup(params.target);
    }

    @Nullable
    public UUID getTargetId() {
        return params.target;
    }

    /** Los ítems consumidos por la rito. */
    public List<ItemStack> getConsumedItems() {
        return params.consumedItems;
    }

    /** Los datos de esta instancia de rito. */
    public CompoundTag getData() {
        return rite.data();
    }

    public ResourceLocation getRiteType() {
        return rite.factory().id();
    }

    /** Un parámetro declarado en la factory de la rito. */
    @Nullable
    public Object getParam(String key) {
        // Each param is stored as JSON in the factory. Missing keys give null, and any other value
        // is converted with JsonUtils.toObject.
        JsonElement element = rite.factory().params().get(key);
        return element == null ? null : JsonUtils.toObject(element);
    }

    public boolean hasParam(String key) {
        return rite.factory().params().containsKey(key);
    }

    /**
     * The typed getters return def for missing keys and for arrays or objects. A primitive of the
     * wrong kind, such as "abc" read by getInt, throws from Gson instead.
     */
    public String getString(String key, String def) {
        JsonElement element = rite.factory().params().get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : def;
    }

    public int getInt(String key, int def) {
        JsonElement element = rite.factory().params().get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsInt() : def;
    }

    public double getDouble(String key, double def) {
        JsonElement element = rite.factory().params().get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsDouble() : def;
    }

    public boolean getBoolean(String key, boolean def) {
        // Gson parses non-boolean primitives as strings, so a stored 1 reads as false.
        JsonElement element = rite.factory().params().get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsBoolean() : def;
    }

    /** Cancela la rito. */
    public boolean cancel() {
        return rite.cancelRite();
    }

    /** Suelta un ítem sobre el altar. */
    public void drop(ItemStack stack) {
        // The stack is copied, so later changes to the script's stack don't affect the drop. It
        // spawns at the block centre one block above pos: pos (10, 64, -3) gives (10.5, 65.0,
        // -2.5).
        level.addFreshEntity(new ItemEntity(
            level,
            pos.getX() + 0.5,
            pos.getY() + 1.0,
            pos.getZ() + 0.5,
            stack.copy()));
    }

    public void ambientParticles(String particleId) {
        // Ids that don't resolve to a SimpleParticleType are ignored, but a malformed id string
        // throws from ResourceLocation.parse.
        if (BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.parse(particleId)) instanceof SimpleParticleType type)
            rite.particles(type);
    }

    public void particles(String particleId, int count, double spread) {
        // Particles appear at the same point as drop(), with spread used as the offset on all
        // three axes and a speed of 0.
        if (BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.parse(particleId)) instanceof SimpleParticleType type)
            level.sendParticles(type, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                count, spread, spread, spread, 0);
    }

    /** Ejecuta un comando en el altar, con permiso de operador. */
    public void runCommand(String command) {
        // CommandSource.NULL discards all command feedback. The command runs at the altar's centre
        // with no entity and the name "Rite".
        var source = new CommandSourceStack(
            CommandSource.NULL,
            Vec3.atCenterOf(pos),
            Vec2.ZERO,
            level,
            COMMAND_PERMISSION_LEVEL,
            "Rite",
            Component.literal("Rite"),
            level.getServer(),
            null);
        // The command may be written with or without a leading slash.
        level.getServer().getCommands().performPrefixedCommand(source, command);
    }
}
