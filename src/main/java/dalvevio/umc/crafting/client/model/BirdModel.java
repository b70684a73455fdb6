/*
 * Builds one parametric box mesh for both birds and renders it with no animation. The owl and
 * raven layers differ only in body width, height and depth. `create` derives every part's
 * placement from those three numbers so the body always rests on the legs and the head on the
 * body, on a 32x32 texture.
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

/** Owls and ravens: a body, a head, two wings and two legs, plain boxes sized per bird. */
public class BirdModel<T extends Entity> extends HierarchicalModel<T> {

    public static final ModelLayerLocation OWL_LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("umc", "owl"), "main");
    public static final ModelLayerLocation RAVEN_LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("umc", "raven"), "main");

    private final ModelPart root;

    public BirdModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createOwlLayer() {
        return create(5.0F, 7.0F, 5.0F);
    }

    public static LayerDefinition createRavenLayer() {
        return create(4.0F, 5.0F, 6.0F);
    }

    private static LayerDefinition create(float width, float height, float depth) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.getRoot();
        // Sets the body's bottom at y 22, where the legs begin. Owl height 7 gives top 15; raven
        // height 5 gives 17.
        float top = 22.0F - height;
        parts.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-width / 2, 0.0F, -depth / 2, width, height, depth), PartPose.offset(0.0F, top, 0.0F));
        // The head box runs from -4 to 0 relative to its pivot at top, so it sits directly on the
        // body's upper face.
        parts.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 14)
                .addBox(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.offset(0.0F, top, 0.0F));
        // Each wing is one unit thick, pivoted at a body side (x = ±width/2) and extending
        // outward. Its height is height - 1, so the owl's wings are 6 tall and stop one unit above
        // the body's bottom.
        parts.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(18, 0)
                .addBox(0.0F, 0.0F, -depth / 2, 1.0F, height - 1.0F, depth), PartPose.offset(width / 2, top, 0.0F));
        parts.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(18, 0)
                .addBox(-1.0F, 0.0F, -depth / 2, 1.0F, height - 1.0F, depth), PartPose.offset(-width / 2, top, 0.0F));
        // Legs run from y 22 to 24, the model's ground line, at x ±1 under the body.
        parts.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(16, 14)
                .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.offset(1.0F, 22.0F, 0.0F));
        parts.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(16, 14)
                .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.offset(-1.0F, 22.0F, 0.0F));
        // All UV offsets above must fit inside this 32x32 texture.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    /**
     * Left empty, so every part keeps the pose it was built with.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
    }
}
