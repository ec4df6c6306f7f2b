// Stand-in for Fabric Loader's FabricLoader (only the config folder is asked for).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The folder named by the system property fabric.configDir, target/config by default. */
    public Path getConfigDir() {
        // Fabric instead gives the config subfolder of the game folder.
        return Path.of(System.getProperty("fabric.configDir", "target/config"));
    }
}
