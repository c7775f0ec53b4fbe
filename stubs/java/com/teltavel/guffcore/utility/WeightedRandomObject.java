// Core library replacement (written here from its callers): an object with a float weight.
package com.teltavel.guffcore.utility;

public class WeightedRandomObject<T> {
	public final float weight;
	public final T theObject;

	public WeightedRandomObject(float weight, T obj) {
		this.weight = weight;
		theObject = obj;
	}
}
