/*
 * Named timer over a Guava Stopwatch that starts on creation; begin restarts it from zero and end
 * stops it only if it is running. Durations print in milliseconds with three decimals under
 * Locale.ROOT, so the decimal separator is a dot.
 */
package tv.melsatra.xycraft.core.utils.profiler;

import com.google.common.base.Stopwatch;

import java.time.Duration;
import java.util.Locale;

@SuppressWarnings("UnstableApiUsage")

public record ProfileMarker(String name, Stopwatch stopwatch) {
  public static ProfileMarker of(String name) {
    return new ProfileMarker(name, Stopwatch.createStarted());
  }

  public void begin() {
    stopwatch.reset();
    stopwatch.start();
  }

  public Duration elapsed() {return stopwatch.elapsed();}

  public void end() {
    if (stopwatch.isRunning()) {
      stopwatch.stop();
    }
  }

  /**
   * Computes the other marker's elapsed time minus this one's, so 5 ms against 2 ms prints as
   * "name: 3.000ms" under this marker's name.
   */
  public String differenceInTime(final ProfileMarker other) {
    final Duration difference = other.elapsed().minus(elapsed());
    return String.format(Locale.ROOT, "%s: %.3fms", name, difference.toNanos() / 1_000_000d);
  }

  @Override
  public String toString() {
    return String.format(Locale.ROOT, "%s: %.3fms", name, elapsed().toNanos() / 1_000_000d);
  }
}
