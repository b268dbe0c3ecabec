/*
 * Deep link payload of one of two kinds, registration or order, implementing PureGpsPoints through
 * its start and end points. The constructor used decides the type. The login and user type
 * constructor gives REGISTER with no points, and the points constructor gives ORDER with no login.
 * The fields of the other kind therefore stay null.
 */
package pl.valritia.data;

import java.io.Serializable;

import pl.valritia.mangers.UserManager;

public class DeeplinkData implements Serializable, PureGpsPoints {

    public enum Type {
        REGISTER,
        ORDER
    }

    private String login;
    private GeoPoint start;
    private GeoPoint end;
    private Type type;
    private UserManager.UserType userType;
    private OrderSource source;

    public DeeplinkData(String login, UserManager.UserType userType) {
        this.login = login;
        this.userType = userType;
        this.type = Type.REGISTER;
    }

    public DeeplinkData(GeoPoint start, GeoPoint end, OrderSource orderSource) {
        this.start = start;
        this.end = end;
        this.type = Type.ORDER;
        source = orderSource;
    }

    @Override
    public GeoPoint getEnd() {
        return end;
    }

    public String getLogin() {
        return login;
    }

    public OrderSource getSource() {
        return source;
    }

    @Override
    public GeoPoint getStart() {
        return start;
    }

    public Type getType() {
        return type;
    }

    public UserManager.UserType getUserType() {
        return userType;
    }

    /**
     * The only setter, so the order source is the one value that can change after construction.
     */
    public void setSource(OrderSource source) {
        this.source = source;
    }
}
