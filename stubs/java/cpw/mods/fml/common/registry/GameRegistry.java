// Forge/FML stand-in (not FML's code): registers the loading mod's blocks and items under "<modid>:<name>".
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class GameRegistry {
	/** the mod id of the mod being loaded, set by the host */
	public static String activeModId = "minecraft";

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
		try {
			GameData.add(-1, activeModId + ":" + name, block, itemclass.getConstructor(Block.class).newInstance(block));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return block;
	}

	public static void registerItem(Item item, String name) {
		GameData.add(-1, activeModId + ":" + name, null, item);
	}
}
