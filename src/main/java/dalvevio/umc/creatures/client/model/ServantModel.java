/*
 * One humanoid model class serves two layer definitions. The zombie uses the stock humanoid mesh
 * on 64x64. The skeleton swaps all four limbs for thin boxes on a 64x32 texture.
 */
package dalvevio.umc.creatures.client.model;

import dalvevio.umc.creatures.entity.UndeadServantEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Modelo de los siervos no muertos: el zombi humanoide y el esqueleto de miembros finos. */
public class ServantModel extends HumanoidModel<UndeadServantEntity> {

    public ServantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createZombieLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }

    public static LayerDefinition createSkeletonLayer() {
        // Starts from the stock mesh and replaces parts by name, so `HumanoidModel` still finds
        // every part it needs.
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = mesh.getRoot();
        // The arms become 2x12x2, pivoted at x ±5, y 2, like the stock arms but thinner.
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F), PartPose.offset(-5.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(40, 16).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F), PartPose.offset(5.0F, 2.0F, 0.0F));
        // The legs become 2x12x2 at x ±2, y 12, reaching the ground line at 24.
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F), PartPose.offset(-2.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F), PartPose.offset(2.0F, 12.0F, 0.0F));
        // Only 32 tall, so every UV offset used must stay within that height.
        return LayerDefinition.create(mesh, 64, 32);
    }
}
