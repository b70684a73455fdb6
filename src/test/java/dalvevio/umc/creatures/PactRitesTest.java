/*
 * Runs Enchanted rites through game.cast, which takes the rite's factory JSON, the caster and any
 * offered stacks, and checks their effects in one shared server game. maxServantsPerOwner is
 * rewritten from 8 to 4, so the servant cap is reached on the second cast of three. The two
 * casters stand 100 blocks apart, so the item and servant searches around one don't find the
 * other's entities.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.entity.ServantSpawner;
import dalvevio.umc.creatures.entity.SummonableMob;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesEntities;
import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;

/** Job 9: a pact rite curses its caster or gives the offerings back; a summon rite calls servants within the limit. */
class PactRitesTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER, "maxServantsPerOwner = 8", "maxServantsPerOwner = 4");
	}

	private static List<ItemEntity> dropsAround(ServerPlayer player) {
		// Finds dropped item entities within 3 blocks of the player's box; refunded offerings show
		// up here.
		return game.level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(3));
	}

	@Test
	void thePactCursesTheCasterOrRefundsWhenAlreadyCursed() {
		ServerPlayer caster = game.join("Pactmaker");
		caster.setPos(0, 64, 0);
		String pact = "{\"type\": \"enchanted:inflict_curse\", \"curse\": \"werewolf\"}";
		// The werewolf fang is the offering; it is spent when the curse lands, so nothing is
		// dropped.
		game.cast(pact, caster, new ItemStack(CreaturesItems.WEREWOLF_FANG.get()));
		assertEquals(CreatureKind.WEREWOLF, CreatureForms.get(caster).kind());
		assertTrue(dropsAround(caster).isEmpty());

		// A second curse on an already cursed caster leaves the werewolf kind in place, tells the
		// caster, and drops the vampire fang back nearby.
		game.cast("{\"type\": \"enchanted:inflict_curse\", \"curse\": \"vampire\"}", caster, new ItemStack(CreaturesItems.VAMPIRE_FANG.get()));
		assertEquals(CreatureKind.WEREWOLF, CreatureForms.get(caster).kind());
		assertTrue(CreaturesGame.told(caster, "message.umc.creatures.rite.already_cursed"));
		assertTrue(dropsAround(caster).getFirst().getItem().is(CreaturesItems.VAMPIRE_FANG.get()));
	}

	@Test
	void theSummonRiteCallsServantsUpToTheLimit() {
		ServerPlayer caster = game.join("Necromancer");
		caster.setPos(100, 64, 0);
		String rite = "{\"type\": \"enchanted:summon_minions\", \"entity\": \"umc:zombie_servant\", \"count\": 3}";
		game.cast(rite, caster);
		List<SummonableMob> servants = ServantSpawner.owned(game.level, caster, 16);
		assertEquals(3, servants.size());
		assertTrue(servants.stream().allMatch(mob -> mob.getType() == CreaturesEntities.ZOMBIE_SERVANT.get()));

		// The second cast asks for 3 more, but the cap of 4 leaves room for only 1; the third
		// cast, even with grave dust offered, adds none and tells the caster the limit is reached.
		game.cast(rite, caster);
		assertEquals(4, ServantSpawner.owned(game.level, caster, 16).size());
		game.cast(rite, caster, new ItemStack(CreaturesItems.GRAVE_DUST.get()));
		assertEquals(4, ServantSpawner.owned(game.level, caster, 16).size());
		assertTrue(CreaturesGame.told(caster, "message.umc.servants.limit"));
	}
}
