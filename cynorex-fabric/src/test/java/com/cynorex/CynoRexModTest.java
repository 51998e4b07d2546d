/*
 * Starts the Fabric mod class through Main.start once, then breaks the lucky block with chosen
 * rolls in a new level per case and checks the entities, sounds and particles each break leaves.
 * Every test depends on the @BeforeAll start, since the block is read from the shared static
 * registry that onInitialize fills.
 */
package com.cynorex;

import static net.minecraft.server.GivenRolls.breakWith;
import static net.minecraft.server.GivenRolls.left;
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
    static void startAsFabricWould() throws ReflectiveOperationException {
        // The class has no @Mod annotation, so Main.start just constructs it and calls
        // onInitialize.
        Main.start(CynoRexMod.class.getName());
    }

    @Test
    void onInitializeRegistersTheLuckyBlockAndItsItem() {
        // assertSame rather than equality: the registry must hold the very object the static field
        // built.
        assertSame(CynoRexMod.LUCKY_BLOCK, BuiltInRegistries.BLOCK.get(Main.LUCKY_BLOCK));
        assertInstanceOf(LuckyBlock.class, CynoRexMod.LUCKY_BLOCK);
        BlockItem item = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(Main.LUCKY_BLOCK));
        assertSame(CynoRexMod.LUCKY_BLOCK_ITEM, item);
        assertSame(CynoRexMod.LUCKY_BLOCK, item.getBlock());
    }

    @Test
    void unluckyRollDropsMobSoup() {
        // 19 and 20 sit either side of the unlucky and normal cases as the test names split them;
        // 84 and 85 likewise split normal from very lucky.
        ServerLevel level = breakWith(19, 2, 0, 0, 0);
        assertEquals(List.of("item minecraft:rotten_flesh x3", "item minecraft:spider_eye x1",
                "item minecraft:poisonous_potato x2"), left(level));
        assertEquals(List.of(PLAYER_LEVELUP, VILLAGER_NO), level.sounds);
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void normalRollsDropANamedClockOrIronArmourPieces() {
        ServerLevel clock = breakWith(20, 9);
        assertEquals(List.of("item minecraft:clock x1 \"You're wasting your time\""), left(clock));
        assertEquals(List.of(PLAYER_LEVELUP), clock.sounds);

        ServerLevel armour = breakWith(84, 5, 1, 0, 3, 2);
        assertEquals(List.of("item minecraft:iron_helmet x1", "item minecraft:iron_boots x1",
                "item minecraft:iron_leggings x1"), left(armour));
        assertTrue(armour.particles.isEmpty());
    }

    @Test
    void normalRollsDropTheSkyBlockBelowABuildAndHealingPotionsOneToAStack() {
        // Built by hand instead of with breakWith so that stone can stand at y 79 (64 + 15) before
        // the break; the block then starts at y 78, just below it.
        ServerLevel build = new ServerLevel(new GivenRolls(50, 18, 0, 5));
        build.setBlock(Main.POS.above(15), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(List.of("falling block minecraft:diamond_block at y 78"), left(Main.breakBlock(build)));
        // The stone must survive, since FallingBlockEntity.fall writes air where the falling block
        // starts; a start at y 79 would have erased it.
        assertSame(Blocks.STONE, build.getBlockState(Main.POS.above(15)).getBlock());

        // Three potions arrive as three stacks of one, two plain and one splash.
        assertEquals(List.of("item minecraft:potion x1 of healing", "item minecraft:potion x1 of healing",
                "item minecraft:splash_potion x1 of healing"), left(breakWith(50, 22, 0, 0)));
    }

    @Test
    void veryLuckyRollsDropExperienceBottlesOrMoreLuckyBlocks() {
        ServerLevel bottles = breakWith(85, 12, 0);
        assertEquals(Collections.nCopies(10, "item minecraft:experience_bottle x1"), left(bottles));
        assertEquals(List.of("minecraft:enchant x50", "minecraft:totem_of_undying x30"), bottles.particles);
        assertEquals(List.of(PLAYER_LEVELUP, UI_TOAST_CHALLENGE_COMPLETE), bottles.sounds);

        ServerLevel luckyBlocks = breakWith(99, 9, 0, 0, 0, 0, 0);
        // The cynorex:lucky_block id prints only because the item is registered, since
        // Main.describe reads it from the item registry.
        assertEquals(List.of("item cynorex:lucky_block x3", "item minecraft:lever x1", "item minecraft:diamond x4",
                "item minecraft:emerald x2", "item minecraft:gold_block x1"), left(luckyBlocks));
        assertEquals(List.of("minecraft:totem_of_undying x30"), luckyBlocks.particles);
    }
}
