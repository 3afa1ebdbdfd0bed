/*
 * Holds one string key, which stays fixed after construction because the field is final.
 */
package app.resource;

public final class NameHolder {

    public final String key;

    public NameHolder(String key) {
        this.key = key;
    }
}
