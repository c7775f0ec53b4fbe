// Minecraft 1.7.10 stand-in (not the game's code): a few biomes in the biome array (which holds nulls).
package net.minecraft.world.biome;

public class BiomeGenBase {
	private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
	public static final BiomeGenBase ocean = new BiomeGenBase(0, "Ocean");
	public static final BiomeGenBase plains = new BiomeGenBase(1, "Plains");
	public static final BiomeGenBase desert = new BiomeGenBase(2, "Desert");
	public static final BiomeGenBase forest = new BiomeGenBase(4, "Forest");
	/** biomeName */
	public final String field_76791_y;

	public BiomeGenBase(int id, String name) {
		field_76791_y = name;
		biomeList[id] = this;
	}

	/** getBiomeGenArray */
	public static BiomeGenBase[] func_150565_n() {
		return biomeList;
	}
}
