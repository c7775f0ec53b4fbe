var name = "Hut";
var biomeName = "Plains";
function shouldGenerate(cell, difficulty) { return true; }
function getWeight(difficulty) { return 1; }
function generate(cell, difficulty) {
	cell.setBlock(0, -1, 0, "minecraft:planks");
	cell.getHelper().placeBlock(1, 0, 0, "minecraft:stone", 0);
}
