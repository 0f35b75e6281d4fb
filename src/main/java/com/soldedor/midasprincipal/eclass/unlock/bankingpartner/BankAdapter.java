/*
 * Binds each BankObj into a row of two lines: the bank and branch, and the account name and number
 * to pay into. The list is kept as passed in, and there is one view type.
 */
package com.soldedor.midasprincipal.eclass.unlock.bankingpartner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Banking partners: the bank, branch and the account to pay into.
 */
public class BankAdapter extends BaseAdapter<BankObj> {

    public BankAdapter(ArrayList<BankObj> mList, Activity activity) {
        this.mItemList = mList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankView view = (BankView) holder;
        BankObj bank = mItemList.get(position);
        // Joined as "bank, branch", so "City Bank" and "Main" gives "City Bank, Main"; a null part
        // prints as "null" by string joining.
        view.bankname.setText(bank.getBankname() + ", " + bank.getBranch());
        // Two spaces come before "A/C", so "Ram" and "0012" gives "Ram  A/C 0012".
        view.account.setText(bank.getAccountname() + "  A/C " + bank.getAccountno());
    }

    /**
     * Caches the two text views of a row so binding does not search for them again.
     */
    static class BankView extends RecyclerView.ViewHolder {
        TextView bankname, account;

        BankView(View itemView) {
            super(itemView);
            bankname = (TextView) itemView.findViewById(R.id.bankname);
            account = (TextView) itemView.findViewById(R.id.account);
        }
    }
}
