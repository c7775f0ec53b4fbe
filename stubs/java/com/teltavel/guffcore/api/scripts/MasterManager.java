// Core library replacement (written here from its callers): a mod's set of script managers.
package com.teltavel.guffcore.api.scripts;

import java.util.ArrayList;
import java.util.List;

public abstract class MasterManager<M extends ScriptManager> {
	/** the managers that registered with this master */
	public final List<ScriptManager<?>> managers = new ArrayList<ScriptManager<?>>();

	public abstract void init();

	public abstract String getRoot();

	public abstract String getBaseName();
}
