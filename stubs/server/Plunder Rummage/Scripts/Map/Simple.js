// Download server file: a plain map script. Every map of this type hides a chest, and using it again tells
// where to search.
var name = "Simple";
var TaggingUtility = Java.type("com.teltavel.guffcore.utility.TaggingUtility");

function getTipStrings(map) { return ["An old, simple map"]; }
function getWeight(difficulty) { return 1; }
function shouldGenerateChest(world, player) { return true; }
function onMapActivate(map, world, player) {}
function playerActivateString(map, world, player) {
	return "Search near (" + TaggingUtility.getInt(map, "mapInfo", "xSearch") + ", " + TaggingUtility.getInt(map, "mapInfo", "zSearch") + ")";
}
function onTypeSelected(map) {}
