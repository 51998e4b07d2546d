// Stand-in for Minecraft's BlockState: a block as placed, through which the game breaks it.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        // Only Blocks.AIR counts here, while in the game cave and void air do too.
        return block == Blocks.AIR;
    }

    public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        block.spawnAfterBreak(this, level, pos, tool, dropExperience);
    }
}
