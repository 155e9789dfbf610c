/*
 * Lets the user type or scan a vehicle registration number, look it up on a registration status
 * service, and open a details screen with the parsed reply. A click on search checks connectivity
 * and input length. function_search then splits the text into a prefix and a four-digit number,
 * and function_errorCheckAndSearchData probes the service URL, calling function_searchData only
 * when the probe returns 200. function_searchData fetches the reply with OkHttp, pulls fixed tags
 * out of it with regular expressions, fills a 19-slot array, records the number in the "recents"
 * preferences and starts RCInfoDetails. The Timer kept in checkServer is shared by both tasks and
 * SlowConnectionTask; the result handlers cancel it and set it to null.
 */
package studio.zaldatec.scanrtoinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import studio.zaldatec.R;

/**
 * The anonymous AsyncTasks and timer runnables below read and write this activity's view fields
 * and flags directly, and they do all their view work on the main thread.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Sent with the OCR intent and matched in onActivityResult, so that only the scan result fills
     * the input field.
     */
    private static final int RC_OCR_CAPTURE = 9003;

    /**
     * Pending slow-connection or timeout timer for the current request; null when nothing is
     * scheduled. A new Timer replaces it each time, because a cancelled Timer cannot schedule
     * again.
     */
    private Timer checkServer;
    /**
     * Builder and dialog for the server-maintenance and no-response messages; both are rebuilt on
     * each use.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alert;
    private TextView searchingText;
    /**
     * searchLayout is shown while idle and searching while a request runs; every code path that
     * switches one of them also switches the other the opposite way.
     */
    private RelativeLayout searchLayout, searching;

    private EditText vehicleNumber;
    /**
     * Prefix and zero-padded number of the plate, for example "MH12AB" and "0123" for "MH12AB123";
     * they are sent as the reg1 and reg2 query parameters.
     */
    private String vehicleNum1, vehicleNum2;

    private SharedPreferences sp;

    private ImageView search;

    private ImageView det_Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Pans the window so the focused input stays visible above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // Opened here but not read in this class; recentSharedPrefs is the store that searches
        // write to.
        sp = getSharedPreferences("vehicle_info_prefs", MODE_PRIVATE);
        recentSharedPrefs = getSharedPreferences("recents", MODE_PRIVATE);

        // Today's date as yyyy-MM-dd, for example "2024-01-31" style text; it is refreshed after
        // each successful lookup.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        vehicleNumber = findViewById(R.id.vehicleNumber);

        searching = findViewById(R.id.searching);
        searchLayout = findViewById(R.id.searchLayout);
        searchingText = findViewById(R.id.searchingText);

        search = findViewById(R.id.search);

        detect = findViewById(R.id.detect);
        det_Back = findViewById(R.id.det_Back);
        det_Back.setOnClickListener(new BackButtonListener());

        rto_support_email = "helpdesk-transport@gov.in";
        // Base URL of the status service, used both for the reachability probe and, with query
        // parameters added, for the data request.
        searchdata = getString(R.string.rc_status_url);
        // Marker text searched for in the reply body; if it is present, the not-found dialog is
        // shown instead of the parse.
        form_registration_doesnt_exist_text = "Registration does not Exist";

        // Typed letters become upper case, so the regular expressions and the stored recents see
        // "MH12AB1234" rather than "mh12ab1234".
        vehicleNumber.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        search.setOnClickListener(new SearchButtonListener());

        detect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent ocrIntent = new Intent(MainActivity.this, OcrCaptureActivity.class);
                // Autofocus on and flash off are passed as extras named AutoFocus and UseFlash.
                ocrIntent.putExtra("AutoFocus", true);
                ocrIntent.putExtra("UseFlash", false);

                // The scanned text comes back through onActivityResult under this request code.
                startActivityForResult(ocrIntent, RC_OCR_CAPTURE);

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field is only filled when all three checks pass: it is the scan request, the result
        // is CommonStatusCodes.SUCCESS, and an intent is present. A cancelled scan leaves the
        // field unchanged.
        if (requestCode == RC_OCR_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {

                    // The recognised text is read from the extra named "String"; it may be null,
                    // in which case the field is set empty.
                    String data_take = data.getStringExtra("String");
                    vehicleNumber.setText(data_take);

                    // Sets this activity's own result for whatever started it; it does not affect
                    // the search.
                    setResult(RESULT_OK);

                }
            }
        }

    }

    /**
     * Returns true when at least one network whose type name is WIFI or MOBILE (case ignored)
     * reports connected. Networks of any other type, such as Ethernet, do not count.
     */
    private boolean function_checkNetworkConnection() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = connManager.getAllNetworkInfo();

        boolean isMobile = false;
        boolean isWifi = false;

        for (NetworkInfo info : networkInfo) {
            if (info.getTypeName().equalsIgnoreCase("WIFI"))
                if (info.isConnected())
                    isWifi = true;
            if (info.getTypeName().equalsIgnoreCase("MOBILE"))
                if (info.isConnected())
                    isMobile = true;
        }

        return isWifi || isMobile;
    }

    /**
     * Turns a registration date such as "05-Mar-2015" (dd-MMM-yyyy, US month names) into text like
     * "2 years, 3 months and 4 days". If the date cannot be parsed, the input is returned
     * unchanged; if the period step throws, a toast is shown and "" is returned.
     */
    private String function_calculateAge(String s) {
        try {

            String from = "dd-MMM-yyyy";
            String to = "dd/MM/yyyy";

            // Parses the dd-MMM-yyyy text, formats it as dd/MM/yyyy and parses that back, which
            // gives a Date at midnight of that day; a ParseException from either parse skips to
            // the final return of s.
            Date date1 = new SimpleDateFormat(to, Locale.US).parse(new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from,
                    Locale.US).parse(s)));

            // joda-time is used for the period calculation.
            try {
                // Year, month and day are pulled out of the Date as text and turned into a Joda
                // LocalDate; new LocalDate() is today, and PeriodType.yearMonthDay splits the gap
                // into years, months and days only, without weeks.
                Period age = new Period(new LocalDate(Integer.valueOf(String.valueOf(DateFormat.format("yyyy", date1))),
                        Integer.valueOf(String.valueOf(DateFormat.format("MM", date1))),
                        Integer.valueOf(String.valueOf(DateFormat.format("dd", date1))
                        )),
                        new LocalDate(),
                        PeriodType.yearMonthDay());

                int numberofmonths = age.getMonths();
                int numberofYears = age.getYears();
                int numberofdays = age.getDays();

                // A registration dated today gives 0/0/0 and the special text.
                if (numberofdays == 0 && numberofYears == 0 && numberofmonths == 0) {
                    return "Just born!";
                } else {
                    String Age;

                    String year = "";
                    // Each unit gets a singular or plural word, or none when its count is 0; a
                    // count of 1 gives "year", and 2 or more gives "years".
                    if (numberofYears == 0) {
                        year = "";
                    } else if (numberofYears >= 2) {
                        year = "years";
                    } else if (numberofYears == 1) {
                        year = "year";
                    }

                    String month = "";
                    if (numberofmonths == 0) {
                        month = "";
                    } else if (numberofmonths >= 2) {
                        month = "months";
                    } else if (numberofmonths == 1) {
                        month = "month";
                    }

                    String day = "";
                    if (numberofdays == 0) {
                        day = "";
                    } else if (numberofdays >= 2) {
                        day = "days";
                    } else if (numberofdays == 1) {
                        day = "day";
                    }

                    String finalDay = "";
                    if (numberofdays == 0) {
                        finalDay = "";
                    } else {
                        finalDay = numberofdays + " " + day;
                    }

                    // finalMonth ends with " and " only when days follow, so 3 months and 4 days
                    // gives "3 months and 4 days", while 3 months and 0 days gives "3 months".
                    String finalMonth = "";
                    if (numberofmonths == 0 && numberofdays == 0) {
                        finalMonth = "";
                    } else if (numberofmonths == 0) {
                        finalMonth = "";
                    } else if (numberofdays == 0) {
                        finalMonth = numberofmonths + " " + month;
                    } else {
                        finalMonth = numberofmonths + " " + month + " and ";
                    }

                    // For 0 years or 2 and more. For example, 2y 3m 4d goes to "2 years, 3 months
                    // and 4 days"; 2y 0m 5d goes to "2 years and 5 days"; 2y 0m 0d goes to "2
                    // years"; and 0 years falls to the else branch, so 0y 3m 0d gives "3 months".
                    if (numberofYears == 0 || numberofYears > 1) {
                        if (numberofYears >= 2 && numberofmonths != 0) {
                            Age = numberofYears + " " + year + ", " + finalMonth + finalDay;
                        } else if (numberofYears >= 2 && numberofmonths == 0 && numberofdays != 0) {
                            Age = numberofYears + " " + year + " and " + finalDay;
                        } else if (numberofYears >= 2 && numberofmonths == 0 && numberofdays == 0) {
                            Age = numberofYears + " " + year;
                        } else {
                            Age = finalMonth + finalDay;
                        }
                    } else if (numberofYears <= 1 && numberofmonths != 0) {
                        Age = numberofYears + " " + year + ", " + finalMonth + finalDay;
                    } else if (numberofYears <= 1 && numberofmonths == 0 && numberofdays != 0) {
                        Age = numberofYears + " " + year + " and " + finalDay;
                    } else if (numberofYears <= 1 && numberofmonths == 0 && numberofdays == 0) {
                        Age = numberofYears + " " + year;
                    } else {
                        Age = "";
                    }
                    return Age;
                }

            } catch (Exception exception) {
                Toast.makeText(getApplicationContext(),
                        "An exception occurred while calculating age, we're fixing this error right now.", Toast.LENGTH_SHORT).show();
                return "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    private void function_search() {
        String[] split = null;
        try {
            String data = vehicleNumber.getText().toString();
            // The split falls between each non-digit and the digit after it, so "MH12AB1234"
            // becomes ["MH", "12AB", "1234"]. The first two parts are joined into vehicleNum1, and
            // the third part becomes vehicleNum2.
            split = data.split("(?<=\\D)(?=\\d)");

            vehicleNum1 = split[0] + split[1];

            // Spaces are removed and the number is left-padded to four digits: "123" becomes
            // "0123". Input with only two parts, such as "DL1234", throws here and goes to the
            // outer catch, as does a third part that is not a number.
            vehicleNum2 = String.format(Locale.US, "%04d", Integer.valueOf(split[2].replace(" ", "").trim()));

            try {
                // Padding never shortens a value, so a number of five or more digits (for example
                // "12345") is rejected here.
                if ((vehicleNum2 == null || vehicleNum2 == "") || vehicleNum2.length() > 4) {
                    Toast.makeText(getApplicationContext(), "Please enter a valid vehicle number.", Toast.LENGTH_SHORT).show();
                } else {

                    // The per-search flags are reset before any request starts.
                    shownNotFoundDialog = false;
                    shownRCData = false;

                    // If starting the probe task throws, the data request is started directly
                    // instead.
                    try {
                        function_errorCheckAndSearchData(vehicleNum1, vehicleNum2);
                    } catch (Exception e) {
                        function_searchData(vehicleNum1, vehicleNum2);
                    }

                    // These calls run on the main thread before either task's onPostExecute can
                    // run, so the handlers that restore the idle UI always see the searching state
                    // first.
                    searchLayout.setVisibility(View.INVISIBLE);
                    searching.setVisibility(View.VISIBLE);
                    searchingText.setText("Searching.....");
                    vehicleNumber.setEnabled(false);

                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please enter a valid vehicle number.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // This path only sets vehicleNum1 and vehicleNum2; it starts no search and does not
            // change the UI. Input it cannot split either is reported as invalid.
            try {
                String numberPlate = vehicleNumber.getText().toString();

                String[] split2 = numberPlate.split("(?<=\\D)(?=\\d)");
                // For ["DL", "1234"] this gives vehicleNum1 "DL" and vehicleNum2 "1234".
                vehicleNum1 = split2[0];

                vehicleNum2 = String.format(Locale.US, "%04d", Integer.valueOf(split2[1].replace(" ", "").trim()));
            } catch (Exception invalid) {
                Toast.makeText(getApplicationContext(), "Please enter a valid vehicle number.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void function_searchData(final String vehicleNum1, final String vehicleNum2) {
        new AsyncTask<Void, Integer, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Warns the user after 60 seconds if the request is still running.
                checkServer = new Timer();
                // The 60000 ms delay starts the first stage of SlowConnectionTask.
                checkServer.schedule(new SlowConnectionTask(), 60000);
                // Keeps the display on while the request is running.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Changes the status text 2 seconds after the task starts, posted through the
                // view's handler on the main thread.
                searchingText.postDelayed(new QueryingTextRunnable(), 2000);
            }

            @Override
            protected String doInBackground(Void... voids) {

                OkHttpClient client = new OkHttpClient();
                // searchdata must be a valid http or https URL; the query becomes, for example,
                // ?reg1=MH12AB&reg2=0123.
                HttpUrl.Builder httpBuilder = HttpUrl.parse(searchdata).newBuilder();
                httpBuilder.addQueryParameter("reg1", vehicleNum1);
                httpBuilder.addQueryParameter("reg2", vehicleNum2);

                String requestUrl = httpBuilder.build().toString();
                String returnResult = "";
                Request request = new Request.Builder().url(requestUrl).build();

                try {
                    // Runs on the AsyncTask worker thread; execute() blocks until the reply body
                    // can be read.
                    Response response = client.newCall(request).execute();
                    ResponseBody resBody = response.body();
                    // If the request fails, an empty string is returned. It does not contain the
                    // not-found text, so onPostExecute takes the parse branch, which reports it.
                    returnResult = resBody.string();
                    return returnResult;
                } catch (IOException e) {
                    e.printStackTrace();
                    return returnResult;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // The status text is immediately set back to "Searching....." below, once the idle
                // layout is restored.
                searchingText.setText("Retrieving data");

                // Views are looked up again by the same ids used in onCreate.
                searching = findViewById(R.id.searching);
                searchingText = findViewById(R.id.searchingText);
                vehicleNumber = findViewById(R.id.vehicleNumber);

                // The idle UI is restored before the reply is examined, so both the not-found
                // branch and the parse branch leave the input enabled.
                searchLayout.setVisibility(View.VISIBLE);
                searching.setVisibility(View.INVISIBLE);
                vehicleNumber.setEnabled(true);
                searchingText.setText("Searching.....");

                // check whether result contains the error message. if yes, show error message.
                if (result.contains(form_registration_doesnt_exist_text)) {

                    // Stops a pending slow-connection or timeout timer, so that no late toast or
                    // UI reset follows the dialog.
                    if(checkServer != null) {
                        try {
                            checkServer.cancel();
                            checkServer = null;
                        } catch (Exception exception) {
                        }
                    }

                    // Clears the input so that the next search starts empty.
                    vehicleNumber.getText().clear();


                    AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                    alert.setTitle("Registration Not Found. ");
                    alert.setMessage("The details of this vehicle are not updated by your RTO to " +
                            "the online RTO database yet, they'll update it soon.\n\n" +
                            "Or the vehicle registration doesn't exist. \n\n" +
                            "New and Older Vehicles may take time to show up in the online database." +
                            " \n\nTry searching other vehicle numbers. " +
                            "\nOr \nContact RTO (Government) below for more info.");
                    // Both buttons only dismiss the dialog.
                    alert.setPositiveButton("YES", new PositiveDismissListener());
                    alert.setNegativeButton("NO", new NegativeDismissListener());
                    alert.show();
                    shownNotFoundDialog = true;
                } else {

                    if(checkServer != null) {
                        try {
                            checkServer.cancel();
                            checkServer = null;
                        } catch (Exception exception) {
                        }
                    }

                    // Refreshes the stored date, because the activity may have stayed open past
                    // midnight since onCreate.
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                    returningFromRCInfo = true;
                    String regn_no = "", regn_dt = "", maker = "", owner_name = "", rto = "",
                            rto_data = "", state = "", vh_class = "", fuel_type = "",
                            chasi_no = "", engine_no = "", fitUpto = "";

                    // Tags are looked for in this order, and the first missing tag stops the
                    // parse.
                    String[] tags = {"owner_name", "maker", "regn_dt", "regn_no", "rto", "state",
                            "vh_class", "fuel_type", "chasi_no", "engine_no", "fitUpto"};


                    for (int i = 0; i < tags.length; i++) {
                        // The lazy (.+?) captures up to the first matching closing tag. Because it
                        // needs at least one character and "." does not cross line breaks, an
                        // empty element such as <maker></maker>, or a value spanning lines, counts
                        // as missing.
                        Pattern pattern = Pattern.compile("<" + tags[i] + ">(.+?)</" + tags[i] + ">");
                        Matcher matcher = pattern.matcher(result);
                        // Every tag has to be present; an empty or partial reply (as when the
                        // request failed) is reported and nothing is saved or shown.
                        if (!matcher.find()) {
                            Toast.makeText(getApplicationContext(), "RTO server didn't respond, please try again later.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Each captured value goes to the local variable named after its tag.
                        switch (tags[i]) {
                            case "owner_name":
                                owner_name = matcher.group(1);
                                break;
                            case "maker":
                                maker = matcher.group(1);
                                break;
                            case "regn_dt":
                                regn_dt = matcher.group(1);
                                break;
                            case "regn_no":
                                regn_no = matcher.group(1);
                                break;
                            case "rto":
                                rto = matcher.group(1);
                                break;
                            case "state":
                                state = matcher.group(1);
                                break;
                            case "vh_class":
                                vh_class = matcher.group(1);
                                break;
                            case "fuel_type":
                                fuel_type = matcher.group(1);
                                break;
                            case "chasi_no":
                                chasi_no = matcher.group(1);
                                break;
                            case "engine_no":
                                engine_no = matcher.group(1);
                                break;
                            case "fitUpto":
                                fitUpto = matcher.group(1);
                                break;
                        }
                    }

                    // Positions expected by RCInfoDetails.
                    String rc_data[] = new String[19];
                    rc_data[1] = regn_no;
                    rc_data[9] = owner_name;
                    rc_data[3] = regn_dt;
                    rc_data[15] = maker;
                    rc_data[11] = vh_class;
                    rc_data[13] = fuel_type;
                    rc_data[5] = chasi_no;
                    rc_data[7] = engine_no;

                    // The office and state are joined in upper case; for example, "abc" and "xy"
                    // give "ABC, XY".
                    rto_data = rto.toUpperCase(Locale.US) + ", " + state.toUpperCase(Locale.US);
                    rc_data[16] = rto_data;

                    String age = regn_dt.trim();
                    // The value passed is the registration date text from the reply, for example
                    // "05-Mar-2015"; an unparseable value is passed through unchanged.
                    age = function_calculateAge(age);
                    rc_data[17] = age;
                    rc_data[18] = fitUpto;

                    recentSharedPrefs = getSharedPreferences("recents", MODE_PRIVATE);
                    SharedPreferences.Editor editor = recentSharedPrefs.edit();
                    // The key is one more than the current entry count, so with three stored
                    // numbers the new one is saved under "4".
                    int listNumber = recentSharedPrefs.getAll().size() + 1;
                    // vehicleNum2 is parsed and padded again, so "0123" is stored as "0123" inside
                    // "MH12AB0123".
                    editor.putString(String.valueOf(listNumber), vehicleNum1 + String.format(Locale.US, "%04d", Integer.valueOf(vehicleNum2)));
                    // commit() writes synchronously, so the entry is on disk before the details
                    // screen starts.
                    editor.commit();
                    vehicleNumber.getText().clear();

                    Intent intent = new Intent(MainActivity.this, RCInfoDetails.class);
                    // The details screen receives the array under the extra name "string-array".
                    intent.putExtra("string-array", rc_data);
                    startActivity(intent);

                }
            }

            class PositiveDismissListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }

            class NegativeDismissListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }

            // Runs on the main thread through postDelayed and only changes the status text.
            class QueryingTextRunnable implements Runnable {

                @Override
                public void run() {
                    searchingText.setText("Querying database");
                }
            }
        }.execute();
    }

    /*
     * Checks whether the server responds at all before requesting the RC data.
     * On 200 the data is requested; otherwise an error dialog is shown.
     */
    private void function_errorCheckAndSearchData(final String vehicleNum1, final String vehicleNum2) {
        // A one-element array lets the anonymous task write a result into a final local variable.
        final String[] returnResult = {""};

        new AsyncTask<Void, Integer, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(Void... voids) {

                try {
                    // The probe opens the bare service URL, without the reg1 or reg2 parameters.
                    URL url = new URL(searchdata);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // The HTTP status code becomes text, for example "200" or "503"; any exception
                    // leaves "".
                    returnResult[0] = String.valueOf(connection.getResponseCode());
                    connection.disconnect();

                } catch (Exception e) {
                    returnResult[0] = "";
                }
                return returnResult[0];
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // Status codes have three digits, so this matches only 200. A failed probe gives
                // "", which matches neither 200 nor 503 and therefore leads to the no-response
                // dialog.
                if(result.contains("200")) {
                    function_searchData(vehicleNum1, vehicleNum2);
                } else {
                    // No search follows, so the input is given back at once.
                    searchLayout.setVisibility(View.VISIBLE);
                    searching.setVisibility(View.INVISIBLE);
                    vehicleNumber.setEnabled(true);
                    // 503 is treated as planned maintenance; every other non-200 result gets the
                    // generic message.
                    if (result.contains("503")) {

                        // Stops any pending timer, so that a timeout toast does not appear over
                        // the dialog.
                        if(checkServer != null) {
                            try {
                                checkServer.cancel();
                                checkServer = null;
                            } catch (Exception exception) {
                            }
                        }

                        // The dialog is skipped if the activity is already closing, because it
                        // could not be shown on a window that is going away.
                        if (!MainActivity.this.isFinishing()) {
                            builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("The RTO Server is down for maintainence.\n\n" +
                                    "All other RTO Info apps are not working either.\n\n" +
                                    "We're sorry for the inconvenience.\n\n" +
                                    "We'll notify you once the RTO servers are online and working again.\n\n" +
                                    "Please try again later.")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new MaintenanceExitListener())
                                    .setNegativeButton("No", new MaintenanceDismissListener());
                            alert = builder.create();
                            alert.setTitle("RTO server under maintenance.");
                            alert.show();
                        }
                    } else {
                        if(checkServer != null) {
                            try {
                                checkServer.cancel();
                                checkServer = null;
                            } catch (Exception exception) {
                            }
                        }

                        if(!MainActivity.this.isFinishing()) {
                            builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("The RTO Server didn't respond. \n\n" +
                                    "Please try again after some time.\n\n" +
                                    "We're sorry for the inconvenience.\n\n" +
                                    "We'll notify you once the RTO servers are online and working again.")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new NoResponseExitListener())
                                    .setNegativeButton("No", new NoResponseDismissListener());
                            alert = builder.create();
                            alert.setTitle("RTO server didn't respond.");
                            alert.show();
                        }
                    }
                }
            }

            // Dismisses the no-response dialog and keeps the user on the search screen.
            class NoResponseDismissListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }

            // Closes this activity from the no-response dialog.
            class NoResponseExitListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }

            // Dismisses the maintenance dialog and keeps the user on the search screen.
            class MaintenanceDismissListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }

            // Closes this activity from the maintenance dialog.
            class MaintenanceExitListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }

        }.execute();
    }

    /*
     * After the first 60 seconds a "connection is slow" message is shown; after another
     * 60 seconds the search UI is reset and the user is told the server didn't respond.
     */
    class SlowConnectionTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own thread, so the toast and any view changes
            // are moved to the main thread.
            MainActivity.this.runOnUiThread(new SlowConnectionRunnable());
        }

        class SlowConnectionRunnable implements Runnable {
            @Override
            public void run() {
                // The Timer whose task just fired is cancelled and replaced, because a cancelled
                // Timer cannot be reused and checkServer must point to the timer that is still
                // pending.
                if(checkServer != null) {
                    try {
                        checkServer.cancel();
                        checkServer = null;
                    } catch (Exception exception) {
                    }
                }
                Toast.makeText(getApplicationContext(), "Connection is slow, please be patient.", Toast.LENGTH_SHORT).show();
                checkServer = new Timer();
                // Stored in checkServer, so that a reply arriving before the second 60000 ms delay
                // cancels the timeout.
                checkServer.schedule(new TimeoutTask(), 60000);
            }

            class TimeoutTask extends TimerTask {

                @Override
                public void run() {
                    // Like the first stage, this moves the UI work to the main thread.
                    MainActivity.this.runOnUiThread(new TimeoutRunnable());
                }

                class TimeoutRunnable implements Runnable {

                    @Override
                    public void run() {
                        // Only the UI is reset. The running AsyncTask is left as it is, so its
                        // onPostExecute still runs if a reply arrives later.
                        searching.setVisibility(View.INVISIBLE);
                        searchLayout.setVisibility(View.VISIBLE);
                        vehicleNumber.setEnabled(true);
                        searchingText.setText("Searching.....");
                        Toast.makeText(getApplicationContext(), "RTO server didn't respond, please try again later.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    class SearchButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Input is checked only after connectivity, so without a network the user sees the
            // connectivity message even when the input is empty.
            if (!function_checkNetworkConnection())
                Toast.makeText(getApplicationContext(), "Please turn on internet connectivity.", Toast.LENGTH_SHORT).show();
            else {
                // Input shorter than 5 characters is rejected before any splitting; for example,
                // "MH12" stops here.
                if ((vehicleNumber.getText().toString() == null) || (vehicleNumber.getText().toString().length() < 5)) {
                    Toast.makeText(getApplicationContext(), "Please enter a valid vehicle number.", Toast.LENGTH_SHORT).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the layout switches to the searching view.
                    imm.hideSoftInputFromWindow(vehicleNumber.getWindowToken(), 0);
                    returningFromRCInfo = false;
                    function_search();
                }
            }
        }
    }

    /**
     * Closes this screen when the back image is tapped.
     */
    class BackButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Store of searched numbers under keys "1", "2", and so on, written after each successful
     * lookup.
     */
    private SharedPreferences recentSharedPrefs;

    private String date = "";
    private String today;

    private String rto_support_email;
    /**
     * Filled from the string resource in onCreate; it stays "" until then.
     */
    private String searchdata = "";
    private String searchdata_live;
    private String form_registration_doesnt_exist_text;

    /**
     * Image that starts OCR capture of a number plate.
     */
    ImageView detect;

    private boolean rcDataReceived = false;

    /**
     * Set to false when a search starts and to true after a successful parse, just before the
     * details screen opens.
     */
    private Boolean returningFromRCInfo = false;
    /**
     * Reset before each search and set to true when the not-found dialog is shown.
     */
    private Boolean shownNotFoundDialog = false;
    private Boolean shownRCData = false;

    private List<String> cities;

    int REQUEST_CODE = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity after the default back handling has run.
        finish();
    }
}
