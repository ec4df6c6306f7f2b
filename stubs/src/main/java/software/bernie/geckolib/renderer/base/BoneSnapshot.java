// Stand-in for GeckoLib's BoneSnapshot: a bone's transform for one render.
package software.bernie.geckolib.renderer.base;

public class BoneSnapshot {
    private float scaleX = 1f;

    public void setScaleX(float scaleX) { this.scaleX = scaleX; }

    public float getScaleX() { return scaleX; }
}
