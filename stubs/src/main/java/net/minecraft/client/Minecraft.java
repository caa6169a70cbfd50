// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.client;

import java.net.URL;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** The one client: the host sets its player, level and what the player looks at. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public Player f_91074_;
    @Nullable
    public Level f_91073_;
    @Nullable
    public HitResult f_91077_;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    /** Client resources: assets/<namespace>/<path> on the classpath. */
    private final ResourceManager resourceManager = location -> {
        URL url = Minecraft.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return Optional.ofNullable(url).map(Resource::new);
    };

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }
}
