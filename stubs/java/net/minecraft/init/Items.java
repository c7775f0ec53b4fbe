// Minecraft 1.7.10 stand-in (not the game's code): a few vanilla items, registered with their numeric ids.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.item.Item;

public class Items {
	public static final Item apple = add(260, "apple");
	public static final Item diamond = add(264, "diamond");
	public static final Item iron_ingot = add(265, "iron_ingot");
	public static final Item gold_ingot = add(266, "gold_ingot");
	public static final Item dye = add(351, "dye");
	/** written_book */
	public static final Item field_151164_bB = add(387, "written_book");

	private static Item add(int id, String name) {
		Item item = new Item();
		GameData.add(id, "minecraft:" + name, null, item);
		return item;
	}
}
