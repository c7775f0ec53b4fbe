var name = "Gold";
var itemId = "minecraft:gold_ingot";
function modifyReward(stack, difficulty) {
	stack.func_77983_a("mod", new (Java.type("net.minecraft.nbt.NBTTagString"))(difficulty));
	return stack;
}
