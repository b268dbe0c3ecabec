package pl.valritia.data;

/**
 * A BLIK alias the user can pay with: its id and the name shown.
 */
public class BlikAliases {

    private final String id;
    private final String name;

    public BlikAliases(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
