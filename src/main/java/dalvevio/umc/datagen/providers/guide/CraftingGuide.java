/*
 * Builds the JSON for a guide book and writes it through the sink. A book definition and the
 * shaped crafting recipe for the book do not depend on locale, so they are written once through
 * the sink's data method. Then, for each locale in LOCALES, generate creates a short-lived
 * instance that holds the locale and a Spanish flag. Its write method runs five section methods,
 * and each writes one or two categories through the sink's raw method, followed by the entries
 * those categories list. The static helpers only build page components; only category and entry
 * write to the sink.
 */
package dalvevio.umc.datagen.providers.guide;

import static dalvevio.umc.datagen.providers.guide.GuideJson.array;
import static dalvevio.umc.datagen.providers.guide.GuideJson.icon;
import static dalvevio.umc.datagen.providers.guide.GuideJson.object;
import static dalvevio.umc.datagen.providers.guide.GuideJson.with;

import com.google.gson.JsonObject;

import java.util.List;

import dalvevio.umc.datagen.providers.UmcJsonSink;

/**
 * Instances cannot be created from outside: the constructor is private, and generate creates
 * exactly one instance per locale, using each only for its single write call.
 */
public final class CraftingGuide {
	/**
	 * Every locale listed here gets a full copy of all category and entry files. Any locale
	 * starting with "es_" gets the Spanish text and any other gets the English text, so the three
	 * Spanish locales produce identical files apart from their folder.
	 */
	private static final List<String> LOCALES = List.of("en_us", "es_ar", "es_mx", "es_es");

	private final UmcJsonSink sink;
	private final String locale;
	/**
	 * Derived once from the locale prefix: "es_ar" gives true and "en_us" gives false. Every t
	 * call then reads it.
	 */
	private final boolean spanish;

	private CraftingGuide(UmcJsonSink sink, String locale) {
		this.sink = sink;
		this.locale = locale;
		this.spanish = locale.startsWith("es_");
	}

	/**
	 * Writes the locale-independent files first, then one full set per locale. The book's title,
	 * subtitle and landing_text are translation keys rather than literal text, unlike the category
	 * and entry text, which is already chosen per locale through t.
	 */
	public static void generate(UmcJsonSink sink) {
		JsonObject book = object();
		with(book, "type", object("id", "enchanted:classic"));
		with(book, "creative_tab", "umc:main");
		with(book, "landing_text", "book.landing_text.umc.guide");
		with(book, "subtitle", "book.subtitle.umc.guide");
		with(book, "texture", "enchanted:art_of_witchcraft");
		with(book, "title", "book.title.umc.guide");
		// The book id "guide" in this path is the same id used in the recipe result component
		// ("umc:guide") and in the per-locale folder "books/guide" that category and entry write
		// into.
		sink.data("modopedia/books/guide", book);

		sink.data("recipe/guide_book", bookRecipe());

		for (String locale : LOCALES) {
			new CraftingGuide(sink, locale).write();
		}
	}

	/**
	 * Builds a shaped recipe whose two pattern rows of two characters form a 2x2 grid. Each letter
	 * in the pattern has a matching key entry, and the result is a single book item whose
	 * component names the guide book.
	 */
	private static JsonObject bookRecipe() {
		JsonObject recipe = object();
		with(recipe, "type", "minecraft:crafting_shaped");
		with(recipe, "category", "equipment");
		// Each string is one grid row: the top row is ink sac then book, the bottom row is feather
		// then wormwood sprig, through the key letters defined below.
		with(recipe, "pattern", array("IB", "FS"));
		JsonObject key = object();
		with(key, "I", object("item", "minecraft:ink_sac"));
		with(key, "B", object("item", "minecraft:book"));
		with(key, "F", object("item", "minecraft:feather"));
		with(key, "S", object("item", "umc:wormwood_sprig"));
		with(recipe, "key", key);
		JsonObject result = object();
		with(result, "count", 1);
		with(result, "id", "modopedia:book");
		with(result, "components", object("modopedia:book", "umc:guide"));
		with(recipe, "result", result);
		return recipe;
	}

	/** Picks the en_us or es version of a string depending on this locale. */
	private String t(String english, String spanishText) {
		// For example, an instance built for "es_mx" has spanish set, so t("Rituals", "Rituales")
		// returns "Rituales". For "en_us" it returns "Rituals".
		return spanish ? spanishText : english;
	}

	/**
	 * Writes one category file. The entry ids appear in the order given, and each section passes
	 * only ids that it then writes with entry. The sort value, not the order in which write calls
	 * the sections, decides the numbers stored: rituals 5, familiars 6, clothing 7, plants 8,
	 * creatures 9, spirit 10. For example, locale "es_ar" and id "rituals" produce
	 * assets/umc/modopedia/books/guide/es_ar/categories/rituals.json.
	 */
	private void category(String id, String title, String landing, String iconId, int sort, String... entries) {
		JsonObject category = object();
		with(category, "entries", array((Object[]) entries));
		with(category, "icon", icon(iconId));
		with(category, "landing_text", landing);
		with(category, "sort_num", sort);
		with(category, "title", title);
		sink.raw("assets/umc/modopedia/books/guide/" + locale + "/categories/" + id + ".json", category);
	}

	/**
	 * Writes one entry file with its pages in the order given. Ids contain a slash, so
	 * "rituals/zombies" becomes .../en_us/entries/rituals/zombies.json, one subfolder per
	 * category. Entries with nothing assigned pass new String[0], which yields an empty
	 * assigned_items array.
	 */
	private void entry(String id, String iconId, String[] assigned, String title, JsonObject... pages) {
		JsonObject entry = object();
		with(entry, "assigned_items", array((Object[]) assigned));
		with(entry, "icon", icon(iconId));
		with(entry, "pages", array((Object[]) pages));
		with(entry, "title", title);
		sink.raw("assets/umc/modopedia/books/guide/" + locale + "/entries/" + id + ".json", entry);
	}

	/**
	 * Wraps one or more components into one page. The clothing entries use this to put a text
	 * block and a crafting grid on the same page.
	 */
	private static JsonObject page(JsonObject... components) {
		return object("components", array((Object[]) components));
	}

	/**
	 * Header and body arrive already chosen for the locale through t. The keys are added in
	 * alphabetical order, as in the other component helpers here.
	 */
	private static JsonObject text(String header, String body) {
		JsonObject component = object();
		with(component, "header", header);
		with(component, "template", "modopedia:page/headered_text");
		with(component, "text", body);
		return component;
	}

	/**
	 * The y value is written straight through. The clothing pieces pass 75, and the materials page
	 * passes 65 under its text.
	 */
	private static JsonObject crafting(String recipe, int y) {
		JsonObject component = object();
		with(component, "recipe", recipe);
		with(component, "template", "modopedia:recipe/crafting");
		with(component, "y", y);
		return component;
	}

	/**
	 * Has the same JSON shape as page, but it is used as a component inside page. So
	 * page(nested(template(...))) yields
	 * {"components":[{"components":[{"recipe":...,"template":...}]}]}. Only the spinning and
	 * distillery pages use this.
	 */
	private static JsonObject nested(JsonObject... inner) {
		return object("components", array((Object[]) inner));
	}

	/**
	 * Takes the template id from the caller. The kettle recipes put this component directly in a
	 * page, while the spinning and distillery templates are wrapped in nested first.
	 */
	private static JsonObject template(String template, String recipe) {
		JsonObject component = object();
		with(component, "recipe", recipe);
		with(component, "template", template);
		return component;
	}

	/**
	 * Holds only a rite id and the fixed rite template. Every ritual and familiar entry ends with
	 * a page that holds just this component.
	 */
	private static JsonObject rite(String rite) {
		JsonObject component = object();
		with(component, "rite", rite);
		with(component, "template", "enchanted:page/rite");
		return component;
	}

	/**
	 * The scale is stored as a double. The familiar entries pass values between 0.9 and 1.2, and
	 * the body is a localized caption.
	 */
	private static JsonObject entity(String entity, double scale, String body) {
		JsonObject component = object();
		with(component, "entity", entity);
		with(component, "scale", scale);
		with(component, "template", "modopedia:page/entity");
		with(component, "text", body);
		return component;
	}

	/**
	 * The block string may carry a block state in brackets, as in "umc:wormwood[age=3]", and it is
	 * stored unchanged.
	 */
	private static JsonObject block(String block, String body) {
		JsonObject component = object();
		with(component, "block", block);
		with(component, "template", "modopedia:page/block");
		with(component, "text", body);
		return component;
	}

	/**
	 * The sections share nothing but the sink and locale, so this call order only sets the order
	 * in which files are written. The order in which categories are listed comes from each sort
	 * number.
	 */
	private void write() {
		familiars();
		clothing();
		plants();
		rituals();
		generic();
	}

	/**
	 * Writes category 5, whose eleven listed ids match the eleven entry calls below. Apart from
	 * the overview, each entry has a text page followed by a rite page.
	 */
	private void rituals() {
		category("rituals", t("Rituals", "Rituales"),
				t("Some work is too great for a kettle.\n\nThese rites are cast inside a chalk circle, with the offerings laid out and enough altar power to feed them.",
						"Hay obras demasiado grandes para un caldero.\n\nEstos ritos se realizan dentro de un círculo de tiza, con las ofrendas dispuestas y poder de altar suficiente para alimentarlos."),
				"umc:grave_dust", 5, "rituals/overview", "rituals/zombies", "rituals/skeletons", "rituals/ghost",
				"rituals/imps", "rituals/ent", "rituals/scepter", "rituals/cleanse", "rituals/moon", "rituals/blood",
				"rituals/spirit");

		// The overview has no icon item of its own to assign, so it gets an empty assigned list.
		// Its two pages are both text, and it has no rite.
		entry("rituals/overview", "umc:grave_dust", new String[0],
				t("Casting Rites", "Realizar ritos"),
				page(text(t("Rites", "Ritos"), t("Draw the circle shown in the rite, set the offerings on it and make sure an altar nearby holds enough power.\n\nEvery rite page lists its offerings, its circle and the power it costs.",
						"Dibuja el círculo que indica el rito, coloca las ofrendas sobre él y asegúrate de que un altar cercano tenga poder suficiente.\n\nCada página de rito muestra sus ofrendas, su círculo y el poder que cuesta."))),
				page(text(t("Familiar Rites", "Ritos de familiares"),
						t("The rites that bind familiars are described in the Familiars chapter.",
								"Los ritos que ligan familiares se describen en el capítulo de Familiares."))));

		// Has the same two-page pattern as every summon entry here: a localized description, then
		// a page holding only the rite component.
		entry("rituals/zombies", "minecraft:rotten_flesh", new String[0],
				t("Zombie Servants", "Siervos zombi"),
				page(text(t("Zombie Servants", "Siervos zombi"),
						t("Raise a few zombies that obey you and fight at your side until they fade away.",
								"Levanta unos cuantos zombis que te obedecen y luchan a tu lado hasta que se desvanecen."))),
				page(rite("enchanted:summon_zombie_servants")));

		entry("rituals/skeletons", "minecraft:bone", new String[0],
				t("Skeleton Servants", "Siervos esqueleto"),
				page(text(t("Skeleton Servants", "Siervos esqueleto"),
						t("Call skeletons from the grave to serve you for a while.",
								"Llama a esqueletos de la tumba para que te sirvan durante un tiempo."))),
				page(rite("enchanted:summon_skeleton_servants")));

		// Assigns the same item that serves as its icon. The zombie, skeleton and ent entries
		// assign nothing.
		entry("rituals/ghost", "umc:ectoplasm", new String[] { "umc:ectoplasm" },
				t("Ghost", "Fantasma"),
				page(text(t("Ghost", "Fantasma"),
						t("Summon a ghost. It takes little harm from blows and its touch can blind.",
								"Invoca a un fantasma. Los golpes le hacen poco daño y su toque puede cegar."))),
				page(rite("enchanted:summon_ghost")));

		entry("rituals/imps", "umc:imp_horn", new String[] { "umc:imp_horn" },
				t("Imps", "Imps"),
				page(text(t("Imps", "Imps"),
						t("Call imps to your side. They throw small fireballs and set their target alight.",
								"Llama a imps a tu lado. Lanzan pequeñas bolas de fuego y prenden a su objetivo."))),
				page(rite("enchanted:summon_imps")));

		entry("rituals/ent", "enchanted:ent_twig", new String[0],
				t("Ent", "Ent"),
				page(text(t("Ent", "Ent"),
						t("Awaken a walking tree. It fears fire and axes.",
								"Despierta a un árbol andante. Teme al fuego y a las hachas."))),
				page(rite("enchanted:summon_ent")));

		entry("rituals/scepter", "umc:necromancer_scepter", new String[] { "umc:necromancer_scepter" },
				t("Necromancer's Scepter", "Cetro del nigromante"),
				page(text(t("Necromancer's Scepter", "Cetro del nigromante"),
						t("This rite forges the scepter used to command your servants: recall them, make them stay or follow, or order an attack.",
								"Este rito forja el cetro con el que se manda a los siervos: llamarlos, hacer que se queden o te sigan, u ordenar un ataque."))),
				page(rite("enchanted:forge_necromancer_scepter")));

		entry("rituals/cleanse", "umc:purifying_tonic", new String[] { "umc:purifying_tonic" },
				t("Cleansing", "Purificación"),
				page(text(t("Cleansing", "Purificación"),
						t("Lifts the curse of lycanthropy or vampirism from the one who casts it.",
								"Levanta la maldición de la licantropía o del vampirismo de quien lo realiza."))),
				page(rite("enchanted:cleanse_curse")));

		entry("rituals/moon", "umc:lunar_talisman", new String[] { "umc:lunar_talisman" },
				t("Pact of the Moon", "Pacto de la luna"),
				page(text(t("Pact of the Moon", "Pacto de la luna"),
						t("A pact that takes the werewolf curse on the caster of its own free will. It can only be sealed at night.",
								"Un pacto que carga voluntariamente la maldición del hombre lobo sobre quien lo realiza. Solo puede sellarse de noche."))),
				page(rite("enchanted:pact_of_the_moon")));

		entry("rituals/blood", "umc:blood_sigil", new String[] { "umc:blood_sigil" },
				t("Pact of Blood", "Pacto de sangre"),
				page(text(t("Pact of Blood", "Pacto de sangre"),
						t("A pact that takes the vampire curse on the caster of its own free will. It can only be sealed at night.",
								"Un pacto que carga voluntariamente la maldición del vampiro sobre quien lo realiza. Solo puede sellarse de noche."))),
				page(rite("enchanted:pact_of_blood")));

		entry("rituals/spirit", "umc:spirit_dust", new String[] { "umc:spirit_dust" },
				t("Spirit Journey", "Viaje espiritual"),
				page(text(t("Spirit Journey", "Viaje espiritual"),
						t("Sends the caster to the spirit world for a short while, then brings them back.",
								"Envía a quien lo realiza al mundo espiritual durante un rato y después lo trae de vuelta."))),
				page(rite("enchanted:spirit_journey")));
	}

	/**
	 * Writes category 6 with five entries. Each animal entry uses three pages in order: text, then
	 * an entity view with a caption, then its binding rite.
	 */
	private void familiars() {
		category("familiars", t("Familiars", "Familiares"),
				t("A cat is not the only companion a witch can keep.\n\nThis chapter tells how to tame creatures and bind them to yourself as familiars.",
						"El gato no es el único compañero que puede tener una bruja.\n\nEste capítulo explica cómo domar criaturas y ligarlas a ti como familiares."),
				"umc:toad_spawn_egg", 6, "familiars/overview", "familiars/toad", "familiars/owl",
				"familiars/raven", "familiars/hound");

		// The $(b) and $(/b) markup sits inside both the English and the Spanish strings and is
		// written unchanged into the text field.
		entry("familiars/overview", "umc:toad_spawn_egg", new String[0],
				t("Binding Familiars", "Ligar familiares"),
				page(text(t("Familiars", "Familiares"),
						t("Tame the animal first, then place it inside a medium chalk circle and cast its binding rite. While it is bound, the familiar grants its owner a bonus.\n\nOnly one familiar can be bound to a witch at a time.",
								"Doma primero al animal, colócalo dentro de un círculo de tiza mediano y realiza su rito de vinculación. Mientras esté ligado, el familiar otorga un bonus a su dueño.\n\nUna bruja solo puede tener un familiar ligado a la vez."))),
				page(text(t("Care", "Cuidados"),
						t("Crouch and use your familiar to dismiss it. The $(b)summon familiar$(/b) rite calls it back.\n\nFamiliars shrug off fire, falls and drowning, and a fallen familiar is only dismissed, never lost.",
								"Agáchate y usa a tu familiar para despedirlo. El rito de $(b)invocar familiar$(/b) lo trae de vuelta.\n\nLos familiares ignoran el fuego, las caídas y el ahogamiento, y un familiar derrotado solo es despedido, nunca se pierde."))));

		// Assigns two items, the spawn egg and the tincture used in this familiar's rite, in the
		// order given.
		entry("familiars/toad", "umc:toad_spawn_egg", new String[] { "umc:toad_spawn_egg", "umc:wormwood_tincture" },
				t("Toad", "Sapo"),
				page(text(t("Toad", "Sapo"),
						t("Toads croak in the shallows of swamps. Feed a wild toad spider eyes to win its trust.\n\nA bound toad lends its owner a frog's spring and lets them breathe under water.",
								"Los sapos croan en las aguas poco profundas de los pantanos. Dale ojos de araña a un sapo salvaje para ganarte su confianza.\n\nUn sapo ligado presta a su dueño el salto de una rana y le deja respirar bajo el agua."))),
				page(entity("umc:toad", 1.2, t("$(b)Found in:$(/b)\nSwamps", "$(b)Se encuentra en:$(/b)\nPantanos"))),
				page(rite("enchanted:bind_toad_familiar")));

		entry("familiars/owl", "umc:owl_spawn_egg", new String[] { "umc:owl_spawn_egg", "umc:moondew" },
				t("Owl", "Lechuza"),
				page(text(t("Owl", "Lechuza"),
						t("Owls watch the forest from the branches. Offer a wild owl raw rabbit or chicken to tame it.\n\nA bound owl lets its owner see in the dark.",
								"Las lechuzas vigilan el bosque desde las ramas. Ofrece conejo o pollo crudo a una lechuza salvaje para domarla.\n\nUna lechuza ligada permite a su dueño ver en la oscuridad."))),
				page(entity("umc:owl", 1.1, t("$(b)Found in:$(/b)\nForests", "$(b)Se encuentra en:$(/b)\nBosques"))),
				page(rite("enchanted:bind_owl_familiar")));

		entry("familiars/raven", "umc:raven_spawn_egg", new String[] { "umc:raven_spawn_egg", "umc:vervain_tonic" },
				t("Raven", "Cuervo"),
				page(text(t("Raven", "Cuervo"),
						t("Ravens haunt taigas and open plains. Rotten flesh or seeds will tame a wild raven.\n\nA bound raven brings its owner fortune and a swift step.",
								"Los cuervos rondan las taigas y las llanuras. La carne podrida o las semillas domarán a un cuervo salvaje.\n\nUn cuervo ligado trae a su dueño fortuna y un paso veloz."))),
				page(entity("umc:raven", 1.2, t("$(b)Found in:$(/b)\nTaigas and plains", "$(b)Se encuentra en:$(/b)\nTaigas y llanuras"))),
				page(rite("enchanted:bind_raven_familiar")));

		// Uses a plain bone as its icon, and its entity page shows umc:familiar_hound at 0.9, the
		// smallest scale in this section.
		entry("familiars/hound", "minecraft:bone", new String[] { "enchanted:tongue_of_dog" },
				t("Hound", "Sabueso"),
				page(text(t("Hound", "Sabueso"),
						t("A tamed wolf can be bound as a hound. Its coat darkens and its eyes smoulder like embers.\n\nA bound hound makes its owner stronger and harder to hurt.",
								"Un lobo domado puede ligarse como sabueso. Su pelaje se oscurece y sus ojos arden como brasas.\n\nUn sabueso ligado hace a su dueño más fuerte y más difícil de herir."))),
				page(entity("umc:familiar_hound", 0.9, t("$(b)Made from:$(/b)\nA tamed wolf", "$(b)Se obtiene de:$(/b)\nUn lobo domado"))),
				page(rite("enchanted:bind_hound_familiar")));
	}

	/**
	 * Writes category 7. Each of the four garment entries is a single page that holds a text block
	 * and that garment's crafting grid at y 75.
	 */
	private void clothing() {
		category("clothing", t("Witch Clothing", "Ropa de bruja"),
				t("A witch is known by her garb.\n\nThe hat, robe, cloak and boots described here are woven from moonthread and bring more than good looks.",
						"A una bruja se la reconoce por sus ropajes.\n\nEl sombrero, la túnica, la capa y las botas que se describen aquí se tejen con hilo de luna y aportan algo más que buen aspecto."),
				"umc:witch_hat", 7, "clothing/hat", "clothing/robe", "clothing/cloak", "clothing/boots",
				"clothing/set");

		entry("clothing/hat", "umc:witch_hat", new String[] { "umc:witch_hat" },
				t("Witch's Hat", "Sombrero de bruja"),
				page(text(t("Witch's Hat", "Sombrero de bruja"),
						t("A tall pointed hat with a wide brim.\n\nWorn together with the rest of the set it lengthens the beneficial potions you drink.",
								"Un sombrero alto y puntiagudo de ala ancha.\n\nLlevado junto con el resto del conjunto alarga las pociones beneficiosas que bebas.")),
						crafting("umc:witch_hat", 75)));

		entry("clothing/robe", "umc:witch_robe", new String[] { "umc:witch_robe" },
				t("Witch's Robe", "Túnica de bruja"),
				page(text(t("Witch's Robe", "Túnica de bruja"),
						t("A long dress with wide sleeves.\n\nIt helps its wearer shake off curses over time.",
								"Un vestido largo de mangas anchas.\n\nAyuda a quien lo viste a librarse de las maldiciones con el tiempo.")),
						crafting("umc:witch_robe", 75)));

		entry("clothing/cloak", "umc:witch_cloak", new String[] { "umc:witch_cloak" },
				t("Witch's Cloak", "Capa de bruja"),
				page(text(t("Witch's Cloak", "Capa de bruja"),
						t("A cloak worn over the shoulders in place of the robe.\n\nIt softens falls and also helps shake off curses.",
								"Una capa que se lleva sobre los hombros en lugar de la túnica.\n\nAmortigua las caídas y también ayuda a librarse de maldiciones.")),
						crafting("umc:witch_cloak", 75)));

		entry("clothing/boots", "umc:witch_boots", new String[] { "umc:witch_boots" },
				t("Witch's Boots", "Botas de bruja"),
				page(text(t("Witch's Boots", "Botas de bruja"),
						t("Pointed boots with a gentle curl at the toe.\n\nThey give a little spring to every step.",
								"Botas puntiagudas con la punta ligeramente curvada.\n\nDan un poco de impulso a cada paso.")),
						crafting("umc:witch_boots", 75)));

		// Has three pages: a text page, then text plus the witch cloth grid at y 65, then the
		// moonthread spinning recipe wrapped in nested.
		entry("clothing/set", "umc:witch_cloth", new String[] { "umc:witch_cloth", "umc:moonthread" },
				t("Set Bonuses", "Bonus del conjunto"),
				page(text(t("The Full Set", "El conjunto completo"),
						t("Wear a hat, a robe or cloak, and boots together to awaken the full set bonus.\n\nEach piece also makes altars within reach recharge faster, and curse shaking grows with the pieces worn.",
								"Viste sombrero, túnica o capa y botas a la vez para despertar el bonus completo.\n\nCada pieza también hace que los altares cercanos se recarguen más rápido, y el librarse de maldiciones crece con las piezas puestas."))),
				page(text(t("Materials", "Materiales"),
						t("Moonthread is spun at a spinning wheel and then crafted into witch cloth.",
								"El hilo de luna se hila en una rueca y luego se convierte en tela de bruja.")),
						crafting("umc:witch_cloth", 65)),
				page(nested(template("enchanted:page/spinning", "umc:spinning/moonthread"))));
	}

	/**
	 * Writes category 8 with seven entries. The four plant entries end with a block page, the two
	 * kettle brews use the kettle template directly in a page, and moondew wraps the distillery
	 * template in nested.
	 */
	private void plants() {
		category("plants", t("Plants", "Plantas"),
				t("The hedgerows hold more than the common herbs.\n\nThese plants feed altars and fill the kettle and the distillery.",
						"Los setos guardan más que las hierbas comunes.\n\nEstas plantas alimentan los altares y llenan el caldero y la destilería."),
				"umc:wormwood_sprig", 8, "plants/wormwood", "plants/vervain", "plants/moonbloom",
				"plants/mugwort", "plants/tincture", "plants/tonic", "plants/moondew");

		entry("plants/wormwood", "umc:wormwood_sprig", new String[] { "umc:wormwood_sprig", "umc:wormwood_seeds" },
				t("Wormwood", "Ajenjo"),
				page(text(t("Wormwood", "Ajenjo"),
						t("A silvery, bitter herb sown on farmland.\n\nMature plants give sprigs, which are the base of wormwood tincture. Wormwood also feeds nearby altars.",
								"Una hierba plateada y amarga que se siembra en tierra de cultivo.\n\nLas plantas maduras dan ramitas, base de la tintura de ajenjo. El ajenjo también alimenta a los altares cercanos."))),
				page(block("umc:wormwood[age=3]", t("$(b)Procurement:$(/b)\nSeeds drop from grass", "$(b)Obtención:$(/b)\nLas semillas caen de la hierba"))));

		entry("plants/vervain", "umc:vervain_flower", new String[] { "umc:vervain_flower", "umc:vervain_seeds" },
				t("Vervain", "Verbena"),
				page(text(t("Vervain", "Verbena"),
						t("A slender herb with spikes of violet flowers, grown on farmland.\n\nIts flowers go into vervain tonic. Vervain also feeds nearby altars.",
								"Una hierba esbelta con espigas de flores violetas, cultivada en tierra de cultivo.\n\nSus flores se usan en el tónico de verbena. La verbena también alimenta a los altares cercanos."))),
				page(block("umc:vervain[age=3]", t("$(b)Procurement:$(/b)\nSeeds drop from grass", "$(b)Obtención:$(/b)\nLas semillas caen de la hierba"))));

		entry("plants/moonbloom", "umc:moonbloom", new String[] { "umc:moonbloom" },
				t("Moonbloom", "Flor de luna"),
				page(text(t("Moonbloom", "Flor de luna"),
						t("A pale flower that glows softly in the dark.\n\nIt grows wild in forests and taigas. Spun into moonthread or distilled into moondew, it is the heart of witch clothing.",
								"Una flor pálida que brilla suavemente en la oscuridad.\n\nCrece salvaje en bosques y taigas. Hilada como hilo de luna o destilada como rocío lunar, es el corazón de la ropa de bruja."))),
				page(block("umc:moonbloom", t("$(b)Found in:$(/b)\nForests and taigas", "$(b)Se encuentra en:$(/b)\nBosques y taigas"))));

		entry("plants/mugwort", "umc:mugwort", new String[] { "umc:mugwort" },
				t("Mugwort", "Artemisa"),
				page(text(t("Mugwort", "Artemisa"),
						t("A grey-green herb that witches burn and brew to open the mind.\n\nIt grows wild on plains and in swamps and is distilled together with moonbloom.",
								"Una hierba gris verdosa que las brujas queman e infusionan para abrir la mente.\n\nCrece salvaje en llanuras y pantanos y se destila junto con la flor de luna."))),
				page(block("umc:mugwort", t("$(b)Found in:$(/b)\nPlains and swamps", "$(b)Se encuentra en:$(/b)\nLlanuras y pantanos"))));

		entry("plants/tincture", "umc:wormwood_tincture", new String[] { "umc:wormwood_tincture" },
				t("Wormwood Tincture", "Tintura de ajenjo"),
				page(text(t("Wormwood Tincture", "Tintura de ajenjo"),
						t("A bitter infusion brewed in the kettle.\n\nIt is the key ingredient of the rite that binds a toad familiar.",
								"Una infusión amarga preparada en el caldero.\n\nEs el ingrediente clave del rito que liga a un sapo como familiar."))),
				page(template("enchanted:recipe/kettle", "umc:kettle/wormwood_tincture")));

		entry("plants/tonic", "umc:vervain_tonic", new String[] { "umc:vervain_tonic" },
				t("Vervain Tonic", "Tónico de verbena"),
				page(text(t("Vervain Tonic", "Tónico de verbena"),
						t("A violet tonic brewed in the kettle.\n\nIt is used in the rites that bind raven and hound familiars.",
								"Un tónico violeta preparado en el caldero.\n\nSe usa en los ritos que ligan a cuervos y sabuesos como familiares."))),
				page(template("enchanted:recipe/kettle", "umc:kettle/vervain_tonic")));

		// Uses nested around the distillery template in the same way that the set entry does for
		// spinning.
		entry("plants/moondew", "umc:moondew", new String[] { "umc:moondew" },
				t("Moondew", "Rocío lunar"),
				page(text(t("Moondew", "Rocío lunar"),
						t("Moonbloom and mugwort give up their essence in the distillery.\n\nMoondew is used in the rites that bind owl and hound familiars.",
								"La flor de luna y la artemisa ceden su esencia en la destilería.\n\nEl rocío lunar se usa en los ritos que ligan a lechuzas y sabuesos como familiares."))),
				page(nested(template("enchanted:page/distillery", "umc:distilling/moondew"))));
	}

	/**
	 * Writes two categories, sort 9 and 10, the highest numbers used, and each lists only one
	 * overview entry, written right after its category.
	 */
	private void generic() {
		category("creatures", t("Creatures", "Criaturas"),
				t("Not everything that moves in the night is an animal.\n\nThis chapter will grow as the strange creatures of this land are catalogued.",
						"No todo lo que se mueve de noche es un animal.\n\nEste capítulo crecerá a medida que se catalogue a las extrañas criaturas de estas tierras."),
				"minecraft:bone", 9, "creatures/overview");

		entry("creatures/overview", "minecraft:bone", new String[0],
				t("Strange Creatures", "Criaturas extrañas"),
				page(text(t("Strange Creatures", "Criaturas extrañas"),
						t("Witches have always told of beasts that walk between the world of the living and the world of the shadows.\n\nBe careful when you wander far from your circle after dark.",
								"Las brujas siempre han hablado de bestias que caminan entre el mundo de los vivos y el de las sombras.\n\nTen cuidado al alejarte de tu círculo después del anochecer."))));

		// This category uses the same soul lantern id for its icon that its single entry below
		// uses.
		category("spirit", t("Spirit World", "Mundo espiritual"),
				t("Beyond the veil lies another realm.\n\nWhat is known of it will be written down in this chapter.",
						"Más allá del velo hay otro reino.\n\nLo que se sabe de él se anotará en este capítulo."),
				"minecraft:soul_lantern", 10, "spirit/overview");

		entry("spirit/overview", "minecraft:soul_lantern", new String[0],
				t("Beyond the Veil", "Más allá del velo"),
				page(text(t("Beyond the Veil", "Más allá del velo"),
						t("The spirits of the dead do not always rest. Witches say a second world lies just behind this one, quiet and cold.\n\nWalk softly if you ever find the way in.",
								"Los espíritus de los muertos no siempre descansan. Las brujas dicen que un segundo mundo se esconde tras este, callado y frío.\n\nPisa con cuidado si alguna vez encuentras la entrada."))));
	}
}
