package pl.valritia.dbRoom;

import androidx.room.TypeConverter;

import pl.valritia.data.json.AuthType;

/**
 * Stores the sign-in provider of a user by its enum name; null stays null both ways.
 */
public class AuthTypeConverter {

    @TypeConverter
    public AuthType fromString(String value) {
        return value != null ? AuthType.valueOf(value) : null;
    }

    @TypeConverter
    public String toString(AuthType value) {
        return value != null ? value.name() : null;
    }
}
