package com.teltavel.plunderrummage;

//container class for map type identifiers.
public class IMapType {
    /**
     * Each constant is a key string; code refers to the constant, but the string is what gets
     * stored, so changing a string stops earlier entries from being found under it.
     */
    public static final String mapInfo = "mapInfo"; //Key used for map info.
    public static final String difficulty = "difficulty";
    /**
     * The key string differs from the constant name; go by the string when matching stored data.
     */
    public static final String hasChestGenerated = "generateCoords";
    public static final String stages = "stages";
    public static final String searchX = "xSearch"; //Key for search X coordinate.
    public static final String searchY = "ySearch"; //Key for search Y coordinate.
    public static final String searchZ = "zSearch"; //Key for search Z coordinate.
    public static final String originX = "xCoord"; //Key for original creation X coordinate.
    public static final String originY = "yCoord"; //Key for original creation Y coordinate.
    public static final String originZ = "zCoord"; //Key for original creation Z coordinate.
    public static final String actualX = "xActual"; //Key for actual chest generation X coordinate.
    public static final String actualY = "yActual"; //Key for actual chest generation Y coordinate.
    public static final String actualZ = "zActual"; //Key for actual chest generation Z coordinate.
    public static final String mapType = "mapType"; //Key for the map type.
}
