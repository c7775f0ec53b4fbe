// Core library replacement (written here from its callers): lists of objects as lists of compounds.
package com.teltavel.guffcore.utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagList;

public class NBTUtils {
	public static <T> NBTTagList toTagList(List<T> list, NBTTagger<T> tagger) {
		NBTTagList ret = new NBTTagList();
		for (T obj : list) ret.func_74742_a(tagger.toNBT(obj));
		return ret;
	}

	public static <T> List<T> fromTagList(NBTTagList list, NBTTagger<T> tagger) {
		List<T> ret = new ArrayList<T>();
		for (int i = 0; i < list.func_74745_c(); i++) ret.add(tagger.fromNBT(list.getCompoundTagAt(i)));
		return ret;
	}
}
