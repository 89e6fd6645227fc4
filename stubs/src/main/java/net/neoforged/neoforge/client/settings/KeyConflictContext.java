// Stand-in for the loader's key conflict contexts (net.neoforged.neoforge.client.settings.KeyConflictContext): only what this project names.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext { UNIVERSAL }
