// Stand-in for shizhefei ViewPagerIndicator's OnTransitionTextListener (obfuscated name a_2): gives the text of the
// selected / unselected tabs their colour and size (sizes in sp).
package com.shizhefei.view.indicator.f;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class a_2 {
    private int selectColor;
    private int unSelectColor;
    private boolean colorSet;
    private float selectSize;
    private float unSelectSize;
    private boolean sizeSet;

    /** setColor */
    public a_2 c(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        colorSet = true;
        return this;
    }

    /** setSize */
    public a_2 d(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        sizeSet = true;
        return this;
    }

    /** Styles the text of a tab view for its selection state (called by the indicators). */
    public void apply(View tab, boolean selected) {
        TextView text = findTextView(tab);
        if (text == null) {
            return;
        }
        if (colorSet) {
            text.setTextColor(selected ? selectColor : unSelectColor);
        }
        if (sizeSet) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectSize : unSelectSize);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
