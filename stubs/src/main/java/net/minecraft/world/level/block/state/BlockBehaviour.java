// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {

    /** Nothing here depends on a block's material settings, so they hold none. */
    public static class Properties {

        public static Properties m_60926_(BlockBehaviour block) {
            return new Properties();
        }
    }
}
