/*
 * Declares the lucky block and its item as deferred entries under cynorex:lucky_block and attaches
 * both registers to the mod bus when the loader builds the class. Nothing is constructed until the
 * bus delivers the registry events, so the holders must not be read earlier.
 */
package com.cynorex;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(CynoRexMod.MOD_ID)
public class CynoRexMod {
    public static final String MOD_ID = "cynorex";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, MOD_ID);

    public static final DeferredHolder<Block, LuckyBlock> LUCKY_BLOCK =
            BLOCKS.register("lucky_block", () -> new LuckyBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Item, BlockItem> LUCKY_BLOCK_ITEM =
            ITEMS.register("lucky_block", () -> new BlockItem(LUCKY_BLOCK.get(), new Item.Properties()));

    public CynoRexMod(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }
}
