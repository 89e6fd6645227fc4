/*
 * Maps the supported locales to the lowercase codes that toString returns and the builders pass on
 * as language keys.
 */
package tv.melsatra.xycraft.core.content.builder;

public enum MCLocale {
    ENGLISH("en_us"),
    AUSTRALIAN_ENGLISH("en_au"),
    ENGLISH_ENGLISH("en_gb"),
    CANADIAN_ENGLISH("en_ca"),
    FINNISH("fi_fi"),
    LOL_CAT("lol_us"),
    PIRATE("en_pt"),
    UPSIDE_DOWN("en_ud"),
    SHAKESPEAREAN("enws");


    private final String _locale;

    MCLocale(String locale) {
        _locale = locale;
    }

    @Override
    public String toString() {
        return _locale;
    }

}
