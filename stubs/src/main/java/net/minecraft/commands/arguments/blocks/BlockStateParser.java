// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.commands.arguments.blocks;

import java.util.Map;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Reads block-state text such as minecraft:chest[facing=north]; block NBT is not read. */
public final class BlockStateParser {

    public static BlockResult m_234691_(HolderLookup<Block> blocks, StringReader reader, boolean allowNbt) throws CommandSyntaxException {
        String id = reader.readUntilAny("[{");
        Block block = blocks.get(new ResourceLocation(id)).orElseThrow(() -> new CommandSyntaxException("Unknown block type '" + id + "'"));
        BlockState state = block.m_49966_();
        if (reader.canRead() && reader.peek() == '[') {
            reader.read();
            while (reader.canRead() && reader.peek() != ']') {
                String name = reader.readUntilAny("=]").trim();
                if (!reader.canRead() || reader.read() != '=') throw new CommandSyntaxException("Expected value for property '" + name + "'");
                String value = reader.readUntilAny(",]").trim();
                // A repeated property is accepted here and the later value wins; the game's parser
                // rejects a duplicate property.
                state = withValue(state, name, value, id);
                if (reader.canRead() && reader.peek() == ',') reader.read();
            }
            if (!reader.canRead()) throw new CommandSyntaxException("Expected end of properties");
            reader.read();
        }
        if (reader.canRead()) throw new CommandSyntaxException("Trailing data");
        // allowNbt is ignored, the map is always empty and nbt is always null; the game's parser
        // records the named properties and reads a tag when NBT is allowed.
        return new BlockResult(state, Map.of(), null);
    }

    private static BlockState withValue(BlockState state, String name, String value, String id) throws CommandSyntaxException {
        for (Property<?> property : state.m_61147_()) {
            if (property.name().equals(name)) return set(state, property, value, id);
        }
        throw new CommandSyntaxException("Block " + id + " does not have property '" + name + "'");
    }

    private static <T extends Comparable<T>> BlockState set(BlockState state, Property<T> property, String value, String id) throws CommandSyntaxException {
        T parsed = property.parseValue(value).orElseThrow(() -> new CommandSyntaxException("Block " + id + " does not accept '" + value + "' for " + property));
        return state.m_61124_(property, parsed);
    }

    public record BlockResult(BlockState f_234748_, Map<Property<?>, Comparable<?>> properties, CompoundTag nbt) {
    }
}
