// The example host (not Forge's code): does Forge's part in starting the mod and no more. It reads @Mod,
// creates the mod, fills @Mod.Instance and @SidedProxy (the server side, or the client side when asked),
// sets the effective side, and calls the @Mod.EventHandler methods with a pre-init event (config
// config/<modid>.cfg) and a post-init event, in the working directory. Arguments: [client]
package examplehost;

import com.teltavel.plunderrummage.main.PlunderRummage;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		start(args.length > 0 && args[0].equals("client") ? Side.CLIENT : Side.SERVER);
	}

	public static Object start(Side side) throws Exception {
		Class<?> cls = PlunderRummage.class;
		Mod mod = cls.getAnnotation(Mod.class);
		FMLCommonHandler.instance().effectiveSide = side;
		GameRegistry.activeModId = mod.modid();
		Object instance = cls.getConstructor().newInstance();
		for (Field field : cls.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
			if (proxy != null) field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
		}
		Object[] events = { new FMLPreInitializationEvent(new File("config/" + mod.modid() + ".cfg")), new FMLPostInitializationEvent() };
		for (Object event : events)
			for (Method method : cls.getMethods())
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(instance, event);
		GameRegistry.activeModId = "minecraft";
		return instance;
	}
}
