// Stand-in for hanks HTextView (com.hanks.htextview.rainbow.RainbowTextView): a TextView whose text is painted
// with a rainbow LinearGradient that slides along the text, moved a little on every frame.
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RainbowTextView extends AppCompatTextView {

    private static final int[] COLORS = {
            Color.RED, Color.rgb(255, 165, 0), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
    };
    private static final long FRAME_DELAY_MS = 16;

    private final Matrix shaderMatrix = new Matrix();
    private LinearGradient gradient;
    private float gradientWidth;
    private float translate;

    public RainbowTextView(Context context) {
        super(context);
    }

    /**
     * In this stub attrs yields only plain TextView attributes, unlike the library, which also
     * reads colorSpace and colorSpeed; here the gradient spans the view's width and shifts a
     * sixtieth of it per frame.
     */
    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RainbowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradientWidth = Math.max(w, 1);
        gradient = new LinearGradient(0, 0, gradientWidth, 0, COLORS, null, Shader.TileMode.MIRROR);
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            translate = (translate + gradientWidth / 60f) % (2 * gradientWidth);
            shaderMatrix.setTranslate(translate, 0);
            gradient.setLocalMatrix(shaderMatrix);
        }
        super.onDraw(canvas);
        if (gradient != null) {
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }
}
