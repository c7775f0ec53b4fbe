/*
 * Manages map-type scripts and picks one at random with weights that each script computes for a
 * given difficulty.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.guffcore.utility.WeightedRandomObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScriptManagerMap extends PlunderScriptManager<PlunderScriptMap> 
{
	public String getTypeName()
	{
		return "Map";
	}

	@Override
	public PlunderScriptMap newScript(String string)
	{
		return new PlunderScriptMap(string);
	}
	
	/**
	 * Each map's weight is requested from its script for the given difficulty on every call, so a
	 * map can be rare at one difficulty and common at another.
	 */
	public PlunderScriptMap getRandom(Random random, String difficulty)
	{
		List<WeightedRandomObject<PlunderScriptMap>> list = new ArrayList<WeightedRandomObject<PlunderScriptMap>>();
		for(PlunderScriptMap map : scripts.values())
		{
			float weight = map.getWeight(difficulty);
			WeightedRandomObject<PlunderScriptMap> weighted = new WeightedRandomObject<PlunderScriptMap>(weight, map);
			list.add(weighted);
		}

		WeightedRandomObject<PlunderScriptMap> ret = WeightedRandomFloat.getRandomItem(random, list);
		
		return ret.theObject;
	}
}
