/*
 * Lists the six fixed menu titles and gives each row a drawable looked up by name from its layout
 * position.
 */
package com.music.qishui.adapter;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class MineMenuAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public MineMenuAdapter() {
        super(R.layout.item_mine_menu, menuTitles);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {

        holder.setText(R.id.tv_items,item);

        // 按位置取对应的菜单图标
        holder.setImageResource(R.id.img_item, mContext.getResources().getIdentifier(new StringBuilder().append("icon_mine_fun_").append(holder.getLayoutPosition()).toString(),"drawable",mContext.getPackageName()));

    }

    /**
     * The list is static, so every instance shares it as its data.
     */
    public static ArrayList<String> menuTitles= new ArrayList<>(Arrays.asList("我的收藏", "权限修复", "用户协议", "意见建议", "联系我们", "关于我们"));
}
