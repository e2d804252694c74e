package com.fennelin.bradeza;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fennelin.bradeza";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "10.3_";
  public static final String API_BASE = "https://api.newsportal.example/rest/";
  public static final String IMAGES_DOMAIN_URL = "https://images.newsportal.example/";
  public static final String RECOMMENDED_TRACKER_URL = "https://p.newsportal.example/events";
  public static final String WEB_SITE_DOMAIN_URL = "https://www.newsportal.example";
}
