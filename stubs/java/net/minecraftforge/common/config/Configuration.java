// Forge stand-in (not Forge's code): a real config file, one "category { ... }" block per category, each entry
// under its comment as T:"name"=value. load() reads it; the getters give the stored value or the default and
// remember the entry; save() writes every entry back.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration {
	private static final Pattern ENTRY = Pattern.compile("\\s*([BI]):\"(.*)\"=(.*)");
	private final File file;
	/** category -> name -> entry; entries read from the file have no comment until a getter asks */
	private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<String, Map<String, String[]>>();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.exists()) return;
		try {
			String category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				Matcher m = ENTRY.matcher(line);
				if (line.trim().endsWith("{")) category = line.trim().replace("{", "").trim();
				else if (category != null && m.matches()) entries(category).put(m.group(2), new String[] { m.group(1), m.group(3).trim(), "" });
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Map<String, String[]> entries(String category) {
		Map<String, String[]> ret = categories.get(category.toLowerCase());
		if (ret == null) categories.put(category.toLowerCase(), ret = new LinkedHashMap<String, String[]>());
		return ret;
	}

	/** the stored value, or the default; remembers the entry with its comment */
	private String get(String type, String name, String category, String dflt, String comment) {
		String[] entry = entries(category).get(name);
		String value = entry == null ? dflt : entry[1];
		entries(category).put(name, new String[] { type, value, comment });
		return value;
	}

	public boolean getBoolean(String name, String category, boolean dflt, String comment) {
		String value = get("B", name, category, String.valueOf(dflt), comment);
		return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && dflt);
	}

	/** clamped to min..max; a value that is no number gives the default */
	public int getInt(String name, String category, int dflt, int min, int max, String comment) {
		int value;
		try {
			value = Integer.parseInt(get("I", name, category, String.valueOf(dflt), comment + " [range: " + min + " ~ " + max + ", default: " + dflt + "]"));
		} catch (NumberFormatException e) {
			value = dflt;
		}
		return Math.max(min, Math.min(max, value));
	}

	public void save() {
		try {
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			PrintWriter pw = new PrintWriter(file, "UTF-8");
			pw.println("# Configuration file");
			for (Map.Entry<String, Map<String, String[]>> category : categories.entrySet()) {
				pw.println();
				pw.println(category.getKey() + " {");
				for (Map.Entry<String, String[]> entry : category.getValue().entrySet()) {
					String[] e = entry.getValue();
					if (!e[2].isEmpty()) pw.println("    # " + e[2]);
					pw.println("    " + e[0] + ":\"" + entry.getKey() + "\"=" + e[1]);
					pw.println();
				}
				pw.println("}");
			}
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
