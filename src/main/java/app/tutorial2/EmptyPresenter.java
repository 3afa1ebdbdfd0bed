/*
 * Adds nothing to RequestHelper; AdapterInfoConsumer reads its inherited callback.
 */
package app.tutorial2;

import app.base.RequestHelper;

public final class EmptyPresenter extends RequestHelper {
}
