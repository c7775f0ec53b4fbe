/*
 * Checks the treasure chest block, its tile entity and its item in a host world. build sets up a
 * column at x 0, z 0 and uses a WorldCell to overwrite three blocks and place the chest, so the
 * chest records what each spot held. assertRestored checks that the column is back as it was. The
 * chest is created with teleport target (7, 80, -3) and colour 0x123456. Tests then advance the
 * world with tick, right-click with open, break through breakChest in the order Forge uses, and
 * place the dropped item with place.
 */
package com.teltavel.plunderrummage;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.guffcore.api.JsonHandlerNBT;
import com.teltavel.plunderrummage.block.BlockData;
import com.teltavel.plunderrummage.block.ItemBlockTreasureChest;
import com.teltavel.plunderrummage.block.NBTTaggerBlockData;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.main.PlunderBlocks;
import com.teltavel.plunderrummage.rewards.WorldCell;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TreasureChestTest {
	/** world seeds whose first draw makes the chest volatile, and not */
	static final long VOLATILE = 1, STEADY = 12345;
	/**
	 * Read only after TestHost.start has run, once the block is registered.
	 */
	static Block BLOCK;
	EntityPlayerMP p;
	World w;
	WorldCell cell;
	TileEntityTreasureChest chest;
	TileEntityChest old;
	/**
	 * The chest's full timer, read from its saved tag when it is built.
	 */
	int max;

	@BeforeAll
	static void start() throws Exception {
		TestHost.start();
		BLOCK = PlunderBlocks.blockTreasureChest;
	}

	/** a chest holding a diamond at 0,64,0, built over grass at 63 (dirt), a chest holding an apple at 65 (planks), air at 66 (stone) */
	void build(long seed) {
		p = TestHost.player(seed);
		w = p.field_70170_p;
		w.func_147449_b(0, 65, 0, Blocks.chest);
		old = (TileEntityChest) w.func_147438_o(0, 65, 0);
		old.func_70299_a(0, new ItemStack(Items.apple));
		chest = TileEntityTreasureChest.getNewTreasureChest(7, 80, -3, 0x123456, w);
		// Whether the chest is volatile depends only on the world seed: seed 1 gives volatile,
		// 12345 does not.
		assertEquals(seed == VOLATILE, chest.getIsVolatile());
		max = tag(chest).func_74762_e("timer");
		chest.func_70299_a(0, new ItemStack(Items.diamond));
		cell = new WorldCell(w, 0, 64, 0, chest);
		// Overwrites the vanilla chest at 65 with planks and the grass at 63 with dirt; with the
		// stone at 66 and the chest at 64, four blocks are recorded.
		cell.setBlock(0, 1, 0, "minecraft:planks");
		cell.setBlock(0, -1, 0, "minecraft:dirt");
		cell.getHelper().placeBlock(0, 2, 0, "minecraft:stone", 0);
		cell.placeTreasure(0, 0, 0);
		// Cleared so each test sees only the drops its own actions cause.
		w.drops.clear();
	}

	void assertRestored() {
		assertSame(old, w.func_147438_o(0, 65, 0));
		// From y 63 to 66 the column must read grass, air, chest, air.
		assertEquals(List.of(Blocks.grass, Blocks.air, Blocks.chest, Blocks.air), List.of(w.func_147439_a(0, 63, 0), w.func_147439_a(0, 64, 0), w.func_147439_a(0, 65, 0), w.func_147439_a(0, 66, 0)));
		assertNull(w.func_147438_o(0, 64, 0));
	}

	static NBTTagCompound tag(TileEntityTreasureChest c) {
		NBTTagCompound t = new NBTTagCompound();
		c.func_145841_b(t);
		return t;
	}

	static String json(NBTTagCompound t) {
		return new JsonHandlerNBT().toJson(t).toString();
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) w.tick();
	}

	void open() {
		BLOCK.func_149727_a(w, 0, 64, 0, p, 0, 0, 0, 0);
	}

	/** what Forge does when a player breaks the block; gives what it dropped into the world */
	List<ItemStack> breakChest(int x, int y, int z, boolean willHarvest) {
		// Meta is read first, because the block is gone once it is removed.
		int meta = w.func_72805_g(x, y, z);
		w.drops.clear();
		BLOCK.func_149681_a(w, x, y, z, meta, p);
		// Harvest runs only if the removal succeeded and the break counts as harvesting; passing
		// false models a creative break.
		if (BLOCK.removedByPlayer(w, p, x, y, z, willHarvest) && willHarvest)
			BLOCK.func_149636_a(w, p, x, y, z, meta);
		return w.drops;
	}

	boolean place(ItemStack stack, int x, int y, int z, int side) {
		return ((ItemBlockTreasureChest) stack.func_77973_b()).func_77648_a(stack, p, w, x, y, z, side, 0, 0, 0);
	}

	@Test
	void openedChestVanishesWhenItsTimerRunsOutAndPutsTheTerrainBack() {
		build(STEADY);
		// An unopened chest outlasts its whole timer; the countdown starts only when it is opened.
		tick(max + 1);
		assertSame(chest, w.func_147438_o(0, 64, 0));
		open();
		// After opening, the chest survives exactly max ticks and disappears on the next one.
		tick(max);
		assertSame(chest, w.func_147438_o(0, 64, 0));
		tick(1);
		assertRestored();
		assertTrue(w.drops.isEmpty());
	}

	@Test
	void breakingAVolatileChestSpillsItsContentsAndPutsTheTerrainBack() {
		build(VOLATILE);
		List<ItemStack> drops = breakChest(0, 64, 0, true);
		assertEquals(1, drops.size());
		assertSame(Items.diamond, drops.get(0).func_77973_b());
		assertRestored();
	}

	@Test
	void breakingASteadyChestDropsItWithItsWholeStateAndPutsTheTerrainBack() {
		build(STEADY);
		NBTTagCompound state = tag(chest);
		// The dropped item carries the chest's whole saved state under "inventory", except that
		// worldGen becomes false.
		state.func_74757_a("worldGen", false);
		List<ItemStack> drops = breakChest(0, 64, 0, true);
		assertEquals(1, drops.size());
		assertInstanceOf(ItemBlockTreasureChest.class, drops.get(0).func_77973_b());
		assertEquals(json(state), json(drops.get(0).func_77978_p().func_74775_l("inventory")));
		assertRestored();
	}

	@Test
	void placingTheItemStandsTheChestThereAndShrinksTheStack() {
		build(STEADY);
		ItemStack item = breakChest(0, 64, 0, true).get(0);
		// A stack of 6 becomes 5 after one placement.
		item.field_77994_a = 6;
		// Side 1 places on top of the clicked block: clicking (3, 63, 3) puts the chest at (3, 64,
		// 3).
		assertTrue(place(item, 3, 63, 3, 1));
		assertEquals(5, item.field_77994_a);
		assertSame(BLOCK, w.func_147439_a(3, 64, 3));
		assertSame(Items.diamond, ((TileEntityTreasureChest) w.func_147438_o(3, 64, 3)).func_70301_a(0).func_77973_b());
		// Each of these four blocks is replaced where it stands: the chest appears at (x, 70, 9)
		// itself, not beside it.
		Block[] soft = { Blocks.field_150431_aC, Blocks.field_150395_bd, Blocks.field_150329_H, Blocks.field_150330_I };
		for (int x = 0; x < soft.length; x++) {
			w.func_147449_b(x, 70, 9, soft[x]);
			assertTrue(place(item, x, 70, 9, 2));
			assertInstanceOf(TileEntityTreasureChest.class, w.func_147438_o(x, 70, 9), soft[x].toString());
		}
	}

	@Test
	void breakingAPlacedChestTeleportsThePlayerTouchesNoTerrainAndDropsItAgain() {
		build(STEADY);
		ItemStack item = breakChest(0, 64, 0, true).get(0);
		// The original spot is changed to dirt, so any restore of terrain would show here.
		w.func_147449_b(0, 63, 0, Blocks.dirt);
		place(item, 3, 63, 3, 1);
		List<ItemStack> drops = breakChest(3, 64, 3, true);
		// The player is moved to the teleport target (7, 80, -3) and keeps the yaw 30 and pitch 10
		// that TestHost.player gave.
		assertEquals(List.of(7.0, 80.0, -3.0, 30f, 10f), List.of(p.posX, p.posY, p.posZ, p.field_70177_z, p.field_70125_A));
		// The placed chest recorded no terrain, so the dirt stays and the spot is simply emptied.
		assertSame(Blocks.dirt, w.func_147439_a(0, 63, 0));
		assertSame(Blocks.air, w.func_147439_a(3, 64, 3));
		assertEquals(1, drops.size());
		assertTrue(json(drops.get(0).func_77978_p().func_74775_l("inventory")).contains("minecraft:diamond"));
	}

	@Test
	void savingAndLoadingKeepsTheWholeChest() {
		build(VOLATILE);
		open();
		tick(3);
		// Set so the flag's round trip through save and load is checked too.
		chest.deleteInventory = true;
		NBTTagCompound saved = tag(chest);
		TileEntityTreasureChest back = new TileEntityTreasureChest();
		back.func_145839_a(saved);
		NBTTagCompound t = tag(back);
		assertEquals(json(saved), json(t));
		// After 3 ticks the timer reads max - 3. The chest holds one item and four replaced
		// blocks.
		assertEquals(List.of(0x123456, max - 3, 1, 4), List.of(t.func_74762_e("color"), t.func_74762_e("timer"), t.func_150295_c("Items", 10).func_74745_c(), t.func_150295_c("replacedBlocks", 10).func_74745_c()));
		for (String flag : new String[] { "opened", "isVolatile", "worldGen", "deleteInventory" })
			assertTrue(t.func_74767_n(flag), flag);
		// The apple survives inside the replaced vanilla chest's saved record.
		assertTrue(json(t).contains("minecraft:apple"));
		assertArrayEquals(new int[] { 7, 80, -3 }, t.func_74759_k("teleport"));
		// Loading an empty tag must not throw.
		assertDoesNotThrow(() -> new TileEntityTreasureChest().func_145839_a(new NBTTagCompound()));

		NBTTagCompound unknown = new NBTTagCompound();
		unknown.func_74778_a("blockID", "minecraft:nope");
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Error output is captured to check the message printed for an unknown block name.
		System.setErr(new PrintStream(out, true));
		BlockData data;
		try {
			data = NBTTaggerBlockData.getInstance().fromNBT(unknown);
		} finally {
			System.setErr(err);
		}
		// An unknown name yields block data with a null block.
		assertNull(data.getTheBlock());
		assertTrue(out.toString().contains("minecraft:nope is not a valid block name"));
	}

	@Test
	void volatileChestRemovedByTheTimerNeverSpills() {
		build(VOLATILE);
		open();
		// Even a volatile chest drops nothing when its timer removes it.
		tick(max + 1);
		assertNull(w.func_147438_o(0, 64, 0));
		assertTrue(w.drops.isEmpty());
	}

	@Test
	void theFirstRecordOfAPositionWinsAndACreativeBreakDropsNothing() {
		build(STEADY);
		// A second setBlock at (0, 1, 0) keeps the first record, so the restore still brings back
		// the vanilla chest at 65.
		cell.setBlock(0, 1, 0, "minecraft:dirt");
		// A break without harvest restores the terrain but drops nothing.
		assertTrue(breakChest(0, 64, 0, false).isEmpty());
		assertRestored();
	}

	@Test
	void aChestItemIsRefusedAtY255() {
		build(STEADY);
		w.func_147449_b(0, 254, 0, Blocks.stone);
		ItemStack item = new ItemStack(BLOCK);
		// There is no room for the chest above 254, so placement fails and the stack stays at 1.
		assertFalse(place(item, 0, 254, 0, 1));
		assertEquals(1, item.field_77994_a);
		assertSame(Blocks.air, w.func_147439_a(0, 255, 0));
	}
}
