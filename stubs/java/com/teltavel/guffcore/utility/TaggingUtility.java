// Core library replacement (written here from its callers): values under stack tag -> compound <tag> -> <key>.
package com.teltavel.guffcore.utility;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TaggingUtility {
	/** the compound, created as needed */
	private static NBTTagCompound compound(ItemStack stack, String tag) {
		if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
		if (!stack.func_77978_p().func_74764_b(tag)) stack.func_77978_p().func_74782_a(tag, new NBTTagCompound());
		return stack.func_77978_p().func_74775_l(tag);
	}

	/** the compound to read, empty when missing */
	private static NBTTagCompound read(ItemStack stack, String tag) {
		return stack.func_77978_p() == null ? new NBTTagCompound() : stack.func_77978_p().func_74775_l(tag);
	}

	public static String getString(ItemStack stack, String tag, String key) {
		return read(stack, tag).func_74779_i(key);
	}

	public static int getInt(ItemStack stack, String tag, String key) {
		return read(stack, tag).func_74762_e(key);
	}

	public static boolean getBoolean(ItemStack stack, String tag, String key) {
		return read(stack, tag).func_74767_n(key);
	}

	public static void setString(ItemStack stack, String tag, String key, String value) {
		compound(stack, tag).func_74778_a(key, value);
	}

	public static void setInt(ItemStack stack, String tag, String key, int value) {
		compound(stack, tag).func_74768_a(key, value);
	}

	public static void setBoolean(ItemStack stack, String tag, String key, boolean value) {
		compound(stack, tag).func_74757_a(key, value);
	}
}
