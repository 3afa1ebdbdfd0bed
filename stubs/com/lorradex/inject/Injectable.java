// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): marks
// a class whose fields the SDK fills from its data.
package com.lorradex.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Injectable {
}
