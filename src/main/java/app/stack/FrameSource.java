/*
 * Lets an implementer return another FrameSource through getCallerFrame, so that instances can
 * form a chain.
 */
package app.stack;

public interface FrameSource {

    FrameSource getCallerFrame();
}
