package com.obsavia.mycheagent.old_utils_widget;

import android.os.Bundle;

/**
 * Static state shared between screens: the loan application in progress, the chosen car and the
 * app-update flags.
 */
public class WorkInfo {

    public enum CarAction { add, upDate }

    /**
     * These Strings start and are reset as empty rather than null. applicantInfo and carAction can
     * be null.
     */
    public static String appNo = "";
    public static String appSerialNo = "";
    /**
     * The applicant's details (name, ssid, workInfo, income, netpoint, phone).
     */
    public static Bundle applicantInfo;
    /**
     * 1 = 名片, 2 = 工牌, 3 = 收入证明; 0 = none chosen.
     */
    public static int workInfoType;
    public static String workInfoPhotoPath = "";

    public static String brandId = "";
    public static String brandName = "";
    public static String brandLogo = "";
    public static String seriesId = "";
    public static String seriesName = "";
    public static String styleId = "";
    public static String styleName = "";
    public static String carId = "";
    public static CarAction carAction;

    /** An APK download is running. */
    public static boolean apkDownloading;
    /** The update check has been answered in this process. */
    public static boolean updateChecked;
    /** The user chose to update later. */
    public static boolean updatePostponed;

    /**
     * Starts a new loan application with empty values.
     */
    public static void init() {
        // init only calls reset, so starting a new application and clearing one leave the same
        // state.
        reset();
    }

    /**
     * Clears the loan application and its chosen car.
     */
    public static void reset() {
        // The update flags are not touched here, so they keep their values for the life of the
        // process.
        appNo = "";
        appSerialNo = "";
        applicantInfo = null;
        workInfoType = 0;
        workInfoPhotoPath = "";
        resetCarInfo();
    }

    public static void resetCarInfo() {
        // Brand, series and style are cleared together with the rest of the application in reset.
        brandId = "";
        brandName = "";
        brandLogo = "";
        seriesId = "";
        seriesName = "";
        styleId = "";
        styleName = "";
    }
}
