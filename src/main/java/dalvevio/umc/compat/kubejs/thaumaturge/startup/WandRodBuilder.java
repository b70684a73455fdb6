/*
 * Collects capacity, craft cost, texture, three display flags, an assembly research id and an
 * optional update callback for one wand rod. It then builds a Thaumaturge WandRod reflectively
 * through its eight-argument public constructor. When a callback is set, it is wrapped in a
 * dynamic proxy that implements IWandRodOnUpdate, so Thaumaturge calls the script function through
 * its own interface.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BiConsumer;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Builder JavaScript para una vara de Thaumaturge ({@code WandRod}).
 *
 * <pre>
 * event.create('arcane')
 *     .capacity(75)
 *     .craftCost(64)
 *     .glow(true)
 *     .assemblyResearch('thaumaturge:wands/guide/materials/metal_iron')
 *     .onUpdate((wand, player) =&gt; { ... });
 * </pre>
 */
public class WandRodBuilder {
    private final ResourceLocation id;
    /**
     * If never set, capacity stays at 25 and craftCost at 1, and glow, staff and runes stay false.
     */
    private int capacity = 25;
    private int craftCost = 1;
    private ResourceLocation texture;
    private boolean glow;
    private boolean staff;
    private boolean runes;
    /**
     * Null unless assemblyResearch(...) is called, and in that case it is passed to the
     * constructor as null.
     */
    private ResourceLocation assemblyResearch;
    private BiConsumer<ItemStack, Player> onUpdate;

    WandRodBuilder(ResourceLocation id) {
        this.id = id;
        // Default texture derived from the id: kubejs:arcane gives
        // kubejs:textures/models/wand_rod_arcane.png, until texture(...) replaces it.
        this.texture = ResourceLocation.fromNamespaceAndPath(id.getNamespace(),
                "textures/models/wand_rod_" + id.getPath() + ".png");
    }

    public WandRodBuilder capacity(int capacity) {
        this.capacity = capacity;
        return this;
    }

    public WandRodBuilder craftCost(int craftCost) {
        this.craftCost = craftCost;
        return this;
    }

    public WandRodBuilder texture(String texture) {
        this.texture = ThaumaturgeIds.withDefault(texture, "kubejs");
        return this;
    }

    /** Activa el brillo de la vara. */
    public WandRodBuilder glow(boolean glow) {
        this.glow = glow;
        return this;
    }

    public WandRodBuilder staff(boolean staff) {
        this.staff = staff;
        return this;
    }

    public WandRodBuilder runes(boolean runes) {
        this.runes = runes;
        return this;
    }

    public WandRodBuilder assemblyResearch(String research) {
        this.assemblyResearch = ThaumaturgeIds.thaumaturge(research);
        return this;
    }

    /** Callback equivalente a {@code IWandRodOnUpdate#onUpdate(ItemStack, Player)}. */
    public WandRodBuilder onUpdate(BiConsumer<ItemStack, Player> callback) {
        this.onUpdate = callback;
        return this;
    }

    @HideFromJS
    ResourceLocation id() {
        return id;
    }

    @HideFromJS
    Object build() {
        Class<?> type = ThaumaturgeReflect.type("wands.WandRod");
        Class<?> updateType = ThaumaturgeReflect.type("wands.IWandRodOnUpdate");
        // With no callback, the constructor gets null instead of a proxy.
        Object update = onUpdate == null ? null : proxy(updateType);
        // The values must follow the parameter type list exactly, because getConstructor finds the
        // constructor by those types and the three booleans are matched by position as glow,
        // staff, runes.
        return ThaumaturgeReflect.newInstance(type, List.of(
                int.class,
                int.class,
                ResourceLocation.class,
                updateType,
                boolean.class,
                boolean.class,
                boolean.class,
                ResourceLocation.class),
                capacity, craftCost, texture, update, glow, staff, runes, assemblyResearch);
    }

    private Object proxy(Class<?> updateType) {
        InvocationHandler handler = (proxy, method, args) -> switch (method.getName()) {
            case "onUpdate" -> {
                // A call named onUpdate whose arguments are not exactly two gets the label string
                // back and never reaches the script.
                if (args == null || args.length != 2) yield "WandRodOnUpdate[" + id + "]";
                onUpdate.accept((ItemStack) args[0], (Player) args[1]);
                yield null;
            }
            case "hashCode" -> System.identityHashCode(proxy);
            // Uses identity equality, which matches the identity hash above.
            case "equals" -> proxy == args[0];
            // Every other method, toString included, returns the label, for example
            // WandRodOnUpdate[kubejs:arcane].
            default -> "WandRodOnUpdate[" + id + "]";
        };
        return Proxy.newProxyInstance(updateType.getClassLoader(), new Class<?>[]{updateType}, handler);
    }
}
