package com.evtavo.tt.baseres;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.evtavo.tt.baseres";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "us";

  public static final String APP_ID = "YOUR_APP_ID";

  public static final String APP_NAME = "i-VENU";

  public static final String THINK_MAIN_URL = "http://main-gateway.example/";

  public static final String THINK_GOLO = "http://region-service.example/";

  public static final String THINK_SYSTEM = "http://core-service.example/";

  public static final String THINK_UPREPORT = "http://report-service.example/";

  public static final String THINK_REMOTE_URL = "http://remote-service.example/";

  public static final String THINK_BMSREPORT = "http://remote-service.example/";

  public static final String THINK_BLACK_DEVICE_URL = "http://accounts.example/";

  public static final String THINK_CLOUD = "http://data-store.example/";

  public static final String XTHINKCAR = "https://partner-service.example/";

  public static final String THINK_H5_URL = "https://web-gateway.example/";

  public static final String THINK_USER = "http://accounts.example/";

  public static final String UPLOAD_IMG_BASE = "https://file-upload.example/";

  public static final String THINKTOO_AWS = "http://object-storage.example/";

  public static final String THINK_ZILIAO = "http://data-hub.example/";

  public static final String THINK_LEARN_CAR = "https://home-site.example/";

  public static final String THINK_LEARN_STUDY = "http://learning.example/";

  public static final String THINKTOO_H5 = "https://web-points.example/integral?";
}
