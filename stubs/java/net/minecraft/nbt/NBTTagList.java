// Minecraft 1.7.10 stand-in (not the game's code): a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	/** appendTag */
	public void func_74742_a(NBTBase tag) {
		tags.add(tag);
	}

	/** tagCount */
	public int func_74745_c() {
		return tags.size();
	}

	/** the string at i, or "" */
	public String func_150307_f(int i) {
		NBTBase tag = get(i);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).getString() : "";
	}

	public NBTBase get(int i) {
		return i >= 0 && i < tags.size() ? tags.get(i) : null;
	}

	public NBTTagCompound getCompoundTagAt(int i) {
		NBTBase tag = get(i);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** the type of the elements, 0 while empty */
	public int getTagType() {
		return tags.isEmpty() ? 0 : tags.get(0).getId();
	}

	public byte getId() {
		return 9;
	}

	public NBTBase copy() {
		NBTTagList ret = new NBTTagList();
		for (NBTBase tag : tags) ret.func_74742_a(tag.copy());
		return ret;
	}
}
