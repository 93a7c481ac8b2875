// Stand-in for the maker's attachments mod.
package sxs.api.attachments;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.NeoForge;

public interface AttachmentHolder {
    java.util.Map<ResourceLocation, Object> getAttachments();

    default void setAttachmentValue(ResourceLocation key, Object value) {
        getAttachments().put(key, value);
        NeoForge.EVENT_BUS.post(new UpdateAttachmentEvent.Post<>(this, key));
    }
}
