// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;

/** Reads gzip NBT through adventure-nbt; tags of other types than int, string, list and compound are left out. */
public final class NbtIo {

    public static CompoundTag m_128939_(InputStream stream) throws IOException {
        return (CompoundTag) convert(BinaryTagIO.unlimitedReader().read(stream, BinaryTagIO.Compression.GZIP));
    }

    private static Tag convert(BinaryTag tag) {
        if (tag instanceof IntBinaryTag n) return new IntTag(n.value());
        if (tag instanceof StringBinaryTag s) return new StringTag(s.value());
        if (tag instanceof ListBinaryTag list) {
            ListTag out = new ListTag();
            list.forEach(t -> {
                Tag converted = convert(t);
                if (converted != null) out.add(converted);
            });
            return out;
        }
        if (tag instanceof CompoundBinaryTag compound) {
            CompoundTag out = new CompoundTag();
            for (Map.Entry<String, ? extends BinaryTag> e : compound) {
                Tag converted = convert(e.getValue());
                if (converted != null) out.m_128365_(e.getKey(), converted);
            }
            return out;
        }
        return null;
    }
}
