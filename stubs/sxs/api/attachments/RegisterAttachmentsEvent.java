// Stand-in for the maker's attachments mod.
package sxs.api.attachments;

import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class RegisterAttachmentsEvent extends net.neoforged.bus.api.Event {
    private final Entity entity;

    public RegisterAttachmentsEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
    public <T> void register(Class<T> type, ResourceLocation key, T defaultValue, boolean sync) { entity.getAttachments().put(key, defaultValue); }
    public <T> void register(Class<T> type, ResourceLocation key, Supplier<T> defaultValue, boolean save, boolean sync) { register(type, key, defaultValue.get(), sync); }
    public <T> void register(Class<T> type, ResourceLocation key, Supplier<T> defaultValue, StreamCodec<?, ?> codec) { register(type, key, defaultValue.get(), true); }
}
