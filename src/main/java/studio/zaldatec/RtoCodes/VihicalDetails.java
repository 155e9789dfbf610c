package studio.zaldatec.RtoCodes;

import java.io.Serializable;

/**
 * One entry of office.json: a state header when myState is "State", otherwise an RTO office.
 * Passed to the details screen under "RTO_DETAILS_OBJ".
 */
public class VihicalDetails implements Serializable {
    private String address;
    private String code;
    private String district;
    private String phone;
    private String state;
    private String website;
    private String myState;

    public VihicalDetails(String address, String code, String district, String phone, String state, String website, String myState) {
        this.address = address;
        this.code = code;
        this.district = district;
        this.phone = phone;
        this.state = state;
        this.website = website;
        this.myState = myState;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getWebsite() {
        return website;
    }

    public String getMyState() {
        return myState;
    }
}
