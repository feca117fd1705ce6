/*
 * Shows each string of a caller-supplied array as a plain text row with a leading hash sign. Every
 * getView call inflates a fresh row and ignores convertView, so rows are never recycled.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.music.qishui.R;

public class PrefixedStringAdapter extends BaseAdapter {
    public Context context;
    public String[] labels;

    public PrefixedStringAdapter(Context context,String[] labels){
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels == null ? 0 : labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_plain_text,null);
        TextView labelTxt = itemView.findViewById(R.id.menu_text);
        // The prefix is added for display only: "rock" shows as "#rock", while getItem still
        // returns "rock".
        String label = "#" + labels[position];
        labelTxt.setText(label);
        return itemView;
    }
}
