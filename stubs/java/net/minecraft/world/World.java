// Minecraft 1.7.10 stand-in (not the game's code): a world of sparse blocks over flat ground (stone below y 63,
// grass at 63, air above), one biome, tile entities that tick, and a list of the stacks dropped into it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;

public class World implements IBlockAccess {
	/** rand */
	public final Random field_73012_v;
	/** isRemote */
	public boolean field_72995_K;
	private final BiomeGenBase biome;
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, Integer> metas = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();
	public final List<ItemStack> drops = new ArrayList<ItemStack>();

	public World(long seed, BiomeGenBase biome) {
		field_73012_v = new Random(seed);
		this.biome = biome;
	}

	private static List<Integer> pos(int x, int y, int z) {
		return Arrays.asList(x, y, z);
	}

	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(pos(x, y, z));
		if (block != null) return block;
		return y < 0 || y > 63 ? Blocks.air : y == 63 ? Blocks.grass : Blocks.stone;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer meta = metas.get(pos(x, y, z));
		return meta == null ? 0 : meta;
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return tiles.get(pos(x, y, z));
	}

	/** setBlock */
	public boolean func_147449_b(int x, int y, int z, Block block) {
		return func_147465_d(x, y, z, block, 0, 3);
	}

	/**
	 * setBlock: stores the block first; a different old block then breaks (its tile entity still there),
	 * the tile entity goes, and a block with a tile entity gets a new one.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		blocks.put(pos(x, y, z), block);
		metas.put(pos(x, y, z), meta);
		if (old != block) {
			old.func_149749_a(this, x, y, z, old, oldMeta);
			TileEntity tile = tiles.remove(pos(x, y, z));
			if (tile != null) tile.func_145843_s();
			if (block instanceof BlockContainer) func_147455_a(x, y, z, ((BlockContainer) block).func_149915_a(this, meta));
		}
		return true;
	}

	/** setBlockToAir */
	public boolean func_147468_f(int x, int y, int z) {
		return func_147449_b(x, y, z, Blocks.air);
	}

	/** setTileEntity */
	public void func_147455_a(int x, int y, int z, TileEntity tile) {
		tile.func_145834_a(this);
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tile.validate();
		tiles.put(pos(x, y, z), tile);
	}

	/** the first free y above the top block */
	public int func_72825_h(int x, int z) {
		for (int y = 255; y >= 0; y--)
			if (func_147439_a(x, y, z) != Blocks.air) return y + 1;
		return 0;
	}

	/** getBiomeGenForCoords */
	public BiomeGenBase func_72807_a(int x, int z) {
		return biome;
	}

	/** playSoundEffect */
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
	}

	/** canPlaceEntityOnSide: where the block there is replaceable */
	public boolean func_147472_a(Block block, int x, int y, int z, boolean skipCollision, int side, Entity entity, ItemStack stack) {
		return func_147439_a(x, y, z).isReplaceable(this, x, y, z);
	}

	/** one game tick: every valid tile entity updates, then the invalidated ones are dropped */
	public void tick() {
		for (TileEntity tile : new ArrayList<TileEntity>(tiles.values()))
			if (!tile.isInvalid()) tile.func_145845_h();
		tiles.values().removeIf(TileEntity::isInvalid);
	}
}
