// Stand-in for the maker's attachments mod.
package sxs.api.attachments;

import net.minecraft.resources.ResourceLocation;

public class Attachments {
    @SuppressWarnings("unchecked")
    public static <T> T orElse(Object holder, ResourceLocation key, T fallback) { return (T) ((AttachmentHolder) holder).getAttachments().getOrDefault(key, fallback); }

    public static void set(Object holder, ResourceLocation key, Object value) { ((AttachmentHolder) holder).setAttachmentValue(key, value); }
}
