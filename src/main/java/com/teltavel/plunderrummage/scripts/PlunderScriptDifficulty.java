/*
 * Adapts a difficulty script to Java calls: it reads a weight field once and forwards reward,
 * tooltip and map hooks to named script functions. Calls through invokeFunctionWithSafety supply a
 * fallback value; the others call the function directly. The numeric getters receive script
 * numbers as doubles and truncate them to int.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.plunderrummage.rewards.Reward;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;

public class PlunderScriptDifficulty extends PlunderScript 
{
	private float weight;
	
	public PlunderScriptDifficulty(String _scriptString) 
	{
		super(_scriptString);
		// A missing weight field falls back to 0.0. The value is read as a double and narrowed to
		// float once, at construction.
		weight = (float) ((double)getFieldSafety("weight", 0.0D));
	}
	
	public float getWeight()
	{
		return weight;
	}
	
	public List<String> getTipStrings(ItemStack stack)
	{
		// The fallback here is null, so callers must handle a missing tooltip list.
		return (List<String>) invokeFunctionWithSafety("getTipStrings", null, new Object[] {stack});
	}
	
	public void generateReward(ItemStack map, TileEntityChest reward, EntityPlayer player)
	{
		// The script function is named generateRewards, although the Java method is
		// generateReward.
		invokeFunction("generateRewards", new Object[] { map, reward, player });
	}
	
	public void loadReward(Reward reward)
	{
		invokeFunction("onRewardLoaded", new Object[] { reward });
	}
	
	public void onDifficultySelected(ItemStack map)
	{
		invokeFunction("onDifficultySelected", new Object[] { map });
	}
	
	public int getMinDistance(ItemStack map)
	{
		// The cast truncates toward zero: a script result of 12.7 becomes 12. A missing function
		// gives 0.
		return (int)(double) invokeFunctionWithSafety("getMinDistance", 0.0D, new Object[] { map });
	}
	
	public int getMaxDistance(ItemStack map)
	{
		return (int)(double) invokeFunctionWithSafety("getMaxDistance", 0.0D, new Object[] { map });
	}
	
	public int getMinRange(ItemStack map)
	{
		return (int)(double) invokeFunctionWithSafety("getMinRange", 0.0D, new Object[] { map });
	}
	
	public int getMaxRange(ItemStack map)
	{
		return (int)(double) invokeFunctionWithSafety("getMaxRange", 0.0D, new Object[] { map });
	}
	
	public int getMinStages(ItemStack map)
	{
		return (int)(double) invokeFunctionWithSafety("getMinStages", 0.0D, new Object[] { map });
	}
	
	public int getMaxStages(ItemStack map)
	{
		return (int)(double) invokeFunctionWithSafety("getMaxStages", 0.0D, new Object[] { map });
	}
	
	public String getDisplayDifficulty(ItemStack map)
	{
		// Falls back to the literal text Unknown Difficulty when the script gives no name.
		return (String) invokeFunctionWithSafety("getDisplayDifficulty", "Unknown Difficulty", new Object[] { map });
	}
	
	public void copyToMap(ItemStack newMap, ItemStack oldMap)
	{
		invokeFunction("copyToMap", new Object[] { newMap, oldMap });
	}
}
