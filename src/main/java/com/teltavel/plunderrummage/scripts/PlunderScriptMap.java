/*
 * Adapts a map-type script to Java calls for tooltips, weighting per difficulty, chest generation
 * and activation. World and player objects are wrapped in WorldWrapper and PlayerWrapper before
 * they reach the script, while item stacks are passed as they are.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.scripting.PlayerWrapper;
import com.teltavel.guffcore.scripting.WorldWrapper;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlunderScriptMap extends PlunderScript 
{
	public PlunderScriptMap(String _scriptString) 
	{
		super(_scriptString);
	}
	
	public List<String> getTipStrings(ItemStack stack)
	{
		return (List<String>) invokeFunctionWithSafety("getTipStrings", null, new Object[] {stack});
	}
	
	public float getWeight(String difficulty)
	{
		// The difficulty name is the only argument. A missing function gives weight 0.
		return (float)((double)invokeFunctionWithSafety("getWeight", 0.0D, new Object[] { difficulty }));
	}
	
	public boolean shouldGenerateChest(ItemStack stack, World world, EntityPlayer player)
	{
		// Falls back to true, so a map type without the function hides a chest like any other.
		return (Boolean)invokeFunctionWithSafety("shouldGenerateChest", true, new Object[] { new WorldWrapper(world), new PlayerWrapper(player) });
	}
	
	public void onMapActivate(ItemStack stack, World world, EntityPlayer player)
	{
		invokeFunction("onMapActivate", new Object[] { stack, new WorldWrapper(world), new PlayerWrapper(player) });
	}
	
	public String playerActivateString(ItemStack stack, World world, EntityPlayer player )
	{
		// Returns null when the script gives no message.
		return (String)invokeFunctionWithSafety("playerActivateString", null, new Object[] { stack, new WorldWrapper(world), new PlayerWrapper(player) });
	}
	
	public void onTypeSelected(ItemStack map)
	{
		invokeFunction("onTypeSelected", new Object[] { map });
	}
}
