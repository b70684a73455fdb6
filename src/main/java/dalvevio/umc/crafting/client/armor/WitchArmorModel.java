/*
 * Builds the layer definitions for four worn clothing layers on the humanoid armour skeleton, each
 * inflated by a cube deformation so it wraps over the wearer. The hat adds a brim and cone to the
 * head, the robe a skirt below the torso, and the cloak a flat cape behind it. The boots use the
 * plain inflated mesh, and every layer uses a 64x64 texture.
 */
package dalvevio.umc.crafting.client.armor;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/** The witch clothing worn: a humanoid armour model with a pointed hat, a robe skirt or a cloak, plain boxes. */
public class WitchArmorModel extends HumanoidModel<LivingEntity> {

    public static final ModelLayerLocation HAT_LAYER = layer("witch_hat");
    public static final ModelLayerLocation ROBE_LAYER = layer("witch_robe");
    public static final ModelLayerLocation CLOAK_LAYER = layer("witch_cloak");
    public static final ModelLayerLocation BOOTS_LAYER = layer("witch_boots");

    public WitchArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * All four ids sit in the umc namespace and share the "main" layer name.
     */
    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("umc", name), "main");
    }

    public static LayerDefinition createHatLayer() {
        // Inflation 0.6 is the largest of the four (robe and cloak 0.5, boots 0.4), keeping the
        // hat outside the other layers.
        MeshDefinition mesh = HumanoidModel.createMesh(new CubeDeformation(0.6F), 0.0F);
        PartDefinition head = mesh.getRoot().getChild("head");
        // The 16x1x16 brim is centred on the head with its top at y -9, twice the width of the
        // 8-wide head.
        head.addOrReplaceChild("brim", CubeListBuilder.create().texOffs(0, 32)
                .addBox(-8.0F, -9.0F, -8.0F, 16.0F, 1.0F, 16.0F), PartPose.ZERO);
        // The 6x6x6 cone runs from y -15 to -9, so it rests exactly on the brim's top face.
        head.addOrReplaceChild("cone", CubeListBuilder.create().texOffs(0, 49)
                .addBox(-3.0F, -15.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    public static LayerDefinition createRobeLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F);
        // The skirt spans y 12 to 20, continuing below the 12-tall torso, and is one unit wider
        // and deeper than the body box.
        mesh.getRoot().getChild("body").addOrReplaceChild("skirt", CubeListBuilder.create().texOffs(0, 32)
                .addBox(-4.5F, 12.0F, -2.5F, 9.0F, 8.0F, 5.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    public static LayerDefinition createCloakLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F);
        // The cape sits at z 2.5 to 3.5. The torso box reaches z 2, plus 0.5 inflation, so the
        // cape sits just behind the inflated torso and hangs 20 units from the shoulders.
        mesh.getRoot().getChild("body").addOrReplaceChild("cape", CubeListBuilder.create().texOffs(0, 32)
                .addBox(-5.0F, 0.0F, 2.5F, 10.0F, 20.0F, 1.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    public static LayerDefinition createBootsLayer() {
        // No extra parts; only the slightly inflated humanoid mesh, so what shows depends on the
        // texture.
        return LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.4F), 0.0F), 64, 64);
    }
}
