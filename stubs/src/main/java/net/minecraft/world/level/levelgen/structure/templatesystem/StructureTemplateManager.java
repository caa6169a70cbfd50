// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

/** Loads templates from data/<namespace>/structures/<path>.nbt on the classpath. */
public class StructureTemplateManager {

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream stream = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (stream == null) return Optional.empty();
            StructureTemplate template = new StructureTemplate();
            template.m_246595_(BuiltInRegistries.f_256975_.m_255303_(), NbtIo.m_128939_(stream));
            return Optional.of(template);
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load structure " + id, e);
        }
    }
}
