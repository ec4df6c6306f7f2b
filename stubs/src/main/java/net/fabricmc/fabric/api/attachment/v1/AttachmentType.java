// Stand-in for Fabric API's AttachmentType: a registered kind of data an entity can carry.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.class_2960;

public record AttachmentType<A>(class_2960 identifier) {
}
