/*
 * Holds one row of the maha_laxmi detail list: the result, its date and its time as strings. The
 * fields are set once, with no setters.
 */
package com.jalrevio;

public class GetLaxmiModel {
    private String maha_laxmi;
    private String date;
    private String time;

    public GetLaxmiModel(String maha_laxmi, String date, String time) {
        this.maha_laxmi = maha_laxmi;
        this.date = date;
        this.time = time;
    }

    public String getMahaLaxmi() {
        return maha_laxmi;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
