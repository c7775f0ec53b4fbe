// Core library replacement (written here from its callers): writes an object to NBT and reads it back.
package com.teltavel.guffcore.utility;

import net.minecraft.nbt.NBTTagCompound;

public interface NBTTagger<T> {
	T fromNBT(NBTTagCompound nbt);

	NBTTagCompound toNBT(T obj);
}
