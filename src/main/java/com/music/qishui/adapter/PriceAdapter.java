/*
 * Plain ListView-style adapter for the purchase price options. It inflates item_price_box rows,
 * reuses them through a ViewHolder kept in the view tag, and marks the row at selectedIndex as
 * selected. Amounts are stored in cents and shown as yuan with two decimals. The first three rows
 * also get a struck-through original price from a fixed table.
 */
package com.music.qishui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.music.qishui.R;
import com.music.qishui.bean.PackageBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PriceAdapter extends BaseAdapter {
    public Context context;

    public ArrayList<PackageBean.ConfigBean.PriceBean> prices = new ArrayList<>();
    /**
     * Index of the highlighted option, starting at the first one. Changing it has no visible
     * effect until the list is redrawn.
     */
    public int selectedIndex = 0;

    /**
     * Matched by position. Only rows 0 to 2 have an entry.
     */
    public String[] originalPrices  = {"￥22.0","￥56.0","￥99.9"};

    public PriceAdapter(Context context, ArrayList<PackageBean.ConfigBean.PriceBean> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public int getCount() {
        // The row count follows prices alone. originalPrices does not limit it.
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so the lookups happen only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price_box, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_priceName.setText(prices.get(position).getName());
        // The amount is divided by 100 and formatted with at least one integer digit and two
        // decimals. Example: 1990 shows "19.90元" and 50 shows "0.50元".
        holder.tv_price.setText(new DecimalFormat("#0.00").format(prices.get(position).getAmount()/100.00)+"元");
        holder.rl_content.setSelected(selectedIndex == position);

        // Rows from index 3 onward leave tv_original's text as it was.
        if(position<originalPrices.length){
            holder.tv_original.setText(originalPrices[position]);
        }
        // setFlags replaces the paint's flags with anti-aliasing plus strike-through. It runs on
        // every bind, so every row shows the original price crossed out.
        holder.tv_original.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_priceName)
        public TextView tv_priceName;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.rl_content)
        public RelativeLayout rl_content;
        @BindView(R.id.tv_original)
        public TextView tv_original;

        /**
         * ButterKnife.bind fills the annotated fields using PriceAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
