package net.minecraft.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** For the parts' tests: a RandomSource whose nextInt answers given rolls in order, and nextFloat 0.5. */
public final class GivenRolls implements RandomSource {
    private final int[] rolls;
    private int next;

    public GivenRolls(int... rolls) {
        this.rolls = rolls;
    }

    /** Breaks the registered lucky block, as the stand-in server does, in a level that rolls these numbers. */
    public static ServerLevel breakWith(int... rolls) {
        return Main.breakBlock(new ServerLevel(new GivenRolls(rolls)));
    }

    /** What the break left in the level, as the stand-in server prints it. */
    public static List<String> left(ServerLevel level) {
        return level.entities.stream().map(Main::describe).toList();
    }

    @Override
    public int nextInt(int bound) {
        assertTrue(rolls[next] < bound, "roll out of range");
        return rolls[next++];
    }

    @Override
    public float nextFloat() {
        return 0.5F;
    }
}
