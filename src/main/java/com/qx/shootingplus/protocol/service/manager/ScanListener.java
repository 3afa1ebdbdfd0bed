/*
 * Callback type taken by AbnormalUpdateManager.startScan; it declares no methods.
 */
package com.qx.shootingplus.protocol.service.manager;

public interface ScanListener {
}
