package com.zenvotra.app;

/**
 * Build settings, as the Android build would generate them. Each base URL defaults to the server's
 * own address; a Java system property of the same name in lower case (for example
 * -Dzenvotra.perenual_base_url=http://127.0.0.1:8080/) points it elsewhere, such as at stubs/.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.zenvotra.app";
  public static final String PERENUAL_BASE_URL = setting("perenual_base_url", "https://perenual.com/");
  public static final String OPENFARM_BASE_URL = setting("openfarm_base_url", "https://openfarm.cc/");
  public static final String HARDINESS_ZONE_BASE_URL = setting("hardiness_zone_base_url", "https://phzmapi.org/");

  private static String setting(String name, String fallback) {
    return System.getProperty("zenvotra." + name, fallback);
  }
}
