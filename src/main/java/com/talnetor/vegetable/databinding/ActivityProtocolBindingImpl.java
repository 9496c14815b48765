/*
 * Builds the activity_protocol binding from a three-slot array that mapBindings fills. Slot 0 is
 * the root LinearLayout, slot 1 the included toolbar's binding and slot 2 the MyWebView. The
 * dirty-flag word, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings. Each of these steps, along with pending checks and the lifecycle owner, is
 * passed on to the toolbar binding, so the two always bind together.
 */
package com.talnetor.vegetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetor.vegetable.R;

/**
 * Concrete binding for activity_protocol. The layout declares no variables, so binding only resolves
 * views and its included toolbar.
 */
public class ActivityProtocolBindingImpl extends ActivityProtocolBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes hang off the root (slot 0); each gets the binding of its own layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include's parent is slot 0, and its binding is stored in slot 1, which the
        // constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view gets slot 2, the only plain view with an id here.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProtocolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 3 covers the root, the toolbar include and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talnetor.vegetable.databinding.LayoutToolbarBinding) bindings[1]
            , (com.talnetor.vegetable.widget.MyWebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child of this binding, so its passes are driven from here.
        setContainedBinding(this.protocol);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so the next pass rebinds it even though this layout
        // binds no values of its own.
        protocol.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar keeps this parent pending, even when its own flags are 0.
        if (protocol.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner as this binding.
        protocol.setLifecycleOwner(lifecycleOwner);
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
        // Called after the flags are cleared, so the toolbar binds within this pass.
        executeBindingsOn(protocol);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
