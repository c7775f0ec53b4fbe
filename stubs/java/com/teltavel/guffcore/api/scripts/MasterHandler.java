// Core library replacement (written here from its callers): starts a mod's managers, downloads its scripts
// when <root>/Scripts is missing or empty, and loads them.
package com.teltavel.guffcore.api.scripts;

import com.teltavel.guffcore.utility.Downloader;

import java.io.File;

public class MasterHandler {
	public static void register(MasterManager<?> master) {
		master.managers.clear();
		master.init();
		String[] present = new File(master.getRoot() + "/Scripts").list();
		if (present == null || present.length == 0) new Downloader(master.getBaseName(), "Scripts").download();
		for (ScriptManager<?> manager : master.managers) {
			manager.resetScripts();
			manager.loadScripts();
			System.out.println("Loaded " + manager.scripts.size() + " " + manager.getTypeName() + " scripts: " + manager.scripts.keySet());
		}
	}
}
