/*
 * Connects system display events to ProjectionManager. When a display is added and passes the
 * presentation checks, projection starts on it. When a display is removed while the manager is in
 * state 2, a close dialog is queued and the state is reset to 1 with zero size and an empty name.
 * Display changes are ignored.
 */
package app.dispatch3;

import android.hardware.display.DisplayManager;
import android.view.Display;

import com.qx.shootingplus.base.MyApplication;

public final class ProjectionDisplayListener implements DisplayManager.DisplayListener {
    public final ProjectionManager owner;
    public final DisplayManager displayManager;

    public ProjectionDisplayListener(ProjectionManager owner, DisplayManager displayManager) {
        this.owner = owner;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        Display display = displayManager.getDisplay(displayId);
        if (display == null) return;

        display.toString();

        // Display id 0 is skipped before any other check, so projection never starts on it.
        if (display.getDisplayId() == 0) return;

        // only a valid, switched-on presentation display that is not a screen recorder
        boolean canProject = display.getDisplayId() != -1
                && display.isValid()
                && (display.getFlags() & Display.FLAG_PRESENTATION) == Display.FLAG_PRESENTATION
                && display.getState() == Display.STATE_ON
                && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1
                && !display.getName().contains("Recorder")
                && !display.getName().contains("recorder");

        // startProjection itself only acts from state 0 or 1, so a second qualifying display does
        // not restart an active projection.
        if (canProject) {
            owner.startProjection(display);
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {

        ProjectionManager manager = owner;
        // State 2 is only set by startProjection, so removal is reported only while a projection
        // is active. Any display id removed in that state ends it.
        if (manager.projectionState == 2) {
            manager.closeDialogPending = true;
            manager.updateProjectionState(0, 0, 0, 1, "");
        }
    }
}
