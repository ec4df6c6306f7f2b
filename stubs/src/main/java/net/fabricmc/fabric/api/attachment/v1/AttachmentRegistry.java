// Stand-in for Fabric API's AttachmentRegistry: creates attachment types by id, refusing a duplicate id.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
    private static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> init) {
        if (TYPES.containsKey(id)) throw new IllegalStateException("Duplicate attachment type " + id);
        Builder<A> b = new Builder<>();
        init.accept(b);
        AttachmentType<A> type = new AttachmentType<>(id, b.codec, b.initializer, b.copyOnDeath);
        TYPES.put(id, type);
        return type;
    }

    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;
        private boolean copyOnDeath;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public Builder<A> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }
    }

    private AttachmentRegistry() {
    }
}
