/*
 * Holds the single shared instance that owns the four script managers for difficulties, maps,
 * modifiers and spawners. It supplies the root directory and the base name used by the core script
 * framework.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.api.scripts.MasterManager;
import com.teltavel.plunderrummage.main.PlunderRummage;

public class MasterManagerPlunderRummage extends MasterManager<PlunderScriptManager>
{
	public ScriptManagerDifficulty managerDifficulty;
	public ScriptManagerMap managerMap;
	public ScriptManagerModifier managerModifier;
	public ScriptManagerSpawner managerSpawner;
	
	/**
	 * Each PlunderScriptManager constructor reads this field. The managers are therefore built in
	 * init, after this assignment, rather than while the instance is being constructed.
	 */
	public static final MasterManagerPlunderRummage instance = new MasterManagerPlunderRummage();
	
	public void init()
	{
		managerDifficulty = new ScriptManagerDifficulty();
		managerMap = new ScriptManagerMap();
		managerModifier = new ScriptManagerModifier();
		managerSpawner = new ScriptManagerSpawner();
	}

	public String getRoot()
	{
		return PlunderRummage.proxy.getRootDir();
	}

	public String getBaseName()
	{
		return "Plunder Rummage";
	}
}
