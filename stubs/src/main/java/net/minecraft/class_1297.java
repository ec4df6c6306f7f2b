// Stand-in for the game's Entity (net.minecraft.entity.Entity): a world, a position and look, flags and Fabric attachments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public abstract class class_1297 {
    protected final class_1937 world;
    private final float width, height, eyeHeight;
    private final class_5819 random;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private double x, y, z;
    private float yaw, pitch;
    private boolean sneaking;
    /** age: ticks lived. */
    public int field_6012;

    /** Host: an entity of this size in a world (spawn it with the world's spawnEntity), its random seeded from the world's. */
    protected class_1297(class_1937 world, float width, float height, float eyeHeight) {
        this.world = world;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.random = class_5819.method_43049(world.method_8409().method_43048(Integer.MAX_VALUE));
    }

    /** getEntityWorld */
    public class_1937 method_73183() { return world; }

    /** tick */
    public void method_5773() { field_6012++; }

    /** Host: what a player's right-click does to this entity itself (nothing by default). */
    public class_1269 interact(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    // ---- position and look ----
    /** Host: moves the entity. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Host: turns the entity (degrees; yaw 0 looks to +z, pitch 90 straight down). */
    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = Math.max(-90, Math.min(90, pitch));
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public float method_5751() { return eyeHeight; }

    public double method_23320() { return y + eyeHeight; }

    public class_243 method_73189() { return new class_243(x, y, z); }

    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** getRotationVec: the unit vector the entity looks along. */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    // ---- flags ----
    public boolean method_5715() { return sneaking; }

    /** Host */
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /** isInvisible: nothing here makes an entity invisible. */
    public boolean method_5767() { return false; }

    /** isAlive: while the entity is in its world. */
    public boolean method_5805() { return world.entities().contains(this); }

    public boolean method_7325() { return false; }

    public class_5819 method_59922() { return random; }

    // ---- Fabric attachments (AttachmentTarget) ----
    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        Object v = attachments.get(type);
        return v == null ? defaultValue : (A) v;
    }

    /** Sets (null removes) the value; returns the previous one. */
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
    }
}
