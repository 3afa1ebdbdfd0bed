/*
 * One static method logs a fixed info message. No details of the failure are passed in.
 */
package app.presenter;

import app.log.Logger;

/**
 * The view of a request whose failure is only reported: report() writes it to the app's log.
 */
public class ErrorReporter {
    public static void report() {
        Logger.i("request failed");
    }
}
