/*
 * Common proxy. The mod folder is the relative path "./Plunder Rummage", and a message's player is
 * the field_147369_b of the context's server handler. makeDirectories creates the folder and its
 * parents only when absent, and logs when creation succeeds.
 */
package com.teltavel.plunderrummage.main;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;

public class PlunderRummageProxy {

	public String getRootDir() {
		return "./Plunder Rummage";
	}

	public void makeDirectories() {
		File mainDir = new File(getRootDir());
		if (!mainDir.exists())
		{
			boolean flag = mainDir.mkdirs();
			if (flag)
			{
				System.out.println(mainDir + " was created!");
			}
		}
	}

	public EntityPlayer getPlayerEntity(MessageContext ctx)
	{
		return ctx.getServerHandler().field_147369_b;
	}

}
