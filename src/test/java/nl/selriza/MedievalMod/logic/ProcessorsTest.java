/*
 * Runs each structure processor on a single StructureBlockInfo and checks what comes back. The
 * jigsaw processor turns a block into the state named in its final_state tag, the variant
 * processor swaps part of a block's name, the entity processor spawns a named mob and removes the
 * block, and the spawner processor writes fresh spawn data. The run helper passes the same info as
 * both block infos, with default place settings. A level is given only where a processor touches
 * the world; the other tests pass null.
 */
package nl.selriza.MedievalMod.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

import nl.selriza.MedievalMod.TestWorld;

import org.junit.jupiter.api.Test;

/** The processors' own rules, block by block. */
class ProcessorsTest {
    /**
     * The negative z shows that the block-centre offset is added rather than rounded toward zero:
     * -3 + 0.5 = -2.5.
     */
    private static final BlockPos POS = new BlockPos(10, 64, -3);

    private static StructureBlockInfo run(StructureProcessor processor, LevelReader level, BlockState state, CompoundTag nbt) {
        StructureBlockInfo info = new StructureBlockInfo(POS, state, nbt);
        // POS serves as both offset and position. A null result is valid and means that the block
        // is not placed.
        return processor.m_7382_(level, POS, POS, info, info, new StructurePlaceSettings());
    }

    private static BlockState jigsawTo(String finalState) {
        CompoundTag nbt = new CompoundTag();
        // With a null argument the tag stays empty, which covers the case of a missing key.
        if (finalState != null) nbt.m_128359_("final_state", finalState);
        return run(JigsawToFinalStateProcessor.INSTANCE, null, Blocks.f_50678_.m_49966_(), nbt).f_74676_();
    }

    @Test
    void jigsawBecomesItsFinalStateOrAir() throws Exception {
        assertEquals(TestWorld.state("minecraft:chest[facing=west]"), jigsawTo("minecraft:chest[facing=west]"));
        // An unknown block id, a property value the block does not accept and a missing tag all
        // end as air instead of throwing.
        assertTrue(jigsawTo("minecraft:no_such_block").m_60713_(Blocks.f_50016_));
        assertTrue(jigsawTo("minecraft:chest[facing=up]").m_60713_(Blocks.f_50016_));
        assertTrue(jigsawTo(null).m_60713_(Blocks.f_50016_));
        BlockState other = Blocks.f_50652_.m_49966_();
        // Any other block passes through as the very same state object, and a null tag is accepted
        // for it.
        assertSame(other, run(JigsawToFinalStateProcessor.INSTANCE, null, other, null).f_74676_());
    }

    @Test
    void variantSwapKeepsSharedPropertiesAndSkipsMissingCounterparts() throws Exception {
        CompoundTag nbt = new CompoundTag();
        // Only the name part changes: facing=east carries over to the new block's state.
        StructureBlockInfo swapped = run(new VariantReplacerProcessor("oak", "spruce"), null, TestWorld.state("minecraft:oak_stairs[facing=east]"), nbt);
        assertEquals(TestWorld.state("minecraft:spruce_stairs[facing=east]"), swapped.f_74676_());
        // The tag object itself is handed on, not copied.
        assertSame(nbt, swapped.f_74677_());
        BlockState redSand = TestWorld.block("red_sand").m_49966_();
        // red_sand contains the source word sand, but its counterpart block is missing, so the
        // same state object must come back.
        assertSame(redSand, run(new VariantReplacerProcessor("sand", "red_sand"), null, redSand, null).f_74676_());
    }

    @Test
    void blockToEntitySpawnsAtTheBlockCentreAndDropsTheBlock() {
        ServerLevel level = new ServerLevel(new ResourceLocation("minecraft:plains"));
        BlockToEntityProcessor processor = new BlockToEntityProcessor(Blocks.f_50107_, EntityType.f_20501_, Component.m_237113_("Boss"));
        // Null means that the block is dropped from the placed structure; the mob goes into the
        // level instead.
        assertNull(run(processor, level, Blocks.f_50107_.m_49966_(), null));
        Mob zombie = (Mob) level.entities().get(0);
        assertEquals(EntityType.f_20501_, zombie.m_6095_());
        // The mob is centred on x and z and stands on the block's bottom on y: 10 + 0.5, 64 and -3
        // + 0.5.
        assertEquals(10.5, zombie.m_20185_());
        assertEquals(64.0, zombie.m_20186_());
        assertEquals(-2.5, zombie.m_20189_());
        assertEquals("Boss", zombie.m_7770_().getString());
        assertTrue(zombie.isCustomNameVisible() && zombie.isPersistenceRequired());
        assertEquals(MobSpawnType.STRUCTURE, zombie.spawnType());

        // A plain Level, not a server one, still drops the block, but no mob is added, so the
        // count stays at one.
        assertNull(run(processor, new Level(true, new ResourceLocation("minecraft:plains")), Blocks.f_50107_.m_49966_(), null));
        assertEquals(1, level.entities().size());
        // A region that is only a ServerLevelAccessor and forwards to the server level is also
        // accepted; its spawn lands in the same list, which makes two.
        ServerLevelAccessor region = new ServerLevelAccessor() {
            public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
            public ServerLevel m_6018_() { return level; }
            public DifficultyInstance m_6436_(BlockPos pos) { return level.m_6436_(pos); }
            public boolean m_7967_(Entity entity) { return level.m_7967_(entity); }
        };
        assertNull(run(processor, region, Blocks.f_50107_.m_49966_(), null));
        assertEquals(2, level.entities().size());
        BlockState other = Blocks.f_50652_.m_49966_();
        // A block other than the configured one passes through untouched.
        assertSame(other, run(processor, level, other, null).f_74676_());
    }

    @Test
    void blockToSpawnerWritesSpawnDataForTheEntity() {
        BlockToSpawnerProcessor processor = new BlockToSpawnerProcessor(Blocks.f_50085_, EntityType.f_20501_);
        CompoundTag old = new CompoundTag();
        old.m_128359_("keep", "no");
        // The existing tag's key is dropped, not merged, as the expected string below shows.
        StructureBlockInfo first = run(processor, null, Blocks.f_50085_.m_49966_(), old);
        StructureBlockInfo second = run(processor, null, Blocks.f_50085_.m_49966_(), null);
        // The entity id is written in full namespaced form under SpawnData.entity.
        assertEquals("{SpawnData:{entity:{id:\"minecraft:zombie\"}}}", first.f_74677_().toString());
        assertEquals(first.f_74677_(), second.f_74677_());
        // Equal content but different objects: each call builds its own tag, so an edit to one
        // placement's tag cannot reach another.
        assertNotSame(first.f_74677_(), second.f_74677_());
        assertTrue(first.f_74676_().m_60713_(Blocks.f_50085_));
    }
}
