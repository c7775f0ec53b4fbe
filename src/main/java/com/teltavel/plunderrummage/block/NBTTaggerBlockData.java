/*
 * Converts a BlockData to and from a compound tag with the keys xCoord, yCoord, zCoord, blockID
 * and meta, plus a nested tileEntity tag when there is one. One shared instance is used by
 * TileEntityTreasureChest, through NBTUtils tag lists, to save and load its replaced blocks. The
 * block is stored by its registry name rather than by an object, so it can be looked up again on
 * load. A missing block is written as air, and an unknown name is read back as a null block after
 * printing a warning.
 */
package com.teltavel.plunderrummage.block;

import com.teltavel.guffcore.utility.NBTTagger;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Writes and reads the data of a block replaced while generating a chest.
 */
public class NBTTaggerBlockData implements NBTTagger<BlockData> {

    private static NBTTaggerBlockData instance = new NBTTaggerBlockData();

    public static NBTTaggerBlockData getInstance() {
        return instance;
    }

    @Override
    public BlockData fromNBT(NBTTagCompound nbt) {
        int x = nbt.func_74762_e("xCoord");
        int y = nbt.func_74762_e("yCoord");
        int z = nbt.func_74762_e("zCoord");
        String id = nbt.func_74779_i("blockID");
        int meta = nbt.func_74762_e("meta");
        // The name is looked up in the block registry; an unknown name gives null, which is passed
        // into BlockData as is.
        Block block = GameData.getBlockRegistry().func_82594_a(id);
        if(block == null){
            System.err.println(String.format("%s is not a valid block name! Things could go wrong. . .", id));
        }
        BlockData data = new BlockData(x, y, z, block, meta);

        if(nbt.func_74764_b("tileEntity")) {
            NBTTagCompound tile = nbt.func_74775_l("tileEntity");
            // A new tile entity is built and loaded from its own saved tag, so the result is a
            // separate object from any entity that was saved.
            TileEntity entity = TileEntity.func_145827_c(tile);
            data.setTileEntity(entity);
        }

        return data;
    }

    @Override
    public NBTTagCompound toNBT(BlockData obj) {
        NBTTagCompound nbt = new NBTTagCompound();

        nbt.func_74768_a("xCoord", obj.getCoordX());
        nbt.func_74768_a("yCoord", obj.getCoordY());
        nbt.func_74768_a("zCoord", obj.getCoordZ());

        Block block = obj.getTheBlock();
        // A null block is saved under this name, so after a save and a load it comes back as air.
        String id = "minecraft:air";
        if(block != null)
            id = GameData.getBlockRegistry().func_148750_c(block);
        else
            System.err.println(String.format("Block does not exist! Using air as safety. . ."));

        nbt.func_74778_a("blockID", id);
        nbt.func_74768_a("meta", obj.getMetadata());

        if(obj.getTileEntity() != null) {
                NBTTagCompound tile = new NBTTagCompound();
                // The tile entity writes its own fields into a nested tag kept under "tileEntity".
                obj.getTileEntity().func_145841_b(tile);
                nbt.func_74782_a("tileEntity", tile);
        }

        return nbt;
    }
}
