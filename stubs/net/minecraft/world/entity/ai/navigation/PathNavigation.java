// Stand-in for Minecraft's PathNavigation: a straight walk.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;

public class PathNavigation {
    private final Mob mob;
    private double x, y, z, speedModifier;
    private boolean done = true;

    public PathNavigation(Mob mob) { this.mob = mob; }
    public boolean moveTo(Entity entity, double speedModifier) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier); }
    /**
     * Always accepts the target and returns true; Minecraft returns false when no path is found.
     */
    public boolean moveTo(double x, double y, double z, double speedModifier) { this.x = x; this.y = y; this.z = z; this.speedModifier = speedModifier; done = false; return true; }
    public boolean isDone() { return done; }
    public void stop() { done = true; }

    public void tick() {
        double part = Math.min(1.0, 0.25 * speedModifier / Math.sqrt(mob.distanceToSqr(x, y, z)));
        if (!done) mob.snapTo(mob.getX() + (x - mob.getX()) * part, mob.getY() + (y - mob.getY()) * part, mob.getZ() + (z - mob.getZ()) * part, 0.0F, 0.0F);
        done |= part == 1.0;
    }
}
