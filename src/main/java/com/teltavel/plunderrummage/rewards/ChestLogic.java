/*
 * Keeps a weighted list of rewards for each difficulty and turns a treasure map stack into a
 * filled chest placed in the world. generateChest needs xSearch and zSearch already in the stack's
 * mapInfo tag; generateSearchRegion writes them and then calls it. generateChest offsets again
 * from that centre to the real spot and stores it. getReward builds the chest, adds a next-stage
 * map while stages remain and leaves filling to the difficulty script, and spawnChest places the
 * chest. The static rewardLists map is shared state filled through addReward, and luck is a
 * PlunderLuck float kept in the player's entity data.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.NumberUtils;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;
import com.teltavel.plunderrummage.scripts.PlunderScriptModifier;
import com.teltavel.plunderrummage.scripts.PlunderScriptSpawner;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class ChestLogic {

	/**
	 * Returns the live map, so callers see every difficulty's list and can change it, including
	 * empty lists created by lookups.
	 */
	public static HashMap<String, List<WeightedRandomTreasure>> getAll()
	{
		return rewardLists;
	}
	
	/**
	 * Maps a difficulty name to its weighted rewards. Being static, it lasts for the whole
	 * process.
	 */
	private static HashMap<String, List<WeightedRandomTreasure>> rewardLists = new HashMap();
	
	/**
	 * Returns the list of rewards for a given difficulty
	 * <p>If none are available, an empty list is returned
	 */
	public static List<WeightedRandomTreasure> getRewardList(String difficulty)
	{
		List<WeightedRandomTreasure> rew = rewardLists.get(difficulty);
		// An unknown difficulty gets a new empty list stored under its name, so later addReward
		// calls and getAll see that same list.
		if (rew == null)
		{
			rew = new ArrayList();
			rewardLists.put(difficulty, rew);
		}
		
		return rew;
	}
	
	/**
	 * Returns the list of rewards for a given difficulty, with the player's luck
	 * taken into account
	 * <p>If none are available, an empty list is returned
	 */
	public static List<WeightedRandomTreasure> getRewardList(String difficulty, EntityPlayer player)
	{
		List<WeightedRandomTreasure> rew = getRewardList(difficulty);
		
		if (!PlunderRummage.plunderLuck) return rew;
		
		float luck = player.getEntityData().func_74760_g("PlunderLuck");
		
		// Builds a new list and leaves the stored one alone, so luck affects only this draw.
		List<WeightedRandomTreasure> ret = new ArrayList();
		for (WeightedRandomTreasure t : rew) {
			Reward old = t.theObject;
			// The same luck is added to every weight, which narrows the gaps between them: weights
			// 1 and 9 with luck 10 become 11 and 19.
			Reward newReward = new Reward(old.treasure, old.minChance, old.maxChance, old.luck, old.weight + luck, old.name);
			ret.add(new WeightedRandomTreasure(newReward.weight, newReward));
		}
		return ret;
	}
	
	/**
	 * Add a reward to the given difficulty
	 */
	public static void addReward(Reward reward, String difficulty)
	{
		// There is no duplicate check, so the same reward added twice has two entries.
		getRewardList(difficulty).add(new WeightedRandomTreasure(reward.weight, reward));
	}
	
	/**
	 * Generate a random reward for the given stack
	 */
	public static TileEntityTreasureChest getReward(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		// The chest is made at the target coordinates in the player's world, and generateChest
		// passes it to spawnChest.
		TileEntityTreasureChest reward = TileEntityTreasureChest.getNewTreasureChest(x, y, z, 0xffffff, player.field_70170_p);
		
		String difficulty = TaggingUtility.getString(stack, "mapInfo", "difficulty");
		PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficulty);
		int stages = TaggingUtility.getInt(stack, "mapInfo", "stages");
		
		// add a map to the chest
		if (stages > 1)
		{
			// While stages remain, the chest carries the next map, one stage shorter: a 3-stage
			// hunt gives maps of 2 and then 1 stage, and the last chest has none. The map type is
			// drawn from the map scripts for the same difficulty. The map goes into slot 0 before
			// generateReward runs, so filling that looks for free slots leaves it in place.
			ItemStack map = new ItemStack(PlunderItems.itemTreasureMap);
			String type = MasterManagerPlunderRummage.instance.managerMap.getRandom(new Random(), TaggingUtility.getString(stack, "mapInfo", "difficulty")).getScriptName();
			// This chest's coordinates are passed as the new map's position.
			ItemTreasureMap.setAttributes(map, x, y, z, difficulty, stages - 1, type);
			
			diff.copyToMap(map, stack);
			
			reward.func_70299_a(0, map);
		}
		
		diff.generateReward(stack, reward, player);
		
		return reward;
	}
	
	/**
     * Generates chest contents from the loot passed
     */
    public static boolean generateChestContents(Random random, TileEntityTreasureChest chest, List<WeightedRandomTreasure> contents, int count, String difficulty, EntityPlayer player)
    {
    	// Skips filling when the chest or the player is null, and returns true either way.
    	if (chest != null && player != null)
    		generateChestContents(random, contents, chest, count, difficulty, player);
        return true;
    }

    /**
     * Starts at a random slot and walks forward, wrapping to 0, until it finds an empty slot;
     * tries counts the full slots passed. With 27 slots, a start of 25 and slots 25 and 26 full,
     * it returns 0. It returns -1 only when tries reaches the size, meaning every slot is full.
     * The inventory needs at least one slot, since nextInt rejects 0.
     */
    private static int getFreeSlot(IInventory inv)
    {
    	int tries = 0;
    	Random r = new Random();
    	int slot = r.nextInt(inv.func_70302_i_());
    	while (inv.func_70301_a(slot) != null && tries < inv.func_70302_i_()) {
    		++slot;
    		if (slot == inv.func_70302_i_()) slot = 0;
    		++tries;
    	}
    	return tries == inv.func_70302_i_() ? -1 : slot;
    }
    
    /**
     * Generates chest contents from the loot passed
     */
    private static void generateChestContents(Random random, List<WeightedRandomTreasure> treasures, IInventory inventory, int count, String difficulty, EntityPlayer player)
    {
    	// Each of the count draws picks one weighted entry. A draw whose stack is null, or that
    	// finds no free slot, adds nothing but still counts, so count is an upper bound.
    	for (int i = 0; i < count; ++i)
        {
            WeightedRandomTreasure treasure = WeightedRandomFloat.getRandomItem(random, treasures);
            int chance = treasure.theObject.minChance + random.nextInt(treasure.theObject.maxChance-treasure.theObject.minChance + 1);
            ItemStack item = treasure.theObject.treasure.func_77946_l();
            int slot = getFreeSlot(inventory);
            if (item != null && slot > -1)
            {
            	// Item-specific modifiers run before global ones. Each gets the previous
            	// modifier's output, so later modifiers see earlier changes.
            	if (MasterManagerPlunderRummage.instance.managerModifier.specificModifiers.get(item.func_77973_b()) != null)
            	{
            		List<PlunderScriptModifier> specific = MasterManagerPlunderRummage.instance.managerModifier.specificModifiers.get(item.func_77973_b());
            		for (PlunderScriptModifier mod : specific)
            		{
            			item = mod.modifyReward(item, difficulty);
            		}
            	}
            	for (PlunderScriptModifier mod : MasterManagerPlunderRummage.instance.managerModifier.globalModifiers)
            	{
            		item = mod.modifyReward(item, difficulty);
            	}
            	inventory.func_70299_a(slot, item);
            	if (PlunderRummage.plunderLuck)
            	{
            		// The drawn reward's luck, which may be negative, is added to the player's
            		// stored luck and the sum is floored at 0: stored 0.5 plus reward luck -2
            		// gives 0.
            		float luck = treasure.theObject.luck;
            		float newLuck = player.getEntityData().func_74760_g("PlunderLuck") + luck;
            		newLuck = newLuck < 0 ? 0 : newLuck;
            		player.getEntityData().func_74776_a("PlunderLuck", newLuck);
            	}
            }
        }
    }
    
	public static void generateChest(ItemStack stack, World world, EntityPlayer player)
    {
    	// Only the server side places chests and writes coordinates; on the client the call does
    	// nothing.
    	if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
    	{
	    	String d = TaggingUtility.getString(stack, "mapInfo", "difficulty");
	    	PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(d);
	    	
	    	// Uses the difficulty's range bounds, not the distance bounds that
	    	// generateSearchRegion uses.
	    	int min = diff.getMinRange(stack);
	    	int max = diff.getMaxRange(stack);
	
	    	// Both axes share one angle in degrees, but x and z each draw their own distance in
	    	// [min, max], so the spot does not lie on a single circle. With min 10, max 20 and
	    	// angle 90, sin is 1 and cos is near 0, so x moves 10 to 20 blocks and z stays at
	    	// about zSearch. The int cast truncates toward zero.
	    	int angle = world.field_73012_v.nextInt(360);
	    	int x = (int) (TaggingUtility.getInt(stack, "mapInfo", "xSearch") + ((double) min + world.field_73012_v.nextInt(max - min + 1)) * Math.sin(Math.PI * angle / 180));
	    	int z = (int) (TaggingUtility.getInt(stack, "mapInfo", "zSearch") + ((double) min + world.field_73012_v.nextInt(max - min + 1)) * Math.cos(Math.PI * angle / 180));
	    	int y = world.func_72825_h(x, z);
	    	
	    	// The real spot is written into mapInfo before the chest is built, alongside the
	    	// search centre.
	    	TaggingUtility.setInt(stack, "mapInfo", "xActual", x);
	    	TaggingUtility.setInt(stack, "mapInfo", "yActual", y);
	    	TaggingUtility.setInt(stack, "mapInfo", "zActual", z);
	    	
	        BiomeGenBase biome = world.func_72807_a(x, z);
	        
	        TileEntityTreasureChest reward = getReward(stack, x, y, z, player);
	        spawnChest(world, biome, x, y, z, reward, d);
	        
	        // Debug output: tells the player the exact spot and biome, and when luck is enabled,
	        // their luck rounded to 0.01.
	        if (PlunderRummage.plunderCheat)
	        {
	        	// Names starting with a vowel, in either case, get "an".
	        	String article = startsWithVowel(biome.field_76791_y) ? "an" : "a";
	        	player.func_145747_a(new ChatComponentText(String.format("More accurately, the chest is located at (%d, %d, %d) in what looks to be %s %s", x, y, z, article, biome.field_76791_y)));
	        	System.out.println(String.format("Actually spawned chest at %d, %d, %d in %s %s biome", x, y, z, article, biome.field_76791_y));
	        	
	        	if (PlunderRummage.plunderLuck)
	        		player.func_145747_a(new ChatComponentText("Your current luck is " + NumberUtils.roundToNearest(player.getEntityData().func_74760_g("PlunderLuck"), 0.01)));
	        }
    	}
    }
    
    /**
     * Ignores case, so "Ocean" starts with a vowel.
     */
    public static boolean startsWithVowel(String name)
    {
    	// An empty name gives false, and y does not count as a vowel.
    	name = name.toLowerCase();
    	return name.startsWith("a") || name.startsWith("e") || 
	    			name.startsWith("i") || name.startsWith("o") ||
	    			name.startsWith("u");
    }
    
    public static void generateSearchRegion(ItemStack stack, World world, EntityPlayer player)
    {
    	// The generateCoords flag makes this run once per stack: it is set before generateChest is
    	// called, so later calls skip both steps. The search centre is offset from xCoord and
    	// zCoord using the distance bounds, in the same way generateChest offsets the chest from
    	// the centre.
    	if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER && !TaggingUtility.getBoolean(stack, "mapInfo", "generateCoords"))
    	{
    		String d = TaggingUtility.getString(stack, "mapInfo", "difficulty");
    		PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(d);
    		
	    	int min = diff.getMinDistance(stack);
	    	int max = diff.getMaxDistance(stack);
	    	int angle = world.field_73012_v.nextInt(360);
	    	int x = (int) (TaggingUtility.getInt(stack, "mapInfo", "xCoord") + ((double) min + world.field_73012_v.nextInt(max - min + 1)) * Math.sin(Math.PI * angle / 180));
	    	int z = (int) (TaggingUtility.getInt(stack, "mapInfo", "zCoord") + ((double) min + world.field_73012_v.nextInt(max - min + 1)) * Math.cos(Math.PI * angle / 180));
	    	int y = world.func_72825_h(x, z);
	    	
	    	TaggingUtility.setBoolean(stack, "mapInfo", "generateCoords", true);
	    	TaggingUtility.setInt(stack, "mapInfo", "xSearch", x);
	    	TaggingUtility.setInt(stack, "mapInfo", "ySearch", y);
	    	TaggingUtility.setInt(stack, "mapInfo", "zSearch", z);
	    	
	    	generateChest(stack, world, player);
    	}
    }
    
    public static boolean spawnChest(World world, BiomeGenBase biome, int x, int y, int z, TileEntityTreasureChest reward, String difficulty)
    {
    	// Placement goes through a WorldCell that holds the world, the position and the filled
    	// chest.
    	WorldCell cell = new WorldCell(world, x, y, z, reward);
    	if (PlunderRummage.plunderSpawners)
	    {
    		// With spawners enabled, a script chosen by cell, biome name and difficulty builds the
    		// site, and the direct placement is skipped. If no script is chosen, or spawners are
    		// off, the treasure is placed at the cell's own position. The result is true on every
    		// path.
    		PlunderScriptSpawner sp = MasterManagerPlunderRummage.instance.managerSpawner.getRandom(cell, biome.field_76791_y, new Random(), difficulty);
    		if (sp != null)
    		{
    			sp.generate(cell, difficulty);
    			return true;
    		}
	    }
    	cell.placeTreasure(0, 0, 0);
    	return true;
    }
    
}
