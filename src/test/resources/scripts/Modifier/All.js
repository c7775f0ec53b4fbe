var name = "All";
function modifyReward(stack, difficulty) {
	var before = stack.func_77978_p() == null ? "" : stack.func_77978_p().func_74779_i("mod");
	stack.func_77983_a("mod", new (Java.type("net.minecraft.nbt.NBTTagString"))(before + "+all"));
	return stack;
}
