package app.callbacks;

import com.qx.shootingplus.ui.fragment.MoreConfigFragment;
import com.qx.shootingplusv5application.databinding.FragmentMoreConfigBinding;

/**
 * Posted to a refresh layout. Kind 0: the preset list of a MoreConfigFragment is reloaded after a
 * preset was saved to the controller, so the pull-to-refresh header is closed.
 */
public final class ConfigRefreshTask implements Runnable {

    public final int kind;
    public final Object host;

    public ConfigRefreshTask(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            default:
                MoreConfigFragment fragment = (MoreConfigFragment) host;
                ((FragmentMoreConfigBinding) fragment.binding).refreshLayout.finishRefresh();
                break;
        }
    }
}
