/*
 * Stand-in for the row holder of the same unserved RecyclerView helper library as b.c.a.a.a_2:
 * the row view and the setters its callers use, each by view id.
 */
package b.c.a.a.c;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ViewHolder {
    /** The row view. */
    public final View a_5;

    public c_2(View itemView) {
        super(itemView);
        a_5 = itemView;
    }

    /** Sets a TextView's text. */
    public void S(int id, String text) {
        ((TextView) a_5.findViewById(id)).setText(text);
    }

    /** Sets an ImageView's image. */
    public void R(int id, int imageRes) {
        ((ImageView) a_5.findViewById(id)).setImageResource(imageRes);
    }

    /** Shows (visible) or hides (gone) a view. */
    public void T(int id, boolean visible) {
        a_5.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets a background colour. */
    public void P(int id, int color) {
        a_5.findViewById(id).setBackgroundColor(color);
    }

    /** Sets a background resource. */
    public void Q(int id, int res) {
        a_5.findViewById(id).setBackgroundResource(res);
    }
}
