/*
 * Wraps the item_nutrition layout so callers reach its root and its two child views, icon and
 * ingredientOne, through typed fields instead of repeated lookups. Both inflate overloads inflate
 * the layout and pass the resulting view to bind. bind looks up each required child by id and
 * builds the holder only if every lookup succeeds. A missing child ends construction with an
 * exception that names its id, and the root is cast to LinearLayoutCompat, so the layout's top
 * element must be one.
 */
package com.talnetor.vegetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.vegetable.R;

public final class ItemNutritionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ingredientOne;

  private ItemNutritionBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull TextView ingredientOne) {
    this.rootView = rootView;
    this.icon = icon;
    this.ingredientOne = ingredientOne;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutritionBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception, while success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ingredientOne;
      TextView ingredientOne = ViewBindings.findChildViewById(rootView, id);
      if (ingredientOne == null) {
        break missingId;
      }

      return new ItemNutritionBinding((LinearLayoutCompat) rootView, icon, ingredientOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
