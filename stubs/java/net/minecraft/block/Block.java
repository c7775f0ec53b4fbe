// Minecraft 1.7.10 stand-in (not the game's code): a block; the setters the constructors call just store.
package net.minecraft.block;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
	/** stepSound */
	public SoundType field_149762_H = new SoundType("stone", 1.0F, 1.0F);
	private final Material material;
	/** the block's item, set when it is registered */
	public Item item;
	public boolean replaceable;
	public float hardness, resistance;
	public String name, textureName;
	public CreativeTabs tab;

	public Block(Material material) {
		this.material = material;
	}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}

	/** setBlockName */
	public Block func_149663_c(String name) {
		this.name = name;
		return this;
	}

	/** setBlockTextureName */
	public Block func_149658_d(String name) {
		textureName = name;
		return this;
	}

	/** setResistance */
	public Block func_149752_b(float value) {
		resistance = value;
		return this;
	}

	/** setHardness */
	public Block func_149711_c(float value) {
		hardness = value;
		return this;
	}

	/** setStepSound */
	public Block func_149672_a(SoundType sound) {
		field_149762_H = sound;
		return this;
	}

	/** getMaterial */
	public Material func_149688_o() {
		return material;
	}

	/** onBlockPlaced: the metadata to place */
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		return meta;
	}

	/** onBlockHarvested */
	public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
		return world.func_147465_d(x, y, z, Blocks.air, 0, 3);
	}

	/** harvestBlock: drops what getDrops gives */
	public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
		// Minecraft also records the mine statistic and tires the player, then spawns the drops in
		// the world as item entities; this stub only appends them to the world's drops list.
		world.drops.addAll(getDrops(world, x, y, z, meta, 0));
	}

	/** breakBlock: called by the world when this block is replaced, while its tile entity is there */
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
	}

	/** colorMultiplier */
	public int func_149720_d(IBlockAccess world, int x, int y, int z) {
		return 0xFFFFFF;
	}

	/** onBlockActivated */
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
		return replaceable;
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
		// Minecraft picks the dropped item, count and damage through the block's drop methods;
		// this stub gives one stack of the block's own item, or nothing before the block is
		// registered.
		if (item != null) ret.add(new ItemStack(this));
		return ret;
	}

	public static class SoundType {
		public final String soundName;
		public final float volume, pitch;

		public SoundType(String name, float volume, float pitch) {
			soundName = name;
			this.volume = volume;
			this.pitch = pitch;
		}

		/** place sound */
		public String func_150496_b() {
			return "dig." + soundName;
		}

		/** volume */
		public float func_150497_c() {
			return volume;
		}

		/** pitch */
		public float func_150494_d() {
			return pitch;
		}
	}
}
