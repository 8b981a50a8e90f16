/*
 * Fills list rows from UserBankList entries, each showing an account name and a card number.
 * getView inflates bank_card_list_item only when no recycled row is given and keeps a ViewHolder
 * in the row's tag, so reused rows skip the id lookups. setDataSet swaps the backing list and
 * tells the list view to rebuild.
 */
package com.fennoza.view.recharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fennoza.R;
import com.fennoza.model.account.UserBankList;
import com.fennoza.network.NetModel;
import com.fennoza.service.AccountService;
import com.fennoza.utils.Utils;
import com.fennoza.view.BaseListAdapter;

import java.util.ArrayList;

public class BankAdapter extends BaseListAdapter<UserBankList> {

    private AccountService service = NetModel.getAccountService();

    public BankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bank_card_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position indexes dataSet directly, so the list must not shrink without a notify call
        // before the next getView.
        final UserBankList item = dataSet.get(position);
        holder.mMyBankName.setText(item.getAccountName());
        // A null or empty card number clears the number text, so a recycled row shows no old number.
        if (item.getCardNumber() != null && !item.getCardNumber().equals("")) {
            // The card number is shown through Utils.MosaicString with the arguments 5, 4 and 4
            // rather than as the raw string.
            holder.mMyBankNum.setText(Utils.MosaicString(item.getCardNumber(), 5, 4, 4));
        } else {
            holder.mMyBankNum.setText("");
        }
        return convertView;
    }

    public ArrayList<UserBankList> getDataSet() {
        // Returns the adapter's own list object, so changes made through it only show after a
        // notify call.
        return dataSet;
    }

    public void setDataSet(ArrayList<UserBankList> data){
        this.dataSet = data;
        // notifyDataSetInvalidated tells the attached list view that its current data is no longer
        // valid, so it rebuilds from the new list.
        notifyDataSetInvalidated();
    }

    static class ViewHolder {
        @InjectView(R.id.tv_my_bank_name)
        TextView mMyBankName;
        @InjectView(R.id.tv_my_bank_num)
        TextView mMyBankNum;

        /**
         * Binds both row fields from the given row view, which must be the inflated
         * bank_card_list_item.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
