// Core library replacement (written here from its callers): a world as scripts see it.
package com.teltavel.guffcore.scripting;

import net.minecraft.world.World;

public class WorldWrapper {
	public final World theWorld;

	public WorldWrapper(World world) {
		theWorld = world;
	}
}
