// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_42426_ = register("stone_shovel");
    public static final Item f_42427_ = register("stone_pickaxe");
    public static final Item f_42428_ = register("stone_axe");
    public static final Item f_42516_ = register("paper");
    public static final Item f_42616_ = register("emerald");

    private static Item register(String id) {
        return BuiltInRegistries.ITEM.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
