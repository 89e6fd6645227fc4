/*
 * The two energy handling choices offered by the server config's energy_paradigm option.
 */
package tv.melsatra.xycraft.core.config;

public enum EnergyParadigm {
    Neo,
    Xynergy
}
