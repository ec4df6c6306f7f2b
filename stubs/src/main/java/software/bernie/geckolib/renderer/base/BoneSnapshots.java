// Stand-in for GeckoLib's BoneSnapshots: the model's bones by name for one render.
package software.bernie.geckolib.renderer.base;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class BoneSnapshots {
    private final Map<String, BoneSnapshot> bones = new LinkedHashMap<>();

    public BoneSnapshots(List<String> boneNames) { for (String n : boneNames) bones.put(n, new BoneSnapshot()); }

    public void ifPresent(String boneName, Consumer<BoneSnapshot> consumer) {
        BoneSnapshot b = bones.get(boneName);
        if (b != null) consumer.accept(b);
    }

    /** Host: the named bone, or null. */
    public BoneSnapshot get(String boneName) { return bones.get(boneName); }
}
