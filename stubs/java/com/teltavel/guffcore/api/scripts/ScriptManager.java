// Core library replacement (written here from its callers): the scripts of one type, loaded from
// <root>/Scripts/<type name>/*.js and kept by their name.
package com.teltavel.guffcore.api.scripts;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ScriptManager<S extends ScriptBase> {
	public final Map<String, S> scripts = new LinkedHashMap<String, S>();
	private final MasterManager<?> master;

	public ScriptManager(MasterManager<?> master) {
		this.master = master;
		master.managers.add(this);
	}

	public abstract S newScript(String string);

	public abstract String getTypeName();

	public S getScript(String name) {
		return scripts.get(name);
	}

	public void resetScripts() {
		scripts.clear();
	}

	public void loadScripts() {
		File[] files = new File(master.getRoot() + "/Scripts/" + getTypeName()).listFiles();
		if (files == null) return;
		Arrays.sort(files);
		for (File file : files) {
			if (!file.getName().endsWith(".js")) continue;
			try {
				S script = newScript(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
				if (script != null) scripts.put(script.getScriptName(), script);
			} catch (IOException e) {
				System.err.println("Could not read " + file + ": " + e);
			}
		}
	}
}
