/*
 * Holds typed references to the four views of the home fragment layout, handed in by the generated
 * subclass, so callers reach them without looking views up by id. The constructor passes the
 * component, root and observed-field count to ViewDataBinding first, then stores the views in
 * final fields.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_home. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final RecyclerView complex;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final LinearLayout toolbar;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, RecyclerView complex, TextView searchBtn, LinearLayout toolbar) {
    // The super call must come first; the view fields are assigned only after the base binding is
    // set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.complex = complex;
    this.searchBtn = searchBtn;
    this.toolbar = toolbar;
  }
}
