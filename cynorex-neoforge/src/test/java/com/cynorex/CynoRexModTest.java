/*
 * Runs the NeoForge mod class through Main.start, which builds it with a mod bus and posts the
 * block and item registry events, then breaks the lucky block with chosen rolls and checks the
 * drops, explosions, particles and sounds left in each fresh level. The @BeforeAll start must run
 * first, since every test reads the block from the shared registries it fills.
 */
package com.cynorex;

import static net.minecraft.server.GivenRolls.breakWith;
import static net.minecraft.server.GivenRolls.left;
import static net.minecraft.sounds.SoundEvents.GENERIC_EXPLODE;
import static net.minecraft.sounds.SoundEvents.LIGHTNING_BOLT_THUNDER;
import static net.minecraft.sounds.SoundEvents.PLAYER_LEVELUP;
import static net.minecraft.sounds.SoundEvents.UI_TOAST_CHALLENGE_COMPLETE;
import static net.minecraft.sounds.SoundEvents.VILLAGER_NO;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.GivenRolls;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CynoRexModTest {

    @BeforeAll
    static void startAsNeoForgeWould() throws ReflectiveOperationException {
        Main.start(CynoRexMod.class.getName());
    }

    @Test
    void registerEventPutsTheLuckyBlockAndItsItemInTheRegistries() {
        LuckyBlock block = assertInstanceOf(LuckyBlock.class, BuiltInRegistries.BLOCK.get(Main.LUCKY_BLOCK));
        BlockItem item = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(Main.LUCKY_BLOCK));
        // The item must wrap the very block in the registry, which holds only if the item supplier
        // ran after the block one.
        assertSame(block, item.getBlock());
        assertSame(block, CynoRexMod.LUCKY_BLOCK.get());
        assertSame(item, CynoRexMod.LUCKY_BLOCK_ITEM.get());
    }

    @Test
    void unluckyRollExplodes() {
        ServerLevel level = breakWith(19, 1);
        // Radius 2.5 with BLOCK interaction at exactly x 0, y 64, z 0, the coordinates of POS; no
        // entity or particle comes with it.
        assertEquals(List.of("2.5 BLOCK at 0.0 64.0 0.0"), level.explosions);
        assertEquals(List.of(PLAYER_LEVELUP, GENERIC_EXPLODE, VILLAGER_NO), level.sounds);
        assertTrue(level.entities.isEmpty());
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void normalRollsDropABlockFromTheSkyOrThreeLuckyBlocks() {
        ServerLevel sky = breakWith(20, 18, 0, 5);
        // With nothing above POS the block starts 15 up, at y 79 (64 + 15).
        assertEquals(List.of("falling block minecraft:diamond_block at y 79"), left(sky));
        assertEquals(List.of("minecraft:electric_spark x50"), sky.particles);
        assertEquals(List.of(PLAYER_LEVELUP, LIGHTNING_BOLT_THUNDER), sky.sounds);

        // Stone fills y 67 to 93 (64 + 3 up to 64 + 29), so the block starts at y 66, just under
        // the lowest stone, instead of at 79.
        ServerLevel cave = new ServerLevel(new GivenRolls(20, 18, 0, 5));
        for (int y = 3; y < 30; y++) {
            cave.setBlock(Main.POS.above(y), Blocks.STONE.defaultBlockState(), 3);
        }
        assertEquals(List.of("falling block minecraft:diamond_block at y 66"), left(Main.breakBlock(cave)));
        // y 79 must still be stone, because a falling block started there would have set it to
        // air.
        assertSame(Blocks.STONE, cave.getBlockState(Main.POS.above(15)).getBlock());

        ServerLevel prismarine = breakWith(84, 23, 0, 0, 0);
        // Three lucky blocks come back among the prismarine; their id prints only because the item
        // is registered.
        assertEquals(List.of("item minecraft:prismarine x4", "item minecraft:prismarine_bricks x3",
                "item minecraft:prismarine_shard x3", "item cynorex:lucky_block x3"), left(prismarine));
        assertEquals(List.of(PLAYER_LEVELUP), prismarine.sounds);
        assertTrue(prismarine.explosions.isEmpty());
    }

    @Test
    void normalRollsDropBucketsAndHealingPotionsOneToAStack() {
        // Each bucket is its own one-item stack, two of each kind, in lava, water, milk order.
        assertEquals(List.of("item minecraft:lava_bucket x1", "item minecraft:lava_bucket x1",
                "item minecraft:water_bucket x1", "item minecraft:water_bucket x1", "item minecraft:milk_bucket x1",
                "item minecraft:milk_bucket x1"), left(breakWith(50, 10, 0, 0, 0)));
        assertEquals(List.of("item minecraft:potion x1 of healing", "item minecraft:potion x1 of healing",
                "item minecraft:splash_potion x1 of healing"), left(breakWith(50, 22, 0, 0)));
    }

    @Test
    void veryLuckyRollRainsExperienceBottles() {
        ServerLevel level = breakWith(85, 9);
        assertEquals(Collections.nCopies(20, "item minecraft:experience_bottle x1"), left(level));
        assertEquals(List.of("minecraft:enchant x50", "minecraft:totem_of_undying x30"), level.particles);
        assertEquals(List.of(PLAYER_LEVELUP, UI_TOAST_CHALLENGE_COMPLETE), level.sounds);
    }
}
