// Stand-in for the game's Identifier (net.minecraft.util.Identifier): a namespace and a path.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+"))
            throw new IllegalArgumentException("Bad identifier: " + namespace + ":" + path);
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** Host: reads "ns:path" (no namespace means minecraft). */
    public static class_2960 parse(String id) {
        int i = id.indexOf(':');
        // Here ":stone" throws; the game reads it as minecraft:stone.
        return i < 0 ? method_60656(id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
