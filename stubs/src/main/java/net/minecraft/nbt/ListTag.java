// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.nbt;

import java.util.ArrayList;

/** A getter at a missing index or of the wrong type gives an empty value, as a lookup by key does. */
public class ListTag extends ArrayList<Tag> implements Tag {

    public byte m_7060_() {
        return 9;
    }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128744_(int i) {
        return i >= 0 && i < size() && get(i) instanceof ListTag l ? l : new ListTag();
    }

    public int m_128763_(int i) {
        return i >= 0 && i < size() && get(i) instanceof IntTag n ? n.value() : 0;
    }
}
