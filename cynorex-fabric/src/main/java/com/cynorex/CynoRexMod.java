/*
 * Builds the lucky block and its block item once, as the class loads, and registers both in
 * onInitialize, so neither can be found by id before that call.
 */
package com.cynorex;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CynoRexMod implements ModInitializer {
    public static final String MOD_ID = "cynorex";

    public static final Block LUCKY_BLOCK = new LuckyBlock(BlockBehaviour.Properties.of());
    public static final Item LUCKY_BLOCK_ITEM = new BlockItem(LUCKY_BLOCK, new Item.Properties());

    @Override
    public void onInitialize() {
        // Block and item share the one id cynorex:lucky_block, each in its own registry.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(MOD_ID, "lucky_block");
        Registry.register(BuiltInRegistries.BLOCK, id, LUCKY_BLOCK);
        Registry.register(BuiltInRegistries.ITEM, id, LUCKY_BLOCK_ITEM);
    }
}
