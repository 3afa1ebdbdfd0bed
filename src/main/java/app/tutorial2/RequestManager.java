/*
 * Adds nothing to RequestHelper and offers only the inherited request helpers.
 */
package app.tutorial2;

import app.base.RequestHelper;

public final class RequestManager extends RequestHelper {
}
