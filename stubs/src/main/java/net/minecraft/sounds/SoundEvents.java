// Stand-in for Minecraft's SoundEvents: only the sounds CynoRex plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Builds sound events from minecraft: ids; unlike Minecraft, none enter the sound registry.
 */
public final class SoundEvents {
    public static final SoundEvent GENERIC_EXPLODE = register("entity.generic.explode");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder");
    public static final SoundEvent PLAYER_LEVELUP = register("entity.player.levelup");
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = register("ui.toast.challenge_complete");
    public static final SoundEvent VILLAGER_NO = register("entity.villager.no");

    private static SoundEvent register(String id) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(id));
    }
}
