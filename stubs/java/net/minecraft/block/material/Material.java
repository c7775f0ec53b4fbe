// Minecraft 1.7.10 stand-in (not the game's code): a block material.
package net.minecraft.block.material;

public class Material {
	public static final Material air = new Material(false);
	public static final Material rock = new Material(true);
	public static final Material wood = new Material(true);
	public static final Material plants = new Material(false);
	private final boolean solid;

	public Material(boolean solid) {
		this.solid = solid;
	}

	/** isSolid */
	public boolean func_76220_a() {
		return solid;
	}
}
