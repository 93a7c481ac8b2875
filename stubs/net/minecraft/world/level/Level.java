// Stand-in for Minecraft's Level: no blocks, no clients.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level implements net.minecraft.world.level.entity.UUIDLookup<Entity> {
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    /**
     * Adds the entity even if already present; Minecraft refuses a duplicate UUID.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public RandomSource getRandom() { return random; }
    public void broadcastEntityEvent(Entity entity, byte event) {}
    public Entity getEntity(UUID uuid) { return entities.stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(entity -> type.isInstance(entity) && box.intersects(entity.getBoundingBox())).map(type::cast).toList();
    }
}
