// Stand-in for Forge 47 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus, for events that are not about loading. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
