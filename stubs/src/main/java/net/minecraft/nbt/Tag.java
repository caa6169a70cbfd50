// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.nbt;

/** Type ids: 3 int, 8 string, 9 list, 10 compound. */
public interface Tag {
    byte m_7060_();

    Tag m_6426_();
}
