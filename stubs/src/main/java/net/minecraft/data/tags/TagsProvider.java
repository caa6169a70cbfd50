// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.data.tags;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Writes each tag that addTags fills to data/<namespace>/tags/<registry>/<path>.json. */
public abstract class TagsProvider<T> implements DataProvider {
    /**
     * Unlike Forge's TagsProvider, which keeps the modId and existingFileHelper arguments, this
     * stub drops both.
     */
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.location(), id -> new ArrayList<>()));
    }

    @Override
    public void run() throws IOException {
        builders.clear();
        // The lookup future is joined and each file is written at once, where Minecraft's provider
        // returns a future and writes through a cached output that skips unchanged files.
        m_6577_(lookupProvider.join());
        for (Map.Entry<ResourceLocation, List<String>> tag : builders.entrySet()) {
            Path file = output.getOutputFolder().resolve("data/" + tag.getKey().m_135827_() + "/tags/" + registryKey.location().m_135815_()
                    + "/" + tag.getKey().m_135815_() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, "{\n  \"values\": [\n" + tag.getValue().stream().collect(Collectors.joining(",\n")) + "\n  ]\n}\n");
        }
    }

    public static class TagAppender<T> {
        private final List<String> entries;

        TagAppender(List<String> entries) {
            this.entries = entries;
        }

        public TagAppender<T> m_176839_(ResourceLocation id) {
            entries.add("    {\n      \"id\": \"" + id + "\",\n      \"required\": false\n    }");
            return this;
        }
    }
}
