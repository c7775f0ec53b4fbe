// Minecraft 1.7.10 stand-in (not the game's code): the client, its game directory (the working directory) and player.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityClientPlayerMP;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	/** mcDataDir */
	public File field_71412_D = new File(".");
	/** thePlayer: null until the host sets one */
	public EntityClientPlayerMP field_71439_g;

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		return instance;
	}
}
