/*
 * Checks how RewardManager loads reward table files into ChestLogic's map of lists by difficulty,
 * and how JsonHandlerReward reads and writes a Reward. Each test first copies the map and clears
 * it. restore deletes files whose name contains ".Test", drops the "Test" difficulty script and
 * puts the copied map back. load calls RewardManager.load and returns everything it printed to
 * standard output and error. .txt tables are read once, renamed to .deprecated and rewritten as
 * JSON.
 */
package com.teltavel.plunderrummage;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.rewards.JsonHandlerReward;
import com.teltavel.plunderrummage.rewards.Reward;
import com.teltavel.plunderrummage.rewards.RewardManager;
import com.teltavel.plunderrummage.rewards.WeightedRandomTreasure;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Items;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tables of the test-only difficulty "Test"; load() also re-reads table.Easy.json into the emptied map. */
class RewardTableTest {
	/**
	 * This is a shallow copy: the lists inside are shared with ChestLogic.
	 */
	Map<String, List<WeightedRandomTreasure>> saved;
	File dir;

	@BeforeEach
	void emptyTheMap() throws Exception {
		TestHost.start();
		dir = RewardManager.getInstance().getDir();
		saved = new HashMap<String, List<WeightedRandomTreasure>>(ChestLogic.getAll());
		ChestLogic.getAll().clear();
	}

	@AfterEach
	void restore() {
		for (File f : dir.listFiles())
			if (f.getName().contains(".Test")) f.delete();
		// Without this, the "Test" script would stay registered for later tests.
		MasterManagerPlunderRummage.instance.managerDifficulty.scripts.remove("Test");
		ChestLogic.getAll().clear();
		ChestLogic.getAll().putAll(saved);
	}

	void write(String name, String text) throws Exception {
		FileUtils.write(new File(dir, name), text, StandardCharsets.UTF_8);
	}

	/** RewardManager.load, giving what it printed to out and err */
	String load() {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		// Error output goes to the same stream, so both outputs land in b in the order printed.
		System.setErr(System.out);
		try {
			RewardManager.getInstance().load();
		} finally {
			// Restoring in finally keeps the console working even if load throws.
			System.setOut(out);
			System.setErr(err);
		}
		return b.toString();
	}

	List<Reward> rewards() {
		List<Reward> ret = new ArrayList<Reward>();
		// Each entry's theObject is cast to Reward.
		for (WeightedRandomTreasure t : ChestLogic.getRewardList("Test")) ret.add((Reward) t.theObject);
		return ret;
	}

	static String text(Reward r) {
		return new JsonHandlerReward().toJson(r).toString();
	}

	@Test
	void jsonTablesLoadPerDifficultyThroughTheScriptAndABrokenFileStopsOnlyItself() throws Exception {
		MasterManagerPlunderRummage.instance.managerDifficulty.scripts.put("Test",
				new PlunderScriptDifficulty("var name = 'Test'; function onRewardLoaded(r) { r.name = r.name + '!'; }"));
		write("a.Test.json", "[{\"name\":\"Gold\",\"id\":\"minecraft:gold_ingot\",\"min\":1,\"max\":4,\"weight\":10},\n"
				+ "{\"name\":\"Iron\",\"id\":\"minecraft:iron_ingot\",\"min\":2,\"max\":6,\"weight\":20}]");
		// The file is cut off mid-object; it fails on its own while a.Test.json still loads.
		write("b.Test.json", "[{\"name\":");
		String printed = load();
		assertEquals(2, rewards().size());
		assertEquals("Gold!", rewards().get(0).name);
		// The second entry is Iron with weight 20, so file order is kept.
		assertEquals(20f, ChestLogic.getRewardList("Test").get(1).weight);
		int total = 0;
		for (List<WeightedRandomTreasure> l : ChestLogic.getAll().values()) total += l.size();
		// The total counts every difficulty, including the Easy table read again.
		assertTrue(printed.contains("Total rewards loaded: " + total), printed);
	}

	@Test
	void rewardJsonComputesAutoWeightAndStringLuckAndWritesTheFieldsBack() {
		Reward r = new JsonHandlerReward().fromJson(new JsonParser().parse("{\"name\":\"Blue\",\"id\":\"minecraft:dye\",\"meta\":2,"
				+ "\"min\":1,\"max\":3,\"weight\":\"auto\",\"luck\":\"x\",\"tag\":{\"display\":{\"Name\":\"Sea\"}}}").getAsJsonObject());
		assertSame(Items.dye, r.treasure.func_77973_b());
		assertEquals("Sea", r.treasure.func_77978_p().func_74775_l("display").func_74779_i("Name"));
		// the stand-in's CV: 1 x (1 + meta 2) x (1 + one tag) = 6, weight floor(10 / 6^0.1) = 8, luck ln(8 - 4)
		assertEquals(8f, r.weight);
		assertEquals((float) Math.log(4), r.luck);
		JsonObject json = new JsonHandlerReward().toJson(r);
		// The computed weight, 8.0, is written in place of "auto", and luck is written as its
		// number; fields appear in this order.
		assertEquals("{\"name\":\"Blue\",\"id\":\"minecraft:dye\",\"meta\":2,\"min\":1,\"max\":3,\"weight\":8.0,\"luck\":"
				+ (float) Math.log(4) + ",\"tag\":{\"display\":{\"Name\":\"Sea\"}}}", json.toString());
		// CV 1 x (1 + meta 9999) = 10000 gives weight 3, whose string luck is 0, as for any weight up to 5
		r = new JsonHandlerReward().fromJson(new JsonParser().parse("{\"name\":\"Rare\",\"id\":\"minecraft:dye\",\"meta\":9999,\"min\":1,\"max\":1,"
				+ "\"weight\":\"auto\",\"luck\":\"x\"}").getAsJsonObject());
		assertEquals(List.of(3f, 0f), List.of(r.weight, r.luck));
	}

	@Test
	void missingWeightIsZeroAndZeroMetaLuckAndNoTagAreNotWritten() {
		Reward r = new JsonHandlerReward().fromJson(new JsonParser().parse(
				"{\"name\":\"Iron\",\"id\":\"minecraft:iron_ingot\",\"min\":2,\"max\":6}").getAsJsonObject());
		// An absent weight reads as 0.
		assertEquals(0f, r.weight);
		// Weight is always written, while meta 0, luck 0 and an absent tag are left out.
		assertEquals("{\"name\":\"Iron\",\"id\":\"minecraft:iron_ingot\",\"min\":2,\"max\":6,\"weight\":0.0}", text(r));
	}

	@Test
	void txtTableIsAddedAtOnceRenamedAndWrittenAsJsonOneRewardALine() throws Exception {
		// Each line is a name followed by comma-separated "key:value" pairs. "351&4" means id 351
		// with meta 4, and the unparsable "min:x" line is skipped.
		write("old.Test.txt", "Gold,id:266,min:1,max:4,weight:10,luck:0.5\nBroken,id:266,min:x\nBlue,id:351&4,min:1,max:2,weight:5,luck:0\n");
		String printed = load();
		// A bad line is reported with its file name and the line text.
		assertTrue(printed.contains("Check this line in file old.Test.txt:\nBroken,id:266,min:x\n"), printed);
		assertEquals(2, rewards().size());
		assertEquals(4, rewards().get(1).treasure.func_77960_j());
		// The .txt file is renamed .deprecated, and a JSON file with the same base name is
		// written, one reward per line separated by ",\n".
		assertFalse(new File(dir, "old.Test.txt").exists());
		assertTrue(new File(dir, "old.Test.deprecated").isFile());
		assertEquals("[" + text(rewards().get(0)) + ",\n" + text(rewards().get(1)) + "]",
				FileUtils.readFileToString(new File(dir, "old.Test.json"), StandardCharsets.UTF_8).trim());
	}

	@Test
	void unknownNumericIdIsSkippedSilently() throws Exception {
		// The id 9999 is unknown, so no reward is made and no message names it.
		write("old.Test.txt", "Nothing,id:9999,min:1,max:1,weight:1,luck:0\n");
		String printed = load();
		assertTrue(rewards().isEmpty());
		assertFalse(printed.contains("Nothing"), printed);
	}

	@Test
	void txtToJsonToLoadGivesTheSameRewards() throws Exception {
		write("old.Test.txt", "Gold,id:266,min:1,max:4,weight:10,luck:0.5\nBlue,id:351&4,min:1,max:2,weight:5,luck:0\n");
		load();
		List<String> first = new ArrayList<String>();
		for (Reward r : rewards()) first.add(text(r));
		// The .txt is now .deprecated, so the second load reads the JSON written by the first; the
		// map is cleared so rewards() shows only that second load.
		ChestLogic.getAll().clear();
		load();
		List<String> second = new ArrayList<String>();
		for (Reward r : rewards()) second.add(text(r));
		assertEquals(first, second);
		assertEquals(2, second.size());
	}
}
