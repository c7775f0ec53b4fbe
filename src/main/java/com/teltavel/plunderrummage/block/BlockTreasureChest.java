package com.teltavel.plunderrummage.block;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTreasureChest extends BlockChest {
    public BlockTreasureChest(){
        super(0);
        this.func_149647_a(CreativeTabs.field_78031_c);
        this.func_149663_c("blockTreasureChest");
            //This controls what the particles will look like when the block is mined/damaged and dropped on the ground.
        this.func_149658_d("planks_oak");
        this.func_149752_b(10000f);
        this.func_149711_c(2.5f);
        this.func_149672_a(Block.field_149766_f);
    }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune){
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        TileEntityTreasureChest chest = (TileEntityTreasureChest)world.func_147438_o(x, y, z);

        // Only non-volatile chests drop themselves. Their whole state, inventory included, rides
        // in the item's "inventory" tag so that placing the item restores it.
        if(chest != null && !chest.getIsVolatile()){
            ItemStack drop = new ItemStack(this);
            NBTTagCompound nbt = new NBTTagCompound();
            chest.func_145841_b(nbt);
            // The dropped copy is marked as not world-generated. Once placed, it never times out
            // or restores terrain, and harvesting it teleports the player.
            nbt.func_74757_a("worldGen", false);
            NBTTagCompound n = drop.func_77978_p();

            if(n == null)
                n = new NBTTagCompound();
            n.func_74782_a("inventory", nbt);
            drop.func_77982_d(n);
            ret.add(drop);
        }
        return ret;
    }



    @Override
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
        TileEntityTreasureChest chest = (TileEntityTreasureChest)world.func_147438_o(x, y, z);
        // Player-placed chests send the harvesting player to the stored teleport coordinates,
        // keeping their current yaw and pitch, and tell a server player's client.
        if(chest != null && !chest.isWorldGen())  //.worldGen is false if the block/item came from the user's inventory.
            player.func_70634_a(chest.teleportX, chest.teleportY, chest.teleportZ);
        }

    @Override
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest){
        TileEntityTreasureChest chest = (TileEntityTreasureChest)world.func_147438_o(x, y, z);

        // The same teleport also happens on this removal path, before normal removal runs.
        if(chest != null && !chest.isWorldGen())
            player.func_70634_a(chest.teleportX, chest.teleportY, chest.teleportZ);

        // A harvested chest stays until harvestBlock has taken its drops from the tile entity.
        return willHarvest || super.removedByPlayer(world, player, x, y, z, willHarvest);
    }

    @Override
    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta){
        super.func_149636_a(world, player, x, y, z, meta);
        world.func_147468_f(x, y, z);
    }


    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        TileEntityTreasureChest chest = (TileEntityTreasureChest)world.func_147438_o(x, y, z);
        // Chests that are not world-generated skip the parent call, so their contents are not
        // spilled; those contents travel in the dropped item instead.
        if(chest != null && chest.isWorldGen()) {
            // Volatile chests only drop their contents if they were not removed by the despawn timer.
            if(chest.getIsVolatile() && !chest.deleteInventory)
                super.func_149749_a(world, x, y, z, block, meta);
            // Restores the terrain recorded when the chest was generated, whether or not contents
            // were spilled.
            chest.replaceBlocks();

        }
    }

    /**
     * Always returns a color multiplier of 0.
     */
    @Override
    public int func_149720_d(IBlockAccess blockAccess, int x, int y, int z){
        return 0;
    }

    @Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
        TileEntityTreasureChest chest = (TileEntityTreasureChest)world.func_147438_o(x, y, z);

        // Opening a world-generated chest starts its despawn countdown.
        if(chest != null && chest.isWorldGen())
            chest.setOpened();

        return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
    }


    @Override
    public TileEntity func_149915_a(World world, int meta){
    		return new TileEntityTreasureChest();
    }
}
