// Stand-in for Minecraft's AbstractBoat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;

public class AbstractBoat extends Entity {
    public AbstractBoat(EntityType<? extends AbstractBoat> type, net.minecraft.world.level.Level level) { super(type, level); }
    public boolean hasEnoughSpaceFor(Entity entity) { return entity.getBbWidth() < getBbWidth(); }
}
