package com.zenmeno.tpms;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.venu.tpms";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "us";

  public static final int VERSION_CODE = 4;

  public static final String VERSION_NAME = "1.0.4";

  public static final String APP_NAME = "i-VENU";

  public static final String APP_ID = "YOUR_APP_ID";

  public static final String THINK_ZILIAO = "http://apipass.datasource.example/";

  public static final String THINK_MAIN_URL = "http://api.vendor-one.example/";

  public static final String THINK_SYSTEM = "http://system.vendor-two.example/";

  public static final String THINK_USER = "http://user.vendor-one.example/";

  public static final String THINK_CLOUD = "http://apicloud.vendor-two.example/";

  public static final String THINK_UPREPORT = "http://link.api.vendor-one.example/";

  public static final String THINK_REMOTE_URL = "http://linkus.api.vendor-one.example/";

  public static final String THINK_BMSREPORT = "http://linkus.api.vendor-one.example/";

  public static final String THINK_GOLO = "http://systemus.vendor-two.example/";

  public static final String THINK_LEARN_CAR = "https://vendor-two.example/";

  public static final String THINK_LEARN_STUDY = "http://studymachine.vendor-two.example/";

  public static final String THINK_H5_URL = "https://api.vendor-two.example/";

  public static final String THINK_BLACK_DEVICE_URL = "http://user.vendor-one.example/";

  public static final String UPLOAD_IMG_BASE = "https://usglfile.vendor-files.example/";

  public static final String THINKTOO_H5 = "https://h5.vendor-two.example/integral?";

  public static final String THINKTOO_AWS = "http://aws.vendor-three.example/";

  public static final String XTHINKCAR = "https://thirdcar.vendor-four.example/";
}
