/*
 * Client proxy. The mod folder is a "Plunder Rummage" subfolder of field_71412_D, client-side
 * messages resolve to field_71439_g, and server-side messages fall back to the common proxy's
 * lookup.
 */
package com.teltavel.plunderrummage.main;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PlunderRummageProxyClient extends PlunderRummageProxy {

	@Override
	public String getRootDir() {
		return Minecraft.func_71410_x().field_71412_D + "/Plunder Rummage";
	}



	@Override
	public EntityPlayer getPlayerEntity(MessageContext ctx)
	{
		return (ctx.side.isClient() ? Minecraft.func_71410_x().field_71439_g : super.getPlayerEntity(ctx));
	}
}
