/*
 * Binds AccountRecordItem entries to rows of item_change_account_layout through BaseQuickAdapter,
 * setting only each row's name text.
 */
package com.chat.uikit.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.entity.AccountRecordItem;
import com.chat.uikit.R;

import java.util.List;

public class ChangeAccountItemAdapter extends BaseQuickAdapter<AccountRecordItem, BaseViewHolder> {

    public ChangeAccountItemAdapter(List<AccountRecordItem> list, Context context) {
        super(R.layout.item_change_account_layout, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AccountRecordItem item) {
        // convert runs for every bound row, so recycled rows always show the current item's name.
        holder.setText(R.id.nameTv, item.name);
    }
}
