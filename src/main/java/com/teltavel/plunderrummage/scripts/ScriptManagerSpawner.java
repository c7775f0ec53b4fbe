/*
 * Manages spawner scripts grouped by biome name and picks one for a cell from those the scripts
 * allow. Scripts are grouped as they load, and the groups are cleared on reset. getRandom filters
 * a biome's spawners through shouldGenerate, weights the survivors by difficulty and draws one. It
 * returns null when none qualify.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.guffcore.utility.WeightedRandomObject;
import com.teltavel.plunderrummage.rewards.WorldCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ScriptManagerSpawner extends PlunderScriptManager<PlunderScriptSpawner>
{
	private HashMap<String, List<PlunderScriptSpawner>> organizedSpawners = new HashMap<String, List<PlunderScriptSpawner>>();
	
	public String getTypeName()
	{
		return "Spawner";
	}

	@Override
	public void resetScripts()
	{
		super.resetScripts();
		// Clears the biome groups with the base scripts so a reload starts from empty lists.
		organizedSpawners.clear();
	}
	
	@Override
	public PlunderScriptSpawner newScript(String string)
	{
		PlunderScriptSpawner script = new PlunderScriptSpawner(string);
		register(script);
		return script;
	}

	public PlunderScriptSpawner getRandom(WorldCell cell, String biome, Random random, String difficulty)
	{
		// Never null, because getSpawners creates an empty list for an unknown biome, so the empty
		// check is what catches biomes without spawners.
		List<PlunderScriptSpawner> spawners = getSpawners(biome);
		
		if(spawners == null || spawners.isEmpty()) return null;
	
		List<WeightedRandomObject<PlunderScriptSpawner>> list = new ArrayList<WeightedRandomObject<PlunderScriptSpawner>>();
		// Each spawner is asked shouldGenerate before its weight is read, so a rejected spawner
		// cannot be drawn even if it has a high weight.
		for(PlunderScriptSpawner spawner : spawners)
			if(spawner.shouldGenerate(cell, difficulty))
			{
				float weight = spawner.getWeight(difficulty);
				WeightedRandomObject<PlunderScriptSpawner> weighted = new WeightedRandomObject<PlunderScriptSpawner>(weight, spawner);
				list.add(weighted);
			}
		
		// Null is returned when every spawner for the biome declined this cell and difficulty.
		if(list.isEmpty()) return null;
		
		WeightedRandomObject<PlunderScriptSpawner> ret = WeightedRandomFloat.getRandomItem(random, list);
		
		return ret.theObject;
	}

	private List<PlunderScriptSpawner> getSpawners(String biome)
	{
		List<PlunderScriptSpawner> ret = organizedSpawners.get(biome);
		
		if(ret == null)
		{
			ret = new ArrayList<PlunderScriptSpawner>();
			// Stores the new empty list, so later lookups for the same biome find it without
			// creating another.
			organizedSpawners.put(biome, ret);
		}
		
		return ret;
	}
	
	private void register(PlunderScriptSpawner spawner)
	{
		// Groups by the exact biomeName string. Every spawner without that field shares the none
		// list.
		List<PlunderScriptSpawner> sp = organizedSpawners.get(spawner.getBiomeName());
		if(sp == null)
		{
			sp = new ArrayList<PlunderScriptSpawner>();
			organizedSpawners.put(spawner.getBiomeName(), sp);
		}
		sp.add(spawner);
	}
}
