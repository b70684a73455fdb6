/*
 * Boots the Launcher as a dedicated server without a data run and checks that tags and Enchanted
 * rites are read from the data already on the class path. Both tests share the one launcher
 * created before them, and umc.gamedir must be set first so the boot uses the temp directory.
 */
package dalvevio.umc.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesItems;
import dalvevio.umc.creatures.registry.CreaturesTags;
import dalvevio.umc.creatures.rite.factory.InflictCurseFactory;

import net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** Job 7: the start reads what the build generated (the data on the class path): tags and Enchanted's rites. */
class StartReadsDataTest {
	@TempDir
	static Path gameDir;
	static Launcher launcher;

	@BeforeAll
	static void start() {
		System.setProperty("umc.gamedir", gameDir.toString());
		// The launcher is kept so tests can reach the loaded rite registry.
		launcher = Launcher.boot(Dist.DEDICATED_SERVER);
	}

	@Test
	void theGeneratedSilverWeaponsTagHoldsTheSword() {
		// The sword is in the silver weapons tag and the stake is not, so the tag has been read
		// and does not match every item.
		assertTrue(new ItemStack(CreaturesItems.SILVER_SWORD.get()).is(CreaturesTags.SILVER_WEAPONS));
		assertFalse(new ItemStack(CreaturesItems.WOODEN_STAKE.get()).is(CreaturesTags.SILVER_WEAPONS));
	}

	@Test
	void aGeneratedRiteAnswersWithItsFactory() {
		RiteType pact = launcher.rites().get(ResourceLocation.fromNamespaceAndPath("enchanted", "pact_of_the_moon"));
		// assertEquals uses equals, so the factory read from JSON must equal one built in code for
		// the werewolf kind.
		assertEquals(new InflictCurseFactory(CreatureKind.WEREWOLF), pact.factory());
		assertEquals(2500, pact.power());
		RiteType scepter = launcher.rites().get(ResourceLocation.fromNamespaceAndPath("enchanted", "forge_necromancer_scepter"));
		// getOutputs lists what the rite yields; its first stack must be the scepter.
		assertEquals(CreaturesItems.NECROMANCER_SCEPTER.get(), scepter.factory().getOutputs().getFirst().getItem());
	}
}
