// Stand-in for Farmer's Delight's rich soil farmland.
package vectorwing.farmersdelight.common.block;

import net.minecraft.world.level.block.Block;

public class RichSoilFarmlandBlock extends Block {
    /**
     * A plain String here; Minecraft uses a block property.
     */
    public static final String f_53243_ = "moisture";
}
