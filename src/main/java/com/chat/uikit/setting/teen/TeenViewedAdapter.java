/*
 * Binds TeenViewedData items to item_teen_viewed_layout rows, showing each title and loading each
 * img into the cover view through GlideUtils.
 */
package com.chat.uikit.setting.teen;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.glide.GlideUtils;
import com.chat.uikit.R;
import com.chat.uikit.setting.teen.net.TeenViewedData;

import java.util.List;

public class TeenViewedAdapter extends BaseQuickAdapter<TeenViewedData, BaseViewHolder> {

    public TeenViewedAdapter(List<TeenViewedData> data) {
        super(R.layout.item_teen_viewed_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TeenViewedData item) {
        holder.setText(R.id.titleTv, item.title);
        // Runs on every bind, so a recycled row's cover is replaced by the current item's image.
        GlideUtils.getInstance().showImg(getContext(), item.img, holder.getView(R.id.coverIv));
    }
}
