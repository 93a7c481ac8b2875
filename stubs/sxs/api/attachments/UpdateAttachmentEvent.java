// Stand-in for the maker's attachments mod.
package sxs.api.attachments;

import net.minecraft.resources.ResourceLocation;

public class UpdateAttachmentEvent {
    public static class Post<T> extends net.neoforged.bus.api.Event {
        private final AttachmentHolder holder;
        private final ResourceLocation key;

        public Post(AttachmentHolder holder, ResourceLocation key) { this.holder = holder; this.key = key; }
        public boolean is(ResourceLocation key) { return this.key.equals(key); }
        public AttachmentHolder getHolder() { return holder; }
    }
}
