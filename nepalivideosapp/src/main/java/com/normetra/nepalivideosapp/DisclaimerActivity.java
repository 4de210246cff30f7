/*
 * Reuses AboutActivity's text screen and up handling, swapping in the disclaimer string.
 */
package com.normetra.nepalivideosapp;

/**
 * Shows the Disclaimer text.
 */
public class DisclaimerActivity extends AboutActivity {

    @Override
    protected int getTextResource() {
        return R.string.disclaimer_text;
    }
}
