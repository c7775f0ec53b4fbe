/*
 * Creates the treasure-map item and registers it as "itemTreasureMap". itemTreasureMap stays null
 * until load runs.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.plunderrummage.item.ItemTreasureMap;

import cpw.mods.fml.common.registry.GameRegistry;

public class PlunderItems {

	public static ItemTreasureMap itemTreasureMap;

	public static void load() {
		itemTreasureMap = new ItemTreasureMap();
		GameRegistry.registerItem(itemTreasureMap, "itemTreasureMap");
	}

}
