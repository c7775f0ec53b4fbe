/*
 * Holds a snapshot of one block: its coordinates, block, metadata and, if set after construction,
 * its tile entity. Only the tile entity can change once built. The treasure chest keeps these for
 * each block it displaced, so that it can put them back later.
 */
package com.teltavel.plunderrummage.block;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class BlockData {
	
	private int coordX;
	private int coordY;
	private int coordZ;
	private Block theBlock;
	private int metadata;
	private TileEntity tileEntity;
	
	public BlockData(int x, int y, int z, Block block, int meta){
		
		coordX = x;
		coordY = y;
		coordZ = z;
		theBlock = block;
		metadata = meta;
		
	}

	public void setTileEntity(TileEntity entity){
		
		this.tileEntity = entity;
		
	}

	public TileEntity getTileEntity(){
		
		return tileEntity;
		
	}
	
	public int getCoordX(){
		
		return coordX;
		
	}
	
	public int getCoordY(){
		
		return coordY;
		
	}
	
	public int getCoordZ(){
		
		return coordZ;
		
	}
	
	public Block getTheBlock(){
		
		return theBlock;
		
	}
	
	public int getMetadata(){
		
		return metadata;
		
	}
	
}
