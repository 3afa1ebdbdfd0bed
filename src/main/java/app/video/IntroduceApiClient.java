/*
 * Adds nothing to RequestHelper; IntroduceVideoLoader creates one per request.
 */
package app.video;

import app.base.RequestHelper;

public final class IntroduceApiClient extends RequestHelper {
}
