/*
 * Converts a Reward to and from a JSON object with the keys name, id, meta, min, max, weight, luck
 * and tag. Items are stored by registry name, and NBT goes through JsonHandlerNBT.
 */
package com.teltavel.plunderrummage.rewards;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.teltavel.guffcore.api.JsonHandler;
import com.teltavel.guffcore.api.JsonHandlerNBT;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class JsonHandlerReward implements JsonHandler<Reward> {

	@Override
	public JsonObject toJson(Reward reward) {
		JsonObject json = new JsonObject();
		
		String name = reward.name;
		String id = GameData.getItemRegistry().func_148750_c(reward.treasure.func_77973_b());
		int meta = reward.treasure.func_77960_j();
		int min = reward.minChance;
		int max = reward.maxChance;
		float weight = reward.weight;
		float luck = reward.luck;

		json.add("name", new JsonPrimitive(name));
		json.add("id", new JsonPrimitive(id));
		// Meta 0 is left out, and fromJson reads a missing meta as 0, so both directions agree.
		if (meta > 0)
			json.add("meta", new JsonPrimitive(meta));
		json.add("min", new JsonPrimitive(min));
		json.add("max", new JsonPrimitive(max));
		json.add("weight", new JsonPrimitive(weight));
		if (luck > 0.0f) {
			json.add("luck", new JsonPrimitive(luck));
		}
		if (reward.treasure.func_77978_p() != null)
		{
				JsonObject tagJson = new JsonHandlerNBT().toJson(reward.treasure.func_77978_p());
				json.add("tag", tagJson);
		}
		return json;
	}
	
	@Override
	public Reward fromJson(JsonObject json) {
		String name = json.get("name").getAsString();
		Item base = GameData.getItemRegistry().func_82594_a(json.get("id").getAsString());
		ItemStack t = new ItemStack(base);
		// The stack always holds one item. Meta and then the tag are applied before any weight or
		// luck is computed, so the calculators see the finished stack.
		int meta = 0;
		if (json.has("meta"))
		{
			meta = json.get("meta").getAsInt();
			t = new ItemStack(base, 1, meta);
		}
		if (json.has("tag"))
		{
			NBTTagCompound nbt = new JsonHandlerNBT().fromJson(json.getAsJsonObject("tag"));
			t.func_77982_d(nbt);
		}
		int min = json.get("min").getAsInt();
		int max = json.get("max").getAsInt();
		
		float weight = 0.0f;
		// A missing weight stays 0. A string value of any content means the weight is computed
		// from the item's CV by RewardHelper.
		if (json.has("weight"))
		{
			if (json.get("weight").getAsJsonPrimitive().isString())
			{
				weight = RewardHelper.calculateWeight(t);
			}
			else weight = json.get("weight").getAsFloat();
		}
		
		float luck = 0.0f;
		if (json.has("luck"))
		{
			// A string luck is derived from the item's computed weight, not from the weight given
			// in the JSON.
			if (json.get("luck").getAsJsonPrimitive().isString())
			{
				luck = RewardHelper.calculateLuck(t);
			}
			else luck = json.get("luck").getAsFloat();
		}
		
		// Reward takes luck before weight.
		return new Reward(t, min, max, luck, weight, name);
	}
	
}
