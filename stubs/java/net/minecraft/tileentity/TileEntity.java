// Minecraft 1.7.10 stand-in (not the game's code): a tile entity with its world and position, saved under an id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class<?>> nameToClass = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, String> classToName = new HashMap<Class<?>, String>();
	/** worldObj */
	public World field_145850_b;
	/** xCoord, yCoord, zCoord */
	public int field_145851_c, field_145848_d, field_145849_e;
	private boolean invalid;

	static {
		func_145826_a(TileEntityChest.class, "Chest");
	}

	/** addMapping (the class is not initialised here) */
	public static void func_145826_a(Class<?> cls, String name) {
		nameToClass.put(name, cls);
		classToName.put(cls, name);
	}

	/** createAndLoadEntity, by the saved "id"; null for an unknown one */
	public static TileEntity func_145827_c(NBTTagCompound nbt) {
		Class<?> cls = nameToClass.get(nbt.func_74779_i("id"));
		if (cls == null) return null;
		try {
			TileEntity tile = (TileEntity) cls.getConstructor().newInstance();
			tile.func_145839_a(nbt);
			return tile;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** setWorldObj */
	public void func_145834_a(World world) {
		field_145850_b = world;
	}

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound nbt) {
		field_145851_c = nbt.func_74762_e("x");
		field_145848_d = nbt.func_74762_e("y");
		field_145849_e = nbt.func_74762_e("z");
	}

	/** writeToNBT */
	public void func_145841_b(NBTTagCompound nbt) {
		nbt.func_74778_a("id", classToName.get(getClass()));
		nbt.func_74768_a("x", field_145851_c);
		nbt.func_74768_a("y", field_145848_d);
		nbt.func_74768_a("z", field_145849_e);
	}

	/** invalidate */
	public void func_145843_s() {
		invalid = true;
	}

	public void validate() {
		invalid = false;
	}

	public boolean isInvalid() {
		return invalid;
	}

	/** updateEntity: one tick */
	public void func_145845_h() {
	}
}
