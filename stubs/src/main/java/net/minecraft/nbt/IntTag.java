// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public byte m_7060_() {
        return 3;
    }

    public Tag m_6426_() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
