/*
 * Copies a Card's name, bank, card id and address into four FormEditText fields inside a
 * LinearLayoutCompat root. The constructor maps the views and queues a first pass through
 * invalidateAll, and setCard stores the card and sets dirty bit 0. executeBindings snapshots and
 * clears the flags under the lock, then writes the four getter values, or null when no card is
 * set. Data flows one way only: nothing in this class reads text typed into the fields back into
 * the Card.
 */
package com.quatenex.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andreabaccega.widget.FormEditText;
import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Card;

public class MoneyAddBankAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 hold the id-only labels, slots 1 to 4 the bound edit fields, and slot 0 the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FormEditText address;
    public final FormEditText bank;
    public final TextView bankLabel;
    public final FormEditText cardId;
    public final LinearLayoutCompat cardInfoContainer;
    public final FormEditText name;
    public final TextView nameLabel;
    public final TextView textView10;
    public final TextView textView9;
    // variables
    private Card mCard;

    static {
        sViewsWithIds.put(R.id.name_label, 5);
        sViewsWithIds.put(R.id.bank_label, 6);
        sViewsWithIds.put(R.id.textView9, 7);
        sViewsWithIds.put(R.id.textView10, 8);
    }
    public MoneyAddBankAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 9 slots in all. Each bound field has its tag cleared after lookup, while the
        // labels are left as found.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.address = (FormEditText) bindings[4];
        this.address.setTag(null);
        this.bank = (FormEditText) bindings[2];
        this.bank.setTag(null);
        this.bankLabel = (TextView) bindings[6];
        this.cardId = (FormEditText) bindings[3];
        this.cardId.setTag(null);
        this.cardInfoContainer = (LinearLayoutCompat) bindings[0];
        this.cardInfoContainer.setTag(null);
        this.name = (FormEditText) bindings[1];
        this.name.setTag(null);
        this.nameLabel = (TextView) bindings[5];
        this.textView10 = (TextView) bindings[8];
        this.textView9 = (TextView) bindings[7];
        setRootTag(root);
        // Ensures a first pass even without a card, which gives all four fields null text.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2. The 0x3 mask in executeBindings treats this the same as bit
     * 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true after setCard or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private void log(String msg, long value) {
        android.util.Log.d("BINDER", msg + ":" + Long.toHexString(value));
    }

    /**
     * Only id 3 maps to setCard. The cast fails on a value that is not a Card, and other ids
     * return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 3 :
                setCard((Card) variable);
                return true;
        }
        return false;
    }

    /**
     * Each call, even with the same card, sets bit 0 and queues a rebind. That rebind rewrites all
     * four fields and so replaces any text the user has typed.
     */
    public void setCard(Card card) {
        this.mCard = card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Card getCard() {
        return mCard;
    }

    /**
     * No observable fields are registered, so this returns false for any change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0: card changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setCard made during this pass schedules
        // a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardName = null;
        com.quatenex.doctor.model.Card card = mCard;
        java.lang.String cardAddress = null;
        java.lang.String cardCardid = null;
        java.lang.String cardBank = null;

        // Either dirty bit triggers a full read. For example, after invalidateAll, 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (card != null) {
                    // read card.name
                    cardName = card.getName();
                    // read card.cardid
                    cardCardid = card.getCardid();
                    // read card.address
                    cardAddress = card.getAddress();
                    // read card.bank
                    cardBank = card.getBank();
                }
        }
        // The values from the block above are written here in the same pass, so all four fields
        // always come from one card.
        if ((dirtyFlags & 0x3L) != 0) {

            this.address.setText(cardAddress);
            this.bank.setText(cardBank);
            this.cardId.setText(cardCardid);
            this.name.setText(cardName);
        }
    }
    public static MoneyAddBankAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MoneyAddBankAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, and attachToRoot decides whether the result is
        // added to root.
        return DataBindingUtil.<MoneyAddBankAccountBinding>inflate(inflater, R.layout.money_add_bank_account, root, attachToRoot, bindingComponent);
    }
    public static MoneyAddBankAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MoneyAddBankAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.money_add_bank_account, null, false), bindingComponent);
    }
    public static MoneyAddBankAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MoneyAddBankAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws a RuntimeException that shows its tag. A null
        // tag throws as well.
        if (!"layout/money_add_bank_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoneyAddBankAccountBinding(bindingComponent, view);
    }
}
