/*
 * Marks this empty class as the Forge mod with id richsoilfix.
 */
package com.valvofen.richsoilfix;

import net.minecraftforge.fml.common.Mod;

@Mod("richsoilfix")
public class RichSoilFix {
}
