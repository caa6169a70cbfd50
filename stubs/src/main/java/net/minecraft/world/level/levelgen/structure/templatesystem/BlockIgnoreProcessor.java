// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

/** Drops every block of the listed kinds. */
public class BlockIgnoreProcessor extends StructureProcessor {
    private final List<Block> toIgnore;

    public BlockIgnoreProcessor(List<Block> toIgnore) {
        this.toIgnore = List.copyOf(toIgnore);
    }

    @Nullable
    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pos,
                                                        StructureTemplate.StructureBlockInfo rawInfo,
                                                        StructureTemplate.StructureBlockInfo currentInfo,
                                                        StructurePlaceSettings settings) {
        return toIgnore.contains(currentInfo.f_74676_().m_60734_()) ? null : currentInfo;
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return StructureProcessorType.BLOCK_IGNORE;
    }
}
