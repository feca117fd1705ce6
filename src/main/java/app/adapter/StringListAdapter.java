/*
 * Displays the strings of a caller-owned ArrayList as context-menu style rows, one per element.
 * The list is held by reference, so the owner's later edits show up after notifyDataSetChanged.
 * Each getView inflates a new row without reusing convertView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.music.qishui.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> items;

    public StringListAdapter(Context context, ArrayList<String> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_context_menu,null);
        TextView txt = itemView.findViewById(R.id.menu_text);
        txt.setText(items.get(position));
        return itemView;
    }
}
