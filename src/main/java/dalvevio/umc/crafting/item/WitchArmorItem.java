/*
 * Armor item for witch clothing that records which of four pieces it is and adds two tooltip
 * lines, one for the piece and one for the set.
 */
package dalvevio.umc.crafting.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** A piece of witch clothing, with a tooltip naming the piece and the set. */
public class WitchArmorItem extends ArmorItem {

    private final Piece piece;

    public enum Piece { HAT, ROBE, CLOAK, BOOTS }

    public WitchArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Piece piece, Item.Properties properties) {
        super(material, type, properties);
        this.piece = piece;
    }

    public Piece getPiece() {
        return piece;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The key is built from the lowercased enum name; for example, CLOAK gives
        // tooltip.umc.witch_clothing.cloak. Renaming a constant therefore changes the key the
        // language file must define.
        tooltip.add(Component.translatable("tooltip.umc.witch_clothing." + piece.name().toLowerCase())
                .withStyle(ChatFormatting.GRAY));
        // The set line is identical for every piece and always follows the piece line, styled dark
        // purple.
        tooltip.add(Component.translatable("tooltip.umc.witch_clothing.set").withStyle(ChatFormatting.DARK_PURPLE));
    }
}
