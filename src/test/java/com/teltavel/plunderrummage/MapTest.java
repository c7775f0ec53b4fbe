/*
 * Checks the treasure map item and ChestLogic's reward and chest placement against host worlds and
 * the scripts copied in before all tests. Registering MasterManagerPlunderRummage after the copy
 * lets it see those scripts. unloadTestScripts deletes only the Spawner and Modifier folders
 * before registering it again. map builds an "Easy", "Simple" map whose origin is (0, 64, 0).
 * distance measures the horizontal distance between two x/z pairs in its "mapInfo" tag. Some tests
 * switch the static flags PlunderRummage.plunderCheat and plunderLuck and set them back
 * afterwards; other tests see these flags too.
 */
package com.teltavel.plunderrummage;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.guffcore.api.scripts.MasterHandler;
import com.teltavel.guffcore.scripting.LivingWrapper;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.main.PlunderBlocks;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.rewards.Reward;
import com.teltavel.plunderrummage.rewards.WeightedRandomTreasure;
import com.teltavel.plunderrummage.rewards.WorldCell;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MapTest {
	static final File SCRIPTS = new File("Plunder Rummage/Scripts");

	@BeforeAll
	static void loadTestScripts() throws Exception {
		TestHost.start();
		// The source is resolved against the working directory, one level above it.
		FileUtils.copyDirectory(new File("../test-classes/scripts"), SCRIPTS);
		MasterHandler.register(MasterManagerPlunderRummage.instance);
	}

	@AfterAll
	static void unloadTestScripts() throws Exception {
		FileUtils.deleteDirectory(new File(SCRIPTS, "Spawner"));
		FileUtils.deleteDirectory(new File(SCRIPTS, "Modifier"));
		MasterHandler.register(MasterManagerPlunderRummage.instance);
	}

	static ItemStack map(int stages) {
		ItemStack map = new ItemStack(PlunderItems.itemTreasureMap);
		// The origin's x, y and z come first; this call's values reappear in the tooltip as
		// "Origin: (0, 64, 0)".
		ItemTreasureMap.setAttributes(map, 0, 64, 0, "Easy", stages, "Simple");
		return map;
	}

	static double distance(ItemStack map, String from, String to) {
		// Keys are "x" or "z" plus a suffix, so ("Coord", "Search") compares xCoord/zCoord with
		// xSearch/zSearch; y plays no part.
		return Math.hypot(TaggingUtility.getInt(map, "mapInfo", "x" + to) - TaggingUtility.getInt(map, "mapInfo", "x" + from),
				TaggingUtility.getInt(map, "mapInfo", "z" + to) - TaggingUtility.getInt(map, "mapInfo", "z" + from));
	}

	@Test
	void tooltipShowsDifficultyStagesOriginAndTips() {
		List<String> tips = new ArrayList<String>();
		PlunderItems.itemTreasureMap.func_77624_a(map(2), null, tips, false);
		// The order is difficulty, stages, origin, then the difficulty's tip and the map type's
		// tip.
		assertEquals(Arrays.asList("Difficulty: Easy", "Stages: 2", "Origin: (0, 64, 0)", "A gentle hunt", "An old, simple map"), tips);
		ItemStack unknown = map(2);
		// With a difficulty no script provides, every line but the map type's tip disappears.
		TaggingUtility.setString(unknown, "mapInfo", "difficulty", "Nope");
		tips.clear();
		PlunderItems.itemTreasureMap.func_77624_a(unknown, null, tips, false);
		assertEquals(Arrays.asList("An old, simple map"), tips);
	}

	@Test
	void creativeListHoldsOneMapPerDifficultyAndType() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		// A single entry means one difficulty and one map type are loaded.
		PlunderItems.itemTreasureMap.func_150895_a(PlunderItems.itemTreasureMap, null, list);
		assertEquals(1, list.size());
		ItemStack map = list.get(0);
		assertEquals("Simple", TaggingUtility.getString(map, "mapInfo", "mapType"));
		assertEquals(64, TaggingUtility.getInt(map, "mapInfo", "yCoord"));
		int stages = TaggingUtility.getInt(map, "mapInfo", "stages");
		// The creative map's stage count is rolled, so only the range 1 to 3 is checked.
		assertTrue(stages >= 1 && stages <= 3, "stages " + stages);
	}

	@Test
	void randomMapStartsAtTheEntity() {
		EntityPlayerMP player = TestHost.player(5);
		// TestHost.player stands at (10.5, 64, -20.7).
		ItemStack map = ItemTreasureMap.generateRandomMap(new LivingWrapper(player));
		assertEquals("Easy", TaggingUtility.getString(map, "mapInfo", "difficulty"));
		assertEquals("Simple", TaggingUtility.getString(map, "mapInfo", "mapType"));
		// The origin is (10, 64, -20): coordinates are truncated toward zero, since rounding down
		// would turn -20.7 into -21.
		assertArrayEquals(new int[] { 10, 64, -20 }, new int[] { TaggingUtility.getInt(map, "mapInfo", "xCoord"),
				TaggingUtility.getInt(map, "mapInfo", "yCoord"), TaggingUtility.getInt(map, "mapInfo", "zCoord") });
	}

	@Test
	void firstUseRollsBuildsFillsAndPlacesTheChest() {
		// Cheat mode on for this single use; the exact-position message checked below is sent
		// while it is on.
		PlunderRummage.plunderCheat = true;
		EntityPlayerMP player = TestHost.player(7);
		World world = player.field_70170_p;
		ItemStack map = map(3);
		// The first use rolls the search and actual points, builds the site, fills the chest and
		// places it.
		PlunderItems.itemTreasureMap.func_77659_a(map, world, player);
		PlunderRummage.plunderCheat = false;
		assertTrue(TaggingUtility.getBoolean(map, "mapInfo", "generateCoords"));
		double search = distance(map, "Coord", "Search"), range = distance(map, "Search", "Actual");
		// The search point lies 49 to 101 blocks from the origin, and the chest 4 to 11 blocks
		// from the search point.
		assertTrue(search >= 49 && search <= 101, "search " + search);
		assertTrue(range >= 4 && range <= 11, "range " + range);
		int x = TaggingUtility.getInt(map, "mapInfo", "xActual"), y = TaggingUtility.getInt(map, "mapInfo", "yActual"), z = TaggingUtility.getInt(map, "mapInfo", "zActual");
		assertEquals(64, y);
		// The chest stands at the rolled point with planks directly below it.
		assertSame(PlunderBlocks.blockTreasureChest, world.func_147439_a(x, y, z));
		assertSame(Blocks.planks, world.func_147439_a(x, y - 1, z));
		TileEntityTreasureChest chest = (TileEntityTreasureChest) world.func_147438_o(x, y, z);
		// Slot 0 holds the next map: one stage fewer (3 gives 2), starting at the chest's x.
		ItemStack next = chest.func_70301_a(0);
		assertEquals(2, TaggingUtility.getInt(next, "mapInfo", "stages"));
		assertEquals(x, TaggingUtility.getInt(next, "mapInfo", "xCoord"));
		int rewards = 0;
		// The remaining slots, 1 to 26 of 27, hold the rewards; empty slots are null.
		for (int i = 1; i < 27; i++) {
			ItemStack stack = chest.func_70301_a(i);
			if (stack == null) continue;
			rewards++;
			// The "mod" tag is "Easy+all" on gold ingots and "+all" on every other reward.
			assertEquals(stack.func_77973_b() == Items.gold_ingot ? "Easy+all" : "+all", stack.func_77978_p().func_74779_i("mod"));
		}
		assertEquals(5, rewards);
		NBTTagCompound saved = new NBTTagCompound();
		chest.func_145841_b(saved);
		// The chest records three blocks it replaced, in its saved "replacedBlocks" list.
		assertEquals(3, saved.func_150295_c("replacedBlocks", 10).func_74745_c());
		assertTrue(player.messages.get(0).startsWith(String.format("More accurately, the chest is located at (%d, %d, %d) in what looks to be a Plains", x, y, z)));
		assertTrue(player.messages.get(1).startsWith("Your current luck is"));
	}

	@Test
	void laterUseActivatesTheMapAndOtherDimensionsAreRefused() {
		EntityPlayerMP player = TestHost.player(9);
		ItemStack map = map(1);
		PlunderItems.itemTreasureMap.func_77659_a(map, player.field_70170_p, player);
		int searchX = TaggingUtility.getInt(map, "mapInfo", "xSearch");
		// With field_72995_K set, a second use leaves the rolled coordinates as they are and only
		// prints the search point.
		player.field_70170_p.field_72995_K = true;
		PlunderItems.itemTreasureMap.func_77659_a(map, player.field_70170_p, player);
		assertEquals(searchX, TaggingUtility.getInt(map, "mapInfo", "xSearch"));
		assertEquals("Search near (" + searchX + ", " + TaggingUtility.getInt(map, "mapInfo", "zSearch") + ")", player.messages.get(0));
		// With field_71093_bK at -1, use is refused with a message.
		player.field_71093_bK = -1;
		PlunderItems.itemTreasureMap.func_77659_a(map, player.field_70170_p, player);
		assertEquals("Why would anyone hide treasure here...?", player.messages.get(1));
	}

	@Test
	void luckRaisesEveryWeightWithoutChangingTheTable() {
		EntityPlayerMP player = TestHost.player(1);
		// PlunderLuck is a float in the player's entity data.
		player.getEntityData().func_74776_a("PlunderLuck", 3);
		List<WeightedRandomTreasure> table = ChestLogic.getRewardList("Easy");
		List<WeightedRandomTreasure> lucky = ChestLogic.getRewardList("Easy", player);
		for (int i = 0; i < table.size(); i++) {
			// Each entry and the reward inside it gain exactly the luck, 3, while the base table
			// keeps its own weights.
			assertEquals(table.get(i).weight + 3, lucky.get(i).weight);
			assertEquals(table.get(i).theObject.weight + 3, lucky.get(i).theObject.weight);
		}
		PlunderRummage.plunderLuck = false;
		// With luck disabled, the very same list instance is returned.
		assertSame(table, ChestLogic.getRewardList("Easy", player));
		PlunderRummage.plunderLuck = true;
	}

	@Test
	void placedRewardsAddTheirLuckNeverBelowZeroAndAFullChestTakesNothing() {
		EntityPlayerMP player = TestHost.player(1);
		TileEntityTreasureChest chest = new TileEntityTreasureChest();
		// The fourth Reward argument, 1.5 here and -2 below, is the luck each placed reward adds
		// to the player.
		List<WeightedRandomTreasure> good = Arrays.asList(new WeightedRandomTreasure(1, new Reward(new ItemStack(Items.apple), 1, 1, 1.5f, 1, "A")));
		List<WeightedRandomTreasure> bad = Arrays.asList(new WeightedRandomTreasure(1, new Reward(new ItemStack(Items.apple), 1, 1, -2f, 1, "B")));
		ChestLogic.generateChestContents(new Random(), chest, good, 1, "Easy", player);
		assertEquals(1.5f, player.getEntityData().func_74760_g("PlunderLuck"));
		ChestLogic.generateChestContents(new Random(), chest, bad, 1, "Easy", player);
		// 1.5 - 2 = -0.5, which is held at 0.
		assertEquals(0f, player.getEntityData().func_74760_g("PlunderLuck"));
		// All 27 slots are filled, so the next call finds nowhere to put a reward.
		for (int i = 0; i < 27; i++) chest.func_70299_a(i, new ItemStack(Items.diamond));
		ChestLogic.generateChestContents(new Random(), chest, good, 3, "Easy", player);
		assertEquals(0f, player.getEntityData().func_74760_g("PlunderLuck"));
		for (int i = 0; i < 27; i++) assertSame(Items.diamond, chest.func_70301_a(i).func_77973_b());
	}

	@Test
	void spawnerThatDeclinesLeavesTheChestAtTheCellOrigin() {
		World desert = new World(3, BiomeGenBase.desert);
		TileEntityTreasureChest chest = TileEntityTreasureChest.getNewTreasureChest(5, 64, 5, 0, desert);
		// In this desert world the spawner declines, so the chest stays where it was created.
		ChestLogic.spawnChest(desert, BiomeGenBase.desert, 5, 64, 5, chest, "Easy");
		assertSame(chest, desert.func_147438_o(5, 64, 5));
		// Nothing is built: the block under the chest is still grass.
		assertSame(Blocks.grass, desert.func_147439_a(5, 63, 5));
	}

	@Test
	void worldCellTurnsMirrorsReplacesAndPlacesOnce() {
		World world = new World(12961, BiomeGenBase.plains); // turns by 90 degrees and mirrors z
		TileEntityTreasureChest chest = new TileEntityTreasureChest();
		chest.func_145834_a(world);
		WorldCell cell = new WorldCell(world, 100, 70, 100, chest);
		cell.setBlock(2, 0, 1, "minecraft:planks");
		// Local offset (x 2, z 1) lands at world offset (-1, -2) from (100, 70, 100): the turn
		// gives (-1, 2), and the mirror flips z.
		assertSame(Blocks.planks, world.func_147439_a(99, 70, 98));
		// The helper places blocks through the same transform: (2, 1, 1) lands at (99, 71, 98).
		cell.getHelper().placeBlock(2, 1, 1, "minecraft:dirt", 0);
		assertSame(Blocks.dirt, world.func_147439_a(99, 71, 98));
		// replace changes the block only when both block name and meta match. Planks with meta 1
		// and dirt both fail to match the meta-0 planks there.
		cell.replace(2, 0, 1, "minecraft:planks", 1, "minecraft:stone", 0);
		cell.replace(2, 0, 1, "minecraft:dirt", 0, "minecraft:stone", 0);
		assertSame(Blocks.planks, world.func_147439_a(99, 70, 98));
		cell.replace(2, 0, 1, "minecraft:planks", 0, "minecraft:stone", 0);
		assertSame(Blocks.stone, world.func_147439_a(99, 70, 98));
		// Only the first placeTreasure places the chest; the second neither moves it nor changes
		// the stone.
		cell.placeTreasure(0, 0, 0);
		cell.placeTreasure(2, 0, 1);
		assertSame(chest, world.func_147438_o(100, 70, 100));
		assertSame(Blocks.stone, world.func_147439_a(99, 70, 98));
	}
}
