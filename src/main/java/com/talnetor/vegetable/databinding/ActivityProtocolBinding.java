package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talnetor.vegetable.widget.MyWebView;

/**
 * Binding for R.layout.activity_protocol. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding protocol;

  @NonNull
  public final MyWebView webView;

  protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding protocol, MyWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocol = protocol;
    this.webView = webView;
  }
}
