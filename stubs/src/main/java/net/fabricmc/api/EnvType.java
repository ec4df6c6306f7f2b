// Stand-in for Fabric Loader's EnvType (the physical side).
package net.fabricmc.api;

/**
 * There is no SERVER constant, unlike Fabric Loader's EnvType.
 */
public enum EnvType { CLIENT }
