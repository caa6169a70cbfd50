// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.FrontAndTop;
import net.minecraft.world.level.block.state.properties.Property;

public final class JigsawBlock {
    public static final Property<FrontAndTop> f_54222_ = new Property<>("orientation", List.of(FrontAndTop.values()));
}
