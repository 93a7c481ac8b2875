// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, float getWidth, float getHeight) {
    /**
     * No factory, so create throws here, where the game builds an orb.
     */
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>(null, 0.5F, 0.5F);
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F);

    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
