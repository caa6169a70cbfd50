// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

/** Changes or drops (null) each block of a template as it is placed. */
public abstract class StructureProcessor {

    @Nullable
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pos,
                                                        StructureTemplate.StructureBlockInfo rawInfo,
                                                        StructureTemplate.StructureBlockInfo currentInfo,
                                                        StructurePlaceSettings settings) {
        return currentInfo;
    }

    protected abstract StructureProcessorType<?> m_6953_();
}
