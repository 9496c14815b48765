package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_type. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class FragmentTypeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding type;

  @NonNull
  public final RecyclerView typeRv;

  protected FragmentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding type, RecyclerView typeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.type = type;
    this.typeRv = typeRv;
  }
}
