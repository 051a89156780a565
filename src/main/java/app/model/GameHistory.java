/*
 * Mutable holder that DbHelper.getHistory fills; both speeds stay text, as stored in the kmh and
 * mph columns.
 */
package app.model;

/**
 * One saved measurement of tbl_history. type is the record type ("Quick Tap" or "Video Tap").
 */
public class GameHistory {
    public String name;
    public String speedKmh;
    public String speedMph;
    public String type;
    public String dateTime;
    public String gameType;
}
