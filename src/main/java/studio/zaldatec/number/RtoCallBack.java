/*
 * Receives either a list of vehicle records or a message from a lookup.
 */
package studio.zaldatec.number;

import java.util.ArrayList;

public interface RtoCallBack {
    void getRtoData(ArrayList<VehicleTable> list);
    void getRtoMessage(String message);
}
