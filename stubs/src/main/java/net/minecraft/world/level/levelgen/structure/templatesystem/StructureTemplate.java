// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/** A saved piece of a world: its size and its blocks at template-local positions. */
public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private Vec3i size = new Vec3i(0, 0, 0);

    /** Reads "size", the "palette" (or the first of "palettes") and "blocks"; an unknown block is air. */
    public void m_246595_(HolderLookup<Block> blockLookup, CompoundTag tag) {
        blocks.clear();
        ListTag sizeTag = tag.m_128437_("size", 3);
        size = new Vec3i(sizeTag.m_128763_(0), sizeTag.m_128763_(1), sizeTag.m_128763_(2));
        // Only the first palette is kept; Minecraft keeps every palette and picks one for each
        // placement.
        ListTag paletteTag = tag.m_128425_("palettes", 9) ? tag.m_128437_("palettes", 9).m_128744_(0) : tag.m_128437_("palette", 10);
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) {
            palette.add(readState(blockLookup, paletteTag.m_128728_(i)));
        }
        ListTag blocksTag = tag.m_128437_("blocks", 10);
        for (int i = 0; i < blocksTag.size(); i++) {
            CompoundTag entry = blocksTag.m_128728_(i);
            ListTag pos = entry.m_128437_("pos", 3);
            int state = entry.m_128451_("state");
            blocks.add(new StructureBlockInfo(new BlockPos(pos.m_128763_(0), pos.m_128763_(1), pos.m_128763_(2)),
                    state < palette.size() ? palette.get(state) : Blocks.f_50016_.m_49966_(),
                    entry.m_128441_("nbt") ? entry.m_128469_("nbt") : null));
        }
    }

    private static BlockState readState(HolderLookup<Block> blockLookup, CompoundTag entry) {
        BlockState state = blockLookup.get(new ResourceLocation(entry.m_128461_("Name"))).orElse(Blocks.f_50016_).m_49966_();
        CompoundTag properties = entry.m_128469_("Properties");
        for (Property<?> property : state.m_61147_()) {
            state = withValue(state, property, properties.m_128461_(property.name()));
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String text) {
        return property.parseValue(text).map(value -> state.m_61124_(property, value)).orElse(state);
    }

    public Vec3i m_163801_() {
        return size;
    }

    public Vec3i m_163808_(Rotation rotation) {
        return rotation.quarterTurns() % 2 == 1 ? new Vec3i(size.m_123343_(), size.m_123342_(), size.m_123341_()) : size;
    }

    /** A template-local position turned by the settings' rotation about their pivot. */
    public static BlockPos m_74563_(StructurePlaceSettings settings, BlockPos pos) {
        BlockPos pivot = settings.getRotationPivot();
        int dx = pos.m_123341_() - pivot.m_123341_();
        int dz = pos.m_123343_() - pivot.m_123343_();
        for (int i = 0; i < settings.m_74404_().quarterTurns(); i++) {
            int turned = -dz;
            dz = dx;
            dx = turned;
        }
        return new BlockPos(pivot.m_123341_() + dx, pos.m_123342_(), pivot.m_123343_() + dz);
    }

    public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos) {
        BlockPos a = m_74563_(settings, new BlockPos(0, 0, 0)).m_121955_(pos);
        BlockPos b = m_74563_(settings, new BlockPos(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1)).m_121955_(pos);
        return new BoundingBox(Math.min(a.m_123341_(), b.m_123341_()), Math.min(a.m_123342_(), b.m_123342_()), Math.min(a.m_123343_(), b.m_123343_()),
                Math.max(a.m_123341_(), b.m_123341_()), Math.max(a.m_123342_(), b.m_123342_()), Math.max(a.m_123343_(), b.m_123343_()));
    }

    /** The blocks of one kind, at their placed positions for these settings and this origin. */
    public List<StructureBlockInfo> m_74603_(BlockPos pos, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> found = new ArrayList<>();
        for (StructureBlockInfo info : blocks) {
            if (info.f_74676_().m_60713_(block)) {
                found.add(new StructureBlockInfo(m_74563_(settings, info.f_74675_()).m_121955_(pos), info.f_74676_(), info.f_74677_()));
            }
        }
        return found;
    }

    /**
     * Runs each block through the settings' processors in order (null drops it), turns what has a
     * facing by the rotation, and sets it with its block-entity NBT; true when any block was placed.
     */
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        // True only when a block is set; Minecraft returns true for any non-empty template of
        // nonzero size, even if processors drop every block.
        boolean placed = false;
        for (StructureBlockInfo raw : blocks) {
            StructureBlockInfo info = new StructureBlockInfo(m_74563_(settings, raw.f_74675_()).m_121955_(pos), raw.f_74676_(),
                    raw.f_74677_() == null ? null : raw.f_74677_().m_6426_());
            for (StructureProcessor processor : settings.getProcessors()) {
                info = processor.m_7382_(level, pos, pivot, raw, info, settings);
                if (info == null) break;
            }
            if (info == null) continue;
            BlockState state = info.f_74676_();
            // Only properties holding a Direction turn here; Minecraft asks each block to rotate
            // its state, which also turns, for example, a jigsaw's orientation.
            for (Property<?> property : state.m_61147_()) {
                if (state.m_61143_(property) instanceof Direction facing) {
                    @SuppressWarnings("unchecked")
                    Property<Direction> directionProperty = (Property<Direction>) property;
                    state = state.m_61124_(directionProperty, settings.m_74404_().m_55954_(facing));
                }
            }
            level.m_7731_(info.f_74675_(), state, flags);
            // The NBT is kept as it stands; Minecraft writes the new x, y and z into it and loads
            // it into the block entity.
            if (info.f_74677_() != null) level.setBlockEntityData(info.f_74675_(), info.f_74677_());
            placed = true;
        }
        return placed;
    }

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, @Nullable CompoundTag f_74677_) {
    }
}
