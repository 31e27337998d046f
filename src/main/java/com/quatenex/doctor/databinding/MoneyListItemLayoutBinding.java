/*
 * Binds one Card to a checkable list row, showing the card id and the bank in two text views
 * beside a radio button. setCard or setVariable stores the card and sets a dirty bit under the
 * object's lock, then requests a rebind. executeBindings later copies both strings into the views.
 * The static inflate and bind methods build instances from the money_list_item_layout layout and
 * check the root view's tag first.
 */
package com.quatenex.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Card;
import com.cylarix.frameworks.widget.CheckableRelativeLayout;

public class MoneyListItemLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RadioButton radioButton;
    public final TextView textView7;
    public final TextView textView8;
    private Card mCard;
    /**
     * Starts with all bits set, and invalidateAll replaces it with 2. setCard adds bit 1, and
     * executeBindings writes the views when either bit is set.
     */
    private long mDirtyFlags = -1L;
    private final CheckableRelativeLayout mboundView0;

    static {
        // The radio button has no bound value, so it is found by its id and placed in slot 3
        // rather than located through a layout tag.
        sViewsWithIds.put(R.id.radioButton, 3);
    }

    public MoneyListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills four slots. Slot 0 is the root, slots 1 and 2 are the text views found by their
        // tags, and slot 3 is the radio button from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CheckableRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // There is no setTag(null) here, because this view was found by id, not by a tag.
        this.radioButton = (RadioButton) bindings[3];
        this.textView7 = (TextView) bindings[1];
        this.textView7.setTag(null);
        this.textView8 = (TextView) bindings[2];
        this.textView8.setTag(null);
        setRootTag(root);
        // Forces an initial pass so both text views are set before any card arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private void log(String s, long v) {
        Log.d("BINDER", s + ":" + Long.toHexString(v));
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Only variable id 3 maps to the card. Other ids return false and change nothing.
            case 3:
                setCard((Card) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setCard(Card Card) {
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public Card getCard() {
        return this.mCard;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String cardidCard = null;
        String bankCard = null;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a setCard made during this pass
            // keeps its bit for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Card card = this.mCard;
        // A null card skips both getters. Both views then get null text, which a TextView shows as
        // empty.
        if ((3 & dirtyFlags) != 0 && card != null) {
            cardidCard = card.getCardid();
            bankCard = card.getBank();
        }
        // Both texts are written together whenever the mask matches, even if only one value
        // changed.
        if ((dirtyFlags & 3) != 0) {
            this.textView7.setText(cardidCard);
            this.textView8.setText(bankCard);
        }
    }

    public static MoneyListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MoneyListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MoneyListItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.money_list_item_layout, root, attachToRoot, bindingComponent);
    }

    public static MoneyListItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MoneyListItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the row is inflated detached and then passed to bind, which validates
        // its tag.
        return bind(inflater.inflate(R.layout.money_list_item_layout, null, false), bindingComponent);
    }

    public static MoneyListItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MoneyListItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view carrying any other tag throws a RuntimeException instead of being bound.
        if ("layout/money_list_item_layout_0".equals(view.getTag())) {
            return new MoneyListItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
