/*
 * Immutable pair of a source and a destination UserLocation, set once in the constructor without
 * null checks, so either getter may return null.
 */
package pl.valritia.data;

import java.io.Serializable;

public class UserLocations implements Serializable
{
    private UserLocation destination;

    private UserLocation source;

    public UserLocations(UserLocation source, UserLocation destination){
        this.source=source;
        this.destination=destination;
    }

    public UserLocation getDestination ()
    {
        return destination;
    }


    public UserLocation getSource ()
    {
        return source;
    }

}
