// Core library replacement (written here from its callers): small number helpers.
package com.teltavel.guffcore.utility;

import java.util.Random;

public class NumberUtils {
	public static double roundToNearest(double value, double step) {
		return Math.round(value / step) * step;
	}

	/** +1 or -1 */
	public static int randomNextSign(Random random) {
		return random.nextBoolean() ? 1 : -1;
	}
}
