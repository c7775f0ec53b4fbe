/*
 * Lets scripts read and write blocks around a base position using local offsets under a random
 * transform. The constructor picks a rotation of 0, 90, 180 or 270 degrees and a sign factor for
 * each of x and z, and gives the same values to a WorldGenHelperPlunder. Every block access passes
 * its x and z through getTransformed and then adds the base coordinates, while y is added to
 * coordY unchanged. Positions written by setBlock and placeTreasure are reported to the shared
 * chest through setBlockData.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.scripting.WorldWrapper;
import com.teltavel.guffcore.utility.NumberUtils;
import com.teltavel.guffcore.utility.WorldGenHelper;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.main.PlunderBlocks;

import cpw.mods.fml.common.registry.GameData;

import java.awt.Point;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class WorldCell
{
	private World theWorld;
	private int coordX;
	private int coordY;
	private int coordZ;
	private WorldWrapper worldWrapper;
	private int phi;
	private int reflectX;
	private int reflectZ;
	public boolean treasurePlaced = false;
	private TileEntityTreasureChest theReward;
	private WorldGenHelper helper;
	
	public WorldCell(World world, int x, int y, int z, TileEntityTreasureChest chest)
	{
		theWorld = world;
		coordX = x;
		coordY = y;
		coordZ = z;
		worldWrapper = new WorldWrapper(world);
		// Four choices times 90 gives the cell's rotation in degrees.
		phi = world.field_73012_v.nextInt(4)*90; 
		reflectX = NumberUtils.randomNextSign(world.field_73012_v); 
		reflectZ = NumberUtils.randomNextSign(world.field_73012_v); 
		theReward = chest;
		helper = new WorldGenHelperPlunder(world, x, y, z, phi, reflectX, reflectZ, chest);
		
		System.out.println(String.format("%d, %d, %d", phi, reflectX, reflectZ));
	}
	
	// Rotates the local offset by phi degrees, then mirrors it on each axis.
	private Point getTransformed(int x, int z)
	{
		// Works through polar form: radius and angle, plus phi, then back. Each axis is rounded
		// before the sign factor is applied. For (2, 1) with phi 180, the radius is about 2.236
		// and the angle about 206.6 degrees, which gives (-2, -1) before reflection.
		double rad = Math.sqrt(Math.pow(x, 2)+Math.pow(z, 2));
		double theta = Math.toDegrees(Math.atan2(z,x));
		
		double radians = Math.toRadians(theta+phi);
		
		int dx = (int)Math.round(rad*Math.cos(radians))*reflectX;
		int dz = (int)Math.round(rad*Math.sin(radians))*reflectZ;
		
		return new Point(dx,dz);
	}
	
	public WorldGenHelper getHelper()
	{
		return helper;
	}
	
	public String getBlockId(int x, int y, int z)
	{
		Point point = getTransformed(x, z);
		Block block = theWorld.func_147439_a(coordX+point.x, coordY+y, coordZ+point.y);
		return GameData.getBlockRegistry().func_148750_c(block);
	}
	
	public int getBlockMetadata(int x, int y, int z)
	{
		Point point = getTransformed(x, z);
		return theWorld.func_72805_g(coordX+point.x, coordY+y, coordZ+point.y);
	}
	
	public int getTopBlock(int x, int z)
	{
		Point point = getTransformed(x, z);
		// Subtracting coordY makes the height relative to the cell's base, so it can be used
		// directly as a local y.
		return theWorld.func_72825_h(coordX+point.x, coordZ+point.y) - coordY;
	}
	
	public void setBlock(int x, int y, int z, String id, int meta)
	{
		Point point = getTransformed(x,z);
		// The position is reported to the chest before the block is written, so each block set
		// through the cell is recorded on it.
		theReward.setBlockData(coordX+point.x, coordY+y, coordZ+point.y);
		Block block = GameData.getBlockRegistry().func_82594_a(id);
		theWorld.func_147465_d(coordX+point.x, coordY+y, coordZ+point.y, block, meta, 2);
	}
	
	public WorldWrapper getWorldWrapper()
	{
		return worldWrapper;
	}
	
	public void replace(int x, int y, int z, String oldBlockId, int oldMeta, String id, int meta)
	{
		// Writes only when both the registry name and the metadata match. The check and the write
		// resolve to the same transformed position.
		if(getBlockId(x,y,z).equals(oldBlockId) && getBlockMetadata(x,y,z) == oldMeta)
			setBlock(x,y,z,id,meta);
	}
	
	public void setBlock(int x, int y, int z, String id)
	{
		setBlock(x,y,z,id, 0);
	}
	
	public void placeTreasure(int x, int y, int z)
	{
		// The flag limits the chest to one per cell; later calls do nothing.
		if(!treasurePlaced)
		{
			Point point = getTransformed(x,z);
			theReward.setBlockData(coordX+point.x, coordY+y, coordZ+point.y);
			theWorld.func_147449_b(coordX+point.x, coordY+y, coordZ+point.y, PlunderBlocks.blockTreasureChest);
			// The given chest tile entity is attached at the spot after the chest block is placed
			// there.
			theWorld.func_147455_a(coordX+point.x, coordY+y, coordZ+point.y, theReward);
			treasurePlaced = true;
		}
	}
	
	public int getX()
	{
		return coordX;
	}
	
	public int getY()
	{
		return coordY;
	}
	
	public int getZ()
	{
		return coordZ;
	}
}
