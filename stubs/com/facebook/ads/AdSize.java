/* Plain stand-in for the Facebook Audience Network SDK, which cannot run off a phone. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
