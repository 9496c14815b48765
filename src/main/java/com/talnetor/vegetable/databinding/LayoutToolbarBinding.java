package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_toolbar. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar vegetableToolbar;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Toolbar vegetableToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.vegetableToolbar = vegetableToolbar;
  }
}
