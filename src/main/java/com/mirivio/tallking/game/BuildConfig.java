package com.mirivio.tallking.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jack.talking.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "t008_gp_";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.1.7";
  public static final String ADM_banner = "YOUR_ADMOB_BANNER_UNIT_ID";
  public static final String ADM_IDINTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
  public static final String ADM_REW_VIDEO = "YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID";
  public static final String Notif_ID = "01008";
  public static final String ImaProdaja = "Ne";
  public static final boolean ADS_INT_ENABLED = true;
  public static final boolean IS_PRO = false;
  public static final String fANALYTIC = "YOUR_FLURRY_API_KEY";
}
