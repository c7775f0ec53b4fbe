// Core library replacement, a plain stand-in: the real library values an item from its recipes, which the
// Minecraft stand-in lacks. This one values a stack from what it has: size x (1 + damage) x (1 + its tags).
package com.teltavel.guffcore.utility;

import net.minecraft.item.ItemStack;

public class CVCalculator {
	public static int getCV(ItemStack stack) {
		int tags = stack.func_77978_p() == null ? 0 : stack.func_77978_p().keySet().size();
		return stack.field_77994_a * (1 + stack.func_77960_j()) * (1 + tags);
	}
}
