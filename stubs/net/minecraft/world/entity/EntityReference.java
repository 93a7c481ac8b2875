// Stand-in for Minecraft's EntityReference.
package net.minecraft.world.entity;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.entity.UUIDLookup;

public final class EntityReference<T extends Entity> {
    private final java.util.UUID uuid;

    public EntityReference(T entity) { this.uuid = entity.getUUID(); }
    /**
     * Encodes nothing, unlike the game's codec, which writes the UUID.
     */
    public static <T extends Entity> StreamCodec<Object, EntityReference<T>> streamCodec() { return new StreamCodec<>() {}; }

    public static <T extends Entity> T get(EntityReference<T> reference, UUIDLookup<? super T> lookup, Class<T> type) {
        Object entity = reference == null ? null : lookup.getEntity(reference.uuid);
        return type.isInstance(entity) ? type.cast(entity) : null;
    }
}
