package pl.melraro.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import timber.log.Timber;

/**
 * Turns objects into Base64 text through Java serialization and back. Failures are logged and
 * rethrown as IllegalStateException.
 */
public class ObjectSerializerUtils {

    /**
     * Metoda konwertująca podany obiekt do {@link String}.
     *
     * @param object obiekt do konwersji.
     * @return obiekt {@link String} zawierajacy in string formie.
     */
    public static String objectToString(Object object) {
        String out = null;
        try {
            if (object != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The object and everything it references must be Serializable, or writeObject
                // throws.
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(object);
                // Closing flushes buffered bytes into the byte array before toByteArray() reads
                // it.
                objectOutputStream.close();

                out = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            }
        } catch (Exception exception) {
            Timber.e(exception, "objectToString()");
            throw new IllegalStateException(exception);
        }
        return out;
    }

    /**
     * Metoda konwertująca podany obiekt {@link String} do obiektu.
     *
     * @param objectString obiekt {@link String} zawierajacy in string formie.
     * @return obiekt odpowiednio zdekodowany.
     */
    public static Object stringToObject(String objectString) {
        Object out;
        if (objectString == null) {
            return null;
        }

        // Malformed Base64 throws IllegalArgumentException here, outside the try, so it is not
        // wrapped.
        byte[] bytes = Base64.decode(objectString.getBytes(), Base64.DEFAULT);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            out = objectInputStream.readObject();
        } catch (Exception exception) {
            Timber.e(exception, "stringToObject()");
            throw new IllegalStateException(exception);
        }
        return out;
    }
}
