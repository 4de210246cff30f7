package com.normetra.nepalivideosapp.models;

import java.util.ArrayList;

/**
 * One page of videos from the back end.
 */
public class NepaliVideoResponse {

    private ArrayList<TGVideo> vidz;

    public ArrayList<TGVideo> getVidz() {
        return vidz;
    }
}
