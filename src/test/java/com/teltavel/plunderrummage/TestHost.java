package com.teltavel.plunderrummage;

import cpw.mods.fml.relauncher.Side;

import examplehost.ExampleHost;

import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import org.apache.commons.io.FileUtils;

/**
 * Starts the mod once per test run through the example host, in the scratch working directory, with
 * downloads from stubs/server.
 */
public class TestHost {
	public static final File SERVER = new File("../../stubs/server");
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) return;
		FileUtils.deleteDirectory(new File("Plunder Rummage"));
		FileUtils.deleteDirectory(new File("config"));
		System.setProperty("guffcore.downloads", SERVER.toURI().toString());
		ExampleHost.start(Side.SERVER);
		started = true;
	}

	public static EntityPlayerMP player(long seed) {
		EntityPlayerMP player = new EntityPlayerMP(new World(seed, BiomeGenBase.plains));
		player.func_70012_b(10.5, 64, -20.7, 30, 10);
		return player;
	}
}
