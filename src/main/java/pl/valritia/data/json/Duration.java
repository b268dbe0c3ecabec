/*
 * Immutable wrapper around a length of time in seconds, stored as a double so fractions of a
 * second are kept.
 */
package pl.valritia.data.json;

public class Duration {
  private double seconds;

  public Duration(double seconds) {
    this.seconds = seconds;
  }

  @Override
  public String toString() {
    return "Duration{" +
        "seconds=" + seconds +
        '}';
  }

  public double getSeconds() {
    return seconds;
  }
}
