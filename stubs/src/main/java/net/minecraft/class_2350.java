// Stand-in for the game's Direction (net.minecraft.util.math.Direction) with its Axis and Type.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    public final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public class_2350 method_10153() {
        for (class_2350 d : values()) if (d.dx == -dx && d.dy == -dy && d.dz == -dz) return d;
        throw new IllegalStateException();
    }

    public class_2351 method_10166() {
        return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051
    }

    public enum class_2353 {
        field_11062;

        /**
         * Sides come in north, south, west, east order here, so a draw can pick another side than
         * the game, which uses north, east, south, west.
         */
        public class_2350 method_10183(class_5819 random) {
            java.util.List<class_2350> ds = new java.util.ArrayList<>();
            for (class_2350 d : class_2350.values()) if (d.dy == 0) ds.add(d);
            return ds.get(random.method_43048(ds.size()));
        }
    }
}
