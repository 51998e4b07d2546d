// Stand-in for Minecraft's FallingBlockEntity: a block falling from where it starts.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;

    private FallingBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        this.blockState = blockState;
    }

    /** Creates the falling block at pos; the caller adds it to the level. */
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState blockState) {
        return new FallingBlockEntity(pos, blockState);
    }

    public BlockState getBlockState() {
        return blockState;
    }
}
