/*
 * Holds shared constants: user-facing messages, the labels for the vehicle fields, lookup URLs, a
 * timeout value and the names of font asset files. It also has two helpers that load a Typeface
 * from the app's assets by one of those file names.
 */
package studio.zaldatec.number;

import android.content.Context;
import android.graphics.Typeface;

public class Utils {

    public static final String VEHICLE_INFO = "For information of other vehicles, download Vehicle info app. ";
    public static final String BASE_URL = "https://parivahan.gov.in/rcdlstatus/?pur_cd=102";
    /**
     * Twelve labels in the same order as the twelve data columns that VehicleDao_Impl writes:
     * regNo, chassisNo, engineNo, fitUpto, fuelType, insuranceUpto, makerName, ownerName, regDate,
     * rtoName, vehicleClass and fuelNorms.
     */
    public static final String[] VEHICLE_TITLE = {"Registration No.", "Chassis No.", "Engine No.", "FitUpto", "Fuel Type", "Insurance Upto", "Maker Name", "Owner Name", "Registration Date", "Rto Name", "Vehicle Class", "Fuel Norms"};
    public static final String PLEASE_WAIT = "Please wait...";
    public static final String SERVER_DOWN = "server is down or internet please try again";
    /**
     * Evaluates to 120000.
     */
    public static final int SERVER_TIMEOUT = 2 * 60 * 1000;
    public static final String CONNECT = "Please check internet connection.";
    public static final String ROBOT_MEDIUM = "Poppins-Medium.otf";
    public static final String ROBOT_BOLD = "Poppins-Medium.otf";
    public static final String EMPTY = "Please enter registration number";
    public static final String VALID_REGISTRATION = "Enter valid registration number.";
    public static final String RESULT_NOT_FOUND = "Result not found.";
    public static final String REG_NOT_EXIT = "Registration No. does not exist!!!";
    public static final String BUNDLE_REG_LIST = "reg";
    public static final String EMPTY_LIST = "Empty history List";
    public static final String SUB_URL = "https://parivahan.gov.in/rcdlstatus/vahan/rcDlHome.xhtml";


    /**
     * Each call builds a new Typeface from the asset file and keeps no cache; createFromAsset
     * throws if the named file is not in assets.
     */
    public static Typeface setRobotBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), ROBOT_BOLD);
    }

    public static Typeface setRobotMedium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), ROBOT_MEDIUM);
    }
}
