package in.championswimmer.libsocialbuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for libsocialbuttons' FabSocial, which no registry serves: a round button that shows
 * the word its layout gives it.
 */
public class FabSocial extends Button {

    public FabSocial(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        // Fixed blue whatever the network, unlike the real per-network colours.
        round.setColor(Color.rgb(33, 150, 243));
        setBackground(round);
        setTextColor(Color.WHITE);
    }
}
