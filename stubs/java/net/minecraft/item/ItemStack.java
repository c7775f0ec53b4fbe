// Minecraft 1.7.10 stand-in (not the game's code): a stack of an item with damage and an NBT tag.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	/** stackSize */
	public int field_77994_a;
	private final Item item;
	private final int damage;
	private NBTTagCompound tag;

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Block block) {
		this(block.item, 1, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	/** getItem */
	public Item func_77973_b() {
		return item;
	}

	/** getItemDamage */
	public int func_77960_j() {
		return damage;
	}

	/** getTagCompound */
	public NBTTagCompound func_77978_p() {
		return tag;
	}

	/** setTagCompound */
	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}

	/** setTagInfo */
	public void func_77983_a(String key, NBTBase value) {
		if (tag == null) tag = new NBTTagCompound();
		tag.func_74782_a(key, value);
	}

	/** copy, the tag included */
	public ItemStack func_77946_l() {
		ItemStack ret = new ItemStack(item, field_77994_a, damage);
		if (tag != null) ret.tag = (NBTTagCompound) tag.copy();
		return ret;
	}

	/**
	 * The game saves id as a numeric short, Count as a byte and Damage as a short; this stub saves
	 * the registry name and two ints.
	 */
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		nbt.func_74778_a("id", GameData.getItemRegistry().func_148750_c(item));
		nbt.func_74768_a("Count", field_77994_a);
		nbt.func_74768_a("Damage", damage);
		if (tag != null) nbt.func_74782_a("tag", tag.copy());
		return nbt;
	}

	public static ItemStack loadItemStackFromNBT(NBTTagCompound nbt) {
		Item item = GameData.getItemRegistry().func_82594_a(nbt.func_74779_i("id"));
		if (item == null) return null;
		ItemStack ret = new ItemStack(item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
		if (nbt.func_74764_b("tag")) ret.tag = nbt.func_74775_l("tag");
		return ret;
	}

	public String toString() {
		return field_77994_a + "x" + GameData.getItemRegistry().func_148750_c(item) + "@" + damage + (tag == null ? "" : " " + tag.keySet());
	}
}
