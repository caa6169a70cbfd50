// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** The server's world: it also holds the entities added to it. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.m_216327_();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public ServerLevel(ResourceLocation biomeId) {
        super(false, biomeId);
    }

    public StructureTemplateManager m_215082_() {
        return structureManager;
    }

    public RandomSource m_213780_() {
        return random;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> entities() {
        return entities;
    }
}
