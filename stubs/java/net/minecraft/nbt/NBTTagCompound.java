// Minecraft 1.7.10 stand-in (not the game's code): named tags. Getters of a missing key give
// 0 / false / "" / a new compound / an empty list / an empty array; stored lists and compounds
// come back as the stored instance.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	public Set<String> keySet() {
		return tags.keySet();
	}

	public NBTBase getTag(String key) {
		return tags.get(key);
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase tag) {
		tags.put(key, tag);
	}

	/** hasKey */
	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	private Object value(String key, int type) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagValue && tag.getId() == type ? ((NBTTagValue) tag).value : null;
	}

	/** setBoolean */
	public void func_74757_a(String key, boolean value) {
		tags.put(key, new NBTTagValue((byte) 1, (byte) (value ? 1 : 0)));
	}

	/** getBoolean */
	public boolean func_74767_n(String key) {
		Object v = value(key, 1);
		return v != null && (Byte) v != 0;
	}

	/** setInteger */
	public void func_74768_a(String key, int value) {
		tags.put(key, new NBTTagValue((byte) 3, value));
	}

	/** getInteger */
	public int func_74762_e(String key) {
		Object v = value(key, 3);
		return v == null ? 0 : (Integer) v;
	}

	/** setFloat */
	public void func_74776_a(String key, float value) {
		tags.put(key, new NBTTagValue((byte) 5, value));
	}

	/** getFloat */
	public float func_74760_g(String key) {
		Object v = value(key, 5);
		return v == null ? 0 : (Float) v;
	}

	/** setIntArray */
	public void func_74783_a(String key, int[] value) {
		tags.put(key, new NBTTagValue((byte) 11, value));
	}

	/** getIntArray */
	public int[] func_74759_k(String key) {
		Object v = value(key, 11);
		return v == null ? new int[0] : (int[]) v;
	}

	/** setString */
	public void func_74778_a(String key, String value) {
		tags.put(key, new NBTTagString(value));
	}

	/** getString */
	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).getString() : "";
	}

	/** getCompoundTag */
	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** getTagList: the stored list when its elements are of the given type (or it is empty) */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagList && (((NBTTagList) tag).getTagType() == type || ((NBTTagList) tag).func_74745_c() == 0))
			return (NBTTagList) tag;
		return new NBTTagList();
	}

	public byte getId() {
		return 10;
	}

	public NBTBase copy() {
		NBTTagCompound ret = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) ret.func_74782_a(e.getKey(), e.getValue().copy());
		return ret;
	}
}
