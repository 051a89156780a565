/*
 * All four fields are strings, so a row can be shown without further conversion.
 */
package app.model;

/**
 * One report row: a day with its lowest, average and top km/h, already formatted.
 */
public class ReportData {
    public String date;
    public String min;
    public String average;
    public String max;
}
