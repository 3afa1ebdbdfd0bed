/*
 * Empty interface with no methods; ReceiverPresenter holds one as its listener.
 */
package app.tutorial2;

public interface DialogPresenter {

}
