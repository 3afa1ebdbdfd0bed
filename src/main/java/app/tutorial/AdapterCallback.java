/*
 * Empty interface; the adapter's relatedListener has this type and is cast to EventDispatcher2
 * wherever it is used.
 */
package app.tutorial;

public interface AdapterCallback {
}
