package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_effect. Each public field is a view from that layout and is fixed
 * at construction.
 */
public abstract class ActivityEffectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding effect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView typeRv;

  protected ActivityEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding effect, RecyclerView recyclerView, RecyclerView typeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effect = effect;
    this.recyclerView = recyclerView;
    this.typeRv = typeRv;
  }
}
