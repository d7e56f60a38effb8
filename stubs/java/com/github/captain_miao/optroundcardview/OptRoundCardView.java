// Stand-in for OptRoundCardView: a small working replacement written from this app's callers. The
// served Support Library CardView (rounded card, setCardBackgroundColor) under the library's name.
package com.github.captain_miao.optroundcardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class OptRoundCardView extends CardView {

    public OptRoundCardView(Context context) {
        super(context);
    }

    public OptRoundCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptRoundCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
