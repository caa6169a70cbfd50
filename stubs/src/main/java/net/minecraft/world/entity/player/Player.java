// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A player keeps the messages shown to it, newest last. */
public class Player extends LivingEntity {
    private final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(null, level);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public List<Component> messages() {
        return messages;
    }
}
