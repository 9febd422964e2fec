// Stand-in for Minecraft's BlockState: a block and its moisture.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block, int moisture) {
    public boolean m_60713_(Block other) {
        return block == other;
    }

    /**
     * Any property name returns moisture, unlike Minecraft.
     */
    public int m_61143_(String property) {
        return moisture;
    }

    public BlockState m_61124_(String property, int value) {
        return new BlockState(block, value);
    }
}
