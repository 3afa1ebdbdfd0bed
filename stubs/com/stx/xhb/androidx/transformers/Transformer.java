// Stand-in for XBanner (com.stx.xhb.androidx, not served): the page-change effects a banner can use.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default, Alpha, Rotate, Cube, Flip, Accordion, ZoomFade, ZoomCenter, ZoomStack, Stack, Depth, Zoom, Scale
}
