/*
 * Contract for objects that supply a string-to-string map of extra parameters.
 */
package com.lorradex.convert;

import java.util.Map;

public interface ExtraParamsProvider {
    Map<String, String> getParams();
}
