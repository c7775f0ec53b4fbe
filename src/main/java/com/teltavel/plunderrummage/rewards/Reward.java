/*
 * Holds one loot entry: the item stack, a min and max pair, a selection weight, a luck amount and
 * a name. The constructor takes luck before weight, unlike the field order, so check the argument
 * order when calling it.
 */
package com.teltavel.plunderrummage.rewards;

import net.minecraft.item.ItemStack;

public class Reward
{
    public ItemStack treasure;
    public int minChance;
    public int maxChance;
    public float weight;
    public float luck;
    public String name;
   
    public Reward(ItemStack treasure, int minChance, int maxChance, float luck, float weight, String name)
    {
        this.treasure = treasure;
        this.minChance = minChance;
        this.maxChance = maxChance;
        this.luck = luck;
        this.weight = weight;
        this.name = name;
    }
    
    public Reward copy()
    {
    	return new Reward(treasure.func_77946_l(), minChance, maxChance, luck, weight, name);
    }
    
}
