// Stand-in for Minecraft's ServerLevel: a Level that also keeps the particles sent in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<String> particles = new ArrayList<>();

    public ServerLevel(RandomSource random) {
        super(random, false);
    }

    public void sendParticles(SimpleParticleType type, double x, double y, double z, int count,
            double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(type + " x" + count);
    }
}
