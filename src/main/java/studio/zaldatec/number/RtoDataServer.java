package studio.zaldatec.number;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import studio.zaldatec.R;

/**
 * Asks the RTO server (R.string.rc_status_url) for one registration number and reports to
 * the listener on the calling thread: one vehicle, null for an unknown number, or a failure message.
 */
public class RtoDataServer {
    private RtoCallBack rtoCallBack;

    public void setListner(RtoCallBack rtoCallBack) {
        this.rtoCallBack = rtoCallBack;
    }

    public void rtoServer(String regNo, Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Utils.SERVER_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.SERVER_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        HttpUrl url = HttpUrl.parse(context.getString(R.string.rc_status_url)).newBuilder()
                .addQueryParameter("regno", regNo).build();
        String body;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.code() != 200) {
                rtoCallBack.getRtoMessage("HTTP " + response.code());
                return;
            }
            body = response.body().string();
        } catch (IOException e) {
            rtoCallBack.getRtoMessage(e.toString());
            return;
        }
        if (body.contains("Registration does not Exist")) {
            rtoCallBack.getRtoData(null);
            return;
        }
        VehicleTable vehicle = new VehicleTable();
        vehicle.setRegNo(tag(body, "regn_no"));
        vehicle.setChassisNo(tag(body, "chasi_no"));
        vehicle.setEngineNo(tag(body, "engine_no"));
        vehicle.setFitUpto(tag(body, "fitUpto"));
        vehicle.setFuelType(tag(body, "fuel_type"));
        vehicle.setInsuranceUpto(tag(body, "insUpto"));
        vehicle.setMakerName(tag(body, "maker"));
        vehicle.setOwnerName(tag(body, "owner_name"));
        vehicle.setRegDate(tag(body, "regn_dt"));
        vehicle.setRtoName(tag(body, "rto"));
        vehicle.setVehicleClass(tag(body, "vh_class"));
        vehicle.setFuelNorms(tag(body, "fuel_norms"));
        ArrayList<VehicleTable> list = new ArrayList<>();
        list.add(vehicle);
        rtoCallBack.getRtoData(list);
    }

    /** Value of the first <name>value</name> in the body, or null. */
    private static String tag(String body, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }
}
