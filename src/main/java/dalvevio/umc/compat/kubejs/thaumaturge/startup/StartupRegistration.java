package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Base de los eventos KubeJS de registro durante startup.
 *
 * <p>Las fábricas se encolan y se registran en el {@code RegisterEvent} de NeoForge al llamar
 * a {@link #flush()}.
 */
public abstract class StartupRegistration implements KubeEvent {
    /**
     * Holds the factory without calling it, so building waits until flush.
     */
    private record Pending(ResourceLocation id, Supplier<Object> factory) {}

    private final RegisterEvent event;
    private final ResourceKey<Registry<Object>> key;
    /**
     * Insertion order is registration order.
     */
    private final List<Pending> pending = new ArrayList<>();

    protected StartupRegistration(RegisterEvent event, ResourceKey<Registry<Object>> key) {
        this.event = event;
        this.key = key;
    }

    @HideFromJS
    protected void queue(ResourceLocation id, Supplier<Object> factory) {
        pending.add(new Pending(id, factory));
    }

    @HideFromJS
    public void flush() {
        // Factories are handed over unevaluated, so builder calls made after create() still take
        // effect.
        for (Pending entry : pending) event.register(key, entry.id(), entry.factory());
        // Cleared so that a second flush does not register the same ids again.
        pending.clear();
    }
}
