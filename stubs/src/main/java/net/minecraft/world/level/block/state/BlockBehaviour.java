// Stand-in for Minecraft's BlockBehaviour: what a block does when it is broken.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public abstract class BlockBehaviour {

    protected BlockBehaviour(Properties properties) {
    }

    /** Called after the block is broken; a plain block leaves nothing behind in the stand-in. */
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool,
            boolean dropExperience) {
    }

    public static class Properties {

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }
    }
}
