// Stand-in for Minecraft's Blocks: air, stone and the blocks CynoRex drops from the sky,
// each registered under its minecraft: id.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block DIAMOND_BLOCK = register("diamond_block");
    public static final Block EMERALD_BLOCK = register("emerald_block");
    public static final Block GOLD_BLOCK = register("gold_block");
    public static final Block IRON_BLOCK = register("iron_block");
    public static final Block LAPIS_BLOCK = register("lapis_block");

    private static Block register(String id) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id),
                new Block(BlockBehaviour.Properties.of()));
    }
}
