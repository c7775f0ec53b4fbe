// Minecraft 1.7.10 stand-in (not the game's code): a chat line.
package net.minecraft.util;

public class ChatComponentText {
	public final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}
}
