/* Plain stand-in for the Facebook Audience Network SDK, which cannot run off a phone. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    /** The banner's height in dp. */
    public int getHeight() {
        return height;
    }
}
