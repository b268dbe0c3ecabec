package com.norrovio.lib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the NorroVio monitoring SDK (not served): the named values sent with an event.
 */
public class AmProperties {

    private final Map<String, String> properties = new LinkedHashMap<>();

    public void addProperty(String name, String value) {
        properties.put(name, value);
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
