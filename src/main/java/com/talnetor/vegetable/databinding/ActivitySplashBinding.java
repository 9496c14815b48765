package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_splash. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final ImageView ivIcon;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adsRl, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsRl = adsRl;
    this.ivIcon = ivIcon;
  }
}
