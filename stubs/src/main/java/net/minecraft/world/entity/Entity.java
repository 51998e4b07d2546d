// Stand-in for Minecraft's Entity: a position; motion is not simulated.
package net.minecraft.world.entity;

public abstract class Entity {
    private final double x;
    private final double y;
    private final double z;

    protected Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getY() {
        return y;
    }

    public void setDeltaMovement(double x, double y, double z) {
        // no physics in the stand-in
    }
}
