// Forge/FML stand-in (not FML's code): a registry of names ("minecraft:stone") and numeric ids.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FMLControlledNamespacedRegistry<T> {
	private final Map<String, T> byName = new LinkedHashMap<String, T>();
	private final Map<Object, String> names = new HashMap<Object, String>();
	private final Map<Integer, T> byId = new HashMap<Integer, T>();

	void add(int id, String name, T obj) {
		byName.put(name, obj);
		names.put(obj, name);
		byId.put(id, obj);
	}

	/** getObject; a name without a domain is taken as minecraft's */
	public T func_82594_a(String name) {
		return name == null ? null : byName.get(name.contains(":") ? name : "minecraft:" + name);
	}

	/** getNameForObject */
	public String func_148750_c(Object obj) {
		return names.get(obj);
	}

	/** getObjectById */
	public T func_148754_a(int id) {
		return byId.get(id);
	}

	public Iterable<T> typeSafeIterable() {
		return byName.values();
	}
}
