/*
 * Gson target for the ukhan list response. The JSON "results" array maps onto ukhanList, which
 * stays null when that key is absent.
 */
package com.normetra.nepaliukhan.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UkhanResponse {

    @SerializedName("results")
    private ArrayList<Ukhan> ukhanList;

    public ArrayList<Ukhan> getUkhanList() {
        return ukhanList;
    }

    public void setUkhanList(ArrayList<Ukhan> ukhanList) {

        this.ukhanList = ukhanList;
    }
}
