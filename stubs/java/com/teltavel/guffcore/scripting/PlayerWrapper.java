// Core library replacement (written here from its callers): a player as scripts see it.
package com.teltavel.guffcore.scripting;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerWrapper extends LivingWrapper {
	public PlayerWrapper(EntityPlayer player) {
		super(player);
	}
}
