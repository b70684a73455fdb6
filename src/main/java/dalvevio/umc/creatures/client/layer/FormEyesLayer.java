/*
 * Adds a glowing eye overlay to the player renderer while the player's curse reports a transformed
 * state. `eyeColor` reads the curse and the colour for its kind. `render` skips null and otherwise
 * redraws the player model with the eye texture, tinted and at full brightness.
 */
package dalvevio.umc.creatures.client.layer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import dalvevio.umc.creatures.client.CreaturesModelLayers;
import dalvevio.umc.creatures.client.FormVisuals;
import dalvevio.umc.creatures.form.CreatureCurse;
import dalvevio.umc.creatures.form.CreatureForms;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;

/** Ojos brillantes del jugador transformado, teñidos con el color del config. */
public class FormEyesLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation EYES = CreaturesModelLayers.texture("form_eyes");

    public FormEyesLayer(PlayerRenderer renderer) {
        super(renderer);
    }

    /** El color de los ojos de este jugador, o null si no se pintan. */
    @Nullable
    public Integer eyeColor(AbstractClientPlayer player) {
        // Reads the player's curse each frame, so the overlay appears and disappears as the
        // transformed state changes.
        CreatureCurse curse = CreatureForms.get(player);
        // Null for an untransformed player, which makes `render` draw nothing.
        return curse.transformed() ? FormVisuals.eyeColor(curse.kind()) : null;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Integer color = eyeColor(player);
        if (color == null) {
            return;
        }
        // Uses `FULL_BRIGHT` in place of `packedLight` so the eyes stay lit in darkness. It
        // redraws the parent player model in its current pose, so the eyes follow the head.
        renderColoredCutoutModel(getParentModel(), EYES, poseStack, buffer, LightTexture.FULL_BRIGHT, player, color);
    }
}
