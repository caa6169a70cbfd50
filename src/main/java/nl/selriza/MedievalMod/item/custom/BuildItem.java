/*
 * Places a saved structure template in the world when this item is used on a block, choosing the
 * template from the stack's tag: either a fixed "Template" location, or a "StructureType" that
 * getBuildingOptions turns into a list for the biome category from getVillageType, with
 * getCycledTemplate picking one entry by game time. The use handler resolves and loads the
 * template and asks createPlacementData for target position, rotation and pivot. It then raises
 * the box while it meets f_50752_ and clears the box. Next it appends material, entity and spawner
 * processors chosen by village type and location text, places the template and spends one item.
 * The static helpers take the level, stack, position and tick as arguments and keep no state, and
 * the tooltip reads the same two tag keys in the same priority.
 */
package nl.selriza.MedievalMod.item.custom;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JigsawBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import nl.selriza.MedievalMod.logic.BlockToEntityProcessor;
import nl.selriza.MedievalMod.logic.BlockToSpawnerProcessor;
import nl.selriza.MedievalMod.logic.JigsawToFinalStateProcessor;
import nl.selriza.MedievalMod.logic.VariantReplacerProcessor;

import org.jetbrains.annotations.Nullable;

/**
 * Holds no instance fields; everything a use needs comes from the stack's tag, the clicked
 * position, the player's facing and the level's game time, so stacks with the same tag behave
 * alike at the same place and tick.
 */
public class BuildItem extends Item {

    public BuildItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Runs one whole placement and reports it through the InteractionResult. It gives FAIL when
     * the tag, template location or loaded template is missing or when the placement call returns
     * false. It gives CONSUME after a placement that returned true or when the village type is
     * "blocked", and SUCCESS at once when the level's f_46443_ flag is set. The steps run in a
     * fixed order: resolve, load, placement data, raise, clear, add processors, place.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level pLevel = pContext.m_43725_();

        // Returns before any tag or world access, so everything below, including the cast to
        // ServerLevel, runs only when f_46443_ is false.
        if (pLevel.f_46443_) return InteractionResult.SUCCESS;

        ServerLevel serverLevel = (ServerLevel) pLevel;
        ItemStack itemStack = pContext.m_43722_();
        CompoundTag tag = itemStack.m_41783_();

        // A stack with no tag has neither key, so there is nothing to build from.
        if (tag == null) return InteractionResult.FAIL;

        // Each key is read only when m_128441_ reports it, and a missing key leaves the variable
        // null. When both are present the Template path wins, here and in resolveTemplateLocation
        // alike.
        String templatePath = tag.m_128441_("Template") ? tag.m_128461_("Template") : null;
        String structureType = tag.m_128441_("StructureType") ? tag.m_128461_("StructureType") : null;
        if (templatePath == null && structureType == null) return InteractionResult.FAIL;

        // Assigned only in the StructureType branch and used only for the "blocked" test there;
        // the material swaps further down fetch the village type again.
        String biome;
        BlockPos clickedPos = pContext.m_8083_();

        // Without this branch a "blocked" biome would still end in FAIL, because
        // getBuildingOptions returns an empty list for it and resolveTemplateLocation then gives
        // an empty Optional. The branch adds the red message and answers CONSUME instead.
        // Fixed-template items skip this test.
        if (templatePath == null) {
            biome = getVillageType(pLevel, clickedPos);

            // In a "blocked" biome CONSUME is returned, although nothing is built and the stack
            // keeps its item.
            if (biome.equals("blocked")) {
                Player player = pContext.m_43723_();
                if (player != null) {
                    player.m_5661_(Component.m_237115_("message.village_builder.cannot_place_here").m_130940_(ChatFormatting.RED), true);
                }
                return InteractionResult.CONSUME;
            }
        }

        // Resolve the blueprint to place
        Optional<ResourceLocation> templateLocationOptional = resolveTemplateLocation(pLevel, itemStack, clickedPos, pLevel.m_46467_());

        // Empty when the stack has neither key or the structure type has no entry for the biome
        // category. The value of m_46467_ is passed as gameTime, so a StructureType item places
        // whichever list entry is current on the tick of use.
        if (templateLocationOptional.isEmpty()) {
            return InteractionResult.FAIL;
        }

        ResourceLocation templateLocation = templateLocationOptional.get();

        // --- LOAD TEMPLATE ---
        StructureTemplateManager templateManager = serverLevel.m_215082_();
        // m_230407_ yields an Optional, and an empty one means no template under that location;
        // nothing in the world has been changed yet at this point.
        Optional<StructureTemplate> templateOptional = templateManager.m_230407_(templateLocation);

        if (templateOptional.isEmpty()) {
            return InteractionResult.FAIL;
        }
        StructureTemplate template = templateOptional.get();


        // --- CALCULATE POSITION & ROTATION ---
        Direction playerFacing = pContext.m_8125_();


        // The result depends on the clicked block, the facing from m_8125_ and whether the
        // template holds a qualifying jigsaw block. The returned settings already carry rotation
        // and pivot, and every processor below is appended to this same settings object.
        PlacementData placementData = createPlacementData(pLevel, itemStack, clickedPos, playerFacing, templateLocation, template);
        StructurePlaceSettings settings = placementData.settings();
        BlockPos targetPos = placementData.targetPos();

        ImmutableList<Block> ignoreList;

        // A substring test on the whole location string, so a path such as
        // "minecraft:village/plains/houses/plains_library_1" takes the four-block list, and any
        // location containing "village_builder" takes the two-block list.
        if (templateLocation.toString().contains("village_builder")) {
            // The mod's own structures ignore fewer block types
            ignoreList = ImmutableList.of(Blocks.f_50677_, Blocks.f_50454_);
        } else {
            // Other structures ignore two more block types
            ignoreList = ImmutableList.of(Blocks.f_50677_, Blocks.f_50454_, Blocks.f_50087_, Blocks.f_50680_);
        }

        // Positions holding ignored block types are not written by the template. Because the
        // cleaning pass below first turns the whole box into the f_50016_ state, such positions
        // end up cleared rather than keeping their old world blocks.
        BlockIgnoreProcessor ignoreProcessor = new BlockIgnoreProcessor(ignoreList);

        // Processors run in the order they are added, so the ignore step and
        // JigsawToFinalStateProcessor act ahead of every variant, entity and spawner processor
        // appended later.
        settings.m_74392_(false)
                .m_74383_(ignoreProcessor)
                .m_74383_(JigsawToFinalStateProcessor.INSTANCE);

        // --- BEDROCK CHECK ---
        // Check the layers the structure will cover, starting at its bottom.
        // While a layer contains Bedrock, move the structure up one block.

        BoundingBox bb = template.m_74633_(settings, targetPos);
        // Starts true only so the loop body runs at least once; each pass resets it before
        // scanning.
        boolean intersectsBedrock = true;
        int offset = 0;

        // Each pass looks at every layer of the box raised by offset, and stops at the first
        // match. For example, if the block is found only in the bottom layer and the one above it,
        // offset ends at 2 and the structure is raised by 2.
        while (intersectsBedrock) {
            intersectsBedrock = false;
            // This for has no braces: its body is the x loop, and the extra !intersectsBedrock
            // condition stops it after the first hit. Only the y range moves with offset while the
            // x and z footprint stays that of the unshifted box, so each pass rescans the full
            // height over the same columns.
            for (int y = bb.m_162396_() + offset; y <= bb.m_162400_() + offset && !intersectsBedrock; y++)
            for (int x = bb.m_162395_(); x <= bb.m_162399_(); x++) {
                for (int z = bb.m_162398_(); z <= bb.m_162401_(); z++) {
                    BlockPos checkPos = new BlockPos(x, y, z);
                    // Check if this layer of the footprint contains Bedrock
                    if (serverLevel.m_8055_(checkPos).m_60713_(Blocks.f_50752_)) {
                        intersectsBedrock = true;
                        // Leaves the z loop; the test after it leaves the x loop, and the y loop
                        // condition ends the layer scan.
                        break;
                    }
                }
                if (intersectsBedrock) break;
            }

            // Only a pass with a hit raises offset, so the loop ends on the first pass that scans
            // the whole raised box without meeting f_50752_.
            if (intersectsBedrock) {
                offset++;
            }
        }

        // With offset 0 the position and box stay as computed and no message is sent.
        if (offset > 0) {
            targetPos = targetPos.m_6630_(offset);
            // Recomputed so the cleaning pass below covers the raised volume, not the original
            // one.
            bb = template.m_74633_(settings, targetPos); // Re-calculate box at new height

            // Send info to player so they know why it moved
            Player p = pContext.m_43723_();
            if (p != null) {
                // A literal English string built with m_237113_, unlike the blocked-biome message,
                // which uses a translation key.
                p.m_5661_(Component.m_237113_("Structure shifted up by " + offset + " blocks to clear Bedrock!").m_130940_(ChatFormatting.YELLOW), true);
            }
        }

        // --- THE FLATTEN (CLEANING PASS) ---


        // Loop through the bounding box and replace every non-air block with AIR.
        for (int x = bb.m_162395_(); x <= bb.m_162399_(); x++) {
            // Runs before the placement call, and its changes stay in the world whatever that call
            // returns. Positions that already pass m_46859_ are skipped, so only blocks that need
            // changing are written.
            for (int y = bb.m_162396_(); y <= bb.m_162400_(); y++) {
                for (int z = bb.m_162398_(); z <= bb.m_162401_(); z++) {
                    BlockPos clearPos = new BlockPos(x, y, z);
                    BlockState currentState = serverLevel.m_8055_(clearPos);

                    // If the block is NOT air AND NOT bedrock...
                    if (!serverLevel.m_46859_(clearPos) && !currentState.m_60713_(Blocks.f_50752_)) {
                        // Flag 2: update clients, no neighbor updates
                        serverLevel.m_7731_(clearPos, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }

        // BIOME MATERIAL VARIANTS

        String villageType = getVillageType(pLevel, clickedPos);

        // villageType is computed for every item, including fixed-template ones, so those also get
        // the variant swaps below. "plains" is a substring test and matches any location
        // containing it.
        if (villageType.equals("snowy") && templateLocation.toString().contains("plains")) {
            // Only snowy village types whose location contains "plains" get this swap. For
            // example, a Stable item used in a snowy biome resolves through getBuildingOptions to
            // a plains_stable path, so it is swapped here.
            settings.m_74383_(new VariantReplacerProcessor("oak", "spruce"));
        }

        // The swamp swaps apply to every template, whatever its location string.
        if (villageType.equals("swamp")) {
            settings.m_74383_(new VariantReplacerProcessor("spruce", "mangrove"));
            settings.m_74383_(new VariantReplacerProcessor("acacia", "mangrove"));
            settings.m_74383_(new VariantReplacerProcessor("red_terracotta", "green_terracotta"));
            settings.m_74383_(new VariantReplacerProcessor("orange_terracotta", "lime_terracotta"));
        }

        if (villageType.equals("badlands") && templateLocation.toString().contains("desert")) {
            settings.m_74383_(new VariantReplacerProcessor("sand", "red_sand"));
            settings.m_74383_(new VariantReplacerProcessor("terracotta", "white_terracotta"));
        }

        // A jungle click on a vanilla building type resolves to savanna paths, since
        // getBuildingOptions treats jungle as savanna; those are the templates this branch
        // reaches. bamboo_jungle also maps to "jungle", so without the inner test a savanna
        // template there would get acacia to jungle as well as the acacia to bamboo swap just
        // below.
        if (villageType.equals("jungle") && templateLocation.toString().contains("savanna")) {
            if (!getBiomeIdString(serverLevel, clickedPos).equals("minecraft:bamboo_jungle")) {
                settings.m_74383_(new VariantReplacerProcessor("acacia", "jungle"));
            }
        }

        // Keyed on the exact biome id rather than the village type, and applied to any template
        // location.
        if (getBiomeIdString(serverLevel, clickedPos).equals("minecraft:bamboo_jungle")) {
            settings.m_74383_(new VariantReplacerProcessor("acacia", "bamboo"));
            settings.m_74383_(new VariantReplacerProcessor("acacia_log", "bamboo_block"));
            settings.m_74383_(new VariantReplacerProcessor("acacia_wood", "bamboo_block"));
        }

        // Only locations containing "village_builder" get these entity and spawner processors.
        if (templateLocation.toString().contains("village_builder") || templateLocation.toString().contains("village_builder")) {
            settings.m_74383_(new BlockToEntityProcessor(Blocks.f_50143_, EntityType.f_20460_));
            settings.m_74383_(new VariantReplacerProcessor("light_blue_wool", "fire"));
            // A location containing "foundry" gets a spawner for EntityType.f_20460_ instead of
            // f_20492_; the rest of this block is shared.
            if (!templateLocation.toString().contains("foundry")) {
                settings.m_74383_(new BlockToSpawnerProcessor(Blocks.f_50085_, EntityType.f_20492_));
            } else {
                settings.m_74383_(new BlockToSpawnerProcessor(Blocks.f_50085_, EntityType.f_20460_));
            }
            // For blocks of type f_50107_, this processor also receives the literal component
            // "Manager of Good Fortunes" as a third argument.
            settings.m_74383_(new BlockToEntityProcessor(Blocks.f_50107_, EntityType.f_20501_, Component.m_237113_("Manager of Good Fortunes")));
            settings.m_74383_(new BlockToEntityProcessor(Blocks.f_50268_, EntityType.f_20492_));
        }

        // Determine Village Style (Biome Check)


        if (templateLocation.toString().contains("village_builder") && (templateLocation.toString().contains("inn") || templateLocation.toString().contains("trade") || templateLocation.toString().contains("fort") || templateLocation.toString().contains("tower"))) {
            // Reached only for "village_builder" locations whose text contains inn, trade, fort or
            // tower, which includes mud_fort, sand_fort, mud_tower and sand_tower. Village types
            // with no case here, such as snowy, taiga and desert, add nothing. These processors
            // come after the earlier biome ones, so in a swamp an inn receives spruce to mangrove
            // from both places.
            switch (villageType) {
                case "plains":
                    // Plains: Spruce -> Oak, Acacia -> Oak
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "oak"));
                    settings.m_74383_(new VariantReplacerProcessor("acacia", "oak"));
                    break;

                case "swamp":
                    // Swamp: Spruce -> Mangrove, Acacia -> Mangrove
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "mangrove"));
                    settings.m_74383_(new VariantReplacerProcessor("acacia", "mangrove"));
                    break;

                case "savanna":
                    // Savanna: Spruce -> Acacia
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "acacia"));
                    break;

                case "jungle":
                    // Jungle: Spruce -> Jungle
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "jungle"));
                    break;
                case "badlands":
                    settings.m_74383_(new VariantReplacerProcessor("sand", "red_sand"));
                    settings.m_74383_(new VariantReplacerProcessor("terracotta", "white_terracotta"));
                    break;
            }
        }

        if ((templateLocation.toString().contains("castle") || templateLocation.toString().contains("barracks")) && templateLocation.toString().contains("village_builder")) {
            // Matches "castle" anywhere, so "village_builder:beacon_castle_universal" comes here
            // as well as castle_universal and barracks; this switch has no badlands case.
            switch (villageType) {
                case "plains":
                    // Plains: Spruce -> Oak, Acacia -> Oak
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "oak"));
                    settings.m_74383_(new VariantReplacerProcessor("acacia", "oak"));
                    break;

                case "swamp":
                    // Swamp: Spruce -> Mangrove, Acacia -> Mangrove
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "mangrove"));
                    settings.m_74383_(new VariantReplacerProcessor("acacia", "mangrove"));
                    break;

                case "savanna":
                    // Savanna: Spruce -> Acacia
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "acacia"));
                    break;

                case "jungle":
                    // Jungle: Spruce -> Jungle
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "jungle"));
                    break;
            }
        }

        if (templateLocation.toString().contains("village_builder") && templateLocation.toString().contains("beacon") && !templateLocation.toString().contains("beacon_castle")) {
            // Leaves out the beacon castle so only beacon temple paths reach it. Plains clicks
            // resolve Beacon Temple to beacon_taiga, which this spruce to oak swap then adjusts.
            // In a swamp the earlier swamp block has already queued red_terracotta to
            // green_terracotta ahead of this red_terracotta to slime_block pair.
            switch (villageType) {
                case "plains":
                    // Plains: Spruce -> Oak
                    settings.m_74383_(new VariantReplacerProcessor("spruce", "oak"));
                    break;

                case "badlands":
                    // Badlands: Sand -> Red Sand
                    settings.m_74383_(new VariantReplacerProcessor("sand", "red_sand"));
                    break;

                case "swamp":
                    // Swamp: Red Terracotta -> Slime Block
                    settings.m_74383_(new VariantReplacerProcessor("red_terracotta", "slime_block"));
                    break;
            }

        }

        // The position is passed twice and the flag value 2 matches the one used in the cleaning
        // pass; the random source comes from the server level. The boolean result alone decides
        // between CONSUME and FAIL.
        boolean success = template.m_230328_(
                serverLevel,
                targetPos,
                targetPos,
                settings,
                serverLevel.m_213780_(),
                2
        );

        if (success) {
            Player player = pContext.m_43723_();
            // One item is taken only when a player is present; without one the method still
            // answers CONSUME and the stack stays unchanged. m_21190_ receives the hand from the
            // context.
            if (player != null) {
                itemStack.m_41774_(1);
                player.m_21190_(pContext.m_43724_());
            }
            return InteractionResult.CONSUME;
        }

        return InteractionResult.FAIL;
    }

    /**
     * Number of game ticks each entry of an options list stays selected in getCycledTemplate; with
     * 20, a three-entry list repeats every 60 ticks.
     */
    public static final int PREVIEW_CYCLE_TICKS = 20;

    /**
     * localPos is in template coordinates, since findPrimaryJigsaw reads blocks at origin with
     * default settings; frontDirection is the front of the block's f_54222_ orientation.
     */
    private record JigsawMetadata(BlockPos localPos, Direction frontDirection) {}

    /**
     * Lists the f_50678_ blocks of the template at the origin with default settings, so positions
     * are template-local and unrotated. It skips entries lacking JigsawBlock.f_54222_ and returns
     * the first whose front direction's axis passes m_122479_, in the order the template lists
     * them. It returns null when none qualifies, and createPlacementData then falls back to
     * getRotationFromDirection.
     */
    @Nullable
    private static JigsawMetadata findPrimaryJigsaw(StructureTemplate template) {
        List<StructureTemplate.StructureBlockInfo> blocks = template.m_74603_(new BlockPos(0, 0, 0), new StructurePlaceSettings(), Blocks.f_50678_);
        for (StructureTemplate.StructureBlockInfo jigsawInfo : blocks) {
            if (!jigsawInfo.f_74676_().m_61138_(JigsawBlock.f_54222_)) continue;
            FrontAndTop orientation = jigsawInfo.f_74676_().m_61143_(JigsawBlock.f_54222_);
            Direction front = orientation.m_122625_();
            if (front.m_122434_().m_122479_()) {
                return new JigsawMetadata(jigsawInfo.f_74675_(), front);
            }
        }
        return null;
    }

    /**
     * Gives the turn that carries source onto target. An axis passing m_122478_ on either side
     * gives NONE, as do equal directions, and opposite directions give CLOCKWISE_180. When
     * m_122427_ of source equals target the answer is CLOCKWISE_90, and any other case gives
     * COUNTERCLOCKWISE_90.
     */
    private static Rotation getRotationBetween(Direction source, Direction target) {
        if (source.m_122434_().m_122478_() || target.m_122434_().m_122478_()) {
            return Rotation.NONE;
        }
        if (source == target) {
            return Rotation.NONE;
        }
        if (source == target.m_122424_()) {
            return Rotation.CLOCKWISE_180;
        }
        if (source.m_122427_() == target) {
            return Rotation.CLOCKWISE_90;
        }
        return Rotation.COUNTERCLOCKWISE_90;
    }

    /**
     * Fallback rotation table for templates without a qualifying jigsaw block. The key is
     * lower-cased and tested by substring in a fixed order, and the first test that matches picks
     * one of five tables. Any direction other than WEST, SOUTH or EAST takes the default arm, and
     * a null key uses the same table as castle and foundry.
     */
    private static Rotation getRotationFromDirection(Direction direction, String structureType) {
        if (structureType == null) {
            return switch (direction) {
                case WEST -> Rotation.CLOCKWISE_90;
                case SOUTH -> Rotation.NONE;
                case EAST -> Rotation.COUNTERCLOCKWISE_90;
                default -> Rotation.CLOCKWISE_180;
            };
        }

        // Callers pass the Template path when one is set, so path text is tested too.
        // "village_builder:beacon_castle_universal" has an underscore, misses "beacon castle" and
        // the beacon test, and lands on the castle table. "village_builder:villager_spawner"
        // matches no test and takes the final table.
        String typeLower = structureType.toLowerCase(Locale.ROOT);
        // Tested before the castle test below, which would also match "beacon castle".
        if (typeLower.contains("beacon castle")) {
            return switch (direction) {
                case WEST -> Rotation.NONE;
                case SOUTH -> Rotation.COUNTERCLOCKWISE_90;
                case EAST -> Rotation.CLOCKWISE_180;
                default -> Rotation.CLOCKWISE_90;
            };
        }
        // && binds tighter than ||, so this reads as "villager spawner", or beacon without castle;
        // a villager spawner key matches even if it also contains castle.
        if (typeLower.contains("villager spawner") || typeLower.contains("beacon") && !typeLower.contains("castle")) {
            return switch (direction) {
                case WEST -> Rotation.COUNTERCLOCKWISE_90;
                case SOUTH -> Rotation.CLOCKWISE_180;
                case EAST -> Rotation.CLOCKWISE_90;
                default -> Rotation.NONE;
            };
        }
        if (typeLower.contains("castle") || typeLower.contains("foundry")) {
            return switch (direction) {
                case WEST -> Rotation.CLOCKWISE_90;
                case SOUTH -> Rotation.NONE;
                case EAST -> Rotation.COUNTERCLOCKWISE_90;
                default -> Rotation.CLOCKWISE_180;
            };
        }
        // Reached only after the castle and foundry test fails, so a key here never contains
        // "castle" or "foundry".
        if (typeLower.contains("trade") || typeLower.contains("fort")) {
            return switch (direction) {
                case WEST -> Rotation.NONE;
                case SOUTH -> Rotation.COUNTERCLOCKWISE_90;
                case EAST -> Rotation.CLOCKWISE_180;
                default -> Rotation.CLOCKWISE_90;
            };
        }
        // Keys that match no test, such as "Inn" or "Tower", end here.
        return switch (direction) {
            case WEST -> Rotation.CLOCKWISE_180;
            case SOUTH -> Rotation.CLOCKWISE_90;
            case EAST -> Rotation.NONE;
            default -> Rotation.COUNTERCLOCKWISE_90;
        };
    }


    /**
     * Adds a label and then the raw tag text; as in resolveTemplateLocation, Template is shown
     * when both keys exist. The parent's lines follow these.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        CompoundTag tag = pStack.m_41783_();
        if(tag != null) {
            // Case 1: Specific Blueprint (Lone building)
            if (tag.m_128441_("Template")) {
                pTooltipComponents.add(Component.m_237115_("tooltip.medievalmod.structure_label").m_130940_(ChatFormatting.GRAY));
                pTooltipComponents.add(Component.m_237113_(tag.m_128461_("Template")).m_130940_(ChatFormatting.GOLD));
            }
            // Case 2: Biome Wildcard (Random Building)
            else if (tag.m_128441_("StructureType")) {
                pTooltipComponents.add(Component.m_237115_("tooltip.medievalmod.structure_label").m_130940_(ChatFormatting.GRAY));
                // Display the type directly (e.g., "Butcher")
                pTooltipComponents.add(Component.m_237113_(tag.m_128461_("StructureType")).m_130940_(ChatFormatting.GOLD));
            } else {
                pTooltipComponents.add(Component.m_237115_("tooltip.medievalmod.no_template").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC));
            }
        } else {
            pTooltipComponents.add(Component.m_237115_("tooltip.medievalmod.no_template").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC));
        }
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Reads only the tag, the biome at clickedPos and gameTime. Template is parsed directly and
     * wins over StructureType. Otherwise the village type picks an options list, and an empty list
     * from a blocked biome, an unknown type or a missing category entry gives an empty Optional.
     */
    public static Optional<ResourceLocation> resolveTemplateLocation(Level pLevel, ItemStack itemStack, BlockPos clickedPos, long gameTime) {
        CompoundTag tag = itemStack.m_41783_();
        if (tag == null) return Optional.empty();

        String templatePath = tag.m_128441_("Template") ? tag.m_128461_("Template") : null;
        String structureType = tag.m_128441_("StructureType") ? tag.m_128461_("StructureType") : null;

        if (templatePath != null) {
            return Optional.of(ResourceLocation.parse(templatePath));
        }
        if (structureType == null) return Optional.empty();

        String biome = getVillageType(pLevel, clickedPos);
        List<String> options = getBuildingOptions(biome, structureType);
        // This check keeps getCycledTemplate from taking a modulo by zero.
        if (options.isEmpty()) return Optional.empty();

        // For example, gameTime 45 with three options: 45 / 20 = 2 and 2 % 3 = 2, so the third
        // entry is used.
        return Optional.of(getCycledTemplate(options, gameTime));
    }

    /**
     * With a qualifying jigsaw block, the template is turned so that block's front faces opposite
     * the player's facing, and it pivots on that block. Otherwise a per-key rotation table is used
     * and the template pivots on its footprint centre, pushed along the facing by half its rotated
     * size. The tag may be null here, so both keys fall back to null.
     */
    public static PlacementData createPlacementData(Level pLevel, ItemStack itemStack, BlockPos clickedPos, Direction playerFacing, ResourceLocation templateLocation, StructureTemplate template) {
        CompoundTag tag = itemStack.m_41783_();
        String templatePath = tag != null && tag.m_128441_("Template") ? tag.m_128461_("Template") : null;
        String structureType = tag != null && tag.m_128441_("StructureType") ? tag.m_128461_("StructureType") : null;
        // The rotation table is keyed by the template path when one is set, not by the structure
        // type.
        String rotationKey = templatePath != null ? templatePath : structureType;

        BlockState targetedState = pLevel.m_8055_(clickedPos);
        JigsawMetadata jigsawMeta = findPrimaryJigsaw(template);

        // A replaceable clicked block is itself the door position; any other block puts it one
        // block up through m_6630_.
        int yOffset = isReplaceableTarget(targetedState) ? 0 : 1;
        BlockPos doorWorldPos = clickedPos.m_6630_(yOffset);

        BlockPos targetPos;
        Rotation rotation;
        BlockPos pivot;

        if (jigsawMeta != null) {
            // m_122424_ gives the reverse of the facing, so a jigsaw whose front already points
            // that way gets Rotation.NONE.
            Direction targetDirection = playerFacing.m_122424_();
            rotation = getRotationBetween(jigsawMeta.frontDirection(), targetDirection);
            pivot = jigsawMeta.localPos();
            targetPos = doorWorldPos.m_121996_(pivot);
        } else {
            rotation = getRotationFromDirection(playerFacing, rotationKey);
            Vec3i baseSize = template.m_163801_();
            // Integer halves of the unrotated size at y 0: a 9 by 5 by 7 template pivots on (4, 0,
            // 3).
            pivot = new BlockPos(baseSize.m_123341_() / 2, 0, baseSize.m_123343_() / 2);
            Vec3i rotatedSize = template.m_163808_(rotation);
            // Each push is a step value of the facing times half the rotated size on that axis. If
            // m_122429_ gives 1, m_122431_ gives 0 and the rotated size is 9 along x, then pushX =
            // 1 * 4 = 4 and pushZ = 0.
            int pushX = playerFacing.m_122429_() * (rotatedSize.m_123341_() / 2);
            int pushZ = playerFacing.m_122431_() * (rotatedSize.m_123343_() / 2);
            targetPos = doorWorldPos.m_121996_(pivot).m_7918_(pushX, 0, pushZ);
        }

        // Compares m_135827_ of the location exactly with "village_builder", unlike the substring
        // tests in the use handler, then tests m_135815_ by substring; the first branch that
        // matches decides the shift.
        if (templateLocation.m_135827_().equals("village_builder")) {
            String path = templateLocation.m_135815_();
            // Checked before "castle" because a beacon castle path contains both words;
            // "castle_universal" reaches the next branch and moves by 10 through m_6625_.
            if (path.contains("beacon_castle")) {
                targetPos = targetPos.m_6625_(16);
            } else if (path.contains("castle")) {
                targetPos = targetPos.m_6625_(10);
            } else if (path.contains("villager_spawner")) {
                targetPos = targetPos.m_6625_(5);
            } else if (path.contains("tower") || path.contains("fort") || path.contains("barracks")) {
                targetPos = targetPos.m_6625_(1);
            }
        }

        // A fresh settings object per call, so processors appended by the use handler stay with
        // this one placement. The box in the result is computed at this targetPos, before any
        // raise in the use handler.
        StructurePlaceSettings settings = new StructurePlaceSettings().m_74379_(rotation).m_74385_(pivot);
        return new PlacementData(templateLocation, targetPos, settings, template.m_74633_(settings, targetPos));
    }

    /**
     * Falls back to "unknown" when the biome holder at pos has no key; getVillageType then treats
     * that as plains.
     */
    public static String getBiomeIdString(Level level, BlockPos pos) {
        return level.m_204166_(pos).m_203543_()
                .map(key -> key.m_135782_().toString())
                .orElse("unknown");
    }

    /**
     * Maps a biome id by exact string match onto one of eight category strings. Ocean, cave and
     * hill ids are folded into a nearby village style, and the listed Nether and End ids give
     * "blocked".
     */
    public static String getVillageType(Level level, BlockPos pos) {
        String biomeId = getBiomeIdString(level, pos);
        return switch (biomeId) {
            // Category: plains
            case "minecraft:plains", "minecraft:sunflower_plains", "minecraft:meadow", "minecraft:cherry_grove", "minecraft:forest", "minecraft:flower_forest", "minecraft:birch_forest", "minecraft:old_growth_birch_forest", "minecraft:windswept_forest", "minecraft:windswept_hills", "minecraft:windswept_gravelly_hills", "minecraft:river", "minecraft:beach", "minecraft:stony_shore", "minecraft:lukewarm_ocean", "minecraft:deep_lukewarm_ocean", "minecraft:ocean", "minecraft:deep_ocean", "minecraft:lush_caves" ->
                    "plains";

            // Category: desert
            case "minecraft:desert", "minecraft:warm_ocean" ->
                    "desert";

            // Category: badlands
            case "minecraft:badlands", "minecraft:eroded_badlands", "minecraft:wooded_badlands" ->
                    "badlands";

            // Category: savanna
            case "minecraft:savanna", "minecraft:savanna_plateau", "minecraft:windswept_savanna" ->
                    "savanna";

            // Category: swamp
            case "minecraft:swamp", "minecraft:mangrove_swamp" ->
                    "swamp";

            // Category: jungle
            case "minecraft:jungle", "minecraft:sparse_jungle", "minecraft:bamboo_jungle" ->
                    "jungle";

            // Category: taiga
            case "minecraft:taiga", "minecraft:dark_forest", "minecraft:old_growth_pine_taiga", "minecraft:old_growth_spruce_taiga", "minecraft:grove", "minecraft:stony_peaks", "minecraft:mushroom_fields", "minecraft:dripstone_caves", "minecraft:deep_dark", "minecraft:cold_ocean", "minecraft:deep_cold_ocean" ->
                    "taiga";

            // Category: snowy
            case "minecraft:snowy_plains", "minecraft:ice_spikes", "minecraft:snowy_taiga", "minecraft:snowy_beach", "minecraft:frozen_river", "minecraft:frozen_ocean", "minecraft:deep_frozen_ocean", "minecraft:jagged_peaks", "minecraft:frozen_peaks", "minecraft:snowy_slopes" ->
                    "snowy";

            // Category: blocked
            case "minecraft:nether_wastes", "minecraft:soul_sand_valley", "minecraft:crimson_forest", "minecraft:warped_forest", "minecraft:basalt_deltas", "minecraft:the_end", "minecraft:end_highlands", "minecraft:end_midlands", "minecraft:small_end_islands", "minecraft:end_barrens" ->
                    "blocked";

            // Any id not listed, including "unknown" and ids from other namespaces, counts as
            // plains.
            default -> "plains";
        };
    }

    /**
     * In createPlacementData, true makes the clicked block itself the door position and false the
     * block above it. It is true for eight specific blocks or any state in one of three block
     * tags.
     */
    public static boolean isReplaceableTarget(BlockState state) {
        return state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50359_) || state.m_60713_(Blocks.f_50037_) || state.m_60713_(Blocks.f_50038_) || state.m_60713_(Blocks.f_50035_) || state.m_60713_(Blocks.f_50360_) || state.m_60713_(Blocks.f_50125_) || state.m_60713_(Blocks.f_50685_) || state.m_204336_(BlockTags.f_13073_) || state.m_204336_(BlockTags.f_13041_) || state.m_204336_(BlockTags.f_278411_);
    }

    /**
     * Carries createPlacementData's result; the bounding box is the one for targetPos as returned,
     * with rotation and pivot but no processors.
     */
    public record PlacementData(ResourceLocation templateLocation, BlockPos targetPos, StructurePlaceSettings settings, BoundingBox boundingBox) {
    }

    /**
     * Returns template locations as strings for a biome category and a structure type, or an empty
     * list when nothing fits. biomeCategory folds badlands into desert and jungle and swamp into
     * savanna, and serves the vanilla village paths. biomeCategoryOld keeps the raw category
     * except that swamp becomes savanna, and serves the mod's Inn, Trade Hall, Beacon Temple, Fort
     * and Tower entries.
     */
    public static List<String> getBuildingOptions(String biomeCategoryOld, String structureType) {
        // Checked first, so every structure type, including the biome-independent ones, is refused
        // in a blocked biome.
        if (biomeCategoryOld.equals("blocked")) {
            return List.of();
        }

        String biomeCategory = switch (biomeCategoryOld) {
            case "badlands" -> "desert";
            case "jungle" -> "savanna";
            case "swamp" -> "savanna";
            default -> biomeCategoryOld;
        };

        // After this, a swamp click reads the savanna entries of the mod's lists: Fort gives
        // mud_fort and Inn gives inn_savanna.
        if (biomeCategoryOld.equals("swamp")) {
            biomeCategoryOld = "savanna";
        }

        // Structure types are matched exactly, with case, against these display strings, and any
        // other text gives an empty list. Jungle clicks keep "jungle" for the mod's lists, so Fort
        // or Tower there finds no case and returns empty.
        return switch (structureType) {
            case "Inn" -> switch (biomeCategoryOld) {
                case "plains"  -> List.of("village_builder:inn_plains");
                case "snowy"   -> List.of("village_builder:inn_snow");
                case "taiga"   -> List.of("village_builder:inn_taiga");
                case "savanna" -> List.of("village_builder:inn_savanna");
                case "desert", "badlands" -> List.of("village_builder:inn_desert");
                case "jungle"   -> List.of("village_builder:inn_plains");
                default -> List.of();
            };
            case "Trade Hall" -> switch (biomeCategoryOld) {
                case "plains"  -> List.of("village_builder:trade_plains");
                case "snowy"   -> List.of("village_builder:trade_snow");
                case "taiga"   -> List.of("village_builder:trade_taiga");
                case "savanna" -> List.of("village_builder:trade_savanna");
                case "desert", "badlands" -> List.of("village_builder:trade_desert");
                case "jungle"   -> List.of("village_builder:trade_plains");
                default -> List.of();
            };
            case "Beacon Temple" -> switch (biomeCategoryOld) {
                case "plains"  -> List.of("village_builder:beacon_taiga");
                case "snowy"   -> List.of("village_builder:beacon_snow");
                case "taiga"   -> List.of("village_builder:beacon_taiga");
                case "savanna" -> List.of("village_builder:beacon_savanna");
                case "desert", "badlands" -> List.of("village_builder:beacon_desert");
                case "jungle"   -> List.of("village_builder:beacon_jungle");
                default -> List.of();
            };

            case "Fort" -> switch (biomeCategoryOld) {
                case "plains"  -> List.of("village_builder:fort");
                case "snowy"   -> List.of("village_builder:fort");
                case "taiga"   -> List.of("village_builder:fort");
                case "savanna" -> List.of("village_builder:mud_fort");
                case "desert"  -> List.of("village_builder:sand_fort");
                case "badlands"  -> List.of("village_builder:sand_fort");
                case "swamp"  -> List.of("village_builder:mud_fort");
                default        -> List.of();
            };

            case "Tower" -> switch (biomeCategoryOld) {
                case "plains"  -> List.of("village_builder:tower");
                case "snowy"   -> List.of("village_builder:tower");
                case "taiga"   -> List.of("village_builder:tower");
                case "savanna" -> List.of("village_builder:mud_tower");
                case "desert"  -> List.of("village_builder:sand_tower");
                case "badlands"  -> List.of("village_builder:sand_tower");
                case "swamp"  -> List.of("village_builder:mud_tower");
                default        -> List.of();
            };

            // These five ignore the biome category; only the blocked check above can refuse them.
            case "Castle"   -> List.of("village_builder:castle_universal");
            case "Barracks" -> List.of("village_builder:barracks");
            case "Beacon Castle" -> List.of("village_builder:beacon_castle_universal");
            case "Foundry" -> List.of("village_builder:foundry");
            case "Villager Spawner" -> List.of("village_builder:villager_spawner");



            // From here on the lists hold vanilla village paths keyed by biomeCategory, so
            // badlands clicks get desert buildings and jungle or swamp clicks get savanna ones.
            case "Animal Pen" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_animal_pen_1", "minecraft:village/plains/houses/plains_animal_pen_2", "minecraft:village/plains/houses/plains_animal_pen_3");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_animal_pen_1", "minecraft:village/snowy/houses/snowy_animal_pen_2");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_animal_pen_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_animal_pen_2", "minecraft:village/savanna/houses/savanna_animal_pen_3");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_animal_pen_1");
                default -> List.of();
            };

            case "Stable" -> switch (biomeCategory) {
                // Snowy and taiga share the plains stables, while desert and savanna map to animal
                // pen paths.
                case "plains", "snowy", "taiga" -> List.of("minecraft:village/plains/houses/plains_stable_1", "minecraft:village/plains/houses/plains_stable_2");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_animal_pen_2");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_animal_pen_1");
                default -> List.of();
            };

            case "Armorer" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_armorer_house_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_armorer_house_1","minecraft:village/snowy/houses/snowy_armorer_house_2");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_armorer_house_1","minecraft:village/taiga/houses/taiga_armorer_2");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_armorer_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_armorer_1");
                default -> List.of();
            };

            case "Butcher" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_butcher_shop_1", "minecraft:village/plains/houses/plains_butcher_shop_2");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_butchers_shop_1","minecraft:village/snowy/houses/snowy_butchers_shop_2");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_butcher_shop_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_butchers_shop_1", "minecraft:village/savanna/houses/savanna_butchers_shop_2");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_butcher_shop_1");
                default -> List.of();
            };

            case "Cartographer" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_cartographer_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_cartographer_house_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_cartographer_house_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_cartographer_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_cartographer_house_1");
                default -> List.of();
            };

            case "Farm" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_small_farm_1", "minecraft:village/plains/houses/plains_large_farm_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_farm_1", "minecraft:village/snowy/houses/snowy_farm_2");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_large_farm_1", "minecraft:village/taiga/houses/taiga_large_farm_2", "minecraft:village/taiga/houses/taiga_small_farm_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_large_farm_1", "minecraft:village/savanna/houses/savanna_large_farm_2", "minecraft:village/savanna/houses/savanna_small_farm_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_farm_1", "minecraft:village/desert/houses/desert_farm_2", "minecraft:village/desert/houses/desert_large_farm_1");
                default -> List.of();
            };

            case "Fisher" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_fisher_cottage_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_fisher_cottage");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_fisher_cottage_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_fisher_cottage_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_fisher_1");
                default -> List.of();
            };

            case "Fletcher" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_fletcher_house_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_fletcher_house_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_fletcher_house_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_fletcher_house_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_fletcher_house_1");
                default -> List.of();
            };

            case "Library" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_library_1", "minecraft:village/plains/houses/plains_library_2");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_library_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_library_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_library_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_library_1");
                default -> List.of();
            };

            case "Mason" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_masons_house_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_masons_house_1", "minecraft:village/snowy/houses/snowy_masons_house_2");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_masons_house_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_mason_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_mason_1");
                default -> List.of();
            };

            case "Temple" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_temple_3", "minecraft:village/plains/houses/plains_temple_4");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_temple_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_temple_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_temple_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_temple_1", "minecraft:village/desert/houses/desert_temple_2");
                default -> List.of();
            };

            case "Shepherd" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_shepherds_house_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_shepherds_house_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_shepherds_house_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_shepherd_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_shepherd_house_1");
                default -> List.of();
            };

            case "Normal House" -> switch (biomeCategory) {
                // Builds eight paths by concatenation: for "snowy" the third is
                // "minecraft:village/snowy/houses/snowy_small_house_3". The lambda can capture
                // biomeCategory because it is never reassigned; biomeCategoryOld is reassigned
                // above and could not be captured.
                case "plains", "snowy", "desert", "savanna" -> {
                    List<String> names = List.of("small_house_1","small_house_2","small_house_3","small_house_4","small_house_5","small_house_6","small_house_7","small_house_8");
                    yield names.stream().map(s -> "minecraft:village/" + biomeCategory + "/houses/" + biomeCategory + "_" + s).toList();
                }
                // Taiga has its own five-entry list instead of the generated eight.
                case "taiga" -> List.of("minecraft:village/taiga/houses/taiga_small_house_1","minecraft:village/taiga/houses/taiga_small_house_2","minecraft:village/taiga/houses/taiga_small_house_3","minecraft:village/taiga/houses/taiga_small_house_4","minecraft:village/taiga/houses/taiga_small_house_5");
                default -> List.of();
            };

            case "Large House" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_medium_house_1", "minecraft:village/plains/houses/plains_medium_house_2", "minecraft:village/plains/houses/plains_big_house_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_medium_house_1", "minecraft:village/snowy/houses/snowy_medium_house_2", "minecraft:village/snowy/houses/snowy_medium_house_3");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_medium_house_1", "minecraft:village/taiga/houses/taiga_medium_house_2", "minecraft:village/taiga/houses/taiga_medium_house_3", "minecraft:village/taiga/houses/taiga_medium_house_4");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_medium_house_1", "minecraft:village/savanna/houses/savanna_medium_house_2");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_medium_house_1", "minecraft:village/desert/houses/desert_medium_house_2");
                default -> List.of();
            };

            case "Tanner" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_tannery_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_tannery_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_tannery_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_tannery_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_tannery_1");
                default -> List.of();
            };

            case "Tool Smith" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_tool_smith_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_tool_smith_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_tool_smith_1");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_tool_smith_1");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_tool_smith_1");
                default -> List.of();
            };

            case "Weapon Smith" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/houses/plains_weaponsmith_1");
                case "snowy"   -> List.of("minecraft:village/snowy/houses/snowy_weapon_smith_1");
                case "taiga"   -> List.of("minecraft:village/taiga/houses/taiga_weaponsmith_1", "minecraft:village/taiga/houses/taiga_weaponsmith_2");
                case "savanna" -> List.of("minecraft:village/savanna/houses/savanna_weaponsmith_1","minecraft:village/savanna/houses/savanna_weaponsmith_2");
                case "desert"  -> List.of("minecraft:village/desert/houses/desert_weaponsmith_1");
                default -> List.of();
            };

            case "Fountain" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/town_centers/plains_fountain_01");
                case "snowy"   -> List.of("minecraft:village/snowy/town_centers/snowy_meeting_point_1");
                case "taiga"   -> List.of("minecraft:village/taiga/town_centers/taiga_meeting_point_1");
                case "savanna" -> List.of("minecraft:village/savanna/town_centers/savanna_meeting_point_2");
                case "desert"  -> List.of("minecraft:village/desert/town_centers/desert_meeting_point_1");
                default -> List.of();
            };

            case "Well" -> switch (biomeCategory) {
                case "plains"  -> List.of("minecraft:village/plains/town_centers/plains_meeting_point_1");
                case "snowy"   -> List.of("minecraft:village/snowy/town_centers/snowy_meeting_point_2");
                case "taiga"   -> List.of("minecraft:village/taiga/town_centers/taiga_meeting_point_2");
                case "savanna" -> List.of("minecraft:village/savanna/town_centers/savanna_meeting_point_3", "minecraft:village/savanna/town_centers/savanna_meeting_point_4");
                case "desert"  -> List.of("minecraft:village/desert/town_centers/desert_meeting_point_2");
                default -> List.of();
            };

            case "Market" -> switch (biomeCategory) {
                // Plains, snowy and taiga share the plains entries, which mix the town_centers and
                // houses folders.
                case "plains", "snowy", "taiga" -> List.of("minecraft:village/plains/town_centers/plains_meeting_point_2", "minecraft:village/plains/houses/plains_meeting_point_4", "minecraft:village/plains/houses/plains_meeting_point_5");
                case "savanna" -> List.of("minecraft:village/savanna/town_centers/savanna_meeting_point_1");
                case "desert"  -> List.of("minecraft:village/desert/town_centers/desert_meeting_point_3");
                default -> List.of();
            };

            default -> List.of();
        };
    }

    /**
     * Picks the entry for the current PREVIEW_CYCLE_TICKS window: the tick is divided by 20, then
     * reduced modulo the list size. With tick 130 and two entries, 130 / 20 = 6 and 6 % 2 = 0, so
     * the first entry is chosen; tick 140 gives 7 % 2 = 1. An empty list makes the modulo throw
     * ArithmeticException, so resolveTemplateLocation checks for that first.
     */
    public static ResourceLocation getCycledTemplate(List<String> templatePaths, long tick) {
        // The modulo runs on the long before the cast, so for non-negative ticks the int stays
        // below the list size.
        int index = (int) ((tick / PREVIEW_CYCLE_TICKS) % templatePaths.size());
        return ResourceLocation.parse(templatePaths.get(index));
    }
}
