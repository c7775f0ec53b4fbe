/*
 * Manages modifier scripts and keeps two indexes next to the base collection: global modifiers in
 * a set, and item-specific ones in lists keyed by the resolved Item. Both indexes are filled in
 * newScript and emptied in resetScripts.
 */
package com.teltavel.plunderrummage.scripts;

import cpw.mods.fml.common.registry.GameData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;

public class ScriptManagerModifier extends PlunderScriptManager<PlunderScriptModifier>
{
	public HashMap<Item, List<PlunderScriptModifier>> specificModifiers = new HashMap<Item, List<PlunderScriptModifier>>();
	public Set<PlunderScriptModifier> globalModifiers = new HashSet<PlunderScriptModifier>();
	
	public String getTypeName()
	{
		return "Modifier";
	}
	
	@Override
	public void resetScripts()
	{
		super.resetScripts();
		// Clears the indexes along with the base scripts, so a reload does not keep modifiers from
		// the previous load.
		specificModifiers.clear();
		globalModifiers.clear();
	}

	@Override
	public PlunderScriptModifier newScript(String string)
	{
		PlunderScriptModifier script = new PlunderScriptModifier(string);
		if(script.getIsGlobal()) globalModifiers.add(script);
		else
		{
			// The item id is looked up in the item registry. An id with no matching item makes
			// this method return null, and the script is left out of both indexes.
			Item item = GameData.getItemRegistry().func_82594_a(script.getItemId());
			if(item == null) return null;
				
			List<PlunderScriptModifier> scriptList = specificModifiers.get(item);
			if(scriptList == null)
			{
				scriptList = new ArrayList<PlunderScriptModifier>();
				specificModifiers.put(item, scriptList);
			}
			// Several modifiers can target one item; they are kept in the order they were loaded.
			scriptList.add(script); 
		}
		return script;
	}
}
