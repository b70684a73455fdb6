/*
 * Registers every item with the umc item register. These are plain crafting materials, a silver
 * sword and a wooden stake with main-hand attack modifiers, a stackable tonic, two single-slot
 * charms each bound to a creature kind, summoning tools, a book and five spawn eggs. Each entry is
 * a supplier that runs at registry time. The spawn eggs hold the entity holders from the entities
 * class rather than built types, so they resolve the entity only after entity registration.
 */
package dalvevio.umc.creatures.registry;

import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.item.GrimoireItem;
import dalvevio.umc.creatures.item.NecromancerScepterItem;
import dalvevio.umc.creatures.item.PurifyingTonicItem;
import dalvevio.umc.creatures.item.SilverTier;
import dalvevio.umc.creatures.item.SummoningHornItem;
import dalvevio.umc.creatures.item.TooltipItem;
import dalvevio.umc.creatures.item.TooltipSwordItem;
import dalvevio.umc.creatures.item.TransformCharmItem;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;

/** All creature items, including the spawn eggs. */
public final class CreaturesItems {

    // ── Materials, weapons and tonic ────────────────────────────────────────

    public static final DeferredItem<Item> SILVER_INGOT =
            CreaturesRegistry.ITEMS.registerSimpleItem("silver_ingot");

    /**
     * createAttributes adds the tier's damage bonus to the base 3 as an attack damage modifier,
     * and adds -2.4 to attack speed. On a player's base speed of 4, the sword swings 4 - 2.4 = 1.6
     * times a second.
     */
    public static final DeferredItem<SwordItem> SILVER_SWORD =
            CreaturesRegistry.ITEMS.register("silver_sword", () -> new TooltipSwordItem(SilverTier.INSTANCE,
                    new Item.Properties().attributes(
                            SwordItem.createAttributes(SilverTier.INSTANCE, 3, -2.4F))));

    /**
     * Setting durability caps the stack at one and gives the stake 60 points of wear. Using the
     * base damage and speed ids makes these modifiers read as the item's own stats, and they apply
     * only in the main hand. On a player this gives damage 1 + 3 = 4 and speed 4 - 2.2 = 1.8
     * attacks a second.
     */
    public static final DeferredItem<TooltipItem> WOODEN_STAKE =
            CreaturesRegistry.ITEMS.register("wooden_stake", () -> new TooltipItem(new Item.Properties()
                    .durability(60)
                    .attributes(ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(
                                    Item.BASE_ATTACK_DAMAGE_ID, 3.0D, AttributeModifier.Operation.ADD_VALUE),
                                    EquipmentSlotGroup.MAINHAND)
                            .add(Attributes.ATTACK_SPEED, new AttributeModifier(
                                    Item.BASE_ATTACK_SPEED_ID, -2.2D, AttributeModifier.Operation.ADD_VALUE),
                                    EquipmentSlotGroup.MAINHAND)
                            .build())));

    /**
     * The simple items use default properties and so stack to 64.
     */
    public static final DeferredItem<Item> GRAVE_DUST =
            CreaturesRegistry.ITEMS.registerSimpleItem("grave_dust");

    public static final DeferredItem<Item> ECTOPLASM =
            CreaturesRegistry.ITEMS.registerSimpleItem("ectoplasm");

    public static final DeferredItem<Item> IMP_HORN =
            CreaturesRegistry.ITEMS.registerSimpleItem("imp_horn");

    public static final DeferredItem<Item> WEREWOLF_FANG =
            CreaturesRegistry.ITEMS.registerSimpleItem("werewolf_fang");

    public static final DeferredItem<Item> VAMPIRE_FANG =
            CreaturesRegistry.ITEMS.registerSimpleItem("vampire_fang");

    /**
     * The tonic stacks to 16, a quarter of the default 64.
     */
    public static final DeferredItem<PurifyingTonicItem> PURIFYING_TONIC =
            CreaturesRegistry.ITEMS.register("purifying_tonic",
                    () -> new PurifyingTonicItem(new Item.Properties().stacksTo(16)));

    // ── Charms ──────────────────────────────────────────────────────────────

    public static final DeferredItem<TransformCharmItem> LUNAR_TALISMAN =
            CreaturesRegistry.ITEMS.register("lunar_talisman",
                    () -> new TransformCharmItem(CreatureKind.WEREWOLF, new Item.Properties().stacksTo(1)));

    /**
     * Each charm is the same item class given a different creature kind; stacking to one keeps a
     * single charm per slot.
     */
    public static final DeferredItem<TransformCharmItem> BLOOD_SIGIL =
            CreaturesRegistry.ITEMS.register("blood_sigil",
                    () -> new TransformCharmItem(CreatureKind.VAMPIRE, new Item.Properties().stacksTo(1)));

    // ── Minion summoning ────────────────────────────────────────────────────

    public static final DeferredItem<NecromancerScepterItem> NECROMANCER_SCEPTER =
            CreaturesRegistry.ITEMS.register("necromancer_scepter",
                    () -> new NecromancerScepterItem(new Item.Properties().stacksTo(1)));

    /**
     * The scepter, the horn and the book each stack to one.
     */
    public static final DeferredItem<SummoningHornItem> SUMMONING_HORN =
            CreaturesRegistry.ITEMS.register("summoning_horn",
                    () -> new SummoningHornItem(new Item.Properties().stacksTo(1)));

    // ── Knowledge ───────────────────────────────────────────────────────────

    public static final DeferredItem<GrimoireItem> DEMONOMICON =
            CreaturesRegistry.ITEMS.register("demonomicon",
                    () -> new GrimoireItem(new Item.Properties().stacksTo(1)));

    // ── Spawn eggs ──────────────────────────────────────────────────────────

    public static final DeferredItem<DeferredSpawnEggItem> WEREWOLF_SPAWN_EGG =
            CreaturesRegistry.ITEMS.register("werewolf_spawn_egg",
                    () -> new DeferredSpawnEggItem(CreaturesEntities.WEREWOLF, 0x4B3F36, 0xFFD23A, new Item.Properties()));

    /**
     * Each egg takes its entity holder rather than the built type, plus two packed RGB ints for
     * its two colours. Because the deferred egg resolves the holder later instead of at
     * construction, it can be built before the entity type exists.
     */
    public static final DeferredItem<DeferredSpawnEggItem> VAMPIRE_SPAWN_EGG =
            CreaturesRegistry.ITEMS.register("vampire_spawn_egg",
                    () -> new DeferredSpawnEggItem(CreaturesEntities.VAMPIRE, 0x1B1722, 0x9B1B30, new Item.Properties()));

    public static final DeferredItem<DeferredSpawnEggItem> GHOST_SPAWN_EGG =
            CreaturesRegistry.ITEMS.register("ghost_spawn_egg",
                    () -> new DeferredSpawnEggItem(CreaturesEntities.GHOST, 0xB8D8F0, 0x5EE8FF, new Item.Properties()));

    public static final DeferredItem<DeferredSpawnEggItem> IMP_SPAWN_EGG =
            CreaturesRegistry.ITEMS.register("imp_spawn_egg",
                    () -> new DeferredSpawnEggItem(CreaturesEntities.IMP, 0xB3321F, 0xFFC23A, new Item.Properties()));

    public static final DeferredItem<DeferredSpawnEggItem> ENT_SPAWN_EGG =
            CreaturesRegistry.ITEMS.register("ent_spawn_egg",
                    () -> new DeferredSpawnEggItem(CreaturesEntities.ENT, 0x5A3F28, 0x3E7A2B, new Item.Properties()));

    private CreaturesItems() {}

    /** Forces class-init so the registrations exist. */
    static void init() {}
}
