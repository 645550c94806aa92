package spring.sweetgarden;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "spring.sweetgarden";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.11.41";
  public static final int VERSION_CODE = 11141;
}
