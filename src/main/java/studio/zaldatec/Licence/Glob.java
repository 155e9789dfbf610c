package studio.zaldatec.Licence;

import java.util.ArrayList;
import java.util.List;

public class Glob {

    /**
     * Shared list that HistoryAdapter reads for its row count and for each row's record id.
     */
    public static List<Rto> finaltable=new ArrayList<>();
}
