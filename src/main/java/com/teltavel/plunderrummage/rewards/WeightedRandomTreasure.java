/*
 * Pairs a Reward with its float weight for WeightedRandomFloat to draw from.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.WeightedRandomObject;

public class WeightedRandomTreasure extends WeightedRandomObject<Reward>{

	public WeightedRandomTreasure(float weight, Reward reward)
	{
		super(weight, reward);
	}

}
