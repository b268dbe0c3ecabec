package pl.melraro.connection.rest.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

/**
 * Contain useful methods to use in many different places
 */
public final class Utils {

  private static final int BUFFER_SIZE = 8192;

  private Utils() {
  }

  /**
   * Convert stream to easy workable string
   *
   * @param inputStream stream to convert
   * @return InputStream values converted to string
   */
  public static String streamToString(InputStream inputStream) {
    // Stays null when reading fails, so callers get null instead of an exception.
    String string = null;
    BufferedReader bufferedReader = null;
    try {
      // Decodes with the platform default charset. Closing this reader also closes the given
      // stream.
      bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
      StringBuilder stringBuilder = new StringBuilder();
      char[] buffer = new char[BUFFER_SIZE];

      int read;
      while ((read = bufferedReader.read(buffer, 0, BUFFER_SIZE)) > 0) {
        stringBuilder.append(buffer, 0, read);
      }
      string = stringBuilder.toString();
    } catch (IOException e) {
      Timber.e(e, "streamToString(): EXC");
    } finally {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (Exception e) {
          Timber.e(e, "streamToString(): EXC");
        }
      }
    }
    return string;
  }
}
