/*
 * Manages difficulty scripts and picks one at random by each script's fixed weight field.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.guffcore.utility.WeightedRandomObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScriptManagerDifficulty extends PlunderScriptManager<PlunderScriptDifficulty>
{
	public String getTypeName()
	{
		return "Difficulty";
	}

	@Override
	public PlunderScriptDifficulty newScript(String string)
	{
		return new PlunderScriptDifficulty(string);
	}
	
	/**
	 * Rebuilds the weighted list from every loaded script on each call and hands it to
	 * WeightedRandomFloat. The choice therefore follows whatever set of scripts is loaded at the
	 * time of the call.
	 */
	public PlunderScriptDifficulty getRandom(Random random)
	{
		List<WeightedRandomObject<PlunderScriptDifficulty>> list = new ArrayList<WeightedRandomObject<PlunderScriptDifficulty>>();
		for(PlunderScriptDifficulty script : scripts.values())
		{
			float weight = script.getWeight();
			WeightedRandomObject<PlunderScriptDifficulty> weighted = new WeightedRandomObject<PlunderScriptDifficulty>(weight, script);
			list.add(weighted);
		}

		WeightedRandomObject<PlunderScriptDifficulty> ret = WeightedRandomFloat.getRandomItem(random, list);
		
		return ret.theObject;
	}
}
