/*
 * Places a treasure chest item in the world. It picks the target position the same way a plain
 * block item does, then checks the stack, the player's edit rights, the height limit and whether
 * the block may go there. If the stack's tag carries an "inventory" compound, such as the one
 * BlockTreasureChest.getDrops writes with worldGen false, the placed chest's tile entity is
 * rebuilt from it. A dropped chest thus comes back with its contents and teleport target, and is
 * treated as player-placed.
 */
package com.teltavel.plunderrummage.block;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemBlockTreasureChest extends ItemBlock {
    public ItemBlockTreasureChest(Block block){
        super(block);
    }
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ){
        Block block = world.func_147439_a(x, y, z);

        // When the clicked block has the low three metadata bits at 0, the chest goes into that
        // block's own position, with side forced to 1.
        if(block == Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 7) < 1){
            side = 1;
        }else if(block != Blocks.field_150395_bd && block != Blocks.field_150329_H && block != Blocks.field_150330_I && !block.isReplaceable(world, x, y, z)){
            if(side == 0){
                // Faces 0 to 5 map to -y, +y, -z, +z, -x, +x; e.g. clicking face 5 of a block at
                // (10, 64, 3) targets (11, 64, 3).
                --y;
            }

            if(side == 1){
                ++y;
            }

            if(side == 2){
                --z;
            }

            if(side == 3){
                ++z;
            }

            if(side == 4){
                --x;
            }

            if(side == 5){
                ++x;
            }
        }

        if(stack.field_77994_a == 0){
            return false;
        }else if(!player.func_82247_a(x, y, z, side, stack)){
            return false;
        }else if(y == 255 && this.field_150939_a.func_149688_o().func_76220_a()){
            return false;
        }else if(world.func_147472_a(this.field_150939_a, x, y, z, false, side, player, stack)){
            // The item damage gives the metadata, which the block may then adjust for the clicked
            // side and hit point.
            int blockMeta = this.func_77647_b(stack.func_77960_j());
            int placedMeta = this.field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, blockMeta);

            if(this.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, placedMeta)){
                world.func_72908_a(x + 0.5F, y + 0.5F, z + 0.5F, this.field_150939_a.field_149762_H.func_150496_b(), (this.field_150939_a.field_149762_H.func_150497_c() + 1.0F) / 2.0F, this.field_150939_a.field_149762_H.func_150494_d() * 0.8F);
                --stack.field_77994_a;

                // The stack was already decremented, but its tag is still read, so placing the
                // last chest of a stack keeps its inventory.
                NBTTagCompound nbt = stack.func_77978_p();
                if(nbt != null && nbt.func_74764_b("inventory")){
                    NBTTagCompound chest = nbt.func_74775_l("inventory");
                    TileEntityTreasureChest newChest = new TileEntityTreasureChest();
                    newChest.func_145839_a(chest);
                    // The position is set on the new entity before it replaces the one the block
                    // created at x, y, z.
                    newChest.field_145851_c = x;
                    newChest.field_145848_d = y;
                    newChest.field_145849_e = z;
                    world.func_147455_a(x, y, z, newChest);
                }
            }
            // Placement is reported as done once the block may go there, even when placeBlockAt
            // itself fails.
            return true;
        }else{
            return false;
        }
    }
}
