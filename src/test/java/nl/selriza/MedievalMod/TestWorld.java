/*
 * Shared setup for the tests; load must run before the other helpers, because they read the
 * registries and the mod's items. world gives a one-biome ServerLevel whose only block is stone at
 * (0, 64, 0), and player gives a player facing north with one build item and an optional tag.
 * template writes a gzip-compressed NBT structure file beneath the test classpath root, under a
 * path built from the id. Tests write templates in @BeforeAll, before any use of the item reads
 * them.
 */
package nl.selriza.MedievalMod;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.BinaryTagTypes;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import nl.selriza.MedievalMod.item.ModItems;

/** Test helpers: the loaded mod, worlds, build items and templates written onto the test classpath. */
public final class TestWorld {

    public static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    public static Block block(String id) {
        // An id with no namespace, such as "stone", resolves under minecraft.
        return BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(id));
    }

    /** A block state from its text, such as minecraft:chest[facing=west]. */
    public static BlockState state(String text) throws CommandSyntaxException {
        // Throws CommandSyntaxException when the text does not parse, for example when the block
        // id is unknown.
        return BlockStateParser.m_234691_(BuiltInRegistries.f_256975_.m_255303_(), new StringReader(text), false).f_234748_();
    }

    /** An empty world of one biome with stone at the clicked position (0, 64, 0). */
    public static ServerLevel world(String biome) {
        ServerLevel level = new ServerLevel(new ResourceLocation(biome));
        // Because this is the only block, BuildItemTest expects blocks().size() to be 1 when a use
        // builds nothing.
        level.m_7731_(new BlockPos(0, 64, 0), block("stone").m_49966_(), 2);
        return level;
    }

    /** A player facing north holding one build item with the given tag (none when key is null). */
    public static Player player(ServerLevel level, String key, String value) {
        ItemStack stack = new ItemStack(ModItems.BUILD_ITEM.get());
        // With a null key the stack has no tag at all, which is the untagged case that tooltip and
        // failure tests need.
        if (key != null) stack.m_41784_().m_128359_(key, value);
        Player player = new Player(level);
        player.m_7678_(0.5, 65, 0.5, 180, 0);
        player.setMainHandItem(stack);
        return player;
    }

    /** Writes a template of the given size; each block is {x, y, z, palette index}. */
    public static void template(String id, int[] size, List<String> palette, Map<Integer, String> finalStates, int[]... blocks) throws IOException, URISyntaxException {
        ResourceLocation location = new ResourceLocation(id);
        List<CompoundBinaryTag> paletteTags = new ArrayList<>();
        for (String state : palette) {
            CompoundBinaryTag.Builder properties = CompoundBinaryTag.builder();
            // "minecraft:jigsaw[orientation=east_up]" gives the Name "minecraft:jigsaw" and the
            // Properties {orientation: east_up}. The last character is dropped as the closing
            // bracket, and each pair is split at '=', so text without brackets gets an empty
            // Properties compound.
            String name = state.contains("[") ? state.substring(0, state.indexOf('[')) : state;
            if (state.contains("[")) {
                for (String pair : state.substring(state.indexOf('[') + 1, state.length() - 1).split(",")) {
                    properties.putString(pair.split("=")[0], pair.split("=")[1]);
                }
            }
            paletteTags.add(CompoundBinaryTag.builder().putString("Name", name).put("Properties", properties.build()).build());
        }
        List<CompoundBinaryTag> blockTags = new ArrayList<>();
        for (int[] b : blocks) {
            // Each int array needs four values: x, y, z and a palette index into the list above.
            CompoundBinaryTag.Builder entry = CompoundBinaryTag.builder().put("pos", ints(b[0], b[1], b[2])).putInt("state", b[3]);
            // The final_state is keyed by palette index, not position, so every block using that
            // palette entry gets the same block entity data.
            if (finalStates.containsKey(b[3])) entry.put("nbt", CompoundBinaryTag.builder().putString("final_state", finalStates.get(b[3])).build());
            blockTags.add(entry.build());
        }
        CompoundBinaryTag root = CompoundBinaryTag.builder().put("size", ints(size))
                .put("palette", ListBinaryTag.from(paletteTags)).put("blocks", ListBinaryTag.from(blockTags)).build();
        // Resolved from the root of the test classpath, which must be a directory on disk. The
        // sub-path is data/, the id's m_135827_, /structures/, then its m_135815_ with .nbt.
        Path file = Path.of(TestWorld.class.getResource("/").toURI())
                .resolve("data/" + location.m_135827_() + "/structures/" + location.m_135815_() + ".nbt");
        // Creates the namespace and structures folders when the first template of a namespace is
        // written.
        Files.createDirectories(file.getParent());
        try (OutputStream out = Files.newOutputStream(file)) {
            BinaryTagIO.writer().write(root, out, BinaryTagIO.Compression.GZIP);
        }
    }

    private static ListBinaryTag ints(int... values) {
        // Builds a typed INT list, so ints(2, 2, 1) becomes the size list [2, 2, 1].
        ListBinaryTag.Builder<IntBinaryTag> list = ListBinaryTag.builder(BinaryTagTypes.INT);
        for (int v : values) list.add(IntBinaryTag.intBinaryTag(v));
        return list.build();
    }
}
