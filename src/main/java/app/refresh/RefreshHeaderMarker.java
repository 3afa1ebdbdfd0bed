/*
 * Empty marker interface: it declares no methods and only tags an implementing type.
 */
package app.refresh;

public interface RefreshHeaderMarker {
}
