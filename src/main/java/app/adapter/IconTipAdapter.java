/*
 * Feeds a list or grid with one row per entry of the label_icon_tips string array, pairing each
 * label with a drawable looked up by its position. getView reuses recycled rows through a holder
 * kept in the view tag, so findViewById runs only when a row is first inflated.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.qishui.R;

public class IconTipAdapter extends BaseAdapter {
    public Context context;
    public String[] labels;

    public IconTipAdapter(Context context){
        this.context = context;
        labels = context.getResources().getStringArray(R.array.label_icon_tips);
    }

    @Override
    public int getCount() {
        return labels == null ? 0 : labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the label.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconTipHolder holder;
        View itemView;
        if(convertView == null){
            holder = new IconTipHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_icon_vip_power_tip,null);
            holder.icon = itemView.findViewById(R.id.h5_icon);
            holder.label = itemView.findViewById(R.id.menu_text);
            itemView.setTag(holder);
        }else{
            itemView = convertView;
            holder = (IconTipHolder)convertView.getTag();
        }

        // The drawable is resolved by name at run time: position 2 looks up icon_vip_power_tip_2.
        // getIdentifier yields 0 when no such drawable exists, so each label needs a matching
        // numbered icon.
        int resId = context.getResources().getIdentifier("icon_vip_power_tip_" + position,"drawable",context.getPackageName());
        holder.label.setText(labels[position]);
        holder.icon.setImageResource(resId);
        return itemView;
    }
    public class IconTipHolder {
        public ImageView icon;
        public TextView label;
    }
}
