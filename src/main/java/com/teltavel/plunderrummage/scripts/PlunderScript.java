/*
 * Common base for every script type in this mod; it only forwards the script text to ScriptBase.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.api.scripts.ScriptBase;

public class PlunderScript extends ScriptBase {

	public PlunderScript(String _scriptString)
	{
		super(_scriptString);
	}
}
