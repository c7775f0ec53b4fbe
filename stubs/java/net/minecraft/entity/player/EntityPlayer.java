// Minecraft 1.7.10 stand-in (not the game's code): a player; chat lines are kept and printed.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	/** dimension */
	public int field_71093_bK;
	public final List<String> messages = new ArrayList<String>();

	public EntityPlayer(World world) {
		super(world);
	}

	/** addChatMessage */
	public void func_145747_a(ChatComponentText chat) {
		messages.add(chat.text);
		System.out.println("[chat] " + chat.text);
	}

	/** canPlayerEdit */
	public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
		return true;
	}
}
