// Stand-in for Minecraft's Level: keeps what happens in it (the blocks set, the entities added, the sounds
// played and the explosions) so that a run or a test can see what a break did. No rendering, physics or
// block damage; a block never set is air.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final RandomSource random;
    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<String> explosions = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(RandomSource random, boolean isClientSide) {
        this.random = random;
        this.isClientSide = isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Flags are ignored and this always returns true; the game gives false when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(radius + " " + interaction + " at " + x + " " + y + " " + z);
    }

    public void playSound(Entity player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public enum ExplosionInteraction {
        BLOCK
    }
}
