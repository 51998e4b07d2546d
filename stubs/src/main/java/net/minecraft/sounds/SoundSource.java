// Stand-in for Minecraft's SoundSource: only the source CynoRex uses.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
