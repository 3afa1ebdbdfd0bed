/*
 * Empty interface that declares no methods or constants.
 */
package app.surface;

public interface VideoHelper {
}
