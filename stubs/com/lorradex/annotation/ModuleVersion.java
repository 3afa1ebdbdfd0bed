// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): the
// version tag the SDK puts on its classes. It does nothing at run time.
package com.lorradex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ModuleVersion {
    int[] value() default {};

    int[] version() default {};
}
