// Minecraft 1.7.10 stand-in (not the game's code): one small tag for a byte, int, float or int array.
package net.minecraft.nbt;

public class NBTTagValue extends NBTBase {
	private final byte id;
	public final Object value;

	public NBTTagValue(byte id, Object value) {
		this.id = id;
		this.value = value;
	}

	public byte getId() {
		return id;
	}

	public NBTBase copy() {
		return new NBTTagValue(id, value instanceof int[] ? ((int[]) value).clone() : value);
	}
}
