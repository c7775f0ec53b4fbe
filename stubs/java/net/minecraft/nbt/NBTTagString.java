// Minecraft 1.7.10 stand-in (not the game's code): a string tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
	private final String data;

	public NBTTagString(String data) {
		this.data = data;
	}

	public String getString() {
		return data;
	}

	public byte getId() {
		return 8;
	}

	public NBTBase copy() {
		return new NBTTagString(data);
	}
}
