/*
 * Exposes an OSETNativeAdContainer as the ViewBinding root; getRoot returns whatever view has been
 * assigned to the public, non-final rootView field.
 */
package com.lanritor.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kc.openset.view.nativead.OSETNativeAdContainer;

public final class NativeItemVideoBinding implements ViewBinding {
  @NonNull
  public OSETNativeAdContainer rootView;

  @Override
  @NonNull
  public OSETNativeAdContainer getRoot() {
    return rootView;
  }
}
