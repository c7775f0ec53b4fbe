// Core library replacement (written here from its callers): fields of the form key<sep>value.
// A missing or malformed key throws.
package com.teltavel.guffcore.utility;

import java.util.HashMap;
import java.util.Map;

public class CSVParser {
	private final Map<String, String> values = new HashMap<String, String>();

	public CSVParser(String separator, String[] fields) {
		for (String field : fields) {
			int i = field.indexOf(separator);
			if (i > 0) values.put(field.substring(0, i).trim(), field.substring(i + separator.length()).trim());
		}
	}

	private String get(String key) {
		String value = values.get(key);
		if (value == null) throw new IllegalArgumentException("missing " + key);
		return value;
	}

	public int parseInt(String key) {
		return Integer.parseInt(get(key));
	}

	public float parseFloat(String key) {
		return Float.parseFloat(get(key));
	}

	/** the value split at split, or dflt when the key is missing */
	public int[] parseIntArray(String key, String split, String[] dflt) {
		String[] parts = values.containsKey(key) ? get(key).split(java.util.regex.Pattern.quote(split)) : dflt;
		int[] ret = new int[parts.length];
		for (int i = 0; i < parts.length; i++) ret[i] = Integer.parseInt(parts[i].trim());
		return ret;
	}
}
