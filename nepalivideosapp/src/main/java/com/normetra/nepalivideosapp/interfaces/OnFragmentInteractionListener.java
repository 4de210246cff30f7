package com.normetra.nepalivideosapp.interfaces;

/**
 * Implemented by the activities that host the video fragments.
 */
public interface OnFragmentInteractionListener {
}
