/*
 * Base for this mod's script managers; each one registers with the shared
 * MasterManagerPlunderRummage instance.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.api.scripts.ScriptManager;

public abstract class PlunderScriptManager<S extends PlunderScript> extends ScriptManager<S>
{	
	protected PlunderScriptManager()
	{
		super(MasterManagerPlunderRummage.instance);
	}
}
