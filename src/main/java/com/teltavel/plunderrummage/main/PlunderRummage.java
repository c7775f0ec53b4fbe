/*
 * Mod entry point. preInit creates the mod folder, registers the items, blocks, script manager and
 * chest tile entity, then reads four options from the config file into static fields. postInit
 * dumps the registered block, biome and item names to text files in the mod folder. It then
 * initialises the reward manager, downloads its table when needed and loads it.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.guffcore.api.scripts.MasterHandler;
import com.teltavel.guffcore.utility.Downloader;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.rewards.RewardManager;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameData;

import java.io.File;
import java.io.PrintWriter;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = PlunderRummage.MOD_ID, name = PlunderRummage.MOD_NAME, version = PlunderRummage.MOD_VERSION, useMetadata = true, dependencies = "after:GuffCore")
public class PlunderRummage {

	// Constants
	public static final String MOD_ID = "PlunderRummage";
	public static final String MOD_NAME = "Plunder Rummage";
	public static final String MOD_VERSION = "0.6.0";
	public static final String ROOT_PACKAGE = "com.teltavel.plunderrummage.main.";
	public static final String PROXY_CLIENT = ROOT_PACKAGE + "PlunderRummageProxyClient";
	public static final String PROXY_COMMON = ROOT_PACKAGE + "PlunderRummageProxy";

	/**
	 * FML assigns this field, and preInit assigns it again at its start.
	 */
	@Mod.Instance(MOD_ID)
	public static PlunderRummage instance;

	/**
	 * Chooses where the mod folder lives and how a message's player is resolved; the client proxy
	 * handles client-side messages and otherwise defers to the common proxy.
	 */
	@SidedProxy(clientSide = PROXY_CLIENT, serverSide = PROXY_COMMON)
	public static PlunderRummageProxy proxy;

	private static final String OPTIONS = "Options";
	/**
	 * These option values are filled in by preInit. Until then they hold Java's default values.
	 */
	public static boolean plunderLuck;
	public static boolean plunderCheat;
	public static int plunderDespawn;
	public static boolean plunderSpawners;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		instance = this;
		// Runs first so the mod folder exists before postInit writes the dump files into it.
		proxy.makeDirectories();

		PlunderItems.load();
		PlunderBlocks.load();

		MasterHandler.register(MasterManagerPlunderRummage.instance);
		TileEntity.func_145826_a(TileEntityTreasureChest.class, "Plunder Rummage Treasure Chest");

		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();

		plunderSpawners = config.getBoolean("Chest Spawners", OPTIONS, true, "Setting this to false will prevent special chest spawners from appearing!");
		plunderLuck = config.getBoolean("Luck", OPTIONS, true, "Luck helps you get better rewards. Dying will reset this!");
		plunderCheat = config.getBoolean("Cheat Mode", OPTIONS, false, "Cheat Mode will tell you the actual location of a chest. This is server-side only!");
		// The config clamps this to 100..1728000 ticks. The default of 2400 is two minutes at the
		// 20 ticks per second implied by the option's comment.
		plunderDespawn = config.getInt("Chest Timer", OPTIONS, 2400, 100, 1728000, "Amount of time before a chest despawns (100 ticks to 1728000 ticks [or 5 seconds to 24 hours!])");

		config.save();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event){
		// Dump the registered block, biome and item names to text files.
		try {
			// Each dump replaces its file's content. A failure stops the remaining dumps, but
			// reward loading below still runs.
			File file = new File(proxy.getRootDir()+"/BlockNameDump.txt");
			file.createNewFile();
			PrintWriter pw = new PrintWriter(file);
			for(Block b : GameData.getBlockRegistry().typeSafeIterable()){
				pw.println(GameData.getBlockRegistry().func_148750_c(b));
			}
			pw.close();
			file = new File(proxy.getRootDir()+"/BiomeNameDump.txt");
			file.createNewFile();
			pw = new PrintWriter(file);
			for(BiomeGenBase b : BiomeGenBase.func_150565_n()){
				if(b != null){
					pw.println(b.field_76791_y);
				}
			}
			pw.close();
			file = new File(proxy.getRootDir()+"/ItemNameDump.txt");
			file.createNewFile();
			pw = new PrintWriter(file);
			for(Item i : GameData.getItemRegistry().typeSafeIterable()){
				pw.println(GameData.getItemRegistry().func_148750_c(i));
			}
			pw.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		RewardManager.init();
		Downloader downloader = new Downloader("Plunder Rummage", "Table");
		// The download happens only when the reward manager reports it needs one. load runs
		// afterwards in both cases, and init precedes every getInstance call here.
		if(RewardManager.getInstance().needsDownloaded()) downloader.download();
		RewardManager.getInstance().load();
	}

}
