/*
 * Stand-in for the row adapter of a RecyclerView helper library that no registry here serves
 * (the screens call it under its shrunk name, b.c.a.a.a_2). Written from its callers: it
 * inflates one layout per row and hands each item to E to be bound.
 */
package b.c.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.c.a.a.c.c_2;

import java.util.List;

public abstract class a_2<T> extends RecyclerView.Adapter<c_2> {
    private final Context context;
    private final int layoutId;
    private final List<T> items;

    public a_2(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c_2(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        E(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void E(c_2 holder, T item, int position);
}
