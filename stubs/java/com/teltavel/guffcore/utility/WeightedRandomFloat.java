// Core library replacement (written here from its callers): draws one entry by float weight.
package com.teltavel.guffcore.utility;

import java.util.List;
import java.util.Random;

public class WeightedRandomFloat {
	/** null for an empty list */
	public static <T extends WeightedRandomObject<?>> T getRandomItem(Random random, List<T> list) {
		float total = 0;
		for (T entry : list) total += entry.weight;
		float r = random.nextFloat() * total;
		for (T entry : list) {
			r -= entry.weight;
			if (r < 0) return entry;
		}
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}
}
