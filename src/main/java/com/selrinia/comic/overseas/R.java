package com.selrinia.comic.overseas;

/**
 * Class containing resource IDs used by the application.
 */
public final class R {
  private R() {}

  public static final class string {
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130069;

    public static final int com_google_firebase_crashlytics_version_control_info = 0x7f13006a;

    public static final int default_web_client_id = 0x7f1300a8;

    public static final int gcm_defaultSenderId = 0x7f130115;

    public static final int google_api_key = 0x7f130116;

    public static final int google_app_id = 0x7f130117;

    public static final int google_crash_reporting_api_key = 0x7f130118;

    public static final int google_storage_bucket = 0x7f130119;

    public static final int project_id = 0x7f130244;

    private string() {}
  }

  public static final class xml {
    public static final int my_gma_ad_services_config = 0x7f160004;

    private xml() {}
  }
}
