/*
 * Builds the toolbar binding, used directly or nested through an include. Its root is the Toolbar
 * itself, so slot 0 doubles as vegetableToolbar, and only the title needs an id mapping. Parent
 * bindings drive this binding through invalidateAll, hasPendingBindings and executeBindings. Its
 * own state is just the dirty flag, set on invalidation and cleared on execution.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetor.vegetable.R;

/**
 * Concrete binding for layout_toolbar. The layout declares no variables, so binding only resolves
 * views.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title needs an id; the Toolbar is reached as the root in slot 0.
        sViewsWithIds.put(R.id.title, 1);
    }

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root Toolbar plus the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Toolbar comes from slot 0 because it is the layout's root view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The root is the Toolbar, so its layout tag is cleared through the field.
        this.vegetableToolbar.setTag(null);
        setRootTag(root);
        // Moves the flag from all ones to 1 and schedules the first rebind; a parent's
        // invalidateAll calls the same method.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
