/*
 * Builds a repeatable UUID from a string by adding each character into one of 16 bytes in turn,
 * with byte overflow wrapping. It then writes the bytes as hex with dashes; the Class overload
 * uses the class's getName value.
 */
package tv.melsatra.xycraft.core.utils.old;

import java.util.UUID;

public class StringUtils {
  public static UUID createUuid(String name) {
    char[] chars = name.toCharArray();
    byte[] values = new byte[16];
    for (int i = 0; i < chars.length; i++) {
      values[i % values.length] = (byte) (chars[i] + values[i % values.length]);
    }

    StringBuilder builder = new StringBuilder();

    for (int value : values) {
      builder.append(String.format("%02x", 0xff & value));
    }

    // Each insert position counts the dashes already added, which gives groups of 8-4-4-4-12.
    builder.insert(8, '-');
    builder.insert(13, '-');
    builder.insert(18, '-');
    builder.insert(23, '-');

    return UUID.fromString(builder.toString());
  }

  public static UUID createUuid(Class<?> clazz) {
    return createUuid(clazz.getName());
  }
}
