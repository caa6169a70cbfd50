// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.entity;

public enum MobSpawnType {
    STRUCTURE
}
