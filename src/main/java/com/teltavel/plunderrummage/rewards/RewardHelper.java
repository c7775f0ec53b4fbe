/*
 * Derives a reward's weight from the item's CV, with a higher CV giving a lower weight, and
 * derives luck from that weight.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.CVCalculator;

import net.minecraft.item.ItemStack;

public class RewardHelper {

	public static float calculateWeight(ItemStack item)
    {
		int cv = CVCalculator.getCV(item);
		
		if (cv == 0) return 0;
		
		// CV 1 gives 10, and CV 1024 gives floor(10 / 2) = 5.
		return (float) Math.floor(10D / Math.pow(cv, 0.1D));
    }
	
	public static float calculateLuck(ItemStack item)
	{
		return calculateLuck(calculateWeight(item));
	}
	
	public static float calculateLuck(float weight)
	{
		// ln(weight - 4), and 0 for a weight up to 5. Weight 10 gives about 1.79.
		return (float) Math.log(Math.max(weight - 4, 1));
	}
	
}
