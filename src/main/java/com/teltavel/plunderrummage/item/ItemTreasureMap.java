/*
 * Treasure-map item whose stack data under the "mapInfo" group holds an origin, a difficulty name,
 * a stage count and a map-type name. setAttributes writes these fields, and the tooltip and use
 * handlers read them back and look both names up in the script managers. Stacks come either from
 * the creative list, one per difficulty and map-type pair at origin (0, 64, 0), or from
 * generateRandomMap at an entity's position.
 */
package com.teltavel.plunderrummage.item;

import com.teltavel.guffcore.scripting.LivingWrapper;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;
import com.teltavel.plunderrummage.scripts.PlunderScriptMap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ItemTreasureMap extends Item {

	public ItemTreasureMap() {
		super();
		this.func_77625_d(1);
		this.func_111206_d("plunderrummage:treasureMap");
		this.func_77637_a(CreativeTabs.field_78035_l);
		this.func_77655_b("itemTreasureMap");
	}

	/**
	 * The difficulty lines appear only when the stored difficulty name resolves to a script.
	 * Map-type tips are appended on their own, so a map with an unknown difficulty can still show
	 * them.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		String d = TaggingUtility.getString(stack, "mapInfo", "difficulty");
		PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(d);

		if (difficulty != null) {
			int originX = TaggingUtility.getInt(stack, "mapInfo", "xCoord");
			int originY = TaggingUtility.getInt(stack, "mapInfo", "yCoord");
			int originZ = TaggingUtility.getInt(stack, "mapInfo", "zCoord");
			int stages = TaggingUtility.getInt(stack, "mapInfo", "stages");

			list.add("Difficulty: " + difficulty.getScriptName());
			list.add("Stages: " + stages);
			list.add(String.format("Origin: (%d, %d, %d)", originX, originY, originZ));

			List<String> tipStrings = difficulty.getTipStrings(stack);
			if (tipStrings != null && !tipStrings.isEmpty()) {
				list.addAll(tipStrings);
			}
		}

		String m = TaggingUtility.getString(stack, "mapInfo", "mapType");
		PlunderScriptMap map = MasterManagerPlunderRummage.instance.managerMap.getScript(m);

		if (map != null) {
			List<String> tipStrings = map.getTipStrings(stack);
			if (tipStrings != null && !tipStrings.isEmpty()) {
				list.addAll(tipStrings);
			}
		}
	}

	/**
	 * When the player's field_71093_bK is not 0, this only sends a chat message, and only when
	 * field_72995_K is set. If the map type wants a chest and the "generateCoords" flag is unset,
	 * ChestLogic builds a search region. Otherwise the map-type script handles activation. The
	 * same stack instance is always returned.
	 */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (player.field_71093_bK == 0) {
			String m = TaggingUtility.getString(stack, "mapInfo", "mapType");
			PlunderScriptMap type = MasterManagerPlunderRummage.instance.managerMap.getScript(m);

			if (type != null) {
				if (type.shouldGenerateChest(stack, world, player) && !TaggingUtility.getBoolean(stack, "mapInfo", "generateCoords")) {
					ChestLogic.generateSearchRegion(stack, world, player);
				} else {
					type.onMapActivate(stack, world, player);

					if (world.field_72995_K) {
						player.func_145747_a(new ChatComponentText(type.playerActivateString(stack, world, player)));
					}
				}
			}
		} else if (world.field_72995_K) {
			player.func_145747_a(new ChatComponentText("Why would anyone hide treasure here...?"));
		}

		return stack;
	}

	/**
	 * Builds one stack per difficulty and map-type pair, so 3 difficulties and 2 types list 6
	 * maps.
	 */
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		for (PlunderScriptDifficulty d : MasterManagerPlunderRummage.instance.managerDifficulty.scripts.values()) {
			for (PlunderScriptMap map : MasterManagerPlunderRummage.instance.managerMap.scripts.values()) {
				ItemStack stack = new ItemStack(this);
				Random rand = new Random();
				// Runs before the stage bounds are read, because both bounds take this same stack.
				d.onDifficultySelected(stack);

				int max = d.getMaxStages(stack);
				int min = d.getMinStages(stack);
				// Draws from an inclusive range: min 2 and max 5 give nextInt(4) + 2, which is 2
				// to 5. Equal bounds skip the draw.
				int stages = ((min != max) ?  rand.nextInt(max - min + 1) + min : max);

				setAttributes(stack, 0, 64, 0, d.getScriptName(), stages, map.getScriptName());
				list.add(stack);
			}
		}
	}

	public static void setAttributes(ItemStack stack, int x, int y, int z, String difficulty, int stages, String type) {
		TaggingUtility.setInt(stack, "mapInfo", "xCoord", x);
		TaggingUtility.setInt(stack, "mapInfo", "yCoord", y);
		TaggingUtility.setInt(stack, "mapInfo", "zCoord", z);
		TaggingUtility.setString(stack, "mapInfo", "difficulty", difficulty);
		TaggingUtility.setInt(stack, "mapInfo", "stages", stages);
		TaggingUtility.setString(stack, "mapInfo", "mapType", type);
	}

	/**
	 * Every draw uses the entity world's Random. The map type is picked using the chosen
	 * difficulty's name, so it depends on that difficulty. Both selection hooks run on the stack
	 * before its stage bounds are read.
	 */
	public static ItemStack generateRandomMap(LivingWrapper entity) {
		ItemStack ret = new ItemStack (PlunderItems.itemTreasureMap);
		Random r = entity.theEntity.field_70170_p.field_73012_v;

		PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getRandom(r);
		diff.onDifficultySelected(ret);

		PlunderScriptMap type = MasterManagerPlunderRummage.instance.managerMap.getRandom(r, diff.getScriptName());
		type.onTypeSelected(ret);

		// The casts truncate toward zero, so an entity at x = -3.7 gets origin x = -3.
		int x = (int) entity.getX();
		int y = (int) entity.getY();
		int z = (int) entity.getZ();
		int stages = r.nextInt(diff.getMaxStages(ret) - diff.getMinStages(ret) + 1) + diff.getMinStages(ret);

		setAttributes(ret, x, y, z, diff.getScriptName(), stages, type.getScriptName());
		return ret;
	}

}
