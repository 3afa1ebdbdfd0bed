/*
 * Mutable holder for a resource's headers, buffered stream, path, progress, and finished and
 * cancelled flags, with no logic.
 */
package app.resource;

import java.io.BufferedInputStream;
import java.util.Map;

public final class ResourceInfo {

    public Map headers;
    public BufferedInputStream stream;
    public boolean finished;
    public String path;
    public float progress;
    public boolean cancelled;
}
