/* Stand-in for the Facebook Audience Network SDK's Ad (not served here): marker for an ad object. */
package com.facebook.ads;

public interface Ad {
}
