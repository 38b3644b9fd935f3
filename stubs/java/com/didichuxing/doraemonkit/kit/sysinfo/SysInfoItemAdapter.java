// Stand-in for DoKit's system-info list adapter (debug tool kit, not served in this generation): one text row
// per item, a section title in bold, a row as "name: value".
package com.didichuxing.doraemonkit.kit.sysinfo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SysInfoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<SysInfoItem> items = new ArrayList<>();

    public SysInfoItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(Collection<? extends SysInfoItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void append(Collection<? extends SysInfoItem> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SysInfoItem item = items.get(position);
        TextView row = (TextView) holder.itemView;
        boolean title = item instanceof TitleItem;
        row.setTypeface(title ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        row.setText(title ? item.name : item.name + ": " + item.value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
