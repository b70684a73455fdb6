/*
 * Builds a static box model for the toad: a flat body, a head at its front and four small legs at
 * its corners, on a 32x32 texture. `setupAnim` does nothing.
 */
package dalvevio.umc.crafting.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** The toad: a squat body, a head and four legs, plain boxes. */
public class ToadModel<T extends Entity> extends HierarchicalModel<T> {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("umc", "toad"), "main");

    private final ModelPart root;

    public ToadModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.getRoot();
        // The body box runs from y -4 to 0 at pivot 22, so it occupies y 18 to 22, just above the
        // legs.
        parts.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.5F, -4.0F, -4.0F, 7.0F, 4.0F, 8.0F), PartPose.offset(0.0F, 22.0F, 0.0F));
        // Pivoted at z -4, the body's front face; the box spans y 17 to 20 and z -7 to -4, ahead
        // of the body.
        parts.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 12)
                .addBox(-3.0F, -2.0F, -3.0F, 6.0F, 3.0F, 3.0F), PartPose.offset(0.0F, 19.0F, -4.0F));
        // Even indices go to x -3 and odd to x 3; indices below 2 go to the front (z -3). So leg0
        // is (-3,-3), leg1 (3,-3), leg2 (-3,3) and leg3 (3,3), each running from y 22 to 24.
        for (int leg = 0; leg < 4; leg++) {
            parts.addOrReplaceChild("leg" + leg, CubeListBuilder.create().texOffs(18, 12)
                    .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F),
                    PartPose.offset(leg % 2 == 0 ? -3.0F : 3.0F, 22.0F, leg < 2 ? -3.0F : 3.0F));
        }
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    /**
     * Left empty, so the parts never move.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
    }
}
