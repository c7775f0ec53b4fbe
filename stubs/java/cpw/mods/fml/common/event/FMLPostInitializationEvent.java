// Forge/FML stand-in (not FML's code): the post-init event.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
