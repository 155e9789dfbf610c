package studio.zaldatec;

public class Glob {


    /**
     * Mutable static value shared across the process; it is null until something assigns it.
     */
    public static String detectext;

}
