// Stand-in for Minecraft's Level: keeps what happens in it (the entities added, the sounds played and the
// explosions) so that a run or a test can see what a break did. No rendering, physics or block damage.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class Level {
    public final RandomSource random;
    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<String> explosions = new ArrayList<>();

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
