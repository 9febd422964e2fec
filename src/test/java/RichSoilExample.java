/*
 * Builds a stub level holding rich soil at 0,64,0, with the moisture given as the first argument,
 * and places a water sprinkler at each further "dx,dy,dz" offset from that soil. It then invokes
 * the mixin's two handlers by reflection on that level and reports their effect as text. Both
 * handlers read the same level and soil position, so every block must be placed before they run.
 */
import java.lang.reflect.Method;
import java.util.Arrays;

import com.valvofen.richsoilfix.mixin.RichSoilFarmlandBlockMixin;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.satisfy.farm_and_charm.core.registry.ObjectRegistry;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;

// Does Forge's and Mixin's part: places soil and sprinklers, calls the mixin's handlers.
public class RichSoilExample {
    public static void main(String[] args) throws Exception {
        System.out.print(run(args));
    }

    /**
     * args[0] must be an integer and each later argument must hold three comma-separated integers;
     * otherwise parsing or indexing throws.
     */
    static String run(String... args) throws Exception {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState soil = new BlockState(new RichSoilFarmlandBlock(), Integer.parseInt(args[0]));
        // The stub level stores the state whatever the flag is.
        level.m_7731_(pos, soil, 2);
        for (int i = 1; i < args.length; i++) {
            int[] o = Arrays.stream(args[i].split(",")).mapToInt(Integer::parseInt).toArray();
            // Offsets are relative to the soil, and a repeated offset just overwrites the same
            // sprinkler.
            level.m_7731_(pos.m_7918_(o[0], o[1], o[2]), new BlockState(ObjectRegistry.WATER_SPRINKLER.get(), 0), 2);
        }
        // Both callbacks are made cancellable, since Mixin throws if a handler cancels a callback
        // that is not cancellable.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isNearWater", true);
        CallbackInfo ci = new CallbackInfo("randomTick", true);
        // Reflection returns methods in no set order, so the two handlers may run in either order,
        // and methods with other names are skipped.
        for (Method handler : RichSoilFarmlandBlockMixin.class.getDeclaredMethods()) {
            handler.setAccessible(true);
            switch (handler.getName()) {
                // The null receiver means this handler must be static.
                case "injectWaterSprinklerCheck" -> handler.invoke(null, level, pos, cir);
                // The random source is passed as null.
                case "injectSprinklerMoisturizing" -> handler.invoke(new RichSoilFarmlandBlockMixin(), soil, level, pos, null, ci);
            }
        }
        // The return value is shown only if the handler cancelled. For example, run("2", "8,1,-8")
        // reports isNearWater: true and moisture 7 with setBlock cancelled.
        return "isNearWater: " + (cir.isCancelled() ? cir.getReturnValue() : "left to the block")
                + "\nrandomTick: moisture " + level.m_8055_(pos).m_61143_(RichSoilFarmlandBlock.f_53243_)
                + (ci.isCancelled() ? ", setBlock cancelled\n" : ", setBlock left to run\n");
    }
}
