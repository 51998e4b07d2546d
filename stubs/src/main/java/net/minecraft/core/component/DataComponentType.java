// Stand-in for Minecraft's DataComponentType: a key for a value on an ItemStack.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
