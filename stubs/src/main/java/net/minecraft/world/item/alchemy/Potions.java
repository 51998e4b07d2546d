// Stand-in for Minecraft's Potions: only the potion CynoRex drops.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public final class Potions {
    public static final Holder<Potion> HEALING = Holder.direct(new Potion("healing"));
}
