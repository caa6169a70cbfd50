// Stand-in for Forge 47 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
