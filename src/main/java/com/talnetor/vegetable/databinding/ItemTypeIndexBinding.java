/*
 * Wraps the item_type_index layout so callers reach its root, the name text and the typeIcon image
 * through typed fields. Both inflate overloads inflate the layout and pass the view to bind, which
 * looks up each child by id. The holder is built only when both lookups succeed; otherwise an
 * exception names the first id not found. The root is cast to LinearLayoutCompat, so the layout's
 * top element must be one.
 */
package com.talnetor.vegetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.vegetable.R;
import com.talnetor.vegetable.widget.roundImage.RoundImageView;

public final class ItemTypeIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundImageView typeIcon;

  private ItemTypeIndexBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView name,
      @NonNull RoundImageView typeIcon) {
    this.rootView = rootView;
    this.name = name;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and
    // addView below attaches on request.
    View root = inflater.inflate(R.layout.item_type_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeIndexBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Lookups run in order, name before typeIcon, so if both are absent the exception names name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      RoundImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only when both children were found, so every field of the new holder is non-null.
      return new ItemTypeIndexBinding((LinearLayoutCompat) rootView, name, typeIcon);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
