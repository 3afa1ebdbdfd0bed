/*
 * Request helper that holds a single DialogPresenter listener and adds no methods.
 */
package app.tutorial2;

import app.base.RequestHelper;

public final class ReceiverPresenter extends RequestHelper {

   public DialogPresenter listener;

}
