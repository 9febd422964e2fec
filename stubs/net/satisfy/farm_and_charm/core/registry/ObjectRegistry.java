// Stand-in for Farm & Charm's block registry.
package net.satisfy.farm_and_charm.core.registry;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class ObjectRegistry {
    private static final Block SPRINKLER = new Block();
    /**
     * Fixed plain Block, not a registry entry.
     */
    public static final Supplier<Block> WATER_SPRINKLER = () -> SPRINKLER;
}
