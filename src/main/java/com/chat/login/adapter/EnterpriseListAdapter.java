/*
 * Binds each CompanyConfig to a list row showing app name with company code, the company name and
 * a logo. The row's text and arrow are tinted with the company's toggle color when that color
 * parses. Clicking the arrow sends the row's config to the "company_click" endpoint.
 */
package com.chat.login.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.entity.CompanyConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.login.R;

public class EnterpriseListAdapter extends BaseQuickAdapter<CompanyConfig, BaseViewHolder> {

    /**
     * Every row inflates item_enterprise_layout.
     */
    public EnterpriseListAdapter() {
        super(R.layout.item_enterprise_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyConfig companyStored) {

        // The ID text joins the app name and the code with a hyphen: name "Chat" and code "A1"
        // give "Chat-A1".
        holder.setText(R.id.tvID, companyStored.getAppName() + "-" +companyStored.getCompanyCode());
        holder.setText(R.id.tvName, companyStored.getCompanyName());
        String companyColor = companyStored.getConfig().getColourConfig().getToggleCompany();
        ImageView enterprise_logo = holder.findView(R.id.ivEnterpriseLogo);
        AppCompatImageView ivArrow = holder.findView(R.id.ivArrow);
        int color =0;
        // Colors and the arrow filter are reset first because rows are recycled; without this, a
        // row with no color would keep the previous company's tint.
        holder.setTextColor(R.id.tvID, getContext().getColor(R.color.colorDark));
        holder.setTextColor(R.id.tvName, getContext().getColor(R.color.colorDark));
        ivArrow.clearColorFilter();
        if (companyColor != null && !TextUtils.isEmpty(companyColor)) {
            try {
                // An unparsable string makes parseColor throw; the catch keeps the dark defaults
                // and leaves color at 0.
                color = Color.parseColor(companyColor);
                holder.setTextColor(R.id.tvID, color);
                holder.setTextColor(R.id.tvName, color);
                if(ivArrow!=null) {
                    ivArrow.setColorFilter(color);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        GlideUtils.getInstance().showImg(this.getContext(), companyStored.getLogo(),enterprise_logo);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EndpointManager.getInstance().invoke("company_click", companyStored);
            }
        });
        // mutate() gives this row its own background drawable, so the tint does not reach other
        // rows sharing it. Color 0 removes the tint, and a parsed fully transparent color, which
        // is also 0, is treated the same way.
        ivArrow.getBackground().mutate().setTintList(color == 0 ? null : ColorStateList.valueOf(color));
    }

}
