/*
 * Checks the text RichSoilExample.run reports for a sprinkler in reach, for sprinklers out of
 * reach, and for soil already at moisture 7.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RichSoilExampleTest {
    @Test
    public void sprinklerInReachWatersAndMoistens() throws Exception {
        assertEquals("isNearWater: true\nrandomTick: moisture 7, setBlock cancelled\n", RichSoilExample.run("2", "8,1,-8"));
    }

    @Test
    public void soilOutOfReachOrAlreadyWetIsLeftAlone() throws Exception {
        // Sprinklers 9 blocks away, at the soil's own height or two above leave soil at 2
        // untouched.
        assertEquals("isNearWater: left to the block\nrandomTick: moisture 2, setBlock left to run\n",
                RichSoilExample.run("2", "9,1,0", "0,0,1", "0,2,0"));
        // Already-wet soil stays at 7, and setBlock still runs.
        assertEquals("isNearWater: true\nrandomTick: moisture 7, setBlock left to run\n", RichSoilExample.run("7", "-8,1,8"));
    }
}
