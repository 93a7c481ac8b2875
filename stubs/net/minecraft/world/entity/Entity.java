// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;

import sxs.api.attachments.*;

public abstract class Entity implements AttachmentHolder {
    private final Map<ResourceLocation, Object> attachments = new HashMap<>();
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float width, height;
    private Entity vehicle;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
        refreshDimensions();
        NeoForge.EVENT_BUS.post(new RegisterAttachmentsEvent(this));
    }

    public Map<ResourceLocation, Object> getAttachments() { return attachments; }
    public void tick() { tickCount++; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    /**
     * Uses the level's random, unlike the game's entities, which each own one.
     */
    public RandomSource getRandom() { return level.getRandom(); }
    /**
     * Alive means held by the level, while the game checks removal instead.
     */
    public boolean isAlive() { return level.getEntity(uuid) == this; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void snapTo(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.x, entity.y, entity.z); }
    public float getBbWidth() { return width; }
    public AABB getBoundingBox() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    /**
     * No passenger list or capacity check, unlike the game's riding.
     */
    public boolean startRiding(Entity vehicle) { this.vehicle = vehicle; return true; }
    public void stopRiding() { vehicle = null; }
    public boolean isPassenger() { return vehicle != null; }
    public Entity getVehicle() { return vehicle; }

    public void refreshDimensions() {
        float scale = this instanceof LivingEntity living && living.isBaby() ? 0.5F : 1.0F;
        width = type.getWidth() * scale; height = type.getHeight() * scale;
    }
}
