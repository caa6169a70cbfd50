// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.biome;

/** A biome; only its id matters here, and that is on its holder. */
public class Biome {
}
