/*
 * Wraps the item_type_product layout, whose root is itself the RecyclerView exposed as typeListRv.
 * Callers attach an adapter or layout manager through either reference. Both inflate overloads
 * inflate the layout and hand it to bind, which only null-checks and casts the root, with no child
 * lookup.
 */
package com.talnetor.vegetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnetor.vegetable.R;

public final class ItemTypeProductBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView typeListRv;

  private ItemTypeProductBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView typeListRv) {
    this.rootView = rootView;
    this.typeListRv = typeListRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the list itself, so typeListRv and getRoot return the same object.
    RecyclerView typeListRv = (RecyclerView) rootView;

    return new ItemTypeProductBinding((RecyclerView) rootView, typeListRv);
  }
}
