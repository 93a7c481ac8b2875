/*
 * Stores a dye colour on an entity through the Color attachment and lets a player recolour it with
 * a dye item.
 */
package sxs.api.tamable;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;

import sxs.api.attachments.Attachments;

public interface Collarable {
    default InteractionResult collarInteract(Player player, ItemStack stack, DyeItem item) {
        DyeColor color = item.getDyeColor();
        // A dye is consumed only when it actually changes the colour. Reusing the same colour
        // passes.
        if (color != this.getCollarColor()) {
            this.setCollarColor(color);
            stack.consume(1, player);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    default DyeColor getCollarColor() {
        // An entity with no stored colour reads as red.
        return Attachments.orElse(this, Events.Color, DyeColor.RED);
    }

    default void setCollarColor(DyeColor color) {
        Attachments.set(this, Events.Color, color);
    }
}
