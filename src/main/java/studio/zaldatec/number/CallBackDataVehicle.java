/*
 * Receives the list of stored vehicle rows once a database read finishes.
 */
package studio.zaldatec.number;

import java.util.List;

public interface CallBackDataVehicle {
    void dataVehicle(List<VehicleTable> list);
}
