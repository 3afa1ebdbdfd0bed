/*
 * Maps each Transformer constant to a fixed case number from 1 to 13, so a switch can branch on
 * the number found at the constant's ordinal rather than on the ordinal itself. The table is
 * filled once, when the class is initialised, and every user shares it.
 */
package app.transition;

import com.stx.xhb.androidx.transformers.Transformer;

public abstract class TransformerSwitchHolder {
    /**
     * Sized to the enum's current constant count; any slot whose constant gets no assignment below
     * keeps 0, which none of the numbers 1 to 13 equals.
     */
    public static final int[] $SwitchMap$com$stx$xhb$androidx$transformers$Transformer = new int[Transformer.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the Transformer on the
        // classpath raises NoSuchFieldError for that entry alone and the rest are still filled;
        // for example, without Cube, numbers 1-3 and 5-13 are set and no slot holds 4.
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Alpha.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Rotate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Cube.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Flip.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Accordion.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.ZoomFade.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.ZoomCenter.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.ZoomStack.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Stack.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Depth.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Zoom.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stx$xhb$androidx$transformers$Transformer[Transformer.Scale.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
