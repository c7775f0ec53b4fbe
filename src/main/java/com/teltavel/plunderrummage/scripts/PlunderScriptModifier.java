/*
 * Adapts a reward-modifier script, which either targets one item by registry id or, with no itemId
 * field, applies globally.
 */
package com.teltavel.plunderrummage.scripts;

import net.minecraft.item.ItemStack;

public class PlunderScriptModifier extends PlunderScript 
{
	private String itemId;
	
	public PlunderScriptModifier(String _scriptString) 
	{
		super(_scriptString);
		itemId = (String)getFieldSafety("itemId", null);
	}
	
	public String getItemId()
	{
		return itemId;
	}
	
	public boolean getIsGlobal()
	{
		// A script without an itemId field is treated as global.
		return itemId == null;
	}
	
	public ItemStack modifyReward(ItemStack reward, String difficulty)
	{
		// When the function is missing, the unchanged reward stack is returned.
		return (ItemStack)invokeFunctionWithSafety("modifyReward", reward, new Object[] { reward, difficulty });
	}
}
