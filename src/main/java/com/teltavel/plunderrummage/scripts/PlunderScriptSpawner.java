/*
 * Adapts a structure-spawner script, which is tied to one biome name and decides whether and how
 * to build within a WorldCell.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.plunderrummage.rewards.WorldCell;

public class PlunderScriptSpawner extends PlunderScript 
{
	private String biomeName;
	
	public PlunderScriptSpawner(String _scriptString) 
	{
		super(_scriptString);
		// Spawners without a biomeName field are grouped under the name none.
		biomeName = (String) getFieldSafety("biomeName", "none");
	}
	
	public String getBiomeName()
	{
		return biomeName;
	}
	
	public void generate(WorldCell cell, String difficulty)
	{
		invokeFunction("generate", new Object[] { cell, difficulty } );
		// Runs after the script, so a script that never placed the chest still gets one at the
		// cell's base offset.
		if(!cell.treasurePlaced) cell.placeTreasure(0, 0, 0);
	}
	
	public boolean shouldGenerate(WorldCell cell, String difficulty)
	{
		return (boolean)invokeFunctionWithSafety("shouldGenerate", true, new Object[] { cell, difficulty });
	}
	
	public float getWeight(String difficulty)
	{
		return (float) ((double)invokeFunctionWithSafety("getWeight", 0.0D, new Object[] { difficulty }));
	}
}
