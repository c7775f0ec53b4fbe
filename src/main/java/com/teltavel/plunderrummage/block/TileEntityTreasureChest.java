/*
 * Extends a plain chest with treasure state: a color, a teleport target, whether it was
 * world-generated, whether it is volatile, and a despawn timer. A world-generated chest records
 * each block it displaces through setBlockData and puts them back through replaceBlocks, which
 * runs when the block breaks or when the timer runs out after opening. All of this state is saved
 * to and loaded from the chest's tag, including the replaced blocks (through NBTTaggerBlockData).
 * It therefore survives reloads and the item form made by getDrops.
 */
package com.teltavel.plunderrummage.block;

import com.google.common.collect.Lists;
import com.teltavel.guffcore.utility.NBTUtils;
import com.teltavel.plunderrummage.main.PlunderRummage;

import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TileEntityTreasureChest extends TileEntityChest {
    /**
     * A position key with value equality, so that two lookups of the same x, y, z find the same
     * replacedBlocks entry.
     */
    private static class Coordinate {
        public final int x;
        public final int y;
        public final int z;

        public Coordinate(int x, int y, int z){
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public boolean equals(Object o){
            if(o == null) return false;
            if(o instanceof Coordinate){
                Coordinate other = (Coordinate)o;
                return this.x == other.x && this.y == other.y && this.z == other.z;
            }
            return false;
        }

        @Override
        public int hashCode(){
            // The hash is built from the same three fields that equals compares, as HashMap keys
            // need.
            return new HashCodeBuilder(37, 73).append(x).append(y).append(z).toHashCode();
        }

        @Override
        public String toString(){
            return String.format("(%d, %d, %d)", x, y, z);
        }
    }

    /**
     * Defaults to white (0xFFFFFF) and is saved with the chest.
     */
    private int color;
    private boolean isVolatile = false;
    private boolean opened = false;
    /**
     * Counts down by one on each server update once the chest has been opened; it starts at
     * maxTime.
     */
    private int timer;
    /**
     * Read once, when the class loads, from the configured despawn value.
     */
    private static final int maxTime = PlunderRummage.plunderDespawn;
    private boolean worldGen = false;

    public int teleportX;
    public int teleportY;
    public int teleportZ;
    /**
     * One entry per position, holding the block that was there before the chest replaced it.
     */
    private HashMap<Coordinate, BlockData> replacedBlocks = new HashMap<Coordinate, BlockData>();

    public TileEntityTreasureChest() {
        super();
        color = 0xFFFFFF;
        isVolatile = false;
        opened = false;
        worldGen = false;
    }

    /**
     * Creates a new world-generated treasure chest with the given teleport coordinates and color.
     * Whether the chest is volatile is chosen at random.
     */

    public static TileEntityTreasureChest getNewTreasureChest(int x, int y, int z, int color, World world){
        TileEntityTreasureChest ret = new TileEntityTreasureChest();
        ret.color = color;
        // The world must be set first, because the volatile flag is drawn from that world's random
        // source.
        ret.func_145834_a(world);

        ret.teleportX = x;
        ret.teleportY = y;
        ret.teleportZ = z;
        ret.isVolatile= ret.field_145850_b.field_73012_v.nextBoolean();
        ret.timer = maxTime;
        ret.worldGen = true;

        return ret;
    }

    public boolean isWorldGen(){
        return worldGen;
    }

    /**
     * Copies this chest's slot contents into other, slot by slot, over this chest's size.
     */
    public void copyInventory(TileEntityTreasureChest other){
        for(int i = 0; i < this.func_70302_i_(); i++)
            other.func_70299_a(i, this.func_70301_a(i));
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.color = nbt.func_74762_e("color");
        this.opened = nbt.func_74767_n("opened");
        this.isVolatile = nbt.func_74767_n("isVolatile");
        this.timer = nbt.func_74762_e("timer");
        this.worldGen = nbt.func_74767_n("worldGen");
        this.deleteInventory = nbt.func_74767_n("deleteInventory");

        // Type 10 asks for a list of compound tags, each turned back into a BlockData and keyed by
        // its position.
        List<BlockData> list = NBTUtils.fromTagList(nbt.func_150295_c("replacedBlocks", 10), NBTTaggerBlockData.getInstance());
        for(BlockData data : list){
            Coordinate c = new Coordinate(data.getCoordX(), data.getCoordY(), data.getCoordZ());
            replacedBlocks.put(c, data);
        }

        // The teleport array is written for every chest, so it is read wherever the tag has it.
        if(nbt.func_74764_b("teleport")){
            int[] ints = nbt.func_74759_k("teleport");
            this.teleportX = ints[0];
            this.teleportY = ints[1];
            this.teleportZ = ints[2];
        }

    }

    @Override
    public void func_145841_b(NBTTagCompound nbt){
        super.func_145841_b(nbt);
        nbt.func_74768_a("color", color);
        nbt.func_74757_a("opened", this.opened);
        nbt.func_74757_a("isVolatile", this.isVolatile);
        nbt.func_74768_a("timer", this.timer);
        nbt.func_74757_a("worldGen", worldGen);
        nbt.func_74757_a("deleteInventory", deleteInventory);

        List<BlockData> list = Lists.newArrayList(replacedBlocks.values());
        nbt.func_74782_a("replacedBlocks", NBTUtils.toTagList(list, NBTTaggerBlockData.getInstance()));

        nbt.func_74783_a("teleport", new int[]{teleportX, teleportY, teleportZ});
    }

    /**
     * Records the block at the given position, once, so it can be restored later.
     */
    public void setBlockData(int x, int y, int z){
        // Recording only happens on the server side.
        if(!field_145850_b.field_72995_K) {
            Coordinate c = new Coordinate(x, y, z);
            // A position already recorded is left alone, so calling this twice keeps the block
            // that was there first.
            if (replacedBlocks.get(c) == null) {
                Block block = field_145850_b.func_147439_a(x, y, z);
                int meta = field_145850_b.func_72805_g(x, y, z);
                TileEntity tile = field_145850_b.func_147438_o(x, y, z);
                BlockData data = new BlockData(x, y, z, block, meta);

                // The live tile entity object is kept, and later written out through
                // NBTTaggerBlockData.
                if (tile != null)
                    data.setTileEntity(tile);

                replacedBlocks.put(c, data);

            }
        }
    }

    @Override
    public void func_145845_h(){
        // Only world-generated chests on the server count down, and only after they have been
        // opened. With maxTime 3, the first three updates take the timer 3→2→1→0 and the fourth
        // removes the chest.
        if(!this.field_145850_b.field_72995_K && isWorldGen()) {
            if(this.opened) {
                if (timer > 0) {
                    timer--;
                } else {
                    // Set before the blocks are restored. If restoring overwrites the chest,
                    // BlockTreasureChest.func_149749_a sees the flag and does not drop the
                    // contents.
                    deleteInventory = true;
                    replaceBlocks();
                    this.func_145843_s();
                }
            }
        }
        super.func_145845_h();
    }

    public void setOpened() {
        this.opened = true;
    }

    /**
     * Public so BlockTreasureChest can check it when the block is broken.
     */
    public boolean deleteInventory = false;

    public void replaceBlocks(){
        System.out.println("Replacing");

        for(BlockData data : replacedBlocks.values()){
            int i = data.getCoordX();
            int j = data.getCoordY();
            int k = data.getCoordZ();
            Block block = data.getTheBlock();
            int meta = data.getMetadata();

            // Flag 2 sends the change to clients. The saved tile entity, if any, is then attached
            // again at the same spot.
            field_145850_b.func_147465_d(i, j, k, block, meta, 2);
            if(data.getTileEntity() != null){
                field_145850_b.func_147455_a(i, j, k, data.getTileEntity());
            }
        }
    }


    public boolean getIsVolatile(){
        return isVolatile;
    }
}
