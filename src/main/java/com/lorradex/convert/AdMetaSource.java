/*
 * Read-only view of one ad's slot, request and display metadata, exposed only through getters.
 */
package com.lorradex.convert;

public interface AdMetaSource {
    String getSlotName();

    int getFormat();

    String getAdTag();

    int getPriority();

    String getRequestId();

    String getDisplayName();

    int getTemplateType();

    String getExtraJson();

    String getVersion();

    String getSessionKey();

    String getPlacement();
}
