/*
 * Creates the treasure chest block and registers it under "blockTreasureChest", with
 * ItemBlockTreasureChest as its item form. blockTreasureChest is null until load runs.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.plunderrummage.block.BlockTreasureChest;
import com.teltavel.plunderrummage.block.ItemBlockTreasureChest;

import cpw.mods.fml.common.registry.GameRegistry;

public class PlunderBlocks {

	public static BlockTreasureChest blockTreasureChest;

	public static void load() {
		blockTreasureChest = new BlockTreasureChest();
		GameRegistry.registerBlock(blockTreasureChest, ItemBlockTreasureChest.class, "blockTreasureChest");
	}

}
