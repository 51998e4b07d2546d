// Stand-in for Minecraft's BlockPos: only the members CynoRex calls; equal when x, y and z are.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos above(int distance) {
        return new BlockPos(x, y + distance, z);
    }

    public BlockPos below() {
        return new BlockPos(x, y - 1, z);
    }
}
