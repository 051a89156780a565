/*
 * Mutable holder that DbHelper.getPitchers fills; all four fields are text.
 */
package app.model;

/**
 * One row of the pitcher table.
 */
public class PitcherData {
    public String name;
    public String age;
    public String type;
    public String style;
}
