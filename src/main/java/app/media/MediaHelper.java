/*
 * Static wrappers that apply fixed settings: the music stream's minimum volume, hardware or
 * software allocation, and a low-RAM policy for ImageDecoder. All of these platform calls exist
 * from API 28.
 */
package app.media;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.media.AudioManager;

public abstract class MediaHelper {
    public static int getMinVolume(AudioManager audio) {
        return audio.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void disableRepeat(AnimatedImageDrawable d) {
        // A repeat count of 0 plays the animation once without repeating.
        d.setRepeatCount(0);
    }
}
