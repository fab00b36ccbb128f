// Stand-in for the "Loading..." progress dialog of an unavailable library (b.a.a.c_2): a dialog
// with a progress spinner and the builder's text; c_2.b_2 is its builder.
package b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class c_2 extends Dialog {

    public static class b_2 {
        final Context context;
        public CharSequence o;
        public int g;
        public int m;
        public int f;

        public b_2(Context context) {
            this.context = context;
        }
    }

    public c_2(b_2 builder, Object unused) {
        super(builder.context);
        int padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar spinner = new ProgressBar(builder.context);
        spinner.setMax(builder.m);
        layout.addView(spinner);
        TextView text = new TextView(builder.context);
        text.setText(builder.o);
        text.setTextColor(builder.g);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
