/*
 * Sugar ORM record for one licence lookup. SugarRecord maps each of the fifteen String fields to a
 * column of its table, and its inherited save and query methods read and write them.
 */
package studio.zaldatec.Licence;

import com.orm.SugarRecord;

public class Rto extends SugarRecord<Rto> {

    String DL_NUM;
    String DL_DOB;
    String DL_CUR_STA;
    String DL_NAM;
    String DL_DOI;
    String DL_LAS_TRA;
    String DL_NON_TRA;
    String DL_NON_TRA_TO;
    String DL_TRA;
    String DL_TRA_TO;
    String DL_HAZ_VAL;
    String DL_HIL_VAL;
    String DL_COV_CAT;
    String DL_COV;
    String DL_COV_ISS;

    /**
     * Sugar ORM creates instances through this empty constructor when it loads rows, and then
     * fills in the fields.
     */
    public Rto() {
    }

    /**
     * Arguments come in field order. All fifteen are Strings, so two swapped arguments still
     * compile.
     */
    public Rto(String DL_NUM, String DL_DOB, String DL_CUR_STA, String DL_NAM, String DL_DOI, String DL_LAS_TRA,
               String DL_NON_TRA, String DL_NON_TRA_TO, String DL_TRA, String DL_TRA_TO, String DL_HAZ_VAL, String DL_HIL_VAL
            , String DL_COV_CAT, String DL_COV, String DL_COV_ISS) {
        this.DL_NUM = DL_NUM;
        this.DL_DOB = DL_DOB;
        this.DL_CUR_STA = DL_CUR_STA;
        this.DL_NAM = DL_NAM;
        this.DL_DOI = DL_DOI;
        this.DL_LAS_TRA = DL_LAS_TRA;
        this.DL_NON_TRA = DL_NON_TRA;
        this.DL_NON_TRA_TO = DL_NON_TRA_TO;
        this.DL_TRA = DL_TRA;
        this.DL_TRA_TO = DL_TRA_TO;
        this.DL_HAZ_VAL = DL_HAZ_VAL;
        this.DL_HIL_VAL = DL_HIL_VAL;
        this.DL_COV_CAT = DL_COV_CAT;
        this.DL_COV = DL_COV;
        this.DL_COV_ISS = DL_COV_ISS;
    }

}
