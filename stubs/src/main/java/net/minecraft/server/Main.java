// Stand-in game server: does the host's part and no more. It starts the mod class named in its first
// argument as its loader would, then breaks cynorex:lucky_block once for each seed that follows, each time
// in a new level seeded with it, and prints what the break left: sounds, particles, explosions, entities.
package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Main {
    public static final ResourceLocation LUCKY_BLOCK = ResourceLocation.fromNamespaceAndPath("cynorex", "lucky_block");
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    public static void main(String[] args) throws ReflectiveOperationException {
        start(args[0]);
        for (int i = 1; i < args.length; i++) {
            ServerLevel level = breakBlock(new ServerLevel(RandomSource.create(Long.parseLong(args[i]))));
            System.out.println("seed " + args[i] + ": broke " + LUCKY_BLOCK);
            level.sounds.forEach(sound -> System.out.println("  sound " + sound));
            level.particles.forEach(particles -> System.out.println("  particles " + particles));
            level.explosions.forEach(explosion -> System.out.println("  explosion " + explosion));
            level.entities.forEach(entity -> System.out.println("  " + describe(entity)));
        }
    }

    /** NeoForge constructs an @Mod class with its mod bus and posts RegisterEvent; Fabric calls onInitialize(). */
    public static void start(String modClassName) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(modClassName);
        if (modClass.isAnnotationPresent(Mod.class)) {
            IEventBus modBus = BusBuilder.builder().build();
            // Only a public constructor taking exactly one IEventBus works here; NeoForge also
            // accepts ModContainer and Dist parameters.
            modClass.getConstructor(IEventBus.class).newInstance(modBus);
            // Only blocks and items get a RegisterEvent here; NeoForge posts one for every
            // registry.
            modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
            modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        } else {
            ((ModInitializer) modClass.getConstructor().newInstance()).onInitialize();
        }
    }

    /** Breaks the block registered as cynorex:lucky_block at POS in the level, as the game does when it is mined. */
    public static ServerLevel breakBlock(ServerLevel level) {
        BuiltInRegistries.BLOCK.get(LUCKY_BLOCK).defaultBlockState().spawnAfterBreak(level, POS, ItemStack.EMPTY, true);
        return level;
    }

    public static String describe(Entity entity) {
        if (entity instanceof FallingBlockEntity falling) {
            return "falling block " + BuiltInRegistries.BLOCK.getKey(falling.getBlockState().getBlock())
                    + " at y " + (int) falling.getY();
        }
        ItemStack stack = ((ItemEntity) entity).getItem();
        Component name = stack.get(DataComponents.CUSTOM_NAME);
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        return "item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount()
                + (name == null ? "" : " \"" + name.getString() + "\"")
                + (contents == null ? "" : " of " + contents.potion().value().name());
    }
}
