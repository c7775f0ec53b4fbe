// Forge/FML stand-in (not FML's code): the block and item registries, vanilla first.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class GameData {
	private static final FMLControlledNamespacedRegistry<Block> blocks = new FMLControlledNamespacedRegistry<Block>();
	private static final FMLControlledNamespacedRegistry<Item> items = new FMLControlledNamespacedRegistry<Item>();
	private static int nextId = 4096;

	// the vanilla blocks and items register themselves when their classes load
	static {
		Object vanilla = Blocks.air;
		vanilla = Items.apple;
	}

	public static FMLControlledNamespacedRegistry<Block> getBlockRegistry() {
		return blocks;
	}

	public static FMLControlledNamespacedRegistry<Item> getItemRegistry() {
		return items;
	}

	/** registers a block (if any) and its item under one name; id -1 takes the next free id */
	public static void add(int id, String name, Block block, Item item) {
		if (id < 0) id = nextId++;
		if (block != null) {
			blocks.add(id, name, block);
			block.item = item;
		}
		items.add(id, name, item);
	}
}
