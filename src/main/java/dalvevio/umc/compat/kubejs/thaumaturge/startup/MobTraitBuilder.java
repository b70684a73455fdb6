package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.kubejs.script.ConsoleJS;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Builder JavaScript para {@code MobTrait} (interfaz con métodos por defecto).
 *
 * <p>Se implementa con un proxy; los métodos no cubiertos usan la implementación por defecto
 * de la interfaz.
 */
public class MobTraitBuilder {
    private final ResourceLocation id;
    private boolean champion;
    private boolean taint;
    private Consumer<LivingEntity> onAdded;
    private Consumer<LivingEntity> onRemoved;
    private Consumer<LivingEntity> onTick;
    private Function<MobTraitDamageContext, Object> onAttack;
    private Function<MobTraitDamageContext, Object> onHurt;

    MobTraitBuilder(ResourceLocation id) {
        this.id = id;
    }

    /** Marca el rasgo como de campeón ({@code MobTrait.isChampion}). */
    public MobTraitBuilder champion(boolean champion) {
        this.champion = champion;
        return this;
    }

    /** Marca el rasgo como corrupción ({@code MobTrait.isTaint}). */
    public MobTraitBuilder taint(boolean taint) {
        this.taint = taint;
        return this;
    }

    /** Se ejecuta al aplicar el rasgo a la entidad ({@code MobTrait.onAdded}). */
    public MobTraitBuilder onAdded(Consumer<LivingEntity> callback) {
        this.onAdded = callback;
        return this;
    }

    /** Se ejecuta al quitar el rasgo ({@code MobTrait.onRemoved}). */
    public MobTraitBuilder onRemoved(Consumer<LivingEntity> callback) {
        this.onRemoved = callback;
        return this;
    }

    /** Se ejecuta en cada tick de la entidad ({@code MobTrait.tick}). */
    public MobTraitBuilder tick(Consumer<LivingEntity> callback) {
        this.onTick = callback;
        return this;
    }

    /**
     * Se ejecuta cuando la entidad ataca. El objeto {@link MobTraitDamageContext} equivale a los
     * parámetros de {@code MobTrait.onAttack}. Devolver un número sustituye el daño; devolver
     * cualquier otra cosa conserva el daño original.
     */
    public MobTraitBuilder onAttack(Function<MobTraitDamageContext, Object> callback) {
        this.onAttack = callback;
        return this;
    }

    /**
     * Equivale a {@code MobTrait.onHurt}. Devolver un número sustituye el daño; otro valor
     * conserva el daño original.
     */
    public MobTraitBuilder onHurt(Function<MobTraitDamageContext, Object> callback) {
        this.onHurt = callback;
        return this;
    }

    @HideFromJS
    ResourceLocation id() {
        return id;
    }

    @HideFromJS
    Object build() {
        Class<?> type = ThaumaturgeReflect.type("entity.trait.MobTrait");
        // The proxy is defined in the interface's own class loader so that loader can resolve the
        // type.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this::handle);
    }

    /**
     * Dispatch is by method name only. Overloads that share a name land in the same case.
     */
    private Object handle(Object proxy, Method method, Object[] args) throws Throwable {
        return switch(method.getName()) {
            case "isChampion" -> champion;
            case "isTaint" -> taint;
            // With no callback set this does nothing. void interface methods get null.
            case "onAdded" -> { run(onAdded, (LivingEntity) args[0]); yield null; }
            case "onRemoved" -> { run(onRemoved, (LivingEntity) args[0]); yield null; }
            case "tick" -> { run(onTick, (LivingEntity) args[0]); yield null; }
            // args[3] arrives boxed and is unboxed for damage(). The Float it returns is boxed
            // again for the interface.
            case "onAttack" -> damage(onAttack, (LivingEntity) args[0], (LivingEntity) args[1],
                    (DamageSource) args[2], (Float) args[3]);
            case "onHurt" -> damage(onHurt, (LivingEntity) args[0], (LivingEntity) args[1],
                    (DamageSource) args[2], (Float) args[3]);
            // Identity semantics: each built trait is equal only to itself and hashes consistently
            // with that.
            case "hashCode" -> System.identityHashCode(proxy);
            case "equals" -> proxy == args[0];
            // The label includes the id so log output can identify the trait.
            case "toString" -> "MobTrait[" + id + "]";
            // Methods not listed here that are default methods run the interface's own body
            // through invokeDefault.
            default -> method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
        };
    }

    private void run(Consumer<LivingEntity> callback, LivingEntity mob) {
        if (callback == null) return;
        try {
            callback.accept(mob);
        } catch (RuntimeException ex) {
            ConsoleJS.STARTUP.error("Error en el rasgo de mob " + id, ex);
        }
    }

    private Float damage(Function<MobTraitDamageContext, Object> callback,
                         LivingEntity mob, LivingEntity other, DamageSource source, float amount) {
        // With no callback the original amount is returned unchanged.
        if (callback == null) return amount;
        try {
            Object result = callback.apply(new MobTraitDamageContext(mob, other, source, amount));
            // Any Number replaces the damage after narrowing to float, so a script returning 3
            // gives 3.0f. null, strings or no return value keep the original amount.
            return result instanceof Number replacement ? replacement.floatValue() : amount;
        } catch (RuntimeException ex) {
            ConsoleJS.STARTUP.error("Error en el rasgo de mob " + id, ex);
            // A failing callback leaves the damage as it was.
            return amount;
        }
    }
}
