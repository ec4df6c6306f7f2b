// Stand-in for the game's render submission queue: records what the renderers submit.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_11659 {
    /** what: the arm (class_1306), the item (class_1799) or the model (class_1921). */
    public record Submitted(Object what, Matrix4f pose) {}

    public final List<Submitted> submitted = new ArrayList<>();

    /** Host: records one submission with a copy of the pose. */
    public void submit(Object what, class_4587 pose) {
        submitted.add(new Submitted(what, new Matrix4f(pose.pose())));
    }
}
