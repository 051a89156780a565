/*
 * Mutable holder that DbHelper.getBowlers fills column by column; all fields are text.
 */
package app.model;

/**
 * One row of the bowler table.
 */
public class BowlerData {
    public String name;
    public String age;
    public String type;
    public String style;
}
