/*
 * Draws an HUD layer at a configured screen position. It shows one stacked row for each enabled
 * infusion type that has energy or is the active one. Below the rows, while the player is in the
 * spirit realm with a scheduled return, it shows a countdown in seconds. Each row is drawn by
 * `drawRow` as a colour marker, a translated label and an energy bar scaled against the configured
 * maximum.
 */
package dalvevio.umc.spirit.client;

import java.util.Optional;

import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.infusion.InfusionType;
import dalvevio.umc.spirit.infusion.SpiritInfusions;
import dalvevio.umc.spirit.registry.SpiritAttachments;
import dalvevio.umc.spirit.registry.SpiritWorld;
import dalvevio.umc.spirit.world.SpiritVisit;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** The infusion panel and the spirit-realm timer. */
public class SpiritHud implements LayeredDraw.Layer {

    /**
     * Bar length in pixels at full energy.
     */
    private static final int BAR_WIDTH = 44;
    /**
     * Vertical step per row; the timer line lands just below the last drawn row.
     */
    private static final int ROW_HEIGHT = 11;

    @Override
    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Nothing is drawn without a player (as in menus), with the GUI hidden, or while the debug
        // screen is open.
        if (player == null || mc.options.hideGui || mc.getDebugOverlay().showDebugScreen()) {
            return;
        }
        if (!SpiritConfig.ENABLED.get() || !SpiritConfig.HUD_ENABLED.get()) {
            return;
        }
        Font font = mc.font;
        int x = SpiritConfig.HUD_X.get();
        int y = SpiritConfig.HUD_Y.get();

        if (SpiritConfig.INFUSIONS_ENABLED.get()) {
            SpiritInfusions data = player.getData(SpiritAttachments.INFUSIONS);
            // The config value is in seconds; multiplying by 20 ticks per second gives the scale
            // the bar compares energy against, e.g. 60 s becomes 1200.
            int max = SpiritConfig.MAX_ENERGY_SECONDS.get() * 20;
            for (InfusionType type : InfusionType.all()) {
                int energy = data.energy(type);
                boolean active = data.active().isPresent() && data.active().get() == type;
                // A disabled type is skipped even if active. An active type with zero energy still
                // gets a row, so the current selection stays visible.
                if (!type.enabled() || (energy <= 0 && !active)) {
                    continue;
                }
                drawRow(graphics, font, x, y, type, energy, max, active);
                // `y` only advances for drawn rows, so hidden types leave no gaps.
                y += ROW_HEIGHT;
            }
        }

        if (player.level().dimension() == SpiritWorld.LEVEL) {
            Optional<SpiritVisit> visit = player.getExistingData(SpiritAttachments.VISIT);
            // A negative `returnAt` means no timed return, so no timer is shown.
            if (visit.isPresent() && visit.get().returnAt() >= 0) {
                // Integer division truncates, e.g. 59 remaining ticks shows 2 s. `Math.max` holds
                // the display at 0 once game time passes `returnAt`.
                long seconds = Math.max(0, (visit.get().returnAt() - player.level().getGameTime()) / 20);
                graphics.drawString(font,
                        Component.translatable("hud.umc.spirit_time", seconds), x, y, 0xCFA8FF, true);
            }
        }
    }

    private void drawRow(GuiGraphics graphics, Font font, int x, int y,
                         InfusionType type, int energy, int max, boolean active) {
        // OR-ing `0xFF000000` forces full alpha onto the type's colour.
        int color = 0xFF000000 | type.color();
        // A 3-pixel-wide marker spanning `y+1` to `y+8`, coloured by the type when active and grey
        // otherwise.
        graphics.fill(x, y + 1, x + 3, y + ROW_HEIGHT - 3, active ? color : 0xFF555566);

        Component label = Component.translatable(type.translationKey());
        graphics.drawString(font, label, x + 6, y, active ? color : 0xAAAAAA, true);

        // The bar starts 4 px after the label's measured width, so its position shifts with the
        // translated text length.
        int barX = x + 6 + font.width(label) + 4;
        graphics.fill(barX - 1, y + 1, barX + BAR_WIDTH + 1, y + ROW_HEIGHT - 3, 0xAA000000);
        // Example: max 1200 and energy 600 gives 600*44/1200 = 22 px. `Math.min` caps the bar at
        // 44 when energy exceeds max, and `max <= 0` yields an empty bar instead of dividing by
        // zero.
        int fill = max <= 0 ? 0 : Math.min(BAR_WIDTH, energy * BAR_WIDTH / max);
        // The fill is inset one pixel vertically inside the one-pixel-wider dark backdrop drawn
        // above.
        graphics.fill(barX, y + 2, barX + fill, y + ROW_HEIGHT - 4, active ? color : 0xFF6A6A88);
    }
}
