// Core library replacement (written here from its callers): NBT compound <-> JSON object. Compounds are
// objects, strings strings, booleans (bytes) booleans, ints whole numbers, floats numbers with a point,
// int arrays arrays of whole numbers, and other lists arrays.
package com.teltavel.guffcore.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.nbt.NBTTagValue;

public class JsonHandlerNBT implements JsonHandler<NBTTagCompound> {
	public JsonObject toJson(NBTTagCompound nbt) {
		JsonObject json = new JsonObject();
		for (String key : nbt.keySet()) json.add(key, toElement(nbt.getTag(key)));
		return json;
	}

	public NBTTagCompound fromJson(JsonObject json) {
		NBTTagCompound nbt = new NBTTagCompound();
		for (Map.Entry<String, JsonElement> e : json.entrySet()) nbt.func_74782_a(e.getKey(), toTag(e.getValue()));
		return nbt;
	}

	private JsonElement toElement(NBTBase tag) {
		if (tag instanceof NBTTagCompound) return toJson((NBTTagCompound) tag);
		if (tag instanceof NBTTagString) return new JsonPrimitive(((NBTTagString) tag).getString());
		JsonArray array = new JsonArray();
		if (tag instanceof NBTTagList) {
			for (int i = 0; i < ((NBTTagList) tag).func_74745_c(); i++) array.add(toElement(((NBTTagList) tag).get(i)));
			return array;
		}
		Object value = ((NBTTagValue) tag).value;
		if (value instanceof Byte) return new JsonPrimitive((Byte) value != 0);
		if (!(value instanceof int[])) return new JsonPrimitive((Number) value);
		for (int i : (int[]) value) array.add(new JsonPrimitive(i));
		return array;
	}

	private NBTBase toTag(JsonElement json) {
		if (json.isJsonObject()) return fromJson(json.getAsJsonObject());
		if (json.isJsonArray()) {
			JsonArray array = json.getAsJsonArray();
			NBTTagList list = new NBTTagList();
			int[] ints = new int[array.size()];
			for (int i = 0; i < array.size(); i++) {
				NBTBase tag = toTag(array.get(i));
				list.func_74742_a(tag);
				if (tag.getId() != 3) ints = null;
				else if (ints != null) ints[i] = (Integer) ((NBTTagValue) tag).value;
			}
			return ints != null && ints.length > 0 ? new NBTTagValue((byte) 11, ints) : list;
		}
		JsonPrimitive p = json.getAsJsonPrimitive();
		if (p.isBoolean()) return new NBTTagValue((byte) 1, (byte) (p.getAsBoolean() ? 1 : 0));
		if (p.isString()) return new NBTTagString(p.getAsString());
		if (p.getAsString().matches("-?\\d+")) return new NBTTagValue((byte) 3, p.getAsInt());
		return new NBTTagValue((byte) 5, p.getAsFloat());
	}
}
