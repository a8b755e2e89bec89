// Stand-in for the ad SDK's keep marker com.qihoo.SdkProtected.OSETSDK.a (proprietary, not served).
package com.qihoo.SdkProtected.OSETSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface a {
}
