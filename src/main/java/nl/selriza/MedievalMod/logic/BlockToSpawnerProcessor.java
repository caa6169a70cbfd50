/*
 * Structure processor that swaps each block of one chosen type for the block state held in
 * spawnerState, together with a block-entity tag naming an entity type. The tag is built once in
 * the constructor and copied for each replaced block. Other blocks pass through unchanged.
 */
package nl.selriza.MedievalMod.logic;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.Nullable;

public class BlockToSpawnerProcessor extends StructureProcessor {

    private final Block targetBlock;
    private final BlockState spawnerState;
    private final CompoundTag spawnerNbt;

    public BlockToSpawnerProcessor(Block targetBlock, EntityType<?> entityType) {
        this.targetBlock = targetBlock;
        this.spawnerState = Blocks.f_50085_.m_49966_();
        this.spawnerNbt = createSpawnerNbt(entityType);
    }

    /**
     * Builds the nested tag {SpawnData:{entity:{id:...}}}. For an entity type registered as
     * minecraft:zombie, the id string is "minecraft:zombie".
     */
    private CompoundTag createSpawnerNbt(EntityType<?> entityType) {
        CompoundTag nbt = new CompoundTag();
        CompoundTag spawnData = new CompoundTag();
        CompoundTag entity = new CompoundTag();

        // The key is looked up in the built-in entity type registry, so the type must already be
        // registered when the processor is constructed.
        ResourceLocation entityKey = BuiltInRegistries.f_256780_.m_7981_(entityType);
        entity.m_128359_("id", entityKey.toString());

        spawnData.m_128365_("entity", entity);
        nbt.m_128365_("SpawnData", spawnData);

        return nbt;
    }

    @Nullable
    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(
            LevelReader pLevel,
            BlockPos pOffset,
            BlockPos pPos,
            StructureTemplate.StructureBlockInfo pRawBlock,
            StructureTemplate.StructureBlockInfo pBlock,
            StructurePlaceSettings pSettings
    ) {
        if (pBlock.f_74676_().m_60713_(targetBlock)) {
            return new StructureTemplate.StructureBlockInfo(
                    pBlock.f_74675_(),
                    spawnerState,
                    spawnerNbt.m_6426_()
            );
        }
        return pBlock;
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return StructureProcessorType.f_74460_;
    }
}
