/*
 * Structure processor that replaces each block of type Blocks.f_50678_ with the block state
 * written in its final_state tag entry, and passes every other block through. When that entry is
 * absent or cannot be parsed, the default state of Blocks.f_50016_ is placed instead. The
 * processor keeps no state, so the shared INSTANCE can serve every use.
 */
package nl.selriza.MedievalMod.logic;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.Nullable;

public class JigsawToFinalStateProcessor extends StructureProcessor {

    public static final JigsawToFinalStateProcessor INSTANCE = new JigsawToFinalStateProcessor();

    @Nullable
    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader pLevel, BlockPos pOffset, BlockPos pPos,
                                                        StructureTemplate.StructureBlockInfo pRawBlock,
                                                        StructureTemplate.StructureBlockInfo pBlock,
                                                        StructurePlaceSettings pSettings) {
        if (pBlock.f_74676_().m_60713_(Blocks.f_50678_)) {
            CompoundTag nbt = pBlock.f_74677_();
            // A missing tag or a missing key falls through to the same fallback below.
            if (nbt != null && nbt.m_128441_("final_state")) {
                String finalStateStr = nbt.m_128461_("final_state");
                try {
                    // The string is read in block state syntax against the built-in block
                    // registry, so text such as minecraft:oak_stairs[facing=east] yields that
                    // stair state. The replacement carries no tag, which drops the original
                    // block's data.
                    BlockStateParser.BlockResult parseResult = BlockStateParser.m_234691_(
                            BuiltInRegistries.f_256975_.m_255303_(),
                            new StringReader(finalStateStr),
                            false
                    );
                    return new StructureTemplate.StructureBlockInfo(
                            pBlock.f_74675_(),
                            parseResult.f_234748_(),
                            null
                    );
                } catch (CommandSyntaxException e) {
                    // An unknown block id, an unknown property or malformed text ends up here and
                    // gives the same result as a missing entry.
                    return new StructureTemplate.StructureBlockInfo(
                            pBlock.f_74675_(),
                            Blocks.f_50016_.m_49966_(),
                            null
                    );
                }
            }
            return new StructureTemplate.StructureBlockInfo(
                    pBlock.f_74675_(),
                    Blocks.f_50016_.m_49966_(),
                    null
            );
        }
        return pBlock;
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return StructureProcessorType.f_74460_;
    }
}
