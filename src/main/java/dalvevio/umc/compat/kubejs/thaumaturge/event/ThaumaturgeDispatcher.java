package dalvevio.umc.compat.kubejs.thaumaturge.event;

import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.script.ConsoleJS;
import dev.latvian.mods.kubejs.script.ScriptType;

import java.util.function.Function;

import dalvevio.umc.compat.kubejs.thaumaturge.data.AspectsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.BlueprintsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.RawDataKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.ResearchKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.ScansKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.ThaumaturgeDataEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.GolemTraitsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.MobTraitsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.StartupRegistration;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.WandCapsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.WandRodsKubeEvent;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Puente entre el bus de eventos de NeoForge y los {@code EventHandler}
 * de KubeJS definidos en {@link ThaumaturgeEvents} y
 * {@link ThaumaturgeStartup}.
 *
 * <p>
 * Los eventos de startup llegan a traves de {@link RegisterEvent} en el bus
 * del mod {@code umc}, que se escucha una sola vez en
 * {@link #installStartupBridge()}. Los eventos de datos se despachan desde
 * {@link #postData(KubeDataGenerator)}.
 */
public final class ThaumaturgeDispatcher {
    private static boolean installed;

    private ThaumaturgeDispatcher() { }

    /**
     * Registra el puente en el bus del mod {@code umc} (idempotente).
     */
    public static synchronized void installStartupBridge() {
        if (installed) {
            return;
        }
        // The flag is set before the bus lookup, so a missing umc bus is logged once and never
        // retried. The method is synchronized so two callers cannot both add the listener.
        installed = true;

        IEventBus bus = ModList.get().getModContainerById("umc")
                .map(ModContainer::getEventBus)
                .orElse(null);

        if (bus == null) {
            ConsoleJS.STARTUP.error("No se encontro el bus de eventos de umc, ThaumaturgeStartup no se activara");
            return;
        }

        // onRegister receives every RegisterEvent on the umc bus, and the filtering happens inside
        // it.
        bus.addListener(ThaumaturgeDispatcher::onRegister);
    }

    private static void onRegister(final RegisterEvent event) {
        ResourceLocation key = event.getRegistryKey().location();
        // Registries outside the thaumaturge namespace return here. Only the four paths below
        // reach a KubeJS handler.
        if (!"thaumaturge".equals(key.getNamespace())) {
            return;
        }

        switch (key.getPath()) {
            case "wand_cap" -> dispatch(event, ThaumaturgeStartup.WAND_CAPS, WandCapsKubeEvent::new);
            case "wand_rod" -> dispatch(event, ThaumaturgeStartup.WAND_RODS, WandRodsKubeEvent::new);
            case "golem_trait" -> dispatch(event, ThaumaturgeStartup.GOLEM_TRAITS, GolemTraitsKubeEvent::new);
            case "mob_trait" -> dispatch(event, ThaumaturgeStartup.MOB_TRAITS, MobTraitsKubeEvent::new);
            default -> {
                // Los demas registries de Thaumaturge se ignoran.
            }
        }
    }

    private static <E extends StartupRegistration> void dispatch(
            RegisterEvent event,
            EventHandler handler,
            Function<RegisterEvent, E> factory
    ) {
        // When no script listens, the event is never built and flush is never called.
        if (!handler.hasListeners()) {
            return;
        }

        try {
            E kubeEvent = factory.apply(event);
            handler.post(ScriptType.STARTUP, kubeEvent);
            // flush runs only after post returns normally. If a script throws, nothing is flushed
            // and the error is logged, so registration itself keeps going.
            kubeEvent.flush();
        } catch (RuntimeException ex) {
            ConsoleJS.STARTUP.error("Fallo al ejecutar ThaumaturgeStartup." + handler.name, ex);
        }
    }

    /**
     * Crea los eventos de investigaciones, aspectos, puntos de escaneo,
     * blueprints y la capa de datos cruda, y los despacha a sus respectivos
     * {@code EventHandler}s de datos.
     */
    public static void postData(final KubeDataGenerator generator) {
        // The order is fixed and raw data goes last. Each post has its own try, so one failing
        // handler does not skip the ones after it.
        postData(ThaumaturgeEvents.RESEARCH, new ResearchKubeEvent(generator));
        postData(ThaumaturgeEvents.ASPECTS, new AspectsKubeEvent(generator));
        postData(ThaumaturgeEvents.SCANS, new ScansKubeEvent(generator));
        postData(ThaumaturgeEvents.BLUEPRINTS, new BlueprintsKubeEvent(generator));
        postData(ThaumaturgeEvents.DATA, new RawDataKubeEvent(generator));
    }

    private static void postData(EventHandler handler, ThaumaturgeDataEvent event) {
        if (!handler.hasListeners()) {
            return;
        }

        try {
            // Data events go out as SERVER scripts and errors go to the SERVER console. Startup
            // events use STARTUP for both.
            handler.post(ScriptType.SERVER, event);
            event.flush();
        } catch (RuntimeException ex) {
            ConsoleJS.SERVER.error("Fallo al generar datos de ThaumaturgeEvents." + handler.name, ex);
        }
    }
}
