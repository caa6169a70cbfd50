/*
 * Runs the mod through ModLoader, writes generated data, then prints what loading left behind: the
 * ids under the village_builder namespace in five registries, the creative tab, and the builder's
 * offers for levels 1 to 5. It then lays the same 49 by 49 floor in a ServerLevel, where the item
 * is used, and in a client Level, where the preview frame is drawn. One tagged build item stack is
 * shared by the server player and the client player. After the use, the server world's blocks are
 * compared with a copy taken before the use, so only the item's changes are printed, followed by
 * entities, messages and the stack count.
 */
package nl.selriza.MedievalMod;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import nl.selriza.MedievalMod.item.ModCreativeModeTabs;
import nl.selriza.MedievalMod.item.ModItems;
import nl.selriza.MedievalMod.villager.ModVillagers;

/**
 * The example start (not part of the mod jar): does the host's part through the stand-in, then
 * plays one use of a build item on a small flat world. Arguments: the item's tag as Key=Value,
 * the biome id, and the way the player faces, e.g. "StructureType=Tower minecraft:plains north".
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Splits on the first '=' only, so "Template=test:a=b" gives the key "Template" and the
        // value "test:a=b". An argument with no '=' gives a one-element array, and tag[1] then
        // throws when the stack is tagged.
        String[] tag = args.length > 0 ? args[0].split("=", 2) : new String[]{"StructureType", "Tower"};
        ResourceLocation biome = ResourceLocation.parse(args.length > 1 ? args[1] : "minecraft:plains");
        // Direction.valueOf needs the exact enum name, so the word is upper-cased with
        // Locale.ROOT. A word that is not a direction, such as "left", throws
        // IllegalArgumentException.
        Direction facing = Direction.valueOf((args.length > 2 ? args[2] : "north").toUpperCase(Locale.ROOT));

        // Runs before everything else because the later steps read the mod's registry objects,
        // tab, trades and items.
        ModLoader.load(Dist.CLIENT);
        ModLoader.gatherData(Path.of("src/generated/resources"));
        System.out.println("Data generation wrote src/generated/resources");
        // Each registry's ids are kept only when m_135827_ equals the mod id, so vanilla entries
        // are left out of the printout.
        for (var registry : List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.ITEM, BuiltInRegistries.POINT_OF_INTEREST_TYPE,
                BuiltInRegistries.VILLAGER_PROFESSION, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            System.out.println("Registered " + registry.key().location() + ": "
                    + registry.entries().keySet().stream().filter(id -> id.m_135827_().equals("village_builder")).toList());
        }

        CreativeModeTab tab = ModCreativeModeTabs.MEDIEVAL_TAB.get();
        // Called before the tab's title, icon and entries are printed, in the same order
        // ModLoadingTest uses.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        System.out.println("Creative tab " + tab.m_40786_().getString() + ": icon " + tab.m_40787_() + ", entries " + tab.m_260957_());

        var trades = ModLoader.villagerTrades().get(ModVillagers.BUILDER.get());
        // The trade map must hold a list for each level from 1 to 5, since each one is iterated
        // without a null check.
        for (int level = 1; level <= 5; level++) {
            for (var listing : trades.get(level)) {
                // Each listing gets a null entity and a fresh random source, so listings that pick
                // randomly can print different offers on each run.
                System.out.println("Builder trade, level " + level + ": " + listing.m_213663_(null, RandomSource.m_216327_()));
            }
        }

        ServerLevel world = new ServerLevel(biome);
        Level clientWorld = new Level(true, biome);
        for (Level level : List.of(world, clientWorld)) {
            // The bounds -24..24 are inclusive, giving 49 columns a side: 2401 positions per layer
            // and 7203 blocks in each world.
            for (int x = -24; x <= 24; x++) {
                for (int z = -24; z <= 24; z++) {
                    level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50752_.m_49966_(), 2);
                    level.m_7731_(new BlockPos(x, 1, z), BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("dirt")).m_49966_(), 2);
                    level.m_7731_(new BlockPos(x, 2, z), BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("grass_block")).m_49966_(), 2);
                }
            }
        }
        // Taken after the floor is laid and before the use, so the comparison below reports only
        // what the item changed.
        Map<BlockPos, BlockState> before = new HashMap<>(world.blocks());
        BlockPos clicked = new BlockPos(0, 2, 0);
        // The yaw for each direction: south 0, west 90, north 180, east 270. UP and DOWN fall to
        // the default 0, the same as south.
        float yaw = switch (facing) {
            case WEST -> 90;
            case NORTH -> 180;
            case EAST -> 270;
            default -> 0;
        };
        ItemStack stack = new ItemStack(ModItems.BUILD_ITEM.get());
        // The first argument's key and value go onto the stack the same way TestWorld.player tags
        // its stack.
        stack.m_41784_().m_128359_(tag[0], tag[1]);
        Player player = new Player(world);
        // The same call shape as TestWorld.player, which uses yaw 180 for a player facing north.
        player.m_7678_(0.5, 3, 0.5, yaw, 0);
        player.setMainHandItem(stack);

        // These three client fields (world, player and hit) are the ones PreviewTest also sets
        // before rendering a frame.
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = clientWorld;
        client.f_91074_ = new Player(clientWorld);
        client.f_91074_.m_7678_(0.5, 3, 0.5, yaw, 0);
        client.f_91074_.setMainHandItem(stack);
        // The hit's flag is false. PreviewTest shows that a hit with the flag set draws nothing.
        client.f_91077_ = new BlockHitResult(clicked, false);
        ModLoader.renderFrame(new Camera(new Vec3(0.5, 4.6, 0.5)));
        var drawn = client.m_91269_().m_110104_().drawn();
        // Face outlines are drawn with a red channel of 0.15 and box edges with 1.0 (see
        // PreviewTest), so the threshold 0.5 separates them. Each line has two vertices, hence the
        // division by two.
        long faces = drawn.stream().filter(v -> v.colour().x < 0.5F).count();
        System.out.println("Preview frame drew " + faces / 2 + " face-outline lines and " + (drawn.size() - faces) / 2 + " bounding-box edges");

        List<Component> tooltip = new ArrayList<>();
        stack.getItem().m_7373_(stack, world, tooltip, () -> false);
        System.out.println("Tooltip: " + tooltip.stream().map(Component::getString).toList());

        System.out.println("Use on " + clicked + " in " + biome + " facing " + facing.name().toLowerCase(Locale.ROOT) + ": "
                + stack.getItem().m_6225_(new UseOnContext(world, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(clicked, false))));
        // A position that was not in the snapshot gets null from before.get, so it is printed as
        // placed too.
        world.blocks().forEach((pos, state) -> {
            if (!state.equals(before.get(pos))) System.out.println("  placed " + state + " at " + pos);
        });
        // A position from the snapshot that is no longer in the world's map is reported as
        // cleared.
        before.keySet().stream().filter(pos -> !world.blocks().containsKey(pos)).forEach(pos -> System.out.println("  cleared " + pos));
        for (Entity entity : world.entities()) {
            System.out.println("  entity " + entity.m_6095_() + " at (" + entity.m_20185_() + ", " + entity.m_20186_() + ", " + entity.m_20189_() + ")");
        }
        player.messages().forEach(message -> System.out.println("  message: " + message.getString()));
        // BuildItemTest shows 0 after a successful use and 1 when nothing was built.
        System.out.println("  build items left: " + stack.m_41613_());
    }
}
