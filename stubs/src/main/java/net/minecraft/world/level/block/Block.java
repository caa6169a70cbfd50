// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition stateDefinition;
    private final Set<TagKey<Block>> tags = new HashSet<>();

    public Block(BlockBehaviour.Properties properties) {
        this(properties, List.of());
    }

    /** A block whose states are the combinations of these properties' values. */
    public Block(BlockBehaviour.Properties properties, List<Property<?>> stateProperties) {
        this.stateDefinition = new StateDefinition(this, stateProperties);
    }

    public BlockState m_49966_() {
        // Always the first combination here; a Minecraft block may register another default state.
        return stateDefinition.any();
    }

    public StateDefinition m_49965_() {
        return stateDefinition;
    }

    public Set<TagKey<Block>> tags() {
        return tags;
    }

    @Override
    public Item m_5456_() {
        // Null for a block with no item here; Minecraft gives air.
        return Item.BY_BLOCK.get(this);
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}";
    }
}
