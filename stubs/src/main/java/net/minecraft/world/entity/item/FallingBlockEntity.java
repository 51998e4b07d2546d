// Stand-in for Minecraft's FallingBlockEntity: a block falling from where it starts.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;

    private FallingBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        this.blockState = blockState;
    }

    /** As in the game: leaves air at pos, where the block starts to fall, and adds the falling block to the level. */
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState blockState) {
        FallingBlockEntity fallingBlock = new FallingBlockEntity(pos, blockState);
        // Always air here; the game leaves the block's fluid, such as water.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        level.addFreshEntity(fallingBlock);
        return fallingBlock;
    }

    public BlockState getBlockState() {
        return blockState;
    }
}
