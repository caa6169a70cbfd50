/*
 * Structure processor that turns each block of one chosen type into an entity spawned at that
 * spot, leaving the position empty. During template placement each block passes through m_7382_.
 * On a match it creates the entity, centres it on the block, optionally names it, initialises it
 * if it is a Mob, adds it to the level, and returns null so no block is placed. All other blocks
 * pass through unchanged.
 */
package nl.selriza.MedievalMod.logic;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.Nullable;

public class BlockToEntityProcessor extends StructureProcessor {

    private final Block targetBlock;
    private final EntityType<?> entityType;
    @Nullable
    private final Component customName;

    /**
     * Shorthand for a processor whose entities get no custom name.
     */
    public BlockToEntityProcessor(Block targetBlock, EntityType<?> entityType) {
        this(targetBlock, entityType, null);
    }

    public BlockToEntityProcessor(Block targetBlock, EntityType<?> entityType, @Nullable Component customName) {
        this.targetBlock = targetBlock;
        this.entityType = entityType;
        this.customName = customName;
    }

    @Nullable
    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader pLevel, BlockPos pOffset, BlockPos pPos,
                                                        StructureTemplate.StructureBlockInfo pRawBlock, StructureTemplate.StructureBlockInfo pBlock,
                                                        StructurePlaceSettings pSettings) {
        // pBlock is the already transformed info, so its position is in world coordinates and the
        // test sees the block as earlier processors left it.
        if (pBlock.f_74676_().m_60713_(targetBlock)) {
            // Spawning needs a ServerLevelAccessor: the server's world, or a region being generated.
            // On any other LevelReader nothing spawns, but the block is still removed.
            if (pLevel instanceof ServerLevelAccessor serverLevel) {
                Entity entity = entityType.m_20615_(serverLevel.m_6018_());
                if (entity != null) {
                    // The entity is centred horizontally on the block and stands on its bottom
                    // face, with both rotation angles zero. A block at (10, 64, -3) gives an
                    // entity at (10.5, 64, -2.5).
                    entity.m_7678_(
                            pBlock.f_74675_().m_123341_() + 0.5,
                            pBlock.f_74675_().m_123342_(),
                            pBlock.f_74675_().m_123343_() + 0.5,
                            0, 0
                    );

                    // A supplied name is also made always visible. With the two-argument
                    // constructor this step is skipped.
                    if (customName != null) {
                        entity.m_6593_(customName);
                        entity.m_20340_(true);
                    }

                    if (entity instanceof Mob mob) {
                        // Mobs are initialised with the local difficulty at their position and the
                        // STRUCTURE spawn type, with no group data or extra tag, and then m_21530_
                        // is called on them.
                        mob.m_6518_(
                                serverLevel,
                                serverLevel.m_6436_(pBlock.f_74675_()),
                                MobSpawnType.STRUCTURE,
                                null, null
                        );
                        mob.m_21530_();
                    }

                    serverLevel.m_7967_(entity);
                }
            }
            // Returning null drops the marker block even when no entity could be created or the
            // level could not spawn one, so the marker never stays in the world.
            return null;
        }
        return pBlock;
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return StructureProcessorType.f_74460_;
    }
}
