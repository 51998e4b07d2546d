// Stand-in for Minecraft's Potion: only its name.
package net.minecraft.world.item.alchemy;

public record Potion(String name) {
}
