package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Acceso reflectivo a la API de Thaumaturge: las clases se resuelven por nombre dentro del
 * paquete {@code com.leclowndu93150.thaumaturge.api} y los registros por clave.
 */
public final class ThaumaturgeReflect {
    public static final String API_PACKAGE = "com.leclowndu93150.thaumaturge.api.";

    private ThaumaturgeReflect() {}

    /** Resuelve una clase de la API de Thaumaturge por su nombre relativo al paquete. */
    public static Class<?> type(String simpleName) {
        try {
            return Class.forName(API_PACKAGE + simpleName);
        } catch (ClassNotFoundException ex) {
            // Rethrown unchecked, with the full class name in the message.
            throw new IllegalStateException(
                    "Thaumaturge no expone la clase " + API_PACKAGE + simpleName, ex);
        }
    }

    public static ResourceKey<Registry<Object>> registryKey(String path) {
        // For example, registryKey("wand_cap") gives thaumaturge:wand_cap.
        return ResourceKey.createRegistryKey(
                ResourceLocation.fromNamespaceAndPath("thaumaturge", path));
    }

    public static ResourceKey<Object> elementKey(String registryPath, ResourceLocation id) {
        // This only builds a key and does not check that the element exists.
        return ResourceKey.create(registryKey(registryPath), id);
    }

    public static Object newInstance(Class<?> type, List<Class<?>> parameterTypes, Object... arguments) {
        try {
            // getConstructor finds only public constructors with exactly these parameter types,
            // and float.class differs from Float.class. newInstance unboxes Float arguments for
            // float parameters.
            return type.getConstructor(parameterTypes.toArray(Class[]::new)).newInstance(arguments);
        } catch (ReflectiveOperationException ex) {
            // This also wraps the case where the constructor itself threw, because
            // InvocationTargetException is a ReflectiveOperationException.
            throw new IllegalStateException("No se pudo construir " + type.getName(), ex);
        }
    }
}
