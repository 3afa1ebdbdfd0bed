/*
 * Holds one section's keys and values; the map stays null until assigned.
 */
package app.dispatch3;

import java.util.LinkedHashMap;

/**
 * One "[name]" section of an ini file: its key=value pairs in file order.
 */
public final class IniSection {
    public LinkedHashMap<String, String> values;
}
