// Stand-in for Minecraft's UUIDLookup.
package net.minecraft.world.level.entity;

public interface UUIDLookup<T> {
    T getEntity(java.util.UUID uuid);
}
