/*
 * Checks what the mod's start-up through the example host leaves behind: downloaded scripts and
 * tables, name dumps and the config file. Also covers when a download is needed again, the
 * defaults script wrappers return, and which player each proxy picks for a message. All tests use
 * the files and state that TestHost.start created once. The client restart test restores in
 * finally everything it changes: the Easy table, the config, the proxy and the statics.
 */
package com.teltavel.plunderrummage;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.main.PlunderRummageProxy;
import com.teltavel.plunderrummage.main.PlunderRummageProxyClient;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.rewards.RewardManager;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;
import com.teltavel.plunderrummage.scripts.PlunderScriptMap;
import com.teltavel.plunderrummage.scripts.PlunderScriptSpawner;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import examplehost.ExampleHost;

import java.io.File;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
	static final File ROOT = new File("Plunder Rummage");
	static final File CONFIG = new File("config/PlunderRummage.cfg");

	@BeforeAll
	static void start() throws Exception {
		TestHost.start();
	}

	static String read(File file) throws Exception {
		return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
	}

	@Test
	void startDownloadsLoadsAndDumps() throws Exception {
		// The Easy script and the Easy table come from the download source set up by TestHost.
		assertTrue(new File(ROOT, "Scripts/Difficulty/Easy.js").isFile());
		assertTrue(new File(ROOT, "Table/table.Easy.json").isFile());
		// Only the tables stay in Table; files.txt does not remain.
		assertFalse(new File(ROOT, "Table/files.txt").exists());
		assertNotNull(MasterManagerPlunderRummage.instance.managerDifficulty.getScript("Easy"));
		assertNotNull(MasterManagerPlunderRummage.instance.managerMap.getScript("Simple"));
		assertFalse(ChestLogic.getRewardList("Easy").isEmpty());
		// Each dump lists one registered name per line.
		assertTrue(read(new File(ROOT, "ItemNameDump.txt")).contains("PlunderRummage:itemTreasureMap\n"));
		assertTrue(read(new File(ROOT, "BlockNameDump.txt")).contains("PlunderRummage:blockTreasureChest\n"));
		assertTrue(read(new File(ROOT, "BiomeNameDump.txt")).contains("Plains\n"));
		String config = read(CONFIG);
		// The boolean, integer and comment lines checked here are written with their defaults.
		for (String option : new String[] { "B:\"Chest Spawners\"=true", "B:\"Luck\"=true", "B:\"Cheat Mode\"=false", "I:\"Chest Timer\"=2400", "# Luck helps you" })
			assertTrue(config.contains(option), option);
	}

	@Test
	void editedConfigSurvivesAClientRestartClampedAndPresentTablesAreNotDownloaded() throws Exception {
		String original = read(CONFIG);
		File easy = new File(ROOT, "Table/table.Easy.json");
		// Easy is moved aside while Hard is present, so the restart finds a table and downloads
		// nothing, leaving Easy missing.
		FileUtils.moveFile(easy, new File(ROOT, "Table/table.Easy.json.bak"));
		FileUtils.write(new File(ROOT, "Table/table.Hard.json"), "[{\"name\":\"Apple\",\"id\":\"minecraft:apple\",\"min\":1,\"max\":1,\"weight\":1}]", StandardCharsets.UTF_8);
		// Cheat mode is turned on, and the chest timer is set to 50, below what is accepted.
		FileUtils.write(CONFIG, original.replace("\"Cheat Mode\"=false", "\"Cheat Mode\"=true").replace("=2400", "=50"), StandardCharsets.UTF_8);
		// Cleared so the lists checked below come only from the restart.
		ChestLogic.getAll().clear();
		try {
			ExampleHost.start(Side.CLIENT);
			assertTrue(PlunderRummage.plunderCheat);
			// The timer of 50 comes back as 100.
			assertEquals(100, PlunderRummage.plunderDespawn);
			assertTrue(read(CONFIG).contains("B:\"Cheat Mode\"=true"));
			assertFalse(easy.exists());
			assertTrue(ChestLogic.getRewardList("Easy").isEmpty());
			assertEquals(1, ChestLogic.getRewardList("Hard").size());
			assertTrue(PlunderRummage.proxy instanceof PlunderRummageProxyClient);
			// The client proxy's root folder sits under Minecraft.func_71410_x().field_71412_D.
			assertEquals(Minecraft.func_71410_x().field_71412_D + "/Plunder Rummage", PlunderRummage.proxy.getRootDir());
		} finally {
			new File(ROOT, "Table/table.Hard.json").delete();
			FileUtils.moveFile(new File(ROOT, "Table/table.Easy.json.bak"), easy);
			FileUtils.write(CONFIG, original, StandardCharsets.UTF_8);
			ChestLogic.getAll().clear();
			// Rebuilds the manager and reloads the restored tables so later tests see the normal
			// state.
			RewardManager.init();
			RewardManager.getInstance().load();
			PlunderRummage.proxy = new PlunderRummageProxy();
			PlunderRummage.plunderCheat = false;
			PlunderRummage.plunderDespawn = 2400;
			FMLCommonHandler.instance().effectiveSide = Side.SERVER;
		}
		// With table.Easy.json back in place, a fresh manager reports no download needed.
		RewardManager.init();
		assertFalse(RewardManager.getInstance().needsDownloaded());
	}

	@Test
	void emptyTableFolderNeedsADownload() throws Exception {
		File empty = new File(ROOT, "Table");
		File moved = new File("Table.moved");
		// moveDirectory fails if the destination exists, so any Table.moved left over is removed
		// first.
		FileUtils.deleteDirectory(moved);
		FileUtils.moveDirectory(empty, moved);
		try {
			// An empty Table folder counts as needing a download, just as a missing one would.
			empty.mkdirs();
			RewardManager.init();
			assertTrue(RewardManager.getInstance().needsDownloaded());
		} finally {
			FileUtils.deleteDirectory(empty);
			FileUtils.moveDirectory(moved, empty);
		}
	}

	@Test
	void missingOrThrowingScriptFunctionsGiveTheDefault() {
		// A function that throws, one that returns undefined, and a missing one all fall back to
		// the default.
		PlunderScriptDifficulty diff = new PlunderScriptDifficulty("var name = 'Broken'; function getMinDistance(map) { throw 'no'; } function getMaxRange(map) { return undefined; }");
		ItemStack map = new ItemStack(net.minecraft.init.Items.apple);
		assertEquals(0, diff.getMinDistance(map));
		assertEquals(0, diff.getMaxDistance(map));
		assertEquals(0, diff.getMaxRange(map));
		assertEquals(0f, diff.getWeight());
		assertEquals("Unknown Difficulty", diff.getDisplayDifficulty(map));
		assertNull(diff.getTipStrings(map));
		PlunderScriptSpawner spawner = new PlunderScriptSpawner("var name = 'S';");
		// A spawner script with no functions gives biome "none", agrees to generate, and has
		// weight 0.
		assertEquals("none", spawner.getBiomeName());
		assertTrue(spawner.shouldGenerate(null, "Easy"));
		assertEquals(0f, spawner.getWeight("Easy"));
		PlunderScriptMap type = new PlunderScriptMap("var name = 'M';");
		assertEquals(0f, type.getWeight("Easy"));
		assertTrue(type.shouldGenerateChest(map, null, null));
	}

	@Test
	void getPlayerEntityTakesTheSideOfTheMessage() {
		EntityPlayerMP serverPlayer = TestHost.player(1);
		EntityClientPlayerMP clientPlayer = new EntityClientPlayerMP(serverPlayer.field_70170_p);
		Minecraft.func_71410_x().field_71439_g = clientPlayer;
		NetHandlerPlayServer handler = new NetHandlerPlayServer(serverPlayer);
		// The server proxy and the client proxy both take the handler's player for a SERVER-side
		// message.
		assertSame(serverPlayer, new PlunderRummageProxy().getPlayerEntity(new MessageContext(handler, Side.SERVER)));
		assertSame(serverPlayer, new PlunderRummageProxyClient().getPlayerEntity(new MessageContext(handler, Side.SERVER)));
		// For a CLIENT-side message, the client proxy returns Minecraft's own player, ignoring the
		// handler.
		assertSame(clientPlayer, new PlunderRummageProxyClient().getPlayerEntity(new MessageContext(handler, Side.CLIENT)));
	}
}
