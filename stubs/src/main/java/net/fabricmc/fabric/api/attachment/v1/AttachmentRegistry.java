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
        init.accept(new Builder<>());
        AttachmentType<A> type = new AttachmentType<>(id);
        TYPES.put(id, type);
        return type;
    }

    /** Nothing is saved, created on first read or copied on death here, so the builder keeps nothing. */
    public static final class Builder<A> {
        public Builder<A> persistent(Codec<A> codec) {
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            return this;
        }

        public Builder<A> copyOnDeath() {
            return this;
        }
    }

    private AttachmentRegistry() {
    }
}
