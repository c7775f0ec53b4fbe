// Minecraft 1.7.10 stand-in (not the game's code): the base of every NBT tag.
package net.minecraft.nbt;

public abstract class NBTBase {
	/** 1 byte/boolean, 3 int, 5 float, 8 string, 9 list, 10 compound, 11 int array */
	public abstract byte getId();

	public abstract NBTBase copy();
}
