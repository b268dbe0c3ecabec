package pl.melraro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores Java-serialized objects as Base64 strings in a private SharedPreferences file, opened
 * through the application context.
 */
public class ObjectPreferences {
    private SharedPreferences mAppPreferences;


    /**
     * Konstruktor
     *
     * @param preferenceName Nazwa pliku przechowującego preferencje
     */
    public ObjectPreferences(String preferenceName, Context context) {
        mAppPreferences = context.getApplicationContext().getSharedPreferences(preferenceName,
                Context.MODE_PRIVATE);
    }

    /**
     * Metoda wczytująca obiekt o konkretnym kluczu
     *
     * @param key Klucz przypisany obiektowi
     * @return Obiekt z klasy Object
     */
    public Object getObject(String key) {
        String value;
        Object out = null;
        // A null key returns null without reading; a missing key also gives null, because
        // stringToObject passes null through.
        if (key != null) {
            value = mAppPreferences.getString(key, null);
            out = ObjectSerializerUtils.stringToObject(value);
        }
        return out;
    }

    /**
     * Metoda zapisująca obiekt o konkretnym kluczu
     *
     * @param key   Klucz przypisany obiektowi
     * @param value Obiekt do zapisania z klasy Object
     */
    public boolean putObject(String key, Object value) {
        boolean out = false;
        if (key != null) {
            String wartosc = null;
            SharedPreferences.Editor preferencesEditor = mAppPreferences.edit();

            // Storing null removes the key, so a later getObject returns null in either case.
            if (value == null) {
                preferencesEditor.remove(key);
            } else {
                wartosc = ObjectSerializerUtils.objectToString(value);
                preferencesEditor.putString(key, wartosc);
            }

            // commit() writes synchronously and returns false if the write fails; a null key also
            // returns false.
            out = preferencesEditor.commit();
        }
        return out;
    }

    /**
     * Metoda usuwająca obiekt o konkretnym kluczu
     *
     * @param key Klucz przypisany obiektowi
     */
    public boolean removeObject(String key) {
        boolean out = false;
        if (key != null) {
            SharedPreferences.Editor preferencesEditor = mAppPreferences.edit();
            preferencesEditor.remove(key);
            out = preferencesEditor.commit();
        }
        return out;
    }
}
