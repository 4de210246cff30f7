/*
 * Callbacks for actions on a single ukhan, each identified by its id.
 */
package com.normetra.nepaliukhan.interfaces;

public interface OnUkhanClickListner {

    void onClick(String ukhanId);
    void onSetFavorite(String ukhanId);
    void onShare(String ukhanId);
}
