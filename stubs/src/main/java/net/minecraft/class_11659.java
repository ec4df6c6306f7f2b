// Stand-in for the game's render submission queue: records what the renderers submit.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_11659 {
    /** kind "arm" (what = class_1306), "item" (what = class_1799, with its context) or "model" (what = class_1921). */
    public record Submitted(String kind, Object what, class_811 context, Matrix4f pose, int light) {}

    public final List<Submitted> submitted = new ArrayList<>();

    /** Host: records one submission with a copy of the pose. */
    public void submit(String kind, Object what, class_811 context, class_4587 pose, int light) {
        submitted.add(new Submitted(kind, what, context, new Matrix4f(pose.pose()), light));
    }
}
