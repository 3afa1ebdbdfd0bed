// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): names
// the data key (and its source) that fills a field.
package com.lorradex.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InjectField {
    String key();

    String source() default "";
}
