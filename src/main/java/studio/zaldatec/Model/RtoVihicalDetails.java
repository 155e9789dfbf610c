package studio.zaldatec.Model;

import java.io.Serializable;

/**
 * One entry of office.json as the fuel-price screens use it; passed under "RTO_DETAILS_OBJ".
 */
public class RtoVihicalDetails implements Serializable {
    private String address;
    private String district;
    private String phone;
    private String state;
    private String code;
    private String myState;

    public RtoVihicalDetails(String address, String district, String phone, String state, String code, String myState) {
        this.address = address;
        this.district = district;
        this.phone = phone;
        this.state = state;
        this.code = code;
        this.myState = myState;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getCode() {
        return code;
    }

    public String getMyState() {
        return myState;
    }
}
