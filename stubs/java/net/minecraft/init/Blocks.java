// Minecraft 1.7.10 stand-in (not the game's code): a small vanilla block set, registered with its items and numeric ids.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block air = add(0, "air", new Block(Material.air), true);
	public static final Block stone = add(1, "stone", new Block(Material.rock), false);
	/**
	 * The game gives grass and dirt their own materials, grass and ground; this stub gives both
	 * rock.
	 */
	public static final Block grass = add(2, "grass", new Block(Material.rock), false);
	public static final Block dirt = add(3, "dirt", new Block(Material.rock), false);
	public static final Block planks = add(5, "planks", new Block(Material.wood), false);
	/** tallgrass */
	public static final Block field_150329_H = add(31, "tallgrass", new Block(Material.plants), true);
	/** deadbush */
	public static final Block field_150330_I = add(32, "deadbush", new Block(Material.plants), true);
	public static final Block chest = add(54, "chest", new BlockChest(0), false);
	/** snow_layer */
	public static final Block field_150431_aC = add(78, "snow_layer", new Block(Material.plants), true);
	/** vine */
	public static final Block field_150395_bd = add(106, "vine", new Block(Material.plants), true);

	private static Block add(int id, String name, Block block, boolean replaceable) {
		block.replaceable = replaceable;
		GameData.add(id, "minecraft:" + name, block, new net.minecraft.item.ItemBlock(block));
		return block;
	}
}
