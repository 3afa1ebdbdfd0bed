/*
 * Turns on TLS session ticket use for a given SSLSocket through Android's SSLSockets helper.
 */
package net.ralmero;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSessionTickets {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
