// Minecraft 1.7.10 stand-in (not the game's code): a 27-slot chest, saved as a list of slot compounds.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityChest extends TileEntity implements IInventory {
	private ItemStack[] contents = new ItemStack[27];

	public int func_70302_i_() {
		return contents.length;
	}

	public ItemStack func_70301_a(int slot) {
		return contents[slot];
	}

	public void func_70299_a(int slot, ItemStack stack) {
		contents[slot] = stack;
	}

	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		contents = new ItemStack[27];
		NBTTagList items = nbt.func_150295_c("Items", 10);
		for (int i = 0; i < items.func_74745_c(); i++) {
			NBTTagCompound item = items.getCompoundTagAt(i);
			// The game reads Slot as a byte and skips slots outside the array; this stub indexes
			// directly, so an out-of-range slot throws.
			contents[item.func_74762_e("Slot")] = ItemStack.loadItemStackFromNBT(item);
		}
	}

	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) continue;
			NBTTagCompound item = contents[i].writeToNBT(new NBTTagCompound());
			item.func_74768_a("Slot", i);
			items.func_74742_a(item);
		}
		nbt.func_74782_a("Items", items);
	}
}
