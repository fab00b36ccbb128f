// Stand-in for the ACProgressLite library's ACProgressFlower, a "Loading..." progress dialog, which no
// registry here serves: a dialog with a progress spinner and the builder's text, drawn in the fade colour.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    public static class Builder {
        final Context context;
        CharSequence text;
        int fadeColor;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored in this stub, which shows a plain spinner; in ACProgressLite the direction and
         * theme colour set the spin and colour of the drawn flower petals.
         */
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int themeColor) {
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        int padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(builder.context));
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(builder.fadeColor);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
