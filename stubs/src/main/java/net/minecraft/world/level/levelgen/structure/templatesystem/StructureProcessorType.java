// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Names a processor's kind for saving; nothing is saved here. */
public record StructureProcessorType<P extends StructureProcessor>(String name) {
    public static final StructureProcessorType<StructureProcessor> f_74460_ = new StructureProcessorType<>("rule");
    public static final StructureProcessorType<BlockIgnoreProcessor> BLOCK_IGNORE = new StructureProcessorType<>("block_ignore");
}
