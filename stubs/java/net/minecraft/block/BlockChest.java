// Minecraft 1.7.10 stand-in (not the game's code): a chest; breaking it spills its slots into the world.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer {
	public final int chestType;

	public BlockChest(int type) {
		super(Material.wood);
		chestType = type;
	}

	/**
	 * The game spawns scattered item entities for each stack; this stub only adds a copy of each
	 * to world.drops.
	 */
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof IInventory) {
			IInventory inv = (IInventory) tile;
			for (int i = 0; i < inv.func_70302_i_(); i++)
				if (inv.func_70301_a(i) != null) world.drops.add(inv.func_70301_a(i).func_77946_l());
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return true;
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityChest();
	}
}
