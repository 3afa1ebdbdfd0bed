package android.sdk;

import java.lang.reflect.Field;

/**
 * Utility class used to get the version of the OS.
 */
public abstract class SdkVersion {

  /**
   * Returns the SDK version of the platform, i.e. android.os.Build.VERSION.SDK_INT.
   * Returns null if it is unknown.
   */
  public static final Integer SDK_VERSION = getSdkVersion();

  /**
   * Looks up the field by reflection, so this also runs off-device, where the class lookup fails
   * and the result is null.
   */
  private static Integer getSdkVersion() {
    Class<?> versionClass;
    Integer sdkVersion = null;
    try {
      versionClass = Class.forName("android.os.Build$VERSION");
      Field sdkIntField = versionClass.getField("SDK_INT");
      Object value = sdkIntField.get(null);
      if (value instanceof Integer) {
        sdkVersion = (Integer) value;
      }
    } catch (Throwable e) {
      // Ignore any errors and treat it as the SDK version could not be determined.
    }

    // Zero or negative values are treated as unknown, same as a failed lookup.
    if (sdkVersion != null && sdkVersion > 0) {
      return sdkVersion;
    }
    return null;
  }
}
