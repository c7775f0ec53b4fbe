var name = "Dune";
var biomeName = "Desert";
function shouldGenerate(cell, difficulty) { return false; }
function getWeight(difficulty) { return 1; }
function generate(cell, difficulty) { cell.setBlock(0, -1, 0, "minecraft:planks"); }
