// Download server file: a plain difficulty script. Maps search 50-100 blocks from their origin, the chest
// lies 5-10 blocks from the search point, and it holds 5 draws from the "Easy" table.
var name = "Easy";
var weight = 10;
var ChestLogic = Java.type("com.teltavel.plunderrummage.rewards.ChestLogic");

function getTipStrings(map) { return ["A gentle hunt"]; }
function generateRewards(map, chest, player) {
	ChestLogic.generateChestContents(player.field_70170_p.field_73012_v, chest, ChestLogic.getRewardList(name, player), 5, name, player);
}
function onRewardLoaded(reward) {}
function onDifficultySelected(map) {}
function getMinDistance(map) { return 50; }
function getMaxDistance(map) { return 100; }
function getMinRange(map) { return 5; }
function getMaxRange(map) { return 10; }
function getMinStages(map) { return 1; }
function getMaxStages(map) { return 3; }
function getDisplayDifficulty(map) { return name; }
function copyToMap(newMap, oldMap) {}
