// Core library replacement (written here from its callers): sets blocks around an anchor, turned by deg
// degrees and mirrored by rX and rZ, as WorldCell turns its offsets.
package com.teltavel.guffcore.utility;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class WorldGenHelper {
	protected World world;
	protected int coordX;
	protected int coordY;
	protected int coordZ;
	private final int cos, sin, rX, rZ;

	public WorldGenHelper(World world, int x, int y, int z, int deg, int rX, int rZ) {
		this.world = world;
		coordX = x;
		coordY = y;
		coordZ = z;
		cos = (int) Math.round(Math.cos(Math.toRadians(deg)));
		sin = (int) Math.round(Math.sin(Math.toRadians(deg)));
		this.rX = rX;
		this.rZ = rZ;
	}

	/** for scripts: the block named id at the turned local offset */
	public void placeBlock(int x, int y, int z, String id, int meta) {
		setBlock((x * cos - z * sin) * rX, y, (x * sin + z * cos) * rZ, GameData.getBlockRegistry().func_82594_a(id), meta);
	}

	protected void setBlock(int x, int y, int z, Block block) {
		setBlock(x, y, z, block, 0);
	}

	protected void setBlock(int x, int y, int z, Block block, int meta) {
		world.func_147465_d(coordX + x, coordY + y, coordZ + z, block, meta, 2);
	}
}
