// Stand-in for the mod loader's side marker (net.neoforged.api.distmarker.Dist): the two sides a game runs as.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
