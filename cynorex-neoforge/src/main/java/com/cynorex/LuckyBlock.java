/*
 * Turns breaking this block into a random reward on the server. spawnAfterBreak keeps the
 * superclass behavior, plays a level-up sound, then rolls once to choose one of three tier
 * methods. Each tier rolls again to pick one outcome from its own switch. Most outcomes pass item
 * stacks to dropItem, which spawns item entities above the block and splits oversized stacks. A
 * few outcomes instead cause an explosion, drop a falling block or rain experience bottles. The
 * class has no fields, and all randomness comes from the level's RandomSource, so nothing carries
 * over from one break to the next.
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
 * Holds no state of its own; its behavior lives in the break hook and the private helpers, and its
 * properties are supplied by whatever code constructs it.
 */
public class LuckyBlock extends Block {

    public LuckyBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Receives a ServerLevel, so every effect below can spawn entities and send particles directly
     * without checking for a client side.
     */
    @Override
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // Called first, so whatever the superclass does for a broken block still happens before
        // the lucky outcome is added on top.
        super.spawnAfterBreak(state, level, pos, tool, dropExperience);

        // Play sound effect for opening the lucky block
        level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 
                SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Determine luck level (0-99): 0-19 = unlucky (20%), 20-84 = normal (65%), 85-99 = very lucky (15%)
        RandomSource random = level.random;
        // A roll of 19 is the last unlucky value and 84 the last normal one. Each tier then picks
        // its case uniformly, so one unlucky outcome has a 4% chance overall (20% / 5), one normal
        // outcome 2.6% (65% / 25) and one very lucky outcome 1.5% (15% / 10).
        int luckRoll = random.nextInt(100);

        // The branches test upper bounds in rising order, so each needs only one comparison;
        // reordering them would shift the ranges.
        if (luckRoll < 20) {
            // Unlucky drops (20%)
            unluckyDrops(level, pos, random);
        } else if (luckRoll < 85) {
            // Normal drops (65%)
            normalDrops(level, pos, random);
        } else {
            // Very lucky drops (15%)
            veryLuckyDrops(level, pos, random);
        }
    }

    /**
     * Picks one of five bad outcomes with equal odds, then plays a villager refusal sound at half
     * pitch, whichever case ran.
     */
    private void unluckyDrops(ServerLevel level, BlockPos pos, RandomSource random) {
        // The bound of 5 matches case labels 0 to 4 exactly; a larger bound would let some rolls
        // match no case and produce only the sound.
        int unluckyType = random.nextInt(5);
        
        switch (unluckyType) {
            // Counts use base + nextInt(n), which gives base to base + n - 1; here 1 + nextInt(5)
            // yields 1 to 5 dirt.
            case 0 -> {
                // Common useless items
                dropItem(level, pos, new ItemStack(Items.DIRT, 1 + random.nextInt(5)));
            }
            // The explosion is centered on the block's corner coordinates rather than the center
            // the sounds use, and it has no source entity. BLOCK interaction lets it break nearby
            // blocks, so this is the only unlucky case that changes the terrain.
            case 1 -> {
                // Explosion
                level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 2.5f, Level.ExplosionInteraction.BLOCK);
                // Adds its own explosion sound, which is heard on top of the refusal sound played
                // after the switch.
                level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            case 2 -> {
                // Bad items grouped together
                dropItem(level, pos, new ItemStack(Items.ROTTEN_FLESH, 3 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.SPIDER_EYE, 1 + random.nextInt(3)));
                dropItem(level, pos, new ItemStack(Items.POISONOUS_POTATO, 2 + random.nextInt(4)));
            }
            case 3 -> {
                // All useless blocks
                dropItem(level, pos, new ItemStack(Items.GRAVEL, 5 + random.nextInt(10)));
                dropItem(level, pos, new ItemStack(Items.COBBLESTONE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.SAND, 3 + random.nextInt(6)));
            }
            case 4 -> {
                // Sticks and other junk
                dropItem(level, pos, new ItemStack(Items.STICK, 10 + random.nextInt(15)));
                dropItem(level, pos, new ItemStack(Items.DEAD_BUSH, 2 + random.nextInt(5)));
                dropItem(level, pos, new ItemStack(Items.FLINT, 4 + random.nextInt(8)));
            }
        }
        
        // Sits after the switch, so it accompanies every unlucky outcome, the explosion included.
        level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                SoundEvents.VILLAGER_NO, SoundSource.BLOCKS, 1.0F, 0.5F);
    }

    /**
     * Picks one of 25 equally likely outcomes. Every case except 18 drops item sets, and item
     * counts use the same base + nextInt(n) pattern as the unlucky tier.
     */
    private void normalDrops(ServerLevel level, BlockPos pos, RandomSource random) {
        // The bound must equal the number of case labels, 0 to 24; adding a case requires raising
        // it.
        int dropType = random.nextInt(25);
        
        switch (dropType) {
            case 0 -> {
                // Wooden tools
                dropItem(level, pos, new ItemStack(Items.WOODEN_SWORD));
                dropItem(level, pos, new ItemStack(Items.WOODEN_PICKAXE));
                dropItem(level, pos, new ItemStack(Items.WOODEN_AXE));
                dropItem(level, pos, new ItemStack(Items.WOODEN_SHOVEL));
                dropItem(level, pos, new ItemStack(Items.WOODEN_HOE));
            }
            case 1 -> {
                // Golden tools
                dropItem(level, pos, new ItemStack(Items.GOLDEN_SWORD));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_PICKAXE));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_AXE));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_SHOVEL));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_HOE));
            }
            case 2 -> {
                // Stone tools
                dropItem(level, pos, new ItemStack(Items.STONE_SWORD));
                dropItem(level, pos, new ItemStack(Items.STONE_PICKAXE));
                dropItem(level, pos, new ItemStack(Items.STONE_AXE));
                dropItem(level, pos, new ItemStack(Items.STONE_SHOVEL));
                dropItem(level, pos, new ItemStack(Items.STONE_HOE));
            }
            case 3 -> {
                // Leather armor
                dropItem(level, pos, new ItemStack(Items.LEATHER_HELMET));
                dropItem(level, pos, new ItemStack(Items.LEATHER_CHESTPLATE));
                dropItem(level, pos, new ItemStack(Items.LEATHER_LEGGINGS));
                dropItem(level, pos, new ItemStack(Items.LEATHER_BOOTS));
            }
            case 4 -> {
                // Golden armor
                dropItem(level, pos, new ItemStack(Items.GOLDEN_HELMET));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_CHESTPLATE));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_LEGGINGS));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_BOOTS));
            }
            // Draws 2 or 3 pieces with replacement from the four slots, so duplicates such as two
            // helmets can occur and a full set of four can never drop.
            case 5 -> {
                // Iron armor pieces
                ItemStack[] ironArmor = {
                    new ItemStack(Items.IRON_HELMET),
                    new ItemStack(Items.IRON_CHESTPLATE),
                    new ItemStack(Items.IRON_LEGGINGS),
                    new ItemStack(Items.IRON_BOOTS)
                };
                // Give random pieces
                int pieces = 2 + random.nextInt(2);
                for (int i = 0; i < pieces; i++) {
                    // copy() is required because dropItem consumes the stack it receives through
                    // split. Without it, a second draw of the same slot would pass an already
                    // empty stack and drop nothing.
                    dropItem(level, pos, ironArmor[random.nextInt(ironArmor.length)].copy());
                }
            }
            case 6 -> {
                // Sponge
                dropItem(level, pos, new ItemStack(Items.SPONGE));
            }
            case 7 -> {
                // Useful storage
                dropItem(level, pos, new ItemStack(Items.ENDER_CHEST, 2));
            }
            case 8 -> {
                // Ender items
                dropItem(level, pos, new ItemStack(Items.ENDER_PEARL, 2 + random.nextInt(3)));
                dropItem(level, pos, new ItemStack(Items.ENDER_EYE, 1 + random.nextInt(2)));
            }
            case 9 -> {
                // Named clock
                ItemStack clock = new ItemStack(Items.CLOCK);
                // The custom name component changes only the displayed name of this one clock
                // stack.
                clock.set(DataComponents.CUSTOM_NAME, Component.literal("You're wasting your time"));
                dropItem(level, pos, clock);
            }
            // Each bucket count is 2 to 4. dropItem splits stacks by the item's max stack size, so
            // with a max of 1, a count of 3 arrives as three separate entities.
            case 10 -> {
                // Buckets
                dropItem(level, pos, new ItemStack(Items.LAVA_BUCKET, 2 + random.nextInt(3)));
                dropItem(level, pos, new ItemStack(Items.WATER_BUCKET, 2 + random.nextInt(3)));
                dropItem(level, pos, new ItemStack(Items.MILK_BUCKET, 2 + random.nextInt(3)));
            }
            case 11 -> {
                // Dyes
                dropItem(level, pos, new ItemStack(Items.WHITE_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.ORANGE_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.MAGENTA_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.LIGHT_BLUE_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.YELLOW_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.LIME_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.PINK_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.GRAY_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.LIGHT_GRAY_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.CYAN_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.PURPLE_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.BLUE_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.BROWN_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.GREEN_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.RED_DYE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.BLACK_DYE, 4 + random.nextInt(8)));
            }
            case 12 -> {
                // Pumpkin items
                dropItem(level, pos, new ItemStack(Items.PUMPKIN, 3 + random.nextInt(5)));
                dropItem(level, pos, new ItemStack(Items.JACK_O_LANTERN, 2 + random.nextInt(3)));
            }
            case 13 -> {
                // TNT
                dropItem(level, pos, new ItemStack(Items.TNT, 2 + random.nextInt(4)));
            }
            case 14 -> {
                // Saddle
                dropItem(level, pos, new ItemStack(Items.SADDLE, 2));
            }
            case 15 -> {
                // Rotten flesh
                dropItem(level, pos, new ItemStack(Items.ROTTEN_FLESH, 5 + random.nextInt(10)));
            }
            case 16 -> {
                // Foods
                dropItem(level, pos, new ItemStack(Items.POTATO, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.BAKED_POTATO, 3 + random.nextInt(6)));
                dropItem(level, pos, new ItemStack(Items.POISONOUS_POTATO, 1 + random.nextInt(3)));
            }
            case 17 -> {
                // Redstone components
                dropItem(level, pos, new ItemStack(Items.REDSTONE, 8 + random.nextInt(16)));
                dropItem(level, pos, new ItemStack(Items.REDSTONE_TORCH, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.REPEATER, 2 + random.nextInt(4)));
                dropItem(level, pos, new ItemStack(Items.COMPARATOR, 1 + random.nextInt(2)));
            }
            // Unlike the other normal outcomes, this case drops no item here; the helper drops a
            // block from above and adds effects.
            case 18 -> {
                // Falling block
                spawnFallingBlockWithEffects(level, pos, random);
            }
            case 19 -> {
                // Fish
                dropItem(level, pos, new ItemStack(Items.COD_BUCKET));
                dropItem(level, pos, new ItemStack(Items.COOKED_SALMON, 2 + random.nextInt(4)));
                dropItem(level, pos, new ItemStack(Items.PUFFERFISH));
                dropItem(level, pos, new ItemStack(Items.FISHING_ROD));
            }
            case 20 -> {
                // Meat items
                dropItem(level, pos, new ItemStack(Items.BEEF, 2 + random.nextInt(4)));
                dropItem(level, pos, new ItemStack(Items.PORKCHOP, 2 + random.nextInt(4)));
                dropItem(level, pos, new ItemStack(Items.CHICKEN, 2 + random.nextInt(4)));
                dropItem(level, pos, new ItemStack(Items.MUTTON, 2 + random.nextInt(4)));
                dropItem(level, pos, new ItemStack(Items.RABBIT, 2 + random.nextInt(4)));
            }
            case 21 -> {
                // Book items
                dropItem(level, pos, new ItemStack(Items.BOOK, 5 + random.nextInt(10)));
                dropItem(level, pos, new ItemStack(Items.BOOKSHELF, 3 + random.nextInt(5)));
            }
            case 22 -> {
                // Potion items
                dropItem(level, pos, PotionContents.createItemStack(Items.POTION, Potions.HEALING).copyWithCount(2 + random.nextInt(3)));
                dropItem(level, pos, PotionContents.createItemStack(Items.SPLASH_POTION, Potions.HEALING).copyWithCount(1 + random.nextInt(2)));
            }
            case 23 -> {
                // Prismarine items
                dropItem(level, pos, new ItemStack(Items.PRISMARINE, 4 + random.nextInt(8)));
                dropItem(level, pos, new ItemStack(Items.PRISMARINE_BRICKS, 3 + random.nextInt(6)));
                dropItem(level, pos, new ItemStack(Items.PRISMARINE_SHARD, 3 + random.nextInt(5)));
                // Drops a fixed count of 3 of the item held in CynoRexMod.LUCKY_BLOCK_ITEM,
                // fetched with get() each time this case runs.
                dropItem(level, pos, new ItemStack(CynoRexMod.LUCKY_BLOCK_ITEM.get(), 3));
            }
            case 24 -> {
                // Spawn eggs
                dropItem(level, pos, new ItemStack(Items.SHEEP_SPAWN_EGG, 2 + random.nextInt(3)));
                dropItem(level, pos, new ItemStack(Items.HORSE_SPAWN_EGG, 1 + random.nextInt(2)));
                dropItem(level, pos, new ItemStack(Items.LLAMA_SPAWN_EGG, 2 + random.nextInt(3)));
                dropItem(level, pos, new ItemStack(Items.WOLF_SPAWN_EGG, 1 + random.nextInt(2)));
                dropItem(level, pos, new ItemStack(Items.RABBIT_SPAWN_EGG, 2 + random.nextInt(3)));
                dropItem(level, pos, new ItemStack(Items.CAT_SPAWN_EGG, 1 + random.nextInt(2)));
            }
        }
    }

    /**
     * Picks one of ten top-tier outcomes. After the switch, every outcome, including case 9 with
     * its own particles, also gets the challenge-complete sound and totem particles.
     */
    private void veryLuckyDrops(ServerLevel level, BlockPos pos, RandomSource random) {
        // The bound of 10 matches case labels 0 to 9; raise it together with any new case.
        int dropType = random.nextInt(10);
        
        switch (dropType) {
            case 0 -> {
                // Netherite tools
                dropItem(level, pos, new ItemStack(Items.NETHERITE_SWORD));
                dropItem(level, pos, new ItemStack(Items.NETHERITE_PICKAXE));
                dropItem(level, pos, new ItemStack(Items.NETHERITE_AXE));
                dropItem(level, pos, new ItemStack(Items.NETHERITE_SHOVEL));
                dropItem(level, pos, new ItemStack(Items.NETHERITE_HOE));
            }
            case 1 -> {
                // Golden food
                dropItem(level, pos, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 3));
                dropItem(level, pos, new ItemStack(Items.GOLDEN_CARROT, 8 + random.nextInt(16)));
            }
            case 2 -> {
                // Useful items
                dropItem(level, pos, new ItemStack(Items.ELYTRA));
                dropItem(level, pos, new ItemStack(Items.FIREWORK_ROCKET, 16 + random.nextInt(32)));
            }
            case 3 -> {
                // Dragon egg
                dropItem(level, pos, new ItemStack(Items.DRAGON_EGG));
            }
            case 4 -> {
                // Beacon and nether stars
                dropItem(level, pos, new ItemStack(Items.BEACON));
                dropItem(level, pos, new ItemStack(Items.NETHER_STAR, 2));
            }
            case 5 -> {
                // Totems
                dropItem(level, pos, new ItemStack(Items.TOTEM_OF_UNDYING, 1 + random.nextInt(3)));
            }
            case 6 -> {
                // Storage upgrades
                dropItem(level, pos, new ItemStack(Items.SHULKER_BOX));
                dropItem(level, pos, new ItemStack(Items.ENDER_PEARL, 8 + random.nextInt(16)));
            }
            case 7 -> {
                // Ocean treasures
                dropItem(level, pos, new ItemStack(Items.HEART_OF_THE_SEA));
                dropItem(level, pos, new ItemStack(Items.CONDUIT));
            }
            case 8 -> {
                // Enchanted items
                dropItem(level, pos, new ItemStack(Items.ENCHANTED_BOOK));
                dropItem(level, pos, new ItemStack(Items.EXPERIENCE_BOTTLE, 16 + random.nextInt(32)));
            }
            // Spawns 20 separate single-bottle entities directly instead of going through
            // dropItem, so they scatter high above the block rather than appearing at its top.
            case 9 -> {
                // XP Rain
                for (int i = 0; i < 20; i++) {
                    // Random offset from the center position
                    float offsetX = (random.nextFloat() - 0.5F) * 4.0F;
                    float offsetY = random.nextFloat() * 5.0F; // Start 10-15 blocks above
                    float offsetZ = (random.nextFloat() - 0.5F) * 4.0F;
                    
                    // Horizontal offsets span -2 to 2 blocks; for example, nextFloat 0.1 gives
                    // (0.1 - 0.5) * 4 = -1.6. The spread is centered on the block's corner
                    // coordinates, and each entity holds a single bottle.
                    ItemEntity bottleEntity = new ItemEntity(
                        level,
                        pos.getX() + offsetX,
                        pos.getY() + 10 + offsetY,
                        pos.getZ() + offsetZ,
                        new ItemStack(Items.EXPERIENCE_BOTTLE)
                    );
                    
                    // Add some random velocity for falling effect
                    bottleEntity.setDeltaMovement(
                        (random.nextFloat() - 0.5F) * 0.6F,
                        random.nextFloat() * 0.8F + 0.4F,
                        (random.nextFloat() - 0.5F) * 0.6F
                    );
                    
                    // Each bottle starts with an upward speed of 0.4 to 1.2 and a sideways drift
                    // of up to 0.3 per axis, so it rises briefly before falling; addFreshEntity
                    // places it into the world.
                    level.addFreshEntity(bottleEntity);
                }
                
                // Add sparkle particles
                level.sendParticles(ParticleTypes.ENCHANT, 
                    pos.getX() + 0.5, pos.getY() + 3, pos.getZ() + 0.5, 
                    50, 2, 2, 2, 0.3);
            }
        }
        
        // Play epic effect sound
        level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.BLOCKS, 1.0F, 1.0F);
        
        // Add totem particles
        level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING,
                pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 
                30, 1, 1, 1, 0.2);
    }

    /**
     * Picks one of five storage blocks uniformly and drops it as a falling block from 10 to 19
     * blocks above. It then sends particles matched to that block around the lucky block's own
     * position, not where the falling block starts.
     */
    private void spawnFallingBlockWithEffects(ServerLevel level, BlockPos pos, RandomSource random) {
        // Create a random falling block
        Block[] blocks = {
            Blocks.DIAMOND_BLOCK,
            Blocks.EMERALD_BLOCK, 
            Blocks.GOLD_BLOCK,
            Blocks.IRON_BLOCK,
            Blocks.LAPIS_BLOCK
        };
        
        // Each index 0 to 4 is equally likely, so each block has a one-in-five chance; the array
        // is rebuilt on every call.
        Block selectedBlock = blocks[random.nextInt(blocks.length)];
        
        // Get position above the lucky block
        BlockPos skyPos = pos.above(10 + random.nextInt(10));
        // Under a ceiling or a build, start below it: fall() leaves air where the block starts
        while (!level.isEmptyBlock(skyPos) && skyPos.getY() > pos.getY()) {
            // Steps down one block at a time while the spot is occupied, never going below the
            // lucky block's height. For example, an offset of 12 with filled blocks at +12 and +11
            // settles at +10 if that spot is empty. If the loop reaches the lucky block's height,
            // it stops there whether or not that spot is empty.
            skyPos = skyPos.below();
        }
        
        // Create falling block entity; fall() also adds it to the world
        FallingBlockEntity.fall(level, skyPos, selectedBlock.defaultBlockState());
        
        // Add particle and sound effects based on the block type
        if (selectedBlock == Blocks.DIAMOND_BLOCK) {
            // Only the diamond branch also plays a sound, a thunder clap at half volume; the other
            // branches send particles only. The identity comparisons work because each Blocks
            // field is a single shared instance.
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5, 
                    50, 2, 2, 2, 0.3);
            level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.BLOCKS, 0.5F, 1.0F);
        } else if (selectedBlock == Blocks.EMERALD_BLOCK) {
            level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5, 
                    20, 1, 1, 1, 0.1);
        } else if (selectedBlock == Blocks.GOLD_BLOCK) {
            level.sendParticles(ParticleTypes.ENCHANT,
                    pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5, 
                    15, 1, 1, 1, 0.1);
        } else if (selectedBlock == Blocks.IRON_BLOCK) {
            level.sendParticles(ParticleTypes.SMOKE,
                    pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5, 
                    25, 1, 1, 1, 0.1);
        } else if (selectedBlock == Blocks.LAPIS_BLOCK) {
            level.sendParticles(ParticleTypes.SPLASH,
                    pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5, 
                    20, 1, 1, 1, 0.1);
        }
    }

    /**
     * Spawns the given stack as item entities above the block's top center and consumes it: split
     * removes items from the caller's stack until it is empty, so a stack must not be reused after
     * it is passed in. On a client level, or with an empty stack, the loop never runs and nothing
     * spawns.
     */
    private void dropItem(Level level, BlockPos pos, ItemStack stack) {
        // One entity per full stack: an item entity holds no more than the item's stack size
        while (!level.isClientSide() && !stack.isEmpty()) {
            // split(getMaxStackSize()) takes at most one full stack and shrinks the source. For
            // example, 24 sticks with a max of 64 leave as one entity, while 4 items with a max of
            // 1 leave as four entities over four passes.
            ItemEntity itemEntity = new ItemEntity(
                    level,
                    pos.getX() + 0.5,
                    pos.getY() + 1,
                    pos.getZ() + 0.5,
                    stack.split(stack.getMaxStackSize())
            );
            
            // Add some random velocity
            RandomSource random = level.random;
            // Each entity gets its own random push, sideways by up to 0.15 per axis and upward by
            // 0.2 to 0.7, so the pieces from one call spread out instead of landing on one point.
            itemEntity.setDeltaMovement(
                    (random.nextFloat() - 0.5F) * 0.3F,
                    random.nextFloat() * 0.5F + 0.2F,
                    (random.nextFloat() - 0.5F) * 0.3F
            );
            
            // Runs once per split inside the loop, so the number of entities equals the number of
            // full or partial stacks taken.
            level.addFreshEntity(itemEntity);
        }
    }
}
