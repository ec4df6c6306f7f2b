// Stand-in for the game's EntityHitResult (net.minecraft.util.hit.EntityHitResult): an entity that was hit.
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        super(entity.method_73189());
        this.entity = entity;
    }

    /** Host: getEntity */
    public class_1297 getEntity() { return entity; }

    @Override
    public class_240 method_17783() { return class_240.field_1331; }
}
