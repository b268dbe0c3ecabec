package pl.melraro.cacheloader.utils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

/**
 * File and time helpers of the cache loader. Times are Unix seconds.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * A file name made from the location: the hex SHA-256 of its text, the same for the same
     * location and safe as a file name.
     */
    public static String getFileNameHashFromUrl(String dataLocation) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(dataLocation.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(dataLocation.hashCode());
        }
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean removeFile(String path) {
        return new File(path).delete();
    }

    public static long getUnixTimestamp() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    public static long getSeconds(long hours) {
        return TimeUnit.HOURS.toSeconds(hours);
    }
}
