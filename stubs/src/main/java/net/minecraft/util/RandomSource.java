// Stand-in for Minecraft's RandomSource: only the members CynoRex calls, and a seeded one for a level.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

    int nextInt(int bound);

    float nextFloat();

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }
        };
    }
}
