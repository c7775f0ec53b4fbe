/*
 * Loads loot tables from the Table folder under the proxy's root directory into ChestLogic and the
 * matching difficulty scripts. One instance is created when the class loads, and init replaces it.
 * Each construction creates the folder and sets needsDownload when the folder is new or empty.
 * load reads .json tables directly and converts legacy .txt tables: it writes each one out as
 * .json and renames the original to .deprecated.
 */
package com.teltavel.plunderrummage.rewards;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltavel.guffcore.utility.CSVParser;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;

import cpw.mods.fml.common.registry.GameData;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.commons.io.FileUtils;

public class RewardManager {

	private boolean needsDownload = false;
	
	private static RewardManager instance = new RewardManager();
	
	/**
	 * The static instance builds this path, so PlunderRummage.proxy must be set before this class
	 * is first used.
	 */
	private File dir = new File(PlunderRummage.proxy.getRootDir() + "/Table");

	private RewardManager()
	{
		makeDirectory();
	}
	
	public static RewardManager getInstance()
	{
		return instance;
	}
	
	private void makeDirectory() {
		if (!dir.exists())
		{
			needsDownload = true;
			dir.mkdirs();
		}
		else
		{
			if (dir.list().length == 0)
				needsDownload = true;
		}
	}
	
	public static void init()
	{
		instance = new RewardManager();
	}

	public File getDir()
	{
		return dir;
	}
	
	public boolean needsDownloaded()
	{
		return needsDownload;
	}

	public void load() {
		
		// The file list is taken once, so .json files written during conversion are not read again
		// in this pass; their rewards were already added from the .txt.
		File[] tables = dir.listFiles();
		
		Gson gson = new Gson();
		
		//For every table file, add the rewards parsed from that file to their difficulty.
		//Old .txt tables are converted to .json.
		for (File table : tables)
		{
			try
			{
				if (table.getName().endsWith(".json"))
				{
					String fileName = table.getName().replace(".json", "");
					// The difficulty is everything after the first dot of the name without its
					// extension: tables.hard.json gives hard, and a name with no dot uses the
					// whole name.
					String diff = fileName.substring(fileName.indexOf(".")+1,fileName.length());
					
					JsonArray jsonArray = gson.fromJson(FileUtils.readFileToString(table), JsonArray.class);
					
					JsonHandlerReward parser = new JsonHandlerReward();
					
					// Rewards are appended to what ChestLogic already holds, and nothing here
					// clears the lists. A difficulty with no script still gets its rewards in
					// ChestLogic.
					for (JsonElement json : jsonArray)
					{
						Reward reward = parser.fromJson(json.getAsJsonObject());
						ChestLogic.addReward(reward, diff);
						PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(diff);
						if (difficulty != null) difficulty.loadReward(reward);
					}
				}
				else if (table.getName().endsWith(".txt"))
				{
					String fileName = table.getName().replace(".txt", "");
					//Difficulty name is the part right of the first . in the file name
					String diff = fileName.substring(fileName.indexOf(".")+1,fileName.length());
					
					FileReader fStreamIn = new FileReader(table);
					Scanner sc = new Scanner(fStreamIn);
					
					JsonArray rewardsJson = new JsonArray();
					
					while(sc.hasNext())
					{
						// A legacy line has comma-separated fields: the first is the name, and
						// CSVParser reads the rest by key with ':' as its separator. The id field
						// may hold two numbers split by &, the second being meta, as in 5&2.
						String current = sc.nextLine();
						try
						{
							String[] information = current.split(",");
							CSVParser p = new CSVParser(":", information);
							String name = information[0];
							int[] idmeta = p.parseIntArray("id", "&", new String[0]);
							int id = idmeta[0];
							int meta = idmeta.length == 2 ? idmeta[1] : 0;
							int min = p.parseInt("min");
							int max = p.parseInt("max");
							float weight = p.parseFloat("weight");
							float luck = p.parseFloat("luck");
							// Items are looked up by numeric id, and a line with an unknown id is
							// skipped without a message.
							Item base = GameData.getItemRegistry().func_148754_a(id);
							if (base != null)
							{
								ItemStack rewardStack = new ItemStack(base, 1, meta);
								Reward reward = new Reward(rewardStack, min, max, luck, weight, name);
								ChestLogic.addReward(reward, diff);
								PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(diff);
								if (difficulty != null) difficulty.loadReward(reward);
								JsonObject rewardJson = new JsonHandlerReward().toJson(reward);
								rewardsJson.add(rewardJson);
							}
						}
						catch (Exception e)
						{
							// A bad line is printed and skipped, and the rest of the file still
							// loads.
							System.err.println("Check this line in file " + table.getName() + ":");
							System.err.println(current);
						}
					}
					sc.close();
					fStreamIn.close();
					
					// Only the lines that parsed reach the new .json. When the rename succeeds, a
					// later load does not convert the .txt again.
					File dep = new File(table.getPath().replace(".txt", ".deprecated"));
					if (!table.renameTo(dep))
						System.out.println("File was not renamed!");
					
					File output = new File(table.getPath().replace(".txt", ".json"));
					PrintWriter writer = new PrintWriter(output);
					
					// Entries are separated by a comma and a newline, and the array is closed
					// after the last one; an empty table writes [].
					writer.print("[");
					for (int i = 0; i < rewardsJson.size()-1; i++)
						writer.println(rewardsJson.get(i).toString() + ",");
					if (rewardsJson.size() > 0)
						writer.println(rewardsJson.get(rewardsJson.size()-1) + "]");
					else
						writer.println("]");
					
					writer.close();
				}
					
			}
			catch (Exception e)
			{
				// A failure in one file is printed and loading moves on to the next file.
				e.printStackTrace();
			}
		}
		
		// The total counts every difficulty in ChestLogic, including entries added before this
		// load.
		int t = 0;
		for (List<WeightedRandomTreasure> list : ChestLogic.getAll().values())
		{
			t += list.size();
		}
		
		System.out.println("Total rewards loaded: " + t);
	}
	
}
