/*
 * Extends the core world-generation helper so that each block it places is also reported to a
 * treasure chest tile entity. It passes the position, rotation and reflection values up to the
 * base helper unchanged.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.WorldGenHelper;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class WorldGenHelperPlunder extends WorldGenHelper
{
	private TileEntityTreasureChest theChest;

	public WorldGenHelperPlunder(World world, int x, int y, int z, int deg, int rX, int rZ, TileEntityTreasureChest chest) 
	{
		super(world, x, y, z, deg, rX, rZ);
		theChest = chest;
	}

	@Override
	protected void setBlock(int x, int y, int z, Block block)
	{
		// Both overloads record coordX+x and the others, as passed in, and then defer to the base
		// placement.
		theChest.setBlockData(coordX+x, coordY+y, coordZ+z);
		super.setBlock(x, y, z, block);
	}
	
	@Override
	protected void setBlock(int x, int y, int z, Block block, int meta)
	{
		theChest.setBlockData(coordX+x, coordY+y, coordZ+z);
		super.setBlock(x, y, z, block, meta);
	}
}
