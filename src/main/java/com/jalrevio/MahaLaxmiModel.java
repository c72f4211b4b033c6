package com.jalrevio;

/**
 * Row for the other games' history list, from filter_result's "value", "date" and "time". Values
 * stay as the strings the server sent.
 */
public class MahaLaxmiModel {
    private String value;
    private String date;
    private String time;

    public MahaLaxmiModel(String value, String date, String time) {
        this.value = value;
        this.date = date;
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
