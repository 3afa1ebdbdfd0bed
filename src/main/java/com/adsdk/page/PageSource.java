/*
 * Cloneable page source that reports activity, target and config, and can be released.
 */
package com.adsdk.page;

public interface PageSource extends Cloneable {

    boolean isActive();

    PageTarget getTarget();

    PageConfig getConfig();

    void setListener(PageListener callback);

    void release();
}
