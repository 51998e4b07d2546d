// Stand-in for Minecraft's Entity: keeps only its height, the one coordinate read; motion is not simulated.
package net.minecraft.world.entity;

public abstract class Entity {
    private final double y;

    protected Entity(double x, double y, double z) {
        this.y = y;
    }

    public double getY() {
        return y;
    }

    public void setDeltaMovement(double x, double y, double z) {
        // no physics in the stand-in
    }
}
