// Core library replacement (written here from its callers): one JavaScript script in its own engine.
// The script's numbers come back as Double and JS arrays as java.util.List; a default comes back as given; a missing
// or failing function is printed.
package com.teltavel.guffcore.api.scripts;

import java.util.ArrayList;
import java.util.List;

import javax.script.Invocable;
import javax.script.ScriptEngine;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.openjdk.nashorn.api.scripting.ScriptObjectMirror;

public class ScriptBase {
	private final ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine();

	public ScriptBase(String script) {
		try {
			engine.eval(script);
		} catch (Exception e) {
			System.err.println("Script error: " + e.getMessage());
		}
	}

	public String getScriptName() {
		return (String) getFieldSafety("name", null);
	}

	/** the script's top-level variable, or dflt when it is undefined */
	public Object getFieldSafety(String name, Object dflt) {
		return orDefault(engine.get(name), dflt);
	}

	public Object invokeFunction(String name, Object[] args) {
		try {
			return ((Invocable) engine).invokeFunction(name, args);
		} catch (Exception e) {
			System.err.println(getScriptName() + ": " + name + " failed: " + e.getMessage());
			return null;
		}
	}

	/** the function's result, or dflt when it is missing, fails or returns nothing */
	public Object invokeFunctionWithSafety(String name, Object dflt, Object[] args) {
		return orDefault(invokeFunction(name, args), dflt);
	}

	private static Object orDefault(Object value, Object dflt) {
		if (value == null || ScriptObjectMirror.isUndefined(value)) return dflt;
		if (value instanceof Number) return ((Number) value).doubleValue();
		if (value instanceof ScriptObjectMirror && ((ScriptObjectMirror) value).isArray()) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : ((ScriptObjectMirror) value).values()) list.add(orDefault(o, null));
			return list;
		}
		return value;
	}
}
