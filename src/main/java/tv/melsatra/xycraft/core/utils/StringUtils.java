/*
 * Turns a string, or a class's full name, into a UUID that repeats for the same input.
 */
package tv.melsatra.xycraft.core.utils;

import java.util.UUID;

public class StringUtils {
    public static UUID createUuid(String name) {

        char[] chars = name.toCharArray();
        byte[] values = new byte[16];

        // Character i adds into byte i mod 16 with wraparound, and only each char's low 8 bits
        // count, so different names can share a UUID.
        for (int i = 0; i < chars.length; i++) {
            values[i % values.length] += (byte) chars[i];
        }
        StringBuilder builder = new StringBuilder();
        for (int value : values) {
            builder.append(String.format("%02x", (0xFF & value)));
        }
        // Each insert shifts later text, so offsets 8, 13, 18 and 23 give the 8-4-4-4-12 layout;
        // "AB" yields 41420000-0000-0000-0000-000000000000.
        builder.insert(8, '-');
        builder.insert(13, '-');
        builder.insert(18, '-');
        builder.insert(23, '-');

        return UUID.fromString(builder.toString());
    }

    public static UUID createUuid(Class<?> c) {
        return createUuid(c.getName());
    }
}
