/*
 * Structure processor that swaps each block for a sibling block whose registry path has one
 * substring replaced by another. The namespace, every property value the two blocks share and the
 * block's tag are kept. If the rewritten id is not registered, the block is left as it was.
 */
package nl.selriza.MedievalMod.logic;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.Nullable;

public class VariantReplacerProcessor extends StructureProcessor {

    private final String targetPrefix;
    private final String replacementPrefix;

    public VariantReplacerProcessor(String targetPrefix, String replacementPrefix) {
        this.targetPrefix = targetPrefix;
        this.replacementPrefix = replacementPrefix;
    }

    @Nullable
    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader pLevel, BlockPos pOffset, BlockPos pPos,
                                                        StructureTemplate.StructureBlockInfo pRawBlock,
                                                        StructureTemplate.StructureBlockInfo pBlock,
                                                        StructurePlaceSettings pSettings) {
        BlockState originalState = pBlock.f_74676_();
        ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(originalState.m_60734_());

        String path = blockId.m_135815_();
        if (path.contains(targetPrefix)) {
            // String.replace rewrites every occurrence anywhere in the path. With target oak and
            // replacement spruce, oak_planks becomes spruce_planks, and dark_oak_log becomes
            // dark_spruce_log, which then fails the registry check and stays unchanged.
            String newPath = path.replace(targetPrefix, replacementPrefix);
            ResourceLocation newBlockId = new ResourceLocation(blockId.m_135827_(), newPath);

            // This check comes first so that an unregistered id never reaches the lookup below.
            if (BuiltInRegistries.f_256975_.m_7804_(newBlockId)) {
                Block replacementBlock = BuiltInRegistries.f_256975_.m_7745_(newBlockId);
                BlockState newState = replacementBlock.m_49966_();

                // Copy properties
                for (Property<?> property : originalState.m_61147_()) {
                    if (newState.m_61138_(property)) {
                        newState = copyProperty(originalState, newState, property);
                    }
                }

                return new StructureTemplate.StructureBlockInfo(pBlock.f_74675_(), newState, pBlock.f_74677_());
            }
        }
        return pBlock;
    }

    /**
     * This typed helper ties the property's value type T to the value read from source, which the
     * wildcard Property<?> in the loop cannot do for a direct set call.
     */
    private <T extends Comparable<T>> BlockState copyProperty(BlockState source, BlockState target, Property<T> property) {
        return target.m_61124_(property, source.m_61143_(property));
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return null;
    }
}
