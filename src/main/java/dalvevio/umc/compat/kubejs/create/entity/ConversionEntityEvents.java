/*
 * Applies registered entity conversions on the server and keeps each client's copy of the table
 * current. A main-hand interaction with an entity scans ConversionEntityRegistry in order and acts
 * on the first entry whose entity id and input fit the target and held item. A datapack sync sends
 * the full list to each relevant player, and stopping the server empties the registry.
 */
package dalvevio.umc.compat.kubejs.create.entity;

import dalvevio.umc.compat.kubejs.config.KubeCompatConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Carries out an entity conversion when the stored item is used on a matching entity, and pushes the
 * current table to players on datapack sync.
 */
@EventBusSubscriber(modid = "umc")
public final class ConversionEntityEvents {

    private ConversionEntityEvents() {
    }

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        // Only the server side and the main hand are handled, so one click converts at most once
        // rather than once per hand.
        if (event.getLevel().isClientSide() || event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        if (!KubeCompatConfig.moduleEnabled("create")) {
            return;
        }

        ResourceLocation target = BuiltInRegistries.ENTITY_TYPE.getKey(event.getTarget().getType());
        ItemStack held = event.getItemStack();
        for (ConversionEntityRegistry.Entry entry : ConversionEntityRegistry.entries()) {
            if (!entry.entity().equals(target) || !entry.input().test(held)) {
                continue;
            }

            Player player = event.getEntity();
            if (!player.getAbilities().instabuild) {
                // Players in creative mode keep the used item, and all other players spend one of
                // it.
                held.shrink(1);
            }
            // The stored result is copied, so the registry's own stack is never placed into an
            // inventory.
            ItemStack result = entry.result().copy();
            if (!player.getInventory().add(result)) {
                // When the inventory cannot take the whole result, the result is dropped in the
                // world instead.
                player.drop(result, false);
            }
            event.setCancellationResult(InteractionResult.SUCCESS);
            // Cancelling with SUCCESS stops the entity's own interaction for this click.
            event.setCanceled(true);
            return;
        }
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        ConversionEntityPayload payload = new ConversionEntityPayload(ConversionEntityRegistry.entries());
        event.getRelevantPlayers().forEach(player ->
                PacketDistributor.sendToPlayer(player, payload));
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Clearing on stop keeps entries from one server out of the next world loaded in the same
        // session.
        ConversionEntityRegistry.clear();
    }
}
