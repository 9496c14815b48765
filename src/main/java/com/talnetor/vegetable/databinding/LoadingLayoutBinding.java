/*
 * Wraps the loading_layout layout, a ShapeLinearLayout holding one loading_ic image, so callers
 * can show it or act on the image through typed fields. Both inflate overloads inflate the layout
 * and pass the view to bind. bind looks up the single child by id and builds the holder only if it
 * is found. Otherwise it throws an exception naming the missing id.
 */
package com.talnetor.vegetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.talnetor.vegetable.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView loadingIc;

  private LoadingLayoutBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView loadingIc) {
    this.rootView = rootView;
    this.loadingIc = loadingIc;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // With only one child, this labeled block has a single exit to the exception, when loading_ic
    // is not found.
    missingId: {
      id = R.id.loading_ic;
      ImageView loadingIc = ViewBindings.findChildViewById(rootView, id);
      if (loadingIc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShapeLinearLayout.
      return new LoadingLayoutBinding((ShapeLinearLayout) rootView, loadingIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
