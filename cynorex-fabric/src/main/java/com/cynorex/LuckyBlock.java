/*
 * Implements a block that, when broken on the server, picks a random outcome: items scattered
 * around it, an explosion, or a valuable block falling from above, each with sounds and particles.
 * spawnAfterBreak first runs the parent's break handling, then rolls 0–99 to pick one of three
 * tiers, and each tier rolls again to pick one case. Most item rewards go through dropItem, which
 * cuts a stack into entities no bigger than the item's max stack size and throws them up from the
 * top of the block. The experience-bottle case spawns its own entities instead. All randomness
 * comes from the level's RandomSource, and the class keeps no fields, so each break is
 * independent.
 */
package com.cynorex;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no state of its own; every effect is computed at break time from the level, the position
 * and the level's random source.
 */
public class LuckyBlock extends Block {

    public LuckyBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // Runs before the lucky outcome, so whatever the parent does on break still happens and
        // the tier rewards are added on top of it.
        super.spawnAfterBreak(state, level, pos, tool, dropExperience);

        // Play level-up sound
        level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Generate random number
        RandomSource random = level.getRandom();
        // Gives a value from 0 to 99 inclusive, so each unit of the roll is one percentage point
        // of all breaks.
        int luckRoll = random.nextInt(100);

        // Bands are 0–19 unlucky, 20–84 normal and 85–99 very lucky. For example, a roll of 84
        // takes the normal branch and 85 takes the very lucky one. Moving one threshold changes
        // the size of both neighbouring tiers.
        if (luckRoll < 20) {
            // 20% chance for unlucky drops
            unluckyDrops(level, pos, random);
        } else if (luckRoll < 85) {
            // 65% chance for normal drops
            normalDrops(level, pos, random);
        } else {
            // 15% chance for very lucky drops
            veryLuckyDrops(level, pos, random);
        }
    }

    // ========== UNLUCKY DROPS (20% chance) ==========

    private void unluckyDrops(ServerLevel level, BlockPos pos, RandomSource random) {
        // Uniform over 0–4, so each unlucky case is a fifth of the 20% tier, or 4% of all breaks.
        int unluckyType = random.nextInt(5);

        switch (unluckyType) {
            case 0:
                // Just some dirt
                dropItem(level, pos, new ItemStack(Items.DIRT, random.nextInt(5) + 1));
                break;

            case 1:
                // Explosion!
                level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 2.5F, Level.ExplosionInteraction.BLOCK);
                // The explosion sound is played by hand here, next to the explode call.
                level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 1.0F, 1.0F);
                break;

            case 2:
                // Mob soup
                dropItem(level, pos, new ItemStack(Items.ROTTEN_FLESH, random.nextInt(8) + 3));
                dropItem(level, pos, new ItemStack(Items.SPIDER_EYE, random.nextInt(3) + 1));
                dropItem(level, pos, new ItemStack(Items.POISONOUS_POTATO, random.nextInt(4) + 2));
                break;

            case 3:
                // Gravel, cobblestone and sand
                dropItem(level, pos, new ItemStack(Items.GRAVEL, random.nextInt(10) + 5));
                dropItem(level, pos, new ItemStack(Items.COBBLESTONE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.SAND, random.nextInt(6) + 3));
                break;

            case 4:
                // Junk items
                dropItem(level, pos, new ItemStack(Items.STICK, random.nextInt(15) + 10));
                dropItem(level, pos, new ItemStack(Items.DEAD_BUSH, random.nextInt(5) + 2));
                dropItem(level, pos, new ItemStack(Items.FLINT, random.nextInt(8) + 4));
                break;
        }

        // Plays after every unlucky case, including right after the explosion sound of case 1. Its
        // pitch of 0.5 makes it lower than normal.
        level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                SoundEvents.VILLAGER_NO, SoundSource.BLOCKS, 1.0F, 0.5F);
    }

    // ========== NORMAL DROPS (65% chance) ==========

    private void normalDrops(ServerLevel level, BlockPos pos, RandomSource random) {
        // 25 cases, each 1/25 of the 65% tier, or 2.6% of all breaks.
        int dropType = random.nextInt(25);

        switch (dropType) {
            case 0:
                // Wooden tools
                dropItem(level, pos, new ItemStack(Items.WOODEN_SWORD));
                dropItem(level, pos, new ItemStack(Items.WOODEN_PICKAXE));
                dropItem(level, pos, new ItemStack(Items.WOODEN_AXE));
                dropItem(level, pos, new ItemStack(Items.WOODEN_SHOVEL));
                dropItem(level, pos, new ItemStack(Items.WOODEN_HOE));
                break;

            case 1:
                // Golden tools
                dropItem(level, pos, new ItemStack(Items.GOLDEN_SWORD));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_PICKAXE));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_AXE));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_SHOVEL));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_HOE));
                break;

            case 2:
                // Stone tools
                dropItem(level, pos, new ItemStack(Items.STONE_SWORD));
                dropItem(level, pos, new ItemStack(Items.STONE_PICKAXE));
                dropItem(level, pos, new ItemStack(Items.STONE_AXE));
                dropItem(level, pos, new ItemStack(Items.STONE_SHOVEL));
                dropItem(level, pos, new ItemStack(Items.STONE_HOE));
                break;

            case 3:
                // Leather armor
                dropItem(level, pos, new ItemStack(Items.LEATHER_HELMET));
                dropItem(level, pos, new ItemStack(Items.LEATHER_CHESTPLATE));
                dropItem(level, pos, new ItemStack(Items.LEATHER_LEGGINGS));
                dropItem(level, pos, new ItemStack(Items.LEATHER_BOOTS));
                break;

            case 4:
                // Golden armor
                dropItem(level, pos, new ItemStack(Items.GOLDEN_HELMET));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_CHESTPLATE));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_LEGGINGS));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_BOOTS));
                break;

            case 5:
                // Random iron armor pieces
                ItemStack[] ironArmor = {
                        new ItemStack(Items.IRON_HELMET),
                        new ItemStack(Items.IRON_CHESTPLATE),
                        new ItemStack(Items.IRON_LEGGINGS),
                        new ItemStack(Items.IRON_BOOTS)
                };
                // Gives 2 or 3 pieces.
                int armorPieces = random.nextInt(2) + 2;
                for (int i = 0; i < armorPieces; i++) {
                    // Pieces are picked with replacement, so duplicates such as two helmets can
                    // occur. The copy is needed because dropItem splits and empties the stack it
                    // is given, so a second pick of the same array entry would otherwise drop
                    // nothing.
                    dropItem(level, pos, ironArmor[random.nextInt(ironArmor.length)].copy());
                }
                break;

            case 6:
                // Sponge
                dropItem(level, pos, new ItemStack(Items.SPONGE));
                break;

            case 7:
                // Ender chest
                dropItem(level, pos, new ItemStack(Items.ENDER_CHEST, 2));
                break;

            case 8:
                // Ender pearls and eyes
                dropItem(level, pos, new ItemStack(Items.ENDER_PEARL, random.nextInt(3) + 2));
                dropItem(level, pos, new ItemStack(Items.ENDER_EYE, random.nextInt(2) + 1));
                break;

            case 9:
                // You're wasting your time trap
                ItemStack clock = new ItemStack(Items.CLOCK);
                // Only the display name changes, through the custom-name data component. The clock
                // is otherwise a plain clock.
                clock.set(DataComponents.CUSTOM_NAME, Component.literal("You're wasting your time"));
                dropItem(level, pos, clock);
                break;

            case 10:
                // Buckets
                dropItem(level, pos, new ItemStack(Items.LAVA_BUCKET, random.nextInt(3) + 2));
                dropItem(level, pos, new ItemStack(Items.WATER_BUCKET, random.nextInt(3) + 2));
                dropItem(level, pos, new ItemStack(Items.MILK_BUCKET, random.nextInt(3) + 2));
                break;

            case 11:
                // Dyes
                dropItem(level, pos, new ItemStack(Items.WHITE_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.ORANGE_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.MAGENTA_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.LIGHT_BLUE_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.YELLOW_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.LIME_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.PINK_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.GRAY_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.LIGHT_GRAY_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.CYAN_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.PURPLE_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.BLUE_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.BROWN_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.GREEN_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.RED_DYE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.BLACK_DYE, random.nextInt(8) + 4));
                break;

            case 12:
                // Pumpkins and jack o lanterns
                dropItem(level, pos, new ItemStack(Items.PUMPKIN, random.nextInt(5) + 3));
                dropItem(level, pos, new ItemStack(Items.JACK_O_LANTERN, random.nextInt(3) + 2));
                break;

            case 13:
                // TNT
                dropItem(level, pos, new ItemStack(Items.TNT, random.nextInt(4) + 2));
                break;

            case 14:
                // Saddle
                dropItem(level, pos, new ItemStack(Items.SADDLE, 2));
                break;

            case 15:
                // Rotten flesh
                dropItem(level, pos, new ItemStack(Items.ROTTEN_FLESH, random.nextInt(10) + 5));
                break;

            case 16:
                // Potatoes
                dropItem(level, pos, new ItemStack(Items.POTATO, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.BAKED_POTATO, random.nextInt(6) + 3));
                dropItem(level, pos, new ItemStack(Items.POISONOUS_POTATO, random.nextInt(3) + 1));
                break;

            case 17:
                // Redstone components
                dropItem(level, pos, new ItemStack(Items.REDSTONE, random.nextInt(16) + 8));
                dropItem(level, pos, new ItemStack(Items.REDSTONE_TORCH, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.REPEATER, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.COMPARATOR, random.nextInt(2) + 1));
                break;

            case 18:
                // Random falling blocks
                spawnFallingBlockWithEffects(level, pos, random);
                break;

            case 19:
                // Fishing supplies
                dropItem(level, pos, new ItemStack(Items.COD_BUCKET));
                dropItem(level, pos, new ItemStack(Items.COOKED_SALMON, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.PUFFERFISH));
                dropItem(level, pos, new ItemStack(Items.FISHING_ROD));
                break;

            case 20:
                // Food items
                dropItem(level, pos, new ItemStack(Items.BEEF, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.PORKCHOP, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.CHICKEN, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.MUTTON, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.RABBIT, random.nextInt(4) + 2));
                break;

            case 21:
                // Books and bookshelves
                dropItem(level, pos, new ItemStack(Items.BOOK, random.nextInt(10) + 5));
                dropItem(level, pos, new ItemStack(Items.BOOKSHELF, random.nextInt(5) + 3));
                break;

            case 22:
                // Potions
                dropItem(level, pos, PotionContents.createItemStack(Items.POTION, Potions.HEALING).copyWithCount(random.nextInt(3) + 2));
                dropItem(level, pos, PotionContents.createItemStack(Items.SPLASH_POTION, Potions.HEALING).copyWithCount(random.nextInt(2) + 1));
                break;

            case 23:
                // Prismarine and ocean stuff
                dropItem(level, pos, new ItemStack(Items.PRISMARINE, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.PRISMARINE_BRICKS, random.nextInt(6) + 3));
                dropItem(level, pos, new ItemStack(Items.PRISMARINE_SHARD, random.nextInt(5) + 3));
                dropItem(level, pos, new ItemStack(CynoRexMod.LUCKY_BLOCK_ITEM, 3)); // 3 more lucky blocks
                break;

            case 24:
                // Mob eggs
                dropItem(level, pos, new ItemStack(Items.SHEEP_SPAWN_EGG, random.nextInt(3) + 2));
                dropItem(level, pos, new ItemStack(Items.HORSE_SPAWN_EGG, random.nextInt(2) + 1));
                dropItem(level, pos, new ItemStack(Items.LLAMA_SPAWN_EGG, random.nextInt(3) + 2));
                dropItem(level, pos, new ItemStack(Items.WOLF_SPAWN_EGG, random.nextInt(2) + 1));
                dropItem(level, pos, new ItemStack(Items.RABBIT_SPAWN_EGG, random.nextInt(3) + 2));
                dropItem(level, pos, new ItemStack(Items.CAT_SPAWN_EGG, random.nextInt(2) + 1));
                break;
        }
    }

    // ========== VERY LUCKY DROPS (15% chance) ==========

    private void veryLuckyDrops(ServerLevel level, BlockPos pos, RandomSource random) {
        // 13 cases, each 1/13 of the 15% tier, or about 1.15% of all breaks.
        int veryLuckyType = random.nextInt(13);

        switch (veryLuckyType) {
            case 0:
                // Full diamond armor and enchanted book
                dropItem(level, pos, new ItemStack(Items.DIAMOND_HELMET));
                dropItem(level, pos, new ItemStack(Items.DIAMOND_CHESTPLATE));
                dropItem(level, pos, new ItemStack(Items.DIAMOND_LEGGINGS));
                dropItem(level, pos, new ItemStack(Items.DIAMOND_BOOTS));
                dropItem(level, pos, new ItemStack(Items.ENCHANTED_BOOK, random.nextInt(3) + 2));
                break;

            case 1:
                // Horse armor
                dropItem(level, pos, new ItemStack(Items.LEATHER_HORSE_ARMOR));
                dropItem(level, pos, new ItemStack(Items.IRON_HORSE_ARMOR));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_HORSE_ARMOR));
                dropItem(level, pos, new ItemStack(Items.DIAMOND_HORSE_ARMOR));
                break;

            case 2:
                // Random diamond tools
                ItemStack[] diamondTools = {
                        new ItemStack(Items.DIAMOND_SWORD),
                        new ItemStack(Items.DIAMOND_PICKAXE),
                        new ItemStack(Items.DIAMOND_AXE),
                        new ItemStack(Items.DIAMOND_SHOVEL),
                        new ItemStack(Items.DIAMOND_HOE)
                };
                // One or two tools, picked with replacement from the five, so the same tool can
                // come twice. Each pick is copied for the same reason as the iron armour.
                int numTools = random.nextInt(2) + 1;
                for (int i = 0; i < numTools; i++) {
                    dropItem(level, pos, diamondTools[random.nextInt(diamondTools.length)].copy());
                }
                break;

            case 3:
                // Chainmail armor
                ItemStack[] chainmailArmor = {
                        new ItemStack(Items.CHAINMAIL_HELMET),
                        new ItemStack(Items.CHAINMAIL_CHESTPLATE),
                        new ItemStack(Items.CHAINMAIL_LEGGINGS),
                        new ItemStack(Items.CHAINMAIL_BOOTS)
                };
                // Two or three chainmail pieces, picked with replacement.
                int chainmailPieces = random.nextInt(2) + 2;
                for (int i = 0; i < chainmailPieces; i++) {
                    dropItem(level, pos, chainmailArmor[random.nextInt(chainmailArmor.length)].copy());
                }
                break;

            case 4:
                // Random diamond armor pieces
                ItemStack[] diamondArmor = {
                        new ItemStack(Items.DIAMOND_HELMET),
                        new ItemStack(Items.DIAMOND_CHESTPLATE),
                        new ItemStack(Items.DIAMOND_LEGGINGS),
                        new ItemStack(Items.DIAMOND_BOOTS)
                };
                // One or two diamond pieces, picked with replacement.
                int diamondPieces = random.nextInt(2) + 1;
                for (int i = 0; i < diamondPieces; i++) {
                    dropItem(level, pos, diamondArmor[random.nextInt(diamondArmor.length)].copy());
                }
                break;

            case 5:
                // End portal frames
                dropItem(level, pos, new ItemStack(Items.END_PORTAL_FRAME, random.nextInt(5) + 2));
                break;

            case 6:
                // Hero starter kit
                ItemStack[] heroTools = {
                        new ItemStack(Items.DIAMOND_SWORD),
                        new ItemStack(Items.DIAMOND_PICKAXE),
                        new ItemStack(Items.DIAMOND_AXE)
                };
                // Same picking as case 2, but only from sword, pickaxe and axe, followed by one or
                // two enchanted books.
                int heroToolCount = random.nextInt(2) + 1;
                for (int i = 0; i < heroToolCount; i++) {
                    dropItem(level, pos, heroTools[random.nextInt(heroTools.length)].copy());
                }
                dropItem(level, pos, new ItemStack(Items.ENCHANTED_BOOK, random.nextInt(2) + 1));
                break;

            case 7:
                // Chicken spawn eggs, diamonds and eggs
                dropItem(level, pos, new ItemStack(Items.CHICKEN_SPAWN_EGG, random.nextInt(5) + 3));
                dropItem(level, pos, new ItemStack(Items.DIAMOND, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.EGG, random.nextInt(8) + 5));
                break;

            case 8:
                // Very, very lucky
                dropItem(level, pos, new ItemStack(Items.CHEST));
                dropItem(level, pos, new ItemStack(Items.IRON_NUGGET, random.nextInt(16) + 8));
                dropItem(level, pos, new ItemStack(Items.GOLD_INGOT, random.nextInt(6) + 3));
                dropItem(level, pos, new ItemStack(Items.DIAMOND, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.EMERALD, random.nextInt(3) + 1));
                dropItem(level, pos, new ItemStack(Items.RED_DYE, random.nextInt(5) + 2));
                dropItem(level, pos, new ItemStack(Items.BLUE_DYE, random.nextInt(5) + 2));
                dropItem(level, pos, new ItemStack(CynoRexMod.LUCKY_BLOCK_ITEM, random.nextInt(3) + 1));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_APPLE, random.nextInt(2) + 1));
                // The only fixed count in this case: exactly one enchanted golden apple.
                dropItem(level, pos, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1));
                break;

            case 9:
                // Lucky block overload with valuables
                dropItem(level, pos, new ItemStack(CynoRexMod.LUCKY_BLOCK_ITEM, random.nextInt(5) + 3));
                dropItem(level, pos, new ItemStack(Items.LEVER));
                dropItem(level, pos, new ItemStack(Items.DIAMOND, random.nextInt(6) + 4));
                dropItem(level, pos, new ItemStack(Items.EMERALD, random.nextInt(4) + 2));
                dropItem(level, pos, new ItemStack(Items.GOLD_BLOCK, random.nextInt(3) + 1));
                break;

            case 10:
                // End game items
                int rareItemType = random.nextInt(3);
                if (rareItemType == 0) {
                    dropItem(level, pos, new ItemStack(Items.NETHER_STAR));
                } else if (rareItemType == 1) {
                    dropItem(level, pos, new ItemStack(Items.BEACON));
                } else {
                    dropItem(level, pos, new ItemStack(Items.DRAGON_EGG));
                }
                break;

            case 11:
                // Enchanting setup
                dropItem(level, pos, new ItemStack(Items.ENCHANTING_TABLE));
                dropItem(level, pos, new ItemStack(Items.BOOKSHELF, random.nextInt(8) + 4));
                dropItem(level, pos, new ItemStack(Items.LAPIS_LAZULI, random.nextInt(16) + 8));
                break;

            case 12:
                // Experience bottles with enchant particles
                int bottleCount = random.nextInt(15) + 10;
                for (int i = 0; i < bottleCount; i++) {
                    // Spawned directly, not through dropItem. Each bottle starts two blocks up
                    // instead of one, as its own single-item entity.
                    ItemEntity bottleEntity = new ItemEntity(level,
                            pos.getX() + 0.5, pos.getY() + 2.0, pos.getZ() + 0.5,
                            new ItemStack(Items.EXPERIENCE_BOTTLE));
                    // A wider, higher throw than dropItem uses. Horizontal speed falls in [-0.3,
                    // 0.3) and upward speed in [0.4, 1.2).
                    bottleEntity.setDeltaMovement(
                            (random.nextFloat() - 0.5f) * 0.6f,
                            random.nextFloat() * 0.8f + 0.4f,
                            (random.nextFloat() - 0.5f) * 0.6f);
                    level.addFreshEntity(bottleEntity);
                }
                // ServerLevel sends these to clients. The arguments are 50 particles spread 2
                // blocks on each axis at speed 0.3, around the block's corner three blocks up.
                level.sendParticles(ParticleTypes.ENCHANT,
                        pos.getX(), pos.getY() + 3, pos.getZ(),
                        50, 2.0, 2.0, 2.0, 0.3);
                break;
        }

        // Special effects for very lucky
        level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Runs after every very lucky case, together with the sound above. That includes case 12,
        // which already sent its own enchant particles.
        level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING,
                pos.getX(), pos.getY() + 1, pos.getZ(),
                30, 1.0, 1.0, 1.0, 0.2);
    }

    // ========== HELPER METHODS ==========

    private void spawnFallingBlockWithEffects(ServerLevel level, BlockPos pos, RandomSource random) {
        // Drop a random valuable block from the sky
        Block[] blocks = {Blocks.DIAMOND_BLOCK, Blocks.EMERALD_BLOCK, Blocks.GOLD_BLOCK, Blocks.IRON_BLOCK, Blocks.LAPIS_BLOCK};
        // Uniform pick of one of the five blocks. The effects chosen below depend on this pick.
        Block selectedBlock = blocks[random.nextInt(blocks.length)];

        // With pos at y = 64 and a roll of 5, the start is y = 79.
        BlockPos skyPos = pos.above(10 + random.nextInt(10)); // 10 to 19 blocks above
        // Steps down one block at a time while the spot is occupied, but never below the broken
        // block's own height. If every block from the start down to pos is filled, the falling
        // block spawns at pos itself, where the lucky block was.
        while (!level.isEmptyBlock(skyPos) && skyPos.getY() > pos.getY()) {
            skyPos = skyPos.below(); // below a ceiling or a build: fall() leaves air where the block starts
        }
        // Uses the default state of the selected block, so no block properties are carried over.
        FallingBlockEntity.fall(level, skyPos, selectedBlock.defaultBlockState()); // also adds it

        // Special effects based on block type
        if (selectedBlock == Blocks.DIAMOND_BLOCK) {
            // Identity comparison works because each Blocks constant is a single shared instance.
            // Since selectedBlock comes from the array above, exactly one branch runs. The effects
            // are centred two blocks above the broken block, not at the falling block's start.
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    pos.getX(), pos.getY() + 2, pos.getZ(),
                    50, 2.0, 2.0, 2.0, 0.3);
            // Only the diamond block also gets a sound, a thunder clap at half volume.
            level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.BLOCKS, 0.5F, 1.0F);
        } else if (selectedBlock == Blocks.EMERALD_BLOCK) {
            // Emerald gets 20 particles in a 1-block spread.
            level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX(), pos.getY() + 2, pos.getZ(),
                    20, 1.0, 1.0, 1.0, 0.1);
        } else if (selectedBlock == Blocks.GOLD_BLOCK) {
            // Gold gets 15 particles in a 1-block spread.
            level.sendParticles(ParticleTypes.EFFECT,
                    pos.getX(), pos.getY() + 2, pos.getZ(),
                    15, 1.0, 1.0, 1.0, 0.1);
        } else if (selectedBlock == Blocks.IRON_BLOCK) {
            // Iron gets 25 particles in a 1-block spread.
            level.sendParticles(ParticleTypes.SMOKE,
                    pos.getX(), pos.getY() + 2, pos.getZ(),
                    25, 1.0, 1.0, 1.0, 0.1);
        } else if (selectedBlock == Blocks.LAPIS_BLOCK) {
            // Lapis gets 20 particles in a 1-block spread.
            level.sendParticles(ParticleTypes.SPLASH,
                    pos.getX(), pos.getY() + 2, pos.getZ(),
                    20, 1.0, 1.0, 1.0, 0.1);
        }
    }

    /**
     * Consumes the given stack: on return the caller's stack is empty, which is why the
     * array-based cases pass copies. It spawns one entity per max-size chunk, each thrown up from
     * the centre of the block's top face.
     */
    private void dropItem(Level level, BlockPos pos, ItemStack stack) {
        // Does nothing on the client side or for an already empty stack. The loop ends because
        // each split removes items from the stack. For example, three healing potions with a max
        // stack size of 1 take three passes and make three entities.
        while (!level.isClientSide && !stack.isEmpty()) { // one entity per full stack
            ItemEntity itemEntity = new ItemEntity(level,
                    pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, stack.split(stack.getMaxStackSize()));
            // Read on each pass, so every entity gets its own throw.
            RandomSource random = level.getRandom();
            // Horizontal speed is in [-0.15, 0.15) on each axis and upward speed in [0.2, 0.7).
            // This gives a gentler scatter than the experience-bottle case.
            itemEntity.setDeltaMovement(
                    (random.nextFloat() - 0.5f) * 0.3f,
                    random.nextFloat() * 0.5f + 0.2f,
                    (random.nextFloat() - 0.5f) * 0.3f);
            // The entity only appears in the world once added here. Building the ItemEntity alone
            // does not place it.
            level.addFreshEntity(itemEntity);
        }
    }
}
