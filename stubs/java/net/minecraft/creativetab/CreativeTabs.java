// Minecraft 1.7.10 stand-in (not the game's code): the creative tabs the mod names.
package net.minecraft.creativetab;

public class CreativeTabs {
	public static final CreativeTabs field_78031_c = new CreativeTabs("decorations");
	public static final CreativeTabs field_78035_l = new CreativeTabs("misc");
	public final String name;

	public CreativeTabs(String name) {
		this.name = name;
	}
}
