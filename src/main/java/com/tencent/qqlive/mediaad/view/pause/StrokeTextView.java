/*
 * Draws outlined text by pairing this view with a second TextView built from the same attributes,
 * whose paint strokes the glyphs in the stroke color. Layout params, measure and layout are
 * forwarded to that twin, so both lay out the same text in the same box. onDraw paints the stroke
 * first and then the normal fill on top of it.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qqlive.mediaad.R;

public class StrokeTextView extends AppCompatTextView {
    	/**
    	 * Never attached to a parent. It is only measured, laid out and drawn by hand from this
    	 * view's own callbacks.
    	 */
    	private TextView  outlineTextView = null;
    
    	public StrokeTextView(Context context) {
    		this(context, null);
    	}
    
    	public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
    		this(context, attrs, 0);
    	}
    
    	public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    		super(context, attrs, defStyleAttr);
    		outlineTextView = new TextView(context, attrs, defStyleAttr);
    		init(attrs);
    	}
    
    	private void init(AttributeSet attrs){
    		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
    		int strokeColor = typedArray.getColor(R.styleable.StrokeTextView_stroke_color, Color.WHITE);
    		// When the attributes are absent, the stroke defaults to white and a width of 2
    		// pixels.
    		float strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_stroke_width, 2f);
    		typedArray.recycle();
    
    		TextPaint tp = outlineTextView.getPaint();
    		tp.setStrokeWidth(strokeWidth);
    		tp.setStyle(Paint.Style.STROKE);
    		outlineTextView.setTextColor(strokeColor);
    		// Gravity is copied only once, here, so later gravity changes on this view are not
    		// mirrored to the outline.
    		outlineTextView.setGravity(getGravity());
    	}
    
    
    	@Override
    	public void setLayoutParams(ViewGroup.LayoutParams params) {
    		super.setLayoutParams(params);
    		outlineTextView.setLayoutParams(params);
    	}
    
    	@Override
    	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    		CharSequence outlineText = outlineTextView.getText();
    		// Text is copied lazily during measure, so a setText on this view reaches the outline
    		// at the next measure pass. The redraw then makes the new outline visible.
    		if (outlineText == null || !outlineText.equals(getText())) {
    			outlineTextView.setText(getText());
    			postInvalidate();
    		}
    		outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    	}
    
    
    	@Override
    	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    		super.onLayout(changed, left, top, right, bottom);
    		outlineTextView.layout(left, top, right, bottom);
    	}
    
    
    	@Override
    	protected void onDraw(Canvas canvas) {
    		outlineTextView.draw(canvas);
    		super.onDraw(canvas);
    	}
}
